// Stand-in for AndEngine's TextureOptions: the filtering the game names; there is no GL to apply it.
package org.andengine.opengl.texture;

public enum TextureOptions {
    BILINEAR_PREMULTIPLYALPHA
}
