package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;

public abstract class RouteHostBase {
    public boolean initialized;
    public final Context context;
    public final RouteNavigator navigator;
    public final AppResourceLoader storage;
    public final Activity activity;
    public final LifecycleHelper lifecycleHelper;
    public final boolean active;

    public RouteHostBase(Context context2) {
        this.context = context2;
        this.navigator = new RouteNavigator(this, new RouteHostCallback(this, 0));
        this.storage = new AppResourceLoader(context2, '\u0000');
        // First Activity among the contexts reached from the given one, or null
        Iterator it = UIController.filterContext(context2, new ModelCenterDispatchLambda(29)).iterator();
        Object found;
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
        } while (!(found instanceof Activity));
        this.activity = (Activity) found;
        this.lifecycleHelper = new LifecycleHelper(1, this);
        this.active = true;
        BackStack backStack = this.navigator.backStack;
        backStack.addListener(new StackListener(backStack));
        this.navigator.backStack.addListener(new ActivityNavigator(this.context));
        IdGenerator.scheduleInit(new RouteHostCallback(this, 1));
    }

    public static void navigate(RouteHostBase routeHostBase, String route) {
        routeHostBase.navigator.navigateTo(route, null);
    }

    public final void navigateWithCallback(String route, Function1 function1) {
        RouteNavigator routeNavigator = this.navigator;
        routeNavigator.navigateTo(route, RectUtils.wrap(function1));
    }

    public final void popCurrent() {
        RouteNavigator routeNavigator = this.navigator;
        if (routeNavigator.stack.isEmpty()) {
            return;
        }
        AnalyticsEvent2 currentEntry = routeNavigator.currentEntry();
        if (routeNavigator.removeRoute(currentEntry.entry.route, true, false)) {
            routeNavigator.commit();
        }
    }
}
