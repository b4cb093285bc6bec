/*
 * Picks one direction schema, one show-card schema and one block schema, plus per-scene OCR
 * schemas, for the current game name and mode, player count and long-to-short screen ratio. It
 * turns them into relative rectangles keyed by area type. The lists start from cache, and a
 * background network load replaces them once and reselects under the same monitor, reusing the
 * last game values given. Until updateCurrentAreas runs, currentAreas is empty, so
 * processRecognitionResults sends every card without a recognized source area to UNKNOWN.
 * Selections are published through StateFlows, while the merged area map sits in a volatile field
 * read without locking.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import unnamed.AppLogger

/**
 * 方向配置处理器：按游戏名/模式、人数与屏幕比例选出方向、Block、OCR、明牌配置，
 * 给出各区域（相对坐标），并把识别到的牌分配到各区域。
 */
class DirectionConfigProcessor private constructor(private val context: Context) {

    /**
     * The Json comes from configureJson, which only turns on ignoreUnknownKeys, so JSON decoded
     * with it tolerates fields that have no matching property.
     */
    private val schemaManager = SchemaManager(
        context,
        context.getSharedPreferences("direction_config", Context.MODE_PRIVATE),
        Json { configureJson(this) }
    )
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; the IO dispatcher runs the
     * network loads launched from init.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Lists start from the cache so selection works before, or without, the network load that
     * reassigns them.
     */
    private var directionSchemas: List<DirectionSchema> = schemaManager.loadDirectionSchemasFromCache()
    private var blockSchemas: List<BlockSchema> = schemaManager.loadBlockSchemasFromCache()
    private var showCardSchemas: List<ShowCardSchema> = schemaManager.loadShowCardSchemasFromCache()
    private val _ocrAreaSchemas = MutableStateFlow(schemaManager.loadOcrAreaSchemasFromCache())
    val ocrAreaSchemas: StateFlow<List<OcrAreaSchema>> = _ocrAreaSchemas.asStateFlow()

    private val _activeOcrAreaSchemasByScene = MutableStateFlow<Map<OcrSceneType, OcrAreaSchema>>(emptyMap())
    val activeOcrAreaSchemasByScene: StateFlow<Map<OcrSceneType, OcrAreaSchema>> = _activeOcrAreaSchemasByScene.asStateFlow()
    private val _activeShowCardSchema = MutableStateFlow<ShowCardSchema?>(null)
    val activeShowCardSchema: StateFlow<ShowCardSchema?> = _activeShowCardSchema.asStateFlow()
    private val _currentBlockAreas = MutableStateFlow<List<CGRectF>>(emptyList())
    val currentBlockAreas: StateFlow<List<CGRectF>> = _currentBlockAreas.asStateFlow()

    val dynamicShowCards = DynamicShowCards()

    /**
     * Assigned as a whole new map and never mutated afterwards; readers take one local reference
     * so they see a consistent set.
     */
    @Volatile
    private var currentAreas: Map<AreaType, CGRectF> = emptyMap()
    @Volatile
    private var activeDirectionSchema: DirectionSchema? = null
    private var gameName = ""
    private var gameMode = ""
    private var playerCount = 3
    /**
     * Long side over short side, so the value is at least 1 in either orientation;
     * coerceAtLeast(1) avoids dividing by zero. Example: 1080×2400 gives 2400/1080 ≈ 2.22.
     */
    private var screenRatio: Double = context.resources.displayMetrics.let {
        maxOf(it.widthPixels, it.heightPixels).toDouble() / minOf(it.widthPixels, it.heightPixels).coerceAtLeast(1)
    }
    /** 本局明牌区域中出现过的最小牌面积，用于剔除明显过小的干扰框 */
    @Volatile
    private var showCardMinArea: Float? = null

    init {
        // The four loads run in sequence; if one throws, the lists after it keep their cached
        // values while the earlier ones already hold network values.
        scope.launch {
            try {
                directionSchemas = schemaManager.loadDirectionSchemasFromNetwork()
                blockSchemas = schemaManager.loadBlockSchemasFromNetwork()
                _ocrAreaSchemas.value = schemaManager.loadOcrAreaSchemasFromNetwork()
                showCardSchemas = schemaManager.loadShowCardSchemasFromNetwork()
                // Reselects with the last stored game values; locking the instance uses the same
                // monitor as the @Synchronized updateCurrentAreas.
                synchronized(this@DirectionConfigProcessor) {
                    updateCurrentAreas(gameName, gameMode, playerCount)
                }
            } catch (e: Exception) {
                AppLogger.log.warn(e, "📐 [DirectionConfig] 加载网络配置失败，继续使用缓存配置")
            }
        }
    }

