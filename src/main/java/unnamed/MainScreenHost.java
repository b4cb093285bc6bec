package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.PostLoginDialogManager;
import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;
import com.velvitix.pokerrecorder.service.TaskManager;

import java.util.Arrays;
import java.util.List;

public abstract class MainScreenHost {

    /**
     * Recomposes the main screen: restores the toolbar card, keys its effects to navigation, user,
     * membership, network, dialog, startup and lifecycle state, then lays out the scaffold.
     */
    public static final void MainScreen(AuthManager authManager, SubscriptionService subscriptionService,
            NetworkMonitorService networkMonitorService, AuthRepository3 authRepository3, PromotionService promotionService,
            Intent intent, Function1 function1, Composer composer, int changed) {
        composer.startRestartGroup(301958115);
        // Each compared parameter sets a pair of bits, the higher when the instance changed and
        // the lower when it did not. For example, an unchanged authManager adds 2 and a changed
        // one adds 4.
        int dirty = changed | (composer.changedInstance(authManager) ? 4 : 2)
                | (composer.changedInstance(subscriptionService) ? 32 : 16)
                | (composer.changedInstance(networkMonitorService) ? 256 : 128)
                | (composer.changedInstance(promotionService) ? 16384 : 8192)
                | (composer.changedInstance(intent) ? 131072 : 65536)
                | (composer.changedInstance(function1) ? 1048576 : 524288);
        // Skips only when every compared parameter reports its unchanged bit and the composer
        // allows skipping. One changed parameter forces the whole body to run.
        if ((0x92093 & dirty) == 598162 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyMarker2 empty = ComposerDefaults.empty;
            SaveableKey[] noInputs = new SaveableKey[0];
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            Object[] inputs = Arrays.copyOf(noInputs, 0);
            BundleLambdaDispatcher bundleLambda = new BundleLambdaDispatcher(17);
            ContextLambda contextLambda = new ContextLambda(context, 3);
            StateSaver defaultSaver = SaverDefaults.autoSaver;
            StateSaver saver = new StateSaver(bundleLambda, contextLambda);
            boolean contextChanged = composer.changedInstance(context);
            Object initValue = composer.rememberedValue();
            // The init lambda is rebuilt only when the context instance changes, so the card
            // factory always uses the current context.
            if (contextChanged || initValue == empty) {
                initValue = new ContextInitLambda(context, 6);
                composer.updateRememberedValue(initValue);
            }
            // The card is saved and restored through the custom saver. The init lambda runs only
            // when nothing was restored.
            ToolbarCard toolbarCard = (ToolbarCard) ComposeUtils2.rememberSaveableValue(inputs, saver,
                    (Function0) initValue, composer, 0, 4);

            composer.startReplaceGroup(-1633490746);
            // The callback block is rebuilt when function1 is reported changed or a different card
            // instance is returned.
            boolean callbackChanged = (0x380000 & dirty) == 1048576 | composer.changedInstance(toolbarCard);
            Object callbackEffect = composer.rememberedValue();
            if (callbackChanged || callbackEffect == empty) {
                callbackEffect = new InvokeLambda(function1, toolbarCard, null);
                composer.updateRememberedValue(callbackEffect);
            }
            SuspendFunction2 callbackBlock = (SuspendFunction2) callbackEffect;
            composer.endGroup(false);
            // Keyed on the card, so the callback effect restarts only when the card instance
            // changes.
            Effects.launchedEffect(composer, callbackBlock, toolbarCard);

            StoreWrapper entryFlow = toolbarCard.navigator.currentEntryFlow;
            // The current entry is null until the navigator emits one, and every route-dependent
            // value below then sees a null route.
            ComposableInfo currentInfo = (ComposableInfo) androidx.compose.runtime.d
                    .a(new EntryFlowAdapter(entryFlow), null, null, composer, 48, 2).getValue();
            BackStackEntry currentEntry;
            if (currentInfo != null) {
                currentEntry = currentInfo.entry;
            } else {
                currentEntry = null;
            }
            String route = currentEntry != null ? (String) currentEntry.destination.route : null;

            composer.startReplaceGroup(-1633490746);
            boolean entryChanged = composer.changedInstance(currentEntry) | composer.changedInstance(toolbarCard);
            Object routeEffect = composer.rememberedValue();
            if (entryChanged || routeEffect == empty) {
                routeEffect = new RouteChangeEffect(currentEntry, toolbarCard, null);
                composer.updateRememberedValue(routeEffect);
            }
            SuspendFunction2 routeBlock = (SuspendFunction2) routeEffect;
            composer.endGroup(false);
            // Keyed on the route string, not the entry. A new entry with the same route keeps the
            // running effect and its earlier block.
            Effects.launchedEffect(composer, routeBlock, route);

            MutableState networkStatusState = androidx.compose.runtime.d.b(networkMonitorService.getNetworkStatusChanged(), composer);
            androidx.compose.runtime.d.b(networkMonitorService.isConnected(), composer);

            composer.startReplaceGroup(1849434622);
            Object disconnectedValue = composer.rememberedValue();
            // Created once with no keys, so the disconnected flag starts false and persists for
            // this composition.
            if (disconnectedValue == empty) {
                disconnectedValue = androidx.compose.runtime.d.j(Boolean.FALSE);
                composer.updateRememberedValue(disconnectedValue);
            }
            MutableState disconnectedState = (MutableState) disconnectedValue;
            composer.endGroup(false);

            MutableState userState = FontScaling.collectAsState(authManager.currentUser, composer);
            MutableState membershipState = androidx.compose.runtime.d.b(subscriptionService.getMembershipInfo(), composer);

            composer.startReplaceGroup(1849434622);
            Object processingValue = composer.rememberedValue();
            if (processingValue == empty) {
                // The processing flow is fetched from the singleton once and reused on every
                // recomposition.
                processingValue = PostLoginDialogManager.Companion.getInstance().getProcessingFlow();
                composer.updateRememberedValue(processingValue);
            }
            BooleanFlow processingFlow = (BooleanFlow) processingValue;
            composer.endGroup(false);
            MutableState processingState = androidx.compose.runtime.d.b(processingFlow, composer);

            composer.startReplaceGroup(1849434622);
            Object startupIdleValue = composer.rememberedValue();
            if (startupIdleValue == empty) {
                // The idle flow is looked up with the card's context from the first composition
                // only, and later context changes do not refetch it.
                startupIdleValue = TaskManager.Companion.getInstance(toolbarCard.context).getStartupTasksIdle();
                composer.updateRememberedValue(startupIdleValue);
            }
            BooleanFlow startupIdleFlow = (BooleanFlow) startupIdleValue;
            composer.endGroup(false);
            MutableState startupIdleState = androidx.compose.runtime.d.b(startupIdleFlow, composer);

            LifecycleStateFlow lifecycleFlow = ((LifecycleRegistryImpl) ((LifecycleHolder) composer
                    .consume(LifecycleLocals.localLifecycleOwner)).getLifecycle()).currentStateFlow;
            // Lifecycle state is collected so the startup effect relaunches on lifecycle
            // transitions.
            MutableState lifecycleState = androidx.compose.runtime.d.b(new LifecycleFlowAdapter(lifecycleFlow), composer);

            Object[] noKeys = new Object[0];
            composer.startReplaceGroup(1849434622);
            Object factoryValue = composer.rememberedValue();
            if (factoryValue == empty) {
                factoryValue = new ServiceFactory(29);
                composer.updateRememberedValue(factoryValue);
            }
            Function0 factory = (Function0) factoryValue;
            composer.endGroup(false);
            // The factory is remembered once, so rememberSaveable always gets the same instance.
            MutableState savedState = (MutableState) ComposeUtils2.rememberSaveableValue(noKeys, null, factory, composer, 3072, 6);

            composer.startReplaceGroup(1849434622);
            Object tipMessageValue = composer.rememberedValue();
            if (tipMessageValue == empty) {
                tipMessageValue = androidx.compose.runtime.d.j(new TipMessage());
                composer.updateRememberedValue(tipMessageValue);
            }
            MutableState tipMessageState = (MutableState) tipMessageValue;
            Object timestampValue = ComposerHelper.restartReplaceGroup(1849434622, composer, false);
            if (timestampValue == empty) {
                // The timestamp starts at 0 and, like the tip message, is remembered without keys
                // for the composition's lifetime.
                timestampValue = androidx.compose.runtime.d.j(0L);
                composer.updateRememberedValue(timestampValue);
            }
            MutableState timestampState = (MutableState) timestampValue;
            composer.endGroup(false);

            composer.startReplaceGroup(-1224400529);
            boolean tipChanged = composer.changed(savedState) | composer.changedInstance(toolbarCard);
            Object tipValue = composer.rememberedValue();
            if (tipChanged || tipValue == empty) {
                // The tip action captures the state holders, not their values, so it reads current
                // values when invoked.
                tipValue = new AiRecordVipTipLambda(toolbarCard, savedState, tipMessageState, timestampState, 4);
                composer.updateRememberedValue(tipValue);
            }
            SuspendFunction2 tipAction = (SuspendFunction2) tipValue;
            composer.endGroup(false);

            // Startup checks run again whenever the route, user, membership, dialog state or lifecycle changes
            String startupRoute = currentEntry != null ? (String) currentEntry.destination.route : null;
            // The keys are the values read now, while the block gets the state objects and reads
            // fresh values when it runs.
            Object[] startupKeys = new Object[6];
            startupKeys[0] = startupRoute;
            startupKeys[1] = userState.getValue();
            startupKeys[2] = membershipState.getValue();
            startupKeys[3] = processingState.getValue();
            startupKeys[4] = startupIdleState.getValue();
            startupKeys[5] = lifecycleState.getValue();
            composer.startReplaceGroup(-1224400529);
            // These compare state holder identities. Value changes relaunch the effect through the
            // keys instead.
            boolean startupChanged = composer.changed(userState) | composer.changed(lifecycleState)
                    | composer.changedInstance(currentEntry) | composer.changed(membershipState)
                    | composer.changed(processingState) | composer.changed(startupIdleState) | composer.changed(tipAction);
            Object startupEffect = composer.rememberedValue();
            if (startupChanged || startupEffect == empty) {
                startupEffect = new StartupDialogEffect(currentEntry, tipAction, userState, lifecycleState,
                        membershipState, processingState, startupIdleState, null);
                composer.updateRememberedValue(startupEffect);
            }
            SuspendFunction2 startupBlock = (SuspendFunction2) startupEffect;
            composer.endGroup(false);
            Effects.launchedEffectKeys(startupKeys, startupBlock, composer);

            UserInfo user = (UserInfo) userState.getValue();
            composer.startReplaceGroup(-1746271574);
            boolean userChanged = composer.changed(userState) | composer.changedInstance(toolbarCard)
                    | composer.changedInstance(authManager);
            Object userEffect = composer.rememberedValue();
            if (userChanged || userEffect == empty) {
                userEffect = new UserChangeEffect(toolbarCard, authManager, userState, null);
                composer.updateRememberedValue(userEffect);
            }
            SuspendFunction2 userBlock = (SuspendFunction2) userEffect;
            composer.endGroup(false);
            // Keyed on the user value, and a null user is a distinct key, so signing out
            // relaunches this effect too.
            Effects.launchedEffect(composer, userBlock, user);

            NetworkMonitorService.NetworkStatusEvent networkStatus =
                    (NetworkMonitorService.NetworkStatusEvent) networkStatusState.getValue();
            composer.startReplaceGroup(-1746271574);
            boolean networkChanged = composer.changed(networkStatusState) | composer.changedInstance(networkMonitorService);
            Object networkEffect = composer.rememberedValue();
            if (networkChanged || networkEffect == empty) {
                // The check writes its result into disconnectedState and reruns for each new
                // status event.
                networkEffect = new NetworkDisconnectCheck(networkStatusState, networkMonitorService, disconnectedState, null);
                composer.updateRememberedValue(networkEffect);
            }
            SuspendFunction2 networkBlock = (SuspendFunction2) networkEffect;
            composer.endGroup(false);
            Effects.launchedEffect(composer, networkBlock, networkStatus);

            composer.startReplaceGroup(-1633490746);
            boolean intentChanged = composer.changedInstance(intent) | composer.changedInstance(toolbarCard);
            Object intentEffect = composer.rememberedValue();
            if (intentChanged || intentEffect == empty) {
                intentEffect = new IntentHandleEffect(intent, toolbarCard, null);
                composer.updateRememberedValue(intentEffect);
            }
            SuspendFunction2 intentBlock = (SuspendFunction2) intentEffect;
            composer.endGroup(false);
            // Keyed on the intent instance, so passing a new intent reruns its handling.
            Effects.launchedEffect(composer, intentBlock, intent);

            List routes = MainRoutes.routes;
            boolean isMainRoute = CollectionUtils2.contains((Iterable) routes,
                    currentEntry != null ? (String) currentEntry.destination.route : null);
            AppScaffold.show(null,
                    ComposableLambdas.rememberLambda(-869704545,
                            new TopBarLambda(currentEntry, toolbarCard, authManager, tipAction, 1), composer),
                    ComposableLambdas.rememberLambda(-1906821122,
                            new BottomBarLambda(2, toolbarCard, currentEntry, isMainRoute), composer),
                    null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberLambda(-1439216396,
                            new MainContentLambda(currentEntry, networkMonitorService, promotionService, toolbarCard, routes,
                                    tipAction, authManager, savedState, subscriptionService, tipMessageState, timestampState,
                                    disconnectedState),
                            composer),
                    composer, 805306800, 505);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the caller's original flags, not dirty, so the next
            // recomposition compares parameters afresh.
            scope.block = new SubscriptionStartTask(authManager, subscriptionService, networkMonitorService, authRepository3,
                    promotionService, intent, function1, changed);
        }
    }
}
