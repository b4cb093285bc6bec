/*
 * Builds, once at class load, a static int table indexed by ModeKind position, in which positions
 * 0 and 1 hold 1 and 2.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$ModeKind;

    static {
        // Sized from ModeKind.values(), so any position beyond the first two stays 0.
        int[] modeKindMap = new int[ModeKind.values().length];
        try {
            modeKindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeKindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] stateKindMap = new int[StateKind.values().length];
        try {
            stateKindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateKindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateKindMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ModeKind = modeKindMap;
    }
}
