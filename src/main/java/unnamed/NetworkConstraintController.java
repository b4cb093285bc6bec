/*
 * Controller for work that requires a network request. It reports whether a work spec carries such
 * a request, and it tracks constraints by returning a Browser built around a NetworkCallbackBlock.
 */
package unnamed;

import android.net.ConnectivityManager;

import kotlin.coroutines.EmptyCoroutineContext;

public final class NetworkConstraintController implements FilterItem {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean hasConstraint(AppConfig workSpec) {
        Intrinsics.r(workSpec, "workSpec");
        return workSpec.constraints.requiredNetwork.request != null;
    }

    @Override
    public final boolean isCurrentlyConstrained(AppConfig workSpec) {
        // Direct polling is not supported: a spec this controller claims throws, and a spec
        // without a network request reports false.
        if(this.hasConstraint(workSpec)) throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        return false;
    }

    @Override
    public final Browser track(WorkConstraints constraints) {
        Intrinsics.r(constraints, "constraints");
        NetworkCallbackBlock block = new NetworkCallbackBlock(constraints, this, null);
        // -2 is the kotlinx channel BUFFERED capacity, and SUSPEND makes a producer wait on a full
        // buffer instead of dropping values.
        return new Browser(block, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }
}
