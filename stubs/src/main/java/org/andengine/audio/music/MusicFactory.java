// Stand-in for AndEngine's MusicFactory: checks that the asset is there and makes its Music.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String mAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        mAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext,
                                             String pAssetPath) throws IOException {
        pContext.getAssets().open(mAssetBasePath + pAssetPath).close();
        return new Music();
    }
}
