package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateResult;
import com.velvitix.pokerrecorder.service.DisplayGeometryResolver;
import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.ModelCenterManager;
import com.velvitix.pokerrecorder.service.PlayMode;
import com.velvitix.pokerrecorder.ui.floatingwindow.service.RecorderOverlayAccessibilityService;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One HL implementation serving many unrelated callbacks. kind selects the branch, and the runtime
 * types of primary and secondary depend entirely on it. A constructor call whose kind does not
 * match the captured values fails with ClassCastException only when invoke runs.
 */
public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public DispatchLambda(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Unlike the parameter order, the callback goes into secondary and the view model into
     * primary. The branches read these fields by role, so swapping them breaks every branch built
     * through this constructor.
     */
    public DispatchLambda(Function1 callback, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.secondary = callback;
        this.primary = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        cF0 unit = cF0.a;
        Object primary = this.primary;
        Object secondary = this.secondary;
        // i also serves as the character index in kind 19, so it must start at zero there.
        int i = 0;
        switch (this.kind) {
            case 0:
                QU gridScope = (QU) input;
                FR.r(gridScope, "$this$LazyVerticalGrid");
                // The count, the provider and the content all use this one list, so grid index n
                // is always PlayMode.values()[n].
                List list = Vc.az(PlayMode.values());
                ItemProvider itemProvider = new ItemProvider(list, 2);
                ComposableLambda4 itemContent = new ComposableLambda4(new ChoiceItemContent(list, (PlayMode) primary, (HL) secondary, 0), true, 699646206);
                i = list.size();
                gridScope.f(i, null, itemProvider, itemContent);
                return unit;
            case 1:
                wm0 layerScope = (wm0) input;
                FR.r(layerScope, "$this$graphicsLayer");
                layerScope.r(((hx) primary).y(((Number) ((AnimatedRangeState) secondary).getValue()).floatValue()));
                return unit;
            case 2:
                Throwable error = (Throwable) input;
                FR.r(error, "it");
                ((MutableValue) secondary).setValue(Boolean.FALSE);
                MessageLogger messageLogger = (MessageLogger) primary;
                messageLogger.getClass();
                messageLogger.log("检查更新失败，请稍后重试", LogLevel.ERROR);
                return unit;
            case 3:
                DialogState dialogState = (DialogState) input;
                ((HL) secondary).invoke(dialogState);
                if (dialogState instanceof SuccessResult) {
                    String resultValue = ((SuccessResult) dialogState).value;
                    SubscriptionPlansViewModel subscriptionPlansViewModel = (SubscriptionPlansViewModel) primary;
                    subscriptionPlansViewModel.getClass();
                    CoroutineLauncher.launch(KH0.a(subscriptionPlansViewModel), null, null, new LoadAction(resultValue, subscriptionPlansViewModel, new ScopedAction(0, subscriptionPlansViewModel), null), 3);
                }
                return unit;
            case 4:
                return DisplayGeometryResolver.resolve((Context) primary, (String) secondary, (Display) input);
            case 5:
                hx density = (hx) input;
                FR.r(density, "$this$offset");
                // x in the high 32 bits, y in the low 32 bits
                return new PackedIntPair(((((long) ChannelUtils.round(((AnimatableFloat) primary).current())) << 32) | (ChannelUtils.round(((AnimatableFloat) secondary).current()) & 4294967295L)));
            case 6:
                GJ focusState = (GJ) input;
                FR.r(focusState, "focusState");
                // Text is pushed into the config only when focus is gained. Losing focus leaves
                // the config unchanged.
                if (((FocusStateSource) focusState).isFocused()) {
                    String text = ((DA0) ((MutableValue) secondary).getValue()).a.b;
                    TextEntryViewModel viewModel = (TextEntryViewModel) primary;
                    FR.r(text, "text");
                    ConfigState configState = viewModel.config;
                    configState.getClass();
                    configState.update(null, text);
                }
                return unit;
            case 7:
                GJ nameFocusState = (GJ) input;
                FR.r(nameFocusState, "focusState");
                if (((FocusStateSource) nameFocusState).isFocused()) {
                    String name = ((DA0) ((MutableValue) secondary).getValue()).a.b;
                    GameNameInputViewModel gameNameInputViewModel = (GameNameInputViewModel) primary;
                    FR.r(name, "text");
                    gameNameInputViewModel.getNameState().setValue(name);
                }
                return unit;
            case 8:
                boolean booleanValue = ((Boolean) input).booleanValue();
                AppLogger.instance.log("🎮 [GameViewManager] 6人主窗内容可见性变化: " + booleanValue);
                GameViewManager gameViewManager = (GameViewManager) secondary;
                // Becoming visible shows every registered window for the current orientation and
                // started flag. Becoming hidden only hides the windows whose keys this manager
                // holds as values.
                if (booleanValue) {
                    FloatingWindowRegistry.showAll(((Context) primary).getResources().getConfiguration().orientation, (Boolean) gameViewManager.gameState.isGameStarted().getValue());
                } else {
                    Collection windowKeys = gameViewManager.windowKeys.values();
                    FR.q(windowKeys, "<get-values>(...)");
                    for (String key : (Collection<String>) windowKeys) {
                        ConcurrentHashMap windows = FloatingWindowRegistry.windows;
                        FR.o(key);
                        FloatingWindowRegistry.hide(key);
                    }
                }
                return unit;
            case 10:
                return InferenceEngineManager.resolveRuntimeBenchmarkCandidatePhase((ModelCenterManager.ActiveModelSelection) primary, (InferenceEngineManager) secondary, (RuntimeBenchmarkCandidateResult) input);
            case 11:
                return InferenceEngineManager.prepareRuntime2((InferenceEngineManager) primary, (HL) secondary, (ModelCenterManager.ResolveLifecycleStage) input);
            case 12:
                FR.r((ObserverSource) input, "$this$DisposableEffect");
                StateChangeObserver lifecycleObserver = new StateChangeObserver(1, (MutableValue) secondary);
                HasLifecycle lifecycleOwner = (HasLifecycle) primary;
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
                // The result carries the same owner and observer that were just registered.
                return new DisposableResult(8, lifecycleOwner, lifecycleObserver);
            case 13:
                Throwable throwable = (Throwable) input;
                ((ScopeOwner) secondary).getClass();
                ((DataStoreScope) primary).cancel(null);
                return unit;
            case 14:
                NavigationBuilder navigationBuilder = (NavigationBuilder) input;
                FR.r(navigationBuilder, "$this$navOptions");
                TextSpec textSpec = navigationBuilder.spec;
                textSpec.left = 0;
                textSpec.top = 0;
                AnalyticsEvent2 destination = (AnalyticsEvent2) primary;
                // Only PopToEvent destinations set pop options. If any ancestor of the destination
                // equals the current destination's parent, the loop breaks and nothing is set.
                // Otherwise the pop target comes from the chain below.
                if (destination instanceof PopToEvent) {
                    Iterator it = IdGenerator.ancestors(destination).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            AnalyticsEvent2 next = (AnalyticsEvent2) it.next();
                            RouteHostBase host = (RouteHostBase) secondary;
                            AnalyticsEvent2 current = host.navigator.currentDestination();
                            if (FR.i(next, current != null ? current.parent : null)) {
                                break;
                            }
                        } else {
                            RouteHostBase chainHost = (RouteHostBase) secondary;
                            // The chain starts at the root and is walked to its last element. An
                            // empty chain throws, rather than leaving targetId unset.
                            Iterator chain = Sequences.iterate(chainHost.navigator.rootDestination(), new MatchPredicate(6)).iterator();
                            if (chain.hasNext()) {
                                Object last = chain.next();
                                while (chain.hasNext()) {
                                    last = chain.next();
                                }
                                navigationBuilder.targetId = ((AnalyticsEvent2) last).descriptor.id;
                                // The target entry stays on the stack, and the state of the popped
                                // entries is saved.
                                navigationBuilder.inclusive = false;
                                navigationBuilder.saveState = true;
                                return unit;
                            } else {
                                throw new NoSuchElementException("Sequence is empty.");
                            }
                        }
                    }
                }
                return unit;
            case 15:
                return new DisposableResult(9, (ValueHolder3) primary, secondary);
            case 17:
                LifecycleOwnerRef ref = (LifecycleOwnerRef) input;
                FR.r(ref, "$this$LifecycleResumeEffect");
                // The counter goes up by one per resume, and only while the list is non-empty.
                if (!((Collection) ((List) primary)).isEmpty()) {
                    pu0 counter = (pu0) secondary;
                    counter.i(counter.h() + 1);
                }
                return new EmptyResult();
            case 18:
                FR.r((ObserverSource) input, "$this$DisposableEffect");
                RecorderOverlayAccessibilityService service = OverlayAccessibilityState.service;
                // The state is refreshed once immediately, so it is current before any lifecycle
                // event reaches the new observer.
                OverlayAccessibilityState.refresh((Context) primary);
                StateChangeObserver lifecycleObserver3 = new StateChangeObserver(3, (Context) primary);
                HasLifecycle lifecycleOwner4 = (HasLifecycle) secondary;
                lifecycleOwner4.getLifecycle().addObserver(lifecycleObserver3);
                return new DisposableResult(11, lifecycleOwner4, lifecycleObserver3);
            case 19:
                String query = (String) input;
                FR.r(query, "new");
                StringBuilder sb = new StringBuilder();
                int length = query.length();
                // Keeps only the digit characters, e.g. "12a-34 5" becomes "12345".
                // Character.isDigit also accepts non-ASCII digits.
                while (i < length) {
                    char ch = query.charAt(i);
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                    i++;
                }
                String digits = rw0.bu(4, sb.toString());
                // The callback fires only when the filtered value differs from primary. Typing a
                // non-digit therefore produces no update.
                if (!digits.equals((String) primary)) {
                    ((HL) secondary).invoke(digits);
                }
                return unit;
            case 20:
                Detector.release((Detector) primary);
                Ku0 job = (Ku0) secondary;
                // The job may be null. The detector is released either way.
                if (job != null) {
                    ((Qw) job).b();
                }
                return unit;
            case 21:
                FR.r((ObserverSource) input, "$this$DisposableEffect");
                ((GeometryHolder) primary).tracker.update((WindowGeometry) ((MutableValue) secondary).getValue());
                return new EffectResult(6);
            case 22:
                FR.r((ObserverSource) input, "$this$DisposableEffect");
                JL geometryCallback = (JL) primary;
                // The callback is optional. When it is null nothing is reported, but an
                // EffectResult is still returned.
                if (geometryCallback != null) {
                    ValueHolder3 state = (MutableValue) secondary;
                    geometryCallback.invoke(((WindowGeometry) state.getValue()).position, ((WindowGeometry) state.getValue()).size);
                }
                return new EffectResult(7);
            case 23:
                DialogState dialogState2 = (DialogState) input;
                FR.r(dialogState2, "newResult");
                ((MutableValue) secondary).setValue(dialogState2);
                // The result is stored before tracking. A success sends two events, with attempt
                // fixed at 2. An error sends its message. A null product skips both of these,
                // while a cancel is always tracked. Any other state throws Wm.
                if (dialogState2 instanceof SuccessResult) {
                    SubscriptionProduct subscriptionProduct = (SubscriptionProduct) primary;
                    if (subscriptionProduct != null) {
                        Kc0[] pairArr = new Kc0[4];
                        Integer value2 = 2;
                        pairArr[0] = new Kc0("attempt", value2);
                        String value3 = subscriptionProduct.getId();
                        pairArr[1] = new Kc0("product_id", value3);
                        String value4 = subscriptionProduct.getType().name();
                        pairArr[2] = new Kc0("product_type", value4);
                        String value5 = subscriptionProduct.getTitle();
                        pairArr[3] = new Kc0("period", value5);
                        Analytics.track("Purchase_PaymentError_Retry_Success", w10.U(pairArr));
                        Kc0[] pairArr2 = new Kc0[3];
                        String value6 = subscriptionProduct.getId();
                        pairArr2[0] = new Kc0("product_id", value6);
                        String value7 = subscriptionProduct.getType().name();
                        pairArr2[1] = new Kc0("product_type", value7);
                        String value8 = subscriptionProduct.getTitle();
                        pairArr2[2] = new Kc0("period", value8);
                        Analytics.track("Purchase_Subscription_Success", w10.U(pairArr2));
                    }
                } else if (dialogState2 instanceof ErrorResult) {
                    SubscriptionProduct subscriptionProduct2 = (SubscriptionProduct) primary;
                    if (subscriptionProduct2 != null) {
                        Kc0[] pairArr3 = new Kc0[4];
                        String value9 = subscriptionProduct2.getId();
                        pairArr3[0] = new Kc0("product_id", value9);
                        String value10 = subscriptionProduct2.getType().name();
                        pairArr3[1] = new Kc0("product_type", value10);
                        String value11 = subscriptionProduct2.getTitle();
                        pairArr3[2] = new Kc0("period", value11);
                        String message = ((ErrorResult) dialogState2).message;
                        pairArr3[3] = new Kc0("message", message);
                        Analytics.track("Purchase_Subscription_Failed", w10.U(pairArr3));
                    }
                } else if (!(dialogState2 instanceof CancelledResult)) {
                    throw new Wm(0);
                } else {
                    Analytics.track("Purchase_CancelPayment", null);
                }
                return unit;
            case 24:
                FR.r((ObserverSource) input, "$this$DisposableEffect");
                Context context = (Context) primary;
                // Only an Activity context has a window. Other contexts skip all bar styling but
                // still return a SystemBarColorizer, holding a null window.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                WindowInsetsHelper insetsHelper = null;
                if (window != null) {
                    insetsHelper = WindowTagCache.controllerFor((View) secondary);
                }
                if (window != null) {
                    UiUtils.setDecorFitsSystemWindows(window, false);
                    // Opaque 0xFF141414 for both bars. The light-bar flags are cleared below, so
                    // the bars use light icons on this dark colour.
                    window.setStatusBarColor(-15461356);
                    window.setNavigationBarColor(-15461356);
                    if (insetsHelper != null) {
                        insetsHelper.setLightStatusBars(false);
                    }
                    if (insetsHelper != null) {
                        insetsHelper.setLightNavigationBars(false);
                    }
                }
                return new SystemBarColorizer(window, 1);
            case 25:
                DialogState dialogState3 = (DialogState) input;
                ((HL) secondary).invoke(dialogState3);
                if (dialogState3 instanceof SuccessResult) {
                    String submittedValue = ((SuccessResult) dialogState3).value;
                    SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) primary;
                    subscriptionViewModel.getClass();
                    // Same flow as kind 3, but it launches a submit on the subscription view
                    // model.
                    CoroutineLauncher.launch(KH0.a(subscriptionViewModel), null, null, new SubmitAction(submittedValue, subscriptionViewModel, new ScopedAction(16, subscriptionViewModel), null), 3);
                }
                return unit;
            case 26:
                int offset = ((Integer) input).intValue();
                HighlightedText highlightedText = (HighlightedText) primary;
                // Only the first AGREEMENT annotation at the tapped offset is used. Tags other
                // than USER and PRIVACY do nothing.
                ItemRange annotation = (ItemRange) CollectionUtils2.firstOrNull(highlightedText.annotationsAt(offset, offset, "AGREEMENT"));
                if (annotation != null) {
                    String tag = (String) annotation.item;
                    JL openLink = (JL) secondary;
                    if (FR.i(tag, "USER")) {
                        openLink.invoke("https://www.app.example/agreements/user-agreement.html", "用户协议");
                    } else if (FR.i(tag, "PRIVACY")) {
                        openLink.invoke("https://www.app.example/agreements/privacy-policy.html", "隐私条款");
                    }
                }
                return unit;
            default:
                // Handles every kind outside 0–26, negative values included.
                boolean checked = ((Boolean) input).booleanValue();
                ((MutableValue) secondary).setValue(Boolean.valueOf(checked));
                AnalyticsManager analyticsManager = (AnalyticsManager) primary;
                if (analyticsManager != null) {
                    // The checkbox state is updated even when there is no analytics manager.
                    analyticsManager.logEvent("agreement_checkbox_changed", w10.T(new Kc0("is_checked", Boolean.valueOf(checked))));
                }
                return unit;
        }
    }
}
