/*
 * Scaffold body content: invoke receives the scaffold padding, lays out the navigation host first
 * and then stacks every app-level dialog and effect over it. The current back-stack entry's route
 * decides whether the host treats the page as full-screen and whether the floating button appears.
 * The route is also a key of the survey and activity-popup effects. The promotion, bound
 * invite-code and trial-reward dialogs read LiveData from the promotion service and a remembered
 * PromotionDialogState. The survey, follow-up, positive-toast and customer-service dialogs read
 * flows. Each callback sits in its own replace group and is rebuilt only when the inputs it is
 * keyed on change, so the start and end calls must stay paired and in the same order on every
 * composition.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.service.DeepLinkManager;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import java.util.Date;
import java.util.List;

/**
 * Holds at construction everything the body needs. The Object overload of invoke unboxes the
 * Compose arguments and delegates to the typed overload.
 */
public final class HomeScreenContent implements Function3 {
    public final NavBackStackEntry $analyticsEvent;
    public final AuthManager $authManager;
    public final List $players;
    public final MutableState $showNetworkDialog$delegate;
    public final NavHostController $uiState;
    public final MutableState $variantAHasShown;
    public final MutableState $variantACloseCount$delegate;
    public final MutableState $variantAShown$delegate;
    public final NetworkMonitorService $networkMonitor;
    public final PromotionService $promotionService;
    public final SubscriptionService $subscriptionService;
    public final Function2 $viewModel;

