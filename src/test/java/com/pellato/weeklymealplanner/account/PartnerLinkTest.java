/*
 * Checks partner links between users who share one database. setUp signs bob in once so his e-mail
 * can be found. Each test then switches users with Users.as, which restarts the app on an emptied
 * device, so anything that survives a switch must come from the database. Link state is read at
 * connections/<owner>/<partner>/status for both sides, and plan sync from plans/, messages/ and
 * each device's weekplanner.csv.
 */
package com.pellato.weeklymealplanner.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pellato.weeklymealplanner.ConnectionsActivity;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Partner links with two users on one machine: ann links bob by his e-mail, bob approves
 * or declines, the partners' plans sync, a data set saved for a user is restored, and the
 * connections screen manages the links.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerLinkTest {
    private Users users;

    @Before
    public void setUp() throws Exception {
        users = new Users();
        // bob has to have signed in before ann can look him up by e-mail; otherwise her request
        // ends in the unknown-mail message.
        users.as("bob");
    }

    @After
    public void tearDown() {
        users.close();
    }

    /** ann plans a meal and asks bob (who signed in before) from the planner's link-partner sheet. */
    private AppDriver annAsksBob() {
        // ann plans Soup before asking, so approval can be checked to copy it to plans/ann and
        // into bob's file.
        return plan(users.as("ann"), "Soup").menu("menu_link_partner").type("partner_mail", "bob@example.com").click("partner_send");
    }

    private static AppDriver plan(AppDriver app, String meal) {
        app.click("slot_meal");
        // The confirm sheet may or may not appear on tapping the slot, so Yes is clicked only when
        // it is found.
        if (app.findOrNull("Yes") != null) app.click("Yes");
        return app.type("meal_name_input", meal).click("toolbar_save");
    }

    @Test
    public void approvedRequestLinksBothWaysAndSavesPlanUnderOwner() {
        assertTrue(annAsksBob().screen().contains("Request sent to bob@example.com"));
        // Until bob answers, the asker's side reads pending and the asked side requested.
        assertEquals("pending", users.db("connections/ann/bob/status"));
        assertEquals("requested", users.db("connections/bob/ann/status"));

        AppDriver bob = users.as("bob");
        assertTrue(bob.screen().contains("ann@example.com wants to share a meal plan with you."));
        bob.click("link_approve");
        assertEquals("approved", users.db("connections/ann/bob/status"));
        assertEquals("approved", users.db("connections/bob/ann/status"));
        assertNotNull(users.db("plans/ann/weekPlan"));
        // After approving, bob's prefs name ann as owner and hold her uid as his connection list.
        assertEquals("ann@example.com", bob.prefs().getString("ownerName", null));
        assertEquals("ann", bob.prefs().getString("connectionList", null));
        assertTrue(bob.read("weekplanner.csv").contains(";Soup;"));
    }

    @Test
    public void declinedRequestIsDisapprovedBothWays() {
        annAsksBob();
        // Declining leaves nothing under plans/ann and no Soup in bob's file.
        AppDriver bob = users.as("bob").click("link_decline").waitFor(4);
        assertEquals("disapproved", users.db("connections/ann/bob/status"));
        assertEquals("disapproved", users.db("connections/bob/ann/status"));
        assertNull(users.db("plans/ann"));
        assertFalse(bob.read("weekplanner.csv").contains("Soup"));
    }

    @Test
    public void emptyOrUnknownMailSendsNoRequest() {
        // With an empty address the sheet closes and sends nothing; an unknown address shows a
        // message instead; neither case writes connections or messages.
        AppDriver ann = users.as("ann").menu("menu_link_partner").click("partner_send");
        assertNull(ann.findOrNull("partner_mail"));
        ann.menu("menu_link_partner").type("partner_mail", "carl@example.com").click("partner_send");
        assertTrue(ann.screen().contains("No user has signed in with carl@example.com"));
        assertNull(users.db("connections"));
        assertNull(users.db("messages"));
    }

    @Test
    public void mealPlannedByOnePartnerShowsInTheOthersPlanner() {
        annAsksBob();
        users.as("bob").click("link_approve");
        plan(users.as("ann"), "Pasta");
        // Once the link is approved, ann's new meal is queued under messages/bob; bob opening the
        // app applies it and empties the queue.
        assertNotNull(users.db("messages/bob"));

        AppDriver bob = users.as("bob");
        assertTrue(bob.screen().contains("Pasta"));
        assertTrue(bob.read("weekplanner.csv").contains(";Pasta;"));
        assertNull(users.db("messages/bob"));
    }

    @Test
    public void dataSetSavedForTheUserIsRestored() {
        AppDriver ann = users.as("ann");
        long week = ann.top(MainActivity.class).selectedWeek;
        Map<String, Object> data = new HashMap<>();
        // The week number, then Soup in the first cell, then 41 semicolons that leave the
        // remaining 41 cells empty, for 42 cells in all.
        data.put("weekPlan", "\n" + week + ";Soup" + ";".repeat(41));
        data.put("extraMeals", "\nLasagna;Bake 40 min");
        data.put("firstDayOfWeek", (long) ann.top(MainActivity.class).firstDayOfWeek);
        users.put("plans/ann", data);
        ann.waitFor(1);
        assertTrue(ann.screen().contains("Soup"));
        assertTrue(ann.read("reserve.csv").contains("Lasagna;Bake 40 min"));
        // The data set is used up: after it is restored it is removed from plans/ann.
        assertNull(users.db("plans/ann"));
    }

    @Test
    public void connectionsListStatesDisconnectAndLinkPopup() {
        users.put("connections/ann/bob", new MainActivity.Connection("approved", "bob", "bob@example.com"));
        users.put("connections/bob/ann", new MainActivity.Connection("approved", "ann", "ann@example.com"));
        users.put("connections/ann/carl", new MainActivity.Connection("pending", "carl", "carl@example.com"));
        users.put("connections/ann/dora", new MainActivity.Connection("disapproved", "dora", "dora@example.com"));
        // With links stored, the link-partner item is expected to lead to ConnectionsActivity,
        // which the next line takes from the top.
        AppDriver ann = users.as("ann").menu("menu_link_partner");
        ann.top(ConnectionsActivity.class);
        String screen = ann.screen();
        assertTrue(screen, screen.contains("bob@example.com\nApproved\nDisconnect"));
        assertTrue(screen, screen.contains("carl@example.com\nPending\nCancel request"));
        assertTrue(screen, screen.contains("dora@example.com\nDisapproved\n"));
        // A disapproved link offers no action, so nothing follows its status.
        assertFalse(screen, screen.contains("dora@example.com\nDisapproved\nCancel"));

        // Disconnect is confirmed with delete_item; both sides turn disapproved and the row loses
        // its button, while the pending row keeps Cancel request.
        ann.click("Disconnect").click("delete_item");
        assertEquals("disapproved", users.db("connections/ann/bob/status"));
        assertEquals("disapproved", users.db("connections/bob/ann/status"));
        screen = ann.screen();
        assertTrue(screen, screen.contains("bob@example.com\nDisapproved\n") && !screen.contains("Disconnect")
                && screen.contains("carl@example.com\nPending\nCancel request"));

        // The connector button opens the partner mail sheet from the connections screen.
        ann.click("connector");
        assertNotNull(ann.findOrNull("partner_mail"));
    }
}
