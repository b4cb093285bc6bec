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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.StringCompanionObject;
import com.velvitix.pokerrecorder.service.DirectionSchema;
import com.velvitix.pokerrecorder.service.GiftService;
import com.velvitix.pokerrecorder.service.LastFrameStore;

/**
 * One Callback whose invoke result depends on kind; each kind builds or looks up a single value.
 */
public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Unit is both the success marker checked by kind 7 and the value kind 9 returns.
        Object result = Unit.INSTANCE;
        // Kinds 0 to 28 are listed; any other kind, including a negative one, reaches the default
        // branch.
        switch (this.kind) {
            case 0: {
                IntValueSerializer intSerializer = IntValueSerializer.instance;
                StringValueSerializer stringSerializer = StringValueSerializer.instance;
                return new WrappedSerializer(stringSerializer);
            }
            case 1: {
                SegmentState[] values = SegmentState.values();
                Intrinsics.checkNotNullParameter(values, "values");
                // Covers every SegmentState constant, under the name "Gy".
                return new EnumTypeSerializer("Gy", values);
            }
            case 2: {
                RuntimeConfigSerializer serializer = RuntimeConfigSerializer.INSTANCE;
                return new SerializerHolder(serializer);
            }
            case 3: {
                IntValueSerializer serializer = IntValueSerializer.instance;
                return new SerializerHolder(serializer);
            }
            case 4:
                return BuiltinSerializersKt.ListSerializer(DirectionSchema.Companion.serializer());
            case 5:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 6:
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 7: {
                SynchronizedLazy nativeAvailable = DragonCardClassifier.nativeAvailable;
                // true when the native detector library could be loaded
                try {
                    // Any Throwable here, such as UnsatisfiedLinkError, becomes a failure result
                    // instead of propagating, so this kind never throws from loading.
                    System.loadLibrary("mnnyolodetector");
                } catch (Throwable th) {
                    result = ResultUtils.toFailure(th);
                }
                return Boolean.valueOf(!(result instanceof Result.Failure));
            }
            case 8: {
                Looper mainLooper = Looper.getMainLooper();
                // The Handler posts to the main thread whichever thread runs this kind.
                return new Handler(mainLooper);
            }
            case 9: {
                float baseValue = DimensionDefaults.baseValue;
                return result;
            }
            case 10:
                return SettingsHolder.INSTANCE.load();
            case 11: {
                IntValueSerializer serializer = IntValueSerializer.instance;
                return new SerializerHolder(serializer);
            }
            case 12:
                return new Placeholder();
            case 13:
                return GiftService.onRetentionGiftAlertClosed();
            case 14: {
                IoDispatcher ioDispatcher = DispatcherDefaults.io;
                return DispatcherHolder.INSTANCE.dispatcher;
            }
            case 15:
                return (LayoutState) ServiceHolder.instanceDelegate.getValue();
            case 16:
                return SpacingDefaults.INSTANCE;
            case 17:
                return PaddingDefaults.INSTANCE;
            case 18:
                return LayoutDefaults.INSTANCE;
            case 19:
                return TextDefaults.INSTANCE;
            case 20:
                return ShapeDefaults.INSTANCE;
            case 21:
                return LastFrameStore.createInstance();
            case 22:
                return LocalActivatedColorRuleStore.currentTimeMs();
            case 23: {
                RegistryKey registryKey = LocalRegistry.defaultKey;
                return ValueHolder.instance;
            }
            case 24:
                return ProcessRunner.instance;
            case 25:
                // Reached only when no LocalLifecycleOwner was provided; it fails rather than
                // handing back a default.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 26:
                return LocalRuntimeBenchmarkCandidateExecutor.currentTimeMs();
            case 27:
                // Same as kind 25, for LocalSavedStateRegistryOwner.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 28: {
                ComposableConfig config = ComposableDefaults.config;
                // Kind 28 yields null, so callers of this kind must accept null.
                return null;
            }
            default:
                return androidx.compose.runtime.d.j(null);
        }
    }
}
