/*
 * Finishes a shopping-list sync after a Firebase read of pending messages. It loads the saved
 * shopping and fridge lists from CSV files. It then applies SHOPPINGLISTMODIF messages from
 * connected users in timestamp order and deletes them from the database. If no message is newer
 * than this sync, it pushes the current lists wherever they differ from the local state. Every
 * successful completion ends by storing syncTime as "lastSync" in the shared preferences.
 */
package app.ingredients;

import android.util.Log;

import app.popup.MealUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingSync;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ShoppingSyncListener implements OnCompleteListener {
    /**
     * The lists as the app currently holds them; they are pushed only when they differ from the
     * local copy.
     */
    public final ArrayList shoppingItems;
    /**
     * May be null, in which case the fridge is never compared or pushed.
     */
    public final ArrayList fridgeItems;
    public final ShoppingSync shoppingSync;
    /**
     * Start time of this sync; it is compared with message timestamps and finally stored as
     * lastSync.
     */
    public final long syncTime;

    public ShoppingSyncListener(ShoppingSync shoppingSync, ArrayList shoppingItems, ArrayList fridgeItems, long syncTime) {
        this.shoppingSync = shoppingSync;
        this.shoppingItems = shoppingItems;
        this.fridgeItems = fridgeItems;
        this.syncTime = syncTime;
    }

    @Override
    public final void onComplete(Task task) {
        BufferedReader bufferedReader;
        ShoppingSync shoppingSync = this.shoppingSync;
        if (!task.isSuccessful()) {
            Log.e("firebase", "Error getting data", task.getException());
            return;
        }
        ArrayList savedShopping = new ArrayList();
        List localShoppingItems = savedShopping;
        // Creating the file first makes a missing list read as empty.
        File file = new File(shoppingSync.context.getFilesDir().getPath() + "/shoppingList.csv");
        try {
            file.createNewFile();
        } catch (IOException unused) {
        }
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            while (true) {
                try {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    try {
                        if (line.trim().length() > 0) {
                            // Rows hold 1 to 5 semicolon-separated fields; shorter rows are padded
                            // with null for the second field and "" for the third and fourth. Rows
                            // with more than 5 fields are skipped. Because split drops trailing
                            // empty strings, "Eggs;;" becomes {Eggs, null, "", ""}.
                            String[] parts = line.trim().split(";");
                            if (parts.length == 1) {
                                savedShopping.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), null, "", ""});
                            } else if (parts.length == 2) {
                                savedShopping.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), "", ""});
                            } else if (parts.length == 3) {
                                savedShopping.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), ""});
                            } else if (parts.length == 4) {
                                savedShopping.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), MealUtils.unescapeRecipeText(parts[3])});
                            } else if (parts.length == 5) {
                                savedShopping.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), MealUtils.unescapeRecipeText(parts[3]), MealUtils.unescapeRecipeText(parts[4])});
                            }
                        } else {
                            continue;
                        }
                    } catch (Exception unused2) {
                    }
                } catch (Throwable error) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
            }
            bufferedReader.close();
        } catch (IOException unused3) {
        }
        ArrayList savedFridge = new ArrayList();
        List localFridgeItems = savedFridge;
        File file2 = new File(shoppingSync.context.getFilesDir().getPath() + "/fridgeItems.csv");
        try {
            file2.createNewFile();
        } catch (IOException unused4) {
        }
        try {
            bufferedReader = new BufferedReader(new FileReader(file2));
            while (true) {
                try {
                    String line2 = bufferedReader.readLine();
                    if (line2 == null) {
                        break;
                    }
                    try {
                        if (line2.trim().length() > 0) {
                            String[] parts2 = line2.trim().split(";");
                            // Fridge rows hold 1 to 3 fields; a single field gets null as its
                            // second value, and longer rows are skipped.
                            if (parts2.length == 1) {
                                savedFridge.add(new String[]{MealUtils.unescapeRecipeText(parts2[0]), null});
                            } else if (parts2.length == 2) {
                                savedFridge.add(new String[]{MealUtils.unescapeRecipeText(parts2[0]), MealUtils.unescapeRecipeText(parts2[1])});
                            } else if (parts2.length == 3) {
                                savedFridge.add(new String[]{MealUtils.unescapeRecipeText(parts2[0]), MealUtils.unescapeRecipeText(parts2[1]), MealUtils.unescapeRecipeText(parts2[2])});
                            }
                        } else {
                            continue;
                        }
                    } catch (Exception unused5) {
                    }
                } catch (Throwable error2) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable closeError2) {
                        error2.addSuppressed(closeError2);
                    }
                    throw error2;
                }
            }
            bufferedReader.close();
        } catch (IOException unused6) {
        }
        // A TreeMap keyed by timestamp, so messages are applied oldest first; messages sharing a
        // timestamp stay grouped in the order they were met.
        TreeMap<Long, List<Map>> messagesByTime = new TreeMap<>();
        Map messages = (Map) ((DataSnapshot) task.getResult()).getValue();
        ArrayList currentShopping = this.shoppingItems;
        ArrayList currentFridge = this.fridgeItems;
        long syncTime = this.syncTime;
        // With no messages, the current lists are pushed wherever they differ from the saved
        // files.
        if (messages == null || messages.isEmpty()) {
            if (!ShoppingSync.listsMatch(currentShopping, localShoppingItems)) {
                shoppingSync.syncShoppingList(currentShopping);
            }
            if (currentFridge != null && !ShoppingSync.listsMatch(currentFridge, localFridgeItems)) {
                shoppingSync.syncFridgeList(currentFridge);
            }
            shoppingSync.prefs.edit().putLong("lastSync", syncTime).apply();
            return;
        }
        Iterator it = messages.keySet().iterator();
        // Starts at syncTime, so it rises only when some message is newer; messages of every
        // sender and type count.
        long latestTimestamp = syncTime;
        while (it.hasNext()) {
            String key = (String) it.next();
            Map message = (Map) messages.get(key);
            Long timestamp = (Long) message.get("timestamp");
            // Messages without a timestamp are neither applied nor deleted.
            if (timestamp != null) {
                if (timestamp.longValue() > latestTimestamp) {
                    latestTimestamp = timestamp.longValue();
                }
                String sender = (String) message.get("user_from");
                // Only modification messages from connected users are applied, and their keys are
                // queued in tmpCartItems for deletion.
                if (shoppingSync.connectionIds.contains(sender) && "SHOPPINGLISTMODIF".equals((String) message.get("type"))) {
                    List<Map> group = messagesByTime.get(timestamp);
                    if (group == null) {
                        group = new ArrayList<>();
                        messagesByTime.put(timestamp, group);
                    }
                    group.add(message);
                    shoppingSync.tmpCartItems.add(key);
                }
            }
        }
        if (!messagesByTime.isEmpty()) {
            for (Long timestamp : messagesByTime.keySet()) {
                if (messagesByTime.get(timestamp) == null) {
                    continue;
                }
                for (Map message : messagesByTime.get(timestamp)) {
                    try {
                        String text = (String) message.get("message");
                        if (text == null) {
                            continue;
                        }
                        String type = (String) message.get("type");
                        if (type == null || !"SHOPPINGLISTMODIF".equals(type)) {
                            continue;
                        }
                        // readShoppingItems runs for every message. For "ShoppingItems+" and
                        // "FridgeItems+" a non-null result replaces the list used in the final
                        // comparison, so the latest such message wins.
                        if (text.startsWith("ShoppingItems+")) {
                            List receivedShopping = MainActivity.readShoppingItems(shoppingSync.context, text);
                            if (receivedShopping != null) {
                                localShoppingItems = receivedShopping;
                            }
                        } else if (text.startsWith("FridgeItems+")) {
                            List receivedFridge = MainActivity.readShoppingItems(shoppingSync.context, text);
                            if (receivedFridge != null) {
                                localFridgeItems = receivedFridge;
                            }
                        } else {
                            MainActivity.readShoppingItems(shoppingSync.context, text);
                        }
                    } catch (Exception unused7) {
                        // A message that throws is skipped and does not advance lastSync.
                        continue;
                    }
                    try {
                        // lastSync never moves backward here: it takes the larger of this
                        // message's time and the stored value.
                        shoppingSync.prefs.edit().putLong("lastSync", Math.max(timestamp.longValue(), shoppingSync.prefs.getLong("lastSync", 0L))).apply();
                    } catch (Exception unused8) {
                    }
                }
            }
            // Every queued key is removed from messages/userId, including keys whose message
            // failed to apply.
            Iterator pending = shoppingSync.tmpCartItems.iterator();
            while (pending.hasNext()) {
                FirebaseDatabase.getInstance().getReference().child("messages").child(shoppingSync.userId).child((String) pending.next()).removeValue();
            }
            shoppingSync.tmpCartItems.clear();
        }
        // Pushes only when no message is newer than syncTime. For example, with syncTime 1000 and
        // a message at 1200, latestTimestamp is 1200 and nothing is pushed.
        if (syncTime >= latestTimestamp) {
            if (!ShoppingSync.listsMatch(currentShopping, localShoppingItems)) {
                shoppingSync.syncShoppingList(currentShopping);
            }
            if (currentFridge != null && !ShoppingSync.listsMatch(currentFridge, localFridgeItems)) {
                shoppingSync.syncFridgeList(currentFridge);
            }
        }
        // Stores syncTime, replacing any per-message value written above.
        shoppingSync.prefs.edit().putLong("lastSync", syncTime).apply();
    }
}