    /** 配置是否适用于当前游戏：关键词或已适配名出现在游戏名+模式中 */
    private fun matches(keywords: List<String>, adapted: List<String>): Boolean {
        // Name and mode are joined without a separator, so a keyword can match text spanning both,
        // e.g. name "ab" with mode "cd" matches "bc".
        val combined = gameName + gameMode
        // Empty entries are skipped because contains("") is true for any string.
        return (keywords + adapted).any { it.isNotEmpty() && combined.contains(it) }
    }

    /**
     * Three tiers. Among schemas with the current player count and an accepted ratio, it takes the
     * first that matches the game, else the first fallback one. If neither exists, it takes the
     * first fallback schema with the right player count, whatever its ratio. Example: with only a
     * 3-player fallback schema for another ratio, a 3-player game still gets it and a 4-player
     * game gets null.
     */
    private fun <T> select(schemas: List<T>, num: (T) -> Int, ratioOk: (T) -> Boolean, fallback: (T) -> Boolean, hit: (T) -> Boolean): T? {
        val candidates = schemas.filter { num(it) == playerCount && ratioOk(it) }
        return candidates.firstOrNull(hit) ?: candidates.firstOrNull(fallback)
            ?: schemas.firstOrNull { num(it) == playerCount && fallback(it) }
    }

    /**
     * Stores the arguments so later reselects from the network load and applyDisplayGeometry reuse
     * them; each call rebuilds every published selection from scratch.
     */
    @Synchronized
    fun updateCurrentAreas(gameName: String, gameMode: String, playerCount: Int) {
        this.gameName = gameName
        this.gameMode = gameMode
        this.playerCount = playerCount
        val direction = select(directionSchemas, { it.player_num }, { it.isRightRatio(screenRatio) }, { it.fallback }) { matches(it.keywords, it.adapted) }
        activeDirectionSchema = direction
        // Insertion order matters: processRecognitionResults sorts these keys with a stable sort
        // and takes the first area containing the card.
        val areas = LinkedHashMap<AreaType, CGRectF>()
        direction?.let { d ->
            val p = d.position
            p.dealer?.let {
                areas[AreaType.DEALER] = it.toCGRectF()
                areas[AreaType.DEALER_HAND] = it.handAreaRect.toCGRectF()
            }
            p.previous?.let { areas[AreaType.PREVIOUS] = it.toCGRectF() }
            p.next?.let { areas[AreaType.NEXT] = it.toCGRectF() }
            p.opposite?.let { areas[AreaType.OPPOSITE] = it.toCGRectF() }
            p.left1?.let { areas[AreaType.LEFT1] = it.toCGRectF() }
            p.left2?.let { areas[AreaType.LEFT2] = it.toCGRectF() }
            p.right1?.let { areas[AreaType.RIGHT1] = it.toCGRectF() }
            p.right2?.let { areas[AreaType.RIGHT2] = it.toCGRectF() }
            areas[AreaType.BOTTOM_CARD] = d.bottom_card_area.toCGRectF()
        }
        val showCard = select(showCardSchemas, { it.player_num }, { it.isRightRatio(screenRatio) }, { it.fallback }) { matches(it.keywords, it.adapted) }
        _activeShowCardSchema.value = showCard
        // Show-card areas are added after the seat areas, so an entry with the same key replaces
        // the seat one.
        showCard?.mappedAreas(playerCount)?.let { areas.putAll(it) }
        currentAreas = areas
        // Runs after the show-card merge because the dynamic seats are derived from the merged
        // map; the key string combines game, mode, count and ratio.
        dynamicShowCards.configure(
            "$gameName|$gameMode|$playerCount|$screenRatio",
            showCard?.dynamicSeats(playerCount, areas) ?: emptyList()
        )
        val block = select(blockSchemas, { it.player_num }, { it.isRightRatio(screenRatio) }, { it.fallback }) { matches(it.keywords, it.adapted) }
        _currentBlockAreas.value = block?.position?.map { it.toCGRectF() } ?: emptyList()
        // Unlike the other three, OCR schemas have no fallback tier: only those matching the game
        // keywords count, so the map is empty when none match, and associateBy keeps the last
        // match per scene.
        _activeOcrAreaSchemasByScene.value = _ocrAreaSchemas.value
            .filter { it.player_num == playerCount && it.isRightRatio(screenRatio) && matches(it.keywords, it.adapted) }
            .associateBy { it.scene }
        AppLogger.log.info("📐 [DirectionConfig] 区域已更新: 游戏[$gameName] 模式[$gameMode] 人数[$playerCount] 比例[$screenRatio] 区域数[${areas.size}]")
    }

