package unnamed;

public abstract class ConstantsHolder2 {
    /**
     * Copied once, when this class initializes, from ElevationDefaults.
     */
    public static final float DEFAULT_ELEVATION = ElevationDefaults.DEFAULT_ELEVATION;

    static {
        // Reads the related defaults so their classes get initialized.
        int size = DimensionDefaults.DEFAULT_SIZE;
        int spacing = SpacingDefaults.DEFAULT_SPACING;
    }
}
