/*
 * Holds the view of one calendar day cell. The calendar and the day it shows are public fields
 * that the constructor leaves unset, so they must be assigned from outside.
 */
package com.pellato.weeklymealplanner.monthlyView;

import com.kizitonwose.calendar.view.ViewContainer;

import android.view.View;

import com.kizitonwose.calendar.view.CalendarView;

import com.kizitonwose.calendar.core.CalendarDay;

public final class MonthlyOverviewDayViewHolder extends ViewContainer {
    public CalendarView calendarView;
    public CalendarDay day;

    public MonthlyOverviewDayViewHolder(View view) {
        super(view);
    }

    /**
     * Throws IllegalStateException instead of returning null when day was never assigned.
     */
    public final CalendarDay getDay() {
        CalendarDay calendarDay = this.day;
        if (calendarDay != null) {
            return calendarDay;
        }
        throw new IllegalStateException("day has not been initialized");
    }
}
