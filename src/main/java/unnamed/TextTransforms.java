package unnamed;

import kotlin.jvm.functions.Function1;

/** Transforms for joinToString: `part` gives a fingerprint signal's text. */
public final class TextTransforms {
    public static final Function1 part = signal -> ((EnumValue) signal).getValue();

    private TextTransforms() {
    }
}
