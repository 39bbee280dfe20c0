/*
 * A lazily built singleton: the first getInstance call makes it from the application context, so
 * the static field holds no activity, and later calls ignore their context argument. isEnabled
 * asks the connectivity service again on each call, so its answer follows the network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Says whether ads may be shown: only while the device has a connected network.
 */
public class AdGate {
    private static AdGate instance;
    private final ConnectivityManager connectivityManager;

    private AdGate(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized AdGate getInstance(Context context) {
        if (instance == null) {
            instance = new AdGate(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isEnabled() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
