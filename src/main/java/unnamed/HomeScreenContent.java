package unnamed;

import com.velvitix.pokerrecorder.service.DeepLinkManager;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import java.util.Date;
import java.util.List;

/**
 * Content of the home scaffold: a padded container holding the nav host, then overlay dialogs
 * composed after it on every pass. Each dialog's visibility comes from a flag, not from leaving
 * the dialog out.
 */
public final class HomeScreenContent implements KL {
    public final T60 $analyticsEvent;
    public final ge $authManager;
    public final List $players;
    public final c60 $showNetworkDialog$delegate;
    public final a70 $uiState;
    public final c60 $variantAHasShown;
    public final c60 $variantACloseCount$delegate;
    public final c60 $variantAShown$delegate;
    public final NetworkMonitorService $networkMonitor;
    public final PromotionService $promotionService;
    public final SubscriptionService $subscriptionService;
    public final JL $viewModel;

    public HomeScreenContent(T60 analyticsEvent, NetworkMonitorService networkMonitor, PromotionService promotionService, a70 uiState, List players, JL viewModel, ge authManager, c60 variantAHasShown, SubscriptionService subscriptionService, c60 variantAShown, c60 variantACloseCount, c60 showNetworkDialog) {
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
        // Unboxes the three arguments; the int overload does all the work.
        invoke((ac0) paddingArg, (ep) composerArg, ((Number) changedArg).intValue());
        return cF0.a;
    }

