/*
 * Receives a broadcast, loads shopping and fridge rows from a content provider at a fixed
 * authority, and relays them to linked accounts through Firebase. onReceive reads the uid and
 * connection list from shared preferences into fields and starts a CursorLoader. onLoadComplete
 * later uses those fields to parse the cursor. Unless the provider's header timestamp is no newer
 * than lastSync, it reads the user's messages node and hands both lists to ShoppingSyncListener.
 * onReceive must run first, because it sets context, prefs, userId, connectionIds and loader,
 * which every other instance method reads.
 */
package com.pellato.weeklymealplanner.shoppinglist;

import app.util.StringJoiner;

import app.ingredients.FilterDialogFragment;
import app.ingredients.ShoppingSyncListener;

import app.popup.MealUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/**
 * Broadcast receiver that reads shopping and fridge entries from the content provider at the URI
 * below through the loader, then forwards them to the stored connections via Firebase. onLoadComplete
 * is the loader callback that receives the cursor.
 */
public class ShoppingSync extends BroadcastReceiver implements Loader.OnLoadCompleteListener<Cursor> {
    public static final int loaderId = 0;
    public final List<String> tmpCartItems = Collections.synchronizedList(new ArrayList<>());
    /**
     * Assigned in onReceive only when every loading precondition holds, so it stays null
     * otherwise; onLoadComplete tears it down on every path.
     */
    public CursorLoader loader;
    public Context context;
    public SharedPreferences prefs;
    /**
     * Connection uids split on ';' from the connectionList pref and trimmed in onReceive; both
     * push methods send one message to each entry.
     */
    public List<String> connectionIds;
    /**
     * Empty string when no uid is stored, which keeps onReceive from starting the loader.
     */
    public String userId;

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences( MainActivity.sharedPrefFile, Context.MODE_PRIVATE );
        this.prefs = prefs;
        userId = prefs.getString("uid", "");
        // The checks below handle two shapes: a single empty entry becomes an empty list, and a
        // longer list whose last entry is empty loses that one entry (only one trailing empty is
        // removed).
        connectionIds = StringJoiner.loadStringList(prefs, "connectionList", "", ";");
        if(connectionIds!=null){
            if(connectionIds.size()==1&&"".equals(connectionIds.get(0))){
                connectionIds = new ArrayList<>();
            }else if(connectionIds.size()>1&&connectionIds.get(connectionIds.size()-1).equals("")){
                connectionIds.remove(connectionIds.size()-1);
            }
        }
        // Loading starts only with a stored uid, at least one connection, and
        // FilterDialogFragment.isSupported returning true.
        if (userId.length()>0&&connectionIds.size()>0) {
            PackageManager pm = context.getPackageManager();
            if (FilterDialogFragment.isSupported(pm)){
                // onLoadComplete reads column 0 of the first row as a timestamp and the later rows
                // as ';'-separated entries; the projection, selection, arguments and sort order
                // are all left null.
                loader = new CursorLoader(context, Uri.parse("content://com.pellato.sharedfamilyshoppinglist.ShoppingProvider/cte"), null, null, null, null);

                // Registering under loaderId 0 routes the loaded cursor to onLoadComplete.
                loader.registerListener(loaderId, this);
                loader.startLoading();
            }
        }
        // Called on every broadcast, whether or not loading started.
        MainActivity.scheduleAppSync(context,connectionIds,userId);
    }

    @Override
    public final void onLoadComplete(Loader<Cursor> cursorLoader, Cursor cursor) {
        // Stays 0 when the cursor is null or empty; it is passed on to ShoppingSyncListener as is.
        long timestamp = 0;
        try {
            FirebaseDatabase database;
            ArrayList<String[]> list = null;
            ArrayList<String[]> fridgeList = null;
            if (cursor != null) {
                // The first row is a header whose column 0 holds the provider's change time; data
                // rows start after it.
                cursor.moveToFirst();
                list = new ArrayList<String[]>();
                if(!cursor.isAfterLast()){
                    timestamp = cursor.getLong(0);
                    long lastSync = prefs.getLong("lastSync",0);
                    // Nothing is newer than the last recorded sync, so the loader is torn down and
                    // no Firebase read happens. Example: lastSync 1000 and timestamp 1000 stops
                    // here; timestamp 1001 continues.
                    if(lastSync>=timestamp){
                        this.loader.unregisterListener(this);
                        this.loader.cancelLoad();
                        this.loader.stopLoading();
                        this.loader.reset();
                        return;
                    }
                    cursor.moveToNext();
                }
                // False until the ###FRIDGE### marker row; rows before it go to list and rows
                // after it go to fridgeList.
                boolean readingCheckStorage = false;
                String[] item;
                while (!cursor.isAfterLast()) {
                    String entry = cursor.getString(0);
                    if(entry!=null&&entry.equals("###FRIDGE###")){
                        // Each marker row starts a fresh fridgeList, so a second marker would drop
                        // the fridge items gathered before it.
                        fridgeList =  new ArrayList<>();
                        readingCheckStorage = true;
                        cursor.moveToNext();
                        continue;
                    }
                    // Null and empty rows are skipped. String.split drops trailing empty parts, so
                    // "Milk;2;;" gives 2 parts while "Milk;;2" gives 3 with an empty middle.
                    if(entry!=null&&entry.length()>0) {
                        String[] parts = entry.split(";");
                        if (readingCheckStorage) {
                            // Fridge rows keep 1 to 3 parts; a 1-part row gets a null second slot,
                            // and rows with more than 3 parts are dropped.
                            if (parts.length == 1) {
                                item = new String[2];
                                item[0] = MealUtils.unescapeRecipeText(parts[0]);
                                item[1] = null;
                                fridgeList.add(item);
                            } else if (parts.length == 2) {
                                item = new String[2];
                                item[0] = MealUtils.unescapeRecipeText(parts[0]);
                                item[1] = MealUtils.unescapeRecipeText(parts[1]);
                                fridgeList.add(item);
                            } else if (parts.length == 3) {
                                item = new String[3];
                                item[0] = MealUtils.unescapeRecipeText(parts[0]);
                                item[1] = MealUtils.unescapeRecipeText(parts[1]);
                                item[2] = MealUtils.unescapeRecipeText(parts[2]);
                                fridgeList.add(item);
                            }
                        } else {
                            // Shopping rows are padded to 4 slots: slot 1 is null for a 1-part
                            // row, and slots 2 and 3 are "" when missing. 5 parts give a 5-slot
                            // array, and 6 or more are dropped. Example: "Milk;2" becomes
                            // {"Milk","2","",""}.
                            if (parts.length == 1) {
                                item = new String[4];
                                item[0] = MealUtils.unescapeRecipeText(parts[0]);
                                item[1] = null;
                                item[2] = "";
                                item[3] = "";
                                list.add(item);
                            } else if (parts.length == 2) {
                                item = new String[4];
                                item[0] = MealUtils.unescapeRecipeText(parts[0]);
                                item[1] = MealUtils.unescapeRecipeText(parts[1]);
                                item[2] = "";
                                item[3] = "";
                                list.add(item);
                            } else if (parts.length == 3) {
                                item = new String[4];
                                item[0] = MealUtils.unescapeRecipeText(parts[0]);
                                item[1] = MealUtils.unescapeRecipeText(parts[1]);
                                item[2] = MealUtils.unescapeRecipeText(parts[2]);
                                item[3] = "";
                                list.add(item);
                            }  else if (parts.length == 4) {
                                item = new String[4];
                                item[0] = MealUtils.unescapeRecipeText(parts[0]);
                                item[1] = MealUtils.unescapeRecipeText(parts[1]);
                                item[2] = MealUtils.unescapeRecipeText(parts[2]);
                                item[3] = MealUtils.unescapeRecipeText(parts[3]);
                                list.add(item);
                            }else if (parts.length == 5) {
                                item = new String[5];
                                item[0] = MealUtils.unescapeRecipeText(parts[0]);
                                item[1] = MealUtils.unescapeRecipeText(parts[1]);
                                item[2] = MealUtils.unescapeRecipeText(parts[2]);
                                item[3] = MealUtils.unescapeRecipeText(parts[3]);
                                item[4] = MealUtils.unescapeRecipeText(parts[4]);
                                list.add(item);
                            }
                        }
                    }
                    cursor.moveToNext();
                }
            }
            // Runs once parsing ends, including when the cursor was null; the early return and the
            // catch block repeat the same four teardown calls.
            this.loader.unregisterListener(this);
            this.loader.cancelLoad();
            this.loader.stopLoading();
            this.loader.reset();
            // list is null only when the cursor was null, so a null cursor sends nothing;
            // fridgeList stays null if no marker row appeared.
            if (list != null) {
                database = FirebaseDatabase.getInstance();
                // Reads messages/<userId> once; when the read completes, ShoppingSyncListener
                // receives this instance, both lists and the header timestamp.
                DatabaseReference ref = database.getReference().child("messages").child(userId);
                Task<DataSnapshot> task = ref.get();
                task.addOnCompleteListener(new ShoppingSyncListener(this, list, fridgeList, timestamp));
            }
        } catch (Exception e) {
            try {
                this.loader.unregisterListener(this);
                this.loader.cancelLoad();
                this.loader.stopLoading();
                this.loader.reset();
            }catch(Exception e1){}
        }
    }

    /**
     * Pushes to the connections first, then hands the list to ShoppingService. If startService
     * throws, the CSV is written to shoppingList.csv directly and, if that write succeeds, the
     * edit time is recorded instead.
     */
    public final synchronized void syncShoppingList(final ArrayList<String[]> list) {
        // Connections are messaged before the local hand-off, so they receive the list even when
        // the service cannot be started.
        pushShoppingItems(list);
        try {
            Intent intent = new Intent(context, ShoppingService.class);
            intent.putExtra("shoppingList", true);
            intent.putExtra("useFallBack", true);
            // The list travels in the intent as a Serializable ArrayList.
            intent.putExtra("shoppingList_fallback", list);
            context.startService(intent);
        } catch (Exception e) {

            String newCsvSl = ShoppingService.buildShoppingListCsv(list);

            String path = context.getFilesDir().getPath() + "/shoppingList.csv";
            File csv = new File(path);
            try {
                // createNewFile errors are ignored; FileWriter creates a missing file itself.
                csv.createNewFile();
            } catch (IOException e1) {}

            // FileWriter truncates, so the new CSV replaces any earlier shoppingList.csv content.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(csv))) {
                writer.write(newCsvSl);
                writer.flush();
                SharedPreferences prefs = context.getSharedPreferences(MainActivity.sharedPrefFile,
                        Context.MODE_PRIVATE);
                // Recorded only after the write and flush succeed; an IOException leaves the pref
                // unchanged.
                prefs.edit().putLong("lastShoppingEdit", MealUtils.getCurrentTimestamp()).apply();
            } catch (IOException w) {}
        }
    }

    /**
     * Mirrors syncShoppingList for the fridge list, writing fridgeItems.csv on the fallback path
     * and updating the same lastShoppingEdit pref.
     */
    public final synchronized void syncFridgeList(final ArrayList<String[]> fridgeList) {
        pushFridgeItems(fridgeList);
        try {
            Intent intent = new Intent(context, ShoppingService.class);
            intent.putExtra("fridgeList", true);
            intent.putExtra("useFallBack", true);
            // fridgeList may be null here, so the service can be started with a null fallback
            // extra.
            intent.putExtra("fridgeList_fallback", fridgeList);
            context.startService(intent);
        } catch (Exception e) {

            // A null list skips only the file fallback; the push and the service start above have
            // already run.
            if(fridgeList==null){
                return;
            }

            String newCsvFl = ShoppingService.buildFridgeItemsCsv(fridgeList);

            String path1 = context.getFilesDir().getPath() + "/fridgeItems.csv";
            File csv1 = new File(path1);
            try {
                csv1.createNewFile();
            } catch (IOException e1) {}


            try (BufferedWriter writer = new BufferedWriter(new FileWriter(csv1))) {
                writer.write(newCsvFl);
                writer.flush();
                SharedPreferences prefs = context.getSharedPreferences(MainActivity.sharedPrefFile,
                        Context.MODE_PRIVATE);
                prefs.edit().putLong("lastShoppingEdit", MealUtils.getCurrentTimestamp()).apply();
            } catch (IOException w) {}
        }
    }

    /**
     * Sends the fridge CSV to every connection. With a null list, or if building the CSV throws,
     * changes stays empty and nothing is sent.
     */
    public final synchronized void pushFridgeItems(final ArrayList<String[]> fridgeList) {
        try {
            if (connectionIds == null || connectionIds.isEmpty()) {
                return;
            }
            ArrayList<String> changes = new ArrayList<>();
            if(fridgeList!=null){
                try {
                    // The message body is "FridgeItems+" followed by the CSV.
                    changes.add("FridgeItems+"+ShoppingService.buildFridgeItemsCsv(fridgeList));
                }catch(Exception e){}
            }

            // One timestamp is shared by every copy of the message.
            long timestamp = System.currentTimeMillis();

            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference reference = database.getReference().child("messages");
            for(String change:changes) {
                for (String connectionId : connectionIds) {
                    try {
                        // push() adds a new child under messages/<connectionId>; a failure for one
                        // connection is skipped, so the rest still get the message.
                        reference.child(connectionId).push().setValue(new MainActivity.Message
                                (change, "SHOPPINGLISTMODIF", userId, timestamp));
                    } catch (Exception e) {}
                }
            }
        } catch (Exception e) {
            // nothing to do
        }
    }

    /**
     * Same as pushFridgeItems, but with the "ShoppingItems+" prefix and no null check on the list;
     * if building the CSV throws, nothing is sent.
     */
    public final synchronized void pushShoppingItems(final ArrayList<String[]> cartItems) {
        try {
            if (connectionIds == null || connectionIds.isEmpty()) {
                return;
            }
            ArrayList<String> changes = new ArrayList<>();
            try {
                changes.add("ShoppingItems+"+ShoppingService.buildShoppingListCsv(cartItems));
            }catch(Exception e){}

            long timestamp = System.currentTimeMillis();

            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference reference = database.getReference().child("messages");
            for(String change:changes) {
                for (String connectionId : connectionIds) {
                    try {
                        reference.child(connectionId).push().setValue(new MainActivity.Message
                                (change, "SHOPPINGLISTMODIF", userId, timestamp));
                    } catch (Exception e) {}
                }
            }
        } catch (Exception e) {
            // nothing to do
        }
    }

    /**
     * Compares only element 0 of each array, position by position. Example: [["Milk","1"]] and
     * [["Milk","2"]] match, but [["Milk"],["Eggs"]] and [["Eggs"],["Milk"]] do not. A null list,
     * null array, empty array or null first element makes it return false.
     */
    public static boolean listsMatch(ArrayList<String[]> list1, List<String[]> list2){
        try {
            if (list1.size() != list2.size()) {
                return false;
            }
            for (int c = 0; c < list1.size(); c++) {
                if (!(list1.get(c)[0].equals(list2.get(c)[0]))) {
                    return false;
                }
            }
            return true;
        }catch(Exception e){
            return false;
        }
    }
}
