/*
 * Helper for toolbar menu buttons that works in one of two modes fixed by the constructor: kind 0
 * wraps an action menu item view and kind 1 an overflow button. Each override switches on kind to
 * reach the matching presenter popup. getPopupCallback returns the current popup or null,
 * invokeItem triggers the item or opens the overflow menu, and isSecondaryAction closes the
 * overflow menu.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemClickHandler extends MenuActionBase {
    public final int kind;
    public final View target;

    public MenuItemClickHandler(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.kind = 0;
        this.target = actionMenuItemView;
    }

    public MenuItemClickHandler(OverflowButton overflowButton, OverflowButton anchor) {
        // The anchor goes to the base class, while overflowButton becomes the target whose
        // presenter is used by the overrides.
        super(anchor);
        this.kind = 1;
        this.target = overflowButton;
    }

    @Override
    public final ShowablePopup getPopupCallback() {
        switch (this.kind) {
            case 0:
                ItemPopupCallback popupCallback = ((ActionMenuItemView) this.target).mPopupCallback;
                if (popupCallback != null) {
                    PopupHelper actionButtonPopup = ((PresenterPopupCallback) popupCallback).presenter.actionButtonPopup;
                    if (actionButtonPopup != null) {
                        return actionButtonPopup.getPopup();
                    }
                }
                return null;
            default:
                PopupHelper overflowPopup = ((OverflowButton) this.target).presenter.overflowPopup;
                if (overflowPopup == null) {
                    return null;
                }
                return overflowPopup.getPopup();
        }
    }

    @Override
    public final boolean invokeItem() {
        switch (this.kind) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.target;
                MenuItemInvoker itemInvoker = actionMenuItemView.mItemInvoker;
                // Kind 0 reports true only if invoking the item succeeded and left a popup
                // showing. A missing invoker, a failed invoke or no visible popup all give false.
                if (itemInvoker != null && itemInvoker.invokeItem(actionMenuItemView.mItemData)) {
                    ShowablePopup popup = getPopupCallback();
                    if (popup != null && popup.isShowing()) {
                        return true;
                    }
                }
                return false;
            default:
                ((OverflowButton) this.target).presenter.showOverflowMenu();
                return true;
        }
    }

    @Override
    public boolean isSecondaryAction() {
        switch (this.kind) {
            case 1:
                OverflowMenuPresenter presenter = ((OverflowButton) this.target).presenter;
                // While postedOpenRunnable is set, nothing is hidden and false is returned.
                // Otherwise the overflow menu is hidden and true is returned.
                if (presenter.postedOpenRunnable != null) {
                    return false;
                }
                presenter.hideOverflowMenu();
                return true;
            default:
                return super.isSecondaryAction();
        }
    }
}
