/*
 * Builds the AI-record home screen. RecordScreen owns its state: a view model remembered for the
 * composition, collected membership and success counts, and remembered flags for each dialog, the
 * paywall and the tutorial. Action objects such as PlayerCountAction and AiRecordStartAction set
 * those flags. One-shot LaunchedEffects inside if blocks then react: each resets its flag and
 * opens the paywall, launches the overlay permission settings or starts recording. The smaller
 * composables draw chips, rows and buttons in the shared Palette colours. runOn adapts the Java
 * glue that passes (changed, composer) first, and the lazy rows hand each item to the content
 * lambdas.
 */
@file:JvmName("AiRecordScreenKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.velvitix.pokerrecorder.service.PlayMode
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velvitix.pokerrecorder.service.ScreenCaptureManager
import com.velvitix.pokerrecorder.network.model.config.AIRecordVideoTutorialOverlayConfig

/**
 * The composables of the AI-record home screen (Java calls them as AiRecordScreenKt): section
 * titles, the player-count, deck-count and sub-mode chip rows, the mode and text options, the
 * selectable rows and cards, the option buttons and the start/stop button.
 */

private fun paletteColor(value: Long) = Color(value.toULong())

/** Runs a composable body on a composer handed in by Java glue whose argument order differs. */
@Suppress("UNCHECKED_CAST")
private fun runOn(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}

@Composable
fun SectionTitle(text: String) {
    Text(text, color = paletteColor(Palette.TEXT_DEFAULT), fontSize = 15.sp, fontWeight = FontWeight.Medium)
}

/** A selectable count chip; isSmall and isLarge tag the player counts that need VIP and SVIP. */
@Composable
fun OptionChip(label: String, selected: Boolean, isSmall: Boolean = false, isLarge: Boolean = false, onClick: () -> Unit) {
    // Selection changes the fill to a 15% tint of the accent, and also changes the border and text
    // colour.
    val accent = paletteColor(Palette.ACCENT)
    Box {
        Surface(
            onClick = onClick,
            shape = RoundedCornerShape(8.dp),
            color = if (selected) accent.copy(alpha = 0.15f) else Color.Transparent,
            border = BorderStroke(1.dp, if (selected) accent else paletteColor(Palette.BORDER_COLOR)),
        ) {
            Text(
                label, Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                color = if (selected) accent else paletteColor(Palette.TEXT_DEFAULT), fontSize = 14.sp,
            )
        }
        // The badge is laid over the chip's top-right corner and shifted 4 dp outward and 6 dp up.
        // When both flags are set, isLarge wins and the badge shows SVIP.
        if (isSmall || isLarge) {
            Text(
                if (isLarge) "SVIP" else "VIP",
                Modifier.align(Alignment.TopEnd).offset(x = 4.dp, y = (-6).dp)
                    .background(accent, RoundedCornerShape(4.dp)).padding(horizontal = 3.dp),
                color = paletteColor(Palette.BUTTON_CONTENT), fontSize = 8.sp,
            )
        }
    }
}

/** Player counts 2 to 6, one chip each (CountItemContent); membership is the caller's gate state. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlayerCountSection(playerCount: Int, membership: MembershipInfo, onSelect: (Int) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Exactly five items are created (indexes 0 to 4). A new CountItemContent is built for
        // every item on each recomposition, and it maps the index and the current count to a chip.
        items(5) { index -> CountItemContent(playerCount, onSelect).invoke(this, index, currentComposer, 0) }
    }
}

/** Deck counts as "N副" chips (IndexedItemContent); without options it offers 1 to 4 decks. */
@Composable
fun DeckCountSection(deckCount: Int, options: List<Int>?, onSelect: (Int) -> Unit) {
    // A null options list gives the default 1 to 4; an empty list gives no chips.
    val counts = options ?: listOf(1, 2, 3, 4)
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each item receives its index into counts together with the current deck count, which
        // marks the selected chip.
        items(counts.size) { index -> IndexedItemContent(counts, deckCount, onSelect).invoke(this, index, currentComposer, 0) }
    }
}

/** The sub-modes of the current play mode, one TextOptionRow each (ChoiceItemContent kind 1). */
@Composable
fun DetailSection(subModes: List<String>, subMode: String, onSelect: (String) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The kind 1 passed to ChoiceItemContent is forwarded for every item.
        items(subModes.size) { index -> ChoiceItemContent(subModes, subMode, onSelect, 1).invoke(this, index, currentComposer, 0) }
    }
}

