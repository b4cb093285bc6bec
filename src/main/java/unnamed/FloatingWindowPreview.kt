package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import com.velvitix.pokerrecorder.network.model.config.BlackScreenOverlayDisplayRule
import com.velvitix.pokerrecorder.service.GameModeDeckResolver
import com.velvitix.pokerrecorder.service.PlayerPosition
import com.velvitix.pokerrecorder.service.PokerCardLabel

/** Colours of the floating window and its editor. */
val EditorAccent = Color(0xFFFFC83D)
val EditorDark = Color(0xFF1A1A1A)
val BoardSurface = Color(0xFF262626)
val BoardBorder = Color(0xFF4A4A4A)
val ChipSurface = Color(0xFF333842)

/**
 * A layout preset (LayoutPresets) with the user's size adjustment applied and fitted to the number
 * of card labels: the sizes the floating window is drawn with. Left texts are the card grid (labels
 * and remaining counts), right texts the side panel of played cards per seat.
 */
data class FloatingWindowLayoutPreset @JvmOverloads constructor(
    @JvmField val base: HandLayout,
    @JvmField val adjustment: FloatingWindowAdjustment = FloatingWindowAdjustment(),
    @JvmField val columnCount: Int = 15,
) {
    data class Options(@JvmField val hasSidePanel: Boolean)

    data class Metrics(
        val headerHeight: Dp,
        val topPadding: Dp,
        val horizontalPadding: Dp,
        val sidePanelWidth: Dp,
        val columnWidth: Dp,
        val gridRowHeight: Dp,
        val recordRowHeight: Dp,
        val gameInfoHeight: Dp,
    )

    val options: Options get() = Options(base.record.enabled)

    val metrics: Metrics
        get() = Metrics(
            base.header.height.dp,
            base.header.topPadding.dp,
            (base.header.horizontalPadding * 2).dp,
            if (base.record.enabled) (base.seats.sidePanelWidth * adjustment.widthScale).dp else 0.dp,
            (base.header.columnWidth * adjustment.widthScale).dp,
            (base.header.height * adjustment.lineHeightScale).dp,
            (base.record.rowHeight * adjustment.lineHeightScale).dp,
            base.gameInfo.height.dp,
        )

    /** Width of the card grid: one column per label plus the paddings. */
    val handWidth: Dp get() = metrics.columnWidth * columnCount + metrics.horizontalPadding

    private val naturalHandHeight: Dp get() = metrics.gridRowHeight * 2 + metrics.topPadding * 2

    /** Height of the card grid; a set heightScale is taken against the grid's inner width. */
    val handHeight: Dp
        get() = when {
            !(adjustment.heightScale > 0f) -> naturalHandHeight
            options.hasSidePanel -> (handWidth - metrics.horizontalPadding) * adjustment.heightScale
            else -> naturalHandHeight * adjustment.heightScale
        }

    private val sidePanelHeight: Dp
        get() = if (!options.hasSidePanel) 0.dp else {
            val rows = base.record.maxRows
            metrics.recordRowHeight * rows + base.record.rowSpacing.dp * (rows - 1).coerceAtLeast(0)
        }

    /** Height under the header: the grid or side panel, whichever is taller, and the game information strip. */
    val tableHeight: Dp get() = max(handHeight, sidePanelHeight) + metrics.gameInfoHeight

    val totalWidth: Dp
        get() = handWidth + (if (options.hasSidePanel) base.seats.dividerWidth.dp + metrics.sidePanelWidth else 0.dp) +
            (base.seats.borderWidth * 2).dp

    val presetName: String get() = base.name

    /** Font size in sp of a card label in the grid; per-label sizes of the preset win. */
    fun labelFontSize(label: String): Float =
        (base.header.leftStyle.labelFontSizes?.get(label) ?: base.header.leftStyle.fontSize) * adjustment.leftFontScale
}

/** The preset for a player count; compact is used for 3 or 4 players with more than two decks. */
fun floatingWindowLayoutPreset(playerCount: Int, compact: Boolean): FloatingWindowLayoutPreset =
    FloatingWindowLayoutPreset(LayoutPresets.pickPreset(playerCount, compact))

fun applyFloatingWindowAdjustment(preset: FloatingWindowLayoutPreset, adjustment: FloatingWindowAdjustment): FloatingWindowLayoutPreset =
    preset.copy(adjustment = adjustment.a())

/** One grid column per label (at least one). */
fun fitLayoutPresetToLabels(preset: FloatingWindowLayoutPreset, labels: List<String>): FloatingWindowLayoutPreset =
    preset.copy(columnCount = labels.size.coerceAtLeast(1))

