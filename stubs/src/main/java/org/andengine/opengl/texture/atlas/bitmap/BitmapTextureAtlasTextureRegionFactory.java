// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions the size of the PNG
// assets they are made from.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Reads only each PNG's bounds and ignores the atlas argument, while AndEngine adds the image to
 * that atlas.
 */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String mAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        mAssetBasePath = pAssetBasePath;
    }

    public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pBitmapTextureAtlas,
                                                 Context pContext, String pAssetPath) {
        return createTiledFromAsset(pBitmapTextureAtlas, pContext.getAssets(), pAssetPath, 1, 1);
    }

    public static ITiledTextureRegion createTiledFromAsset(
            BuildableBitmapTextureAtlas pBitmapTextureAtlas, AssetManager pAssetManager,
            String pAssetPath, final int pTileColumns, final int pTileRows) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + mAssetBasePath + pAssetPath, e);
        }
        return new ITiledTextureRegion() {
            // Whole-image width, unlike AndEngine's tiled region, which gives one tile's width.
            public float getWidth() {
                return options.outWidth;
            }

            public float getHeight() {
                return options.outHeight;
            }

            public int getTileColumns() {
                return pTileColumns;
            }

            public int getTileRows() {
                return pTileRows;
            }
        };
    }
}
