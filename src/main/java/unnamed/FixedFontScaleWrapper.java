/*
 * Pins the font scale at both points where an activity receives its configuration: the base
 * context is replaced by one built from an adjusted copy, and any override configuration is copied
 * and adjusted before it is applied.
 */
package unnamed;

/**
 * 将字体缩放固定为 1.0，不随系统字体大小变化。
 */
public abstract class FixedFontScaleWrapper extends androidx.activity.ComponentActivity {
    public static final int $stable = 8;

    @Override
    public void applyOverrideConfiguration(android.content.res.Configuration overrideConfiguration) {
        android.content.res.Configuration adjusted = null;
        if (overrideConfiguration != null) {
            // The caller's Configuration is copied rather than edited in place, so it keeps its
            // own fontScale; a null override is passed through as null.
            adjusted = new android.content.res.Configuration(overrideConfiguration);
            adjusted.fontScale = 1f;
        }
        super.applyOverrideConfiguration(adjusted);
    }

    @Override
    public void attachBaseContext(android.content.Context baseContext) {
        android.content.Context wrapped = baseContext;
        if (baseContext != null) {
            android.content.res.Configuration cfg = baseContext.getResources().getConfiguration();
            android.content.res.Configuration newConfig = new android.content.res.Configuration(cfg);
            newConfig.fontScale = 1f;
            // createConfigurationContext returns a new context whose resources use newConfig, and
            // baseContext itself is left unchanged.
            wrapped = baseContext.createConfigurationContext(newConfig);
        }
        super.attachBaseContext(wrapped);
    }
}
