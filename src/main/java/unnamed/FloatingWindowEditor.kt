/*
 * Builds a full-screen editor for the floating window, with size sliders and a drag-to-reorder
 * card grid shown under a live preview of the window. FloatingWindowEditorScreen reads stored
 * adjustments and card orders from UserPreferencesManager flows. It derives the card labels from
 * the game policies and the deck config, and keeps draft and last-synced copies of both settings.
 * editorContent turns the drafts into a preview layout and sample table state, then hands them to
 * editorBoard, whose two-page pager shows either the sliders or cardOrderPanel. Edits travel up
 * through callbacks into the drafts; save writes them to the manager, while exit or back with
 * unsaved edits first asks for confirmation.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import androidx.activity.compose.BackHandler
import unnamed.Holder as CardOrder
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.velvitix.pokerrecorder.R
import com.velvitix.pokerrecorder.service.DragonCardPolicy.INSTANCE as DragonCardPolicy
import com.velvitix.pokerrecorder.service.EagleCardPolicy.INSTANCE as EagleCardPolicy
import com.velvitix.pokerrecorder.service.GameDeckManager
import com.velvitix.pokerrecorder.service.PlayerPosition
import com.velvitix.pokerrecorder.service.PokerCardLabel
import com.velvitix.pokerrecorder.service.ShishouCardPolicy.INSTANCE as ShishouCardPolicy
import com.velvitix.pokerrecorder.service.UserPreferencesManager
import com.velvitix.pokerrecorder.service.WhiteboardCardPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@JvmField val rowHeight = 122f

/**
 * Fast-out easing for chip background, border and text alpha and for the drag overlay's scale and
 * elevation tweens.
 */
private val chipEasing = CubicBezierEasing(0.25f, 1f, 0.5f, 1f)

/**
 * Easing for the overlay's position tween, which only runs after the finger lifts and the overlay
 * glides to its drop slot.
 */
private val dragOffsetEasing = CubicBezierEasing(0.22f, 1f, 0.36f, 1f)

// region Size adjustment
@Composable
private fun adjustmentSettingsSection(
    basePreset: FloatingWindowLayoutPreset,
    adjustment: FloatingWindowAdjustment,
    heightScale: Float,
    onAdjustmentChange: (FloatingWindowAdjustment) -> Unit,
): Unit {

    // Four equal-weight sections share the row. Each slider reports a copy of the current
    // adjustment with only its own field replaced, so edits to one scale never reset the others.
    Row(
        modifier = Modifier.fillMaxWidth().height(rowHeight.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {

        settingsSection(
            title = "\u7a97\u53e3",
            modifier = Modifier.weight(1f),
        ) {
            labeledSliderRow(
                label = "\u5bbd\u5ea6",
                testTag = "floating_window_editor_width_slider",
                value = adjustment.widthScale,
                displayText = formatPercent(adjustment.widthScale),
                valueRange = widthScaleRange,
                onValueChange = { onAdjustmentChange(adjustment.copy(widthScale = it)) },
            )
            // The shown value is the caller's heightScale, which may be a value derived in
            // editorBoard when the stored one is not positive. Moving the slider writes a real
            // value into adjustment.heightScale, and from then on that fallback no longer applies.
            labeledSliderRow(
                label = "\u9ad8\u5ea6",
                testTag = "floating_window_editor_height_slider",
                value = heightScale,
                displayText = formatPercent(heightScale),
                valueRange = heightScaleRange,
                onValueChange = { onAdjustmentChange(adjustment.copy(heightScale = it)) },
            )
        }

        settingsSection(
            title = "\u884c\u9ad8",
            modifier = Modifier.weight(1f),
        ) {
            labeledSliderRow(
                label = "\u6bd4\u4f8b",
                testTag = "floating_window_editor_line_height_slider",
                value = adjustment.lineHeightScale,
                displayText = formatPercent(adjustment.lineHeightScale),
                valueRange = lineHeightScaleRange,
                onValueChange = { onAdjustmentChange(adjustment.copy(lineHeightScale = it)) },
            )
        }

        settingsSection(
            title = "\u5de6\u4fa7\u5b57\u4f53",
            modifier = Modifier.weight(1f),
        ) {
            // Left and right font sliders share fontScaleRange but write separate fields.
            labeledSliderRow(
                label = "\u6bd4\u4f8b",
                testTag = "floating_window_editor_left_font_slider",
                value = adjustment.leftFontScale,
                displayText = formatPercent(adjustment.leftFontScale),
                valueRange = fontScaleRange,
                onValueChange = { onAdjustmentChange(adjustment.copy(leftFontScale = it)) },
            )
        }

        settingsSection(
            title = "\u53f3\u4fa7\u5b57\u4f53",
            modifier = Modifier.weight(1f),
        ) {
            labeledSliderRow(
                label = "\u6bd4\u4f8b",
                testTag = "floating_window_editor_right_font_slider",
                value = adjustment.rightFontScale,
                displayText = formatPercent(adjustment.rightFontScale),
                valueRange = fontScaleRange,
                onValueChange = { onAdjustmentChange(adjustment.copy(rightFontScale = it)) },
            )
        }
    }
}

@Composable
private fun labeledSliderRow(
    label: String,
    testTag: String,
    value: Float,
    displayText: String,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
): Unit {

    // Label and percentage text sit on one line above a 30dp-tall slider, with 1dp between them to
    // keep the stack within rowHeight.
    Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(1.dp)) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(text = label, modifier = Modifier.weight(1f), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Medium)

            Text(text = displayText, color = EditorAccent, fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
        }

        Slider(
            value = value.coerceIn(valueRange),
            onValueChange = onValueChange,
            modifier = Modifier.height(30.dp).fillMaxWidth().testTag(testTag),
            valueRange = valueRange,
        )
    }
}

