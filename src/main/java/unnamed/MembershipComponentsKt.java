/*
 * Builds the Jetpack Compose UI for a user profile and membership screen: a header card that shows
 * either a login prompt or the user's ID, membership badge, expiry text and a tier-dependent
 * action button, plus reusable menu rows and menu sections. ProfileScreen is the entry point; it
 * collects the current user, subscription status, membership info, both expiry times and promotion
 * status from the injected services as Compose State and hands them, with its callbacks, to one
 * cached LazyColumn content lambda and to a dialog driven by a shared DialogState. Every
 * composable here follows one protocol: open a restart group, fold per-parameter change bits into
 * a dirty mask, skip when nothing changed, otherwise emit layout nodes through the Composer, and
 * finally register a lambda that re-invokes it with the same arguments. Click handlers are cached
 * in the slot table and rebuilt only when the parameters they capture report a change.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint;
import com.velvitix.pokerrecorder.network.model.config.CommonConfigData;
import com.velvitix.pokerrecorder.runtime.preprocess.ActiveColorBootstrapDebugPreferences;
import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;
import com.velvitix.pokerrecorder.service.UserPreferencesManager;

import dagger.hilt.android.EntryPointAccessors;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Static composables only. The int changed argument packs three bits per parameter starting at bit
 * 1, and bit 0 forces recomposition; a parameter reported unchanged shows as its slot's lowest bit
 * (for slot n, the value 2 shifted left by 3n), which is what every skip mask in this class tests.
 */
