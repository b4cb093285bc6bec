/*
 * Decides whether detailed diagnostics are enabled: true when either flag is set, false only when
 * both are false.
 */
package com.velvitix.pokerrecorder.service;

public final class LuaDiagnosticDetailPolicy {
    public static final int $stable = 0;
    public static final LuaDiagnosticDetailPolicy INSTANCE = new LuaDiagnosticDetailPolicy();

    private LuaDiagnosticDetailPolicy() {
    }

    public final boolean isDetailEnabled(boolean primaryEnabled, boolean secondaryEnabled) {
        return primaryEnabled || secondaryEnabled;
    }
}