@Composable
private fun settingsSection(
    title: String,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
): Unit {

    // The title sits above the caller's content column, with 8dp between the title and the content
    // and 4dp between content rows.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {

        Text(text = title, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)

        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            content()
        }
    }
}

// endregion
// region Card order panel
@Composable
fun cardOrderPanel(
    labels: List<String>,
    initialCardOrder: CardOrder,
    draftCardOrder: CardOrder,
    onCardOrderChanged: (CardOrder) -> Unit,
    onDraggingChanged: (Boolean) -> Unit,
): Unit {

    // Labels are rearranged by the draft order through applyCardOrder, and the result is
    // recomputed only when the labels or the draft change.
    val orderedLabels = remember(draftCardOrder, labels) { applyCardOrder(labels, draftCardOrder) }

    val context = LocalContext.current

    // Follows the system "animator duration scale" setting
    val canAnimateDrag = remember(context) {
        // Reads the system animator duration scale, defaulting to 1 when the setting is absent. At
        // 0, every drag, overlay and chip animation below uses snap(). It is read once per
        // context, so a change to the setting while the panel is shown is not picked up.
        Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f) > 0f
    }

    val density = LocalDensity.current

    val scope = rememberCoroutineScope()

    // The grid never scrolls, so its layoutInfo gives fixed item positions; visibleItems below
    // snapshots them on each recomposition for the item gesture code.
    val gridState = remember { LazyGridState() }

    // Panel bounds in root coordinates, used to turn overlayTarget into an offset inside this Box.
    val panelBounds = remember { mutableStateOf<Rect?>(null) }

    // Holds the live label order while a drag runs, together with its isDragging flag. It starts
    // from the current order and is rebuilt from the draft by the effect below whenever no drag or
    // settle is in progress.
    val dragSession = remember { mutableStateOf(CardOrderDragSession(orderedLabels)) }

    // The label under the drag overlay. While it is non-null the overlay stays drawn and
    // shownLabels keeps following the session order, even after isDragging has turned false during
    // the settle.
    val draggedLabel = remember { mutableStateOf<String?>(null) }

    val overlayTarget = remember { mutableStateOf(Offset.Zero) }

    val chipSize = remember { mutableStateOf(IntSize.Zero) }

    val dragStartOffset = remember { mutableStateOf(Offset.Zero) }

    val dragDelta = remember { mutableStateOf(Offset.Zero) }

    // True only while the chip is held. It selects snap() for the overlay offset so the chip
    // tracks the finger exactly, and it drives the 1.04 lift and the 10dp shadow.
    val isDragActive = remember { mutableStateOf(false) }

    // At most one settle coroutine runs at a time; finishCardDrag cancels the previous job before
    // starting a new one.
    val settleJob = remember { mutableStateOf<Job?>(null) }

    // These rememberUpdatedState holders let the long-lived gesture lambdas inside the grid items
    // read current values without restarting their pointer input.
    val visibleItems = rememberUpdatedState(gridState.layoutInfo.visibleItemsInfo)

    val latestShownLabels = rememberUpdatedState(
        if (!dragSession.value.isDragging && draggedLabel.value == null) orderedLabels else dragSession.value.orderedLabels
    )

    rememberUpdatedState(panelBounds.value)

    val latestOnCardOrderChanged = rememberUpdatedState(onCardOrderChanged)

    val latestCanAnimateDrag = rememberUpdatedState(canAnimateDrag)

    // Outside a drag the grid shows the draft order. During a drag or settle it shows the
    // session's reordered list, so chips move live before the draft is updated.
    val shownLabels = if (!dragSession.value.isDragging && draggedLabel.value == null) orderedLabels else dragSession.value.orderedLabels

    // Keyed on both drag flags so the effect runs again once a drag and its settle fully end. That
    // way a draft change made meanwhile, such as a reset, reaches the session before the next drag
    // starts.
    LaunchedEffect(orderedLabels, draggedLabel.value, dragSession.value.isDragging) {
        if (!dragSession.value.isDragging && draggedLabel.value == null) {
            dragSession.value = CardOrderDragSession(orderedLabels)
        }
    }

    LaunchedEffect(dragSession.value.isDragging) {
        // editorBoard uses this to turn off pager swiping, so a sideways card drag is not taken as
        // a page swipe.
        onDraggingChanged(dragSession.value.isDragging)
    }

    // Overlay position relative to the panel
    val panelTopLeft = panelBounds.value?.topLeft ?: Offset.Zero
    // Both values are in root coordinates, so subtracting gives a panel-local offset. For example,
    // a target at (300, 500) in a panel whose top-left is (20, 400) gives (280, 100), rounded to
    // IntOffset.
    val overlayPosition = overlayTarget.value - panelTopLeft
    val offsetSpec: AnimationSpec<IntOffset> =
        if (canAnimateDrag && !isDragActive.value) tween(durationMillis = 120, easing = dragOffsetEasing) else snap()
    val overlayOffset by animateValueAsState(
        IntOffset(overlayPosition.x.roundToInt(), overlayPosition.y.roundToInt()),
        IntOffset.VectorConverter,
        offsetSpec,
        label = "card_order_overlay_offset",
    )

    // Lifts the overlay by 4% while it is held and returns it to 1 on release; it snaps when
    // animations are off.
    val overlayScale by animateFloatAsState(
        targetValue = if (draggedLabel.value != null && isDragActive.value) 1.04f else 1f,
        animationSpec = if (!canAnimateDrag) snap() else tween(durationMillis = 120, easing = chipEasing),
        label = "card_order_overlay_scale",
    )

    val overlayElevation by animateDpAsState(
        targetValue = if (draggedLabel.value != null && isDragActive.value) 10.dp else 0.dp,
        animationSpec = if (!canAnimateDrag) snap() else tween(durationMillis = 120, easing = chipEasing),
        label = "card_order_overlay_elevation",
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight.dp)
            .onGloballyPositioned { panelBounds.value = it.boundsInRoot() }
            .testTag("floating_window_editor_card_order_panel"),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Picks one of two hint texts by comparing the draft order with the order the screen
            // opened with, so moving cards back to their start restores the first hint.
            val cardOrderHint = if (draftCardOrder == initialCardOrder) "\u62d6\u52a8\u724c\u9762\u8c03\u6574\u987a\u5e8f" else "\u724c\u5e8f\u5df2\u8c03\u6574\uff0c\u4fdd\u5b58\u540e\u5e94\u7528\u5230\u5f53\u524d\u73a9\u6cd5"

            Text(text = cardOrderHint, color = Color.White.copy(alpha = 0.78f), fontSize = 11.sp)

            // Eight fixed columns in an 88dp-high grid. With scrolling off, item positions stay
            // stable for hit testing; for example, 16 labels fill exactly two rows.
            LazyVerticalGrid(
                columns = GridCells.Fixed(8),
                modifier = Modifier.fillMaxWidth().height(88.dp),
                state = gridState,
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                userScrollEnabled = false,
            ) {
                cardOrderGridItems(
                    shownLabels,
                    canAnimateDrag,
                    visibleItems,
                    latestShownLabels,
                    scope,
                    latestCanAnimateDrag,
                    latestOnCardOrderChanged,
                    draggedLabel,
                    dragSession,
                    gridState,
                    settleJob,
                    chipSize,
                    dragDelta,
                    dragStartOffset,
                    overlayTarget,
                    isDragActive,
                )
            }
        }

        // The overlay is drawn only once a label is dragged, the panel has been measured and a
        // chip size is known. chipSize stays zero until a grid item reports its measured size.
        if (draggedLabel.value != null && panelBounds.value != null && readChipSize(chipSize) != IntSize.Zero) {
            // The overlay copies the measured chip's pixel size converted to dp, and zIndex 3
            // draws it above the grid.
            Box(
                modifier = Modifier
                    .offset { overlayOffset }
                    .size(
                        with(density) { chipSize.value.width.toDp() },
                        with(density) { chipSize.value.height.toDp() },
                    )
                    .shadow(overlayElevation, RoundedCornerShape(8.dp))
                    .zIndex(3f)
                    .testTag("floating_window_card_order_drag_overlay"),
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    cardOrderChip(
                        text = draggedLabel.value ?: "",
                        style = CardChipStyle.DRAGGED_OVERLAY,
                        highlighted = false,
                        animate = canAnimateDrag,
                        modifier = Modifier.fillMaxSize().graphicsLayer {
                            scaleX = overlayScale
                            scaleY = overlayScale
                        },
                    )
                }
            }
        }
    }
}

