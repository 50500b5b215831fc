/*
 * Handles the confirm click of a bottom-sheet dialog. When the main activity is still alive, it
 * passes the activity's plan data, owner id and owner name to H6, and passes the owner and member
 * names to w5 and v5. It then writes a pair of "approved" connection records in Firebase Realtime
 * Database for every id from K4 that differs from H4's value. After that it reads that node's
 * connections back with a ConnectionApprovalListener. Whether or not that work ran, the dialog is
 * dismissed and a DispatchRunnable built with the listener and 16 is posted to run three seconds
 * later.
 */
package com.pellato.weeklymealplanner;

import android.os.Handler;
import android.view.View;

import app.dispatch.DispatchRunnable;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PlanSaveClickListener implements View.OnClickListener {
    /**
     * Every piece of state the click reads comes through syncListener.mainActivity.
     */
    public final MainActivity.ConnectionsListener syncListener;
    public final String ownerId;
    public final String ownerName;
    public final String memberName;
    /**
     * Maps a connection id to the name written into that connection record; an id missing from the
     * map yields a null name.
     */
    public final HashMap nameMap;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public PlanSaveClickListener(MainActivity.ConnectionsListener syncListener, String ownerId, String ownerName,
                                  String memberName, HashMap nameMap,
                                  com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.syncListener = syncListener;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.memberName = memberName;
        this.nameMap = nameMap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.ConnectionsListener connectionsListener = this.syncListener;
        MainActivity mainActivity = connectionsListener.mainActivity;
        // Skips all data and database work when the activity is gone or finishing; the dismiss and
        // delayed post below still run.
        if (mainActivity != null && !mainActivity.isFinishing()) {
            MainActivity currentActivity = connectionsListener.mainActivity;
            List<List<String>> rules = currentActivity.rules;
            Map weekPlan = currentActivity.weekPlan;
            Map weekPlanDetail = currentActivity.weekPlanDetail;
            Map<Long, Map<String, String>> snackPlanDetail = currentActivity.snackPlanDetail;
            Map<Long, Map<String, String>> snackPlan = currentActivity.snackPlan;
            ArrayList<String> extraMeals = currentActivity.extraMeals;
            ArrayList<String> extraDetails = currentActivity.extraDetails;
            // The size passed on is one less than U4's current value; e.g. a value of 3 passes 2.
            int size = MainActivity.U4(currentActivity).getValue() - 1;
            Map<String, List<String>> recipeMapping = mainActivity.recipeMapping;
            Map<String, String> recipeInstructions = mainActivity.recipeInstructions;
            Map<String, String> categoryMapping = mainActivity.categoryMapping;
            Map dailyNotes = mainActivity.dailyNotes;

            String ownerId = this.ownerId;
            String ownerName = this.ownerName;
            MainActivity.H6(currentActivity, ownerId, ownerName, rules, weekPlan, weekPlanDetail, snackPlanDetail,
                    snackPlan, extraMeals, extraDetails, size, recipeMapping, recipeInstructions, categoryMapping,
                    dailyNotes);

            MainActivity syncActivity = connectionsListener.mainActivity;
            MainActivity.w5(syncActivity, ownerName);
            String memberName = this.memberName;
            MainActivity.v5(syncActivity, memberName);

            Iterator it = MainActivity.K4(syncActivity).iterator();
            while (it.hasNext()) {
                String connectionId = (String) it.next();
                // Ids equal to H4's value are skipped, so a node is never linked to itself; when
                // H4's value is null the equals test passes but the null check then skips every
                // entry.
                if (!connectionId.equals(MainActivity.H4(syncActivity)) && MainActivity.H4(syncActivity) != null) {
                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
                    String connectionsNode = "connections";
                    DatabaseReference connectionsRef = reference.child(connectionsNode);
                    String userId = MainActivity.H4(syncActivity);
                    DatabaseReference userRef = connectionsRef.child(userId);
                    DatabaseReference connectionRef = userRef.child(connectionId);
                    // Writes the link in both directions: connections/<H4 value>/<id> holds the
                    // peer id and its name from nameMap, and connections/<id>/<H4 value> holds
                    // H4's and G4's values, both marked approved.
                    MainActivity.Connection connection = new MainActivity.Connection("approved", connectionId,
                            (String) this.nameMap.get(connectionId));
                    connectionRef.setValue(connection);

                    DatabaseReference peerConnectionsRef =
                            FirebaseDatabase.getInstance().getReference().child(connectionsNode);
                    DatabaseReference peerRef = peerConnectionsRef.child(connectionId);
                    DatabaseReference peerConnectionRef = peerRef.child(MainActivity.H4(syncActivity));
                    MainActivity.Connection peerConnection = new MainActivity.Connection("approved",
                            MainActivity.H4(syncActivity), MainActivity.G4(syncActivity));
                    peerConnectionRef.setValue(peerConnection);
                }
            }

            // The read of this node's connections is handed to ConnectionApprovalListener together
            // with the owner id.
            if (MainActivity.H4(syncActivity) != null) {
                FirebaseDatabase.getInstance().getReference().child("connections").
                        child(MainActivity.H4(syncActivity)).get().addOnCompleteListener(
                                new ConnectionApprovalListener(connectionsListener, this.ownerId));
            }
        }

        // Dismissal and the delayed post sit outside the liveness check, so they run on every
        // click.
        this.dialog.dismiss();

        // E4's handler runs the DispatchRunnable 3000 ms after the click.
        Handler handler = MainActivity.E4(connectionsListener.mainActivity);
        DispatchRunnable dispatchRunnable = new DispatchRunnable(connectionsListener, 16);
        handler.postDelayed(dispatchRunnable, 3000L);
    }
}
