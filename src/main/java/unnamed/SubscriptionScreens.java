/*
 * Builds a Jetpack Compose subscription page together with its smaller pieces: a loading spinner,
 * a load-error panel with a retry button, a product list, a bottom product card and a header row
 * with logo and crown images. SubscriptionScreen is the entry point. It gets a view model through
 * Hilt, turns its flows into Compose State, and chooses among the loading, error and product
 * branches. Remembered state ties the parts together: dialogState is written by the purchase
 * callbacks and read to show a purchase dialog, and toastVisible drives a tip dialog. Each
 * composable opens a restart group, either emits its UI or skips, then registers a factory that
 * can rerun it with the same arguments.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyDslKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.State;
import kotlin.Unit;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.CardKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.PageStyleConfig;
import com.velvitix.pokerrecorder.network.model.activity.PageStyleMode;
import com.velvitix.pokerrecorder.network.model.activity.SKUActivityConfig;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Holds only static composable functions. Each one takes the Composer and a packed change-flag int
 * as its last parameters and must be called from inside an active composition.
 */
public abstract class SubscriptionScreens {
    /**
     * Draws a full-width card for the given product and tier. The product, the tier, the two
     * callbacks and a gradient are handed to a ProductCardBody lambda that fills the card.
     */
    public static final void ProductCard(SubscriptionProduct subscriptionProduct, SubscriptionTier subscriptionTier, Function0 callback, Function0 callback2, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(1109876410);
        // Every parameter adds its own bit slot to the flags, using the higher value when the
        // composer reports a change. If nothing changed the flags are 2+16+128+1024+8192 = 9362,
        // which the test below compares against.
        int i2 = i | (composer.changedInstance(subscriptionProduct) ? 4 : 2) | (composer.changed(subscriptionTier.ordinal()) ? 32 : 16) | (composer.changedInstance(callback) ? 256 : 128) | (composer.changedInstance(callback2) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        // The mask 9363 keeps the five parameter slots plus the low bit from the caller. With
        // nothing changed and i = 0 the result is exactly 9362, and the body is skipped only if
        // the composer is also in skipping mode.
        if ((i2 & 9363) != 9362 || !composer.getSkipping()) {
            // Builds the gradient the card body uses. It runs from Colors.copy of
            // AppColors.background at 0.0, then 0.3, then 0.8, to the plain background color, with
            // 300.0f passed as the gradient extent.
            Brush verticalGradient = Colors.verticalGradient(CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{Colors.box(Colors.copy(0.0f, AppColors.background)), Colors.box(Colors.copy(0.3f, AppColors.background)), Colors.box(Colors.copy(0.8f, AppColors.background)), Colors.box(AppColors.background)}), 300.0f, 8);
            // The body lambda is remembered with a fixed key, so the card reuses the same lambda
            // slot across recompositions. The modifier is widened to full width before the card
            // receives it.
            CardKt.Card(SizeKt.fillMaxWidth(modifier, 1.0f), Colors.roundedCorner(16, 16, 0.0f, 0.0f, 12), CardBridge.cardColors(AppColors.cardBackground, composer, 6), null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1515032620, true, new ProductCardBody(verticalGradient, subscriptionProduct, callback, subscriptionTier, callback2, 1), composer, 54), composer, 196608, 24);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this group was read as state. In that case
        // no restart lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Gives the runtime a way to rerun ProductCard alone with the same arguments and the
            // caller's original flags when state read here changes.
            scope.updateScope(new ProductCardFactory(subscriptionProduct, subscriptionTier, callback, callback2, modifier, i, 5));
        }
    }

    /**
     * Shows a centered column with a bold title, the error text and a retry button that invokes
     * callback. It is used by SubscriptionScreen whenever its error state holds a non-null String.
     */
    public static final void LoadError(String str, Function0 callback, Composer composer, int i) {
        composer.startRestartGroup(-1174165451);
        // If neither input changed the flags are 2 + 16 = 18.
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changedInstance(callback) ? 32 : 16);
        // Worked case: with i = 0 and nothing changed, 18 & 19 = 18, so the panel is skipped while
        // the composer is skipping. A change to str sets the 4 bit instead of 2, and the body then
        // runs again.
        if ((i2 & 19) != 18 || !composer.getSkipping()) {
            Modifier base = Modifier.Companion;
            Modifier fill = Sizes.FillWholeMaxWidth;
            // The outer box centers its single child, the column, inside the full-size area given
            // by Sizes.FillWholeMaxWidth.
            MeasurePolicy measurePolicyD = BoxMeasurePolicies.of(Alignment.Companion.getCenter(), false);
            int i3 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM = composer.getCurrentCompositionLocalMap();
            // The modifier is materialized against this composer before the node exists, so the
            // node can receive it in the update step that follows.
            Modifier modifierJ = ModifierMaterializer.materialize(composer, fill);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeTypes.nodeFactory;
            // Emits a layout node. The first composition creates it through nodeFactory, and later
            // passes reuse the existing node at this slot. Each startReusableNode here is closed
            // by one of the two endNode calls at the end.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setRtProps = ComposeNodeTypes.setMeasurePolicy;
            // ResultUtils.update applies the measure policy and the local map to the node. The
            // setters come from ComposeNodeTypes and are reused for the inner column.
            ResultUtils.update(composer, setRtProps, measurePolicyD);
            Function2 updateRtProps = ComposeNodeTypes.setLocalMap;
            ResultUtils.update(composer, updateRtProps, compositionHandleM);
            Function2 setRtState = ComposeNodeTypes.setKeyHash;
            // The key hash is written on first insert, or when the remembered value differs from
            // the current hash. This keeps the node's saved-state key in step with its position in
            // the tree.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                SharedUtils.applyCompositeKeyHash(i3, composer, i3, setRtState);
            }
            Function2 setContentBlock = ComposeNodeTypes.setModifier;
            ResultUtils.update(composer, setContentBlock, modifierJ);
            // The inner column spaces its children by 16 and is padded by 32 on all sides around
            // the title, message and button.
            Arrangement.HorizontalOrVertical spacing = ArrangementBridge.spacedBy(16);
            Modifier modifierK = Paddings.padding(base, 32);
            // The column policy centers each child horizontally. The same node setters are then
            // applied to this second node, in the same order as for the box.
            MeasurePolicy measureHelperA = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getCenterHorizontally(), composer, 54);
            int i4 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierA = ModifierMaterializer.materialize(composer, modifierK);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, setRtProps, measureHelperA);
            ResultUtils.update(composer, updateRtProps, compositionHandleM2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i4)) {
                SharedUtils.applyCompositeKeyHash(i4, composer, i4, setRtState);
            }
            ResultUtils.update(composer, setContentBlock, modifierA);
            // The title is a fixed string escaped as unicode, drawn bold at size 18 in
            // AppColors.textPrimary.
            TextBridge.text("\u52a0\u8f7d\u5931\u8d25", null, AppColors.textPrimary, FontScaling.sp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            // Draws the caller's message in AppColors.accent at size 14 with TextBridge.align(3).
            // The i2 & 14 term passes on the change bits of str.
            TextBridge.text(str, null, AppColors.accent, FontScaling.sp(14), null, null, null, 0L, null, TextBridge.align(3), 0L, 0, false, 0, 0, null, null, composer, i2 & 14 | 3456, 0, 130546);
            // The button runs callback when clicked. i2 >> 3 & 14 moves the callback's change slot
            // down into the button's first parameter slot, and IconPainter.content supplies the
            // button's inner content.
            ButtonKt.Button(callback, null, false, null, ButtonBridge.buttonColors(AppColors.accent, 0L, 0L, 0L, composer, 0, 14), null, null, null, null, IconPainter.content, composer, i2 >> 3 & 14 | 805306368, 494);
            // The first endNode closes the column and the second closes the box, mirroring the two
            // startReusableNode calls above.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers LoadErrorFactory so that this panel can be recomposed alone with the same
            // message and callback.
            scope.updateScope(new LoadErrorFactory(str, callback, i, 6));
        }
    }

    /**
     * Shows the given list inside a full-width card whose colors come from Colors.copy(0.05f,
     * ColorPalette.paletteColor5). CardListContent receives the list and draws its items.
     */
    public static final void BenefitList(List list, Composer composer, int i) {
        composer.startRestartGroup(-1526957954);
        // Only the list is tracked. An unchanged list gives the value 2, and 2 & 3 == 2 lets the
        // card skip when the composer allows it.
        if ((((composer.changedInstance(list) ? 4 : 2) | i) & 3) != 2 || !composer.getSkipping()) {
            // The card's content lambda is remembered under a fixed key, and the list travels into
            // it through CardListContent.
            CardKt.Card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Colors.roundedCorner(0, 16, 0, 16), CardBridge.cardColors(Colors.copy(0.05f, ColorPalette.paletteColor5), composer, 6), null, null, (Function3) UiBuilders.rememberComposableLambda(-914942004, new CardListContent(list, 4), composer), composer, 196614, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the original list and flags, so a rerun draws the same list
            // again.
            scope.updateScope(new BenefitListFactory(list, i, 5));
        }
    }

    /**
     * Lays out a full-width row with space between its children. On the left is a column holding a
     * logo image and a badge; on the right is a crown image sized 70.
     */
    public static final void LogoAndCrown(SubscriptionTier subscriptionTier, int i, Modifier g, Composer composer, int i2) {
        composer.startRestartGroup(-1115423640);
        // Only the int parameter is compared. The 384 term marks the modifier slot without asking
        // the composer, and subscriptionTier adds no slot at all.
        int i3 = i2 | (composer.changed(i) ? 32 : 16) | 384;
        Modifier modifier;
        // With i2 = 0 and i unchanged the flags are 16 | 384 = 400. Since 400 & 145 = 144, the row
        // is skipped while the composer is skipping.
        if ((i3 & 145) != 144 || !composer.getSkipping()) {
            modifier = Modifier.Companion;
            Modifier modifierJ = SizeKt.fillMaxWidth(modifier, 1.0f);
            // The row pushes the logo column and the crown to opposite ends and centers both
            // vertically.
            MeasurePolicy rowPolicyA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int i4 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM = composer.getCurrentCompositionLocalMap();
            Modifier modifierA = ModifierMaterializer.materialize(composer, modifierJ);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setRtProps = ComposeNodeTypes.setMeasurePolicy;
            ResultUtils.update(composer, setRtProps, rowPolicyA);
            Function2 updateRtProps = ComposeNodeTypes.setLocalMap;
            ResultUtils.update(composer, updateRtProps, compositionHandleM);
            Function2 setRtState = ComposeNodeTypes.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i4)) {
                SharedUtils.applyCompositeKeyHash(i4, composer, i4, setRtState);
            }
            Function2 setContentBlock = ComposeNodeTypes.setModifier;
            ResultUtils.update(composer, setContentBlock, modifierA);
            // The inner column stacks the logo and the badge with a gap of 10, aligned to the
            // start edge.
            MeasurePolicy measureHelperA = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(10), Alignment.Companion.getStart(), composer, 54);
            int i5 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierA2 = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, setRtProps, measureHelperA);
            ResultUtils.update(composer, updateRtProps, compositionHandleM2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i5)) {
                SharedUtils.applyCompositeKeyHash(i5, composer, i5, setRtState);
            }
            ResultUtils.update(composer, setContentBlock, modifierA2);
            // The logo is 163 wide, takes its height from its content, scales with FillWidth, and
            // has a fixed escaped content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ai_poker_logo, composer, 0), "AI\u6251\u514b\u8bb0\u724c\u5668", SizeKt.wrapContentHeight(Sizes.width(modifier, 163), Alignment.Companion.getCenterVertically(), false), null, ContentScale.Companion.getFillWidth(), 0.0f, null, composer, 25008, 104);
            // i3 >> 3 & 14 shifts the change slot of i into the badge's first parameter slot, so
            // the badge can skip when i is unchanged.
            Collect.Badge(i, i3 >> 3 & 14, composer, null);
            // This endNode closes the logo column. The crown below is therefore emitted as the
            // second child of the row.
            composer.endNode();
            // The crown image is square with side 70, uses ContentScale.Fit, and closes the row
            // with the next endNode.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.svip_crown, composer, 0), "\u7687\u51a0\u56fe\u6807", Sizes.size(modifier, 70), null, ContentScale.Companion.getFit(), 0.0f, null, composer, 25008, 104);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass the caller's modifier is forwarded to the restart lambda. When the
            // body ran, modifier still holds Modifier.Companion from the start of the body.
            modifier = g;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the tier, the int, the modifier chosen above and the
            // caller's flags.
            scope.updateScope(new LogoAndCrownFactory(subscriptionTier, i, modifier, i2, 8));
        }
    }

    /**
     * Draws a centered spinner with a loading label below it. It takes no data, only the flag int.
     */
    public static final void LoadingIndicator(int i, Composer composer) {
        composer.startRestartGroup(-552538338);
        // The whole flag int decides skipping: a caller passing 0 allows a skip, and any other
        // value forces the body to run.
        if (i != 0 || !composer.getSkipping()) {
            Modifier base = Modifier.Companion;
            Modifier fill = Sizes.FillWholeMaxWidth;
            MeasurePolicy measurePolicyD = BoxMeasurePolicies.of(Alignment.Companion.getCenter(), false);
            int i2 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM = composer.getCurrentCompositionLocalMap();
            Modifier modifierJ = ModifierMaterializer.materialize(composer, fill);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setRtProps = ComposeNodeTypes.setMeasurePolicy;
            ResultUtils.update(composer, setRtProps, measurePolicyD);
            Function2 updateRtProps = ComposeNodeTypes.setLocalMap;
            ResultUtils.update(composer, updateRtProps, compositionHandleM);
            Function2 setRtState = ComposeNodeTypes.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i2)) {
                SharedUtils.applyCompositeKeyHash(i2, composer, i2, setRtState);
            }
            Function2 setContentBlock = ComposeNodeTypes.setModifier;
            ResultUtils.update(composer, setContentBlock, modifierJ);
            MeasurePolicy measureHelperA = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(16), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int i3 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierA = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, setRtProps, measureHelperA);
            ResultUtils.update(composer, updateRtProps, compositionHandleM2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                SharedUtils.applyCompositeKeyHash(i3, composer, i3, setRtState);
            }
            ResultUtils.update(composer, setContentBlock, modifierA);
            // Draws a circular progress indicator tinted with AppColors.accent above a fixed
            // escaped label at size 16.
            ProgressBridge.circularProgressIndicator(null, AppColors.accent, 0.0f, 0L, 0, composer, 48, 29);
            TextBridge.text("\u52a0\u8f7d\u4e2d...", null, AppColors.textPrimary, FontScaling.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda only needs the flag value, since this indicator has no other
            // inputs.
            scope.updateScope(new LoadingIndicatorFactory(i));
        }
    }

    /**
     * Root screen. It resolves defaults and the Hilt view model, sets up remembered state and
     * effects, then draws a gradient column whose content depends on the loading flag, the error
     * text and the products. It also shows a purchase dialog while dialogState is non-null, and a
     * tip dialog driven by errorState and toastVisible. i2 is a bit mask of parameters the caller
     * left at their defaults.
     */
    public static final void SubscriptionScreen(Function0 callback, AuthManager authManager, Function0 callback2, Function0 callback3, Function0 callback4, SubscriptionViewModel subscriptionViewModel, String str, TipMessage errorState, long j, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(callback, "onBackClick");
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        composer.startRestartGroup(647734382);
        int i3;
        // The authManager slot is filled from the composer only when the caller sent no bits for
        // it. Otherwise the caller's bits are used as they are.
        if ((i & 48) == 0) {
            i3 = (composer.changedInstance(authManager) ? 32 : 16) | i;
        } else {
            i3 = i;
        }
        // Bit 16 of i2 means callback4 was left at its default. Its slot is then marked as fixed
        // (24576) instead of being compared.
        int i4 = i2 & 16;
        Function0 callback7;
        if (i4 != 0) {
            i3 |= 24576;
            callback7 = callback4;
        } else if ((i & 24576) == 0) {
            callback7 = callback4;
            i3 |= composer.changedInstance(callback4) ? 16384 : 8192;
        } else {
            callback7 = callback4;
        }
        // The view model slot is set to 65536, read as unchanged, whenever the caller gave no bits
        // for it. A view model passed in by the caller is therefore never compared.
        if ((i & 196608) == 0) {
            i3 |= 65536;
        }
        // str and errorState get normal change slots, using the same higher-value-means-changed
        // scheme as the other composables.
        if ((i & 1572864) == 0) {
            i3 |= composer.changed(str) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i3 |= composer.changed(errorState) ? 8388608 : 4194304;
        }
        int i5 = i2 & 256;
        // Bit 256 of i2 means j was left at its default. Its slot is then forced to fixed;
        // otherwise the long is compared.
        if (i5 != 0) {
            i3 |= 100663296;
        } else if ((i & 100663296) == 0) {
            i3 |= composer.changed(j) ? 67108864 : 33554432;
        }
        Function0 callback5;
        Function0 callback6;
        SubscriptionViewModel subscriptionViewModel2;
        // With all tracked slots unchanged the flags are 16 + 8192 + 65536 + 524288 + 4194304 +
        // 33554432 = 38346768. A match with that value while the composer is skipping skips the
        // whole screen and keeps the incoming arguments for the restart lambda.
        if ((38346769 & i3) == 38346768 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            callback5 = callback2;
            callback6 = callback3;
            subscriptionViewModel2 = subscriptionViewModel;
        } else {
            // Code between startDefaults and endDefaults computes default values. The composer can
            // skip this block on recomposition when the defaults are still valid.
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int i6;
            // Bit 1 of i with valid defaults means the caller's values are already final. The
            // block is skipped and the passed view model and callbacks are used as they are.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                callback5 = callback2;
                callback6 = callback3;
                // -458753 is the complement of 458752, that is 7 << 16. The AND clears the
                // three-bit view model slot, so later checks never react to that slot.
                i6 = i3 & -458753;
                callback7 = callback4;
                subscriptionViewModel2 = subscriptionViewModel;
            } else {
                // Bits 4 and 8 of i2 replace callback2 and callback3 with a NoOpCallback. Each one
                // is remembered in its own replace group, so the same instance survives
                // recomposition.
                if ((i2 & 4) != 0) {
                    composer.startReplaceGroup(1849434622);
                    Object objK2 = composer.rememberedValue();
                    Object obj = objK2;
                    if (objK2 == empty) {
                        Function0 defaultAction = new NoOpCallback();
                        composer.updateRememberedValue(defaultAction);
                        obj = defaultAction;
                    }
                    callback5 = (Function0) obj;
                    composer.endReplaceGroup();
                } else {
                    callback5 = callback2;
                }
                if ((i2 & 8) != 0) {
                    composer.startReplaceGroup(1849434622);
                    Object objK3 = composer.rememberedValue();
                    Object obj = objK3;
                    if (objK3 == empty) {
                        Function0 defaultAction2 = new NoOpCallback();
                        composer.updateRememberedValue(defaultAction2);
                        obj = defaultAction2;
                    }
                    callback6 = (Function0) obj;
                    composer.endReplaceGroup();
                } else {
                    callback6 = callback3;
                }
                // A defaulted callback4 becomes null. It is later handed to ResultEffect as
                // callback7.
                callback7 = i4 != 0 ? null : callback4;
                composer.startReplaceableGroup(1890788296);
                // Reading the current ViewModelStoreOwner fails fast with IllegalStateException
                // when none is provided. The screen must therefore be hosted under an owner such
                // as an activity or a navigation entry.
                ViewModelStoreOwner currentViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                if (currentViewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The Hilt factory and the owner's default creation extras are used together to
                // create or look up the SubscriptionViewModel in the owner's store. In this branch
                // the view model parameter is always replaced.
                ViewModelProvider.Factory viewModelFactory = HiltViewModelKt.createHiltViewModelFactory(currentViewModelStoreOwner, composer, 0);
                composer.startReplaceableGroup(1729797275);
                CreationExtras creationExtras = currentViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) currentViewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // Through the owner's store, the same owner returns the same view model instance
                // each time, so recomposition does not create a new one.
                SubscriptionViewModel viewModel = (SubscriptionViewModel) ViewModelKt.viewModel(SubscriptionViewModel.class, currentViewModelStoreOwner, null, viewModelFactory, creationExtras, composer, 0, 0);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                subscriptionViewModel2 = viewModel;
                // The view model slot is cleared here as well, matching the branch above, so both
                // paths continue with the same flag layout.
                i6 = i3 & -458753;
                // A defaulted j becomes 0L. j is later a key of the error-event effect, so with
                // the default that key stays fixed at zero.
                if (i5 != 0) {
                    j = 0L;
                }
            }
            composer.endDefaults();
            // The local Context and View are read from composition locals. Effects and actions
            // further down capture them, and several remember blocks are rebuilt when either
            // instance changes.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Object objK = composer.rememberedValue();
            Object obj2 = objK;
            if (objK == empty) {
                // The coroutine scope is remembered once and is bound to this composition.
                // Purchase actions launch work in it, and that work is cancelled when the screen
                // leaves the composition.
                Object scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
                obj2 = scopeValue;
            }
            CoroutineScope coroutineScope = (CoroutineScope) obj2;
            Object[] objArr = new Object[0];
            composer.startReplaceGroup(1849434622);
            Object objK2 = composer.rememberedValue();
            Object obj3 = objK2;
            if (objK2 == empty) {
                InitialValueFactory initialValue = new InitialValueFactory(10);
                composer.updateRememberedValue(initialValue);
                obj3 = initialValue;
            }
            Function0 callback11 = (Function0) obj3;
            composer.endReplaceGroup();
            // resultState is saved across configuration changes and process recreation. Its
            // initial value comes from InitialValueFactory(10), which is only called when nothing
            // was saved.
            MutableState resultState = SaveableBridge.rememberSaveableState(objArr, callback11, composer, 0);
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-1746271574);
            // (i6 & 57344) == 16384 is true only when the callback4 slot was marked as changed.
            // Together with changes to resultState or context, it rebuilds the ResultEffect
            // lambda.
            boolean iChanged = composer.changed(resultState) | (i6 & 57344) == 16384 | composer.changedInstance(context);
            Object objK3 = composer.rememberedValue();
            Object rememberedValue = objK3;
            if (iChanged || objK3 == empty) {
                ResultEffect resultEffect = new ResultEffect(callback7, resultState, context, null);
                composer.updateRememberedValue(resultEffect);
                rememberedValue = resultEffect;
            }
            Function2 flowCollector2 = (Function2) rememberedValue;
            composer.endReplaceGroup();
            // Keyed on Unit, this effect starts once when the screen enters composition. A rebuilt
            // lambda does not restart the coroutine that is already running.
            EffectsKt.LaunchedEffect(unit, flowCollector2, composer, 0);
            Object[] objArr2 = new Object[0];
            composer.startReplaceGroup(1849434622);
            Object objK4 = composer.rememberedValue();
            Object obj4 = objK4;
            if (objK4 == empty) {
                InitialValueFactory initialValue2 = new InitialValueFactory(11);
                composer.updateRememberedValue(initialValue2);
                obj4 = initialValue2;
            }
            Function0 callback12 = (Function0) obj4;
            composer.endReplaceGroup();
            // toastVisible and eventState are also saveable and start from InitialValueFactory(11)
            // and (12). They are later shared by the error-event effect and the tip dialog.
            MutableState toastVisible = SaveableBridge.rememberSaveableState(objArr2, callback12, composer, 0);
            Object[] objArr3 = new Object[0];
            composer.startReplaceGroup(1849434622);
            Object objK5 = composer.rememberedValue();
            Object obj5 = objK5;
            if (objK5 == empty) {
                InitialValueFactory initialValue3 = new InitialValueFactory(12);
                composer.updateRememberedValue(initialValue3);
                obj5 = initialValue3;
            }
            Function0 callback13 = (Function0) obj5;
            composer.endReplaceGroup();
            MutableState eventState = SaveableBridge.rememberSaveableState(objArr3, callback13, composer, 0);
            Long eventKey = j;
            composer.startReplaceGroup(-1224400529);
            // The lambda is rebuilt when the j slot reads changed (67108864), when errorState
            // changed (found either through the slot bits or by asking the composer), or when
            // either saveable state object changed.
            boolean iChanged2 = (i6 & 234881024) == 67108864 | (((i6 & 29360128 ^ 12582912) > 8388608 && composer.changed(errorState) || (i6 & 12582912) == 8388608) | composer.changed(eventState)) | composer.changed(toastVisible);
            Object objK6 = composer.rememberedValue();
            Object rememberedValue2 = objK6;
            if (iChanged2 || objK6 == empty) {
                PurchaseFlowLambda errorEventEffect = new PurchaseFlowLambda(errorState, j, eventState, toastVisible, null);
                composer.updateRememberedValue(errorEventEffect);
                rememberedValue2 = errorEventEffect;
            }
            Function2 flowCollector22 = (Function2) rememberedValue2;
            composer.endReplaceGroup();
            // Keyed on both j and errorState, this effect cancels and restarts whenever a new
            // event key or a different error object arrives. The same errorState can therefore be
            // shown again by passing a new j.
            EffectsKt.LaunchedEffect(eventKey, errorState, flowCollector22, composer, 0);
            composer.startReplaceGroup(-1633490746);
            boolean iChanged3 = composer.changedInstance(context) | composer.changedInstance(view);
            Object objK7 = composer.rememberedValue();
            Object obj6 = objK7;
            if (iChanged3 || objK7 == empty) {
                ContextViewAction viewAction = new ContextViewAction(24, context, view);
                composer.updateRememberedValue(viewAction);
                obj6 = viewAction;
            }
            Function1 viewCallback = (Function1) obj6;
            composer.endReplaceGroup();
            // DisposableEffect keyed on Unit runs ContextViewAction once on entry. The disposer it
            // returns runs when the screen leaves composition.
            EffectsKt.DisposableEffect(unit, viewCallback, composer, 0);
            composer.startReplaceGroup(1849434622);
            Object objK8 = composer.rememberedValue();
            Object obj7 = objK8;
            if (objK8 == empty) {
                // dialogState holds the current PaymentResult and starts as null. A non-null value
                // shows the purchase dialog further down, and the dismiss action writes to the
                // same state.
                Object initialDialog = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(initialDialog);
                obj7 = initialDialog;
            }
            MutableState dialogState = (MutableState) obj7;
            composer.endReplaceGroup();
            // Each collectAsState subscribes to one view model flow and triggers recomposition on
            // every emission. The local names follow how each value is used below; for example,
            // the String shown as the error comes from selectedProductFlow.
            State products = SnapshotStateKt.collectAsState(subscriptionViewModel2.productsFlow, null, composer, 0, 1);
            State isLoading = SnapshotStateKt.collectAsState(subscriptionViewModel2.loadingFlow, null, composer, 0, 1);
            State error = SnapshotStateKt.collectAsState(subscriptionViewModel2.selectedProductFlow, null, composer, 0, 1);
            State selectedTier = SnapshotStateKt.collectAsState(subscriptionViewModel2.tierFlow, null, composer, 0, 1);
            State selectedProduct = SnapshotStateKt.collectAsState(subscriptionViewModel2.purchaseFlow, null, composer, 0, 1);
            State userSubscription = SnapshotStateKt.collectAsState(subscriptionViewModel2.selectedPlanFlow, null, composer, 0, 1);
            State selectedIndex = SnapshotStateKt.collectAsState(subscriptionViewModel2.playerCountFlow, null, composer, 0, 1);
            SnapshotStateKt.collectAsState(subscriptionViewModel2.defaultTierFlow, null, composer, 0, 1);
            composer.startReplaceGroup(-1224400529);
            // The products effect is rebuilt when any of the three States or the view model
            // instance changes. It is still launched with the Unit key, so it runs once per entry.
            boolean iChanged4 = composer.changed(products) | composer.changed(isLoading) | composer.changed(error) | composer.changedInstance(subscriptionViewModel2);
            Object objK9 = composer.rememberedValue();
            Object rememberedValue3 = objK9;
            if (iChanged4 || objK9 == empty) {
                ProductsEffect productsEffect = new ProductsEffect(subscriptionViewModel2, products, isLoading, error, null);
                composer.updateRememberedValue(productsEffect);
                rememberedValue3 = productsEffect;
            }
            Function2 flowCollector23 = (Function2) rememberedValue3;
            composer.endReplaceGroup();
            // ProductsEffect receives the view model and the product, loading and error States,
            // and runs in a coroutine tied to this composition.
            EffectsKt.LaunchedEffect(unit, flowCollector23, composer, 0);
            composer.startReplaceGroup(-1633490746);
            boolean iChanged5 = (i6 & 3670016) == 1048576 | composer.changedInstance(subscriptionViewModel2);
            Object objK10 = composer.rememberedValue();
            Object rememberedValue4 = objK10;
            if (iChanged5 || objK10 == empty) {
                SourceEffect sourceEffect = new SourceEffect(str, subscriptionViewModel2, null);
                composer.updateRememberedValue(sourceEffect);
                rememberedValue4 = sourceEffect;
            }
            Function2 flowCollector24 = (Function2) rememberedValue4;
            composer.endReplaceGroup();
            // Keyed on str, SourceEffect restarts each time the string argument changes. Its
            // lambda is rebuilt when the str slot reads changed (1048576) or when the view model
            // changes.
            EffectsKt.LaunchedEffect(str, flowCollector24, composer, 0);
            composer.startReplaceGroup(5004770);
            boolean iChanged6 = composer.changedInstance(subscriptionViewModel2);
            Object objK11 = composer.rememberedValue();
            Object rememberedValue5 = objK11;
            if (iChanged6 || objK11 == empty) {
                ViewModelCallback viewModelCallback = new ViewModelCallback(subscriptionViewModel2, 0);
                composer.updateRememberedValue(viewModelCallback);
                rememberedValue5 = viewModelCallback;
            }
            Function1 observer = (Function1) rememberedValue5;
            composer.endReplaceGroup();
            // ResumeEffects.onResume receives ViewModelCallback(vm, 0) as its observer. The
            // callback is remembered per view model instance, so a new view model gets a new
            // observer.
            ResumeEffects.onResume(null, observer, composer, 6);
            composer.startReplaceGroup(1849434622);
            Object objK12 = composer.rememberedValue();
            Object obj8 = objK12;
            if (objK12 == empty) {
                // currentTier is seeded only once, from the tier value at first composition. Later
                // tier values reach it through TierChangeEffect, which also receives dialogState.
                Object initialTier = SnapshotStateKt.mutableStateOf((SubscriptionTier) selectedTier.getValue(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(initialTier);
                obj8 = initialTier;
            }
            MutableState currentTier = (MutableState) obj8;
            composer.endReplaceGroup();
            SubscriptionTier subscriptionTier = (SubscriptionTier) selectedTier.getValue();
            composer.startReplaceGroup(-1746271574);
            boolean iChanged7 = composer.changed(selectedTier);
            Object objK13 = composer.rememberedValue();
            Object rememberedValue6 = objK13;
            if (iChanged7 || objK13 == empty) {
                TierChangeEffect tierChangeEffect = new TierChangeEffect(currentTier, selectedTier, dialogState, null);
                composer.updateRememberedValue(tierChangeEffect);
                rememberedValue6 = tierChangeEffect;
            }
            Function2 flowCollector25 = (Function2) rememberedValue6;
            composer.endReplaceGroup();
            // The effect is keyed on the current tier value, so every tier change cancels the
            // previous run and starts a new one.
            EffectsKt.LaunchedEffect(subscriptionTier, flowCollector25, composer, 0);
            composer.startReplaceGroup(1849434622);
            Object objK14 = composer.rememberedValue();
            // The manager is looked up once and remembered. A null ApiClient.instance, or any
            // exception (which is logged), leaves null. The remembered null differs from the empty
            // marker, so the lookup is not retried while this screen stays composed.
            if (objK14 == empty) {
                try {
                    ApiClient apiClient = ApiClient.instance;
                    if (apiClient != null) {
                        objK14 = ActivityConfigManager.Companion.getInstance(context, apiClient.getActivityRepository());
                    } else {
                        objK14 = null;
                    }
                } catch (Exception e) {
                    Logger2 logTree = AppLogger.tree;
                    logTree.error(e, "ActivityConfigManager \u672a\u521d\u59cb\u5316");
                    objK14 = null;
                }
                composer.updateRememberedValue(objK14);
            }
            ActivityConfigManager activityConfigManager = (ActivityConfigManager) objK14;
            composer.endReplaceGroup();
            // The two StateFlows are read from the manager only when one exists. Each collection
            // sits in its own replace group so that the flow and no-flow cases keep later slots
            // aligned.
            StateFlow configFlow = activityConfigManager != null ? activityConfigManager.getActivityConfigState() : null;
            composer.startReplaceGroup(-297266242);
            State config;
            if (configFlow == null) {
                config = null;
            } else {
                config = SnapshotStateKt.collectAsState(configFlow, null, null, composer, 0, 2);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-297267280);
            // Without a config flow, a remembered mutableStateOf(null) stands in. This way config
            // is never null below, and getValue simply returns null.
            if (config == null) {
                composer.startReplaceGroup(1849434622);
                Object objK15 = composer.rememberedValue();
                Object obj10 = objK15;
                if (objK15 == empty) {
                    Object initialConfig = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(initialConfig);
                    obj10 = initialConfig;
                }
                config = (MutableState) obj10;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            StateFlow enabledFlow = activityConfigManager != null ? activityConfigManager.getFeatureEnabledState() : null;
            composer.startReplaceGroup(-297259105);
            State isVisible;
            if (enabledFlow == null) {
                isVisible = null;
            } else {
                // The feature flag starts as false until the flow emits. With no manager, a
                // remembered false state is used instead.
                isVisible = SnapshotStateKt.collectAsState(enabledFlow, Boolean.FALSE, null, composer, 0, 2);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-297260206);
            // Same fallback pattern as for config, so isVisible.getValue() is always safe to call
            // in the check below.
            if (isVisible == null) {
                composer.startReplaceGroup(1849434622);
                Object objK16 = composer.rememberedValue();
                Object obj11 = objK16;
                if (objK16 == empty) {
                    Object initialVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(initialVisible);
                    obj11 = initialVisible;
                }
                isVisible = (MutableState) obj11;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // The activity style is on only when the feature flag is true and the current
            // ActivityConfig reports PageStyleMode.ACTIVITY. A null config or any other mode turns
            // it off.
            boolean zBooleanValue;
            if (!((Boolean) isVisible.getValue()).booleanValue()) {
                zBooleanValue = false;
            } else {
                ActivityConfig activityConfig = (ActivityConfig) config.getValue();
                if ((activityConfig != null ? activityConfig.getStyleMode() : null) != PageStyleMode.ACTIVITY) {
                    zBooleanValue = false;
                } else {
                    zBooleanValue = true;
                }
            }
            if (zBooleanValue) {
                ActivityConfig activityConfig2 = (ActivityConfig) config.getValue();
                if (activityConfig2 != null) {
                    PageStyleConfig pageStyleConfig = activityConfig2.getPageStyleConfig();
                    if (pageStyleConfig != null) {
                        pageStyleConfig.getHeaderImageURL();
                    }
                }
            }
            if (zBooleanValue) {
                ActivityConfig activityConfig3 = (ActivityConfig) config.getValue();
                if (activityConfig3 != null) {
                    PageStyleConfig pageStyleConfig2 = activityConfig3.getPageStyleConfig();
                    if (pageStyleConfig2 != null) {
                        Map<String, String> themeColors = pageStyleConfig2.getThemeColors();
                        if (themeColors != null) {
                            String str2 = themeColors.get("primary");
                            if (str2 != null) {
                                try {
                                    ColorKt.Color(Color.parseColor(str2));
                                    int defaultFlag = 0;
                                } catch (Exception unused2) {
                                }
                            }
                        }
                    }
                }
            }
            if (zBooleanValue) {
                ActivityConfig activityConfig4 = (ActivityConfig) config.getValue();
                if (activityConfig4 != null) {
                    SKUActivityConfig skuConfig = activityConfig4.getSkuConfig();
                    if (skuConfig != null) {
                        skuConfig.getPromotionLabels();
                    }
                }
            }
            if (zBooleanValue) {
                ActivityConfig activityConfig5 = (ActivityConfig) config.getValue();
                if (activityConfig5 != null) {
                    SKUActivityConfig skuConfig2 = activityConfig5.getSkuConfig();
                    if (skuConfig2 != null) {
                        skuConfig2.getOriginalPrices();
                    }
                }
            }
            ActivityConfig activityConfig6 = (ActivityConfig) config.getValue();
            composer.startReplaceGroup(-1633490746);
            // The style effect lambda is rebuilt when the flag or the config State object changes.
            // The effect itself is keyed on the flag and the current config value.
            boolean iChanged8 = composer.changed(zBooleanValue) | composer.changed(config);
            Object objK17 = composer.rememberedValue();
            Object rememberedValue7 = objK17;
            if (iChanged8 || objK17 == empty) {
                ActivityStyleEffect activityStyleEffect = new ActivityStyleEffect(zBooleanValue, config, null);
                composer.updateRememberedValue(activityStyleEffect);
                rememberedValue7 = activityStyleEffect;
            }
            Function2 flowCollector26 = (Function2) rememberedValue7;
            composer.endReplaceGroup();
            // Keyed on both the Boolean and the ActivityConfig, this effect restarts whenever
            // either the flag or the config snapshot changes.
            EffectsKt.LaunchedEffect(Boolean.valueOf(zBooleanValue), activityConfig6, flowCollector26, composer, 0);
            // The screen background is a vertical gradient between two fixed ARGB colors. It is
            // applied to the full-size root column below.
            Brush verticalGradient = Colors.verticalGradient(CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{Colors.box(ColorKt.Color(4281150251L)), Colors.box(ColorKt.Color(4278190080L))}), 0.0f, 14);
            Modifier base = Modifier.Companion;
            Modifier fill = Sizes.FillWholeMaxWidth;
            // The root column stacks its child from the top with start alignment. Its node is
            // emitted with the same create-or-reuse steps used by the smaller composables.
            Modifier modifierB = Modifiers2.background(fill, verticalGradient, null, 6);
            MeasurePolicy measureHelperA = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int i7 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionHandleM = composer.getCurrentCompositionLocalMap();
            Modifier modifierA = ModifierMaterializer.materialize(composer, modifierB);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeTypes.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setRtProps = ComposeNodeTypes.setMeasurePolicy;
            ResultUtils.update(composer, setRtProps, measureHelperA);
            Function2 updateRtProps = ComposeNodeTypes.setLocalMap;
            ResultUtils.update(composer, updateRtProps, compositionHandleM);
            Function2 setRtState = ComposeNodeTypes.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i7)) {
                SharedUtils.applyCompositeKeyHash(i7, composer, i7, setRtState);
            }
            Function2 setContentBlock = ComposeNodeTypes.setModifier;
            ResultUtils.update(composer, setContentBlock, modifierA);
            // The loading flag wins over everything else. Only when it is false is the error text
            // checked, and only when that is null are the products shown.
            if (((Boolean) isLoading.getValue()).booleanValue()) {
                composer.startReplaceGroup(189572898);
                LoadingIndicator(0, composer);
                composer.endReplaceGroup();
            } else if ((String) error.getValue() != null) {
                composer.startReplaceGroup(189672656);
                Pair[] contentValues = new Pair[2];
                String finalError = (String) error.getValue();
                Intrinsics.checkNotNull(finalError);
                contentValues[0] = new Pair("final_error", finalError);
                contentValues[1] = new Pair("failure_type", "load_error");
                // The analytics event is logged during composition, so it fires each time this
                // branch is recomposed, with the error text and a fixed failure type as
                // parameters.
                Analytics.logEvent("Purchase_StoreKit_Products_Load_Failed", MapsKt.mapOf(contentValues));
                String string = (String) error.getValue();
                Intrinsics.checkNotNull(string);
                composer.startReplaceGroup(5004770);
                boolean zI = composer.changedInstance(subscriptionViewModel2);
                Object objK18 = composer.rememberedValue();
                Object rememberedValue8 = objK18;
                if (zI || objK18 == empty) {
                    // IndexedAction(3, vm) becomes the retry callback and is rebuilt only when the
                    // view model instance changes.
                    IndexedAction retryAction = new IndexedAction(3, subscriptionViewModel2);
                    composer.updateRememberedValue(retryAction);
                    rememberedValue8 = retryAction;
                }
                Function0 retry = (Function0) rememberedValue8;
                composer.endReplaceGroup();
                // The error text was checked for null just above, so LoadError always receives a
                // non-null String.
                LoadError(string, retry, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(190363925);
                // A top-start box fills the screen. The product list is laid out first, and the
                // product card is drawn over it, aligned to the bottom center.
                MeasurePolicy measurePolicyD = BoxMeasurePolicies.of(Alignment.Companion.getTopStart(), false);
                int i8 = composer.getCompoundKeyHash();
                CompositionLocalMap compositionHandleM2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierJ = ModifierMaterializer.materialize(composer, fill);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ResultUtils.update(composer, setRtProps, measurePolicyD);
                ResultUtils.update(composer, updateRtProps, compositionHandleM2);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i8)) {
                    SharedUtils.applyCompositeKeyHash(i8, composer, i8, setRtState);
                }
                ResultUtils.update(composer, setContentBlock, modifierJ);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // All list inputs are snapshot State values read here, so a change in any of them
                // recomposes this branch and passes fresh values to ProductList.
                List list = (List) products.getValue();
                SubscriptionTier subscriptionTier2 = (SubscriptionTier) selectedTier.getValue();
                SubscriptionProduct subscriptionProduct = (SubscriptionProduct) selectedProduct.getValue();
                UserSubscription currentSubscription = (UserSubscription) userSubscription.getValue();
                List features = subscriptionViewModel2.features;
                int intValue = ((Number) selectedIndex.getValue()).intValue();
                composer.startReplaceGroup(5004770);
                boolean iChanged9 = composer.changedInstance(subscriptionViewModel2);
                Object objK19 = composer.rememberedValue();
                Object obj12 = objK19;
                if (iChanged9 || objK19 == empty) {
                    // ViewModelCallback(vm, 1) is the selection handler given to ProductList,
                    // remembered per view model instance.
                    ViewModelCallback selectCallback = new ViewModelCallback(subscriptionViewModel2, 1);
                    composer.updateRememberedValue(selectCallback);
                    obj12 = selectCallback;
                }
                Function1 onSelect = (Function1) obj12;
                composer.endReplaceGroup();
                // ProductList receives the view model's features list directly, not through a
                // State, so changes to it do not trigger recomposition on their own.
                ProductList(list, subscriptionTier2, subscriptionProduct, currentSubscription, features, intValue, onSelect, composer, 0);
                SubscriptionProduct subscriptionProduct2 = (SubscriptionProduct) selectedProduct.getValue();
                SubscriptionTier subscriptionTier3 = (SubscriptionTier) selectedTier.getValue();
                composer.startReplaceGroup(-1224400529);
                boolean iChanged10 = composer.changed(selectedProduct) | composer.changedInstance(context) |
                        composer.changedInstance(coroutineScope) | composer.changedInstance(authManager) | composer.changedInstance(subscriptionViewModel2);
                Object objK20 = composer.rememberedValue();
                Object rememberedValue9 = objK20;
                if (iChanged10 || objK20 == empty) {
                    // PurchaseAction gets the selected product State, the view model, the context,
                    // dialogState, the coroutine scope and the authManager. It is rebuilt when any
                    // of these instances changes.
                    PurchaseAction purchaseAction = new PurchaseAction(selectedProduct, subscriptionViewModel2, context, dialogState, coroutineScope, authManager);
                    composer.updateRememberedValue(purchaseAction);
                    rememberedValue9 = purchaseAction;
                }
                Function0 callback14 = (Function0) rememberedValue9;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                boolean zI2 = composer.changedInstance(context);
                Object objK21 = composer.rememberedValue();
                Object rememberedValue10 = objK21;
                if (zI2 || objK21 == empty) {
                    // ContextTask(context, 9) becomes the card's second callback and is rebuilt
                    // only when the Context instance changes.
                    ContextTask contextAction = new ContextTask(context, 9);
                    composer.updateRememberedValue(contextAction);
                    rememberedValue10 = contextAction;
                }
                Function0 callback15 = (Function0) rememberedValue10;
                composer.endReplaceGroup();
                // BoxScopeInstance.align places the card at the bottom center of the enclosing box
                // without an extra layout node.
                Modifier modifierA2 = boxScope.align(base, Alignment.Companion.getBottomCenter());
                ProductCard(subscriptionProduct2, subscriptionTier3, callback14, callback15, modifierA2, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // This endNode closes the root column. The dialogs below are therefore composed after
            // it, outside the gradient column.
            composer.endNode();
            // A non-null PaymentResult in dialogState shows SubscriptionDialog. Clearing the state
            // through the dismiss action removes the dialog on the next recomposition.
            PaymentResult purchaseStep = (PaymentResult) dialogState.getValue();
            composer.startReplaceGroup(-297028967);
            if (purchaseStep != null) {
                composer.startReplaceGroup(5004770);
                Object objK22 = composer.rememberedValue();
                Object rememberedValue11 = objK22;
                if (objK22 == empty) {
                    // StateAction(10, dialogState) is remembered with no change checks, because
                    // dialogState itself is remembered once and never replaced.
                    StateAction dismissAction = new StateAction(10, dialogState);
                    composer.updateRememberedValue(dismissAction);
                    rememberedValue11 = dismissAction;
                }
                Function0 callback16 = (Function0) rememberedValue11;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1224400529);
                // The confirm action is rebuilt when the PaymentResult instance, the selected
                // product State or any captured service changes, so it always acts on the current
                // purchase step.
                boolean iChanged11 = composer.changedInstance(purchaseStep) | composer.changed(selectedProduct) |
                        composer.changedInstance(context) | composer.changedInstance(coroutineScope) | composer.changedInstance(authManager) |
                        composer.changedInstance(subscriptionViewModel2);
                Object objK23 = composer.rememberedValue();
                Object rememberedValue12 = objK23;
                if (iChanged11 || objK23 == empty) {
                    // PurchaseRetryAction holds dialogState as well, so it can update or clear the
                    // dialog from within the retry flow.
                    PurchaseRetryAction confirmAction = new PurchaseRetryAction(purchaseStep, selectedProduct, subscriptionViewModel2, context, dialogState, coroutineScope, authManager);
                    composer.updateRememberedValue(confirmAction);
                    rememberedValue12 = confirmAction;
                }
                Function0 callback17 = (Function0) rememberedValue12;
                composer.endReplaceGroup();
                SubscriptionProduct subscriptionProduct3 = (SubscriptionProduct) selectedProduct.getValue();
                composer.startReplaceGroup(5004770);
                boolean iChanged12 = composer.changed(selectedProduct);
                Object objK24 = composer.rememberedValue();
                Object rememberedValue13 = objK24;
                if (iChanged12 || objK24 == empty) {
                    // ProductStateAction(24, selectedProduct) is the dialog's product handler,
                    // rebuilt only when the selected product State object changes.
                    ProductStateAction productStateAction = new ProductStateAction(24, selectedProduct);
                    composer.updateRememberedValue(productStateAction);
                    rememberedValue13 = productStateAction;
                }
                Function1 productAction = (Function1) rememberedValue13;
                composer.endReplaceGroup();
                // Passing 8 as the default mask leaves one dialog parameter at its own default.
                // The 48 marks the dismiss callback's slot as fixed.
                SubscriptionDialogs.SubscriptionDialog(purchaseStep, callback16, callback17, subscriptionProduct3, productAction, composer, 48, 8);
            }
            composer.endReplaceGroup();
            // The tip dialog's visibility comes from the saveable toastVisible state, while its
            // content comes from errorState.
            boolean zBooleanValue2 = ((Boolean) toastVisible.getValue()).booleanValue();
            String str3 = errorState.message;
            // A null message is shown as an empty string, because TipDialog takes a non-null text.
            if (str3 == null) {
                str3 = "";
            }
            Integer num = errorState.iconRes;
            long j2 = errorState.duration;
            composer.startReplaceGroup(5004770);
            boolean iChanged13 = composer.changed(toastVisible);
            Object objK25 = composer.rememberedValue();
            Object rememberedValue14 = objK25;
            if (iChanged13 || objK25 == empty) {
                StateAction hideToast = new StateAction(11, toastVisible);
                composer.updateRememberedValue(hideToast);
                rememberedValue14 = hideToast;
            }
            Function0 dismissToast = (Function0) rememberedValue14;
            composer.endReplaceGroup();
            // Hiding goes through StateAction(11, toastVisible), which is rebuilt only when the
            // toastVisible state object changes.
            TipDialogs.TipDialog(zBooleanValue2, str3, num, j2, dismissToast, composer, 0, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda is given the resolved values: the NoOp defaults, the null
            // callback4 and the Hilt view model. A later rerun therefore reuses them instead of
            // resolving them again.
            scope.updateScope(new SubscriptionScreenFactory(callback, authManager, callback5, callback6, callback7, subscriptionViewModel2, str, errorState, j, i, i2));
        }
    }

    /**
     * Shows a LazyColumn of products for the given tier. The current selection, the user's
     * subscription, the features list, an index and the selection callback are all handed to a
     * ProductListContent builder.
     */
    public static final void ProductList(List list, SubscriptionTier subscriptionTier, SubscriptionProduct subscriptionProduct, UserSubscription userSubscription, List list2, int i, Function1 onSelect, Composer composer, int i2) {
        composer.startRestartGroup(81592057);
        // Seven parameter slots are filled. Nothing changed gives 2+16+128+1024+8192+65536+524288
        // = 599186.
        int i3 = i2 | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(subscriptionTier.ordinal()) ? 32 : 16) | (composer.changedInstance(subscriptionProduct) ? 256 : 128) | (composer.changedInstance(userSubscription) ? 2048 : 1024) | (composer.changedInstance(list2) ? 16384 : 8192) | (composer.changed(i) ? 131072 : 65536) | (composer.changedInstance(onSelect) ? 1048576 : 524288);
        // The mask 599187 covers those slots plus the low bit, so the list is skipped only when
        // all seven inputs match and the composer is skipping.
        if ((599187 & i3) != 599186 || !composer.getSkipping()) {
            Modifier fill = Sizes.FillWholeMaxWidth;
            // Padding is 16 on each side, 0 on top and 120 at the bottom. The screen draws its
            // product card over the bottom of the same box.
            PaddingValues padding = Paddings.PaddingValues(16, 0, 16, 120);
            Arrangement.HorizontalOrVertical spacing = ArrangementBridge.spacedBy(12);
            composer.startReplaceGroup(-1224400529);
            // The tier, the int and the callback are tested through their change slots (32, 131072
            // and 1048576 mean changed), while the other inputs are compared by instance. Any
            // change rebuilds the content lambda.
            boolean iChanged = (i3 & 112) == 32 | composer.changedInstance(userSubscription) | (i3 & 458752) == 131072 | composer.changedInstance(list) | composer.changedInstance(subscriptionProduct) | (i3 & 3670016) == 1048576 | composer.changedInstance(list2);
            Object objK = composer.rememberedValue();
            Object rememberedValue = objK;
            if (iChanged || objK == Composer.Companion.getEmpty()) {
                // ProductListContent is the LazyListScope builder. It receives every input, so the
                // items it declares always reflect the values of this pass.
                ProductListContent content = new ProductListContent(subscriptionTier, list, userSubscription, i, subscriptionProduct, onSelect, list2);
                composer.updateRememberedValue(content);
                rememberedValue = content;
            }
            Function1 listContent = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // The LazyColumn fills the space and spaces items by 12. The true argument enables
            // user scrolling.
            LazyDslKt.LazyColumn(fill, null, padding, false, spacing, null, null, true, null, listContent, composer, 24582, 490);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda reruns ProductList with the same seven inputs and the caller's
            // flags.
            scope.updateScope(new ProductListFactory(list, subscriptionTier, subscriptionProduct, userSubscription, list2, i, onSelect, i2));
        }
    }
}
