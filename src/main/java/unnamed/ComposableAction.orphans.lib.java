// Case of ComposableAction.invoke moved verbatim out of ComposableAction.java (not compiled): kind 5, the restart
// lambda of UiUtils.PermissionCard, which only PermissionCard itself constructs; PermissionCard has no other caller
// (but the uncalled PermissionStatusContent) and stands in UiUtils.orphans.lib.java.
package unnamed;

final class ComposableActionOrphans {
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int ai = IdGenerator.mergeFlags(this.flags | 1);

                UiUtils.PermissionCard((Function0) this.firstArg, (Modifier) this.secondArg, composer6, ai);
                return UnitValue.INSTANCE;
        }
    }
}
