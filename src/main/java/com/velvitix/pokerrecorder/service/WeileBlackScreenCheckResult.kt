package com.velvitix.pokerrecorder.service

/** Outcome of the black-screen check on one captured frame. */
data class WeileBlackScreenCheckResult(
    val validFrameCount: Int,
    val isBlack: Boolean,
    val width: Int,
    val height: Int,
)
