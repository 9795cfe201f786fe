// Stand-in for AndEngine's SoundFactory: checks that the asset is there and makes its Sound.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private static String mAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        mAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext,
                                             String pAssetPath) throws IOException {
        pContext.getAssets().open(mAssetBasePath + pAssetPath).close();
        return new Sound();
    }
}
