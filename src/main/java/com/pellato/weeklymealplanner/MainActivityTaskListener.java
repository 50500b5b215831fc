/*
 * Handles completion of a Google Play services Task in one of three ways, picked by the kind given
 * at construction. Kinds 0 and 1 pass the MainActivity target and the task to static handlers. Any
 * other kind treats the target as a ShoppingList.BackupTimestampListener and reads a Firebase
 * DataSnapshot. On failure it logs the error and, if the shopping list tabs are not yet set up,
 * posts action 9 to the main thread. On success with a non-null map it posts action 5, then starts
 * a SaveCsvTask with eight strings from the map.
 */
package com.pellato.weeklymealplanner;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import app.gemini.ActivityActionRunnable;

import java.util.Map;

public final class MainActivityTaskListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final int kind;
    public final Object target;

    public MainActivityTaskListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                MainActivity.onDeleteAccountComplete((MainActivity) this.target, task);
                return;
            case 1:
                MainActivity.forwardLogout((MainActivity) this.target, task);
                return;
            default:
                ShoppingList.BackupTimestampListener backupTimestampListener =
                        (ShoppingList.BackupTimestampListener) this.target;
                // getClass works as a null check: a null target throws NullPointerException here,
                // before any field is read.
                backupTimestampListener.getClass();
                if (!task.isSuccessful()) {
                    Log.e("firebase", "Error getting data", task.getException());
                    if (!backupTimestampListener.shoppingList.tabsSetUp) {
                        // Posting to the main looper queues the follow-up on the UI thread instead
                        // of running it inline.
                        new Handler(Looper.getMainLooper()).post(new ActivityActionRunnable(backupTimestampListener,
                                9));
                        return;
                    }
                    return;
                }
                Map map = (Map) ((DataSnapshot) task.getResult()).getValue();
                // A null value means the snapshot holds no data; the callback then ends without
                // posting or saving anything.
                if (map != null) {
                    // Each entry is cast to String; a missing key yields null, and a value that is
                    // not a String fails the cast.
                    String str = (String) map.get("oldShoppingItems");
                    String str2 = (String) map.get("shoppingItems");
                    String str3 = (String) map.get("fridgeItems");
                    String str4 = (String) map.get("stores");
                    String str5 = (String) map.get("shoppingItemSuggestions");
                    String str6 = (String) map.get("shoppingSections");
                    String str7 = (String) map.get("shoppingSectionMapping");
                    String str8 = (String) map.get("fridgeSectionMapping");
                    new Handler(Looper.getMainLooper()).post(new ActivityActionRunnable(backupTimestampListener,
                            5));
                    new com.pellato.weeklymealplanner.shoppinglist.ShoppingList.SaveCsvTask(
                            backupTimestampListener.shoppingList, str, str2, str3, str4, str5, str6, str7, str8).execute(new Void[0]);
                    return;
                }
                return;
        }
    }
}
