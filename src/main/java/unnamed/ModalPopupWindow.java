/*
 * List popup whose drop-down list reports item hover back to this window, which relays it to an
 * optional listener; it also caches a reflective handle to PopupWindow's setTouchModal.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class ModalPopupWindow extends ListPopup implements MenuHoverListener {
    /**
     * Null on API 29 and above, or when the lookup throws NoSuchMethodException, so any use must
     * check for null.
     */
    public static final Method SET_TOUCH_MODAL_METHOD;
    public HoverCallback listener;

    static {
        Method modalMethod = null;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                modalMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            }
        } catch (NoSuchMethodException e) {
        }
        SET_TOUCH_MODAL_METHOD = modalMethod;
    }

    public ModalPopupWindow(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    @Override
    public final DropDownList createPopup(Context context, boolean overflow) {
        MenuDropDownList popup = new MenuDropDownList(context, overflow);
        // Registering this window routes the list's hover events into onHoverEnter and
        // onHoverExit, which drop them while listener is null.
        popup.setHoverListener(this);
        return popup;
    }

    @Override
    public final void onHoverEnter(MenuPopupHelper menu, MenuEntry item) {
        if (listener != null) {
            listener.onItemHoverEnter(menu, item);
        }
    }

    @Override
    public final void onHoverExit(MenuPopupHelper menu, MenuEntry item) {
        if (listener != null) {
            listener.onItemHoverExit(menu, item);
        }
    }
}
