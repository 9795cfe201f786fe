// Stand-in for Google Analytics v3's EasyTracker: logs the activity that it would report; no network.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
    private static final String TAG = "EasyTracker";
    private static EasyTracker mInstance;

    public static EasyTracker getInstance(Context pContext) {
        if (mInstance == null) {
            mInstance = new EasyTracker();
        }
        return mInstance;
    }

    public void activityStart(Activity pActivity) {
        Log.i(TAG, "activityStart: " + pActivity.getClass().getName());
    }

    public void activityStop(Activity pActivity) {
        Log.i(TAG, "activityStop: " + pActivity.getClass().getName());
    }
}
