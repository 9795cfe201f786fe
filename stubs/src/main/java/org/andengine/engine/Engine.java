// Stand-in for AndEngine's Engine: updates the scene about 60 times a second on the main Looper,
// with the seconds really elapsed, and hands the view's touches to the scene in camera coordinates.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private static final long UPDATE_MILLISECONDS = 16;

    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastUpdateMillis;

    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed time comes from SystemClock uptime on the main looper, which Robolectric
            // advances in idleFor; AndEngine's own Engine runs its updates on a separate update
            // thread instead.
            long now = SystemClock.uptimeMillis();
            if (mScene != null) {
                mScene.onUpdate((now - mLastUpdateMillis) / 1000f);
            }
            mLastUpdateMillis = now;
            mHandler.postDelayed(this, UPDATE_MILLISECONDS);
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastUpdateMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mUpdateRunnable, UPDATE_MILLISECONDS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mUpdateRunnable);
    }

    /** Each pointer is handed on by itself, its view pixels stretched to the camera. */
    @Override
    public boolean onTouch(View pView, MotionEvent pMotionEvent) {
        if (mScene == null) {
            return false;
        }
        int action = pMotionEvent.getActionMasked();
        int actionIndex = pMotionEvent.getActionIndex();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            action = TouchEvent.ACTION_DOWN;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            action = TouchEvent.ACTION_UP;
        }
        float scaleX = mEngineOptions.getCamera().getWidth() / pView.getWidth();
        float scaleY = mEngineOptions.getCamera().getHeight() / pView.getHeight();
        int pointerCount = mEngineOptions.getTouchOptions().needsMultiTouch()
                ? pMotionEvent.getPointerCount() : 1;
        for (int i = 0; i < pointerCount; i++) {
            if (action == TouchEvent.ACTION_MOVE || i == actionIndex) {
                mScene.onSceneTouchEvent(new TouchEvent(action, pMotionEvent.getPointerId(i),
                        pMotionEvent.getX(i) * scaleX, pMotionEvent.getY(i) * scaleY));
            }
        }
        // The whole gesture stays with the engine, whether or not an area took it.
        return true;
    }
}
