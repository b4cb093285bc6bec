/*
 * Computes color values at class initialization by passing long arguments to ComposeUtils3.color,
 * keeping twenty-eight of them in static final fields named paletteColor0 through paletteColor27.
 * Two static blocks call the same function and discard the results, interleaved with the field
 * initializers. The whole sequence of calls runs once, in source order, the first time the class
 * is initialized.
 */
package unnamed;

public abstract class ColorPalette {
    // Colors computed without being kept.
    static {
        // Static blocks and field initializers run in textual order, so these calls run before
        // paletteColor0 is set. The fields are numbered by the kept values only, as their readers
        // number them.
        ComposeUtils3.color(4291869951L);
        ComposeUtils3.color(4291609308L);
        ComposeUtils3.color(4293900488L);
        ComposeUtils3.color(4284895396L);
        ComposeUtils3.color(4284636017L);
        ComposeUtils3.color(4286403168L);
    }


    /**
     * The class is abstract and cannot be instantiated, so these constants are read through the
     * class itself; the first read of any of them triggers initialization of the whole class,
     * including both discarded blocks.
     */
    public static final long paletteColor0 = ComposeUtils3.color(4294966768L);
    public static final long paletteColor1 = ComposeUtils3.color(4294965735L);
    public static final long paletteColor2 = ComposeUtils3.color(4294964957L);
    public static final long paletteColor3 = ComposeUtils3.color(4294963916L);
    public static final long paletteColor4 = ComposeUtils3.color(4294962357L);
    public static final long paletteColor5 = ComposeUtils3.color(4294960021L);
    public static final long paletteColor6 = ComposeUtils3.color(4293250182L);
    public static final long paletteColor7 = ComposeUtils3.color(4291080053L);
    public static final long paletteColor8 = ComposeUtils3.color(4287200341L);
    public static final long paletteColor9 = ComposeUtils3.color(4283385908L);
    public static final long paletteColor10 = ComposeUtils3.color(4281543966L);
    public static final long paletteColor11 = ComposeUtils3.color(4280294938L);
    public static final long paletteColor12 = ComposeUtils3.color(4279505940L);
    public static final long paletteColor13 = ComposeUtils3.color(4280229663L);
    public static final long paletteColor14 = ComposeUtils3.color(4280690214L);
    public static final long paletteColor15 = ComposeUtils3.color(4282598211L);
    public static final long paletteColor16 = ComposeUtils3.color(4284045657L);
    public static final long paletteColor17 = ComposeUtils3.color(4287401100L);
    public static final long paletteColor18 = ComposeUtils3.color(4290756543L);
    public static final long paletteColor19 = ComposeUtils3.color(4293980400L);
    public static final long paletteColor20 = ComposeUtils3.color(4294309365L);
    public static final long paletteColor21 = ComposeUtils3.color(4294638330L);
    public static final long paletteColor22 = ComposeUtils3.color(4294967295L);
    public static final long paletteColor23 = ComposeUtils3.color(4294914368L);
    public static final long paletteColor24 = ComposeUtils3.color(4294955640L);
    public static final long paletteColor25 = ComposeUtils3.color(4287394373L);

    // Colors computed without being kept.
    static {
        // Several arguments repeat kept ones: 4294955640 matches paletteColor24, 4290756543
        // matches paletteColor18, and 4294960021 matches paletteColor5.
        ComposeUtils3.color(4294955640L);
        ComposeUtils3.color(4294934528L);
        ComposeUtils3.color(4285673222L);
        ComposeUtils3.color(4290756543L);
        ComposeUtils3.color(4294960021L);
    }

    /**
     * Initialized after the second discarded block, so these two calls are the last made during
     * class initialization.
     */
    public static final long paletteColor26 = ComposeUtils3.color(4294847504L);
    public static final long paletteColor27 = ComposeUtils3.color(4294868545L);
}
