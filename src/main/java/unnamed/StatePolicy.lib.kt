// Library code that R8 merged into StatePolicy.kt (not compiled): the blocks removed from the app file,
// verbatim, with their original line numbers. The app code stays in StatePolicy.kt.
// --- original lines 12-13
import java.io.FileInputStream
import java.io.IOException
// --- original lines 17-18
 * The behaviour selected by kind is visible in equivalent, getBoundary and toString. The other
 * overrides behave the same for every kind.
// --- original lines 21-27
    SnapshotPolicy,
    ArrangementSpec,
    TimeMarkSource,
    ShapeSpec,
    ViewDisposalStrategy,
    SelectionListener,

// --- original lines 29-57
    OnInitializationCallback,
    MenuCallbacks, TextBoundaryResolver, ScrollDelegate {

    /**
     * size packs the width's float bits in the high 32 bits and the height's in the low 32. The
     * outline is widened by the inset on both sides and keeps the full height. For example, a
     * width of 100 px with a 4 px inset gives left -4 and right 104.
     */
    override fun createOutline(size: Long, layoutDirection: Timeout?, density: Density): LuaTables {
        val inset = density.toPx(OutlineInsets.horizontal)
        return RectOutline(
            BoundsRect(
                -inset,
                0.0f,
                Float.fromBits((size shr 32).toInt()) + inset,
                Float.fromBits((size and 0xffffffffL).toInt()),
            ),
        )
    }

    override fun installFor(view: HostView): Function0<Unit?> {
        val listener = OnAttachListener(view, 0)
        view.addOnAttachStateChangeListener(listener)
        return StateAction(26, view, listener)
    }

    override fun markNow(): SourceCounter {
        return SourceCounter(MonotonicClock.read())
    }
// --- original lines 60-126
        @JvmField
        val Start = StatePolicy(7)
        @JvmField
        val StructuralEquality = StatePolicy(8)
        @JvmField
        val Spans: StatePolicy = StatePolicy(9)
        @JvmField
        val Paragraphs: GammaTransform = GammaTransform(19)
        @JvmField
        val ParagraphStyles: GammaTransform = GammaTransform(20)
        @JvmField
        val ReferentialEquality = StatePolicy(2)
        @JvmField
        val TimeSource: StatePolicy = StatePolicy(12)
        @JvmField
        val kindZero = StatePolicy(0)
        @JvmField
        val kindThirteen = StatePolicy(13)
        @JvmField
        val kindFourteen = StatePolicy(14)
        @JvmField
        val kindSixteen = StatePolicy(16)
        @JvmField
        val kindOne = StatePolicy(1)
        @JvmField
        val kindFifteen = StatePolicy(15)
        @JvmField
        val kindFive = StatePolicy(5)
        @JvmField
        val kindThree = StatePolicy(3)
        @JvmField
        val kindFour = StatePolicy(4)
        @JvmField
        val TistoryObject: GammaTransform = GammaTransform(15)
        @JvmField
        val getDatabaseKey: GammaTransform = GammaTransform(17)
        @JvmField
        val serviceManagerScopeholder: GammaTransform = GammaTransform(18)
        @JvmField
        val getToBytes: GammaTransform = GammaTransform(16)
        @JvmField
        val transformTwentyNine: GammaTransform = GammaTransform(29)
        @JvmField
        val defaults = PolicyDefaults()

        /**
         * The reflective lookup is cached after the first success. Any exception, or a result that
         * is not a Boolean, yields false. Once the class is cached, the method lookup is not
         * attempted again.
         */
        @JvmStatic
        fun isLayoutDebugEnabled(): Boolean {
            try {
                if (ReflectionCache.systemPropertiesClass == null) {
                    val propertiesClass = Class.forName("android.os.SystemProperties")
                    ReflectionCache.systemPropertiesClass = propertiesClass
                    ReflectionCache.booleanGetter = propertiesClass.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                }
                val r = ReflectionCache.booleanGetter?.invoke(null, "debug.layout", false) as? Boolean
                if (r != null) {
                    return r
                }
            } catch (e: Exception) {
            }
            return false
        }

// --- original lines 155-262
        @JvmStatic
        fun defaultInsets(): PaddingValuesImpl {
            return PaddingValuesImpl(Dimens.horizontalInset, Dimens.topInset, Dimens.horizontalInset, 0)
        }
    }

    /**
     * This uses double-checked locking, so only the first caller constructs the manager. The
     * application context is stored rather than the caller's context. The lock is this policy
     * instance.
     */
    fun obtainSingleton(context: Context, preferencesRepository: PreferencesRepository): ActivityConfigManager {
        return ActivityConfigManager.instance ?: synchronized(this) {
            ActivityConfigManager.instance
                ?: ActivityConfigManager(context.applicationContext, preferencesRepository).also { ActivityConfigManager.instance = it }
        }
    }

    /**
     * A parse failure is rethrown as PreferenceException. An entry with no value case, or one that
     * maps to 9, also throws, so a single bad entry rejects the whole file.
     */
    fun readPreferencesProto(stream: FileInputStream): PreferenceSnapshot {
        val preferencesProto = try {
            PreferencesProto.parseFrom(stream)
        } catch (exception: InvalidProtocolBufferException) {
            throw PreferenceException("Unable to parse preferences proto.", exception)
        }
        val prefs = PreferenceSnapshot(false)
        prefs.checkNotFrozen()

        preferencesProto.getPreferencesMap().forEach { (key, value) ->
            val valueCase = value.getValueCase()
            // value case 0 means no case is set; other cases go through the ordinal table
            when (if (valueCase == 0) -1 else ValueCaseMapping.table[UnboxedEnums.valueCaseOrdinal(valueCase)]) {
                -1 -> throw PreferenceException("Value case is null.", null)
                1 -> prefs.put(PrefKey(key), value.getBoolean())
                2 -> prefs.put(PrefKey(key), value.getFloat())
                3 -> prefs.put(PrefKey(key), value.getDouble())
                4 -> prefs.put(PrefKey(key), value.getInteger())
                5 -> prefs.put(PrefKey(key), value.getLong())
                6 -> prefs.put(PrefKey(key), value.getString())
                7 ->
                    prefs.put(
                        PrefKey(key),
                        value.getStringSet()
                            .getStringsList()
                            .toSet(),
                    )
                8 -> {
                    val prefKey = PrefKey(key)
                    val bytes = value.getBytes()
                    val size = bytes.size()
                    // Every empty byte value shares the one EmptyArrays.BYTES instance. Only
                    // non-empty values get their own copy.
                    val array = if (size == 0) {
                        EmptyArrays.BYTES
                    } else {
                        ByteArray(size).also { bytes.copyInto(size, it) }
                    }
                    prefs.put(prefKey, array)
                }
                9 -> throw PreferenceException("Value not set.", null)
                else -> throw NoBranchMatchedException(0)
            }
        }

        // The map is built in a snapshot created with false, then copied into a new snapshot
        // created with true.
        return PreferenceSnapshot(MapUtils.toMutableCopy(prefs.asMap()), true)
    }

    /**
     * Only kind 2 compares by identity. Every other kind uses equals.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind) {
        2 -> a === b
        else -> a == b
    }

    /**
     * Items are always placed from the start. Both totalSize and the layout direction are ignored.
     */
    override fun arrange(density: Density, totalSize: Int, sizes: IntArray?, layoutDirection: Timeout?, outPositions: IntArray?) {
        Arrangements.placeStart(sizes, outPositions, false)
    }

    /**
     * Kind 4 selects the whole paragraph around offset, and every other kind selects a word. Start
     * and end come back packed into one Long.
     */
    override fun getBoundary(offset: Int, holder: SelectionLayoutHolder): Long {
        val layout = holder.layoutResult as Selection2
        if (kind != 4) {
            return layout.wordBoundary(offset)
        } else {
            val text = layout.layoutInput.annotatedText.text
            val start = CollectionUtils.paragraphStart(text, offset)
            return UiUtils.packIntRange(start, CollectionUtils.paragraphEnd(text, offset))
        }
    }

    override fun onOpenSubMenu(menu: MenuModel?): Boolean {
        return false
    }

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        // No implementation
// --- original lines 281-281
            instance?.adapter?.applyAttribution(attribution)
