/*
 * Drives the account actions from the planner's menu. Each test gets a new Users, which sets a
 * fresh temporary directory as stubs.dir and clears the sign-in properties again in tearDown.
 * Users.as signs a user in on an emptied device. The tests then read the screen text, the
 * preferences, database paths and whether menu items are visible.
 */
package com.pellato.weeklymealplanner.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in through the sign-in sheet, logging out and deleting the account, from the planner's menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Users users;

    @Before
    public void setUp() throws Exception {
        users = new Users();
    }

    @After
    public void tearDown() {
        users.close();
    }

    /**
     * Reads an item of the options menu of the MainActivity on top; the sign-in item is expected
     * visible only while no one is signed in.
     */
    private boolean shown(AppDriver app, int item) {
        return app.top(MainActivity.class).optionsMenu.findItem(item).isVisible();
    }

    @Test
    public void signInThenLogOut() {
        AppDriver app = users.as("ann");
        assertTrue(app.screen().contains("Signed in as ann@example.com"));
        assertEquals("ann", app.prefs().getString("uid", null));
        assertEquals("ann@example.com", app.prefs().getString("email", null));
        assertEquals("ann@example.com", users.db("users/ann/email"));
        assertFalse(shown(app, R.id.menu_sign_in));

        app.menu("menu_log_out");
        assertTrue(app.screen().contains("You are logged out"));
        assertNull(app.prefs().getString("uid", null));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(shown(app, R.id.menu_sign_in));
    }

    @Test
    public void deleteAccountAfterConfirming() {
        // Both sides of an approved link are seeded so the delete can be checked to mark bob's
        // side disapproved rather than remove it.
        users.put("connections/ann/bob", new MainActivity.Connection("approved", "bob", "bob@example.com"));
        users.put("connections/bob/ann", new MainActivity.Connection("approved", "ann", "ann@example.com"));
        // The first request is cancelled and ann stays signed in; only the confirmed second
        // request deletes her data.
        AppDriver app = users.as("ann").menu("menu_delete_account").click("delete_account_cancel");
        assertEquals("ann", app.prefs().getString("uid", null));

        app.menu("menu_delete_account").click("delete_account_ok");
        assertTrue(app.screen().contains("Your account has been deleted"));
        assertNull(users.db("users/ann"));
        assertNull(users.db("connections/ann"));
        assertEquals("disapproved", users.db("connections/bob/ann/status"));
        assertNull(app.prefs().getString("uid", null));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void cancelledSignInLeavesTheUserSignedOut() {
        // fresh() never signs in and no uid property is set in this test, so linking asks for
        // sign-in and the click leaves uid absent.
        AppDriver app = users.fresh().menu("menu_link_partner");
        assertTrue(app.screen().contains("Sign in to link a partner"));
        app.click("sign_in_button");
        assertNull(app.prefs().getString("uid", null));
        assertTrue(shown(app, R.id.menu_sign_in));
    }
}
