/*
 * Runs the game on AndEngine inside an Android layout. onCreate sets the shared activity and
 * starts the ads; the engine then calls onCreateEngineOptions, onCreateResources, onCreateScene
 * and onPopulateScene in turn. The scene holds a background, a back layer for the sleigh,
 * balloons, gifts and pop bursts, a front layer for the mute button, and a Play button on top.
 * Pressing Play registers a repeating timer that spawns balloons; touching a balloon pops it, and
 * every thirtieth pop sends the sleigh across again. Back returns to the menu, and a second Back
 * within three seconds leaves the app.
 */
package tr.com.aldato.alper.christmasballoonpop;

import android.os.Bundle;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.LayoutGameActivity;

import tr.com.aldato.alper.christmasballoonpopbaby.R;

public class MainActivity extends LayoutGameActivity {

    /**
     * The camera is 480x800 and FillResolutionPolicy stretches it to the screen, so every
     * coordinate below is in this space.
     */
    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;
    /**
     * These match MuteButton's tile indices; onRestart compares the button's tile against UNMUTE.
     */
    public static final int MUTE = 0;
    public static final int UNMUTE = 1;
    private Camera mCamera;
    private Scene mScene;
    /**
     * Time of the last Back press on the menu, in ms. It starts at 0, so the first press always
     * shows the hint.
     */
    long lastPress;
    /**
     * True from a Play release until the next Back press; it decides what Back does.
     */
    private boolean gameStarted = false;
    /**
     * Counts pops since launch and is never reset, so the every-30 sleigh cycle carries across
     * rounds.
     */
    private int popCount = 0;
    private Entity backEntity;
    private TimerHandler balloonTimerHandler;
    private Sprite playButtonSprite;

