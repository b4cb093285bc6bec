/*
 * Provides the Compose pieces for a revision-counter badge and a bordered warning box, plus three
 * stateless helpers: matching a game name against configured keys, reporting whether a permission
 * is in effect, and mapping card names. RevCounterText only passes CounterStyle.DEFAULT on to
 * RevCounterTextStyled, which fills the count into the template and gives the count its own span
 * style. The composables rebuild only when their inputs change, and the helpers keep no state
 * between calls. The volatile initialized flag is the only shared mutable state here.
 */
package unnamed

import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvitix.pokerrecorder.network.model.config.BlackScreenOverlayDisplayRule
import com.velvitix.pokerrecorder.network.model.config.PermissionType
import com.velvitix.pokerrecorder.service.GameModeDeckResolver
import com.velvitix.pokerrecorder.service.PlayerPosition

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.BreakIterator
import java.util.Arrays

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Style of the revision-counter badge: text colour, background, text style, corner radius (dp),
 * and the colour and style of the count itself.
 */
class CounterStyle(
    @JvmField val textColor: Long,
    @JvmField val background: Long,
    @JvmField val textStyle: TextStyle,
    @JvmField val cornerRadius: Float,
    @JvmField val countColor: Long,
    @JvmField val countStyle: TextStyle,
) {
    /**
     * Shared default used by RevCounterText; the Long colours are 0xAARRGGBB values that
     * Color(Long) reads as sRGB.
     */
    companion object {
        @JvmField
        val DEFAULT = CounterStyle(
            AppColors.textPrimary, AppColors.darkContainer, TextStyle(fontSize = 14.sp), 8f,
            AppColors.accent, TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
    }
}

/** App composables and helpers that the R8 build merged into one class (the library parts are gone). */
abstract class ComposeUtils2 {
    companion object {
        @Volatile
        @JvmField
        var initialized: Boolean = false

        /** The revision-counter badge in its default style. */
        @JvmStatic
        @Composable
        fun RevCounterText(template: String, revCount: Int, modifier: Modifier) {
            RevCounterTextStyled(template, revCount, CounterStyle.DEFAULT, modifier)
        }

        /**
         * A centred badge showing template with the count filled in; the first occurrence of the
         * count is drawn in the count's colour and size.
         */
        @JvmStatic
        @Composable
        fun RevCounterTextStyled(template: String, revCount: Int, textStyle: CounterStyle, modifier: Modifier) {
            // Keyed on all three inputs, so the annotated string is rebuilt only when one of them
            // changes and not on every recomposition.
            val text = remember(template, revCount, textStyle) {
                val countText = revCount.toString()
                // The longest placeholder is replaced first, because "{rev_counter}" also occurs
                // inside "${rev_counter}" and replacing it first would leave a stray "$"; for
                // example, "Revs: ${rev_counter}" with 12 becomes "Revs: 12".
                val filledTemplate = template.replace("\${rev_counter}", countText)
                    .replace("\$rev_counter", countText).replace("{rev_counter}", countText)
                // Finds the first place the count's digits appear in the filled text, which may
                // come from the template's own text rather than from a placeholder; -1 means the
                // digits appear nowhere.
                val at = filledTemplate.indexOf(countText)
                buildAnnotatedString {
                    // With no match, such as a template with no placeholder and no matching
                    // digits, the text is shown whole with no count styling.
                    if (at >= 0) {
                        append(filledTemplate.substring(0, at))
                        // Only the colour and the font size are copied into the span, so the count
                        // keeps the weight and other attributes of the surrounding style.
                        withStyle(SpanStyle(color = Color(textStyle.countColor), fontSize = textStyle.countStyle.fontSize)) {
                            append(countText)
                        }
                        append(filledTemplate.substring(at + countText.length))
                    } else {
                        append(filledTemplate)
                    }
                }
            }
            // One shape serves both the clip and the background, so the fill follows the same
            // rounded corners.
            val shape = RoundedCornerShape(textStyle.cornerRadius.dp)
            Box(
                modifier.fillMaxWidth().clip(shape).background(Color(textStyle.background), shape),
                contentAlignment = Alignment.Center,
            ) {
                // The explicit colour takes precedence over any colour set in textStyle.textStyle.
                Text(text, color = Color(textStyle.textColor), textAlign = TextAlign.Center, style = textStyle.textStyle)
            }
        }

        /**
         * A bordered warning box with text and, under it, a hint that depends on whether the
         * recording was restored ("contact support if no counts show" or "do not cover the cards").
         */
        @JvmStatic
        @Composable
        fun WarningText(text: String, modifier: Modifier, isRestored: Boolean) {
            val hint = if (isRestored)
                "\u6ce8\uff1a\u5982\u679c\u6e38\u620f\u5df2\u7ecf\u5f00\u59cb\u4e86\uff0c\u8fd8\u672a\u663e\u793a\u8bb0\u724c\uff0c\u8bf7\u8054\u7cfb\u8bb0\u724c\u5668\u5ba2\u670d"
            else
                "\u6ce8\uff1a\u5207\u52ff\u906e\u6321\u4efb\u4f55\u724c\u9762\u4fe1\u606f\uff08\u5426\u5219\u4e0d\u8bb0\uff09"
            val shape = RoundedCornerShape(8.dp)
            Box(
                modifier.fillMaxWidth().clip(shape)
                    .background(Brush.horizontalGradient(listOf(Color(AppColors.darkContainer.toULong()), Color(AppColors.background.toULong()))), shape)
                    .border(2.dp, Color(AppColors.WARNING.toULong()), shape),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text, color = Color(AppColors.textPrimary.toULong()), textAlign = TextAlign.Center, fontSize = 14.sp)
                    Spacer(Modifier.height(4.dp))
                    Text(hint, color = Color(AppColors.textPrimary.toULong()), textAlign = TextAlign.Center, fontSize = 12.sp)
                }
            }
        }

        /**
         * Returns the first non-blank key that occurs inside gameName, in the set's iteration
         * order, or null if none does or the set is null. Every key is cast to String, so a
         * non-String key throws ClassCastException.
         */
        @JvmStatic
        fun findMatchingName(
            keys: Set<*>?,
            gameName: String
        ): String? {
            if (keys == null) return null
            val candidates = ArrayList<Any?>()
            for (key in keys) {
                // Blank keys are dropped because an empty key is contained in every name and would
                // always match; for example, with keys {"", "Texas"} and "Texas Hold'em", only
                // "Texas" can match.
                if (!(key as String).isBlank()) {
                    candidates.add(key)
                }
            }
            for (candidate in candidates) {
                // The match is case-sensitive, because ignoreCase is false.
                if (gameName.contains(candidate as String, false)) {
                    return candidate
                }
            }
            return null
        }

        /**
         * Reports whether the permission is in effect; a check that throws is logged and counts as
         * not granted.
         */
        @JvmStatic
        fun isPermissionGranted(context: Context, type: PermissionType): Boolean {
            var result = false
            when (type) {
                PermissionType.OVERLAY_PERMISSION -> {
                    result = try {
                        Settings.canDrawOverlays(context)
                    } catch (e: Exception) {
                        AppLogger.warn(e, "🪟 检测悬浮窗权限失败，默认未授权")
                        // Gives back the initial false, so a failed check never reports the
                        // permission as granted.
                        result
                    }
                }
                PermissionType.BATTERY_OPTIMIZATION -> {
                    result = try {
                        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                        pm.isIgnoringBatteryOptimizations(context.packageName)
                    } catch (e: Exception) {
                        AppLogger.warn(e, "🔋 检测忽略电池优化状态失败，默认视为未忽略")
                        result
                    }
                }
                // The platform offers no query for these types here, so they always report false.
                PermissionType.APP_START_MANAGEMENT,
                PermissionType.BACKGROUND_APP_LOCK -> {
                    return false
                }
            }
            return result
        }

        /**
         * Each of the two specific names maps to one shared form when normalizeJokers is true, and
         * to its own form otherwise; any other input, including an empty string, comes back
         * unchanged.
         */
        @JvmStatic
        fun normalizeCardName(cardName: String, normalizeJokers: Boolean): String {
            return when {
                cardName == "\u5927\u738b" -> {
                    if (normalizeJokers) "\u738b" else "\u5927"
                }
                cardName == "\u5c0f\u738b" -> {
                    if (normalizeJokers) "\u738b" else "\u5c0f"
                }
                else -> cardName
            }
        }

    }
}
