package unnamed;

// Library code (okhttp Util event-listener factory, SolarEngine OAID plugin remote callers,
// SolarEngine request filter, dependency and response listeners, and a library listener list)
// that R8 merged into CallbackBridge; moved here verbatim, not compiled.

import com.reyun.plugin.oaid.OAIDException;
import com.reyun.plugin.oaid.impl.CoolpadImpl;
import com.reyun.plugin.oaid.impl.OAIDService;
import com.reyun.plugin.oaid.impl.OppoExtImpl;
import com.reyun.plugin.oaid.impl.OppoImpl;
import com.reyun.solar.engine.core.DeferredDeeplinkManager;
import com.reyun.solar.engine.core.DependencyProxyListener;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.RequestQueue;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.setting.SettingManager;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONObject;

final class CallbackBridgeLib implements EventListener.Factory, OAIDService.RemoteCaller, RequestQueue.RequestFilter, DependencyProxyListener, Response.Listener {
    public final int kind;
    public final Object target;

    /**
     * Kind 6. The JL argument must be an ArityLambda or the cast throws here.
     */
    public CallbackBridge(JL m) {
        this.kind = 6;
        this.target = (ArityLambda) m;
    }

    // Removes the first registered occurrence of the target.
    public final void unregisterTarget() {
        ArityLambda arityLambda = (ArityLambda) this.target;
        // Runs under the ku0.b lock and publishes a new list instead of mutating ku0.g, so holders
        // of the old list never see it change. Equality uses FR.i. When the target is absent, the
        // contents stay the same but the list is still replaced.
        synchronized (ku0.b) {
            Iterable<Object> iterable = (List) ku0.g;
            Intrinsics.checkNotNullParameter(iterable, "<this>");
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            boolean removed = false;
            for (Object obj : iterable) {
                boolean keep = true;
                if (!removed && Intrinsics.areEqual(obj, arityLambda)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    arrayList.add(obj);
                }
            }
            ku0.g = arrayList;
        }
    }

    @Override
    public final boolean apply(Request request) {
        // Kind 11 expects target to be a String. Every other kind passes target through uncast.
        switch (this.kind) {
            case 11:
                return DeferredDeeplinkManager.a((String) this.target, request);
            default:
                return RequestQueue.a(this.target, request);
        }
    }

    @Override
    public final String callRemoteInterface(IBinder iBinder) throws RemoteException, OAIDException {
        // Kind 8 expects a CoolpadImpl target, kind 9 an OppoExtImpl, and every other kind an
        // OppoImpl. An unrelated kind therefore fails the cast.
        switch (this.kind) {
            case 8:
                return CoolpadImpl.a((CoolpadImpl) this.target, iBinder);
            case 9:
                return OppoExtImpl.b((OppoExtImpl) this.target, iBinder);
            default:
                return OppoImpl.a((OppoImpl) this.target, iBinder);
        }
    }

    @Override
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public final void onDependencyChange(ConcurrentHashMap map) {
        SolarEngine.b((SolarEngine) this.target, map);
    }

    @Override
    public final void onResponse(Object obj, Request request) {
        SettingManager.a((SettingManager) this.target, (JSONObject) obj, request);
    }

}
