package com.pellato.weeklymealplanner.settings;

import android.content.Intent;
import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h3000dp")
public class ScratchJ14Test {
    @Test
    public void explore() {
        AppDriver d = new AppDriver();
        d.start();
        try {
            d.start(new Intent(d.app, SettingsActivity.class));
            System.out.println(d.screen());
            d.click("Days to hide");
            System.out.println(d.screen());
            d.click("Sunday"); d.click("OK");
            System.out.println(d.screen());
            System.out.println(d.prefs().getAll());
            d.click("Notifications");
            System.out.println(d.screen());
            d.back(); d.back();
            System.out.println(d.screen());
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
