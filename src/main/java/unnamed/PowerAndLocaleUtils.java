/*
 * Static pass-throughs to PowerManager.isPowerSaveMode and Locale.toLanguageTag, with no added
 * logic.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class PowerAndLocaleUtils {
    public static boolean isPowerSaveEnabled(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
