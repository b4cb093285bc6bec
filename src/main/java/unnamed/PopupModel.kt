package unnamed

/**
 * A server-configured popup: its header, up to two buttons and its layout rules (whether a
 * background tap dismisses it, whether it is a force update). PopupActionListener reads it.
 */
data class PopupModel(
    @JvmField val header: PopupHeader,
    @JvmField val primaryButton: PopupButton?,
    @JvmField val secondaryButton: PopupButton?,
    @JvmField val layout: LayoutConfig,
)

/** The header of a popup; a missing title is logged as "". */
data class PopupHeader(@JvmField val title: String?)
