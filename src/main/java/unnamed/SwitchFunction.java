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

import kotlin.coroutines.CoroutineContext;

/**
 * Each id selects one fixed one-argument function, so one class serves many callers. Any id above
 * 28, including a negative one, falls through to the default branch.
 */
public final class SwitchFunction implements Function1 {

    public final int id;

    public SwitchFunction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Cases 0, 5 and 8 have identical bodies.
            case 0:
                JsonBuilder Json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                Json.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 1:
                return DirectionConfigProcessor.configureJson((JsonBuilder) obj);
            case 2:
                RegexMatcher it = (RegexMatcher) obj;
                Intrinsics.checkNotNullParameter(it, "match");
                GroupCollection groupsValues = it.groups;
                // Group 5 takes priority, but only when the match has more than five groups and
                // that group took part. Only its first character is returned, so a group 5 of
                // "xyz" yields "x". That group must not be empty here.
                if (groupsValues.size() > 5 && groupsValues.get(5) != null) {
                    MatchGroup groupTen = groupsValues.get(5);
                    Intrinsics.checkNotNull(groupTen);
                    return String.valueOf(groupTen.value.charAt(0));
                }
                // When group 4 took part, the whole match is returned unchanged.
                if (groupsValues.get(4) != null) {
                    String strGroup = it.matcher.group();
                    Intrinsics.checkNotNullExpressionValue(strGroup, "group(...)");
                    return strGroup;
                }
                // Otherwise the first character of the whole match is swapped for '&', so "#12"
                // becomes "&12". The match must be at least one character long.
                String strGroup2 = it.matcher.group();
                Intrinsics.checkNotNullExpressionValue(strGroup2, "group(...)");
                String strSubstring = strGroup2.substring(1);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                return "&".concat(strSubstring);
            case 3:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Any element that is not a ContextElement maps to null rather than failing the
                // cast.
                if (element instanceof ContextElement) {
                    return (ContextElement) element;
                }
                return null;
            case 4:
                Canvas drawBehind = (Canvas) obj;
                Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                // Sizes and offsets are packed floats: width/x in the high 32 bits, height/y in the low 32 bits
                float halfHeight = Float.intBitsToFloat((int) (drawBehind.getSize() & 0xffffffffL)) / 2;
                long lineColor = Color.copyWithAlpha(0.25F, Color.Black);
                // The start point is (0, halfHeight), with x packed into the high 32 bits.
                long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
                long width = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawBehind.getSize() >> 32)));
                // The end point is (width, halfHeight), so the line runs horizontally through the
                // vertical middle. A 200x40 size draws from (0,20) to (200,20) in black at 25%
                // alpha.
                Canvas.drawLineDefault(drawBehind, lineColor, start, 0xffffffffL & Float.floatToRawIntBits(halfHeight) | width << 32, drawBehind.toPx(1), 496);
                return Unit.INSTANCE;
            case 5:
                JsonBuilder Json2 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json2, "$this$Json");
                Json2.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 6:
                Map.Entry it2 = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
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
                // The input is ignored and 300 is always returned.
                return 300L;
            case 10:
                // The value is negated before halving, and Java integer division truncates toward
                // zero, so 7 gives -3 and -7 gives 3.
                return Integer.valueOf((-((Integer) obj).intValue()) / 2);
            case 11:
                AppLogger.INSTANCE.log("🎮 [GameViewManager] 悬浮窗内容可见性变化: " + ((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 12:
                Pair it4 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // The first component is cast to Comparable so it can serve as a sort key. A value
                // that is not Comparable throws ClassCastException.
                return (Comparable) it4.first;
            case 13:
                Pair it5 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return (Comparable) it5.second;
            case 14:
                return InferenceEngineManager.describeProcessorAttempt((ProcessorAttemptPlan) obj);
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
                return InferenceEngineSelectionSignature.routeSummary((PackedRouteRuntimeSignature) obj);
            case 27:
                return ((PokerCardLabel) obj).getDisplayName();
            case 28:
                SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // Elements are registered in this order, which fixes their indices 0 to 4 in the
                // descriptor.
                ServiceFactory serviceFactory = new ServiceFactory(16);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonPrimitive", new ElementDescriptorBlock(serviceFactory));
                ServiceFactory serviceFactory2 = new ServiceFactory(17);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonNull", new ElementDescriptorBlock(serviceFactory2));
                ServiceFactory serviceFactory3 = new ServiceFactory(18);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonLiteral", new ElementDescriptorBlock(serviceFactory3));
                ServiceFactory serviceFactory4 = new ServiceFactory(19);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonObject", new ElementDescriptorBlock(serviceFactory4));
                ServiceFactory serviceFactory5 = new ServiceFactory(20);
                SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonArray", new ElementDescriptorBlock(serviceFactory5));
                return Unit.INSTANCE;
            default:
                // The entry is rendered as the key passed through JsonStrings.appendQuoted, then
                // ':', then the value's string form.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStrings.appendQuoted(sb, str);
                sb.append(':');
                sb.append(value);
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
        }
    }
}
