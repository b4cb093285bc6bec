/*
 * Static helpers that move locale lists between Android configurations, the default locale list
 * and LocaleListHolder, converting through language-tag strings wherever a holder is involved.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    public static final void copyLocalesIfChanged(Configuration configuration, Configuration another, Configuration configuration2) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = another.getLocales();
        // Nothing is written when the first two configurations already have equal locale lists;
        // otherwise the third gets both the locale list and the locale field from the second.
        if (locales.equals(locales2)) {
            return;
        }
        configuration2.setLocales(locales2);
        configuration2.locale = another.locale;
    }

    public static final LocaleListHolder getLocaleWrapper(Configuration configuration) {
        // The holder is rebuilt from the comma-separated tag string, such as "en-US,fr", rather
        // than from the LocaleList object itself.
        return LocaleListHolder.fromLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static final void setDefaultLocales(LocaleListHolder localeListHolder) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeListHolder.wrapper.localeList.toLanguageTags()));
    }

    public static final void setConfigurationLocales(Configuration configuration, LocaleListHolder localeListHolder) {
        configuration.setLocales(LocaleList.forLanguageTags(localeListHolder.wrapper.localeList.toLanguageTags()));
    }
}
