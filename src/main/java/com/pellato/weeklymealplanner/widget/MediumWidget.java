/*
 * Meal plan widget variant with four text views that bindText labels and bindClickIntent wires to
 * one PendingIntent. It reports TALL_SIZE and maps small, tall and wide sizes to three layouts;
 * those two methods stay overridable for LargeWidget, while the binding methods are final.
 */
package com.pellato.weeklymealplanner.widget;

import widget.MealPlanWidget;

import android.app.PendingIntent;
import android.content.Context;
import android.util.ArrayMap;
import android.util.SizeF;
import android.widget.RemoteViews;

public class MediumWidget extends MealPlanWidget {
    /**
     * All four view ids get the same intent, so a tap on any of them has the same effect.
     */
    @Override
    public final void bindClickIntent(RemoteViews views, PendingIntent intent) {
        views.setOnClickPendingIntent(2131231791, intent);
        views.setOnClickPendingIntent(2131231792, intent);
        views.setOnClickPendingIntent(2131231793, intent);
        views.setOnClickPendingIntent(2131231794, intent);
    }

    /**
     * text1 to text4 land in the same four views, in the same order, that bindClickIntent wires.
     */
    @Override
    public final void bindText(RemoteViews views, String text1, String text2, String text3, String text4) {
        views.setTextViewText(2131231791, text1);
        views.setTextViewText(2131231792, text2);
        views.setTextViewText(2131231793, text3);
        views.setTextViewText(2131231794, text4);
    }

    @Override
    public SizeF getWidgetSize() {
        return MealPlanWidget.TALL_SIZE;
    }

    @Override
    public ArrayMap createViewMap(Context context) {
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
