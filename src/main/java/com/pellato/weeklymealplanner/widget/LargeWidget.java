/*
 * Widest meal plan widget variant: it inherits MediumWidget's final text and click binding for
 * four views, reports WIDE_SIZE, and maps the small, tall and wide sizes to three layouts.
 */
package com.pellato.weeklymealplanner.widget;

import widget.MealPlanWidget;

import android.content.Context;
import android.util.ArrayMap;
import android.util.SizeF;
import android.widget.RemoteViews;

public class LargeWidget extends MediumWidget {
    @Override
    public final SizeF getWidgetSize() {
        return MealPlanWidget.WIDE_SIZE;
    }

    @Override
    public final ArrayMap createViewMap(Context context) {
        // The map holds the same three size-to-layout pairs as MediumWidget's, so only the
        // reported size differs.
        ArrayMap viewMap = new ArrayMap();
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131427432);
        viewMap.put(MealPlanWidget.SMALL_SIZE, views);
        views = new RemoteViews(context.getPackageName(), 2131427431);
        viewMap.put(MealPlanWidget.TALL_SIZE, views);
        views = new RemoteViews(context.getPackageName(), 2131427430);
        viewMap.put(MealPlanWidget.WIDE_SIZE, views);
        return viewMap;
    }
}
