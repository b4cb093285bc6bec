package unnamed

/** Look of a card chip in the card-order editor: a normal chip, the slot a dragged card left, or the dragged card itself. */
enum class CardChipStyle { NORMAL, PLACEHOLDER, DRAGGED_OVERLAY }
