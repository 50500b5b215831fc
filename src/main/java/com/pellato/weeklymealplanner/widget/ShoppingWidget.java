/*
 * Home-screen widget provider for the shopping list. Each update builds a layout whose taps open
 * MainActivity with OPEN_SHOPPING set and whose list is filled by ShoppingWidgetService, then asks
 * the manager to refresh that list. After an update, enable or resize, WidgetUpdateScheduler sets
 * an alarm that re-sends the update broadcast with the current widget ids, so onUpdate runs again
 * and sets the next alarm.
 */
package com.pellato.weeklymealplanner.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.pellato.weeklymealplanner.MainActivity;

import java.util.Calendar;

public class ShoppingWidget extends AppWidgetProvider {

    /**
     * Holds what is needed to aim the update broadcast back at the same provider class; every
     * caller here passes the application context.
     */
    public static final class WidgetUpdateScheduler {
        public final Context context;
        public final Class widgetClass;

        public WidgetUpdateScheduler(Context context, Class widgetClass) {
            super();
            this.context = context;
            this.widgetClass = widgetClass;
        }

        // Schedules an update broadcast for all widgets of this class three hours from now.
        public final void scheduleNextUpdate() {
            Calendar calendar = Calendar.getInstance();
            calendar.add(14, 10800000);
            Context appContext = this.context;
            Intent intent = new Intent(appContext, this.widgetClass);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            intent.putExtra("appWidgetIds", AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(
                appContext, this.widgetClass)));
            PendingIntent broadcast = PendingIntent.getBroadcast(appContext, 0, intent, 335544320);
            AlarmManager alarmManager = (AlarmManager) appContext.getSystemService("alarm");
            // The exact alarm is tried first; if it throws, the inexact form is used only on API
            // 31 and up when exact alarms are not permitted, and in any other case no alarm is set
            // and the refresh cycle stops.
            try {
                alarmManager.setExactAndAllowWhileIdle(0, calendar.getTimeInMillis(), broadcast);
            } catch (Exception e) {
                if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setAndAllowWhileIdle(0, calendar.getTimeInMillis(), broadcast);
                }
            }

        }
    }

    /**
     * Builds and pushes one widget instance. Failures while wiring intents are swallowed so the
     * layout is still pushed; with a null manager, as onEnabled passes, the views are built but
     * nothing is sent.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131427638);
        try {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("OPEN_SHOPPING", true);
            intent.setData(Uri.parse(intent.toUri(1)));
            intent.addFlags(335544320);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                67108864);
            views.setOnClickPendingIntent(2131232034, pendingIntent);
            views.setOnClickPendingIntent(2131231398, pendingIntent);
            // Rows come from ShoppingWidgetService's factory; each row's fill-in intent is merged
            // with the template set below, the same PendingIntent the two header views use.
            views.setRemoteAdapter(2131231769, new Intent(context, ShoppingWidgetService.class));
            views.setPendingIntentTemplate(2131231769, pendingIntent);
        } catch (Exception e) {
        }

        if (appWidgetManager != null) {
            // This makes the factory run onDataSetChanged, which rebuilds its display lines and
            // may start a ShoppingListLoader.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, 2131231769);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * A resize redraws only this instance but still resets the shared three-hour alarm.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        ShoppingWidget.updateWidget(context, appWidgetManager, appWidgetId);
        new ShoppingWidget.WidgetUpdateScheduler(context.getApplicationContext(), this.getClass()).scheduleNextUpdate();
    }

    /**
     * Runs for the first placed instance; since it passes a null manager, only the alarm takes
     * effect here.
     */
    @Override
    public final void onEnabled(Context context) {
        ShoppingWidget.updateWidget(context, null, 0);
        new ShoppingWidget.WidgetUpdateScheduler(context.getApplicationContext(), this.getClass()).scheduleNextUpdate();
    }

    /**
     * One try covers the whole loop, so an exception for one id skips the remaining ids and the
     * alarm; an empty id array draws nothing and sets no alarm, which ends the cycle.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        try {
            for (int appWidgetId : appWidgetIds) {
                ShoppingWidget.updateWidget(context, appWidgetManager, appWidgetId);
            }
            if (appWidgetIds.length > 0) {
                new ShoppingWidget.WidgetUpdateScheduler(context.getApplicationContext(), this.getClass()).scheduleNextUpdate();
            }
        } catch (Exception e) {
        }
    }
}
