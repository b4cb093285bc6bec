/*
 * Rectangle stored as four Double values, with no unit or range enforced.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class NativeRelativeRect(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double
)
