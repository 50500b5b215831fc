/*
 * Reacts to a finished database read whose value is a map of connection entries keyed by user key.
 * Each entry whose status is "approved", that has a user_to_mail value and whose key differs from
 * ownKey is written back as two approved Connection records. One goes under
 * connections/entryKey/ownKey and carries this user's uid and email. The other goes under
 * connections/ownKey/entryKey and carries the entry's key and mail. A failed task, a missing or
 * empty snapshot, or an empty map writes nothing.
 */
package com.pellato.weeklymealplanner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Iterator;
import java.util.Map;

public final class ConnectionApprovalListener implements OnCompleteListener {

    public final MainActivity.ConnectionsListener connectionsListener;
    public final String ownKey;

    public ConnectionApprovalListener(MainActivity.ConnectionsListener connectionsListener, String ownKey) {
        this.connectionsListener = connectionsListener;
        this.ownKey = ownKey;
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity.ConnectionsListener connectionsListener = this.connectionsListener;
        if (task.isSuccessful()) {
            DataSnapshot data = (DataSnapshot) task.getResult();
            if (data != null && data.exists()) {

                if (data.getValue() != null) {
                    // The snapshot value and each entry value are cast to Map, so a stored entry
                    // that is not a map throws ClassCastException part way through the loop.
                    Map map = (Map) data.getValue();
                    if (map != null && map.size() > 0) {

                        Iterator iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();

                            String entryKey = (String) entry.getKey();
                            if ("approved".equals(((Map) entry.getValue()).get("status"))) {
                                String user_to_mail = (String) ((Map) entry.getValue()).get("user_to_mail");
                                // The second record needs the other user's mail, so entries
                                // without it are skipped entirely.
                                if (user_to_mail == null) {
                                    continue;
                                }

                                // Skipping our own key keeps a user from being recorded as
                                // connected to themselves.
                                if (entryKey.equals(ownKey)) {
                                    continue;
                                }

                                // Mirror the approved connection in both directions
                                DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("connections");
                                ref = ref.child(entryKey);
                                ref = ref.child(ownKey);
                                // Both setValue calls are fire-and-forget: their results are not
                                // observed, so one write can fail while the other succeeds.
                                ref.setValue(new MainActivity.Connection("approved", MainActivity.getUid(connectionsListener.activity), MainActivity.getEmail(connectionsListener.activity)));
                                ref = FirebaseDatabase.getInstance().getReference().child("connections");
                                ref = ref.child(ownKey);
                                ref = ref.child(entryKey);
                                ref.setValue(new MainActivity.Connection("approved", entryKey, user_to_mail));
                            }
                        }
                    }
                }
            }
        }
    }
}
