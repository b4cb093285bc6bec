package unnamed;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.RingtoneManager;

/**
 * The device-personalization sources that SettingsValueSupplier reads: the asset manager (its locales),
 * the configuration (its country) and the ringtone manager (its first ringtone).
 */
public final class PersonalizationResources {
    public final AssetManager assets;
    public final Configuration configuration;
    public final RingtoneManager ringtoneManager;

    public PersonalizationResources(AssetManager assets, Configuration configuration, RingtoneManager ringtoneManager) {
        this.assets = assets;
        this.configuration = configuration;
        this.ringtoneManager = ringtoneManager;
    }
}
