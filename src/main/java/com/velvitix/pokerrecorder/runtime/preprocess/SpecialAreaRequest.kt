/*
 * Describes one special area to scan by its type, source and relative rectangle, with helpers that
 * check its type.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class SpecialAreaRequest(
    val areaType: String,
    val source: String,
    val area: NativeRelativeRect,
) {
    val isDealerHand: Boolean
        get() = areaType == "dealer_hand"

    val isShowcard: Boolean
        get() = areaType in ActiveRegionAreaTypes.SHOWCARD_TYPES
}
