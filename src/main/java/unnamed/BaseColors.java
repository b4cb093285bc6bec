package unnamed;

/** Bridge under the call sites' name: the title text color of the app theme (AppColors.titleText). */
public final class BaseColors {
    public static final long TITLE = AppColors.titleText;

    private BaseColors() {
    }
}
