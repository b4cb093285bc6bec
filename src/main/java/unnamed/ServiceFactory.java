/*
 * Zero-argument factory whose kind picks what invoke produces. Kinds 2 to 6 give list serializers,
 * and kind 7 checks whether a native library loads. Kind 8 gives a main-thread Handler, kind 21 a
 * fresh store, and kinds 22 and 26 time readings. Kinds 25 and 27 throw errors about missing
 * composition locals, kind 13 writes a debug log, and any other kind gives a fresh Compose mutable
 * state. Nothing is cached: every call evaluates its case again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Result;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import com.velvitix.pokerrecorder.runtime.benchmark.LocalRuntimeBenchmarkCandidateExecutor;
import com.velvitix.pokerrecorder.runtime.inference.DragonCardClassifier;
import com.velvitix.pokerrecorder.runtime.preprocess.LocalActivatedColorRuleStore;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.StringCompanionObject;
import com.velvitix.pokerrecorder.service.DirectionSchema;
import com.velvitix.pokerrecorder.service.GiftService;
import com.velvitix.pokerrecorder.service.LastFrameStore;

public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 1, 10, 11 and 12, which nothing constructs, stand in ServiceFactory.orphans.lib.java.
            // Kinds 2 and 3 are the list serializers of DiagnosticSessionSnapshot's routePackages
            // (element 58) and diagnosticTags (element 61).
            case 2: {
                KSerializer serializer = RouteSpec.Companion.serializer();
                return new ArrayListSerializer(serializer);
            }
            case 3: {
                // The same String element serializer as kinds 5 and 6, but wrapped in
                // ArrayListSerializer directly rather than through ListSerializer.
                KSerializer serializer = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
                return new ArrayListSerializer(serializer);
            }
            case 4:
                // Builds a List serializer for DirectionSchema values with the public
                // ListSerializer builder.
                return BuiltinSerializersKt.ListSerializer(DirectionSchema.Companion.serializer());
            case 5:
                // Kinds 5 and 6 return the same thing: a serializer for a List of Strings.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 6:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 7: {
                kotlin.Lazy nativeAvailable = DragonCardClassifier.nativeAvailable;
                // true when the native detector library could be loaded
                try {
                    // Any Throwable from loading, such as UnsatisfiedLinkError, is stored as a
                    // Result.Failure in result, which otherwise still holds Unit. The instanceof
                    // test then turns a failure into false.
                    System.loadLibrary("mnnyolodetector");
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                return Boolean.valueOf(!(result instanceof Result.Failure));
            }
            case 8: {
                // The Handler posts to the main thread's Looper, whichever thread calls invoke.
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            }
            case 13:
                // Writes a fixed debug message under the GiftService tag and returns Unit.
                timber.log.Timber.tag("GiftService").d("留存赠送弹窗已关闭"); return result;
            case 21:
                // Each call creates a separate LastFrameStore.
                return new LastFrameStore();
            case 22:
                return LocalActivatedColorRuleStore.currentTimeMs();
            case 25:
                // Kinds 25 and 27 never return. Invoking them throws IllegalStateException naming
                // the CompositionLocal that has no value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 26:
                return LocalRuntimeBenchmarkCandidateExecutor.currentTimeMs();
            case 27:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                // Any kind without its own case, such as 0 or 9, gets a new MutableState holding
                // null. With structural equality, setting a value equal to the current one is not
                // counted as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