/**
 * Geometry of the floating window drawn from a preset (dp): whole window, the table under the
 * header, card grid and side panel; recordListHidden when the preset has no side panel, and
 * usesWaitingGeometry for the small window shown before a game starts.
 */
data class PreviewLayout(
    val width: Dp,
    val height: Dp,
    val handWidth: Dp,
    val tableHeight: Dp,
    val handHeight: Dp,
    val sidePanelWidth: Dp,
    @JvmField val layoutPreset: FloatingWindowLayoutPreset,
    @JvmField val recordListHidden: Boolean,
    @JvmField val usesWaitingGeometry: Boolean,
    val headerHeight: Dp,
    val topPadding: Dp,
    val horizontalPadding: Dp,
) {
    val windowWidth: Float get() = width.value
    val windowHeight: Float get() = height.value
    val contentWidth: Float get() = handWidth.value + sidePanelWidth.value
    val contentHeight: Float get() = tableHeight.value
    val gridSectionWidth: Float get() = handWidth.value
    val recordSectionWidth: Float get() = sidePanelWidth.value
    val borderWidth: Float get() = layoutPreset.base.seats.borderWidth
    val cornerRadius: Float get() = layoutPreset.base.seats.cornerRadius
    val sectionSpacing: Float get() = layoutPreset.base.seats.dividerWidth
    val backgroundColor: Color get() = BoardSurface
    val borderColor: Color get() = BoardBorder
}

fun Color.toArgbInt(): Int = toArgb()

/** The window geometry of a preset, as the editor builds it. */
fun previewLayoutOf(preset: FloatingWindowLayoutPreset): PreviewLayout {
    val hasSidePanel = preset.options.hasSidePanel
    val metrics = preset.metrics
    return PreviewLayout(
        preset.totalWidth,
        preset.tableHeight + metrics.headerHeight,
        preset.handWidth,
        preset.tableHeight,
        preset.handHeight,
        if (!hasSidePanel) 0.dp else metrics.sidePanelWidth,
        preset,
        !hasSidePanel,
        false,
        metrics.headerHeight,
        metrics.topPadding,
        metrics.horizontalPadding,
    )
}

/** State of the floating window: what it shows instead of or besides the counts. */
sealed interface WindowStatus {
    /** Text of the status overlay; empty while the game is shown. */
    fun statusText(): String = when (this) {
        IdleStatus -> "\u672a\u5f00\u59cb\u8bb0\u724c"
        WaitingForBroadcastStatus, WaitingForGameStatus -> "\u7b49\u5f85\u6e38\u620f\u5f00\u59cb"
        GamingStatus -> ""
        is BlackScreenStatus -> template
        RestartRequiredStatus -> "\u8bf7\u91cd\u65b0\u5f00\u59cb\u8bb0\u724c"
    }

    fun showsStatusOverlay(): Boolean = this != GamingStatus && this !is BlackScreenStatus
}

object IdleStatus : WindowStatus
object WaitingForBroadcastStatus : WindowStatus
object WaitingForGameStatus : WindowStatus
object GamingStatus : WindowStatus
object RestartRequiredStatus : WindowStatus

/** The game hides its cards: the overlay message (it may hold a rev_counter placeholder) and its countdown. */
data class BlackScreenStatus(@JvmField val template: String, @JvmField val seconds: Int) : WindowStatus

data class BlackScreenConfig(@JvmField val template: String, @JvmField val seconds: Int)

/** Black-screen overlay rule chosen for the game: whether it shows, its message and countdown seconds. */
data class OverlayRuleResult(@JvmField val shouldShow: Boolean, @JvmField val message: String?, @JvmField val seconds: Int)

/** Message laid over the floating window. */
sealed interface OverlayContent
data class TextOverlayContent(@JvmField val text: String) : OverlayContent
data class CountdownOverlayContent(@JvmField val template: String, @JvmField val seconds: Int) : OverlayContent

/** One card label of the grid: the label, its shown name and remaining count. */
data class GridColumn(@JvmField val id: String, @JvmField val headerText: String, @JvmField val valueText: String, @JvmField val count: Int)

/** One seat of the side panel: its short name, number of played cards and the played cards. */
data class RecordRow(
    @JvmField val position: PlayerPosition,
    @JvmField val label: String,
    @JvmField val count: Int?,
    @JvmField val detail: AnnotatedString?,
) {
    val id: String get() = position.name
}

