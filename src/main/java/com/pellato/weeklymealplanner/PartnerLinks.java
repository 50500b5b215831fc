/*
 * Keeps the signed-in user's partner links in the Firebase Realtime Database and reacts to changes
 * in them. attach registers value listeners on the user's connections and plans nodes. detach
 * removes those listeners and the message listener, then clears the activity's fields so attach
 * can run again. Each connections change rebuilds the activity's link map and partner list,
 * restarts message listening and may open the approval sheet. The plans listener restores a saved
 * data set once and then deletes it. requestLink finds a partner by e-mail, writes both sides of
 * the link and sends the initial plan through PartnerSync.
 */
package com.pellato.weeklymealplanner;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pellato.weeklymealplanner.mealrules.RuleService;

import app.gemini.TaskRunnable;
import app.listeners.ActionClickListener2;
import app.listeners.DialogOpenClickListener;
import app.ingredients.DialogActionListener;
import app.recipes.detail.ActionRunnable;
import app.ui.handlers.DispatchRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Partner links of the signed-in user. A request writes connections/&lt;own&gt;/&lt;partner&gt;
 * "pending" and connections/&lt;partner&gt;/&lt;own&gt; "requested", found by the e-mail address the
 * partner signed in with (users/&lt;uid&gt;/email), and sends the own plan as an INITIAL message.
 * The requested side sees the request sheet: approving saves its whole data set under the
 * owner's id (plans/&lt;owner&gt;, which the owner's planner restores) and sets the link "approved"
 * both ways (PlanSaveClickListener); declining sets it "disapproved" both ways
 * (ActionClickListener2). "approved" and "requested" links count as partners, as in
 * AlarmReceiver's UserRequestListener; messages are applied from approved links only.
 */
public final class PartnerLinks {
    private PartnerLinks() {
    }

    /**
     * Every path in this class is resolved from the root of the default FirebaseDatabase instance.
     */
    static DatabaseReference root() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /** Registers the user's e-mail and listens on its connections and data-set nodes. */
    public static void attach(MainActivity activity) {
        // A null uid means no user is signed in. A set connectionsListener means attach has
        // already run, and a second run would register duplicate listeners. The e-mail write is
        // what requestLink on another device searches for.
        if (activity.uid == null || activity.connectionsListener != null) return;
        if (activity.email != null) root().child("users").child(activity.uid).child("email").setValue(activity.email);
        // The listener instances are kept on the activity so detach can remove exactly these
        // objects. The callbacks can also compare themselves with the current field and ignore
        // events that arrive after a detach.
        activity.connectionsListener = new MainActivity.ConnectionsListener(activity);
        root().child("connections").child(activity.uid).addValueEventListener(activity.connectionsListener);
        activity.dataSetListener = new MainActivity.FirebaseDataListener(activity);
        root().child("plans").child(activity.uid).addValueEventListener(activity.dataSetListener);
    }

    public static void detach(MainActivity activity) {
        // Removal needs the uid to build the paths. The fields below are cleared even when uid is
        // null, so a later attach always starts fresh.
        if (activity.uid != null) {
            if (activity.connectionsListener != null) root().child("connections").child(activity.uid).removeEventListener(activity.connectionsListener);
            if (activity.dataSetListener != null) root().child("plans").child(activity.uid).removeEventListener(activity.dataSetListener);
            if (activity.messageListener != null) root().child("messages").child(activity.uid).removeEventListener(activity.messageListener);
        }
        activity.connectionsListener = null;
        activity.dataSetListener = null;
        activity.messageListener = null;
        // Resetting this flag lets listenForMessages register a new listener later.
        activity.messageListenerAttached = false;
    }

