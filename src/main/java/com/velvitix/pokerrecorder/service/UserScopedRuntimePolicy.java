/*
 * Stateless singleton holding the rule for refreshing remote tasks.
 */
package com.velvitix.pokerrecorder.service;

public final class UserScopedRuntimePolicy {
    public static final int $stable = 0;

    public static final UserScopedRuntimePolicy INSTANCE = new UserScopedRuntimePolicy();

    private UserScopedRuntimePolicy() {
        super();
    }

    /**
     * Refreshing is allowed exactly when the user is logged in; the flag is returned unchanged.
     */
    public static boolean shouldRefreshRemoteTasks(boolean isLoggedIn) {
        return isLoggedIn;
    }
}
