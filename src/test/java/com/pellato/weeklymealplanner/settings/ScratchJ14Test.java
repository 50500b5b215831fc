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
        d.onboarded().start();
        try {
            d.click("Shopping list");
            System.out.println(d.screen());
            d.click("shopping_settings_button");
            System.out.println(d.screen());
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
