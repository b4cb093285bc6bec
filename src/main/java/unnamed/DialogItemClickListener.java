package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项点击监听器
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogController cachedString;

    public DialogItemClickListener(DialogParams params, DialogController cachedString) {
        this.params = params;
        this.cachedString = cachedString;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The click callback always runs first, with the dialog and the clicked position.
        DialogParams dialogParams = params;

        // 回调点击事件
        dialogParams.clickListener.onClick(cachedString.dialog, position);

        // 根据配置决定是否自动关闭对话框
        if (!dialogParams.dismissOnClick) {
            cachedString.dialog.dismiss();
        }
    }
}
