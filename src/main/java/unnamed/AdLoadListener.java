/*
 * Holds the helper rather than the ad, so onAdClosed loads whichever interstitial the helper holds
 * at that moment; that field must not be null then.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Once the interstitial is closed, loads the next one so that it is ready for the next save.
 */
public class AdLoadListener extends AdListener {
    private final AdHelper adHelper;

    public AdLoadListener(AdHelper adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void onAdClosed() {
        adHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
