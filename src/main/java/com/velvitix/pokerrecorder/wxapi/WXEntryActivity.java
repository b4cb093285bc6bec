/*
 * Receives intents coming back from WeChat for customer-service chat requests and routes them
 * through the IWXAPI shared on WeChatCustomerServiceManager. onCreate and onNewIntent both call
 * handleIntent, which creates that API on first use and asks the SDK to dispatch to onReq or
 * onResp on this activity. Rejected intents, exceptions, error responses and unexpected responses
 * each report an event and run the manager's callback when one is set.
 */
package com.velvitix.pokerrecorder.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.functions.Function0;

import unnamed.AppLogger;
import unnamed.FontScaleActivity;
import unnamed.Logger2;
import unnamed.WeChatCustomerServiceManager;

public final class WXEntryActivity extends FontScaleActivity implements IWXAPIEventHandler {
   /**
    * The handled flag only becomes true when the SDK accepts the intent, so a missing API, a
    * rejection or an exception all end with the activity finishing below.
    */
   public final void handleIntent(Intent intent) {
      WeChatCustomerServiceManager manager = WeChatCustomerServiceManager.INSTANCE;
      boolean handled = false;

      try {
         // Creates and registers the shared API on the manager only when no earlier caller has
         // stored one.
         IWXAPI api = WeChatCustomerServiceManager.api;
         if(api == null) {
            api = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
            WeChatCustomerServiceManager.api = api;
            if(api != null) {
               api.registerApp("YOUR_WECHAT_APP_ID");
            }
         }

         // Reads the field again because createWXAPI may have returned null, in which case handled
         // stays false.
         api = WeChatCustomerServiceManager.api;
         if(api != null) {
            handled = api.handleIntent(intent, this);
         }

         if(!handled) {
            WeChatCustomerServiceManager.report("handle_intent_rejected", null, null);
            Function0 callback = manager.getCallback();
            if(callback != null) {
               callback.invoke();
            }
         }
      } catch (Throwable e) {
         // An exception reports its message and runs the same callback as a rejection, and handled
         // is still false here.
         WeChatCustomerServiceManager.report("handle_intent_exception", e.getMessage(), null);
         Function0 callback = manager.getCallback();
         if(callback != null) {
            callback.invoke();
         }
      }

      // An accepted intent leaves finishing to onReq or onResp, which the SDK calls on this
      // handler.
      if(!handled) {
         this.finish();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      this.handleIntent(intent);
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Stores the new intent so later getIntent calls return it rather than the one that started
      // the activity.
      this.setIntent(intent);
      this.handleIntent(intent);
   }

   @Override
   public final void onReq(BaseReq req) {
      Logger2 logger = AppLogger.INSTANCE;
      logger.tag("WeChatCustomerService");
      StringBuilder message = (new StringBuilder()).append("wechat_customer_service_unexpected_request type=");
      Object type;
      // A null request is logged with the text null instead of a type number; any request here is
      // logged as an error and ends the activity.
      if(req != null) {
         type = Integer.valueOf(req.getType());
      } else {
         type = "null";
      }

      logger.error(message.append(type).toString());
      this.finish();
   }

   @Override
   public final void onResp(BaseResp resp) {
      WeChatCustomerServiceManager manager = WeChatCustomerServiceManager.INSTANCE;
      if(resp instanceof WXOpenCustomerServiceChat.Resp) {
         WXOpenCustomerServiceChat.Resp chatResp = (WXOpenCustomerServiceChat.Resp)resp;
         // An errCode of 0 counts as success and clears the manager's pending error; any other
         // code is reported with its errStr and code before the callback runs.
         if(chatResp.errCode == 0) {
            WeChatCustomerServiceManager.pendingError = null;
            Logger2 logger = AppLogger.INSTANCE;
            logger.tag("WeChatCustomerService");
            logger.info("wechat_customer_service_response success=true");
         } else {
            WeChatCustomerServiceManager.report("response_error", chatResp.errStr, Integer.valueOf(chatResp.errCode));
            Function0 callback = manager.getCallback();
            if(callback != null) {
               callback.invoke();
            }
         }
      } else {
         // Responses of any other class are reported as unexpected, with null code and text when
         // resp itself is null.
         Integer errCode = null;
         String errStr;
         if(resp != null) {
            errStr = resp.errStr;
         } else {
            errStr = null;
         }

         if(resp != null) {
            errCode = Integer.valueOf(resp.errCode);
         }

         WeChatCustomerServiceManager.report("unexpected_response", errStr, errCode);
         Function0 callback = manager.getCallback();
         if(callback != null) {
            callback.invoke();
         }
      }

      this.finish();
   }
}
