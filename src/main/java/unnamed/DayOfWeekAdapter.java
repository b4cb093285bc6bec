/*
 * Adapter supplying weekday column headers, one item per day of the week, starting at a chosen
 * first day. Both constructors take the count from Calendar's DAY_OF_WEEK maximum (field 7); the
 * no-argument one starts at the calendar's first day of week. getItem and getView turn a position
 * into a 1-based Calendar day by adding the offset and wrapping past the count, and getView writes
 * that day's names into a reused or inflated TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvitix.pokerrecorder.R;

import java.util.Calendar;
import java.util.Locale;

public final class DayOfWeekAdapter extends BaseAdapter {
    public final int dayCount;
    public final int firstDayOffset;
    public final Calendar calendar = CalendarUtils.calendarOf(null);

    public DayOfWeekAdapter() {
        this.dayCount = this.calendar.getMaximum(7);
        this.firstDayOffset = this.calendar.getFirstDayOfWeek();
    }

    public DayOfWeekAdapter(int i) {
        this.dayCount = this.calendar.getMaximum(7);
        this.firstDayOffset = i;
    }

    @Override
    public final int getCount() {
        return this.dayCount;
    }

    @Override
    public final Object getItem(int i) {
        // Positions at or past the count have no day and give null.
        if (i >= this.dayCount) {
            return null;
        }
        // Example: 7 days and offset 2 (Monday) map positions 0 to 5 to days 2 to 7, and position
        // 6 to 8 − 7 = 1. A single subtraction suffices only while the offset is between 1 and the
        // count.
        int day = i + this.firstDayOffset;
        int count = this.dayCount;
        return Integer.valueOf(day > count ? day - count : day);
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // A recycled view is reused as is; otherwise a new one is inflated without attaching it to
        // the parent.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int day = i + this.firstDayOffset;
        int count = this.dayCount;
        int dayOfWeek = day > count ? day - count : day;
        Calendar calendar = this.calendar;
        // The shared calendar is changed on every call, so overlapping calls would read each
        // other's day.
        calendar.set(7, dayOfWeek);
        // The visible label is the narrow name (style 4) in the view's configuration locale, while
        // the content description wraps the long name (style 2) in the default locale.
        textView.setText(calendar.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        textView.setContentDescription(String.format(viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}
