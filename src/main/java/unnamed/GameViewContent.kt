package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvitix.pokerrecorder.network.model.config.BlackScreenOverlayDisplayRule
import com.velvitix.pokerrecorder.network.model.config.CommonConfigData
import com.velvitix.pokerrecorder.service.GameModeDeckResolver
import com.velvitix.pokerrecorder.service.PlayerPosition
import com.velvitix.pokerrecorder.service.PokerGameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

/**
 * Game-side settings the floating window is laid out for: player count, the card labels the game
 * uses, deck count (seatCount), game name and game mode (labelKey, the key of the stored card order).
 */
data class GameState(
    @JvmField val playerCount: Int,
    @JvmField val labels: List<String>,
    @JvmField val seatCount: Int,
    @JvmField val gameName: String,
    @JvmField val labelKey: String,
)

/** Suspend lambda of the floating-window view model: combines the five game flows into a GameState. */
class CardLabelsBuilder(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Int, List<String>, Int, String, String) -> GameState {
    override suspend operator fun invoke(playerCount: Int, labels: List<String>, deckCount: Int, gameName: String, gameMode: String): GameState =
        GameState(playerCount, labels, deckCount, gameName, gameMode)
}

/** Table building shared by the floating window and its editor. */
object SeatCalculator {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buildGameState(
        isFirst: Boolean,
        handIndices: List<*>,
        isSpecial: Boolean,
        definiteCards: Map<*, *>,
        playedCards: Map<*, *>,
        seatCount: Int,
        labels: List<String>,
        maxTurns: Int,
        gameName: String,
        labelKey: String,
        layoutResult: FloatingWindowLayoutPreset,
        blackScreenOverlayDisplayRules: List<BlackScreenOverlayDisplayRule>?,
        blackScreenOverlayMessage: Map<String, String>?,
        blackScreenRevCounterSec: Map<String, Int>?,
    ): PreviewTableState = createPreviewTableState(
        isFirst, handIndices, isSpecial, definiteCards as Map<String, Int>, playedCards as Map<PlayerPosition, List<List<String>>>,
        seatCount, labels, maxTurns, gameName, labelKey, layoutResult,
        blackScreenOverlayDisplayRules, blackScreenOverlayMessage, blackScreenRevCounterSec,
    )
}

/**
 * The floating window's update loop: combines the recording state, the game settings, the common
 * config (black-screen rules), the stored size adjustments and card orders into one SnapshotEvent
 * per change and hands it to the view model (OverlayStateEmitter kind 3).
 */
class FloatingWindowSyncBlock(
    private val playerStates: Flow<PlayerState>,
    private val gameStates: Flow<GameState>,
    private val config: Flow<CommonConfigData>,
    private val adjustments: Flow<Map<HandKey, FloatingWindowAdjustment>>,
    private val cardOrders: Flow<Map<LayoutKey, Holder>>,
    private val viewModel: FloatingWindowViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(playerStates, gameStates, config, adjustments, cardOrders) { player, game, commonConfig, adjustmentMap, orders ->
            snapshotOf(player, game, commonConfig, adjustmentMap, orders)
        }.collect(OverlayStateEmitter(3, viewModel))
    }

    @Suppress("UNCHECKED_CAST")
    private fun snapshotOf(
        player: PlayerState,
        game: GameState,
        commonConfig: CommonConfigData,
        adjustmentMap: Map<HandKey, FloatingWindowAdjustment>,
        orders: Map<LayoutKey, Holder>,
    ): SnapshotEvent {
        val order = orders[LayoutKey(game.labelKey)]
        val labels = if (order == null) game.labels else applyCardOrder(game.labels, order)
        // The six-player window always uses the six-player preset; 3 or 4 players with more than
        // two decks use the compact one.
        val sixPlayer = viewModel.overlayEnabled
        var preset = floatingWindowLayoutPreset(if (sixPlayer) 6 else game.playerCount, game.playerCount in 3..4 && game.seatCount > 2)
        // The user's size adjustment applies only for 2 to 5 players.
        val adjustment = adjustmentMap[HandKey(game.playerCount, game.seatCount)]
        if (adjustment != null && game.playerCount in 2..5 && !sixPlayer) preset = applyFloatingWindowAdjustment(preset, adjustment)
        preset = fitLayoutPresetToLabels(preset, labels)
        val table = SeatCalculator.buildGameState(
            isFirst = player.isRecording,
            handIndices = player.initHands,
            isSpecial = player.screenRecordBlocked,
            definiteCards = player.remainingCards,
            playedCards = player.playedCards,
            seatCount = game.playerCount,
            labels = labels,
            maxTurns = game.seatCount,
            gameName = game.gameName,
            labelKey = game.labelKey,
            layoutResult = preset,
            blackScreenOverlayDisplayRules = commonConfig.blackScreenOverlayDisplayRules,
            blackScreenOverlayMessage = commonConfig.blackScreenOverlayMessage,
            blackScreenRevCounterSec = commonConfig.blackScreenRevCounterSec,
        )
        val status = table.status
        // The black-screen message is laid over the window, counting down when it holds the placeholder.
        val message = if (status !is BlackScreenStatus) null
        else if (table.overlayRuleResult.shouldShow && status.seconds > 0) CountdownOverlayContent(status.template, status.seconds)
        else TextOverlayContent(status.template)
        return SnapshotEvent(table, previewLayoutOf(preset), message)
    }
}

