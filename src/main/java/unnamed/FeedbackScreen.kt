/*
 * Renders the feedback form and sends it on submit. The message is capped at 500 characters, and
 * screenshots come from the system picker. The view model's loading, submitted and error states
 * are shared with whoever owns the view model, while the text and chosen images live only in this
 * composition. Submitting uploads the images first, one after another, and only then posts the
 * message. Once submitted turns true, the whole form is replaced by a thank-you message.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.velvitix.pokerrecorder.network.model.feedback.FeedbackRequest
import kotlinx.coroutines.launch

/**
 * The feedback page (route feedback): a message and up to MAX_IMAGES screenshots. Each image goes
 * to OSS under OSSService.generateFeedbackImageObjectKey, then the message and the image URLs are
 * posted through FeedbackRepository; FeedbackViewModel holds the loading, submitted and error state.
 */
object FeedbackScreen {
    /**
     * This single limit governs the picker's intake, the hint text and whether the add tile is
     * shown.
     */
    private const val MAX_IMAGES = 4

    /**
     * AppColors values are packed colour longs, and toULong keeps their bit pattern for the
     * Color(ULong) constructor.
     */
    private fun color(packed: Long) = Color(packed.toULong())

    @JvmStatic
    @Composable
    fun FeedbackContent(onBack: () -> Unit, viewModel: FeedbackViewModel) {
        BackHandler(onBack = onBack)
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // These casts need the view model's fields to really be MutableState instances, because
        // the screen writes to them directly.
        @Suppress("UNCHECKED_CAST") val loading = viewModel.isLoading as MutableState<Boolean>
        @Suppress("UNCHECKED_CAST") val submitted = viewModel.isSubmitted as MutableState<Boolean>
        @Suppress("UNCHECKED_CAST") val error = viewModel.errorMessage as MutableState<String?>
        var content by remember { mutableStateOf("") }
        val images = remember { mutableStateListOf<Uri>() }
        // Only the free slots are filled. With 3 images attached and 5 picked, 4 - 3 = 1, so only
        // the first pick is added. A cancelled pick gives an empty list and adds nothing.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { picked ->
            images.addAll(picked.take(MAX_IMAGES - images.size))
        }
        // The return skips composing the form entirely while the thank-you screen is shown.
        if (submitted.value) {
            Box(Modifier.fillMaxSize().background(color(AppColors.background)), contentAlignment = Alignment.Center) {
                Text("感谢您的反馈！", color = color(AppColors.textPrimary), fontSize = 18.sp)
            }
            return
        }
        Column(
            Modifier.fillMaxSize().background(color(AppColors.background)).verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Input is truncated rather than rejected, so pasting 600 characters keeps the first
            // 500.
            OutlinedTextField(
                value = content, onValueChange = { content = it.take(500) },
                placeholder = { Text("请描述您遇到的问题或建议", color = color(AppColors.hintText)) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = color(AppColors.textPrimary), unfocusedTextColor = color(AppColors.textPrimary),
                    focusedBorderColor = color(AppColors.accent), unfocusedBorderColor = color(AppColors.outline),
                    cursorColor = color(AppColors.accent),
                ),
                modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp),
            )
            Text("上传截图（最多${MAX_IMAGES}张）", color = color(AppColors.secondaryText), fontSize = 14.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Iterating over a copy lets the remove callback change the state list safely.
                // remove drops only the first equal Uri, so an image picked twice needs two taps
                // to clear.
                images.toList().forEach { uri -> ImageAttachment(uri) { images.remove(uri) } }
                // The add tile disappears once four images are attached, so the picker cannot be
                // opened again.
                if (images.size < MAX_IMAGES) {
                    Box(
                        Modifier.size(72.dp).clip(RoundedCornerShape(8.dp)).border(1.dp, color(AppColors.outline), RoundedCornerShape(8.dp))
                            .clickable { picker.launch("image/*") },
                        contentAlignment = Alignment.Center,
                    ) { Icon(Icons.Filled.Add, "添加图片", tint = color(AppColors.secondaryText)) }
                }
            }
            error.value?.let { Text(it, color = color(AppColors.WARNING), fontSize = 13.sp) }
            // The button is disabled while the text is blank or a submit is running. Because
            // loading is set before the coroutine starts, a second tap cannot start a parallel
            // submit.
            PrimaryButton(if (loading.value) "提交中..." else "提交", enabled = content.isNotBlank() && !loading.value) {
                loading.value = true
                error.value = null
                scope.launch {
                    try {
                        // Uploads run in order. An unreadable Uri still uploads an empty byte
                        // array. A failed upload throws from getOrThrow into the catch below, and
                        // images uploaded before it stay in OSS.
                        val urls = images.mapIndexed { i, uri ->
                            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
                            // The object name combines the current time with the image index, so
                            // images of one submit get different names even within the same
                            // millisecond.
                            val key = viewModel.ossService.generateFeedbackImageObjectKey("${System.currentTimeMillis()}_$i.jpg")
                            viewModel.ossService.uploadImage(bytes, key).getOrThrow()
                        }
                        val repository = viewModel.feedbackRepository
                        val response = repository.networkService.executeRequest(
                            { repository.api.submitFeedback(FeedbackRequest(content.trim(), urls)) }, true,
                        )
                        // A failed response shows the server's message, or the generic text when
                        // the server gives none.
                        if (response.isSuccess) submitted.value = true else error.value = response.message ?: "提交失败，请稍后重试"
                    } catch (e: Exception) {
                        // Both failed uploads and request exceptions end up here and show the same
                        // generic message.
                        AppLogger.warn(e, "意见反馈提交失败")
                        error.value = "提交失败，请稍后重试"
                    } finally {
                        // Loading is cleared on every path, which re-enables the button after
                        // success or failure.
                        loading.value = false
                    }
                }
            }
        }
    }

    /** One attached screenshot with a remove button in its corner. */
    @JvmStatic
    @Composable
    fun ImageAttachment(uri: Uri, onRemove: () -> Unit) {
        // The outer box clips the image to rounded corners, and the remove button is placed over
        // the top-end corner.
        Box(Modifier.size(72.dp).clip(RoundedCornerShape(8.dp))) {
            AsyncImage(uri, null, Modifier.size(72.dp), contentScale = ContentScale.Crop)
            Box(
                Modifier.align(Alignment.TopEnd).padding(2.dp).size(20.dp).clip(CircleShape)
                    .background(color(AppColors.scrim)).clickable(onClick = onRemove),
                contentAlignment = Alignment.Center,
            ) { Icon(Icons.Filled.Close, "删除", Modifier.size(14.dp), tint = Color.White) }
        }
    }
}
