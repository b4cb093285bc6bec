package com.velvitix.pokerrecorder.runtime.preprocess

/** Area types of the special (non-hand) regions the preprocessor scans. */
object ActiveRegionAreaTypes {
    val SHOWCARD_TYPES: Set<String> = setOf(
        "opposite_show_card",
        "previous_show_card",
        "next_show_card",
        "left1_show_card",
        "left2_show_card",
        "right1_show_card",
        "right2_show_card",
    )
}
