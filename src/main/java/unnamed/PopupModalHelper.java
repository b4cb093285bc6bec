package unnamed;

import android.widget.PopupWindow;

/**
 * 弹窗辅助工具类
 */
public abstract class PopupModalHelper {

    /**
     * 设置弹窗是否为触摸模态，为 false 时外部触摸事件会传给后方窗口
     *
     * @param popupWindow 目标弹窗实例
     * @param touchModal 是否为触摸模态
     */
    public static void setModal(PopupWindow popupWindow, boolean touchModal) {
        // No null check: a null popupWindow throws NullPointerException here.
        popupWindow.setTouchModal(touchModal);
    }
}
