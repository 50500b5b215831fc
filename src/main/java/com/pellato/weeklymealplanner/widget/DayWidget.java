/*
 * Describes the smallest meal plan widget: it reports SMALL_SIZE as its size and supplies a view
 * map holding one layout, keyed by that same size.
 */
package com.pellato.weeklymealplanner.widget;

import widget.MealPlanWidget;

import android.content.Context;
import android.util.ArrayMap;
import android.util.SizeF;
import android.widget.RemoteViews;

public class DayWidget extends MealPlanWidget {
    @Override
    public final SizeF getWidgetSize() {
        return SMALL_SIZE;
    }

    @Override
    public final ArrayMap createViewMap(Context context) {
        ArrayMap viewMap = new ArrayMap();
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131427432);
        viewMap.put(MealPlanWidget.SMALL_SIZE, views);
        return viewMap;
    }
}