/** One play mode of the mode grid; fontSize is its label size in sp. */
@Composable
fun ModeOption(displayName: String, selected: Boolean, onClick: () -> Unit, fontSize: Int) {
    val accent = paletteColor(Palette.ACCENT)
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(40.dp),
        shape = RoundedCornerShape(8.dp),
        color = if (selected) accent.copy(alpha = 0.15f) else Color.Transparent,
        border = BorderStroke(1.dp, if (selected) accent else paletteColor(Palette.BORDER_COLOR)),
    ) {
        Box(contentAlignment = Alignment.Center) {
            // maxLines = 1 cuts a long mode name so that it fits the 40 dp cell.
            Text(displayName, color = if (selected) accent else paletteColor(Palette.TEXT_DEFAULT), fontSize = fontSize.sp, maxLines = 1)
        }
    }
}

@Composable
fun TextOptionRow(text: String, selected: Boolean, onClick: () -> Unit) {
    // An option row is a chip without a VIP or SVIP badge.
    OptionChip(text, selected, onClick = onClick)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SelectableItem(text: String, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, card: Boolean) {
    val accent = paletteColor(Palette.ACCENT)
    // The card form uses 12 dp corners, 14 dp vertical padding and 15 sp text; the row form uses 8
    // dp, 10 dp and 14 sp.
    val shape = RoundedCornerShape(if (card) 12.dp else 8.dp)
    // Only the selected item gets a background tint; an unselected one is transparent, with no
    // border.
    Row(
        Modifier.fillMaxWidth()
            .background(if (selected) accent.copy(alpha = 0.15f) else Color.Transparent, shape)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = if (card) 14.dp else 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = if (selected) accent else paletteColor(Palette.TEXT_DEFAULT), fontSize = if (card) 15.sp else 14.sp)
    }
}

/** A text row (ListItemContent kind 0): click runs the first action, a long press the second. */
fun SelectableItemRow(changed: Int, composer: Composer, onClick: () -> Unit, onLongClick: () -> Unit, text: String, selected: Boolean) =
    runOn(composer, changed) { SelectableItem(text, selected, onClick, onLongClick, false) }

/** The card form of SelectableItemRow (ListItemContent kind 1). */
fun SelectableItemCard(changed: Int, composer: Composer, onClick: () -> Unit, onLongClick: () -> Unit, text: String, selected: Boolean) =
    runOn(composer, changed) { SelectableItem(text, selected, onClick, onLongClick, true) }

@Composable
private fun OptionButtonBody(content: () -> Unit, onClick: () -> Unit, tag: String, enabled: Boolean, small: Boolean) {
    val accent = paletteColor(Palette.ACCENT)
    Surface(
        // A disabled option still answers a click, through content (the caller's hint for why).
        onClick = if (enabled) onClick else content,
        shape = RoundedCornerShape(if (small) 6.dp else 8.dp),
        color = if (enabled) accent.copy(alpha = 0.15f) else Color.Transparent,
        border = BorderStroke(1.dp, if (enabled) accent else paletteColor(Palette.BORDER_COLOR)),
    ) {
        Text(
            tag, Modifier.padding(horizontal = if (small) 8.dp else 14.dp, vertical = if (small) 4.dp else 8.dp),
            color = if (enabled) accent else paletteColor(Palette.TEXT_SECONDARY), fontSize = if (small) 12.sp else 14.sp,
        )
    }
}

/** ComposableLambdaWrapper kind 0. */
fun OptionButton(changed: Int, composer: Composer, content: () -> Unit, onClick: () -> Unit, tag: String, enabled: Boolean) =
    runOn(composer, changed) { OptionButtonBody(content, onClick, tag, enabled, false) }

/** ComposableLambdaWrapper kind 1. */
fun SmallOptionButton(changed: Int, composer: Composer, content: () -> Unit, onClick: () -> Unit, tag: String, enabled: Boolean) =
    runOn(composer, changed) { OptionButtonBody(content, onClick, tag, enabled, true) }

