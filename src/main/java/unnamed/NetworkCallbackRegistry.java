/*
 * Fans connectivity changes out to registered callbacks. requests maps each Function1 callback to
 * a NetworkRequest, guarded by lock. On a capability change each callback receives
 * DefaultSingleton.instance when its request can be satisfied by the new capabilities and a new
 * NotMetState(7) otherwise; on a lost network every callback receives NotMetState(7). Callbacks
 * run in insertion order over a copied list, so changes to requests during notification do not
 * affect the loop.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// NetworkCallback for detecting connectivity case
public final class NetworkCallbackRegistry extends ConnectivityManager.NetworkCallback {
    public static final NetworkCallbackRegistry INSTANCE;
    /**
     * Keys are callbacks and values their NetworkRequest; copied while holding lock.
     */
    public static final LinkedHashMap requests;
    public static final Object lock;

    static {
        INSTANCE = new NetworkCallbackRegistry();
        lock = new Object();
        requests = new LinkedHashMap();
    }

    @Override
    public final void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
        Intrinsics.r(network, "network");
        Intrinsics.r(networkCapabilities, "networkCapabilities");
        RecordingTelemetry telemetry = RecordingTelemetry.getInstance();
        int level = LogConfig.LEVEL;
        telemetry.getClass();
        // Copy the registrations under the lock and notify outside of it.
        List list;
        synchronized (NetworkCallbackRegistry.lock) {
            list = CollectionUtils2.toList((Iterable) NetworkCallbackRegistry.requests.entrySet());
        }
        for (final Map.Entry e : (List<Map.Entry>) list) {
            ((Function1) e.getKey()).invoke(((NetworkRequest) e.getValue()).canBeSatisfiedBy(networkCapabilities) ? DefaultSingleton.instance : new NotMetState(7));
        }
    }

    @Override
    public final void onLost(final Network network) {
        Intrinsics.r(network, "network");
        RecordingTelemetry telemetry = RecordingTelemetry.getInstance();
        int level = LogConfig.LEVEL;
        telemetry.getClass();
        List list;
        synchronized (NetworkCallbackRegistry.lock) {
            // Only the keys are needed, since a lost network notifies every callback whatever its
            // request.
            list = CollectionUtils2.toList((Iterable) NetworkCallbackRegistry.requests.keySet());
        }
        for (final Function1 callback : (List<Function1>) list) {
            callback.invoke(new NotMetState(7));
        }
    }
    
}
