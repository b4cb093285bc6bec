package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.velvitix.pokerrecorder.service.GameDeckManager
import com.velvitix.pokerrecorder.service.PokerCardLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * R8 lambda group of the AI-record screen and the home scaffold. kind 1: is the screen's scope
 * still active (the start flow's condition); kind 2: run the start flow once game_start_pre lets
 * it go on; kind 15: dismiss the trial-reward dialog.
 */
class QueueCallback(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> (target as CoroutineScope).isActive
        2 -> (target as () -> Any?).invoke().let { Unit }
        15 -> (target as PromotionDialogState).showTrialDialog.setFlag(false)
        else -> throw IllegalStateException("QueueCallback kind $kind")
    }
}

/**
 * The setup panels' change handlers on the view model. kind 0: the deck card config changed
 * (already saved by the panel), so the game state is refreshed; kind 3: a sub-mode was chosen;
 * kind 6: a deck count was chosen. A chosen value is saved with the game config.
 */
class ContentActionHandler(private val viewModel: GameRecordViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> viewModel.gameConfig = viewModel.gameConfig.copy(subMode = value as String)
            6 -> viewModel.gameConfig = viewModel.gameConfig.copy(deckCount = value as Int)
        }
        viewModel.refreshGameState()
        if (kind != 0) viewModel.saveGameConfig()
    }
}

/**
 * The card-count selector's choice in the deck config panel: stores the count for the selected
 * label under modeKey, shows it, reports the new config and closes the selector.
 */
class CountChangeHandler(
    private val label: PokerCardLabel,
    private val deckManager: GameDeckManager,
    private val modeKey: String,
    private val onConfigChanged: (Map<PokerCardLabel, Int>) -> Unit,
    private val configState: MutableState<Map<PokerCardLabel, Int>>,
    private val selectedState: MutableState<PokerCardLabel?>,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        val config = configState.value + (label to count)
        deckManager.setDeckConfig(modeKey, config)
        configState.value = config
        onConfigChanged(config)
        selectedState.value = null
    }
}

/** onSizeChanged of the dropdown's list box: keeps the measured viewport height (kinds 17, 19). */
class SizeCallback(private val kind: Int, private val height: MutableState<Int>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        height.value = size.height
    }
}