    /** 屏幕尺寸变化后按新比例重新选择配置；返回区域是否随之改变 */
    fun applyDisplayGeometry(snapshot: DisplayGeometrySnapshot, reason: String, notifyCapturePreview: Boolean): Boolean {
        // screenRatio is replaced before reselecting; the result compares the old and new area
        // maps by equality, while reason and notifyCapturePreview only appear in the log.
        val before = currentAreas
        screenRatio = snapshot.ratio
        updateCurrentAreas(gameName, gameMode, playerCount)
        val changed = before != currentAreas
        AppLogger.log.info("📐 [DirectionConfig] 应用屏幕几何($reason): ${snapshot.shortDescription()}, 区域变化=$changed, 通知预览=$notifyCapturePreview")
        return changed
    }

    /**
     * Returns an empty list when the scene has no active OCR schema; rectangles are converted
     * again on each call.
     */
    fun getOcrAreas(scene: OcrSceneType): List<CGRectF> =
        _activeOcrAreaSchemasByScene.value[scene]?.position?.map { it.toCGRectF() } ?: emptyList()

    /** The OCR areas of every scene that has an active schema, as getOcrAreas gives them (read by diagnostic samples). */
    fun getCurrentOcrAreasByScene(): Map<OcrSceneType, List<CGRectF>> =
        _activeOcrAreaSchemasByScene.value.keys.associateWith { getOcrAreas(it) }

    /**
     * The dealer seat is not included, and seats without an androidOrigin are dropped.
     */
    fun getActiveAndroidOrigins(): Map<PlayerPosition, AndroidOrigin> {
        val p = activeDirectionSchema?.position ?: return emptyMap()
        return listOf(
            PlayerPosition.PREVIOUS to p.previous, PlayerPosition.NEXT to p.next,
            PlayerPosition.OPPOSITE to p.opposite, PlayerPosition.LEFT1 to p.left1,
            PlayerPosition.LEFT2 to p.left2, PlayerPosition.RIGHT1 to p.right1,
            PlayerPosition.RIGHT2 to p.right2
        ).mapNotNull { (pos, area) -> area?.androidOrigin?.let { pos to it } }.toMap()
    }

    /** Lua 使用的识别区域（键为 [AreaType.value]），包含已开启的动态明牌座位 */
    fun recognitionAreas(snapshot: DynamicShowCardSnapshot): Map<String, CGRectF> {
        // Only seats listed in snapshot.enabled are added, and they are written after the static
        // areas, so a seat whose key already exists overrides the static rectangle.
        val areas = LinkedHashMap<String, CGRectF>()
        currentAreas.forEach { (type, rect) -> areas[type.value] = rect }
        snapshot.seats.filter { it.position in snapshot.enabled }.forEach { seat ->
            areas[DynamicShowCardsKt.showCardAreaType(seat.position).value] = seat.area
        }
        return areas
    }

    fun resetShowCardMinArea() {
        showCardMinArea = null
    }

    /**
     * 按牌中心点把识别结果分到各区域（手牌、明牌、底牌区优先于出牌区），各区域内从左到右排序；
     * 未落入任何区域的牌归入 UNKNOWN。
     */
    fun processRecognitionResults(
        recognizedCards: List<PokerImageProcessor.RecognizedCard>,
        imageWidth: Int,
        imageHeight: Int,
        playerCount: Int
    ): ProcessedResults {
        // A single read of the volatile map, so a concurrent reselect cannot change the areas
        // mid-loop.
        val areas = currentAreas
        // Show-card, dealer-hand and bottom-card areas get priority 0 and the rest 1; sortedBy is
        // stable, so within a group the map's insertion order decides which overlapping area wins.
        val ordered = areas.keys.sortedBy { if (it.value.endsWith("ShowCard") || it == AreaType.DEALER_HAND || it == AreaType.BOTTOM_CARD) 0 else 1 }
        val grouped = LinkedHashMap<AreaType, MutableList<PokerImageProcessor.RecognizedCard>>()
        // Every current area gets a list even if no card lands in it, plus one for UNKNOWN.
        areas.keys.forEach { grouped[it] = mutableListOf() }
        grouped[AreaType.UNKNOWN] = mutableListOf()
        for (card in recognizedCards) {
            // A card whose source area string names an AreaType goes there directly; an
            // unrecognized string falls back to the center-point test.
            val source = card.sourceAreaType?.let { AreaType.entries.firstOrNull { t -> t.value == it } }
            val type = source ?: ordered.firstOrNull { areas.getValue(it).contains(card.bounds.centerX, card.bounds.centerY) } ?: AreaType.UNKNOWN
            // Show cards smaller than half the smallest show card seen so far are dropped; a
            // smaller card that passes lowers the minimum. Example: with a minimum of 1000, a card
            // of 400 is dropped, while one of 600 is kept and the minimum becomes 600.
            if (type.value.endsWith("ShowCard")) {
                val area = card.bounds.width * card.bounds.height
                val min = showCardMinArea
                if (min != null && area < min * 0.5f) continue
                if (min == null || area < min) showCardMinArea = area
            }
            // getOrPut covers a source area type that is not among the current areas.
            grouped.getOrPut(type) { mutableListOf() }.add(card)
        }
        val results = grouped.mapValues { (_, cards) -> AreaRecognizeResult(cards.sortedWith { a, b -> compareLeftToRight(a, b) }) }
        // Pixel rectangles come from the relative ones scaled by the given image size; the
        // original card list is passed on unsorted.
        val actual: Map<AreaType, Rect> = areas.mapValues { it.value.toRect(imageWidth, imageHeight) }
        return ProcessedResults(AreasRecognizeResult(results, recognizedCards), actual, areas)
    }

