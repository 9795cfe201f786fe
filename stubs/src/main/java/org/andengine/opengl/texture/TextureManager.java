// Stand-in for AndEngine's TextureManager: there is no GL texture to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}
