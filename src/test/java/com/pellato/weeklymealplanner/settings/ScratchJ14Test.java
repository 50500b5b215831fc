package com.pellato.weeklymealplanner.settings;

import static org.robolectric.Shadows.shadowOf;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.SwitchPreference;
import android.widget.ListView;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ScratchJ14Test {
    List<String> switches(AppDriver d) {
        ListView list = d.top().findViewById(android.R.id.list);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof SwitchPreference) keys.add(((Preference) item).getKey());
        }
        return keys;
    }

    @Test
    public void notif() {
        AppDriver d = new AppDriver();
        d.onboarded().start().click("Shopping list").click("shopping_settings_button").click("Notifications");
        for (String k : switches(d)) {
            SettingsTest.tap(d, k);
            StringBuilder s = new StringBuilder();
            for (ScheduledAlarm a : shadowOf((AlarmManager) d.app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                Intent f = shadowOf(a.operation).getSavedIntent();
                s.append(f.getComponent().getShortClassName()).append(":").append(f.getIntExtra("NOTIFICATION_ID", -1)).append(" ");
            }
            System.out.println("J14 " + k + " -> " + d.prefs().getAll().get(k) + " alarms " + s);
        }
        System.out.println("J14 prefs " + d.prefs().getAll());
    }

    @Test
    public void main() {
        AppDriver d = new AppDriver();
        d.onboarded().start().click("Shopping list").click("shopping_settings_button");
        for (String k : switches(d)) {
            try {
                SettingsTest.tap(d, k);
                System.out.println("J14 main " + k + " -> " + d.prefs().getAll().get(k) + " top " + d.top().getClass().getSimpleName());
            } catch (Throwable t) {
                System.out.println("J14 main " + k + " FAILED " + t);
            }
        }
        d.back().back();
        System.out.println("J14 screen " + d.screen().substring(0, Math.min(600, d.screen().length())));
    }
}
