/*
 * Builds the profile screen's lazy list in a fixed order: the user header card, the caller's
 * content slot, the main menu, a logout section, and the version text last. The logout section is
 * added only when a user is present. invoke reads the login status, the user, the debug-unlock
 * flag and the keyword-rule flag when it declares the items. The header's copy callback and the
 * menu's share entry go through copyId and share. Both helpers report their outcome through the
 * shared DialogState, as an info or an error message.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.velvitix.pokerrecorder.runtime.preprocess.ActiveColorBootstrapDebugPreferences
import com.velvitix.pokerrecorder.service.PromotionService
import com.velvitix.pokerrecorder.service.UserPreferencesManager
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * ProfileScreen's list content: the user header, the caller's extra slot ([content]), the menu, the
 * keyword-rules debug switch once [debugUnlocked] (logo taps) and the version line.
 */
class DifferentialUpdateLambda(
    coroutineScope: CoroutineScope,
    private val authManager: AuthManager,
    private val context: Context,
    uiService: Any?,
    private val onRestoreClick: () -> Unit,
    private val userState: State<UserInfo?>,
    private val subscriptionStatus: State<SubscriptionTier>,
    private val membershipState: State<MembershipInfo>,
    private val vipExpireState: State<Date?>,
    private val svipExpireState: State<Date?>,
    private val debugUnlocked: State<Boolean>,
    private val onSubscribeClick: () -> Unit,
    promotionService: PromotionService,
    private val onCopyId: () -> Unit,
    userPreferences: UserPreferencesManager,
    private val dialogState: DialogState,
    private val content: @Composable () -> Unit,
    private val onShareClick: () -> Unit,
    private val debugPreferences: ActiveColorBootstrapDebugPreferences,
    private val ignoreKeywordRules: State<Boolean>,
    private val shareAppLink: String,
    private val onSettingsClick: () -> Unit,
    private val onAboutClick: () -> Unit,
    private val onPrivacyClick: () -> Unit,
    promotionStatus: State<*>,
    globalState: State<*>,
    private val onLogoutClick: () -> Unit,
    private val onLoginClick: () -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * The item count depends on debugUnlocked and userState, which are read here, outside any item
     * composable. The set of items therefore changes only when this function runs again.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // Only the LOGGING_IN status counts. Any other status, including a failed login,
            // passes false to the header.
            val isLoggingIn = authManager.loginStatus.value == LoginStatus.LOGGING_IN
            // The header receives copyId, not onCopyId directly, so a null or empty id is filtered
            // before anything else runs.
            MembershipComponentsKt.UserHeaderCard(
                userState.value, subscriptionStatus.value, membershipState.value, vipExpireState.value,
                svipExpireState.value, isLoggingIn, onLoginClick, { id: String? -> copyId(id) }, onSubscribeClick,
                currentComposer, 0
            )
        }
        // The caller's slot is placed between the header and the menu, as its own item.
        scope.item { content() }
        // The list is mutable so the debug entry can be appended. Its order is the order the rows
        // are shown.
        val menu = mutableListOf(
            MenuItem("恢复购买", Icons.Filled.Restore, onClick = onRestoreClick),
            MenuItem("分享给好友", Icons.Filled.Share, onClick = ::share),
            MenuItem("设置", Icons.Filled.Settings, onClick = onSettingsClick),
            MenuItem("隐私政策", Icons.Filled.PrivacyTip, onClick = onPrivacyClick),
            MenuItem("关于我们", Icons.Filled.Info, onClick = onAboutClick),
        )
        // The Switch and the row click both write the same preference. A row tap writes the
        // inverse of the current state, so true becomes false.
        if (debugUnlocked.value) {
            // Debug only: the preprocess Lua's keyword rules are skipped while this is on.
            menu += MenuItem(
                "忽略关键词规则", Icons.Filled.BugReport, showArrow = false,
                trailing = { Switch(ignoreKeywordRules.value, { debugPreferences.setIgnoreKeywordRules(it) }) },
                onClick = { debugPreferences.setIgnoreKeywordRules(!ignoreKeywordRules.value) },
            )
        }
        // The whole menu, including any debug entry, renders as one list item.
        scope.item { MembershipComponentsKt.MenuSection(menu, currentComposer, 0) }
        // With no user, the logout section is left out, and the menu is followed directly by the
        // version text.
        if (userState.value != null) {
            val logout = listOf(
                MenuItem(
                    "退出登录", Icons.AutoMirrored.Filled.Logout, iconTint = AppColors.WARNING,
                    titleColor = AppColors.WARNING, showArrow = false, onClick = onLogoutClick,
                )
            )
            scope.item { MembershipComponentsKt.MenuSection(logout, currentComposer, 0) }
        }
        // The version text is always the last item, whether or not a user is present.
        scope.item { MembershipComponentsKt.VersionText(0, currentComposer) }
    }

    /** Copies the user id shown in the header and confirms it in the message dialog. */
    private fun copyId(id: String?) {
        // A null or "" id returns before the clipboard, onCopyId or the dialog is touched.
        if (id.isNullOrEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip replaces whatever is on the clipboard. "user_id" is only its label; the id is
        // the text.
        clipboard.setPrimaryClip(ClipData.newPlainText("user_id", id))
        // onCopyId runs only after the clip is set. The confirmation dialog is shown after that.
        onCopyId()
        dialogState.show("已复制到剪贴板", LogLevel.INFO)
    }

    /** Shares the app link from the common config; without one there is nothing to share. */
    private fun share() {
        // onShareClick runs first, so it fires even when no link is available.
        onShareClick()
        // isBlank treats a whitespace-only link such as "  " the same as an empty one. Either case
        // shows the error dialog and launches nothing.
        if (shareAppLink.isBlank()) {
            dialogState.show("暂无分享链接", LogLevel.ERROR)
            return
        }
        // This is a plain-text send whose body is the link alone.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareAppLink)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity. The
        // chooser title reuses the menu label.
        context.startActivity(Intent.createChooser(send, "分享给好友").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
