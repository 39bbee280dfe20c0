// Stand-in for the RevMob ad SDK, which no registry serves: it reaches no ad network and shows no ad.
package com.revmob;

import android.app.Activity;

public class RevMob {

    public static RevMob start(Activity activity) {
        return new RevMob();
    }

    public RevMobBanner createBanner(Activity activity) {
        return new RevMobBanner();
    }

    /**
     * Does nothing here, unlike RevMob's, which shows a banner ad.
     */
    public void showBanner(Activity activity) {
    }
}
