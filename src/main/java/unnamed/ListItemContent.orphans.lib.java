// App code moved verbatim out of ListItemContent.java (not compiled): its default variant, the
// ActivitySKU card. Nothing in the tree constructs ListItemContent, and ActivitySkuCards exists nowhere
// in the tree (its SkuCard stands in SkuComponentsKt, which does not compile yet).
package unnamed;

final class ListItemContentOrphans {
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            default: {
                androidx.compose.foundation.lazy.a scope = (androidx.compose.foundation.lazy.a) obj;
                int intValue = ((Number) obj2).intValue();
                ep composer = (ep) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int i;
                if ((intValue2 & 6) == 0) {
                    i = (composer.g(scope) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.e(intValue) ? 32 : 16;
                }
                if (composer.N(i & 1, (i & 147) != 146)) {
                    ActivitySKU activitySKU = (ActivitySKU) this.items.get(intValue);
                    composer.V(238341193);
                    ActivitySKU selectedSku = (ActivitySKU) this.selection;
                    // A null selection marks nothing selected. Otherwise SKUs match by getId()
                    // rather than by instance.
                    boolean selected = selectedSku != null && selectedSku.getId() == activitySKU.getId();
                    // firstAction runs again every time this branch runs, outside the cached
                    // callbacks.
                    ActivityProductCardConfig activityProductCardConfig = (ActivityProductCardConfig) this.firstAction.invoke(activitySKU);
                    composer.V(-1633490746);
                    Function1 action = this.secondAction;
                    boolean changed = composer.g(action) | composer.i(activitySKU);
                    Object remembered = composer.K();
                    if (changed || remembered == Wo.a) {
                        remembered = new SelectionCallback2(1, action, activitySKU);
                        composer.ag(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    composer.p(false);
                    ActivitySkuCards.SkuCard(activitySKU, selected, activityProductCardConfig, callback, null, composer, 0);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return cF0.a;
            }
        }
    }
}
