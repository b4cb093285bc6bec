// R8-merged library code moved out of BranchingLambda.java (not compiled): the kotlin collection
// toString lambdas, the Navigation back-stack update and the kotlinx.serialization descriptor lambdas.
package unnamed;

final class BranchingLambdaLib {
    /**
     * Always selects branch 16, with the navigator as payload.
     */
    public BranchingLambda(BackStackNavigator navigator, NavigateOptions options) {
        this.kind = 16;
        this.payload = navigator;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Case 4 (an unidentified R8 class's flag) and case 20 (an R8 copy of the preload-status listener that
            // PokerRecorderApplication.kt holds itself): nothing creates them.
            case 4:
                ((Yz) obj3).l = true;
                return unit;
            case 20:
                return PokerRecorderApplication.logPreloadStatus((PokerRecorderApplication) obj3, (ModelCachePreloader.PreloadStatus) obj);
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
            case 19:
                // The index must lie within the element arrays, or an
                // ArrayIndexOutOfBoundsException is thrown.
                int intValue = ((Integer) obj).intValue();
                zf0 serialDescriptor = (zf0) obj3;
                return serialDescriptor.e[intValue] + ": " + serialDescriptor.h(intValue).b();
            case 23:
                // Same bound as above: the index must be valid for both elementNames and
                // elementDescriptors.
                int intValue3 = ((Integer) obj).intValue();
                ElementTable elementTable = (ElementTable) obj3;
                return elementTable.elementNames[intValue3] + ": " + elementTable.elementDescriptors[intValue3].b();
            // Cases 12 (Compose IntOffset -> Offset position state) and 13 (obfuscated n20): library lambdas.
            case 12:
                PackedPosition packedPosition = (PackedPosition) obj;
                Intrinsics.checkNotNullParameter(packedPosition, "it");
                PackedPosition nextPosition = packedPosition.getNextPosition();
                // Nothing is updated when there is no next position.
                if (nextPosition != null) {
                    ((MutableStateImpl) ((StateHolder) obj3).valueHolder).setValue(new SizeUtils(RecorderUiUtils.swapFloatHalves(nextPosition.getPackedValue())));
                }
                return unit;
            case 13:
                return ((n20) obj3).d(((Integer) obj).intValue());
        }
    }
}
