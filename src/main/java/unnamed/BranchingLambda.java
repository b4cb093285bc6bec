package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.velvitix.pokerrecorder.MainActivity;
import com.velvitix.pokerrecorder.PokerRecorderApplication;
import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.ModelCachePreloader;
import com.velvitix.pokerrecorder.service.ModelCenterManager;
import com.velvitix.pokerrecorder.service.PlayerPlayStatus;
import com.velvitix.pokerrecorder.service.ScreenCaptureHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Behaviour is picked by kind, and payload is cast to a different type in each branch, so kind and
 * payload must be created together. A kind outside 0 to 24 falls to the default branch.
 */
public final class BranchingLambda implements HL {
    public final int kind;
    public final Object payload;

    public BranchingLambda(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Always selects branch 16, with the navigator as payload.
     */
    public BranchingLambda(BackStackNavigator navigator, NavigateOptions options) {
        this.kind = 16;
        this.payload = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        Number number = null;
        Object obj2 = null;
        cF0 unit = cF0.a;
        Object obj3 = this.payload;
        switch (this.kind) {
            // A null provider or a null window makes this a no-op. -1 is MATCH_PARENT in both
            // directions, colour 0 is fully transparent and flag 2 is FLAG_DIM_BEHIND, so the
            // dialog window fills the screen with no backdrop and no dimming.
            case 0:
                kA disposableEffectScope = (kA) obj;
                FR.r(disposableEffectScope, "$this$DisposableEffect");
                Ez dialogWindowProvider = (Ez) obj3;
                if (dialogWindowProvider != null) {
                    Window window = ((zz) dialogWindowProvider).i;
                    if (window != null) {
                        window.setLayout(-1, -1);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setDimAmount(0.0f);
                        window.clearFlags(2);
                    }
                }
                return new DisposeResult(0);
            case 1:
                // This guard covers a collection that contains itself, which would otherwise
                // recurse without end while building its string.
                return obj == ((CollectionBase) obj3) ? "(this Collection)" : String.valueOf(obj);
            case 2:
                Map.Entry entry = (Map.Entry) obj;
                FR.r(entry, "it");
                // Key and value are each guarded. For example, a map holding itself under "a"
                // renders as a=(this Map).
                MapBase mapBase = (MapBase) obj3;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                sb.append(key == mapBase ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == mapBase ? "(this Map)" : String.valueOf(value));
                return sb.toString();
            case 3:
                SegmentManifest segmentManifest = (SegmentManifest) obj;
                FR.r(segmentManifest, "it");
                // The copy advances sequence by one and takes a fresh time. lastUpdated takes the
                // map's timestampMs only when that is a Number, truncated to long (12.9 gives 12).
                // A missing or non-numeric value keeps the old lastUpdated.
                long currentTimeMillis = System.currentTimeMillis();
                int i = segmentManifest.sequence + 1;
                Object obj4 = ((Map) obj3).get("timestampMs");
                if (obj4 instanceof Number) {
                    number = (Number) obj4;
                    // number and obj2 are set together, so number is never null when obj2 is not.
                    obj2 = number;
                }
                return SegmentManifest.copy(segmentManifest, currentTimeMillis, null, null, 0, null, i, 0, null, obj2 != null ? Long.valueOf(number.longValue()) : segmentManifest.lastUpdated, 15855);
            case 4:
                ((Yz) obj3).l = true;
                return unit;
            case 5:
                wm0 graphicsLayerScope = (wm0) obj;
                FR.r(graphicsLayerScope, "$this$graphicsLayer");
                // The channel value must be a Number or this cast throws.
                graphicsLayerScope.h(((Number) ((ChannelHandle) obj3).getValue()).floatValue());
                float f = 8;
                graphicsLayerScope.e(graphicsLayerScope.q.c() * f);
                return unit;
            case 6:
                kA disposableEffectScope2 = (kA) obj;
                FR.r(disposableEffectScope2, "$this$DisposableEffect");
                // The current orientation is read before 6 (SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                // is forced. Reading it afterwards would capture landscape instead of the earlier
                // setting. With no activity the saved value is null and nothing is changed.
                Activity activity = (Activity) obj3;
                Object valueOf = activity != null ? Integer.valueOf(activity.getRequestedOrientation()) : null;
                if (activity != null) {
                    activity.setRequestedOrientation(6);
                }
                return new RestoreOrientationEffect(4, valueOf, activity);
            case 7:
                FR.r((kA) obj, "$this$DisposableEffect");
                return new DispatchingRunnable(7, ((CustomModeInputViewModel) obj3));
            case 8:
                FR.r((kA) obj, "$this$DisposableEffect");
                return new DispatchingRunnable(8, ((OverlayViewModel) obj3));
            case 9:
                return InferenceEngineManager.resolveLifecycleStageCallback((InferenceEngineManager) obj3, (ModelCenterManager.ResolveLifecycleStage) obj);
            case 10:
                Kc0 pair = (Kc0) obj;
                FR.r(pair, "<destruct>");
                // Renders key=value from the first string found for the listed names. When none is
                // found the value is empty, e.g. seat=.
                String str = (String) pair.a;
                List list = (List) pair.b;
                Set set = InferenceMetrics.reservedKeys;
                String findFirstString = InferenceMetrics.findFirstString((LinkedHashMap) obj3, list);
                return str + "=" + (findFirstString != null ? findFirstString : "");
            case 11:
                RouteHostBase routeHost = (RouteHostBase) obj;
                FR.r(routeHost, "nc");
                ((MainActivity) obj3).navControllerRef = routeHost;
                return unit;
            case 12:
                PackedPosition packedPosition = (PackedPosition) obj;
                FR.r(packedPosition, "it");
                PackedPosition nextPosition = packedPosition.getNextPosition();
                // Nothing is updated when there is no next position.
                if (nextPosition != null) {
                    ((MutableStateImpl) ((StateHolder) obj3).valueHolder).setValue(new SizeUtils(RecorderUiUtils.swapFloatHalves(nextPosition.getPackedValue())));
                }
                return unit;
            case 13:
                return ((n20) obj3).d(((Integer) obj).intValue());
            case 14:
                return ModelCachePreloader.runPreparation((ModelCachePreloader) obj3, (InferenceEngineManager.PreparationStage) obj);
            case 15:
                String str2 = (String) obj;
                FR.r(str2, "key");
                Object obj5 = ((BooleanRef2) obj3).value;
                // True when there is no bundle yet or the bundle lacks the key. A null bundle
                // gives true for any key.
                return obj5 == null || !((Bundle) obj5).containsKey(str2);
            case 16:
                ComposableInfo composableInfo = (ComposableInfo) obj;
                FR.r(composableInfo, "backStackEntry");
                // Returns null when the entry has no event or the navigator does not find it. An
                // equal entry returns the input unchanged. Otherwise the store is updated with the
                // found entry carrying the current saved state as its arguments.
                AnalyticsEvent2 analyticsEvent2 = composableInfo.event;
                if (analyticsEvent2 == null) {
                    analyticsEvent2 = null;
                }
                if (analyticsEvent2 != null) {
                    SavedStateHolder savedStateHolder = composableInfo.stateHolder;
                    savedStateHolder.getSavedState();
                    BackStackNavigator backStackNavigator = (BackStackNavigator) obj3;
                    AnalyticsEvent2 findEntry = backStackNavigator.findEntry(analyticsEvent2);
                    if (findEntry != null) {
                        obj2 = findEntry.equals(analyticsEvent2) ? composableInfo : backStackNavigator.getStateStore().update(findEntry, findEntry.withArgs(savedStateHolder.getSavedState()));
                    }
                }
                return obj2;
            case 17:
                FR.r((SerialDescriptorBuilder) obj, "$this$buildSerialDescriptor");
                ((q90) obj3).getClass();
                return unit;
            case 18:
                return PlayerPlayStatus.dispatch((HL) obj3, (List) obj);
            case 19:
                // The index must lie within the element arrays, or an
                // ArrayIndexOutOfBoundsException is thrown.
                int intValue = ((Integer) obj).intValue();
                zf0 serialDescriptor = (zf0) obj3;
                return serialDescriptor.e[intValue] + ": " + serialDescriptor.h(intValue).b();
            case 20:
                return PokerRecorderApplication.logPreloadStatus((PokerRecorderApplication) obj3, (ModelCachePreloader.PreloadStatus) obj);
            case 21:
                int intValue2 = ((Integer) obj).intValue();
                List list2 = DrawableAttrs.ATTRS;
                ((MutableIntStateImpl) obj3).updateIntValue(intValue2);
                return unit;
            case 22:
                return ScreenCaptureHelper.postToInferenceHandler((ScreenCaptureHelper) obj3, (Runnable) obj);
            case 23:
                // Same bound as above: the index must be valid for both elementNames and
                // elementDescriptors.
                int intValue3 = ((Integer) obj).intValue();
                ElementTable elementTable = (ElementTable) obj3;
                return elementTable.elementNames[intValue3] + ": " + elementTable.elementDescriptors[intValue3].b();
            case 24:
                return ((PlayerPositionViewModel) obj3).gameState.getInitialCount((String) obj);
            default:
                kA disposableEffectScope3 = (kA) obj;
                FR.r(disposableEffectScope3, "$this$DisposableEffect");
                return new DispatchingRunnable(14, ((OverlayStateHolder) obj3));
        }
    }
}
