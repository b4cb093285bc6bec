/*
 * Mirrors a HostView's touch mode into state: on each change it sets the value of the owner's aw
 * ModalState, through MutableStateImpl, to a new TouchMode of 1 in touch mode and 2 otherwise.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final HostView owner;

    public TouchModeListener(HostView hostView) {
        this.owner = hostView;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        ModalState modalState = this.owner.aw;
        int mode = isInTouchMode ? 1 : 2;
        MutableValue mutableStateFlow = modalState.a;
        TouchMode touchModeTags = new TouchMode(mode);
        ((MutableStateImpl) mutableStateFlow).setValue(touchModeTags);
    }
}
