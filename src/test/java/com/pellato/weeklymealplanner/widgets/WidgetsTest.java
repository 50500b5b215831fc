/*
 * Tests the home-screen widgets, with WidgetHost standing in as the AppWidgetManager. Each test
 * writes planner or list data, creates widgets through the shadow's createWidget, and then calls
 * AppDriver.idle so that queued updates run. It then reads the views the host recorded. The meal
 * widgets must show today's three meals and the snack, step to tomorrow with the right arrow, open
 * the planner on a click and schedule a refresh in three hours. They must also merge a partner's
 * change and show empty slots for an empty plan. The shopping widget's list is read through its
 * RemoteViewsFactory, as a launcher would.
 */
package com.pellato.weeklymealplanner.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.settings.NotificationsTest;
import com.pellato.weeklymealplanner.settings.SettingsTest;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;
import com.pellato.weeklymealplanner.widget.DayWidget;
import com.pellato.weeklymealplanner.widget.LargeWidget;
import com.pellato.weeklymealplanner.widget.MediumWidget;
import com.pellato.weeklymealplanner.widget.ShoppingWidget;
import com.pellato.weeklymealplanner.widget.ShoppingWidgetService;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The home-screen widgets, placed and updated through the widget manager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class WidgetsTest {
    /**
     * Unlike the other tests' drivers, this one is not onboarded.
     */
    final AppDriver d = new AppDriver();
    final AppWidgetManager manager = AppWidgetManager.getInstance(d.app);
    final WidgetHost host = (WidgetHost) shadowOf(manager);
    final LocalDate today = LocalDate.now();
    /**
     * Today's ISO week starts on Monday, so on a Sunday this is six days back.
     */
    final long monday = today.with(DayOfWeek.MONDAY).toEpochDay();

    String text(int widget, int id) {
        // Reads from the view the host last recorded for the widget, or from Robolectric's own
        // view if no update has reached it.
        return ((TextView) host.view(widget).findViewById(id)).getText().toString();
    }

    /** The meals a meal-plan widget shows: day, then the three meal buttons. */
    String meals(int widget) {
        return text(widget, R.id.todayDay) + ": " + text(widget, R.id.snackBtn1) + "|" + text(widget, R.id.snackBtn2) + "|" + text(widget, R.id.snackBtn3);
    }

    static String day(LocalDate date) {
        return date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
    }

    @Test
    public void mealWidgetsShowTodayStepToTomorrowOpenThePlannerAndRefreshEveryThreeHours() {
        // Monday gives 0 and Sunday gives 6.
        int col = today.getDayOfWeek().getValue() - 1;
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        // Each day has three slots from col * 3. Today's first and third slots hold Porridge and
        // Curry, and slot col * 3 + 4 is tomorrow's middle slot. On a Wednesday (col 2) these are
        // slots 6, 8 and 10. On a Sunday tomorrow falls in the next week, so Lasagne goes to slot
        // 1 of the line keyed monday + 7.
        d.file("weekplanner.csv", col == 6
                ? SettingsTest.week(monday, col * 3, "Porridge", col * 3 + 2, "Curry") + "\n" + SettingsTest.week(monday + 7, 1, "Lasagne")
                : SettingsTest.week(monday, col * 3, "Porridge", col * 3 + 2, "Curry", col * 3 + 4, "Lasagne"));
        // The snack is keyed by the week's Monday and the 1-based day (col + 1). The medium and
        // large widgets show it in widget_meal_3.
        d.file("snacks.csv", monday + ";" + (col + 1) + ".1.0;Apple");
        int small = shadowOf(manager).createWidget(DayWidget.class, R.layout.meal_widget_small);
        int medium = shadowOf(manager).createWidget(MediumWidget.class, R.layout.meal_widget_medium);
        int large = shadowOf(manager).createWidget(LargeWidget.class, R.layout.meal_widget_large);
        // Widget updates are queued, so the recorded views are read only after the queue has run.
        AppDriver.idle();
        for (int widget : new int[]{small, medium, large}) assertEquals(day(today) + ": Porridge||Curry", meals(widget));
        assertEquals("Apple", text(medium, R.id.widget_meal_3));
        assertEquals("Apple", text(large, R.id.widget_meal_3));

        // The right arrow sends a broadcast. The last one sent is handed to a new MediumWidget, as
        // the system would deliver it.
        host.view(medium).findViewById(R.id.toRightBtn).performClick();
        Intent next = shadowOf(d.app).getBroadcastIntents().get(shadowOf(d.app).getBroadcastIntents().size() - 1);
        new MediumWidget().onReceive(d.app, next);
        AppDriver.idle();
        // Tomorrow's first and third slots are empty, and Lasagne is in the middle slot.
        assertEquals(day(today.plusDays(1)) + ": |Lasagne|", meals(medium));

        // A meal button starts MainActivity with LINK set.
        host.view(small).findViewById(R.id.snackBtn1).performClick();
        Intent opened = shadowOf(d.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("LINK", false));

        ScheduledAlarm refresh = shadowOf((AlarmManager) d.app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The refresh must fire within a minute of three hours from now, and it must send an
        // APPWIDGET_UPDATE broadcast.
        assertEquals(System.currentTimeMillis() + 3 * 3_600_000L, refresh.getTriggerAtMs(), 60_000);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, shadowOf(refresh.operation).getSavedIntent().getAction());
    }

    @Test
    public void premiumWithPartnersShowsTheirChangesToo() {
        int col = today.getDayOfWeek().getValue() - 1;
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        d.file("weekplanner.csv", SettingsTest.week(monday, col * 3, "Porridge"));
        // The partner's meal goes to today's middle slot, which is empty in the own plan, so the
        // widget must show it next to Porridge.
        NotificationsTest.partnerChange(d, monday, col * 3 + 1, "Partner stew");
        int medium = shadowOf(manager).createWidget(MediumWidget.class, R.layout.meal_widget_medium);
        AppDriver.idle();
        assertEquals(day(today) + ": Porridge|Partner stew|", meals(medium));
    }

    @Test
    public void withAnEmptyPlanTheWidgetShowsTheDayWithEmptyMeals() {
        // No planner file is written, so only the day name and empty meal texts can appear.
        int medium = shadowOf(manager).createWidget(MediumWidget.class, R.layout.meal_widget_medium);
        AppDriver.idle();
        assertEquals(day(today) + ": ||", meals(medium));
        assertEquals("", text(medium, R.id.widget_meal_1));
    }

    @Test
    public void shoppingWidgetListsTheSavedItemsAndOpensTheShoppingList() {
        ((MealPlannerApp) d.app).dayRows = new ArrayList<>(List.of(new String[]{"Milk", "2 l", "1 l", ""}, new String[]{"Eggs", null, "", ""}));
        Intent save = new Intent(d.app, ShoppingService.class).putExtra("shoppingList", true);
        // onHandleIntent is called directly with the shoppingList extra, so the rows are saved
        // before the widget is created.
        Robolectric.buildIntentService(ShoppingService.class, save).create().get().onHandleIntent(save);
        int widget = shadowOf(manager).createWidget(ShoppingWidget.class, R.layout.shopping_widget);
        AppDriver.idle();
        // The launcher fills the list from the widget's RemoteViewsService.
        RemoteViewsService.RemoteViewsFactory list = Robolectric.buildService(ShoppingWidgetService.class).create().get()
                .onGetViewFactory(new Intent());
        list.onCreate();
        // Notifications recorded before this point are cleared, so the check below sees only those
        // caused by this load.
        host.changedViews.clear();
        // The first call starts the load. The idle lets it finish, and the app then notifies the
        // widget's shopping_list view.
        list.onDataSetChanged();
        AppDriver.idle();
        // Loaded: the app says the widget's list changed, and the launcher asks for it again.
        assertTrue(host.changedViews.contains(R.id.shopping_list));
        // The second call reads the loaded rows, as a launcher does after a notification.
        list.onDataSetChanged();
        assertEquals(2, list.getCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            rows.add(((TextView) list.getViewAt(i).apply(d.app, null).findViewById(R.id.widget_item_text)).getText().toString());
        assertEquals(List.of("Milk (1 l)", "Eggs"), rows);
        // The header opens MainActivity with OPEN_SHOPPING set, which leads on to ShoppingList.
        host.view(widget).findViewById(R.id.widget_header).performClick();
        Intent opened = shadowOf(d.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("OPEN_SHOPPING", false));
    }
}