/**
 * Content of the main floating window: the table of the floating-window view model. The
 * (context, container, manager) form is the normal window, the (context, manager, container) form
 * the main window of six-player mode.
 */
internal class GameViewContent private constructor(
    private val context: Context,
    @JvmField val manager: GameViewManager,
    @JvmField val container: FloatingWindowContainer,
    sixPlayer: Boolean,
) : Function2<Composer, Int, Unit> {
    constructor(context: Context, container: FloatingWindowContainer, manager: GameViewManager) : this(context, manager, container, false)

    constructor(context: Context, manager: GameViewManager, container: FloatingWindowContainer) : this(context, manager, container, true)

    private val viewModel by lazy { FloatingWindowViewModel(context, sixPlayer) }

    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable { GameViewWindow(viewModel) { GameViewManager.resetGame2(manager, context) } }) as (Composer, Int) -> Unit

    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}

@Composable
private fun GameViewWindow(viewModel: FloatingWindowViewModel, onReset: () -> Unit) {
    val snapshot by viewModel.pendingCardFlow.collectAsState()
    val geometry by viewModel.adjustmentsFlow.collectAsState()
    val table = snapshot as? PreviewTableState ?: return
    val layout = geometry as? PreviewLayout ?: previewLayoutOf(table.preset)
    Row(verticalAlignment = Alignment.CenterVertically) {
        FloatingWindowPreview(table, layout, Modifier, onToggleCollapsed = {})
        // While a game is shown the user can reset it by hand (Game_Manual_Reset).
        if (table.status == GamingStatus) {
            Text(
                "\u91cd\u7f6e",
                Modifier.padding(start = 4.dp).background(BoardSurface, RoundedCornerShape(6.dp)).clickable(onClick = onReset)
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                color = EditorAccent, fontSize = 12.sp,
            )
        }
    }
}

/**
 * Content of a seat's small window in six-player mode: the seat's short name, the cards it has
 * played and their number. [variant] is the look of the window; 0 is the seat window.
 */
internal class PlayerWindowContent(
    private val context: Context,
    @JvmField val position: PlayerPosition,
    @JvmField val container: FloatingWindowContainer,
    @JvmField val variant: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable { PlayerWindow(context, position) }) as (Composer, Int) -> Unit

    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}

private val sixPlayerSeatNames = mapOf(
    PlayerPosition.LEFT2 to "\u5de6\u25b2", PlayerPosition.LEFT1 to "\u5de6\u25bc", PlayerPosition.OPPOSITE to "\u5bf9",
    PlayerPosition.RIGHT1 to "\u53f3\u25bc", PlayerPosition.RIGHT2 to "\u53f3\u25b2",
)

@Composable
private fun PlayerWindow(context: Context, position: PlayerPosition) {
    val gameState = remember(context) { PokerGameState.getInstance(context) }
    val played by gameState.playedCards.collectAsState()
    val gameName by gameState.gameName.collectAsState()
    val gameMode by gameState.gameMode.collectAsState()
    val moves = played[position].orEmpty()
    val text = remember(moves, gameName, gameMode) {
        playedCardsText(moves, GameModeDeckResolver.usesUnifiedJoker(gameName, gameMode)) ?: AnnotatedString("")
    }
    val total = moves.sumOf { it.size }
    Row(
        Modifier.height(34.dp).widthIn(min = 34.dp).background(BoardSurface.copy(alpha = 0.92f), RoundedCornerShape(6.dp))
            .padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(sixPlayerSeatNames[position] ?: position.name, color = Color.White, fontSize = 12.sp)
        Text(text, Modifier.padding(horizontal = 4.dp).widthIn(max = 160.dp), color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (total > 0) Text(total.toString(), color = EditorAccent, fontSize = 12.sp)
    }
}