    @Override
    public EngineOptions onCreateEngineOptions()
    {
        //Screen Setup
        this.mCamera = new Camera(0, 0, WIDTH, HEIGHT);
        // Fixed portrait orientation; the screen stays awake through the wake lock set below.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                new FillResolutionPolicy(), this.mCamera);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        // Multi-touch lets several balloons be popped at the same moment.
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources(
            OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception
    {
        // These loads must finish before the play calls below, because mMusic and mBellSound come
        // from them.
        ResourceManager.getInstance().loadGameTextures(mEngine, this);
        ResourceManager.getInstance().loadGameBackgroundTextures(mEngine, this);
        ResourceManager.getInstance().loadGameButtonTextures(mEngine, this);
        ResourceManager.getInstance().loadGamePopTextures(mEngine, this);
        ResourceManager.getInstance().loadGameSGiftTextures(mEngine, this);
        ResourceManager.getInstance().loadGameSleighTextures(mEngine, this);
        ResourceManager.getInstance().loadGameMusic(mEngine, this);
        ResourceManager.getInstance().loadGameSound(mEngine, this);

        ResourceManager.getInstance().mMusic.setLooping(true);
        ResourceManager.getInstance().mMusic.play();
        ResourceManager.getInstance().mBellSound.play();

        // The engine waits for this callback before it calls onCreateScene.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(
            OnCreateSceneCallback pOnCreateSceneCallback) throws Exception
    {
        mScene = new Scene();
        // Front-to-back traversal gives the topmost touch area the event first, so a handler that
        // returns true keeps the touch from areas underneath.
        mScene.setOnAreaTouchTraversalFrontToBack();

        // The background is attached first, so everything attached later draws over it.
        Sprite backgroundSprite = new Sprite(0.0f, 0.0f,
                ResourceManager.getInstance().mBackgroundTextureRegion,
                mEngine.getVertexBufferObjectManager());
        mScene.attachChild(backgroundSprite);

        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
    }

    @Override
    public void onPopulateScene(Scene pScene,
                                OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception
    {
        final Random rand = new Random();
        Entity frontEntity = new Entity();
        backEntity = new Entity();
        // backEntity is attached before frontEntity, so the mute button draws over balloons and
        // the sleigh.
        mScene.attachChild(backEntity);
        mScene.attachChild(frontEntity);

        //--------------- Create Sleigh ------------------
        final Sprite sleighSprite = new Sprite(-600.0f, 200.0f,
                ResourceManager.getInstance().mSleighITextureRegion,
                mEngine.getVertexBufferObjectManager())
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY)
            {
                // Only a finger-down drops a gift. The stop-then-play restarts the sound even if
                // it is still playing from an earlier tap.
                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
                {
                    ResourceManager.getInstance().mHohohoSound.stop();
                    ResourceManager.getInstance().mHohohoSound.play();
                    //------------ Create SGift ---------------
                    final Sprite sgiftSprite = new Sprite(this.getX() + 100, this.getY(),
                            ResourceManager.getInstance().mSGiftITextureRegion[rand.nextInt(4)],
                            mEngine.getVertexBufferObjectManager());
                    // The gift starts at rest and falls with a downward acceleration of 200..499
                    // px/s².
                    PhysicsHandler physicsHandler = new PhysicsHandler(sgiftSprite);
                    sgiftSprite.registerUpdateHandler(physicsHandler);
                    physicsHandler.setAccelerationY(rand.nextInt(300) + 200);
                    backEntity.attachChild(sgiftSprite);

                    // ============ Detach SGift timerHandler ===============
                    backEntity.registerUpdateHandler(
                            new TimerHandler(2, new ITimerCallback() {
                                // After 2 seconds the gift is detached and disposed, and the spent
                                // timer is removed from backEntity.
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    backEntity.detachChild(sgiftSprite);
                                    sgiftSprite.dispose();
                                    backEntity.unregisterUpdateHandler(pTimerHandler);
                                }
                            }));
                    // ======================================================

                    return true;
                }
                // Other touch actions are left unhandled.
                return false;
            }
        };
        mScene.registerTouchArea(sleighSprite);
        // Moves the sleigh from x -600 to WIDTH (480) at y 200 over 5 seconds, once; it then stays
        // past the right edge until a reset.
        final MoveModifier sleighMoveModifier = new MoveModifier(5,
                -600, WIDTH, 200, 200);
        sleighSprite.registerEntityModifier(sleighMoveModifier);
        // The bell rings with each sleigh pass, both here and on each reset.
        ResourceManager.getInstance().mBellSound.play();
        backEntity.attachChild(sleighSprite);
        //----------------------------------------

        final List<Balloon> balonListesi = new ArrayList<Balloon>();

        // ============= Create Ballons timerHandler ============
        balloonTimerHandler = new TimerHandler(0.8f, true, new ITimerCallback()
        {
            // Fires every 0.8 s, but only while balloonTimerHandler is registered on backEntity,
            // between Play and Back.
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                // x is 0..275 in steps of 25 (nextInt=4 gives 100). y starts at HEIGHT, the
                // camera's bottom edge. The texture is one of six.
                final Balloon balloon = new Balloon(rand.nextInt(12)*25,HEIGHT,
                        ResourceManager.getInstance().mBalloonTextureRegion[rand.nextInt(6)],
                        mEngine.getVertexBufferObjectManager())
                {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                                 float pTouchAreaLocalY)
                    {
                        if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
                        {
                            // Picks one of six pop sounds.
                            int soundIndex = rand.nextInt(6);
                            ResourceManager.getInstance().mPopSound[soundIndex].play();

                            // ============ Create Pop ============
                            final Sprite popSprite = new Sprite(this.getX(), this.getY(),
                                    ResourceManager.getInstance().mPopITextureRegion[rand.nextInt(7)],
                                    mEngine.getVertexBufferObjectManager());
                            PhysicsHandler physicsHandler = new PhysicsHandler(popSprite);
                            popSprite.registerUpdateHandler(physicsHandler);
                            // The pop burst falls like a gift and is cleaned up the same way after
                            // 2 seconds.
                            physicsHandler.setAccelerationY(rand.nextInt(300) + 200);
                            backEntity.attachChild(popSprite);
                            // ============ Detach Pop timerHandler ===============
                            backEntity.registerUpdateHandler(
                                    new TimerHandler(2, new ITimerCallback() {
                                        public void onTimePassed(TimerHandler pTimerHandler) {
                                            backEntity.detachChild(popSprite);
                                            popSprite.dispose();
                                            backEntity.unregisterUpdateHandler(pTimerHandler);
                                        }
                                    }));
                            // ======================================================
                            // ==================== PopCount ======================
                            popCount ++;
                            // At pops 30, 60, 90 and so on, the modifier is removed, reset and
                            // re-registered so the sleigh crosses again from x -600 on row y 0,
                            // 100 or 200.
                            if(popCount%30 == 0)
                            {
                                sleighSprite.unregisterEntityModifier(sleighMoveModifier);
                                int sleighRow = rand.nextInt(3);
                                sleighMoveModifier.reset(5,-600, WIDTH, sleighRow*100, sleighRow*100);
                                sleighSprite.registerEntityModifier(sleighMoveModifier);
                                ResourceManager.getInstance().mBellSound.play();
                            }
                            // ======================================================
                            this.detachSelf();
                            // Removing the balloon from the list keeps the off-screen cleanup loop
                            // from touching a disposed sprite.
                            balonListesi.remove(this);
                            this.dispose();
                            // The popped balloon stops receiving touches.
                            mScene.unregisterTouchArea(this);
                            return true;
                        }
                        return false;
                    }
                };
                // Each new balloon becomes touchable, is drawn on the back layer, and is tracked
                // for cleanup.
                mScene.registerTouchArea(balloon);
                backEntity.attachChild(balloon);
                balonListesi.add(balloon);
                // Binding on action-down keeps later move and up events with the area that got the
                // down.
                mScene.setTouchAreaBindingOnActionDownEnabled(true);

                // Drop balloons that have left the visible area
                Iterator<Balloon> iterator = balonListesi.iterator();
                while(iterator.hasNext())
                {
                    Balloon b = iterator.next();
                    // The limits are the camera widened by 250 px up, left and down and by 370 px
                    // right. A balloon that rose off the top, or fell back below y 1050 under its
                    // acceleration, is removed.
                    if(b.getY()<-250 || b.getY()>1050 || b.getX()<-250 || b.getX()>850)
                    {
                        b.detachSelf();
                        iterator.remove();
                        b.dispose();
                        System.gc();
                    }
                }
            }
        });
        //==============================================

        ResourceManager.getInstance().mMuteButton = new MuteButton(WIDTH-48, 0,
                ResourceManager.getInstance().mButtonTextureRegion,
                mEngine.getVertexBufferObjectManager());
        // Starts on the unmuted tile, since onCreateResources has already started the music.
        ResourceManager.getInstance().mMuteButton.setCurrentTileIndex(UNMUTE);
        mScene.registerTouchArea(ResourceManager.getInstance().mMuteButton);
        frontEntity.attachChild(ResourceManager.getInstance().mMuteButton);

        // The Play button sits in the middle of the screen; it is hidden during a round and shown
        // again by Back.
        playButtonSprite = new Sprite(120, 380,
                ResourceManager.getInstance().mPlayButtonTextureRegion,
                this.getVertexBufferObjectManager())
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                if(pSceneTouchEvent.isActionDown())
                {
                    // Pressed look: the sprite shifts 5 px right and down on press, and moves back
                    // on release.
                    playButtonSprite.setPosition(125, 385);
                }
                // The round starts on release, not on press.
                if(pSceneTouchEvent.isActionUp())
                {
                    playButtonSprite.setPosition(120, 380);
                    playButtonSprite.setVisible(false);
                    mScene.unregisterTouchArea(playButtonSprite);
                    // Balloon spawning starts only here. onBackPressed unregisters
                    // balloonTimerHandler to stop it again.
                    backEntity.registerUpdateHandler(balloonTimerHandler);
                    gameStarted = true;
                    AdManager.hideBanner();
                    // At each round start the banner hides and an interstitial shows if one is
                    // loaded.
                    AdManager.showInterstitialAndLoadNewOne(GameResorces.activity);
                    return true;
                }
                return false;
            }
        };
        mScene.attachChild(playButtonSprite);
        mScene.registerTouchArea(playButtonSprite);

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onPause()
    {
        // Music pauses whenever the activity leaves the foreground.
        ResourceManager.getInstance().mMusic.pause();
        super.onPause();
    }

    @Override
    protected void onRestart()
    {
        // Music that the mute button paused stays paused.
        if(ResourceManager.getInstance().mMuteButton.getCurrentTileIndex() == UNMUTE)
            ResourceManager.getInstance().mMusic.resume();
        super.onRestart();
    }

    @Override
    protected int getLayoutID()
    {
        // This layout must contain SurfaceViewId for the engine and rootViewGroup for AdManager's
        // banner.
        return R.layout.activity_main;
    }

    @Override
    protected int getRenderSurfaceViewID()
    {
        return R.id.SurfaceViewId;
    }

    @Override
    public void onBackPressed()
    {
        // During a round, Back stops balloon spawning and brings back Play and the banner;
        // balloons already flying keep moving until they leave the area.
        if(gameStarted)
        {
            playButtonSprite.setVisible(true);
            mScene.registerTouchArea(playButtonSprite);
            backEntity.unregisterUpdateHandler(balloonTimerHandler);
            gameStarted = false;
            AdManager.showBanner();
        }
        else
        {
            long currentTime = System.currentTimeMillis();
            // Exiting takes two presses within 3000 ms. Presses at t and t+2000 exit; presses at t
            // and t+4000 show the hint again and restart the window.
            if(currentTime - lastPress > 3000) {
                Toast.makeText(getBaseContext(),
                        "Press back again to exit", Toast.LENGTH_LONG).show();
                lastPress = currentTime;
            }
            else
            {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        // Must be set before any banner toggle, since hideBanner and showBanner post to this
        // activity's UI thread.
        GameResorces.activity = this;
        // The banner is added to the layout's rootViewGroup, so these ad calls come after
        // super.onCreate.
        AdManager.loadInterstitialAd(this);
        AdManager.showAds(AdManager.BANNER, this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Starts the analytics session for this activity; onStop ends it.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