/** The start/stop button; its click goes to AiRecordStartAction, which holds the recording gate. */
@Composable
fun StartRecordButton(isRecording: Boolean, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(52.dp),
        enabled = enabled,
        shape = RoundedCornerShape(26.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = paletteColor(if (isRecording) AppColors.WARNING else Palette.TRACK),
            contentColor = paletteColor(Palette.BUTTON_CONTENT),
        ),
    ) {
        // The labels read "stop recording" and "start recording", chosen by isRecording.
        Text(if (isRecording) "停止记牌" else "开始记牌", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The name dialog of the platform picker (AddItemAction kind 1) and of the custom modes (kind 0):
 * confirm hands the trimmed name to onSubmit; a name past maxLength shows the limit and is refused.
 */
@Composable
private fun NameInputDialog(title: String, hint: String, maxLength: Int, kind: Int, onSubmit: (String) -> Any?, onCancel: () -> Unit) {
    // Both states live only while the dialog stays in composition, so reopening the dialog starts
    // with empty text.
    val text = remember { mutableStateOf(TextFieldValue("")) }
    val tooLong = remember { mutableStateOf(false) }
    Dialog(onDismissRequest = onCancel) {
        Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = paletteColor(AppColors.cardBackground))) {
            Column(Modifier.padding(16.dp)) {
                Text(title, color = paletteColor(Palette.TEXT_DEFAULT), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Text(hint, color = paletteColor(Palette.TEXT_SECONDARY), fontSize = 14.sp)
                Spacer(Modifier.height(16.dp))
                // The field never cuts the input; text longer than maxLength is kept and only
                // raises tooLong.
                OutlinedTextField(text.value, { text.value = it; tooLong.value = it.text.length > maxLength }, Modifier.fillMaxWidth(), singleLine = true)
                // The line reads "at most N characters", with maxLength filled in.
                if (tooLong.value) Text("最多支持${maxLength}字", color = paletteColor(AppColors.WARNING), fontSize = 14.sp)
                Spacer(Modifier.height(32.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onCancel) { Text("取消", color = paletteColor(Palette.TEXT_SECONDARY)) }
                    Box(Modifier.weight(1f)) {
                        // Confirm is enabled only for non-blank text within the limit. For
                        // example, with maxLength 30, a 31-character name disables it.
                        // AddItemAction receives the text and tooLong states so that it can read
                        // and reset them.
                        PrimaryButton("确定", text.value.text.isNotBlank() && !tooLong.value) { AddItemAction(onSubmit, text, tooLong, kind).invoke() }
                    }
                }
            }
        }
    }
}

/**
 * The AI-record home (route ai_record): game platform, play mode, sub-mode, player and deck counts,
 * the deck card panel and the start/stop button. The button's click is AiRecordStartAction, which
 * keeps the login, VIP/SVIP and permission gate; when it asks for the paywall (subscribeTrigger)
 * the screen calls onOpenSubscription. tipAction shows its tips (an expired membership).
 * onAdjustFloatingWindow opens the floating-window layout editor for a player and deck count.
 */
@Composable
fun RecordScreen(tipAction: (Any?, Any?) -> Unit, onOpenSubscription: () -> Unit, authManager: AuthManager, onAdjustFloatingWindow: (Any?, Any?) -> Any?) {
    val context = LocalContext.current
    // remember keeps this view model only while RecordScreen stays in composition; leaving the
    // screen or recreating the activity builds a new one.
    val viewModel = remember { GameRecordViewModel(context) }
    val scope = rememberCoroutineScope()
    // Keyed on the view model, so the init task runs once per view model instance.
    LaunchedEffect(viewModel) { InitLaunchTask(viewModel).invoke(this) }
    val membership by viewModel.subscriptionService.membershipInfo.collectAsState()
    // The membership value is mirrored into a state that the long-lived action objects hold, so
    // those objects read the latest value rather than the one captured when they were built.
    val membershipState = remember { mutableStateOf<Any?>(membership) }
    SideEffect { membershipState.value = membership }
    // Starts from the flow's current value, then follows every emission while the screen is
    // composed.
    val successCount = remember { mutableStateOf(PreferenceHolder.flowState.value) }
    LaunchedEffect(Unit) { PreferenceHolder.flowState.collect { successCount.value = it } }
    // When ConfigRepository2 has no instance, commonConfig is null: the video entry is absent, the
    // tutorial show count defaults to 1, and the dialog configs are passed as null.
    val commonConfig = ConfigRepository2.instance?.commonConfig?.collectAsState()?.value
    val tutorialPrefs = remember { SourceCounter(TutorialPrefs(context)) }
    val recordingActive = remember { mutableStateOf(false) }
    val isRecording = viewModel.isRecording
    // The same mirroring pattern as membershipState, so the start action and the lifecycle
    // observer see the current recording flag.
    SideEffect { recordingActive.value = isRecording }
    // The permission is checked only on first composition; the launcher result and the lifecycle
    // observer's callback check it again later.
    val overlayReady = remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    val overlayDialogVisible = remember { mutableStateOf(false) }
    val fullscreenDialogVisible = remember { mutableStateOf(false) }
    val platformPickerVisible = remember { mutableStateOf(false) }
    val customModeDialogVisible = remember { mutableStateOf(false) }
    val paywallState = remember { mutableStateOf<Any?>(null) }
    val upgradePrompt = remember { mutableStateOf<Any?>(null) }
    val upgradeVisible = remember { mutableStateOf(false) }
    val subscribeTrigger = remember { mutableStateOf(false) }
    // The result code is ignored; on return from settings the permission itself is queried again.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        overlayReady.value = Settings.canDrawOverlays(context)
    }
    // LaunchedEffect(Unit) inside the if starts when the block enters composition. Clearing both
    // flags first takes the block out of composition, so a later request can run the effect again.
    if (subscribeTrigger.value || upgradeVisible.value) {
        LaunchedEffect(Unit) {
            subscribeTrigger.value = false
            upgradeVisible.value = false
            onOpenSubscription()
        }
    }
    // The guide dialogs of the two permission steps are not part of this screen; their confirm
    // paths run directly: open the overlay permission settings, or go on with the start.
    if (overlayDialogVisible.value) {
        // Same one-shot pattern: the flag is cleared, then the system overlay settings for this
        // package are launched, and the result comes back to the launcher above.
        LaunchedEffect(Unit) {
            overlayDialogVisible.value = false
            permissionLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))
        }
    }
    if (fullscreenDialogVisible.value) {
        LaunchedEffect(Unit) {
            fullscreenDialogVisible.value = false
            // Confirming the fullscreen step has no dialog of its own here, so the start goes
            // ahead at once.
            startRecording(context, viewModel)
        }
    }
    if (platformPickerVisible.value) {
        // The platform dialog: the title asks for the game app or mini-program name, the hint
        // warns that a wrong name may stop recognition, names are limited to 30 characters, and
        // kind is 1.
        NameInputDialog(
            "输入游戏APP/小程序名称", "比如 \"xx麻将\"/\"xx斗地主\"\n输入完整，错误可能导致无法正常识别", 30, 1,
            { ActionHandler(viewModel, context, platformPickerVisible, 0).invoke(it) },
        ) { StateSetter(1, platformPickerVisible).invoke() }
    }
    if (customModeDialogVisible.value) {
        // Custom modes are limited to 20 characters; confirming selects the new mode and closes
        // the dialog.
        NameInputDialog("添加自定义玩法", "如：够级、保皇、打大A… 等", 20, 0, {
            viewModel.selectCustomMode(it)
            customModeDialogVisible.value = false
        }) { StateSetter(2, customModeDialogVisible).invoke() }
    }
    // The video entry the config gives, and its tutorial overlay: RecordStartFlow arms it, leaving the app while
    // recording makes it ready (ON_STOP), and the return (ON_RESUME) shows it over the entry (AiRecordTutorialExposure).
    val videoEntry = commonConfig?.aiRecordVideoEntry?.takeIf { it.isValid }?.let { VideoEntry(it.title, it.url) }
    val videoEntryBounds = remember { mutableStateOf<Rect?>(null) }
    val tutorialVisible = remember { mutableStateOf(false) }
    val tutorialMaxShowCount = commonConfig?.aiRecordVideoTutorialOverlay?.resolvedMaxShowCount() ?: 1
    // The url argument must be a String, or the cast throws; the second argument is ignored.
    val openVideo = { url: Any?, _: Any? -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url as String))) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect re-runs when the lifecycle, the entry or the show count changes; onDispose
    // removes the old observer before a new one is added.
    DisposableEffect(lifecycle, videoEntry, tutorialMaxShowCount) {
        val observer = videoEntry?.let {
            val exposure = AiRecordTutorialExposure(
                tutorialPrefs, it, tutorialMaxShowCount, ScreenCaptureManager.getInstance(context),
                GameViewManager.scopeCache.getInstance(context), context, successCount, videoEntryBounds, tutorialVisible,
            )
            // The callback re-reads the overlay permission, so the permission state is current
            // when the observer handles an event.
            StateChangeListener(tutorialPrefs, exposure, { overlayReady.value = Settings.canDrawOverlays(context) }, tutorialVisible, recordingActive, overlayReady)
        }
        // Without a video entry, no observer is added and the tutorial never shows.
        observer?.let { lifecycle.addObserver(it) }
        onDispose { observer?.let { lifecycle.removeObserver(it) } }
    }
    // The overlay needs both the visible flag and an entry; its anchor is the last measured bounds
    // of the entry, which may be null before the first layout.
    if (tutorialVisible.value && videoEntry != null) {
        TutorialOverlay.showTutorialDialog(
            videoEntryBounds.value, commonConfig?.aiRecordVideoTutorialOverlay?.resolvedDescription() ?: AIRecordVideoTutorialOverlayConfig.DEFAULT_DESCRIPTION,
            TutorialVideoAction(tutorialPrefs, tutorialMaxShowCount, openVideo, videoEntry, successCount, tutorialVisible),
            { tutorialVisible.value = false }, Modifier, currentComposer, 0,
        )
    }
    // Built once per view model, so the action reads membership through membershipState instead of
    // capturing it.
    val onPlayerCount = remember(viewModel) {
        PlayerCountAction(authManager, viewModel, scope, tipAction, membershipState, upgradePrompt, upgradeVisible, context)
    }
    // Rebuilt on every recomposition, so it captures the current config dialogs, the launcher and
    // the states.
    val onStart = AiRecordStartAction(
        viewModel, context, authManager, tutorialPrefs,
        tutorialMaxShowCount,
        recordingActive, overlayReady, scope, successCount,
        commonConfig?.overlayPermissionDialog, permissionLauncher, overlayDialogVisible,
        commonConfig?.overlayFullscreenDialog, fullscreenDialogVisible, platformPickerVisible,
        paywallState, subscribeTrigger, tipAction,
    )
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (videoEntry != null) item {
            // Records the entry's bounds in window coordinates on each layout, for the tutorial
            // overlay's anchor.
            Box(Modifier.onGloballyPositioned { videoEntryBounds.value = it.boundsInWindow() }) {
                OptionChip(videoEntry.title, false) {
                    RecordingTelemetry.trackVideoEntryClick("top_entry")
                    openVideo(videoEntry.url, videoEntry.title)
                }
            }
        }
        item { SectionTitle("游戏平台") }
        item { DetailSection(viewModel.platformList, viewModel.gamePlatform) { viewModel.selectPlatform(it) } }
        item { OptionChip("+ 添加游戏", false) { StateSetter(10, platformPickerVisible).invoke() } }
        item { SectionTitle("玩法模式") }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Modes are laid out four per row. For example, 10 modes make rows of 4, 4 and 2,
                // and repeat adds two empty weighted boxes so that the last row's cells keep the
                // same width.
                PlayMode.entries.chunked(4).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        row.forEach { mode ->
                            Box(Modifier.weight(1f)) {
                                ModeOption(mode.displayName, mode == viewModel.playMode, { viewModel.selectPlayMode(mode) }, 12)
                            }
                        }
                        repeat(4 - row.size) { Box(Modifier.weight(1f)) }
                    }
                }
            }
        }
        // The sub-mode section appears only for play modes whose hasSubModes is true.
        if (viewModel.playMode.hasSubModes) {
            item { SectionTitle("子模式") }
            item { CardPanelContent(viewModel, 1).invoke(this, currentComposer, 0) }
        }
        if (viewModel.playMode == PlayMode.CUSTOM) {
            item { SectionTitle("自定义玩法") }
            item { DetailSection(viewModel.customModes, viewModel.customMode) { viewModel.selectCustomMode(it) } }
            item { OptionChip("+ 添加玩法", false) { StateSetter(11, customModeDialogVisible).invoke() } }
        }
        item { SectionTitle("玩家数量") }
        // The chosen count goes through PlayerCountAction, which checks membership and can raise
        // the upgrade prompt before the count changes.
        item { PlayerCountSection(viewModel.playerCount, membership) { onPlayerCount(it) } }
        item { SectionTitle("牌包数量") }
        item { CardPanelContent(viewModel, 2).invoke(this, currentComposer, 0) }
        item { CardPanelContent(viewModel, 0).invoke(this, currentComposer, 0) }
        // Hands the current player and deck counts to the layout editor.
        item { OptionChip("悬浮窗布局", false) { onAdjustFloatingWindow(viewModel.playerCount, viewModel.deckCount) } }
        // The button is always enabled here; the gate sits inside onStart.
        item { StartRecordButton(isRecording, true, { onStart.invoke() }, Modifier.padding(vertical = 16.dp)) }
    }
}
