package widget;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

import app.recipes.detail.MultiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Completion handler for the read of the current user's messages in the meal-plan widget. It
 * groups the messages from the given connections by timestamp and has MessageSyncTask apply them
 * to the plan maps. A failed read, or no message that qualifies, hands the maps on unchanged.
 */
public final class PlanLoadListener implements OnCompleteListener {
    public final MultiCallback handler;
    public final HashMap weekPlans;
    public final HashMap snackPlans;
    public final List connections;
    public final int firstDayOfWeek;

    public PlanLoadListener(MultiCallback handler, HashMap weekPlans, HashMap snackPlans, List connections, int firstDayOfWeek) {
        this.handler = handler;
        this.weekPlans = weekPlans;
        this.snackPlans = snackPlans;
        this.connections = connections;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.e("firebase", "Error getting data", task.getException());
            handler.dispatchMaps(weekPlans, snackPlans);
            return;
        }
        // Messages with the same timestamp share one list; the TreeMap keeps them in time order.
        TreeMap<Long, List<Map>> byTimestamp = new TreeMap<>();
        Map value = (Map) ((DataSnapshot) task.getResult()).getValue();
        if (value != null) {
            for (Object key : value.keySet()) {
                Map message = (Map) value.get(key);
                Long timestamp = (Long) message.get("timestamp");
                // Messages without a timestamp, or from a user who is no connection, are skipped.
                if (timestamp == null || !connections.contains(message.get("user_from"))) {
                    continue;
                }
                List<Map> group = byTimestamp.get(timestamp);
                if (group == null) {
                    group = new ArrayList<>();
                    byTimestamp.put(timestamp, group);
                }
                group.add(message);
            }
        }
        if (byTimestamp.isEmpty()) {
            handler.dispatchMaps(weekPlans, snackPlans);
        } else {
            new MealPlanWidget.MessageSyncTask(byTimestamp, weekPlans, snackPlans, handler, firstDayOfWeek).execute();
        }
    }
}