    public final void invoke(final ac0 paddingValues, ep composer, int changed) {
        FR.r(paddingValues, "paddingValues");
        // If the caller left the paddingValues bits (mask 6) unset, they are filled from the
        // composer: 4 when it reports a change, 2 when not.
        if ((changed & 6) == 0) {
            changed |= composer.g(paddingValues) ? 4 : 2;
        }
        // Skipping needs bit 2 set, bits 1 and 4 clear, and bit 16 set. For example 18 & 19 == 18
        // can skip; 20 (padding changed) gives 16 and cannot.
        if ((changed & 19) == 18 && composer.A()) {
            composer.Q();
            return;
        }
        float topPadding = paddingValues.d();
        // Routes listed here get no top padding. The second entry is a route pattern with
        // placeholders, so it must stay written in that form.
        Iterable fullScreenRoutes = (Iterable) gL0.aq(new String[]{"profile", "floating_window_adjust/{playerCount}/{deckCount}"});
        T60 analyticsEvent = this.$analyticsEvent;
        boolean isFullScreenRoute = Yl.bw(fullScreenRoutes, analyticsEvent != null ? (String) analyticsEvent.b.e : null);
        J40 emptyModifier = G40.b;
        J40 fillModifier = androidx.compose.foundation.layout.c.c;
        // Routes outside the full-screen list keep the scaffold's top padding
        J40 boxModifier = fillModifier.f(!isFullScreenRoute ? androidx.compose.foundation.layout.b.o(0.0f, topPadding, 0.0f, 0.0f, 13, emptyModifier) : emptyModifier);
        O20 measurePolicy = zg.d(kC.d, false);
        int compositeKeyHash = composer.P;
        ae0 localMap = composer.m();
        J40 materializedModifier = Jj0.A(composer, boxModifier);
        Uo.G.getClass();
        tp constructor = To.b;
        // The container node is created or reused. Then measure policy, locals, key hash and
        // modifier are written in this fixed order. The key hash is rewritten only when it differs
        // from the stored one.
        composer.Z();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.aj();
        }
        QR.M(composer, To.e, measurePolicy);
        QR.M(composer, To.d, localMap);
        B6 setCompositeKeyHash = To.f;
        if (composer.O || !FR.i(composer.K(), Integer.valueOf(compositeKeyHash))) {
            StringHelper.writeIntAndPair(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        QR.M(composer, To.c, materializedModifier);
        composer.V(1849434622);
        // Each transition lambda is cached in its own slot with no inputs. It is built once and
        // reused on every recomposition.
        Object enterSlot = composer.K();
        xc empty = Wo.a;
        if (enterSlot == empty) {
            enterSlot = new NavRouteLambda(6);
            composer.ag(enterSlot);
        }
        HL enterTransition = (HL) enterSlot;
        Object exitSlot = HashUtils.nextGroupSlot(1849434622, composer, false);
        if (exitSlot == empty) {
            exitSlot = new NavRouteLambda(3);
            composer.ag(exitSlot);
        }
        HL exitTransition = (HL) exitSlot;
        Object popEnterSlot = HashUtils.nextGroupSlot(1849434622, composer, false);
        if (popEnterSlot == empty) {
            popEnterSlot = new NavRouteLambda(4);
            composer.ag(popEnterSlot);
        }
        HL popEnterTransition = (HL) popEnterSlot;
        Object popExitSlot = HashUtils.nextGroupSlot(1849434622, composer, false);
        if (popExitSlot == empty) {
            popExitSlot = new NavRouteLambda(5);
            composer.ag(popExitSlot);
        }
        HL popExitTransition = (HL) popExitSlot;
        composer.p(false);
        composer.V(-1224400529);
        List players = this.$players;
        // Uses | rather than || so every check runs on every pass. The composer then sees the same
        // sequence of calls whether or not an earlier input changed.
        boolean graphInputsChanged = composer.i(players) | composer.g(this.$viewModel);
        final a70 uiState = this.$uiState;
        graphInputsChanged = graphInputsChanged | composer.i(uiState);
        ge authManager = this.$authManager;
        graphInputsChanged = graphInputsChanged | composer.i(authManager);
        c60 variantAHasShown = this.$variantAHasShown;
        graphInputsChanged = graphInputsChanged | composer.g(variantAHasShown);
        SubscriptionService subscriptionService = this.$subscriptionService;
        graphInputsChanged = graphInputsChanged | composer.i(subscriptionService);
        final PromotionService promotionService = this.$promotionService;
        graphInputsChanged = graphInputsChanged | composer.i(promotionService);
        Object graphSlot = composer.K();
        // The graph builder is rebuilt when any tracked input changes. Otherwise the nav host gets
        // the cached one.
        if (graphInputsChanged || graphSlot == empty) {
            graphSlot = new HomeNavGraph(players, this.$viewModel, this.$uiState, this.$authManager, this.$variantAHasShown, this.$variantAShown$delegate, this.$variantACloseCount$delegate, this.$subscriptionService, this.$promotionService);
            composer.ag(graphSlot);
        }
        HL navGraphBuilder = (HL) graphSlot;
        composer.p(false);
        CoroutineDispatchers.AppNavHost(uiState, fillModifier, null, enterTransition, exitTransition, popEnterTransition, popExitTransition, navGraphBuilder, composer, 115016112);
        composer.p(true);
        boolean showNetworkDialog = (Boolean) this.$showNetworkDialog$delegate.getValue();
        composer.V(-1633490746);
        final NetworkMonitorService networkMonitorService = this.$networkMonitor;
        boolean networkMonitorChanged = composer.i(networkMonitorService);
        Object networkDismissSlot = composer.K();
        // The dismiss callback is rebuilt only when the network monitor instance changes.
        if (networkMonitorChanged || networkDismissSlot == empty) {
            networkDismissSlot = new ServiceAction(11, networkMonitorService, this.$showNetworkDialog$delegate);
            composer.ag(networkDismissSlot);
        }
        FL onNetworkDialogDismiss = (FL) networkDismissSlot;
        composer.p(false);
        CollectionUtils.NetworkErrorDialog(showNetworkDialog, networkMonitorService, onNetworkDialogDismiss, composer, 0);
        final PromotionService promotionService2 = this.$promotionService;
        // Promotion flags start as FALSE until the service emits; the deadline has no default.
        Mv0 shouldShowPromotion = GS.Q(promotionService2.getShouldShowPromotionDialog(), Boolean.FALSE, composer, 48);
        Mv0 isManualTrigger = GS.Q(promotionService2.isManualTrigger(), Boolean.FALSE, composer, 48);
        Mv0 promotionDeadline = GS.P(promotionService2.getPromotionDeadline(), composer);
        Mv0 isForceInviteCodeChannel = GS.Q(promotionService2.isForceInviteCodeChannel(), Boolean.FALSE, composer, 48);
        composer.V(1849434622);
        Object promotionDismissedSlot = composer.K();
        // Local flag created once and starting false; confirm, skip, later and close all write to
        // it.
        if (promotionDismissedSlot == empty) {
            promotionDismissedSlot = androidx.compose.runtime.d.j(Boolean.FALSE);
            composer.ag(promotionDismissedSlot);
        }
        final c60 promotionDismissed = (c60) promotionDismissedSlot;
        composer.p(false);
        composer.V(1384217704);
        composer.V(1849434622);
        Object dialogStateSlot = composer.K();
        if (dialogStateSlot == empty) {
            dialogStateSlot = new PromotionDialogState();
            composer.ag(dialogStateSlot);
        }
        final PromotionDialogState promotionDialogState = (PromotionDialogState) dialogStateSlot;
        composer.p(false);
        composer.p(false);
        // A forced invite-code channel counts only when the dialog was not opened by hand.
        // Forced=true with manual=true gives false.
        boolean isForcedChannel = (Boolean) isForceInviteCodeChannel.getValue() && !(Boolean) isManualTrigger.getValue();
        composer.V(-106780303);
        if ((Boolean) shouldShowPromotion.getValue()) {
            boolean isDismissed = (Boolean) promotionDismissed.getValue();
            // Manual: deadline shown, no countdown, no bonus days. Forced and not manual: bonus
            // days, no deadline, no countdown. Neither: countdown only.
            Date deadline = (Boolean) isManualTrigger.getValue() ? (Date) promotionDeadline.getValue() : null;
            boolean showCountdown = !(Boolean) isManualTrigger.getValue() && !isForcedChannel;
            Integer channelBonusDays = isForcedChannel ? Integer.valueOf(promotionService2.getChannelBonusDays()) : null;
            composer.V(-1224400529);
            // promotionDismissed is not tracked because it is created once in this composition and
            // never replaced.
            boolean confirmInputsChanged = composer.i(promotionService2) | composer.i(uiState) | composer.g(promotionDialogState);
            Object confirmSlot = composer.K();
            if (confirmInputsChanged || confirmSlot == empty) {
                confirmSlot = new ScreenCallback(promotionService2, uiState, promotionDismissed, promotionDialogState, 1);
                composer.ag(confirmSlot);
            }
            HL onConfirm = (HL) confirmSlot;
            composer.p(false);
            composer.V(-1633490746);
            boolean skipChanged = composer.i(promotionService2);
            Object skipSlot = composer.K();
            if (skipChanged || skipSlot == empty) {
                // Skip and later use the same action class; only the last argument (0 or 1)
                // differs.
                skipSlot = new SkipPromotionAction(promotionService2, promotionDismissed, 0);
                composer.ag(skipSlot);
            }
            FL onSkip = (FL) skipSlot;
            composer.p(false);
            composer.V(-1633490746);
            boolean laterChanged = composer.i(promotionService2);
            Object laterSlot = composer.K();
            if (laterChanged || laterSlot == empty) {
                laterSlot = new SkipPromotionAction(promotionService2, promotionDismissed, 1);
                composer.ag(laterSlot);
            }
            FL onLater = (FL) laterSlot;
            Object closeSlot = HashUtils.nextGroupSlot(5004770, composer, false);
            // Close only flips the local flag and has no inputs, so it is cached once.
            if (closeSlot == empty) {
                closeSlot = new StateSetterAction(0, promotionDismissed);
                composer.ag(closeSlot);
            }
            FL onClose = (FL) closeSlot;
            composer.p(false);
            CollectionUtils.PromotionDialog(onConfirm, onSkip, onLater, isDismissed, onClose, deadline, showCountdown, false, null, null, null, isForcedChannel, channelBonusDays, composer, 24576, 0, 1920);
        }
        composer.p(false);
        Mv0 shouldShowBoundCode = GS.Q(promotionService2.getShouldShowBoundCodeDialog(), Boolean.FALSE, composer, 48);
        final Mv0 promotionCodeState = GS.P(promotionService2.getPromotionCode(), composer);
        composer.V(-106664279);
        // Shown only while the bound-code flag is true and a promotion code is present.
        if ((Boolean) shouldShowBoundCode.getValue() && (String) promotionCodeState.getValue() != null) {
            String promotionCode = (String) promotionCodeState.getValue();
            if (promotionCode == null) {
                promotionCode = "";
            }
            composer.V(1849434622);
            Object boundConfirmSlot = composer.K();
            if (boundConfirmSlot == empty) {
                boundConfirmSlot = new NavRouteLambda(9);
                composer.ag(boundConfirmSlot);
            }
            HL onBoundConfirm = (HL) boundConfirmSlot;
            Object boundSkipSlot = HashUtils.nextGroupSlot(1849434622, composer, false);
            if (boundSkipSlot == empty) {
                boundSkipSlot = new ServiceProvider(3);
                composer.ag(boundSkipSlot);
            }
            FL onBoundSkip = (FL) boundSkipSlot;
            composer.p(false);
            composer.V(5004770);
            boolean boundDismissChanged = composer.i(promotionService2);
            Object boundDismissSlot = composer.K();
            if (boundDismissChanged || boundDismissSlot == empty) {
                boundDismissSlot = new BoundCodeDismissAction(promotionService2, 0);
                composer.ag(boundDismissSlot);
            }
            FL onBoundDismiss = (FL) boundDismissSlot;
            composer.p(false);
            // The promotion dialog is reused in bound-code mode with fixed title and message text.
            // Countdown, deadline and bonus days are turned off.
            CollectionUtils.PromotionDialog(onBoundConfirm, onBoundSkip, onBoundDismiss, false, null, null, false, true, promotionCode, "邀请码已填写", "✅ 已填写，并获得了一天 SVIP", false, null, composer, 819462198, 6, 6200);
        }
        composer.p(false);
        // The trial dialog is always composed. Its visibility and contents come from the shared
        // dialog state, which the confirm callback also receives.
        boolean showTrialDialog = (Boolean) ((uu0) promotionDialogState.showTrialDialog).getValue();
        String trialPromotionCode = (String) ((uu0) promotionDialogState.promotionCode).getValue();
        Integer bonusDays = (Integer) ((uu0) promotionDialogState.bonusDays).getValue();
        // The deadline is held as a Number and narrowed to long here.
        long trialDeadline = ((Number) ((uu0) promotionDialogState.deadline).getValue()).longValue();
        composer.V(5004770);
        boolean dialogStateChanged = composer.g(promotionDialogState);
        Object trialDismissSlot = composer.K();
        if (dialogStateChanged || trialDismissSlot == empty) {
            trialDismissSlot = new QueueCallback(15, promotionDialogState);
            composer.ag(trialDismissSlot);
        }
        FL onTrialDismiss = (FL) trialDismissSlot;
        composer.p(false);
        ActivityIntents.TrialRewardDialog(showTrialDialog, trialPromotionCode, bonusDays, trialDeadline, onTrialDismiss, composer, 0, 0);
        composer.V(1849434622);
        Object floatingDialogSlot = composer.K();
        // The floating dialog flag lives outside the route check. A dialog opened from the button
        // stays up after navigating away, until it is dismissed.
        if (floatingDialogSlot == empty) {
            floatingDialogSlot = androidx.compose.runtime.d.j(Boolean.FALSE);
            composer.ag(floatingDialogSlot);
        }
        final c60 floatingDialogVisible = (c60) floatingDialogSlot;
        composer.p(false);
        // The floating button appears only on the exact route "ai_record".
        boolean isAiRecordRoute = FR.i(analyticsEvent != null ? (String) analyticsEvent.b.e : null, "ai_record");
        composer.V(-106621850);
        if (isAiRecordRoute) {
            composer.V(5004770);
            Object floatingClickSlot = composer.K();
            if (floatingClickSlot == empty) {
                floatingClickSlot = new StateSetterAction(1, floatingDialogVisible);
                composer.ag(floatingClickSlot);
            }
            FL onFloatingButtonClick = (FL) floatingClickSlot;
            composer.p(false);
            FloatingButtonKt.FloatingButtonWithPrefs(null, onFloatingButtonClick, composer, 48);
        }
        composer.p(false);
        boolean showFloatingDialog = (Boolean) floatingDialogVisible.getValue();
        composer.V(5004770);
        Object floatingDismissSlot = composer.K();
        if (floatingDismissSlot == empty) {
            floatingDismissSlot = new StateSetterAction(2, floatingDialogVisible);
            composer.ag(floatingDismissSlot);
        }
        FL onFloatingDialogDismiss = (FL) floatingDismissSlot;
        composer.p(false);
        UiUtils.ConditionalDialog(showFloatingDialog, onFloatingDialogDismiss, composer, 48);
        c60 surveyState = androidx.compose.runtime.d.b(SurveyPrefs.surveyVisible, composer);
        c60 followUpState = androidx.compose.runtime.d.b(SurveyPrefs.customerServiceVisible, composer);
        composer.V(1849434622);
        Object resumeCountSlot = composer.K();
        // The resume counter starts at 0. Its current value is passed along with the route on
        // every pass.
        if (resumeCountSlot == empty) {
            resumeCountSlot = androidx.compose.runtime.d.j(0);
            composer.ag(resumeCountSlot);
        }
        final Mv0 resumeCount = (c60) resumeCountSlot;
        composer.p(false);
        nX lifecycleOwner = (nX) composer.k(YY.a);
        composer.V(-1633490746);
        boolean lifecycleOwnerChanged = composer.i(lifecycleOwner);
        Object lifecycleEffectSlot = composer.K();
        // Rebuilt when the lifecycle owner changes, so the callback never keeps an old owner.
        if (lifecycleOwnerChanged || lifecycleEffectSlot == empty) {
            lifecycleEffectSlot = new DispatchLambda(12, lifecycleOwner, resumeCount);
            composer.ag(lifecycleEffectSlot);
        }
        HL lifecycleEffect = (HL) lifecycleEffectSlot;
        composer.p(false);
        pC.a(lifecycleOwner, lifecycleEffect, composer);
        String route = analyticsEvent != null ? (String) analyticsEvent.b.e : null;
        Integer resumeCountValue = ((Number) resumeCount.getValue()).intValue();
        composer.V(5004770);
        boolean surveyCheckChanged = composer.i(analyticsEvent);
        Object surveyCheckSlot = composer.K();
        // The survey check is rebuilt when analyticsEvent changes, so it never holds a stale
        // event.
        if (surveyCheckChanged || surveyCheckSlot == empty) {
            surveyCheckSlot = new SurveyCheckLambda(analyticsEvent, null);
            composer.ag(surveyCheckSlot);
        }
        JL surveyCheck = (JL) surveyCheckSlot;
        composer.p(false);
        pC.f(route, resumeCountValue, surveyCheck, composer);
        composer.V(1849434622);
        Object activityPopupSlot = composer.K();
        // The popup flag is created once. It is not reset by route changes, only by whatever
        // writes to it.
        if (activityPopupSlot == empty) {
            activityPopupSlot = androidx.compose.runtime.d.j(Boolean.FALSE);
            composer.ag(activityPopupSlot);
        }
        final c60 activityPopupShown = (c60) activityPopupSlot;
        composer.p(false);
        String popupRoute = analyticsEvent != null ? (String) analyticsEvent.b.e : null;
        composer.V(-1746271574);
        boolean popupCheckChanged = composer.i(analyticsEvent) | composer.i(uiState);
        Object popupCheckSlot = composer.K();
        if (popupCheckChanged || popupCheckSlot == empty) {
            popupCheckSlot = new ActivityPopupCheck(analyticsEvent, uiState, activityPopupShown, null);
            composer.ag(popupCheckSlot);
        }
        JL popupCheck = (JL) popupCheckSlot;
        composer.p(false);
        pC.e(composer, popupCheck, popupRoute);
        Boolean surveyValue = (Boolean) surveyState.getValue();
        // Throws NullPointerException if the survey flag is null, before any effect is set up.
        surveyValue.getClass();
        composer.V(5004770);
        boolean surveyStateChanged = composer.g(surveyState);
        Object surveyEffectSlot = composer.K();
        if (surveyStateChanged || surveyEffectSlot == empty) {
            surveyEffectSlot = new SurveyPromptEffect(surveyState, null);
            composer.ag(surveyEffectSlot);
        }
        JL surveyEffect = (JL) surveyEffectSlot;
        composer.p(false);
        pC.e(composer, surveyEffect, surveyValue);
        boolean showSurvey = (Boolean) surveyState.getValue();
        composer.V(1849434622);
        Object surveyDismissSlot = composer.K();
        if (surveyDismissSlot == empty) {
            surveyDismissSlot = new ServiceProvider(4);
            composer.ag(surveyDismissSlot);
        }
        FL onSurveyDismiss = (FL) surveyDismissSlot;
        composer.p(false);
        composer.V(5004770);
        boolean feedbackChanged = composer.i(uiState);
        Object feedbackSlot = composer.K();
        if (feedbackChanged || feedbackSlot == empty) {
            feedbackSlot = new FeedbackSurveyHandler(uiState, 0);
            composer.ag(feedbackSlot);
        }
        JL onFeedback = (JL) feedbackSlot;
        composer.p(false);
        SurveyDialogs.FeedbackSurveyDialog(showSurvey, onSurveyDismiss, onFeedback, composer, 48);
        Boolean followUpValue = (Boolean) followUpState.getValue();
        // Same null check for the follow-up flag.
        followUpValue.getClass();
        composer.V(5004770);
        boolean followUpStateChanged = composer.g(followUpState);
        Object followUpEffectSlot = composer.K();
        if (followUpStateChanged || followUpEffectSlot == empty) {
            followUpEffectSlot = new SurveyFollowUpEffect(followUpState, null);
            composer.ag(followUpEffectSlot);
        }
        JL followUpEffect = (JL) followUpEffectSlot;
        composer.p(false);
        pC.e(composer, followUpEffect, followUpValue);
        boolean showFollowUp = (Boolean) followUpState.getValue();
        composer.V(1849434622);
        Object followUpDismissSlot = composer.K();
        if (followUpDismissSlot == empty) {
            followUpDismissSlot = new ServiceProvider(0);
            composer.ag(followUpDismissSlot);
        }
        FL onFollowUpDismiss = (FL) followUpDismissSlot;
        composer.p(false);
        UiUtils.ConditionalDialog(showFollowUp, onFollowUpDismiss, composer, 48);
        boolean showPositiveFeedback = (Boolean) androidx.compose.runtime.d.b(SurveyPrefs.positiveToastVisible, composer).getValue();
        composer.V(1849434622);
        Object positiveDismissSlot = composer.K();
        if (positiveDismissSlot == empty) {
            positiveDismissSlot = new ServiceProvider(1);
            composer.ag(positiveDismissSlot);
        }
        FL onPositiveDismiss = (FL) positiveDismissSlot;
        composer.p(false);
        // Fixed positive-feedback text, shown only while the pref flag is true.
        ComposeUtils.renderDialog("🎉那太好了，祝你牌运连连", showPositiveFeedback, onPositiveDismiss, null, 0L, kC.e, null, ToastColor.WHITE, false, ToastType.SURVEY_POSITIVE, composer, 918749574, 88);
        // Visibility comes from the shared DeepLinkManager instance, so any caller of it can open
        // this dialog.
        boolean showCustomerService = (Boolean) androidx.compose.runtime.d.b(DeepLinkManager.Companion.getInstance().getShowCustomerServiceDialog(), composer).getValue();
        composer.V(1849434622);
        Object customerServiceDismissSlot = composer.K();
        if (customerServiceDismissSlot == empty) {
            customerServiceDismissSlot = new ServiceProvider(2);
            composer.ag(customerServiceDismissSlot);
        }
        FL onCustomerServiceDismiss = (FL) customerServiceDismissSlot;
        composer.p(false);
        UiUtils.ConditionalDialog(showCustomerService, onCustomerServiceDismiss, composer, 48);
    }
}
