/*
 * Keeps one app-wide game state: configuration, recording and capture-block flags, hands, shown
 * and played cards, and the derived remaining-card counts, each published as a StateFlow. Setters
 * that change the hand, the played cards, the configuration, the overrides or the restore list end
 * by calling refreshRemaining. That method rebuilds the deck for the current mode and card
 * policies, subtracts known cards, adds back restored danzi cards and sets isGameStarted.
 * getInstance(context) must run before the no-argument getInstance.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 对局状态（单例）：游戏配置、录制状态、各家出牌、手牌与剩余牌。
 * 牌以显示名（[PokerCardLabel.displayName]）保存，界面直接订阅这些 StateFlow。
 */
class PokerGameState private constructor(private val context: Context) {

    private val _gameName = MutableStateFlow("")
    val gameName: StateFlow<String> = _gameName.asStateFlow()
    private val _gameMode = MutableStateFlow("")
    val gameMode: StateFlow<String> = _gameMode.asStateFlow()
    private val _playerCount = MutableStateFlow(3)
    val playerCount: StateFlow<Int> = _playerCount.asStateFlow()
    private val _deckCount = MutableStateFlow(1)
    val deckCount: StateFlow<Int> = _deckCount.asStateFlow()

    private val _isRecording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()
    private val _isGameStarted = MutableStateFlow(false)
    val isGameStarted: StateFlow<Boolean> = _isGameStarted.asStateFlow()

    private val _playerInitHands = MutableStateFlow<List<String>>(emptyList())
    val playerInitHands: StateFlow<List<String>> = _playerInitHands.asStateFlow()
    private val _oppositeInitShowCards = MutableStateFlow<List<String>>(emptyList())
    val oppositeInitShowCards: StateFlow<List<String>> = _oppositeInitShowCards.asStateFlow()
    private val _initialShowCardsByPosition = MutableStateFlow<Map<PlayerPosition, List<String>>?>(null)
    val initialShowCardsByPosition: StateFlow<Map<PlayerPosition, List<String>>?> = _initialShowCardsByPosition.asStateFlow()
    private val _teammateHandCards = MutableStateFlow<List<PokerCardLabel>>(emptyList())
    val teammateHandCards: StateFlow<List<PokerCardLabel>> = _teammateHandCards.asStateFlow()
    private val _playedCards = MutableStateFlow<Map<PlayerPosition, List<List<String>>>>(emptyMap())
    val playedCards: StateFlow<Map<PlayerPosition, List<List<String>>>> = _playedCards.asStateFlow()

    private val _remainingCards = MutableStateFlow<Map<String, Int>>(emptyMap())
    val remainingCards: StateFlow<Map<String, Int>> = _remainingCards.asStateFlow()
    /**
     * When set, this map is published as the remaining counts instead of the computed ones, until
     * it is cleared or resetGameState runs.
     */
    private var remainingCardsOverride: Map<String, Int>? = null
    private val _availableCardLabels = MutableStateFlow<List<String>>(emptyList())
    val availableCardLabels: StateFlow<List<String>> = _availableCardLabels.asStateFlow()
    private var availableCardLabelsOverride: List<String>? = null

    /**
     * These are two independent sources of blocking, and screenRecordBlocked is their OR, so
     * clearing one leaves it true while the other is still set.
     */
    private var recognitionBlocked = false
    private var weileCaptureBlocked = false
    private val _screenRecordBlocked = MutableStateFlow(false)
    val screenRecordBlocked: StateFlow<Boolean> = _screenRecordBlocked.asStateFlow()

    /** 打大A：被 4 吃掉后需要还回的蛋子牌、庄家吃到的蛋子牌 */
    private val _daDaACardsToRestore = MutableStateFlow<List<PokerCardLabel>>(emptyList())
    val daDaACardsToRestore: StateFlow<List<PokerCardLabel>> = _daDaACardsToRestore.asStateFlow()
    private val _dealerEatenDanziCards = MutableStateFlow<List<PokerCardLabel>>(emptyList())
    val dealerEatenDanziCards: StateFlow<List<PokerCardLabel>> = _dealerEatenDanziCards.asStateFlow()

