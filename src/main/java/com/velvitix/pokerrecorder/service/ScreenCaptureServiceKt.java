/*
 * Returns the flag unchanged, so the diagnostic engine is used exactly when it is requested.
 */
package com.velvitix.pokerrecorder.service;

public final class ScreenCaptureServiceKt {
    public static final boolean shouldUseDiagnosticCaptureEngine(boolean diagnosticRequested) {
        return diagnosticRequested;
    }
}
