// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView
// (material-calendarview 2.x API: on Maven Central only 1.4.3 is served, whose classes need the
// unserved com.android.support:support-v4). A plain month view: a header with the month and
// "<" / ">" buttons to page through months, a row of weekday names starting on the first day of
// the week, and one toggle button per day. Tapping a day selects it (single mode: only that day;
// multiple mode: toggles it; none: nothing). Selected days are shown checked, in a solid colour.
// Dates are java.time (2.x itself uses threetenbp). The selection mode starts as MULTIPLE: the
// app's calendars pick several days, and its one single-date dialog sets SINGLE itself.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    /**
     * The real 2.x view also has SELECTION_MODE_RANGE; it is absent here, and with any mode but
     * SINGLE or MULTIPLE a tap selects nothing.
     */
    public static final int SELECTION_MODE_MULTIPLE = 2;

    /**
     * A fixed colour: the real view lets setSelectionColor change it, which this stub does not
     * offer.
     */
    private static final int SELECTED_COLOR = 0xFF1E88E5;

    private final List<LocalDate> selected = new ArrayList<>();
    private final TextView title;
    private final LinearLayout weekdays;
    private final ToggleButton[] cells = new ToggleButton[42];
    private int selectionMode = SELECTION_MODE_MULTIPLE;
    /**
     * Unlike the real view, there is no setCurrentDate or minimum and maximum date, so only the
     * arrows move the shown month, with no bound.
     */
    private YearMonth month = YearMonth.now();
    private State state = new State(WeekFields.of(Locale.getDefault()).getFirstDayOfWeek());

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = row();
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(pager("<", "Previous month", -1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(pager(">", "Next month", 1));
        addView(header);
        weekdays = row();
        addView(weekdays);
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            for (int c = 0; c < 7; c++) {
                ToggleButton cell = new ToggleButton(context);
                cell.setMinWidth(0);
                cell.setMinimumWidth(0);
                cell.setPadding(0, 0, 0, 0);
                cell.setOnClickListener(v -> onDayClicked((LocalDate) v.getTag()));
                cells[r * 7 + c] = cell;
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(week);
        }
        render();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private Button pager(String text, String description, int months) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setContentDescription(description);
        button.setOnClickListener(v -> {
            month = month.plusMonths(months);
            render();
        });
        return button;
    }

    /**
     * Unlike the real view, a tap notifies no OnDateSelectedListener, as the stub has no
     * setOnDateChangedListener.
     */
    private void onDayClicked(LocalDate date) {
        if (selectionMode == SELECTION_MODE_SINGLE) {
            selected.clear();
            selected.add(date);
        } else if (selectionMode == SELECTION_MODE_MULTIPLE && !selected.remove(date)) {
            selected.add(date);
        }
        render();
    }

    private void render() {
        title.setText(month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault())));
        DayOfWeek first = state.firstDayOfWeek;
        weekdays.removeAllViews();
        for (int c = 0; c < 7; c++) {
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(first.plus(c).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            weekdays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        int offset = (month.atDay(1).getDayOfWeek().getValue() - first.getValue() + 7) % 7;
        for (int i = 0; i < cells.length; i++) {
            ToggleButton cell = cells[i];
            int day = i - offset + 1;
            if (day < 1 || day > month.lengthOfMonth()) {
                cell.setVisibility(INVISIBLE);
                cell.setTag(null);
                continue;
            }
            LocalDate date = month.atDay(day);
            boolean on = selected.contains(date);
            String text = String.valueOf(day);
            cell.setTextOn(text);
            cell.setTextOff(text);
            cell.setChecked(on);
            cell.setTag(date);
            cell.setVisibility(VISIBLE);
            cell.setBackgroundColor(on ? SELECTED_COLOR : Color.TRANSPARENT);
            cell.setTextColor(on ? Color.WHITE : title.getCurrentTextColor());
        }
        // The sixth row stays only while the month reaches into it.
        ((LinearLayout) cells[35].getParent()).setVisibility(offset + month.lengthOfMonth() > 35 ? VISIBLE : GONE);
    }

    public DayOfWeek getFirstDayOfWeek() {
        return state.firstDayOfWeek;
    }

    public State state() {
        return state;
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) {
            selected.clear();
        } else if (mode == SELECTION_MODE_SINGLE && selected.size() > 1) {
            LocalDate last = selected.get(selected.size() - 1);
            selected.clear();
            selected.add(last);
        }
        render();
    }

    public void setDateSelected(CalendarDay day, boolean select) {
        if (day == null) return;
        LocalDate date = day.getDate();
        selected.remove(date);
        if (select) {
            if (selectionMode == SELECTION_MODE_SINGLE) selected.clear();
            selected.add(date);
        }
        render();
    }

    /** The day selected last, or null. */
    public CalendarDay getSelectedDate() {
        return selected.isEmpty() ? null : CalendarDay.from(selected.get(selected.size() - 1));
    }

    /** The selected days, earliest first. */
    public List<CalendarDay> getSelectedDates() {
        List<LocalDate> dates = new ArrayList<>(selected);
        Collections.sort(dates);
        List<CalendarDay> days = new ArrayList<>();
        for (LocalDate date : dates) days.add(CalendarDay.from(date));
        return days;
    }

    public void clearSelection() {
        selected.clear();
        render();
    }

    /** The calendar's settings; edit() changes them. */
    public class State {
        private final DayOfWeek firstDayOfWeek;

        private State(DayOfWeek firstDayOfWeek) {
            this.firstDayOfWeek = firstDayOfWeek;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    /**
     * Only the first weekday can be set; the real builder also has setMinimumDate, setMaximumDate
     * and setCalendarDisplayMode.
     */
    public class StateBuilder {
        private DayOfWeek firstDayOfWeek;

        private StateBuilder(State from) {
            firstDayOfWeek = from.firstDayOfWeek;
        }

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            firstDayOfWeek = day;
            return this;
        }

        public void commit() {
            state = new State(firstDayOfWeek);
            render();
        }
    }
}
