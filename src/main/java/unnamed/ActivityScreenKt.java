/*
 * Builds a subscription purchase screen with Jetpack Compose, along with the smaller composables
 * it draws. ActivityScreen gets a Hilt-created SubscriptionPlansViewModel and turns its flows into
 * state. It then shows one of three views: a loading view, an error view with a retry action, or a
 * column holding a header, a tab row, a two-page pager and a purchase banner pinned to the bottom.
 * A payment dialog and a tip dialog are drawn after that view. The tab row and the pager are kept
 * in step by two keyed effects that share the pager state and a derived scroll-progress value.
 * Each composable runs inside a restart group: it folds its parameters into a dirty bit mask,
 * skips its body when every checked parameter is unchanged, and registers a restart lambda that
 * replays the same arguments.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.pager.PagerDefaults;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import java.util.Iterator;
import androidx.compose.ui.graphics.Brush;
import kotlin.collections.ArraysKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CardColors;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;
import com.velvitix.pokerrecorder.network.model.activity.PageStyleConfig;
import com.velvitix.pokerrecorder.network.model.activity.PurchaseButtonConfig;
import com.velvitix.pokerrecorder.network.model.activity.TabDecorationConfig;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class ActivityScreenKt {
    /**
     * Composable entry point for the screen. `changed` carries the caller's per-parameter change
     * bits. Each parameter has a 3-bit slot: onBackClick uses bits 1-3, authManager bits 4-6,
     * viewModel bits 7-9, tipMessage bits 10-12 and tipKey bits 13-15. Bit 0 forces a
     * recomposition. Bit 0x10 of `defaults` means tipKey was omitted. The body gathers state from
     * the view model, starts the effects, emits the layout nodes in a strict begin/end order and
     * finally draws the two dialogs.
     */
    public static final void ActivityScreen(Function0 onBackClick, AuthManager authManager, SubscriptionPlansViewModel viewModel,
            TipMessage tipMessage, long tipKey, Composer composer, int changed, int defaults) {
        // Only these two arguments are null-checked, and a null here throws before any composer
        // group is opened. tipMessage is dereferenced later without a check.
        KtUtils.checkNotNullParameter(onBackClick, "onBackClick");
        KtUtils.checkNotNullParameter(authManager, "authManager");
        composer.startRestartGroup(661094428);
        int dirty;
        // When the caller's authManager slot (0x70) has neither low bit set, the instance is
        // compared against the last composition. The slot gets 32 when the instance differs and 16
        // when it is the same.
        if ((changed & 0x30) == 0) {
            dirty = (composer.changedInstance(authManager) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // The viewModel slot is marked "same" (0x80) without any comparison. The defaults block
        // below then clears the slot again.
        if ((changed & 0x180) == 0) {
            dirty |= 0x80;
        }
        // The tipMessage slot uses equality comparison. It gets 2048 when the value differs and
        // 1024 when it is equal.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(tipMessage) ? 2048 : 1024;
        }
        // An omitted tipKey gets both low slot bits (0x6000), so it is treated as static and never
        // compared.
        int tipKeyDefault = defaults & 0x10;
        if (tipKeyDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(tipKey) ? 16384 : 8192;
        }
        SubscriptionPlansViewModel screenViewModel;
        // The mask 0x2491 picks bit 0 plus the "same" bit of the authManager, viewModel,
        // tipMessage and tipKey slots. The value 9360 (0x2490) means all four are the same and
        // nothing is forced. Only then, and only while the composer allows skipping, is the whole
        // body skipped.
        if ((dirty & 0x2491) == 9360 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            screenViewModel = viewModel;
        } else {
            composer.startDefaults();
            int dirtyFlags;
            // Bit 0 set with valid defaults means the defaults were already resolved in an earlier
            // pass. The passed view model is kept as is and the default group is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyFlags = dirty & ~0x380;
                screenViewModel = viewModel;
            } else {
                // The defaults path. It always replaces the viewModel argument with the instance
                // scoped to the current ViewModelStoreOwner, created through the Hilt factory.
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                // Without an owner in the composition there is nowhere to store the view model, so
                // composition stops with this exception.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
                composer.startReplaceableGroup(1729797275);
                // Owners that expose default creation extras pass them to the factory. Any other
                // owner gets the empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel created = ViewModelKt.viewModel(SubscriptionPlansViewModel.class, owner, null, factory, extras, composer, 0, 0);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                screenViewModel = (SubscriptionPlansViewModel) created;
                // Clearing the viewModel slot (0x380) means later checks cannot read the view
                // model as unchanged from these bits alone.
                dirtyFlags = dirty & ~0x380;
                // An omitted tipKey becomes 0. This is the value used as the tip effect's key and
                // stored in the restart lambda.
                if (tipKeyDefault != 0) {
                    tipKey = 0L;
                }
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Screen width in dp is turned into pixels below so the derived progress can be
            // computed against the real pixel width.
            float screenWidthDp = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
            State activityConfigState = KtUtils.collectAsState(screenViewModel.activityConfigFlow, composer);
            State loadingState = KtUtils.collectAsState(screenViewModel.loadingFlow, composer);
            State vipSkusState = KtUtils.collectAsState(screenViewModel.vipSkusFlow, composer);
            State svipSkusState = KtUtils.collectAsState(screenViewModel.svipSkusFlow, composer);
            // selectedTab is exposed read-only with asStateFlow before it is collected. The other
            // properties are already collected as flows.
            State selectedTabState = KtUtils.collectAsState(FlowKt.asStateFlow(screenViewModel.selectedTab), composer);
            State selectedSkuState = KtUtils.collectAsState(screenViewModel.selectedSkuFlow, composer);
            State purchaseStatusState = KtUtils.collectAsState(screenViewModel.purchaseStatusFlow, composer);
            State expandedState = KtUtils.collectAsState(screenViewModel.expandedFlow, composer);
            State errorMessageState = KtUtils.collectAsState(screenViewModel.errorMessageFlow, composer);
            State cachedGameCountState = KtUtils.collectAsState(screenViewModel.cachedGameCountFlow, composer);
            // The page count lambda always returns 2, so the pager has exactly pages 0 and 1 and
            // opens on page 0.
            PagerState pagerState = PagerStateKt.rememberPagerState(0, 0.0F, () -> 2, composer, 384, 3);
            // The coroutine scope is created once and stored in the slot table. The canceller
            // wrapper ties the scope's lifetime to this composition, and the tab click and
            // purchase actions launch their work in it.
            Object scopeValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                scopeValue = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeValue).getCoroutineScope();
            CompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();
            // Example: 360 dp on a device with density 3.0 gives 1080 px.
            float screenWidthPx = ((Density) composer.consume(densityLocal)).getDensity() * screenWidthDp;
            composer.startReplaceGroup(1849434622);
            Object progressValue = composer.rememberedValue();
            if (progressValue == empty) {
                // Remembered with no keys, so the derived state is built once and keeps using the
                // pixel width from the first composition. Its float value both picks the target
                // page and feeds the tab row.
                progressValue = SnapshotStateKt.derivedStateOf(new ProgressLambda(pagerState, screenWidthPx));
                composer.updateRememberedValue(progressValue);
            }
            State pageProgress = (State) progressValue;
            Object pendingValue = HashUtils.nextGroupValue(1849434622, composer, false);
            if (pendingValue == empty) {
                // Starts as null. Both purchase actions receive this state, and any non-null value
                // makes the payment dialog appear at the end of the body.
                pendingValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingValue);
            }
            MutableState pendingPurchaseState = (MutableState) pendingValue;
            composer.endReplaceGroup();
            // An empty key array means the saved value is never reset by key changes. The
            // initializer is remembered so the same provider instance is reused.
            Object[] tipVisibleKeys = new Object[0];
            composer.startReplaceGroup(1849434622);
            Object tipVisibleInit = composer.rememberedValue();
            if (tipVisibleInit == empty) {
                tipVisibleInit = new CompositionDefaultProvider(5);
                composer.updateRememberedValue(tipVisibleInit);
            }
            Function0 tipVisibleInitializer = (Function0) tipVisibleInit;
            composer.endReplaceGroup();
            // Tip visibility is saveable, so it survives saved-instance restoration. It is read as
            // a Boolean when the tip dialog is drawn.
            MutableState tipVisibleState = (MutableState) Saveables.rememberSaveable(tipVisibleKeys, null, tipVisibleInitializer, composer, 3072, 6);
            Object[] shownTipKeys = new Object[0];
            composer.startReplaceGroup(1849434622);
            Object shownTipInit = composer.rememberedValue();
            if (shownTipInit == empty) {
                shownTipInit = new CompositionDefaultProvider(6);
                composer.updateRememberedValue(shownTipInit);
            }
            Function0 shownTipInitializer = (Function0) shownTipInit;
            composer.endReplaceGroup();
            // Holds a saveable value that the tip effect receives together with the visibility
            // state. Its starting value comes from the second provider.
            MutableState shownTipKeyState = (MutableState) Saveables.rememberSaveable(shownTipKeys, null, shownTipInitializer, composer, 3072, 6);
            Long tipKeyBoxed = tipKey;
            composer.startReplaceGroup(-1224400529);
            // The tip effect block is rebuilt in these cases: tipKey's slot reads "different"
            // (16384); tipMessage's slot reads "different" (2048); tipMessage's slot gives no
            // usable bits and a fresh comparison finds a change; or either saveable state object
            // changed.
            boolean tipChanged = (dirtyFlags & 0xe000) == 16384
                    | (((dirtyFlags & 0x1c00 ^ 0xc00) > 2048 && composer.changed(tipMessage) || (dirtyFlags & 0xc00) == 2048)
                    | composer.changed(shownTipKeyState)) | composer.changed(tipVisibleState);
            Object tipEffect = composer.rememberedValue();
            if (tipChanged || tipEffect == empty) {
                tipEffect = new PurchaseFlowLambda(tipMessage, tipKey, shownTipKeyState, tipVisibleState, null);
                composer.updateRememberedValue(tipEffect);
            }
            Function2 tipBlock = (Function2) tipEffect;
            composer.endReplaceGroup();
            // The coroutine is keyed on tipKey and tipMessage, so a new key or a new message
            // cancels the running block and starts the new one. A rebuilt block alone does not
            // restart it.
            Effects.launchedEffect(tipKeyBoxed, tipMessage, tipBlock, composer);
            Unit unitKey = Unit.INSTANCE;
            composer.startReplaceGroup(5004770);
            boolean contextChanged = composer.changedInstance(context);
            Object contextEffectValue = composer.rememberedValue();
            if (contextChanged || contextEffectValue == empty) {
                // The disposable block is captured over the current context and rebuilt only when
                // the context instance changes.
                contextEffectValue = new ContextLambda(context, 0);
                composer.updateRememberedValue(contextEffectValue);
            }
            Function1 contextEffect = (Function1) contextEffectValue;
            composer.endReplaceGroup();
            // The Unit key makes the effect run once when the screen enters composition and
            // dispose once when it leaves. A later rebuilt lambda does not run again while the
            // screen stays.
            Effects.disposableEffect(unitKey, contextEffect, composer);
            composer.startReplaceGroup(5004770);
            boolean viewModelChanged = composer.changedInstance(screenViewModel);
            Object backValue = composer.rememberedValue();
            if (viewModelChanged || backValue == empty) {
                backValue = new ViewModelActionHandler(screenViewModel, 0);
                composer.updateRememberedValue(backValue);
            }
            Function1 backAction = (Function1) backValue;
            composer.endReplaceGroup();
            // Each resume runs the handler built over the view model (a lifecycle resume effect). The handler is
            // rebuilt only when the view model instance changes.
            ResumeEffects.onResume(null, backAction, composer, 6);
            composer.startReplaceGroup(1849434622);
            Object tabSyncValue = composer.rememberedValue();
            if (tabSyncValue == empty) {
                // A Boolean flag that starts false and is handed only to the tab-to-pager effect
                // below. It stays in the slot table, so it survives recomposition.
                tabSyncValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(tabSyncValue);
            }
            MutableState tabSyncState = (MutableState) tabSyncValue;
            composer.endReplaceGroup();
            boolean scrolling = pagerState.isScrollInProgress();
            // Page the pager is nearest to while scrolling.
            int targetPage;
            if (((Number) pageProgress.getValue()).floatValue() >= 0.5F) {
                targetPage = 1;
            } else {
                targetPage = 0;
            }
            SubscriptionTier selectedTab = (SubscriptionTier) selectedTabState.getValue();
            Boolean expanded = (Boolean) expandedState.getValue();
            // Forces a NullPointerException if the expanded flow ever holds null, before the value
            // is used as an effect key.
            expanded.getClass();
            composer.startReplaceGroup(-1224400529);
            boolean syncChanged = composer.changed(expandedState) | composer.changed(selectedTabState) | composer.changed(targetPage)
                    | composer.changed(pagerState);
            Object syncValue = composer.rememberedValue();
            if (syncChanged || syncValue == empty) {
                // This block runs when the selected tab or the expanded flag changes (the keys on
                // the next call). It captures the target page, pager state, expanded and
                // selected-tab states and the sync flag, and is rebuilt when any of these
                // instances or the target page changes.
                syncValue = new TabScrollEffect(targetPage, pagerState, expandedState, tabSyncState, selectedTabState, null);
                composer.updateRememberedValue(syncValue);
            }
            Function2 syncBlock = (Function2) syncValue;
            composer.endReplaceGroup();
            Effects.launchedEffect(selectedTab, expanded, syncBlock, composer);
            Boolean scrollingKey = scrolling;
            composer.startReplaceGroup(-1224400529);
            boolean selectChanged = composer.changed(scrolling) | composer.changed(selectedTabState) | composer.changedInstance(screenViewModel);
            Object selectValue = composer.rememberedValue();
            if (selectChanged || selectValue == empty) {
                // The pager-to-tab block is keyed on whether the pager is scrolling, so it
                // restarts each time scrolling starts or stops. It reads the progress and selected
                // tab from their states and acts on the view model.
                selectValue = new TabSelectEffect(scrolling, screenViewModel, pageProgress, selectedTabState, null);
                composer.updateRememberedValue(selectValue);
            }
            Function2 selectBlock = (Function2) selectValue;
            composer.endReplaceGroup();
            Effects.keyedEffect(composer, selectBlock, scrollingKey);
            Modifier.Companion modifierBase = Modifier.Companion;
            // The root box fills the available space, paints the palette background in a
            // rectangle, and stacks its children from the top-start corner.
            Modifier fillSize = Sizes.FillWholeMaxWidth;
            long backgroundColor = ColorPalette.paletteColor12;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier rootModifier = Modifiers2.background(fillSize, backgroundColor, rectangle);
            Alignment topStart = UiConstants.TOP_START;
            MeasurePolicy rootPolicy = BoxLayouts.boxPolicy(topStart, false);
            int rootHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = Collect.materialize(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeTypes.CONSTRUCTOR;
            // The usual node emission order: a new layout node is created on first insertion and
            // reused otherwise. Then the measure policy, composition locals, compound key hash and
            // materialized modifier are written into it. Each startReusableNode must be closed by
            // a matching endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeNodeTypes.SET_MEASURE_POLICY;
            ResultUtils.set(composer, setPolicy, rootPolicy);
            Function2 setLocals = ComposeNodeTypes.SET_LOCAL_MAP;
            ResultUtils.set(composer, setLocals, rootLocals);
            Function2 setKeyHash = ComposeNodeTypes.SET_KEY_HASH;
            // The key hash is written only on insertion or when the remembered hash differs, so
            // unchanged nodes are not touched.
            if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), rootHash)) {
                SharedUtils.applyCompositeKeyHash(rootHash, composer, rootHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeTypes.SET_MODIFIER;
            ResultUtils.set(composer, setModifier, rootMaterialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The expanded flag is checked first. While it is true, only the loading view is
            // shown, whatever the error and loading flows hold.
            if ((Boolean) expandedState.getValue()) {
                composer.startReplaceGroup(1560464016);
                LoadingContent(0, composer);
                composer.endReplaceGroup();
            } else if ((String) errorMessageState.getValue() != null && !(Boolean) loadingState.getValue()) {
                composer.startReplaceGroup(1560572082);
                String errorMessage = (String) errorMessageState.getValue();
                KtUtils.checkNotNull(errorMessage);
                composer.startReplaceGroup(5004770);
                boolean retryChanged = composer.changedInstance(screenViewModel);
                Object retryValue = composer.rememberedValue();
                if (retryChanged || retryValue == empty) {
                    // The retry task is bound to the current view model and rebuilt only when the
                    // view model instance changes.
                    retryValue = new ConfigInitTask(screenViewModel, 0);
                    composer.updateRememberedValue(retryValue);
                }
                Function0 onRetry = (Function0) retryValue;
                composer.endReplaceGroup();
                ErrorContent(errorMessage, onRetry, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Main content: a full-size column with the header at the top and the weighted
                // pager box taking the remaining height.
                composer.startReplaceGroup(1560897055);
                Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                Alignment.Horizontal start = UiConstants.START;
                MeasurePolicy columnPolicy = MeasurePolicies.columnPolicy(top, start, composer, 0);
                int columnHash = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = Collect.materialize(composer, fillSize);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, setPolicy, columnPolicy);
                ResultUtils.set(composer, setLocals, columnLocals);
                if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), columnHash)) {
                    SharedUtils.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
                }
                ResultUtils.set(composer, setModifier, columnMaterialized);
                // The header column spans the width and uses a second palette color, so the logo
                // area and tab row sit on a different background from the pager.
                Modifier headerModifier = Modifiers2.background(SizeKt.fillMaxWidth(modifierBase, 1.0F),
                        ColorPalette.paletteColor13, rectangle);
                MeasurePolicy headerPolicy = MeasurePolicies.columnPolicy(top, start, composer, 0);
                int headerHash = composer.getCompoundKeyHash();
                CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = Collect.materialize(composer, headerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, setPolicy, headerPolicy);
                ResultUtils.set(composer, setLocals, headerLocals);
                if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), headerHash)) {
                    SharedUtils.applyCompositeKeyHash(headerHash, composer, headerHash, setKeyHash);
                }
                ResultUtils.set(composer, setModifier, headerMaterialized);
                // 16 is horizontal padding only; the vertical padding is 0.
                Modifier logoAreaModifier = Paddings.padding(SizeKt.fillMaxWidth(modifierBase, 1.0F), 16,
                        0.0F, 2);
                float spacing = 12;
                // The same 12 is used for the gap inside the logo column and for the spacer after
                // it.
                MeasurePolicy logoAreaPolicy = MeasurePolicies.columnPolicy(ArrangementBridge.spacedBy(spacing), start, composer, 6);
                int logoAreaHash = composer.getCompoundKeyHash();
                CompositionLocalMap logoAreaLocals = composer.getCurrentCompositionLocalMap();
                Modifier logoAreaMaterialized = Collect.materialize(composer, logoAreaModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, setPolicy, logoAreaPolicy);
                ResultUtils.set(composer, setLocals, logoAreaLocals);
                if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), logoAreaHash)) {
                    SharedUtils.applyCompositeKeyHash(logoAreaHash, composer, logoAreaHash, setKeyHash);
                }
                ResultUtils.set(composer, setModifier, logoAreaMaterialized);
                composer.startReplaceGroup(996514068);
                // The membership badge appears only when the purchase status is not NONE, inside
                // its own replace group so its slots stay separate.
                if ((SubscriptionTier) purchaseStatusState.getValue() != SubscriptionTier.NONE) {
                    MembershipBadge.render((SubscriptionTier) purchaseStatusState.getValue(), null, null, null, null, composer, 0, 61);
                }
                composer.endReplaceGroup();
                // Receives the cached game count from the view model's flow, unboxed to an int.
                HeaderLogo(((Number) cachedGameCountState.getValue()).intValue(), null, composer, 0);
                // Closes the logo area column. The spacer and tab row that follow are children of
                // the header column.
                composer.endNode();
                Spacers.spacer(composer, Sizes.height(modifierBase, spacing));
                SubscriptionTier currentTab = (SubscriptionTier) selectedTabState.getValue();
                float progress = ((Number) pageProgress.getValue()).floatValue();
                composer.startReplaceGroup(-1746271574);
                // The click handler gets the view model, coroutine scope and pager state, and is
                // rebuilt when any of them changes.
                boolean tabClickChanged = composer.changedInstance(screenViewModel) | composer.changedInstance(scope) | composer.changed(pagerState);
                Object tabClickValue = composer.rememberedValue();
                if (tabClickChanged || tabClickValue == empty) {
                    tabClickValue = new ScopeLambda(screenViewModel, scope, pagerState, 5);
                    composer.updateRememberedValue(tabClickValue);
                }
                Function1 onTabClick = (Function1) tabClickValue;
                composer.endReplaceGroup();
                ActivityConfig vipConfig = (ActivityConfig) activityConfigState.getValue();
                PageStyleConfig vipPageStyleConfig;
                TabDecorationConfig vipDecorationConfig;
                // Each lookup walks config, then page style, then decoration, and gives null as
                // soon as a link is missing. The tab row therefore also renders before the
                // activity config arrives.
                if (vipConfig != null && (vipPageStyleConfig = vipConfig.getPageStyleConfig()) != null) {
                    vipDecorationConfig = vipPageStyleConfig.getVipDecorationConfig();
                } else {
                    vipDecorationConfig = null;
                }
                ActivityConfig svipConfig = (ActivityConfig) activityConfigState.getValue();
                PageStyleConfig svipPageStyleConfig;
                TabDecorationConfig svipDecorationConfig;
                if (svipConfig != null && (svipPageStyleConfig = svipConfig.getPageStyleConfig()) != null) {
                    svipDecorationConfig = svipPageStyleConfig.getSvipDecorationConfig();
                } else {
                    svipDecorationConfig = null;
                }
                // The tab row receives the current tab and the float progress, so it can follow
                // the pager during a drag as well as after a selection.
                ComposeUiUtils.tabRow(currentTab, progress, onTabClick, vipDecorationConfig, svipDecorationConfig, null, composer, 0);
                // Closes the header column. Nodes after this are children of the main column.
                composer.endNode();
                Modifier pagerBase = SizeKt.fillMaxWidth(modifierBase, 1.0F);
                // The weight is the constant 1.0, so this check always passes and never throws.
                if (!(1.0F > 0.0)) {
                    ArgChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill true makes the pager box take all height left in the
                // main column after the header.
                Modifier pagerModifier = Modifiers2.background(pagerBase.then(new LayoutWeightElement(1.0F, true)), backgroundColor, rectangle);
                MeasurePolicy pagerPolicy = BoxLayouts.boxPolicy(topStart, false);
                int pagerHash = composer.getCompoundKeyHash();
                CompositionLocalMap pagerLocals = composer.getCurrentCompositionLocalMap();
                Modifier pagerMaterialized = Collect.materialize(composer, pagerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, setPolicy, pagerPolicy);
                ResultUtils.set(composer, setLocals, pagerLocals);
                if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), pagerHash)) {
                    SharedUtils.applyCompositeKeyHash(pagerHash, composer, pagerHash, setKeyHash);
                }
                ResultUtils.set(composer, setModifier, pagerMaterialized);
                // Uses the default pager fling, tied to the same pager state, so a fling settles
                // on a page.
                TargetedFlingBehavior flingBehavior = PagerDefaults.INSTANCE.flingBehavior(pagerState, null, null, null, 0.0F, composer, 0, 30);
                composer.startReplaceGroup(-1224400529);
                // The page content lambda reads both SKU lists, the selected SKU and the activity
                // config through their State objects. It is rebuilt when any of those state
                // objects or the view model instance changes.
                boolean pageChanged = composer.changed(vipSkusState) | composer.changedInstance(screenViewModel) | composer.changed(selectedSkuState)
                        | composer.changed(activityConfigState) | composer.changed(svipSkusState);
                Object pageValue = composer.rememberedValue();
                if (pageChanged || pageValue == empty) {
                    pageValue = new PageContentLambda(screenViewModel, vipSkusState, selectedSkuState, activityConfigState, svipSkusState, 2);
                    composer.updateRememberedValue(pageValue);
                }
                Object pageContent = pageValue;
                composer.endReplaceGroup();
                // The pager fills the weighted box and draws each of its two pages with the
                // remembered page content.
                ComposeUiUtils.horizontalPager(fillSize, pagerState, null, null, null, flingBehavior, false, null, pageContent, composer, 6, 444);
                composer.endNode();
                // Closes the pager box and then the main column. The banner that follows becomes a
                // direct child of the root box.
                composer.endNode();
                // Label and style are read straight from the view model's current values instead
                // of the collected states. The enabled flag below comes from the collected
                // selected-SKU state.
                ActivitySKU sku = (ActivitySKU) screenViewModel.selectedSku.getValue();
                StateFlow configFlow = screenViewModel.activityConfigFlow;
                String purchaseText;
                // With no SKU selected, the label is a fixed prompt and no price is formatted.
                if (sku == null) {
                    purchaseText = "\u8bf7\u9009\u62e9\u4f1a\u5458\u5957\u9910";
                } else {
                    // Integer division drops the remainder. For example, 29900 and 29990 both
                    // become 29 before being joined with the currency sign.
                    String priceText = StringHelper.concatLong(sku.getPrice() / 1000, "\u00a5");
                    ActivityConfig textConfig = (ActivityConfig) configFlow.getValue();
                    PageStyleConfig textPageStyleConfig;
                    PurchaseButtonConfig textButtonConfig;
                    if (textConfig != null && (textPageStyleConfig = textConfig.getPageStyleConfig()) != null) {
                        textButtonConfig = textPageStyleConfig.getPurchaseButtonConfig();
                    } else {
                        textButtonConfig = null;
                    }
                    String buttonText;
                    if (textButtonConfig != null) {
                        buttonText = textButtonConfig.getButtonText();
                    } else {
                        buttonText = null;
                    }
                    // A non-empty configured text is a template. Each "{price}" gets the formatted
                    // price and each "{product_name}" gets the SKU name, so "{product_name}
                    // {price}" becomes the name, a space and the price. A null or empty template
                    // falls back to fixed wording.
                    if (buttonText != null && buttonText.length() != 0) {
                        purchaseText = StringOps.replace(StringOps.replace(buttonText, "{price}", priceText), "{product_name}", sku.getName());
                    } else {
                        // The fallback wording depends on the purchase status: ordinal 1 and
                        // ordinal 2 each have their own fixed prefix, and every other ordinal gets
                        // a third. The price text is appended in all three cases.
                        int ordinal = ((SubscriptionTier) screenViewModel.purchaseStatus.getValue()).ordinal();
                        purchaseText = ordinal != 1
                                ? ordinal != 2 ? StringHelper.concat2("\u786e\u8ba4\u534f\u8bae\u5e76\u652f\u4ed8 ", priceText)
                                : StringHelper.concat2("\u7acb\u5373\u7eed\u8d39 ", priceText) : StringHelper.concat2("\u7acb\u5373\u5347\u7ea7 ", priceText);
                    }
                }
                ActivityConfig imageConfig = (ActivityConfig) configFlow.getValue();
                PageStyleConfig imagePageStyleConfig;
                PurchaseButtonConfig imageButtonConfig;
                String backgroundImageURL;
                // The background image URL is null whenever the config, page style or button
                // config is missing. The banner gets the null.
                if (imageConfig != null && (imagePageStyleConfig = imageConfig.getPageStyleConfig()) != null
                        && (imageButtonConfig = imagePageStyleConfig.getPurchaseButtonConfig()) != null) {
                    backgroundImageURL = imageButtonConfig.getBackgroundImageURL();
                } else {
                    backgroundImageURL = null;
                }
                ActivityConfig colorConfig = (ActivityConfig) configFlow.getValue();
                PageStyleConfig colorPageStyleConfig;
                PurchaseButtonConfig colorButtonConfig;
                String textColor;
                // Any missing link, including a null text color, gives "#FFFFFF". A present but
                // malformed color string is passed on and handled in GradientBanner.
                if (colorConfig == null || (colorPageStyleConfig = colorConfig.getPageStyleConfig()) == null
                        || (colorButtonConfig = colorPageStyleConfig.getPurchaseButtonConfig()) == null
                        || (textColor = colorButtonConfig.getTextColor()) == null) {
                    textColor = "#FFFFFF";
                }
                // The banner is enabled only while a SKU is selected in the collected state.
                boolean skuSelected = (ActivitySKU) selectedSkuState.getValue() != null;
                composer.startReplaceGroup(-1224400529);
                boolean purchaseChanged = composer.changedInstance(context) | composer.changedInstance(scope) | composer.changedInstance(authManager)
                        | composer.changedInstance(screenViewModel);
                Object purchaseValue = composer.rememberedValue();
                if (purchaseChanged || purchaseValue == empty) {
                    // The main purchase action (variant 0) shares the pending-purchase state with
                    // the dialog's confirm action (variant 1). It is rebuilt when the context,
                    // scope, auth manager or view model instance changes.
                    PurchaseLambda purchaseAction = new PurchaseLambda(screenViewModel, context, pendingPurchaseState, scope, authManager, 0);
                    composer.updateRememberedValue(purchaseAction);
                    purchaseValue = purchaseAction;
                }
                Function0 onPurchaseClick = (Function0) purchaseValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                boolean agreementChanged = composer.changedInstance(context);
                Object agreementValue = composer.rememberedValue();
                if (agreementChanged || agreementValue == empty) {
                    // The agreement handler depends only on the context.
                    agreementValue = new ContextTask(context, 3);
                    composer.updateRememberedValue(agreementValue);
                }
                Function0 onAgreementClick = (Function0) agreementValue;
                composer.endReplaceGroup();
                // Aligned to bottom-center of the root box, so the banner is drawn over the lower
                // part of the pager, not below it.
                Modifier bannerModifier = boxScope.align(modifierBase, UiConstants.BOTTOM_CENTER);
                GradientBanner(purchaseText, backgroundImageURL, textColor, skuSelected, onPurchaseClick, onAgreementClick, bannerModifier, composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the root box. The dialogs below are emitted outside the layout tree built
            // above.
            composer.endNode();
            PendingPurchase pendingPurchase = (PendingPurchase) pendingPurchaseState.getValue();
            composer.startReplaceGroup(-343063612);
            // The payment dialog exists only while a pending purchase is set. Its calls sit in a
            // replace group so adding and removing it keeps the slot table consistent.
            if (pendingPurchase != null) {
                composer.startReplaceGroup(5004770);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    // Remembered with no keys. The pending-purchase state object never changes, so
                    // one handler instance is enough.
                    dismissValue = new StateLambda(17, pendingPurchaseState);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1224400529);
                boolean confirmChanged = composer.changedInstance(context) | composer.changedInstance(scope) | composer.changedInstance(authManager)
                        | composer.changedInstance(screenViewModel);
                Object confirmValue = composer.rememberedValue();
                if (confirmChanged || confirmValue == empty) {
                    PurchaseLambda confirmAction = new PurchaseLambda(screenViewModel, context, pendingPurchaseState, scope, authManager, 1);
                    composer.updateRememberedValue(confirmAction);
                    confirmValue = confirmAction;
                }
                Function0 onConfirm = (Function0) confirmValue;
                composer.endReplaceGroup();
                ActivitySKU dialogSku = (ActivitySKU) selectedSkuState.getValue();
                Boolean defaultSelected;
                Integer priority;
                List<String> features;
                String description;
                // The selected SKU is mapped to a SubscriptionProduct. Price is formatted the same
                // way as the banner; missing defaultSelected, priority, features and description
                // become false, 0, an empty list and "". A SKU that is not VIP is mapped to SVIP.
                // With no selected SKU, the dialog gets null.
                PurchaseDialogs.PaymentDialog(pendingPurchase, onDismiss, onConfirm,
                        dialogSku != null
                        ? new SubscriptionProduct(dialogSku.getPlanCode(), dialogSku.getName(),
                        StringHelper.concatLong(dialogSku.getPrice() / 1000, "\u00a5"), "",
                        (defaultSelected = dialogSku.getDefaultSelected()) != null ? defaultSelected.booleanValue() : false,
                        (priority = dialogSku.getPriority()) != null ? priority.intValue() : 0,
                        (features = dialogSku.getFeatures()) == null ? EmptyLists.EMPTY : features,
                        dialogSku.isVIP() ? SubscriptionProduct.VIPType.VIP : SubscriptionProduct.VIPType.SVIP,
                        (description = dialogSku.getDescription()) == null ? "" : description, dialogSku.getDuration(),
                        dialogSku.getUiConfig()) : null, null, composer, 48, 40);
            }
            composer.endReplaceGroup();
            // The tip dialog is always emitted and shows according to the saveable visibility
            // flag. A null message becomes an empty string.
            boolean tipVisible = (Boolean) tipVisibleState.getValue();
            String tipText = tipMessage.message;
            if (tipText == null) {
                tipText = "";
            }
            composer.startReplaceGroup(5004770);
            boolean tipStateChanged = composer.changed(tipVisibleState);
            Object hideTipValue = composer.rememberedValue();
            if (tipStateChanged || hideTipValue == empty) {
                // The dismiss handler is bound to the visibility state and rebuilt only if that
                // state object changes.
                hideTipValue = new StateLambda(18, tipVisibleState);
                composer.updateRememberedValue(hideTipValue);
            }
            Function0 onTipDismiss = (Function0) hideTipValue;
            composer.endReplaceGroup();
            TipDialogs.TipDialog(tipVisible, tipText, tipMessage.iconRes, tipMessage.duration, onTipDismiss, composer, 0, 0);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda replays the call with the resolved view model and tipKey plus the
            // original change and default bits. A restart therefore reuses the same instance.
            restartScope.updateScope(new ActivityScreenLambda(onBackClick, authManager, screenViewModel, tipMessage, tipKey, changed, defaults));
        }
    }

    /**
     * Bottom banner with a gradient fade and a purchase card. All seven parameters are compared
     * every time, each into its own 3-bit slot starting at bit 1, and modifier takes bits 19-21.
     */
    public static final void GradientBanner(String buttonText, String backgroundImageUrl, String textColor, boolean enabled,
            Function0 onPurchaseClick, Function0 onAgreementClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(966898895);
        // The mask 0x92493 covers bit 0 and the "same" bit of each slot. The value 599186
        // (0x92492) means every parameter is unchanged and nothing is forced, which is the only
        // case where the body is skipped.
        if (((changed | (composer.changed(buttonText) ? 4 : 2) | (composer.changed(backgroundImageUrl) ? 32 : 16)
                | (composer.changed(textColor) ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024)
                | (composer.changedInstance(onPurchaseClick) ? 16384 : 8192) | (composer.changedInstance(onAgreementClick) ? 131072 : 65536)
                | (composer.changed(modifier) ? 1048576 : 524288)) & 0x92493) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            long contentColor;
            try {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // such as "white?" or "#12". Any exception falls back to opaque white, so a bad
                // config value cannot break composition.
                contentColor = ColorKt.Color(Color.parseColor(textColor));
            } catch (Exception e) {
                contentColor = ColorKt.Color(0xFFFFFFFFL);
            }
            // Four stops of the same base color with alpha 0, 0.3, 0.8 and 1. The banner fades
            // from transparent into the screen background, and the screen behind it shows through
            // at the top.
            Object[] gradientColors = new Object[4];
            long baseColor = ColorPalette.paletteColor12;
            long transparentStop = Colors.copy(0.0F, baseColor);
            gradientColors[0] = Colors.box(transparentStop);
            long lightStop = Colors.copy(0.3F, baseColor);
            gradientColors[1] = Colors.box(lightStop);
            long denseStop = Colors.copy(0.8F, baseColor);
            gradientColors[2] = Colors.box(denseStop);
            gradientColors[3] = Colors.box(baseColor);
            // The vertical gradient is built from the stop list with 300 as its extent argument.
            Brush brush = Colors.verticalGradientTo((List) ArraysKt.toList(gradientColors), 300.0F);
            Modifier bannerModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The card's colors are based on a fully transparent color, so the gradient drawn
            // inside the card gives the visible background.
            CardColors cardColors = KtUtils.rememberColorState(ColorKt.Color(0x00000000L), composer, 6);
            float cornerRadius = 16;
            // The first two corner radii are 16 and the last two 0. The card content receives
            // every banner argument, including the parsed color and the enabled flag.
            CardKt.Card(bannerModifier, CornerShapes.roundedWithDefaults(cornerRadius, cornerRadius, 0.0F, 0.0F, 12), cardColors, null, null,
                    (kotlin.jvm.functions.Function3) UiBuilders.rememberComposableLambda(-735470911,
                            new AgreementCard(brush, backgroundImageUrl, context, onPurchaseClick, enabled, contentColor, buttonText, onAgreementClick),
                            composer), composer, 196608, 24);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new GradientBannerRestart(buttonText, backgroundImageUrl, textColor, enabled, onPurchaseClick, onAgreementClick,
                    modifier, changed));
        }
    }

    /**
     * Draws text in which runs of numbers joined by middle dots stand out from the rest. Selected
     * and unselected get different color pairs.
     */
    public static final void HighlightedText(String text, boolean selected, Composer composer, int changed) {
        composer.startRestartGroup(-15794979);
        // With two parameters the mask 0x13 checks bit 0 and the "same" bits 1 and 4. The value 18
        // means both are unchanged and nothing is forced.
        if (((changed | (composer.changed(text) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long plainColor = selected ? ColorPalette.paletteColor17 : ColorPalette.paletteColor7;
            long numberColor;
            if (selected) {
                numberColor = ColorKt.Color(0xFFFFFFFFL);
            } else {
                numberColor = ColorPalette.paletteColor5;
            }
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            // Numbers joined by middle dots (e.g. "3\u00b75\u00b77") get their own style; the text between them keeps the plain one.
            Sequence matches = new Regex("\\d+\u00b7\\d+(\u00b7\\d+)*").findAll(text, 0);
            Iterator iterator = matches.iterator();
            int position = 0;
            while (iterator.hasNext()) {
                MatchResult match = (MatchResult) iterator.next();
                // Plain text is appended only when there is a gap before the match, so two matches
                // with no gap between them produce no empty span.
                if (match.getRange().getFirst() > position) {
                    int plainStyle = builder.pushStyle(SpanStyles.of(plainColor, FontScaling.toSp(20), null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, 65532));
                    // The style is popped in finally, so a failing append still leaves the
                    // builder's style stack balanced.
                    try {
                        String part = text.substring(position, match.getRange().getFirst());
                        KtUtils.checkNotNullExpressionValue(part, "substring(...)");
                        builder.append(part);
                    } finally {
                        builder.pop(plainStyle);
                    }
                }
                // Matched runs are 22 sp bold monospace, against 20 sp for plain text. The
                // fixed-width digits keep number groups lined up.
                int numberStyle = builder.pushStyle(SpanStyles.of(numberColor, FontScaling.toSp(22), FontWeight.Companion.getBold(), null, null,
                        FontFamily.Companion.getMonospace(), null, 0L, null, null, null, 0L, null, null, 65496));
                try {
                    String number = match.getValue();
                    KtUtils.checkNotNullExpressionValue(number, "group(...)");
                    builder.append(number);
                } finally {
                    builder.pop(numberStyle);
                }
                // The match range is inclusive, so the next plain segment starts one past its last
                // index.
                position = match.getRange().getLast() + 1;
            }
            // Appends the tail after the last match. For empty text nothing is appended and an
            // empty annotated string is drawn.
            if (position < text.length()) {
                int plainStyle = builder.pushStyle(SpanStyles.of(plainColor, FontScaling.toSp(20), null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, 65532));
                try {
                    String rest = text.substring(position);
                    KtUtils.checkNotNullExpressionValue(rest, "substring(...)");
                    builder.append(rest);
                } finally {
                    builder.pop(plainStyle);
                }
            }
            TextFactory.annotatedText(builder.toAnnotatedString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0,
                    262142);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new HighlightedTextRestart(text, changed, 0, selected));
        }
    }

    /**
     * Centered error view with a fixed title, the given message and a retry button. The skip rule
     * is the same two-parameter 0x13 check used by HighlightedText.
     */
    public static final void ErrorContent(String message, Function0 onRetry, Composer composer, int changed) {
        composer.startRestartGroup(-598000282);
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changedInstance(onRetry) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier fillSize = Sizes.FillWholeMaxWidth;
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(UiConstants.CENTER, false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = Collect.materialize(composer, fillSize);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeTypes.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeNodeTypes.SET_MEASURE_POLICY;
            ResultUtils.set(composer, setPolicy, boxPolicy);
            Function2 setLocals = ComposeNodeTypes.SET_LOCAL_MAP;
            ResultUtils.set(composer, setLocals, boxLocals);
            Function2 setKeyHash = ComposeNodeTypes.SET_KEY_HASH;
            if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), boxHash)) {
                SharedUtils.applyCompositeKeyHash(boxHash, composer, boxHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeTypes.SET_MODIFIER;
            ResultUtils.set(composer, setModifier, boxMaterialized);
            Alignment.Horizontal centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
            // Column children are 16 apart and centered horizontally inside 32 of padding on every
            // side.
            Arrangement.HorizontalOrVertical itemSpacing = ArrangementBridge.spacedBy(16);
            Modifier paddedModifier = Paddings.padding(modifierBase, 32);
            MeasurePolicy columnPolicy = MeasurePolicies.columnPolicy(itemSpacing, centerHorizontally, composer, 54);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = Collect.materialize(composer, paddedModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setPolicy, columnPolicy);
            ResultUtils.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), columnHash)) {
                SharedUtils.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, columnMaterialized);
            long titleSize = FontScaling.toSp(18);
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            TextFactory.text("\u52a0\u8f7d\u5931\u8d25", null, ColorPalette.paletteColor22, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 200070, 0, 131026);
            long messageSize = FontScaling.toSp(14);
            long messageColor = ColorPalette.paletteColor5;
            // `dirty & 0xe` passes the message's own change bits on to the text call, so the text
            // can skip when the message is unchanged.
            TextFactory.text(message, null, messageColor, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0xd80, 0, 131058);
            // The retry handler's bits sit in slot 4-6 (0x70). Shifting right by 3 moves them into
            // slot 1-3 (0xe), which is where the button expects its first parameter.
            KtUtils.button(onRetry, null, false, null, ButtonColorSets.colors(messageColor, 0L, 0L, 0L, composer, 14), null, null, null, null,
                    ErrorContentParts.RETRY_CONTENT, composer, dirty >> 3 & 0xe | 0x30000000, 494);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ErrorContentRestart(message, onRetry, changed, 0));
        }
    }

    /**
     * Full-width card that draws the given list through its content lambda. With one parameter,
     * the mask 3 checks bit 0 and the "same" bit; 2 means unchanged and not forced.
     */
    public static final void FeatureCard(List features, Composer composer, int changed) {
        composer.startRestartGroup(-2093792735);
        if ((((composer.changedInstance(features) ? 4 : 2) | changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier cardModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Background is palette color 5 at 5% alpha, so the card shows only as a faint tint
            // over the screen.
            CardColors cardColors = KtUtils.rememberColorState(Colors.copy(0.05F, ColorPalette.paletteColor5), composer, 6);
            float squareCorner = 0;
            float roundCorner = 16;
            // The radii alternate 0 and 16 across the four corner arguments. The content lambda is
            // remembered under a fixed key and bound to the feature list.
            CardKt.Card(cardModifier, CornerShapes.rounded(squareCorner, roundCorner, squareCorner, roundCorner), cardColors, null, null,
                    (kotlin.jvm.functions.Function3) UiBuilders.rememberComposableLambda(997765999, new CardListContent(features, 1), composer), composer, 196614, 24);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new FeatureCardRestart(features, changed, 1));
        }
    }

    /**
     * Header row: logo and game count on the left, crown image on the right. The modifier slot is
     * forced to "same" (0x30), so only gameCount decides skipping.
     */
    public static final void HeaderLogo(int gameCount, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1485857146);
        int dirty = (composer.changed(gameCount) ? 4 : 2) | changed | 0x30;
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The layout always starts from the plain Modifier here; the value passed in is not
            // used.
            modifier = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // spaceBetween pushes the two children to opposite ends, and both are centered
            // vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), UiConstants.CENTER_VERTICALLY, composer, 54);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = Collect.materialize(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeTypes.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeNodeTypes.SET_MEASURE_POLICY;
            ResultUtils.set(composer, setPolicy, rowPolicy);
            Function2 setLocals = ComposeNodeTypes.SET_LOCAL_MAP;
            ResultUtils.set(composer, setLocals, rowLocals);
            Function2 setKeyHash = ComposeNodeTypes.SET_KEY_HASH;
            if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), rowHash)) {
                SharedUtils.applyCompositeKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeTypes.SET_MODIFIER;
            ResultUtils.set(composer, setModifier, rowMaterialized);
            // The left column stacks the logo and the count with 10 between them.
            MeasurePolicy columnPolicy = MeasurePolicies.columnPolicy(ArrangementBridge.spacedBy(10), UiConstants.START, composer, 54);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = Collect.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setPolicy, columnPolicy);
            ResultUtils.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), columnHash)) {
                SharedUtils.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, columnMaterialized);
            // The logo is 163 wide with content-driven height, scaled to fill that width.
            UiBuilders.image(Painters.painterResource(R.drawable.ai_poker_logo, composer, 0), "AI\u6251\u514b\u8bb0\u724c\u5668",
                    SizeKt.wrapContentHeight(Sizes.width(modifier, 163), Alignment.Companion.getCenterVertically(), false), null,
                    UiConstants.FILL_WIDTH, 0.0F, null, composer, 25008, 104);
            // The count is drawn from gameCount, and gameCount's change bits (dirty & 0xe) are
            // passed along.
            Collect.renderIcon(gameCount, dirty & 0xe, composer, null);
            composer.endNode();
            // The crown is a 70 square scaled to fit. It is the second child of the row, after the
            // column closed above.
            UiBuilders.image(Painters.painterResource(R.drawable.svip_crown, composer, 0), "\u7687\u51a0\u56fe\u6807",
                    Sizes.size(modifier, 70), null, UiConstants.FIT, 0.0F, null, composer, 25008, 104);
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new HeaderLogoRestart(modifier, gameCount, changed, 0));
        }
    }

    /**
     * Centered progress indicator with a fixed label. It takes no parameters, so any zero
     * `changed` value while the composer is skipping skips it.
     */
    public static final void LoadingContent(int changed, Composer composer) {
        composer.startRestartGroup(1292602191);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier fillSize = Sizes.FillWholeMaxWidth;
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(UiConstants.CENTER, false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = Collect.materialize(composer, fillSize);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeTypes.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeNodeTypes.SET_MEASURE_POLICY;
            ResultUtils.set(composer, setPolicy, boxPolicy);
            Function2 setLocals = ComposeNodeTypes.SET_LOCAL_MAP;
            ResultUtils.set(composer, setLocals, boxLocals);
            Function2 setKeyHash = ComposeNodeTypes.SET_KEY_HASH;
            if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), boxHash)) {
                SharedUtils.applyCompositeKeyHash(boxHash, composer, boxHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeTypes.SET_MODIFIER;
            ResultUtils.set(composer, setModifier, boxMaterialized);
            Alignment.Horizontal centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
            // The indicator and the label are stacked 16 apart and centered horizontally in the
            // full-size box.
            MeasurePolicy columnPolicy = MeasurePolicies.columnPolicy(ArrangementBridge.spacedBy(16), centerHorizontally, composer, 54);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = Collect.materialize(composer, modifierBase);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setPolicy, columnPolicy);
            ResultUtils.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !KtUtils.areEqual(composer.rememberedValue(), columnHash)) {
                SharedUtils.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ResultUtils.set(composer, setModifier, columnMaterialized);
            CircularProgress.indicator(null, ColorPalette.paletteColor5, 0.0F, 0L, 0, composer, 48, 29);
            TextFactory.text("\u52a0\u8f7d\u4e2d...", null, ColorPalette.paletteColor22, FontScaling.toSp(16), null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 3462, 0, 131058);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new LoadingContentRestart(changed, 1));
        }
    }

    /**
     * Vertical list of plan SKUs for one tab. planCode, selectedSku and the callbacks decide which
     * items are built. vip and date get no comparison here: vip's "same" bit in the skip mask can
     * only come from the caller's bits.
     */
    public static final void PlanSection(List skus, boolean vip, String planCode, ActivitySKU selectedSku, List defaultTags, Date date,
            Function1 onSkuClick, Function1 onTabSelectedCallback, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1500644455);
        int dirty = changed | (composer.changedInstance(skus) ? 4 : 2) | (composer.changed(planCode) ? 256 : 128)
                | (composer.changedInstance(selectedSku) ? 2048 : 1024) | (composer.changedInstance(defaultTags) ? 16384 : 8192)
                | (composer.changedInstance(onSkuClick) ? 1048576 : 524288) | (composer.changedInstance(onTabSelectedCallback) ? 8388608 : 4194304)
                | (composer.changed(modifier) ? 67108864 : 33554432);
        // The mask checks bit 0 and the "same" bits of every slot except date's. 38282386
        // (0x2482492) means all those are unchanged and nothing is forced.
        if ((0x2482493 & dirty) == 38282386 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The list fills the whole area with 16 of horizontal padding, added after the
            // caller's modifier.
            Modifier listModifier = Paddings.padding(modifier.then(Sizes.FillWholeMaxSize), 16, 0.0F, 2);
            // Contents get 4 of top padding and 120 of bottom padding, so the last items can
            // scroll above anything laid over the list's lower edge.
            PaddingValues contentPadding = Paddings.PaddingValues(0.0F, 4, 0.0F, 120, 5);
            Arrangement.HorizontalOrVertical itemSpacing = ArrangementBridge.spacedBy(14);
            composer.startReplaceGroup(-1224400529);
            // The list content is rebuilt when any of these report "different" in their slots:
            // planCode (256 in 0x380), onTabSelectedCallback (8388608 in 0x1c00000) or onSkuClick
            // (1048576 in 0x380000). It is also rebuilt when a fresh instance check finds new
            // skus, selectedSku or defaultTags. A vip change alone does not rebuild it.
            boolean contentChanged = (dirty & 0x380) == 256 | composer.changedInstance(skus) | composer.changedInstance(selectedSku)
                    | (0x1c00000 & dirty) == 8388608 | (dirty & 0x380000) == 1048576 | composer.changedInstance(defaultTags);
            Object contentValue = composer.rememberedValue();
            if (contentChanged || contentValue == EmptyMarker2.EMPTY) {
                PlanSectionLambda content = new PlanSectionLambda(skus, planCode, vip, selectedSku, onTabSelectedCallback, onSkuClick, defaultTags);
                composer.updateRememberedValue(content);
                contentValue = content;
            }
            Function1 listContent = (Function1) contentValue;
            composer.endReplaceGroup();
            // The list is given scrolling enabled and the 14 spacing between items.
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, itemSpacing, null, null, true, null, listContent, composer, 24960, 490);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda replays every argument, date included, with the original change
            // bits.
            restartScope.updateScope(new PlanSectionRestart(skus, vip, planCode, selectedSku, defaultTags, date, onSkuClick, onTabSelectedCallback,
                    modifier, changed));
        }
    }
}
