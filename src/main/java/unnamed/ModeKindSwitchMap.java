/*
 * Builds an int table sized to ModeKind's constant count and fills indices 0 to 4 with 1 to 5. A
 * NoSuchFieldError only skips that entry, leaving it 0.
 */
package unnamed;

public abstract class ModeKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$ModeKind;

    static {
        // Needs at least five ModeKind constants; with fewer, a store throws
        // ArrayIndexOutOfBoundsException, which the catches do not cover.
        int[] map = new int[ModeKind.values().length];
        try {
            ModeKind kind = ModeKind.NONE;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKind kind = ModeKind.NONE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKind kind = ModeKind.NONE;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKind kind = ModeKind.NONE;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ModeKind kind = ModeKind.NONE;
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ModeKind = map;
    }
}
