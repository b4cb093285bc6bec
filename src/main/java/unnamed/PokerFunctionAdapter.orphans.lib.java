// App code moved verbatim out of PokerFunctionAdapter.java (not compiled, not library code): opcodes 5
// to 12, 17, 19, 25 and 26, which nothing in the tree constructs (no PokerFunctionAdapter(n) for these n).
// Their targets exist nowhere in the tree: PokerRecorderApplication.handle*(...), LazyColumnScope,
// ListItems, KeyedEntry, EntryFormat(s), ValueFormatter, RuntimeDisplayDiagnostics.describeDisplay
// and ScreenCaptureService.describeBitmap.
package unnamed;

final class PokerFunctionAdapterOrphans {
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.opcode) {
            case 5:
                return PokerRecorderApplication.handleSyncError((Throwable) obj);
            case 6:
                return PokerRecorderApplication.handleInitError((Throwable) obj);
            case 7:
                return PokerRecorderApplication.handleModelFreshness((ModelFreshnessResult) obj);
            case 8:
                return PokerRecorderApplication.handleModelCheckError((Throwable) obj);
            case 9:
                return PokerRecorderApplication.handleEnabledState((Boolean) obj);
            case 10:
                return PokerRecorderApplication.handleModelUpdate((ModelFreshnessResult) obj);
            case 11:
                return PokerRecorderApplication.handleConfigError((Throwable) obj);
            case 12:
                return PokerRecorderApplication.handleUpdateError((Throwable) obj);
            case 17: {
                LazyColumnScope scope = (LazyColumnScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                // The header item is added before the footer item, so it comes first in the list.
                LazyColumnScope.item(scope, ListItems.header);
                LazyColumnScope.item(scope, ListItems.footer);
                return unit;
            }
            case 19: {
                KeyedEntry entry = (KeyedEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                EntryFormat format = EntryFormats.DEFAULT;
                return ValueFormatter.format(entry.key);
            }
            case 25:
                return RuntimeDisplayDiagnostics.describeDisplay((Display) obj);
            case 26:
                return ScreenCaptureService.describeBitmap((Bitmap) obj);
        }
    }
}
