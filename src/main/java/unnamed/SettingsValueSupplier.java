/*
 * Supplies one device setting on demand, chosen by the kind given to the constructor. Kind 0 gives
 * the locales the asset manager reports as a String array. Kind 1 gives the country code of the
 * configuration's locale. Any other kind gives the URI text of the ringtone manager's ringtone at
 * position 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Locale;

public final class SettingsValueSupplier extends Lambda implements Function0 {
    public final PersonalizationResources resources;
    /**
     * Chooses the branch in invoke(): 0 or 1 select their own branch, and every other value falls
     * to the ringtone branch.
     */
    public final int kind;

    public SettingsValueSupplier(PersonalizationResources resources, int kind) {
        super(0);
        this.kind = kind;
        this.resources = resources;
    }

    /**
     * Each Intrinsics.checkNotNull below throws a NullPointerException when the platform returns
     * null, so a missing service or value fails here and never yields a null result.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AssetManager assets = (AssetManager) this.resources.assets;
                Intrinsics.checkNotNull(assets);
                String[] locales = assets.getLocales();
                Intrinsics.checkNotNull(locales);
                // Copies each locale through String.valueOf into a list and returns it as a new
                // array. For example, two reported locales give a two-element array in the same
                // order.
                ArrayList list = new ArrayList(locales.length);
                String[] localeArray = locales;
                int count = locales.length;

                for (int index = 0; index < count; ++index) {
                    String locale = localeArray[index];
                    list.add(String.valueOf(locale));
                }

                return (String[]) list.toArray(new String[0]);
            }
            case 1: {
                Configuration configuration = (Configuration) this.resources.configuration;
                Intrinsics.checkNotNull(configuration);
                // Uses the deprecated Configuration.locale field, which is the primary locale, and
                // returns its country part. That part may be an empty string when the locale has
                // no region.
                Locale locale = configuration.locale;
                Intrinsics.checkNotNull(locale);
                String country = locale.getCountry();
                Intrinsics.checkNotNull(country);
                return country;
            }
            default: {
                RingtoneManager ringtoneManager = (RingtoneManager) this.resources.ringtoneManager;
                Intrinsics.checkNotNull(ringtoneManager);
                // Asks the ringtone manager for the URI at position 0, the first row of its
                // ringtone cursor, and returns it as text.
                Uri ringtoneUri = ringtoneManager.getRingtoneUri(0);
                Intrinsics.checkNotNull(ringtoneUri);
                String uriString = ringtoneUri.toString();
                Intrinsics.checkNotNull(uriString);
                return uriString;
            }
        }
    }
}
