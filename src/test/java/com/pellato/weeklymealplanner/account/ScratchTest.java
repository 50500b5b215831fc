package com.pellato.weeklymealplanner.account;

import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    Users users;

    @After
    public void tearDown() {
        users.close();
    }

    @Test
    public void scratch() throws Exception {
        users = new Users();
        AppDriver b = users.as("bob");
        System.out.println("B1 " + b.screen() + b.prefs().getAll());
        AppDriver a = users.as("ann");
        System.out.println("A1 " + a.screen() + a.prefs().getAll());
        a.menu("menu_link_partner");
        System.out.println("A2 " + a.screen());
        a.type("partner_mail", "bob@example.com").click("partner_send");
        System.out.println("A3 " + a.screen());
        b = users.as("bob");
        System.out.println("B2 " + b.screen());
        b.click("link_approve").waitFor(4);
        System.out.println("B3 " + b.screen() + b.prefs().getAll());
        a = users.as("ann");
        System.out.println("A4 " + a.screen() + a.prefs().getAll());
        a.click("slot_meal");
        System.out.println("A5 " + a.screen());
        if (a.findOrNull("Yes") != null) a.click("Yes");
        a.type("meal_name_input", "Pasta").click("toolbar_save");
        System.out.println("A6 " + a.screen() + a.read("weekplanner.csv"));
        b = users.as("bob");
        System.out.println("B4 " + b.screen() + b.read("weekplanner.csv"));
    }
}
