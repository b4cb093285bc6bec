/*
 * Builds the main screen around a saved navigation controller, turning several service flows and
 * the lifecycle into Compose state. Side effects are keyed on the route, the user, network events,
 * the intent and a set of startup values. Each effect's lambda is cached in the slot table and
 * rebuilt only when the values it captures change, while the effect itself restarts only when its
 * key changes. The collected states and remembered MutableStates are passed into three composable
 * slots of AppScaffold.show, so the overlay, bottom bar and home content share them. When the body
 * ends, a restart lambda is registered so the function can later be recomposed on its own with the
 * same arguments.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.PostLoginDialogManager;
import com.velvitix.pokerrecorder.service.PromotionService;
import com.velvitix.pokerrecorder.service.SubscriptionService;
import com.velvitix.pokerrecorder.service.TaskManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;

public abstract class MainScreenHost {

    /**
     * The changed argument carries the caller's per-parameter flags. The function ORs its own
     * instance checks into them, and after the body it passes the original value on to the restart
     * lambda.
     */
    public static final void MainScreen(AuthManager authManager, SubscriptionService subscriptionService,
            NetworkMonitorService networkMonitorService, AuthRepository authRepository3, PromotionService promotionService,
            Intent intent, Function1 function1, Composer composer, int changed) {
        composer.startRestartGroup(301958115);
        // Each checked parameter gets a two-bit slot: 4/2 for authManager, 32/16 for
        // subscriptionService, 256/128 for networkMonitorService, 16384/8192 for promotionService,
        // 131072/65536 for intent and 1048576/524288 for function1. The higher value means a
        // different instance than last time.
        int dirty = changed | (composer.changedInstance(authManager) ? 4 : 2)
                | (composer.changedInstance(subscriptionService) ? 32 : 16)
                | (composer.changedInstance(networkMonitorService) ? 256 : 128)
                | (composer.changedInstance(promotionService) ? 16384 : 8192)
                | (composer.changedInstance(intent) ? 131072 : 65536)
                | (composer.changedInstance(function1) ? 1048576 : 524288);
        // The body is skipped only when all six checked slots hold their "same" bit, bit 0 (forced
        // recomposition) is clear, and the composer allows skipping.
        if ((0x92093 & dirty) == 598162 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberedValue returns this sentinel for a slot that has never been written, so
            // every remember block below uses it to detect first composition.
            Object empty = Composer.Companion.getEmpty();
            // The nav controller is saved and restored with the composition; it is created for
            // the current context only when nothing was restored.
            NavHostController toolbarCard = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);

            composer.startReplaceGroup(-1633490746);
            // Comparing the function1 slot with 1048576 rebuilds the callback lambda when
            // function1 is a new instance or the controller changes. The effect is keyed on the
            // controller, so it restarts only for a new controller.
            boolean callbackChanged = (0x380000 & dirty) == 1048576 | composer.changedInstance(toolbarCard);
            Object callbackEffect = composer.rememberedValue();
            if (callbackChanged || callbackEffect == empty) {
                callbackEffect = new InvokeLambda(function1, toolbarCard);
                composer.updateRememberedValue(callbackEffect);
            }
            Function2 callbackBlock = (Function2) callbackEffect;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(toolbarCard, callbackBlock, composer, 0);

            NavBackStackEntry currentEntry = (NavBackStackEntry) NavHostControllerKt
                    .currentBackStackEntryAsState(toolbarCard, composer, 0).getValue();
            // With no back stack entry yet, the route is null, which still serves as an effect
            // key.
            String route = currentEntry != null ? currentEntry.getDestination().getRoute() : null;

            composer.startReplaceGroup(-1633490746);
            // This lambda captures the entry itself, so it is rebuilt for every new entry. The
            // effect restarts only when the route string differs, so moving between two entries of
            // the same route keeps the running effect.
            boolean entryChanged = composer.changedInstance(currentEntry) | composer.changedInstance(toolbarCard);
            Object routeEffect = composer.rememberedValue();
            if (entryChanged || routeEffect == empty) {
                routeEffect = new RouteChangeEffect(currentEntry, toolbarCard);
                composer.updateRememberedValue(routeEffect);
            }
            Function2 routeBlock = (Function2) routeEffect;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(route, routeBlock, composer, 0);

            // Reading network status through State means a new event both recomposes this function
            // and restarts the network effect further down.
            State networkStatusState = SnapshotStateKt.collectAsState(networkMonitorService.getNetworkStatusChanged(), null, composer, 0, 1);
            SnapshotStateKt.collectAsState(networkMonitorService.isConnected(), null, composer, 0, 1);

            composer.startReplaceGroup(1849434622);
            Object disconnectedValue = composer.rememberedValue();
            if (disconnectedValue == empty) {
                // Starts false. NetworkDisconnectCheck and the home content receive this same
                // instance, so a write from either side is seen by the other.
                disconnectedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(disconnectedValue);
            }
            MutableState disconnectedState = (MutableState) disconnectedValue;
            composer.endReplaceGroup();

            State userState = LiveDataStates.observeAsState(authManager.getCurrentUser(), null, composer, 0);
            State membershipState = SnapshotStateKt.collectAsState(subscriptionService.getMembershipInfo(), null, composer, 0, 1);

            composer.startReplaceGroup(1849434622);
            Object processingValue = composer.rememberedValue();
            if (processingValue == empty) {
                // The flow is fetched from the singleton on first composition and cached with no
                // keys, so later recompositions reuse the same StateFlow.
                processingValue = PostLoginDialogManager.Companion.getInstance().getProcessingFlow();
                composer.updateRememberedValue(processingValue);
            }
            StateFlow processingFlow = (StateFlow) processingValue;
            composer.endReplaceGroup();
            State processingState = SnapshotStateKt.collectAsState(processingFlow, null, composer, 0, 1);

            composer.startReplaceGroup(1849434622);
            Object startupIdleValue = composer.rememberedValue();
            if (startupIdleValue == empty) {
                // The TaskManager is looked up with the controller's context on first composition
                // only. Because this slot has no keys, a later controller does not trigger a new
                // lookup.
                startupIdleValue = TaskManager.Companion.getInstance(toolbarCard.getContext()).getStartupTasksIdle();
                composer.updateRememberedValue(startupIdleValue);
            }
            StateFlow startupIdleFlow = (StateFlow) startupIdleValue;
            composer.endReplaceGroup();
            State startupIdleState = SnapshotStateKt.collectAsState(startupIdleFlow, null, composer, 0, 1);

            // Collecting the lifecycle owner's state flow turns lifecycle transitions into a value
            // that takes part in the startup effect keys.
            StateFlow lifecycleFlow = ((LifecycleOwner) composer
                    .consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle().getCurrentStateFlow();
            State lifecycleState = SnapshotStateKt.collectAsState(lifecycleFlow, null, composer, 0, 1);

            Object[] noKeys = new Object[0];
            composer.startReplaceGroup(1849434622);
            Object factoryValue = composer.rememberedValue();
            if (factoryValue == empty) {
                // The factory is cached so rememberSaveable receives the same instance each time.
                // It is called only when no saved value is restored, and its result survives
                // recreation through the saveable registry.
                factoryValue = new ServiceFactory(29);
                composer.updateRememberedValue(factoryValue);
            }
            Function0 factory = (Function0) factoryValue;
            composer.endReplaceGroup();
            MutableState savedState = (MutableState) RememberSaveableKt.<Object>rememberSaveable(noKeys, null, null, (Function0<Object>) factory, composer, 3072, 6);

            composer.startReplaceGroup(1849434622);
            Object tipMessageValue = composer.rememberedValue();
            if (tipMessageValue == empty) {
                // Created once and shared with the tip action and the home content, so they all
                // use one TipMessage holder and one timestamp that starts at 0.
                tipMessageValue = SnapshotStateKt.mutableStateOf(new TipMessage(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(tipMessageValue);
            }
            MutableState tipMessageState = (MutableState) tipMessageValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object timestampValue = composer.rememberedValue();
            if (timestampValue == empty) {
                timestampValue = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(timestampValue);
            }
            MutableState timestampState = (MutableState) timestampValue;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-1224400529);
            // The tip action is rebuilt when the saved state or the controller changes. It is an
            // input of the startup lambda, so a new tip action also rebuilds that lambda.
            boolean tipChanged = composer.changed(savedState) | composer.changedInstance(toolbarCard);
            Object tipValue = composer.rememberedValue();
            if (tipChanged || tipValue == empty) {
                tipValue = new DispatchingLambda(toolbarCard, savedState, tipMessageState, timestampState, 4);
                composer.updateRememberedValue(tipValue);
            }
            Function2 tipAction = (Function2) tipValue;
            composer.endReplaceGroup();

            // Startup checks run again whenever the route, user, membership, dialog state or lifecycle changes
            String startupRoute = currentEntry != null ? currentEntry.getDestination().getRoute() : null;
            // LaunchedEffect with an array of keys restarts when any element differs from the
            // previous composition. That is why all six current values are read here, during
            // composition.
            Object[] startupKeys = new Object[6];
            startupKeys[0] = startupRoute;
            startupKeys[1] = userState.getValue();
            startupKeys[2] = membershipState.getValue();
            startupKeys[3] = processingState.getValue();
            startupKeys[4] = startupIdleState.getValue();
            startupKeys[5] = lifecycleState.getValue();
            composer.startReplaceGroup(-1224400529);
            // The State holders are checked instead of their values, because the lambda reads the
            // values through them when it runs. It is rebuilt only when a holder, the entry or the
            // tip action changes.
            boolean startupChanged = composer.changed(userState) | composer.changed(lifecycleState)
                    | composer.changedInstance(currentEntry) | composer.changed(membershipState)
                    | composer.changed(processingState) | composer.changed(startupIdleState) | composer.changed(tipAction);
            Object startupEffect = composer.rememberedValue();
            if (startupChanged || startupEffect == empty) {
                startupEffect = new AiRecordVipTipLambda(currentEntry, tipAction, userState, lifecycleState,
                        membershipState, processingState, startupIdleState);
                composer.updateRememberedValue(startupEffect);
            }
            Function2 startupBlock = (Function2) startupEffect;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(startupKeys, startupBlock, composer, 0);

            // The user effect restarts whenever the observed user value differs. Its lambda is
            // rebuilt when the holder, the controller or the auth manager changes.
            Object user = userState.getValue();
            composer.startReplaceGroup(-1746271574);
            boolean userChanged = composer.changed(userState) | composer.changedInstance(toolbarCard)
                    | composer.changedInstance(authManager);
            Object userEffect = composer.rememberedValue();
            if (userChanged || userEffect == empty) {
                userEffect = new UserChangeEffect(toolbarCard, authManager, userState);
                composer.updateRememberedValue(userEffect);
            }
            Function2 userBlock = (Function2) userEffect;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(user, userBlock, composer, 0);

            NetworkMonitorService.NetworkStatusEvent networkStatus =
                    (NetworkMonitorService.NetworkStatusEvent) networkStatusState.getValue();
            composer.startReplaceGroup(-1746271574);
            boolean networkChanged = composer.changed(networkStatusState) | composer.changedInstance(networkMonitorService);
            Object networkEffect = composer.rememberedValue();
            if (networkChanged || networkEffect == empty) {
                networkEffect = new NetworkDisconnectCheck(networkStatusState, networkMonitorService, disconnectedState);
                composer.updateRememberedValue(networkEffect);
            }
            Function2 networkBlock = (Function2) networkEffect;
            composer.endReplaceGroup();
            // Keyed on the latest network event, so each new event restarts the disconnect check
            // with the shared disconnected flag.
            EffectsKt.LaunchedEffect(networkStatus, networkBlock, composer, 0);

            composer.startReplaceGroup(-1633490746);
            boolean intentChanged = composer.changedInstance(intent) | composer.changedInstance(toolbarCard);
            Object intentEffect = composer.rememberedValue();
            if (intentChanged || intentEffect == empty) {
                intentEffect = new IntentHandleEffect(intent, toolbarCard);
                composer.updateRememberedValue(intentEffect);
            }
            Function2 intentBlock = (Function2) intentEffect;
            composer.endReplaceGroup();
            // Keyed on the intent instance: a new intent restarts the handling effect, and the
            // lambda is rebuilt for a new intent or controller.
            EffectsKt.LaunchedEffect(intent, intentBlock, composer, 0);

            List routes = MainRoutes.routes;
            // isMainRoute is true when the current route appears in MainRoutes.routes and feeds
            // the bottom bar lambda. The same route list is also handed to the home content.
            boolean isMainRoute = CollectionsKt.contains((Iterable) routes,
                    currentEntry != null ? currentEntry.getDestination().getRoute() : null);
            // Each slot lambda is remembered under its own integer key, so the scaffold keeps
            // receiving the same instances while their captured values are refreshed on every
            // recomposition.
            AppScaffold.show(
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-869704545, true,
                            new OverlayComposableLambda(currentEntry, toolbarCard, authManager, tipAction, 1), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1906821122, true,
                            new BottomBarLambda(2, toolbarCard, currentEntry, isMainRoute), composer, 54),
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1439216396, true,
                            new HomeScreenContent(currentEntry, networkMonitorService, promotionService, toolbarCard, routes,
                                    tipAction, authManager, savedState, subscriptionService, tipMessageState, timestampState,
                                    disconnectedState),
                            composer, 54),
                    composer, 0);
        }
        // endRestartGroup returns null when no restart is needed. Otherwise SubscriptionStartTask
        // keeps every argument and the original flags, so Compose can rerun MainScreen by itself.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SubscriptionStartTask(authManager, subscriptionService, networkMonitorService, authRepository3,
                    promotionService, intent, function1, changed));
        }
    }
}
