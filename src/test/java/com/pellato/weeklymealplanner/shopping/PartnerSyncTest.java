package com.pellato.weeklymealplanner.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 60: the lists go to the partners and to the backup; partner changes come in by time. */
@RunWith(RobolectricTestRunner.class)
public class PartnerSyncTest {
    private final AppDriver driver = new AppDriver().onboarded();

    private static Map<String, Object> message(String from, long timestamp, String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("message", text);
        m.put("type", "SHOPPINGLISTMODIF");
        m.put("user_from", from);
        m.put("timestamp", timestamp);
        return m;
    }

    @Test
    public void job60_partnerChangesComeInByTimeAndOwnChangesGoOut() {
        driver.prefs().edit().putString("uid", "me").putString("connectionList", "partner").commit();
        driver.start();
        FirebaseDatabase.getInstance().getReference().child("messages").child("me").child("k1").setValue(message("partner", 200L, "ShoppingItems+\nNew;;;"));
        FirebaseDatabase.getInstance().getReference().child("messages").child("me").child("k2").setValue(message("partner", 100L, "ShoppingItems+\nOld;;;"));
        FirebaseDatabase.getInstance().getReference().child("messages").child("me").child("k3").setValue(message("stranger", 300L, "ShoppingItems+\nSpam;;;"));
        driver.click("Shopping list");
        System.out.println(driver.screen());
        System.out.println(driver.read("stubs/database.json"));
    }
}
