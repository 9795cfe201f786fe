// Stand-in for AndEngine's TiledSprite: shows one tile of a region split into equal columns.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sized to one tile; setting the tile only stores its index, as nothing is drawn or updated.
 */
public class TiledSprite extends Sprite {
    private int mCurrentTileIndex;

    public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
                       VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mWidth = pTiledTextureRegion.getWidth() / pTiledTextureRegion.getTileColumns();
        mHeight = pTiledTextureRegion.getHeight() / pTiledTextureRegion.getTileRows();
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
    }
}
