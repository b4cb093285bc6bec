package com.velvitix.pokerrecorder.service;

import unnamed.QD;
import unnamed.f00;

/**
 * Whether model resolution may go remote or must stay local.
 */
public enum ModelResolveMode {

    LOCAL_ONLY,
    REMOTE_IF_ALLOWED;

    private static final QD ENTRIES = f00.u(values());

    public static QD getEntries() {
        return ENTRIES;
    }
}
