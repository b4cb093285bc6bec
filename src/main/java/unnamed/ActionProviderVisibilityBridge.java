/*
 * Bridges an ActionProvider's visibility change to a popup helper that is reached through the
 * presenter's target. Nothing happens until presenter is set. The reported flag is not read: the
 * helper is always marked pending and updated with true.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityBridge implements ActionProvider.VisibilityListener {
    public AnimationHost presenter;
    public final ActionMenuItemHost host;
    public final ActionProvider provider;

    public ActionProviderVisibilityBridge(ActionMenuItemHost host, ActionProvider provider) {
        this.host = host;
        this.provider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean visible) {
        AnimationHost listener = this.presenter;
        if (listener != null) {
            PopupHelper popupHelper = ((MenuItemEntry) listener.target).popupHelper;
            popupHelper.pendingVisible = true;
            popupHelper.updateVisibility(true);
        }
    }
}
