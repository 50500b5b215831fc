/*
 * Switches a form between a row-based mode and a calendar mode as a spinner selection changes,
 * toggling the visibility of the two rows, the label and the calendar passed to the constructor.
 */
package app.ingredients;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalendarToggleListener implements AdapterView.OnItemSelectedListener {
    public final View dayRow;
    public final View weekRow;
    public final TextView label;
    public final MaterialCalendarView calendar;

    public CalendarToggleListener(View dayRow, View weekRow, TextView label, MaterialCalendarView calendar) {
        this.dayRow = dayRow;
        this.weekRow = weekRow;
        this.label = label;
        this.calendar = calendar;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 shows the rows and hides the calendar. Any other position clears the calendar
        // selection before hiding the rows and showing the calendar.
        if (position == 0) {
            dayRow.setVisibility(View.VISIBLE);
            weekRow.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            calendar.setVisibility(View.GONE);
        } else {
            // Clearing the selection first means the calendar always reappears with no date
            // selected, whatever was picked the last time it was shown.
            calendar.clearSelection();
            dayRow.setVisibility(View.GONE);
            weekRow.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            calendar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
