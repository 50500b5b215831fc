/*
 * Pushes messages into messages/bob as if partners had sent them, and checks what bob's planner
 * makes of them on screen and in his csv files. setUp stores an approved link from bob to ann
 * before bob signs in. receive gives each message a timestamp one higher than the last, so
 * messages keep the order they were sent in, then waits for bob's app. The last tests check what
 * bob sends out and which link states count as partners.
 */
package com.pellato.weeklymealplanner.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of the partner sync and of link states: bob's planner applies each message type that
 * a partner sends to messages/bob (and only an approved partner's), and "approved" and
 * "requested" links count as partners.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerSyncTest {
    private Users users;
    private AppDriver bob;
    private long week;
    /**
     * Starts at 1000 and rises by one per message, so every message has its own increasing
     * timestamp.
     */
    private long time = 1000;

    @Before
    public void setUp() throws Exception {
        users = new Users();
        // Only ann is linked; zed, who sends in the first test, has no link at all.
        users.put("connections/bob/ann", new MainActivity.Connection("approved", "ann", "ann@example.com"));
        bob = users.as("bob");
        week = bob.top(MainActivity.class).selectedWeek;
    }

    @After
    public void tearDown() {
        users.close();
    }

    private void receive(String from, String type, String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("message", text);
        message.put("type", type);
        message.put("user_from", from);
        // Post-increment: the first message gets 1000, the next 1001.
        message.put("timestamp", time++);
        // Sent with bob's own week start, read from his planner.
        message.put("firstDayOfWeek", (long) bob.top(MainActivity.class).firstDayOfWeek);
        FirebaseDatabase.getInstance().getReference("messages/bob").push().setValue(message);
        bob.waitFor(1);
    }

    /** A week line of 21 meals and 21 details, given as slot, text pairs (details at 21 + slot). */
    private String weekLine(Object... slotsAndTexts) {
        // 21 meal cells, then 21 detail cells; the detail of slot s is cell 21 + s. For example,
        // weekLine(0, "Soup", 21, "Hot") puts Soup in the first field and Hot in the 22nd.
        String[] cells = new String[42];
        Arrays.fill(cells, "");
        for (int i = 0; i < slotsAndTexts.length; i += 2) cells[(Integer) slotsAndTexts[i]] = (String) slotsAndTexts[i + 1];
        return String.join(";", cells);
    }

    @Test
    public void changesOfEachTypeFromPartnersAreApplied() {
        receive("ann", "WEEKPLANMODIF", "WeekPlan+" + week + "+" + weekLine(0, "Soup", 2, "Curry", 21, "Hot"));
        receive("ann", "SNACKPLANMODIF", "Snack+" + week + "+1.0.0;Apple;Sliced");
        receive("ann", "RECIPEMODIF", "Recipe+\nsoup;leek:::potato");
        receive("ann", "RULESMODIF", "Rules+\nmeat;2;");
        receive("ann", "SHOPPINGLISTMODIF", "ShoppingItems+\nMilk;;2 l");
        receive("zed", "WEEKPLANMODIF", "WeekPlan+" + week + "+Pizza");
        String screen = bob.screen();
        assertTrue(screen, screen.contains("Soup") && screen.contains("Curry") && screen.contains("Apple"));
        assertFalse(screen.contains("Pizza"));
        // Slots 0 and 2 with slot 1 empty appear as ;Soup;;Curry; after the week number.
        assertTrue(bob.read("weekplanner.csv").contains(";Soup;;Curry;") && bob.read("weekplanner.csv").contains(";Hot;"));
        assertTrue(bob.read("snackdetails.csv").contains("1.0.0;Sliced"));
        assertTrue(bob.read("recipes.csv").contains("soup;leek:::potato"));
        assertTrue(bob.read("mealRules.csv").contains("meat;2;"));
        assertTrue(bob.read("shoppingList.csv").contains("Milk;;2 l"));
        // After the six messages only one entry is left under messages/bob.
        assertEquals(1, ((Map<?, ?>) users.db("messages/bob")).size());

        // ### in slot 0 clears it: Soup goes, while Curry in slot 2 stays.
        receive("ann", "WEEKPLANMODIF", "WeekPlan+" + week + "+" + weekLine(0, "###"));
        assertFalse(bob.screen().contains("Soup"));
        assertTrue(bob.screen().contains("Curry"));
    }

    @Test
    public void initialFillsOnlyEmptySlotsAndFullReplacesThePlan() {
        receive("ann", "WEEKPLANMODIF", "WeekPlan+" + week + "+" + weekLine(0, "Toast"));
        // INITIAL fills only empty slots: slot 0 keeps Toast and Eggs is dropped, while the empty
        // slot 1 takes Stew.
        receive("ann", "INITIAL", "\nSnack+\nSnackDetail+\nWeekPlan+\n" + week + ";" + weekLine(0, "Eggs", 1, "Stew") + "\nRules+");
        assertTrue(bob.screen().contains("\nToast\n") && bob.screen().contains("\nStew\n"));
        assertFalse(bob.screen().contains("Eggs"));

        // FULL replaces the week and the snacks, so Toast and Stew go and only Rice and Nuts
        // remain.
        receive("ann", "FULL", "\nSnack+\n" + week + ";1.0.0;Nuts\nSnackDetail+\nWeekPlan+\n" + week + ";" + weekLine(2, "Rice"));
        String screen = bob.screen();
        assertTrue(screen.contains("Rice") && screen.contains("Nuts"));
        assertFalse(screen.contains("\nToast\n") || screen.contains("\nStew\n"));
    }

    @Test
    public void ownSnackGoesOutAsSnackPlanChange() {
        // A snack bob adds himself goes to his partner ann as a SNACKPLANMODIF from bob.
        bob.click("add_snack").type("snack_name", "Yogurt").click("snack_add_button");
        Map<?, ?> sent = (Map<?, ?>) ((Map<?, ?>) users.db("messages/ann")).values().iterator().next();
        assertEquals("SNACKPLANMODIF", sent.get("type"));
        assertEquals("bob", sent.get("user_from"));
        // The text must start with Snack+, the week, the key 1.-1.0 and the snack name.
        assertTrue((String) sent.get("message"), ((String) sent.get("message")).startsWith("Snack+" + week + "+1.-1.0;Yogurt;"));
    }

    @Test
    public void approvedAndRequestedLinksArePartnersPendingAndDisapprovedAreNot() {
        users.put("connections/bob/carl", new MainActivity.Connection("requested", "carl", "carl@example.com"));
        users.put("connections/bob/dora", new MainActivity.Connection("pending", "dora", "dora@example.com"));
        users.put("connections/bob/eve", new MainActivity.Connection("disapproved", "eve", "eve@example.com"));
        // bob signs in again so his app reads the links that were just stored.
        bob = users.as("bob");
        // connectionList holds uids joined by semicolons; it is compared as a set because its
        // order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("ann", "carl")), new HashSet<>(Arrays.asList(bob.prefs().getString("connectionList", "").split(";"))));
        assertTrue(bob.prefs().getBoolean("hasConnections", false));
        assertTrue(bob.screen().contains("carl@example.com wants to share a meal plan with you."));
    }
}
