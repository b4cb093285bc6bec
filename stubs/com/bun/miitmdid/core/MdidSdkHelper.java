// Stand-in for the MSA OAID SDK (not served by any registry): only the members the app calls. Without the vendor's native
// libraries no device id can be read, so InitSdk answers "device not supported" and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20250430;
    /** InitSdk result: the device does not support the OAID. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    private static volatile boolean certInitialized;
    private static volatile long globalTimeout;

    public static boolean InitCert(Context context, String cert) {
        certInitialized = cert != null && !cert.isEmpty();
        return certInitialized;
    }

    public static void setGlobalTimeout(long timeoutMs) {
        globalTimeout = timeoutMs;
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
