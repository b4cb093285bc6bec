// Stand-in for the Alibaba phone-number one-click login SDK (com.mobile.auth.gatewayauth), which no
// registry serves: the listener the SDK reports its result JSON to.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
