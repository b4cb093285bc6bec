/*
 * Composables for the app's toast, an activity countdown badge and a delete-account confirmation
 * dialog. renderDialog fades the toast in and out and runs SnackbarAutoDismissEffect through
 * LaunchedEffect, which calls the dismiss callback after the duration. renderSnackbar picks the
 * colours, sizes and icon from its colour, size and level arguments. renderCountdownTimer keeps
 * the milliseconds left in a remembered MutableLongState, which CountdownTickEffect rewrites every
 * 10 ms, and shows it as hours, minutes, seconds and centiseconds. renderConfirmDialog holds the
 * typed text and passes on whether it equals a fixed phrase.
 */
@file:JvmName("ComposeUtils")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.velvitix.pokerrecorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.Date

/** Colour scheme of the app's toast: dark (the default) or white. */
enum class ToastColor { DARK, WHITE }

/** Size of the app's toast: the default one, or the larger survey "thank you" toast. */
enum class ToastType { DEFAULT, SURVEY_POSITIVE }

/** An activity countdown badge: title, time left until [endTime], optional leading image. */
class CountdownState(
    val endTime: Date,
    val title: String,
    val backgroundColor: Color,
    val titleColor: Color,
    val timeColor: Color,
    val imageUrl: String?
)

/** Hides a shown toast after [durationMs]; does nothing while it is hidden. */
class SnackbarAutoDismissEffect(
    private val visible: Boolean,
    private val durationMs: Long,
    private val onDismiss: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * This runs as a LaunchedEffect block keyed on visibility. If visibility changes during the
     * delay, the coroutine is cancelled, so onDismiss is not called for a toast that is already
     * hidden.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible) {
            delay(durationMs)
            onDismiss()
        }
    }
}

/** Counts [remaining] down to the countdown's end time, once per centisecond, stopping at 0. */
class CountdownTickEffect(
    private val state: CountdownState,
    private val remaining: MutableLongState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val left = state.endTime.time - System.currentTimeMillis()
            remaining.longValue = if (left <= 0L) 0L else left
            // Zero is written before breaking, so the last frame reads 00:00:00.00. An end time
            // already past gives a single write of 0 and an immediate exit.
            if (left <= 0L) break
            // Ten milliseconds matches the centisecond resolution of the displayed text.
            delay(10L)
        }
    }
}

