package unnamed;

import com.aliyun.sls.android.producer.LogProducerResult;

/**
 * Builds a lookup from each LogProducerResult ordinal to a case number: 1 for OK, 2 for
 * SEND_UNAUTHORIZED and 3 for PARAMETERS_INVALID, with 0 for any other constant, so code can
 * switch on a fixed index.
 */
public abstract class LogProducerResultMap {
    public static final int[] $SwitchMap$com$aliyun$sls$android$producer$LogProducerResult;

    static {
        // Constants missing at runtime are skipped.
        int[] ordinals = new int[LogProducerResult.values().length];
        try {
            ordinals[LogProducerResult.LOG_PRODUCER_OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$aliyun$sls$android$producer$LogProducerResult = ordinals;
    }
}
