/*
 * Builds the bodies of the settings pages with Compose: account, permissions, customer service,
 * agent cooperation, about and the product statement. Most pages share PageColumn for scrolling
 * and spacing and SettingsRow for tappable rows, and all colours pass through color(). Page state
 * lives in remember blocks, so dialogs and loaded values survive recomposition but reset when a
 * page leaves the composition. Work off the main thread (account deletion, the update check)
 * reports back through toasts or state that recomposition picks up.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.asFlow
import com.google.gson.Gson
import com.velvitix.pokerrecorder.service.ScreenSharePrivacyActionId
import com.velvitix.pokerrecorder.service.ScreenSharePrivacyActionNavigator
import com.velvitix.pokerrecorder.service.ScreenSharePrivacyActionResolver
import com.velvitix.pokerrecorder.service.ScreenSharePrivacyRuntimeEnvironment
import com.velvitix.pokerrecorder.network.model.version.VersionInfo
import com.velvitix.pokerrecorder.network.model.config.DefaultPermissionConfig
import com.velvitix.pokerrecorder.network.model.config.PermissionConfig
import kotlinx.coroutines.launch

// The bodies of the plain settings pages; their top bar is SimplePage (MainScreenLambda kind 7).

private fun color(packed: Long) = Color(packed.toULong())

/**
 * The order of modifiers matters here: the padding comes after verticalScroll, so the 16.dp inset
 * scrolls with the content instead of staying fixed at the edges. Children are spaced 12.dp apart.
 */
@Composable
private fun PageColumn(content: @Composable ColumnScope.() -> Unit) = Column(
    Modifier.fillMaxSize().background(color(AppColors.background)).verticalScroll(rememberScrollState()).padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp), content = content,
)

/**
 * clip is applied before background and clickable, so both the fill and the press ripple follow
 * the rounded corners. The padding comes after clickable, so the whole row, inset included, takes
 * the tap.
 */
@Composable
private fun SettingsRow(icon: ImageVector?, title: String, titleColor: Long = AppColors.textPrimary, onClick: () -> Unit) = Row(
    Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(color(AppColors.cardBackground))
        .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically,
) {
    // A null icon leaves just the title and the trailing arrow. Both icons are decorative and have
    // no content description.
    if (icon != null) Icon(icon, null, tint = color(AppColors.accent))
    Text(title, Modifier.weight(1f), color = color(titleColor), fontSize = 16.sp)
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = color(AppColors.secondaryText))
}

/** Help centre (J9): the FAQ from the common config; its start button goes back to ai_record. */
@Composable
fun HelpCenterPage(onStartRecording: () -> Unit) =
    RecorderUiUtils.HelpCenterSection(onStartRecording, currentComposer, 0)

/**
 * Account settings (J16): log out, or delete the account after typing the confirmation phrase
 * (ComposeUtils.renderConfirmDialog). Both need a logged-in user; a logged-out one only sees that.
 */
@Composable
fun AccountSettingsPage(authManager: AuthManager, onDone: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keyed on authManager keeps one flow per manager across recompositions. The value is
    // null until the LiveData first emits.
    val user by remember(authManager) { authManager.currentUser.asFlow() }.collectAsState(null)
    var confirmLogout by remember { mutableStateOf(false) }
    var confirmDelete by remember { mutableStateOf(false) }
    PageColumn {
        // The rows are hidden only when no user has been emitted and the manager also reports
        // logged out. The early return skips only the rows, not the dialogs below.
        if (user == null && !authManager.isLoggedIn()) {
            Text("当前未登录", color = color(AppColors.secondaryText), fontSize = 15.sp)
            return@PageColumn
        }
        SettingsRow(null, "退出登录") { confirmLogout = true }
        SettingsRow(null, "注销账号", AppColors.WARNING) { confirmDelete = true }
    }
    if (confirmLogout) {
        AlertDialog(
            onDismissRequest = { confirmLogout = false },
            title = { Text("退出登录") }, text = { Text("确定要退出当前账号吗？") },
            confirmButton = {
                TextButton(onClick = { confirmLogout = false; authManager.logout2(); onDone() }) {
                    Text("退出", color = color(AppColors.accent))
                }
            },
            dismissButton = { TextButton(onClick = { confirmLogout = false }) { Text("取消", color = color(AppColors.secondaryText)) } },
            containerColor = color(AppColors.cardBackground), titleContentColor = color(AppColors.textPrimary),
            textContentColor = color(AppColors.secondaryText),
        )
    }
    if (confirmDelete) {
        renderConfirmDialog(
            onConfirm = {
                confirmDelete = false
                scope.launch {
                    try {
                        authManager.deleteAccount("用户主动注销")
                        Toast.makeText(context, "账号已注销", Toast.LENGTH_SHORT).show()
                        onDone()
                    } catch (e: Exception) {
                        Toast.makeText(context, "注销失败：" + (e.message ?: "请稍后重试"), Toast.LENGTH_SHORT).show()
                    }
                }
            },
            onDismiss = { confirmDelete = false },
        )
    }
}

