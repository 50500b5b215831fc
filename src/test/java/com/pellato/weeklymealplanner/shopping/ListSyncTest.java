/*
 * Tests the shopping list's exchange with the Firebase Realtime Database. The tests read its
 * contents back as stubs/database.json. partnerMessages runs before each test: it signs in as
 * "me", lists "partner" both in the preferences and as an approved connection, and stores three
 * SHOPPINGLISTMODIF messages in me's inbox. The tests check that only the newest partner list is
 * applied and that the stranger's message is ignored. They also check that an item added here is
 * sent to the partner and backed up when the user leaves for the planner.
 */
package com.pellato.weeklymealplanner.shopping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lists go to the partners and to the backup; partner changes come in by time. */
@RunWith(RobolectricTestRunner.class)
public class ListSyncTest {
    private final AppDriver driver = new AppDriver().onboarded();
    /**
     * The root reference used to store the setup messages. The later assertions read the same
     * store back from stubs/database.json.
     */
    private final DatabaseReference db = FirebaseDatabase.getInstance().getReference();

    /**
     * Stores one list change under messages/me/key. Its body is the "ShoppingItems+" header
     * followed by one row in the four-field name;;; form, sent by the given user at the given
     * time.
     */
    private void message(String key, String from, long timestamp, String item) {
        Map<String, Object> m = new HashMap<>();
        m.put("message", "ShoppingItems+\n" + item + ";;;");
        m.put("type", "SHOPPINGLISTMODIF");
        m.put("user_from", from);
        m.put("timestamp", timestamp);
        db.child("messages").child("me").child(key).setValue(m);
    }

    /** The signed-in user "me" is linked with "partner", who sent a newer and an older list; a stranger sent one too. */
    @Before
    public void partnerMessages() {
        // The planner reads the uid and the connection list from the preferences. The direct start
        // of ShoppingList in the second test passes the same values as extras instead.
        driver.prefs().edit().putString("uid", "me").putString("connectionList", "partner").commit();
        Map<String, Object> link = new HashMap<>();
        link.put("status", "approved");
        db.child("connections").child("me").child("partner").setValue(link);
        // The partner's change at 200 is newer than its change at 100. The stranger's change at
        // 300 is the newest of all, but it must not count because the stranger is not a
        // connection.
        message("k1", "partner", 200L, "New");
        message("k2", "partner", 100L, "Old");
        message("k3", "stranger", 300L, "Spam");
    }

    @Test
    public void partnerChangesComeInByTimeAndOwnChangesGoOut() {
        driver.start();
        driver.click("Shopping list");
        String shown = driver.screen();
        assertTrue(shown, shown.contains("New\nMore\n"));
        assertFalse(shown, shown.contains("Old") || shown.contains("Spam"));
        driver.click("shopping_list_add").type("ingredient_name", "Tea").click("button_save_time");
        // The pattern requires a message keyed under "partner" that holds the full list, with
        // "New" and "Tea" as rows separated by an escaped newline. It also requires any numeric
        // timestamp and user_from "me".
        assertTrue(driver.read("stubs/database.json"), driver.read("stubs/database.json").matches(
                "(?s).*\"partner\":\\{\"[^\"]+\":\\{\"message\":\"ShoppingItems\\+\\\\nNew;;;\\\\nTea;;;\",\"timestamp\":\\d+,\"type\":\"SHOPPINGLISTMODIF\",\"user_from\":\"me\".*"));
        driver.click("Planner");
        // Leaving for the planner writes the backup as one shoppingItems string, with each row
        // preceded by a newline.
        assertTrue(driver.read("stubs/database.json"), driver.read("stubs/database.json").contains("\"shoppingItems\":\"\\nNew;;;\\nTea;;;\""));
    }

    @Test
    public void theListAppliesPartnerMessagesOldestFirstAndOnlyFromPartners() {
        ((MealPlannerApp) driver.app).mealsById = new HashMap<>();
        driver.start(new Intent(driver.app, ShoppingList.class).putExtra("UID", "me")
                .putExtra("CONNECTIONLIST", new ArrayList<>(Arrays.asList("partner"))));
        // Messages are applied oldest first, so Old at 100 is overwritten by New at 200 and the
        // file holds only New.
        assertTrue(driver.read("shoppingList.csv"), driver.read("shoppingList.csv").trim().equals("New;;;"));
        String stored = driver.read("stubs/database.json");
        // The applied partner messages k1 and k2 are removed from the store, while the stranger's
        // k3 is left untouched.
        assertTrue(stored, stored.contains("\"k3\"") && !stored.contains("\"k1\"") && !stored.contains("\"k2\""));
        assertTrue(driver.screen(), driver.screen().contains("New\nMore\n"));
    }
}