    companion object {
        @Volatile
        private var INSTANCE: DirectionConfigProcessor? = null

        @JvmStatic
        fun getInstance(context: Context): DirectionConfigProcessor {
            // Double-checked locking; only the application context is stored, so the singleton
            // holds no shorter-lived context.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DirectionConfigProcessor(context.applicationContext).also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun configureJson(builder: JsonBuilder): Any {
            builder.ignoreUnknownKeys = true
            return Unit
        }

        @JvmStatic
        fun compareLeftToRight(a: PokerImageProcessor.RecognizedCard, b: PokerImageProcessor.RecognizedCard): Int = a.bounds.x.compareTo(b.bounds.x)

        @JvmStatic
        fun compareRightToLeft(a: PokerImageProcessor.RecognizedCard, b: PokerImageProcessor.RecognizedCard): Int = b.bounds.right.compareTo(a.bounds.right)

        @JvmStatic
        fun compareTopToBottom(a: PokerImageProcessor.RecognizedCard, b: PokerImageProcessor.RecognizedCard): Int = a.bounds.y.compareTo(b.bounds.y)

        @JvmStatic
        fun compareBottomToTop(a: PokerImageProcessor.RecognizedCard, b: PokerImageProcessor.RecognizedCard): Int = b.bounds.bottom.compareTo(a.bounds.bottom)

        /** 先按行（中心点纵向相差不足半张牌高视为同一行）再从左到右 */
        @JvmStatic
        fun compareReadingOrder(a: PokerImageProcessor.RecognizedCard, b: PokerImageProcessor.RecognizedCard): Int {
            // The tolerance is half the shorter card's height. Example: heights 100 and 80 give
            // 40; centers 30 apart count as one row and compare by x, while 50 apart puts the
            // higher card (smaller y) first.
            val rowTolerance = minOf(a.bounds.height, b.bounds.height) / 2f
            val dy = a.bounds.centerY - b.bounds.centerY
            return if (kotlin.math.abs(dy) > rowTolerance) dy.compareTo(0f) else compareLeftToRight(a, b)
        }

        /**
         * The comparator's result must be a Number, or the cast throws ClassCastException; each
         * invoke wrapper below only forwards here.
         */
        private fun invoke(comparator: (Any?, Any?) -> Any?, a: Any?, b: Any?): Int = (comparator.invoke(a, b) as Number).toInt()

        @JvmStatic
        fun invokeHandAreaComparator(comparator: (Any?, Any?) -> Any?, a: Any?, b: Any?): Int = invoke(comparator, a, b)

        @JvmStatic
        fun invokeDistanceComparator(comparator: (Any?, Any?) -> Any?, a: Any?, b: Any?): Int = invoke(comparator, a, b)

        @JvmStatic
        fun invokeDistanceComparatorAlt(comparator: (Any?, Any?) -> Any?, a: Any?, b: Any?): Int = invoke(comparator, a, b)

        @JvmStatic
        fun invokeShowCardComparator(comparator: (Any?, Any?) -> Any?, a: Any?, b: Any?): Int = invoke(comparator, a, b)

        @JvmStatic
        fun invokeGuandanComparator(comparator: (Any?, Any?) -> Any?, a: Any?, b: Any?): Int = invoke(comparator, a, b)
    }
}
