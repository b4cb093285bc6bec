/*
 * Shows a support entry made of a tappable contact bar and a dialog that can appear after it. The
 * entry composable remembers three things: whether the dialog is visible, an
 * activity-configuration manager, and that manager's configuration state. The BannerPage ordinal
 * picks which banner inside the page style to read, and the banner's link is used only when the
 * banner is marked visible. That link and a page tag act as keys, both for a launched effect and
 * for the click handler passed to ContactSupportButton, the second composable.
 * ContactSupportButton draws a rounded, bordered bar with an icon, a one-line message and a
 * pill-shaped label, all of it clickable.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.BannerConfig;
import com.velvitix.pokerrecorder.network.model.activity.PageStyleConfig;

public abstract class HelpCenterSection {
    public static final void showHelpCenterEntry(final BannerPage arguments, Modifier modifier, Composer composer, final int i) {
        Object manager;
        BannerConfig helpCenterBanner;
        composer.startRestartGroup(-2065670317);
        // Because i is ORed with 0x30, bit 4 always counts as set, so skipping depends only on bit
        // 1 being set, bit 0 being clear and the composer allowing a skip.
        if ((((i | 0x30) & 0x13) == 18) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The body always uses the empty Modifier, and that value, not the caller's, is what
            // the restart lambda receives at the end.
            modifier = Modifier.Companion;
            composer.startReplaceGroup(1849434622);
            Object showDialogSlot = composer.rememberedValue();
            // Composer.Empty marks a slot that has never been filled; each remember block below
            // compares against it to decide whether to build its value.
            Object lock = Composer.Companion.getEmpty();
            if (showDialogSlot == lock) {
                // The visibility flag starts false and survives recomposition, because it is
                // written into the slot only once.
                showDialogSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(showDialogSlot);
            }
            final MutableState showDialog = (MutableState) showDialogSlot;
            composer.endReplaceGroup();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(1849434622);
            Object managerSlot = composer.rememberedValue();
            // The manager is looked up only on first composition; after that the stored value,
            // even null, is reused.
            if (managerSlot == lock) {
                try {
                    ApiClient apiClient = ApiClient.instance;
                    // When no ApiClient instance exists yet, the manager is null and the entry
                    // works with no configuration.
                    if (apiClient != null) {
                        manager = ActivityConfigManager.Companion.getInstance(context, apiClient.getActivityRepository());
                    } else {
                        manager = null;
                    }
                } catch (Exception e) {
                    // A failure while getting the manager is logged and treated as if no manager
                    // existed, so composition goes on without the configuration.
                    AppLogger.INSTANCE.d(e, "获取 ActivityConfigManager 失败");
                    manager = null;
                }
                // Null is stored as well, and because the slot is then no longer Empty, a failed
                // lookup is never retried for this composition.
                composer.updateRememberedValue(manager);
                managerSlot = manager;
            }
            ActivityConfigManager activityConfigManager = (ActivityConfigManager) managerSlot;
            composer.endReplaceGroup();
            StateFlow activityConfigState = activityConfigManager != null ? activityConfigManager.getActivityConfigState() : null;
            composer.startReplaceGroup(-834259101);
            // The configuration flow is collected in its own replace group, so whether a manager
            // exists or not, the slots that follow stay aligned.
            State enabledState = activityConfigState == null ? null : SnapshotStateKt.collectAsState(activityConfigState, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-834260203);
            // Without a flow, a remembered state holding null is used instead, so the reads below
            // always have a State and simply see no configuration.
            if (enabledState == null) {
                composer.startReplaceGroup(1849434622);
                Object fallbackSlot = composer.rememberedValue();
                if (fallbackSlot == lock) {
                    fallbackSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(fallbackSlot);
                }
                enabledState = (MutableState) fallbackSlot;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // Ordinal 0 reads the AI-record banner and ordinal 1 the help-centre banner; any other
            // ordinal throws.
            switch (arguments.ordinal()) {
                case 0:
                    ActivityConfig activityConfig = (ActivityConfig) enabledState.getValue();
                    // A missing configuration or a missing page style gives a null banner, which
                    // leaves the link null further down.
                    if (activityConfig != null) {
                        PageStyleConfig pageStyleConfig = activityConfig.getPageStyleConfig();
                        if (pageStyleConfig != null) {
                            helpCenterBanner = pageStyleConfig.getAiRecordBanner();
                        } else {
                            helpCenterBanner = null;
                        }
                    } else {
                        helpCenterBanner = null;
                    }
                    break;
                case 1:
                    ActivityConfig activityConfig2 = (ActivityConfig) enabledState.getValue();
                    if (activityConfig2 != null) {
                        PageStyleConfig pageStyleConfig2 = activityConfig2.getPageStyleConfig();
                        if (pageStyleConfig2 != null) {
                            helpCenterBanner = pageStyleConfig2.getHelpCenterBanner();
                        } else {
                            helpCenterBanner = null;
                        }
                    } else {
                        helpCenterBanner = null;
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The link is taken only when isVisible is exactly TRUE, so a null or false flag means
            // no link.
            String linkURL = ((helpCenterBanner != null ? Intrinsics.areEqual(helpCenterBanner.isVisible(), Boolean.TRUE) : false) && helpCenterBanner != null) ? helpCenterBanner.getLinkURL() : null;
            String str;
            // The tag follows the same ordinal choice, giving ai_record or help_center.
            switch (arguments.ordinal()) {
                case 0:
                    str = "ai_record";
                    break;
                case 1:
                    str = "help_center";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceGroup(-1633490746);
            // Both keys are checked every time; using the non-short-circuit or makes every changed
            // call run, so the composer's change records stay in step.
            boolean keysChanged = composer.changed(linkURL) | composer.changed(str);
            Object effectSlot = composer.rememberedValue();
            if (keysChanged || effectSlot == lock) {
                // A new suspend block is built whenever the link or the tag changes, and it
                // captures the latest values.
                effectSlot = new SuspendFunction2Impl(linkURL, str, null);
                composer.updateRememberedValue(effectSlot);
            }
            Function2 suspendFunction2 = (Function2) effectSlot;
            composer.endReplaceGroup();
            // LaunchedEffect is keyed on the link and the tag, so it cancels and restarts the
            // block whenever either one changes.
            EffectsKt.LaunchedEffect(linkURL, str, suspendFunction2, composer, 0);
            composer.startReplaceGroup(-1224400529);
            // The click handler also depends on the Context, so a new context instance rebuilds it
            // too.
            boolean clickKeysChanged = composer.changed(linkURL) | composer.changed(str) | composer.changedInstance(context);
            Object clickSlot = composer.rememberedValue();
            if (clickKeysChanged || clickSlot == lock) {
                // The handler receives the link, the tag, the context and the dialog's visibility
                // state together.
                clickSlot = new DispatchLambda4(linkURL, str, context, showDialog, 3);
                composer.updateRememberedValue(clickSlot);
            }
            Function0 onContactClick = (Function0) clickSlot;
            composer.endReplaceGroup();
            // The flags value 48 marks the button's modifier parameter as static, so only the
            // click handler is checked for changes.
            ContactSupportButton(onContactClick, composer, 48);
            // Dialog visibility is read after the button is drawn, so a change to it recomposes
            // this scope.
            Object dialogVisible = showDialog.getValue();
            composer.startReplaceGroup(5004770);
            Object dismissSlot = composer.rememberedValue();
            if (dismissSlot == lock) {
                // The dismiss callback is bound to the same visibility state and is built only
                // once.
                dismissSlot = new StateSetter(20, showDialog);
                composer.updateRememberedValue(dismissSlot);
            }
            composer.endReplaceGroup();
            // The flag read above is passed in as a primitive boolean, which means the state must
            // never hold null.
            UiUtils.ConditionalDialog(((Boolean) dialogVisible).booleanValue(), (Function0) dismissSlot, composer, 48);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Asks the runtime to call this function again with the same arguments whenever its
            // scope becomes invalid.
            scope.updateScope(new RestartLambda(i, 5, arguments, modifier));
        }
    }

    /**
     * Draws the contact bar: a full-width row 40 units tall with rounded corners and a border,
     * holding an icon, a message that takes the spare width, and a 72 by 28 pill label on the
     * right.
     */
    public static final void ContactSupportButton(final Function0 onContactClick, Composer composer, final int i) {
        Modifier modifier = Modifier.Companion;
        Intrinsics.checkNotNullParameter(onContactClick, "onContactClick");
        composer.startRestartGroup(926267176);
        // If the caller left bits 0x6 clear, the handler's own change status is recorded (4 if
        // changed, 2 if not); for example, i = 48 with the handler unchanged gives 50, and 50 &
        // 0x13 = 18, so the body can be skipped.
        int dirty = (i & 6) == 0 ? (composer.changedInstance(onContactClick) ? 4 : 2) | i : i;
        // A caller that sets bits 0x30, as the entry does with 48, avoids the change check on the
        // modifier.
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (((dirty & 0x13) == 18) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same 14-unit rounded shape is used both to clip the bar and to draw its border,
            // so the two outlines match.
            RoundedCornerShape state = Colors.roundedCorner(14);
            Modifier modifier2 = ClipKt.clip(Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0f), 40), state);
            long backgroundColor = ColorPalette.paletteColor13;
            Shape oaidHolderType = RectangleShapeKt.getRectangleShape();
            // The fill is drawn with a plain rectangle, but it still shows rounded corners because
            // of the clip applied to modifier2 first.
            Modifier background = Modifiers2.background(modifier2, backgroundColor, oaidHolderType);
            long accentColor = ColorPalette.paletteColor5;
            // The border is 1 unit wide in the accent colour, and the click is attached after the
            // border, so the whole bordered area calls onContactClick.
            Modifier clickable = Modifiers2.clickable(Modifiers2.border(background, 1, accentColor, state), false, null, Roles.role(0), onContactClick, 3);
            composer.startReplaceGroup(1849434622);
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsSlot == Composer.Companion.getEmpty()) {
                // The semantics block is built once and kept, because it captures no changing
                // values.
                semanticsSlot = new IndexedDispatchLambda(11);
                composer.updateRememberedValue(semanticsSlot);
            }
            Function1 semanticsBlock = (Function1) semanticsSlot;
            composer.endReplaceGroup();
            // The padding is applied outside the semantics and the click handling, so it sits
            // around them in the modifier chain.
            Modifier modifier4 = Paddings.padding(10, 0.0f, 6, 0.0f, 10, SemanticsModifierKt.semantics(clickable, false, semanticsBlock));
            Alignment.Vertical bias = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), bias, composer, 48);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifier5 = ComposedModifierKt.materializeModifier(composer, modifier4);
            ComposeUiNode.Companion.getClass();
            // This single node factory is used for both the row and the nested box below.
            Function0 emptyContext = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.M(composer, setPolicy, measurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.M(composer, setLocals, rowLocals);
            Function2 callback = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // As with the row key setup elsewhere, the key is written only while inserting or when
            // the stored value no longer matches.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                StringHelper.u(rowKey, composer, rowKey, callback);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.M(composer, setModifier, modifier5);
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.wechat, composer, 0);
            long tint = Colors.Unspecified;
            // Unspecified tint draws the painter in its own colours.
            IconFactory.icon(painter, null, Sizes.size(modifier, 22), tint, composer, 3504, 0);
            SpacerKt.Spacer(Sizes.width(modifier, 4), composer, 0);
            long textColor = ColorPalette.paletteColor19;
            long fontSize = FontScaling.L(15);
            // The weight is a constant 1.0, so this check always passes; it only protects against
            // a weight of zero or less.
            if (!(1.0f > 0.0d)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The weight element with fill set to true lets the message take all the width left
            // between the icon and the pill.
            TextFactory.b("任何问题，联系客服!！", new LayoutWeightElement(1.0f, true), textColor, fontSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3462, 3120, 120816);
            SpacerKt.Spacer(Sizes.width(modifier, 8), composer, 0);
            // The pill reuses the 14-unit corner radius and is filled with the bar's border
            // colour.
            Modifier modifier6 = Modifiers2.background(ClipKt.clip(Sizes.height(Sizes.width(modifier, 72), 28), Colors.roundedCorner(14)), accentColor, oaidHolderType);
            // A centred box policy keeps the label in the middle of the pill.
            MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKey = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifier7 = ComposedModifierKt.materializeModifier(composer, modifier6);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            ResultUtils.M(composer, setPolicy, measurePolicy2);
            ResultUtils.M(composer, setLocals, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                StringHelper.u(boxKey, composer, boxKey, callback);
            }
            ResultUtils.M(composer, setModifier, modifier7);
            TextFactory.b("立即联系", null, ColorPalette.paletteColor12, FontScaling.L(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3462, 3072, 122866);
            // The first endNode closes the pill box and the second closes the row; the order must
            // mirror the two startReusableNode calls.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On invalidation the button is composed again with the same handler and flags.
            scope.updateScope(new ContactSupportButtonRestart(onContactClick, i));
        }
    }
}