    /**
     * Each read asks the policies again with the current game name and mode; nothing is cached.
     */
    val eagleCardEnabled: Boolean
        get() = EagleCardPolicy.INSTANCE.isEnabled(_gameName.value, _gameMode.value)
    val dragonCardEnabled: Boolean
        get() = DragonCardPolicy.INSTANCE.isEnabled(_gameName.value, _gameMode.value)
    val whiteboardCardEnabled: Boolean
        get() = WhiteboardCardPolicy.isEnabled(_gameName.value, _gameMode.value)

    /**
     * Evaluated on each read against the game name and mode joined together.
     */
    val isDaDaAMode: Boolean
        get() = (_gameName.value + _gameMode.value).contains("打大A")

    /**
     * All four flows are updated before refreshRemaining, so the deck is rebuilt once for the new
     * mode and deck count.
     */
    fun updateGameConfig(platform: String, mode: String, players: Int, decks: Int) {
        _gameName.value = platform
        _gameMode.value = mode
        _playerCount.value = players
        _deckCount.value = decks
        refreshRemaining()
    }

    fun updateRecordingState(recording: Boolean) {
        _isRecording.value = recording
    }

    /**
     * Becomes true once refreshRemaining has seen a hand or a non-empty play.
     */
    fun canStartGame(): Boolean = _isGameStarted.value

    fun updatePlayerInitHands(cards: List<String>) {
        _playerInitHands.value = cards
        refreshRemaining()
    }

    fun updateOppositeInitShowCards(cards: List<String>) {
        _oppositeInitShowCards.value = cards
    }

    fun updateInitialShowCardsByPosition(cards: Map<PlayerPosition, List<String>>?) {
        _initialShowCardsByPosition.value = cards
    }

    fun setTeammateHandCards(cards: List<PokerCardLabel>) {
        _teammateHandCards.value = cards
    }

    fun updatePlayedCards(cards: Map<PlayerPosition, List<List<String>>>) {
        _playedCards.value = cards
        refreshRemaining()
    }

    fun setRemainingCardsOverride(cards: Map<String, Int>) {
        remainingCardsOverride = cards
        refreshRemaining()
    }

    fun clearRemainingCardsOverride() {
        remainingCardsOverride = null
        refreshRemaining()
    }

    fun setAvailableCardLabelsOverride(labels: List<String>) {
        availableCardLabelsOverride = labels
        refreshRemaining()
    }

    fun clearAvailableCardLabelsOverride() {
        availableCardLabelsOverride = null
        refreshRemaining()
    }

    fun setScreenRecordBlocked(blocked: Boolean) {
        recognitionBlocked = blocked
        _screenRecordBlocked.value = recognitionBlocked || weileCaptureBlocked
    }

    fun setWeileCaptureScreenRecordBlocked(blocked: Boolean) {
        weileCaptureBlocked = blocked
        _screenRecordBlocked.value = recognitionBlocked || weileCaptureBlocked
    }

    fun setDaDaACardsToRestore(cards: List<PokerCardLabel>) {
        _daDaACardsToRestore.value = cards
        refreshRemaining()
    }

    fun setDealerEatenDanziCards(cards: List<PokerCardLabel>) {
        _dealerEatenDanziCards.value = cards
    }

    /** 其他玩家的蛋子被 4 吃掉：这些牌回到未知牌中 */
    fun restoreDanziCards(cards: List<PokerCardLabel>) {
        // Appends rather than replaces, so duplicates count: restoring "A" twice adds two to its
        // remaining count.
        _daDaACardsToRestore.value = _daDaACardsToRestore.value + cards
        refreshRemaining()
    }

    fun recordDealerEatenDanzi(cards: List<PokerCardLabel>) {
        // Only recorded; the remaining counts are left unchanged.
        _dealerEatenDanziCards.value = _dealerEatenDanziCards.value + cards
    }

    fun resetDaDaADanziState() {
        _daDaACardsToRestore.value = emptyList()
        _dealerEatenDanziCards.value = emptyList()
        refreshRemaining()
    }

