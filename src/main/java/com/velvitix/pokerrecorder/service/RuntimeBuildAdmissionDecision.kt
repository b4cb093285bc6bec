/*
 * Pairs an admission action with an optional reason string.
 */
package com.velvitix.pokerrecorder.service

internal data class RuntimeBuildAdmissionDecision(
    val action: RuntimeBuildAdmissionAction,
    val reason: String?
)
