/*
 * Draws a Compose header that shows the user's membership. showMembershipScreen lays out a
 * full-width bar with a tappable logo on one side and, on the other, the panel that
 * showMembershipState picks from the membership info collected from SubscriptionService. That
 * panel routes to one of several leaf composables: a trial offer, a buy button, a dated expiry row
 * with a tier tag, or a day-count row whose charge button image depends on whether OrderService
 * holds any orders. Every method follows the Compose restart-group protocol: it packs
 * per-parameter change bits into the changed int, forwards them to the methods it calls, and
 * registers a restart lambda. Logo taps feed remembered state that can open a dialog.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.service.OrderService;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MembershipPanels {
    /**
     * Shared receiver; showExpiryDays and showExpiryDate call their child composables through it
     * rather than through this.
     */
    public static final MembershipPanels INSTANCE = new MembershipPanels();

    public final void showChargeButton(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1853283361);
        int dirty;
        // Each slot in changed and dirty takes three bits, starting at bit 1: slot 0 is mask 0xe,
        // slot 1 is 0x70, slot 2 is 0x380 and slot 3 is 0x1c00. Here 2 means the value compared as
        // unchanged and 4 means changed, with 16 and 32 being the same values for slot 1. A caller
        // that has already set a slot's bits saves the comparison. In this method slot 0 tracks
        // the fixed description string and slot 1 tracks onClick.
        if ((changed & 6) == 0) {
            dirty = (composer.changed("\u7acb\u5373\u7eed\u8d39VIP") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 0x13 selects bit 0 and the low bit of both slots, and 18 requires both low bits set
        // with bit 0 clear. So the previous output is kept only when nothing forces a rerun, both
        // inputs compared as unchanged, and the composer allows skipping.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The context comes from the composition local and is read again on each composition
            // of this method.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The remembered slot is filled only while it still holds the empty marker, so the
            // OrderService is looked up once for this position in the composition and reused on
            // every recomposition.
            if (rememberedValue == empty) {
                rememberedValue = OrderService.Companion.getInstance(context);
                composer.updateRememberedValue(rememberedValue);
            }
            OrderService orderService = (OrderService) rememberedValue;
            composer.endReplaceGroup();
            // Without any order the button offers a first purchase, otherwise a renewal
            Painter icc = RectUtils.painterResource2(
                    ((List) StateSupport.collectAsState(orderService.getOrders(), composer).getValue()).isEmpty()
                            ? R.drawable.charge_vip
                            : R.drawable.renew_now, composer, 0);
            // The button image is given width 104 and height 40 through Sizes before padding is
            // applied.
            Modifier b2 = Paddings.padding(0.0F, 0.0F, 12, 0.0F, 11,
                    Sizes.height(
                            Sizes.width(Modifier.Companion, 104), 40));
            composer.startReplaceableGroup(5004770);
            // This is 1 only when onClick's slot reads 32 (changed). The wrapper is therefore
            // rebuilt when the caller passes a new lambda or when nothing has been remembered yet;
            // otherwise clickable keeps receiving the same handler instance.
            int clickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object rememberedValue2 = composer.rememberedValue();
            if (clickChanged != 0 || rememberedValue2 == empty) {
                // The second argument to ActionRunner2 differs at every call site in this class.
                rememberedValue2 = new ActionRunner2(onClick, 25);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 clickAction = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            // Shifting dirty left by 3 moves slot 0, which holds the description string's bits,
            // into Image's slot 1 for its content description. For example, a changed string's 4
            // becomes 32 after masking with 0x70.
            ImageKt.Image(icc, "\u7acb\u5373\u7eed\u8d39VIP",
                    Modifiers2.clickable(b2, false, null, null, clickAction, 7), null, null, 0.0F, null,
                    composer, dirty << 3 & 0x70, 120);
        }
        // A non-null scope means this group read state that may change. The lambda reruns this
        // method with the original changed bits, not dirty; its second argument is 1 here and 0
        // when the same class is used by showTrialOptions.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ShowOptionsLambda(changed, 1, onClick, this));
            return;
        }
    }

    public final void showExpiryDays(int days, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1726518941);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(days) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // days sits in slot 0 and is compared by value; onClick sits in slot 1 and is compared by
        // instance.
        int dirty2 = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty;
        if ((dirty2 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Builds a vertically centered row with 6 spacing that holds the days text followed by
            // the charge button, which receives this method's onClick unchanged.
            Modifier b2 = Paddings.padding(0.0F, 0.0F, 0, 0.0F, 11, Modifier.Companion);
            Alignment.Vertical n = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(6), n, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap ae = composer.getCurrentCompositionLocalMap();
            Modifier j = ComposedModifierKt.materializeModifier(composer, b2);
            // Emits the row's layout node: a new node on first insertion, otherwise the existing
            // one. The setters below apply the measure policy, the composition locals, the key
            // hash and the modifier. The children follow, and endNode closes the node after them.
            ComposeUiNode.Companion.getClass();
            Function0 b3 = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(b3);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ResultUtils.set(composer, ComposeNodeTypes.SET_COMPOSITION_LOCALS, ae);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so a steady recomposition skips that write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), j);
            AnnotatedString.Builder annotatedStringBuilder = new AnnotatedString.Builder(16);
            annotatedStringBuilder.append("\u5df2\u5230\u671f ");
            // The accent color is pushed for the number alone. The finally block pops it even if
            // append throws, so the style stack stays balanced and the suffix is drawn unstyled.
            // For days = 5, the text is the prefix, an accented 5, then the suffix.
            int pushStyle = annotatedStringBuilder.pushStyle(SpanStyles.of(AppColors.accent, 0L, null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                annotatedStringBuilder.append(String.valueOf(days));
            } finally {
                annotatedStringBuilder.pop(pushStyle);
            }
            annotatedStringBuilder.append(" \u5929");
            AnnotatedString annotatedString = annotatedStringBuilder.toAnnotatedString();
            // The text is drawn at 16 sp in the primary text color.
            long sp = FontScaling.toSp(16);
            TextFactory.styledText(annotatedString, null, AppColors.primaryText, sp, null, 0L, null, 0L, 0, false, 0,
                    0, null, null, null, composer, 3456, 0, 262130);
            // onClick's slot 1 bits stay where showChargeButton reads them. The added 6 fills slot
            // 0 with the static value, so that method's (changed & 6) == 0 test fails and it never
            // compares its fixed string.
            INSTANCE.showChargeButton(onClick, composer, dirty2 & 0x70 | 0x186);
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ShowExpiryDaysLambda(days, changed, onClick, this));
            return;
        }
    }

    public final void showMembershipState(MembershipInfo state, Function0 onTrialClick, Function0 onPayClick,
            Composer composer, int changed) {
        // Picks the right-hand panel from state.status. Each branch opens its own replaceable
        // group with a distinct key, so a status change discards the old branch's slots instead of
        // reusing them.
        composer.startRestartGroup(-1489881636);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onTrialClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onPayClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // Slot 3 tracks the receiver; its bits are what this method forwards to the panel
            // methods it calls.
            dirty |= composer.changed(this) ? 2048 : 1024;
        }
        // Mask 0x493 selects bit 0 and the low bit of all four slots. The value 1170 means nothing
        // forces a rerun and all four slots compared as unchanged.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // One branch per membership status ordinal
            int ordinal = state.status.ordinal();
            Object empty = Composer.Companion.getEmpty();
            // Ordinal 0 leads to the trial or buy option, 1 to the VIP expiry date, 2 to the SVIP
            // expiry date, and 3 and 4 to the expired-days row. Any higher ordinal opens and
            // closes an empty group and then throws NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Read once for ordinals 3 and 4. Those two branches differ only in their
                        // group key and in the argument passed to ActionRunner2.
                        int expiredDays = state.expiredDays;
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                composer.startReplaceableGroup(-1552133434);
                                composer.endReplaceGroup();
                                throw new NoWhenBranchMatchedException();
                            }
                            composer.startReplaceableGroup(-868614467);
                            composer.startReplaceableGroup(5004770);
                            // Set only when onPayClick's slot 2 reads 256 (changed); in that case
                            // the remembered wrapper is replaced so that the new handler takes
                            // effect.
                            int payChanged = (dirty & 0x380) != 256 ? 0 : 1;
                            Object rememberedValue = composer.rememberedValue();
                            if (payChanged != 0 || rememberedValue == empty) {
                                rememberedValue = new ActionRunner2(onPayClick, 2);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Function0 payAction = (Function0) rememberedValue;
                            composer.endReplaceGroup();
                            // Shifting right by 3 moves the receiver's slot 3 bits into slot 2 of
                            // showExpiryDays. Its days and onClick slots arrive as 0, so that
                            // method compares both values itself.
                            showExpiryDays(expiredDays, payAction, composer, dirty >> 3 & 0x380);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-869177954);
                            composer.startReplaceableGroup(5004770);
                            int payChanged = (dirty & 0x380) != 256 ? 0 : 1;
                            Object rememberedValue = composer.rememberedValue();
                            if (payChanged != 0 || rememberedValue == empty) {
                                rememberedValue = new ActionRunner2(onPayClick, 1);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Function0 payAction = (Function0) rememberedValue;
                            composer.endReplaceGroup();
                            showExpiryDays(expiredDays, payAction, composer, dirty >> 3 & 0x380);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceableGroup(-869791351);
                        SubscriptionTier sVIP = SubscriptionTier.SVIP;
                        composer.startReplaceableGroup(5004770);
                        int payChanged = (dirty & 0x380) != 256 ? 0 : 1;
                        Object rememberedValue = composer.rememberedValue();
                        if (payChanged != 0 || rememberedValue == empty) {
                            rememberedValue = new ActionRunner2(onPayClick, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 payAction = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        // The receiver's bits stay in slot 3, which is also slot 3 of
                        // showExpiryDate. Slot 0 gets 6 because the tier is a fixed enum constant.
                        // The date and action slots are left at 0 for the callee to compare.
                        showExpiryDate(sVIP, state.expireDate, payAction, composer, dirty & 0x1c00 | 6);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceableGroup(-870394642);
                    SubscriptionTier vIP = SubscriptionTier.VIP;
                    composer.startReplaceableGroup(5004770);
                    int payChanged = (dirty & 0x380) != 256 ? 0 : 1;
                    Object rememberedValue = composer.rememberedValue();
                    if (payChanged != 0 || rememberedValue == empty) {
                        rememberedValue = new ActionRunner2(onPayClick, 29);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 payAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    showExpiryDate(vIP, state.expireDate, payAction, composer, dirty & 0x1c00 | 6);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceableGroup(-871502272);
                // A status 0 user who is not logged in is offered the trial; otherwise the buy
                // button is shown.
                if (!state.isLoggedIn) {
                    composer.startReplaceableGroup(-871406017);
                    composer.startReplaceableGroup(5004770);
                    // This is 1 only when onTrialClick's slot 1 reads 32; otherwise the remembered
                    // trial wrapper is reused.
                    int trialChanged = (dirty & 0x70) != 32 ? 0 : 1;
                    Object rememberedValue = composer.rememberedValue();
                    if (trialChanged != 0 || rememberedValue == empty) {
                        rememberedValue = new ActionRunner2(onTrialClick, 27);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 trialAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // Shifting right by 6 moves the receiver's slot 3 bits into slot 1. The trial
                    // action in slot 0 arrives as 0, so showTrialOptions compares it itself.
                    showTrialOptions(trialAction, composer, dirty >> 6 & 0x70);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-870977039);
                    composer.startReplaceableGroup(5004770);
                    int payChanged = (dirty & 0x380) != 256 ? 0 : 1;
                    Object rememberedValue = composer.rememberedValue();
                    if (payChanged != 0 || rememberedValue == empty) {
                        rememberedValue = new ActionRunner2(onPayClick, 28);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 payAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The label is a literal, so 6 marks it static in slot 0, and shifting right
                    // by 3 carries the receiver's bits into slot 2.
                    showBuyButton("\u7acb\u5373\u8d2d\u4e70VIP", payAction, composer, dirty >> 3 & 0x380 | 6);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns this method with the original arguments. The argument 2 distinguishes this
            // use of ComposeActionLambda from the 1 that showExpiryDate passes.
            endRestartGroup.updateScope(new ComposeActionLambda(changed, 2, this, state, onTrialClick, onPayClick));
        }
    }

    public final void showMembershipScreen(String str, Function0 onTrialClick, Function0 onPayClick,
            Composer composer, int changed) {
        composer.startRestartGroup(-1461523942);
        // The fixed 0xc36 bits mark slots 0, 1 and 3 as static without comparing anything. The two
        // lambdas are compared and recorded in slot 4 (8192 unchanged, 16384 changed) and slot 5
        // (65536 unchanged, 131072 changed).
        int dirty = changed | 0xc36 | (composer.changedInstance(onTrialClick) ? 16384 : 8192)
                | (composer.changedInstance(onPayClick) ? 131072 : 65536);
        String str2;
        // Mask 0x12493 selects bit 0 and the low bit of slots 0 to 5, and 74898 requires all of
        // them set except bit 0. Slot 2's low bit is not among the fixed bits, so whether this
        // skips also depends on what the caller passed there.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            str2 = str;
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The service instance is fetched on every composition, not remembered. Reading the
            // collected value further down ties this scope to it, so a new membership value
            // recomposes the screen.
            State membershipInfo = StateSupport.collectAsState(
                    SubscriptionService.Companion.getInstance(context).getMembershipInfo(), composer);
            composer.startReplaceableGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // The tap counter, starting at 0, and the dialog flag below are state holders
                // created once for this position. Both are handed to the logo action, and the flag
                // also decides whether the dialog is shown.
                rememberedValue = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            State tapCount = (State) rememberedValue;
            Object rememberedValue2 = GroupHelpers.switchGroup(1849434622, composer, false);
            if (rememberedValue2 == empty) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue2);
            }
            State showDebugDialog = (State) rememberedValue2;
            Object rememberedValue3 = GroupHelpers.switchGroup(1849434622, composer, false);
            if (rememberedValue3 == empty) {
                // Created once and later passed to the dialog content.
                rememberedValue3 = new NavigationBarDebugProbePlan();
                composer.updateRememberedValue(rememberedValue3);
            }
            NavigationBarDebugProbePlan debugPlan = (NavigationBarDebugProbePlan) rememberedValue3;
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            // The column fills the width, paints the background in a rectangle, and then pads for
            // the status bar.
            Modifier l = WindowInsetsPadding_androidKt.statusBarsPadding(Modifiers2.background(
                    SizeKt.fillMaxWidth(companion, 1.0F), AppColors.background,
                    RectangleShapeKt.getRectangleShape()));
            // The column is top-aligned and horizontally centered. It and the three nodes nested
            // inside it reuse the constructor and the four setters fetched here, so each node
            // follows the same emission steps.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getCenterHorizontally(), composer, 0);
            int i3 = composer.getCompoundKeyHash();
            CompositionLocalMap ae = composer.getCurrentCompositionLocalMap();
            Modifier j = ComposedModifierKt.materializeModifier(composer, l);
            ComposeUiNode.Companion.getClass();
            Function0 b2 = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(b2);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeNodeTypes.SET_COMPOSITION_LOCALS;
            ResultUtils.set(composer, setLocals, ae);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                StringHelper.writeIntAndPair(i3, composer, i3, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, j);
            Modifier b3 = Sizes.height(
                    SizeKt.fillMaxWidth(companion, 1.0F), 48);
            // The box is full width with height 48. Its two row children place themselves with
            // center-start and center-end alignment, so the logo and the membership panel sit at
            // opposite ends.
            MeasurePolicy o = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int i4 = composer.getCompoundKeyHash();
            CompositionLocalMap ae2 = composer.getCurrentCompositionLocalMap();
            Modifier j2 = ComposedModifierKt.materializeModifier(composer, b3);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(b2);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, o);
            ResultUtils.set(composer, setLocals, ae2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i4)) {
                StringHelper.writeIntAndPair(i4, composer, i4, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, j2);
            BoxScopes boxScope = BoxScopes.INSTANCE;
            Modifier d = Paddings.padding(16, 0.0F, 0.0F, 0.0F, 14,
                    boxScope.a(companion, Alignment.Companion.getCenterStart()));
            Alignment.Vertical n = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MeasurePolicy z = RowKt.rowMeasurePolicy(start, n, composer, 48);
            int i5 = composer.getCompoundKeyHash();
            CompositionLocalMap ae3 = composer.getCurrentCompositionLocalMap();
            Modifier j3 = ComposedModifierKt.materializeModifier(composer, d);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(b2);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, z);
            ResultUtils.set(composer, setLocals, ae3);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i5)) {
                StringHelper.writeIntAndPair(i5, composer, i5, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, j3);
            composer.startReplaceableGroup(1678335826);
            composer.endReplaceGroup();
            composer.startReplaceableGroup(489397822);
            // The logo image is sized 128 by 26 through Sizes and made clickable.
            Painter icc = RectUtils.painterResource2(R.drawable.ai_poker_logo, composer, 0);
            Modifier logoModifier = Sizes.height(
                    Sizes.width(companion, 128), 26);
            composer.startReplaceableGroup(-1633490746);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // Remembered without keys, so the same action, holding both the tap counter and
                // the dialog flag, survives every recomposition. Within this method the counter is
                // touched only through this action.
                rememberedValue4 = new LogoTapAction(15, tapCount, showDebugDialog);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 logoClick = (Function0) rememberedValue4;
            composer.endReplaceGroup();
            // Flags 48 mark Image's slot 1, the literal description, as static.
            ImageKt.Image(icc, "Logo",
                    Modifiers2.clickable(logoModifier, false, null, null, logoClick, 7), null, null, 0.0F,
                    null, composer, 48, 120);
            composer.endReplaceGroup();
            // Closes the logo row; the panel row that follows is its sibling inside the box.
            composer.endNode();
            Modifier endModifier = Paddings.padding(0.0F, 0.0F, 4, 0.0F, 11,
                    boxScope.a(companion, Alignment.Companion.getCenterEnd()));
            MeasurePolicy z2 = RowKt.rowMeasurePolicy(start, n, composer, 48);
            int i6 = composer.getCompoundKeyHash();
            CompositionLocalMap ae4 = composer.getCurrentCompositionLocalMap();
            Modifier j4 = ComposedModifierKt.materializeModifier(composer, endModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(b2);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, z2);
            ResultUtils.set(composer, setLocals, ae4);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i6)) {
                StringHelper.writeIntAndPair(i6, composer, i6, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, j4);
            MembershipPanels panels = MembershipPanels.INSTANCE;
            MembershipInfo value = (MembershipInfo) membershipInfo.getValue();
            // Shifting right by 9 moves onTrialClick's bits from slot 4 to slot 1 and onPayClick's
            // from slot 5 to slot 2, and 0xc00 marks the receiver's slot 3 as static. For example,
            // a changed onTrialClick's 16384 becomes 32. The membership value's slot 0 stays 0, so
            // the callee compares it itself.
            int shifted = dirty >> 9;
            panels.showMembershipState(value, onTrialClick, onPayClick, composer,
                    shifted & 0x70 | 0xc00 | shifted & 0x380);
            // These three calls close, in order, the panel row, the box and the column. The dialog
            // is emitted after all of them.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // The dialog exists only while the flag is true. Its dismiss action is remembered once
            // and holds that same flag.
            if ((Boolean) showDebugDialog.getValue()) {
                composer.startReplaceableGroup(5004770);
                Object rememberedValue5 = composer.rememberedValue();
                if (rememberedValue5 == empty) {
                    rememberedValue5 = new DismissAction(4, showDebugDialog);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 onDismiss = (Function0) rememberedValue5;
                composer.endReplaceGroup();
                // The first composable slot receives the flag as writable state, and the second
                // builds its content from the remembered debugPlan. Both lambdas are remembered
                // under fixed keys.
                ConnectionLambda.show(onDismiss,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(129647341, true, new ComposeLambda4(3, (MutableState) showDebugDialog), composer, 54),
                        null, null, null, DialogSlots.icon,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(2134967624, true, new AuthInfoContent(1, debugPlan), composer, 54),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 0, 16284);
            }
            str2 = "";
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DispatchingLambda(changed, 7, this, str2, onTrialClick, onPayClick));
        }
    }

    public final void showExpiryDate(SubscriptionTier dateRange, Date date, Function0 onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(-18531944);
        int dirty;
        if ((changed & 6) == 0) {
            // The tier is compared by its ordinal, so switching to a different tier sets slot 0 to
            // 4 even when the date and action are unchanged.
            dirty = (composer.changed(dateRange.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(date) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Mask 0x93 selects bit 0 and the low bits of the tier, date and action slots, and 146
        // requires all three unchanged with no forced rerun.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceableGroup(5004770);
            // This is 1 only when onClick's slot 2 reads 256, which replaces the remembered
            // wrapper used to make the whole row clickable.
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            if (clickChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionRunner2(onClick, 23);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 clickAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            Modifier b2 = Paddings.padding(0.0F, 0.0F, 16, 0.0F, 11,
                    Modifiers2.clickable(companion, false, null, null, clickAction, 7));
            Alignment.Vertical n = Alignment.Companion.getCenterVertically();
            // The row is vertically centered with 6 spacing. The optional date text comes first
            // and the tier tag second, and both the row and the tag react to taps.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(6), n, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap ae = composer.getCurrentCompositionLocalMap();
            Modifier j = ComposedModifierKt.materializeModifier(composer, b2);
            ComposeUiNode.Companion.getClass();
            Function0 b3 = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(b3);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ResultUtils.set(composer, ComposeNodeTypes.SET_COMPOSITION_LOCALS, ae);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), j);
            composer.startReplaceableGroup(-1347059977);
            // A null date emits no text, but the replaceable group still opens and closes, so the
            // slot layout stays the same and the tag is drawn either way. A non-null date is
            // formatted with a new SimpleDateFormat (pattern yyyy.MM.dd, default locale) on each
            // composition and joined with the suffix.
            if (date != null) {
                TextFactory.text(StringHelper.concat2(
                        new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date), " \u5230\u671f"),
                        null, AppColors.secondaryText, FontScaling.toSp(16), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3456, 0, 131058);
            }
            composer.endReplaceGroup();
            // Shifting right by 3 and masking with 0x70 moves onClick from slot 2 to slot 1.
            // Masking with 0xe keeps the tier in slot 0, and 0x180 marks slot 2, the receiver, as
            // static.
            INSTANCE.showLevelTag(dateRange, onClick, composer, dirty >> 3 & 0x70 | (dirty & 0xe | 0x180));
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeActionLambda(changed, 1, this, dateRange, date, onClick));
        }
    }

    public final void showTrialOptions(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1341216002);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only onClick is tracked. The two low bits equal 2 when nothing forces a rerun and
        // onClick compared as unchanged.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier b2 = Paddings.padding(0.0F, 0.0F, 12, 0.0F, 11, companion);
            composer.startReplaceableGroup(5004770);
            // Slot 0 reads 4 only when onClick changed, and then the remembered wrapper is
            // replaced.
            int clickChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            if (clickChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionRunner2(onClick, 22);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 clickAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The clickable modifier sits on the box, so taps on the badge reach the same action
            // as taps on the trial image.
            Modifier clickable = Modifiers2.clickable(b2, false, null, null, clickAction, 7);
            // The box aligns its children to the top start. The trial image has height 34, and the
            // badge aligns itself to the top end with an offset of -4 and -6 and a height of 13.
            MeasurePolicy o = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap ae = composer.getCurrentCompositionLocalMap();
            Modifier j = ComposedModifierKt.materializeModifier(composer, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 b3 = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(b3);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), o);
            ResultUtils.set(composer, ComposeNodeTypes.SET_COMPOSITION_LOCALS, ae);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), j);
            BoxScopes boxScope = BoxScopes.INSTANCE;
            // Flags 432 (0x1b0) mark Image's description slot and modifier slot as static.
            ImageKt.Image(RectUtils.painterResource2(R.drawable.try_now, composer, 0),
                    "\u7acb\u5373\u8bd5\u7528", Sizes.height(companion, 34), null, null,
                    0.0F, null, composer, 432, 120);
            // "New user" badge pinned to the corner of the trial button
            ImageKt.Image(RectUtils.painterResource2(R.drawable.new_user, composer, 0),
                    "\u65b0\u7528\u6237",
                    Sizes.height(Paddings.offset(
                            boxScope.a(companion, Alignment.Companion.getTopEnd()), -4, -6), 13),
                    null, null, 0.0F, null, composer, 48, 120);
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ShowOptionsLambda(changed, 0, onClick, this));
            return;
        }
    }

    public final void showBuyButton(String str, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-152051098);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The buy image gets height 34 through Sizes before padding is applied and the click
            // handler is attached.
            Painter icc = RectUtils.painterResource2(R.drawable.buy_now, composer, 0);
            Modifier b2 = Paddings.padding(0.0F, 0.0F, 12, 0.0F, 11,
                    Sizes.height(Modifier.Companion, 34));
            composer.startReplaceableGroup(5004770);
            // This is 1 only when onClick's slot 1 reads 32; otherwise the remembered wrapper is
            // kept.
            int clickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            if (clickChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionRunner2(onClick, 24);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 clickAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Shifting left by 3 moves str's slot 0 bits into Image's description slot, so a
            // changed label's 4 becomes 32.
            ImageKt.Image(icc, str,
                    Modifiers2.clickable(b2, false, null, null, clickAction, 7), null, null, 0.0F, null,
                    composer, dirty << 3 & 0x70, 120);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ComposeRetryAction reruns this method with its original arguments. It is given 6
            // here and 7 when used by showLevelTag.
            endRestartGroup.updateScope(new ComposeRetryAction(this, str, onClick, changed, 6));
        }
    }

    public final void showLevelTag(SubscriptionTier dateRange, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1333456568);
        int dirty;
        if ((changed & 6) == 0) {
            // The tier is compared by ordinal in slot 0, and onClick by instance in slot 1.
            dirty = changed | (composer.changed(dateRange.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int tagRes;
            // SVIP selects the vector tag, and every other tier falls through to the VIP drawable.
            switch (dateRange) {
                case SVIP:
                    tagRes = R.drawable.svip_tag_vector;
                    break;
                default:
                    tagRes = R.drawable.vip_tag;
                    break;
            }
            Painter icc = RectUtils.painterResource2(tagRes, composer, 0);
            // The enum name becomes the content description. Because it is derived rather than
            // passed through, Image gets 0 for its flags and compares the name itself.
            String name = dateRange.name();
            Modifier j = Sizes.height(Paddings.padding(0.0F, 0.0F,
                    12, 0.0F, 11, Modifier.Companion), 34);
            composer.startReplaceableGroup(5004770);
            // This is 1 only when onClick's slot 1 reads 32, which rebuilds the remembered wrapper
            // for the tag's clickable modifier.
            int clickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            if (clickChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionRunner2(onClick, 26);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 clickAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            ImageKt.Image(icc, name,
                    Modifiers2.clickable(j, false, null, null, clickAction, 7), null, null, 0.0F, null,
                    composer, 0, 120);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeRetryAction(this, dateRange, onClick, changed, 7));
        }
    }
}
