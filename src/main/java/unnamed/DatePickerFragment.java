/*
 * Fragment that keeps a theme resource id and calendar constraints across recreation. onCreate
 * reads them from the saved state or, on first creation, from its arguments, and
 * onSaveInstanceState writes the same keys back. The date-selector slot is always saved as null,
 * and onCreate throws ClassCastException if it finds a non-null one.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

public final class DatePickerFragment<S> extends BasePickerFragment {
    public CalendarConstraints calendarConstraints;
    public int themeResId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state takes precedence over arguments, and a missing THEME_RES_ID_KEY reads as 0.
        if (bundle == null) {
            bundle = this.arguments;
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        if (bundle.getParcelable("DATE_SELECTOR_KEY") != null) {
            throw new ClassCastException();
        }
        this.calendarConstraints = (CalendarConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.cloneInContext(new ContextThemeWrapper(requireContext(), this.themeResId));
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", null);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
