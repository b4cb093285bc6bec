package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Items of the count list of PokerDeckComposables.countSlider (variant 6 of the merged lambda): one row per
 * count in range, the current value in the accent colour; a tap reports that count.
 */
class SwitchCallback(
    private val range: IntRange,
    private val value: Int?,
    private val onValueChange: (Int) -> Unit,
    private val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(range.count()) { index ->
            val count = range.first + index
            Text(
                count.toString(),
                Modifier.fillMaxWidth().clickable { onValueChange(count) }.padding(vertical = 8.dp),
                color = if (count == value) Color(AppColors.accent.toULong()) else Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
