/*
 * Wraps the single message string returned for an agreed claim.
 */
package com.velvitix.pokerrecorder.network.model.user

data class ClaimAgreedResponse(
    val message: String
)
