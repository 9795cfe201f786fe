// Stand-in for AndEngine's EngineOptions: what the game asks of the engine and the activity.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();
    private WakeLockOptions mWakeLockOptions;

    /**
     * The resolution policy is ignored in this stub, unlike AndEngine's EngineOptions, which keeps
     * it and returns it from getResolutionPolicy.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
                         FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    public ScreenOrientation getScreenOrientation() {
        return mScreenOrientation;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public TouchOptions getTouchOptions() {
        return mTouchOptions;
    }

    public WakeLockOptions getWakeLockOptions() {
        return mWakeLockOptions;
    }

    public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
        mWakeLockOptions = pWakeLockOptions;
    }

    // Music and sound are always at hand in the stand-in, so these ask for nothing more.
    public static class AudioOptions {
        public void setNeedsMusic(boolean pNeedsMusic) {
        }

        public void setNeedsSound(boolean pNeedsSound) {
        }
    }

    public static class TouchOptions {
        private boolean mNeedsMultiTouch;

        public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {
            mNeedsMultiTouch = pNeedsMultiTouch;
        }

        public boolean needsMultiTouch() {
            return mNeedsMultiTouch;
        }
    }
}
