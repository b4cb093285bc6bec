/*
 * Inflates an animator resource and turns each ObjectAnimator in it into two entries keyed by
 * property name: its PropertyValuesHolder array in propertyValues, and an AnimatorTiming (start
 * delay, duration, interpolator, repeat settings) in timings. load inflates the resource and hands
 * either the AnimatorSet's children or the single animator to fromAnimators, which does the
 * conversion. equals and hashCode look only at timings, so two instances with the same timings but
 * different property values compare equal.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public final class AnimatorTimings {
    /**
     * Property name to AnimatorTiming; the only field that equals, hashCode and toString read.
     */
    public final TimingMap timings;
    /**
     * Property name to the animator's PropertyValuesHolder array, filled in the same pass as
     * timings.
     */
    public final TimingMap propertyValues;

    /**
     * Returns null when inflation throws or yields null. Any exception is caught here, including
     * the IllegalArgumentException that fromAnimators raises for a child that is not an
     * ObjectAnimator.
     */
    public static AnimatorTimings load(Context context, int resId) {
        try {
            Animator anim = AnimatorInflater.loadAnimator(context, resId);
            if (anim instanceof AnimatorSet) {
                // Only the set's direct children are taken. A nested AnimatorSet child is not an
                // ObjectAnimator, so fromAnimators throws and load returns null.
                return fromAnimators(((AnimatorSet) anim).getChildAnimations());
            } else if (anim != null) {
                ArrayList<Animator> anims = new ArrayList<>();
                anims.add(anim);
                return fromAnimators(anims);
            }
        } catch (Exception e) {
            Integer.toHexString(resId);
            return null;
        }
        return null;
    }

    public AnimatorTimings() {
        this.timings = new TimingMap(null);
        this.propertyValues = new TimingMap(null);
    }

    /**
     * Fails with IllegalArgumentException on the first animator that is not an ObjectAnimator, and
     * the entries built so far are discarded with the aggregator.
     */
    public static AnimatorTimings fromAnimators(ArrayList<Animator> animators) {
        AnimatorTimings aggregator = new AnimatorTimings();
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                aggregator.propertyValues.put(propertyName, values);

                String propertyName1 = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator source = objectAnimator.getInterpolator();
                TimeInterpolator interpolator = source;
                // A null interpolator and an AccelerateDecelerateInterpolator both map to the
                // shared Interpolators.accelerateDecelerate, and the other two framework types map
                // to their shared counterparts. Any other interpolator is kept as the animator's
                // own instance.
                if (source instanceof AccelerateDecelerateInterpolator || source == null) {
                    interpolator = Interpolators.accelerateDecelerate;
                } else if (source instanceof AccelerateInterpolator) {
                    interpolator = Interpolators.accelerate;
                } else if (source instanceof DecelerateInterpolator) {
                    interpolator = Interpolators.decelerate;
                }
                AnimatorTiming timing = new AnimatorTiming();
                timing.repeatCount = 0;
                timing.repeatMode = 1;
                timing.startDelay = startDelay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                aggregator.timings.put(propertyName1, timing);
            } else {
                String message = "Animator must be an ObjectAnimator: " + animator;
                throw new IllegalArgumentException(message);
            }
        }
        return aggregator;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnimatorTimings)) return false;
        AnimatorTimings aggregatedAnimators = (AnimatorTimings) other;
        return this.timings.equals(aggregatedAnimators.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        // The identity hash is included so that distinct instances with equal timings print
        // differently.
        return "\n"
                + AnimatorTimings.class.getName()
                + "{"
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: " + timings
                + "}\n";
    }
}
