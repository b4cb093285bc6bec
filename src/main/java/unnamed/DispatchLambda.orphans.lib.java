// App code moved verbatim out of DispatchLambda.java (not compiled): kinds 0, 3, 4, 6, 7, 8, 13, 14,
// 15, 17, 20, 21, 22, 24, 25 and 26, which nothing in the tree constructs with three arguments (the
// built kinds are 1, 2, 5, 12, 18 and 23; SettingsSupplier's two-argument DispatchLambda(8|21|24, x)
// calls name another class), and whose targets exist nowhere in the tree as these types or members
// (QU/ChoiceItemContent grid, LoadAction, DisplayGeometryResolver.resolve(Context,String,Display),
// TextEntryViewModel/GJ/DA0 focus, FloatingWindowRegistry.showAll/hide, DataStoreScope, navigation
// AnalyticsEvent2/RouteHostBase/NavigationBuilder, ValueHolder3, LifecycleOwnerRef, Detector/Ku0,
// GeometryHolder/WindowGeometry, WindowInsetsHelper/WindowTagCache, SubmitAction, HighlightedText).
package unnamed;

final class DispatchLambdaOrphans {
	public final Object invoke(Object input) {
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
		}
	}
}
