/*
 * OkHttp interceptor that rebuilds every outgoing request with two extra headers: X-Channel,
 * holding the name ChannelResolver returns for the stored context, and X-Channel-Type, holding a
 * category derived from it. It logs both values and then proceeds down the chain.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ChannelHeaderInterceptor implements Interceptor {
    public final Context context;

    public ChannelHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder newBuilder = chain.request().newBuilder();
        List channels = ChannelResolver.channels;
        Context context = this.context;
        String channel = ChannelResolver.getChannel(context);
        newBuilder.addHeader("X-Channel", channel);
        String channelType;
        // The tests run in this order, so a channel that counts as both test and domestic is
        // labelled test; only the exact name googleplay maps to international, and every other
        // name maps to other.
        if (ChannelResolver.isTestChannel(context)) {
            channelType = "test";
        } else if (ChannelResolver.isDomesticChannel(context)) {
            channelType = "domestic";
        } else if (channel.equals("googleplay")) {
            channelType = "international";
        } else {
            channelType = "other";
        }
        newBuilder.addHeader("X-Channel-Type", channelType);
        AppLogger.INSTANCE.log(StringHelper.concat4("\ud83d\udcf1 Added channel headers - Channel: ", channel, ", Type: ", channelType));
        // The rebuilt request replaces the original for the rest of the chain.
        return chain.proceed(newBuilder.build());
    }
}
