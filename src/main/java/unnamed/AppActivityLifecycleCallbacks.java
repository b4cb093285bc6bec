/*
 * Connects activity lifecycle events to app-wide startup work and to update dialogs queued on the
 * application object. Before an activity is created, the application's
 * initializeForegroundRuntimeOnce is called. On API 29 and newer this happens in
 * onActivityPreCreated; on older versions it happens in onActivityCreated. On every resume, the
 * overlay accessibility state is refreshed, the launch force-update check is run if it has not run
 * yet, and any queued force or optional update dialog is shown. All of this state lives in public
 * fields of the application: the check flag, the two pending VersionInfo slots and the two
 * dialog-showing flags.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.velvitix.pokerrecorder.PokerRecorderApplication;
import com.velvitix.pokerrecorder.network.model.version.VersionInfo;

public final class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final PokerRecorderApplication app;

    public AppActivityLifecycleCallbacks(PokerRecorderApplication app) {
        this.app = app;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // onActivityPreCreated is dispatched only on API 29 and newer, so older devices reach the
        // same initializer from here.
        if (Build.VERSION.SDK_INT < 29) {
            this.app.initializeForegroundRuntimeOnce();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        // On API 29 and newer this runs before the activity's own onCreate, so the initializer has
        // been called before any activity code runs.
        this.app.initializeForegroundRuntimeOnce();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Overlay state refresh failures are swallowed so they cannot block the update checks below.
        try {
            Context context = activity.getApplicationContext();
            OverlayAccessibilityState.refreshState(context);
        } catch (Exception e) {
            // ignored
        }
        // The flag is set before the check is called, so a later resume will not start the check
        // again, even if this call throws.
        if (!this.app.hasPerformedForceUpdateCheck) {
            this.app.hasPerformedForceUpdateCheck = true;
            this.app.checkForceUpdateOnLaunch();
        }
        VersionInfo pendingForceUpdateInfo = this.app.pendingForceUpdateInfo;
        if (pendingForceUpdateInfo != null && !this.app.isForceUpdateDialogShowing) {
            // The pending slot is cleared before the dialog is shown, so the next resume does not
            // show the same VersionInfo again. The showing flag stops a second dialog from
            // stacking on an open one.
            this.app.pendingForceUpdateInfo = null;
            this.app.showForceUpdateDialog(pendingForceUpdateInfo);
        }
        VersionInfo pendingOptionalUpdateInfo = this.app.pendingOptionalUpdateInfo;
        // Optional updates follow the same clear-then-show rule, with their own slot and their own
        // showing flag.
        if (pendingOptionalUpdateInfo != null && !this.app.isOptionalUpdateDialogShowing) {
            this.app.pendingOptionalUpdateInfo = null;
            this.app.showOptionalUpdateDialog(pendingOptionalUpdateInfo);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
