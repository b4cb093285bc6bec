package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a signed PayReq to WeChat. The result comes back through WXPayEntryActivity, which calls
 * callback once and clears callback and orderId. Nothing here marks the user paid.
 */
public final class PaymentLauncher {
    public static IWXAPI api;
    public static Function1<? super PaymentResult, Unit> callback;
    public static String orderId;

    private PaymentLauncher() {
    }

    public static void launch(Context context, PayReq req, Function1<? super PaymentResult, Unit> onResult) {
        if (api == null) {
            IWXAPI created = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
            created.registerApp("YOUR_WECHAT_APP_ID");
            api = created;
        }
        if (!api.isWXAppInstalled()) {
            onResult.invoke(new PaymentResult.Failure("支付失败，未安装微信"));
            return;
        }
        callback = onResult;
        orderId = req.prepayId;
        if (!api.sendReq(req)) {
            callback = null;
            orderId = null;
            onResult.invoke(new PaymentResult.Failure("网络开小差啦，请检查网络后再试试吧"));
        }
    }
}
