/*
 * Builds an SLS log producer client for one log store from a ClientLogSpec and STS credentials.
 * The spec supplies the store, topic, tags and on-disk buffer file name, and the credentials go
 * into the config. The client's callback is a CallbackBridge wrapping the given TaskDispatcher.
 * The client and its config are returned together in a DelegatingHolder.
 */
package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.network.model.auth.StsTokenResponse;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;

import java.io.File;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LogProducerFactory {
    public final Context context;

    public LogProducerFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final DelegatingHolder createProducer(ClientLogSpec clientLogSpec, StsTokenResponse stsTokenResponse, TaskDispatcher taskDispatcher) throws LogProducerException {
        Intrinsics.checkNotNullParameter(stsTokenResponse, "stsToken");
        // The cache directory is preferred, and the files directory is used when it is null. The
        // spec's file name is resolved inside the chosen directory.
        File cacheDir = this.context.getCacheDir();
        if (cacheDir == null) {
            cacheDir = this.context.getFilesDir();
        }
        String absolutePath = new File(cacheDir, clientLogSpec.fileName).getAbsolutePath();
        String logstore = clientLogSpec.logstore;
        LogProducerConfig logProducerConfig = new LogProducerConfig(this.context, "https://cn-hangzhou.log.aliyuncs.com", "YOUR_SLS_PROJECT", logstore);
        logProducerConfig.resetSecurityToken(stsTokenResponse.getAccessKeyId(), stsTokenResponse.getAccessKeySecret(), stsTokenResponse.getSecurityToken());
        logProducerConfig.setTopic(clientLogSpec.topic);
        // Tag keys and values are cast to String, so an entry of another type fails with
        // ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) clientLogSpec.tags).entrySet()) {
            logProducerConfig.addTag((String) entry.getKey(), (String) entry.getValue());
        }
        // Packet limits are 1048576 bytes (1 MiB), 1024 logs, or 3000 ms. The buffer cap is
        // 67108864 bytes (64 MiB), served by one send thread.
        logProducerConfig.setPacketLogBytes(1048576);
        logProducerConfig.setPacketLogCount(1024);
        logProducerConfig.setPacketTimeout(3000);
        logProducerConfig.setMaxBufferLimit(67108864);
        logProducerConfig.setSendThreadCount(1);
        logProducerConfig.setDropDelayLog(1);
        logProducerConfig.setDropUnauthorizedLog(0);
        logProducerConfig.setPersistent(1);
        // Persisted logs are capped at 10 files of 1048576 bytes (1 MiB) each and 65536 logs.
        logProducerConfig.setPersistentFilePath(absolutePath);
        logProducerConfig.setPersistentForceFlush(0);
        logProducerConfig.setPersistentMaxFileCount(10);
        logProducerConfig.setPersistentMaxFileSize(1048576);
        logProducerConfig.setPersistentMaxLogCount(65536);
        logProducerConfig.setConnectTimeoutSec(20);
        logProducerConfig.setSendTimeoutSec(20);
        logProducerConfig.setDestroyFlusherWaitSec(2);
        logProducerConfig.setDestroySenderWaitSec(2);
        logProducerConfig.setCompressType(1);
        logProducerConfig.setNtpTimeOffset(0);
        // 604800 seconds is seven days.
        logProducerConfig.setMaxLogDelayTime(604800);
        LogProducerClient client;
        // A creation failure is rethrown as IllegalStateException, naming the log store and
        // keeping the original as its cause.
        try {
            client = new LogProducerClient(logProducerConfig, new CallbackBridge(0, taskDispatcher));
        } catch (LogProducerException e) {
            throw new IllegalStateException("Failed to create SLS producer client for ".concat(logstore), e);
        }
        return new DelegatingHolder(client, logProducerConfig);
    }
}
