// Library code that the R8 build merged into ComposeUtils2 (work, coroutines, slot table,
// saveable, lazy list, navigation owners, markdown, text, material icon and APK signing block
// reader copies), moved here verbatim; not compiled: the real libraries are built instead.
// RevCounterText, RevCounterTextStyled and WarningText are the decompiled originals of the
// composables rewritten in ComposeUtils2.kt.
package unnamed

import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.Spanned

import androidx.compose.ui.draw.ShadowGraphicsLayerElement

import com.velvitix.pokerrecorder.network.model.config.BlackScreenOverlayDisplayRule
import com.velvitix.pokerrecorder.network.model.config.PermissionType
import com.velvitix.pokerrecorder.service.GameModeDeckResolver
import com.velvitix.pokerrecorder.service.PlayerPosition

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.BreakIterator
import java.util.Arrays

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class ComposeUtils2 : UH0 {
    override fun b() {}

    override fun c() {}

    companion object {
        @JvmField
        var keyboardArrowDownIcon: xP? = null

        @Volatile
        @JvmField
        var initialized: Boolean = false

        @JvmField
        var cachedIcon: xP? = null

        @JvmStatic
        fun unwrapSegment(segment: Any?): cq0 {
            // ER.b is the sentinel for an absent segment. It must be checked before the cast,
            // because it is not a cq0.
            if (segment === ER.b) {
                throw IllegalStateException("Does not contain segment")
            }
            return segment as cq0
        }

        @JvmStatic
        fun toBackoffPolicy(value: Int): Int {
            // Stored ordinals are shifted by one (0→1, 1→2). Any other value is rejected rather
            // than defaulted.
            when (value) {
                0 -> return 1
                1 -> return 2
                else -> throw IllegalArgumentException(px.f(value, "Could not convert ", " to BackoffPolicy"))
            }
        }

        @JvmStatic
        fun toNetworkType(value: Int): Int {
            when (value) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
                // Value 5 converts only on API 30 and up. On older devices it is rejected like an
                // unknown value.
                5 -> {
                    if (Build.VERSION.SDK_INT >= 30) {
                        return 6
                    }
                    throw IllegalArgumentException(px.f(value, "Could not convert ", " to NetworkType"))
                }
                else -> throw IllegalArgumentException(px.f(value, "Could not convert ", " to NetworkType"))
            }
        }

        @JvmStatic
        fun toOutOfQuotaPolicy(value: Int): Int {
            when (value) {
                0 -> return 1
                1 -> return 2
                else ->
                    throw IllegalArgumentException(px.f(value, "Could not convert ", " to OutOfQuotaPolicy"))
            }
        }

        @JvmStatic
        fun toWorkInfoState(value: Int): Int {
            when (value) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
                5 -> return 6
                else -> throw IllegalArgumentException(px.f(value, "Could not convert ", " to State"))
            }
        }

        @JvmStatic
        fun isEmptySegment(segment: Any?): Boolean {
            return segment === ER.b
        }

        @JvmStatic
        fun moveGroup(
            source: Dt0,
            fromIndex: Int,
            target: Dt0,
            updateSourceCursor: Boolean,
            updateTargetCursor: Boolean,
            removeSource: Boolean
        ): List<*> {
            val groupSize: Int = source.s(fromIndex)
            val groupEnd: Int = fromIndex + groupSize
            val slotIndex: Int = source.f(source.b, source.q(fromIndex))
            val slotEnd: Int = source.f(source.b, source.q(groupEnd))
            val slotsSize: Int = slotEnd - slotIndex
            // Groups are stored as five ints each. A group marks subtree state when its flag word,
            // at offset 1, has any bit of 0xc000000 set, and this is sampled before the move.
            val hasMarks: Boolean = fromIndex >= 0 && (source.b[source.q(fromIndex) * 5 + 1] and 0xc000000) != 0
            target.u(groupSize)
            target.v(slotsSize, target.t)
            // Both gaps are pushed past the group first, so its group records and its slots are
            // contiguous and can be copied in one block each.
            if (source.g < groupEnd) source.z(groupEnd)
            if (source.k < slotEnd) source.A(slotEnd, groupEnd)
            val groups: IntArray = target.b
            val insertIndex: Int = target.t
            val sourceGroups: IntArray = source.b
            val insertOffset: Int = insertIndex * 5
            // The group records are copied raw. Their parent indices and data anchors still refer
            // to source positions and are rewritten in the loop below.
            Vc.aa(insertOffset, fromIndex * 5, groupEnd * 5, sourceGroups, groups)
            val slots: Array<Any?> = target.c
            val currentSlot: Int = target.i
            System.arraycopy(source.c, slotIndex, slots, currentSlot, slotsSize)
            val parent: Int = target.v
            // Only the moved root is re-parented to the target's current parent. Nested groups
            // keep their relative parent links, shifted by parentDelta.
            groups[insertOffset + 2] = parent
            val parentDelta: Int = insertIndex - fromIndex
            val insertEnd: Int = insertIndex + groupSize
            // dataDelta rebases every copied data index so it starts at the target's current slot.
            // For example, source data at 40 copied to slot 10 gives -30.
            val dataDelta: Int = currentSlot - target.f(groups, insertIndex)
            var gapOwner: Int = target.m
            val gapLength: Int = target.l
            val slotsLength: Int = slots.size
            for (group in insertIndex until insertEnd) {
                if (group != insertIndex) {
                    groups[group * 5 + 2] += parentDelta
                }
                val dataIndex: Int = target.f(groups, group) + dataDelta
                // Data anchors for groups after the gap owner are encoded relative to the gap
                // (Dt0.h), so that each group stays valid when the gap later moves.
                val gapStart: Int = if (gapOwner < group) 0 else target.k
                groups[group * 5 + 4] = Dt0.h(dataIndex, gapStart, gapLength, slotsLength)
                if (group == gapOwner) {
                    gapOwner++
                }
            }
            // gapOwner is advanced past any moved group it reached, so the target's gap
            // bookkeeping matches the newly inserted groups.
            target.m = gapOwner
            val anchorStart: Int = Ct0.b(source.d, fromIndex, source.n())
            val anchorEnd: Int = Ct0.b(source.d, groupEnd, source.n())
            val movedAnchors: List<*>
            if (anchorStart < anchorEnd) {
                val sourceAnchors = source.d
                val anchors = ArrayList<L5>(anchorEnd - anchorStart)
                for (index in anchorStart until anchorEnd) {
                    val anchor = sourceAnchors.get(index) as L5
                    // Anchors keep their identity but are shifted by the same delta as the groups.
                    // They are inserted into the target in sorted position and then removed from
                    // the source.
                    anchor.a += parentDelta
                    anchors.add(anchor)
                }
                val insertAt = Ct0.b(target.d, target.t, target.n())
                target.d.addAll(insertAt, anchors)
                sourceAnchors.subList(anchorStart, anchorEnd).clear()
                movedAnchors = anchors
            } else {
                // cD.a stands for "no anchors moved". The later anchor handling only runs for a
                // non-empty list.
                movedAnchors = cD.a
            }
            if (movedAnchors.isNotEmpty()) {
                val sourceTables = source.e
                val targetTables = target.e
                if (sourceTables != null && targetTables != null) {
                    val size = movedAnchors.size
                    for (index in 0 until size) {
                        sourceTables.get(movedAnchors.get(index) as L5) as ON?
                    }
                }
            }
            val targetTables = target.e
            if (targetTables != null) {
                val parentAnchor = target.P(parent)
                if (parentAnchor != null) {
                    targetTables.get(parentAnchor) as ON?
                }
            }
            val markGroup: Int = source.C(source.b, fromIndex)
            val removedAnchors: Boolean
            // Without removeSource the source keeps its copy of the group, so no anchors can be
            // removed.
            if (!removeSource) {
                removedAnchors = false
            } else if (updateSourceCursor) {
                // When the group has a mark group, the source cursor is stepped into it and back
                // out, so that removing the group updates the enclosing marks.
                val hasMarkGroup: Boolean = markGroup >= 0
                if (hasMarkGroup) {
                    source.N()
                    source.a(markGroup - source.t)
                    source.N()
                }
                source.a(fromIndex - source.t)
                removedAnchors = source.F()
                if (hasMarkGroup) {
                    source.J()
                    source.i()
                    source.J()
                    source.i()
                }
            } else {
                removedAnchors = source.G(fromIndex, groupSize)
                source.H(slotIndex, slotsSize, fromIndex - 1)
            }
            // Anchors were already moved out above, so removal reporting any removed anchors
            // breaks that invariant.
            if (removedAnchors) {
                gp.c("Unexpectedly removed anchors")
            }
            val flags: Int = groups[insertOffset + 1]
            // The target's node count grows by the group's low 26-bit count, or by exactly 1 when
            // bit 0x40000000 is set on its flags.
            target.o += if ((0x40000000 and flags) == 0) flags and 0x3ffffff else 1
            // The target cursor is moved past the inserted group and its slots only on request.
            // Otherwise the caller keeps inserting before it.
            if (updateTargetCursor) {
                target.t = insertEnd
                target.i = currentSlot + slotsSize
            }
            // Marks are propagated to the new parent chain only if the moved group carried marks
            // in the source.
            if (hasMarks) target.R(parent)
            return movedAnchors
        }

        @JvmStatic
        fun skipToGroupEnd(writer: Dt0, applier: sc, targetGroup: Int) {
            while (true) {
                val parent = writer.v
                // This stops once targetGroup lies strictly inside the current parent's range
                // (parent, writer.u), or when both are the root group 0. Otherwise one more group
                // is closed.
                if (targetGroup > parent && targetGroup < writer.u || parent == 0 && targetGroup == 0) {
                    return
                }
                writer.J()
                // The applier is moved up a level only when the group just closed is a node group.
                if (writer.w(writer.v)) {
                    applier.o()
                }
                writer.i()
            }
        }

        @JvmStatic
        fun rememberSaveableValue(
            inputs: Array<Any?>,
            stateSaver: uK0?,
            init: FL,
            composer: ep,
            changedFlags: Int,
            defaults: Int
        ): Any? {
            // Bit 2 of defaults means no saver was passed, so lo0.a is used instead of stateSaver.
            val saver = (if ((defaults and 2) != 0) lo0.a else stateSaver) as uK0
            // The registry key is the composer's compound key hash in base 36, so the same call
            // site at the same position restores the same entry.
            val key = composer.P.toString(36)
            val registry = composer.k(Un0.a) as Sn0?
            var holder = composer.K()
            val empty = Wo.a
            var result: Any? = null
            if (holder === empty) {
                // A value restored from the registry wins over init. init only runs when nothing
                // was saved or there is no registry.
                val restored: Any? = if (registry != null) {
                    registry.d(key)?.let { (saver.b as HL).invoke(it) }
                } else {
                    null
                }
                val value = restored ?: init.invoke()
                val created = On0(saver, registry, key, value, inputs)
                composer.ag(created)
                holder = created
            }
            val entry = holder as On0
            // If the inputs changed since the holder was created, the stored value is discarded
            // and init runs again. Arrays.equals compares element by element.
            if (Arrays.equals(inputs, entry.e)) {
                result = entry.d
            }
            if (result == null) {
                result = init.invoke()
            }
            val invalid =
                composer.i(entry) or
                        composer.i(saver) or
                        composer.i(registry) or
                        composer.g(key) or
                        composer.i(result) or
                        composer.i(inputs)
            var effect = composer.K()
            // The effect object is replaced whenever any of the values it captures changed, so it
            // never saves with stale data.
            if (invalid || effect === empty) {
                effect = Fl0(entry, saver, registry, key, result, inputs)
                composer.ag(effect)
            }
            pC.i(effect as FL, composer)
            return result
        }

        @JvmStatic
        fun rememberSaveableHolder(composer: ep): Qn0 {
            // The start group here is balanced by composer.p(false) before returning.
            composer.V(-796079677)
            val state =
                rememberSaveableValue(
                    arrayOfNulls<Any>(0),
                    Qn0.e,
                    SY.s,
                    composer,
                    3072,
                    4
                ) as Qn0
            state.c = composer.k(Un0.a) as Sn0?
            composer.p(false)
            return state
        }

        @JvmStatic
        fun applyShadow(
            j: J40,
            f: Float,
            kr: Kr0,
            flags: Int
        ): J40 {
            // Bit 4 of flags means clip was defaulted, so clipping follows whether the elevation
            // is positive.
            val clip: Boolean = if ((flags and 4) != 0) f.compareTo(0f) > 0 else false
            val color = tN.a
            // With no positive elevation and no clip there is nothing to draw, so the modifier is
            // returned unchanged.
            if (f.compareTo(0f) <= 0 && !clip) {
                return j
            }
            return j.f(ShadowGraphicsLayerElement(f, kr, clip, color, color))
        }

        @JvmStatic
        fun invokeCoroutineBlock(
            coroutine: Io0,
            rethrowAll: Boolean,
            receiver: Io0,
            block: JL?
        ): Any? {
            // Every throwable from the block becomes a failed outcome (Vm), except Zz. Zz is
            // unwrapped, completes the coroutine with its cause, and is rethrown.
            val outcome: Any? = try {
                if (block == null) {
                    // without a block the call fails and the failure becomes the outcome
                    throw NullPointerException()
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: Zz) {
                val cause = e.a
                coroutine.O(Vm(cause, false))
                throw cause
            } catch (e: Throwable) {
                Vm(e, false)
            }
            // A block that suspended is left to resume later, and the caller gets the suspension
            // marker.
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = coroutine.Q(outcome)
            // G20.d_2 means the coroutine is still waiting on children, so the call reports
            // suspension.
            if (state === G20.d_2) {
                return COROUTINE_SUSPENDED
            }
            coroutine.ah()
            if (state is Vm) {
                // With rethrowAll false, a WB0 failure that belongs to this very coroutine is not
                // rethrown. The block's own outcome is returned, or its own exception thrown, in
                // its place.
                if (!rethrowAll) {
                    val cause = state.a
                    if (cause is WB0 && cause.a === coroutine) {
                        if (outcome is Vm) {
                            throw outcome.a
                        }
                        return outcome
                    }
                }
                throw state.a
            }
            return G20.N(state)
        }

        @JvmStatic
        fun toComposeState(state: Int): Int {
            px.s(state, "state")
            // Each ordinal maps to itself. Anything outside 0..5 throws Wm.
            return when (nm.C(state)) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw Wm(0)
            }
        }

        @JvmStatic
        fun deserializeNetworkRequest(bytes: ByteArray): h80 {
            // An empty array means no request was stored, and yields h80(null).
            if (bytes.isEmpty()) {
                return h80(null)
            }
            // The stream format is a transport count, that many ints, then a capability count and
            // that many ints. A negative count throws NegativeArraySizeException.
            ByteArrayInputStream(bytes).use { stream ->
                ObjectInputStream(stream).use { input ->
                    // Read transport types
                    val transportCount: Int = input.readInt()
                    val transportTypes = IntArray(transportCount)
                    for (index in 0 until transportCount) {
                        transportTypes[index] = input.readInt()
                    }
                    // Read capabilities
                    val capabilityCount: Int = input.readInt()
                    val capabilities = IntArray(capabilityCount)
                    for (index in 0 until capabilityCount) {
                        capabilities[index] = input.readInt()
                    }
                    return buildNetworkRequest(capabilities, transportTypes)
                }
            }
        }

        @JvmStatic
        fun averageSize(info: vW): Int {
            val items = info.k
            val size = (items as Collection<*>).size
            var total = 0
            for (index in 0 until size) {
                total += ((items as List<*>).get(index) as wW).p
            }
            // Integer division truncates, and q is added after averaging. For example, sizes 10
            // and 11 with q = 2 give 10 + 2 = 12. An empty list throws ArithmeticException.
            return total / (items as List<*>).size + info.q
        }

        @JvmStatic
        fun RevCounterText(
            template: String,
            revCount: Int,
            modifier: J40,
            composer: ep,
            changed: Int
        ) {
            composer.X(1971161232)
            // The modifier slot is forced to static (0xc00) before the skip check and the
            // forwarded flags.
            val dirty = changed or (if (composer.g(template)) 4 else 2) or (if (composer.e(revCount)) 32 else 16) or 0xc00
            if ((dirty and 0x493) == 1170 && composer.A()) {
                composer.Q()
            } else {
                RevCounterTextStyled(
                    template,
                    revCount,
                    Kb0(PH.a, PH.g, hI.g, lI.a, PH.l, hI.h),
                    modifier,
                    composer,
                    (dirty and 0x7e) or 0x6c00
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = E(template, revCount, modifier, changed, 3)
            }
        }

        @JvmStatic
        fun RevCounterTextStyled(
            template: String,
            revCount: Int,
            textStyle: Kb0,
            modifier: J40,
            composer: ep,
            changed: Int
        ) {
            composer.X(-841988997)
            // Each parameter takes a 3-bit slot in dirty. A slot the caller left at 0 is filled
            // here: 4 means changed, 2 means unchanged.
            var dirty = if ((changed and 0x06) == 0) (if (composer.g(template)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(revCount)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(textStyle)) 256 else 128)
            }
            if ((changed and 0x0C00) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(null)) 16384 else 8192)
            }
            // The body is skipped only when every slot reports unchanged (0x2492) and the composer
            // allows skipping.
            if ((dirty and 0x2493) == 0x2492 && composer.A()) {
                composer.Q()
            } else {
                composer.V(1849434622)
                var counterState = composer.K()
                val empty = Wo.a
                if (counterState === empty) {
                    // The counter state is created once from the first revCount. Later values
                    // reach it through the effect below, not through re-creation.
                    counterState = androidx.compose.runtime.d.g(revCount)
                    composer.ag(counterState)
                }
                val counter = counterState as pu0
                composer.p(false)

                composer.V(-1746271574)
                // The effect is rebuilt when revCount changes, so it restarts with the new value.
                val effectChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe000) == 16384)
                var effectState = composer.K()
                if (effectChanged || effectState === empty) {
                    effectState = Lb0(revCount, counter, null)
                    composer.ag(effectState)
                }
                val effect = effectState as JL
                composer.p(false)

                pC.e(composer, effect, revCount)
                val current = counter.h()
                composer.V(-1633490746)
                val textChanged = ((dirty and 0xe) == 4) or composer.e(current)
                var textState = composer.K()
                if (textChanged || textState === empty) {
                    val countText = counter.h().toString()
                    // "${rev_counter}" is replaced first because it contains "{rev_counter}".
                    // Doing the braces form first would leave a stray "$" before the number.
                    val filledTemplate = yw0.al(
                        yw0.al(yw0.al(template, "\${rev_counter}", countText), "\$rev_counter", countText),
                        "{rev_counter}",
                        countText
                    )
                    // Only the first occurrence of the count text is styled. Text before and after
                    // it is appended plain.
                    val at = rw0.az(filledTemplate, countText, 0, false, 6)
                    if (at >= 0) {
                        val builder = da()
                        builder.d(filledTemplate.substring(0, at))
                        val fontSize = textStyle.f.a.b
                        val color = textStyle.e
                        val pushed = builder.h(
                            Yu0(color, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
                        )
                        // The pushed style is popped even if appending fails, so the builder's
                        // style stack stays balanced.
                        try {
                            builder.d(countText)
                        } finally {
                            builder.f(pushed)
                        }
                        // The tail is appended only when characters remain after the count.
                        if (countText.length + at < filledTemplate.length) {
                            builder.d(filledTemplate.substring(countText.length + at))
                        }
                        textState = builder.i()
                    } else {
                        textState = fa(filledTemplate)
                    }
                    composer.ag(textState)
                }
                val text = textState as fa
                composer.p(false)

                val boxModifier = f00.o(modifier.f(androidx.compose.foundation.layout.c.c), an0.a(textStyle.d))
                val shape = Nk0.a
                val background = androidx.compose.foundation.a.b(boxModifier, textStyle.b, shape)
                val measurePolicy = zg.d(kC.h, false)
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = Jj0.A(composer, background)
                val factory = To.b
                composer.Z()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.aj()
                }
                QR.M(composer, To.e, measurePolicy)
                QR.M(composer, To.d, locals)
                val setKeyHash = To.f
                if (composer.O || composer.K() != keyHash) {
                    nm.u(keyHash, composer, keyHash, setKeyHash)
                }
                QR.M(composer, To.c, materialized)
                val overflow = uz0(3)
                val style = textStyle.c
                UA0.c(text, null, textStyle.a, 0L, null, 0L, overflow, 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 130554)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = d20(template, revCount, textStyle, modifier, changed)
            }
        }

        @JvmStatic
        fun LazyPlayerRow(
            modifier: J40,
            state: lV,
            playerPosition: HN,
            country: bc0,
            vm: Ev,
            enableStartGame: Boolean,
            mv: k7,
            stickyHeader: Ec,
            gameMode: Bc,
            activePlayers: HL,
            composer: ep,
            changed: Int,
            changed1: Int
        ) {
            composer.X(708740370)
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.g(playerPosition) else composer.i(playerPosition)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(country)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.h(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.g(vm)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.h(enableStartGame)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.g(mv)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.g(stickyHeader)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.g(gameMode)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.i(activePlayers)) 32 else 16)
            }
            // composer.N decides whether the body runs. It is skipped only when every parameter
            // slot in both masks reports unchanged.
            if (composer.N(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                composer.S()
                val empty = Wo.a
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.Q()
                }
                composer.q()
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                val providerBits = stateBits or (dirty1 and 0x70)
                val latestContent = androidx.compose.runtime.d.k(activePlayers, composer)
                // The item provider is rebuilt only when state changed. The latest activePlayers
                // lambda is read through a state, so changing the lambda alone does not rebuild
                // it.
                val providerChanged = (((providerBits and 0xe) xor 6) > 4 && composer.g(state)) || (providerBits and 6) == 4
                var providerState = composer.K()
                if (providerChanged || providerState === empty) {
                    val stateClass = Mv0::class.java
                    val policy = Ef0.d
                    val contentState = androidx.compose.runtime.d.e(tf(3, latestContent), policy)
                    val providerDerived = androidx.compose.runtime.d.e(V1(18, contentState, state), policy)
                    providerState = xJ(0, 1, stateClass, providerDerived, "value", "getValue()Ljava/lang/Object;")
                    composer.ag(providerState)
                }
                val itemProvider = providerState as sT
                val semanticBits = stateBits or ((dirty shr 9) and 0x70)
                val semanticChanged =
                    ((((semanticBits and 0xe) xor 6) > 4 && composer.g(state)) || (semanticBits and 6) == 4) or
                            ((((semanticBits and 0x70) xor 0x30) > 32 && composer.h(false)) || (semanticBits and 0x30) == 32)
                var semanticState = composer.K()
                if (semanticChanged || semanticState === empty) {
                    semanticState = HW(state)
                    composer.ag(semanticState)
                }
                val semantics = semanticState as HW
                var scopeState = composer.K()
                if (scopeState === empty) {
                    scopeState = pC.j(EmptyCoroutineContext, composer)
                    composer.ag(scopeState)
                }
                val coroutineScope = scopeState as Rs
                val graphicsContext = composer.k(up.g) as pN
                // The prefetch scheduler is only supplied when the local up.v is false.
                val prefetchScheduler: Wo0? = if (!(composer.k(up.v) as Boolean)) hw0.a else null
                val flags = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
                val stateChanged = (((flags and 0x70) xor 0x30) > 32 && composer.g(state)) || (flags and 0x30) == 32
                val measureChanged =
                    ((((flags and 0x380) xor 0x180) > 256 && composer.g(playerPosition)) || (flags and 0x180) == 256) or
                            stateChanged or
                            ((((flags and 0x1c00) xor 0xc00) > 2048 && composer.g(country)) || (flags and 0xc00) == 2048) or
                            ((((0xe000 and flags) xor 0x6000) > 16384 && composer.h(false)) || (flags and 0x6000) == 16384) or
                            ((((0x70000 and flags) xor 0x30000) > 131072 && composer.h(true)) || (flags and 0x30000) == 131072) or
                            ((((flags and 0x380000) xor 0x180000) > 1048576 && composer.g(gameMode)) || (flags and 0x180000) == 1048576)
                val policyChanged =
                    ((((flags and 0x1c00000) xor 0xc00000) > 8388608 && composer.g(stickyHeader)) || (flags and 0xc00000) == 8388608) or
                            measureChanged or
                            composer.g(graphicsContext)
                var measureState = composer.K()
                // The measure policy captures every layout input plus the graphics context, so a
                // change in any of them rebuilds it.
                if (policyChanged || measureState === empty) {
                    measureState = XU(state, country, itemProvider, playerPosition, stickyHeader, gameMode, coroutineScope, graphicsContext, prefetchScheduler)
                    composer.ag(measureState)
                }
                val measurePolicy = measureState as JL
                val orientation = Wa0.Vertical
                val scrollModifier: J40
                // Each branch opens its own group key, so switching enableStartGame does not reuse
                // the other branch's remembered scroll state.
                if (enableStartGame) {
                    composer.V(-1614890700)
                    val scrollChanged = ((stateBits xor 6) > 4 && composer.g(state)) || (shifted and 6) == 4
                    var scrollState = composer.K()
                    if (scrollChanged || scrollState === empty) {
                        scrollState = OU(state)
                        composer.ag(scrollState)
                    }
                    scrollModifier = androidx.compose.foundation.lazy.layout.b.d(scrollState as OU, state.n, orientation)
                    composer.p(false)
                } else {
                    composer.V(-1614595456)
                    composer.p(false)
                    scrollModifier = G40.b
                }
                XS.c(
                    itemProvider,
                    androidx.compose.foundation.a.j(
                        androidx.compose.foundation.lazy.layout.b.e(
                            modifier.f(state.k).f(state.l), itemProvider, semantics, orientation, enableStartGame
                        ).f(scrollModifier).f(state.m.k),
                        state, orientation, enableStartGame, vm, state.f, false, mv, null
                    ),
                    state.o,
                    measurePolicy,
                    composer,
                    0
                )
            } else {
                composer.Q()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = Dh(modifier, state, playerPosition, country, vm, enableStartGame, mv, stickyHeader, gameMode, activePlayers, changed, changed1)
            }
        }

        @JvmStatic
        fun PlayerProvider(
            store: B60,
            viewModelState: Qn0,
            content: vn,
            composer: ep,
            changed: Int
        ) {
            composer.X(233973821)
            if ((((if (composer.i(store)) 4 else 2) or changed or (if (composer.i(viewModelState)) 32 else 16)) and 0x93) == 146 && composer.A()) {
                composer.Q()
            } else {
                iK0.g(
                    arrayOf<wj0>(cZ.a.a(store), YY.a.a(store), bZ.a.a(store)),
                    f00.L(1808964477, Op(5, viewModelState, content), composer),
                    composer,
                    56
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = r(store, viewModelState, content, changed, 7)
            }
        }

        @JvmStatic
        fun RenderNode(
            node: bn,
            components: cw,
            content: String,
            showTop: Boolean,
            bottomButtonsDisabled: Boolean,
            composer: ep,
            changed: Int,
            defaults: Int
        ) {
            composer.X(185847780)
            var showTopValue = showTop
            var disabledValue = bottomButtonsDisabled
            var dirty = if ((changed and 6) == 0) (if (composer.g(node)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(components)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(content)) 256 else 128)
            }
            // Bit 8 and bit 0x10 of defaults mean showTop and bottomButtonsDisabled were omitted.
            // Both then default to true, and their slots are marked static.
            val showTopDefault = defaults and 8
            if (showTopDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(showTopValue)) 2048 else 1024)
            }
            val disabledDefault = defaults and 0x10
            if (disabledDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(disabledValue)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composer.A()) {
                composer.Q()
            } else {
                if (showTopDefault != 0) {
                    showTopValue = true
                }
                if (disabledDefault != 0) {
                    disabledValue = true
                }
                val theme = composer.k(Fo.e) as hw
                composer.V(-1746271574)
                // The scope is rebuilt when content, node or the theme changes.
                val invalid = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4) or composer.g(theme)
                var scopeState = composer.K()
                if (invalid || scopeState === Wo.a) {
                    scopeState = C10(content, node, theme, we0.d)
                    composer.ag(scopeState)
                }
                val scope = scopeState as C10
                composer.p(false)
                composer.V(-1788894958)
                if (showTopValue) {
                    JS.q(composer, androidx.compose.foundation.layout.c.d(G40.b, (composer.k(Fo.f) as gw).a))
                }
                composer.p(false)
                val nodeType = node.a
                when {
                    // Each node type uses its own group key, so a node changing type does not
                    // reuse another component's slots.
                    nodeType == J6.e -> {
                        composer.V(-1788890897)
                        components.a.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == J6.t -> {
                        composer.V(-1788889682)
                        components.b.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.i -> {
                        composer.V(-1788888268)
                        components.c.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.j -> {
                        composer.V(-1788886668)
                        components.d.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.B -> {
                        composer.V(-1788885229)
                        components.e.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.C -> {
                        composer.V(-1788883821)
                        components.f.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.D -> {
                        composer.V(-1788882413)
                        components.g.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.E -> {
                        composer.V(-1788881005)
                        components.h.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.F -> {
                        composer.V(-1788879597)
                        components.i.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.G -> {
                        composer.V(-1788878189)
                        components.j.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.z -> {
                        composer.V(-1788876679)
                        components.k.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.A -> {
                        composer.V(-1788874983)
                        components.l.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.h -> {
                        composer.V(-1788873195)
                        components.m.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.m -> {
                        composer.V(-1788871596)
                        components.n.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.f -> {
                        composer.V(-1788869930)
                        components.o.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.e -> {
                        composer.V(-1788868136)
                        components.p.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.x -> {
                        composer.V(-1788866576)
                        components.q.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == gL0.p -> {
                        composer.V(379753960)
                        // This node type renders nothing while bottom buttons are disabled, but
                        // its group is still opened and closed.
                        if (!disabledValue) {
                            components.r.invoke(scope, composer, 0)
                        }
                        composer.p(false)
                    }
                    nodeType == J6.F -> {
                        composer.V(-1788860231)
                        components.s.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    nodeType == ER.d_2 -> {
                        composer.V(-1788858640)
                        components.t.invoke(scope, composer, 0)
                        composer.p(false)
                    }
                    else -> {
                        composer.V(379988041)
                        composer.p(false)
                        // Unknown node types render their children recursively. The resolved flags
                        // are passed with defaults 0, so children do not re-apply defaults.
                        for (child in node.a() as List<bn>) {
                            RenderNode(child, components, content, showTopValue, disabledValue, composer, dirty and 0xfff0, 0)
                        }
                    }
                }
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                // The restart lambda captures the resolved values, so a recomposition of this
                // scope keeps the defaults already applied.
                restartScope.d = G10(node, components, content, showTopValue, disabledValue, changed, defaults, 0)
            }
        }

        @JvmStatic
        fun ColoredLabel(
            color: Long,
            label: nB0,
            defaultText: JL,
            composer: ep,
            changed: Int
        ) {
            composer.X(-716124955)
            var dirty = if ((changed and 6) == 0) (if (composer.f(color)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(label)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(defaultText)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.A()) {
                composer.Q()
            } else {
                val localTextStyle = UA0.a
                val textStyle = (composer.k(localTextStyle) as nB0).d(label)
                val values = arrayOf<wj0>(
                    Zq.a.a(gm(color)),
                    localTextStyle.a(textStyle)
                )
                iK0.g(values, defaultText, composer, ((dirty shr 3) and 0x70) or 8)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = vj0(color, label, defaultText, changed, 0)
            }
        }

        @JvmStatic
        fun ProvideViewModelState(
            store: Qn0,
            defaultText: vn,
            composer: ep,
            changed: Int
        ) {
            composer.X(832919318)
            val dirty = (if (composer.i(store)) 4 else 2) or changed or (if (composer.i(defaultText)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.A()) {
                composer.Q()
            } else {
                var initializerState = composer.K()
                if (initializerState === Wo.a) {
                    initializerState = x10(28)
                    composer.ag(initializerState)
                }
                val initializer = initializerState as HL
                // With no ViewModelStoreOwner in scope this throws instead of creating an unowned
                // model.
                val owner: QH0 = cZ.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = ul0.a(He::class.java)
                val initializers = iu(1)
                initializers.a(ul0.a(He::class.java), initializer)
                val model = Dr0.H(
                    owner,
                    modelClass,
                    initializers.c(),
                    if (owner is gO) owner.defaultViewModelCreationExtras else ht.b
                ) as He
                // The model is rebound to the current store on every composition that runs this
                // branch.
                model.c = gq0(store)
                store.e(model.b, defaultText, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = M(changed, 15, store, defaultText)
            }
        }

        @JvmStatic
        fun WarningText(text: String, modifier: J40, isRestored: Boolean, composer: ep, changed: Int) {
            composer.X(1864957184)
            var dirty = if ((changed and 6) == 0) (if (composer.g(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(isRestored)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.A()) {
                composer.Q()
            } else {
                val textColor = PH.r
                val textStyle = hI.e
                val cornerRadius = lI.a
                val borderColor = PH.q
                val gradientStart = PH.o
                val gradientEnd = PH.p
                val shape = an0.a(cornerRadius)
                // Which hint is shown depends only on isRestored.
                val hint = if (isRestored)
                    "\u6ce8\uff1a\u5982\u679c\u6e38\u620f\u5df2\u7ecf\u5f00\u59cb\u4e86\uff0c\u8fd8\u672a\u663e\u793a\u8bb0\u724c\uff0c\u8bf7\u8054\u7cfb\u8bb0\u724c\u5668\u5ba2\u670d"
                else
                    "\u6ce8\uff1a\u5207\u52ff\u906e\u6321\u4efb\u4f55\u724c\u9762\u4fe1\u606f\uff08\u5426\u5219\u4e0d\u8bb0\uff09"
                val base = G40.b
                val background = androidx.compose.foundation.a.a(
                    base,
                    xc.n(gL0.aq(arrayOf(gm(gradientStart), gm(gradientEnd)))),
                    shape,
                    4
                )
                val border = G20.r(base, 2.0f, borderColor, shape)
                val boxModifier = f00.o(modifier.f(androidx.compose.foundation.layout.c.c), shape).f(background).f(border)
                val boxPolicy = zg.d(kC.h, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = Jj0.A(composer, boxModifier)
                val factory = To.b
                composer.Z()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.aj()
                }
                val setMeasurePolicy = To.e
                QR.M(composer, setMeasurePolicy, boxPolicy)
                val setLocals = To.d
                QR.M(composer, setLocals, boxLocals)
                val setKeyHash = To.f
                if (composer.O || composer.K() != boxKeyHash) {
                    nm.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = To.c
                QR.M(composer, setModifier, boxMaterialized)
                val alignment = kC.q
                val columnPolicy = vm.a(Fc.e, alignment, composer, 54)
                val columnKeyHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = Jj0.A(composer, base)
                composer.Z()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.aj()
                }
                QR.M(composer, setMeasurePolicy, columnPolicy)
                QR.M(composer, setLocals, columnLocals)
                if (composer.O || composer.K() != columnKeyHash) {
                    nm.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                QR.M(composer, setModifier, columnMaterialized)
                UA0.b(text, null, textColor, 0L, null, null, 0L, uz0(3), 0L, 0, false, 0, 0, textStyle, composer, dirty and 0xe, 0, 65018)
                JS.q(composer, androidx.compose.foundation.layout.c.d(base, 4f))
                val hintStyle = hI.f
                UA0.b(hint, null, textColor, 0L, null, null, 0L, uz0(3), 0L, 0, false, 0, 0, hintStyle, composer, 0, 1572864, 65018)
                // Two layout nodes were opened (box, then column), so two end calls close them.
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = S70(text, modifier, isRestored, changed)
            }
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val bits1: Long = val1.toRawBits().toLong()
            // val1 takes the high 32 bits and val2 the low 32. The mask stops a negative bit
            // pattern from sign-extending into the high half. For example, (1f, 2f) gives
            // 0x3F800000_40000000.
            return (val2.toRawBits().toLong() and 0xFFFFFFFFL) or (bits1 shl 32)
        }

        @JvmStatic
        fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<Fq> {
            val result = LinkedHashSet<Fq>()
            // The format is a count, then for each entry a UTF string parsed as a Uri followed by
            // its boolean flag. An empty array gives an empty set.
            if (bytes.size != 0) {
                ByteArrayInputStream(bytes).use { stream ->
                    try {
                        ObjectInputStream(stream).use { input ->
                            val size: Int = input.readInt()
                            for (index in 0 until size) {
                                val uri: Uri = Uri.parse(input.readUTF())
                                val readBoolean: Boolean = input.readBoolean()
                                result.add(Fq(readBoolean, uri))
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(px.g(index, "index: ", ", size: ", size))
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // index == size is accepted, unlike checkIndex, because it is an insert or end
            // position.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(px.g(index, "index: ", ", size: ", size))
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so an out-of-range pair reports IndexOutOfBounds
            // even if it is also reversed. fromIndex == toIndex is allowed and means an empty
            // range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    px.l(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(px.g(fromIndex, "fromIndex: ", " > toIndex: ", toIndex))
            }
        }

        @JvmStatic
        fun buildNetworkRequest(capabilities: IntArray, transportTypes: IntArray): h80 {
            val builder = NetworkRequest.Builder()

            // A capability the platform rejects is skipped, so one unknown value does not fail the
            // whole request.
            for (capability in capabilities) {
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    kC.m()
                }
            }

            // default capabilities not requested are removed
            val defaultCapabilities: IntArray = FR.o
            for (index in 0 until 3) {
                val capability = defaultCapabilities[index]
                if (!Vc.W(capabilities, capability)) {
                    try {
                        builder.removeCapability(capability)
                    } catch (e: IllegalArgumentException) {
                        kC.m()
                    }
                }
            }

            // Transport types are not guarded. An invalid one throws out of this method.
            for (type in transportTypes) {
                builder.addTransportType(type)
            }

            val request: NetworkRequest = builder.build()
            return h80(request)
        }

        @JvmStatic
        fun nextCharacterBoundary(index: Int, text: String): Int {
            var compat: zC? = null
            // The zC path is used only when zC.d() holds and its state c() is 1. Otherwise
            // BreakIterator decides.
            if (zC.d()) {
                val instance = zC.a()
                if (instance.c() == 1) {
                    compat = instance
                }
            }
            var boundary: Int? = null
            if (compat != null) {
                if (compat.c() != 1) {
                    throw IllegalStateException("Not initialized yet")
                }
                O5.t(text, "charSequence cannot be null")
                val processor = compat.e.b
                val sequence: CharSequence = text
                var spanEnd = -1
                if (index >= 0 && index < text.length) {
                    var found = false
                    // A span covering the character wins. Its end is the boundary, so the whole
                    // spanned sequence is skipped as one character.
                    if (sequence is Spanned) {
                        val spans = sequence.getSpans(index, index + 1, kE0::class.java)
                        if (spans.size > 0) {
                            spanEnd = sequence.getSpanEnd(spans[0])
                            found = true
                        }
                    }
                    if (!found) {
                        // Without a span, only a 16-character window on each side is scanned, to
                        // find the end of the sequence covering index.
                        spanEnd = (processor.N(
                            text,
                            Math.max(0, index - 16),
                            Math.min(text.length, index + 16),
                            Int.MAX_VALUE,
                            true,
                            MC(index)
                        ) as MC).c
                    }
                }
                // -1 means zC found no boundary, including when index is outside the text, so
                // BreakIterator is used.
                if (spanEnd != -1) {
                    boundary = spanEnd
                }
            }
            if (boundary != null) {
                return boundary
            }
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            // following returns BreakIterator.DONE (-1) when index is already at or past the last
            // boundary.
            return iterator.following(index)
        }

        @JvmStatic
        fun previousCharacterBoundary(index: Int, text: String): Int {
            var compat: zC? = null
            if (zC.d()) {
                val instance = zC.a()
                if (instance.c() == 1) {
                    compat = instance
                }
            }
            var boundary: Int? = null
            if (compat != null) {
                // The search starts one character back, clamped to 0, so a boundary exactly at
                // index is not returned again.
                val found = compat.b(text, Math.max(0, index - 1))
                if (found != -1) {
                    boundary = found
                }
            }
            if (boundary != null) {
                return boundary
            }
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            return iterator.preceding(index)
        }

        @JvmStatic
        fun unsavableMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. " +
                    "The default implementation only supports types which can be stored " +
                    "inside the Bundle. Please consider implementing a custom Saver for this " +
                    "class and pass it to rememberSaveable()."
        }

        @JvmStatic
        @Throws(zs0::class)
        fun readApkSigningBlockPairs(buffer: ByteBuffer): LinkedHashMap<Int, ByteBuffer> {
            // The sizes and IDs are read with getLong/getInt, so any other byte order would
            // misread every length.
            if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
            // The last 24 bytes of the block are its trailing 8-byte size and 16-byte magic, and
            // the first 8 are the leading size, so the pairs sit in [8, capacity - 24). For
            // example, a capacity of 4120 leaves pairs in bytes 8 until 4096.
            val blockEnd = buffer.capacity() - 24
            if (blockEnd < 8) {
                throw IllegalArgumentException(px.f(blockEnd, "end < start: ", " < 8"))
            }
            val capacity = buffer.capacity()
            if (blockEnd > buffer.capacity()) {
                throw IllegalArgumentException(px.g(blockEnd, "end > capacity: ", " > ", capacity))
            }
            val originalLimit = buffer.limit()
            val originalPosition = buffer.position()
            var entryIndex = 0
            // Position and limit are moved only to cut the slice. The finally block restores the
            // caller's limit and position even if slicing throws, so the input buffer looks
            // untouched afterwards.
            val pairsSection: ByteBuffer = try {
                (buffer as Buffer).position(0)
                (buffer as Buffer).limit(blockEnd)
                (buffer as Buffer).position(8)
                val slice = buffer.slice()
                slice.order(buffer.order())
                slice
            } finally {
                (buffer as Buffer).position(0)
                (buffer as Buffer).limit(originalLimit)
                (buffer as Buffer).position(originalPosition)
            }
            val pairs = LinkedHashMap<Int, ByteBuffer>()
            while (pairsSection.hasRemaining()) {
                entryIndex++
                if (pairsSection.remaining() < 8) {
                    throw zs0(lv0.i(entryIndex, "Insufficient data to read size of APK Signing Block entry #"))
                }
                // Each entry starts with an 8-byte length that covers the 4-byte ID plus the
                // value. Anything under 4 cannot hold an ID, and anything over Int.MAX_VALUE
                // cannot be sliced.
                val entrySize = pairsSection.getLong()
                if (entrySize < 4L || entrySize > 2147483647L) {
                    throw zs0("APK Signing Block entry #" + entryIndex + " size out of range: " + entrySize)
                }
                var length = entrySize.toInt()
                // The next entry's start is taken from the declared length before the ID is read,
                // so the loop always advances by exactly that length.
                val nextEntryPosition = pairsSection.position() + length
                if (length > pairsSection.remaining()) {
                    throw zs0(
                        px.l(entryIndex, length, "APK Signing Block entry #", " size out of range: ", ", available: ")
                            .append(pairsSection.remaining()).toString()
                    )
                }
                val id: Int = pairsSection.getInt()
                // For example, a declared length of 12 leaves an 8-byte value after the 4-byte ID.
                length -= 4
                if (length < 0) {
                    throw IllegalArgumentException(lv0.i(length, "size: "))
                }
                val limit = pairsSection.limit()
                val position = pairsSection.position()
                val valueEnd = length + position
                if (valueEnd < position || valueEnd > limit) {
                    throw BufferUnderflowException()
                }
                (pairsSection as Buffer).limit(valueEnd)
                val value: ByteBuffer = try {
                    val slice = pairsSection.slice()
                    slice.order(pairsSection.order())
                    (pairsSection as Buffer).position(valueEnd)
                    slice
                } finally {
                    (pairsSection as Buffer).limit(limit)
                }
                // A repeated ID replaces the earlier value but keeps its first insertion position
                // in the map.
                pairs.put(id, value)
                (pairsSection as Buffer).position(nextEntryPosition)
            }
            // A block that parses cleanly but holds no pairs is still rejected. The message
            // reports the last entry number reached.
            if (pairs.isEmpty()) {
                throw zs0(lv0.i(entryIndex, "not have Id-Value Pair in APK Signing Block entry #"))
            }
            return pairs
        }

        @JvmStatic
        @Throws(IOException::class, zs0::class)
        fun findApkSigningBlock(file: File): ByteBuffer? {
            if (file.exists() && file.isFile) {
                val raf = RandomAccessFile(file, "r")
                val block: ByteBuffer = try {
                    var eocdInfo: Lc0? = null
                    // 22 bytes is the smallest ZIP End of Central Directory record. The first
                    // search assumes no archive comment, and the second allows the 65535-byte
                    // maximum comment length.
                    if (raf.length() >= 22L) {
                        eocdInfo = O5.A(raf, 0)
                        if (eocdInfo == null) {
                            eocdInfo = O5.A(raf, 65535)
                        }
                    }
                    if (eocdInfo == null) {
                        throw zs0("Not an APK file: ZIP End of Central Directory record not found")
                    }
                    val eocd = eocdInfo.a
                    val eocdPosition = eocdInfo.b
                    // A ZIP64 End of Central Directory locator occupies the 20 bytes just before
                    // the EOCD record. 1347094023 is that locator's signature, read as a
                    // big-endian int.
                    val locatorPosition = eocdPosition - 20L
                    if (locatorPosition >= 0L) {
                        raf.seek(locatorPosition)
                        if (raf.readInt() == 1347094023) {
                            throw zs0("ZIP64 APK not supported")
                        }
                    }
                    eq.Q(raf, eq.R(eocd, eocdPosition)).a
                } catch (e: Throwable) {
                    raf.close()
                    throw e
                }
                raf.close()
                return block
            }
            // A missing path or a directory yields null rather than an exception.
            return null
        }

        @JvmStatic
        fun keyboardArrowDown(): xP {
            // The icon is built on first use and cached in the companion field, so later calls
            // return the same instance.
            val existing = keyboardArrowDownIcon
            if (existing != null) {
                return existing
            }
            val builder = wP("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Qu0(gm.b)
            val nodes = ArrayList<Any>(32)
            nodes.add(kd0(7.41f, 8.59f))
            nodes.add(jd0(12.0f, 13.17f))
            nodes.add(rd0(4.59f, -4.58f))
            nodes.add(jd0(18.0f, 10.0f))
            nodes.add(rd0(-6.0f, 6.0f))
            nodes.add(rd0(-6.0f, -6.0f))
            nodes.add(rd0(1.41f, -1.41f))
            nodes.add(gd0.c)
            wP.a(builder, nodes, fill)
            val vector = builder.b()
            keyboardArrowDownIcon = vector
            return vector
        }
    }
}

// ComposeUtils2.buildGameState, the decompiled original of createPreviewTableState
// (FloatingWindowPreview.kt), which SeatCalculator.buildGameState calls; nothing called this copy.
        @JvmStatic
        fun buildGameState(
            isActive: Boolean,
            playerInitHands: List<*>,
            isEditMode: Boolean,
            remainingCards: Map<String, Int>,
            playedCards: Map<PlayerPosition, List<List<String>>>,
            validPlayerCount: Int,
            mNFModeCardNames: List<String>,
            localNoInputCardCount: Int,
            gameName: String,
            gameMode: String,
            styleConfig: iI,
            blackScreenOverlayRules: List<BlackScreenOverlayDisplayRule>?,
            countdownConfig: Map<String, String>?,
            countdownCardThreshold: Map<String, Int>?
        ): eg0 {
            // The countdown defaults to 7 seconds when neither a rule nor the legacy threshold
            // supplies one.
            var seconds = 7
            val overlay: dg0
            if (blackScreenOverlayRules != null && !blackScreenOverlayRules.isEmpty()) {
                var matched: BlackScreenOverlayDisplayRule? = null
                // Only the first rule that shouldShow accepts is used. Later matching rules are
                // ignored, so list order matters.
                for (rule in blackScreenOverlayRules) {
                    if (rule.shouldShow(gameName, gameMode)) {
                        matched = rule
                        break
                    }
                }
                if (matched == null) {
                    overlay = dg0(7, null, false)
                } else {
                    val overlayMessage = matched.getOverlayMessage()
                    val countdownSeconds: Int? = matched.countdownSeconds
                    // A matched rule always enables the overlay, and falls back to 7 seconds when
                    // it sets no countdown.
                    overlay = dg0(countdownSeconds ?: seconds, overlayMessage, true)
                }
            } else {
                // legacy countdown configuration keyed by game name
                var matchedKey = findMatchingName(countdownConfig?.keys, gameName)
                if (matchedKey == null) {
                    matchedKey = findMatchingName(countdownCardThreshold?.keys, gameName)
                    if (matchedKey == null) {
                        matchedKey = "default"
                        if ((countdownConfig == null || !countdownConfig.containsKey("default")) &&
                            (countdownCardThreshold == null || !countdownCardThreshold.containsKey("default"))
                        ) {
                            matchedKey = null
                        }
                    }
                }
                val legacy: RW
                if (matchedKey != null) {
                    val message: String? = countdownConfig?.get(matchedKey)
                    if (countdownCardThreshold != null) {
                        val configured = countdownCardThreshold.get(matchedKey)
                        if (configured != null) {
                            seconds = configured
                        }
                    }
                    // Negative configured seconds are clamped to 0, and 0 disables the counter
                    // below.
                    if (seconds < 0) {
                        seconds = 0
                    }
                    // The counter is shown only for a non-blank message that contains one of the
                    // three placeholder spellings and has a positive countdown.
                    val hasCounter = message != null && !rw0.bb(message) &&
                            (rw0.aq(message, "\${rev_counter}", false) ||
                                    rw0.aq(message, "\$rev_counter", false) ||
                                    rw0.aq(message, "{rev_counter}", false)) &&
                            seconds > 0
                    legacy = RW(seconds, message, hasCounter)
                } else {
                    legacy = RW(7, null, false)
                }
                overlay = dg0(legacy.b, legacy.a, legacy.c)
            }

            val isEmpty = playerInitHands.isEmpty()
            val overlayMessage = overlay.b
            val emptyMessage = overlayMessage
                ?: "\u5f53\u524d\u6e38\u620f\u9632\u8bb0\u724c\u5668\u4e2d\uff0c\u5f53\u524d\u65e0\u6cd5\u8bb0\u724c\uff01\u6b64\u6587\u5b57\u6d88\u5931\u540e\u518d\u51fa\u724c"
            // Precedence: the overlay message while editing with no hands, then inactive, then no
            // hands, then the normal state. The fallback text is used only when the rule supplied
            // no message.
            val emptyState: ER = if (isEditMode && overlay.a && isEmpty) {
                oI(emptyMessage, overlay.c)
            } else if (!isActive) {
                sI.x
            } else if (isEmpty) {
                tI.x
            } else {
                pI.x
            }
            var countdownEnabled = true
            // A countdown is offered only for 3 or 4 players with more than two local cards
            // lacking input.
            if (3 > validPlayerCount || validPlayerCount >= 5 || localNoInputCardCount <= 2) {
                countdownEnabled = false
            }
            val usesUnifiedJoker = GameModeDeckResolver.usesUnifiedJoker(gameName, gameMode)
            val cardStyle = styleConfig.b
            val nameStyle = cardStyle.g
            val cards = ArrayList<DN>(Zl.bm(mNFModeCardNames, 10))
            for (cardName in mNFModeCardNames) {
                val count: Int = remainingCards.get(cardName) ?: 0
                val displayName = normalizeCardName(cardName, usesUnifiedJoker)
                // Negative remaining counts are shown as 0, but the raw count is still passed to
                // the badge.
                val countText = (if (count < 0) 0 else count).toString()
                val nameBadge = eq.V(nameStyle, displayName)
                val countBadge = eq.al(cardStyle.h, displayName, count)
                cards.add(DN(cardName, displayName, countText, nameBadge, countBadge))
            }
            // Player counts outside 2..6 fall back to the three-seat layout used for 4 players.
            // The 4-player list leaves out DEALER.
            val positions: List<*> = when (validPlayerCount) {
                2 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.DEALER, "\u6211"),
                        Kc0(PlayerPosition.OPPOSITE, "\u5bf9")
                    )
                )
                3 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.PREVIOUS, "\u4e0a"),
                        Kc0(PlayerPosition.DEALER, "\u6211"),
                        Kc0(PlayerPosition.NEXT, "\u4e0b")
                    )
                )
                4 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.PREVIOUS, "\u4e0a"),
                        Kc0(PlayerPosition.OPPOSITE, "\u5bf9"),
                        Kc0(PlayerPosition.NEXT, "\u4e0b")
                    )
                )
                5 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.LEFT2, "\u5de6\u25b2"),
                        Kc0(PlayerPosition.LEFT1, "\u5de6\u25bc"),
                        Kc0(PlayerPosition.RIGHT2, "\u53f3\u25b2"),
                        Kc0(PlayerPosition.RIGHT1, "\u53f3\u25bc")
                    )
                )
                6 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.LEFT2, "\u5de6\u25b2"),
                        Kc0(PlayerPosition.LEFT1, "\u5de6\u25bc"),
                        Kc0(PlayerPosition.OPPOSITE, "\u5bf9"),
                        Kc0(PlayerPosition.RIGHT1, "\u53f3\u25bc"),
                        Kc0(PlayerPosition.RIGHT2, "\u53f3\u25b2")
                    )
                )
                else -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.PREVIOUS, "\u4e0a"),
                        Kc0(PlayerPosition.OPPOSITE, "\u5bf9"),
                        Kc0(PlayerPosition.NEXT, "\u4e0b")
                    )
                )
            }
            val layout: Bk0
            // Six players get the grid layout built from JU.a. Every other count derives its
            // layout from styleConfig.
            if (validPlayerCount == 6) {
                val sixPlayerStyle = JU.a(validPlayerCount, countdownEnabled)
                if (validPlayerCount == 6) {
                    val grid = sixPlayerStyle.c
                    val headerStyle = grid.j
                    val counterStyle = grid.k
                    val tooltipStyle = grid.l
                    val header = BN(PH.l, PH.s, null, headerStyle.b(), headerStyle.e, 20f)
                    val counter = BN(PH.k, PH.t, null, counterStyle.b(), counterStyle.e, 20f)
                    val tooltip = wx(PH.j, tooltipStyle.b(), PH.a)
                    val defaultGrid = JU.a.c
                    layout = Bk0(header, counter, tooltip, 9.0f, 2.0f, 24.0f, defaultGrid.e, defaultGrid.f, defaultGrid.g, 1.0f)
                } else {
                    layout = O5.B(sixPlayerStyle)
                }
            } else {
                layout = O5.B(styleConfig)
            }
            val players = ArrayList<Ak0>(Zl.bm(positions, 10))
            for (entry in positions) {
                val pair = entry as Kc0<*, *>
                val position = pair.a as PlayerPosition
                val label = pair.b as String
                val moves: List<List<String>>? = playedCards.get(position)
                val playedCount: Int?
                if (moves != null) {
                    var total = 0
                    for (move in moves) {
                        total += move.size
                    }
                    // A player whose moves hold no cards gets a null count, so no counter badge is
                    // resized or shown.
                    playedCount = if (total <= 0) null else total
                } else {
                    playedCount = null
                }
                val playerLayout: Bk0
                if (playedCount != null) {
                    val countText = playedCount.toString()
                    val counterBadge = layout.b
                    val fontSize = iv.K(countText, counterBadge.f)
                    // The badge font is resized to fit the count text. iv.K picks the size from
                    // the text and the badge's base size.
                    val textSize = GS.S(fontSize, 4294967296L)
                    val resizedStyle = nB0.a(counterBadge.d, 0L, 0L, null, null, textSize, 0L, 0L, null, null, 16777087)
                    val resizedCounter = BN(counterBadge.a, counterBadge.b, counterBadge.c, resizedStyle, counterBadge.e, fontSize)
                    playerLayout = Bk0(layout.a, resizedCounter, layout.c, layout.d, layout.e, layout.f, layout.g, layout.h, layout.i, layout.j)
                } else {
                    playerLayout = layout
                }
                val positionName = position.name
                var playedText: fa? = null
                if (moves != null) {
                    val nonEmptyMoves = if (moves.isEmpty()) null else moves
                    if (nonEmptyMoves != null) {
                        val builder = da()
                        nonEmptyMoves.forEachIndexed { moveIndex, move ->
                            if (moveIndex > 0) {
                                builder.h(Yu0(PH.a, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                                builder.d("\u00b7")
                                builder.e()
                            }
                            // more than four identical cards collapse to "card*count"
                            if (move.size > 4 && move.all { it == Yl.c0(move) }) {
                                builder.h(Yu0(Qf0.a, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                                builder.d(normalizeCardName(Yl.c0(move) as String, usesUnifiedJoker) + "*" + move.size)
                                builder.e()
                            } else {
                                builder.d(Yl.k0(move, "", null, null, Qz(2, usesUnifiedJoker), 30))
                            }
                        }
                        playedText = builder.i()
                    }
                }
                players.add(Ak0(positionName, label, playedCount, playedText, playerLayout))
            }
            // Five columns are used only for six players, and four otherwise.
            val columns = if (validPlayerCount != 5 && validPlayerCount == 6) 5 else 4
            return eg0(emptyState, cards, players, overlay, columns, countdownEnabled, isEditMode)
        }
