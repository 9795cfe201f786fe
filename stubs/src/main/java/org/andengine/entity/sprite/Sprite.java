// Stand-in for AndEngine's Sprite: an entity the size of its texture region that can take touches.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An entity sized to its texture, whose hit test ignores rotation and scale, unlike AndEngine's
 * Sprite, which checks its transformed corners.
 */
public class Sprite extends Entity {
    private final ITextureRegion mTextureRegion;
    protected float mWidth;
    protected float mHeight;

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
                  VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mTextureRegion = pTextureRegion;
        mWidth = pTextureRegion.getWidth();
        mHeight = pTextureRegion.getHeight();
    }

    public ITextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public boolean contains(float pX, float pY) {
        float[] position = getSceneCoordinates();
        return pX >= position[0] && pX < position[0] + getWidth()
                && pY >= position[1] && pY < position[1] + getHeight();
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        return false;
    }
}
