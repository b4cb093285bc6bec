/*
 * Chooses one small behaviour by kind for a single-argument call and casts both the argument and
 * the payload to whatever that branch expects. Most branches are Compose hooks: several return a
 * disposable-effect result (dialog window styling, landscape lock, view model disposal), one
 * styles a graphics layer, one writes an int state. Others copy a segment manifest, format a
 * key=value metric string, store a nav controller, test a Bundle for a key, or forward to a
 * manager or wrapped function. The branch that handles a kind also fixes the return type: Unit, a
 * copy, a String, a Boolean or an effect result.
 */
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

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.window.DialogWindowProvider;
import androidx.navigation.NavController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Behaviour is picked by kind, and payload is cast to a different type in each branch, so kind and
 * payload must be created together. A kind outside 0 to 24 falls to the default branch. Kinds 1, 2,
 * 12, 13, 16, 17, 19 and 23 were R8-merged library code and stand in BranchingLambda.lib.java.
 * Kinds 8 and 24 (constructed nowhere that compiles) stand in BranchingLambda.orphans.lib.java.
 */
public final class BranchingLambda implements Function1 {
    public final int kind;
    public final Object payload;

    public BranchingLambda(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // These two locals are used only by kind 3. obj2 mirrors number, so a non-null obj2 means
        // the map held a numeric timestamp.
        Number number = null;
        Object obj2 = null;
        // Returned by the branches that act only through side effects (5, 11, 21).
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.payload;
        switch (this.kind) {
            // Makes the hosting dialog window fill the screen (-1 is MATCH_PARENT) with a fully
            // transparent background, zero dim and FLAG_DIM_BEHIND (2) cleared. With a null
            // provider or window it styles nothing but still returns a result.
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                DialogWindowProvider dialogWindowProvider = (DialogWindowProvider) obj3;
                if (dialogWindowProvider != null) {
                    Window window = dialogWindowProvider.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -1);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setDimAmount(0.0f);
                        window.clearFlags(2);
                    }
                }
                // Disposal does nothing, so the window styling stays in place after the effect
                // leaves composition.
                return (DisposableEffectResult) () -> { };
            // Returns a copy with sequence + 1, the fourth copy argument set to the current time,
            // and the last argument taken from the payload map's "timestampMs" when that value is
            // any Number. Example: sequence 4 becomes 5, and an Integer 1700 becomes Long 1700. A
            // String or missing value keeps the existing lastUpdated.
            case 3:
                SegmentManifest segmentManifest = (SegmentManifest) obj;
                Intrinsics.checkNotNullParameter(segmentManifest, "it");
                long currentTimeMillis = System.currentTimeMillis();
                int i = segmentManifest.sequence + 1;
                Object obj4 = ((Map) obj3).get("timestampMs");
                if (obj4 instanceof Number) {
                    number = (Number) obj4;
                    obj2 = number;
                }
                return segmentManifest.copy(segmentManifest.sessionId, segmentManifest.segmentId, segmentManifest.createdAtMs, currentTimeMillis, segmentManifest.videoPath, segmentManifest.coordinationId, segmentManifest.state, i, segmentManifest.attempts, segmentManifest.failures, segmentManifest.lastError, obj2 != null ? Long.valueOf(number.longValue()) : segmentManifest.lastUpdated);
            case 5:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // The state must hold a Number. The camera distance is 8 times the density, so it
                // scales with screen density.
                graphicsLayerScope.setRotationY(((Number) ((State) obj3).getValue()).floatValue());
                float f = 8;
                graphicsLayerScope.setCameraDistance(graphicsLayerScope.getDensity() * f);
                return unit;
            case 6:
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope2, "$this$DisposableEffect");
                Activity activity = (Activity) obj3;
                // The current requested orientation is captured before it is overwritten with 6
                // (sensor landscape). A null activity gives a null saved value and no change.
                Object valueOf = activity != null ? Integer.valueOf(activity.getRequestedOrientation()) : null;
                if (activity != null) {
                    activity.setRequestedOrientation(6);
                }
                // The effect result receives the saved orientation and the activity, so disposal
                // has what it needs to put the old value back.
                return new RestoreOrientationEffect(4, valueOf, activity);
            case 7:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new DispatchingRunnable(7, ((CustomModeInputViewModel) obj3));
            case 9:
                return InferenceEngineManager.resolveLifecycleStageCallback((InferenceEngineManager) obj3, (ModelCenterManager.ResolveLifecycleStage) obj);
            case 10:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                String str = (String) pair.getFirst();
                List list = (List) pair.getSecond();
                Set set = InferenceMetrics.reservedKeys;
                // Example: ("model", ["m", "name"]) gives "model=" plus the first value found for
                // those keys in the payload map, or "model=" when none is found.
                String findFirstString = InferenceMetrics.findFirstString((LinkedHashMap) obj3, list);
                return str + "=" + (findFirstString != null ? findFirstString : "");
            case 11:
                NavController routeHost = (NavController) obj;
                Intrinsics.checkNotNullParameter(routeHost, "nc");
                ((MainActivity) obj3).navControllerRef = routeHost;
                return unit;
            case 14:
                return ModelCachePreloader.runPreparation((ModelCachePreloader) obj3, (InferenceEngineManager.PreparationStage) obj);
            case 15:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "key");
                Object obj5 = ((Ref.ObjectRef) obj3).element;
                // True when there is no Bundle yet or the Bundle lacks the key. For example, a
                // null element gives true for every key.
                return obj5 == null || !((Bundle) obj5).containsKey(str2);
            case 18:
                return ((Function1) obj3).invoke((List) obj);
            case 21:
                // Unboxing fails on a null argument; any other Integer is written straight into
                // the state.
                int intValue2 = ((Integer) obj).intValue();
                ((MutableIntState) obj3).setIntValue(intValue2);
                return unit;
            case 22:
                return ScreenCaptureHelper.postToInferenceHandler((ScreenCaptureHelper) obj3, (Runnable) obj);
            // Every kind without its own case, inside or outside 0 to 24, lands here and must pass
            // a DisposableEffectScope.
            default:
                DisposableEffectScope disposableEffectScope3 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope3, "$this$DisposableEffect");
                // The payload (an overlay state holder) is cast by DispatchingRunnable's default branch.
                return new DispatchingRunnable(14, obj3);
        }
    }
}
