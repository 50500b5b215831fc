/*
 * Robolectric tests of the notification preferences, the reminder alarms they arm, and what
 * AlarmReceiver posts when an alarm fires. Some tests set the preferences through the settings
 * screen, using SettingsTest's tap and inDialog helpers. Others seed preferences and
 * weekplanner.csv directly, then call MainActivity.deliverNotification to arm an alarm, or
 * AlarmReceiver.onReceive to fire it. alarm finds an armed alarm by its NOTIFICATION_ID, next
 * computes the trigger time a test expects, fire delivers an alarm's saved intent, and text
 * flattens a posted notification for comparison. partnerChange is public and static so other tests
 * can queue a partner's plan edit in the Firebase database.
 */
package com.pellato.weeklymealplanner.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TimePicker;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.notifications.AlarmReceiver;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Notification settings, the reminder alarms they arm (deliverNotification) and AlarmReceiver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class NotificationsTest {
    final AppDriver d = new AppDriver();
    final AlarmManager alarms = (AlarmManager) d.app.getSystemService(Context.ALARM_SERVICE);
    final NotificationManager notifications = (NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The armed AlarmReceiver alarm of notification type code, or null. */
    ScheduledAlarm alarm(int code) {
        // Scans every scheduled alarm and returns the first whose intent targets AlarmReceiver
        // with this NOTIFICATION_ID; intents without the extra read as -1 and never match.
        for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            Intent fired = shadowOf(a.operation).getSavedIntent();
            if (AlarmReceiver.class.getName().equals(fired.getComponent().getClassName()) && fired.getIntExtra("NOTIFICATION_ID", -1) == code) return a;
        }
        return null;
    }

    /** The next moment at hour:minute, the day after when it has passed. */
    static long next(int hour, int minute) {
        LocalDateTime at = LocalDate.now().atTime(hour, minute);
        // At 07:30, next(8, 0) gives today's 08:00; at exactly 08:00 or later, isAfter is false
        // and tomorrow's 08:00 is used. Adding a day on LocalDateTime keeps the wall-clock time
        // across a daylight-saving change.
        if (!at.isAfter(LocalDateTime.now())) at = at.plusDays(1);
        return at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Fires the alarm as the system would, and returns what is posted. */
    List<Notification> fire(ScheduledAlarm a) {
        // A fresh receiver gets the alarm's saved intent, and idle lets any background posting
        // finish.
        new AlarmReceiver().onReceive(d.app, shadowOf(a.operation).getSavedIntent());
        AppDriver.idle();
        // Returns every notification posted so far, not only the one from this alarm.
        return shadowOf(notifications).getAllNotifications();
    }

    static String text(Notification n) {
        // Only the big-text body is read, so a notification without a big-text style shows "null"
        // after the colon.
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
    }

    @Test
    public void dailyMenuAtEightIsSavedAskedForAndArmedThenCancelled() {
        // Opens the settings the same way as SettingsTest: Shopping list tab, settings button,
        // then the Notifications screen.
        d.onboarded().start().click("Shopping list").click("shopping_settings_button").click("Notifications");
        SettingsTest.tap(d, "pref_reminder");
        assertTrue(d.prefs().getBoolean("pref_reminder", false));
        // Switching the reminder on is expected to launch a runtime permission request, which is
        // the last intent started.
        Intent asked = d.started.get(d.started.size() - 1);
        assertTrue(Arrays.asList(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")).contains(Manifest.permission.POST_NOTIFICATIONS));
        SettingsTest.tap(d, "pref_reminder_time");
        TimePicker picker = SettingsTest.inDialog(TimePicker.class);
        picker.setHour(8);
        picker.setMinute(0);
        d.click("Set");
        // The daily menu uses code 0 and is armed for the next 08:00.
        assertEquals(next(8, 0), alarm(0).getTriggerAtMs());
        assertNotNull(notifications.getNotificationChannel("primary_notification_channel"));
        // Tapping the switch again turns it off and removes the armed alarm.
        SettingsTest.tap(d, "pref_reminder");
        assertNull(alarm(0));
    }

    @Test
    public void weeklyDigestStoresAndShowsTheDayChosen() {
        d.onboarded().start().click("Shopping list").click("shopping_settings_button").click("Notifications");
        SettingsTest.tap(d, "pref_digest");
        SettingsTest.tap(d, "pref_digest_time");
        android.widget.Spinner days = SettingsTest.inDialog(android.widget.Spinner.class);
        // Picks the spinner entry by its label, so the test does not depend on the order of days
        // in the list.
        for (int i = 0; i < days.getCount(); i++) if ("Friday".equals(days.getItemAtPosition(i))) days.setSelection(i);
        d.click("Set");
        // The stored value starts with the Calendar number of Friday, 6, before the dash.
        assertTrue(d.prefs().getString("pref_digest_time", ""), d.prefs().getString("pref_digest_time", "").startsWith("6-"));
        assertTrue(d.screen(), d.screen().contains("Friday "));
    }

    @Test
    public void firedDailyMenuListsTodaysMealsOpensThePlannerAndReArms() {
        long monday = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();
        // Index of today with Monday as 0, so today * 3 is today's first slot in a Monday-first
        // week.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        d.prefs().edit().putInt("first_day_of_week", 0).putBoolean("pref_reminder", true)
                .putLong("pref_reminder_time", next(8, 0)).commit();
        // Porridge fills today's first slot and Curry today's third; the middle slot is left
        // empty.
        d.file("weekplanner.csv", SettingsTest.week(monday, today * 3, "Porridge", today * 3 + 2, "Curry"));
        d.file("snacks.csv", monday + ";" + (today + 1) + ".1.0;Apple");
        // Arms the daily menu alarm from the preferences set above, so alarm(0) finds it.
        MainActivity.deliverNotification(d.app, 0);
        List<Notification> posted = fire(alarm(0));
        assertEquals(1, posted.size());
        String shown = text(posted.get(0));
        assertTrue(shown, shown.startsWith("Today's menu: "));
        // The snack is expected between the first and last meals of the day.
        assertTrue(shown, shown.indexOf("Porridge") < shown.indexOf("Apple") && shown.indexOf("Apple") < shown.indexOf("Curry"));
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("LINK", false));
        // After firing, the menu alarm is re-armed for the next 08:00.
        assertEquals(next(8, 0), alarm(0).getTriggerAtMs());
    }

    /** Premium with a partner: a partner's change of meal slot of week monday waits in messages/me. */
    public static void partnerChange(AppDriver d, long monday, int slot, String meal) {
        // hideAds true and a connection list are what these tests use to set up premium with one
        // partner.
        d.prefs().edit().putBoolean("hideAds", true).putBoolean("hasConnections", true).putString("uid", "me").putString("connectionList", "partner;").commit();
        // One field per slot of a week; every slot except the changed one is left empty.
        String[] fields = new String[21];
        Arrays.fill(fields, "");
        fields[slot] = meal;
        // The connection must be approved before the partner's message is applied.
        FirebaseDatabase.getInstance().getReference().child("connections/me/partner/status").setValue("approved");
        FirebaseDatabase.getInstance().getReference().child("messages/me/m1").setValue(Map.of("timestamp", 5L, "user_from", "partner",
                "type", "WEEKPLANMODIF", "firstDayOfWeek", 0L, "message", "WeekPlan+" + monday + "+" + String.join(";", fields) + ";x"));
        // Lets the database writes and any listeners finish before the caller goes on.
        AppDriver.idle();
    }

    @Test
    public void alarmReceiver_premiumWithPartnersMergesTheirChangesIntoTheMenu() {
        long monday = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        d.file("weekplanner.csv", SettingsTest.week(monday, today * 3, "Porridge"));
        // The partner's stew goes in today's second slot; the receiver must merge it with the
        // local Porridge before it builds the menu.
        partnerChange(d, monday, today * 3 + 1, "Partner stew");
        new AlarmReceiver().onReceive(d.app, new Intent(d.app, AlarmReceiver.class).putExtra("NOTIFICATION_ID", 0));
        AppDriver.idle();
        // An empty slot still prints its heading, as Dinner does here with nothing after it.
        assertEquals("Today's menu: \nBreakfast\nPorridge\nLunch\nPartner stew\nDinner\n", text(shadowOf(notifications).getAllNotifications().get(0)));
    }

    @Test
    public void alarmReceiver_tomorrowWelcomeAndTipNotifications() {
        long monday = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();
        // Index of tomorrow with Monday as 0: on Monday (value 1) it gives 1; on Sunday (value 7)
        // it gives 0, which is next week's Monday, hence monday + 7 below.
        int tomorrow = LocalDate.now().getDayOfWeek().getValue() % 7;
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        d.file("weekplanner.csv", SettingsTest.week(tomorrow == 0 ? monday + 7 : monday, tomorrow * 3 + 1, "Lasagne"));
        String[] expected = {"Tomorrow's menu: \nBreakfast\n\nLunch\nLasagne", "Time to plan your week: ", "Tip of the day: "};
        // Codes 4, 10 and 1002 produce the three notifications whose openings are expected in the
        // array above, in the same order.
        int[] codes = {4, 10, 1002};
        for (int i = 0; i < codes.length; i++) {
            new AlarmReceiver().onReceive(d.app, new Intent(d.app, AlarmReceiver.class).putExtra("NOTIFICATION_ID", codes[i]));
            AppDriver.idle();
            // Each pass reads the first posted notification; only its opening is checked.
            String shown = text(shadowOf(notifications).getAllNotifications().get(0));
            assertTrue(shown, shown.startsWith(expected[i]));
        }
        assertEquals(3, d.prefs().getInt("tip_count", 0));
    }

    @Test
    public void alarmTime_weeklyDigestArmsOnItsDayAndAnEarlierTimeMovesToTomorrow() {
        // TemporalAdjusters.next skips today even when today is Friday, so the expected trigger is
        // always a coming Friday at 18:30.
        LocalDateTime friday = LocalDate.now().with(java.time.temporal.TemporalAdjusters.next(DayOfWeek.FRIDAY)).atTime(18, 30);
        long fridayMillis = friday.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Calendar.FRIDAY is 6.
        d.prefs().edit().putBoolean("pref_digest", true).putString("pref_digest_time", "6-" + fridayMillis)
                .putBoolean("pref_remind_prep", true).putLong("pref_remind_prep_time", System.currentTimeMillis() - 60_000).commit();
        MainActivity.deliverNotification(d.app, 10);
        MainActivity.deliverNotification(d.app, 1);
        LocalDateTime armed = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(alarm(10).getTriggerAtMs()), ZoneId.systemDefault());
        assertEquals(DayOfWeek.FRIDAY, armed.getDayOfWeek());
        assertEquals(friday.toLocalTime(), armed.toLocalTime());
        // The digest must trigger at or after now and within the coming week.
        assertTrue(!armed.isBefore(LocalDateTime.now()) && armed.isBefore(LocalDateTime.now().plusDays(7)));
        long inADay = alarm(1).getTriggerAtMs() - System.currentTimeMillis();
        // The 22 to 25 hour window allows for a daylight-saving shift between now and the next
        // day.
        assertTrue(inADay > 22 * 3_600_000L && inADay <= 25 * 3_600_000L);
    }
}
