/*
 * Emits one layout node per entry in list. Each node shows the slice of highlightedText between
 * the entry's b and c bounds, through the content lambda held in the entry's a. Bit flags in i and
 * changed decide whether the body runs or is skipped with composer.Q. Either way, the recompose
 * scope receives an f7 carrying the same arguments. defaultProvider is a Kc0 built from cD.a
 * twice.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class ItemListComposer {
    public static final Kc0 defaultProvider = new Kc0(cD.a, cD.a);

    public static final void composeItems(fa highlightedText, List list, ep composer, int i) {
        int changed;
        composer.X(-1794596951);
        // Bits under mask 6 describe highlightedText and bits under mask 48 describe list. When a
        // pair is zero it is filled from the composer: 4 or 2 for the text, 32 or 16 for the list.
        if ((i & 6) == 0) {
            changed = i | (composer.g(highlightedText) ? 4 : 2);
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.i(list) ? 32 : 16;
        }
        // The body is skipped only when both inputs are marked unchanged and bit 1 is clear. For
        // example, i 0 with neither input changed gives changed 18, and 18 & 19 is 18, so
        // composer.Q runs instead.
        if (composer.N(changed & 1, (changed & 19) != 18)) {
            int size = ((Collection) list).size();
            for (int index = 0; index < size; index++) {
                ea itemRange = (ea) list.get(index);
                KL content = (KL) itemRange.a;
                e7 policy = e7.d;
                G40 modifierCompanion = G40.b;
                int compositeKeyHash = composer.P;
                ae0 localMap = composer.m();
                J40 modifier = Jj0.A(composer, modifierCompanion);
                Uo.G.getClass();
                tp factory = To.b;
                composer.Z();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.aj();
                }
                QR.M(composer, To.e, policy);
                QR.M(composer, To.d, localMap);
                B6 setCompositeKeyHash = To.f;
                // compositeKeyHash is written through To.f when composer.O is set or when the
                // composer's K value differs from it.
                if (composer.O || !FR.i(composer.K(), compositeKeyHash)) {
                    nm.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                }
                QR.M(composer, To.c, modifier);
                // The slice runs from the entry's b to its c bound; its b is passed to the content
                // with flag 0, and p(true) then closes the node.
                fa slice = highlightedText.subSequence(itemRange.b, itemRange.c);
                content.invoke(slice.b, composer, 0);
                composer.p(true);
            }
        } else {
            composer.Q();
        }
        // This runs after both the body and the skip, and f7 is attached only when composer.t
        // returns a scope.
        qk0 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new f7(i, 1, highlightedText, list);
        }
    }
}