/** Everything the floating window shows for one moment of the game. */
data class PreviewTableState(
    @JvmField val status: WindowStatus,
    @JvmField val gridColumns: List<GridColumn>,
    @JvmField val recordRows: List<RecordRow>,
    @JvmField val overlayRuleResult: OverlayRuleResult,
    @JvmField val maxVisibleRows: Int,
    @JvmField val useCompactMode: Boolean,
    @JvmField val screenRecordBlocked: Boolean,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val preset: FloatingWindowLayoutPreset,
    /** The player's initial hand, shown in the game information strip. */
    @JvmField val initialHand: String = "",
) {
    /** Old name of [status] (RoomStateBuilder). */
    val prompt: WindowStatus get() = status
}

/** One update of the floating window: the table, its window geometry and the message over it. */
data class SnapshotEvent(@JvmField val snapshot: PreviewTableState, @JvmField val geometry: PreviewLayout, @JvmField val message: OverlayContent?)

private const val defaultBlackScreenMessage =
    "\u5f53\u524d\u6e38\u620f\u9632\u8bb0\u724c\u5668\u4e2d\uff0c\u5f53\u524d\u65e0\u6cd5\u8bb0\u724c\uff01\u6b64\u6587\u5b57\u6d88\u5931\u540e\u518d\u51fa\u724c"

private fun findMatchingName(keys: Set<String>?, gameName: String): String? =
    keys?.filter { it.isNotBlank() }?.firstOrNull { gameName.contains(it) }

/** The message with its countdown filled in ("${rev_counter}" first, as it holds the other spellings). */
fun fillRevCounter(template: String, seconds: Int): String = seconds.toString().let {
    template.replace("\${rev_counter}", it).replace("\$rev_counter", it).replace("{rev_counter}", it)
}

/** Both jokers show as one label when the game mode plays them alike. */
private fun normalizeCardName(cardName: String, unifiedJoker: Boolean): String = when (cardName) {
    "\u5927\u738b" -> if (unifiedJoker) "\u738b" else "\u5927"
    "\u5c0f\u738b" -> if (unifiedJoker) "\u738b" else "\u5c0f"
    else -> cardName
}

/** Seats shown per player count with their short names; other counts use the four-player seats. */
private fun seatsFor(playerCount: Int): List<Pair<PlayerPosition, String>> = when (playerCount) {
    2 -> listOf(PlayerPosition.DEALER to "\u6211", PlayerPosition.OPPOSITE to "\u5bf9")
    3 -> listOf(PlayerPosition.PREVIOUS to "\u4e0a", PlayerPosition.DEALER to "\u6211", PlayerPosition.NEXT to "\u4e0b")
    5 -> listOf(
        PlayerPosition.LEFT2 to "\u5de6\u25b2", PlayerPosition.LEFT1 to "\u5de6\u25bc",
        PlayerPosition.RIGHT2 to "\u53f3\u25b2", PlayerPosition.RIGHT1 to "\u53f3\u25bc",
    )
    6 -> listOf(
        PlayerPosition.LEFT2 to "\u5de6\u25b2", PlayerPosition.LEFT1 to "\u5de6\u25bc", PlayerPosition.OPPOSITE to "\u5bf9",
        PlayerPosition.RIGHT1 to "\u53f3\u25bc", PlayerPosition.RIGHT2 to "\u53f3\u25b2",
    )
    else -> listOf(PlayerPosition.PREVIOUS to "\u4e0a", PlayerPosition.OPPOSITE to "\u5bf9", PlayerPosition.NEXT to "\u4e0b")
}

/** A seat's moves joined by dots; a move of more than four identical cards shows as "card*count". */
fun playedCardsText(moves: List<List<String>>, unifiedJoker: Boolean): AnnotatedString? {
    if (moves.isEmpty()) return null
    return buildAnnotatedString {
        moves.forEachIndexed { index, move ->
            if (index > 0) withStyle(SpanStyle(color = Color.Gray)) { append("\u00b7") }
            if (move.size > 4 && move.all { it == move.first() }) {
                withStyle(SpanStyle(color = EditorAccent)) { append(normalizeCardName(move.first(), unifiedJoker) + "*" + move.size) }
            } else {
                append(move.joinToString("") { normalizeCardName(it, unifiedJoker) })
            }
        }
    }
}

/**
 * Builds the table: the black-screen overlay from the first matching display rule, or else from the
 * older per-game message and countdown maps ("default" as fallback key); the prompt; one cell per
 * card label with its remaining count; one row per seat with its played cards.
 */
