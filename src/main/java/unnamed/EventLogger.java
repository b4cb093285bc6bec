/*
 * Three-argument callback whose context and extra take a different type for each kind. Kind 0
 * reads a NavigationSource and a DeviceProfile. Kind 2 reads two MutableStates, one for scale and
 * one for offset. Every other kind reads a PackedRecognitionPipeline and a MetadataState. A
 * constructor call must therefore pair each kind with matching objects, or invoke fails with
 * ClassCastException. Results go out through side effects only: log lines, analytics events, state
 * writes or a native call. Every kind returns Unit.
 */
package unnamed;

import android.os.Build;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;

/**
 * Three-argument callback; kind picks navigation logging, data store release, zoom update or
 * recognition acknowledgement. (The data store release, kind 1, is library code, kept in
 * EventLogger.lib.java.)
 */
public final class EventLogger implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object context;
    public final Object extra;

    public EventLogger(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                Object[] formatArgs = new Object[1];
                // Eight fixed keys. The reason may be null, because only candidate and status are
                // null-checked.
                Pair[] params = new Pair[8];
                CandidateType candidate = (CandidateType) obj;
                String str = (String) obj2;
                String str2 = (String) obj3;
                Intrinsics.checkNotNullParameter(candidate, "candidate");
                Intrinsics.checkNotNullParameter(str, "status");
                String source = ((NavigationSource) this.context).key;
                params[0] = new Pair("source", source);
                params[1] = new Pair("route", candidate.key);
                params[2] = new Pair("status", str);
                params[3] = new Pair("reason", str2);
                // rom_family is the enum constant name of the profile's family, and rom_build
                // comes from the running device's incremental build string.
                DeviceProfile deviceInfo = (DeviceProfile) this.extra;
                String romFamily = deviceInfo.family.name();
                params[4] = new Pair("rom_family", romFamily);
                Integer sdkVersion = deviceInfo.sdkInt;
                params[5] = new Pair("sdk", sdkVersion);
                params[6] = new Pair("settings_version", deviceInfo.settingsVersion);
                params[7] = new Pair("rom_build", Build.VERSION.INCREMENTAL);
                // MapsKt.toMap keeps the pair order. The one map serves as both the format
                // argument and the analytics payload.
                Map map = MapsKt.toMap(params);
                formatArgs[0] = map;
                AppLogger.instance.logFormat("accessibility_overlay_navigation %s", formatArgs);
                // Any Throwable from Analytics is swallowed, so a failed analytics call cannot
                // escape this callback after the log line is written.
                try {
                    Analytics.logEvent("accessibility_overlay_navigation", map);
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            }
            case 2: {
                float floatValue = (Float) obj;
                Object delta = obj2;
                ((Float) obj3).getClass();
                // The first argument is the zoom factor of this gesture step and the second is the
                // pan delta. The third, a Float, is only checked for null and otherwise ignored.
                MutableState scaleState = (MutableState) this.context;
                // Multiplies the current scale by the zoom factor and clamps the result to [1, 5].
                // For example, scale 4 with factor 1.5 gives 6, which clamps to 5. Scale 1.1 with
                // factor 0.9 gives 0.99, which clamps to 1.0, and that in turn resets the offset.
                float coerceIn = RangesKt.coerceIn(((Number) scaleState.getValue()).floatValue() * floatValue, 1.0f, 5.0f);
                MutableState offsetState = (MutableState) this.extra;
                // back at (almost) no zoom the offset snaps to zero
                Object j2 = coerceIn <= 1.01f ? Offsets.zero() : Offsets.plus(offsetState.getValue(), delta);
                // Both new values are computed from reads taken before either write, so scale and
                // offset stay consistent with each other.
                scaleState.setValue(coerceIn);
                offsetState.setValue(j2);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                int intValue = (Integer) obj2;
                int intValue2 = (Integer) obj3;
                // Acknowledges the card list against the frame id held in the metadata state and
                // passes both ints through unchanged. nativeSession is read through getValue on
                // every call.
                Intrinsics.checkNotNullParameter(list, "cards");
                ((PackedRecognitionPipeline) this.context).nativeSession.getValue().acknowledgeRecognition(((MetadataState) this.extra).frameId, list, intValue, intValue2);
                return Unit.INSTANCE;
            }
        }
    }
}
