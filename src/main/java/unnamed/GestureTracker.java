/*
 * Bundles several roles in one class whose Object fields are cast to different types by each
 * method, so an instance works only with the methods that match how its fields were filled. The
 * two-argument constructor sets up the draw and onEvent role. In that role viewRef returns a
 * ZoomConfig, registry holds the alpha value, listeners holds the active strategies, and context
 * remembers the strategy last animated toward. computeFlags reads the fields as a frame builder, a
 * hit-test root, a path tracker and a reusable hit result. release reads them as a Context, a
 * registrar, a callbacks listener and a WeakReference.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class GestureTracker {
    /**
     * Means something different per role. In draw it turns on clipping; in computeFlags it guards
     * against re-entry; in release it makes the call run once.
     */
    public boolean released;
    public Object viewRef;
    public Object listeners;
    public Object context;
    public Object registry;

    public GestureTracker(FL provider, boolean released) {
        this.released = released;
        this.viewRef = (ArityLambda) provider;
        // Starts the alpha at 0.0f, so draw paints nothing until an animation raises it.
        this.registry = new RegistryHolder(Float.valueOf(0.0f), RetryConfig.DEFAULT, Float.valueOf(0.01f), 8);
        this.listeners = new ArrayList<>();
    }

    /**
     * Leaves every field null and released false; the caller must fill the fields before
     * computeFlags or release.
     */
    public GestureTracker() {
    }

    public void draw(xU drawScope, float alphaFactor, long color) {
        float alpha = ((Number) ((RegistryHolder) this.registry).getValue()).floatValue();
        // An alpha of zero or below skips drawing entirely.
        if (alpha > 0.0f) {
            long drawColor = ObjectTransform.previousModifiers(alpha, color);
            if (this.released) {
                // Clip drawing to the bounds of the draw area
                DrawContextState state = drawScope.a;
                float mWidth = SizeUtils.getWidth(state.getSize());
                float mHeight = SizeUtils.getHeight(state.getSize());
                ResourceHolder resourceHolder = state.drawContext;
                // The size is saved before the canvas save. The finally block hands it to
                // StringHelper.resetAndSetTime even if drawing throws.
                long savedSize = resourceHolder.getSize();
                resourceHolder.getCanvas().save();
                try {
                    ((ResourceHolder) ((ObjectWrapper) resourceHolder.wrapper).value).getCanvas().clipRect(0.0f, 0.0f, mWidth, mHeight, 1);
                    LayoutScope.drawRect(drawScope, drawColor, alphaFactor, 0L, 124);
                } finally {
                    StringHelper.resetAndSetTime(resourceHolder, savedSize);
                }
            } else {
                LayoutScope.drawRect(drawScope, drawColor, alphaFactor, 0L, 124);
            }
        }
    }

    public void onEvent(ZoomStrategy pauseStrategy, Rs scope) {
        // Remembered because the animation target below depends on the type of this event, not on
        // the new top of the list.
        boolean accepted = pauseStrategy instanceof CacheEntry;
        ArrayList listeners = (ArrayList) this.listeners;
        if (accepted) {
            listeners.add(pauseStrategy);
        } else if (pauseStrategy instanceof CacheRemovalMarker) {
            listeners.remove(((CacheRemovalMarker) pauseStrategy).source);
        } else if (pauseStrategy instanceof AnimatedStrategy) {
            listeners.add(pauseStrategy);
        } else if (pauseStrategy instanceof AnimatedRemovalMarker) {
            listeners.remove(((AnimatedRemovalMarker) pauseStrategy).source);
        } else if (pauseStrategy instanceof FadeStrategy) {
            listeners.add(pauseStrategy);
        } else if (pauseStrategy instanceof FadeRemovalMarker) {
            listeners.remove(((FadeRemovalMarker) pauseStrategy).source);
        } else {
            // Event types not listed above return here without changing the list or starting an
            // animation.
            if (!(pauseStrategy instanceof StrategyRemovalMarker)) return;
            listeners.remove(((StrategyRemovalMarker) pauseStrategy).source);
        }
        // The most recently added strategy that is still present decides the animation. Nothing
        // happens when FR.i holds for it and the strategy stored in context.
        ZoomStrategy action = (ZoomStrategy) CollectionUtils2.lastOrNull(listeners);
        if (!FR.i((ZoomStrategy) this.context, action)) {
            if (action != null) {
                ZoomConfig controller = (ZoomConfig) ((FL) (ArityLambda) this.viewRef).invoke();
                // A removal event that leaves another strategy on top yields 0.0f here. For
                // example, removing a FadeStrategy while a CacheEntry remains still animates
                // toward 0.0f.
                float target = accepted ? controller.entryTarget : (pauseStrategy instanceof AnimatedStrategy ? controller.animatedTarget : (pauseStrategy instanceof FadeStrategy ? controller.fadeTarget : 0.0f));
                RequestKey requestKey = RequestDefaults.DEFAULT;
                // An AnimatedStrategy or FadeStrategy on top uses RequestKey(45, 0, ...), while a
                // CacheEntry or any other type keeps RequestDefaults.DEFAULT.
                if (!(action instanceof CacheEntry)) {
                    if (action instanceof AnimatedStrategy) {
                        requestKey = new RequestKey(45, 0, FrameSettings.DEFAULT);
                    } else if (action instanceof FadeStrategy) {
                        requestKey = new RequestKey(45, 0, FrameSettings.DEFAULT);
                    }
                }
                CoroutineLauncher.launch(scope, null, null, new ZoomAnimationLambda(this, target, requestKey, null), 3);
            } else {
                ZoomStrategy previous = (ZoomStrategy) this.context;
                // The condition reduces to whether the previous strategy was a FadeStrategy.
                // Removing the last FadeStrategy uses RequestKey(150, 0, ...), and any other
                // previous type uses the default.
                RequestKey requestKey = !(previous instanceof CacheEntry) && !(previous instanceof AnimatedStrategy) && previous instanceof FadeStrategy
                        ? new RequestKey(150, 0, FrameSettings.DEFAULT)
                        : RequestDefaults.DEFAULT;
                CoroutineLauncher.launch(scope, null, null, new FloatAnimationLambda(this, requestKey, null), 3);
            }
            // Updated only when the top changed, so the next event compares against the strategy
            // now animated toward.
            this.context = action;
        }
    }

    /**
     * Processes an input event; bit 0 of the result is the tracker's dispatch result, bit 1 is
     * set when a moved change was consumed. Returns 0 when called re-entrantly.
     */
    public int computeFlags(DataStore event, HostView host, boolean dispatchFlag) {
        // One hit result is reused for every change and cleared after each path is added.
        TreeHolder hitResult = (TreeHolder) this.context;
        // A nested call made while this one is running returns 0 without building frames.
        if (this.released) {
            return 0;
        }
        try {
            this.released = true;
            FrameBatch batch = ((PhoneAuthCallback) this.listeners).buildFrames(event, host);
            FrameList changes = (FrameList) batch.changes;
            // Every change is hit-tested when none of them is or was down
            boolean allUp = true;
            int count = changes.size();
            for (int i = 0; i < count; i++) {
                MatchRecord record = (MatchRecord) changes.get(i);
                if (record.down || record.previousDown) {
                    allUp = false;
                    break;
                }
            }
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                MatchRecord record = (MatchRecord) changes.get(i);
                if (allUp || ActivityIntents.isDownChange(record)) {
                    ((HitTestRoot) this.viewRef).hitTest(record.position, hitResult, record.kind, true);
                    if (!hitResult.entries.isEmpty()) {
                        ((PathTracker) this.registry).addPath(record.id, hitResult, ActivityIntents.isDownChange(record));
                        hitResult.clear();
                    }
                }
            }
            int dispatched = ((PathTracker) this.registry).dispatch(batch, dispatchFlag) ? 1 : 0;
            int movedConsumed = 0;
            // A suppressed batch skips the movement check, so bit 1 stays 0.
            if (!batch.suppressed) {
                int total = changes.size();
                for (int i = 0; i < total; i++) {
                    MatchRecord record = (MatchRecord) changes.get(i);
                    if (!PackedOffset.sameAs(ActivityIntents.positionDelta(record, true), 0L) && record.isConsumed()) {
                        movedConsumed = 1;
                        break;
                    }
                }
            }
            // A dispatched batch with a consumed moved change gives 1 | 2 = 3, and a consumed move
            // alone gives 2.
            return dispatched | movedConsumed << 1;
        } finally {
            // Resets the guard even when dispatch throws, so later calls are not locked out.
            this.released = false;
        }
    }

    /**
     * Synchronized, and the flag turns any second call into a no-op.
     */
    public synchronized void release() {
        if (this.released) {
            return;
        }
        this.released = true;
        Context context = (Context) this.context;
        // Without a Context the unregistration is skipped, but the weak reference is still
        // cleared.
        if (context != null) {
            ((ComponentRegistrar) this.registry).unregister(context);
            context.unregisterComponentCallbacks((ComponentCallbacksListener) this.listeners);
        }
        ((WeakReference) this.viewRef).clear();
    }
}
