// Case of ComposeRetryAction.invoke moved verbatim out of ComposeRetryAction.java (not compiled): the default case
// (kind 9), the restart lambda of UiUtils.VideoRecordEntry, which only VideoRecordEntry itself constructs;
// VideoRecordEntry has no other caller (but the uncalled PermissionStatusContent) and stands in UiUtils.orphans.lib.java.
package unnamed;

final class ComposeRetryActionOrphans {
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Any kind outside 0 to 8 renders an ActionLink.
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                UiUtils.VideoRecordEntry((String) this.first, (Function0) this.third, (Modifier) this.second, composer10, IdGenerator.changedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
        }
    }
}
