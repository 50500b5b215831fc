/*
 * Runs process-wide setup once at app start. Firebase is initialized before App Check installs the
 * Play Integrity provider, because App Check reads the default app. A named background
 * HandlerThread is started, an activity lifecycle tracker is registered, Realtime Database offline
 * persistence is turned on, and a ViewRunnable is posted to the main thread after three seconds.
 * Persistence has to be set here because Firebase only accepts it before the database is first
 * used. The public fields hold mutable state that lasts as long as the process and is open to any
 * component holding this Application.
 */
package com.pellato.weeklymealplanner;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.database.FirebaseDatabase;

import app.gemini.ViewRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class MealPlannerApp extends Application {
  /**
   * Nothing in this class assigns the collection fields declared without an initializer, so they
   * start null and readers must check for that.
   */
  public Map<Long, String[]> mealsByDay;
    public List<List<String>> weekPlan;
    public HashMap<String, String> draftValues;
    public HashMap<String, String> draftLabels;
    public ArrayList undoList;
    public String lastScreen = "";
    public ArrayList<String> selectedIds;
    public ArrayList<String> pendingIds;
    public ArrayList<String> shoppingItems;
    public ArrayList<String> recipeNames;
    public ArrayList<String> ingredientNames;
    public ArrayList<String> tagNames;
    public ArrayList<String> mealNames;
    public static final int defaultIndex = 0;
    /**
     * These stacks and lists are created eagerly, so unlike the maps above they are never null
     * when first read.
     */
    public Stack<Map<Long, String[]>> undoStackMeals = new Stack<>();
    public Stack<Map<Long, String[]>> redoStackMeals = new Stack<>();
    public Stack<Map<Long, String[]>> tempStackMeals = new Stack<>();
    public Stack<ArrayList<String>> undoStackIds = new Stack<>();
    public Stack<ArrayList<String>> undoStackRecipes = new Stack<>();

    public ArrayList<String> recentIds$ = new ArrayList<>();
    public boolean syncing = false;
    public int retryCount = 0;
    public boolean hasPendingSave = false;


    public Stack<Map<Long, Map<String, String>>> redoStackRecipes = new Stack<>();
    public Stack<Map<Long, Map<String, String>>> tempStackRecipes = new Stack<>();

    public Map<Long, Map<String, String>> recipesById;
    public Map<Long, Map<String, String>> recipesByDate;
    public Map<Long, String[]> mealsById;

    public Map<Long, String[]> snapshotById;

    public List<String[]> mealRows;

    public Map<String, String> settings;
    public Map<String, String> titles;
    public Map<String, String> labels;
    public Map<String, String[]> rowsByKey;

    public ArrayList<String> archivedIds;
    public ArrayList<String> recentIds;
    public List<String[]> snapshotRows;

    public HashMap cache;
    public List<String[]> dayRows;
    public HandlerThread backgroundThread;
    public Map<String, List<String>> categoryItems;
    public HashMap fallbackMap;
    public ArrayList<String> favoriteIds;
    public ArrayList<String> historyKeys;
    public ArrayList<String> importedRecipes;
    public Map<String, String> nutritionPerMeal;
    public int pendingMessageCount = 0;

  @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck.getInstance()
                .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
        // Start background thread
        backgroundThread = new HandlerThread("backgroundHandler");
        // The thread has to be started before its looper can back a Handler; other code reaches it
        // through this field.
        backgroundThread.start();
        // The tracker counts started activities so it can tell when the whole app has left the
        // foreground.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Enable offline persistence
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        // Check if the app is being initialized in a separate process
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // getProcessName exists only from API 28, which is why the version check wraps it.
                String currentProcessName = Application.getProcessName();
                // Only set directory suffix for secondary processes
                if (!getPackageName().equals(currentProcessName)) {
                    // On API 28 and later, WebView refuses to share one data directory across
                    // processes, so each secondary process gets its own suffix before it uses any
                    // WebView.
                    WebView.setDataDirectorySuffix(currentProcessName);
                }
            }
        } catch (Exception ignore) {
        }

        try {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // If posting throws, the catch below takes over. fallbackMap is assigned only on that
            // path and otherwise keeps its initial null.
            mainHandler.postDelayed(new ViewRunnable(this, 12), 3000);
        } catch (Exception ignore) {
            fallbackMap = new HashMap<>();
        }
    }

    public final class ActivityTracker implements ActivityLifecycleCallbacks {
        public int startedCount = 0;

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
        }

        @Override
        public final void onActivityResumed(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public final void onActivityStopped(
                Activity activity) {
            startedCount--;
            // For example, A starts (1), B starts (2), A stops (1), B stops (0), and only that
            // last stop writes the flag. Nothing in this class sets it back to false.
            if (startedCount == 0) {
                // Last activity has stopped, so app is in background
                getSharedPreferences(MainActivity.sharedPrefFile, MODE_PRIVATE)
                        .edit()
                        .putBoolean("app_in_background", true)
                        .apply();
            }
        }
    }
}
