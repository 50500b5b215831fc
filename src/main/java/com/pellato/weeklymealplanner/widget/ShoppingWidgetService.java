/*
 * Feeds the shopping widget's list view. The factory turns rows of string arrays into display
 * lines and, on a data change, may start ShoppingListLoader, which reads shoppingList.csv from app
 * storage and, when a uid and connections are stored, fetches messages/<uid> from Firebase
 * Realtime Database. Results return through ShoppingListCallback and ActivityCallbacks;
 * ShoppingListSyncTask applies a map of shared messages on top of the rows before passing them to
 * onItemsLoaded. File and message rows are semicolon-separated lines of up to five unescaped
 * fields.
 */
package com.pellato.weeklymealplanner.widget;

import app.listeners.ShoppingListCallback;

import app.recipes.detail.ActivityCallbacks;

import app.ingredients.TaskCompleteHandler;

import app.popup.MealUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ShoppingWidgetService extends RemoteViewsService {

    /**
     * rows holds the parsed items and items the text shown; items is rebuilt from rows on create
     * and on each data change, and the loader's callback is given this factory.
     */
    public static final class ShoppingWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

        // Reads the local shopping list and the user's connection settings, then hands the items on.
        public static final class ShoppingListLoader extends AsyncTask<Void, Integer, String> {
            /**
             * Both stay null if reading the preferences throws, which sends onPostExecute down the
             * local-only path.
             */
            public String userId;
            public List<String> connectionList;
            /**
             * The service is held weakly; if it has been cleared, doInBackground reads nothing and
             * an empty list is reported.
             */
            public final WeakReference<Context> contextRef;
            /**
             * Each row is [name, second field or null, third, fourth], padded with "" to four
             * slots, or five fields when the line has five.
             */
            public final ArrayList<String[]> shoppingListItems = new ArrayList<>();
            public final ShoppingListCallback callback;

            public ShoppingListLoader(ShoppingWidgetService service, ShoppingListCallback callback) {
                super();
                this.contextRef = new WeakReference<Context>(service);
                this.callback = callback;
            }

            @Override
            public final String doInBackground(Void[] params) {
                Context context = this.contextRef.get();
                if (context != null) {
                    // Creating the file when absent means a first run reads zero lines instead of
                    // failing on open.
                    File file = new File(this.contextRef.get().getFilesDir().getPath() + "/shoppingList.csv");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                    }

                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            try {
                                if (line.trim().length() > 0) {
                                    // String.split drops trailing empty fields, so "eggs;;" gives
                                    // one part. Example: "milk;2 l;Shop" becomes [milk, 2 l, Shop,
                                    // ""]. Lines with more than five parts are skipped, and a
                                    // failing unescape drops only that line.
                                    String[] parts = line.trim().split(";");
                                    if (parts.length == 1) {
                                        this.shoppingListItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), null, "", ""});
                                    } else if (parts.length == 2) {
                                        this.shoppingListItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), "", ""});
                                    } else if (parts.length == 3) {
                                        this.shoppingListItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), ""});
                                    } else if (parts.length == 4) {
                                        this.shoppingListItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), MealUtils.unescapeRecipeText(parts[3])});
                                    } else if (parts.length == 5) {
                                        this.shoppingListItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), MealUtils.unescapeRecipeText(parts[3]), MealUtils.unescapeRecipeText(parts[4])});
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    } catch (IOException e) {
                    }

                    try {
                        SharedPreferences sharedPreferences = context.getSharedPreferences(MainActivity.sharedPrefFile, 0);
                        boolean hideAds = sharedPreferences.getBoolean("hideAds", false);
                        boolean hasConnections = sharedPreferences.getBoolean("hasConnections", false);
                        String uid = sharedPreferences.getString("uid", "");
                        ArrayList<String> emptyList = new ArrayList<>();
                        List<String> connections = emptyList;
                        // Connections are read only when both flags are set and a uid is stored;
                        // otherwise the list stays empty and no Firebase fetch follows.
                        if (hideAds && hasConnections) {
                            if (emptyList.size() == 0 && uid != null && uid.length() > 0) {
                                connections = Arrays.asList(sharedPreferences.getString("connectionList", "").split(";"));
                            }

                            if (connections != null) {
                                // An empty preference splits to [""], which becomes an empty list
                                // here.
                                if (connections.size() == 1 && "".equals(connections.get(0))) {
                                    connections = new ArrayList<>();
                                } else if (connections.size() > 1 && connections.get(connections.size() - 1).equals("")) {
                                    connections.remove(connections.size() - 1);
                                }
                            }
                        }

                        this.userId = uid;
                        this.connectionList = connections;
                    } catch (Exception e) {
                    }
                }

                return null;
            }

            @Override
            public final void onPostExecute(String result) {
                this.contextRef.get();
                ArrayList<String[]> items = this.shoppingListItems;
                // The local rows go to the callback before any remote fetch starts.
                this.callback.updateWidgetList(items);
                String uid = this.userId;
                List<String> connections = this.connectionList;
                ActivityCallbacks callbacks = new ActivityCallbacks(this);
                // A fetch needs a non-empty uid and at least one connection; its reply goes to
                // TaskCompleteHandler together with the local rows, and otherwise the local rows
                // go straight to onItemsLoaded.
                if (uid != null && connections != null && !uid.isEmpty() && !connections.isEmpty()) {
                    FirebaseDatabase.getInstance().getReference().child("messages").child(uid).get()
                        .addOnCompleteListener(new TaskCompleteHandler(callbacks, items, connections, 1));
                    return;
                }

                callbacks.onItemsLoaded(items);
            }
        }

        // Applies shared shopping list messages to the local items.
        public static final class ShoppingListSyncTask extends AsyncTask<Void, Integer, String> {
            /**
             * Keys are Longs and are walked in ascending order; each value is a list of message
             * maps.
             */
            public final TreeMap messagesByDate;
            /**
             * Starts as the given rows and is replaced as each message is applied; onPostExecute
             * reports whatever it holds last.
             */
            public ArrayList shoppingListItems;
            public final ActivityCallbacks callback;

            public ShoppingListSyncTask(TreeMap messagesByDate, ArrayList shoppingListItems, ActivityCallbacks callback) {
                super();
                this.messagesByDate = messagesByDate;
                this.shoppingListItems = shoppingListItems;
                this.callback = callback;
            }

            // Takes the items between the "ShoppingItems+" and "Stores+" sections and adds the
            // local items that are not among them.
            public final void mergeItemsFromMessage(String message) {
                // Offset 15 is a one-character separator plus the 14-character "ShoppingItems+"
                // marker. Example with a newline separator: "x", newline, "ShoppingItems+",
                // newline, "milk", newline, "Stores+" yields lines "" and "milk". Without
                // "Stores+" the end index is -1 and substring throws, which doInBackground
                // catches, skipping the message.
                String separator = System.lineSeparator();
                String[] lines = message.substring(message.indexOf(separator + "ShoppingItems+") + 15,
                    message.indexOf(separator + "Stores+")).split(separator);
                ArrayList<String[]> mergedItems = new ArrayList<>();
                for (String line : lines) {
                    try {
                        if (line.trim().length() > 0) {
                            String[] parts = line.trim().split(";");
                            if (parts.length == 1) {
                                mergedItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), null, "", ""});
                            } else if (parts.length == 2) {
                                mergedItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), "", ""});
                            } else if (parts.length == 3) {
                                mergedItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), ""});
                            } else if (parts.length == 4) {
                                mergedItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), MealUtils.unescapeRecipeText(parts[3])});
                            } else if (parts.length == 5) {
                                mergedItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), MealUtils.unescapeRecipeText(parts[3]), MealUtils.unescapeRecipeText(parts[4])});
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Message rows come first; a local row is appended only when no message row has
                // the same name and the same second field, two nulls counting as equal, and null
                // rows are skipped. Example: message [milk, 2 l] with local [milk, 1 l] keeps
                // both, while local [milk, 2 l] is dropped.
                outer:
                for (String[] existing : (ArrayList<String[]>) this.shoppingListItems) {
                    if (existing != null) {
                        try {
                            for (String[] merged : mergedItems) {
                                if (merged[1] == null ? merged[0].equals(existing[0]) && existing[1] == null
                                    : merged[0].equals(existing[0]) && merged[1].equals(existing[1])) {
                                    continue outer;
                                }
                            }
                            mergedItems.add(existing);
                        } catch (Exception e) {
                        }
                    }
                }

                this.shoppingListItems = mergedItems;
            }

            // Replaces the items with those listed after the "ShoppingItems+" prefix.
            public final void replaceItemsFromMessage(String message) {
                String separator = System.lineSeparator();
                // Messages without the prefix leave the rows untouched. Unlike the other parsers,
                // short rows are not padded: one field gives [name, null] and two give [name,
                // second], which is why buildDisplayItems checks the length before reading the
                // third field.
                if (message.startsWith("ShoppingItems+")) {
                    String[] lines = message.substring(14).split(separator);
                    ArrayList<String[]> newItems = new ArrayList<>();
                    for (String line : lines) {
                        try {
                            if (line.trim().length() > 0) {
                                String[] parts = line.trim().split(";");
                                if (parts.length == 1) {
                                    newItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), null});
                                } else if (parts.length == 2) {
                                    newItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1])});
                                } else if (parts.length == 3) {
                                    newItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2])});
                                } else if (parts.length == 4) {
                                    newItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), MealUtils.unescapeRecipeText(parts[3])});
                                } else if (parts.length == 5) {
                                    newItems.add(new String[]{MealUtils.unescapeRecipeText(parts[0]), MealUtils.unescapeRecipeText(parts[1]), MealUtils.unescapeRecipeText(parts[2]), MealUtils.unescapeRecipeText(parts[3]), MealUtils.unescapeRecipeText(parts[4])});
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    this.shoppingListItems = newItems;
                }
            }

            @Override
            public final String doInBackground(Void[] params) {
                TreeMap messages = this.messagesByDate;
                Iterator iterator = messages.keySet().iterator();
                while (iterator.hasNext()) {
                    // Each entry needs a String message, a String type and a Long firstDayOfWeek;
                    // a null or mistyped firstDayOfWeek throws and the catch skips the entry.
                    // SHOPPINGLISTMODIF replaces the rows, INITIAL merges into them and other
                    // types are ignored, so a later replace discards what earlier merges built.
                    for (Map entry : (List<Map>) messages.get((Long) iterator.next())) {
                        try {
                            String message = (String) entry.get("message");
                            if (message == null) {
                                continue;
                            }

                            String type = (String) entry.get("type");
                            if (type == null) {
                                continue;
                            }

                            ((Long) entry.get("firstDayOfWeek")).intValue();
                            switch (type) {
                                case "SHOPPINGLISTMODIF":
                                    this.replaceItemsFromMessage(message);
                                    break;
                                case "INITIAL":
                                    this.mergeItemsFromMessage(message);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                return null;
            }

            @Override
            public final void onPostExecute(String result) {
                // Reports the final list once, after all messages have been applied.
                ArrayList items = this.shoppingListItems;
                this.callback.onItemsLoaded(items);
            }
        }

        public ArrayList<String> items;
        public ShoppingWidgetService service;
        public List<String[]> rows;
        /**
         * These gate reloads in onDataSetChanged; with loaded starting true and lastLoadTime at 0,
         * the first data change always starts a load.
         */
        public boolean loaded;
        public long lastLoadTime;

        public ShoppingWidgetFactory(ShoppingWidgetService service) {
            super();
            this.items = new ArrayList<String>();
            this.rows = new ArrayList<String[]>();
            this.loaded = true;
            this.lastLoadTime = 0;
            this.service = service;
        }

        // Builds the display text of each row, adding the third column in brackets when present.
        public final void buildDisplayItems() {
            ArrayList<String> displayItems = this.items;
            displayItems.clear();
            for (String[] row : this.rows) {
                String text = row[0];
                // Example: [eggs, 6, Market, ""] shows as "eggs (Market)" when
                // MealUtils.isValidValue accepts "Market".
                if (row.length > 2 && MealUtils.isValidValue(row[2])) {
                    text = text + " (" + row[2] + ")";
                }

                displayItems.add(text);
            }
        }

        @Override
        public final int getCount() {
            // The count follows items, not rows, so new rows show only after buildDisplayItems
            // runs.
            return this.items.size();
        }

        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        /**
         * Returning null makes the host use its default loading view.
         */
        @Override
        public final RemoteViews getLoadingView() {
            return null;
        }

        @Override
        public final RemoteViews getViewAt(int position) {
            // An out-of-range position throws inside the try, and the row view is returned without
            // text or fill-in intent.
            RemoteViews views = new RemoteViews(this.service.getPackageName(), 2131427566);
            try {
                views.setTextViewText(2131232035, this.items.get(position));
                Intent intent = new Intent(this.service, MainActivity.class);
                intent.putExtra("OPEN_SHOPPING", true);
                // This fill-in intent is merged with the template set by
                // ShoppingWidget.updateWidget, so a tap on any row opens MainActivity with
                // OPEN_SHOPPING.
                intent.setData(Uri.parse(intent.toUri(1)));
                intent.addFlags(335544320);
                views.setOnClickFillInIntent(2131232035, intent);
            }
            catch (Exception e) {
            }

            return views;
        }

        @Override
        public final int getViewTypeCount() {
            return 1;
        }

        /**
         * Ids are positions, so they do not stay stable when rows change.
         */
        @Override
        public final boolean hasStableIds() {
            return false;
        }

        @Override
        public final void onCreate() {
            this.buildDisplayItems();
        }

        @Override
        public final void onDataSetChanged() {
            this.buildDisplayItems();
            // When a load is skipped, because loaded is false or less than a second has passed
            // since lastLoadTime, loaded is set back to true so a later change can load.
            if (this.loaded && this.lastLoadTime + 1000 < System.currentTimeMillis()) {
                new ShoppingWidgetFactory.ShoppingListLoader(this.service, new ShoppingListCallback(this)).execute(new Void[0]);
            }
            else {
                this.loaded = true;
            }
        }

        @Override
        public final void onDestroy() {
        }
    }

    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each request gets a new factory whose rows stay empty until a load fills them.
        ShoppingWidgetService.ShoppingWidgetFactory factory = new ShoppingWidgetService.ShoppingWidgetFactory(this);
        return factory;
    }
}
