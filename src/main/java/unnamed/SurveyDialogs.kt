/*
 * Shows a modal card with one full-width outlined button per survey option, each labelled by
 * getOptionText, and a skip button below them. A tap on an option passes the option and its
 * isNegative result to onSubmit. Back, an outside tap or the skip button calls onDismiss. Nothing
 * here clears show, so hiding the dialog after any of these is left to whoever owns that flag.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.velvitix.pokerrecorder.network.model.feedback.RecordingAccuracyFeedbackOption

/**
 * The one-question recording-accuracy survey shown after the first successful recording
 * (SurveyPrefs). onSubmit gets the option code (RecordingAccuracyFeedbackOption 1 to 4) and
 * whether it is negative (FeedbackSurveyHandler opens customer service for those).
 */
object SurveyDialogs {
    /**
     * The range includes both ends, so every option code from NO_PROBLEM through NOT_RECORDING
     * gets a button, in ascending order.
     */
    private val options = RecordingAccuracyFeedbackOption.NO_PROBLEM..RecordingAccuracyFeedbackOption.NOT_RECORDING

    @JvmStatic
    @Composable
    fun FeedbackSurveyDialog(show: Boolean, onDismiss: () -> Unit, onSubmit: (Int, Boolean) -> Unit) {
        // With show false nothing is composed, so the dialog disappears on the first recomposition
        // after the flag turns off.
        if (!show) return
        // AppColors holds packed colour longs; each is reinterpreted as unsigned bits for the
        // ULong Color constructor.
        val color = { packed: Long -> Color(packed.toULong()) }
        // A dismiss request from the window goes to onDismiss, the same callback as the skip
        // button.
        Dialog(onDismissRequest = onDismiss) {
            Card(
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = color(AppColors.cardBackground)),
            ) {
                Column(
                    Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text("本次记牌效果如何？", color = color(AppColors.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(
                        "您的反馈将帮助我们提升识别效果", color = color(AppColors.secondaryText), fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                    options.forEach { option ->
                        val text = RecordingAccuracyFeedbackOption.INSTANCE.getOptionText(option)
                        // isNegative is evaluated when the button is tapped, so the caller gets
                        // the code and its polarity together.
                        OutlinedButton(
                            onClick = { onSubmit(option, RecordingAccuracyFeedbackOption.INSTANCE.isNegative(option)) },
                            modifier = Modifier.fillMaxWidth().height(44.dp), shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.dp, color(AppColors.outline)),
                        ) { Text(text, color = color(AppColors.textPrimary), fontSize = 15.sp) }
                    }
                    TextButton(onClick = onDismiss) { Text("暂不评价", color = color(AppColors.hintText)) }
                }
            }
        }
    }
}
