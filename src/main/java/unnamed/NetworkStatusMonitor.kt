/*
 * Watches the default network through a callback registered with the system connectivity service.
 * On demand, it reports the current state from that same manager. startMonitoring and
 * stopMonitoring pair up around a single callback instance.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tracks the default network by registering a callback with the
 * [ConnectivityManager]; registration failures are caught.
 */
internal class NetworkStatusMonitor(
    context: Context,
    dispatchConfig: DispatchConfig,
) : BaseNetworkMonitor(context, dispatchConfig) {
    internal val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * One adapter is kept for the monitor's lifetime, so unregisterNetworkCallback receives the
     * same object that was registered.
     */
    internal val networkCallback: NetworkCallbackAdapter =
        NetworkCallbackAdapter(
            2,
            this,
        )

    override fun startMonitoring() {
        try {
            RecordingTelemetry.getInstance()
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            RecordingTelemetry.getInstance()
        } catch (e: SecurityException) {
            RecordingTelemetry.getInstance()
        }
    }

    override fun stopMonitoring() {
        try {
            RecordingTelemetry.getInstance()
            // If registration failed or was never done, unregistering an unknown callback throws
            // IllegalArgumentException, which is caught here instead of reaching the caller.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            RecordingTelemetry.getInstance()
        } catch (e: SecurityException) {
            RecordingTelemetry.getInstance()
        }
    }

    /**
     * Reads the state from the same connectivity manager, whether or not the callback is
     * registered.
     */
    override fun readStatus() =
        NetworkUtils.currentState(connectivityManager)
}
