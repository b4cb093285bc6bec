/*
 * Deferred call for a worker thread that runs a native initialisation step: kind 0 initialises an
 * MNNYoloDetector target and every other kind initialises an OcrNativeRuntime target, each
 * receiving the stored long argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.velvitix.pokerrecorder.service.MNNYoloDetector;
import com.velvitix.pokerrecorder.service.OcrNativeRuntime;

public final class NativeCallTask implements Function0 {
    public final int kind;
    public final Object target;
    public final long arg;

    public NativeCallTask(int kind, long arg, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MNNYoloDetector.initOnWorker((MNNYoloDetector) this.target, this.arg);
            default:
                // The target is cast without a check, so its runtime type must match kind or a
                // ClassCastException is thrown.
                return OcrNativeRuntime.initOnWorker((OcrNativeRuntime) this.target, this.arg);
        }
    }
}
