/*
 * Lets a long-press drag reorder label chips in a lazy grid, with helpers that build and end drag
 * sessions, finish a release and hide the system bars. Apart from each chip's bounds and grid
 * origin, all drag state lives in the MutableStates the caller passes in, and every chip shares
 * it. A drag starts in onDragStart, which sets gridOrigin and draggedLabel, and onDrag then moves
 * the overlay and rewrites the session order. onDragEnd snaps the overlay to the label's new cell,
 * reports the order and launches settleDraggedCard. onDragCancel puts the overlay back and resets
 * the session to latestShownLabels.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Holder as CardOrder

/** Where a card chip sits on screen (root coordinates). */
data class CardChipBounds(@JvmField val bounds: Rect)

/** A session that is not dragging, for the given order. */
fun CardOrderDragSession(orderedLabels: List<String>): CardOrderDragSession =
    CardOrderDragSession(null, orderedLabels, null, null, false)

/**
 * This is a read-only alias of currentOrderedLabels. endDrag copies that list into a fresh idle
 * session, so a finished drag keeps the order it reached.
 */
val CardOrderDragSession.orderedLabels: List<String> get() = currentOrderedLabels

/** The same order with the drag and hover cleared. */
fun CardOrderDragSession.endDrag(): CardOrderDragSession = CardOrderDragSession(currentOrderedLabels)

/**
 * After a release the overlay glides onto its chip for 120 ms (when animations are on), then the
 * dragged label is cleared unless a new drag has begun meanwhile.
 */
suspend fun settleDraggedCard(canAnimate: MutableState<*>, draggedLabel: MutableState<String?>, isDragActive: MutableState<*>) {
    // The value is compared with true, so null or any non-Boolean skips the wait.
    if (canAnimate.value == true) delay(120)
    // Any value other than true, including null, clears the label. True means a later onDragStart
    // now owns draggedLabel, so the label is left alone.
    if (isDragActive.value != true) draggedLabel.value = null
}

/**
 * Hides the system bars while the editor is shown; the returned function shows them again. With
 * no activity nothing changes.
 */
