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
            val text = remember(template, revCount, textStyle) {
                val countText = revCount.toString()
                // "${rev_counter}" is replaced first because it contains "{rev_counter}".
                // Doing the braces form first would leave a stray "$" before the number.
                val filledTemplate = template.replace("\${rev_counter}", countText)
                    .replace("\$rev_counter", countText).replace("{rev_counter}", countText)
                // Only the first occurrence of the count text is styled. Text before and after
                // it is appended plain.
                val at = filledTemplate.indexOf(countText)
                buildAnnotatedString {
                    if (at >= 0) {
                        append(filledTemplate.substring(0, at))
                        withStyle(SpanStyle(color = Color(textStyle.countColor), fontSize = textStyle.countStyle.fontSize)) {
                            append(countText)
                        }
                        append(filledTemplate.substring(at + countText.length))
                    } else {
                        append(filledTemplate)
                    }
                }
            }
            val shape = RoundedCornerShape(textStyle.cornerRadius.dp)
            Box(
                modifier.fillMaxWidth().clip(shape).background(Color(textStyle.background), shape),
                contentAlignment = Alignment.Center,
            ) {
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
            // Which hint is shown depends only on isRestored.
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

        @JvmStatic
        fun findMatchingName(
            keys: Set<*>?,
            gameName: String
        ): String? {
            if (keys == null) return null
            val candidates = ArrayList<Any?>()
            for (key in keys) {
                if (!(key as String).isBlank()) {
                    candidates.add(key)
                }
            }
            for (candidate in candidates) {
                if (gameName.contains(candidate as String, false)) {
                    return candidate
                }
            }
            return null
        }

        @JvmStatic
        fun buildGameState(
            isActive: Boolean,
            playerInitHands: List<*>,
            isEditMode: Boolean,
            remainingCards: Map<String, Int>,
            playedCards: Map<PlayerPosition, List<List<String>>>,
            validPlayerCount: Int,
            mNFModeCardNames: List<String>,
            localNoInputCardCount: Int,
            gameName: String,
            gameMode: String,
            styleConfig: iI,
            blackScreenOverlayRules: List<BlackScreenOverlayDisplayRule>?,
            countdownConfig: Map<String, String>?,
            countdownCardThreshold: Map<String, Int>?
        ): eg0 {
            // The countdown defaults to 7 seconds when neither a rule nor the legacy threshold
            // supplies one.
            var seconds = 7
            val overlay: dg0
            if (blackScreenOverlayRules != null && !blackScreenOverlayRules.isEmpty()) {
                var matched: BlackScreenOverlayDisplayRule? = null
                // Only the first rule that shouldShow accepts is used. Later matching rules are
                // ignored, so list order matters.
                for (rule in blackScreenOverlayRules) {
                    if (rule.shouldShow(gameName, gameMode)) {
                        matched = rule
                        break
                    }
                }
                if (matched == null) {
                    overlay = dg0(7, null, false)
                } else {
                    val overlayMessage = matched.getOverlayMessage()
                    val countdownSeconds: Int? = matched.countdownSeconds
                    // A matched rule always enables the overlay, and falls back to 7 seconds when
                    // it sets no countdown.
                    overlay = dg0(countdownSeconds ?: seconds, overlayMessage, true)
                }
            } else {
                // legacy countdown configuration keyed by game name
                var matchedKey = findMatchingName(countdownConfig?.keys, gameName)
                if (matchedKey == null) {
                    matchedKey = findMatchingName(countdownCardThreshold?.keys, gameName)
                    if (matchedKey == null) {
                        matchedKey = "default"
                        if ((countdownConfig == null || !countdownConfig.containsKey("default")) &&
                            (countdownCardThreshold == null || !countdownCardThreshold.containsKey("default"))
                        ) {
                            matchedKey = null
                        }
                    }
                }
                val legacy: RW
                if (matchedKey != null) {
                    val message: String? = countdownConfig?.get(matchedKey)
                    if (countdownCardThreshold != null) {
                        val configured = countdownCardThreshold.get(matchedKey)
                        if (configured != null) {
                            seconds = configured
                        }
                    }
                    // Negative configured seconds are clamped to 0, and 0 disables the counter
                    // below.
                    if (seconds < 0) {
                        seconds = 0
                    }
                    // The counter is shown only for a non-blank message that contains one of the
                    // three placeholder spellings and has a positive countdown.
                    val hasCounter = message != null && !rw0.bb(message) &&
                            (rw0.aq(message, "\${rev_counter}", false) ||
                                    rw0.aq(message, "\$rev_counter", false) ||
                                    rw0.aq(message, "{rev_counter}", false)) &&
                            seconds > 0
                    legacy = RW(seconds, message, hasCounter)
                } else {
                    legacy = RW(7, null, false)
                }
                overlay = dg0(legacy.b, legacy.a, legacy.c)
            }

            val isEmpty = playerInitHands.isEmpty()
            val overlayMessage = overlay.b
            val emptyMessage = overlayMessage
                ?: "\u5f53\u524d\u6e38\u620f\u9632\u8bb0\u724c\u5668\u4e2d\uff0c\u5f53\u524d\u65e0\u6cd5\u8bb0\u724c\uff01\u6b64\u6587\u5b57\u6d88\u5931\u540e\u518d\u51fa\u724c"
            // Precedence: the overlay message while editing with no hands, then inactive, then no
            // hands, then the normal state. The fallback text is used only when the rule supplied
            // no message.
            val emptyState: ER = if (isEditMode && overlay.a && isEmpty) {
                oI(emptyMessage, overlay.c)
            } else if (!isActive) {
                sI.x
            } else if (isEmpty) {
                tI.x
            } else {
                pI.x
            }
            var countdownEnabled = true
            // A countdown is offered only for 3 or 4 players with more than two local cards
            // lacking input.
            if (3 > validPlayerCount || validPlayerCount >= 5 || localNoInputCardCount <= 2) {
                countdownEnabled = false
            }
            val usesUnifiedJoker = GameModeDeckResolver.usesUnifiedJoker(gameName, gameMode)
            val cardStyle = styleConfig.b
            val nameStyle = cardStyle.g
            val cards = ArrayList<DN>(Zl.bm(mNFModeCardNames, 10))
            for (cardName in mNFModeCardNames) {
                val count: Int = remainingCards.get(cardName) ?: 0
                val displayName = normalizeCardName(cardName, usesUnifiedJoker)
                // Negative remaining counts are shown as 0, but the raw count is still passed to
                // the badge.
                val countText = (if (count < 0) 0 else count).toString()
                val nameBadge = eq.V(nameStyle, displayName)
                val countBadge = eq.al(cardStyle.h, displayName, count)
                cards.add(DN(cardName, displayName, countText, nameBadge, countBadge))
            }
            // Player counts outside 2..6 fall back to the three-seat layout used for 4 players.
            // The 4-player list leaves out DEALER.
            val positions: List<*> = when (validPlayerCount) {
                2 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.DEALER, "\u6211"),
                        Kc0(PlayerPosition.OPPOSITE, "\u5bf9")
                    )
                )
                3 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.PREVIOUS, "\u4e0a"),
                        Kc0(PlayerPosition.DEALER, "\u6211"),
                        Kc0(PlayerPosition.NEXT, "\u4e0b")
                    )
                )
                4 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.PREVIOUS, "\u4e0a"),
                        Kc0(PlayerPosition.OPPOSITE, "\u5bf9"),
                        Kc0(PlayerPosition.NEXT, "\u4e0b")
                    )
                )
                5 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.LEFT2, "\u5de6\u25b2"),
                        Kc0(PlayerPosition.LEFT1, "\u5de6\u25bc"),
                        Kc0(PlayerPosition.RIGHT2, "\u53f3\u25b2"),
                        Kc0(PlayerPosition.RIGHT1, "\u53f3\u25bc")
                    )
                )
                6 -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.LEFT2, "\u5de6\u25b2"),
                        Kc0(PlayerPosition.LEFT1, "\u5de6\u25bc"),
                        Kc0(PlayerPosition.OPPOSITE, "\u5bf9"),
                        Kc0(PlayerPosition.RIGHT1, "\u53f3\u25bc"),
                        Kc0(PlayerPosition.RIGHT2, "\u53f3\u25b2")
                    )
                )
                else -> gL0.aq(
                    arrayOf(
                        Kc0(PlayerPosition.PREVIOUS, "\u4e0a"),
                        Kc0(PlayerPosition.OPPOSITE, "\u5bf9"),
                        Kc0(PlayerPosition.NEXT, "\u4e0b")
                    )
                )
            }
            val layout: Bk0
            // Six players get the grid layout built from JU.a. Every other count derives its
            // layout from styleConfig.
            if (validPlayerCount == 6) {
                val sixPlayerStyle = JU.a(validPlayerCount, countdownEnabled)
                if (validPlayerCount == 6) {
                    val grid = sixPlayerStyle.c
                    val headerStyle = grid.j
                    val counterStyle = grid.k
                    val tooltipStyle = grid.l
                    val header = BN(PH.l, PH.s, null, headerStyle.b(), headerStyle.e, 20f)
                    val counter = BN(PH.k, PH.t, null, counterStyle.b(), counterStyle.e, 20f)
                    val tooltip = wx(PH.j, tooltipStyle.b(), PH.a)
                    val defaultGrid = JU.a.c
                    layout = Bk0(header, counter, tooltip, 9.0f, 2.0f, 24.0f, defaultGrid.e, defaultGrid.f, defaultGrid.g, 1.0f)
                } else {
                    layout = O5.B(sixPlayerStyle)
                }
            } else {
                layout = O5.B(styleConfig)
            }
            val players = ArrayList<Ak0>(Zl.bm(positions, 10))
            for (entry in positions) {
                val pair = entry as Kc0<*, *>
                val position = pair.a as PlayerPosition
                val label = pair.b as String
                val moves: List<List<String>>? = playedCards.get(position)
                val playedCount: Int?
                if (moves != null) {
                    var total = 0
                    for (move in moves) {
                        total += move.size
                    }
                    // A player whose moves hold no cards gets a null count, so no counter badge is
                    // resized or shown.
                    playedCount = if (total <= 0) null else total
                } else {
                    playedCount = null
                }
                val playerLayout: Bk0
                if (playedCount != null) {
                    val countText = playedCount.toString()
                    val counterBadge = layout.b
                    val fontSize = iv.K(countText, counterBadge.f)
                    // The badge font is resized to fit the count text. iv.K picks the size from
                    // the text and the badge's base size.
                    val textSize = GS.S(fontSize, 4294967296L)
                    val resizedStyle = nB0.a(counterBadge.d, 0L, 0L, null, null, textSize, 0L, 0L, null, null, 16777087)
                    val resizedCounter = BN(counterBadge.a, counterBadge.b, counterBadge.c, resizedStyle, counterBadge.e, fontSize)
                    playerLayout = Bk0(layout.a, resizedCounter, layout.c, layout.d, layout.e, layout.f, layout.g, layout.h, layout.i, layout.j)
                } else {
                    playerLayout = layout
                }
                val positionName = position.name
                var playedText: fa? = null
                if (moves != null) {
                    val nonEmptyMoves = if (moves.isEmpty()) null else moves
                    if (nonEmptyMoves != null) {
                        val builder = da()
                        nonEmptyMoves.forEachIndexed { moveIndex, move ->
                            if (moveIndex > 0) {
                                builder.h(Yu0(PH.a, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                                builder.d("\u00b7")
                                builder.e()
                            }
                            // more than four identical cards collapse to "card*count"
                            if (move.size > 4 && move.all { it == Yl.c0(move) }) {
                                builder.h(Yu0(Qf0.a, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                                builder.d(normalizeCardName(Yl.c0(move) as String, usesUnifiedJoker) + "*" + move.size)
                                builder.e()
                            } else {
                                builder.d(Yl.k0(move, "", null, null, Qz(2, usesUnifiedJoker), 30))
                            }
                        }
                        playedText = builder.i()
                    }
                }
                players.add(Ak0(positionName, label, playedCount, playedText, playerLayout))
            }
            // Five columns are used only for six players, and four otherwise.
            val columns = if (validPlayerCount != 5 && validPlayerCount == 6) 5 else 4
            return eg0(emptyState, cards, players, overlay, columns, countdownEnabled, isEditMode)
        }

        @JvmStatic
        fun isPermissionGranted(context: Context, type: PermissionType): Boolean {
            var result = false
            // Any exception while checking is logged and counted as not granted.
            when (type) {
                PermissionType.OVERLAY_PERMISSION -> {
                    result = try {
                        Settings.canDrawOverlays(context)
                    } catch (e: Exception) {
                        AppLogger.warn(e, "🪟 检测悬浮窗权限失败，默认未授权")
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
                // These two types cannot be queried, so they always report false.
                PermissionType.APP_START_MANAGEMENT,
                PermissionType.BACKGROUND_APP_LOCK -> {
                    return false
                }
            }
            return result
        }

        /**
         * When normalizeJokers is true, both special names map to the same one-character label.
         * Otherwise each keeps its own one-character label, and any other name is returned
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
