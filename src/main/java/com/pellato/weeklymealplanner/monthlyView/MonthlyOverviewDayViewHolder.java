package com.pellato.weeklymealplanner.monthlyView;

import viewholder.BaseViewHolder;

import android.view.View;

import calendarview.BaseCalendarView;

import calendarmodel.CalendarDay;

public final class MonthlyOverviewDayViewHolder extends BaseViewHolder {
    public BaseCalendarView calendarView;
    public CalendarDay day;

    public MonthlyOverviewDayViewHolder(View view) {
        super(view);
    }

    /**
     * Throws IllegalStateException when day was never assigned, so callers never receive null.
     */
    public final CalendarDay getDay() {
        CalendarDay calendarDay = this.day;
        if (calendarDay != null) {
            return calendarDay;
        }
        throw new IllegalStateException("day has not been initialized");
    }
}
