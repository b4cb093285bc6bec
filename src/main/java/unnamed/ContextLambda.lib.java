// Library code that the R8 build merged into ContextLambda: case 3 is navigation-compose's
// NavController saver (restore: createNavController(context) then NavController.restoreState),
// moved here verbatim; not compiled: the real library is built instead.
package unnamed;

final class ContextLambdaLib {
    Object invoke(Object obj) {
        switch (this.$$flag) {
            case 3:
                Bundle bundle = (Bundle) obj;
                NavigationController navController = CoordinateConverter.createNavigationController(this.context);
                // The class loader is set before any read, so saved parcelables resolve with the
                // app's loader.
                if (bundle != null) {
                    bundle.setClassLoader(navController.context.getClassLoader());
                }
                NavigationState navState = navController.navigator;
                navState.getClass();
                boolean deepLinkDefault = false;
                if (bundle != null) {
                    // Absent keys reset navigatorState and backStack to null instead of keeping
                    // earlier values.
                    navState.navigatorState = bundle.containsKey("android-support-nav:controller:navigatorState") ? UiUtils.getRequiredBundle(bundle, "android-support-nav:controller:navigatorState") : null;
                    navState.backStack = bundle.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) UiUtils.getParcelableListCompat(bundle, "android-support-nav:controller:backStack").toArray(new Bundle[0]) : null;
                    LinkedHashMap backStackStates = navState.backStackStates;
                    // Cleared first, so restored states replace rather than merge with existing
                    // ones.
                    backStackStates.clear();
                    // Restored only when both arrays exist; they are paired by index, so the id
                    // list must be at least as long as destIds or get throws.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (destIds == null) {
                            // If missingKey returns, throw null still ends here with a
                            // NullPointerException.
                            ResultUtils.missingKey("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        ArrayList<String> stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList == null) {
                            ResultUtils.missingKey("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int i = 0;
                        while (i < destIds.length) {
                            int destId = destIds[i];
                            int next = i + 1;
                            Integer destIdValue = Integer.valueOf(destId);
                            // An empty string id is stored as null.
                            navState.backStackIds.put(destIdValue, !Intrinsics.areEqual(stringArrayList.get(i), "") ? stringArrayList.get(i) : null);
                            i = next;
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stateIds == null) {
                            ResultUtils.missingKey("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        int size = stateIds.size();
                        int i = 0;
                        while (i < size) {
                            String stateId = stateIds.get(i);
                            i++;
                            // Entries for id "a" are read from
                            // "android-support-nav:controller:backStackStates:a"; ids without such
                            // a key are skipped.
                            String key = "android-support-nav:controller:backStackStates:" + stateId;
                            Intrinsics.checkNotNullParameter(key, "key");
                            if (bundle.containsKey(key)) {
                                ArrayList<Bundle> entries = UiUtils.getParcelableListCompat(bundle, "android-support-nav:controller:backStackStates:" + stateId);
                                // Presized to the entry count; entries keep their saved order.
                                BitmapPool bitmapPool = new BitmapPool(entries.size());
                                int entryCount = entries.size();
                                int j = 0;
                                while (j < entryCount) {
                                    Bundle entry = entries.get(j);
                                    j++;
                                    bitmapPool.addLast(new BackStackEntryState(entry));
                                }
                                backStackStates.put(stateId, bitmapPool);
                            }
                        }
                    }
                }
                if (bundle != null) {
                    boolean handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    Boolean handledValue;
                    // 键不存在时保持默认值
                    if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        handledValue = null;
                    } else {
                        handledValue = handled;
                    }
                    navController.initialized = handledValue != null ? handledValue.booleanValue() : deepLinkDefault;
                }
                return navController;
        }
    }
}
