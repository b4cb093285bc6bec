/*
 * Holds a modifier, text, style and colour. When invoked, it passes them, with the first argument
 * cast to ep and the value from cS.ai(1), to NR.d and returns cF0.a.
 */
package unnamed;

public final class StyledTextContent implements JL {
    public final long color;
    public final AuthManager modifier;
    public final TipMessage style;
    public final String text;

    public StyledTextContent(AuthManager modifier, String text, TipMessage style, long color, int i) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ep composer = (ep) obj;
        ((Integer) obj2).getClass();
        NR.d(this.modifier, this.text, this.style, this.color, composer, cS.ai(1));
        return cF0.a;
    }
}
