/*
 * A stateless singleton maps a build key and a busy flag to a decision. A null key always gives
 * ALLOW with no key, whatever the busy flag says. Otherwise the key is carried into the decision
 * with DEFER_UNTIL_IDLE when busy, or ALLOW_BOOTSTRAP when not.
 */
package com.velvitix.pokerrecorder.service;

public final class RuntimeBuildAdmissionPolicy {
    public static final int $stable = 0;
    public static final RuntimeBuildAdmissionPolicy INSTANCE = new RuntimeBuildAdmissionPolicy();

    private RuntimeBuildAdmissionPolicy() {
    }

    public final RuntimeBuildAdmissionDecision decide(String buildKey, boolean busy) {
        if (buildKey == null) {
            return new RuntimeBuildAdmissionDecision(RuntimeBuildAdmissionAction.ALLOW, null);
        }
        return busy ? new RuntimeBuildAdmissionDecision(RuntimeBuildAdmissionAction.DEFER_UNTIL_IDLE, buildKey) : new RuntimeBuildAdmissionDecision(RuntimeBuildAdmissionAction.ALLOW_BOOTSTRAP, buildKey);
    }
}
