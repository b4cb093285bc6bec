// Library code that the R8 build merged into ComposeUtils (Material3 Card/Switch, coroutines flow,
// text, WorkManager, okio, vector-drawable and bitmap internals), moved here verbatim; not compiled:
// the real libraries are built instead. renderDialog, renderSnackbar, renderConfirmDialog and
// renderCountdownTimer are the decompiled originals of the composables rewritten in ComposeUtils.kt.
package unnamed

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Paint
import android.os.Build
import android.view.KeyEvent
import android.view.inputmethod.HandwritingGesture
import android.widget.EdgeEffect
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase
import com.velvitix.pokerrecorder.R
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ComposeUtils : N70 {

    companion object {
        @JvmField
        val ZERO: Int = 0
        @JvmField
        val VECTOR_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )
        @JvmField
        val GROUP_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
        )
        @JvmField
        val PATH_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
        )
        @JvmField
        val CLIP_PATH_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData
        )
        @JvmField
        val SHARED_INSTANCE: LJ = LJ(14)
        @JvmField
        val TRUE_VALUE: v3 = v3(java.lang.Boolean.TRUE)
        @JvmField
        val NULL: NC = NC("NULL", 2)
        @JvmField
        val UNINITIALIZED: NC = NC("UNINITIALIZED", 2)
        @JvmField
        val DONE: NC = NC("DONE", 2)
        @JvmField
        val NO_VALUE: NC = NC("NO_VALUE", 2)
        @JvmField
        val EMPTY_RANGE: SE = SE(0, 0)

        @JvmStatic
        fun isNonZeroNumber(s: String?): Boolean {
            if (s == null || rw0.bb(s)) return false
            val lower = s.lowercase(Locale.US)
            // Only strings accepted by xl.a.d count, and then any character other than '0' makes
            // them non-zero. For example "000" gives false.
            return if (xl.a.d(lower)) lower.any { it != '0' } else false
        }

        @JvmStatic
        suspend fun collectAll(
            i: Flow2,
            jl: JL
        ) {
            val defaultCapacity = aJ.a
            val action = kJ(jl, null)
            bufferFlow(Tj(action, i, EmptyCoroutineContext, -2, ih.SUSPEND), 0)
                .collect(W80.a)
        }

        /**
         * Widens the packed selection range over adjacent whitespace when [expand] is set,
         * then reports a cursor move plus a deletion of the range length.
         */
        @JvmStatic
        fun selectWordAt(
            i: Long,
            fa1: HighlightedText,
            expand: Boolean,
            fc: Fc0
        ) {
            // i packs the range with its start in the upper 32 bits and its end in the lower 32.
            // For example (3 shl 32) or 7 is the range 3..7.
            var position = i
            if (expand) {
                val rangeMarker = gB0.c
                var minOffset = (position shr 32).toInt()
                var maxOffset = (position and 0xFFFFFFFFL).toInt()
                // Outside the text, code point 10 is used for the neighbour. Either edge of fa1 is
                // then classified like a line feed, and nothing is read out of range.
                var codePointAt = 10
                var codePointBefore = if (minOffset > 0) Character.codePointBefore(fa1, minOffset) else 10
                if (maxOffset < fa1.b.length) {
                    codePointAt = Character.codePointAt(fa1, maxOffset)
                }
                if (f00.F(codePointBefore) && (f00.D(codePointAt) || f00.B(codePointAt))) {
                    // Walks the start back one code point at a time, so surrogate pairs stay
                    // whole. It stops at offset 0, so codePointBefore is never called there.
                    do {
                        minOffset -= Character.charCount(codePointBefore)
                        if (minOffset == 0) break
                        codePointBefore = Character.codePointBefore(fa1, minOffset)
                    } while (f00.F(codePointBefore))
                    position = NR.l(minOffset, maxOffset)
                } else if (f00.F(codePointAt) && (f00.D(codePointBefore) || f00.B(codePointBefore))) {
                    // Mirror case: walks the end forward over code points matching f00.F and stops
                    // at the text length.
                    while (true) {
                        maxOffset += Character.charCount(codePointAt)
                        if (maxOffset != fa1.b.length) {
                            codePointAt = Character.codePointAt(fa1, maxOffset)
                            if (f00.F(codePointAt)) continue
                        }
                        position = NR.l(minOffset, maxOffset)
                        break
                    }
                }
            }
            // Only the end of the possibly widened range places the cursor, so the cursor is
            // collapsed at that end.
            val endOffset = (0xFFFFFFFFL and position).toInt()
            val atOffset = Ar0(endOffset, endOffset)
            val yw = Yw(gB0.c(position), 0)
            fc.invoke(dO(arrayOf<lC>(atOffset, yw)))
        }

        @JvmStatic
        fun autofillTypesToArray(sr: AutofillContentType): Array<String> {
            @Suppress("UNCHECKED_CAST")
            val set = (sr as S6).b as Collection<String>
            return set.toTypedArray()
        }

        @JvmStatic
        suspend fun firstMatching(
            i: Flow2,
            jl: JL
        ): Any? {
            // NULL is compared by identity, so a flow that emits a real null is still told apart
            // from an empty one.
            val nullSymbol = NULL
            val mutableValue = MutableValue(0)
            mutableValue.a = nullSymbol
            val collector = FlowCollector3(jl, mutableValue)
            try {
                i.collect(collector)
            } catch (e: bp) {
                if (e.a !== collector) throw e
                cS.t(coroutineContext)
            }
            val obj = mutableValue.a
            if (obj === nullSymbol) {
                throw NoSuchElementException("Expected at least one element matching the predicate")
            }
            return obj
        }

        @JvmStatic
        suspend fun firstElement(
            i: Flow2
        ): Any? {
            val nullSymbol = NULL
            val mutableValue = MutableValue(0)
            mutableValue.a = nullSymbol
            val collector = BooleanFlow(mutableValue, 0)
            try {
                i.collect(collector)
            } catch (e: bp) {
                if (e.a !== collector) throw e
                cS.t(coroutineContext)
            }
            val obj = mutableValue.a
            if (obj === nullSymbol) {
                throw NoSuchElementException("Expected at least one element")
            }
            return obj
        }

        @JvmStatic
        fun unpackFirstFloat(v: Long): Float {
            // The upper 32 bits are the raw float bits, so 0x3F800000_00000000 yields 1.0f.
            return java.lang.Float.intBitsToFloat((v shr 32).toInt())
        }

        @JvmStatic
        fun toKeyInput(event: KeyEvent): Long {
            return Dr0.e(event.keyCode)
        }

        /**
         * Looks up obj among entries whose int key equals i. uc.a holds the keys in sorted order,
         * uc.b the value at the same index, and uc.c the number of used slots. Returns the
         * matching index, or the bitwise inverse of an insertion point.
         */
        @JvmStatic
        fun findIndex(
            uc: Uc,
            obj: Any?,
            i: Int
        ): Int {
            val uCount = uc.c
            if (uCount == 0) {
                return -1
            }
            val binarySearch = try {
                FR.j(uc.c, i, uc.a)
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            // A negative result already encodes where i would go. A hit may land on any entry of a
            // run of equal keys.
            if (binarySearch < 0 || obj == uc.b[binarySearch]) {
                return binarySearch
            }
            // Equal keys sit next to each other, so the run is scanned forward from the hit, then
            // backward.
            var i2 = binarySearch + 1
            while (i2 < uCount && uc.a[i2] == i) {
                if (obj == uc.b[i2]) {
                    return i2
                }
                i2++
            }
            for (i3 in binarySearch - 1 downTo 0) {
                if (uc.a[i3] != i) {
                    break
                }
                if (obj == uc.b[i3]) {
                    return i3
                }
            }
            // With no match, the insertion point is just past the run of equal keys. For keys [1,
            // 5, 5, 9] and key 5 with no equal obj, i2 ends at 3 and -4 is returned.
            return i2.inv()
        }

        @JvmStatic
        fun isBitSet2(v: Long): Boolean {
            return (v and 2) != 0L
        }

        @JvmStatic
        fun isBitSet1(v: Long): Boolean {
            return (v and 1) != 0L
        }

        @JvmStatic
        fun putSlot(
            os: Array<Any?>,
            l: Long,
            os2: Any?
        ) {
            // The mask needs os.size to be a power of two, and only the low bits of l pick the
            // slot. For example size 8 and l = 13 write os[5].
            os[(l.toInt() and (os.size - 1))] = os2
        }

        /**
         * Clamps f into [0, 1] and stores it at fs[i], returning 1. A value more than 1.05e-6
         * outside the range stores NaN and returns 0. For example 1.0000005 stores 1 and returns
         * 1, while 1.1 stores NaN and returns 0. A NaN f passes every comparison and is stored as
         * NaN, returning 0.
         */
        @JvmStatic
        fun clampFraction(
            f: Float,
            fs: FloatArray,
            i: Int
        ): Int {
            var f2 = if (f < 0f) 0f else f
            if (f2 > 1f) f2 = 1f
            if (Math.abs(f2 - f) > 1.05e-6f) f2 = Float.NaN
            fs[i] = f2
            return if (java.lang.Float.isNaN(f2)) 0 else 1
        }

        @JvmStatic
        fun asSharedFlow(i: Flow2): Flow2 {
            // Nv0 and rA are returned as they are, so repeated calls never stack rA wrappers.
            return when (i) {
                is Nv0 -> i
                is rA -> i
                else -> rA(i)
            }
        }

        @JvmStatic
        fun rememberHolder(ep1: ep): gC0 {
            // These two group starts must be closed by the two p(false) calls below, or the
            // composer's groups are left unbalanced.
            ep1.V(-1114559964)
            ep1.V(1849434622)
            var o = ep1.K()
            // Wo.a marks an empty slot, so gC0 is created only on first composition and reused
            // afterwards.
            if (o === Wo.a) {
                o = gC0()
                ep1.ag(o)
            }
            val holder = o as gC0
            ep1.p(false)
            ep1.p(false)
            return holder
        }

        @JvmStatic
        fun handwritingFallback(gesture: HandwritingGesture, fc: Fc0): Int {
            // Returns 5 after the fallback text is handed to fc, and 3 when the gesture has none.
            return gesture.fallbackText?.let { fc.invoke(Im(it, 1)); 5 } ?: 3
        }

        /**
         * Null returns obj2 unwrapped. An ArrayList is appended to in place and returned. Any
         * other obj becomes a new two-element list.
         */
        @JvmStatic
        fun appendToList(
            obj: Any?,
            obj2: Any?
        ): Any? {
            if (obj == null) return obj2
            if (obj is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (obj as ArrayList<Any?>).add(obj2)
                return obj
            }
            val arrayList = ArrayList<Any?>(4)
            arrayList.add(obj)
            arrayList.add(obj2)
            return arrayList
        }

        @JvmStatic
        fun resetBuffers(
            uc: Uc,
            i: Int
        ) {
            // Both arrays get length i, so every index valid in one is valid in the other. Earlier
            // contents are discarded.
            uc.a = IntArray(i)
            uc.b = arrayOfNulls<Any>(i)
        }

        /**
         * Collects fu and returns null on normal completion. If the collector recorded no
         * exception of its own, the upstream failure is handed back instead of thrown.
         */
        @JvmStatic
        suspend fun collectSafely(
            fu: Fu,
            i: yI
        ): Throwable? {
            val mutableValue = MutableValue(0)
            val th: Throwable
            try {
                fu.collect(FlowCollector3(0, i, mutableValue))
                return null
            } catch (e: Throwable) {
                th = e
            }
            // mutableValue.a holds the exception the collector itself recorded, if any.
            val th2 = mutableValue.a as Throwable?
            if (th2 == null || th2 != th) {
                val jobElement = coroutineContext[YR.a] as JobElement?
                val cJ: CancellationException? =
                    if (jobElement != null && jobElement.isCancelled) jobElement.I() else null
                if (cJ == null || cJ != th) {
                    if (th2 == null) return th
                    // When both sides failed, the non-cancellation exception is thrown with the
                    // other linked by G20.p. This way a cancellation never hides the other error.
                    if (th is CancellationException) {
                        G20.p(th2, th)
                        throw th2
                    }
                    G20.p(th, th2)
                    throw th
                }
            }
            throw th
        }

        /**
         * Throws IllegalArgumentException when already-enqueued content-URI-trigger workers plus
         * those in continuation exceed configuration.j. With j = 8 and 6 enqueued, adding 3 gives
         * 9 > 8 and throws, while adding 2 passes.
         */
        @JvmStatic
        fun checkContentTriggerLimit(
            workDatabase: WorkDatabase,
            configuration: WorkManagerConfig,
            continuation: ZJ0
        ) {
            val remainingFutures = gL0.av(arrayOf(continuation))
            var newWorkersWithContentUris = 0
            var uriCount = 0
            while (!remainingFutures.isEmpty()) {
                val next = fm.bt(remainingFutures) as ZJ0
                uriCount += (next.f as Iterable<*>).count { value -> (value as aa0).b.j.a() }
            }
            // The database is queried only when this enqueue adds at least one content-URI
            // trigger.
            if (uriCount != 0) {
                val t = workDatabase.t()
                val tm = Tm0.e(
                    0,
                    "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
                )
                val workSpecDao_Impl = t.a
                workSpecDao_Impl.b()
                val cursor2: Cursor = workSpecDao_Impl.m(tm)
                try {
                    // An empty cursor leaves the enqueued count at 0.
                    if (cursor2.moveToFirst()) {
                        newWorkersWithContentUris = cursor2.getInt(0)
                    }
                } finally {
                    cursor2.close()
                    tm.o()
                }
                val j = configuration.j
                if (newWorkersWithContentUris + uriCount > j) {
                    throw IllegalArgumentException(
                        "Too many workers with contentUriTriggers are enqueued:\n" +
                                "contentUriTrigger workers limit: $j;\n" +
                                "already enqueued count: $newWorkersWithContentUris;\n" +
                                "current enqueue operation count: $uriCount.\n" +
                                "To address this issue you can: \n" +
                                "1. enqueue less workers or batch some of workers with content uri " +
                                "triggers together;\n" +
                                "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                                "Please beware that workers with content uri triggers immediately occupy slots in " +
                                "JobScheduler so no updates to content uris are missed."
                    )
                }
            }
        }

        /** Orders two packed values: flag bit 1 first, then by the packed float, then by flag bit 2. */
        @JvmStatic
        fun comparePacked(l: Long, l1: Long): Int {
            val z = isBitSet1(l)
            if (z != isBitSet1(l1)) {
                return if (z) -1 else 1
            }
            val i = Math.signum(unpackFirstFloat(l) - unpackFirstFloat(l1)).toInt()
            // When either float is negative, or both share bit 2, the float order decides.
            // Otherwise the value with bit 2 set sorts first. A NaN difference gives signum NaN,
            // which toInt turns into 0.
            if (Math.min(unpackFirstFloat(l), unpackFirstFloat(l1)) < 0.0f || isBitSet2(l) == isBitSet2(l1)) {
                return i
            }
            return if (isBitSet2(l)) -1 else 1
        }

        @JvmStatic
        fun renderSwitch(
            fl: FL,
            j: Modifier2,
            z: Boolean,
            kr: ShapeSpec,
            ii: ColorState,
            li: Li,
            ep1: ep,
            i: Int
        ) {
            var enabled = z
            val defaultContent: EventDispatcher = On.a
            ep1.X(-2024281376)
            val i1 = i or (if (ep1.i(fl)) 4 else 2) or (if (ep1.g(j)) 32 else 16) or 0x180 or
                    (if (ep1.g(kr)) 2048 else 1024) or (if (ep1.g(ii)) 16384 else 8192) or 0xd90000
            val li1: Li
            // The body is skipped only when every parameter is reported unchanged and the composer
            // allows skipping. li is then kept as passed.
            if ((0x2492493 and i1) == 38347922 && ep1.A()) {
                ep1.Q()
                li1 = li
            } else {
                ep1.S()
                val i2: Int
                if ((i and 1) != 0 && !ep1.y()) {
                    ep1.Q()
                    i2 = i1 and 0x70000.inv()
                    li1 = li
                } else {
                    li1 = FR.m(63, 0.0f)
                    enabled = true
                    i2 = i1 and 0x70000.inv()
                }
                ep1.q()
                ep1.V(1976524431)
                val o = ep1.K()
                val interactions = (if (o === Wo.a) nm.e(ep1) else o) as F50
                ep1.p(false)
                Wx0.b(
                    fl,
                    j,
                    enabled,
                    kr,
                    if (enabled) ii.a else ii.c,
                    if (enabled) ii.b else ii.d,
                    (li1.a(enabled, interactions, ep1, 6).value as zA).a,
                    null,
                    interactions,
                    f00.L(776921067, no0(2, 25), ep1),
                    ep1,
                    i2 and 0x1ffe or 0x6000000,
                    64
                )
            }
            // The restart lambda captures the resolved values, so a recomposition re-runs with the
            // same li and enabled.
            val qk = ep1.t()
            if (qk != null) {
                qk.d = D7(fl, j, enabled, kr, ii, li1, i)
            }
        }

        /**
         * Bits of i2 mark parameters left at their defaults. Bit 1 is the modifier (G40.b), 2 the
         * shape (bs0.a(SF.b, ep1)), 8 li (FR.m(63, 0.0f)) and 0x10 the border (null).
         */
        @JvmStatic
        fun renderCard(
            j: Modifier2?,
            kr: ShapeSpec?,
            ii: ColorState,
            li: Li?,
            qg1: qg?,
            vn1: EventDispatcher,
            ep1: ep,
            i: Int,
            i2: Int
        ) {
            ep1.X(1179621553)
            val defaultModifier = i2 and 1
            val i3: Int
            var j2: Modifier2?
            if (defaultModifier != 0) {
                i3 = i or 6
                j2 = j
            } else if ((i and 6) == 0) {
                j2 = j
                i3 = (if (ep1.g(j)) 4 else 2) or i
            } else {
                j2 = j
                i3 = i
            }
            val i4: Int
            var kr2: ShapeSpec?
            if ((i2 and 2) == 0) {
                kr2 = kr
                i4 = if (ep1.g(kr)) 32 else 16
            } else {
                kr2 = kr
                i4 = 16
            }
            val i5 = i3 or i4 or (if (ep1.g(ii)) 256 else 128)
            val i6: Int
            var li2: Li?
            if ((i2 and 8) == 0) {
                li2 = li
                i6 = if (ep1.g(li)) 2048 else 1024
            } else {
                li2 = li
                i6 = 1024
            }
            var i7 = i5 or i6
            val defaultBorder = i2 and 0x10
            var qg: qg?
            if (defaultBorder != 0) {
                i7 = i7 or 0x6000
                qg = qg1
            } else if ((i and 0x6000) == 0) {
                qg = qg1
                i7 = i7 or (if (ep1.g(qg1)) 16384 else 8192)
            } else {
                qg = qg1
            }
            if ((0x12493 and i7) == 74898 && ep1.A()) {
                ep1.Q()
            } else {
                ep1.S()
                if ((i and 1) != 0 && !ep1.y()) {
                    ep1.Q()
                    if ((i2 and 2) != 0) {
                        i7 = i7 and 0x70.inv()
                    }
                    i7 = if ((i2 and 8) != 0) i7 and 0x1c00.inv() else i7
                } else {
                    j2 = if (defaultModifier != 0) G40.b else j2
                    if ((i2 and 2) != 0) {
                        kr2 = bs0.a(SF.b, ep1)
                        i7 = i7 and 0x70.inv()
                    }
                    if ((i2 and 8) != 0) {
                        li2 = FR.m(63, 0.0f)
                        i7 = i7 and 0x1c00.inv()
                    }
                    if (defaultBorder != 0) {
                        qg = null
                    }
                }
                ep1.q()
                // li2 must be non-null here, so a null li passed without bit 8 in i2 throws.
                val elevation = (li2!!.a(true, null, ep1, i7 shr 3 and 0x380 or 0x36).value as zA).a
                val layout = f00.L(664103990, X4(vn1, 4, 0.toByte()), ep1)
                val border = ii.b
                Wx0.a(
                    j2,
                    kr2,
                    ii.a,
                    border,
                    0.0f,
                    elevation,
                    qg,
                    layout,
                    ep1,
                    (i7 and 0xe) or 0xc00000 or (i7 and 0x70) or ((i7 shl 6) and 0x380000),
                    16
                )
            }
            val qk = ep1.t()
            if (qk != null) {
                qk.d = Mi(j2, kr2, ii, li2, qg, vn1, i, i2)
            }
        }

        @JvmStatic
        fun renderCountdownTimer(
            et1: CountdownState,
            j: Modifier2,
            ep1: ep,
            i: Int
        ) {
            ep1.X(-1323973044)
            if (((i or (if (ep1.i(et1)) 4 else 2) or (if (ep1.g(j)) 32 else 16)) and 0x13) == 18 && ep1.A()) {
                ep1.Q()
            } else {
                val context = ep1.k(AndroidCompositionLocals_androidKt.b) as Context
                ep1.V(1849434622)
                var o = ep1.K()
                val empty = Wo.a
                val endTime = et1.endTime
                // The remaining time is seeded once and clamped at 0 when the end time has already
                // passed.
                if (o === empty) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val left = endTime.time - currentTimeMillis
                    o = androidx.compose.runtime.d.h(if (left <= 0L) 0L else left)
                    ep1.ag(o)
                }
                val remaining = o as ru0
                ep1.p(false)
                ep1.V(-1633490746)
                val changed = ep1.i(et1)
                var o1 = ep1.K()
                // The tick effect is rebuilt whenever et1 changes, and also on first composition.
                if (changed || o1 === empty) {
                    o1 = CountdownTickEffect(et1, remaining, null)
                    ep1.ag(o1)
                }
                val jl = o1 as JL
                ep1.p(false)
                pC.e(ep1, jl, endTime)
                val displayText = if (remaining.h() <= 0L) {
                    "00:00:00.00"
                } else {
                    // Whole days are dropped, so hours stay within 0..23. For example 90061230 ms
                    // leaves 3661230 and shows 01:01:01.23.
                    val dayRemainder = remaining.h() % 86400000
                    val hours = dayRemainder / 3600000
                    val minutes = dayRemainder % 3600000 / 60000
                    val seconds = dayRemainder % 60000 / 1000
                    val centis = dayRemainder % 1000 / 10
                    String.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, centis)
                }
                val height = androidx.compose.foundation.layout.c.d(j, 24f)
                val horizontal = 14f
                val vertical = 2f
                val padding2 = f00.o(height, an0.b(horizontal, vertical, horizontal, vertical))
                val shape = Nk0.a
                val m = androidx.compose.foundation.layout.b.m(
                    androidx.compose.foundation.a.b(padding2, et1.backgroundColor, shape),
                    8f,
                    0.0f,
                    2
                )
                val verticalAlignment = kC.n
                val measurePolicy = ln0.a(Fc.g(4f), verticalAlignment, ep1, 54)
                val keyHash = ep1.P
                val localMap = ep1.m()
                val modifier = Jj0.A(ep1, m)
                val factory = To.b
                ep1.Z()
                if (ep1.O) {
                    ep1.l(factory)
                } else {
                    ep1.aj()
                }
                QR.M(ep1, To.e, measurePolicy)
                QR.M(ep1, To.d, localMap)
                val setKeyHash = To.f
                if (ep1.O || ep1.K() != keyHash) {
                    nm.u(keyHash, ep1, keyHash, setKeyHash)
                }
                QR.M(ep1, To.c, modifier)
                val contentScale = kC.y
                val customImageUrl = et1.imageUrl
                // An empty imageUrl is treated like null. Both branches open and close a group, so
                // the group structure matches either way.
                if (customImageUrl != null && customImageUrl.length != 0) {
                    ep1.V(573776890)
                    val request = lP(context)
                    request.c = customImageUrl
                    rP.a(request)
                    XS.a(
                        request.a(),
                        null,
                        androidx.compose.foundation.layout.c.j(G40.b, 12f),
                        contentScale,
                        ep1,
                        1573296,
                        1976
                    )
                    ep1.p(false)
                } else {
                    ep1.V(574665722)
                    ep1.p(false)
                }
                UA0.b(et1.title, null, et1.titleColor, GS.L(12), wK.f, null, 0L, null, 0L, 0, false, 0, 0, null, ep1, 199680, 0, 131026)
                UA0.b(displayText, null, et1.timeColor, GS.L(12), wK.h, null, 0L, null, 0L, 0, false, 0, 0, null, ep1, 199680, 0, 131026)
                ep1.p(true)
            }
            val qk = ep1.t()
            if (qk != null) {
                qk.d = RestartLambda(i, 6, et1, j)
            }
        }

        @JvmStatic
        fun createBounded(
            i: Int,
            wk: wK?,
            i2: Int
        ): lm0 {
            return lm0(i, if (i2 and 2 != 0) wK.f else wk, vK())
        }

        @JvmStatic
        fun toActionType(event: KeyEvent): Int {
            // KeyEvent.ACTION_DOWN (0) maps to 2 and ACTION_UP (1) to 1. Any other action gives 0.
            return when (event.action) {
                0 -> 2
                1 -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun unwrapValue(v: Any?): Any? = if (v is Vm) QR.l(v.a) else v

        @JvmStatic
        fun createBitmap(i: Int, i2: Int, i3: Int): u7 {
            val e = rm.e
            iv.O(i3)
            val sdkInt = Build.VERSION.SDK_INT
            val config = iv.O(i3)
            val space: ColorSpace
            if (e == e) {
                space = ColorSpace.get(ColorSpace.Named.SRGB)
            } else if (e == rm.q) {
                space = ColorSpace.get(ColorSpace.Named.ACES)
            } else if (e == rm.r) {
                space = ColorSpace.get(ColorSpace.Named.ACESCG)
            } else if (e == rm.o) {
                space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            } else if (e == rm.j) {
                space = ColorSpace.get(ColorSpace.Named.BT2020)
            } else if (e == rm.i) {
                space = ColorSpace.get(ColorSpace.Named.BT709)
            } else if (e == rm.t) {
                space = ColorSpace.get(ColorSpace.Named.CIE_LAB)
            } else if (e == rm.s) {
                space = ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            } else if (e == rm.k) {
                space = ColorSpace.get(ColorSpace.Named.DCI_P3)
            } else if (e == rm.l) {
                space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            } else if (e == rm.g) {
                space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            } else if (e == rm.h) {
                space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            } else if (e == rm.f) {
                space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            } else if (e == rm.m) {
                space = ColorSpace.get(ColorSpace.Named.NTSC_1953)
            } else if (e == rm.p) {
                space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            } else if (e == rm.n) {
                space = ColorSpace.get(ColorSpace.Named.SMPTE_C)
            } else {
                var hdrSpace: ColorSpace? = null
                if (sdkInt >= 34) {
                    hdrSpace = if (e == rm.v) {
                        ColorSpace.get(ColorSpace.Named.BT2020_HLG)
                    } else if (e == rm.w) {
                        ColorSpace.get(ColorSpace.Named.BT2020_PQ)
                    } else {
                        null
                    }
                }
                if (hdrSpace != null) {
                    space = hdrSpace
                } else if (e != null) {
                    val values = e.d.a()
                    val g = e.g
                    var transferParameters: ColorSpace.Rgb.TransferParameters? = null
                    if (g != null) {
                        transferParameters = ColorSpace.Rgb.TransferParameters(g.b, g.c, g.d, g.e, g.f, g.g, g.a)
                    }
                    space = if (transferParameters != null) {
                        ColorSpace.Rgb(e.a, e.h, values, transferParameters)
                    } else {
                        val values1 = qm(e.l, 0)
                        val values2 = qm(e.o, 1)
                        ColorSpace.Rgb(e.a, e.h, values, values1, values2, e.e, e.f)
                    }
                } else {
                    space = ColorSpace.get(ColorSpace.Named.SRGB)
                }
            }
            val bitmap = Bitmap.createBitmap(null, i, i2, config, true, space)
            return u7(bitmap)
        }

        @JvmStatic
        fun deleteQuietly(df: DF, bd: bd0) {
            if (!df.e(bd)) {
                val closeable: Closeable = df.D(bd, false)
                try {
                    closeable.close()
                } catch (runtime: RuntimeException) {
                    throw runtime
                } catch (e: Exception) {
                    // checked close failures are ignored
                }
            }
        }

        /**
         * Deletes the children of bd, emptying each child directory before deleting it. A missing
         * bd returns quietly. Later children are still tried after an IOException, and the first
         * one is thrown at the end.
         */
        @JvmStatic
        fun deleteRecursively(df: DF, bd: bd0) {
            val children = try {
                df.o(bd)
            } catch (e: FileNotFoundException) {
                return
            }
            var failure: IOException? = null
            for (child in children) {
                try {
                    if (df.p(child).c) {
                        deleteRecursively(df, child)
                    }
                    df.b(child)
                } catch (e: IOException) {
                    if (failure == null) {
                        failure = e
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        fun produceIn(i: Flow2): Flow2 {
            val fz1 = fz(9)
            val li = LI(fz1, i, null)
            return Fu(1, li)
        }

        @JvmStatic
        fun layoutText(xd: GammaTransform, fa1: HighlightedText): aD0 {
            val length = fa1.b.length
            val length1 = fa1.b.length
            // At most 100 offsets are checked in each direction, plus the end offset, so the cost
            // does not grow with text length.
            val min = Math.min(length, 100)
            var transformedOffset = 0
            for (originalOffset in 0 until min) {
                checkOriginalOffset(originalOffset, length1, originalOffset)
            }
            checkOriginalOffset(length, length1, length)
            val min1 = Math.min(length1, 100)
            while (transformedOffset < min1) {
                checkTransformedOffset(transformedOffset, length, transformedOffset)
                transformedOffset++
            }
            checkTransformedOffset(length1, length, length1)
            // The returned range is collapsed at the end of the text.
            return aD0(fa1, SE(fa1.b.length, fa1.b.length))
        }

        @JvmStatic
        fun renderDialog(
            s: String,
            z: Boolean,
            fl: FL,
            c1: LogLevel?,
            l: Long,
            kf: Kf?,
            integer: Int?,
            c2: SnackbarTheme?,
            z2: Boolean,
            c3: SnackbarSize?,
            ep1: ep,
            i: Int,
            i2: Int
        ) {
            var duration = l
            var showIcon = z2
            ep1.X(1027771327)
            var changed = (if ((i and 6) == 0) (if (ep1.g(s)) 4 else 2) or i else i) or (if (ep1.h(z)) 32 else 16)
            if ((i and 0x180) == 0) {
                changed = changed or (if (ep1.i(fl)) 256 else 128)
            }
            val defaultType = i2 and 8
            if (defaultType != 0) {
                changed = changed or 0xc00
            } else if ((i and 0xc00) == 0) {
                changed = changed or (if (ep1.e(c1?.ordinal ?: -1)) 2048 else 1024)
            }
            val defaultDuration = i2 and 0x10
            if (defaultDuration != 0) {
                changed = changed or 0x6000
            } else if ((i and 0x6000) == 0) {
                changed = changed or (if (ep1.f(duration)) 16384 else 8192)
            }
            val defaultIcon = i2 and 0x40
            var changed2: Int
            var integer1: Int?
            if (defaultIcon != 0) {
                changed2 = changed or 0x180000
                integer1 = integer
            } else {
                integer1 = integer
                changed2 = changed or (if (ep1.g(integer)) 1048576 else 524288)
            }
            val defaultTheme = i2 and 0x80
            if (defaultTheme != 0) {
                changed2 = changed2 or 0xc00000
            } else if ((i and 0xc00000) == 0) {
                changed2 = changed2 or (if (ep1.e(c2?.ordinal ?: -1)) 8388608 else 4194304)
            }
            val defaultShowIcon = i2 and 0x100
            if (defaultShowIcon != 0) {
                changed2 = changed2 or 0x6000000
            } else if ((i and 0x6000000) == 0) {
                changed2 = changed2 or (if (ep1.h(showIcon)) 67108864 else 33554432)
            }
            val defaultSize = i2 and 0x200
            if (defaultSize != 0) {
                changed2 = changed2 or 0x30000000
            } else if ((i and 0x30000000) == 0) {
                val sizeOrdinal = c3?.ordinal ?: -1
                changed2 = changed2 or (if (ep1.e(sizeOrdinal)) 536870912 else 268435456)
            }
            val type: LogLevel?
            val theme: SnackbarTheme?
            val size: SnackbarSize?
            if ((changed2 and 0x12492493) == 306783378 && ep1.A()) {
                ep1.Q()
                type = c1
                theme = c2
                size = c3
            } else {
                // Defaults are type INFO, duration 3000 ms, no icon, theme DARK, icon shown and
                // size DEFAULT.
                val b1: LogLevel? = if (defaultType != 0) LogLevel.INFO else c1
                if (defaultDuration != 0) {
                    duration = 3000L
                }
                if (defaultIcon != 0) {
                    integer1 = null
                }
                theme = if (defaultTheme != 0) SnackbarTheme.DARK else c2
                val icon = if (defaultShowIcon != 0) true else showIcon
                size = if (defaultSize != 0) SnackbarSize.DEFAULT else c3
                val visibleKey: Boolean = z
                ep1.V(-1746271574)
                // The auto-dismiss effect is rebuilt when z, duration or fl changed since the last
                // composition.
                val invalid = (if ((changed2 and 0x70) == 32) 1 else 0) or
                        (if ((0xe000 and changed2) == 16384) 1 else 0) or
                        (if ((changed2 and 0x380) == 256) 1 else 0)
                var o = ep1.K()
                if (invalid != 0 || o === Wo.a) {
                    val effect = SnackbarAutoDismissEffect(z, duration, fl, null)
                    ep1.ag(effect)
                    o = effect
                }
                val jl = o as JL
                ep1.p(false)
                pC.e(ep1, jl, visibleKey)
                type = b1
                showIcon = icon
                androidx.compose.animation.b.b(
                    z,
                    null,
                    GD.b(null, 3),
                    GD.c(null, 3),
                    null,
                    f00.L(57734807, SnackbarContent(kf, s, type, integer1, theme, showIcon, size), ep1),
                    ep1,
                    changed2 shr 3 and 0xe or 0x30d80
                )
            }
            val qk = ep1.t()
            if (qk != null) {
                qk.d = SnackbarHostRestart(s, z, fl, type, duration, kf, integer1, theme, showIcon, size, i, i2)
            }
        }

        @JvmStatic
        fun renderConfirmDialog(
            onConfirm: FL,
            onDismiss: FL,
            ep1: ep,
            i: Int
        ) {
            ep1.X(-1157922739)
            if ((((if (ep1.i(onConfirm)) 4 else 2) or i) and 0x13) == 18 && ep1.A()) {
                ep1.Q()
            } else {
                ep1.V(1849434622)
                var o = ep1.K()
                if (o === Wo.a) {
                    // The typed text starts empty and is kept across recompositions.
                    o = androidx.compose.runtime.d.j("")
                    ep1.ag(o)
                }
                val dm0 = o as c60
                ep1.p(false)
                // the typed text must match the confirmation phrase before deletion is allowed
                val hasKey = (dm0.value as String) == "确认删除账号及全部数据"
                eq.m(
                    onDismiss,
                    Cz(4, false, false),
                    f00.L(-1845399530, DeleteAccountDialogContent(dm0, onDismiss, hasKey, onConfirm), ep1),
                    ep1,
                    438,
                    0
                )
            }
            val qk = ep1.t()
            if (qk != null) {
                qk.d = DeleteAccountDialogRestart(onConfirm, onDismiss, i, 0)
            }
        }

        @JvmStatic
        fun disposableEffect(x: nX, hl: HL, fl: FL, ep1: ep, i: Int) {
            ep1.X(-1868327245)
            val changed = (if (ep1.i(x)) 4 else 2) or i or (if (ep1.i(hl)) 32 else 16) or (if (ep1.i(fl)) 256 else 128)
            if ((changed and 0x93) == 146 && ep1.A()) {
                ep1.Q()
            } else {
                // S1 is rebuilt when hl or fl changed, or when x is reported as changed.
                val invalid = ((changed and 0x70) == 32) or ep1.i(x) or ((changed and 0x380) == 256)
                var o = ep1.K()
                if (invalid || o === Wo.a) {
                    o = S1(x, hl, fl, 0)
                    ep1.ag(o)
                }
                pC.a(x, o as HL, ep1)
            }
            val qk = ep1.t()
            if (qk != null) {
                qk.d = T1(x, hl, fl, i, 0)
            }
        }

        @JvmStatic
        fun renderSnackbar(
            s: String,
            c1: LogLevel,
            integer: Int?,
            c2: SnackbarTheme?,
            z2: Boolean,
            c3: SnackbarSize?,
            ep1: ep,
            i: Int
        ) {
            ep1.X(-1974344809)
            if (((i or (if (ep1.g(s)) 4 else 2) or (if (ep1.e(c1.ordinal)) 32 else 16) or
                        (if (ep1.g(integer)) 256 else 128) or (if (ep1.e(c2?.ordinal ?: -1)) 2048 else 1024) or
                        (if (ep1.h(z2)) 16384 else 8192) or (if (ep1.e(c3?.ordinal ?: -1)) 131072 else 65536)) and
                        0x12493) == 74898 && ep1.A()
            ) {
                ep1.Q()
            } else {
                // c2 and c3 must be non-null here despite their types, and an ordinal other than 0
                // or 1 throws Wm.
                val container = when (c2!!.ordinal) {
                    0 -> AppColors.darkContainer
                    1 -> gm.d
                    else -> throw Wm(0)
                }
                val color = when (c2.ordinal) {
                    0 -> gm.d
                    1 -> gm.b
                    else -> throw Wm(0)
                }
                val borderColor = when (c2.ordinal) {
                    0 -> AppColors.darkBorder
                    1 -> gm.g
                    else -> throw Wm(0)
                }
                // Size ordinal 0 gives corner 8, font 14, icon 16 and spacing 12. Ordinal 1 gives
                // 20, 18, 20 and 10.
                val cornerRadius = when (c3!!.ordinal) {
                    0 -> 8f
                    1 -> 20f
                    else -> throw Wm(0)
                }
                val fontSize = when (c3.ordinal) {
                    0 -> GS.L(14)
                    1 -> GS.L(18)
                    else -> throw Wm(0)
                }
                val weight = when (c3.ordinal) {
                    0 -> wK.g
                    1 -> wK.h
                    else -> throw Wm(0)
                }
                val iconSize = when (c3.ordinal) {
                    0 -> 16f
                    1 -> 20f
                    else -> throw Wm(0)
                }
                val spacing = when (c3.ordinal) {
                    0 -> 12
                    1 -> 10
                    else -> throw Wm(0)
                }
                val spacingDp = spacing.toFloat()
                // A caller-given integer overrides the icon chosen from c1's ordinal.
                val icon: Int = integer ?: when (c1.ordinal) {
                    0 -> R.drawable.check
                    1 -> R.drawable.close_circle
                    2, 3 -> R.drawable.info_circle
                    else -> throw Wm(0)
                }
                // A 1-unit border is drawn only when borderColor differs from gm.g.
                val border: qg? = if (!gm.c(borderColor, gm.g)) Jj0.e(1f, borderColor) else null
                // i2 = 8 leaves li at renderCard's default.
                renderCard(
                    G40.b,
                    an0.a(cornerRadius),
                    FR.l(container, ep1, 0),
                    null,
                    border,
                    f00.L(-2132887927, SnackbarRowContent(iconSize, spacingDp, z2, icon, s, color, fontSize, weight), ep1),
                    ep1,
                    196614,
                    8
                )
            }
            val qk = ep1.t()
            if (qk != null) {
                qk.d = SnackbarRestart(s, c1, integer, c2, z2, c3, i)
            }
        }

        @JvmStatic
        fun createPaint(): d3 {
            // 7 sets ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG (1 | 2 | 4).
            return d3(Paint(7))
        }

        @JvmStatic
        fun pullEdgeEffect(
            effect: EdgeEffect,
            f: Float,
            f10: Float,
            hx1: hx
        ): Float {
            val friction = iC.a
            val physicalCoefficient = (hx1.c() * 386.0878f * 160.0f * 0.84f).toDouble()
            val velocity = (Math.abs(f) * 0.35f).toDouble()
            val scaled = iC.a * physicalCoefficient
            // The estimated fling distance is a power law of speed: scaled × (velocity /
            // scaled)^(iC.b / iC.c). A zero f gives log(0) = -∞ and a distance of 0, so it always
            // takes the absorb branch.
            val log = Math.log(velocity / scaled)
            val distance = (Math.exp(iC.b / iC.c * log) * scaled).toFloat()
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 31 the pull threshold is 0, so only an estimated distance of 0 or less is
            // absorbed. Returning f reports the velocity as consumed, and 0.0f leaves it to the
            // caller.
            if (distance <= (if (sdkInt >= 31) ka.b(effect) else 0.0f) * f10) {
                val absorbVelocity = G20.G(f)
                if (sdkInt >= 31) {
                    effect.onAbsorb(absorbVelocity)
                    return f
                }
                // Before API 31 a still-running effect is not asked to absorb, yet f is still
                // reported as consumed.
                if (effect.isFinished) {
                    effect.onAbsorb(absorbVelocity)
                }
                return f
            }
            return 0.0f
        }

        @JvmStatic
        suspend fun first(
            i: Flow2
        ): Any? {
            val nullSymbol = NULL
            val mutableValue = MutableValue(0)
            mutableValue.a = nullSymbol
            // No bp is caught here, so every exception from collect reaches the caller.
            i.collect(BooleanFlow(mutableValue, 1))
            val obj = mutableValue.a
            if (obj === nullSymbol) {
                throw NoSuchElementException("Flow is empty")
            }
            return obj
        }

        @JvmStatic
        fun launchCollection(
            fu: Fu,
            wr: ViewModelScope,
            dv: RepeatOwner,
            f: Float?
        ): Oj0 {
            val defaultCapacity = Fj.a
            val onBufferOverflow = ih.SUSPEND
            val context = EmptyCoroutineContext
            val config = IQ(fu, context)
            val state = gL0.I(f)
            // Starts undispatched unless dv is ss0.a.
            val cts = if (dv == ss0.a) Ts.DEFAULT else Ts.UNDISPATCHED
            val upstream = config.a as Flow2
            val block = iJ(dv, upstream, state, f, null)
            gL0.an(wr, config.b as CoroutineContext, cts, block)
            return Oj0(state)
        }

        @JvmStatic
        fun bufferFlow(i: Flow2, i2: Int): Flow2 {
            var capacity = i2
            var ih1 = ih.SUSPEND
            // Below zero only -1 and -2 are accepted, matching CONFLATED and BUFFERED from
            // kotlinx.coroutines channels.
            if (capacity < 0 && capacity != -2 && capacity != -1) {
                throw IllegalArgumentException(
                    lv0.i(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ").toString()
                )
            }
            // Conflation is expressed as capacity 0 with DROP_OLDEST.
            if (capacity == -1) {
                ih1 = ih.DROP_OLDEST
                capacity = 0
            }
            // A TL fuses the new buffer into itself instead of being wrapped in another layer.
            if (i is TL) {
                return i.a(EmptyCoroutineContext, capacity, ih1)
            }
            return FlowBuffer(i, EmptyCoroutineContext, capacity, ih1)
        }

        @JvmStatic
        fun fuseSharedFlow(ds: ds0, context: CoroutineContext, capacity: Int, onBufferOverflow: ih): Flow2 {
            // Capacity 0 or -3 with SUSPEND adds no buffering, so ds is returned unwrapped.
            if ((capacity != 0 && capacity != -3) || onBufferOverflow != ih.SUSPEND) {
                return FlowBuffer(ds, context, capacity, onBufferOverflow)
            }
            return ds
        }

        /**
         * Bits of i2 mark defaults. Bit 1 sets replay to 0 (otherwise it is 1), bit 2 sets
         * extraBufferCapacity to 0, and bit 4 sets onBufferOverflow to SUSPEND. A null ih2 without
         * bit 4 throws at the final !!.
         */
        @JvmStatic
        fun createSharedFlow(
            i: Int,
            i2: Int,
            ih2: ih?
        ): gs0 {
            var extraBufferCapacity = i
            var onBufferOverflow = ih2
            val replay: Int = if (i2 and 1 != 0) 0 else 1
            if (i2 and 2 != 0) {
                extraBufferCapacity = 0
            }
            if (i2 and 4 != 0) {
                onBufferOverflow = ih.SUSPEND
            }
            if (replay < 0) {
                throw IllegalArgumentException(lv0.i(replay, "replay cannot be negative, but was ").toString())
            }
            if (extraBufferCapacity < 0) {
                throw IllegalArgumentException(
                    lv0.i(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was ").toString()
                )
            }
            if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != ih.SUSPEND) {
                throw IllegalArgumentException(
                    ("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " +
                            onBufferOverflow).toString()
                )
            }
            // For example replay 1 with extraBufferCapacity Int.MAX_VALUE gives a negative sum,
            // which becomes Int.MAX_VALUE.
            val capacity = extraBufferCapacity + replay
            // an overflowing sum means an unbounded buffer
            val bufferCapacity = if (capacity < 0) Int.MAX_VALUE else capacity
            return gs0(replay, bufferCapacity, onBufferOverflow!!)
        }

        @JvmStatic
        fun toStringSource(c: String): S6 {
            return S6(Dr0.V(c))
        }

        @JvmStatic
        fun checkOriginalOffset(
            transformedOffset: Int,
            transformedTextLength: Int,
            originalOffset: Int
        ) {
            // An offset equal to the text length is valid. Only values below 0 or past the length
            // are reported.
            if (transformedOffset in 0..transformedTextLength) {
                return
            }
            xQ.c("OffsetMapping.originalToTransformed returned invalid mapping: " +
                    "$originalOffset -> $transformedOffset is not in range of transformed text [0, $transformedTextLength]")
        }

        @JvmStatic
        fun checkTransformedOffset(
            originalOffset: Int,
            originalTextLength: Int,
            transformedOffset: Int
        ) {
            if (originalOffset in 0..originalTextLength) {
                return
            }
            xQ.c("OffsetMapping.transformedToOriginal returned invalid mapping: " +
                    "$transformedOffset -> $originalOffset is not in range of original text [0, $originalTextLength]")
        }
    }

    @Throws(IOException::class)
    abstract fun writeBytes(
        position: Int,
        bytes: ByteArray,
        count: Int
    )
}
