/*
 * Adds VerificationCodeActivity's injection to the activity component through @InstallIn, and
 * @OriginatingElement ties this interface to that activity.
 */
package unnamed;

import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's generated injector of VerificationCodeActivity; the activity component implements it. */
@OriginatingElement(topLevelClass = VerificationCodeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityComponentContract {
  void injectVerificationCodeActivity(VerificationCodeActivity activity);
}
