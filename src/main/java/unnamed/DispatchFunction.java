/*
 * Packs several callbacks into one two-argument function: kind picks the branch in invoke, and
 * three untyped slots carry the objects that branch casts and uses. Kind 0 calls
 * AiRecordScreenKt.RecordScreen with the three slots. Kind 4 handles a failed promotion-code
 * binding using the remaining attempt count. Every other kind, including the 10 set by the Context
 * constructor, returns Unit without side effects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.velvitix.pokerrecorder.network.model.config.OverlayPermissionDialogConfig;
import com.velvitix.pokerrecorder.network.model.version.VersionInfo;
import com.velvitix.pokerrecorder.service.DeepLinkManager;
import com.velvitix.pokerrecorder.service.PlayerPosition;
import com.velvitix.pokerrecorder.service.PostLoginDialogManager;
import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import java.util.List;

public final class DispatchFunction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The fourth int is discarded, and the first argument fills the third slot.
     */
    public DispatchFunction(Object third, Object first, Object second, int ignored, int kind) {
        this(third, first, second, kind);
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) input;
                ((Integer) extra).intValue();
                // The caller's changed-flags integer is read and dropped; flags derived from the
                // fixed value 1 are passed on instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The trailing function argument is a no-op that returns Unit.
                AiRecordScreenKt.RecordScreen(
                        (Function2) this.third, (Function0) this.first, (AuthManager) this.second, (Function2) (a, b) -> Unit.INSTANCE, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                // input is the error message and extra is the remaining attempt count, which may
                // be null.
                String str = (String) input;
                Integer num = (Integer) extra;
                Intrinsics.checkNotNullParameter(str, "errorMsg");
                AppLogger.INSTANCE.info(
                        "🎁 绑定推广码失败: " + str + ", remainingAttempts=" + num);
                ((MutableState) this.second).setValue(Boolean.valueOf(num != null && num.intValue() > 0));
                // With no attempts left, the promotion flow is completed, a message is shown, and
                // the post-login dialog manager is told the current dialog was dismissed.
                // Otherwise the message includes the count, for example 2.
                if (num == null || num.intValue() <= 0) {
                    ((PromotionService) this.first).completePromotionFlow();
                    ((MessageSink) this.third).show("ℹ️ 邀请码无效，欢迎使用AI扑克记牌器");
                    PostLoginDialogManager.Companion.getInstance().currentDialogDismissed();
                } else {
                    ((MessageSink) this.third)
                            .show("❌ 邀请码不存在，你还有 " + num + " 次填写机会");
                }
                return Unit.INSTANCE;
            }
            // kinds 1-3, 5-10 and default (nothing constructs them; their targets exist nowhere in the tree)
            // moved to DispatchFunction.orphans.lib.java
            default:
                return Unit.INSTANCE;
        }
    }

    public DispatchFunction(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument i is ignored. Kind 10 has no branch of its own in invoke, so calling this instance
     * lands on the default.
     */
    public DispatchFunction(
            Context context, PlayerPosition playerPosition, Function2 suspendFunction2, int i) {
        this.kind = 10;
        this.first = context;
        this.second = playerPosition;
        this.third = suspendFunction2;
    }
}
