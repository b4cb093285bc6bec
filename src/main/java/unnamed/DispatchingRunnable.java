/*
 * Disposal hook for a composition effect that runs a cleanup chosen by kind on one captured
 * target. Kind 12 logs a notification-permission snapshot, kind 7 empties a suggestion list, and
 * any other kind does nothing.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import androidx.compose.runtime.DisposableEffectResult;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchingRunnable implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DispatchingRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        boolean notificationsEnabledDefault = false;
        Object object = this.target;
        switch (this.kind) {
            case 12: {
                // Any exception from the service lookup or the analytics call is swallowed, so it
                // does not escape disposal.
                try {
                    NotificationManager notificationManager = ((Context)object).getSystemService(NotificationManager.class);
                    String status;
                    // A missing notification service counts as notifications disabled and is
                    // reported as denied.
                    if (notificationManager != null ? notificationManager.areNotificationsEnabled() : notificationsEnabledDefault) {
                        status = "granted";
                    } else {
                        status = "denied";
                    }
                    // Besides the status, the parameters always carry scene settings_page and
                    // trigger type status_snapshot.
                    Pair[] params = new Pair[]{new Pair("status", status), new Pair("scene", "settings_page"), new Pair("trigger_type", "status_snapshot")};
                    Analytics.trackEvent("Push_Permission_Request", MapUtils.toMap(params));
                }
                catch (Exception e) {
                }
                return;
            }
            case 7: {
                // The target must be the custom-mode input view model for this kind.
                CustomModeInputViewModel holder = (CustomModeInputViewModel)object;
                List empty = CollectionsKt.emptyList();
                MutableStateFlow state = holder.getSuggestions();
                // Clears the suggestions when the input card leaves the composition.
                state.setValue(empty);
                return;
            }
        }
    }
}
