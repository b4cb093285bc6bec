package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项点击监听器
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogController controller;

    public DialogItemClickListener(DialogParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The click callback always runs first, with the dialog and the clicked position.
        // 回调点击事件
        params.clickListener.onClick(controller.dialog, position);

        // 根据配置决定是否自动关闭对话框
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
