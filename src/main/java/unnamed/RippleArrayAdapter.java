/*
 * An array adapter whose rows highlight the entry matching the owner's current text, using the
 * owner's k color as the background and, when owner.l is set, a press ripple with tinted selected
 * and hovered states. updateColors builds the colors from owner.k and owner.l, and getView only
 * reads these cached lists, so updateColors must run again whenever those values change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class RippleArrayAdapter extends ArrayAdapter {
    public ColorStateList rippleColors;
    public ColorStateList tintList;
    public final q20 owner;

    public RippleArrayAdapter(q20 owner, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.owner = owner;
        updateColors();
    }

    public final void updateColors() {
        ColorStateList ripple;
        ColorStateList tint;
        q20 owner = this.owner;
        if (owner.l != null) {
            // Two entries: the pressed color from owner.l (0 if it has none), then a catch-all
            // empty state set with color 0, so unpressed rows show no ripple.
            int[][] states = new int[2][];
            int[] colors = new int[2];
            int[] pressedState = {android.R.attr.state_pressed};
            states[0] = pressedState;
            colors[0] = owner.l.getColorForState(pressedState, 0);
            colors[1] = 0;
            states[1] = new int[0];
            ripple = new ColorStateList(states, colors);
        } else {
            ripple = null;
        }
        this.rippleColors = ripple;
        // No tint unless k is non-zero and l is non-null.
        if (owner.k == 0 || owner.l == null) {
            tint = null;
        } else {
            int[][] tintStates = new int[3][];
            int[] tintColors = new int[3];
            // Entries match first to last, so selected beats hovered; both exclude pressed, so a
            // pressed row falls through to the empty set and plain k.
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int colorForState = owner.l.getColorForState(selectedState, 0);
            int colorForState2 = owner.l.getColorForState(hoveredState, 0);
            tintColors[0] = um.b(colorForState, owner.k);
            tintColors[1] = um.b(colorForState2, owner.k);
            tintColors[2] = owner.k;
            tintStates[0] = selectedState;
            tintStates[1] = hoveredState;
            tintStates[2] = new int[0];
            tint = new ColorStateList(tintStates, tintColors);
        }
        this.tintList = tint;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View viewCreate = super.getView(position, convertView, parent);
        if (viewCreate instanceof TextView) {
            TextView textView = (TextView) viewCreate;
            q20 owner = this.owner;
            Drawable colorDrawable = null;
            // Non-matching rows and a zero k get a null background, which also clears a highlight
            // left on a recycled view. Because k is non-zero here and a ripple means l is set,
            // tintList is non-null whenever it is applied.
            if (owner.getText().toString().contentEquals(textView.getText()) && owner.k != 0) {
                colorDrawable = new ColorDrawable(owner.k);
                if (this.rippleColors != null) {
                    colorDrawable.setTintList(this.tintList);
                    colorDrawable = new RippleDrawable(this.rippleColors, colorDrawable, null);
                }
            }
            WeakHashMap weakHashMap = WindowTagCache.a;
            textView.setBackground(colorDrawable);
        }
        return viewCreate;
    }
}
