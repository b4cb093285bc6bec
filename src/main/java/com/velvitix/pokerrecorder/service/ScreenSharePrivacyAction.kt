/*
 * Pairs a screen-share privacy action identifier with its label string.
 */
package com.velvitix.pokerrecorder.service

data class ScreenSharePrivacyAction(
    val id: ScreenSharePrivacyActionId,
    val label: String,
)
