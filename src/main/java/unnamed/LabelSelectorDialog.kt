package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvitix.pokerrecorder.service.PokerCardLabel

/**
 * Body of the card-count selector dialog (PokerDeckComposables.cardLabelSelector): the label's name, a number
 * field and the count list over range, both editing textState, then cancel and confirm. selected is the typed
 * count when it lies in range, else null, and confirm reports it only then.
 */
@Composable
fun LabelSelectorContent(
    label: PokerCardLabel,
    textState: MutableState<String>,
    selected: Int?,
    range: IntRange,
    onDismiss: () -> Unit,
    onCountSelected: (Int) -> Unit,
) {
    Surface(shape = RoundedCornerShape(12.dp), color = Color(AppColors.cardBackground.toULong())) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(label.displayName, color = Color.White, fontSize = 16.sp)
            OutlinedTextField(
                textState.value,
                { textState.value = it },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            PokerDeckComposables.countSlider(
                selected, range, { count: Any? -> textState.value = count.toString() },
                Modifier.height(160.dp), currentComposer, 0,
            )
            Row {
                TextButton(onDismiss) { Text("取消") }
                TextButton({ selected?.let(onCountSelected) }, enabled = selected != null) { Text("确定") }
            }
        }
    }
}
