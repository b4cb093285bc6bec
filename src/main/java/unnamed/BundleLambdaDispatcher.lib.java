// Library code moved verbatim out of BundleLambdaDispatcher.java (not compiled): modes 3, 4, 6 and 7 are the
// kotlin.coroutines CombinedContext.toString / CoroutineContext.plus fold lambdas, mode 17 is
// androidx.navigation.NavController.saveState's body. The real libraries are built instead.
package unnamed;

final class BundleLambdaDispatcherLib {
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 3:
                // Modes 3 and 4 take a String or CoroutineContext as the first argument and a
                // CoroutineContext.Element as the second. A different argument type fails the cast
                // with ClassCastException.
                return CombinedContext.a((String) obj, (CoroutineContext.Element) obj2);
            case 4:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 6:
                // Modes 6 and 7 run the same code, so either value gives the same result.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 7:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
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
        }
    }
}
