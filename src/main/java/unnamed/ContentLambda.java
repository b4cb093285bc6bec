/*
 * Composable content lambda that takes an item, a Composer and a changed bitmask, then renders the
 * stored modifier through ComposeRuntimeHelper. Both flag values run identical code, so the flag
 * has no effect on behaviour.
 */
package unnamed;

public final class ContentLambda implements SuspendFunction3 {
    public final int $$flag;

    public final Modifier2 modifier;

    public ContentLambda(Modifier2 modifier2, int i) {
        this.$$flag = i;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$$flag) {
            case 0:
                Modifier2 item = (Modifier2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "it");
                // Skips only when the bits masked by 17 read exactly 16 (bit 4 set, bit 0 clear)
                // and the composer allows skipping. For example, changed=16 with skipping enabled
                // skips, while changed=17 or changed=0 always renders. A null item fails the "it"
                // check just above before either path runs.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    ComposeRuntimeHelper.render(this.modifier, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier2 item2 = (Modifier2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "it");
                if ((changed2 & 17) != 16 || !composer2.getSkipping()) {
                    ComposeRuntimeHelper.render(this.modifier, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
