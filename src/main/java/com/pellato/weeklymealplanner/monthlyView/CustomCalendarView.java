/*
 * Measures a calendar view as usual, except that the first measure pass with a bounded dimension
 * first sets the day size from the available height.
 */
package com.pellato.weeklymealplanner.monthlyView;

import android.content.Context;
import android.util.AttributeSet;

import calendarview.BaseCalendarView;

import calendarsize.DaySizeSpec;

public class CustomCalendarView extends BaseCalendarView {

    public boolean needsDaySize = true;

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i2);
        int mode2 = MeasureSpec.getMode(i2);
        // Mode 0 is UNSPECIFIED, so this branch runs only when neither dimension is bounded.
        if (mode == 0 && mode2 == 0) {
            super.onMeasure(i, i2);
        } else {
            // the day size is derived from the available height only once
            if (this.needsDaySize) {
                // The height is divided by six and scaled by 0.9 before truncation: a 600 px
                // height gives 600 / 6 * 0.9 = 90.
                setDaySize(new DaySizeSpec(Integer.MIN_VALUE, (int) (size / 6f * 0.9)));
                this.needsDaySize = false;
                super.onMeasure(i, i2);
            } else {
                super.onMeasure(i, i2);
            }
        }
    }
}
