/*
 * Sends a map as one record through the wrapped log producer client.
 */
package unnamed;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerResult;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an SLS log producer: target is the LogProducerClient, lock its LogProducerConfig.
 */
public final class DelegatingHolder {
    public Object target;
    public Object lock;

    public DelegatingHolder(Object target, Object lock) {
        this.target = target;
        this.lock = lock;
    }

    public boolean sendLog(Map payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Log log = new Log();
        // Each key and value is cast to String, so a non-String entry throws ClassCastException
        // before anything is sent.
        for (Map.Entry entry : (Set<Map.Entry>) payload.entrySet()) {
            log.putContent((String) entry.getKey(), (String) entry.getValue());
        }
        // Returns true only when addLog reports LOG_PRODUCER_OK; any other result gives false.
        return ((LogProducerClient) target).addLog(log, 0) == LogProducerResult.LOG_PRODUCER_OK;
    }
}
