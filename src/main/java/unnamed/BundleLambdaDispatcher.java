package unnamed;

import android.os.Bundle;

import com.velvitix.pokerrecorder.network.model.config.PermissionItem;
import com.velvitix.pokerrecorder.runtime.preprocess.HandColorBootstrapEngine;
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessGameContext;
import com.velvitix.pokerrecorder.service.DetectionModelSpec;
import com.velvitix.pokerrecorder.service.DirectionConfigProcessor;
import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.PokerImageProcessor;
import com.velvitix.pokerrecorder.service.RouteProcessorAttemptLoader;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;

/**
 * Two-argument callbacks, the one to run chosen by {@link #mode}.
 */
public final class BundleLambdaDispatcher implements JL {
    public final int mode;

    public BundleLambdaDispatcher(int i) {
        this.mode = i;
    }

    /**
     * The first argument is not stored; only the second one selects the callback.
     */
    public BundleLambdaDispatcher(int i, int i2) {
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 to 28 have their own branch. Any other value, including negative ones, falls
        // through to the default route loader.
        switch (this.mode) {
            case 0:
                DrawableLoader.DrawablePreview(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 1:
                ActivityScreenKt.ActivityScreen(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 2:
                FR.a(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 3:
                // Modes 3 and 4 take a String or CoroutineContext as the first argument and a
                // CoroutineContext.Element as the second. A different argument type fails the cast
                // with ClassCastException.
                return CombinedContext.a((String) obj, (CoroutineContext.Element) obj2);
            case 4:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 5:
                return Boolean.valueOf(((Boolean) obj).booleanValue());
            case 6:
                // Modes 6 and 7 run the same code, so either value gives the same result.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 7:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 8:
                RecorderUiUtils.RecorderPanel(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 9:
                return DirectionConfigProcessor.compareLeftToRight((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 10:
                return DirectionConfigProcessor.compareRightToLeft((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 11:
                return DirectionConfigProcessor.compareTopToBottom((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 12:
                return DirectionConfigProcessor.compareBottomToTop((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 13:
                return DirectionConfigProcessor.compareReadingOrder((PokerImageProcessor.RecognizedCard) obj, (PokerImageProcessor.RecognizedCard) obj2);
            case 14:
                // The first argument is ignored, and the label is returned unchanged.
                String str = (String) obj2;
                FR.r(str, "label");
                return str;
            case 15:
                return HandColorBootstrapEngine.bootstrapHandColor((PreprocessGameContext) obj, (String) obj2);
            case 16:
                return InferenceEngineManager.createEngine((PokerImageProcessor.ProcessorType) obj, (DetectionModelSpec) obj2);
            case 17:
                // Saves the navigator state and the back stacks into a bundle; null when there is nothing to save.
                SaveStateScope saveStateScope = (SaveStateScope) obj;
                RouteHostBase routeHostBase = (RouteHost) obj2;
                L60 controllerState = routeHostBase.navigator;
                ArrayList navigatorNames = new ArrayList();
                Bundle navigatorStateBundle = BatteryHelper.bundleOf(new Kc0[0]);
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.toMap(controllerState.s.a).entrySet()) {
                    String key = (String) entry.getKey();
                }
                // A bundle is started here only when navigator names were collected. Each later
                // section creates it on demand, so the method returns null when every section is
                // empty.
                Bundle savedState = !navigatorNames.isEmpty() ? BatteryHelper.bundleOf(new Kc0[0]) : null;
                if (savedState != null) {
                    IdGenerator.putStringList(navigatorStateBundle, "android-support-nav:controller:navigatorState:names", navigatorNames);
                    IdGenerator.putBundle(savedState, "android-support-nav:controller:navigatorState", navigatorStateBundle);
                }
                Hc backStack = controllerState.f;
                if (!backStack.isEmpty()) {
                    if (savedState == null) {
                        savedState = BatteryHelper.bundleOf(new Kc0[0]);
                    }
                    ArrayList backStackBundles = new ArrayList();
                    // Entries are written in the back stack's iteration order. Restoring relies on
                    // the list keeping that order.
                    for (B60 backStackEntry : (Iterable<B60>) backStack) {
                        FR.r(backStackEntry, "entry");
                        int destinationId = backStackEntry.b.b.a;
                        SavedStateHolder savedStateHolder = backStackEntry.h;
                        Bundle args = savedStateHolder.getArguments();
                        Bundle entrySavedState = BatteryHelper.bundleOf(new Kc0[0]);
                        // The entry's registry writes its state into this fresh bundle. That
                        // bundle is then stored under "saved-state".
                        savedStateHolder.registry.b(entrySavedState);
                        Bundle entryBundle = BatteryHelper.bundleOf(new Kc0[0]);
                        IdGenerator.putString(entryBundle, "nav-entry-state:id", backStackEntry.f);
                        entryBundle.putInt("nav-entry-state:destination-id", destinationId);
                        // Null arguments become an empty bundle, so every saved entry always has
                        // an "args" key.
                        if (args == null) {
                            args = BatteryHelper.bundleOf(new Kc0[0]);
                        }
                        IdGenerator.putBundle(entryBundle, "nav-entry-state:args", args);
                        IdGenerator.putBundle(entryBundle, "nav-entry-state:saved-state", entrySavedState);
                        backStackBundles.add(entryBundle);
                    }
                    savedState.putParcelableArrayList("android-support-nav:controller:backStack", backStackBundles);
                }
                LinkedHashMap backStackMap = controllerState.l;
                if (!backStackMap.isEmpty()) {
                    if (savedState == null) {
                        savedState = BatteryHelper.bundleOf(new Kc0[0]);
                    }
                    // The ids and the names form two parallel arrays in the map's insertion order.
                    // For example, {5→"a", 7→null} is saved as [5, 7] and ["a", ""].
                    int[] destinationIds = new int[backStackMap.size()];
                    ArrayList backStackIds = new ArrayList();
                    int index = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                        int destId = ((Number) entry.getKey()).intValue();
                        String backStackId = (String) entry.getValue();
                        destinationIds[index] = destId;
                        if (backStackId == null) {
                            // A null back stack id is stored as an empty string. This keeps the
                            // string list the same length as the int array.
                            backStackId = "";
                        }
                        backStackIds.add(backStackId);
                        index++;
                    }
                    savedState.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
                    IdGenerator.putStringList(savedState, "android-support-nav:controller:backStackIds", backStackIds);
                }
                LinkedHashMap backStackStates = controllerState.m;
                if (!backStackStates.isEmpty()) {
                    if (savedState == null) {
                        savedState = BatteryHelper.bundleOf(new Kc0[0]);
                    }
                    // Each state list is stored under its own key, the prefix plus the id. The
                    // list of ids is saved as well, so those keys can be found again. For example,
                    // id "x" uses the key "android-support-nav:controller:backStackStates:x".
                    ArrayList stateIds = new ArrayList();
                    for (Map.Entry stateEntry : (Set<Map.Entry>) backStackStates.entrySet()) {
                        String stateId = (String) stateEntry.getKey();
                        AbstractList value = (Hc) stateEntry.getValue();
                        stateIds.add(stateId);
                        ArrayList stateBundles = new ArrayList();
                        for (E60 entryState : (AbstractList<E60>) value) {
                            EntryStateRecord record = entryState.a;
                            Bundle stateBundle = BatteryHelper.bundleOf(new Kc0[0]);
                            IdGenerator.putString(stateBundle, "nav-entry-state:id", (String) record.id);
                            stateBundle.putInt("nav-entry-state:destination-id", record.destinationId);
                            Bundle bundle = (Bundle) record.args;
                            // As with live entries, missing arguments become an empty bundle.
                            if (bundle == null) {
                                bundle = BatteryHelper.bundleOf(new Kc0[0]);
                            }
                            IdGenerator.putBundle(stateBundle, "nav-entry-state:args", bundle);
                            IdGenerator.putBundle(stateBundle, "nav-entry-state:saved-state", (Bundle) record.savedState);
                            stateBundles.add(stateBundle);
                        }
                        String stateKey = "android-support-nav:controller:backStackStates:" + stateId;
                        FR.r(stateKey, "key");
                        savedState.putParcelableArrayList(stateKey, stateBundles);
                    }
                    IdGenerator.putStringList(savedState, "android-support-nav:controller:backStackStates", stateIds);
                }
                boolean deepLinkHandled = routeHostBase.initialized;
                // When initialized is set, a bundle is always returned, even if nothing else was
                // saved. When it is not set, the result may be null.
                if (deepLinkHandled) {
                    Bundle result = savedState;
                    if (result == null) {
                        result = BatteryHelper.bundleOf(new Kc0[0]);
                    }
                    result.putBoolean("android-support-nav:controller:deepLinkHandled", deepLinkHandled);
                    return result;
                }
                return savedState;
            case 18:
                CustomerServiceContent.ServiceContent(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 19:
                FontScaling.FontScalingPreview(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 20:
                PermissionItem item = (PermissionItem) obj2;
                FR.r(item, "item");
                // The first argument is ignored, and only the item's id is returned.
                return item.getId();
            case 21:
                return cF0.a;
            case 22:
                ActivityIntents.IntentHeader(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 23:
                ActivityIntents.IntentBody(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 24:
                ActivityIntents.IntentFooter(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 25:
                MembershipComponentsKt.MembershipHeader(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 26:
                CollectionUtils.CollectionHeader(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 27:
                CollectionUtils.CollectionFooter(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            case 28:
                ListComponents.ListDivider(IdGenerator.changedFlags(1), (ep) obj);
                return cF0.a;
            default:
                // This is the fallback for every mode without its own case.
                return RouteProcessorAttemptLoader.loadAttempt((String) obj, (Map) obj2);
        }
    }
}
