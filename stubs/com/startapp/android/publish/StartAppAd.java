// Stand-in for the StartApp ad SDK, which no registry serves: it reaches no ad network and shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }
}