@Composable
fun renderCountdownTimer(
    et1: CountdownState,
    j: Modifier
) {
    val context = LocalContext.current
    val endTime = et1.endTime
    // This state is remembered without a key, so it is seeded only once, and the first frame is
    // already correct. Later end times reach it only through the tick loop.
    val remaining = remember {
        val left = endTime.time - System.currentTimeMillis()
        mutableLongStateOf(if (left <= 0L) 0L else left)
    }
    val jl = remember(et1) { CountdownTickEffect(et1, remaining) }
    // endTime is the only restart key and jl is the block. A new CountdownState with the same
    // endTime therefore leaves the running loop, which still holds the previous object.
    LaunchedEffect(endTime, jl)
    val displayText = if (remaining.longValue <= 0L) {
        "00:00:00.00"
    } else {
        // Whole days are dropped. For example, 90061230 ms leaves 3661230, which gives 1 h, 1 min,
        // 1 s and 23 centiseconds, shown as "01:01:01.23".
        val dayRemainder = remaining.longValue % 86400000
        val hours = dayRemainder / 3600000
        val minutes = dayRemainder % 3600000 / 60000
        val seconds = dayRemainder % 60000 / 1000
        val centis = dayRemainder % 1000 / 10
        String.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, centis)
    }
    val horizontal = 14.dp
    val vertical = 2.dp
    val shape = RectangleShape
    // The corners are given as top-start, top-end, bottom-end and bottom-start, so the top-start
    // and bottom-end corners are 14 dp round and the other two are 2 dp. The rectangular
    // background is cut by this clip.
    Row(
        j.height(24.dp)
            .clip(RoundedCornerShape(horizontal, vertical, horizontal, vertical))
            .background(et1.backgroundColor, shape)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val customImageUrl = et1.imageUrl
        // An empty imageUrl is treated like null.
        if (customImageUrl != null && customImageUrl.length != 0) {
            AsyncImage(
                ImageRequest.Builder(context).data(customImageUrl).build(),
                null,
                Modifier.size(12.dp),
                contentScale = ContentScale.Fit
            )
        }
        Text(et1.title, color = et1.titleColor, fontSize = 12.sp, fontWeight = FontWeight.Normal)
        Text(displayText, color = et1.timeColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The app's toast: shown while [z], hidden again by [fl] after [l] ms, placed at [kf].
 * Defaults are type INFO, duration 3000 ms, no icon, theme DARK, icon shown and size
 * DEFAULT.
 */
@Composable
fun renderDialog(
    s: String,
    z: Boolean,
    fl: () -> Unit,
    c1: LogLevel? = LogLevel.INFO,
    l: Long = 3000L,
    kf: Alignment,
    integer: Int? = null,
    c2: ToastColor? = ToastColor.DARK,
    z2: Boolean = true,
    c3: ToastType? = ToastType.DEFAULT
) {
    // The effect is rebuilt when visibility, duration or callback changes. LaunchedEffect restarts
    // only on visibility, so a new duration takes effect on the next showing.
    val jl = remember(z, l, fl) { SnackbarAutoDismissEffect(z, l, fl) }
    LaunchedEffect(z, jl)
    AnimatedVisibility(z, enter = fadeIn(), exit = fadeOut()) {
        // The full-size Box lets the alignment argument place the toast anywhere on screen.
        Box(Modifier.fillMaxSize(), contentAlignment = kf) {
            // The level must be non-null here, or this throws.
            renderSnackbar(s, c1!!, integer, c2, z2, c3)
        }
    }
}

/** Sets the typed confirmation text up and shows the delete-account dialog. */
@Composable
fun renderConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val dm0: MutableState<String> = remember { mutableStateOf("") }
    // the typed text must match the confirmation phrase before deletion is allowed
    val hasKey = (dm0.value as String) == "确认删除账号及全部数据"
    // Back press and outside taps are ignored, so the dialog closes only through callbacks passed
    // to its content.
    Dialog(onDismiss, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        DeleteAccountDialogContent(dm0, onDismiss, hasKey, onConfirm)
    }
}

@Composable
fun renderSnackbar(
    s: String,
    c1: LogLevel,
    integer: Int?,
    c2: ToastColor?,
    z2: Boolean,
    c3: ToastType?
) {
    // c2 and c3 must be non-null here despite their types.
    val container = when (c2!!) {
        ToastColor.DARK -> Color(AppColors.darkContainer.toULong())
        ToastColor.WHITE -> Color.White
    }
    val color = when (c2) {
        ToastColor.DARK -> Color.White
        ToastColor.WHITE -> Color.Black
    }
    val borderColor = when (c2) {
        ToastColor.DARK -> Color(AppColors.darkBorder.toULong())
        ToastColor.WHITE -> Color.Transparent
    }
    // Size DEFAULT gives corner 8, font 14, icon 16 and spacing 12. SURVEY_POSITIVE gives
    // 20, 18, 20 and 10.
    val large = c3!! == ToastType.SURVEY_POSITIVE
    val cornerRadius = if (large) 20f else 8f
    val fontSize = if (large) 18.sp else 14.sp
    val weight = if (large) FontWeight.SemiBold else FontWeight.Medium
    val iconSize = if (large) 20f else 16f
    val spacing = if (large) 10 else 12
    val spacingDp = spacing.toFloat()
    // An explicit drawable overrides the level. Otherwise ordinal 0 gives the check, 1 the close
    // circle, and 2 or 3 the info circle. Any other ordinal throws.
    val icon: Int = integer ?: when (c1.ordinal) {
        0 -> R.drawable.check
        1 -> R.drawable.close_circle
        2, 3 -> R.drawable.info_circle
        else -> throw NoWhenBranchMatchedException()
    }
    // A 1-unit border is drawn only when borderColor differs from transparent.
    val border: BorderStroke? = if (borderColor != Color.Transparent) BorderStroke(1.dp, borderColor) else null
    Card(
        Modifier,
        RoundedCornerShape(cornerRadius.dp),
        CardDefaults.cardColors(containerColor = container),
        border = border
    ) {
        // The same spacing value is used for the horizontal padding and for the gap after the
        // icon. That is 12 dp for DEFAULT and 10 dp for SURVEY_POSITIVE.
        Row(Modifier.padding(horizontal = spacingDp.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // When z2 is false, the icon and its spacer are both left out, so the text starts
            // right after the padding.
            if (z2) {
                Image(painterResource(icon), null, Modifier.size(iconSize.dp))
                Spacer(Modifier.width(spacingDp.dp))
            }
            Text(s, color = color, fontSize = fontSize, fontWeight = weight)
        }
    }
}
