/*
 * Three-argument lambda whose behavior is picked by kind, which the constructor used sets. Kind 0
 * wraps a modifier with a cached DrawHandler built from a color read through the composer, the FL
 * handler and flag. Kind 1 forwards the scope, flag and gt0 content to nt0.a_4.b and returns
 * cF0.a.
 */
package unnamed;

public final class DrawModifierLambda extends YT implements KL {
    public final Object handler;
    public final boolean flag;
    public final int kind;

    public DrawModifierLambda(FL handler, boolean flag) {
        super(3);
        kind = 0;
        this.handler = handler;
        this.flag = flag;
    }

    public DrawModifierLambda(gt0 content, boolean flag) {
        super(3);
        kind = 1;
        this.flag = flag;
        this.handler = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                J40 result;
                J40 modifier = (J40) obj;
                ep composer = (ep) obj2;
                ((Number) obj3).intValue();
                composer.V(-196777734);
                long color = ((iB0) composer.k(jB0.a)).a;
                boolean colorChanged = composer.f(color);
                FL handler = (FL) this.handler;
                // Using | instead of || runs all three change checks every time.
                boolean changed = colorChanged | composer.g(handler) | composer.h(this.flag);
                Object cached = composer.K();
                // The DrawHandler is rebuilt when color, handler or flag changed, or when the
                // stored value is Wo.a; the new one is stored back with ag.
                if (changed || cached == Wo.a) {
                    cached = new DrawHandler(color, handler, this.flag);
                    composer.ag(cached);
                }
                result = androidx.compose.ui.draw.a.b(modifier, (HL) cached);
                composer.p(false);
                return result;
            default:
                xt0 scope = (xt0) obj;
                ep contentComposer = (ep) obj2;
                int changedFlags = ((Number) obj3).intValue();
                // Passes only bits 0xe of the incoming flags, ORed with the constant 0x6000000.
                nt0.a_4.b(scope, null, this.flag, (gt0) this.handler, null, null, 0.0f, 0.0f, contentComposer, changedFlags & 0xe | 0x6000000);
                return cF0.a;
        }
    }
}
