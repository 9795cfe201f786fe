// Stand-in for Google Mobile Ads' InterstitialAd: loadAd makes it loaded at once, and show uses a
// loaded ad up and closes it at once; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context pContext) {
    }

    public void setAdUnitId(String pAdUnitId) {
        mAdUnitId = pAdUnitId;
    }

    public void setAdListener(AdListener pAdListener) {
        mAdListener = pAdListener;
    }

    public void loadAd(AdRequest pAdRequest) {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        Log.i(TAG, "shown: " + mAdUnitId);
        if (mAdListener != null) {
            mAdListener.onAdClosed();
        }
    }
}
