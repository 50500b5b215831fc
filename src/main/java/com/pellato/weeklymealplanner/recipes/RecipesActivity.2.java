package com.pellato.weeklymealplanner.recipes;

import app.ui.handlers.DispatchRunnable;
import app.ui.handlers.ClickHandler;
import app.listeners.DialogActionListener;
import app.recipes.detail.SearchFocusListener;
import app.recipes.detail.RecipeRefreshTask;
import app.recipes.detail.ActivityCallbacks;
import app.recipes.detail.ItemClickListener;
import app.recipes.detail.RecipeListAdapter;
import app.listeners.ClickDispatcher;
import app.util.PreferenceUtils;

import app.compat2.ThemedActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.views.CustomLinearLayoutManager;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RecipesActivity extends ThemedActivity {
    public final ArrayList<String> recipeNames = new ArrayList<>();
    public Map<String, List<String>> recipes;
    public Map<String, String> categories2;
    public List<String> connections = new ArrayList<>();
    public boolean changed = false;
    public ArrayList<String> categories;
    public Map<String, String> categories3;
    public Map<String, String[]> recipeAttributes;
    public Map<String, String> titles;
    public ArrayList<String> names = new ArrayList<>();
    public String lastQuery = null;
    public boolean updating = false;
    public boolean firstLoad = true;
    public RecipeListAdapter database;
    public SharedPreferences prefs;
    public AutoCompleteTextView editTextName;
    public AutoCompleteTextView editTextLetters;
    public RecipeRefreshTask mealAdapter;
    public BottomNavigationView bottomnavigation;
    public boolean resumed = false;
    public HashMap bak;
    public RecipeLoadTask getDictionariesAsync;
    public ColorStateList originalTextColor;
    public boolean loaded = false;
    public boolean loaded2 = false;
    /**
     * Copies local state into MealPlannerApp before Dataservice starts, because the intent carries
     * only boolean flags naming what to read. Note the crossed names: categories2 goes to
     * app.settings and categories3 goes to app.categories2. onCreate and the back handler read and
     * write them the same way.
     */
    public final void startService( boolean delete) {
        Intent intent = new Intent(this, Dataservice.class);
        ((MealPlannerApp)getApplication()).names = names;
        intent.putExtra("suggestions", true);
        ((MealPlannerApp)getApplication()).recipes = recipes;
        intent.putExtra("recipeMapping", true);
        ((MealPlannerApp)getApplication()).settings = categories2;
        intent.putExtra("recipeInstructions", true);
        ((MealPlannerApp)getApplication()).categories = categories;
        intent.putExtra("categories", true);
        ((MealPlannerApp)getApplication()).categories2 = categories3;
        intent.putExtra("catMapping", true);
        intent.putExtra("deleteRecipe", delete);
        startService(intent);
        // A delete postpones the update broadcast. firstLoad makes the next onPause call
        // sendUpdateRecipe. A non-delete broadcasts at once.
        if (delete) firstLoad = true;
        else {
            sendUpdateRecipe();
        }




    }
    public final void sendDeleteRecipe(String recipe) {
        try {
            // Sends only with at least one connection and a known uid. One message is pushed under
            // messages/<uid> for each connection.
            if ( connections != null  && connections.size() > 0 && lastQuery != null ) {
                DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child("messages");
                ((MealPlannerApp)getApplication()).maxQueries = 0;
                for (String uid : connections) {
                    MainActivity.Message message = new MainActivity.Message("RecipeDelete+"+recipe, "RECIPEMODIF", lastQuery, System.currentTimeMillis() );
                    dbRef.child(uid).push().setValue(message);
                }

            }
        } catch (Exception e) {
        }
    }
    public final void sendUpdateRecipe() {
        try {
            if ( connections != null  && connections.size() > 0 && lastQuery != null ) {
                // Sends nothing when all three maps are empty. Any exception, including one from a
                // null map, is swallowed and the remaining sends are dropped.
                if (! ((recipes.isEmpty() && categories2.isEmpty() && categories3.isEmpty() )) ) {

                    DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child("messages");
                    // maxQueries grows by one per non-empty map, not per connection. With recipes
                    // and categories3 non-empty and 3 connections, it rises by 2 while 6 messages
                    // are pushed.
                    if (!recipes.isEmpty())  ((MealPlannerApp)getApplication()).maxQueries++;
                    if (!categories2.isEmpty())  ((MealPlannerApp)getApplication()).maxQueries++;
                    if (!categories3.isEmpty())  ((MealPlannerApp)getApplication()).maxQueries++;
                    for (String uid : connections) {

                        if (!recipes.isEmpty()) {

                            MainActivity.Message message = new MainActivity.Message("Recipe+" + Dataservice.recsToCsv(recipes, ((MealPlannerApp) getApplication()).extras), "RECIPEMODIF", lastQuery, System.currentTimeMillis());
                            dbRef.child(uid).push().setValue(message);
                        }
                        if (!categories2.isEmpty()) {

                            MainActivity.Message message = new MainActivity.Message("InstructRecipe+" + Dataservice.recipeToCsv(categories2, ((MealPlannerApp) getApplication()).extras), "RECIPEMODIF", lastQuery, System.currentTimeMillis());
                            dbRef.child(uid).push().setValue(message);
                        }
                        if (!categories3.isEmpty()) {

                            MainActivity.Message message = new MainActivity.Message("CatMap+" + Dataservice.mapToCsv(categories3, ((MealPlannerApp) getApplication()).extras), "RECIPEMODIF", lastQuery, System.currentTimeMillis());

                            dbRef.child(uid).push().setValue(message);

                        }
                    }


                }

            }
        } catch (Exception e) {
        }
    }


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String meal = data.getStringExtra("MEAL");
            String orig = data.getStringExtra("ORIGINAL");
            // A blank result changes nothing, not even the shared maps.
            if (meal == null || meal.trim().length() == 0) return;
            // On a rename, the old entry is removed under both its exact and its lower-case key.
            if (orig != null && !meal.equals(orig)) {
                recipes.remove(orig);
                recipes.remove(orig.toLowerCase());
            }
            // Adds the name only if it is absent in exact, trimmed and trimmed lower-case forms.
            // Failures updating the app lists are ignored.
            if (meal.trim().length() > 0  && !names.contains(meal) && !names.contains(meal.trim()) && !names.contains(meal.trim().toLowerCase(Locale.ROOT)))  {

                names.add(meal.trim());
                try {
                    ((MealPlannerApp) getApplication()).mealNames.add(meal.trim());
                    ((MealPlannerApp) getApplication()).suggestions.add(meal.trim());
                    ((MealPlannerApp) getApplication()).suggestions2.add(meal.trim());
                } catch (Exception e) {
                }
            }
            if (((MealPlannerApp) getApplication()).categories != null) {
                categories = ((MealPlannerApp) getApplication()).categories;
            }
            if (((MealPlannerApp) getApplication()).categories2 != null) {
                categories3 = ((MealPlannerApp) getApplication()).categories2;
            }
            ArrayList<String> ingredients = data.getStringArrayListExtra("RECIPES");

            // A non-empty list replaces the entry. An empty list deletes the recipe. An absent
            // extra leaves the recipe unchanged. The key is meal as received, untrimmed, while
            // names stores the trimmed form.
            if (ingredients != null && ingredients.size() > 0) {
                recipes.put(meal, ingredients);
            }
            else if (ingredients != null){
                recipes.remove(meal);
            }
            if (((MealPlannerApp) getApplication()).settings != null) {
                categories2 = ((MealPlannerApp) getApplication()).settings;
            }
            if (((MealPlannerApp) getApplication()).recipeAttributes != null) {
                recipeAttributes = ((MealPlannerApp) getApplication()).recipeAttributes;
            }
            // Publishes the edited maps and, since delete is false, broadcasts them before the
            // list is refreshed.
            startService(false);
            updating = true;
            refreshList(editTextName.getText().toString(), editTextLetters.getText().toString());
            updating = false;
            Map<String,String> map = ((MealPlannerApp) getApplication()).titles;
            if (map != null) titles = map;

        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumed = false;
        try {
            bak = ((MealPlannerApp) getApplication()).bak;
        }
        catch (Exception e) {

        }
        if (bak == null) {
            // Post a delayed task using the main thread's handler
            new android.os.Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 2), 3500);
        }
        // With at least 100 entries in bak, the alternate layout is used. A null bak falls to the
        // plain layout.
        if (bak != null && bak.size() >= 100) setContentView(R.layout.activity_recipesfancy);
        else setContentView(R.layout.activity_recipes);
        prefs = getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
        setSupportActionBar(findViewById(R.id.toolbar1));
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));


        Intent intent = getIntent();

        names = ((MealPlannerApp) getApplication()).names;
        recipes = ((MealPlannerApp) getApplication()).recipes;
        categories2 = ((MealPlannerApp) getApplication()).settings;
        categories = ((MealPlannerApp) getApplication()).categories;
        categories3 = ((MealPlannerApp) getApplication()).categories2;
        titles = ((MealPlannerApp) getApplication()).titles;
        // If any shared collection is missing, the app restarts at MainActivity with a cleared
        // task and no views are bound. In that case onResume's null check covers bottomnavigation,
        // and onPause's sendUpdateRecipe exits early because connections is still the empty
        // initial list.
        if (titles == null || categories3 == null || categories == null || categories2 == null || recipes == null || names == null) {
            Intent newIntent = new Intent(this, MainActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(newIntent);
        } else {

            changed = intent.getBooleanExtra("isComingFromMealPlan", false);
            recipeAttributes = ((MealPlannerApp) getApplication()).recipeAttributes;

            lastQuery = intent.getStringExtra("UID");
            // Falls back to the stored uid. An empty stored value is treated as no uid, so sending
            // stays disabled.
            if (lastQuery == null) {
                lastQuery = prefs.getString("uid", "");
                if (lastQuery.length() == 0) lastQuery = null;
            }
            connections = (List<String>) intent.getSerializableExtra("CONNECTIONLIST");
            // Preferences are consulted only when the intent has no connections and a uid is
            // known. The stored list is separated by ";".
            if (connections == null || connections.size() == 0) {
                if (lastQuery != null && lastQuery.length() > 0)
                    connections = PreferenceUtils.getList(prefs, "connectionList", "", ";");

            }
            // Normalises split results. A lone empty entry becomes an empty list. One trailing
            // empty entry is dropped, e.g. [a, b, ""] becomes [a, b].
            if (connections != null) {
                if (connections.size() == 1 && "".equals(connections.get(0))) {
                    connections = new ArrayList<>();
                } else if (connections.size() > 1 && connections.get(connections.size() -1).equals("")) {
                    connections.remove(connections.size() -1);
                }
            }
            editTextLetters = findViewById(R.id.editTextText7);
            editTextName = findViewById(R.id.editTextText8);

            editTextLetters.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String name = editTextName.getText().toString();
                    String letters = s.toString();

                    boolean resumed2 = resumed;
                    // Refresh tasks start only after the first onResume, so text set during
                    // creation does not trigger one. Each change cancels the previous task, so at
                    // most one is current. resumed is never cleared in onPause.
                    if (resumed2) {
                        if (mealAdapter != null) mealAdapter.cancel(true);
                        mealAdapter = new RecipeRefreshTask(RecipesActivity.this, name, letters);
                        mealAdapter.execute();
                    }
                }
            });


            // Set up ArrayAdapter
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_item_selectable, R.id.textViewDropdownItem, categories);

            // Attach adapter to editTextName
            editTextName.setAdapter(categoryAdapter);


            // Set up focus change listener
            editTextName.setOnFocusChangeListener(new SearchFocusListener(this));
            editTextName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String name = s.toString();

                    String letters = editTextLetters.getText().toString();

                    boolean resumed2 = resumed;
                    // Same rule as the letters field: only after resume, and the previous task is
                    // cancelled first.
                    if (resumed2) {
                        if (mealAdapter != null) mealAdapter.cancel(true);
                        mealAdapter = new RecipeRefreshTask(RecipesActivity.this, name, letters);
                        mealAdapter.execute();
                    }
                }
            });

            RecyclerView recyclerView = findViewById(R.id.reycleView2);
            // use a linear layout manager
            LinearLayoutManager layoutManager = new CustomLinearLayoutManager(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);


            Handler mainHandler = new Handler(Looper.getMainLooper());
            HandlerThread thread = null;

            try {
                thread = ((MealPlannerApp) getApplication()).mealplanActivityHandlerThread;
            } catch (Exception e) {
            }
            // Reuses the application's handler thread when present; otherwise a new one is started
            // here.
            if (thread == null) {
                thread = new HandlerThread("backgroundHandler");
                thread.start();
            }
            Handler backgroundHandler = new Handler(thread.getLooper());


            // Specify the adapter
            database = new RecipeListAdapter(this, new ArrayList<String>(), new ArrayList<String>(), backgroundHandler, mainHandler, lastQuery, connections);
            recyclerView.setAdapter(database);
            updating = true;
            refreshList(editTextName.getText().toString(), editTextLetters.getText().toString());
            updating = false;


            ItemTouchHelper.Callback callback = new RecipesActivityCallback(this);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(recyclerView);
            View container = findViewById(R.id.container4);
            View containerPlus = findViewById(R.id.containerPlus4);
            View imageView2 = findViewById(R.id.floatingActionButton12);
            imageView2.setOnClickListener(new ClickDispatcher(this, 1));

            // If any of these views is missing, the exception is swallowed and originalTextColor
            // may stay null.
            try {
                TextView groupTitle = findViewById(R.id.groupTitle4);
                TextView text = findViewById(R.id.textViewTotals4);
                originalTextColor = text.getTextColors();
                TextView edit = findViewById(R.id.editIcon4);

                groupTitle.setOnClickListener(new ItemClickListener( this, container, containerPlus, imageView2, edit, groupTitle, text));
                text.setOnClickListener(new DialogActionListener(this, container, containerPlus, imageView2, groupTitle, text, edit));
            }
            catch (Exception ex) {}
            containerPlus.setOnClickListener(new ClickHandler(this, 5));

            bottomnavigation = findViewById(R.id.bottom_navigation14);

            // Selected before the listener is attached, so this initial selection does not reach
            // ActivityCallbacks.
            bottomnavigation.setSelectedItemId(R.id.page_41);
            // Handling navigation view item event
            bottomnavigation.setOnNavigationItemSelectedListener(new ActivityCallbacks(this));
            OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
            OnBackPressedCallback callback2 = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Opened from the meal plan: the edits are written back with the same crossed
                    // field names, then RESULT_OK is returned. Otherwise MainActivity restarts
                    // with a cleared task.
                    if (changed) {
                        Intent isit = new Intent();
                        ((MealPlannerApp) getApplication()).names = names;
                        ((MealPlannerApp) getApplication()).recipeAttributes = recipeAttributes;
                        ((MealPlannerApp) getApplication()).categories2 = categories3;
                        ((MealPlannerApp) getApplication()).settings = categories2;
                        ((MealPlannerApp) getApplication()).categories = categories;
                        ((MealPlannerApp) getApplication()).recipes = recipes;
                        ((MealPlannerApp) getApplication()).titles = titles;
                        setResult(RESULT_OK, isit);
                        finish();
                    }
                    else {
                        Intent newIntent = new Intent(RecipesActivity.this, MainActivity.class);
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(newIntent);
                    }

                }
            };

            dispatcher.addCallback(callback2);


        }
    }



    /**
     * Holds the activity weakly and, being static, has no implicit outer reference, so it does not
     * keep a finished activity alive.
     */
    public static final class RecipeLoadTask  extends AsyncTask {
        public final WeakReference<RecipesActivity> activityRef;


        public RecipeLoadTask(RecipesActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }
    @Override
    public final void onPause() {
        try {
            // Cancels any pending search refresh so it does not run while the activity is paused.
            AsyncTask mealAdapter = this.mealAdapter;
            if (mealAdapter != null) mealAdapter.cancel(true);
        }
        catch (Exception e) {}
        // firstLoad starts true and is set again by startService(true), so one update is broadcast
        // on the first pause after creation or after a delete.
        if (firstLoad) {
            sendUpdateRecipe();
            firstLoad = false;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Set before super.onResume so that text watchers firing from here on start refresh tasks.
        resumed = true;
            super.onResume();
            if (bottomnavigation != null) bottomnavigation.setSelectedItemId(R.id.page_41);

    }


    }
