/*
 * Forwards both the gain and the loss of a network to NetworkStatus.onNetworkChanged, after the
 * platform's default handling.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        NetworkStatus.onNetworkChanged();
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        NetworkStatus.onNetworkChanged();
    }
}