fun createPreviewTableState(
    isActive: Boolean,
    playerInitHands: List<*>,
    isEditMode: Boolean,
    remainingCards: Map<String, Int>,
    playedCards: Map<PlayerPosition, List<List<String>>>,
    playerCount: Int,
    cardLabels: List<String>,
    deckCount: Int,
    gameName: String,
    gameMode: String,
    preset: FloatingWindowLayoutPreset,
    blackScreenOverlayRules: List<BlackScreenOverlayDisplayRule>?,
    blackScreenMessages: Map<String, String>?,
    blackScreenSeconds: Map<String, Int>?,
): PreviewTableState {
    val overlay = if (!blackScreenOverlayRules.isNullOrEmpty()) {
        val rule = blackScreenOverlayRules.firstOrNull { it.shouldShow(gameName, gameMode) }
        if (rule == null) OverlayRuleResult(false, null, 7) else OverlayRuleResult(true, rule.overlayMessage, rule.countdownSeconds ?: 7)
    } else {
        val key = findMatchingName(blackScreenMessages?.keys, gameName) ?: findMatchingName(blackScreenSeconds?.keys, gameName)
            ?: "default".takeIf { blackScreenMessages?.containsKey(it) == true || blackScreenSeconds?.containsKey(it) == true }
        if (key == null) OverlayRuleResult(false, null, 7) else {
            val message = blackScreenMessages?.get(key)
            val seconds = (blackScreenSeconds?.get(key) ?: 7).coerceAtLeast(0)
            val hasCounter = message != null && message.isNotBlank() && seconds > 0 &&
                listOf("\${rev_counter}", "\$rev_counter", "{rev_counter}").any { message.contains(it) }
            OverlayRuleResult(hasCounter, message, seconds)
        }
    }
    val prompt: WindowStatus = when {
        isEditMode && overlay.shouldShow && playerInitHands.isEmpty() ->
            BlackScreenStatus(overlay.message ?: defaultBlackScreenMessage, overlay.seconds)
        !isActive -> IdleStatus
        playerInitHands.isEmpty() -> WaitingForGameStatus
        else -> GamingStatus
    }
    // The compact preset is used only for 3 or 4 players with more than two decks.
    val useCompactMode = playerCount in 3..4 && deckCount > 2
    val unifiedJoker = GameModeDeckResolver.usesUnifiedJoker(gameName, gameMode)
    val cards = cardLabels.map { label ->
        val count = remainingCards[label] ?: 0
        GridColumn(label, normalizeCardName(label, unifiedJoker), count.coerceAtLeast(0).toString(), count)
    }
    val seats = seatsFor(playerCount).map { (position, label) ->
        val moves = playedCards[position]
        val total = moves?.sumOf { it.size } ?: 0
        RecordRow(position, label, total.takeIf { it > 0 }, moves?.let { playedCardsText(it, unifiedJoker) })
    }
    // Six players show five seats, everyone else at most four.
    val maxVisibleRows = if (playerCount == 6) 5 else 4
    val initialHand = playerInitHands.joinToString("") { normalizeCardName(it.toString(), unifiedJoker) }
    return PreviewTableState(prompt, cards, seats, overlay, maxVisibleRows, useCompactMode, isEditMode, gameName, gameMode, preset, initialHand)
}

/** Card labels of the card-order editor in display order; the four optional cards only when the game uses them. */
fun defaultCardOrderLabels(eagle: Boolean, dragon: Boolean, whiteboard: Boolean, shishouLaizi: Boolean): List<String> =
    PokerCardLabel.displayOrder().filter {
        when (it) {
            PokerCardLabel.EAGLE -> eagle
            PokerCardLabel.DRAGON -> dragon
            PokerCardLabel.WHITEBOARD -> whiteboard
            PokerCardLabel.SHISHOU_LAIZI -> shishouLaizi
            else -> true
        }
    }.map { it.displayName }

/** The stored order of the labels it still knows, then any label it lacks in default order. */
fun applyCardOrder(labels: List<String>, order: Holder): List<String> {
    val known = order.orderedLabels.distinct().filter { it in labels }
    return known + labels.filter { it !in known }
}

/** Sample moves the editor's preview deals out to the seats; the last holds one card so every count can be filled. */
val previewCardGroups: List<List<String>> = listOf(
    listOf("3", "4", "5", "6", "7"),
    listOf("K", "K"),
    listOf("9", "9", "9", "4"),
    listOf("8", "8", "8", "8", "8", "8"),
    listOf("10", "10"),
    listOf("Q", "Q", "Q"),
    listOf("A"),
)

