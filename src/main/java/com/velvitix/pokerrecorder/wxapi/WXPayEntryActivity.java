/*
 * Receives WeChat Pay callbacks and turns them into a PaymentResult for the callback that
 * PaymentLauncher holds. onCreate and onNewIntent first make sure PaymentLauncher's shared IWXAPI
 * exists, then handleIntent lets the SDK dispatch to onReq or onResp, finishing the activity
 * itself when the intent is not accepted. onResp converts responses of type 5 into Success,
 * Cancelled or Failure, posts a refresh task after a success, and clears the stored callback and
 * order id.
 */
package com.velvitix.pokerrecorder.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ActivityTracker;
import unnamed.AppLogger;
import unnamed.FontScaleActivity;
import unnamed.Logger2;
import unnamed.PaymentLauncher;
import unnamed.PaymentResult;
import unnamed.StartupTask;

public final class WXPayEntryActivity extends FontScaleActivity implements IWXAPIEventHandler {
    /**
     * Returns as soon as the SDK accepts the intent; a null API, a rejection or a thrown exception
     * all fall through to the rejection log and finish, so an exception is logged twice, once with
     * its stack and once as a rejection.
     */
    public final void handleIntent(Intent intent) {
        try {
            IWXAPI api = PaymentLauncher.api;
            if (api != null && api.handleIntent(intent, this)) {
                return;
            }
        } catch (Throwable e) {
            Logger2 logger = AppLogger.INSTANCE;
            logger.tag("WeChatPay");
            logger.error(e, "wechat_pay_handle_intent_exception");
        }

        Logger2 logger = AppLogger.INSTANCE;
        logger.tag("WeChatPay");
        logger.error("wechat_pay_handle_intent_rejected");
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the shared API only if none exists, checking again inside the try; an exception
        // is dropped, and handleIntent may then see a null API and finish the activity.
        if (PaymentLauncher.api == null) {
            try {
                Context applicationContext = this.getApplicationContext();
                if (PaymentLauncher.api == null) {
                    IWXAPI api = WXAPIFactory.createWXAPI(applicationContext.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                    PaymentLauncher.api = api;
                    if (api != null) {
                        api.registerApp("YOUR_WECHAT_APP_ID");
                    }
                }
            } catch (Exception e) {
                // ignored; the intent is still passed on below
            }
        }

        Intent intent = this.getIntent();
        this.handleIntent(intent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the newest intent for getIntent, then repeats the same lazy API setup as onCreate
        // before dispatching.
        this.setIntent(intent);
        if (PaymentLauncher.api == null) {
            try {
                Context applicationContext = this.getApplicationContext();
                if (PaymentLauncher.api == null) {
                    IWXAPI api = WXAPIFactory.createWXAPI(applicationContext.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                    PaymentLauncher.api = api;
                    if (api != null) {
                        api.registerApp("YOUR_WECHAT_APP_ID");
                    }
                }
            } catch (Exception e) {
                // ignored; the intent is still passed on below
            }
        }

        this.handleIntent(intent);
    }

    @Override
    public final void onReq(BaseReq req) {
        Logger2 logger = AppLogger.INSTANCE;
        logger.tag("WeChatPay");
        StringBuilder message = (new StringBuilder()).append("wechat_pay_unexpected_request type=");
        String type;
        if (req != null) {
            type = String.valueOf(req.getType());
        } else {
            type = "null";
        }

        // Requests are not expected here; they are logged at warn level, with a null request shown
        // as the text null, and the activity closes.
        logger.warn(message.append(type).toString());
        this.finish();
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Only non-null responses of type 5 reach the payment logic; any other response leaves
        // PaymentLauncher's callback and order id untouched.
        if (resp != null && resp.getType() == 5) {
            int errCode = resp.errCode;
            // errCode -2 maps to Cancelled, 0 to Success, and any other value to Failure; each
            // case skips delivery when no callback is stored.
            if (errCode != -2) {
                if (errCode != 0) {
                    Function1<? super PaymentResult, Unit> callback = PaymentLauncher.callback;
                    if (callback != null) {
                        String errStr = resp.errStr;
                        String message = errStr;
                        // A null errStr is replaced by a fixed message so Failure always carries
                        // non-null text.
                        if (errStr == null) {
                            message = "\u652f\u4ed8\u5931\u8d25";
                        }

                        callback.invoke(new PaymentResult.Failure(message));
                    }
                } else {
                    String storedOrderId = PaymentLauncher.orderId;
                    String orderId = storedOrderId;
                    // A missing stored order id becomes an empty string, so Success is built with
                    // a non-null id.
                    if (storedOrderId == null) {
                        orderId = "";
                    }

                    Function1<? super PaymentResult, Unit> callback = PaymentLauncher.callback;
                    if (callback != null) {
                        callback.invoke(new PaymentResult.Success(orderId));
                    }

                    try {
                        // After a success, a StartupTask is posted with the application context of
                        // the tracked current context; with none tracked only a warning is logged,
                        // and any exception is caught so the cleanup below still runs.
                        Context currentContext = ActivityTracker.currentContext;
                        Context applicationContext;
                        if (currentContext != null) {
                            applicationContext = currentContext.getApplicationContext();
                        } else {
                            applicationContext = null;
                        }

                        if (applicationContext != null) {
                            // triggers the refresh on the main thread
                            (new Handler(Looper.getMainLooper())).post(new StartupTask(applicationContext, 3));
                        } else {
                            AppLogger.INSTANCE.warn("WeChatPayManager: 当前无前台Activity，延迟刷新订阅状态将依赖页面前台逻辑");
                        }
                    } catch (Exception e) {
                        AppLogger.INSTANCE.error(e, "WeChatPayManager 触发刷新异常");
                    }
                }
            } else {
                Function1<? super PaymentResult, Unit> callback = PaymentLauncher.callback;
                if (callback != null) {
                    callback.invoke(PaymentResult.Cancelled.INSTANCE);
                }
            }

            // Clears the callback and order id after every type-5 response, so a later response
            // cannot reuse them.
            PaymentLauncher.callback = null;
            PaymentLauncher.orderId = null;
        }

        // Finishes for every response, including null and other types.
        this.finish();
    }
}
