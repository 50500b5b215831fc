package com.pellato.weeklymealplanner.shoppinglist;

import app.barcode.BarcodeLookup;
import app.compat2.RestartingActivity;
import app.dispatch.DispatchRunnable;
import app.gemini.TaskRunner;
import app.ingredients.BarcodeRetryCallback;
import app.ingredients.CallbackHub;
import app.ingredients.CompletionHandler;
import app.ingredients.FilterDialogFragment;
import app.ingredients.MealPagerAdapter;
import app.ingredients.ShoppingFragment;
import app.ingredients.TaskCompleteHandler;
import app.listeners.MultiCallbackHandler;
import app.listeners.MultiTaskCallback;
import app.listeners.ProductLookupCallback;
import app.network.MonitorTask;
import app.popup.MealUtils;
import app.ratedialog.GeneralUtils;
import app.recipes.detail.ActionRunnable;
import app.recipes.detail.CompositeCallback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MainActivityTaskListener;
import com.pellato.weeklymealplanner.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The shopping screen: two tabs through MealPagerAdapter, 0 the shopping list
 * (FilterDialogFragment) and 1 the fridge (ShoppingFragment), with the bottom navigation to the
 * meal plan and the recipes. Before the tabs are set up, partner messages for the lists are
 * applied, or a newer cloud backup of the lists is restored. It also runs the product lookup
 * chain for scanned barcodes and sends list changes to the partners.
 */
public class ShoppingList extends RestartingActivity {
    /** Read by handlers as a class-initialisation artifact; it carries no meaning. */
    public static final int defaultFlags = 0;
    /** Database node of the lists' cloud backup, one child per user id. */
    public static final String BACKUP_NODE = "shoppingbackup";
    public static final String OPEN_FOOD_FACTS_URL = "https://world.openfoodfacts.org/api/v0/product/%s.json";
    public static final String UPC_ITEM_DB_URL = "https://api.upcitemdb.com/prod/trial/lookup?upc=%s";
    public static final String EAN_DATA_URL = "https://eandata.com/feed/?v=3&mode=json&find=%s";

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public BottomNavigationView bottomNavigation;
    public SharedPreferences prefs;
    public String uid;
    public List<String> connectionList = new ArrayList<>();
    /** Keys of partner messages already applied; they are passed on when the screen restarts. */
    public ArrayList<String> shoppingMarkers = new ArrayList<>();
    /** Keys of the messages being applied, removed from the database once all are done. */
    public final ArrayList<String> messageKeys = new ArrayList<>();
    public int pendingTasks = 0;
    public ProgressDialog progressDialog;
    /**
     * True when opened from the meal plan, which then is still below this screen. The AI meal
     * plan clears it after changing the plan, so the meal plan is started afresh.
     */
    public boolean isComingFromMealPlan = false;
    public boolean redirectedToLogin = false;
    public boolean tabsSetUp = false;
    /** The shopping list file changed outside its tab, which reloads it when shown. */
    public boolean hasPendingSave = false;
    /** The fridge file changed outside its tab, which reloads it when shown. */
    public boolean hasPendingSync = false;
    /**
     * Set when no source knew the scanned code pendingCode: the next item added is stored as
     * the guess for it under barcodeguess.
     */
    public boolean dataLoaded = false;
    public String pendingCode;
    /** Further codes of the last scan, looked up when the current one is not found. */
    public final List<String> pendingItems = new ArrayList<>();
    /** Timestamp of the cloud backup being restored, recorded once its files are written. */
    private long restoreTimestamp = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        prefs = getSharedPreferences(MainActivity.sharedPrefFile, MODE_PRIVATE);
        Intent intent = getIntent();
        uid = intent.getStringExtra("UID");
        if (uid == null) {
            uid = prefs.getString("uid", "");
        }
        List<String> connections = (List<String>) intent.getSerializableExtra("CONNECTIONLIST");
        if (connections == null) {
            connections = new ArrayList<>(Arrays.asList(prefs.getString("connectionList", "").split(";")));
        }
        for (String connection : connections) {
            if (connection != null && connection.length() > 0) {
                connectionList.add(connection);
            }
        }
        ArrayList<String> markers = intent.getStringArrayListExtra("SHOPPINGMARKER");
        if (markers != null) {
            shoppingMarkers = markers;
        }
        isComingFromMealPlan = intent.getBooleanExtra("isComingFromMealPlan", false);

