/*
 * Turns each emitted snapshot event into updates of a floating-window view model. It copies parts
 * of the event into the model's state holders. It then flattens the snapshot, geometry and overlay
 * message into nested maps, and records a display_updated event only when that payload changed.
 * Only kind 3 does this, and any other kind ignores the value. target and value are cast without
 * checks, so kind 3 needs a FloatingWindowViewModel and a SnapshotEvent and throws
 * ClassCastException otherwise.
 */
package unnamed

import android.os.Build
import android.view.View

/**
 * Flow collector whose [kind] selects the action applied to [target]
 * for each emitted value.
 */
internal class OverlayStateEmitter(
    private val kind: Int,
    private val target: Any,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> {
                val controller = target as FloatingWindowViewModel
                val state = value as SnapshotEvent
                // State holders are written on every emission, whether or not the payload check at
                // the end finds a change.
                controller.pendingCardState.value = state.snapshot
                val displayData = state.snapshot
                controller.cardOrdersState.value = displayData.gridColumns
                controller.selectedCardsState.value = displayData.recordRows
                controller.adjustmentsState.value = state.geometry
                controller.activeRegionState.value = state.message
                // Visible exactly when the event carries an overlay message.
                controller.visibilityState.value = (state.message != null)
                val displayData2 = state.snapshot
                // This when has no else branch and must be exhaustive over the six statuses, so
                // any new status type needs a name here before the code compiles.
                val stateStr = when (displayData2.status) {
                    IdleStatus -> "Idle"
                    WaitingForBroadcastStatus -> "WaitingForBroadcast"
                    WaitingForGameStatus -> "WaitingForGame"
                    GamingStatus -> "Gaming"
                    is BlackScreenStatus -> "BlackScreenDetected"
                    RestartRequiredStatus -> "RestartRequired"
                }
                val windowStateData = displayData2.status
                // Only the black-screen status carries a template and seconds. Every other status
                // leaves blackScreenConfig null, and its map entry null too.
                val blackScreenConfig = if (windowStateData is BlackScreenStatus) {
                    BlackScreenConfig(windowStateData.template, windowStateData.seconds)
                } else {
                    null
                }
                val stateMap = MapUtils.toMap(
                    Pair("type", stateStr),
                    Pair("statusText", windowStateData.statusText()),
                    Pair("showsGameUI", windowStateData is GamingStatus),
                    Pair("showsStatusOverlay", windowStateData.showsStatusOverlay()),
                    Pair("showsBlackScreenOverlay", windowStateData is BlackScreenStatus),
                    Pair(
                        "blackScreenConfig",
                        if (blackScreenConfig != null) {
                            MapUtils.toMap(
                                Pair("template", blackScreenConfig.template),
                                Pair("seconds", blackScreenConfig.seconds)
                            )
                        } else {
                            null
                        }
                    )
                )
                // The rule result passes through as its three fields, with no interpretation.
                val ruleResultData = displayData2.overlayRuleResult
                val ruleResultMap = MapUtils.toMap(
                    Pair("shouldShow", ruleResultData.shouldShow),
                    Pair("message", ruleResultData.message),
                    Pair("seconds", ruleResultData.seconds)
                )
                val geomData = state.geometry
                val gw = geomData.contentWidth
                val gs = geomData.gridSectionWidth
                // Share of the content width taken by the grid section, falling back to 1.0 when
                // the content width is zero or negative. For example, gridSectionWidth 300 over
                // contentWidth 400 gives 0.75.
                val splitRatio = if (gw <= 0.0f) 1.0f else gs / gw
                // Colors go out as eight-digit uppercase hex of the toArgbInt value, so 0x80FF0000
                // becomes "#80FF0000". totalWidth and totalHeight repeat the window size.
                val configData = MapUtils.toMap(
                    Pair("windowWidth", geomData.windowWidth),
                    Pair("windowHeight", geomData.windowHeight),
                    Pair("contentWidth", geomData.contentWidth),
                    Pair("contentHeight", geomData.contentHeight),
                    Pair("gridSectionWidth", geomData.gridSectionWidth),
                    Pair("recordSectionWidth", geomData.recordSectionWidth),
                    Pair("borderWidth", geomData.borderWidth),
                    Pair("cornerRadius", geomData.cornerRadius),
                    Pair("sectionSpacing", geomData.sectionSpacing),
                    Pair("recordListHidden", geomData.recordListHidden),
                    Pair("usesWaitingGeometry", geomData.usesWaitingGeometry),
                    Pair("layoutPreset", geomData.layoutPreset.presetName),
                    Pair("backgroundColor", String.format("#%08X", geomData.backgroundColor.toArgbInt())),
                    Pair("borderColor", String.format("#%08X", geomData.borderColor.toArgbInt())),
                    Pair("totalWidth", geomData.windowWidth),
                    Pair("totalHeight", geomData.windowHeight),
                    Pair("leftWidthRatio", splitRatio)
                )
                // The capacity is only a sizing hint: the column count when gridColumns is a
                // Collection, otherwise 10. The loop adds every column either way.
                val columnList = java.util.ArrayList<Any?>((displayData2.gridColumns as? Collection<*>)?.size ?: 10)
                for (column in displayData2.gridColumns) {
                    columnList.add(
                        MapUtils.toMap(
                            Pair("id", column.id),
                            Pair("headerText", column.headerText),
                            Pair("valueText", column.valueText)
                        )
                    )
                }
                // Each row map reports isVisible as true, and gives a null detail when the row has
                // no detail or its text is null.
                val rowList = java.util.ArrayList<Any?>(displayData2.recordRows.size)
                for (row in displayData2.recordRows) {
                    rowList.add(
                        MapUtils.toMap(
                            Pair("id", row.id),
                            Pair("label", row.label),
                            Pair("count", row.count),
                            Pair("detail", row.detail?.text),
                            Pair("isVisible", true)
                        )
                    )
                }
                // A null message gives a null overlayContent entry. Text and countdown messages
                // are tagged with a type string.
                val overlayContentMap = when (state.message) {
                    null -> null
                    is TextOverlayContent -> MapUtils.toMap(
                        Pair("type", "Text"),
                        Pair("text", state.message.text)
                    )
                    is CountdownOverlayContent -> MapUtils.toMap(
                        Pair("type", "Countdown"),
                        Pair("template", state.message.template),
                        Pair("seconds", state.message.seconds)
                    )
                }
                // The source tag and all the nested maps make up the payload that is compared and
                // recorded below.
                val displayMap = MapUtils.toMap(
                    Pair("source", "floating_window_data_source"),
                    Pair("windowState", stateMap),
                    Pair("overlayRuleResult", ruleResultMap),
                    Pair("configuration", configData),
                    Pair("gridColumns", columnList),
                    Pair("recordRows", rowList),
                    Pair("overlayContent", overlayContentMap),
                    Pair("maxVisibleRows", displayData2.maxVisibleRows),
                    Pair("useCompactMode", displayData2.useCompactMode)
                )
                // Compared with != against the stored lastValue, so recording is skipped when the
                // new payload equals the previous one. lastValue is updated before the event is
                // recorded.
                if (displayMap != controller.lastValue) {
                    controller.lastValue = displayMap
                    controller.floatingWindowHelper.recordEvent("display_updated", displayMap)
                }
            }
        }
    }
}
