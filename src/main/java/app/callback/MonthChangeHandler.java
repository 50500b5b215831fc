/*
 * Handles month changes from the calendar library for a MonthlyOverview; as kind 0 it instead
 * passes true to a wrapped Function1. For a month change it first updates the overview's month.
 * Then, if a date is pending, it clears it and asks the calendar view to redraw that date.
 */
package app.callback;

import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.view.CalendarView;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class MonthChangeHandler implements Function1 {
    public final int kind;
    public final Object overview;

    public MonthChangeHandler(Object obj, int i) {
        this.kind = i;
        this.overview = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object target = this.overview;
        switch (this.kind) {
            case 0:
                ((Function1) target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                CalendarMonth month = (CalendarMonth) obj;
                int i = MonthlyOverview.CLASS_INIT;
                Intrinsics.checkNotNullParameter(month, "month");
                MonthlyOverview monthlyOverview = (MonthlyOverview) target;
                monthlyOverview.updateMonth(month.getYearMonth());
                // pendingDate is cleared before notifyDateChanged. So a pending date is applied
                // once, on the first month change after it was set, and later month changes skip
                // this block until a new date is stored.
                LocalDate localDate = monthlyOverview.pendingDate;
                if (localDate != null) {
                    monthlyOverview.pendingDate = null;
                    CalendarView calendarView = monthlyOverview.calendarView;
                    // calendarView is a late-initialized property. If this runs before it is set,
                    // the call throws instead of notifying, and pendingDate has already been
                    // cleared by then.
                    if (calendarView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                        throw null;
                    }
                    calendarView.notifyDateChanged(localDate);
                }
                return Unit.INSTANCE;
        }
    }
}
