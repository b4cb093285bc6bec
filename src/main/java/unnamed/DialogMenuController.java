/*
 * Drives a menu shown in an alert dialog: key presses, item clicks, dismissal and menu-close
 * notices all go to the menu or presenter held in its public fields, which must be set before the
 * dialog delivers events. A full down-then-up press of the menu or back key closes the menu and
 * the dialog. Other keys go to the menu as shortcuts.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class DialogMenuController implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, SelectionListener {
    public Hw0 menu;
    public V4 alertDialog;
    public mY presenter;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Hw0 menu = this.menu;
        // KEYCODE_MENU or KEYCODE_BACK
        if (keyCode != 82 && keyCode != 4) {
            return menu.performShortcut(keyCode, event, 0);
        }
        // A first down press (action 0, no repeat) is only tracked and consumed; closing waits for
        // the matching up event, so an up whose down was not tracked does not close.
        if (event.getAction() == 0 && event.getRepeatCount() == 0) {
            Window window = this.alertDialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                    if (keyDispatcherState != null) {
                        keyDispatcherState.startTracking(event, this);
                        return true;
                    }
                }
            }
        } else if (event.getAction() == 1 && !event.isCanceled()) {
            Window window2 = this.alertDialog.getWindow();
            if (window2 != null) {
                View decorView2 = window2.getDecorView();
                if (decorView2 != null) {
                    KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                    if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(event)) {
                        this.menu.c(true);
                        dialog.dismiss();
                        return true;
                    }
                }
            }
        }
        // Reached when the window, decor view or dispatcher state is missing, or when the press
        // was not tracked, so such key events still reach the menu as shortcuts.
        return menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        mY presenter = this.presenter;
        // The adapter is created on the first click if the presenter has none yet, so which is
        // looked up in the same adapter the presenter keeps.
        if (presenter.f == null) {
            presenter.f = new MenuItemAdapter(presenter);
        }
        v30 itemAt = presenter.f.getItem(which);
        this.menu.q(itemAt, null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Hw0 menu = this.menu;
        mY presenter = this.presenter;
        presenter.b(menu, true);
    }

    @Override
    public final void setSelected(n30 subMenu, boolean allMenusAreClosing) {
        // Dismisses when all menus are closing or when the given menu is this dialog's menu,
        // compared by identity; a null dialog is skipped.
        if (allMenusAreClosing || subMenu == this.menu) {
            V4 alertDialog = this.alertDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public final boolean isSelected(n30 subMenu) {
        // Returns false for every submenu.
        return false;
    }
}
