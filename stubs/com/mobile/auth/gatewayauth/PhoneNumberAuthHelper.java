// Stand-in for the Alibaba phone-number one-click login SDK (com.mobile.auth.gatewayauth), which no
// registry serves. One-click login needs the carrier gateway and a SIM, which this build does not
// have: every token request is answered at once as unavailable (600007), so the app falls back to
// SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"600007\",\"msg\":\"one-click login unavailable\"}");
        }
    }

    public void quitLoginPage() {
    }
}
