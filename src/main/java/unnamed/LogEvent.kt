package unnamed

/**
 * Frequent log lines that are counted instead of uploaded one by one. [signal] names the event in
 * the telemetry lines, [key] is its field in the noise summary.
 */
enum class LogEvent {
    NULL_IMAGE,
    EMPTY_FRAME,
    OCR_SKIPPED,
    DIRECTION_MULTIGROUP_DISCARD,
    JOKERFIX_RECLASS,
    JOKER_COLOR_D_TO_X,
    JOKER_COLOR_X_TO_D,
    JOKER_COLOR_UNCHANGED,
    JOKER_COLOR_LOW_MARGIN,
    JOKER_COLOR_INVALID_ROI,
    JOKER_COLOR_ERROR,
    FRAME_ACQUIRE_UNAVAILABLE,
    DATA_UPLOAD_STATUS,
    OSS_SERVICE_MISSING,
    EMPTY_RECOGNITION_CONFIRMATION,
    RESET_CONFIRMATION,
    BLACK_SCREEN_WINDOW,
    NETWORK_REINIT,
    OAID_REINIT,
    LEGACY_FALLBACK_MATCH;

    @JvmField val signal: String = name.lowercase()
    @JvmField val key: String = signal + "_count"
}
