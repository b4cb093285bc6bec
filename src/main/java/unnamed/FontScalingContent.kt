// ComposableLambdaWrapper's default kind: the option button drawn with its label at font scale 1, so the
// system font size can't push it out of its row.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

object FontScalingContent {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(changed: Int, composer: Composer, content: () -> Unit, onClick: () -> Unit, tag: String, enabled: Boolean) {
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, 1f)) {
                OptionButton(0, currentComposer, content, onClick, tag, enabled)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
