/*
 * Second stage of a notification lookup, built by UserRequestListener with the ids it collected.
 * It reads the current user's message snapshot and keeps messages that have a timestamp and a
 * user_from found in userList. It groups them by timestamp in a TreeMap and hands the groups to an
 * AlarmReceiver.BackupRestoreTask. A failed read, a missing node or no matching message falls back
 * to postPlanNotification with the same context and id.
 */
package app.torvotix;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.pellato.weeklymealplanner.notifications.AlarmReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MessageGroupListener implements OnCompleteListener {

    public MessageGroupListener(AlarmReceiver receiver, Context context, int id, List userList) {

        this.receiver = receiver;
        this.context = context;
        this.id = id;
        this.userList = userList;
    }

    @Override
    public final void onComplete(Task task) {

        int TYPE_VALUE = AlarmReceiver.DEFAULT_TYPE;

        AlarmReceiver receiver1 = receiver;

        boolean _isSuccessful = task.isSuccessful();

        Context context1 = this.context;
        int id1 = this.id;

        // A failed read still produces a notification instead of dropping the alarm.
        if (!_isSuccessful) {

            Log.e("firebase", "Error getting data", task.getException());
            receiver1.postPlanNotification(context1, id1);
            return;
        }

        // A TreeMap keeps the timestamp keys ascending, so the task receives the groups in time
        // order.
        TreeMap messagesByGroup = new TreeMap();

        Object obj = ((DataSnapshot) task.getResult()).getValue();

        @SuppressWarnings("unchecked")
        Map map = (Map) obj;

        // getValue yields null when the node does not exist.
        if (map == null) {

            receiver1.postPlanNotification(context1, id1);
            return;
        }

        Iterator iterator = map.keySet().iterator();

        while (iterator.hasNext()) {

            // Keys are message ids, and each value is expected to be that message's field map.
            String messageId = (String) iterator.next();

            @SuppressWarnings("unchecked")
            Map messageData = (Map) map.get(messageId);

            Object timestampObj = messageData.get("timestamp");

            // Messages without a timestamp cannot be grouped, so they are skipped.
            if (timestampObj == null) {

                continue;
            }

            Long timestamp = (Long) timestampObj;

            Object userFromObj = messageData.get("user_from");

            String userFrom = (String) userFromObj;

            List requesters = this.userList;

            // Only messages from users collected in the first stage are kept.
            if (!requesters.contains(userFrom)) {

                continue;
            }

            // Messages with an identical timestamp share one list, created the first time that
            // timestamp appears.
            List messageGroup = (List) messagesByGroup.get(timestamp);

            if (messageGroup == null) {

                messageGroup = new ArrayList();
                messagesByGroup.put(timestamp, messageGroup);
            }

            messageGroup.add(messageData);
        }

        if (messagesByGroup.isEmpty()) {

            receiver1.postPlanNotification(context1, id1);
        } else {

            AlarmReceiver.BackupRestoreTask restoreTask = new AlarmReceiver.BackupRestoreTask(receiver1, messagesByGroup, context1, id1);

            // All input already went in through the constructor, so the task runs with an empty
            // argument array.
            Void[] empty = new Void[0];

            restoreTask.execute(empty);
        }
    }

    public final AlarmReceiver receiver;
    public final Context context;
    public final int id;
    public final List userList;
}
