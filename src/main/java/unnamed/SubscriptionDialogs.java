/*
 * Builds the app's payment dialogs from Compose composer calls: a payment-result card, a dialog
 * host for the subscription flow, a success card, and two weighted row buttons that both cards
 * reuse. Each composable opens a restart group and builds a bit mask of which arguments changed,
 * so it can skip its body when nothing changed. Otherwise it emits nested layout nodes (box,
 * column, rows) in a fixed start/end order and caches click lambdas and styled text with remember
 * slots. At the end each one registers a restart lambda that calls it again with the same
 * arguments.
 */
package unnamed;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.Triple;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public abstract class SubscriptionDialogs {

    /**
     * Renders the result card after a payment did not complete: a warning header, a gradient
     * divider, an optional message section, and a button row. The layout depends on payStatus and
     * on whether the title or message equals one of two fixed strings. Nothing is returned; the
     * chosen handlers are wired into the buttons.
     */
    public static final void PaymentResultDialog(PayStatus payStatus, String message, Function0 onPrimaryClick,
            Function0 onSecondaryClick, Function1 onError, String title, String copyText, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-1672849387);
        // Change bits for message, the three callbacks and onError: for each one the higher value
        // means changed, the lower means unchanged (e.g. message gives 32 or 16). The message
        // check is skipped when the caller has already set its 0x30 slot.
        int dirty = ((changed & 0x30) == 0 ? changed | (composer.changed(message) ? 32 : 16) : changed)
                | (composer.changedInstance(onPrimaryClick) ? 256 : 128)
                | (composer.changedInstance(onSecondaryClick) ? 2048 : 1024)
                | (composer.changedInstance(onError) ? 131072 : 65536);
        // Bit 0x40 of defaults means the caller left title out; the body then treats the title as
        // null and falls back to the status-based default.
        int titleDefaulted = defaults & 0x40;
        String titleOverride;
        int flags;
        if (titleDefaulted != 0) {
            flags = dirty | 0x180000;
            titleOverride = title;
        } else {
            titleOverride = title;
            flags = dirty | (composer.changed(title) ? 1048576 : 524288);
        }
        // The body is skipped only when the masked flags match the all-unchanged pattern and the
        // composer allows skipping. Otherwise the whole card is emitted again.
        if ((0x490493 & flags) == 4785298 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (titleDefaulted != 0) {
                titleOverride = null;
            }
            // WeChat is not installed: show a plain acknowledgement instead of the retry buttons
            int wechatMissing;
            // A match on either fixed text switches the card to the single-button layout and hides
            // the extra image and hint. Intrinsics.areEqual tolerates a null title, but
            // message.equals is called whenever the title does not match, so message must then be
            // non-null.
            if (!Intrinsics.areEqual(titleOverride, "\u652f\u4ed8\u5931\u8d25\uff0c\u672a\u5b89\u88c5\u5fae\u4fe1")
                    && !message.equals("\u8bf7\u5b89\u88c5\u300c\u5fae\u4fe1\u300d\u540e\u91cd\u8bd5")) {
                wechatMissing = 0;
            } else {
                wechatMissing = 1;
            }
            composer.startReplaceGroup(5004770);
            boolean statusChanged = composer.changed(payStatus);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The texts are picked from payStatus on first composition and again whenever
            // payStatus changes on the same slot.
            if (statusChanged || remembered == empty) {
                // Ordinals 0 and 1 share the same two button labels and differ only in the default
                // title. Any other ordinal throws NoWhenBranchMatchedException, so a new PayStatus
                // constant needs its own branch here.
                int ordinal = payStatus.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    remembered = new Triple("\u652f\u4ed8\u5931\u8d25", "\u91cd\u65b0\u652f\u4ed8",
                            "\u6b8b\u5fcd\u79bb\u5f00");
                } else {
                    remembered = new Triple("\u60a8\u5df2\u53d6\u6d88\u652f\u4ed8", "\u91cd\u65b0\u652f\u4ed8",
                            "\u6b8b\u5fcd\u79bb\u5f00");
                }
                composer.updateRememberedValue(remembered);
            }
            Triple texts = (Triple) remembered;
            composer.endReplaceGroup();
            String defaultTitle = (String) texts.getFirst();
            String retryText = (String) texts.getSecond();
            String leaveText = (String) texts.getThird();
            Modifier modifier = Modifier.Companion;
            // Outer box with top-start alignment. Each node below follows the same sequence:
            // startReusableNode, then createNode on first insert or useNode on reuse, then set the
            // measure policy, the locals and the key hash, and finally the modifier. Every node
            // must be closed by a matching endNode.
            MeasurePolicy boxPolicy = BoxMeasurePolicies.of(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, modifier);
            Function0 factory = NodeSetters.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdates.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdates.set(composer, setLocalMap, boxLocals);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the stored value
            // differs, which avoids a node update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                SharedUtils.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdates.set(composer, setModifier, boxModifier);
            // Card width is fixed at 320. This matters because the host dialog does not use the
            // platform default width.
            Modifier cardWidth = Sizes.width(modifier, 320);
            long surface = AppPalette.surface;
            float large = 16;
            Modifier cardBackground = Modifiers2.background(cardWidth, surface, Colors.roundedCorner(large));
            float hairline = 1;
            // Border and padding are applied after the rounded background, so the 1-unit outline
            // is drawn on the same 16-corner shape. The content then sits inside 16 on most sides
            // and 20 on one.
            Modifier cardModifier = Paddings.padding(
                    Modifiers2.border(cardBackground, hairline, AppPalette.cardBorder, Colors.roundedCorner(large)),
                    large, 20, large, large);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // The column centres every child horizontally; all card content below becomes its
            // children until the endNode calls at the end.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdates.set(composer, setLocalMap, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                SharedUtils.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, columnModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Header row: icon, 12 gap and title, vertically centred. It is closed by the endNode
            // right after the title.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, headerPolicy);
            NodeUpdates.set(composer, setLocalMap, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                SharedUtils.applyCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, headerModifier);
            Painter warningIcon = PainterResources_androidKt.painterResource(R.drawable.warning_y, composer, 0);
            float iconSize = 24;
            ImageKt.Image(warningIcon, null, Sizes.size(modifier, iconSize), null, null,
                    0.0F, null, composer, 432, 120);
            float gap = 12;
            SpacerKt.Spacer(Sizes.width(modifier, gap), composer, 0);
            // An explicit title wins; otherwise the first element of the status triple is shown.
            String shownTitle = titleOverride == null ? defaultTitle : titleOverride;
            long primaryText = AppColors.textPrimary;
            long titleSize = FontScaling.sp(22);
            long titleLineHeight = FontScaling.sp(30);
            // Bold 22sp title on a 30sp line height in the primary text colour.
            TextBridge.text(shownTitle, null, primaryText, titleSize, null, FontWeight.Companion.getBold(), null, 0L, null,
                    TextBridge.align(3), titleLineHeight, 0, false, 0, 0, null, null, composer, 200064, 6, 129490);
            // Closes only the header row; the column stays open for the divider, message and
            // buttons.
            composer.endNode();
            SpacerKt.Spacer(Sizes.height(modifier, large), composer, 0);
            Modifier dividerModifier = Sizes.height(
                    SizeKt.fillMaxWidth(modifier, 1.0F), hairline);
            // Three-stop horizontal gradient of the accent colour at alpha 0, 0.5 and 0. This
            // gives a 1-unit divider that fades out at both ends across the full width.
            androidx.compose.ui.graphics.Color[] gradientColors = new androidx.compose.ui.graphics.Color[3];
            long accent = AppPalette.accent;
            long transparentStart = Colors.copy(0.0F, accent);
            gradientColors[0] = Colors.box(transparentStart);
            long halfAccent = Colors.copy(0.5F, accent);
            gradientColors[1] = Colors.box(halfAccent);
            long transparentEnd = Colors.copy(0.0F, accent);
            gradientColors[2] = Colors.box(transparentEnd);
            BoxKt.Box(Modifiers2.background(dividerModifier,
                    Colors.horizontalGradient(CollectionsKt.listOf(gradientColors), 0.0f, 2), null, 6), composer, 6);
            // Replace group around the conditional block, so adding or removing the message
            // section does not shift the slots of the nodes after it.
            composer.startReplaceGroup(760684839);
            // The message, and the optional image and hint, are shown for every status except
            // CANCELLED.
            if (payStatus != PayStatus.CANCELLED) {
                SpacerKt.Spacer(Sizes.height(modifier, iconSize), composer, 0);
                long messageSize = FontScaling.sp(20);
                // flags >> 3 & 0xe moves message's change bits (32 or 16) into the text call's
                // first slot (4 or 2). Text can then skip re-layout when only other arguments
                // changed.
                TextBridge.text(message, SizeKt.fillMaxWidth(modifier, 1.0F), accent, messageSize, null, null, null, 0L, null,
                        TextBridge.align(3), 0L, 0, false, 0, 0, null, null, composer, flags >> 3 & 0xe | 0xdb0, 0, 130544);
                // The 140-size remote image and the hint text are added only when neither fixed
                // text matched (wechatMissing == 0).
                if (wechatMissing == 0) {
                    SpacerKt.Spacer(Sizes.height(modifier, large), composer, 0);
                    AsyncImages.asyncImage("https://cdn.example/images/custom-qr.png", "qr",
                            Sizes.size(modifier, 140), ContentScale.Companion.getFit(), composer, 0);
                    SpacerKt.Spacer(Sizes.height(modifier, gap), composer, 0);
                    TextBridge.text("\u622a\u56fe\u540e\uff0c\u5728\u5fae\u4fe1\u4e2d\u626b\u7801\u53ef\u8054\u7cfb\u5ba2\u670d", null, primaryText, FontScaling.sp(16), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
            }
            composer.endReplaceGroup();
            SpacerKt.Spacer(Sizes.height(modifier, large), composer, 0);
            Modifier buttonRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // Buttons are laid out left to right with a 12 gap. Their widths come from the weight
            // each button applies: 1 for the filled button, 2 for the accent button. After the
            // gap, the filled button gets one third of the remaining row width and the accent
            // button two thirds.
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(gap), Alignment.Companion.getTop(), composer, 6);
            int buttonRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, buttonRowPolicy);
            NodeUpdates.set(composer, setLocalMap, buttonRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonRowKeyHash)) {
                SharedUtils.applyCompositeKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, buttonRowMaterialized);
            // Single-button branch: only an acknowledgement button bound to onPrimaryClick. The
            // two-button branch instead shows a leave button and a retry button.
            if (wechatMissing != 0) {
                composer.startReplaceGroup(870180240);
                composer.startReplaceGroup(5004770);
                // The cached action is rebuilt only when onPrimaryClick's bits read 256, meaning
                // it changed. Otherwise the previous instance is reused, so ActionButton sees an
                // identical lambda and can skip.
                int primaryChanged = (flags & 0x380) == 256 ? 1 : 0;
                Object rememberedAction = composer.rememberedValue();
                if (primaryChanged != 0 || rememberedAction == empty) {
                    rememberedAction = new LambdaAction(onPrimaryClick, 5);
                    composer.updateRememberedValue(rememberedAction);
                }
                Function0 gotItAction = (Function0) rememberedAction;
                composer.endReplaceGroup();
                // 54 (0x36) fills both the row-scope slot and the label slot, so ActionButton does
                // not compare them itself. It still compares onClick.
                ActionButton("\u77e5\u9053\u4e86", gotItAction, composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(870279316);
                composer.startReplaceGroup(-1746271574);
                int primaryBits = flags & 0x380;
                // The leave action is rebuilt when onPrimaryClick, onError or copyText changes.
                int leaveChanged = (primaryBits == 256 ? 1 : 0) | ((0x70000 & flags) == 131072 ? 1 : 0)
                        | (composer.changed(copyText) ? 1 : 0);
                Object rememberedLeave = composer.rememberedValue();
                if (leaveChanged != 0 || rememberedLeave == empty) {
                    rememberedLeave = new BoundLambda(onError, copyText, onPrimaryClick, 10);
                    composer.updateRememberedValue(rememberedLeave);
                }
                Function0 leaveAction = (Function0) rememberedLeave;
                composer.endReplaceGroup();
                // 6 fills only the row-scope slot, so the button compares leaveText and
                // leaveAction itself. The leave button comes first, so it sits on the left.
                FilledActionButton(leaveText, leaveAction, composer, 6);
                composer.startReplaceGroup(-1633490746);
                // The retry action depends on both callbacks and is rebuilt when either one's bits
                // read changed (2048 for onSecondaryClick, 256 for onPrimaryClick).
                int retryChanged = ((flags & 0x1c00) == 2048 ? 1 : 0) | (primaryBits == 256 ? 1 : 0);
                Object rememberedRetry = composer.rememberedValue();
                if (retryChanged != 0 || rememberedRetry == empty) {
                    rememberedRetry = new PairedAction(onPrimaryClick, onSecondaryClick, 3);
                    composer.updateRememberedValue(rememberedRetry);
                }
                Function0 retryAction = (Function0) rememberedRetry;
                composer.endReplaceGroup();
                ActionButton(retryText, retryAction, composer, 6);
                composer.endReplaceGroup();
            }
            // These three endNode calls close the button row, the column and the outer box, in
            // that order. They must stay paired with the three startReusableNode calls that are
            // still open.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        }
        // A null scope means the body read no state that could trigger a restart. Otherwise the
        // updater replays this call with the same arguments, including the already-resolved title
        // and the original defaults mask.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PaymentResultUpdater(payStatus, message, onPrimaryClick, onSecondaryClick,
                    onError, titleOverride, copyText, changed, defaults));
        }
    }

    /**
     * Opens a platform dialog whose body is a remembered composable lambda. The lambda is built
     * from the dismiss and confirm callbacks, the dialog state, the product and the error handler.
     */
    public static final void SubscriptionDialog(PaymentResult dialogState, Function0 onDismiss, Function0 onConfirm,
            SubscriptionProduct product, Function1 onError, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1715273925);
        // Change bits for dialogState, onConfirm and product; 0xc00 is always ORed in for the slot
        // at that position rather than comparing it.
        int dirty = changed | (composer.changed(dialogState) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128)
                | 0xc00 | (composer.changedInstance(product) ? 16384 : 8192);
        int onErrorDefaulted = defaults & 0x20;
        Function1 errorHandler;
        // Bit 0x20 of defaults means onError was omitted; its slot is then marked with 0x30000
        // instead of being compared. The body is skipped when the masked bits equal the unchanged
        // pattern and skipping is allowed.
        if (((onErrorDefaulted != 0 ? dirty | 0x30000 : dirty | (composer.changedInstance(onError) ? 131072 : 65536))
                & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            errorHandler = onError;
        } else {
            if (onErrorDefaulted != 0) {
                errorHandler = null;
            } else {
                errorHandler = onError;
            }
            // Compose's DialogProperties(true, true, false): back press and outside clicks both
            // dismiss through onDismiss, and the platform default width is off. The card inside
            // therefore decides its own width. The lambda is created with tracking enabled, so its
            // body is recomposed when captured values change.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, false),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1113599932, true,
                            new SubscriptionDialogBody(onDismiss, dialogState, product, onConfirm, errorHandler, 1),
                            composer, 54),
                    composer, 438, 0);
        }
        // The restarter receives errorHandler as it was resolved here, so after a skip it keeps
        // the caller's onError.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SubscriptionDialogRestarter(dialogState, onDismiss, onConfirm, product,
                    errorHandler, changed, defaults));
        }
    }

    /**
     * Accent-coloured, 44-high rounded button for use in a row. It takes weight 2 in its row and
     * shows its label centred in 16sp on-accent text.
     */
    public static final void ActionButton(String label, Function0 onClick, Composer composer, int changed) {
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        composer.startRestartGroup(1836006261);
        int dirty;
        // A non-zero 0x6 slot means the caller already knows the row scope's state, so no
        // comparison is made. The label (0x30) and onClick (0x380) slots work the same way.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Skips only when every tracked slot reads unchanged and the composer allows it. For
        // example, row scope 2 + label 16 + onClick 128 = 146 matches. If the label changed, 32
        // replaces 16, the bit test fails and the button recomposes.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Height 44 first, then weight 2 with fill, then the accent background with corner 12.
            // Weight only has an effect inside a Row measure policy, so this button is meant for a
            // row.
            Modifier background = Modifiers2.background(
                    rowScope.weight(Sizes.height(Modifier.Companion, 44), 2.0F, true),
                    AppPalette.accent, Colors.roundedCorner(12));
            composer.startReplaceGroup(5004770);
            // The click wrapper is cached and rebuilt only when onClick's bits read 256. Repeated
            // recompositions with the same callback therefore pass the clickable modifier the same
            // instance.
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (clickChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new LambdaAction(onClick, 7);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.endReplaceGroup();
            // Clickable is applied on top of the background, so the whole weighted rounded area
            // receives taps.
            Modifier clickable = Modifiers2.clickable(background, false, null, null, clickAction, 7);
            MeasurePolicy boxPolicy = BoxMeasurePolicies.of(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, clickable);
            Function0 factory = NodeSetters.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.setMeasurePolicy, boxPolicy);
            NodeUpdates.set(composer, NodeSetters.setLocalMap, locals);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                SharedUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdates.set(composer, NodeSetters.setModifier, materialized);
            // dirty >> 3 & 0xe moves label's change bits into the text call's first slot, so the
            // text skips when the label is unchanged.
            TextBridge.text(label, null, AppPalette.onAccent, FontScaling.sp(16), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 3 & 0xe | 0xd80, 0, 131058);
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Replays this call with the same label and onClick when the scope is invalidated.
            restartScope.updateScope(new ComposableAction(changed, 4, label, onClick));
        }
    }

    /**
     * Outlined counterpart of ActionButton: surface background, 1-unit outline border, corner 12,
     * primary-colour label, and weight 1 in its row. Beside an ActionButton it therefore takes
     * half as much width.
     */
    public static final void FilledActionButton(String label, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1410067431);
        // Unlike ActionButton, label and onClick are always compared here, whatever the caller
        // passed in their slots.
        int dirty = changed | (composer.changed(label) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Weight 1 with fill. Paired with ActionButton's weight 2, this sets the 1:2 split of
            // the button row.
            Modifier weighted = RowScopeInstance.INSTANCE.weight(Sizes.height(Modifier.Companion, 44),
                    1.0F, true);
            long surface = AppPalette.surface;
            float corner = 12;
            Modifier background = Modifiers2.background(weighted, surface, Colors.roundedCorner(corner));
            composer.startReplaceGroup(5004770);
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (clickChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new LambdaAction(onClick, 6);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.endReplaceGroup();
            // Border is added after clickable, on the same 12-corner shape as the background, so
            // the outline follows the rounded edge of the tapped area.
            Modifier bordered = Modifiers2.border(
                    Modifiers2.clickable(background, false, null, null, clickAction, 7), 1,
                    AppPalette.outline, Colors.roundedCorner(corner));
            MeasurePolicy boxPolicy = BoxMeasurePolicies.of(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, bordered);
            Function0 factory = NodeSetters.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.setMeasurePolicy, boxPolicy);
            NodeUpdates.set(composer, NodeSetters.setLocalMap, locals);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                SharedUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdates.set(composer, NodeSetters.setModifier, materialized);
            // Same text bit shift as ActionButton. The only differences are the primary text
            // colour and the outline border.
            TextBridge.text(label, null, AppColors.textPrimary, FontScaling.sp(16), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 3 & 0xe | 0xd80, 0, 131058);
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new LoadErrorFactory(label, onClick, changed, 3));
        }
    }

    /**
     * Success card: crown image, highlighted title, highlighted expiry subtitle and a start
     * button. Texts come from the product's parsed UI config when it exists and an expiry date is
     * known; otherwise fixed fallback texts are used.
     */
    public static final void SubscriptionSuccessContent(Function0 onStart, SubscriptionProduct product,
            Composer composer, int changed) {
        composer.startRestartGroup(219613170);
        // Change bits: onStart uses 4/2 and product uses 32/16. Skipping needs both to read
        // unchanged (2 + 16 = 18).
        int dirty = changed | (composer.changedInstance(onStart) ? 4 : 2) | (composer.changedInstance(product) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composer.consume(localContext);
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The service instance is fetched once per slot and cached. A later context change
            // does not replace it.
            if (remembered == empty) {
                remembered = SubscriptionService.Companion.getInstance(context);
                composer.updateRememberedValue(remembered);
            }
            SubscriptionService service = (SubscriptionService) remembered;
            composer.endReplaceGroup();
            StateFlow svipExpireTime = service.getSvipExpireTime();
            SubscriptionPlanTexts planTexts = null;
            // Both expiry flows are collected as state, starting from null. Each new emitted date
            // recomposes the card and recomputes the texts below.
            Date svipExpireDate = (Date) SnapshotStateKt.collectAsState(svipExpireTime, null, null, composer, 48, 2)
                    .getValue();
            Date vipExpireDate = (Date) SnapshotStateKt.collectAsState(service.getVipExpireTime(), null, null, composer,
                    48, 2).getValue();
            PlanTextsResult uiConfig;
            if (product != null) {
                uiConfig = ProductUiConfigParser.buildProductUiConfig(product);
            } else {
                uiConfig = null;
            }
            if (uiConfig != null) {
                planTexts = uiConfig.planTexts;
            }
            SubscriptionProduct.VIPType type;
            // A missing product or product type counts as VIP. This choice decides the type name,
            // which expiry date is used and the fallback crown.
            if (product == null || (type = product.getType()) == null) {
                type = SubscriptionProduct.VIPType.VIP;
            }
            SubscriptionProduct.VIPType svipType = SubscriptionProduct.VIPType.SVIP;
            String typeName;
            if (type == svipType) {
                typeName = "SVIP";
            } else {
                typeName = "VIP";
            }
            // Crown drawable name: the plan texts' name if a config exists, otherwise a fixed name
            // per type.
            String crownName = planTexts != null ? planTexts.crownName : type == svipType ? "svip_crown" : "vip_crown2";
            composer.startReplaceGroup(1209085672);
            Context resourceContext = (Context) composer.consume(localContext);
            // getIdentifier returns 0 when no drawable has this name in the app package.
            int drawableId = resourceContext.getResources().getIdentifier(crownName, "drawable",
                    resourceContext.getPackageName());
            composer.endReplaceGroup();
            // An unknown crown name falls back to the type's built-in crown, so painterResource
            // never receives id 0.
            if (drawableId == 0) {
                if (type == svipType) {
                    drawableId = R.drawable.svip_crown;
                } else {
                    drawableId = R.drawable.vip_crown2;
                }
            }
            // Dates are formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone. The
            // same formatter is used for the title, the combined subtitle and the plan subtitle.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
            format.setTimeZone(TimeZone.getDefault());
            int hasBothDates;
            // Set only when both expiry dates are known. The combined SVIP/VIP subtitle then wins
            // over any plan template.
            if (svipExpireDate != null && vipExpireDate != null) {
                hasBothDates = 1;
            } else {
                hasBothDates = 0;
            }
            Date expireDate;
            if (type == svipType) {
                expireDate = svipExpireDate;
            } else {
                expireDate = vipExpireDate;
            }
            String expireText;
            // The expiry date of the product's own type, or "" when it is unknown. An empty string
            // forces the fallback title and, unless both dates exist, the fallback subtitle.
            if (expireDate == null || (expireText = format.format(expireDate)) == null) {
                expireText = "";
            }
            List emptyList = CollectionsKt.emptyList();
            Pair titlePair;
            // Placeholders are filled in the template and in each highlight in the same way, so
            // the highlights still match the text. For example, "{typeName} {duration}" with type
            // SVIP and duration "30" gives "SVIP 30". A highlight of "{duration}" becomes "30".
            if (planTexts != null && expireText.length() > 0) {
                String duration = planTexts.duration;
                String titleTemplate = StringsKt.replace(StringsKt.replace(planTexts.titleTemplate, "{duration}", duration, false),
                        "{typeName}", typeName, false);
                Iterable titleSources = (Iterable) planTexts.titleHighlights;
                ArrayList highlights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleSources, 10));
                for (String source : (Iterable<String>) titleSources) {
                    highlights.add(StringsKt.replace(StringsKt.replace(source, "{duration}", duration, false), "{typeName}",
                            typeName, false));
                }
                titlePair = new Pair(titleTemplate, highlights);
            } else {
                // Without plan texts or a known expiry date, the title is a fixed text with no
                // highlights.
                titlePair = new Pair("\u652f\u4ed8\u6210\u529f", emptyList);
            }
            String titleText = (String) titlePair.getFirst();
            List titleHighlights = (List) titlePair.getSecond();
            Pair subtitlePair;
            // Combined subtitle: both formatted dates appear on two lines, and both are
            // highlighted. A date that formats to nothing becomes "" and then matches no text.
            if (hasBothDates != 0) {
                String svipText;
                if (svipExpireDate == null || (svipText = format.format(svipExpireDate)) == null) {
                    svipText = "";
                }
                String vipText;
                if (vipExpireDate == null || (vipText = format.format(vipExpireDate)) == null) {
                    vipText = "";
                }
                subtitlePair = new Pair(SharedUtils.concat("SVIP\u6709\u6548\u671f\u81f3\uff1a", svipText,
                        "\nVIP\u6709\u6548\u671f\u987a\u5ef6\u81f3\uff1a", vipText),
                        CollectionsKt.listOf(new String[]{svipText, vipText}));
            } else if (planTexts != null && expireText.length() > 0) {
                // Only {expireDate} is filled here; the {duration} and {typeName} placeholders are
                // not replaced in the subtitle template.
                String expireMessage = StringsKt.replace(planTexts.expireTemplate, "{expireDate}", expireText, false);
                Iterable expireSources = (Iterable) planTexts.expireHighlights;
                ArrayList highlights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(expireSources, 10));
                for (String source : (Iterable<String>) expireSources) {
                    highlights.add(StringsKt.replace(source, "{expireDate}", expireText, false));
                }
                subtitlePair = new Pair(expireMessage, highlights);
            } else {
                // Fixed thank-you subtitle with no highlights, used when neither dated branch
                // applies.
                subtitlePair = new Pair(
                        "\u611f\u8c22\u60a8\u7684\u8d2d\u4e70\uff0c\u529f\u80fd\u5df2\u89e3\u9501\uff01", emptyList);
            }
            String subtitleText = (String) subtitlePair.getFirst();
            List subtitleHighlights = (List) subtitlePair.getSecond();
            Modifier modifier = Modifier.Companion;
            long outline = AppPalette.outline;
            float corner = 16;
            // Outer box carries only a 1-unit outline with corner 16. The fill and padding belong
            // to the inner column, so the border surrounds the 320-wide card.
            Modifier outerModifier = Modifiers2.border(modifier, 1, outline, Colors.roundedCorner(corner));
            MeasurePolicy boxPolicy = BoxMeasurePolicies.of(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, outerModifier);
            Function0 factory = NodeSetters.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdates.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdates.set(composer, setLocalMap, boxLocals);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                SharedUtils.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdates.set(composer, setModifier, boxModifier);
            Modifier cardBackground = Modifiers2.background(Sizes.width(modifier, 320),
                    AppPalette.surface, Colors.roundedCorner(corner));
            float sectionGap = 20;
            // Inner padding of 20 and 30 around the centred column.
            Modifier cardModifier = Paddings.padding(cardBackground, sectionGap, 30);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdates.set(composer, setLocalMap, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                SharedUtils.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdates.set(composer, setModifier, columnModifier);
            // Crown at size 100. drawableId was already checked and falls back when unknown.
            ImageKt.Image(PainterResources_androidKt.painterResource(drawableId, composer, 0), null,
                    Sizes.size(modifier, 100), null, null, 0.0F, null, composer, 432, 120);
            SpacerKt.Spacer(Sizes.height(modifier, corner), composer, 0);
            composer.startReplaceGroup(-1633490746);
            // The styled title is rebuilt only when the text or the highlight list is no longer
            // equal to the cached one. A freshly built list with the same contents does not
            // trigger a rebuild.
            boolean titleChanged = composer.changed(titleText) | composer.changed(titleHighlights);
            Object rememberedTitle = composer.rememberedValue();
            if (titleChanged || rememberedTitle == empty) {
                StringBuilder builder = new StringBuilder(16);
                new ArrayList<>();
                ArrayList ranges = new ArrayList<>();
                new ArrayList<>();
                builder.append(titleText);
                // Highlight every occurrence of each keyword in the accent color
                for (String keyword : (List<String>) titleHighlights) {
                    int found;
                    // Scans for non-overlapping matches, left to right: each search starts right
                    // after the previous match's end. For example, "ab ab" with keyword "ab" gives
                    // ranges 0–2 and 3–5, after which from = 5 ends the loop. An empty keyword is
                    // skipped; without that check from would never advance.
                    for (int from = 0; keyword.length() > 0 && from < titleText.length(); from = found + keyword.length()) {
                        found = StringsKt.indexOf(titleText, keyword, from, false);
                        if (found < 0) {
                            break;
                        }
                        SpanStyle style = SpanStyles.of(AppPalette.accent, 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65534);
                        int end = keyword.length() + found;
                        ranges.add(new HighlightRange(style, found, end, 8));
                    }
                }
                String builtText = builder.toString();
                // Each collected range is turned into a span, with the built text's length passed
                // along. A keyword listed twice yields duplicate spans over the same characters.
                ArrayList resolvedRanges = new ArrayList<>(ranges.size());
                int size = ranges.size();
                for (int index = 0; index < size; index++) {
                    resolvedRanges.add(((HighlightRange) ranges.get(index)).toSpan(builder.length()));
                }
                // The cached AnnotatedString pairs the unchanged text with the accent-coloured
                // spans.
                rememberedTitle = new AnnotatedString(builtText, resolvedRanges);
                composer.updateRememberedValue(rememberedTitle);
            }
            AnnotatedString titleHighlighted = (AnnotatedString) rememberedTitle;
            composer.endReplaceGroup();
            long titleSize = FontScaling.sp(20);
            // Title in 20sp primary colour; only the highlighted ranges use the accent colour.
            TextBridge.text(titleHighlighted, null, AppColors.textPrimary, titleSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, null, composer, 3456, 0, 262130);
            SpacerKt.Spacer(Sizes.height(modifier, corner), composer, 0);
            composer.startReplaceGroup(-1633490746);
            // Same cache-and-highlight procedure as the title, applied to the subtitle text and
            // its highlights.
            boolean subtitleChanged = composer.changed(subtitleText) | composer.changed(subtitleHighlights);
            Object rememberedSubtitle = composer.rememberedValue();
            if (subtitleChanged || rememberedSubtitle == empty) {
                StringBuilder builder = new StringBuilder(16);
                new ArrayList<>();
                ArrayList ranges = new ArrayList<>();
                new ArrayList<>();
                builder.append(subtitleText);
                for (String keyword : (List<String>) subtitleHighlights) {
                    int found;
                    for (int from = 0; keyword.length() > 0 && from < subtitleText.length(); from = keyword.length() + found) {
                        found = StringsKt.indexOf(subtitleText, keyword, from, false);
                        if (found < 0) {
                            break;
                        }
                        SpanStyle style = SpanStyles.of(AppPalette.accent, 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65534);
                        int end = keyword.length() + found;
                        ranges.add(new HighlightRange(style, found, end, 8));
                    }
                }
                String builtText = builder.toString();
                ArrayList resolvedRanges = new ArrayList<>(ranges.size());
                int size = ranges.size();
                for (int index = 0; index < size; index++) {
                    resolvedRanges.add(((HighlightRange) ranges.get(index)).toSpan(builder.length()));
                }
                rememberedSubtitle = new AnnotatedString(builtText, resolvedRanges);
                composer.updateRememberedValue(rememberedSubtitle);
            }
            AnnotatedString subtitleHighlighted = (AnnotatedString) rememberedSubtitle;
            composer.endReplaceGroup();
            long subtitleSize = FontScaling.sp(14);
            // Subtitle in 14sp secondary colour with accent highlights.
            TextBridge.text(subtitleHighlighted, null, AppPalette.textSecondary, subtitleSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, null, composer, 3456, 0, 262130);
            SpacerKt.Spacer(Sizes.height(modifier, sectionGap), composer, 0);
            Modifier buttonRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // Full-width row holding only the start button; the button's weight 2 with fill makes
            // it take the whole row.
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int buttonRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
            Function0 rowFactory = NodeSetters.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.setMeasurePolicy, buttonRowPolicy);
            NodeUpdates.set(composer, NodeSetters.setLocalMap, buttonRowLocals);
            Function2 rowKeyHashSetter = NodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonRowKeyHash)) {
                SharedUtils.applyCompositeKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, rowKeyHashSetter);
            }
            NodeUpdates.set(composer, NodeSetters.setModifier, buttonRowMaterialized);
            // dirty << 6 & 0x380 moves onStart's bits (4 or 2) into ActionButton's onClick slot
            // (256 or 128). 0x36 fills the row-scope and label slots, so ActionButton compares
            // neither of them itself.
            ActionButton("\u5f00\u59cb\u4f7f\u7528", onStart, composer, dirty << 6 & 0x380 | 0x36);
            composer.endNode();
            composer.endNode();
            composer.endNode();
        }
        // The holder replays this call with onStart and product when the scope is invalidated.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ModalClickListenerHolder(changed, 18, onStart, product));
        }
    }
}
