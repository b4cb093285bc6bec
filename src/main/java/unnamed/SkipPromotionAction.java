/*
 * Handles leaving the promotion-code dialog. Both kinds mark the code as skipped in
 * PromotionService, set dialogHost to false and tell PostLoginDialogManager that the current
 * dialog was dismissed. They differ only in the log line: kind 0 logs a skip and every other kind
 * logs a close.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.velvitix.pokerrecorder.service.PostLoginDialogManager;
import com.velvitix.pokerrecorder.service.PromotionService;

public final class SkipPromotionAction implements Function0 {
    public final int kind;
    public final PromotionService promotionService;
    public final MutableState dialogHost;

    /**
     * kind is the last parameter, and 0 selects the skip log message.
     */
    public SkipPromotionAction(PromotionService promotionService, MutableState dialogHost, int i) {
        this.kind = i;
        this.promotionService = promotionService;
        this.dialogHost = dialogHost;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppLogger.a.info("🎁 用户跳过推广码绑定");
                this.promotionService.skipPromotionCode();
                this.dialogHost.setValue(Boolean.FALSE);
                PostLoginDialogManager.Companion.getInstance().currentDialogDismissed();
                return Unit.INSTANCE;
            default:
                AppLogger.a.info("🎁 用户关闭推广码弹窗");
                this.promotionService.skipPromotionCode();
                this.dialogHost.setValue(Boolean.FALSE);
                PostLoginDialogManager.Companion.getInstance().currentDialogDismissed();
                return Unit.INSTANCE;
        }
    }
}
