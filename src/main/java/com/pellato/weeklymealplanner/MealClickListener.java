/*
 * Click listener holding a meal id and name. Each click calls
 * MainActivity.onLoadWeekTimestampClick with the id, the clicked view, the activity and the name,
 * in that order.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

public final class MealClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final long mealId;
    public final String mealName;

    public MealClickListener(MainActivity activity, long mealId, String mealName) {
        this.activity = activity;
        this.mealId = mealId;
        this.mealName = mealName;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onLoadWeekTimestampClick(this.mealId, view, this.activity, this.mealName);
    }
}
