/*
 * A holder that each screen fills. The public RevMob fields and interstitialAd are set from
 * outside, while createAdView builds the banner and keeps it in adView. loadAd works on that kept
 * view, so createAdView must run first, and calling createAdView again replaces the view that
 * loadAd uses.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.RevMobBanner;

/**
 * Holds one screen's ads: the banner slot, the RevMob banner and the interstitial shown on save.
 */
public class AdHelper {
    public RevMob revmob;
    public RevMobBanner revmobBanner;
    public InterstitialAd interstitialAd;
    public String interstitialUnitId = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;

    /** The banner slot: a LinearLayout holding the ad SDK's banner view. */
    public LinearLayout createAdView(Activity activity) {
        LinearLayout slot = new LinearLayout(activity);
        adView = new AdView(activity);
        slot.addView(adView);
        return slot;
    }

    /** Requests a banner for the slot made last by createAdView. */
    public void loadAd(Activity activity) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial(Activity activity) {
        // Skips the show when no interstitial is set or its ad has not loaded yet.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
