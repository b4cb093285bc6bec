/*
 * Hilt entry point for injecting WebViewActivity. The generated activity component implements
 * injectWebViewActivity, and Hilt's generated activity code calls it with the activity instance so
 * that the activity's @Inject fields are filled.
 */
package unnamed;

import com.velvitix.pokerrecorder.ui.auth.WebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's generated injector of WebViewActivity; the activity component implements it. */
@OriginatingElement(topLevelClass = WebViewActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityServiceEntryPoint {
  void injectWebViewActivity(WebViewActivity activity);
}
