// R8-merged LIBRARY code moved verbatim out of BlurredRoundRectDrawer.java (not compiled): the default branch is
// androidx.navigation's restore-back-stack lambda (NavController.restoreStateInternal's per-entry callback),
// built by the real library, never by app code.
package unnamed;

final class BlurredRoundRectDrawerLib {
    public final Object invoke(Object obj) {
        switch (this.variant) {
            default:
                ComposableInfo composableInfo = (ComposableInfo) obj;
                Intrinsics.checkNotNullParameter(composableInfo, "entry");
                ((ObjectReference) this.first).element = true;
                ArrayList entries = (ArrayList) this.second;
                // indexOf matches by equals and takes the first of any duplicates.
                int indexOf = entries.indexOf(composableInfo);
                List list;
                if (indexOf != -1) {
                    IntRef intRef = (IntRef) this.third;
                    // This sends the entries from the cursor through this entry inclusive, then
                    // moves the cursor past it. For example, cursor 2 and index 4 give items 2–4,
                    // and the cursor becomes 5. If the index is below the cursor, subList throws.
                    // The list is a view backed by entries.
                    list = entries.subList(intRef.element, indexOf + 1);
                    intRef.element = indexOf + 1;
                } else {
                    // When the entry is not found, an empty list is sent and the cursor stays
                    // unchanged.
                    list = EmptyEntries.INSTANCE;
                }
                ((Dispatcher) this.fourth).dispatch(composableInfo.event, (Bundle) this.fifth, composableInfo, list);
                return Unit.INSTANCE;
        }
    }
}
