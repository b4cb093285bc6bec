// Stand-in for the SolarEngine analytics SDK (not served by any registry): only the members the app calls; it sends nothing.
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    /** 0 means the SDK started. */
    void onInitializationCompleted(int errorCode);
}
