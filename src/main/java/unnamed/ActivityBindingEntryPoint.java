/*
 * Adds WelcomeActivity's injection to the activity component through @InstallIn, and
 * @OriginatingElement ties this interface to WelcomeActivity.
 */
package unnamed;

import com.velvitix.pokerrecorder.ui.auth.WelcomeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's generated injector of WelcomeActivity; the activity component implements it. */
@OriginatingElement(topLevelClass = WelcomeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityBindingEntryPoint {
  void injectWelcomeActivity(WelcomeActivity activity);
}
