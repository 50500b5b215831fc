/*
 * Wraps one row view of the monthly overview and looks up its LinearLayout with the container id
 * once, at construction.
 */
package com.pellato.weeklymealplanner.monthlyView;

import com.kizitonwose.calendar.view.ViewContainer;

import android.view.View;
import android.widget.LinearLayout;

import com.pellato.weeklymealplanner.R;

public final class MonthlyOverviewRowViewHolder extends ViewContainer {

    public final LinearLayout container;

    public MonthlyOverviewRowViewHolder(View view) {
        super(view);
        // The cast throws ClassCastException if that id names a view of another type.
        this.container = (LinearLayout) view.findViewById(R.id.container);
    }
}
