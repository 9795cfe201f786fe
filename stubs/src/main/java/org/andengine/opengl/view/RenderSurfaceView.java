// Stand-in for AndEngine's RenderSurfaceView: a plain view that takes the game's touches; nothing
// is rendered.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {
    public RenderSurfaceView(Context pContext, AttributeSet pAttributeSet) {
        super(pContext, pAttributeSet);
    }
}
