// Library code that the R8 build merged into DispatchLambda: kind 9 is kotlinx-coroutines-android
// HandlerContext's cancellation callback (handler.removeCallbacks), kind 16 navigation-compose
// NavHost's DisposableEffect that calls NavController.setLifecycleOwner; moved here verbatim; not
// compiled: the real libraries are built instead.
package unnamed;

final class DispatchLambdaLib {
    public final Object invoke(Object input) {
        cF0 unit = cF0.a;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (this.kind) {
            case 9:
                ((CoroutineContextHolder) primary).handler.removeCallbacks((DispatchRunnable) secondary);
                return unit;
            case 16:
                RouteHostBase navHost = (ToolbarCard) primary;
                navHost.getClass();
                HasLifecycle lifecycleOwner2 = (HasLifecycle) secondary;
                FR.r(lifecycleOwner2, "owner");
                LifecycleHolder lifecycleHolder = navHost.navigator;
                lifecycleHolder.getClass();
                // The shared observer is moved only when the owner changes, so it stays attached
                // to a single lifecycle. Removal from the old lifecycle is skipped when there is
                // no old owner or that owner has no lifecycle.
                if (!lifecycleOwner2.equals(lifecycleHolder.owner)) {
                    HasLifecycle lifecycleOwner3 = lifecycleHolder.owner;
                    StateChangeObserver lifecycleObserver2 = lifecycleHolder.observer;
                    if (lifecycleOwner3 != null) {
                        StateHandler lifecycle = lifecycleOwner3.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(lifecycleObserver2);
                        }
                    }
                    lifecycleHolder.owner = lifecycleOwner2;
                    lifecycleOwner2.getLifecycle().addObserver(lifecycleObserver2);
                }
                return new EffectResult(5);
        }
    }
}
