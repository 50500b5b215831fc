/*
 * Keeps the signed-in state in MainActivity.uid and email, which prepareMenu uses to choose which
 * items to show. startSignIn opens FirebaseUI with REQUEST_SIGN_IN, and
 * MainActivity.onActivityResult then calls onSignedIn, which copies the current Firebase user into
 * the activity and the preferences, attaches the partner links and redraws the menu. logOut and
 * deleteAccount only start asynchronous Firebase tasks and pass them to MainActivityTaskListener.
 * forget is the shared clean-up with a Task, and it does nothing if that task failed.
 */
package com.pellato.weeklymealplanner;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pellato.weeklymealplanner.community.CommunityActivity;

import app.ingredients.DialogActionListener;
import app.listeners.DialogActionClickListener;
import app.ui.handlers.DismissClickListener;

import java.util.Arrays;

/**
 * The planner's account: the options menu, the sign-in sheet (FirebaseUI Auth), log out
 * and account deletion. A signed-in user's uid and e-mail are kept in the preferences "uid" and
 * "email", which the other screens read.
 */
public final class Account {
    private Account() {
    }

    public static void prepareMenu(MainActivity activity, Menu menu) {
        boolean signedIn = activity.uid != null;
        // A menu without the sign-in item is returned from before any item is changed.
        if (menu.findItem(R.id.menu_sign_in) == null) return;
        menu.findItem(R.id.menu_sign_in).setVisible(!signedIn);
        menu.findItem(R.id.menu_log_out).setVisible(signedIn);
        menu.findItem(R.id.menu_delete_account).setVisible(signedIn);
        // This uses the same emptiness test as onMenuItem: with no connections the item offers to
        // link a partner, otherwise it opens the existing connections.
        menu.findItem(R.id.menu_link_partner).setTitle(activity.connections.isEmpty() ? R.string.menuLinkPartnerMain : R.string.watch_connections);
    }

    public static boolean onMenuItem(MainActivity activity, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_link_partner) {
            // Linking a partner needs an account, so a user who is not signed in gets the sign-in
            // sheet instead.
            if (activity.uid == null) showSignIn(activity);
            else if (activity.connections.isEmpty()) PartnerLinks.showLinkPartner(activity);
            else PartnerLinks.openConnections(activity);
        } else if (id == R.id.menu_community) {
            activity.startActivity(new Intent(activity, CommunityActivity.class));
        } else if (id == R.id.menu_sign_in) {
            showSignIn(activity);
        } else if (id == R.id.menu_log_out) {
            activity.mainHandler.post(new MainActivityLaunchRunnable(activity, 3));
        } else if (id == R.id.menu_delete_account) {
            BottomSheetDialog sheet = new BottomSheetDialog(activity);
            sheet.setContentView(R.layout.sheet_delete_account);
            sheet.findViewById(R.id.delete_account_ok).setOnClickListener(new DialogActionClickListener(6, activity, sheet));
            sheet.findViewById(R.id.delete_account_cancel).setOnClickListener(new DismissClickListener(sheet, -1));
            sheet.show();
        } else {
            // Returning false lets MainActivity.onOptionsItemSelected try its next handler in the
            // chain: the planner, Referral, the shopping list, then super.
            return false;
        }
        return true;
    }

    public static void showSignIn(MainActivity activity) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.sheet_sign_in);
        sheet.findViewById(R.id.sign_in_button).setOnClickListener(new BottomSheetClickListener3(activity, sheet, 0));
        sheet.findViewById(R.id.sign_in_cancel).setOnClickListener(new DialogActionListener(sheet, 3));
        // The sheet is not shown over an activity that is already finishing, because a dialog on a
        // closing window can fail to attach.
        if (!activity.isFinishing()) sheet.show();
    }

    /** Opens the FirebaseUI sign-in screen; MainActivity.onActivityResult hands the result to onSignedIn. */
    public static void startSignIn(MainActivity activity) {
        activity.startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder()
                .setAvailableProviders(Arrays.asList(new AuthUI.IdpConfig.EmailBuilder().build(), new AuthUI.IdpConfig.GoogleBuilder().build()))
                .build(), MainActivity.REQUEST_SIGN_IN);
    }

    public static void onSignedIn(MainActivity activity) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A result of OK with no current Firebase user leaves the planner's state unchanged.
        if (user == null) return;
        activity.uid = user.getUid();
        activity.email = user.getEmail();
        // uid and email are written in one edit so the other screens read them as a pair; apply
        // writes to disk asynchronously.
        activity.sharedPreferences.edit().putString("uid", activity.uid).putString("email", activity.email).apply();
        Toast.makeText(activity, activity.getString(R.string.signed_in_as, activity.email), Toast.LENGTH_LONG).show();
        PartnerLinks.attach(activity);
        // This reruns prepareMenu, so sign-in is hidden and log out and delete account are shown.
        activity.invalidateOptionsMenu();
    }

    public static void logOut(MainActivity activity) {
        AuthUI.getInstance().signOut(activity).addOnCompleteListener(new MainActivityTaskListener(activity, 1));
    }

    /** Ends the links of the signed-in user, forgets it on the server, then deletes the account. */
    public static void deleteAccount(MainActivity activity) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Deletion needs both a Firebase user and a uid in the activity; if either is missing,
        // nothing is written or deleted.
        if (user == null || activity.uid == null) return;
        for (String partner : activity.connections.keySet()) {
            // On each partner's side the link to this user is kept but its status is set to
            // "disapproved"; only this user's own connections, users and messages nodes are
            // removed.
            PartnerLinks.root().child("connections").child(partner).child(activity.uid).child("status").setValue("disapproved");
        }
        PartnerLinks.root().child("connections").child(activity.uid).removeValue();
        PartnerLinks.root().child("users").child(activity.uid).removeValue();
        PartnerLinks.root().child("messages").child(activity.uid).removeValue();
        // The Firebase account is deleted last, and its Task goes to the listener in mode 0.
        user.delete().addOnCompleteListener(new MainActivityTaskListener(activity, 0));
    }

    /** After sign-out or deletion: the planner forgets the user and its partners. */
    public static void forget(MainActivity activity, Task task, int message) {
        // A failed task leaves the state as it is; a null task counts as success.
        if (task != null && !task.isSuccessful()) return;
        // Partner listeners are detached first, then the in-memory and stored account state is
        // dropped: uid, email, connectionList and hasConnections.
        PartnerLinks.detach(activity);
        activity.uid = null;
        activity.email = null;
        activity.connectionList.clear();
        activity.connections.clear();
        activity.sharedPreferences.edit().remove("uid").remove("email").remove("connectionList").remove("hasConnections").apply();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        activity.invalidateOptionsMenu();
    }
}
