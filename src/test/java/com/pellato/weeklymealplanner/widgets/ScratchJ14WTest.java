package com.pellato.weeklymealplanner.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.widget.*;
import com.pellato.weeklymealplanner.settings.SettingsTest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class ScratchJ14WTest {
    @Test
    public void explore() {
        AppDriver d = new AppDriver();
        long monday = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        d.file("weekplanner.csv", SettingsTest.week(monday, today * 3, "Porridge", today * 3 + 2, "Curry"));
        d.file("snacks.csv", monday + ";" + (today + 1) + ".1.0;Apple");
        AppWidgetManager m = AppWidgetManager.getInstance(d.app);
        try {
            int day = shadowOf(m).createWidget(DayWidget.class, com.pellato.weeklymealplanner.R.layout.meal_widget_small);
            int med = shadowOf(m).createWidget(MediumWidget.class, com.pellato.weeklymealplanner.R.layout.meal_widget_medium);
            int lar = shadowOf(m).createWidget(LargeWidget.class, com.pellato.weeklymealplanner.R.layout.meal_widget_large);
            int shop = shadowOf(m).createWidget(ShoppingWidget.class, com.pellato.weeklymealplanner.R.layout.shopping_widget);
            AppDriver.idle();
            for (int id : new int[]{day, med, lar, shop}) {
                StringBuilder sb = new StringBuilder();
                dump(shadowOf(m).getViewFor(id), sb);
                System.out.println("WIDGET " + id + ": " + sb);
            }
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
    static void dump(View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) sb.append(v.getResources().getResourceEntryName(v.getId())).append("=").append(((android.widget.TextView) v).getText()).append(" | ");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), sb);
    }
}
