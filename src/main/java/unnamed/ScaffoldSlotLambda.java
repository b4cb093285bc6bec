/*
 * Two-argument callable whose mode, fixed by the constructor used, selects between two calls into
 * La with the stored slots, weight, modifier and colors. The first constructor sets mode 0 and
 * stores an nB0 in payload; the second sets mode 1 and stores a G40 there. invoke casts payload
 * back to the matching type, uses p1 as an ep and reads p2 as an int flag value.
 */
package unnamed;

public final class ScaffoldSlotLambda extends YT implements JL {
    public final int mode;
    public final Object payload;
    public final xX modifier;
    public final float weight;
    public final wC0 colors;
    public final vn header;
    public final vn footer;
    public final vn trailing;

    public ScaffoldSlotLambda(
            xX modifier,
            float weight,
            wC0 colors,
            vn header,
            nB0 subtitle,
            vn titleContent,
            vn contentContent
    ) {
        super(2);
        this.mode = 0;
        this.modifier = modifier;
        this.weight = weight;
        this.colors = colors;
        this.header = header;
        this.payload = subtitle;
        this.footer = titleContent;
        this.trailing = contentContent;
    }

    public ScaffoldSlotLambda(
            vn header,
            G40 modifierBase,
            vn titleContent,
            vn contentContent,
            float weight,
            xX modifier,
            wC0 colors,
            int unused
    ) {
        super(2);
        this.mode = 1;
        this.header = header;
        this.payload = modifierBase;
        this.footer = titleContent;
        this.trailing = contentContent;
        this.weight = weight;
        this.modifier = modifier;
        this.colors = colors;
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2
    ) {

        cF0 result = cF0.a;

        // The runtime type of payload follows mode: nB0 for mode 0 and G40 otherwise, matching the
        // casts below.
        Object mode = this.payload;
        // Any mode other than 0 takes the default branch.
        switch (this.mode) {
            case 0: {
                ep composer = (ep) p1;
                int flags = ((Number) p2).intValue();
                // When (flags & 3) == 2 and composer.A() returns true, only composer.Q() runs and
                // nothing else is built.
                if ((flags & 3) == 2 && composer.A()) {
                    composer.Q();
                } else {
                    uj0 defaults = FJ0.a;
                    J40 modifier = f00.p(
                            Jj0.t(G40.b, new f9(7, this.modifier)));
                    J40 layoutModifier = androidx.compose.foundation.layout.c.f(modifier, 0.0f, this.weight, 1);
                    // A new Ea is created and stored through composer.ag only when
                    // composer.g(null) returns true or the stored value equals Wo.a; otherwise the
                    // stored instance is reused.
                    boolean changed = composer.g(null);
                    Object cached = composer.K();
                    if (changed || cached == Wo.a) {
                        cached = new Ea();
                        composer.ag(cached);
                    }
                    // Passes the c, d and e fields of colors, plus the SpaceBetweenHorizontal and
                    // CenterHorizontal constants from Arrangements.
                    La.c(
                            layoutModifier, (Ea) cached,
                            this.colors.c, this.colors.d, this.colors.e,
                            this.header,
                            (nB0) mode,
                            Arrangements.SpaceBetweenHorizontal, Arrangements.CenterHorizontal,
                            this.footer,
                            this.trailing,
                            composer,
                            113246208,
                            3126);
                    return result;
                }
                return result;
            }
            default: {
                ep composer = (ep) p1;
                ((Number) p2).intValue();
                // The p2 flags are read but not passed on; La.b receives cS.ai(391) instead.
                int changed = cS.ai(391);
                La.b(
                        this.header,
                        (G40) mode,
                        this.footer,
                        this.trailing,
                        this.weight,
                        this.modifier,
                        this.colors,
                        composer, changed);
                return result;
            }
        }
    }
}