        tabLayout = (TabLayout) findViewById(R.id.shopping_tabs);
        viewPager = (ViewPager) findViewById(R.id.shopping_pager);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.nav_shopping));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.fridge));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        bottomNavigation = (BottomNavigationView) findViewById(R.id.shopping_navigation);
        bottomNavigation.setSelectedItemId(R.id.shopping_list);
        bottomNavigation.setOnNavigationItemSelectedListener(new MultiCallbackHandler(this, 0));

        if (MealUtils.isValidValue(uid) && !connectionList.isEmpty()) {
            FirebaseDatabase.getInstance().getReference().child("messages").child(uid).get()
                    .addOnCompleteListener(new ShoppingListLoader(this));
        } else if (MealUtils.isValidValue(uid)) {
            FirebaseDatabase.getInstance().getReference().child(BACKUP_NODE).child(uid).child("timestamp").get()
                    .addOnCompleteListener(new BackupTimestampListener(this));
        } else {
            setupTabs();
        }
    }

    /** The camera permission asked for by the item menu opens the camera once granted. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Fragment fragment = currentFragment();
            if (fragment instanceof FilterDialogFragment) {
                ((FilterDialogFragment) fragment).openCamera();
            }
        }
    }

    /**
     * The first call attaches the two tabs. A later call, after partner changes or a restore were
     * written to the files, makes both tabs read their files again.
     */
    public void setupTabs() {
        if (isFinishing()) {
            return;
        }
        if (!tabsSetUp) {
            tabsSetUp = true;
            MealPagerAdapter adapter = new MealPagerAdapter(getSupportFragmentManager());
            adapter.pageCount = 2;
            viewPager.setAdapter(adapter);
            return;
        }
        MealPagerAdapter adapter = (MealPagerAdapter) viewPager.getAdapter();
        if (adapter.firstPage != null && adapter.firstPage.isLoaded) {
            new FilterDialogFragment.LoadItemsTask(adapter.firstPage).execute();
        }
        if (adapter.secondPage != null && adapter.secondPage.isReady) {
            new ShoppingFragment.LoadItemsTask(adapter.secondPage).execute();
        }
    }

    /** The fragment of the selected tab, or null before the tabs exist. */
    public Fragment currentFragment() {
        try {
            return ((MealPagerAdapter) viewPager.getAdapter()).getFragment(tabLayout.getSelectedTabPosition());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends the given lists, each as a SHOPPINGLISTMODIF message, to every partner. Null lists are
     * left out. Nothing is sent without a user id or partners.
     */
    public void sendSyncMessages(List<String[]> shoppingItems, List<String[]> fridgeItems, Map<String, String> imageMapping,
                                 List<String> shoppingSections, List<String> fridgeSections) {
        if (!MealUtils.isValidValue(uid) || connectionList == null || connectionList.isEmpty()) {
            return;
        }
        ArrayList<String> changes = new ArrayList<>();
        try {
            if (shoppingItems != null) {
                changes.add("ShoppingItems+" + ShoppingService.buildShoppingListCsv(shoppingItems));
            }
            if (fridgeItems != null) {
                changes.add("FridgeItems+" + ShoppingService.buildFridgeItemsCsv(fridgeItems));
            }
            if (imageMapping != null) {
                changes.add("ShoppingImages+" + ShoppingService.buildImageMappingCsv(imageMapping));
            }
            if (shoppingSections != null) {
                changes.add("ShoppingSections+" + ShoppingService.buildSectionsCsv("", shoppingSections));
            }
            if (fridgeSections != null) {
                changes.add("FridgeSections+" + ShoppingService.buildSectionsCsv("", fridgeSections));
            }
        } catch (Exception e) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        DatabaseReference messages = FirebaseDatabase.getInstance().getReference().child("messages");
        for (String change : changes) {
            for (String connection : connectionList) {
                try {
                    HashMap<String, Object> message = new HashMap<>();
                    message.put("message", change);
                    message.put("type", "SHOPPINGLISTMODIF");
                    message.put("user_from", uid);
                    message.put("timestamp", timestamp);
                    messages.child(connection).push().setValue(message);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Stores the given lists as CSV text in the user's backup node, with the timestamp that a
     * restore compares. Null arguments leave their stored copy as it is.
     */
    public void backupToDatabase(long timestamp, List<String[]> oldShoppingItems, List<String[]> shoppingItems,
                                 List<String[]> fridgeItems, List<String> stores, List<String> suggestions,
                                 List<String> shoppingSections, Map<String, String> shoppingSectionMapping,
                                 Map<String, String> fridgeSectionMapping) {
        if (!MealUtils.isValidValue(uid)) {
            return;
        }
        DatabaseReference backup = FirebaseDatabase.getInstance().getReference().child(BACKUP_NODE).child(uid);
        if (oldShoppingItems != null) {
            backup.child("oldShoppingItems").setValue(ShoppingService.buildOldShoppingListCsv(oldShoppingItems));
        }
        if (shoppingItems != null) {
            backup.child("shoppingItems").setValue(ShoppingService.buildShoppingListCsv(shoppingItems));
        }
        if (fridgeItems != null) {
            backup.child("fridgeItems").setValue(ShoppingService.buildFridgeItemsCsv(fridgeItems));
        }
        if (stores != null) {
            backup.child("stores").setValue(ShoppingService.buildStoresCsv(stores));
        }
        if (suggestions != null) {
            backup.child("shoppingItemSuggestions").setValue(ShoppingService.buildSuggestionsCsv(suggestions));
        }
        if (shoppingSections != null) {
            backup.child("shoppingSections").setValue(ShoppingService.buildSectionsCsv("", shoppingSections));
        }
        if (shoppingSectionMapping != null) {
            backup.child("shoppingSectionMapping").setValue(ShoppingService.buildSectionMappingCsv(shoppingSectionMapping));
        }
        if (fridgeSectionMapping != null) {
            backup.child("fridgeSectionMapping").setValue(ShoppingService.buildSectionMappingCsv(fridgeSectionMapping));
        }
        backup.child("timestamp").setValue(timestamp);
        prefs.edit().putLong("lastShoppingBackup", timestamp).apply();
    }

    /**
     * The name in an Open Food Facts product answer: the name in the device language, else the
     * plain name, else the generic name. A product without any name throws.
     */
    public String getProductName(JSONObject json) throws JSONException {
        JSONObject product = json.getJSONObject("product");
        String name = product.optString("product_name_" + Locale.getDefault().getLanguage(), "").trim();
        if (name.length() == 0) {
            name = product.optString("product_name", "").trim();
        }
        if (name.length() == 0) {
            name = product.optString("generic_name", "").trim();
        }
        if (name.length() == 0) {
            throw new JSONException("no product name");
        }
        return name;
    }

    /** The codes that BarcodeScanner handed back (extra "BARCODES"): the first is looked up, the rest wait. */
    public void onBarcodesScanned(Intent data) {
        ArrayList<String> codes = data.getStringArrayListExtra("BARCODES");
        if (codes == null || codes.isEmpty()) {
            return;
        }
        pendingItems.clear();
        pendingItems.addAll(codes.subList(1, codes.size()));
        pendingCode = codes.get(0);
        dataLoaded = false;
        lookupOpenFoodFacts(codes.get(0));
    }

    /**
     * First step of the lookup chain: the built-in table, then Open Food Facts. Unknown codes
     * go on to the database (MultiTaskCallback, or CallbackHub when the answer has no name).
     */
    public void lookupOpenFoodFacts(String code) {
        String known = GeneralUtils.getProductName(code);
        if (known != null) {
            addToCurrentTab(known);
            return;
        }
        fetchJson(String.format(OPEN_FOOD_FACTS_URL, code), new CallbackHub(this, currentFragment(), code),
                new MultiTaskCallback(0, this, code));
    }

    /** Names confirmed before, under barcodelookup; unknown codes go on to EAN data. */
    public void lookupBarcodeInDatabase(String code) {
        FirebaseDatabase.getInstance().getReference().child("barcodelookup").child(code).get()
                .addOnCompleteListener(new CompletionHandler(code, 0, this));
    }

    /** EAN data; unknown codes go on to UPCitemdb. */
    public void lookupEanData(String code) {
        fetchJson(String.format(EAN_DATA_URL, code), new ProductLookupCallback(this, code, currentFragment()),
                new BarcodeRetryCallback(this, code));
    }

    /** UPCitemdb; unknown codes go on to the stored guesses. */
    public void lookupUpcItemDb(String code) {
        CompositeCallback callback = new CompositeCallback(this, code, currentFragment());
        fetchJson(String.format(UPC_ITEM_DB_URL, code), callback, null);
    }

    /**
     * Guesses users gave for the code, under barcodeguess. A guess is offered for confirmation;
     * without one the code is tried in its other lengths, then reported as not found.
     */
    public void lookupBarcodeGuess(String code) {
        FirebaseDatabase.getInstance().getReference().child("barcodeguess").child(code).get()
                .addOnCompleteListener(new TaskCompleteHandler(this, new BarcodeRetryCallback(this, code), code, 0));
    }

    /** Gives a found product name to the selected tab. */
    public void addToCurrentTab(String name) {
        Fragment fragment = currentFragment();
        if (fragment instanceof FilterDialogFragment) {
            ((FilterDialogFragment) fragment).addItem(0, name, null, "", null);
        } else if (fragment instanceof ShoppingFragment) {
            ((ShoppingFragment) fragment).addItem(name, "", "");
        }
    }

    /**
     * GETs url off the main thread. A JSON answer goes to callback on the main thread; a failed
     * request goes to notFound, or as null to callback when there is none.
     */
    public void fetchJson(String url, BarcodeLookup.BarcodeLookupCallback callback, BarcodeLookup.ResultListener notFound) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject json = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    StringBuilder body = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            body.append(line);
                        }
                    }
                    json = new JSONObject(body.toString());
                }
                connection.disconnect();
            } catch (Exception e) {
                json = null;
            }
            JSONObject result = json;
            main.post(() -> {
                if (isFinishing()) {
                    return;
                }
                if (result == null && notFound != null) {
                    notFound.onNotFound();
                } else {
                    callback.onResult(result);
                }
            });
        }).start();
    }

    /**
     * Reads the partner messages under messages/uid. SHOPPINGLISTMODIF messages from partners
     * that were not applied yet are applied in time order, each by a SyncMessagesTask; without
     * any the tabs are set up at once.
     */
    public static final class ShoppingListLoader implements OnCompleteListener<DataSnapshot> {
        public final ShoppingList shoppingList;

        public ShoppingListLoader(ShoppingList shoppingList) {
            this.shoppingList = shoppingList;
        }

        @Override
        public void onComplete(Task<DataSnapshot> task) {
            ShoppingList list = shoppingList;
            if (list.isFinishing()) {
                return;
            }
            TreeMap<Long, List<String[]>> byTime = new TreeMap<>();
            try {
                Map messages = task.isSuccessful() && task.getResult() != null ? (Map) task.getResult().getValue() : null;
                if (messages != null) {
                    for (Object key : messages.keySet()) {
                        Map message = (Map) messages.get(key);
                        Object timestamp = message.get("timestamp");
                        String text = (String) message.get("message");
                        if (!(timestamp instanceof Long) || text == null || !"SHOPPINGLISTMODIF".equals(message.get("type"))
                                || !list.connectionList.contains((String) message.get("user_from"))
                                || list.shoppingMarkers.contains((String) key)) {
                            continue;
                        }
                        List<String[]> group = byTime.get((Long) timestamp);
                        if (group == null) {
                            group = new ArrayList<>();
                            byTime.put((Long) timestamp, group);
                        }
                        group.add(new String[]{(String) key, text});
                    }
                }
            } catch (Exception e) {
                byTime.clear();
            }
            if (byTime.isEmpty()) {
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 2));
                return;
            }
            list.messageKeys.clear();
            for (List<String[]> group : byTime.values()) {
                for (String[] message : group) {
                    list.messageKeys.add(message[0]);
                    list.shoppingMarkers.add(message[0]);
                }
            }
            list.pendingTasks = list.messageKeys.size();
            list.progressDialog = new ProgressDialog(list);
            list.progressDialog.setMessage(list.getString(R.string.loading_shopping_list));
            list.progressDialog.setIndeterminate(true);
            list.progressDialog.setCancelable(false);
            list.progressDialog.show();
            for (List<String[]> group : byTime.values()) {
                for (String[] message : group) {
                    new SyncMessagesTask(list, message[1]).execute();
                }
            }
        }
    }

    /**
     * Writes one partner message into the list files; TaskRunner kind 5 counts it done and,
     * after the last one, removes the messages and restarts the screen.
     */
    public static final class SyncMessagesTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<ShoppingList> activityReference;
        public final String message;

        public SyncMessagesTask(ShoppingList activity, String message) {
            activityReference = new WeakReference<>(activity);
            this.message = message;
        }

        /**
         * The file each message prefix replaces; the text after the prefix is the file's new
         * content. Returns false for an unknown prefix.
         */
        public static boolean applyMessage(Context context, String message) {
            String[][] targets = {{"ShoppingItems+", "shoppingList.csv"}, {"FridgeItems+", "fridgeItems.csv"},
                    {"ShoppingImages+", "shopping_image_mapping.csv"}, {"ShoppingSections+", "shoppingSections.csv"},
                    {"FridgeSections+", "fridgeSections.csv"}};
            for (String[] target : targets) {
                if (message.startsWith(target[0])) {
                    try (BufferedWriter writer = new BufferedWriter(new FileWriter(new File(context.getFilesDir(), target[1])))) {
                        writer.write(message.substring(target[0].length()));
                    } catch (IOException e) {
                        return false;
                    }
                    context.getSharedPreferences(MainActivity.sharedPrefFile, MODE_PRIVATE).edit()
                            .putLong("lastShoppingEdit", MealUtils.getCurrentTimestamp()).apply();
                    return true;
                }
            }
            return false;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ShoppingList activity = activityReference.get();
            if (activity != null && !activity.isFinishing()) {
                applyMessage(activity, message);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 5));
        }
    }

    /**
     * Compares the timestamp of the cloud backup with that of the last backup or restore on this
     * device. A newer backup is read (MainActivityTaskListener kind 2 hands it to SaveCsvTask);
     * otherwise the tabs are set up.
     */
    public static final class BackupTimestampListener implements OnCompleteListener<DataSnapshot> {
        public final ShoppingList shoppingList;

        public BackupTimestampListener(ShoppingList shoppingList) {
            this.shoppingList = shoppingList;
        }

        @Override
        public void onComplete(Task<DataSnapshot> task) {
            ShoppingList list = shoppingList;
            if (list.isFinishing()) {
                return;
            }
            try {
                Object value = task.isSuccessful() && task.getResult() != null ? task.getResult().getValue() : null;
                if (value instanceof Long && (Long) value > list.prefs.getLong("lastShoppingBackup", 0L)) {
                    list.restoreTimestamp = (Long) value;
                    FirebaseDatabase.getInstance().getReference().child(BACKUP_NODE).child(list.uid).get()
                            .addOnCompleteListener(new MainActivityTaskListener(this, 2));
                    return;
                }
            } catch (Exception e) {
            }
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 7));
        }
    }

    /**
     * Writes the lists of a restored backup, each the CSV text of its file, then sets up the
     * tabs again (MonitorTask kind 3). Null texts leave their file as it is.
     */
    public static final class SaveCsvTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<ShoppingList> activityRef;
        public final String[] texts;
        public static final String[] FILES = {"oldShoppingList.csv", "shoppingList.csv", "fridgeItems.csv", "stores.csv",
                "shopping_suggestions.csv", "shoppingSections.csv", "shopping_section_mapping.csv",
                "fridge_section_mapping.csv"};

        public SaveCsvTask(ShoppingList activity, String oldShoppingItems, String shoppingItems, String fridgeItems,
                           String stores, String suggestions, String shoppingSections, String shoppingSectionMapping,
                           String fridgeSectionMapping) {
            activityRef = new WeakReference<>(activity);
            texts = new String[]{oldShoppingItems, shoppingItems, fridgeItems, stores, suggestions, shoppingSections,
                    shoppingSectionMapping, fridgeSectionMapping};
        }

        @Override
        protected Void doInBackground(Void... params) {
            ShoppingList activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            boolean written = true;
            for (int i = 0; i < FILES.length; i++) {
                if (texts[i] == null) {
                    continue;
                }
                try (BufferedWriter writer = new BufferedWriter(new FileWriter(new File(activity.getFilesDir(), FILES[i])))) {
                    writer.write(texts[i]);
                } catch (IOException e) {
                    written = false;
                }
            }
            if (written && activity.restoreTimestamp > 0L) {
                activity.prefs.edit().putLong("lastShoppingBackup", activity.restoreTimestamp).apply();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                new Handler(Looper.getMainLooper()).post(new MonitorTask(this, 3));
            }
        }
    }
}
