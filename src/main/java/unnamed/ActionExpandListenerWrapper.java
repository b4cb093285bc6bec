/*
 * Wraps an OnActionExpandListener so that each expand or collapse event first converts the item
 * through helper.h and then passes the converted item to delegate, returning the delegate's answer
 * unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener delegate;
    public final ActionMenuItemHost helper;

    /**
     * The argument order is reversed from the field order: the host comes first and the listener
     * second.
     */
    public ActionExpandListenerWrapper(ActionMenuItemHost b, MenuItem.OnActionExpandListener a) {
        this.helper = b;
        this.delegate = a;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem item1 = helper.h(item);
        MenuItem.OnActionExpandListener expandListener = delegate;
        return expandListener.onMenuItemActionCollapse(item1);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem item1 = helper.h(item);
        MenuItem.OnActionExpandListener expandListener = delegate;
        return expandListener.onMenuItemActionExpand(item1);
    }
}
