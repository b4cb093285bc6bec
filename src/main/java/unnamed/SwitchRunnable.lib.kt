// R8-merged library code moved out of SwitchRunnable.kt (not compiled): the Runnable cases of
// Compose, Material, emoji2, coroutines, lifecycle and SolarEngine SDK internals.
package unnamed

import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.core.SolarEngine
import com.reyun.solar.engine.infos.SEAppClickModel
import com.reyun.solar.engine.infos.SELoginEventModel

class SwitchRunnableLib(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 0 and 7 (a library lambda-group runnable and a panel host's expand) and 16 (a repeat of
            // OcrNativeRuntime.runReleaseAsync, which OcrNativeRuntime now runs itself): nothing creates them.
            0 -> (target as FlowMapper).invoke()
            7 -> (target as PanelHost).setExpanded(true)
            16 -> OcrNativeRuntime.releaseOnWorker(target as OcrNativeRuntime)
            4 -> (target as ActionCallback).invoke()
            5 -> (target as ActionCallback).invoke()
            13 -> {
                val collector = target as SubscriptionCollector
                val release = collector.release
                val running = collector.running
                val pending = collector.pending
                val isActive = collector.isActive
                try {
                    while (isActive()) {
                        // Items are taken one at a time with getAndSet(null), so a newer item
                        // overwrites an older one that has not been taken yet.
                        val item = pending.getAndSet(null) ?: break
                        try {
                            collector.handler.invoke(item)
                        } finally {
                            // Release always runs, even when the handler throws.
                            release.invoke(item)
                        }
                    }
                } finally {
                    // running is cleared before pending is checked again. That way an item that
                    // arrives after the loop stops still leads to a new schedule.
                    running.set(false)
                    if (isActive() && pending.get() != null) {
                        collector.schedule()
                    }
                }
            }
            1 -> {
                val hostView = target as HostView
                hostView.hoverPending = false
                // The flag is cleared before the event is checked, so a failed check still leaves
                // hoverPending false. An action of 10 is MotionEvent.ACTION_HOVER_EXIT; any other
                // action throws.
                val event = hostView.pendingHoverEvent!!
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                } else {
                    hostView.dispatchHoverExit(event)
                }
            }
            2 -> {
                val semanticsHost = target as SemanticsHost
                Trace.beginSection("measureAndLayout")
                try {
                    // Layout runs before the semantics check so that the check sees measured
                    // nodes.
                    semanticsHost.owner.remeasure(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    semanticsHost.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // This flag is reset only when both steps return normally.
                semanticsHost.pendingSemantics = false
            }
            3 -> {
                val worker = target as SemanticsWorker
                if (worker.isReady()) {
                    val host = worker.host
                    host.remeasure(true)
                    // The cache still holds the previous pass here. It is read for disappearances
                    // and text comparison before it is cleared and rebuilt further down, so this
                    // order must be kept.
                    val cache = worker.previousSnapshot
                    val keys = cache.keys
                    val control = cache.control
                    // Hash-map scan: each control long holds 8 slot bytes; a byte below 0x80 marks an occupied slot.
                    val lastGroup = control.size - 2
                    if (lastGroup >= 0) {
                        var i = 0
                        while (true) {
                            var group = control[i]
                            // The group is skipped only when every byte has its top bit set and
                            // the next bit clear, so none of its 8 slots can be occupied.
                            if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                                // Slot count for this group: 8 while i is below lastGroup and 7
                                // when i equals lastGroup. With lastGroup = 2, groups 0 and 1 scan
                                // 8 slots and group 2 scans 7.
                                val empties = 8 - ((i - lastGroup).inv() ushr 31)
                                for (j in 0 until empties) {
                                    if ((group and 255L) < 128L) {
                                        // Slot j of group i maps to flat index i * 8 + j; for
                                        // example, group 2, slot 5 is index 21.
                                        val key = keys[(i shl 3) + j]
                                        if (!worker.currentSnapshot().containsKey(key)) {
                                            worker.changes.add(SemanticsChange(key, worker.rootId, ChangeKind.VIEW_DISAPPEAR, null))
                                            worker.invalidator.invalidate(Unit)
                                        }
                                    }
                                    group = group shr 8
                                }
                                // A partial count only happens on the last group, so the scan ends
                                // there.
                                if (empties != 8) break
                            }
                            if (i == lastGroup) break
                            i++
                        }
                    }
                    worker.collectChanges(host.semanticsOwner.root, worker.lastSnapshot)
                    val snapshotMap = worker.currentSnapshot()
                    val keys2 = snapshotMap.keys
                    val control2 = snapshotMap.control
                    val lastGroup2 = control2.size - 2
                    if (lastGroup2 >= 0) {
                        var i2 = 0
                        while (true) {
                            var group2 = control2[i2]
                            if ((group2.inv() shl 7 and group2 and -9187201950435737472L) != -9187201950435737472L) {
                                val empties2 = 8 - ((i2 - lastGroup2).inv() ushr 31)
                                for (k in 0 until empties2) {
                                    if ((group2 and 255L) < 128L) {
                                        val key2 = keys2[(i2 shl 3) + k]
                                        val oldSnapshot = cache[key2]
                                        val wrapper = snapshotMap[key2]
                                        val node = wrapper?.node
                                            ?: throw CollectionErrors.missingValue("no value for specified key")
                                        val nodeInfo = node.config
                                        val nodeId = node.id
                                        val newConfig = nodeInfo.props
                                        // A node with no cached entry reports its text
                                        // unconditionally, even when there is no text. A null
                                        // first element becomes the string "null".
                                        if (oldSnapshot == null) {
                                            val newKeys = newConfig.keys
                                            val ctrl = newConfig.control
                                            val lastGroup3 = ctrl.size - 2
                                            if (lastGroup3 >= 0) {
                                                var i3 = 0
                                                while (true) {
                                                    var group3 = ctrl[i3]
                                                    if ((group3.inv() shl 7 and group3 and -9187201950435737472L) != -9187201950435737472L) {
                                                        val empties3 = 8 - ((i3 - lastGroup3).inv() ushr 31)
                                                        for (l in 0 until empties3) {
                                                            if ((group3 and 255L) < 128L && newKeys[(i3 shl 3) + l] == SemanticsActionKeys.textKey) {
                                                                val changeText = newConfig[SemanticsActionKeys.textKey] as List<*>?
                                                                worker.appendChange(
                                                                    nodeId,
                                                                    (if (changeText != null) ListUtils.firstOrNull(changeText) else null).toString()
                                                                )
                                                            }
                                                            group3 = group3 shr 8
                                                        }
                                                        if (empties3 == 8) {
                                                            if (i3 == lastGroup3) break
                                                            i3++
                                                            continue
                                                        }
                                                        break
                                                    }
                                                    if (i3 == lastGroup3) break
                                                    i3++
                                                }
                                            }
                                        } else {
                                            val newKeys = newConfig.keys
                                            val ctrl = newConfig.control
                                            val lastGroup3 = ctrl.size - 2
                                            if (lastGroup3 >= 0) {
                                                var i3 = 0
                                                while (true) {
                                                    var group3 = ctrl[i3]
                                                    if ((group3.inv() shl 7 and group3 and -9187201950435737472L) != -9187201950435737472L) {
                                                        val empties3 = 8 - ((i3 - lastGroup3).inv() ushr 31)
                                                        for (l in 0 until empties3) {
                                                            if ((group3 and 255L) < 128L && newKeys[(i3 shl 3) + l] == SemanticsActionKeys.textKey) {
                                                                val oldText = oldSnapshot.config.props[SemanticsActionKeys.textKey] as List<*>?
                                                                val oldFa = if (oldText != null) ListUtils.firstOrNull(oldText) else null
                                                                val newText = newConfig[SemanticsActionKeys.textKey] as List<*>?
                                                                val newFa = if (newText != null) ListUtils.firstOrNull(newText) else null
                                                                // A known node reports only when the first text
                                                                // element differs from the cached one.
                                                                if (oldFa != newFa) {
                                                                    worker.appendChange(nodeId, newFa.toString())
                                                                }
                                                            }
                                                            group3 = group3 shr 8
                                                        }
                                                        if (empties3 == 8) {
                                                            if (i3 == lastGroup3) break
                                                            i3++
                                                            continue
                                                        }
                                                        break
                                                    }
                                                    if (i3 == lastGroup3) break
                                                    i3++
                                                }
                                            }
                                        }
                                    }
                                    group2 = group2 shr 8
                                }
                                if (empties2 != 8) break
                            }
                            if (i2 == lastGroup2) break
                            i2++
                        }
                    }
                    // The old cache is no longer needed once both comparisons are done, so it is
                    // refilled from the current snapshot for the next pass.
                    cache.clear()
                    val snapshotMap2 = worker.currentSnapshot()
                    val keys3 = snapshotMap2.keys
                    val values = snapshotMap2.values
                    val control3 = snapshotMap2.control
                    val lastGroup4 = control3.size - 2
                    if (lastGroup4 >= 0) {
                        var i4 = 0
                        while (true) {
                            var group4 = control3[i4]
                            if ((group4.inv() shl 7 and group4 and -9187201950435737472L) != -9187201950435737472L) {
                                val empties4 = 8 - ((i4 - lastGroup4).inv() ushr 31)
                                for (m in 0 until empties4) {
                                    if ((group4 and 255L) < 128L) {
                                        val key4 = keys3[(i4 shl 3) + m]
                                        val wrapper2 = values[(i4 shl 3) + m] as SnapshotEntry
                                        cache.put(key4, SemanticsSnapshot(wrapper2.node, worker.currentSnapshot()))
                                    }
                                    group4 = group4 shr 8
                                }
                                if (empties4 == 8) {
                                    if (i4 == lastGroup4) break
                                    i4++
                                    continue
                                }
                                break
                            }
                            if (i4 == lastGroup4) break
                            i4++
                        }
                    }
                    worker.lastSnapshot = SemanticsSnapshot(host.semanticsOwner.root, worker.currentSnapshot())
                    // This flag is reset only when the whole pass finishes; an exception leaves it
                    // set.
                    worker.pendingSemantics = false
                }
            }
            6 -> (target as CarouselLayoutManager).al()
            8 -> {
                val deferral = target as DrawDeferral
                val r = deferral.pendingRunnable
                if (r != null) {
                    // The runnable is cleared only after it has run. If it throws, it stays
                    // pending.
                    r.run()
                    deferral.pendingRunnable = null
                }
            }
            9 -> SemanticsFlusher.flush(target as SemanticsFlusher)
            11 -> {
                val binding = target as AccessibilityBinding
                val cur = binding.host.isPopupShowing
                // The popup is updated from the current state before that state is stored as the
                // last known one.
                binding.updatePopup(cur)
                binding.lastPopupShowing = cur
            }
            12 -> {
                val loader = target as FontLoader
                synchronized(loader.lock) {
                    // Without a merger there is nobody to report to, so nothing is fetched.
                    if (loader.merger == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.fetch()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    if (resultCode != 0) {
                        // A non-zero result lands in the catch below and is reported through
                        // onFailed.
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        Trace.beginSection(LuaTables.traceLabel("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createTypeface(loader.context, arrayOf(fontInfo), 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = LuaTables.openBuffer(loader.context, fontInfo.path)
                        // A missing buffer or typeface fails the load through onFailed.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, ResultUtils.readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(loader.lock) {
                        // The merger is read again under the lock; if it is null by then, the
                        // result is dropped.
                        loader.merger?.onLoaded(metadata)
                    }
                    // finish runs on both the success and the failure path.
                    loader.finish()
                    return
                } catch (ex: Throwable) {
                    synchronized(loader.lock) {
                        loader.merger?.onFailed(ex)
                    }
                    loader.finish()
                }
            }
            14 -> {
                // A null target is allowed and does nothing.
                target as JobElement?
                target?.cancel(null)
            }
            19 -> {
                val owner = target as AppLifecycleOwner
                val counter = owner.resumedCounter
                val registry = owner.registry
                if (counter == 0) {
                    owner.firstResume = true
                    // A zero resumed count marks firstResume and dispatches ON_PAUSE. Pause is
                    // always handled before the stop check.
                    registry.handleLifecycleEvent(LifecycleState.ON_PAUSE)
                }
                // ON_STOP needs both a zero started count and firstResume. That flag may have been
                // set just above in this same run.
                if (owner.startedCounter == 0 && owner.firstResume) {
                    registry.handleLifecycleEvent(LifecycleState.ON_STOP)
                    owner.firstStart = true
                }
            }
            23 -> {
                val callback = target as SideSheetCallback
                callback.dragging = false
                val sheetBehavior = callback.behavior as SideSheetBehavior<*>
                val helper = sheetBehavior.i
                // While the helper is still dragging, the sheet keeps settling toward targetState.
                // Otherwise r is called only when h equals 2.
                if (helper == null || !helper.isDragging()) {
                    if (sheetBehavior.h == 2) sheetBehavior.r(callback.targetState)
                } else {
                    callback.startSettling(callback.targetState)
                }
            }
            24 -> (target as TextInputLayout).d.requestLayout()
            25 -> {
                val focusSync = target as InputFocusSync
                // The scheduled handle is cleared first, so the requests are applied at most once
                // per scheduling.
                focusSync.scheduledSync = null
                val view = focusSync.view
                val hasFocusNow = view.isFocused
                val keyboardController = focusSync.pendingRequests
                if (!hasFocusNow) {
                    val focused = view.rootView.findFocus()
                    // If the view has lost focus to another text editor, the queued requests are
                    // dropped unapplied.
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        keyboardController.clear()
                        return
                    }
                }
                val requests = keyboardController.items
                val count = keyboardController.size
                var shouldShow: Boolean? = null
                var shouldRestart: Boolean? = null
                // Start/stop decide the restart and the keyboard state; show/hide after a stop are ignored.
                for (idx in 0 until count) {
                    when (requests[idx] as KeyboardRequest) {
                        // Example: [StartInput, HideKeyboard] ends with restart true and show
                        // false. [StopInput, ShowKeyboard] ends with both false.
                        KeyboardRequest.StartInput -> {
                            shouldRestart = true
                            shouldShow = shouldRestart
                        }
                        KeyboardRequest.StopInput -> {
                            shouldRestart = false
                            shouldShow = shouldRestart
                        }
                        KeyboardRequest.ShowKeyboard, KeyboardRequest.HideKeyboard -> {
                            if (shouldRestart == false) continue
                            shouldShow = requests[idx] == KeyboardRequest.ShowKeyboard
                        }
                    }
                }
                // Requests are cleared before being applied, so each request is consumed once.
                keyboardController.clear()
                val inputHost = focusSync.inputHost
                // When starting, input is restarted before the keyboard is shown or hidden.
                if (shouldRestart == true) {
                    val imm = inputHost.imm.value as InputMethodManager
                    imm.restartInput(inputHost.view as View)
                }
                if (shouldShow != null) {
                    if (shouldShow) {
                        ((inputHost.keyboardTask as TaskContext).delegate as TaskContext).show()
                    } else {
                        ((inputHost.keyboardTask as TaskContext).delegate as TaskContext).hide()
                    }
                }
                // When stopping, the keyboard is hidden first and input is restarted afterwards.
                if (shouldRestart == false) {
                    val imm = inputHost.imm.value as InputMethodManager
                    imm.restartInput(inputHost.view as View)
                }
            }
            27 -> SolarEngineManager.a(target as SELoginEventModel)
            28 -> (target as SolarEngine).logout()
            // Kind 21 (a permission-flow step of a library): nothing creates it.
            21 -> PermissionFlow.handle(target as PermissionFlow)
            else -> SolarEngineManager.a(target as SEAppClickModel)
        }
    }
}
