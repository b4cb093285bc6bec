// Stand-in for the MSA OAID SDK (not served by any registry): only the members the app calls. Without the vendor's native
// libraries no device id can be read, so InitSdk answers "device not supported" and never calls the listener.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