public abstract class MembershipComponentsKt {
    /**
     * Draws the logged-out header content: the default avatar at 52 dp, a 10 dp gap, then a column
     * taking the remaining width with one of two fixed labels chosen by isLoggingIn. The Image and
     * Spacer are emitted straight into the caller's layout and the column uses RowScope weight, so
     * this must be called inside a Row.
     */
    public static final void LoginButton(int changed, Composer composer, boolean isLoggingIn) {
        composer.startRestartGroup(1007671425);
        // Only isLoggingIn is compared here (bits 16/32); bit 1 must come from the caller.
        // Example: changed = 2 with isLoggingIn unchanged gives 2 | 16 = 18, and 18 & 0x13 = 18,
        // so the body is skipped while the composer is skipping; with changed = 0 the result is
        // 16, which never matches, so the body always runs.
        if ((((composer.changed(isLoggingIn) ? 32 : 16) | changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Painter avatar = PainterResources_androidKt.painterResource(R.drawable.avatar, composer, 0);
            Modifier.Companion modifier = Modifier.Companion;
            ImageKt.Image(avatar, "\u9ed8\u8ba4\u5934\u50cf", Sizes.size(modifier, 52),
                    null, null, 0.0F, null, composer, 432, 120);
            SpacerKt.Spacer(Sizes.width(modifier, 10), composer, 0);
            // Weight 1 with fill = true makes the text column take all horizontal space left after
            // the avatar and the spacer.
            Modifier weighted = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            // The compound key hash and the current CompositionLocal map are captured before
            // startNode so the node receives the values for this position in the tree.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weighted);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // startNode/endNode bracket one layout node: on first composition (inserting) the node
            // is created from the ComposeUiNode constructor, on recomposition the existing node is
            // reused, and in both cases the measure policy, locals and modifier setters run so
            // changed values reach the node.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the value already
            // stored in the slot, avoiding a redundant update on each recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            // Recomputed on every run of the body from isLoggingIn; both strings are fixed
            // literals.
            String label = isLoggingIn ? "\u767b\u5f55\u4e2d..." : "\u7acb\u5373\u767b\u5f55";
            long fontSize = TextUnits.sp(22);
            FontWeight weight = FontWeight.Companion.getBold();
            // Title colour, 22 sp, bold, in a font loaded from a bundled font resource.
            TextFactory.text(label, null, AppColors.titleText, fontSize, weight,
                    TextFonts.from(Widgets.font(R.font.dingtalk_jinbuti, null, 14)), 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 200064, 0, 130962);
            // Closes the weighted column opened above; every startNode needs its matching endNode
            // or the nesting of later nodes breaks.
            composer.endNode();
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it;
        // otherwise the stored lambda lets the runtime recompose just this function with the same
        // changed word and flag.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoginButtonLambda(changed, isLoggingIn));
        }
    }

    /**
     * Shows "ID: " followed by the user ID and a 16 dp copy icon in a row, spaced 6 dp apart and
     * centred vertically. Tapping the icon runs a cached handler built from onCopy and userId;
     * what it does with them is decided by that handler.
     */
    public static final void UserIdRow(String userId, Function1 onCopy, Composer composer, int changed) {
        composer.startRestartGroup(1528539212);
        int dirty;
        // Bits 1-2 being non-zero mean the caller already knows userId's state, so it is compared
        // here only when they are zero; onCopy follows the same rule with bits 4-5. Example:
        // changed = 0 and a new userId gives 0 | 4 = 4.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(userId) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyWithCopy = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onCopy) ? 32 : 16) : dirty;
        // Skips only when bit 0 is clear and both slots report unchanged, for example 2 | 16 = 18.
        if ((dirtyWithCopy & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical spacing = ArrangementBridge.spacedBy(6);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            // String.concat throws NullPointerException for a null argument, so userId must be
            // non-null here.
            String idText = "ID: ".concat(userId);
            long textColor = AppColors.textPrimary;
            TextFactory.text(idText, null, textColor, TextUnits.sp(16), null, null, 0L, null, TextUnits.sp(24), 0, false,
                    0, 0, null, composer, 3456, 6, 130034);
            Painter copyIcon = PainterResources_androidKt.painterResource(R.drawable.copy_icon, composer, 0);
            Modifier iconModifier = Sizes.size(modifier, 16);
            composer.startReplaceableGroup(-1633490746);
            // The cached click handler is rebuilt when onCopy's slot (bits 4-6) reads 32 or
            // userId's slot (bits 1-3) reads 4; otherwise the stored one is reused, so the icon's
            // clickable keeps the same lambda instance across recompositions.
            int invalid = ((dirtyWithCopy & 0x70) == 32 ? 1 : 0) | ((dirtyWithCopy & 0xe) == 4 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClipboardCopyLambda(onCopy, userId, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The icon gets a fixed content description and the same textPrimary tint as the ID
            // text; clickable wraps the 16 dp size modifier, so the tap area is the icon's own 16
            // dp box.
            TextField2.painterIcon(copyIcon, "\u590d\u5236ID",
                    Modifiers2.clickable(iconModifier, false, null, null, onClick, 7), textColor, composer,
                    3120, 0);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores changed, userId and onCopy so this scope can be recomposed on its own.
            scope.updateScope(new ComposableAction(changed, 6, userId, onCopy));
        }
    }

    /**
     * Draws the logged-in header content: avatar, a weighted column with a clickable ID line, an
     * optional membership badge and ExpiryText, then VipActionButton on the right. Like
     * LoginButton it emits siblings into the caller's Row and relies on RowScope weight. The
     * caller's changed word supplies bit 0 and slot 0; the seven parameters from userInfo to
     * onSubscribe fill slots 1 to 7.
     */
    public static final void UserInfoCard(UserInfo userInfo, SubscriptionTier tier, MembershipInfo membershipInfo,
            Date date, Date date2, Function1 onAction, Function0 onSubscribe, Composer composer, int changed) {
        composer.startRestartGroup(-606683541);
        // tier is compared by ordinal and userInfo with changed, which uses equals; the other
        // objects use changedInstance, which compares identity, so a new but equal MembershipInfo
        // or Date still counts as changed.
        int dirty = changed | (composer.changed(userInfo) ? 32 : 16) | (composer.changed(tier.ordinal()) ? 256 : 128)
                | (composer.changedInstance(membershipInfo) ? 2048 : 1024)
                | (composer.changedInstance(date) ? 16384 : 8192) | (composer.changedInstance(date2) ? 131072 : 65536)
                | (composer.changedInstance(onAction) ? 1048576 : 524288)
                | (composer.changedInstance(onSubscribe) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 and the lowest bit of slots 0 to 7; the body is skipped only when
        // all eight read as unchanged (0x492492) and the composer allows skipping.
        if ((0x492493 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (tier != SubscriptionTier.VIP) {
                SubscriptionTier otherTier = SubscriptionTier.SVIP;
            }
            // Both expired tiers set this flag; it switches the ID to the muted colour and makes
            // MembershipBadge load the expired artwork.
            boolean expired = tier == SubscriptionTier.EXPIRED_VIP || tier == SubscriptionTier.EXPIRED_SVIP;
            Painter avatar = PainterResources_androidKt.painterResource(R.drawable.avatar, composer, 0);
            Modifier.Companion modifier = Modifier.Companion;
            ImageKt.Image(avatar, "\u9ed8\u8ba4\u5934\u50cf", Sizes.size(modifier, 52),
                    null, null, 0.0F, null, composer, 432, 120);
            float spacing = 10;
            SpacerKt.Spacer(Sizes.width(modifier, spacing), composer, 0);
            Modifier weighted = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weighted);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(composer, setLocals, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringHelper.writeIntAndPair(columnHash, composer, columnHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, columnModifier);
            // The first row inside the column reuses the node constructor and setter functions
            // fetched for the column; it holds the ID text and the badge spaced 8 dp apart.
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(8), centerVertically,
                    composer, 54);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
            ResultUtils.set(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringHelper.writeIntAndPair(rowHash, composer, rowHash, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, rowModifier);
            // userInfo is dereferenced without a check, so this card requires a non-null user.
            String idText = StringHelper.concatTwoNew("ID: ", userInfo.userId);
            long fontSize = TextUnits.sp(20);
            FontWeight weight = FontWeight.Companion.getBold();
            FontFamily fontFamily = FontFamily.Companion.getDefault();
            SubscriptionTier none = SubscriptionTier.NONE;
            // Members with an active plan get the highlighted ID colour
            long idColor = tier != none && !expired ? AppColors.primary : AppColors.muted;
            composer.startReplaceableGroup(-1633490746);
            // The ID click handler captures userInfo and onAction, so it is rebuilt when
            // userInfo's slot (bits 4-6) reads 32 or onAction's slot (bits 19-21) reads 1048576.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid != 0 || remembered == empty) {
                remembered = new SwitchLambda(20, onAction, userInfo);
                composer.updateRememberedValue(remembered);
            }
            Function0 onIdClick = (Function0) remembered;
            composer.endReplaceGroup();
            // 20 sp bold in the default font family, coloured by idColor; the whole text line is
            // the tap target.
            TextFactory.text(idText, Modifiers2.clickable(modifier, false, null, null, onIdClick, 7), idColor,
                    fontSize, weight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1772544, 0, 130960);
            composer.startReplaceableGroup(244695548);
            // NONE gets no badge. Ordinals 2 and 4 get the SVIP label and every other tier the VIP
            // label; expired decides which artwork variant MembershipBadge loads.
            if (tier != none) {
                int ordinal = tier.ordinal();
                MembershipBadge(ordinal != 2 && ordinal != 4 ? "VIP" : "SVIP", expired, composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the ID row, so the spacer and ExpiryText below belong to the column, not the
            // row.
            composer.endNode();
            SpacerKt.Spacer(Sizes.height(modifier, 4), composer, 0);
            // Shifting right by 6 moves tier's slot 2 down to slot 0 and membershipInfo, date and
            // date2 from slots 3-5 to slots 1-3, matching ExpiryText's parameter order; 0x1ffe
            // keeps those four slots and drops bit 0. Example: tier unchanged sets 128, and 128 >>
            // 6 = 2, the unchanged value for slot 0. tierBits keeps only that slot for
            // VipActionButton.
            int shifted = dirty >> 6;
            int tierBits = shifted & 0xe;
            ExpiryText(tier, membershipInfo, date, date2, composer, shifted & 0x1ffe);
            // Closes the weighted column; the spacer and button that follow are siblings in the
            // caller's Row.
            composer.endNode();
            SpacerKt.Spacer(Sizes.width(modifier, spacing), composer, 0);
            composer.startReplaceableGroup(-1633490746);
            // The button handler captures tier and onSubscribe, so it is rebuilt when tier's slot
            // (bits 7-9) reads 256 or onSubscribe's slot (bits 22-24) reads 8388608.
            int invalidClick = ((dirty & 0x380) == 256 ? 1 : 0) | ((0x1c00000 & dirty) != 8388608 ? 0 : 1);
            Object rememberedClick = composer.rememberedValue();
            if (invalidClick != 0 || rememberedClick == empty) {
                rememberedClick = new SwitchLambda(21, tier, onSubscribe);
                composer.updateRememberedValue(rememberedClick);
            }
            Function0 onButtonClick = (Function0) rememberedClick;
            composer.endReplaceGroup();
            // tierBits carries tier's change state in slot 0 and leaves the onClick slot at zero,
            // so VipActionButton compares the handler itself.
            VipActionButton(tier, onButtonClick, composer, tierBits);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures every argument and the caller's changed word so the runtime can recompose
            // this card alone.
            scope.updateScope(new SubscriptionStartTask(userInfo, tier, membershipInfo, date, date2, onAction, onSubscribe,
                    changed));
        }
    }

    /**
     * Root of the profile screen. It reads the current user, subscription status, membership info,
     * both expiry times and promotion status as Compose State; keeps a coroutine scope, a config
     * manager, two preference objects, a boolean flag and a DialogState in the slot table; and
     * passes them with the callbacks to one cached LazyColumn content lambda. Loading goes through
     * Effects.launchedEffect keyed on the user ID, and a refresh is registered through
     * ResumeEffects.onResume. The dialog reads its message, visibility and type from the
     * DialogState.
     */
    public static final void ProfileScreen(AuthManager authManager, SubscriptionService subscriptionService,
            PromotionService promotionService, Function0 onLoginClick, Function0 onSettingsClick, Function0 onAboutClick,
            Function0 onPrivacyClick, Function0 onSubscribeClick, Function0 onRestoreClick, Function0 onLogoutClick,
            Function0 onCopyId, Function0 onShareClick, Function2 continuation, Composer composer, int changed) {
        // The three services are required; a null throws before any composition work starts.
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        Intrinsics.checkNotNullParameter(subscriptionService, "subscriptionService");
        Intrinsics.checkNotNullParameter(promotionService, "promotionService");
        composer.startRestartGroup(-464327559);
        // Ten parameters fill slots 0-9 of the first dirty word, all compared with
        // changedInstance, so passing new lambda objects on every call counts as a change each
        // time and prevents skipping.
        int dirty = changed | (composer.changedInstance(authManager) ? 4 : 2)
                | (composer.changedInstance(subscriptionService) ? 32 : 16)
                | (composer.changedInstance(promotionService) ? 256 : 128)
                | (composer.changedInstance(onLoginClick) ? 2048 : 1024)
                | (composer.changedInstance(onSettingsClick) ? 16384 : 8192)
                | (composer.changedInstance(onAboutClick) ? 131072 : 65536)
                | (composer.changedInstance(onPrivacyClick) ? 1048576 : 524288)
                | (composer.changedInstance(onSubscribeClick) ? 8388608 : 4194304)
                | (composer.changedInstance(onRestoreClick) ? 67108864 : 33554432)
                | (composer.changedInstance(onLogoutClick) ? 536870912 : 268435456);
        // The remaining three parameters use a second word: onCopyId in slot 0, onShareClick in
        // slot 2 and continuation in slot 3. Slot 1 has no parameter and is preset to 0x30, so its
        // unchanged bit is always set; the caller's changed word is not merged in, so bit 0 of
        // this word stays clear.
        int dirty1 = 0x30 | (composer.changedInstance(onCopyId) ? 4 : 2)
                | (composer.changedInstance(onShareClick) ? 256 : 128)
                | (composer.changedInstance(continuation) ? 2048 : 1024);
        // Skips only when bit 0 of changed is clear, all ten slots of the first word read
        // unchanged (0x12492492) and all four slots of the second word do (0x492).
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object empty = Composer.Companion.getEmpty();
            // The Android Context comes from composition locals; it keys the lifecycle handler and
            // is later used for the config entry point and the preference singletons.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Reading this State during composition subscribes the screen to
            // OverlayAccessibilityState.stateFlow; the State is forwarded to the list content.
            State globalState = StateSupport.collectAsState(OverlayAccessibilityState.stateFlow, composer);
            LifecycleOwner lifecycleHost = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composer.startReplaceableGroup(-1633490746);
            // The lifecycle callback captures context and the lifecycle owner, so it is rebuilt
            // only when either instance changes; Effects.observeLifecycle always receives the
            // cached instance.
            boolean observerInvalid = composer.changedInstance(context) | composer.changedInstance(lifecycleHost);
            Object rememberedObserver = composer.rememberedValue();
            if (observerInvalid || rememberedObserver == empty) {
                rememberedObserver = new DispatchLambda(18, context, lifecycleHost);
                composer.updateRememberedValue(rememberedObserver);
            }
            Function1 onLifecycleEvent = (Function1) rememberedObserver;
            composer.endReplaceGroup();
            Effects.observeLifecycle(lifecycleHost, context, onLifecycleEvent, composer);
            // No key is checked, so the scope from Effects.createScope is created on first
            // composition and the same instance is reused on every recomposition of this call
            // site.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = Effects.createScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // The clipboard manager from composition locals is handed to the list content.
            ClipboardManager uiService = (ClipboardManager) composer.consume(CompositionLocalsKt.getLocalClipboardManager());
            // The LiveData's current value is passed as the initial State value.
            State userState = LiveDataStates.observeAsState(authManager.getCurrentUser(), authManager.getCurrentUser().getValue(), composer, 0);
            State subscriptionStatus = StateSupport.collectAsState(subscriptionService.getSubscriptionStatus(),
                    composer);
            // Membership info and both expiry times come from the subscription service's flows and
            // are forwarded to the list content as State objects rather than plain values.
            State membershipState = StateSupport.collectAsState(subscriptionService.getMembershipInfo(), composer);
            State vipExpireState = StateSupport.collectAsState(subscriptionService.getVipExpireTime(), composer);
            State svipExpireState = StateSupport.collectAsState(subscriptionService.getSvipExpireTime(), composer);
            State promotionStatus = LiveDataStates.observeAsState(promotionService.getPromotionStatus(), promotionService.getPromotionStatus().getValue(), composer, 0);
            LiveDataStates.observeAsState(promotionService.getPromotionDeadline(), promotionService.getPromotionDeadline().getValue(), composer, 0);
            // userId is null when the user State holds no user; this value is the key for the load
            // effect below.
            UserInfo currentUser = (UserInfo) userState.getValue();
            String userId = currentUser != null ? currentUser.userId : null;
            composer.startReplaceableGroup(-1746271574);
            // The cached load block captures both services and userState and is rebuilt when any
            // of those instances change; rebuilding it is separate from running it, which the call
            // below ties to userId as its key.
            boolean loadInvalid = composer.changedInstance(subscriptionService) | composer.changed(userState)
                    | composer.changedInstance(promotionService);
            Object rememberedLoad = composer.rememberedValue();
            if (loadInvalid || rememberedLoad == empty) {
                rememberedLoad = new ProfileLoadEffect(subscriptionService, promotionService, userState, null);
                composer.updateRememberedValue(rememberedLoad);
            }
            Function2 loadEffect = (Function2) rememberedLoad;
            composer.endReplaceGroup();
            // Reloads membership data whenever the signed-in user changes
            Effects.launchedEffect(composer, loadEffect, userId);
            composer.startReplaceableGroup(-1224400529);
            // The resume refresh also captures the remembered coroutine scope and is rebuilt when
            // the scope, either service or userState changes.
            boolean refreshInvalid = composer.changedInstance(coroutineScope)
                    | composer.changedInstance(subscriptionService) | composer.changed(userState)
                    | composer.changedInstance(promotionService);
            Object rememberedRefresh = composer.rememberedValue();
            State userValue;
            // userValue ends up holding userState on both branches; the rest of the composition
            // refers to the user State through it.
            if (!refreshInvalid && rememberedRefresh != empty) {
                userValue = userState;
            } else {
                CoroutineScope refreshScope;
                ProfileResumeRefresh refresh = new ProfileResumeRefresh(refreshScope = coroutineScope, subscriptionService,
                        promotionService, userValue = userState, 4);
                coroutineScope = refreshScope;
                composer.updateRememberedValue(refresh);
                rememberedRefresh = refresh;
            }
            Function1 onResume = (Function1) rememberedRefresh;
            composer.endReplaceGroup();
            // ResumeEffects.onResume receives the cached refresh as its callback.
            ResumeEffects.onResume(null, onResume, composer, 6);
            composer.startReplaceableGroup(1849434622);
            Object rememberedConfig = composer.rememberedValue();
            // Resolved once per call site: the Hilt entry point is looked up from the application
            // context rather than the possibly shorter-lived activity context, and the config
            // manager it returns is stored in the slot table.
            if (rememberedConfig == empty) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                rememberedConfig = EntryPointAccessors.fromApplication(applicationContext, CommonConfigEntryPoint.class)
                        .commonConfigManager();
                composer.updateRememberedValue(rememberedConfig);
            }
            ConfigRepository2 configRepository2 = (ConfigRepository2) rememberedConfig;
            composer.endReplaceGroup();
            // The common config flow is collected on each run of the body and only its share link
            // is used; the value is cast to CommonConfigData and dereferenced, so the flow must
            // hold a non-null value.
            String shareAppLink = ((CommonConfigData) StateSupport.collectAsState(configRepository2.getCommonConfig(), composer)
                    .getValue()).getShareAppLink();
            // A missing link becomes an empty string so the content lambda and its cache key
            // always receive a non-null String.
            if (shareAppLink == null) {
                shareAppLink = "";
            }
            composer.startReplaceableGroup(1849434622);
            Object rememberedPreferences = composer.rememberedValue();
            if (rememberedPreferences == empty) {
                // UserPreferencesManager is fetched from its getInstance factory once and kept in
                // the slot table.
                rememberedPreferences = UserPreferencesManager.Companion.getInstance(context);
                composer.updateRememberedValue(rememberedPreferences);
            }
            UserPreferencesManager manager = (UserPreferencesManager) rememberedPreferences;
            // GroupHelpers.switchGroup supplies the slot value for the debug preferences, which is
            // compared with the empty sentinel like the other cached values, so that instance is
            // also fetched only once.
            Object rememberedDebugPreferences = GroupHelpers.switchGroup(1849434622, composer, false);
            if (rememberedDebugPreferences == empty) {
                rememberedDebugPreferences = ActiveColorBootstrapDebugPreferences.Companion.getInstance(context);
                composer.updateRememberedValue(rememberedDebugPreferences);
            }
            ActiveColorBootstrapDebugPreferences preferences =
                    (ActiveColorBootstrapDebugPreferences) rememberedDebugPreferences;
            composer.endReplaceGroup();
            // The ignore-keyword-rules flow is collected as State and forwarded to the list
            // content.
            State ignoreKeywordRules = StateSupport.collectAsState(preferences.getIgnoreKeywordRules(), composer);
            composer.startReplaceableGroup(1849434622);
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == empty) {
                // A boolean MutableState starting at false with structural equality, so writing an
                // equal value does not invalidate readers; it is created once and passed to the
                // list content as flagState.
                rememberedFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFlag);
            }
            State flagState = (State) rememberedFlag;
            composer.endReplaceGroup();
            // The DialogState is shared between the list content and the dialog rendered after the
            // list.
            DialogState dialogState = Widgets.rememberDialogState(composer);
            Modifier fillMaxSize = Sizes.FillWholeMaxWidth;
            // Root Box aligned top-start without propagating minimum constraints; the list and the
            // dialog are its children.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
            // The background is applied outside systemBarsPadding, so the colour covers the area
            // behind the system bars while the list itself is inset from them.
            Modifier listModifier = WindowInsetsPadding_androidKt.systemBarsPadding(
                    Modifiers2.background(fillMaxSize, AppColors.background, RectangleShapeKt.getRectangleShape()));
            float padding = 16;
            // 16 dp at start and end, none at the top and 96 dp of extra space after the last
            // item; items are spaced 16 dp apart.
            PaddingValues contentPadding = Paddings.PaddingValues(padding, 0, padding, 96);
            Arrangement.HorizontalOrVertical arrangement = ArrangementBridge.spacedBy(padding);
            composer.startReplaceableGroup(-1224400529);
            // The content lambda captures everything listed here, so it is rebuilt when any State
            // object, service, context, clipboard manager, preference object, DialogState or share
            // link changes, or when a callback's slot reads changed. Example: (dirty & 0xe000000)
            // == 67108864 means onRestoreClick in slot 8 changed, and (dirty1 & 0xe) == 4 means
            // onCopyId changed. flagState is not listed because its cached instance never changes.
            boolean contentInvalid = composer.changed(userValue) | composer.changed(subscriptionStatus)
                    | composer.changed(membershipState) | composer.changed(vipExpireState)
                    | composer.changed(svipExpireState) | composer.changedInstance(coroutineScope)
                    | composer.changedInstance(authManager) | composer.changedInstance(context)
                    | composer.changedInstance(uiService) | (dirty & 0xe000000) == 67108864
                    | (dirty & 0x1c00000) == 8388608 | composer.changed(promotionStatus)
                    | composer.changedInstance(promotionService) | (dirty1 & 0xe) == 4 | composer.changed(globalState)
                    | composer.changedInstance(manager) | composer.changed(dialogState) | (dirty1 & 0x1c00) == 2048
                    | (dirty1 & 0x380) == 256 | composer.changed(ignoreKeywordRules)
                    | composer.changedInstance(preferences) | composer.changed(shareAppLink)
                    | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072 | (dirty & 0x380000) == 1048576
                    | (dirty & 0x70000000) == 536870912 | (dirty & 0x1c00) == 2048;
            Object rememberedContent = composer.rememberedValue();
            if (contentInvalid || rememberedContent == empty) {
                DialogState heldDialogState;
                // The cached content receives the State objects themselves, so their current
                // values are read when the list content runs instead of being frozen into this
                // lambda.
                DifferentialUpdateLambda content = new DifferentialUpdateLambda(coroutineScope, authManager, context,
                        uiService, onRestoreClick, userValue, subscriptionStatus, membershipState, vipExpireState,
                        svipExpireState, flagState, onSubscribeClick, promotionService, onCopyId, manager,
                        heldDialogState = dialogState, continuation, onShareClick, preferences, ignoreKeywordRules,
                        shareAppLink, onSettingsClick, onAboutClick, onPrivacyClick, promotionStatus, globalState,
                        onLogoutClick, onLoginClick);
                dialogState = heldDialogState;
                composer.updateRememberedValue(content);
                rememberedContent = content;
            }
            Function1 listContent = (Function1) rememberedContent;
            composer.endReplaceGroup();
            // The list uses the padded background modifier, content padding and 16 dp arrangement
            // computed above; all items come from listContent.
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, arrangement, null, null, false, null, listContent,
                    composer, 24960, 490);
            // Reading message and visible here subscribes the box to the DialogState, so a change
            // to either recomposes the dialog.
            String dialogMessage = (String) dialogState.message.getValue();
            boolean dialogVisible = (Boolean) dialogState.visible.getValue();
            composer.startReplaceableGroup(5004770);
            // The dismiss handler is tied to the DialogState instance and rebuilt only when a
            // different instance is returned.
            boolean dismissInvalid = composer.changed(dialogState);
            Object rememberedDismiss = composer.rememberedValue();
            if (dismissInvalid || rememberedDismiss == empty) {
                rememberedDismiss = new DialogDismissLambda(dialogState, 1);
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            composer.endReplaceGroup();
            // The dialog is centred and also receives the DialogState's type value as its
            // LogLevel.
            ComposeUtils.renderDialog(dialogMessage, dialogVisible, onDismiss,
                    (LogLevel) dialogState.type.getValue(), 0L, Alignment.Companion.getCenter(), null, null, false,
                    null, composer, 196608, 976);
            // Closes the root Box.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures every argument and the caller's changed word for scoped recomposition.
            scope.updateScope(new ProfileScreenLambda(authManager, subscriptionService, promotionService, onLoginClick,
                    onSettingsClick, onAboutClick, onPrivacyClick, onSubscribeClick, onRestoreClick, onLogoutClick,
                    onCopyId, onShareClick, continuation, changed));
        }
    }

    /**
     * Draws the rounded action button beside the user info. The label depends only on the tier
     * ordinal; the visibility flag paired with it is true in every branch, so for ordinals 0 to 4
     * the button is always shown.
     */
    public static final void VipActionButton(SubscriptionTier tier, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-559225406);
        int dirty;
        // tier is compared by ordinal only when the caller left slot 0 at zero; onClick is
        // compared in slot 1 under the same rule.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(tier.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyWithClick = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty;
        if ((dirtyWithClick & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Button label and visibility by membership tier
            int ordinal = tier.ordinal();
            Pair labelAndVisible;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3 && ordinal != 4) {
                            // Any ordinal above 4 has no label and throws
                            // NoWhenBranchMatchedException during composition.
                            throw new NoWhenBranchMatchedException();
                        }
                        Boolean visible = Boolean.TRUE;
                        // Ordinals 3 and 4 share one two-line label starting with VIP; ordinal 0
                        // also gets a two-line VIP label, with different text after the line
                        // break.
                        labelAndVisible = new Pair("VIP\n\u7acb\u5373\u7eed\u8d39", visible);
                    } else {
                        Boolean visible = Boolean.TRUE;
                        labelAndVisible = new Pair("\u53bb\u7eed\u8d39", visible);
                    }
                } else {
                    Boolean visible = Boolean.TRUE;
                    labelAndVisible = new Pair("\u53bb\u5347\u7ea7", visible);
                }
            } else {
                Boolean visible = Boolean.TRUE;
                labelAndVisible = new Pair("VIP\n\u7acb\u5373\u8d2d\u4e70", visible);
            }
            String label = (String) labelAndVisible.getFirst();
            if ((Boolean) labelAndVisible.getSecond()) {
                PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
                long primary = AppColors.primary;
                // Both button colours derive from AppColors.primary: the container from
                // Colors.copy with 0.15 and the content from the primary colour itself.
                ButtonColors colors = ButtonBridge.buttonColors(Colors.copy(0.15F, primary), primary, 0L, 0L,
                        composer, 0, 12);
                // 16 dp corner radius with 12 dp horizontal and 7 dp vertical content padding
                // replace the Material defaults.
                RoundedCornerShape shape = Colors.roundedCorner(16);
                float horizontal = 12;
                float vertical = 7;
                PaddingValues padding = Paddings.PaddingValues(horizontal, vertical, horizontal, vertical);
                // Minimum width is 66 dp. dirtyWithClick >> 3 & 0xe moves onClick's slot 1 bits
                // into Button's slot 0; an unchanged handler gives 16 >> 3 = 2, which Button reads
                // as unchanged. The label is drawn by a remembered composable lambda holding it.
                ButtonKt.Button(onClick, Sizes.widthIn(Modifier.Companion, 66, 0.0F, 2), false,
                        shape, colors, null, null, padding, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(973237837, true, new LabelContentLambda(label, 10), composer, 54),
                        composer, dirtyWithClick >> 3 & 0xe | 0x30c00030, 356);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Keeps tier, onClick and the caller's changed word for scoped recomposition.
            scope.updateScope(new ComposableAction(changed, 7, tier, onClick));
        }
    }

    /**
     * Draws one menu entry: a full-width, 56 dp tall clickable row on the item's background, with
     * an optional leading icon, a weighted title column, an optional trailing composable and an
     * optional chevron. Every visual choice is read from the MenuItem fields.
     */
    public static final void MenuItemRow(MenuItem item, Composer composer, int changed) {
        composer.startRestartGroup(-1002760079);
        // The item is compared with changed, which uses equals; an equal item lets the body skip.
        int dirty = changed | (composer.changed(item) ? 4 : 2);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(composer, setLocals, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringHelper.writeIntAndPair(columnHash, composer, columnHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, columnModifier);
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            // A null backgroundColor falls back to AppColors.cardBackground.
            Long background = item.backgroundColor;
            long backgroundValue;
            if (background != null) {
                backgroundValue = background;
            } else {
                backgroundValue = AppColors.cardBackground;
            }
            Modifier withBackground = Modifiers2.background(fillWidth, backgroundValue,
                    RectangleShapeKt.getRectangleShape());
            composer.startReplaceableGroup(5004770);
            // The click handler wraps item.onClick and is rebuilt only when item's slot reads
            // changed (value 4).
            int invalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new ItemClickLambda(item.onClick, 25);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // clickable sits after the background and before the padding and height, so the whole
            // row including its 16 dp side padding responds to taps.
            Modifier clickable = Modifiers2.clickable(withBackground, false, null, null, onClick, 7);
            float horizontalPadding;
            Modifier rowOuterModifier = Sizes.height(Paddings.padding(
                    horizontalPadding = 16, 0.0F, horizontalPadding, 0.0F, 10, clickable), 56);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Row children start at the leading edge and are centred vertically within the 56 dp
            // height.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowOuterModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
            ResultUtils.set(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringHelper.writeIntAndPair(rowHash, composer, rowHash, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, rowModifier);
            // A drawable resource takes precedence over a vector icon
            Integer iconRes = item.iconRes;
            if (iconRes != null) {
                composer.startReplaceableGroup(-46927452);
                TextField2.painterIcon(PainterResources_androidKt.painterResource(iconRes, composer, 0), null,
                        Sizes.size(modifier, 20), item.iconTint, composer, 432, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-46659178);
                ImageVector icon = item.icon;
                // When neither iconRes nor icon is set no icon is drawn, but the 12 dp spacer
                // below still indents the title.
                if (icon != null) {
                    TextField2.vectorIcon(icon, null, Sizes.size(modifier, 20),
                            item.iconTint, composer, 432, 0);
                }
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(Sizes.width(modifier, 12), composer, 0);
            // The weight is the constant 1.0, so this positive-weight check always passes before
            // the LayoutWeightElement is built.
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // fill = true makes the title column take the width left after the icon, spacer,
            // trailing content and arrow, pushing those to the row's end.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int textColumnHash = composer.getCompoundKeyHash();
            CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier textColumnModifier = ComposedModifierKt.materializeModifier(composer, element);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, textColumnPolicy);
            ResultUtils.set(composer, setLocals, textColumnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textColumnHash)) {
                StringHelper.writeIntAndPair(textColumnHash, composer, textColumnHash, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, textColumnModifier);
            long fontSize = TextUnits.sp(16);
            // Title at 16 sp in the item's own titleColor.
            TextFactory.text(item.title, null, item.titleColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3072, 0, 131058);
            composer.startReplaceableGroup(-887655047);
            composer.endReplaceGroup();
            composer.endNode();
            composer.startReplaceableGroup(-1248400129);
            // The trailing composable, if present, is invoked inline in the row with a changed
            // word of 0, so it decides skipping from its own comparisons.
            Function2 trailing = item.trailing;
            if (trailing != null) {
                trailing.invoke(composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceableGroup(-1248397200);
            // The chevron is the auto-mirrored arrow, so it flips in right-to-left layouts; it is
            // tinted with arrowTint and separated by 8 dp.
            if (item.showArrow) {
                SpacerKt.Spacer(Sizes.width(modifier, 8), composer, 0);
                TextField2.vectorIcon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, Sizes.size(modifier, 20),
                        item.arrowTint, composer, 432, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.startReplaceableGroup(1378670515);
            composer.endReplaceGroup();
            // Closes the outer column opened at the start.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemRestartLambda(changed, 10, item));
        }
    }

    /**
     * Wraps a list of menu items in a card with 12 dp rounded corners and the card background
     * colour, inside a plain column. The card body is a remembered composable lambda holding
     * items, which lays out the entries.
     */
    public static final void MenuSection(List items, Composer composer, int changed) {
        composer.startRestartGroup(1769753982);
        // 6 is ORed into slot 0 so that slot always counts as unchanged; only items is compared,
        // by identity, so a new list object with the same entries still recomposes the section.
        if (((changed | 6 | (composer.changedInstance(items) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            composer.startReplaceableGroup(882967963);
            composer.endReplaceGroup();
            CardColors colors = ButtonBridge.cardColors(AppColors.cardBackground, 0L, 0L, 0L, composer, 6, 14);
            // The card gets no outer modifier; its content lambda is remembered together with
            // items so the body renders from the current list.
            CardKt.Card(null, Colors.roundedCorner(12), colors, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1094221466, true, new ListContentLambda(items, 3), composer, 54),
                    composer, 196608, 25);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListRestartLambda(items, changed, 3));
        }
    }

    /**
     * Shows the membership expiry lines in the header. Future end dates take priority over the
     * tier: date2 and date are checked against the current time, and only when neither is in the
     * future does the tier choose between the two expired messages, which include
     * membershipInfo.expiredDays, and a fixed fallback label.
     */
    public static final void ExpiryText(SubscriptionTier tier, MembershipInfo membershipInfo, Date date, Date date2,
            Composer composer, int changed) {
        composer.startRestartGroup(-1076818373);
        int dirty;
        // Each of the four parameters is compared only when the caller left its slot at zero; tier
        // by ordinal, the others by identity.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(tier.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(membershipInfo) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(date) ? 256 : 128;
        }
        // Folds in date2 and then skips only when bit 0 is clear and all four slots read unchanged
        // (0x492).
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(date2) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Four-digit year, dot-separated date and 24-hour time, formatted in the device's
            // default locale.
            DateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            // Activity is judged against the time of this composition only; a plan that ends while
            // the text is on screen keeps showing its date until something triggers recomposition.
            Date now = new Date();
            int svipActive;
            if (date2 != null && date2.after(now)) {
                svipActive = 1;
            } else {
                svipActive = 0;
            }
            int vipActive;
            if (date != null && date.after(now)) {
                vipActive = 1;
            } else {
                vipActive = 0;
            }
            int bothActive;
            // Example: date in the future and date2 null gives svipActive 0, vipActive 1 and
            // bothActive 0, so the branch that formats date runs whatever the tier is.
            if (svipActive != 0 && vipActive != 0) {
                bothActive = 1;
            } else {
                bothActive = 0;
            }
            // Active plans show their end dates; expired ones show the days since expiry
            if (bothActive != 0) {
                composer.startReplaceableGroup(-1057136065);
                // Both dates are non-null here because each active flag required it; the SVIP line
                // comes first, and both lines use 14 sp with a 20 sp line height.
                Intrinsics.checkNotNull(date2);
                String svipText = StringHelper.concat3("SVIP ", format.format(date2), " \u5230\u671f");
                long fontSize = TextUnits.sp(14);
                long lineHeight = TextUnits.sp(20);
                long textColor = AppColors.textPrimary;
                TextFactory.text(svipText, null, textColor, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0,
                        null, composer, 3456, 6, 130034);
                Intrinsics.checkNotNull(date);
                TextFactory.text(StringHelper.concat3("VIP ", format.format(date), " \u5230\u671f"), null, textColor,
                        TextUnits.sp(14), null, null, 0L, null, TextUnits.sp(20), 0, false, 0, 0, null, composer, 3456,
                        6, 130034);
                composer.endReplaceGroup();
            } else if (svipActive != 0 && bothActive == 0) {
                composer.startReplaceableGroup(-1056529333);
                Intrinsics.checkNotNull(date2);
                String text = StringHelper.concat2(format.format(date2), " \u5230\u671f");
                long fontSize = TextUnits.sp(16);
                TextFactory.text(text, null, AppColors.textPrimary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3456, 0, 131058);
                composer.endReplaceGroup();
            } else if (vipActive != 0 && bothActive == 0) {
                composer.startReplaceableGroup(-1056253588);
                Intrinsics.checkNotNull(date);
                String text = StringHelper.concat2(format.format(date), " \u5230\u671f");
                long fontSize = TextUnits.sp(16);
                TextFactory.text(text, null, AppColors.textPrimary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3456, 0, 131058);
                composer.endReplaceGroup();
            } else if (tier == SubscriptionTier.EXPIRED_SVIP) {
                composer.startReplaceableGroup(-1055946967);
                AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                builder.append("SVIP\u5df2\u8fc7\u671f");
                int styleIndex = builder.pushStyle(SpanStyles.of(AppColors.highlight, 0L, null, null, null, null,
                        null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    // Only the day count is pushed with the highlight colour; pop in finally
                    // closes that style even if append throws, so the trailing unit character
                    // stays in the base style.
                    builder.append(String.valueOf(membershipInfo.expiredDays));
                } finally {
                    builder.pop(styleIndex);
                }
                builder.append("\u5929");
                AnnotatedString text = builder.toAnnotatedString();
                long fontSize = TextUnits.sp(16);
                TextViews.RichText(text, null, AppColors.textPrimary, fontSize, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, null, composer, 3456, 0, 262130);
                composer.endReplaceGroup();
            } else if (tier == SubscriptionTier.EXPIRED_VIP) {
                composer.startReplaceableGroup(-1055393462);
                AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                builder.append("VIP\u5df2\u8fc7\u671f");
                int styleIndex = builder.pushStyle(SpanStyles.of(AppColors.highlight, 0L, null, null, null, null,
                        null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    builder.append(String.valueOf(membershipInfo.expiredDays));
                } finally {
                    builder.pop(styleIndex);
                }
                builder.append("\u5929");
                AnnotatedString text = builder.toAnnotatedString();
                long fontSize = TextUnits.sp(16);
                TextViews.RichText(text, null, AppColors.textPrimary, fontSize, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, null, composer, 3456, 0, 262130);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-1054899632);
                long fontSize = TextUnits.sp(16);
                TextFactory.text("\u672a\u5f00\u901a", null, AppColors.textPrimary, fontSize, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 3462, 0, 131058);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeActionLambda(changed, 3, tier, membershipInfo, date, date2));
        }
    }

    /**
     * Wraps the header in a padded, full-width card with 12 dp corners and the card background
     * colour; the card body is a remembered composable lambda, UserHeaderContent, that receives
     * every argument.
     */
    public static final void UserHeaderCard(UserInfo userInfo, SubscriptionTier tier, MembershipInfo membershipInfo,
            Date date, Date date2, boolean isLoggingIn, Function0 onLoginClick, Function1 onAction,
            Function0 onSubscribe, Composer composer, int changed) {
        composer.startRestartGroup(-1110769771);
        // Nine parameters fill slots 0-8; the mask 0x2492493 must equal 0x2492492, meaning bit 0
        // clear and every slot unchanged, before the body is skipped.
        if (((changed | (composer.changed(userInfo) ? 4 : 2) | (composer.changed(tier.ordinal()) ? 32 : 16)
                | (composer.changedInstance(membershipInfo) ? 256 : 128)
                | (composer.changedInstance(date) ? 2048 : 1024) | (composer.changedInstance(date2) ? 16384 : 8192)
                | (composer.changed(isLoggingIn) ? 131072 : 65536)
                | (composer.changedInstance(onLoginClick) ? 1048576 : 524288)
                | (composer.changedInstance(onAction) ? 8388608 : 4194304)
                | (composer.changedInstance(onSubscribe) ? 67108864 : 33554432)) & 0x2492493) == 38347922
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier cardModifier = Paddings.padding(0.0F, 20, 0.0F, 4, 5,
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
            CardColors colors = ButtonBridge.cardColors(AppColors.cardBackground, 0L, 0L, 0L, composer, 6, 14);
            CardKt.Card(cardModifier, Colors.roundedCorner(12), colors, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(394827271, true, new UserHeaderContent(userInfo, isLoggingIn,
                            onLoginClick, tier, membershipInfo, date, date2, onAction, onSubscribe), composer, 54),
                    composer, 196614, 24);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UserHeaderRestartLambda(userInfo, tier, membershipInfo, date, date2, isLoggingIn,
                    onLoginClick, onAction, onSubscribe, changed));
        }
    }

    /**
     * Draws the tier tag image at 18 dp high, width wrapped to the image and scaled to fill that
     * height. The label is upper-cased with Locale.ROOT so lower-case input and locale case rules
     * cannot change the match; exactly SVIP picks the SVIP artwork, anything else the VIP artwork,
     * and expired selects the expired variant of either. The unmodified label is the content
     * description.
     */
    public static final void MembershipBadge(String label, boolean expired, Composer composer, int changed) {
        composer.startRestartGroup(1329647926);
        // Both parameters are always compared here; the caller's bits are only merged into the
        // result.
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(expired) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String upperLabel = label.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperLabel, "toUpperCase(...)");
            // dirty << 3 & 0x70 moves label's slot 0 into Image's slot 1, its content description;
            // an unchanged label (2) becomes 16.
            ImageKt.Image(PainterResources_androidKt.painterResource(upperLabel.equals("SVIP")
                    ? expired ? R.drawable.expired_svip_tag : R.drawable.svip_tag_vector
                    : expired ? R.drawable.expired_vip_tag : R.drawable.vip_tag, composer, 0), label,
                    SizeKt.wrapContentWidth(Sizes.height(Modifier.Companion, 18), Alignment.Companion.getCenterHorizontally(), false),
                    null, ContentScale.Companion.getFillHeight(), 0.0F, null, composer, dirty << 3 & 0x70 | 0x6180, 104);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BadgeRestartLambda(label, changed, 1, expired));
        }
    }

    /**
     * Shows a fixed version string in the primary text colour at 16 sp. Having no parameters, it
     * skips only when the caller passes changed == 0, meaning no forced recomposition.
     */
    public static final void VersionText(int changed, Composer composer) {
        composer.startRestartGroup(1322922661);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextFactory.text("V1.3.8", null, AppColors.textPrimary, TextUnits.sp(16), null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 3456, 0, 131058);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestartLambda(changed, 25));
        }
    }
}
