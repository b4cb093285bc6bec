/*
 * Maps a small integer id to one fixed single-argument function, so one class can be created as
 * many different Function1 values. The id is stored once at construction and every invoke
 * dispatches on it. Each case casts the argument to the type that branch expects, so a wrong
 * argument type fails with ClassCastException. The cases either configure a JsonBuilder, draw into
 * a DrawScope, pick a part out of an entry or pair, do a small calculation, or forward to the
 * inference-planner functions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.service.DirectionConfigProcessor;
import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.InferenceEngineSelectionPlannerKt;
import com.velvitix.pokerrecorder.service.InferenceEngineSelectionSignature;
import com.velvitix.pokerrecorder.service.IoUUtils;
import com.velvitix.pokerrecorder.service.PackedRouteRuntimeSignature;
import com.velvitix.pokerrecorder.service.PokerCardLabel;
import com.velvitix.pokerrecorder.service.ProcessorAttemptPlan;

import java.util.Map;

import kotlinx.serialization.json.JsonBuilder;

import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Each id selects one fixed one-argument function, so one class serves many callers. Any id above
 * 28, including a negative one, and the library cases moved to SwitchFunction.lib.java (2, 3, 28, old default) throw.
 */
public final class SwitchFunction implements Function1 {

    /**
     * Chooses the branch in invoke; it is final, so one instance always behaves the same way.
     */
    public final int id;

    public SwitchFunction(int i) {
        this.id = i;
    }

    /**
     * Unit-returning branches are the builder and drawing callbacks; the other branches return a
     * value computed from the argument.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Cases 0, 5 and 8 are identical: each only turns on ignoreUnknownKeys and returns
            // Unit.
            case 0:
                JsonBuilder Json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                Json.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 1:
                return DirectionConfigProcessor.configureJson((JsonBuilder) obj);
            case 4:
                DrawScope drawBehind = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                // Sizes and offsets are packed floats: width/x in the high 32 bits, height/y in the low 32 bits
                float halfHeight = Float.intBitsToFloat((int) (DrawScopes.size(drawBehind) & 0xffffffffL)) / 2;
                long lineColor = Colors.copy(0.25F, Colors.Black);
                // The low half is masked with 0xffffffffL because a negative float's bits would
                // sign-extend and overwrite the x value in the high 32 bits.
                long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
                long width = Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopes.size(drawBehind) >> 32)));
                // The end point keeps the same y as the start and takes the full width as x, so
                // the line is horizontal at mid-height: a 200 by 40 size gives a line from (0, 20)
                // to (200, 20).
                DrawScopes.drawLineDefault(drawBehind, lineColor, start, 0xffffffffL & Float.floatToRawIntBits(halfHeight) | width << 32, DrawScopes.toPx(drawBehind, 1), 496);
                return Unit.INSTANCE;
            case 5:
                JsonBuilder Json2 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json2, "$this$Json");
                Json2.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 6:
                Map.Entry it2 = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // The entry key must be a HandKey; cases 6 and 7 read its first and second field.
                return ((HandKey) it2.getKey()).first;
            case 7:
                Map.Entry it3 = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return ((HandKey) it3.getKey()).second;
            case 8:
                JsonBuilder Json3 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json3, "$this$Json");
                Json3.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 9:
                // The argument is ignored; the result is always a boxed Long 300.
                return 300L;
            case 10:
                // Integer division truncates toward zero, so 7 gives -3 and -7 gives 3;
                // Integer.MIN_VALUE stays MIN_VALUE after negation and gives -1073741824. A null
                // argument throws NullPointerException on unboxing.
                return Integer.valueOf((-((Integer) obj).intValue()) / 2);
            case 11:
                // A null Boolean throws NullPointerException on unboxing before anything is
                // logged.
                AppLogger.INSTANCE.log("🎮 [GameViewManager] 悬浮窗内容可见性变化: " + ((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 12:
                Pair it4 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // The component is returned as Comparable so callers can compare the results of
                // cases 12 and 13.
                return (Comparable) it4.getFirst();
            case 13:
                Pair it5 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return (Comparable) it5.getSecond();
            case 14:
                return InferenceEngineManager.describeProcessorAttempt((ProcessorAttemptPlan) obj);
            // Cases 14 to 25 pass the argument unchanged to one planner function each and return
            // its result as is.
            case 15:
                return InferenceEngineSelectionPlannerKt.routeRuntime((PackedRouteRuntimeSignature) obj);
            case 16:
                return InferenceEngineSelectionPlannerKt.routeArchitecture((PackedRouteRuntimeSignature) obj);
            case 17:
                return InferenceEngineSelectionPlannerKt.routePreprocess((PackedRouteRuntimeSignature) obj);
            case 18:
                return InferenceEngineSelectionPlannerKt.routeKey((PackedRouteRuntimeSignature) obj);
            case 19:
                return InferenceEngineSelectionPlannerKt.routePackageId((PackedRouteRuntimeSignature) obj);
            case 20:
                return InferenceEngineSelectionPlannerKt.routePackageVersion((PackedRouteRuntimeSignature) obj);
            case 21:
                return InferenceEngineSelectionPlannerKt.routePackageDigest((PackedRouteRuntimeSignature) obj);
            case 22:
                return InferenceEngineSelectionPlannerKt.routeModelFilePath((PackedRouteRuntimeSignature) obj);
            case 23:
                return InferenceEngineSelectionPlannerKt.routeParamFilePath((PackedRouteRuntimeSignature) obj);
            case 24:
                return InferenceEngineSelectionPlannerKt.routeCacheFilePath((PackedRouteRuntimeSignature) obj);
            case 25:
                return InferenceEngineSelectionPlannerKt.routePrecision((PackedRouteRuntimeSignature) obj);
            case 26:
                // Joins the route key and the runtime summary, so a key "a" with summary "b" gives
                // "a:{b}".
                return ((PackedRouteRuntimeSignature) obj).getRouteKey() + ":{" + ((PackedRouteRuntimeSignature) obj).getRuntime().summary() + "}";
            case 27:
                return ((PokerCardLabel) obj).getDisplayName();
            default:
                // Reached for 2, 3, 28, any id above 28 and any negative id; the message names the
                // id.
                throw new IllegalArgumentException("SwitchFunction id " + this.id);
        }
    }
}
