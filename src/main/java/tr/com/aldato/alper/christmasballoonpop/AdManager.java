/*
 * Manages the game's AdMob ads: a banner added at the bottom of the activity's root layout, and an
 * interstitial stored in the ResourceManager singleton. loadInterstitialAd must run before any
 * other interstitial call, because requestNewInterstitial, startInterstitialAds and
 * showInterstitialAndLoadNewOne all dereference that stored ad. The banner is created through
 * showAds with BANNER, which fills mAdView. hideBanner and showBanner then toggle its visibility
 * on the UI thread of GameResorces.activity, so both the banner and that field must exist first.
 */
package tr.com.aldato.alper.christmasballoonpop;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import tr.com.aldato.alper.christmasballoonpopbaby.R;

public class AdManager {

    private static AdView mAdView;
    private static InterstitialAd mInterstitialAd;
    private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID";
    private static final String BANNER_ID = "ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID";

    //==================================================
    //============== InterstitialAds ===================
    //==================================================
    public static void loadInterstitialAd(Activity pActivity)
    {
        // The ad lives on the shared ResourceManager instance, so every later static call reaches
        // it through getInstance().
        ResourceManager.getInstance().mInterstitialAd = new InterstitialAd(pActivity);
        ResourceManager.getInstance().mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
        // Starts the first load at once, so an ad may be ready by the time the player first
        // presses Play.
        requestNewInterstitial();
    }

    public static void requestNewInterstitial() {
        // Each call builds a fresh request; unlike the banner's builder, it adds no test device.
        AdRequest adRequest = new AdRequest.Builder().build();
        ResourceManager.getInstance().mInterstitialAd.loadAd(adRequest);
    }

    //==================================================
    //================= BannerAds ======================
    //==================================================
    private static void startBannerAds(Activity pActivity)
    {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Requests from the emulator are marked as test traffic; real devices get live ads.
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        // The activity's layout must contain a RelativeLayout with id rootViewGroup; otherwise
        // findViewById yields null and addView below fails.
        RelativeLayout rootLayout = pActivity.findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams rLParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the full-width banner to the bottom edge of the root layout, above the game
        // surface.
        rLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

        mAdView = new AdView(pActivity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_ID);
        rootLayout.addView(mAdView, rLParams);

        AdRequest adRequest = adRequestBuilder.build();
        // The banner gets an opaque background colour only if a network is active when it is
        // created.
        if(AdManager.isNetworkAvailable(pActivity))mAdView.setBackgroundColor(0xff123456);
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    //==================================================
    //=============== Init Ads =========================
    //==================================================
    public static final int BANNER_AND_INTERSTITIAL = 0;
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;

    public static void startInterstitialAds()
    {
        // show() is called only once loading has finished; if no ad is loaded yet, this call does
        // nothing.
        if(ResourceManager.getInstance().mInterstitialAd.isLoaded())
        {
            ResourceManager.getInstance().mInterstitialAd.show();//start Intersitial
        }
    }

    /**
     * Only BANNER leads to any work here; BANNER_AND_INTERSTITIAL and INTERSTITIAL return without
     * action.
     */
    public static void showAds(int which, Activity pActivity)
    {
        switch(which)
        {
            case BANNER_AND_INTERSTITIAL:

                break;

            case INTERSTITIAL:

                break;

            case BANNER:
                startBannerAds(pActivity);
                break;
        }
    }


    public static void showInterstitialAndLoadNewOne(final Activity pActivity)
    {
        // Both runnables are posted to the UI thread in this order, so the close listener is set
        // before show() runs. Each close then starts loading the next ad for the following Play.
        pActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ResourceManager.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial.
                        requestNewInterstitial();
                    }
                });
            }
        });

        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startInterstitialAds();
            }
        });
    }

    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // Returns true whenever the system reports an active network, whether or not it has
        // finished connecting.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    //==================================================
    //================ Hide - Show =====================
    //==================================================

    public static void hideBanner()
    {
        GameResorces.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // mAdView stays null until showAds(BANNER, ...) has run, so this and showBanner
                // must come after banner creation.
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    public static void showBanner()
    {
        GameResorces.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }
}
