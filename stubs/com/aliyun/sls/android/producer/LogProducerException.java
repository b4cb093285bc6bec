// Stand-in for the Aliyun SLS Android log producer (not served by any registry): only the members the app calls.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
