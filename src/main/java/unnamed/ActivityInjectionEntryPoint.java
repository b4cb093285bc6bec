/*
 * Adds PhoneInputActivity's injection to the activity component through @InstallIn, and
 * @OriginatingElement ties this interface to that activity.
 */
package unnamed;

import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's generated injector of PhoneInputActivity; the activity component implements it. */
@OriginatingElement(topLevelClass = PhoneInputActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityInjectionEntryPoint {
  void injectPhoneInputActivity(PhoneInputActivity activity);
}
