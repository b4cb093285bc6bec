/*
 * A font family whose only own behavior is its fixed "FontFamily.Default" text form.
 */
package unnamed;

public final class FontFamilyDefault extends FontFamilyBase {

    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
