package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velvitix.pokerrecorder.service.DynamicShowCards
import com.velvitix.pokerrecorder.service.PlayerPosition

/**
 * Compose body picked by kind; kind 2 (the only one built, by DataStore.syncShowCards) is the
 * content of one dynamic show-card window: first is the DataStore, second the seat's position.
 */
class ComposeLambdaWrapper(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable { ShowCardToggle(first as DataStore, second as PlayerPosition) }) as (Composer, Int) -> Unit

    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}

/** A round 32dp button over the seat, filled while show cards are on for it; a tap toggles the seat. */
@Composable
private fun ShowCardToggle(holder: DataStore, position: PlayerPosition) {
    val snapshot by (holder.source as DynamicShowCards).state.collectAsState()
    val on = position in snapshot.enabled
    val onClick = remember(holder, position) { SwitchLambda(7, holder, position) }
    Box(
        Modifier.size(32.dp).background(if (on) EditorAccent else BoardSurface, CircleShape)
            .border(1.dp, EditorAccent, CircleShape).clickable { onClick.invoke() },
    )
}
