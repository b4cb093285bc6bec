package unnamed

/** A button of a server-configured popup (PopupModel.primaryButton / secondaryButton). */
data class PopupButton(@JvmField val title: String?)
