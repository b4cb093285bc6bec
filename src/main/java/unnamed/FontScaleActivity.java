/*
 * Pins text scaling at 1.0 for every activity that extends this class, so the system font-size
 * setting does not enlarge its text. Both entry points, the base context attached at creation and
 * any later override configuration, get a copy of their configuration with fontScale reset to 1.0;
 * a null argument passes through unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

public abstract class FontScaleActivity extends Activity {
    @Override // android.app.Activity
    public final void applyOverrideConfiguration(Configuration configuration) {
        Configuration configurationCreateConfigurationContext;
        if (configuration != null) {
            configurationCreateConfigurationContext = new Configuration(configuration);
            configurationCreateConfigurationContext.fontScale = 1.0f;
        } else {
            configurationCreateConfigurationContext = null;
        }
        super.applyOverrideConfiguration(configurationCreateConfigurationContext);
    }

    @Override // android.app.Activity, android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        Context contextCreateConfigurationContext;
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
            // The configuration is copied rather than edited so the context's own Configuration
            // object keeps its original fontScale; createConfigurationContext then builds a new
            // context from the copy.
            Configuration configuration2 = new Configuration(configuration);
            configuration2.fontScale = 1.0f;
            contextCreateConfigurationContext = context.createConfigurationContext(configuration2);
            Intrinsics.checkNotNullExpressionValue(contextCreateConfigurationContext, "createConfigurationContext(...)");
        } else {
            contextCreateConfigurationContext = null;
        }
        super.attachBaseContext(contextCreateConfigurationContext);
    }

}
