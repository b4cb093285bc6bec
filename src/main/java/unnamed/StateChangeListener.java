package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StateChangeListener implements LifecycleEventObserver {
    public final Function0 onEnter;
    public final Function0 onExit;
    public final MutableState shouldSkip;
    public final MutableState isInteractive;
    public final MutableState isVisible;
    public final SourceCounter viewModel;

    public StateChangeListener(SourceCounter viewModel, Function0 onEnter, Function0 onExit, MutableState shouldSkip, MutableState isInteractive, MutableState isVisible) {
        this.viewModel = viewModel;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.shouldSkip = shouldSkip;
        this.isInteractive = isInteractive;
        this.isVisible = isVisible;
    }

    @Override
    public final void onStateChanged(LifecycleOwner hasLifecycle, Lifecycle.Event lifecycleState) {
        // The case numbers come from the ordinal lookup table, not from the enum ordinals
        // themselves.
        switch (LifecycleSwitchMaps.$SwitchMap$unnamed$LifecycleEvent[lifecycleState.ordinal()]) {
            case 1:
                // The overlay state is only updated when not skipped and when it is armed,
                // interactive and visible all at once.
                if (!((Boolean) this.shouldSkip.getValue()).booleanValue()) {
                    SourceCounter sourceCounter = this.viewModel;
                    TutorialOverlayPrefsState overlayState = sourceCounter.source.getOverlayState();
                    boolean interactive = ((Boolean) this.isInteractive.getValue()).booleanValue();
                    boolean visible = ((Boolean) this.isVisible.getValue()).booleanValue();
                    if (overlayState.armed && interactive && visible) {
                        TutorialPrefs tutorialPrefs = sourceCounter.source;
                        // The state is read again from prefs and saved only while still armed and
                        // not yet readyToShow, so an already ready state is not written again.
                        TutorialOverlayPrefsState overlayState2 = tutorialPrefs.getOverlayState();
                        if (overlayState2.armed && !overlayState2.readyToShow) {
                            tutorialPrefs.saveOverlayState(TutorialOverlayPrefsState.copy(overlayState2, false, true, 3));
                        }
                    }
                }
                break;
            case 2:
                // onEnter always runs before onExit for this state.
                this.onEnter.invoke();
                this.onExit.invoke();
                break;
        }
    }
}
