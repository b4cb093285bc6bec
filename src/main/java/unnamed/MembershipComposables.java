/*
 * Compose UI for membership status: a rounded badge that names the tier, a card panel that joins
 * subscription data with the logged-in user's phone number, and a full-width chart whose marker
 * positions depend on the tier. The panel takes status, VIP expiry and SVIP expiry from its
 * arguments when they are non-null, and otherwise from SubscriptionService flows collected as
 * state. It then maps the tier ordinal to a MembershipState and passes that, with the dates, to
 * ProductContent inside a Card. Each function follows the restart-group protocol: it may skip when
 * its inputs are unchanged, and it hands the scope from endRestartGroup a lambda built from its
 * own arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.lifecycle.LiveData;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.PokerRecorderApplication;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class MembershipComposables {
    /**
     * Draws a pill-shaped label for a MembershipState: the ordinal selects the text and two
     * colors, then a Box with a rounded background and inner padding holds a single Text.
     */
    public static final void showMembershipBanner(final MembershipState state, final Modifier modifier, Composer $composer, final int $changed) {
        $composer.startRestartGroup(241078898);
        // state adds 4 if changed and 2 if not, and modifier adds 32 or 16; mask 0x13 keeps bits
        // 0, 1 and 4, and 18 means both are unchanged with bit 0 of $changed clear. For example,
        // $changed 0 with nothing changed gives 2|16 = 18 and may skip, while a changed state
        // gives 4|16, which masks to 16 and recomposes.
        if ((($changed | ($composer.changed(state.ordinal()) ? 4 : 2) | ($composer.changed(modifier) ? 32 : 16)) & 0x13) == 18
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            int i = state.ordinal();
            Triple status;
            // Ordinal 0 shows the VIP label; ordinals 1 and 2 share the SVIP label with black
            // text; ordinals 3 and 4 both show the expired label with white text; any other
            // ordinal throws NoWhenBranchMatchedException.
            switch (i) {
                case 0:
                    status = new Triple("当前为 VIP", Long.valueOf(ColorPalette.paletteColor16), Long.valueOf(ColorPalette.paletteColor5));
                    break;
                case 1:
                case 2:
                    status = new Triple("当前为 SVIP", Long.valueOf(ColorPalette.paletteColor5), Long.valueOf(Colors.Black));
                    break;
                case 3:
                    status = new Triple("已到期", Long.valueOf(ColorPalette.paletteColor16), Long.valueOf(Colors.White));
                    break;
                case 4:
                    status = new Triple("已到期", Long.valueOf(ColorPalette.paletteColor16), Long.valueOf(Colors.White));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String text = (String) status.getFirst();
            long bgColor = (Long) status.getSecond();
            long textColor = (Long) status.getThird();
            // background is applied before padding, so the padding values 8 and 4 sit inside the
            // colored shape with corner radius 22.
            Modifier bannerModifier = Paddings.padding(
                    Modifiers2.background(modifier, bgColor, RoundedCornerShapeKt.RoundedCornerShape(22)),
                    8,
                    4);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                    Alignment.Companion.getTopStart(),
                    false);
            int compositionId = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier(
                    $composer,
                    bannerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // The node is created when the composer is inserting and reused otherwise; the setters
            // below must come after this step so that they act on that node.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ResultUtils.M(
                    $composer,
                    ComposeUiNode.Companion.getSetMeasurePolicy(),
                    boxMeasurePolicy);
            ResultUtils.M(
                    $composer,
                    ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Function2 compositeKeyHashCode = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs from
            // compositionId, so it is not rewritten on every recomposition.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositionId)) {
                StringHelper.u(compositionId, $composer,
                        compositionId, compositeKeyHashCode);
            }
            ResultUtils.M($composer,
                    ComposeUiNode.Companion.getSetModifier(),
                    composedModifier);
            long fontSize = TextUnits.L(11);
            FontFamily fontFamilyRef = FontFamily.Companion.getDefault();
            TextFactory.b(text, null, textColor, fontSize, FontWeight.Companion.getMedium(), fontFamilyRef,
                    0L, null,
                    TextUnits.L(13),
                    0, false, 0, 0, null, $composer,
                    1772544,
                    6, 129938);
            $composer.endNode();
        }
        // When a scope is returned, it receives a DispatchLambda2 built from the same $changed,
        // state and modifier.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda2(
                    $changed,
                    14,
                    state,
                    modifier));
        }
    }

    /**
     * Shows the membership card. Each input comes from its argument when given and from
     * SubscriptionService otherwise; the tier is mapped to a MembershipState, and a Card hosts
     * ProductContent. A tier with ordinal 0 emits nothing.
     */
    public static final void showMembershipPanel(SubscriptionTier statusOverride, Date vipExpireOverride, Date svipExpireOverride, Date currentTimeOverride,
            Modifier.Companion $composer2, Composer $composer, int $RowMeasure, final int $RowScopeInstance) {
        $composer.startRestartGroup(-512019408);
        // The bits in 6 are set every time, and status adds 32 if its ordinal changed or 16 if
        // not; a null override is compared as -1.
        int $dirty = $RowMeasure | 6 | ($composer.changed(statusOverride == null ? -1 : statusOverride.ordinal()) ? 32 : 16);
        int vipDefault = $RowScopeInstance & 4;
        int $dirty2;
        Date vipExpireOverride_1;
        // Bit 4 of $RowScopeInstance marks vipExpireOverride as defaulted. In that case 0x180 sets
        // both 128 and 256, and because the skip mask checks only 128, a defaulted argument never
        // blocks skipping.
        if (vipDefault != 0) {
            $dirty2 = $dirty | 0x180;
            vipExpireOverride_1 = vipExpireOverride;
        } else {
            vipExpireOverride_1 = vipExpireOverride;
            $dirty2 = $dirty | ($composer.changedInstance(vipExpireOverride) ? 256 : 128);
        }
        int svipDefault = $RowScopeInstance & 8;
        int $dirty3;
        Date svipExpireOverride_1;
        // Bit 8 does the same for svipExpireOverride through 0xc00, which sets bit 1024, the bit
        // the mask checks.
        if (svipDefault != 0) {
            $dirty3 = $dirty2 | 0xc00;
            svipExpireOverride_1 = svipExpireOverride;
        } else {
            svipExpireOverride_1 = svipExpireOverride;
            $dirty3 = $dirty2 | ($composer.changedInstance(svipExpireOverride) ? 2048 : 1024);
        }
        Modifier.Companion modifier2;
        Date currentTime;
        // Mask 0x2493 keeps bits 0, 1, 4, 7, 10 and 13, and 9362 needs all of them except bit 0.
        // With everything unchanged, 6|16|128|1024|0x2000 masks to 9362; bit 0 set in $RowMeasure
        // gives 9363 and forces recomposition.
        if ((($dirty3 | 0x2000) & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            modifier2 = $composer2;
            currentTime = currentTimeOverride;
        } else {
            $composer.startDefaults();
            Modifier.Companion companion = Modifier.Companion;
            String userName = null;
            // When bit 0 of $RowMeasure is set and the defaults are still valid, the caller's
            // currentTime and modifier are kept. Otherwise defaulted expiries become null,
            // currentTime becomes the moment of this composition, and the modifier becomes
            // Modifier.Companion.
            if (($RowMeasure & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                currentTime = currentTimeOverride;
                modifier2 = $composer2;
            } else {
                if (vipDefault != 0) {
                    vipExpireOverride_1 = null;
                }
                if (svipDefault != 0) {
                    svipExpireOverride_1 = null;
                }
                currentTime = new Date();
                modifier2 = companion;
            }
            $composer.endDefaults();

            // The user lookup falls back to null at each step: a context that is not a
            // PokerRecorderApplication, a missing AuthManager or a missing LiveData all lead to
            // the not-logged-in label.
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Context applicationContext = context.getApplicationContext();
            PokerRecorderApplication application = applicationContext instanceof PokerRecorderApplication ? (PokerRecorderApplication) applicationContext : null;
            AuthManager authManager = application != null ? application.getAuthManager() : null;
            LiveData currentUserRef = authManager != null ? authManager.getCurrentUser() : null;

            // The replace group wraps the conditional observeAsState call, so whether that call
            // runs does not shift the slots of the calls that follow.
            $composer.startReplaceGroup(1870604128);

            State currentUserState = currentUserRef != null ? LiveDataStates.observeAsState(currentUserRef, currentUserRef.getValue(), $composer, 0) : null;
            $composer.endReplaceGroup();
            UserInfo currentUser = currentUserState != null ? (UserInfo) currentUserState.getValue() : null;
            SubscriptionService subscriptionService = SubscriptionService.Companion.getInstance(context);

            State membershipInfoState = SnapshotStateKt.collectAsState(subscriptionService.getMembershipInfo(), null, $composer, 0, 1);
            State vipExpireTimeState = SnapshotStateKt.collectAsState(subscriptionService.getVipExpireTime(), null, $composer, 0, 1);
            State svipExpireTimeState = SnapshotStateKt.collectAsState(subscriptionService.getSvipExpireTime(), null, $composer, 0, 1);

            // A non-null override wins over the collected value; a null override falls back to the
            // service's current value.
            SubscriptionTier status = statusOverride == null ? ((MembershipInfo) membershipInfoState.getValue()).status : statusOverride;
            Date vipExpireTime = vipExpireOverride_1 == null ? (Date) vipExpireTimeState.getValue() : vipExpireOverride_1;
            Date svipExpireTime = svipExpireOverride_1 == null ? (Date) svipExpireTimeState.getValue() : svipExpireOverride_1;
            if (currentUser != null) {
                userName = currentUser.phone;
            }
            String loginDisplay = userName == null ? "未登录" : userName;

            // Ordinal 0 ends the restart group at once and returns after registering a
            // PanelRecomposeLambda whose last argument is 0. The later endRestartGroup is
            // therefore not reached, and the group is closed only once.
            int ordinal = status.ordinal();
            if (ordinal == 0) {
                ScopeUpdateScope scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new PanelRecomposeLambda(statusOverride, vipExpireOverride_1, svipExpireOverride_1, currentTime, modifier2, $RowMeasure, $RowScopeInstance, 0));
                }
                return;
            }
            MembershipState tier;
            // Ordinal 2 depends on vipExpireTime: a known VIP expiry gives BOTH and a null one
            // gives SVIP_ONLY. Ordinals 1, 3 and 4 each map to a single state.
            switch (ordinal) {
                case 1:
                    tier = MembershipState.VIP_ONLY;
                    break;
                case 2:
                    tier = vipExpireTime != null ? MembershipState.BOTH : MembershipState.SVIP_ONLY;
                    break;
                case 3:
                    tier = MembershipState.EXPIRED_VIP;
                    break;
                case 4:
                    tier = MembershipState.EXPIRED_SVIP;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositionId = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier($composer, companion);

            ComposeUiNode.Companion.getClass();

            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            ResultUtils.M($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy);
            ResultUtils.M($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap);
            Function2 compositeKeyHashCode = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositionId)) {
                StringHelper.u(compositionId, $composer, compositionId, compositeKeyHashCode);
            }
            ResultUtils.M($composer, ComposeUiNode.Companion.getSetModifier(), composedModifier);

            // Corner radius is 12 and the border is 1 unit wide, with a vertical gradient chosen
            // by isSvip: white fading from alpha 0.2 to 0.05, or paletteColor5 at alpha 0.2 fading
            // to transparent.
            Shape padding = Colors.roundedCorner(12);
            float borderWidth = 1;
            List colors;
            if (tier.isSvip()) {
                Color[] gradient = new Color[2];
                long white = Colors.White;
                gradient[0] = Colors.box(Colors.copy(0.2f, white));
                gradient[1] = Colors.box(Colors.copy(0.05f, white));
                colors = CoroutineLauncher.aq(gradient);
            } else {
                Color[] gradient = new Color[2];
                gradient[0] = Colors.box(Colors.copy(0.2f, ColorPalette.paletteColor5));
                gradient[1] = Colors.box(Colors.Transparent);
                colors = CoroutineLauncher.aq(gradient);
            }
            Brush brushColorList = Colors.verticalGradient(colors, 0.0f, 14);
            BorderStroke border = Modifiers2.borderStroke(borderWidth, brushColorList);

            // The container color also follows isSvip: paletteColor14 for SVIP tiers, and
            // paletteColor5 at alpha 0.05 otherwise. ProductContent receives the tier, the display
            // name, both expiry dates and currentTime.
            CardKt.Card(null,
                    padding,
                    CardBridge.cardColors(tier.isSvip() ? ColorPalette.paletteColor14 : Colors.copy(0.05f, ColorPalette.paletteColor5), $composer, 0),
                    CardBridge.cardElevation(0, $composer, 6),
                    border,
                    EnumEntriesFactory.L(595984952, new ProductContent(tier, loginDisplay, vipExpireTime, svipExpireTime, currentTime, 0), $composer),
                    $composer, 196608, 1);
            $composer.endNode();
        }
        // This path registers a PanelRecomposeLambda with last argument 1 and the resolved expiry
        // values and currentTime.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PanelRecomposeLambda(statusOverride, vipExpireOverride_1, svipExpireOverride_1, currentTime, modifier2, $RowMeasure, $RowScopeInstance, 1));
        }
    }

    /**
     * Draws a full-width chart for a MembershipState. A map from label to fraction and a
     * monthHeight fraction are chosen by ordinal and passed, with the expiry dates, to VipPriceBox
     * inside BoxWithConstraints.
     */
    public static final void showMembershipChart(final MembershipState membershipInfo, final Date currentTime,
            final Date vipExpireTime, final Date svipExpireTime,
            final Modifier.Companion $composer2, Composer $composer,
            final int $changed) {
        $composer.startRestartGroup(-381224995);
        Modifier.Companion modifier;
        // 0x6000 sets bit 13, so skipping depends on bits 0, 1, 4, 7 and 10: bit 0 clear, plus the 2,
        // 16, 128 and 1024 branches.
        if ((($changed | ($composer.changed(membershipInfo.ordinal()) ? 4 : 2) | ($composer.changedInstance(currentTime) ? 32 : 16)
                | ($composer.changedInstance(vipExpireTime) ? 256 : 128) | ($composer.changedInstance(svipExpireTime) ? 2048 : 1024) | 0x6000) & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            modifier = $composer2;
        } else {
            modifier = Modifier.Companion;
            int ordinal = membershipInfo.ordinal();
            // Ordinals 3 and 4 get 0.25, and every other ordinal gets 0.5.
            float monthHeight = 0.25f;
            if (ordinal != 3 && ordinal != 4) {
                monthHeight = 0.5f;
            }
            Map map;
            // Ordinals 0 to 2 put CURRENT at 0.25 with the expiry labels after it, while ordinals
            // 3 and 4 put the expiry label at 0.25, before CURRENT at 0.5. For ordinal 2 the
            // positions are CURRENT 0.25, SVIP 0.5 and VIP 0.75.
            switch (membershipInfo.ordinal()) {
                case 0:
                    map = MapFactory.U(new Pair[] { new Pair("CURRENT", Float.valueOf(0.25f)), new Pair("VIP", Float.valueOf(0.5f)) });
                    break;
                case 1:
                    map = MapFactory.U(new Pair[] { new Pair("CURRENT", Float.valueOf(0.25f)), new Pair("SVIP", Float.valueOf(0.5f)) });
                    break;
                case 2:
                    map = MapFactory.U(new Pair[] { new Pair("CURRENT", Float.valueOf(0.25f)), new Pair("SVIP", Float.valueOf(0.5f)), new Pair("VIP", Float.valueOf(0.75f)) });
                    break;
                case 3:
                    map = MapFactory.U(new Pair[] { new Pair("CURRENT", Float.valueOf(0.5f)), new Pair("VIP", Float.valueOf(0.25f)) });
                    break;
                case 4:
                    map = MapFactory.U(new Pair[] { new Pair("CURRENT", Float.valueOf(0.5f)), new Pair("SVIP", Float.valueOf(0.25f)) });
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxWidth(modifier, 1.0f), null, false,
                    EnumEntriesFactory.L(-599611833, new VipPriceBox(map, membershipInfo, monthHeight, vipExpireTime, svipExpireTime), $composer), $composer, 3072, 6);
        }
        // The scope receives a DispatchLambda3 built from the same arguments and $changed.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda3(membershipInfo, currentTime,
                    vipExpireTime, svipExpireTime, modifier, $changed, 4));
        }
    }
}
