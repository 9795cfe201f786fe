// Stand-in for AndEngine's BitmapTextureAtlas: an atlas of a given size; nothing is uploaded.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
                              TextureOptions pTextureOptions) {
    }

    // There is no GL texture to send to the texture manager.
    public void load() {
    }
}
