/*
 * Forwards each scroll change that a ViewTreeObserver reports to the host view's
 * handleScrollChanged.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HostView host;

    public ScrollListener(HostView host){
        this.host = host;
    }

    @Override
    public void onScrollChanged() {
        host.handleScrollChanged();
    }
}
