/*
 * Adapts a three-argument function call to one of several targets, chosen by the kind code given
 * at construction. The stored target is cast to whatever type that code expects, so a mismatched
 * kind and target fails with a ClassCastException on the first call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import com.velvitix.pokerrecorder.runtime.preprocess.NativeActiveRegionSession;
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaPreprocessor;
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaRequest;

import java.util.Map;
import java.util.Set;

public final class DispatchFunction3 implements Function3 {
    public final int kind;
    public final Object target;

    public DispatchFunction3(int kindCode, Object instance) {
        this.kind = kindCode;
        this.target = instance;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Every branch except the default returns Unit.
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            // Kind 0 passes only the first argument, as a Throwable, and ignores the other two.
            case 0: {
                ((ActivityLauncher) target).invoke((Throwable) first);
                return unit;
            }
            // Kind 2 needs a Context target; it records an inference against the application
            // context, using the config, a long value and the extra properties map, both non-null.
            case 2: {
                DetectorConfig engineConfig = (DetectorConfig) first;
                long longValue = ((Long) second).longValue();
                Map extraProps = (Map) third;
                Intrinsics.checkNotNullParameter(engineConfig, "engineConfig");
                Intrinsics.checkNotNullParameter(extraProps, "extraProps");
                Set set = InferenceMetrics.reservedKeys;
                Context applicationContext = ((Context) target).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                InferenceMetrics.recordInference(applicationContext, engineConfig, longValue, extraProps);
                return unit;
            }
            // Kind 3 ignores all three arguments.
            case 3: {
                ((CancellationListener) target).onCancelled();
                return unit;
            }
            // Any other kind, including 1, treats the arguments as two longs and a request, and
            // returns the session's detection result instead of Unit.
            default: {
                long firstValue = ((Long) first).longValue();
                long secondValue = ((Long) second).longValue();
                SpecialAreaRequest request = (SpecialAreaRequest) third;
                return ((NativeActiveRegionSession) target).detectSpecialAreaRegions(firstValue, secondValue, request);
            }
        }
    }
}
