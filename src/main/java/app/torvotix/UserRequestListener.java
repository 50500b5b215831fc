/*
 * First stage of a notification lookup, run when a database read of user entries keyed by user id
 * completes. It collects the ids whose status is "approved" or "requested", leaving out
 * currentUser and repeats. It then reads messages/currentUser and gives those ids to a
 * MessageGroupListener. A failed read or no qualifying user ends with postPlanNotification.
 */
package app.torvotix;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.notifications.AlarmReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UserRequestListener implements OnCompleteListener {

    public UserRequestListener(AlarmReceiver receiver, Context context, int id, String currentUser) {

        this.receiver = receiver;
        this.context = context;
        this.id = id;
        this.currentUser = currentUser;
    }

    @Override
    public final void onComplete(Task task) {

        int TYPE_VALUE = AlarmReceiver.DEFAULT_TYPE;

        AlarmReceiver receiver1 = receiver;

        boolean _isSuccessful = task.isSuccessful();

        Context context1 = this.context;
        int id1 = this.id;

        // On failure the error is logged and the plain notification is posted, so the chain always
        // ends in a notification.
        if (!_isSuccessful) {

            Log.e("firebase", "Error getting data", task.getException());
            receiver1.postPlanNotification(context1, id1);
            return;
        }

        // This list is passed on to MessageGroupListener, which only reads it.
        List userList = Collections.synchronizedList(new ArrayList());

        Object obj = ((DataSnapshot) task.getResult()).getValue();

        @SuppressWarnings("unchecked")
        Map map = (Map) obj;

        String currentUser = this.currentUser;

        // A null map means the node is absent, and both that and an empty map leave the list
        // empty.
        if (map != null && map.size() > 0) {

            for (Object o : map.entrySet()) {

                Map.Entry entry = (Map.Entry) o;

                @SuppressWarnings("unchecked")
                Map nestedMap = (Map) entry.getValue();

                String userKey = (String) entry.getKey();

                Object statusObj = nestedMap.get("status");

                String statusStr = (String) statusObj;

                // For example, {a: approved, b: blocked, me: requested} with currentUser "me"
                // yields [a].
                if (("approved".equals(statusStr) || "requested".equals(statusStr)) && !userList.contains(userKey) && !userKey.equals(currentUser)) {

                    userList.add(userKey);
                }
            }
        }

        // Without any qualifying user no message can match, so the second read is skipped.
        if (userList.isEmpty()) {

            receiver1.postPlanNotification(context1, id1);
            return;
        }

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference reference = database.getReference();

        DatabaseReference childRef = reference.child("messages");

        // Messages are read from the current user's node, not from each collected user's node.
        DatabaseReference userRef = childRef.child(currentUser);

        Task userTask = userRef.get();

        MessageGroupListener listener = new MessageGroupListener(receiver1, context1, id1, userList);

        // The second stage runs when this read completes, and onComplete returns at once.
        userTask.addOnCompleteListener(listener);
    }

    public final AlarmReceiver receiver;
    public final Context context;
    public final int id;
    public final String currentUser;
}
