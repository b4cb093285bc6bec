package unnamed;

import com.velvitix.pokerrecorder.service.PostLoginDialogManager;
import com.velvitix.pokerrecorder.service.PromotionService;

/**
 * Both kinds skip the code, hide the dialog and report dismissal to the manager. They differ only
 * in the log line.
 */
public final class SkipPromotionAction implements FL {
    public final int kind;
    public final PromotionService promotionService;
    public final MutableValue dialogHost;

    public SkipPromotionAction(PromotionService promotionService, MutableValue dialogHost, int i) {
        this.kind = i;
        this.promotionService = promotionService;
        this.dialogHost = dialogHost;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppLogger.a.a("🎁 用户跳过推广码绑定");
                this.promotionService.skipPromotionCode();
                HomeScreenContent.setStateValue(this.dialogHost, false);
                // Dismissal is reported on every path, whichever way the dialog was closed.
                PostLoginDialogManager.Companion.getInstance().currentDialogDismissed();
                return cF0.a;
            default:
                AppLogger.a.a("🎁 用户关闭推广码弹窗");
                this.promotionService.skipPromotionCode();
                HomeScreenContent.setStateValue(this.dialogHost, false);
                PostLoginDialogManager.Companion.getInstance().currentDialogDismissed();
                return cF0.a;
        }
    }
}
