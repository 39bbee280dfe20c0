// Stand-in for the Google Mobile Ads SDK's banner, which no registry serves here: an empty view
// that reaches no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Empty here, unlike the real AdView, which requests and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