    public HomeScreenContent(NavBackStackEntry analyticsEvent, NetworkMonitorService networkMonitor, PromotionService promotionService, NavHostController uiState, List players, Function2 viewModel, AuthManager authManager, MutableState variantAHasShown, SubscriptionService subscriptionService, MutableState variantAShown, MutableState variantACloseCount, MutableState showNetworkDialog) {
        this.$analyticsEvent = analyticsEvent;
        this.$networkMonitor = networkMonitor;
        this.$promotionService = promotionService;
        this.$uiState = uiState;
        this.$players = players;
        this.$viewModel = viewModel;
        this.$authManager = authManager;
        this.$variantAHasShown = variantAHasShown;
        this.$subscriptionService = subscriptionService;
        this.$variantAShown$delegate = variantAShown;
        this.$variantACloseCount$delegate = variantACloseCount;
        this.$showNetworkDialog$delegate = showNetworkDialog;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        invoke((PaddingValues) paddingArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final PaddingValues paddingValues, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // The low flag bits for paddingValues say whether the caller already knows if it changed.
        // When neither 2 nor 4 is set, the composer compares the value and records 4 for changed
        // or 2 for same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skips the body only when the padding is marked same, bit 16 is set, bit 1 is clear and
        // the composer allows skipping. For example, changed = 18 skips, while 19 (19 & 19 = 19)
        // and 20 (20 & 19 = 16) both recompose.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Iterable fullScreenRoutes = (Iterable) CollectionsKt.listOf(new String[]{"profile", "floating_window_adjust/{playerCount}/{deckCount}"});
        NavBackStackEntry analyticsEvent = this.$analyticsEvent;
        // With no back-stack entry the route is null, which the list doesn't contain, so the page
        // is not treated as full-screen.
        boolean isFullScreenRoute = CollectionsKt.contains(fullScreenRoutes, analyticsEvent != null ? analyticsEvent.getDestination().getRoute() : null);
        composer.startReplaceGroup(1849434622);
        Object enterSlot = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Each transition lambda is remembered with no key, so it is created on the first
        // composition and reused afterwards; the shared empty sentinel marks a slot not yet
        // filled.
        if (enterSlot == empty) {
            enterSlot = new NavRouteLambda(6);
            composer.updateRememberedValue(enterSlot);
        }
        Function1 enterTransition = (Function1) enterSlot;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object exitSlot = composer.rememberedValue();
        if (exitSlot == empty) {
            exitSlot = new NavRouteLambda(3);
            composer.updateRememberedValue(exitSlot);
        }
        Function1 exitTransition = (Function1) exitSlot;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object popEnterSlot = composer.rememberedValue();
        if (popEnterSlot == empty) {
            popEnterSlot = new NavRouteLambda(4);
            composer.updateRememberedValue(popEnterSlot);
        }
        Function1 popEnterTransition = (Function1) popEnterSlot;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object popExitSlot = composer.rememberedValue();
        if (popExitSlot == empty) {
            popExitSlot = new NavRouteLambda(5);
            composer.updateRememberedValue(popExitSlot);
        }
        Function1 popExitTransition = (Function1) popExitSlot;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1224400529);
        List players = this.$players;
        // Uses the non-short-circuit | so every changed/changedInstance call runs on each pass.
        // Each call consumes a composer slot, so the number of calls must not vary between
        // compositions.
        boolean graphInputsChanged = composer.changedInstance(players) | composer.changed(this.$viewModel);
        final NavHostController uiState = this.$uiState;
        graphInputsChanged = graphInputsChanged | composer.changedInstance(uiState);
        AuthManager authManager = this.$authManager;
        graphInputsChanged = graphInputsChanged | composer.changedInstance(authManager);
        MutableState variantAHasShown = this.$variantAHasShown;
        graphInputsChanged = graphInputsChanged | composer.changed(variantAHasShown);
        SubscriptionService subscriptionService = this.$subscriptionService;
        graphInputsChanged = graphInputsChanged | composer.changedInstance(subscriptionService);
        final PromotionService promotionService = this.$promotionService;
        graphInputsChanged = graphInputsChanged | composer.changedInstance(promotionService);
        Object graphSlot = composer.rememberedValue();
        if (graphInputsChanged || graphSlot == empty) {
            // The builder captures nine inputs, but only players, the view model, the controller,
            // the auth manager, variantAHasShown and the two services are compared as keys. The
            // two delegate states are passed in without being compared.
            graphSlot = new HomeNavGraph(players, this.$viewModel, this.$uiState, this.$authManager, this.$variantAHasShown, this.$variantAShown$delegate, this.$variantACloseCount$delegate, this.$subscriptionService, this.$promotionService);
            composer.updateRememberedValue(graphSlot);
        }
        Function1 navGraphBuilder = (Function1) graphSlot;
        composer.endReplaceGroup();
        // Routes outside the full-screen list keep the scaffold's top padding
        HomeNavHostKt.HomeNavHost(paddingValues, isFullScreenRoute, uiState, enterTransition, exitTransition, popEnterTransition,
                popExitTransition, navGraphBuilder, composer, 0);
        // Reading the state value here subscribes this content to it, so toggling the network
        // dialog flag recomposes this scope.
        boolean showNetworkDialog = (Boolean) this.$showNetworkDialog$delegate.getValue();
        composer.startReplaceGroup(-1633490746);
        final NetworkMonitorService networkMonitorService = this.$networkMonitor;
        boolean networkMonitorChanged = composer.changedInstance(networkMonitorService);
        Object networkDismissSlot = composer.rememberedValue();
        if (networkMonitorChanged || networkDismissSlot == empty) {
            // The dismiss callback captures the monitor and the dialog flag, and is rebuilt only
            // when a different monitor instance arrives.
            networkDismissSlot = new ServiceAction(11, networkMonitorService, this.$showNetworkDialog$delegate);
            composer.updateRememberedValue(networkDismissSlot);
        }
        Function0 onNetworkDialogDismiss = (Function0) networkDismissSlot;
        composer.endReplaceGroup();
        CollectionUtils.NetworkErrorDialog(showNetworkDialog, networkMonitorService, onNetworkDialogDismiss, composer, 0);
        final PromotionService promotionService2 = this.$promotionService;
        // The boolean flags are observed with FALSE as their starting value, while the deadline is
        // observed with no fallback value.
        State shouldShowPromotion = LiveDataStates.observeAsState(promotionService2.getShouldShowPromotionDialog(), Boolean.FALSE, composer, 48);
        State isManualTrigger = LiveDataStates.observeAsState(promotionService2.isManualTrigger(), Boolean.FALSE, composer, 48);
        State promotionDeadline = LiveDataStates.observeAsState(promotionService2.getPromotionDeadline(), composer, 0);
        State isForceInviteCodeChannel = LiveDataStates.observeAsState(promotionService2.isForceInviteCodeChannel(), Boolean.FALSE, composer, 48);
        composer.startReplaceGroup(1849434622);
        Object promotionDismissedSlot = composer.rememberedValue();
        if (promotionDismissedSlot == empty) {
            // A local dismissed flag, remembered once with no key and shared as the same state
            // object by the confirm, skip, later and close callbacks.
            promotionDismissedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(promotionDismissedSlot);
        }
        final MutableState promotionDismissed = (MutableState) promotionDismissedSlot;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1384217704);
        // The promotion-code errors (DispatchFunction kind 4) show as toasts through this context.
        android.content.Context toastContext = (android.content.Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(1849434622);
        Object dialogStateSlot = composer.rememberedValue();
        if (dialogStateSlot == empty) {
            // Built once from the application context, so the remembered state object keeps no
            // reference to the composition's local context.
            dialogStateSlot = new PromotionDialogState(toastContext.getApplicationContext());
            composer.updateRememberedValue(dialogStateSlot);
        }
        final PromotionDialogState promotionDialogState = (PromotionDialogState) dialogStateSlot;
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        // Forced-channel mode needs the service to force the invite-code channel and the dialog
        // not to be opened manually. Forced true with manual false gives true; manual true always
        // gives false.
        boolean isForcedChannel = (Boolean) isForceInviteCodeChannel.getValue() && !(Boolean) isManualTrigger.getValue();
        composer.startReplaceGroup(-106780303);
        // The surrounding replace group keeps the group structure the same whether or not the
        // dialog is composed on this pass.
        if ((Boolean) shouldShowPromotion.getValue()) {
            boolean isDismissed = (Boolean) promotionDismissed.getValue();
            // The three modes differ by trigger. A manual trigger shows the deadline and no
            // countdown. An automatic, non-forced trigger shows a countdown with a null deadline.
            // A forced channel shows neither but passes the service's bonus days.
            Date deadline = (Boolean) isManualTrigger.getValue() ? (Date) promotionDeadline.getValue() : null;
            boolean showCountdown = !(Boolean) isManualTrigger.getValue() && !isForcedChannel;
            Integer channelBonusDays = isForcedChannel ? Integer.valueOf(promotionService2.getChannelBonusDays()) : null;
            composer.startReplaceGroup(-1224400529);
            boolean confirmInputsChanged = composer.changedInstance(promotionService2) | composer.changedInstance(uiState) | composer.changed(promotionDialogState);
            Object confirmSlot = composer.rememberedValue();
            if (confirmInputsChanged || confirmSlot == empty) {
                // Keyed on the service, the controller and the dialog state. The dismissed flag
                // needs no key because its remembered instance never changes.
                confirmSlot = new ScreenCallback(promotionService2, uiState, promotionDismissed, promotionDialogState, 1);
                composer.updateRememberedValue(confirmSlot);
            }
            Function1 onConfirm = (Function1) confirmSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            boolean skipChanged = composer.changedInstance(promotionService2);
            Object skipSlot = composer.rememberedValue();
            if (skipChanged || skipSlot == empty) {
                // The skip and later callbacks capture the same service and dismissed flag and
                // differ only in their kind argument, 0 versus 1.
                skipSlot = new SkipPromotionAction(promotionService2, promotionDismissed, 0);
                composer.updateRememberedValue(skipSlot);
            }
            Function0 onSkip = (Function0) skipSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            boolean laterChanged = composer.changedInstance(promotionService2);
            Object laterSlot = composer.rememberedValue();
            if (laterChanged || laterSlot == empty) {
                laterSlot = new SkipPromotionAction(promotionService2, promotionDismissed, 1);
                composer.updateRememberedValue(laterSlot);
            }
            Function0 onLater = (Function0) laterSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            Object closeSlot = composer.rememberedValue();
            if (closeSlot == empty) {
                // Captures only the remembered flag, so it is built once with no key.
                closeSlot = new StateSetterAction(0, promotionDismissed);
                composer.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            composer.endReplaceGroup();
            // Passes false as the eighth argument and null for the code, title and message, which
            // the bound-code call below fills in instead. The trailing integers are Compose flags
            // passed through as they are.
            CollectionUtils.PromotionDialog(onConfirm, onSkip, onLater, isDismissed, onClose, deadline, showCountdown, false, null, null, null, isForcedChannel, channelBonusDays, composer, 24576, 0, 1920);
        }
        composer.endReplaceGroup();
        State shouldShowBoundCode = LiveDataStates.observeAsState(promotionService2.getShouldShowBoundCodeDialog(), Boolean.FALSE, composer, 48);
        final State promotionCodeState = LiveDataStates.observeAsState(promotionService2.getPromotionCode(), composer, 0);
        composer.startReplaceGroup(-106664279);
        // The bound-code dialog needs both the show flag and a non-null promotion code.
        if ((Boolean) shouldShowBoundCode.getValue() && (String) promotionCodeState.getValue() != null) {
            String promotionCode = (String) promotionCodeState.getValue();
            if (promotionCode == null) {
                promotionCode = "";
            }
            composer.startReplaceGroup(1849434622);
            Object boundConfirmSlot = composer.rememberedValue();
            if (boundConfirmSlot == empty) {
                // The confirm and skip callbacks here capture nothing from this scope and are
                // built once; only the dismiss callback below depends on the service.
                boundConfirmSlot = new NavRouteLambda(9);
                composer.updateRememberedValue(boundConfirmSlot);
            }
            Function1 onBoundConfirm = (Function1) boundConfirmSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object boundSkipSlot = composer.rememberedValue();
            if (boundSkipSlot == empty) {
                boundSkipSlot = new ServiceProvider(3);
                composer.updateRememberedValue(boundSkipSlot);
            }
            Function0 onBoundSkip = (Function0) boundSkipSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean boundDismissChanged = composer.changedInstance(promotionService2);
            Object boundDismissSlot = composer.rememberedValue();
            if (boundDismissChanged || boundDismissSlot == empty) {
                boundDismissSlot = new BoundCodeDismissAction(promotionService2, 0);
                composer.updateRememberedValue(boundDismissSlot);
            }
            Function0 onBoundDismiss = (Function0) boundDismissSlot;
            composer.endReplaceGroup();
            // The same dialog in its other mode: true in the eighth position, plus the code, a
            // title saying the invite code is filled in, and a message saying one day of SVIP was
            // granted. It has no dismissed flag, deadline or countdown.
            CollectionUtils.PromotionDialog(onBoundConfirm, onBoundSkip, onBoundDismiss, false, null, null, false, true, promotionCode, "邀请码已填写", "✅ 已填写，并获得了一天 SVIP", false, null, composer, 819462198, 6, 6200);
        }
        composer.endReplaceGroup();
        // Each trial-dialog field is read as State from the remembered PromotionDialogState, so a
        // change to any of them recomposes this content. The deadline is unboxed from a Number to
        // a long.
        boolean showTrialDialog = (Boolean) ((State) promotionDialogState.showTrialDialog).getValue();
        String trialPromotionCode = (String) ((State) promotionDialogState.promotionCode).getValue();
        Integer bonusDays = (Integer) ((State) promotionDialogState.bonusDays).getValue();
        long trialDeadline = ((Number) ((State) promotionDialogState.deadline).getValue()).longValue();
        composer.startReplaceGroup(5004770);
        boolean dialogStateChanged = composer.changed(promotionDialogState);
        Object trialDismissSlot = composer.rememberedValue();
        if (dialogStateChanged || trialDismissSlot == empty) {
            // Keyed on the dialog state, which is itself remembered with no key, so this callback
            // is normally built once.
            trialDismissSlot = new QueueCallback(15, promotionDialogState);
            composer.updateRememberedValue(trialDismissSlot);
        }
        Function0 onTrialDismiss = (Function0) trialDismissSlot;
        composer.endReplaceGroup();
        ActivityIntents.TrialRewardDialog(showTrialDialog, trialPromotionCode, bonusDays, trialDeadline, onTrialDismiss, composer, 0, 0);
        composer.startReplaceGroup(1849434622);
        Object floatingDialogSlot = composer.rememberedValue();
        if (floatingDialogSlot == empty) {
            // A flag shared by the floating button's click callback (kind 1) and the dialog's
            // dismiss callback (kind 2).
            floatingDialogSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(floatingDialogSlot);
        }
        final MutableState floatingDialogVisible = (MutableState) floatingDialogSlot;
        composer.endReplaceGroup();
        // Only the "ai_record" route shows the floating button. The dialog below is composed on
        // every route and depends only on the flag.
        boolean isAiRecordRoute = Intrinsics.areEqual(analyticsEvent != null ? analyticsEvent.getDestination().getRoute() : null, "ai_record");
        composer.startReplaceGroup(-106621850);
        if (isAiRecordRoute) {
            composer.startReplaceGroup(5004770);
            Object floatingClickSlot = composer.rememberedValue();
            if (floatingClickSlot == empty) {
                floatingClickSlot = new StateSetterAction(1, floatingDialogVisible);
                composer.updateRememberedValue(floatingClickSlot);
            }
            Function0 onFloatingButtonClick = (Function0) floatingClickSlot;
            composer.endReplaceGroup();
            FloatingButtonKt.FloatingButtonWithPrefs(null, onFloatingButtonClick, composer, 48);
        }
        composer.endReplaceGroup();
        boolean showFloatingDialog = (Boolean) floatingDialogVisible.getValue();
        composer.startReplaceGroup(5004770);
        Object floatingDismissSlot = composer.rememberedValue();
        if (floatingDismissSlot == empty) {
            floatingDismissSlot = new StateSetterAction(2, floatingDialogVisible);
            composer.updateRememberedValue(floatingDismissSlot);
        }
        Function0 onFloatingDialogDismiss = (Function0) floatingDismissSlot;
        composer.endReplaceGroup();
        UiUtils.ConditionalDialog(showFloatingDialog, onFloatingDialogDismiss, composer, 48);
        // Survey and follow-up visibility come from flows in SurveyPrefs, collected as State so
        // that each emission recomposes this content.
        State surveyState = SnapshotStateKt.collectAsState(SurveyPrefs.surveyVisible, null, composer, 0, 1);
        State followUpState = SnapshotStateKt.collectAsState(SurveyPrefs.customerServiceVisible, null, composer, 0, 1);
        composer.startReplaceGroup(1849434622);
        Object resumeCountSlot = composer.rememberedValue();
        if (resumeCountSlot == empty) {
            // A counter starting at 0, handed with the lifecycle owner to the disposable effect
            // below. Its value is a key of the survey effect, so each change to it restarts that
            // effect.
            resumeCountSlot = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(resumeCountSlot);
        }
        final State resumeCount = (MutableState) resumeCountSlot;
        composer.endReplaceGroup();
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        composer.startReplaceGroup(-1633490746);
        boolean lifecycleOwnerChanged = composer.changedInstance(lifecycleOwner);
        Object lifecycleEffectSlot = composer.rememberedValue();
        if (lifecycleOwnerChanged || lifecycleEffectSlot == empty) {
            lifecycleEffectSlot = new DispatchLambda(12, lifecycleOwner, resumeCount);
            composer.updateRememberedValue(lifecycleEffectSlot);
        }
        Function1 lifecycleEffect = (Function1) lifecycleEffectSlot;
        composer.endReplaceGroup();
        // Keyed on the lifecycle owner: a new owner disposes the previous effect and runs the
        // callback again with the new owner.
        EffectsKt.DisposableEffect(lifecycleOwner, lifecycleEffect, composer, 0);
        String route = analyticsEvent != null ? analyticsEvent.getDestination().getRoute() : null;
        Integer resumeCountValue = ((Number) resumeCount.getValue()).intValue();
        composer.startReplaceGroup(5004770);
        boolean surveyCheckChanged = composer.changedInstance(analyticsEvent);
        Object surveyCheckSlot = composer.rememberedValue();
        if (surveyCheckChanged || surveyCheckSlot == empty) {
            surveyCheckSlot = new SurveyCheckLambda(analyticsEvent);
            composer.updateRememberedValue(surveyCheckSlot);
        }
        Function2 surveyCheck = (Function2) surveyCheckSlot;
        composer.endReplaceGroup();
        // Restarts, cancelling the running check, when either the route or the counter changes.
        // For example, moving from "ai_record" to "profile" restarts it, and so does the counter
        // going from 0 to 1 on the same route.
        EffectsKt.LaunchedEffect(route, resumeCountValue, surveyCheck, composer, 0);
        composer.startReplaceGroup(1849434622);
        Object activityPopupSlot = composer.rememberedValue();
        if (activityPopupSlot == empty) {
            activityPopupSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(activityPopupSlot);
        }
        final MutableState activityPopupShown = (MutableState) activityPopupSlot;
        composer.endReplaceGroup();
        String popupRoute = analyticsEvent != null ? analyticsEvent.getDestination().getRoute() : null;
        composer.startReplaceGroup(-1746271574);
        // Rebuilt when the entry or the controller instance changes. The shown flag is remembered
        // once and passed in, so it keeps its value across those rebuilds.
        boolean popupCheckChanged = composer.changedInstance(analyticsEvent) | composer.changedInstance(uiState);
        Object popupCheckSlot = composer.rememberedValue();
        if (popupCheckChanged || popupCheckSlot == empty) {
            popupCheckSlot = new ActivityPopupCheck(analyticsEvent, uiState, activityPopupShown);
            composer.updateRememberedValue(popupCheckSlot);
        }
        Function2 popupCheck = (Function2) popupCheckSlot;
        composer.endReplaceGroup();
        // Keyed on the route alone, so the popup check runs again after each navigation to a
        // different route.
        EffectsKt.LaunchedEffect(popupRoute, popupCheck, composer, 0);
        Boolean surveyValue = (Boolean) surveyState.getValue();
        // getClass() dereferences the value, so a null from the flow fails here with
        // NullPointerException before it is used as an effect key.
        surveyValue.getClass();
        composer.startReplaceGroup(5004770);
        boolean surveyStateChanged = composer.changed(surveyState);
        Object surveyEffectSlot = composer.rememberedValue();
        if (surveyStateChanged || surveyEffectSlot == empty) {
            surveyEffectSlot = new SurveyPromptEffect(surveyState);
            composer.updateRememberedValue(surveyEffectSlot);
        }
        Function2 surveyEffect = (Function2) surveyEffectSlot;
        composer.endReplaceGroup();
        // Restarts each time the survey flag flips, for example from false to true or back again.
        EffectsKt.LaunchedEffect(surveyValue, surveyEffect, composer, 0);
        boolean showSurvey = (Boolean) surveyState.getValue();
        composer.startReplaceGroup(1849434622);
        Object surveyDismissSlot = composer.rememberedValue();
        if (surveyDismissSlot == empty) {
            surveyDismissSlot = new ServiceProvider(4);
            composer.updateRememberedValue(surveyDismissSlot);
        }
        Function0 onSurveyDismiss = (Function0) surveyDismissSlot;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean feedbackChanged = composer.changedInstance(uiState);
        Object feedbackSlot = composer.rememberedValue();
        if (feedbackChanged || feedbackSlot == empty) {
            // Needs the controller and is rebuilt when that instance changes, while the dismiss
            // callback above captures nothing and is built once.
            feedbackSlot = new FeedbackSurveyHandler(uiState, 0);
            composer.updateRememberedValue(feedbackSlot);
        }
        Function2 onFeedback = (Function2) feedbackSlot;
        composer.endReplaceGroup();
        SurveyDialogs.FeedbackSurveyDialog(showSurvey, onSurveyDismiss, onFeedback, composer, 48);
        Boolean followUpValue = (Boolean) followUpState.getValue();
        // The same dereference as for the survey value: a null follow-up value fails before it is
        // used as a key.
        followUpValue.getClass();
        composer.startReplaceGroup(5004770);
        boolean followUpStateChanged = composer.changed(followUpState);
        Object followUpEffectSlot = composer.rememberedValue();
        if (followUpStateChanged || followUpEffectSlot == empty) {
            followUpEffectSlot = new SurveyFollowUpEffect(followUpState);
            composer.updateRememberedValue(followUpEffectSlot);
        }
        Function2 followUpEffect = (Function2) followUpEffectSlot;
        composer.endReplaceGroup();
        // Restarts whenever the follow-up flag changes.
        EffectsKt.LaunchedEffect(followUpValue, followUpEffect, composer, 0);
        boolean showFollowUp = (Boolean) followUpState.getValue();
        composer.startReplaceGroup(1849434622);
        Object followUpDismissSlot = composer.rememberedValue();
        if (followUpDismissSlot == empty) {
            followUpDismissSlot = new ServiceProvider(0);
            composer.updateRememberedValue(followUpDismissSlot);
        }
        Function0 onFollowUpDismiss = (Function0) followUpDismissSlot;
        composer.endReplaceGroup();
        UiUtils.ConditionalDialog(showFollowUp, onFollowUpDismiss, composer, 48);
        // Collected inline and read at once, since only the current value is needed for the toast
        // below.
        boolean showPositiveFeedback = (Boolean) SnapshotStateKt.collectAsState(SurveyPrefs.positiveToastVisible, null, composer, 0, 1).getValue();
        composer.startReplaceGroup(1849434622);
        Object positiveDismissSlot = composer.rememberedValue();
        if (positiveDismissSlot == empty) {
            positiveDismissSlot = new ServiceProvider(1);
            composer.updateRememberedValue(positiveDismissSlot);
        }
        Function0 onPositiveDismiss = (Function0) positiveDismissSlot;
        composer.endReplaceGroup();
        // While the flag is true, shows a fixed toast at the top centre in white, wishing the
        // player good luck at the tables. The trailing integers are Compose flags.
        ComposeUtils.renderDialog("🎉那太好了，祝你牌运连连", showPositiveFeedback, onPositiveDismiss, null, 0L, Alignment.Companion.getTopCenter(), null, ToastColor.WHITE, false, ToastType.SURVEY_POSITIVE, composer, 918749574, 88);
        // Visibility comes from the DeepLinkManager singleton's flow, so any update to that flow
        // shows or hides this dialog.
        boolean showCustomerService = (Boolean) SnapshotStateKt.collectAsState(DeepLinkManager.Companion.getInstance().getShowCustomerServiceDialog(), null, composer, 0, 1).getValue();
        composer.startReplaceGroup(1849434622);
        Object customerServiceDismissSlot = composer.rememberedValue();
        if (customerServiceDismissSlot == empty) {
            customerServiceDismissSlot = new ServiceProvider(2);
            composer.updateRememberedValue(customerServiceDismissSlot);
        }
        Function0 onCustomerServiceDismiss = (Function0) customerServiceDismissSlot;
        composer.endReplaceGroup();
        UiUtils.ConditionalDialog(showCustomerService, onCustomerServiceDismiss, composer, 48);
    }
}
