package unnamed

/** A shown popup: its model and the optional callbacks PopupActionListener runs on confirm and cancel. */
class PopupHolder(
    @JvmField val model: PopupModel,
    @JvmField val onConfirm: (() -> Unit)?,
    @JvmField val onCancel: (() -> Unit)?,
)