/** Permission settings (J8): the permission items of the common config, else the built-in ones. */
@Composable
fun PermissionSettingsPage() {
    // When there is no repository instance, common stays null and the built-in config is used.
    val common = ConfigRepository2.instance?.commonConfig?.collectAsState()?.value
    // The config is parsed again only when common changes. A null permissionConfig, or text that
    // Gson cannot read (for example a bare word instead of a JSON object), gives null here, and
    // the built-in default is used instead.
    val config = remember(common) {
        common?.permissionConfig?.let { runCatching { Gson().fromJson(it, PermissionConfig::class.java) }.getOrNull() }
            ?: DefaultPermissionConfig.INSTANCE.defaultConfig
    }
    // The effect restarts whenever the resolved config changes and runs PermissionLoadLambda in
    // the effect's coroutine scope.
    LaunchedEffect(config) { PermissionLoadLambda(config).invoke(this) }
    // The device's screen-share privacy settings, where this device has one (ContextTask kind 8 lists them);
    // ScreenSharePrivacyActionResolver.Companion.from(context), which Kotlin does not see behind the class name.
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val privacyAction = remember {
        val reachable = ContextTask(context.applicationContext, 8) as () -> List<ScreenSharePrivacyActionId>
        ScreenSharePrivacyActionResolver(ScreenSharePrivacyRuntimeEnvironment.fromDevice(), reachable).resolve()
    }
    LazyColumn(
        Modifier.fillMaxSize().background(color(AppColors.background)),
        contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Only enabled items are shown, and a null list shows none. The ids must be unique among
        // the enabled items, because LazyColumn does not accept duplicate keys.
        items(config.permissions.orEmpty().filter { it.enabled }, key = { it.id }) { item ->
            PermissionComposables.PermissionItemCard(item, Modifier.fillMaxWidth(), currentComposer, 0)
        }
        // When the resolver returns null, the privacy row is left out completely.
        if (privacyAction != null) item {
            SettingsRow(Icons.Filled.PrivacyTip, privacyAction.label) { ScreenSharePrivacyActionNavigator.INSTANCE.openBestAvailable(context) }
        }
    }
}

/**
 * Customer service (J14): the service hours, the WeChat QR section (save to gallery) and a button
 * that opens the WeChat customer-service chat.
 */
