/*
 * OkHttp interceptor that adds every entry of the header map held by a SolarHeaderStore to each
 * outgoing request. It then sends the rebuilt request on down the chain.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInjectorInterceptor implements Interceptor {
    public final SolarHeaderStore headers;

    public HeaderInjectorInterceptor(SolarHeaderStore headers) {
        this.headers = headers;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The map is read from the store on every request, so the next call sees whatever the
        // store holds at that moment. A null result fails the check below.
        Object obj = this.headers.headers.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Map map = (Map) obj;
        if (!map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // addHeader appends rather than replaces, so a name already on the request ends up
                // with both values.
                builder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
            // Logged only when at least one header was added.
            AppLogger.a.a("\ud83d\udce6 Injected X-Solar headers for " + request.url());
        }
        // With an empty map the request is rebuilt without changes and sent as is.
        return chain.proceed(builder.build());
    }
}