    /** ConnectionsListener.onDataChange: the links of connections/&lt;uid&gt;. */
    @SuppressWarnings("unchecked")
    public static void onConnections(MainActivity.ConnectionsListener listener, DataSnapshot snapshot) {
        MainActivity activity = listener.activity;
        // Ignores callbacks from a listener that detach or a new attach has replaced, because the
        // field no longer points to it. Also ignores callbacks that arrive while the activity is
        // closing.
        if (activity.isFinishing() || activity.connectionsListener != listener) return;
        HashMap<String, HashMap<String, String>> connections = new HashMap<>();
        HashMap<String, String> names = new HashMap<>();
        List<String> partners = new ArrayList<>();
        String requester = null;
        // A node with no links gives a null or non-map value. All three collections then stay
        // empty, and the steps below still run, so removing the last link clears the partner
        // state. Link entries whose value is not a map are skipped.
        if (snapshot.getValue() instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) snapshot.getValue()).entrySet()) {
                if (!(entry.getValue() instanceof Map)) continue;
                HashMap<String, String> connection = new HashMap<>();
                for (Map.Entry<String, Object> field : ((Map<String, Object>) entry.getValue()).entrySet()) {
                    // Field values are flattened with toString, so later lookups such as status
                    // and user_to_mail compare plain strings.
                    connection.put(field.getKey(), field.getValue() == null ? null : field.getValue().toString());
                }
                connections.put(entry.getKey(), connection);
                names.put(entry.getKey(), connection.get("user_to_mail"));
                String status = connection.get("status");
                // Example: links {a: approved, b: requested, c: pending} give partners a and b.
                // requester becomes b, the first requested link met in iteration. Pending links
                // are requests this user sent, and they count neither as partners nor as requests.
                if ("approved".equals(status) || "requested".equals(status)) partners.add(entry.getKey());
                if ("requested".equals(status) && requester == null) requester = entry.getKey();
            }
        }
        // Listening starts again below (ActionRunnable 6), so messages that waited for a link's approval are read.
        if (activity.messageListener != null) root().child("messages").child(activity.uid).removeEventListener(activity.messageListener);
        activity.messageListener = null;
        activity.messageListenerAttached = false;
        activity.connections = connections;
        activity.connectionList = partners;
        // The flag is rewritten on every change, so it turns false once no approved or requested
        // link is left.
        activity.sharedPreferences.edit().putBoolean("hasConnections", !partners.isEmpty()).apply();
        // The partner ids are passed joined by ';', for example "a;b", or as an empty string when
        // there are none.
        activity.mainHandler.post(new TaskRunnable(11, listener, String.join(";", partners)));
        if (connections.isEmpty() && MainActivity.getLinkPartnerItem(activity) != null) activity.mainHandler.post(new DispatchRunnable(listener, 10));
        // Makes the options menu rebuild against the new connection state.
        activity.invalidateOptionsMenu();
        activity.mainHandler.post(new MainActivityRunnable(listener, 0));
        activity.mainHandler.post(new ActionRunnable(listener, 6));
        // Only one request sheet is shown per change. Other requested links wait for a later
        // connections event after this one is approved or declined.
        if (requester != null) showRequest(listener, requester, names);
    }

    /** The sheet that lets the requested user approve or decline the link. */
    static void showRequest(MainActivity.ConnectionsListener listener, String ownerId, HashMap<String, String> names) {
        MainActivity activity = listener.activity;
        // A sheet already on screen is kept, so repeated connections events do not stack request
        // sheets.
        if (activity.requestSheet != null && activity.requestSheet.isShowing()) return;
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.sheet_link_request);
        // The name is the link's user_to_mail field and is null if the link lacks that field.
        String ownerName = names.get(ownerId);
        ((TextView) sheet.findViewById(R.id.link_request_text)).setText(activity.getString(R.string.link_request_text, ownerName));
        // Both buttons receive the sheet so they can dismiss it. The decline listener also gets
        // both user ids for the two-way status write.
        sheet.findViewById(R.id.link_approve).setOnClickListener(new PlanSaveClickListener(listener, ownerId, ownerName, activity.email, names, sheet));
        sheet.findViewById(R.id.link_decline).setOnClickListener(new ActionClickListener2(listener, activity.uid, ownerId, sheet, 3));
        // The sheet is remembered even when the activity is finishing and the sheet is never
        // shown.
        activity.requestSheet = sheet;
        if (!activity.isFinishing()) sheet.show();
    }

    /** MainActivity.H6: saves the approver's whole data set under the owner's id (plans/&lt;owner&gt;). */
    public static void saveDataSet(String ownerId, List<List<String>> rules, Map<Long, String[]> weekPlan, Map<Long, String[]> weekPlanDetail,
                                   Map<Long, Map<String, String>> snackPlanDetail, Map<Long, Map<String, String>> snackPlan,
                                   ArrayList<String> extraMeals, ArrayList<String> extraDetails, int firstDay,
                                   Map<String, List<String>> recipeMapping, Map<String, String> recipeInstructions,
                                   Map<String, String> categoryMapping, Map<Long, String[]> dailyNotes) {
        // Each part is encoded with the same Dataservice and RuleService encoders that
        // PartnerSync.apply uses for the local plan files. The first day is stored as a long
        // because the database keeps integers as longs.
        Map<String, Object> data = new HashMap<>();
        data.put("rules", RuleService.toCsv(rules));
        data.put("weekPlan", Dataservice.weekPlanCsv(weekPlan, weekPlanDetail));
        data.put("snackPlan", Dataservice.snacksCsv(snackPlan));
        data.put("snackPlanDetail", Dataservice.snackDetailsCsv(snackPlanDetail));
        data.put("extraMeals", Dataservice.reserveCsv(extraMeals, extraDetails));
        data.put("recipeMapping", Dataservice.recipesCsv(recipeMapping, null));
        data.put("recipeInstructions", Dataservice.instructionsCsv(recipeInstructions, null));
        data.put("categoryMapping", Dataservice.encodeMapEntries(categoryMapping, null));
        data.put("dailyNotes", Dataservice.dailyNotesCsv(dailyNotes));
        data.put("firstDayOfWeek", (long) firstDay);
        // setValue replaces the whole plans/<owner> node, so an earlier data set that was never
        // restored is overwritten.
        root().child("plans").child(ownerId).setValue(data);
    }

    /** FirebaseDataListener.onDataChange: a data set saved for this user is restored once, then removed. */
    public static void onDataSet(MainActivity.FirebaseDataListener listener, DataSnapshot snapshot) {
        // Deleting the node fires this listener again with a missing snapshot, which exists()
        // filters out. The other checks drop stale listeners and events that arrive while the
        // activity is closing.
        if (!snapshot.exists() || listener.activity.dataSetListener != listener || listener.activity.isFinishing()) return;
        // The read is started before the removal. Removing the node keeps the same data set from
        // being restored a second time.
        snapshot.getRef().get().addOnCompleteListener(new FirebaseWeekDataCompleteListener(listener));
        snapshot.getRef().removeValue();
    }

    /** Starts listening on messages/&lt;uid&gt;; each change applies the partners' messages (MessageProcessingTask). */
    public static void listenForMessages(MainActivity activity) {
        // The flag prevents a second registration. onConnections and detach clear it so that
        // listening can start again.
        if (activity.uid == null || activity.messageListenerAttached) return;
        activity.messageListener = new ValueEventListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataChange(DataSnapshot snapshot) {
                // The comparison drops events from a listener that has since been replaced. Every
                // event carries the whole messages node, and PartnerSync.apply skips keys it has
                // already applied.
                if (activity.messageListener == this && snapshot.getValue() instanceof Map && !activity.isFinishing()) {
                    new MainActivity.MessageProcessingTask(activity, (Map<String, Object>) snapshot.getValue()).execute();
                }
            }

            // Cancellation is ignored. messageListenerAttached stays true, so listening resumes
            // only after onConnections or detach resets the flag.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // The field is set before the listener is added, so the first callback already finds
        // messageListener equal to itself.
        root().child("messages").child(activity.uid).addValueEventListener(activity.messageListener);
        activity.messageListenerAttached = true;
    }

    /** The link-partner sheet of the planner (MainActivity.onPartnerMailClick sends it). */
    public static void showLinkPartner(MainActivity activity) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.sheet_link_partner);
        EditText mail = sheet.findViewById(R.id.partner_mail);
        sheet.findViewById(R.id.partner_cancel).setOnClickListener(new DialogActionListener(sheet, 2));
        // The mail field is handed to the send listener as a plain Object together with the sheet.
        sheet.findViewById(R.id.partner_send).setOnClickListener(new DialogOpenClickListener(activity, (Object) mail, sheet, 4));
        if (!activity.isFinishing()) sheet.show();
    }

    /** The link-partner sheet of ConnectionsActivity ("connector"), with the plan from MealPlannerApp. */
    public static void showLinkPartner(ConnectionsActivity activity, String uid, String email, String initialMessage, int firstDay) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.sheet_link_partner);
        EditText mail = sheet.findViewById(R.id.partner_mail);
        sheet.findViewById(R.id.partner_cancel).setOnClickListener(new BottomSheetClickListener(sheet, 0));
        sheet.findViewById(R.id.partner_send).setOnClickListener(view -> {
            // The sheet closes before the lookup starts. requestLink reports each outcome with a
            // toast.
            sheet.dismiss();
            requestLink(activity, uid, email, mail.getText().toString(), initialMessage, firstDay);
        });
        if (!activity.isFinishing()) sheet.show();
    }

    /**
     * Asks the user who signed in with mail to link. Like the community e-mail sheet, an empty
     * address sends nothing; an address no user signed in with is reported.
     */
    @SuppressWarnings("unchecked")
    public static void requestLink(Context context, String uid, String email, String mail, String initialMessage, int firstDay) {
        String wanted = mail == null ? "" : mail.trim();
        if (uid == null || wanted.isEmpty()) return;
        // Reads the entire users node once and compares the addresses on the device.
        root().child("users").get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                // A failed read shows the generic error and writes nothing.
                Toast.makeText(context, context.getString(R.string.error_core), Toast.LENGTH_LONG).show();
                return;
            }
            String partner = null;
            Object users = task.getResult().getValue();
            if (users instanceof Map) {
                for (Map.Entry<String, Object> user : ((Map<String, Object>) users).entrySet()) {
                    Object userMail = user.getValue() instanceof Map ? ((Map<String, Object>) user.getValue()).get("email") : null;
                    // Matching ignores case and skips the user's own id, so nobody can link to
                    // themselves. When several users share an address, the one met last in
                    // iteration is kept.
                    if (userMail != null && wanted.equalsIgnoreCase(userMail.toString()) && !user.getKey().equals(uid)) partner = user.getKey();
                }
            }
            if (partner == null) {
                Toast.makeText(context, context.getString(R.string.no_user_with_mail, wanted), Toast.LENGTH_LONG).show();
                return;
            }
            DatabaseReference connections = root().child("connections");
            // These are two separate writes, not one update. The own side gets "pending" with the
            // typed address. The partner side gets "requested" with the own e-mail, which becomes
            // the name on the partner's request sheet.
            connections.child(uid).child(partner).setValue(new MainActivity.Connection("pending", partner, wanted));
            connections.child(partner).child(uid).setValue(new MainActivity.Connection("requested", uid, email));
            // A singleton list sends the plan to the new partner only. The partner's apply holds
            // the message back until the link is approved.
            PartnerSync.send(uid, email, firstDay, Collections.singletonList(partner), "INITIAL", initialMessage, System.currentTimeMillis());
            Toast.makeText(context, context.getString(R.string.link_request_sent, wanted), Toast.LENGTH_LONG).show();
        });
    }

    /** Opens ConnectionsActivity with the links read last. */
    public static void openConnections(MainActivity activity) {
        activity.handOverToApp();
        Intent intent = new Intent(activity, ConnectionsActivity.class);
        intent.putExtra("UID", activity.uid);
        // A missing e-mail is passed as "" so the extra is never null.
        intent.putExtra("EMAIL", activity.email == null ? "" : activity.email);
        // The connections map goes into the intent as an extra, so ConnectionsActivity starts with
        // the links as they were read at this moment.
        intent.putExtra("CONNECTIONS", activity.connections);
        intent.putExtra("FIRSTDAYOFWEEK", activity.firstDayOfWeek);
        activity.startActivity(intent);
    }
}