@Composable
fun CustomerServicePage() {
    val context = LocalContext.current
    PageColumn {
        UiUtils.CustomerServiceContent(0, currentComposer)
        RecorderUiUtils.CustomerServiceQrSection(0, currentComposer)
        PrimaryButton("打开微信客服") {
            // The lambda runs only when the chat cannot be opened. It points the user to saving
            // the QR code instead.
            WeChatCustomerServiceManager.launchWeChatService(context) {
                Toast.makeText(context, "无法打开微信，请保存二维码后在微信中扫码", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** Agent cooperation (J14): the WeChat QR code to add, which can be saved to the gallery. */
@Composable
fun AgentCooperationPage() {
    val context = LocalContext.current
    // The bitmap stays null until QrImage hands it over, so a tap on save before that reports
    // failure.
    var qr by remember { mutableStateOf<Bitmap?>(null) }
    PageColumn {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("代理合作", color = color(AppColors.textPrimary), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text("扫码添加官方微信，洽谈代理合作", color = color(AppColors.secondaryText), fontSize = 14.sp)
            Spacer(Modifier.height(16.dp))
            SharedWidgets.QrImage { qr = it }
            Spacer(Modifier.height(16.dp))
            SharedWidgets.SaveButton {
                val saved = qr?.let { saveToGallery(context, it, "代理合作二维码") } ?: false
                Toast.makeText(context, if (saved) "二维码已保存到相册" else "保存失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * Any exception in the block gives false. The early return on a null insert result also returns
 * false from saveToGallery itself, because runCatching is inline.
 */
private fun saveToGallery(context: Context, bitmap: Bitmap, title: String): Boolean = runCatching {
    val values = ContentValues().apply {
        // The timestamp keeps the names apart, so a title of X saved at 12345 ms becomes
        // X_12345.png.
        put(MediaStore.Images.Media.DISPLAY_NAME, "${title}_${System.currentTimeMillis()}.png")
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
    // A null output stream gives false; otherwise the result is whatever compress returns. The PNG
    // quality value of 100 has no effect, because PNG is lossless.
    resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
}.getOrDefault(false)

/**
 * About us (J19): version, the agreements (ContextTask 0 to 2), the product statement and the
 * update check, which asks before downloading a newer version (as DeepLinkManager does).
 */
@Composable
fun AboutUsPage(onProductPrinciple: () -> Unit) {
    val context = LocalContext.current
    // The result is "0.0.0" when the lookup throws or versionName is null. That string is also
    // what the update check compares against.
    val version = remember(context) {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "0.0.0"
    }
    val updater = remember(context) { VersionUpdater(context) }
    var found by remember { mutableStateOf<VersionInfo?>(null) }
    val items = listOf(
        ConfigItem(Icons.Filled.Description, "用户协议") { ContextTask(context, 0).invoke() },
        ConfigItem(Icons.Filled.PrivacyTip, "隐私政策") { ContextTask(context, 1).invoke() },
        ConfigItem(Icons.Filled.Payment, "付费服务协议") { ContextTask(context, 2).invoke() },
        ConfigItem(Icons.Filled.Info, "产品原理声明", onProductPrinciple),
        ConfigItem(Icons.Filled.SystemUpdate, "检查更新") {
            // The check answers on an IO thread; the toasts go to the main thread.
            val main = ContextCompat.getMainExecutor(context)
            // The first callback gets the check's result, and the trailing lambda handles errors.
            // When hasUpdate is true but info is null, the user sees the up-to-date toast instead
            // of a dialog.
            updater.checkForUpdate(version, { hasUpdate, info ->
                if (hasUpdate && info != null) found = info
                else main.execute { Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show() }
            }) { main.execute { Toast.makeText(context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show() } }
        },
    )
    PageColumn {
        Column(Modifier.fillMaxWidth().padding(vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("版本 $version", color = color(AppColors.secondaryText), fontSize = 14.sp)
        }
        // The rows appear in the order of items. Each tap runs that item's own action.
        items.forEach { SettingsRow(it.icon, it.title) { it.onClick() } }
    }
    // The dialog stays open while found holds a version. Both buttons clear it, and confirm then
    // starts downloadLatest.
    found?.let { info ->
        AlertDialog(
            onDismissRequest = { found = null },
            title = { Text("发现新版本") }, text = { Text("最新版本：${info.version}\n是否立即更新？") },
            confirmButton = {
                TextButton(onClick = { found = null; updater.downloadLatest() }) { Text("立即更新", color = color(AppColors.accent)) }
            },
            dismissButton = { TextButton(onClick = { found = null }) { Text("取消", color = color(AppColors.secondaryText)) } },
            containerColor = color(AppColors.cardBackground), titleContentColor = color(AppColors.textPrimary),
            textContentColor = color(AppColors.secondaryText),
        )
    }
}

/** Product principle statement (J9): the disclaimer item of ComposableLambda3 kind 26. */
@Composable
fun ProductPrinciplePage() = LazyColumn(
    Modifier.fillMaxSize().background(color(AppColors.background)), contentPadding = PaddingValues(16.dp),
) {
    // The page shows a single item, the disclaimer content of ComposableLambda3 kind 26.
    item { ComposableLambda3(26).invoke(this, currentComposer, 0) }
}
