// Stand-in for AndEngine's ITiledTextureRegion: an image split into equal tiles.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileColumns();

    int getTileRows();
}