/**
 * The floating window: a header (game and mode, tap to collapse), then the card grid with the
 * remaining count under each label, the side panel of played cards per seat, and the game
 * information strip with the black-screen message or the game state.
 */
@Composable
fun FloatingWindowPreview(
    state: PreviewTableState,
    layout: PreviewLayout,
    modifier: Modifier = Modifier,
    onToggleCollapsed: () -> Unit,
    previewMode: Boolean = false,
) {
    val preset = layout.layoutPreset
    val base = preset.base
    val metrics = preset.metrics
    val shape = RoundedCornerShape(base.seats.cornerRadius.dp)
    val collapsed = remember { mutableStateOf(false) }
    Column(
        modifier
            .width(layout.width)
            .height(if (collapsed.value) layout.headerHeight else layout.height)
            .background(BoardSurface.copy(alpha = 0.92f), shape)
            .border(base.seats.borderWidth.dp, BoardBorder, shape),
    ) {
        Row(
            Modifier.fillMaxWidth().height(layout.headerHeight)
                .then(if (previewMode) Modifier else Modifier.clickable { collapsed.value = !collapsed.value; onToggleCollapsed() })
                .padding(horizontal = layout.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(state.title, Modifier.weight(1f), color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(state.subtitle, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp, maxLines = 1)
            Text(if (collapsed.value) "\u25b8" else "\u25be", Modifier.padding(start = 4.dp), color = EditorAccent, fontSize = base.header.iconSize.sp)
        }
        if (collapsed.value) return@Column
        Row(Modifier.height(layout.tableHeight)) {
            Column(Modifier.width(layout.handWidth)) {
                val prompt = state.status
                if (prompt is BlackScreenStatus) {
                    Box(Modifier.fillMaxWidth().height(layout.handHeight), contentAlignment = Alignment.Center) {
                        Text(fillRevCounter(prompt.template, prompt.seconds), color = EditorAccent, fontSize = 12.sp, textAlign = TextAlign.Center)
                    }
                } else {
                    Row(Modifier.height(layout.handHeight).padding(horizontal = layout.horizontalPadding / 2, vertical = layout.topPadding)) {
                        val dim = prompt != GamingStatus
                        for (cell in state.gridColumns) {
                            Column(Modifier.width(metrics.columnWidth), horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    cell.headerText, color = Color.White, maxLines = 1, softWrap = false,
                                    fontSize = preset.labelFontSize(cell.headerText).sp, letterSpacing = base.header.leftStyle.letterSpacing.sp,
                                )
                                Text(
                                    cell.valueText, maxLines = 1, softWrap = false, fontWeight = FontWeight.SemiBold,
                                    color = if (dim || cell.count <= 0) Color.Gray else EditorAccent,
                                    fontSize = (base.header.rightStyle.fontSize * preset.adjustment.leftFontScale).sp,
                                    letterSpacing = base.header.rightStyle.letterSpacing.sp,
                                )
                            }
                        }
                    }
                }
                if (state.initialHand.isNotEmpty()) {
                    Text(
                        state.initialHand, Modifier.fillMaxWidth().padding(horizontal = layout.horizontalPadding), color = Color.White.copy(alpha = 0.8f),
                        fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            if (!layout.recordListHidden) {
                Box(Modifier.width(base.seats.dividerWidth.dp).height(layout.tableHeight).background(BoardBorder))
                Column(Modifier.width(layout.sidePanelWidth).padding(horizontal = 4.dp)) {
                    val record = base.record
                    val scale = preset.adjustment.rightFontScale
                    for (seat in state.recordRows.take(state.maxVisibleRows)) {
                        Row(Modifier.fillMaxWidth().height(metrics.recordRowHeight), verticalAlignment = Alignment.CenterVertically) {
                            Text(seat.label, Modifier.width(record.labelWidth.dp), color = Color.White, fontSize = (record.labelStyle.fontSize * scale).sp, maxLines = 1)
                            Text(
                                seat.detail ?: AnnotatedString(""), Modifier.weight(1f), color = Color.White, maxLines = 1,
                                overflow = TextOverflow.Ellipsis, fontSize = (record.detailStyle.fontSize * scale).sp,
                            )
                            Text(
                                seat.count?.toString() ?: "", Modifier.width(record.counterWidth.dp), color = EditorAccent,
                                textAlign = TextAlign.End, fontSize = (record.counterStyle.fontSize * scale).sp, maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}