// --- original lines 293-293
     * Everything runs under INIT_LOCK, and isSdkInitializing is cleared on both the success and
// --- original lines 298-298
        synchronized(AnalyticsManager.INIT_LOCK) {
// --- original lines 300-300
                AnalyticsManager.sdkInitCompleted = true
// --- original lines 303-303
                AnalyticsManager.lastSdkInitTime = System.currentTimeMillis() + 1000L
// --- original lines 317-317
                    ReportHelper.flushPending()
// --- original lines 344-344
                    AnalyticsManager.instance?.let { AnalyticsManager.updateSolarHeaders(it) }
// --- original lines 355-355
            AnalyticsManager.isSdkInitializing = false
// --- original lines 362-437
    /**
     * p0 must be a PreferencesRepositoryHolder, or the cast throws. A null value fails on !!, and
     * any type not listed throws IllegalStateException. Set values are assumed to hold only
     * strings.
     */
    @Throws(IOException::class)
    fun writePreferencesProto(p0: Any, output: PreferenceOutputStream) {
        val tmPrefsContent = (p0 as PreferencesRepositoryHolder).asMap()
        val builder = PreferencesProto.newBuilder()
        for ((tmKey, prefValue) in tmPrefsContent) {
            val tmKeyStr = tmKey.name
            val tmPrefValue = when (prefValue) {
                is Boolean -> PreferenceValue.newBuilder().apply {
                    copyOnWrite()
                    PreferenceValue.setBoolean(instance as PreferenceValue, prefValue)
                }
                is Long -> PreferenceValue.newBuilder().apply {
                    copyOnWrite()
                    PreferenceValue.setLong(instance as PreferenceValue, prefValue)
                }
                is String -> PreferenceValue.newBuilder().apply {
                    copyOnWrite()
                    PreferenceValue.setString(instance as PreferenceValue, prefValue)
                }
                is Float -> PreferenceValue.newBuilder().apply {
                    copyOnWrite()
                    PreferenceValue.setFloat(instance as PreferenceValue, prefValue)
                }
                is Int -> PreferenceValue.newBuilder().apply {
                    copyOnWrite()
                    PreferenceValue.setInteger(instance as PreferenceValue, prefValue)
                }
                is Double -> PreferenceValue.newBuilder().apply {
                    copyOnWrite()
                    PreferenceValue.setDouble(instance as PreferenceValue, prefValue)
                }
                is Set<*> -> PreferenceValue.newBuilder().apply {
                    val stringSetBuilder = StringSetProto.newBuilder()
                    @Suppress("UNCHECKED_CAST")
                    val strings = prefValue as Set<String>
                    stringSetBuilder.copyOnWrite()
                    StringSetProto.addAllStrings(stringSetBuilder.instance as StringSetProto, strings)
                    copyOnWrite()
                    PreferenceValue.setStringSet(instance as PreferenceValue, stringSetBuilder.build() as StringSetProto)
                }
                is ByteArray -> PreferenceValue.newBuilder().apply {
                    val bytes = ByteString.fromBytes(0, prefValue, prefValue.size)
                    copyOnWrite()
                    PreferenceValue.setBytes(instance as PreferenceValue, bytes)
                }
                else -> throw IllegalStateException("PreferencesSerializer does not support type: ${prefValue!!.javaClass.name}")
            }.build() as PreferenceValue
            builder.copyOnWrite()
            PreferencesProto.mutablePreferencesMap(builder.instance as PreferencesProto).put(tmKeyStr, tmPrefValue)
        }
        val tmPreferencesProto = builder.build() as PreferencesProto
        val serializedSize = tmPreferencesProto.serializedSize(null)
        // the encoder buffer is capped at 4096 bytes
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val encoder = StreamEncoder(output, bufferSize)
        tmPreferencesProto.writeTo(encoder)
        // Bytes still held in the encoder are written out only here. Skipping this would drop the
        // tail of the message.
        if (encoder.position > 0) {
            encoder.flushBuffer()
        }
    }

    override fun toString(): String = when (kind) {
        2 -> "ReferentialEqualityPolicy"
        7 -> "Start"
        8 -> "StructuralEqualityPolicy"
        12 -> "TimeSource(System.nanoTime())"
        29 -> "AbsoluteArrangement#Left"
        else -> super.toString()
    }
