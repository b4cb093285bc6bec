package unnamed

/**
 * Header row of a floating-window layout preset (sizes in dp): the width of one card column, the
 * header height, paddings, corner radius, icon size, and the styles of its left and right texts.
 */
data class HeaderLayout(
    @JvmField val columnWidth: Float,
    @JvmField val height: Float,
    @JvmField val horizontalPadding: Float,
    @JvmField val topPadding: Float,
    @JvmField val cornerRadius: Float,
    @JvmField val iconSize: Float,
    @JvmField val leftStyle: TextStyle,
    @JvmField val rightStyle: TextStyle,
)

/** Game information strip of a preset (dp): its height, inner padding and spacing. */
data class GameInfoLayout(
    @JvmField val height: Float,
    @JvmField val padding: Float,
    @JvmField val spacing: Float,
)

/**
 * Frame of a preset (dp): border width, corner radius, seat spacing, side-panel divider width and
 * side-panel width; the last two are 0 in presets without a side panel.
 */
data class SeatBounds(
    @JvmField val borderWidth: Float,
    @JvmField val cornerRadius: Float,
    @JvmField val seatSpacing: Float,
    @JvmField val dividerWidth: Float,
    @JvmField val sidePanelWidth: Float,
)

/**
 * One floating-window layout preset (LayoutPresets): header, record (side panel) rows, game
 * information strip and frame.
 */
data class HandLayout(
    @JvmField val name: String,
    @JvmField val header: HeaderLayout,
    @JvmField val record: RecordConfig,
    @JvmField val gameInfo: GameInfoLayout,
    @JvmField val seats: SeatBounds,
)
