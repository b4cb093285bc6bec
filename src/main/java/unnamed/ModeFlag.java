/*
 * Immutable pairing of an int mode with an enabled flag; NONE is mode 0, disabled.
 */
package unnamed;

public final class ModeFlag {

    public static final ModeFlag NONE = new ModeFlag(0, false);

    public final boolean enabled;

    public final int mode;

    public ModeFlag(int mode, boolean enabled) {
        this.enabled = enabled;
        this.mode = mode;
    }
}
