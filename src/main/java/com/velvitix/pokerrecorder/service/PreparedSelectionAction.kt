package com.velvitix.pokerrecorder.service

/** What to do with a prepared runtime selection. */
enum class PreparedSelectionAction {
    ACTIVATE_NOW,
    NO_OP,
    DEFER_UNTIL_SESSION_IDLE
}