    /** 新一局：清空牌面状态，保留游戏配置与录制状态 */
    fun resetGameState() {
        _playerInitHands.value = emptyList()
        _oppositeInitShowCards.value = emptyList()
        _initialShowCardsByPosition.value = null
        _teammateHandCards.value = emptyList()
        _playedCards.value = emptyMap()
        _daDaACardsToRestore.value = emptyList()
        _dealerEatenDanziCards.value = emptyList()
        // The overrides are cleared before refreshRemaining, so the computed counts are published
        // again.
        remainingCardsOverride = null
        availableCardLabelsOverride = null
        refreshRemaining()
    }

    /**
     * 剩余牌 = 初始牌堆 - 本人手牌 - 其他玩家已出的牌 + 还回的蛋子牌；Lua 给出的覆盖值优先。
     * 手牌或出牌出现即视为对局已开始。
     */
    private fun refreshRemaining() {
        // DEALER's plays are left out here because the player's own cards are subtracted through
        // playerInitHands.
        val othersPlayed = _playedCards.value.filterKeys { it != PlayerPosition.DEALER }.values.flatten().flatten()
        _isGameStarted.value = _playerInitHands.value.isNotEmpty() || _playedCards.value.values.any { plays -> plays.any { it.isNotEmpty() } }
        val deck = GameModeDeckResolver.calculateInitialDeckByMode(
            context, _gameMode.value, _deckCount.value, eagleCardEnabled, dragonCardEnabled, whiteboardCardEnabled
        )
        val counts = LinkedHashMap<String, Int>()
        // Because primary splits at THREE and secondary is the ordinal, the result follows the
        // declaration order. Entries with a count of 0 are dropped, so they are not offered as
        // available labels.
        deck.entries.sortedWith(compareBy({ cardKeyPrimary(it.key) }, { cardKeySecondary(it.key) }, { cardKeyTertiary(it.key) }, { cardKeyQuaternary(it.key) }))
            .filter { it.value > 0 }
            .forEach { counts[it.key.displayName] = it.value }
        val known = _playerInitHands.value + othersPlayed
        // Each known card takes one from its count, never going below 0, and names not in the deck
        // are ignored. For example, with a deck of 4 "A", two in hand and three played gives 0,
        // and the fifth "A" stays at 0.
        known.forEach { name -> counts[name]?.let { counts[name] = (it - 1).coerceAtLeast(0) } }
        // Each restored label adds one to its count, but only if that label is in the deck; no
        // upper limit is applied.
        _daDaACardsToRestore.value.forEach { label -> counts[label.displayName]?.let { counts[label.displayName] = it + 1 } }
        // Overrides replace only what is published; isGameStarted was already derived from the
        // hand and the plays.
        _remainingCards.value = remainingCardsOverride ?: counts
        _availableCardLabels.value = availableCardLabelsOverride ?: counts.keys.toList()
    }

    companion object {
        @Volatile
        private var INSTANCE: PokerGameState? = null

        @JvmStatic
        fun getInstance(context: Context): PokerGameState {
            return INSTANCE ?: synchronized(this) {
                // The volatile read skips the lock once the instance exists, and the second check
                // stops two threads from creating two instances. Only the application context is
                // stored.
                INSTANCE ?: PokerGameState(context.applicationContext).also { INSTANCE = it }
            }
        }

        /** 需先以 Context 创建实例 */
        @JvmStatic
        fun getInstance(): PokerGameState {
            // Throws until the context overload has created the instance.
            return INSTANCE ?: throw IllegalStateException("PokerGameState must be initialized with context first")
        }

        /** 牌面排序键：普通牌在前、特殊牌在后，再按理牌顺序、显示名、原始标签 */
        @JvmStatic
        fun cardKeyPrimary(label: PokerCardLabel): Int = if (label.ordinal > PokerCardLabel.THREE.ordinal) 1 else 0

        @JvmStatic
        fun cardKeySecondary(label: PokerCardLabel): Int = label.ordinal

        @JvmStatic
        fun cardKeyTertiary(label: PokerCardLabel): String = label.displayName

        @JvmStatic
        fun cardKeyQuaternary(label: PokerCardLabel): String = label.value
    }
}
