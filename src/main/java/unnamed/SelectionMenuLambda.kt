/*
 * Shows or refreshes a floating text-selection toolbar and decides which actions it offers. Copy
 * needs a non-collapsed selection, cut also needs editable text, paste needs editable text and a
 * clipboard holding text, select-all needs a selection that does not span the whole text, and the
 * collapsed action needs editable text with a collapsed selection. Each offered action is a
 * ScopeLauncher whose number matches its callback slot. The code computes a root-space rectangle
 * from the handle positions and cursor tops, writes everything into the toolbar callback, and then
 * either starts a floating ActionMode or invalidates the existing one.
 */
package unnamed

import android.view.ActionMode
import kotlin.math.max
import kotlin.math.min

class SelectionMenuLambda(private val d: SelectionController) {
    suspend operator fun invoke() {
        if (!d.isEnabled()) return
        // A null toolbarVisible still proceeds; only an explicit false skips the toolbar.
        if (d.state?.toolbarVisible?.value != false) {
            // The numbers pair with the callback slots assigned below: 1 is copy, 2 is cut, 3 is
            // paste, 4 is select-all and 0 is the collapsed action.
            val rememberScope = if (d.currentValue().selection.collapsed) null else ScopeLauncher(d, 1)
            val coroutineScope = if (d.currentValue().selection.collapsed) null else if (d.isEditable()) ScopeLauncher(d, 2) else null
            val currentAnchor = d.clipboard
            val objectMarker = if (!d.isEditable()) {
                null
            } else if (currentAnchor != null) {
                    val clipData = (currentAnchor as ClipboardAdapter).delegate.clipboardManager.primaryClip
                    val clipEntry = if (clipData != null) ClipEntryWrapper(clipData) else null
                    if (clipEntry != null && clipEntry.clipData.description.hasMimeType("text/*")) {
                        ScopeLauncher(d, 3)
                    }else null
                }else null
            // Select-all is hidden once the selection already covers the whole text.
            val theme = if (d.currentValue().selection.max - min(d.currentValue().selection.start, d.currentValue().selection.end) != d.currentValue().annotatedText.text.length) ScopeLauncher(d, 4) else null
            val handleResult = if (!d.isEditable()) null else if (d.currentValue().selection.collapsed) ScopeLauncher(d, 0) else null
            d.toolbar?.let {
                val state = d.state
                // 偏移量以 Long 打包：高 32 位为 x，低 32 位为 y
                val bounds = if (state != null) {
                    // A stale layout yields BoundsRect.Zero rather than positions computed from an
                    // outdated layout.
                    val layoutState = if (!state.isLayoutStale) state else null
                    if (layoutState != null) {
                        // Offsets are mapped into transformed-text space because cursorRect reads
                        // from the laid-out paragraph.
                        val startOffset = d.offsetMapping.toTransformed(d.currentValue().selection.start)
                        val endOffset = d.offsetMapping.toTransformed(d.currentValue().selection.end)
                        // Missing coordinates give 0L, which unpacks to x = 0f and y = 0f because
                        // the bit pattern of 0f is all zeros.
                        val startHandle = d.state?.layoutCoordinates()?.mapToRoot(d.handlePosition(true)) ?: 0L
                        val endHandle = d.state?.layoutCoordinates()?.mapToRoot(d.handlePosition(false)) ?: 0L
                        val startTop = d.state?.layoutCoordinates()?.let { coordinates ->
                            val top = layoutState.layoutResult()?.let { result -> result.paragraph.cursorRect(startOffset).top } ?: 0f
                            // Packs x = 0f with y = the cursor top, maps the pair to root, and
                            // keeps the low 32 bits, so only the root y survives.
                            Float.fromBits((coordinates.mapToRoot((0f.toRawBits().toLong() shl 32)
                                    or (top.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL).toInt())
                        } ?: 0f
                        val endTop = d.state?.layoutCoordinates()?.let { coordinates ->
                            val top = layoutState.layoutResult()?.let { result -> result.paragraph.cursorRect(endOffset).top } ?: 0f
                            // The same packing with the or operands swapped, which gives the
                            // identical value.
                            Float.fromBits((coordinates.mapToRoot((top.toRawBits().toLong() and 0xffffffffL)
                                    or (0f.toRawBits().toLong() shl 32)) and 0xffffffffL).toInt())
                        } ?: 0f
                        val startX = Float.fromBits((startHandle shr 32).toInt())
                        val endX = Float.fromBits((endHandle shr 32).toInt())
                        val left = min(startX, endX)
                        val right = max(startX, endX)
                        val top = min(startTop, endTop)
                        // The bottom is the lower of the two handle y values.
                        val bottom = max(Float.fromBits((startHandle and 0xffffffffL).toInt()),
                            Float.fromBits((endHandle and 0xffffffffL).toInt()))
                        // Extends the bottom by 25 × density, so a density of 2.0 adds 50.
                        BoundsRect(left, top, right, layoutState.delegate.density.density * 25 + bottom)
                    } else BoundsRect.Zero
                } else BoundsRect.Zero
                // Every slot is overwritten on each call, so a null clears an action that is no
                // longer valid.
                val textState = (it as FloatingTextToolbar).callback
                textState.rect = bounds
                textState.onCopy = rememberScope
                textState.onCut = coroutineScope
                textState.onPaste = objectMarker
                textState.onSelectAll = theme
                textState.onCollapsedAction = handleResult
                val localValues = it.actionMode
                // The first show starts a floating mode and marks the toolbar Shown, while later
                // calls invalidate() the existing mode so it re-prepares from the updated
                // callback.
                if (localValues == null) {
                    it.status = ToolbarStatus.Shown
                    it.actionMode = it.view.startActionMode(FloatingActionModeCallback(textState), ActionMode.TYPE_FLOATING)
                }else localValues.invalidate()
            }
        }
    }
}
