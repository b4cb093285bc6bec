/*
 * Global-layout callback whose kind chooses how target is handled. Kind 0 pushes text direction
 * and alignment to a spinner, kinds 1 and the default call an update on the owner while its anchor
 * is usable and dismiss it otherwise, and kind 2 does the same for a list of entries. Only kind 0
 * removes itself from the tree observer after running.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;


    public ViewLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        Object owner = this.target;
        switch (kind) {
            case 0:
                androidx.appcompat.widget.b spinner = (androidx.appcompat.widget.b) owner;
                // Direction and alignment are pushed to spinner.f only when getInternalPopup().a()
                // is false.
                if (!spinner.getInternalPopup().a()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.f.m(textDirection, textAlignment);
                }

                ViewTreeObserver observer = spinner.getViewTreeObserver();
                if (observer != null) {
                    // Removing the listener makes kind 0 a one-shot update; the null check skips
                    // removal when no observer is returned.
                    observer.removeOnGlobalLayoutListener(this);
                }

                return;
            case 1:
                Lb switchUi = (Lb) owner;
                View anchor = switchUi.O;
                switchUi.getClass();
                // The anchor must be attached and have a visible rect, which is written into
                // switchUi.E; then s() and c() run, and otherwise dismiss() is called.
                if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(switchUi.E)) {
                    switchUi.s();
                    switchUi.c();
                    return;
                }

                switchUi.dismiss();
                return;
            case 2:
                tj menuPopupHelper = (tj) owner;
                if (menuPopupHelper.a()) {
                    ArrayList popups = menuPopupHelper.h;
                    if (popups.size() > 0) {
                        int index = 0;
                        // Nothing happens unless a() is true, the list is non-empty and the first
                        // entry's a.y is false. In that case a missing or hidden anchor dismisses
                        // the helper; otherwise c() is called on every entry.
                        if (!((sj) popups.get(0)).a.y) {
                            View menuAnchor = menuPopupHelper.o;
                            if (menuAnchor == null || !menuAnchor.isShown()) {
                                menuPopupHelper.dismiss();

                                return;
                            }

                            int size = popups.size();

                            while (index < size) {
                                Object popup = popups.get(index);
                                index++;
                                ((sj) popup).a.c();
                            }

                            return;
                        }

                        return;
                    }
                }

                return;
            default:
                wv0 standardPopup = (wv0) owner;
                if (standardPopup.a()) {
                    uY popupWindow = standardPopup.h;
                    // With a() true and popupWindow.y false, a shown anchor triggers
                    // popupWindow.c(), while a null or hidden anchor dismisses.
                    if (!popupWindow.y) {
                        View anchorView = standardPopup.m;
                        if (anchorView != null && anchorView.isShown()) {
                            popupWindow.c();
                            return;
                        }

                        standardPopup.dismiss();
                        return;
                    }
                }

                return;
        }
    }
}