private fun readChipSize(chipSize: MutableState<IntSize>): IntSize = chipSize.value

/**
 * Draws one card chip. PLACEHOLDER has a faint background and zero text alpha, which leaves an
 * empty slot where the dragged card came from. DRAGGED_OVERLAY is nearly opaque, with an accent
 * border and dark text. Every other style uses the normal surface. highlighted changes only the
 * border, and DRAGGED_OVERLAY outranks it. With animate false, every change snaps.
 */
@Composable
fun cardOrderChip(
    text: String,
    style: CardChipStyle,
    highlighted: Boolean,
    animate: Boolean,
    modifier: Modifier,
): Unit {

    val targetBackground = when (style) {
        CardChipStyle.PLACEHOLDER -> ChipSurface.copy(alpha = 0.18f)
        CardChipStyle.DRAGGED_OVERLAY -> ChipSurface.copy(alpha = 0.98f)
        else -> ChipSurface.copy(alpha = 0.95f)
    }

    val backgroundColor by animateColorAsState(
        targetValue = targetBackground,
        animationSpec = if (!animate) snap() else tween(durationMillis = 90, easing = chipEasing),
        label = "card_order_chip_background",
    )

    val borderColor by animateColorAsState(
        targetValue = when {
            // Border priority: overlay first, then highlighted, then placeholder, then default. A
            // highlighted placeholder therefore gets the accent border, not the faint one.
            style == CardChipStyle.DRAGGED_OVERLAY -> EditorAccent
            highlighted -> EditorAccent.copy(alpha = 0.85f)
            style == CardChipStyle.PLACEHOLDER -> BoardBorder.copy(alpha = 0.45f)
            else -> BoardBorder.copy(alpha = 0.95f)
        },
        animationSpec = if (!animate) snap() else tween(durationMillis = 90, easing = chipEasing),
        label = "card_order_chip_border",
    )

    val contentAlpha by animateFloatAsState(
        targetValue = when (style) {
            CardChipStyle.PLACEHOLDER -> 0f
            else -> 1f
        },
        animationSpec = if (!animate) snap() else tween(durationMillis = 90, easing = chipEasing),
        label = "card_order_chip_alpha",
    )

    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {

        // Overlay text uses a fixed dark color and ignores contentAlpha; other styles fade white
        // text through contentAlpha.
        Text(
            text = text,
            color = if (style == CardChipStyle.DRAGGED_OVERLAY) EditorDark else Color.White.copy(alpha = contentAlpha),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

// endregion
// region Editor
@Composable
private fun editorBoard(
    playerCount: Int,
    deckCount: Int,
    gameMode: String,
    modifier: Modifier,
    basePreset: FloatingWindowLayoutPreset,
    initialAdjustment: FloatingWindowAdjustment,
    draftAdjustment: FloatingWindowAdjustment,
    onDraftChanged: (FloatingWindowAdjustment) -> Unit,
    initialCardOrder: CardOrder,
    draftCardOrder: CardOrder,
    onCardOrderChanged: (CardOrder) -> Unit,
    cardLabels: List<String>,
    onResetDraft: () -> Unit,
    onExit: () -> Unit,
    onSaveAndExit: () -> Unit,
): Unit {

    // Lays out a header row of two tabs, a summary and the exit, reset and save buttons, with a
    // two-page pager below it. The card-drag flag is kept here because the pager needs it,
    // although the panel inside the pager produces it.
    val pagerState = rememberPagerState(pageCount = { 2 })

    val scope = rememberCoroutineScope()

    val isDraggingCard = remember { mutableStateOf(false) }

    // A stored heightScale that is not positive, NaN included since !(x > 0) holds for NaN, is
    // replaced for display. This repeats the default used for initialAdjustment in
    // FloatingWindowEditorScreen.
    var heightScale = draftAdjustment.heightScale
    if (!(heightScale > 0f)) {
        heightScale = if (basePreset.options.hasSidePanel) {
            // Dp divided by Dp gives a plain Float ratio. For example, handHeight 120dp over
            // (320dp - 20dp) is 0.4, then coerced into heightScaleRange. A non-positive width
            // falls back to 1f instead of dividing by zero or a negative number.
            val available = basePreset.handWidth - basePreset.metrics.horizontalPadding
            if (!(available <= 0.dp)) (basePreset.handHeight / available).coerceIn(heightScaleRange) else 1f
        } else {
            1f
        }
    }

    val boardShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

    Column(
        modifier = modifier
            .background(BoardSurface.copy(alpha = 0.92f), boardShape)
            .border(1.dp, BoardBorder.copy(alpha = 0.92f), boardShape)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection follows pagerState.currentPage, so swiping between pages also updates
                // which tab looks selected.
                editorTab(
                    label = "\u5c3a\u5bf8\u8c03\u6574",
                    selected = pagerState.currentPage == 0,
                    testTag = "floating_window_editor_tab_adjust",
                    onClick = { scope.launch { pagerState.animateScrollToPage(0) } },
                )

                editorTab(
                    label = "\u724c\u5e8f\u8c03\u6574",
                    selected = pagerState.currentPage == 1,
                    testTag = "floating_window_editor_tab_card_order",
                    onClick = { scope.launch { pagerState.animateScrollToPage(1) } },
                )

                // Summary text built from the game mode, the player count and the deck count.
                val previewHint = "$gameMode \u00b7 ${playerCount}\u4eba \u00b7 ${deckCount}\u526f"

                Text(
                    text = previewHint,
                    modifier = Modifier.weight(1f).testTag("floating_window_editor_board_summary"),
                    color = Color.White.copy(alpha = 0.82f),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            TextButton(
                onClick = onExit,
                modifier = Modifier.testTag("floating_window_editor_exit"),
                colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
                contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
            ) {
                Text(text = "\u9000\u51fa")
            }

            TextButton(
                onClick = onResetDraft,
                modifier = Modifier.testTag("floating_window_editor_reset_draft"),
                colors = ButtonDefaults.textButtonColors(contentColor = EditorAccent),
                contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
            ) {
                Text(text = "\u91cd\u7f6e")
            }

            Button(
                onClick = onSaveAndExit,
                modifier = Modifier.widthIn(min = 112.dp, max = 144.dp).testTag("floating_window_editor_save_exit"),
                colors = ButtonDefaults.buttonColors(containerColor = EditorAccent, contentColor = EditorDark),
                contentPadding = PaddingValues(10.dp, 6.dp, 10.dp, 6.dp),
            ) {
                Text(text = "\u4fdd\u5b58\u5e76\u9000\u51fa")
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(rowHeight.dp).testTag("floating_window_editor_board_pager"),
            userScrollEnabled = !isDraggingCard.value,
        ) { page ->
            when (page) {
                // Page 0 shows the sliders; with pageCount 2 the other branch is only page 1. The
                // trailing lambda is onDraggingChanged.
                0 -> adjustmentSettingsSection(basePreset, draftAdjustment, heightScale, onDraftChanged)
                else -> cardOrderPanel(cardLabels, initialCardOrder, draftCardOrder, onCardOrderChanged) {
                    isDraggingCard.value = it
                }
            }
        }
    }
}

@Composable
private fun editorTab(
    label: String,
    selected: Boolean,
    testTag: String,
    onClick: () -> Unit,
): Unit {

    TextButton(
        onClick = onClick,
        modifier = Modifier.testTag(testTag),
        colors = ButtonDefaults.textButtonColors(contentColor = if (selected) EditorDark else Color.White),
        contentPadding = PaddingValues(10.dp, 4.dp, 10.dp, 4.dp),
    ) {
        Text(text = label, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
    }
}

/**
 * Entry screen. It loads stored settings, keeps drafts, and either saves them or discards them on
 * exit.
 */
@Composable
fun FloatingWindowEditorScreen(
    playerCount: Int,
    deckCount: Int,
    onNavigateBack: () -> Unit,
    enabled: Boolean = true,
): Unit {

    val context = LocalContext.current

    // Walks the ContextWrapper chain until it reaches an Activity. If none is found, found stays
    // null, and applyEditorFullscreen receives null.
    val activity = remember(context) {
        var current: Context = context
        var found: Activity? = null
        while (current is ContextWrapper) {
            if (current is Activity) {
                found = current
                break
            }
            current = current.baseContext
        }
        found
    }

    val manager = remember(context) { UserPreferencesManager.getInstance(context) }

    // Collecting both flows means that any stored change recomposes the screen and recomputes the
    // initial values below.
    val adjustments by manager.floatingWindowAdjustmentsFlow.collectAsState()

    val cardOrders by manager.floatingWindowCardOrdersFlow.collectAsState()

    // Platform and mode are read once per manager instance, so a change to either while the screen
    // is open does not rebuild the labels.
    val gamePlatform = remember(manager) { manager.selectedGamePlatform }

    val gameMode = remember(manager) { manager.currentFloatingWindowGameMode() }

    val includeEagleCard = remember(gamePlatform, gameMode) { EagleCardPolicy.isEnabled(gamePlatform, gameMode) }

    // Eagle and dragon labels follow their policies directly. Whiteboard and shishou policies only
    // feed the deck config, and their labels are included only if that config holds a positive
    // count for the card, so a config without the card drops the label even when its policy is on.
    val cardLabels = remember(includeEagleCard, gamePlatform, gameMode, deckCount) {
        val includeWhiteboard = WhiteboardCardPolicy.isEnabled(gamePlatform, gameMode)
        val includeShishou = ShishouCardPolicy.isEnabled(gamePlatform, gameMode)
        val deckConfig = GameDeckManager.getInstance(context).getDeckConfig(
            gameMode,
            deckCount,
            hasWhiteboardCard = includeWhiteboard,
            hasShishouCard = includeShishou,
        )
        val includeDragonCard = DragonCardPolicy.isEnabled(gamePlatform, gameMode)
        defaultCardOrderLabels(
            includeEagleCard,
            includeDragonCard,
            (deckConfig[PokerCardLabel.WHITEBOARD] ?: 0) > 0,
            (deckConfig[PokerCardLabel.SHISHOU_LAIZI] ?: 0) > 0,
        )
    }

    // The default order for the current labels. Saving a draft equal to it removes the stored
    // entry instead of writing a copy.
    val defaultCardOrder = remember(cardLabels) { CardOrder(cardLabels) }

    // Card orders are stored per game mode; adjustments are stored per player and deck count.
    val cardOrderKey = remember(gameMode) { LayoutKey(gameMode) }

    val adjustmentKey = remember(playerCount, deckCount) { HandKey(playerCount, deckCount) }

    val layoutPreset = remember(playerCount, deckCount) {
        // The flag is true only for 3 or 4 players with more than two decks; 4 players with 3
        // decks gives true, while 2 players with 3 decks or 4 players with 2 decks gives false.
        floatingWindowLayoutPreset(playerCount, playerCount in 3..4 && deckCount > 2)
    }

    // Not remembered, so it follows the collected flow on every recomposition. Without a stored
    // entry, two or more decks use the multi-deck default, and one deck uses the default with
    // heightScale derived from the preset.
    val initialAdjustment = adjustments[adjustmentKey] ?: if (deckCount >= 2) {
        multiDeckFloatingWindowAdjustment
    } else {
        var heightScale = 1f
        if (layoutPreset.options.hasSidePanel) {
            val available = layoutPreset.handWidth - layoutPreset.metrics.horizontalPadding
            if (!(available <= 0.dp)) {
                heightScale = (layoutPreset.handHeight / available).coerceIn(heightScaleRange)
            }
        }
        defaultFloatingWindowAdjustment.copy(heightScale = heightScale)
    }

    // Wraps applyCardOrder's result rather than the stored value itself, so the initial order and
    // the drafts built from it are label lists produced the same way for the current labels.
    val initialCardOrder = remember(cardOrders, cardOrderKey, cardLabels) {
        CardOrder(applyCardOrder(cardLabels, cardOrders[cardOrderKey] ?: defaultCardOrder))
    }

    // Keyed so that a new player or deck count starts a fresh adjustment draft, and a new game
    // mode starts a fresh card order draft, from whatever the initial values are at that moment.
    val draftAdjustment = remember(deckCount, playerCount) { mutableStateOf(initialAdjustment) }

    val draftCardOrder = remember(gameMode) { mutableStateOf(initialCardOrder) }

    // The stored values the drafts were last synced from.
    val syncedAdjustment = remember(deckCount, playerCount) { mutableStateOf(initialAdjustment) }

    val syncedCardOrder = remember(gameMode) { mutableStateOf(initialCardOrder) }

    val showDiscardDialog = remember { mutableStateOf(false) }

    // Fullscreen is applied when the screen enters and the returned restore lambda runs when it
    // leaves. The constant key means only a change of activity re-runs it.
    DisposableEffect(activity, true) {
        val restore = applyEditorFullscreen(activity)
        onDispose { restore() }
    }

    // Compares against the current stored values, not the synced copies, so a draft that matches a
    // newly stored value counts as saved.
    val hasUnsavedChanges = !(draftAdjustment.value == initialAdjustment && draftCardOrder.value == initialCardOrder)

    // The drafts are resynced only while there are no unsaved edits. This lets a stored value or
    // key change refresh the editor without discarding edits in progress. The check compares the
    // drafts with the values they were last synced from.
    LaunchedEffect(initialAdjustment, initialCardOrder, playerCount, deckCount, gameMode) {
        // For example: the user moves the width slider, and a new value is then stored elsewhere.
        // The draft differs from the synced copy, so it is kept, while synced moves to the new
        // value and the draft still reports unsaved changes.
        if (draftAdjustment.value == syncedAdjustment.value && draftCardOrder.value == syncedCardOrder.value) {
            draftAdjustment.value = initialAdjustment
            draftCardOrder.value = initialCardOrder
        }
        // Always updated, so the next comparison uses the value seen now even when the drafts were
        // left alone.
        syncedAdjustment.value = initialAdjustment
        syncedCardOrder.value = initialCardOrder
    }

    // System back behaves the same as the exit button.
    BackHandler {
        if (hasUnsavedChanges) showDiscardDialog.value = true else onNavigateBack()
    }

    // Drafts go down as plain values and come back through setters. Reset returns to the stored
    // values, not to the defaults. Save always writes the adjustment, even when unchanged, and
    // removes the card order entry when the draft equals the default, so later default label
    // changes apply. It then navigates back whether or not anything changed.
    editorContent(
        playerCount = playerCount,
        deckCount = deckCount,
        gameMode = gameMode,
        basePresetAdjustment = layoutPreset,
        initialAdjustment = initialAdjustment,
        draftAdjustment = draftAdjustment.value,
        onDraftChanged = { draftAdjustment.value = it },
        initialCardOrder = initialCardOrder,
        draftCardOrder = draftCardOrder.value,
        onCardOrderChanged = { draftCardOrder.value = it },
        cardLabels = cardLabels,
        onResetDraft = {
            draftAdjustment.value = initialAdjustment
            draftCardOrder.value = initialCardOrder
        },
        onExit = {
            if (hasUnsavedChanges) showDiscardDialog.value = true else onNavigateBack()
        },
        onSaveAndExit = {
            manager.saveFloatingWindowAdjustment(adjustmentKey, draftAdjustment.value)
            if (draftCardOrder.value == defaultCardOrder) manager.removeFloatingWindowCardOrder(cardOrderKey) else manager.saveFloatingWindowCardOrder(cardOrderKey, draftCardOrder.value)
            onNavigateBack()
        },
    )

    if (showDiscardDialog.value) {
        // Confirming leaves without saving and leaves the drafts untouched; dismissing, tapping
        // outside or the second button only closes the dialog.
        AlertDialog(
            onDismissRequest = { showDiscardDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showDiscardDialog.value = false
                    onNavigateBack()
                }) {
                    Text(text = "\u653e\u5f03")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDiscardDialog.value = false }) {
                    Text(text = "\u7ee7\u7eed\u7f16\u8f91")
                }
            },
            title = { Text(text = "\u653e\u5f03\u4fee\u6539") },
        )
    }
}

/**
 * Stage for the editor. It builds the preview's layout and sample data from the drafts and places
 * the preview above the editing board.
 */
@Composable
fun editorContent(
    playerCount: Int,
    deckCount: Int,
    gameMode: String,
    basePresetAdjustment: FloatingWindowLayoutPreset,
    initialAdjustment: FloatingWindowAdjustment,
    draftAdjustment: FloatingWindowAdjustment,
    onDraftChanged: (FloatingWindowAdjustment) -> Unit,
    initialCardOrder: CardOrder,
    draftCardOrder: CardOrder,
    onCardOrderChanged: (CardOrder) -> Unit,
    cardLabels: List<String>,
    onResetDraft: () -> Unit,
    onExit: () -> Unit,
    onSaveAndExit: () -> Unit,
): Unit {

    // Applies the draft to the base preset, then fits the result to the label list; it reruns on
    // every slider change, so the preview resizes live.
    val layoutPreset = remember(basePresetAdjustment, draftAdjustment, cardLabels) {
        fitLayoutPresetToLabels(applyFloatingWindowAdjustment(basePresetAdjustment, draftAdjustment), cardLabels)
    }

    val orderedLabels = remember(cardLabels, draftCardOrder) { applyCardOrder(cardLabels, draftCardOrder) }

    // Sample table data shown behind the editor
    val previewState = remember(playerCount, deckCount, layoutPreset, orderedLabels) {
        // Sample remaining counts: each label's total minus (index mod 3 + 1), floored at 0. With
        // 2 decks, an ordinary label at index 4 gives 8 - 2 = 6. Two special labels use one per
        // deck, and one uses a fixed total of 2.
        val remainingCounts = orderedLabels.mapIndexed { index, label ->
            val total = when (label) {
                "\u5927\u738b", "\u5c0f\u738b" -> deckCount
                "\u767d" -> 2
                else -> deckCount * 4
            }
            label to (total - index % 3 - 1).coerceAtLeast(0)
        }.toMap()

        val lastPlay = listOf("A")

        // Fixed sample seats with card counts for 2 to 5 players; any other player count shows no
        // played cards.
        val seatCardCounts = when (playerCount) {
            2 -> listOf(PlayerPosition.DEALER to 8, PlayerPosition.OPPOSITE to 16)
            3 -> listOf(PlayerPosition.PREVIOUS to 10, PlayerPosition.DEALER to 18, PlayerPosition.NEXT to 26)
            4 -> listOf(PlayerPosition.PREVIOUS to 10, PlayerPosition.OPPOSITE to 20, PlayerPosition.NEXT to 27)
            5 -> listOf(
                PlayerPosition.LEFT2 to 10,
                PlayerPosition.LEFT1 to 20,
                PlayerPosition.RIGHT2 to 30,
                PlayerPosition.RIGHT1 to 40,
            )
            else -> emptyList()
        }

        // Greedy fill for each seat: starting from a rotated position, it takes the first preview
        // group that still fits the seat's remaining count, subtracts its size and moves the start
        // forward by 3. first() throws if no group fits, so the loop depends on previewCardGroups
        // always offering a group small enough for what is left. With five groups, seat 1's start
        // would run 1, 4, 2, 0.
        val playedGroups = seatCardCounts.mapIndexed { seatIndex, (position, cardCount) ->
            var remaining = cardCount
            val groups: List<List<String>> = if (remaining <= 0) {
                emptyList()
            } else {
                val picked = ArrayList<List<String>>()
                var start = seatIndex % previewCardGroups.size
                while (remaining > 0) {
                    // A val snapshot of start for the map lambda.
                    val offset = start
                    val group = previewCardGroups.indices.asSequence()
                        .map { previewCardGroups[(it + offset) % previewCardGroups.size] }
                        .first { it.size <= remaining }
                    picked.add(group)
                    remaining -= group.size
                    start = (start + 3) % previewCardGroups.size
                }
                picked
            }
            position to groups
        }.toMap()

        createPreviewTableState(
            true,
            lastPlay,
            false,
            remainingCounts,
            playedGroups,
            playerCount,
            orderedLabels,
            deckCount,
            "\u9884\u89c8\u6a21\u5f0f",
            "${playerCount}\u4eba${deckCount}\u526f",
            layoutPreset,
            null,
            null,
            null,
        )
    }

    // The preview height adds the header to the table height. Without a side panel the panel width
    // is 0dp, and the flag after layoutPreset is the negation of hasSidePanel.
    val previewLayout = remember(layoutPreset) {
        val hasSidePanel = layoutPreset.options.hasSidePanel
        val metrics = layoutPreset.metrics
        PreviewLayout(
            layoutPreset.totalWidth,
            layoutPreset.tableHeight + metrics.headerHeight,
            layoutPreset.handWidth,
            layoutPreset.tableHeight,
            layoutPreset.handHeight,
            if (!hasSidePanel) 0.dp else metrics.sidePanelWidth,
            layoutPreset,
            !hasSidePanel,
            false,
            metrics.headerHeight,
            metrics.topPadding,
            metrics.horizontalPadding,
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(EditorDark, RectangleShape)
            .testTag("floating_window_editor_stage"),
    ) {
        // The background fills the whole screen and is cropped, while the content box below is
        // inset by safeDrawingPadding, keeping the preview and board clear of system bars and
        // cutouts.
        Image(
            painter = painterResource(R.drawable.poker_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().testTag("floating_window_editor_background"),
            contentScale = ContentScale.Crop,
        )

        Box(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {

            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 14.dp, top = 10.dp)
                    .width(previewLayout.width)
                    .height(previewLayout.height)
                    .testTag("floating_window_editor_preview"),
            ) {
                // The preview is display-only here: collapsing is a no-op.
                FloatingWindowPreview(
                    state = previewState,
                    layout = previewLayout,
                    modifier = Modifier.fillMaxSize(),
                    onToggleCollapsed = {},
                    previewMode = true,
                )
            }

            editorBoard(
                playerCount = playerCount,
                deckCount = deckCount,
                gameMode = gameMode,
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().testTag("floating_window_editor_board"),
                basePreset = basePresetAdjustment,
                initialAdjustment = initialAdjustment,
                draftAdjustment = draftAdjustment,
                onDraftChanged = onDraftChanged,
                initialCardOrder = initialCardOrder,
                draftCardOrder = draftCardOrder,
                onCardOrderChanged = onCardOrderChanged,
                cardLabels = cardLabels,
                onResetDraft = onResetDraft,
                onExit = onExit,
                onSaveAndExit = onSaveAndExit,
            )
        }
    }
}

/**
 * Ends a drag on release. The session stops dragging, and the overlay is sent back to the dropped
 * label's chip. Then a settle coroutine is launched with the two caller-supplied states.
 */
fun finishCardDrag(
    scope: CoroutineScope,
    draggedLabel: MutableState<String?>,
    dragSession: MutableState<CardOrderDragSession>,
    chipBounds: MutableState<Map<String, CardChipBounds>>,
    overlayTarget: MutableState<Offset>,
    isDragActive: MutableState<Boolean>,
    settleJob: MutableState<Job?>,
    settleFirstState: MutableState<*>,
    settleSecondState: MutableState<*>,
): Unit {

    val label = draggedLabel.value
    // With no dragged label there is no overlay to settle, so only the session is closed.
    if (label == null) {
        dragSession.value = dragSession.value.endDrag()
        return
    }

    // Move the overlay back onto the chip it was dropped on
    val bounds = chipBounds.value[label]?.bounds
    if (bounds != null) {
        overlayTarget.value = bounds.topLeft
    }

    // Set in the same pass as the new target, so the next recomposition picks the tween spec. The
    // overlay then glides to the slot instead of jumping, and scale and elevation fall back to 1
    // and 0.
    isDragActive.value = false

    dragSession.value = dragSession.value.endDrag()

    // Cancelling first stops an older settle from running alongside the new one on the same
    // draggedLabel.
    settleJob.value?.cancel()

    settleJob.value = scope.launch {
        settleDraggedCard(settleFirstState, draggedLabel, settleSecondState)
    }
}

/**
 * Truncates toward zero: 1.256 gives "125%" and 0.999 gives "99%".
 */
private fun formatPercent(value: Float): String = "${(value * 100).toInt()}%"

// endregion
