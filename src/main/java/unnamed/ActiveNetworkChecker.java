/*
 * Reports, as a Toggleable's checked state, whether the currently active network advertises
 * internet capability.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class ActiveNetworkChecker implements Toggleable {
    public final ConnectivityManager connectivityManager;

    public ActiveNetworkChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isChecked() {
        NetworkCapabilities networkCapabilities;
        // A null capabilities result for the active network gives false instead of throwing.
        ConnectivityManager connectivityManager = this.connectivityManager;
        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
        return ((networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) == null || !networkCapabilities.hasCapability(12)) ? false : true;
    }
}