fun applyEditorFullscreen(activity: Activity?): () -> Unit {
    // With no activity or no window, the result is a no-op, so the caller can always invoke it.
    val window = activity?.window ?: return {}
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    val oldBehavior = controller.systemBarsBehavior
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(WindowInsetsCompat.Type.systemBars())
    // The behaviour captured before the change is put back after the bars are shown, and calling
    // this again repeats both steps.
    return {
        controller.show(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = oldBehavior
    }
}

/**
 * cellOffset and the hit test in onDrag both map an index to a cell as index % 8 and index / 8, so
 * index 10 is row 1, column 2.
 */
private const val gridColumns = 8

/**
 * The chips of the card-order grid (8 columns, 6 dp apart). A long press lifts a chip into the
 * overlay; while it is dragged the chip under the overlay's centre gives the new place of the
 * dragged label, and its slot shows as a placeholder. On release the new order is reported and the
 * overlay settles onto the chip.
 */
fun LazyGridScope.cardOrderGridItems(
    shownLabels: List<String>,
    canAnimateDrag: Boolean,
    visibleItems: State<List<LazyGridItemInfo>>,
    latestShownLabels: State<List<String>>,
    scope: CoroutineScope,
    latestCanAnimateDrag: State<Boolean>,
    latestOnCardOrderChanged: State<(CardOrder) -> Unit>,
    draggedLabel: MutableState<String?>,
    dragSession: MutableState<CardOrderDragSession>,
    gridState: LazyGridState,
    settleJob: MutableState<Job?>,
    chipSize: MutableState<IntSize>,
    dragDelta: MutableState<Offset>,
    dragStartOffset: MutableState<Offset>,
    overlayTarget: MutableState<Offset>,
    isDragActive: MutableState<Boolean>,
) {
    // The labels are the item keys, so they must be distinct. A reorder then moves the existing
    // items instead of rebinding them.
    items(shownLabels, key = { it }) { label ->
        val spacing = with(LocalDensity.current) { 6.dp.toPx() }
        // The bounds stay null until the chip's first layout, and until then a long press on it
        // does nothing.
        val itemBounds = remember { mutableStateOf<Rect?>(null) }
        val session = dragSession.value
        // The dragged label's own slot shows as a placeholder through the whole settle delay,
        // until settleDraggedCard clears draggedLabel.
        val style = if (draggedLabel.value == label) CardChipStyle.PLACEHOLDER else CardChipStyle.NORMAL
        // Only the chip under the overlay is highlighted, and only while the session is dragging.
        // The dragged chip's own slot is never highlighted.
        cardOrderChip(
            text = label,
            style = style,
            highlighted = session.isDragging && session.hoverTargetLabel == label && draggedLabel.value != label,
            animate = canAnimateDrag,
            modifier = Modifier
                .animateItem()
                .fillMaxWidth()
                .height(41.dp)
                .onGloballyPositioned {
                    itemBounds.value = it.boundsInRoot()
                    // The size is written only when it changes. All chips share this one value,
                    // and cellOffset and the hit test treat every cell as this size.
                    if (chipSize.value != it.size) chipSize.value = it.size
                }
                .pointerInput(label) {
                    // Top-left of the grid's first cell, worked out from the lifted chip's slot.
                    var gridOrigin = Offset.Zero
                    // With a 100×41 px chip and 6 px spacing, index 10 sits at column 2, row 1,
                    // which gives (212, 47).
                    fun cellOffset(index: Int, size: IntSize) =
                        Offset((index % gridColumns) * (size.width + spacing), (index / gridColumns) * (size.height + spacing))
                    // onDragStart cancels any pending settle. It takes gridOrigin by subtracting
                    // the chip's cell offset from its top-left, counting a label not in the list
                    // as index 0. The other three callbacks return early unless draggedLabel is
                    // this chip's label.
                    detectDragGesturesAfterLongPress(
                        onDragStart = {
                            val bounds = itemBounds.value ?: return@detectDragGesturesAfterLongPress
                            settleJob.value?.cancel()
                            val labels = latestShownLabels.value
                            gridOrigin = bounds.topLeft - cellOffset(labels.indexOf(label).coerceAtLeast(0), chipSize.value)
                            draggedLabel.value = label
                            dragStartOffset.value = bounds.topLeft
                            dragDelta.value = Offset.Zero
                            overlayTarget.value = bounds.topLeft
                            isDragActive.value = true
                            dragSession.value = CardOrderDragSession(labels, 0, label)
                        },
                        onDrag = { change, amount ->
                            if (draggedLabel.value != label) return@detectDragGesturesAfterLongPress
                            change.consume()
                            dragDelta.value += amount
                            overlayTarget.value = dragStartOffset.value + dragDelta.value
                            val size = chipSize.value
                            if (size.width <= 0 || size.height <= 0) return@detectDragGesturesAfterLongPress
                            val centre = overlayTarget.value + Offset(size.width / 2f, size.height / 2f) - gridOrigin
                            val current = dragSession.value.currentOrderedLabels
                            val column = (centre.x / (size.width + spacing)).toInt().coerceIn(0, gridColumns - 1)
                            val row = (centre.y / (size.height + spacing)).toInt().coerceAtLeast(0)
                            val target = (row * gridColumns + column).coerceIn(0, current.size - 1)
                            val targetLabel = current[target]
                            if (targetLabel != label) {
                                // The overlay's centre is measured from gridOrigin. With a 100×41
                                // chip, 6 px spacing and a centre at (330, 60), the column is 3
                                // and the row 1, so the target is 11, clamped to the list. The
                                // label is then removed and reinserted at that index, which shifts
                                // the labels in between.
                                val moved = current.filter { it != label }.toMutableList().apply { add(target, label) }
                                // When the target already holds the dragged label, the session is
                                // left as it is, so movement within the label's own cell changes
                                // nothing here.
                                dragSession.value = CardOrderDragSession(label, moved, targetLabel, System.currentTimeMillis(), true)
                            }
                        },
                        onDragEnd = {
                            if (draggedLabel.value != label) return@detectDragGesturesAfterLongPress
                            val order = dragSession.value.currentOrderedLabels
                            overlayTarget.value = gridOrigin + cellOffset(order.indexOf(label).coerceAtLeast(0), chipSize.value)
                            isDragActive.value = false
                            dragSession.value = dragSession.value.endDrag()
                            latestOnCardOrderChanged.value(CardOrder(order))
                            settleJob.value?.cancel()
                            val animate = mutableStateOf(latestCanAnimateDrag.value)
                            settleJob.value = scope.launch { settleDraggedCard(animate, draggedLabel, isDragActive) }
                        },
                        onDragCancel = {
                            if (draggedLabel.value != label) return@detectDragGesturesAfterLongPress
                            isDragActive.value = false
                            overlayTarget.value = dragStartOffset.value
                            dragSession.value = CardOrderDragSession(latestShownLabels.value)
                            draggedLabel.value = null
                        },
                    )
                },
        )
    }
}
