package unnamed;

/**
 * One line of the membership feature list: an icon and its text.
 */
public final class FeatureItem {
    public final int iconRes;
    public final String text;

    public FeatureItem(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }
}
