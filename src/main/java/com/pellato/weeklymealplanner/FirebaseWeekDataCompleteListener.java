/*
 * When the database read succeeds, pulls twelve string fields and the firstDayOfWeek number out of
 * the snapshot's map. It posts a mode-2 MainActivityRunnable to the activity's main handler, which
 * shows the progress dialog and counts one more running process. It then starts a LoadDataTask
 * with those values. A failed read is only logged, and a null map does nothing.
 */
package com.pellato.weeklymealplanner;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

import java.util.Map;

public final class FirebaseWeekDataCompleteListener implements OnCompleteListener {

    public final MainActivity.FirebaseDataListener listener;

    public FirebaseWeekDataCompleteListener(MainActivity.FirebaseDataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity.FirebaseDataListener listener = this.listener;
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            Log.e("firebase", "Error getting data", e);
        } else {
            // A key that is absent gives null; a value of another type throws ClassCastException,
            // e.g. a firstDayOfWeek that is not a Long.
            Map map = (Map) ((DataSnapshot) task.getResult()).getValue();
            if (map != null) {
                String data1 = (String) map.get("categories");
                String data2 = (String) map.get("categoryMapping");
                String data3 = (String) map.get("extraMeals");
                String data4 = (String) map.get("ingredientList");
                String data5 = (String) map.get("recipeMapping");
                String data6 = (String) map.get("recipeInstructions");
                String data7 = (String) map.get("rules");
                String data8 = (String) map.get("dailyNotes");
                String data9 = (String) map.get("snackPlan");
                String data10 = (String) map.get("snackPlanDetail");
                String data11 = (String) map.get("suggestions");
                String data12 = (String) map.get("weekPlan");
                Long data13 = (Long) map.get("firstDayOfWeek");
                // Mode 2 falls to MainActivityRunnable's default branch.
                Runnable runnable = new MainActivityRunnable(listener, 2);
                Handler handler = MainActivity.getMainHandler(listener.activity);

                handler.post(runnable);
                // The arguments do not follow the read order: dailyNotes (data8) goes after
                // weekPlan and just before firstDayOfWeek, so this call must be kept in step with
                // LoadDataTask's constructor.
                new MainActivity.LoadDataTask(listener.activity, data1, data2, data3, data4, data5, data6, data7, data9, data10, data11, data12, data8, data13).execute(new Void[0]);
            }
        }
    }
}
