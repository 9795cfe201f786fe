package tr.com.aldato.alper.christmasballoonpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import tr.com.aldato.alper.christmasballoonpopbaby.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private Scene mScene;
    /**
     * Child 1 of the scene: the sleigh is its child 0, and balloons, pop pictures and gifts are
     * appended after it, so its child count counts them.
     */
    private Entity mBackEntity;
    private Sprite mSleigh;
    private Sprite mPlayButton;
    /**
     * Last child of the root view group, which is where the banner is expected.
     */
    private View mBanner;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start, resume and visible, so the engine is
        // running and the scene is built before each test.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        mScene = mActivity.getEngine().getScene();
        // Indices 0, 1 and 3 of the scene are the background sprite, the back entity and the play
        // button.
        mBackEntity = mScene.getChildren().get(1);
        mSleigh = (Sprite) mBackEntity.getChildren().get(0);
        mPlayButton = (Sprite) mScene.getChildren().get(3);
        ViewGroup root = mActivity.findViewById(R.id.rootViewGroup);
        mBanner = root.getChildAt(root.getChildCount() - 1);
    }

    //==================================================
    //================= Helpers ========================
    //==================================================
    private void touch(int pAction, float pX, float pY) {
        // pX and pY are camera units on a 480 by 800 camera; they are scaled to view pixels here
        // and the engine scales them back, e.g. with a 960-pixel-wide view x 240 becomes 480
        // pixels and returns as 240.
        View view = mActivity.findViewById(R.id.SurfaceViewId);
        mActivity.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction,
                pX * view.getWidth() / 480, pY * view.getHeight() / 800, 0));
    }

    /**
     * The down and the up come at the same instant, because the looper does not run between them.
     */
    private void tap(float pX, float pY) {
        touch(MotionEvent.ACTION_DOWN, pX, pY);
        touch(MotionEvent.ACTION_UP, pX, pY);
    }

    private void waitSeconds(double pSeconds) {
        // Advancing the paused main looper runs every engine update posted in that span, about 16
        // ms apart, so the game sees the time pass; any part below a millisecond is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
    }

    //==================================================
    //================= Jobs ===========================
    //==================================================
    @Test
    public void start() {
        assertTrue(mBanner instanceof AdView);
        assertTrue(((RelativeLayout.LayoutParams) mBanner.getLayoutParams()).getRules()
                [RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
        assertTrue(ResourceManager.getInstance().mMusic.isPlaying());
        assertTrue(ResourceManager.getInstance().mMusic.isLooping());
        assertEquals(ResourceManager.getInstance().mBackgroundTextureRegion,
                ((Sprite) mScene.getChildren().get(0)).getTextureRegion());
        assertEquals(ResourceManager.getInstance().mSleighITextureRegion, mSleigh.getTextureRegion());
        assertEquals(MuteButton.UNMUTE, ResourceManager.getInstance().mMuteButton.getCurrentTileIndex());
        assertSame(mScene, ResourceManager.getInstance().mMuteButton.getParent().getParent());
        assertEquals(ResourceManager.getInstance().mPlayButtonTextureRegion, mPlayButton.getTextureRegion());
        waitSeconds(1);
        // After one second the sleigh should be at -600 + 216 = -384; the 5-unit slack covers the
        // 16 ms update steps.
        assertEquals(-600 + 1080 / 5f, mSleigh.getX(), 5);
    }

    @Test
    public void play() {
        // Only a down here: the play button is shown moved to 125, 385 while held, and no balloon
        // comes during the held second.
        touch(MotionEvent.ACTION_DOWN, 240, 430);
        assertEquals(125, mPlayButton.getX(), 0);
        assertEquals(385, mPlayButton.getY(), 0);
        waitSeconds(1);
        assertEquals(1, mBackEntity.getChildren().size());
        // The up starts the game: the button is hidden and unregistered, the banner goes, and one
        // interstitial is shown; the stub closes it at once, so isLoaded being true again shows a
        // new load was asked for.
        touch(MotionEvent.ACTION_UP, 240, 430);
        assertFalse(mPlayButton.isVisible());
        assertFalse(mScene.getTouchAreas().contains(mPlayButton));
        assertEquals(View.GONE, mBanner.getVisibility());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(ResourceManager.getInstance().mInterstitialAd.isLoaded());
        // The first balloon comes 0.85 s after the up, near the bottom with y between 750 and 800;
        // 0.8 s later a second has come and the first has risen.
        waitSeconds(0.85);
        assertEquals(2, mBackEntity.getChildren().size());
        Balloon balloon = (Balloon) mBackEntity.getChildren().get(1);
        float y = balloon.getY();
        assertTrue(y < 800 && y > 750);
        waitSeconds(0.8);
        assertEquals(3, mBackEntity.getChildren().size());
        assertTrue(balloon.getY() < y);
    }

    @Test
    public void pop() {
        // The pop texture regions as a list, so a pop's region can be checked with contains.
        List<ITextureRegion> pops = Arrays.asList(ResourceManager.getInstance().mPopITextureRegion);
        tap(240, 430);
        waitSeconds(0.4);
        Sprite firstPop = null;
        // Thirty rounds 0.8 s apart; each taps the newest balloon 40 right of and 10 below its
        // corner.
        for (int i = 1; i <= 30; i++) {
            waitSeconds(0.8);
            // children is the live child list, so after the tap its last entry is the pop picture
            // that replaced the balloon.
            List<Entity> children = mBackEntity.getChildren();
            Balloon balloon = (Balloon) children.get(children.size() - 1);
            tap(balloon.getX() + 40, balloon.getY() + 10);
            assertNull(balloon.getParent());
            assertTrue(balloon.isDisposed());
            assertFalse(mScene.getTouchAreas().contains(balloon));
            Sprite pop = (Sprite) children.get(children.size() - 1);
            assertTrue(pops.contains(pop.getTextureRegion()));
            if (i == 1) {
                firstPop = pop;
            }
            // The pop picture of the first balloon stays 2 s: 1.6 s later it is there, 2.4 s gone.
            if (i == 3 || i == 4) {
                assertEquals(i == 3, firstPop.getParent() == mBackEntity);
            }
            // At round 29 the sleigh sits exactly at 480, the end of its 1080-unit run from -600,
            // so the check allows no slack.
            if (i == 29) {
                assertEquals(480, mSleigh.getX(), 0);
            }
        }
        // 0.85 s after round 29, the sleigh is back near -600 at one of three heights.
        waitSeconds(0.05);
        assertTrue(mSleigh.getX() < -580);
        assertTrue(Arrays.asList(0f, 100f, 200f).contains(mSleigh.getY()));
        // 2 s after the last pop every pop picture and its timer are gone; the spawn timer stays.
        waitSeconds(2);
        assertTrue(firstPop.isDisposed());
        assertEquals(1, mBackEntity.getUpdateHandlerCount());
    }

    @Test
    public void sleighDropsAGift() {
        // After two seconds the sleigh is on screen; the tap lands 190 right of and 50 below its
        // corner.
        waitSeconds(2);
        tap(mSleigh.getX() + 190, mSleigh.getY() + 50);
        List<Entity> children = mBackEntity.getChildren();
        Sprite gift = (Sprite) children.get(children.size() - 1);
        assertTrue(Arrays.asList(ResourceManager.getInstance().mSGiftITextureRegion)
                .contains(gift.getTextureRegion()));
        // No time passes between the tap and this check, so the sleigh has not moved, and the gift
        // starts exactly 100 right of it.
        assertEquals(mSleigh.getX() + 100, gift.getX(), 0);
        waitSeconds(1);
        assertTrue(gift.getY() > mSleigh.getY());
        assertSame(mBackEntity, gift.getParent());
        // The gift is gone 2.1 s after the tap; as Play was never tapped there is no spawn timer,
        // so no handler is left on the back entity.
        waitSeconds(1.1);
        assertNull(gift.getParent());
        assertTrue(gift.isDisposed());
        assertEquals(0, mBackEntity.getUpdateHandlerCount());
    }

    @Test
    public void mute() {
        // 456, 24 is near the top-right corner of the 480-wide camera, where the mute button is
        // hit; a second tap there undoes the first.
        tap(456, 24);
        assertFalse(ResourceManager.getInstance().mMusic.isPlaying());
        assertEquals(MuteButton.MUTE, ResourceManager.getInstance().mMuteButton.getCurrentTileIndex());
        tap(456, 24);
        assertTrue(ResourceManager.getInstance().mMusic.isPlaying());
        assertEquals(MuteButton.UNMUTE, ResourceManager.getInstance().mMuteButton.getCurrentTileIndex());
    }

    @Test
    public void backWhilePlayingReturnsToThePlayScreen() {
        tap(240, 430);
        waitSeconds(0.4);
        // Back during play returns to the play screen instead of finishing.
        mActivity.onBackPressed();
        assertFalse(mActivity.isFinishing());
        assertTrue(mPlayButton.isVisible());
        assertTrue(mScene.getTouchAreas().contains(mPlayButton));
        assertEquals(View.VISIBLE, mBanner.getVisibility());
        // No balloon comes in the next 2 s, although the first would have come after 0.85 s, so
        // spawning has stopped.
        waitSeconds(2);
        assertEquals(1, mBackEntity.getChildren().size());
        // Play again starts the balloons again.
        tap(240, 430);
        waitSeconds(0.85);
        assertEquals(2, mBackEntity.getChildren().size());
    }

    @Test
    public void backOnThePlayScreenExitsOnASecondPressWithinThreeSeconds() throws Exception {
        mActivity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(mActivity.isFinishing());
        // The game reads the wall clock, so the pause is a real one.
        Thread.sleep(3100);
        // Cleared so that the next check sees a new toast and not the first one.
        ShadowToast.reset();
        mActivity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(mActivity.isFinishing());
        // A second press straight after the first finishes the activity.
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void pauseAndReturn() {
        mController.pause();
        assertFalse(ResourceManager.getInstance().mMusic.isPlaying());
        mController.stop();
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("EasyTracker");
        // The last EasyTracker log line, written by the stub, shows that the stop was reported for
        // this activity.
        assertEquals("activityStop: " + MainActivity.class.getName(), reports.get(reports.size() - 1).msg);
        mController.restart().start().resume();
        assertTrue(ResourceManager.getInstance().mMusic.isPlaying());
    }

    @Test
    public void balloonsThatLeaveTheScreenAreDropped() {
        tap(240, 430);
        waitSeconds(0.85);
        // Child 1 is the first balloon, since the sleigh is child 0.
        Entity first = mBackEntity.getChildren().get(1);
        // Every balloon is past the margins within 26.1 s of appearing.
        waitSeconds(27);
        assertNull(first.getParent());
        List<Entity> children = mBackEntity.getChildren();
        // Newer balloons are still attached, so only those that went off screen were removed.
        assertSame(mBackEntity, children.get(children.size() - 1).getParent());
    }

    @Test
    public void tapOnEmptySkyChangesNothing() {
        tap(240, 150);
        waitSeconds(1);
        assertTrue(mPlayButton.isVisible());
        assertTrue(mScene.getTouchAreas().contains(mPlayButton));
        assertEquals(1, mBackEntity.getChildren().size());
        assertEquals(View.VISIBLE, mBanner.getVisibility());
        assertTrue(ResourceManager.getInstance().mMusic.isPlaying());
    }

    //==================================================
    //================= Rules ==========================
    //==================================================
    @Test
    public void bannerIsPaintedOnlyWhileANetworkIsActive() {
        // Robolectric starts with an active network, and with one the banner gets this colour.
        assertEquals(0xff123456, ((ColorDrawable) mBanner.getBackground()).getColor());
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a newly built activity leaves its banner without a background.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup root = activity.findViewById(R.id.rootViewGroup);
        assertNull(root.getChildAt(root.getChildCount() - 1).getBackground());
    }
}
