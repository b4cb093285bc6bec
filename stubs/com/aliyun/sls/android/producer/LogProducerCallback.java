// Stand-in for the Aliyun SLS Android log producer (not served by any registry): only the members the app calls.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
