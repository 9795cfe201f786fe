// Stand-in for AndEngine's LayoutGameActivity: shows the game's layout, gives the engine its view's
// touches, creates the game on the first resume and runs the engine while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Creates the game synchronously on the main thread in the first onResume, unlike AndEngine, which
 * does it once the GL surface exists.
 */
public abstract class LayoutGameActivity extends Activity {
    protected Engine mEngine;

    public interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    public interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    public interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }

    private interface GameStep {
        void run() throws Exception;
    }

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception;

    public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

    public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
            throws Exception;

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    public Engine getEngine() {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        EngineOptions engineOptions = onCreateEngineOptions();
        mEngine = new Engine(engineOptions);
        // Only fixed portrait is applied here; AndEngine's activity also locks the other fixed
        // orientations.
        if (engineOptions.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (engineOptions.isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutID());
        findViewById(getRenderSurfaceViewID()).setOnTouchListener(mEngine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mEngine.getScene() == null) {
            runGameStep(() -> onCreateResources(() -> runGameStep(() -> onCreateScene(pScene -> {
                mEngine.setScene(pScene);
                // Population's finishing callback does nothing here, while AndEngine's goes on to
                // finish creating the game.
                runGameStep(() -> onPopulateScene(pScene, () -> { }));
            }))));
        }
        mEngine.start();
    }

    @Override
    protected void onPause() {
        mEngine.stop();
        super.onPause();
    }

    private static void runGameStep(GameStep pGameStep) {
        try {
            pGameStep.run();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
