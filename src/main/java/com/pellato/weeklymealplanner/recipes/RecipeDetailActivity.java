/*
 * Holds the state of the recipe editor screen and wires its views to the listener and callback
 * classes of app.recipes.detail, which read and write its public fields directly. onCreate finds
 * the views and reads the opened recipe from the intent extras and the application object. It then
 * loads the nutrition tables and the shopping, fridge and section files on a background
 * HandlerThread, and the stored ingredient rows wait in pendingRows until refreshViews can look
 * them up. Photos, PDFs and YouTube videos live as strings in photoList, main entry first, with
 * their card views indexed both ways in the path and view maps. saveData checks the recipe limit
 * and a one-time shopping prompt, then showSaveDialog writes the '#TAG{value}' header and rows and
 * hands them to IngredientListCallback. Planning, printing, fridge subtraction and partner
 * messages are side paths, and the two AsyncTasks reach the activity only through a WeakReference.
 */
package com.pellato.weeklymealplanner.recipes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.callback.ImageStoreHandler;
import app.compat2.ThemedActivity;
import app.gemini.GeminiKt;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener5;
import app.listeners.BitmapCallback;
import app.listeners.DropdownFocusListener;
import app.listeners.MeasureTable;
import app.network.MonitorTask;
import app.popup.MealUtils;
import app.recipes.detail.ActionButtonListener;
import app.recipes.detail.DelayedActionRunnable;
import app.recipes.detail.DragHandler;
import app.recipes.detail.ImageFetchContinuation;
import app.recipes.detail.ImageLoadCallback2;
import app.recipes.detail.IngredientEditorTouchListener;
import app.recipes.detail.IngredientListCallback;
import app.recipes.detail.IngredientListPopulator;
import app.recipes.detail.LongClickDragStarter;
import app.recipes.detail.MealPlanSubmitListener;
import app.recipes.detail.PrintingWebViewClient;
import app.recipes.detail.RecipeActionClickListener;
import app.recipes.detail.RecipeDataCallback;
import app.recipes.detail.RecipeDetailBinder;
import app.recipes.detail.RecipeDetailCallback;
import app.recipes.detail.RecipeDetailCallbacks;
import app.recipes.detail.RecipeDetailClickListener;
import app.recipes.detail.RecipeDetailHandler;
import app.recipes.detail.RecipeDetailListener;
import app.recipes.detail.RecipeDetailRunnable;
import app.recipes.detail.RecipeDetailTapListener;
import app.recipes.detail.RecipeDetailToggleListener;
import app.recipes.detail.RecipeDetailUpdater;
import app.recipes.detail.RecipeImageCallback;
import app.recipes.detail.RecipeImageCallback2;
import app.recipes.detail.RecipeImageCallback3;
import app.recipes.detail.RecipeImageLoader;
import app.recipes.detail.RecipeItemClickListener;
import app.recipes.detail.RecipeVideoRemoveListener;
import app.recipes.detail.RecipeViewRemoveListener;
import app.recipes.detail.RemoveItemClickListener;
import app.recipes.detail.ServingsStepperListener;
import app.recipes.detail.ShowEditSheetListener;
import app.recipes.detail.ViewResetClickListener;
import app.ui.handlers.ItemClickListener;
import app.ui.handlers.MainMenuClickListener;
import app.ui2.ClickListenerImpl;

/**
 * The recipe editor, started by RecipesActivity for a new recipe (extras UID, CONNECTIONLIST) or
 * for an existing one (extras MEAL, RECIPES, CATEGORY, isSuggestedRecipes, instructions). Saving
 * hands back MEAL, ORIGINAL, RECIPES and CATEGORY with RESULT_OK; an empty RECIPES list deletes
 * the recipe on the list side. The handlers in app.recipes.detail do the work; this class holds
 * the state they read and write and wires them to the views.
 */
public class RecipeDetailActivity extends ThemedActivity {

    // Read by handlers only to make sure the class is initialised.
    public static final int DEFAULT_STATE = 0;
    public static final int CLASS_INIT = 0;
    // Request code of the main-photo camera capture.
    public static final int REQUEST_CODE = 100;
    // Request code of the camera permission asked for the main photo.
    public static final int photoRequestCode = 1000;

    /**
     * Opened in onCreate from MainActivity.sharedPrefFile; the keys read in this class are
     * hideAds, max_recipes, release, lock_features, the source_host setting and the
     * pro_prompt_shown and select_all string-resource keys.
     */
    public SharedPreferences prefs;
    // Same object as prefs; both names are used by the handlers.
    public SharedPreferences preferences;
    /**
     * Handler on the main looper; work done on the background thread (table loading, bitmap
     * decoding) posts its results back through it, so views are touched only on the UI thread.
     */
    public Handler mainHandler;

    // ---------------------------------------------------------------- views
    public EditText nameInput;
    /**
     * From here on, the extra names of a group (titleInput, instructionsText, prepTimeText and so
     * on) are set in onCreate to the very same view object as the first name, so a listener may
     * use either name.
     */
    public EditText titleInput;
    public EditText instructionsEdit;
    public EditText instructionsText;
    public EditText prepTimeInput;
    public EditText prepTimeText;
    public EditText cookTimeInput;
    public EditText cookTimeText;
    public EditText caloriesInput;
    public EditText caloriesText;
    /**
     * portionsView, servingsInput and imagesText all end up as the one recipe_portions TextView.
     */
    public TextView portionsView;
    public TextView servingsInput;
    public TextView imagesText;
    /**
     * All four table names hold the same TableLayout; its last children line up with the last
     * entries of ingredientRows, which refreshViews relies on when it pairs stored rows with new
     * views.
     */
    public TableLayout ingredientTable;
    public TableLayout ingredientsContainer;
    public TableLayout ingredientsLayout;
    public TableLayout explicitWifiSource;
    public AutoCompleteTextView nameSuggestions;
    public FlexboxLayout tagsLayout;
    /**
     * thumbnailView, recipeImage and mainImage are the one main photo view that loadImage fills
     * for the head of photoList.
     */
    public ShapeableImageView thumbnailView;
    public ShapeableImageView recipeImage;
    public ShapeableImageView mainImage;
    /**
     * The card around the main photo; showIngredientControls shows it together with the remove and
     * toggle buttons and hides emptyView.
     */
    public View imageView;
    public View emptyView;
    public View fridgeButton;
    public TextView addButton;
    public LinearLayout mediaContainer;
    public LinearLayout imageContainer;
    public View youtubeContainer;
    public View youtubeLayout;
    public TextView youtubeSearchButton;
    public TextView connectionsButton;
    public View contentLayout;
    public View bottomLayout;
    public NestedScrollView scrollView;
    /**
     * The main video player, initialised at most once by initPlayer and released in onDestroy.
     */
    private YouTubePlayerView youTubePlayerView;
    private TextView linkView;
    private View shoppingButton;

    // ---------------------------------------------------------------- recipe state
    // Rows are "name (amount)#per-100 text#calories#note".
    public ArrayList<String> ingredientRows = new ArrayList<>();
    /**
     * ingredientEntries and ingredientsList are the same list object as ingredientRows, so a
     * change made through any of the three names is seen through all of them.
     */
    public ArrayList<String> ingredientEntries = ingredientRows;
    public ArrayList<String> ingredientsList = ingredientRows;
    // Ingredient name -> {per-100 text, calories, note}; handed to the application as rowsByKey.
    public HashMap<String, String[]> ingredientAmounts = new HashMap<>();
    // This recipe's tags, and all known tags (the dropdown of nameSuggestions).
    public ArrayList<String> categories = new ArrayList<>();
    /**
     * Starts empty but is replaced in onCreate by the application's historyKeys when those are
     * set; CategoryArrayAdapter wraps this very list, so addTagFromInput adds to it and then
     * notifies the adapter.
     */
    public ArrayList<String> ingredientNames = new ArrayList<>();
    /**
     * The recipe's website: read from the LINK header or set from a browser result;
     * loadRecipeFromWebsite imports from it, and showSaveDialog and planBody write it back
     * escaped.
     */
    public String linkUrl;
    /**
     * From the isSuggestedRecipes extra; when true, saveData treats the recipe as new for the
     * recipe limit even though it was opened by name.
     */
    public boolean isSuggested = false;
    // Set by every edit; the back button then asks before leaving.
    public boolean hasChanges2 = false;
    // True for the imperial locales: calorie figures are then per ounce.
    public boolean hasChanges = false;
    /**
     * Holds the same value as hasChanges; onCreate sets both from one locale check.
     */
    public boolean useOunces = false;
    // Photo/PDF recipe import runs only for premium users.
    public boolean autoImport = false;
    /**
     * While true, a back press or a browser result first calls closeYoutubeSearch to leave the
     * search panel.
     */
    public boolean isSearchingYoutube = false;
    public String selectedVideo;
    public String notes;
    /**
     * Name the recipe was opened under (MEAL extra), null for a new recipe; showSaveDialog uses it
     * to drop the old name's instructions and tags after a rename and returns it as ORIGINAL.
     */
    private String originalName;
    // Stored rows of the opened recipe, built by refreshViews once the tables are loaded.
    private final ArrayList<String> pendingRows = new ArrayList<>();
    /**
     * Id of the main video without the YOUTUBE prefix; the main player's onReady cues whatever
     * value this holds at that moment.
     */
    private String videoId;
    /**
     * Null until the main player's onReady runs; until then showVideo and advanceMediaQueue post
     * DelayedActionRunnable 2 instead of cueing the video directly.
     */
    private YouTubePlayer mainPlayer;
    private boolean playerInitialized = false;

    // Local nutrition tables (MeasureTable), under the names the different handlers use.
    public Map<String, Integer> calorieMap = new TreeMap<>();
    /**
     * Aliases of calorieMap, and the names below likewise share weightMap, sortedIngredients and
     * noteMap; refreshViews copies the MeasureTable tables into these TreeMaps, which keep their
     * keys sorted.
     */
    public Map<String, Integer> ingredientCalories = calorieMap;
    public Map<String, Integer> caloriesPerUnit = calorieMap;
    public Map<String, Integer> weightMap = new TreeMap<>();
    public Map<String, Integer> ingredientTotalCalories = weightMap;
    public Map<String, Integer> caloriesPerItem = weightMap;
    public Map<String, String> sortedIngredients = new TreeMap<>();
    public Map<String, String> ingredientUnits = sortedIngredients;
    public Map<String, String> noteMap = new TreeMap<>();
    public Map<String, String> ingredientNotes = noteMap;

    // ---------------------------------------------------------------- media
    // The user's uid: folder of the shared Storage files.
    public String baseUrl;
    /**
     * Uids of connected partners from CONNECTIONLIST: an empty list hides the connections button,
     * loadPhoto tries their shared folders in index order, and triggerMessages writes to each of
     * them.
     */
    public List<String> connections = new ArrayList<>();
    /**
     * Path of the main photo or PDF; every assignment in this class also gives imageSource the
     * same value.
     */
    public String photoPath;
    public String imageSource;
    // Path of the last file created by createImageFile and friends.
    public String cameraPhotoPath;
    public String currentPhotoPath;
    public String mCurrentPhotoPath;
    // The main photo followed by the extra photos, PDFs and "YOUTUBE<id>" videos; null when none.
    public ArrayList<String> photoList;
    public ArrayList<String> imagePaths;
    /**
     * Extra photo cards keyed by path, with photoUrlsByView as the reverse map; addPhotoCard fills
     * both and advanceMediaQueue clears both, and viewsByPath and pathsByView are the same two
     * maps under other names.
     */
    public final HashMap<String, View> photoViews = new HashMap<>();
    public final HashMap<String, View> viewsByPath = photoViews;
    public final HashMap<View, String> photoUrlsByView = new HashMap<>();
    public final HashMap<View, String> pathsByView = photoUrlsByView;
    /**
     * Extra video cards keyed by "YOUTUBE<id>", with nutritionMap as the reverse map; putMainPath
     * checks photoViews and videoIndex to tell whether the head of photoList is an extra card or
     * the main entry.
     */
    public final HashMap<String, View> videoIndex = new HashMap<>();
    public final HashMap<View, String> nutritionMap = new HashMap<>();
    /**
     * Players of the extra video cards, each released in onDestroy; advanceMediaQueue removes and
     * releases the one whose video it promotes to the main player.
     */
    public final ArrayList<YouTubePlayerView> youTubePlayers = new ArrayList<>();
    // Local copies of files downloaded from Storage, keyed by the stored path.
    public HashMap<String, String> downloadUrls = new HashMap<>();
    /**
     * Both launchers are registered in onCreate before setContentView, since
     * registerForActivityResult must be called before the activity is started.
     */
    public ActivityResultLauncher<String> mediaResultLauncher;
    public ActivityResultLauncher<String> fridgeResultLauncher;

    // ---------------------------------------------------------------- web import
    public boolean importing = false;
    /**
     * loadRecipeFromWebsite sets loading and importing together; while loading is true, further
     * import calls return at once.
     */
    public boolean loading = false;
    public boolean parsingRecipe = false;

    // ---------------------------------------------------------------- drag and drop
    public View draggedView;
    /**
     * Shared with LongClickDragStarter and DragHandler during an ingredient drag, as the dragged
     * row text and the row it is dropped on.
     */
    public String draggedItem;
    public String dropTargetItem;
    public boolean editing = true;
    public boolean isAutoScrolling = false;
    /**
     * autoScroll keeps at most one scroll thread here and interrupts the previous one on each drag
     * event.
     */
    private Thread scrollThread;

    // ---------------------------------------------------------------- shopping list and fridge
    public ArrayList<String[]> selectedItems = new ArrayList<>();
    /**
     * toeverything is the same list as selectedItems (the shopping list rows), and mIngredients
     * the same as fridgeItems; loadShoppingData refills these lists in place, so the aliases stay
     * valid.
     */
    public ArrayList<String[]> toeverything = selectedItems;
    public ArrayList<String[]> fridgeItems = new ArrayList<>();
    public ArrayList<String[]> mIngredients = fridgeItems;
    // Shopping section per item name, used as the row tail "null;<section>".
    public HashMap<String, String> imageLookup = new HashMap<>();
    /**
     * Set by refreshViews once the nutrition tables are copied in.
     */
    public boolean dataLoaded = false;
    public boolean skipSync = false;
    public boolean persistOnly = false;

    // ---------------------------------------------------------------- planning
    public List<LocalDate> localeList = new ArrayList<>();

    /**
     * Handler on the recipeDetailBackground thread: the table load and every bitmap decode run
     * here one after another, in posting order.
     */
    private Handler backgroundHandler;
    /**
     * The print WebView is kept here while printing; PrintAdapterWrapper.onFinish sets it back to
     * null.
     */
    private WebView printView;

    // ======================================================================= lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The main photo from the gallery.
        mediaResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new RecipeImageCallback(this, 0));
        // Extra photos from the gallery (the media menu).
        fridgeResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new RecipeDetailHandler(this));
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_recipe_detail);
        prefs = getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
        preferences = prefs;
        mainHandler = new Handler(Looper.getMainLooper());
        // A thread of its own for file and decode work; onDestroy quits its looper.
        HandlerThread thread = new HandlerThread("recipeDetailBackground");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());

        // Each view is stored under several field names because the handler classes read different
        // names; every name of a group points to one view.
        nameInput = findViewById(R.id.recipe_name);
        titleInput = nameInput;
        instructionsEdit = findViewById(R.id.recipe_instructions);
        instructionsText = instructionsEdit;
        prepTimeInput = findViewById(R.id.recipe_prep_time);
        prepTimeText = prepTimeInput;
        cookTimeInput = findViewById(R.id.recipe_cook_time);
        cookTimeText = cookTimeInput;
        caloriesInput = findViewById(R.id.recipe_calories);
        caloriesText = caloriesInput;
        portionsView = findViewById(R.id.recipe_portions);
        servingsInput = portionsView;
        imagesText = portionsView;
        ingredientTable = findViewById(R.id.recipe_ingredients);
        ingredientsContainer = ingredientTable;
        ingredientsLayout = ingredientTable;
        explicitWifiSource = ingredientTable;
        nameSuggestions = findViewById(R.id.recipe_tag_input);
        tagsLayout = findViewById(R.id.recipe_tags);
        thumbnailView = findViewById(R.id.recipe_photo);
        recipeImage = thumbnailView;
        mainImage = thumbnailView;
        imageView = findViewById(R.id.recipe_photo_card);
        emptyView = findViewById(R.id.recipe_photo_empty);
        fridgeButton = findViewById(R.id.recipe_photo_remove);
        addButton = findViewById(R.id.recipe_photo_toggle);
        mediaContainer = findViewById(R.id.recipe_media);
        imageContainer = mediaContainer;
        youtubeContainer = findViewById(R.id.recipe_video);
        youTubePlayerView = findViewById(R.id.recipe_video_player);
        youtubeLayout = findViewById(R.id.recipe_youtube_search);
        youtubeSearchButton = findViewById(R.id.recipe_youtube_button);
        connectionsButton = findViewById(R.id.recipe_connections_button);
        contentLayout = findViewById(R.id.recipe_content);
        bottomLayout = findViewById(R.id.recipe_bottom_bar);
        scrollView = findViewById(R.id.recipe_scroll);
        linkView = findViewById(R.id.recipe_link);
        shoppingButton = findViewById(R.id.recipe_shopping_button);

        Intent intent = getIntent();
        // The application object carries data across screens: known tags (historyKeys), local file
        // copies (titles), instructions (settings) and tags (labels), keyed by recipe name.
        MealPlannerApp app = (MealPlannerApp) getApplication();
        baseUrl = intent.getStringExtra("UID");
        Serializable connectionList = intent.getSerializableExtra("CONNECTIONLIST");
        // CONNECTIONLIST replaces the empty default only when it is a List; a missing extra or any
        // other type leaves connections empty.
        if (connectionList instanceof List) {
            connections = (List<String>) connectionList;
        }
        isSuggested = intent.getBooleanExtra("isSuggestedRecipes", false);
        // A null MEAL extra means a new recipe: readRecipe is skipped and every field stays empty.
        originalName = intent.getStringExtra("MEAL");
        if (app.historyKeys != null) {
            ingredientNames = app.historyKeys;
        }
        if (app.titles != null) {
            // A copy of the application's map, so entries added here do not change it.
            downloadUrls = new HashMap<>(app.titles);
        }
        hasChanges = MeasureTable.isExcludedLocale(this);
        useOunces = hasChanges;
        // hideAds acts as the premium flag here and again in checkRecipeSource,
        // loadRecipeFromWebsite and saveData.
        autoImport = prefs.getBoolean("hideAds", false);
        if (originalName != null) {
            nameInput.setText(originalName);
            readRecipe(intent, app);
        }
        if (connections.isEmpty()) {
            connectionsButton.setVisibility(View.GONE);
        }

        // The adapter wraps the ingredientNames list itself, so tags added later show in the
        // dropdown after notifyDataSetChanged.
        nameSuggestions.setAdapter(new CategoryArrayAdapter(this, ingredientNames));
        nameSuggestions.setOnFocusChangeListener(new DropdownFocusListener(this, 1));
        // The number passed to each shared listener class selects the action it runs for that
        // view, so the same class serves several buttons, for example ServingsStepperListener for
        // both the tag add button and the portions minus button.
        findViewById(R.id.recipe_tag_add).setOnClickListener(new ServingsStepperListener(this, 1));
        findViewById(R.id.recipe_portions_minus).setOnClickListener(new ServingsStepperListener(this, 0));
        findViewById(R.id.recipe_portions_plus).setOnClickListener(new RecipeDetailTapListener(this, 0));
        findViewById(R.id.recipe_ingredient_input).setOnTouchListener(new IngredientEditorTouchListener(this));
        findViewById(R.id.recipe_ingredients_info).setOnClickListener(new ViewResetClickListener(this, 1));
        emptyView.setOnClickListener(new RecipeActionClickListener(this, 2));
        findViewById(R.id.recipe_camera_button).setOnClickListener(new RecipeDetailClickListener(this, 2));
        findViewById(R.id.recipe_pdf_button).setOnClickListener(new RecipeDetailToggleListener(this, 1));
        imageView.setOnClickListener(new RecipeDetailClickListener(this, 1));
        fridgeButton.setOnClickListener(new ViewResetClickListener(this, 0));
        addButton.setOnClickListener(new ActionButtonListener(this, 0));
        findViewById(R.id.recipe_media_add).setOnClickListener(new ActionButtonListener(this, 1));
        youtubeSearchButton.setOnClickListener(new RecipeDetailClickListener(this, 0));
        findViewById(R.id.recipe_youtube_browse).setOnClickListener(new RecipeDetailTapListener(this, 1));
        connectionsButton.setOnClickListener(new RecipeDetailToggleListener(this, 0));
        linkView.setOnClickListener(new RecipeActionClickListener(this, 1));
        findViewById(R.id.recipe_plan_button).setOnClickListener(new RecipeDetailClickListener(this, 3));
        findViewById(R.id.recipe_save_button).setOnClickListener(new RecipeActionClickListener(this, 3));
        findViewById(R.id.recipe_cook_button).setOnClickListener(new MainMenuClickListener(this, 3));
        // RecipeDetailCallbacks is created and its onComplete called straight away on each tap.
        shoppingButton.setOnClickListener(v -> new RecipeDetailCallbacks(this).onComplete());
        findViewById(R.id.recipe_print_button).setOnClickListener(v -> print());

        // Only afterTextChanged does anything: any edit in the six fields below marks the recipe
        // as changed.
        TextWatcher changeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hasChanges2 = true;
            }
        };
        for (TextView field : new TextView[]{nameInput, instructionsEdit, prepTimeInput, cookTimeInput, caloriesInput, portionsView}) {
            field.addTextChangedListener(changeWatcher);
        }
        // The recipe starts out unchanged after the fields are filled; only later edits count.
        hasChanges2 = false;
        // Hides the shopping button at first, since ingredientRows is still empty until the rows
        // are built.
        evaluateShoppingAdd();
        // Tied to this activity's lifecycle and enabled from the start, so every back press goes
        // through SheetListener.
        getOnBackPressedDispatcher().addCallback(this, new SheetListener(this));

        // The nutrition tables and the shopping/fridge lists are read off the main thread;
        // refreshViews then builds the ingredient rows.
        backgroundHandler.post(() -> {
            // MeasureTable is static: it is initialised only while its initialized flag is still
            // false, so a table already loaded by another screen is reused.
            if (!MeasureTable.initialized) {
                MeasureTable.initialize(this);
            }
            // MonitorTask is posted to the main thread only after both steps finish, so the work
            // it starts there finds the tables initialised and the lists loaded.
            loadShoppingData();
            mainHandler.post(new MonitorTask(this, 1));
        });
    }

    @Override
    public void onDestroy() {
        // The extra card players and then the main player are released before the background
        // looper stops.
        for (YouTubePlayerView player : youTubePlayers) {
            player.release();
        }
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        // quitSafely ends the background thread once the tasks already due have run, so a decode
        // in progress still finishes.
        backgroundHandler.getLooper().quitSafely();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result changes nothing, including a camera capture whose file was
        // already created.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1 || requestCode == 2) {
            // A link from the browser: a YouTube link becomes the recipe video, any other link
            // the recipe's website, from which the recipe is imported.
            String url = intent == null ? null : intent.getStringExtra("LINK");
            // The browser returns the chosen page in LINK; without it nothing is marked as
            // changed.
            if (url == null) {
                return;
            }
            hasChanges2 = true;
            // A link picked from the YouTube search closes the search panel before it is applied.
            if (isSearchingYoutube) {
                closeYoutubeSearch();
            }
            // Any URL containing "youtu" in any case counts as a video, e.g. both a youtube.com
            // watch link and a youtu.be short link go to showVideo, while any other page becomes
            // the website.
            if (url.toLowerCase().contains("youtu")) {
                showVideo(url);
            } else {
                linkUrl = url;
                linkView.setText(url);
                linkView.setVisibility(View.VISIBLE);
                mainHandler.post(new RecipeDetailRunnable(this, 1));
            }
        } else if (requestCode == REQUEST_CODE) {
            // The camera wrote the main photo to cameraPhotoPath.
            hasChanges2 = true;
            // cameraPhotoPath was set by createImageFile before the camera started; photoPath
            // takes it over only once the capture has succeeded.
            photoPath = cameraPhotoPath;
            imageSource = photoPath;
            if (photoPath != null) {
                // putMainPath replaces the head of photoList, or inserts in front of it when the
                // head is an extra card.
                putMainPath(photoPath);
                loadImageAsync(photoPath, new RecipeDetailUpdater(this));
            }
        } else if ((requestCode == 2001 || requestCode == 246123) && intent != null && intent.getData() != null) {
            // A picked PDF: 2001 makes it the main attachment, 246123 adds it as an extra card.
            try {
                // Codes 2001 and 246123 arrive here only with a picked document Uri; its content
                // is copied into a new PDF_ file, and that file's absolute path is what photoList
                // stores.
                File pdf = createPdfFile();
                MealUtils.copyUriToFile(this, intent.getData(), pdf);
                String path = pdf.getAbsolutePath();
                hasChanges2 = true;
                if (requestCode == 2001) {
                    photoPath = path;
                    imageSource = path;
                    putMainPath(path);
                    RecipeDetailBinder binder = new RecipeDetailBinder(this, 0);
                    // The PDF is parsed into ingredients only when the recipe has none yet and
                    // autoImport is on; otherwise only the bitmap step below runs.
                    if (ingredientRows.isEmpty() && autoImport) {
                        RecipeParser.parsePdfInBackground(this, pdf, binder);
                    }
                    MealUtils.saveBitmapInBackground(pdf, binder);
                } else {
                    // An extra PDF gets its own card, and its rendered bitmap goes to that card
                    // through RecipeImageCallback3.
                    ShapeableImageView card = addPhotoCard(path);
                    if (ingredientRows.isEmpty() && autoImport) {
                        RecipeParser.parsePdfInBackground(this, pdf, new RecipeDetailCallback(this, 0));
                    }
                    MealUtils.saveBitmapInBackground(pdf, new RecipeImageCallback3(this, card));
                }
            } catch (Exception e) {
                // Any failure while creating or copying the file shows the PDF error toast, unless
                // the screen is already closing.
                if (!isFinishing()) {
                    Toast.makeText(this, R.string.errpdf, Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 12300) {
            // An extra photo from the camera.
            hasChanges2 = true;
            // cameraPhotoPath holds the file created when this capture was started, either from
            // onRequestPermissionsResult or from the media menu.
            String path = cameraPhotoPath;
            ShapeableImageView card = addPhotoCard(path);
            loadImageAsync(path, new RecipeImageLoader(this, card, 1));
        } else if (requestCode == 246) {
            // An extra YouTube video; any other link becomes the website when none is set.
            String url = intent == null ? null : intent.getStringExtra("LINK");
            if (url == null) {
                return;
            }
            hasChanges2 = true;
            // Unlike codes 1 and 2, a video here becomes an extra card, and a non-video link only
            // fills the website when none is set yet.
            if (url.toLowerCase().contains("youtu")) {
                addVideoCard(url);
            } else if (linkUrl == null) {
                linkUrl = url;
                linkView.setText(url);
                linkView.setVisibility(View.VISIBLE);
                mainHandler.post(new RecipeDetailRunnable(this, 1));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked, and an empty
        // array, as for a cancelled request, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == 0;
        if (!granted || isFinishing()) {
            return;
        }
        // photoRequestCode reruns the main-photo capture, whose result comes back under
        // REQUEST_CODE.
        if (requestCode == photoRequestCode) {
            dispatchTakePictureIntent();
        } else if (requestCode == 123000) {
            // Same capture as the media menu's camera item, which asked for the permission.
            try {
                Intent capture = new Intent("android.media.action.IMAGE_CAPTURE");
                // FileProvider gives the camera app a content Uri it may write to; createImageFile
                // also sets cameraPhotoPath, which the 12300 result then reads.
                capture.putExtra("output", fileUri(createImageFile()));
                startActivityForResult(capture, 12300);
            } catch (Exception e) {
                Toast.makeText(this, R.string.cant_create_file, Toast.LENGTH_LONG).show();
            }
        }
    }

    // ======================================================================= recipe data

    /**
     * Fills the fields from the extras and the application maps. The ingredient rows are built in
     * refreshViews once the nutrition tables are loaded.
     */
    private void readRecipe(Intent intent, MealPlannerApp app) {
        // A missing RECIPES extra, or one that is not a List, leaves pendingRows empty and all
        // fields blank.
        Serializable recipe = intent.getSerializableExtra("RECIPES");
        if (recipe instanceof List) {
            for (Object entry : (List) recipe) {
                // Entries are cast to String; null entries are skipped and every non-header line
                // is a stored ingredient row.
                String line = (String) entry;
                if (line == null) {
                    continue;
                }
                // The header comes first and starts with "#", e.g. "#PREPTIME{20 min}#PORTIONS{4}".
                if (line.startsWith("#")) {
                    // A tag missing from the header gives "", so the field is set to empty text.
                    prepTimeInput.setText(headerValue(line, "PREPTIME"));
                    cookTimeInput.setText(headerValue(line, "COOKTIME"));
                    caloriesInput.setText(headerValue(line, "CALORIES"));
                    portionsView.setText(headerValue(line, "PORTIONS"));
                    String link = headerValue(line, "LINK");
                    if (link.length() > 0) {
                        // Braces in values are stored escaped, because a raw "}" would end
                        // headerValue's match early; unescape turns them back.
                        linkUrl = unescape(link);
                    }
                    String photos = headerValue(line, "PHOTO");
                    if (photos.length() > 0) {
                        photoList = new ArrayList<>();
                        // PHOTO holds the entries joined by "#", e.g. "a.jpg#YOUTUBEabc" gives
                        // ["a.jpg", "YOUTUBEabc"]; empty pieces from a doubled "#" are dropped.
                        for (String photo : unescape(photos).split("#")) {
                            if (photo.length() > 0) {
                                photoList.add(photo);
                            }
                        }
                    }
                } else {
                    // Rows wait here because their calorie lookup needs MeasureTable, which is
                    // loaded later on the background thread.
                    pendingRows.add(line);
                }
            }
        }
        String category = intent.getStringExtra("CATEGORY");
        if (category != null) {
            // Only the part before "###" holds the tags, separated by "#"; e.g. "Soup#Quick###x"
            // gives the tags Soup and Quick, and blank tags are skipped.
            String tags = category.split("###")[0];
            for (String tag : tags.split("#")) {
                if (tag.trim().length() > 0) {
                    addTagChip(tag.trim());
                }
            }
        }
        String instructions = intent.getStringExtra("instructions");
        // Without an instructions extra, the application's settings map, keyed by recipe name,
        // supplies them.
        if (instructions == null && app.settings != null) {
            instructions = app.settings.get(originalName);
        }
        if (instructions != null) {
            instructionsEdit.setText(instructions);
        }
        if (linkUrl != null) {
            linkView.setText(linkUrl);
            linkView.setVisibility(View.VISIBLE);
        }
        if (photoList != null && !photoList.isEmpty()) {
            // The first entry is the main photo or video; the others become cards, which add
            // themselves to photoList again.
            ArrayList<String> stored = photoList;
            String first = stored.get(0);
            // photoList restarts with only the first entry; addVideoCard and addPhotoCard append
            // the others again in the stored order, so that order survives the next save.
            photoList = new ArrayList<>();
            photoList.add(first);
            if (first.startsWith("YOUTUBE")) {
                // substring(7) drops the seven letters of "YOUTUBE", e.g. "YOUTUBEabc123" gives
                // "abc123".
                videoId = first.substring(7);
                youtubeContainer.setVisibility(View.VISIBLE);
                // The player is not set up inline; the runnable is posted to the main queue, and
                // the main player cues videoId once it is ready.
                mainHandler.post(new DelayedActionRunnable(this, 2));
            } else {
                photoPath = first;
                imageSource = first;
                loadImage(first, thumbnailView);
            }
            for (String extra : stored.subList(1, stored.size())) {
                if (extra.startsWith("YOUTUBE")) {
                    // Extra videos are rebuilt as watch URLs so addVideoCard can run its usual id
                    // extraction on them.
                    addVideoCard("https://www.youtube.com/watch?v=" + extra.substring(7));
                } else {
                    loadImage(extra, addPhotoCard(extra));
                }
            }
        }
    }

    /**
     * Returns the text between "#TAG{" and the next "}", or "" when the tag or the closing brace
     * is missing; e.g. for "#PREPTIME{20 min}#PORTIONS{4}" and PORTIONS, start is the index of
     * "#PORTIONS{" plus 8 + 2 = 10, which gives "4".
     */
    private static String headerValue(String header, String tag) {
        int start = header.indexOf("#" + tag + "{");
        if (start < 0) {
            return "";
        }
        start += tag.length() + 2;
        int end = header.indexOf("}", start);
        return end < 0 ? "" : header.substring(start, end);
    }

    /**
     * Reverses escape; any "[[[tada" or "]]]tada" already present in the text also comes back as a
     * brace.
     */
    private static String unescape(String text) {
        return text.replace("[[[tada", "{").replace("]]]tada", "}");
    }

    /**
     * Replaces braces so that a value can sit inside a "#TAG{...}" header, e.g. "a{b}" becomes
     * "a[[[tadab]]]tada".
     */
    private static String escape(String text) {
        return text.replace("{", "[[[tada").replace("}", "]]]tada");
    }

    /**
     * Takes the loaded nutrition tables and builds the rows of the opened recipe.
     */
    public final void refreshViews() {
        // Runs on the main thread after the background load; a closing screen skips the view work.
        if (isFinishing()) {
            return;
        }
        MeasureTable table = MeasureTable.getInstance();
        // The tables are copied into the existing maps rather than assigned, because the alias
        // fields point to these same TreeMaps; null tables are skipped.
        putAll(calorieMap, table.secondMap);
        putAll(weightMap, table.convertedSizes);
        putAll(sortedIngredients, table.fourthMap);
        putAll(noteMap, table.valueMap);
        dataLoaded = true;
        // Runs only once per opened recipe: pendingRows is cleared below, so a later call finds
        // nothing to build.
        if (!pendingRows.isEmpty()) {
            ArrayList<String> stored = new ArrayList<>(pendingRows);
            ArrayList<String> names = new ArrayList<>();
            for (String row : pendingRows) {
                // Only the part before the first "#" goes to the binder, e.g. "Flour (200
                // g)#364#728#ok" sends "Flour (200 g)".
                names.add(row.split("#")[0]);
            }
            pendingRows.clear();
            // Adding rows can set hasChanges2 (addIngredient does), so the flag is saved here and
            // restored afterwards, and opening a recipe does not count as an edit.
            boolean changed = hasChanges2;
            new RecipeDetailBinder(this, 0).onRecipeParsed(names, null, null, null, null, null, null, null);
            // The binder looks calories and notes up in the tables; a row's own stored values win.
            int firstRow = ingredientRows.size() - stored.size();
            // The binder appends, so the new rows are the last stored.size() entries of both
            // ingredientRows and the table; e.g. 2 rows already present and 3 stored give firstRow
            // 2. A negative start means fewer rows were added than stored, and the loop then does
            // not run.
            int firstView = ingredientTable.getChildCount() - stored.size();
            for (int i = 0; i < stored.size() && firstRow >= 0 && firstView >= 0; i++) {
                // The limit of -1 keeps trailing empty fields, so "Salt##0#" still splits into 4
                // parts.
                String[] parts = stored.get(i).split("#", -1);
                View row = ingredientTable.getChildAt(firstView + i);
                // Rows with fewer than four parts, or without a note view, keep the values the
                // binder looked up.
                if (parts.length < 4 || row.findViewById(R.id.etNote) == null) {
                    continue;
                }
                ((TextView) row.findViewById(R.id.tvCalPer100)).setText(parts[1]);
                ((TextView) row.findViewById(R.id.tvCal)).setText(parts[2]);
                ((TextView) row.findViewById(R.id.etNote)).setText(parts[3]);
                // The note view is styled from the stored note text with DetailActivity's score
                // style.
                DetailActivity.applyScoreStyle(this, (TextView) row.findViewById(R.id.etNote), parts[3]);
                // The stored row string replaces the binder's version so the saved text stays
                // exactly as it was, and registerRow binds the drag handle to that same string.
                ingredientRows.set(firstRow + i, stored.get(i));
                registerRow(row, stored.get(i));
            }
            hasChanges2 = changed;
        }
    }

    /**
     * Raw Map types let tables of different value types go through one method; a null source is
     * skipped.
     */
    private static void putAll(Map target, Map source) {
        if (source != null) {
            target.putAll(source);
        }
    }

    /**
     * Reads the shopping list, the fridge and the shopping sections from their files.
     */
    private void loadShoppingData() {
        // Called on a background thread (from onCreate and PlannerLoadTask); the files are read
        // before the lock is taken, so the lock is held only for the copy.
        ArrayList<String[]> shopping = readRows("/shoppingList.csv");
        ArrayList<String[]> fridge = readRows("/fridgeItems.csv");
        HashMap<String, String> sections = new HashMap<>();
        // Section rows without a second field are skipped; readRows fills that field with null for
        // one-field lines.
        for (String[] row : readRows("/shopping_section_mapping.csv")) {
            if (row.length > 1 && row[1] != null) {
                sections.put(row[0].trim(), row[1].trim());
            }
        }
        // The three collections are refilled inside one block synchronized on the activity, so
        // code synchronizing on the activity sees them all from the same load.
        synchronized (this) {
            selectedItems.clear();
            selectedItems.addAll(shopping);
            fridgeItems.clear();
            fridgeItems.addAll(fridge);
            imageLookup.clear();
            imageLookup.putAll(sections);
        }
    }

    /**
     * A missing file gives an empty list; an IOException part way through keeps the rows read so
     * far.
     */
    private ArrayList<String[]> readRows(String fileName) {
        ArrayList<String[]> rows = new ArrayList<>();
        File file = new File(getFilesDir().getPath() + fileName);
        if (!file.exists()) {
            return rows;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() == 0) {
                    continue;
                }
                // Fields are separated by ";" and unescaped one by one; split drops trailing empty
                // fields.
                String[] fields = line.trim().split(";");
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = MealUtils.unescapeRecipeText(fields[i]);
                }
                // A one-field line becomes {name, null} so callers can read index 1, e.g. "Milk"
                // gives ["Milk", null].
                rows.add(fields.length == 1 ? new String[]{fields[0], null} : fields);
            }
        } catch (IOException ignored) {
        }
        return rows;
    }

    // ======================================================================= ingredients

    /**
     * Stores the row values of one ingredient, keyed by its name without the bracketed amount.
     */
    public final void addIngredient(String name, String perHundred, String calories, String note) {
        // The change flag is set even when the name is empty and nothing is stored.
        hasChanges2 = true;
        if (name == null || name.trim().isEmpty()) {
            return;
        }
        String key = name.trim();
        // The bracketed amount is cut off, e.g. "Flour (200 g)" is stored under "Flour", so a
        // later row of the same ingredient replaces its values.
        if (key.contains("(") && key.contains(")")) {
            key = key.substring(0, key.indexOf("(")).trim();
        }
        // perHundred, calories and note must be non-null, as each is trimmed.
        ingredientAmounts.put(key, new String[]{perHundred.trim(), calories.trim(), note.trim()});
    }

    /**
     * Removes an ingredient row; row holds the stored parts (name, per-100 text, calories, note),
     * of which only the name may be given.
     */
    public final void removeIngredient(String[] row, View rowView) {
        hasChanges2 = true;
        String name = row[0];
        String perHundred = row.length > 1 && row[1] != null ? row[1] : "";
        String calories = row.length > 2 && row[2] != null ? row[2] : "";
        String note = row.length > 3 && row[3] != null ? row[3] : "";
        // First the exact stored row is tried, built the same way rows are stored, with "" for
        // each missing part.
        if (!ingredientRows.remove(name + "#" + perHundred + "#" + calories + "#" + note)) {
            // Only the name is known: the first row with that name is removed.
            for (Iterator<String> it = ingredientRows.iterator(); it.hasNext(); ) {
                // The comparison uses the text before the first "#", so "Flour (200 g)" matches
                // only a row with that name and that amount.
                if (it.next().split("#")[0].equals(name)) {
                    it.remove();
                    break;
                }
            }
        }
        // The view is removed whether or not a matching row string was found.
        ingredientTable.removeView(rowView);
        evaluateShoppingAdd();
    }

    /**
     * The long press on a row starts dragging it, and the row's first child is the drop target.
     */
    public final void registerRow(View row, String item) {
        try {
            // Any exception here is swallowed, so a row that cannot be bound stays in place
            // without drag support.
            if (isFinishing() || !(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() == 0) {
                return;
            }
            // The first child is both the long-press handle and the drop target, and item is the
            // row text the drag handlers receive.
            View handle = ((ViewGroup) row).getChildAt(0);
            handle.setOnLongClickListener(new LongClickDragStarter(0, handle, item, this));
            handle.setOnDragListener(new DragHandler(0, handle, item, this));
        } catch (Exception ignored) {
        }
    }

    /**
     * This method and the three after it only forward to registerRow under other names.
     */
    public final void registerIngredientRow(View row, String item) {
        registerRow(row, item);
    }

    public final void setupRowListener(View row, String item) {
        registerRow(row, item);
    }

    public final void bindIngredient(View row, String item) {
        registerRow(row, item);
    }

    public final void bindIngredientRow(View row, String item) {
        registerRow(row, item);
    }

    public final void bindIngredientRow(View row) {
        // Without an item, the last row string is used, which fits only when the row was just
        // appended.
        registerRow(row, ingredientRows.isEmpty() ? "" : ingredientRows.get(ingredientRows.size() - 1));
    }

    /**
     * Makes the name, per-100 figure and calories of a row editable.
     */
    public final void setupQuantityButtons(View row) {
        TextView name = row.findViewById(R.id.tvIngredientName);
        TextView perHundred = row.findViewById(R.id.tvCalPer100);
        TextView calories = row.findViewById(R.id.tvCal);
        TextView note = row.findViewById(R.id.etNote);
        // A row missing any of the four views gets no listeners at all.
        if (name == null || perHundred == null || calories == null || note == null) {
            return;
        }
        // The number passed last picks the action inside each shared listener class; the note view
        // gets no listener here.
        name.setOnClickListener(new app.listeners.ActionClickListener4(this, name, calories, perHundred, note, 2));
        perHundred.setOnClickListener(new app.listeners.IngredientRowClickListener(this, perHundred, name, calories, note, 2));
        calories.setOnClickListener(new ShowEditSheetListener(this, name, perHundred, calories, note));
    }

    public final void setupStepperButtons(View row) {
        setupQuantityButtons(row);
    }

    /**
     * The shopping-list button is offered only while the recipe has ingredients.
     */
    public final void evaluateShoppingAdd() {
        // The null check covers a layout without the shopping button.
        if (shoppingButton != null) {
            shoppingButton.setVisibility(ingredientRows.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Premium users get the nutrition of an unknown ingredient from Gemini when all three of its
     * values are empty.
     */
    public final void checkRecipeSource(String ingredient, TextView first, TextView second, TextView third) {
        // All three values must count as invalid for MealUtils.isInvalidValue; a single filled
        // value stops the request.
        if (prefs.getBoolean("hideAds", false) && MealUtils.isInvalidValue(first.getText().toString())
                && MealUtils.isInvalidValue(second.getText().toString())
                && MealUtils.isInvalidValue(third.getText().toString())) {
            // The three views are handed to RecipeDataCallback, which receives the answer for this
            // ingredient.
            GeminiKt.requestIngredientInfo(this, ingredient, new RecipeDataCallback(this, first, second, third));
        }
    }

    /**
     * Adds the text of the tag input as a tag of this recipe, and to the known tags.
     */
    public final void addTagFromInput() {
        // Line breaks and "#" become spaces and braces become brackets, because "#" separates the
        // tags in CATEGORY and braces delimit header values; e.g. "Quick#Easy" turns into "Quick
        // Easy".
        String tag = nameSuggestions.getText().toString().trim().replace(System.lineSeparator(), " ")
                .replace("{", "[").replace("}", "]").replace("#", " ");
        // The input is cleared even when the tag is rejected.
        nameSuggestions.setText("");
        // Duplicates among this recipe's tags are compared exactly, while the known-tag check
        // below ignores case.
        if (tag.isEmpty() || categories.contains(tag)) {
            return;
        }
        addTagChip(tag);
        hasChanges2 = true;
        boolean known = false;
        for (String name : ingredientNames) {
            // A tag already known in any case form is not added again, e.g. "soup" when "Soup" is
            // known leaves the list unchanged.
            if (name.trim().equalsIgnoreCase(tag)) {
                known = true;
                break;
            }
        }
        if (!known) {
            // Appending to the list the adapter wraps shows the tag in the dropdown; the
            // application's historyKeys are then pointed at the same list and Dataservice is
            // started with the categories flag.
            ingredientNames.add(tag);
            ((ArrayAdapter) nameSuggestions.getAdapter()).notifyDataSetChanged();
            ((MealPlannerApp) getApplication()).historyKeys = ingredientNames;
            Intent intent = new Intent(this, Dataservice.class);
            intent.putExtra("categories", true);
            startService(intent);
        }
    }

    /**
     * Used both when loading tags in readRecipe and for new tags; it does not set hasChanges2
     * itself.
     */
    private void addTagChip(String tag) {
        categories.add(tag);
        View chip = getLayoutInflater().inflate(R.layout.row_chip, tagsLayout, false);
        ((TextView) chip.findViewById(R.id.text)).setText(tag);
        // The chip's close button gets its own tag and chip, so each chip removes only itself.
        chip.findViewById(R.id.close).setOnClickListener(new RecipeItemClickListener(this, tag, chip, 1));
        tagsLayout.addView(chip);
    }

    // ======================================================================= drag scrolling

    /**
     * Scrolls while an ingredient is dragged near the top or bottom edge of the scroll view.
     */
    public final void autoScroll(View view, DragEvent event) {
        try {
            // The previous scroll thread is interrupted on every drag event; isAutoScrolling stays
            // true only when no new thread starts, that is when the drag point has left both edge
            // zones.
            if (scrollThread != null) {
                scrollThread.interrupt();
                isAutoScrolling = true;
            }
            int[] viewLocation = new int[2];
            view.getLocationInWindow(viewLocation);
            // Both positions are in window coordinates: the drag event's y is relative to the
            // view, so the view's top is added.
            float y = viewLocation[1] + event.getY();
            int[] scrollLocation = new int[2];
            scrollView.getLocationInWindow(scrollLocation);
            Runnable scroller = null;
            // DelayedActionRunnable 0 steps up, RecipeDetailRunnable 0 steps down.
            if (y < scrollLocation[1] + 200) {
                scroller = new DelayedActionRunnable(this, 0);
            } else if (y > scrollLocation[1] + scrollView.getHeight() - 200) {
                scroller = new RecipeDetailRunnable(this, 0);
            }
            if (scroller != null) {
                isAutoScrolling = false;
                scrollThread = new Thread(scroller);
                // A daemon thread does not keep the process alive once the app has stopped.
                scrollThread.setDaemon(true);
                scrollThread.start();
            }
        } catch (Exception ignored) {
        }
    }

    // ======================================================================= files and images

    private void setCapturedPath(File file) {
        cameraPhotoPath = file.getAbsolutePath();
        currentPhotoPath = cameraPhotoPath;
        mCurrentPhotoPath = cameraPhotoPath;
    }

    /**
     * File names are the prefix, a timestamp to the second and the suffix, following the pattern
     * "JPEG_yyyyMMdd_HHmmss_.jpg"; two files with the same prefix and suffix made within one
     * second share a name, and createNewFile then leaves the existing file in place.
     */
    private File createFile(String prefix, String suffix) throws IOException {
        // Locale.ROOT keeps ASCII digits in the timestamp whatever the device language.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
        // getExternalFilesDir is the app's own folder on external storage, which needs no storage
        // permission.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), prefix + timeStamp + suffix);
        file.createNewFile();
        // Each newly created file becomes the latest captured path, which the camera results read
        // back.
        setCapturedPath(file);
        return file;
    }

    public final File createImageFile() throws IOException {
        return createFile("JPEG_", "_.jpg");
    }

    public final File createPdfFile() throws IOException {
        return createFile("PDF_", "_.pdf");
    }

    /**
     * n separates the files of one import made within the same second.
     */
    public final void createNumberedImageFile(int n) throws IOException {
        createFile("JPEG_", "_" + n + ".jpg");
    }

    private Uri fileUri(File file) {
        // The authority has to match the FileProvider declared for "<package>.fileprovider", or
        // getUriForFile throws and the caller shows its error toast.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    public final void dispatchTakePictureIntent() {
        Intent capture = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            capture.putExtra("output", fileUri(createImageFile()));
            startActivityForResult(capture, REQUEST_CODE);
        } catch (Exception e) {
            if (!isFinishing()) {
                Toast.makeText(this, R.string.cant_create_file, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Decodes the file off the main thread and hands the bitmap (null when unreadable) to callback
     * on the main thread.
     */
    public final void loadImageAsync(String path, app.popup.BitmapCallback callback) {
        backgroundHandler.post(() -> {
            Bitmap bitmap = null;
            try {
                // A bounds-only decode reads the image size without allocating pixels.
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, bounds);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // The sample size doubles until both sides fit within 2048, e.g. a 5000x3000 image
                // gives 4 (1250x750), since 5000/2 = 2500 is still too wide; an unreadable file
                // leaves the sizes at -1, so the size stays 1 and the final decode returns null.
                while (bounds.outWidth / options.inSampleSize > 2048 || bounds.outHeight / options.inSampleSize > 2048) {
                    options.inSampleSize *= 2;
                }
                bitmap = BitmapFactory.decodeFile(path, options);
            } catch (Exception ignored) {
            }
            // A final copy is needed so the main-thread lambda can capture the result.
            Bitmap result = bitmap;
            // The callback always runs on the main thread, even with a null bitmap.
            mainHandler.post(() -> callback.onBitmap(result));
        });
    }

    /**
     * Shows a new photo; the callback uploads it.
     */
    public final void uploadImage(String path, app.popup.BitmapCallback callback) {
        // Only decodes and delivers the bitmap; any upload is left to the callback passed in.
        loadImageAsync(path, callback);
    }

    /**
     * Loads a stored photo or PDF into view: "*" marks a bundled recipe file, then the user's
     * shared files, the partners' shared files and the local file are tried.
     */
    public final void loadImage(String path, ShapeableImageView view) {
        if (path == null) {
            return;
        }
        // The part after "*" names the bundled file; it is downloaded into a new temporary JPEG_
        // file in Pictures, and a failure to create that file loads nothing.
        if (path.startsWith("*")) {
            File file = new File(path);
            try {
                file = File.createTempFile("JPEG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            } catch (IOException ignored) {
                return;
            }
            ImageStoreHandler.downloadRecipeFile(path.substring(1), file, new app.listeners.ImageSavedCallback(this, path, file, view, 1));
            return;
        }
        // With a uid, the user's own shared folder is checked first and ImageLoadCallback2
        // continues from there; without one, loadPhoto is called with index connections.size(),
        // which skips the partners' folders and goes straight to the local file.
        if (baseUrl != null && baseUrl.length() > 0) {
            ImageStoreHandler.checkSharedFileExists(baseUrl, path, new ImageLoadCallback2(this, path, view));
            return;
        }
        loadPhoto(connections.size(), path, view);
    }

    public final void loadImageInto(String path, ShapeableImageView view) {
        loadImage(path, view);
    }

    /**
     * Looks for the file in the shared folder of connection index and the following ones, then
     * locally.
     */
    public final void loadPhoto(int index, String path, ShapeableImageView view) {
        if (path == null) {
            return;
        }
        // Each index checks one partner folder and ImageFetchContinuation receives the index to
        // continue from; e.g. with 2 partners, indexes 0 and 1 check folders and index 2 goes to
        // the local file.
        if (index < connections.size()) {
            ImageStoreHandler.checkSharedFileExists(connections.get(index), path, new ImageFetchContinuation(this, path, index, view));
            return;
        }
        String local = path;
        // A path missing on disk falls back to the downloaded copy in downloadUrls, when there is
        // one.
        if (!new File(local).exists() && downloadUrls.containsKey(local)) {
            local = downloadUrls.get(local);
        }
        try {
            // A ".pdf" ending in any case is rendered to a bitmap in the background; other files
            // are decoded as images, and any exception leaves the view unchanged.
            if (local.toLowerCase().endsWith(".pdf")) {
                MealUtils.saveBitmapInBackground(new File(local), new BitmapCallback(this, view, 1));
            } else {
                loadImageAsync(local, new RecipeImageCallback2(this, view, 0));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the photo controls once the main photo is on screen.
     */
    public final void showIngredientControls() {
        imageView.setVisibility(View.VISIBLE);
        fridgeButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        mediaContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public final void onRecipeImageShown() {
        showIngredientControls();
    }

    /**
     * After the main photo was removed, the next photo or video of photoList takes its place.
     */
    public final void advanceMediaQueue() {
        if (photoList == null) {
            return;
        }
        // With the removed main entry alone in the list, nothing is left to promote.
        if (photoList.size() <= 1) {
            photoList = null;
            return;
        }
        // The old head is dropped and the first extra entry moves up, e.g. ["a.jpg", "YOUTUBEx",
        // "b.jpg"] becomes ["YOUTUBEx", "b.jpg"] and video x becomes the main video.
        photoList.remove(0);
        String next = photoList.get(0);
        if (videoIndex.containsKey(next)) {
            // The promoted card leaves the container and both video maps, and its player is
            // released, since the main player shows that video from now on.
            View card = videoIndex.remove(next);
            mediaContainer.removeView(card);
            nutritionMap.remove(card);
            YouTubePlayerView player = card.findViewById(R.id.ypv13);
            youTubePlayers.remove(player);
            player.release();
            videoId = next.substring(7);
            youtubeContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (mainPlayer != null) {
                mainPlayer.cueVideo(videoId, 0f);
            } else {
                mainHandler.post(new DelayedActionRunnable(this, 2));
            }
            return;
        }
        if (photoViews.containsKey(next)) {
            // A promoted photo card is removed from the container and both photo maps before the
            // main view loads the same path.
            View card = photoViews.remove(next);
            mediaContainer.removeView(card);
            photoUrlsByView.remove(card);
        }
        photoPath = next;
        imageSource = next;
        loadImage(next, thumbnailView);
    }

    /**
     * Puts path first in photoList as the main photo, keeping the extra photos and videos.
     */
    public void putMainPath(String path) {
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        // When the head is an extra card, or the list is empty, path is inserted in front;
        // otherwise the old main entry is replaced. E.g. ["old.jpg", "b.jpg"] gives ["new.jpg",
        // "b.jpg"], and ["b.jpg"] with b.jpg a card also gives ["new.jpg", "b.jpg"].
        if (photoList.isEmpty() || photoViews.containsKey(photoList.get(0)) || videoIndex.containsKey(photoList.get(0))) {
            photoList.add(0, path);
        } else {
            photoList.set(0, path);
        }
    }

    /**
     * Adds an extra photo or PDF card (layout and ids as in RecipeDetailHandler).
     */
    private ShapeableImageView addPhotoCard(String path) {
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        photoList.add(path);
        // Inflated without a parent and then added, so the container supplies the layout params.
        View card = LayoutInflater.from(this).inflate(R.layout.attachment_item, null, false);
        mediaContainer.addView(card);
        mediaContainer.setVisibility(View.VISIBLE);
        photoViews.put(path, card);
        photoUrlsByView.put(card, path);
        card.findViewById(2131231679).setOnClickListener(new RecipeViewRemoveListener(this, card, path, 0));
        return card.findViewById(2131231627);
    }

    private static IFramePlayerOptions playerOptions() {
        // controls(0) hides the player's own controls, for the main player and the card players
        // alike.
        return new IFramePlayerOptions.Builder().controls(0).build();
    }

    /**
     * Adds an extra video card; the key "YOUTUBE<id>" joins photoList, videoIndex and nutritionMap.
     */
    private void addVideoCard(String url) {
        String id = DetailActivity.extractVideoId(url);
        // An id that fails isValidValue adds nothing, neither to photoList nor to the view.
        if (!MealUtils.isValidValue(id)) {
            return;
        }
        String key = "YOUTUBE" + id;
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        photoList.add(key);
        View card = LayoutInflater.from(this).inflate(R.layout.video_player_layout, null, false);
        mediaContainer.addView(card);
        mediaContainer.setVisibility(View.VISIBLE);
        YouTubePlayerView player = card.findViewById(R.id.ypv13);
        youTubePlayers.add(player);
        // Each card cues its own id once its player is ready; cueVideo loads the video without
        // starting playback.
        player.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                youTubePlayer.cueVideo(id, 0f);
            }
        }, true, playerOptions());
        card.findViewById(R.id.stb).setOnClickListener(new RecipeVideoRemoveListener(this, player, card, key, 0));
        // Key and card are stored both ways, so a removal or a promotion can find either one from
        // the other.
        videoIndex.put(key, card);
        nutritionMap.put(card, key);
    }

    /**
     * Makes the YouTube link the recipe's main video.
     */
    private void showVideo(String url) {
        String id = DetailActivity.extractVideoId(url);
        if (!MealUtils.isValidValue(id)) {
            return;
        }
        videoId = id;
        String key = "YOUTUBE" + id;
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        // Removing the key first keeps the video in the list only once when it was already there;
        // a main photo that was the head moves to second place.
        photoList.remove(key);
        photoList.add(0, key);
        youtubeContainer.setVisibility(View.VISIBLE);
        if (mainPlayer != null) {
            mainPlayer.cueVideo(id, 0f);
        } else {
            mainHandler.post(new DelayedActionRunnable(this, 2));
        }
    }

    /**
     * Leaves the YouTube search panel that RecipeDetailClickListener(0) opened.
     */
    private void closeYoutubeSearch() {
        isSearchingYoutube = false;
        // The button text is the search_youtube string with its <u> tags stripped, and its icon is
        // removed.
        youtubeSearchButton.setText(getString(R.string.search_youtube).replace("</u>", "").replace("<u>", ""));
        youtubeSearchButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        youtubeLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // The connections button comes back only when there are partners, as in onCreate.
        connectionsButton.setVisibility(connections.isEmpty() ? View.GONE : View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the main video player; handleNetworkEvents is false on the retry.
     */
    public final void initPlayer(boolean handleNetworkEvents) {
        // The view can be initialised once; onReady cues whatever videoId is then.
        if (playerInitialized) {
            return;
        }
        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                mainPlayer = youTubePlayer;
                if (videoId != null) {
                    youTubePlayer.cueVideo(videoId, 0f);
                }
            }
        }, handleNetworkEvents, playerOptions());
        // Set right after initialize returns, before onReady fires, so a second call in between
        // does nothing.
        playerInitialized = true;
    }

    // ======================================================================= web and search

    /**
     * Searches YouTube for the recipe in the in-app browser; the picked link comes back with
     * request code 2.
     */
    public final void openSearch(String query) {
        // A blank query opens the YouTube start page; otherwise the localized "recipes" word and
        // the encoded query form the search, with spaces in the query encoded as %20.
        String url = query == null || query.trim().isEmpty() ? "https://www.youtube.com"
                : "https://www.youtube.com/results?search_query=" + getString(R.string.recipes) + "+" + Uri.encode(query.trim());
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("SITE", url);
        startActivityForResult(intent, 2);
    }

    /**
     * Searches the recipe site chosen in the source_host setting (or the browser's default) for
     * the recipe; the picked link comes back with request code 1.
     */
    public final void openBrowser(String mealName) {
        String site = prefs.getString(getString(R.string.source_host), "").trim();
        Intent intent = new Intent(this, BrowserActivity.class);
        if (site.length() > 0) {
            // With a site set, the search is limited to it, e.g. site S and meal "Lasagne" give
            // "inurl:S Lasagne".
            mealName = "inurl:" + site + " " + mealName;
        }
        intent.putExtra("MEAL", mealName);
        startActivityForResult(intent, 1);
    }

    /**
     * Imports the recipe of linkUrl into the empty fields; the AI fallback is for premium users.
     */
    public final void loadRecipeFromWebsite() {
        // Skipped with no link, while an import is running, or once the recipe has rows, so an
        // import never overwrites existing ingredients.
        if (linkUrl == null || loading || !ingredientRows.isEmpty()) {
            return;
        }
        loading = true;
        importing = true;
        RecipeParser.fetchRecipeInBackground(this, new RecipeDetailListener(this), linkUrl,
                nameInput.getText().toString(), prefs.getBoolean("hideAds", false));
    }

    // ======================================================================= planning

    /**
     * Asks for the dates, the meal slot and the portions; MealPlanSubmitListener plans the recipe.
     */
    public final void planMeal(View view) {
        String name = recipeName();
        // A blank name stops planning with a toast, since the name becomes the planned meal.
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.recipe_name_missing, Toast.LENGTH_LONG).show();
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.sheet_plan_recipe);
        TextView dateText = sheet.findViewById(R.id.plan_date);
        Spinner slotSpinner = sheet.findViewById(R.id.plan_slot);
        Spinner groupSpinner = sheet.findViewById(R.id.plan_group);
        TextView portionsInput = sheet.findViewById(R.id.plan_portions);
        // The chosen dates start as today only; each opening of the sheet resets them.
        localeList = new ArrayList<>();
        localeList.add(MealUtils.getTodayDate());
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
        dateText.setText(formatter.format(localeList.get(0)));
        dateText.setOnClickListener(new ItemClickListener(this, formatter, dateText, sheet));
        slotSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{
                getString(R.string.breakfast_text), getString(R.string.lunch_text), getString(R.string.dinner_text), getString(R.string.plan_slot_snack)}));
        groupSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{
                getString(R.string.plan_group_hint), getString(R.string.plan_group_morning), getString(R.string.plan_group_noon), getString(R.string.plan_group_evening)}));
        slotSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View item, int position, long id) {
                // The group spinner shows only for the fourth slot, the snack entry at index 3.
                groupSpinner.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        // Portions are parsed from the portions field; text that is not a whole number counts as
        // 0, which leaves the sheet's field empty and planBody without a PORTIONS tag.
        int portions = 0;
        try {
            portions = Integer.parseInt(portionsView.getText().toString().trim());
        } catch (NumberFormatException ignored) {
        }
        portionsInput.setText(portions > 0 ? String.valueOf(portions) : "");
        String notes = instructionsEdit.getText().toString();
        sheet.findViewById(R.id.plan_cancel).setOnClickListener(v -> sheet.dismiss());
        // The body is built now from the current rows and fields, so edits made while the sheet is
        // open do not reach the plan.
        sheet.findViewById(R.id.plan_save).setOnClickListener(new MealPlanSubmitListener(this, planBody(portions, notes), portions,
                portionsInput, notes, getResources().getConfiguration().locale, slotSpinner, groupSpinner, name, sheet));
        if (!isFinishing()) {
            sheet.show();
        }
    }

    /**
     * The meal detail of the planned recipe, in the form MealPlanSubmitListener builds for scaled
     * portions: the tags, then "{notes}", then the quoted ingredients joined by "!&!".
     */
    private String planBody(int portions, String notes) {
        // The body is built back to front: each tag is put in front, so the final order is
        // PREPTIME, COOKTIME, CALORIES, PORTIONS, LINK, PHOTO, then "{notes}", then the
        // ingredients, the same tag order showSaveDialog writes.
        StringBuilder ingredients = new StringBuilder();
        for (String row : ingredientRows) {
            if (ingredients.length() > 0) {
                ingredients.append("!&!");
            }
            // Only the name with its amount goes in, quoted, e.g. rows "Flour (200 g)#..." and
            // "Egg#..." give "\"Flour (200 g)\"!&!\"Egg\"".
            ingredients.append('"').append(row.split("#")[0]).append('"');
        }
        String body = ingredients.toString();
        // Blank notes add no braces; notes are put in as typed, without escaping.
        if (notes.trim().length() > 0) {
            body = "{" + notes + "}" + body;
        }
        if (photoList != null) {
            body = "#PHOTO{" + escape(TextUtils.join("#", photoList)) + "}" + body;
        }
        if (linkUrl != null) {
            body = "#LINK{" + escape(linkUrl) + "}" + body;
        }
        if (portions > 0) {
            body = "#PORTIONS{" + portions + "}" + body;
        }
        if (!caloriesInput.getText().toString().trim().isEmpty()) {
            body = "#CALORIES{" + caloriesInput.getText().toString().trim() + "}" + body;
        }
        if (!cookTimeInput.getText().toString().trim().isEmpty()) {
            body = "#COOKTIME{" + cookTimeInput.getText().toString().trim() + "}" + body;
        }
        if (!prepTimeInput.getText().toString().trim().isEmpty()) {
            body = "#PREPTIME{" + prepTimeInput.getText().toString().trim() + "}" + body;
        }
        return body;
    }

    // ======================================================================= shopping list

    /**
     * Sends the shopping list to the connected partners.
     */
    public final void triggerMessages(List<String[]> items) {
        try {
            if (connections == null || connections.isEmpty() || items == null) {
                return;
            }
            // The message carries the whole list as CSV after the "ShoppingItems+" prefix.
            String message = "ShoppingItems+" + ShoppingService.buildShoppingListCsv(items);
            // One timestamp is shared by the messages to all partners.
            long timestamp = System.currentTimeMillis();
            DatabaseReference messages = FirebaseDatabase.getInstance().getReference().child("messages");
            ((MealPlannerApp) getApplication()).pendingMessageCount++;
            for (String uid : connections) {
                // push() creates a child with a generated key under each partner's messages node,
                // and the four fields are written as separate setValue calls.
                DatabaseReference entry = messages.child(uid).push();
                entry.child("message").setValue(message);
                entry.child("type").setValue("SHOPPINGLISTMODIF");
                entry.child("user_from").setValue(baseUrl);
                entry.child("timestamp").setValue(timestamp);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Subtracts the unticked ingredients (false in selections) from the fridge stock when the
     * units match, and saves the fridge.
     */
    public final void subtractFridgeStock(HashMap selections) {
        ArrayList<String[]> remove = new ArrayList<>();
        ArrayList<String[]> add = new ArrayList<>();
        app.popup.QuantityParser parser = new app.popup.QuantityParser();
        // Fridge items without a quantity field are skipped; each remaining item is tried against
        // every unticked selection, so one item can match more than one.
        for (String[] item : fridgeItems) {
            if (item.length < 2 || item[1] == null) {
                continue;
            }
            for (Object entryObject : selections.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                if ((Boolean) entry.getValue()) {
                    continue;
                }
                String key = (String) entry.getKey();
                String amount = "";
                // Keys look like "Milk (500 ml)": the text inside the last brackets is the amount,
                // and the name ends one character before the "(", at the space; e.g. this gives
                // amount "500 ml" and key "Milk".
                if (key.contains("(") && key.endsWith(")")) {
                    int open = key.lastIndexOf("(");
                    amount = key.substring(open + 1, key.length() - 1);
                    key = key.substring(0, Math.max(0, open - 1));
                }
                // Names match ignoring case; a key without a valid amount is skipped.
                if (!MealUtils.isValidValue(amount) || !item[0].equalsIgnoreCase(key)) {
                    continue;
                }
                try {
                    // A stock without a valid quantity counts as "1", a single unit.
                    String stock = MealUtils.isInvalidValue(item[1]) ? "1" : item[1];
                    // Units are compared as the text from "/" on, or else as what is left after
                    // removing digits, commas, dots and spaces; e.g. "1.5 l" gives "l" and "500
                    // ml" gives "ml", which differ, so nothing is subtracted.
                    String stockUnit = stock.contains("/") ? stock.substring(stock.indexOf("/")) : stock.replaceAll("[0-9,. ]+", "");
                    String unit = amount.contains("/") ? amount.substring(amount.indexOf("/")) : amount.replaceAll("[0-9,. ]+", "");
                    if (!stockUnit.equals(unit)) {
                        continue;
                    }
                    // E.g. a stock of "2 l" minus "0.5 l" leaves 1.5: the old row is removed and a
                    // new row with the formatted rest and the unit is added, with a space only
                    // when the stock had one.
                    double left = parser.parseQuantity(stock) - parser.parseQuantity(amount);
                    remove.add(item);
                    // When nothing is left, or less than nothing, the item is only removed.
                    if (left > 0) {
                        add.add(new String[]{item[0], parser.formatQuantity(left) + (stock.contains(" ") ? " " : "") + unit});
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (remove.isEmpty()) {
            return;
        }
        // The changes are applied after the loops, so fridgeItems is not modified while it is
        // being iterated.
        fridgeItems.removeAll(remove);
        fridgeItems.addAll(add);
        ((MealPlannerApp) getApplication()).mealRows = fridgeItems;
        Intent intent = new Intent(this, ShoppingService.class);
        intent.putExtra("fridgeList", true);
        startService(intent);
    }

    // ======================================================================= saving

    private String recipeName() {
        // Line breaks become spaces and braces become brackets, as in addTagFromInput, so the name
        // never holds header braces.
        return nameInput.getText().toString().replace(System.lineSeparator(), " ").trim()
                .replace("{", "[").replace("}", "]");
    }

    /**
     * Saves the recipe, unless the free recipe limit is reached.
     */
    public final void saveData(View view) {
        String name = recipeName();
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.recipe_name_missing, Toast.LENGTH_LONG).show();
            return;
        }
        MealPlannerApp app = (MealPlannerApp) getApplication();
        java.util.Set<String> recipes = new java.util.HashSet<>();
        // A recipe idea (isSuggested) becomes a new recipe of the user.
        boolean known = originalName != null && !isSuggested;
        // A recipe also counts as known when its name, or its lower-case form, is among the keys
        // of the application's categoryItems or settings maps; known recipes are never blocked by
        // the limit.
        try {
            if (app.categoryItems != null) {
                recipes.addAll(app.categoryItems.keySet());
            }
            if (app.settings != null) {
                recipes.addAll(app.settings.keySet());
            }
            known = known || recipes.contains(name) || recipes.contains(name.toLowerCase(Locale.ROOT));
        } catch (Exception ignored) {
        }
        // The limit is 5 when max_recipes is unset.
        int maxRecipes = prefs.getInt("max_recipes", 5);
        // The limit applies only when all of these hold: a non-Russian locale, at least maxRecipes
        // names, a recipe that is not known, no hideAds, a release value above 367, and
        // lock_features on, which defaults to true outside the Russian locale.
        boolean locked = !MealUtils.isRussianLocale(this) && recipes.size() >= maxRecipes && !known
                && !prefs.getBoolean("hideAds", false) && prefs.getInt("release", 0) > 367
                && prefs.getBoolean("lock_features", !MealUtils.isRussianLocale(this));
        if (locked) {
            View dialogView = getLayoutInflater().inflate(R.layout.upgrade_dialog, null);
            // The message shows the real limit: every "5" in its text is replaced, e.g. a limit of
            // 8 turns "5" into "8".
            AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).show();
            ((TextView) dialogView.findViewById(R.id.messageTitle)).setText(getString(R.string.upgrade_message_title).replace("\u2714", "").trim());
            ((TextView) dialogView.findViewById(R.id.messageText)).setText(getString(R.string.upgrade_message_full).replace("5", String.valueOf(maxRecipes)));
            dialogView.findViewById(R.id.offersScroller).setVisibility(View.GONE);
            dialogView.findViewById(R.id.okButton).setOnClickListener(v -> dialog.dismiss());
            return;
        }
        // Before the first save of a recipe with ingredients the user chooses once whether saving
        // offers them for the shopping list (pro_prompt_shown: -1 no, 1 yes; PlannerLoadTask reads it).
        boolean featuresLocked = !MealUtils.isRussianLocale(this) && !prefs.getBoolean("hideAds", false)
                && prefs.getInt("release", 0) > 367 && prefs.getBoolean("lock_features", !MealUtils.isRussianLocale(this));
        // featuresLocked is the limit test without the count and known conditions; a zero
        // pro_prompt_shown means no answer is stored yet, and this return leaves the save to the
        // prompt's buttons, which receive the save button view.
        if (!ingredientRows.isEmpty() && prefs.getInt(getString(R.string.pro_prompt_shown), 0) == 0 && !featuresLocked) {
            View promptView = getLayoutInflater().inflate(R.layout.dialog_shopping_intro, null, false);
            ((TextView) promptView.findViewById(R.id.intro_text)).setText(R.string.recipe_shopping_prompt);
            AlertDialog prompt = new AlertDialog.Builder(this).setTitle(R.string.add_to_shopping_list_title).setView(promptView).show();
            promptView.findViewById(R.id.cancel_button).setOnClickListener(new app.listeners.DialogActionClickListener(this, prompt, view));
            promptView.findViewById(R.id.confirm_button).setOnClickListener(new app.listeners.MultiActionClickListener2(this, prompt, view));
            return;
        }
        showSaveDialog();
    }

    /**
     * Publishes the recipe and returns it to the recipe list; PlannerLoadTask may first offer the
     * ingredients for the shopping list.
     */
    public final void showSaveDialog() {
        String name = recipeName();
        MealPlannerApp app = (MealPlannerApp) getApplication();
        // Only non-empty values go into the header, e.g. prep "20 min" and portions "4" give
        // "#PREPTIME{20 min}#PORTIONS{4}".
        String header = "";
        if (!prepTimeInput.getText().toString().trim().isEmpty()) {
            header += "#PREPTIME{" + prepTimeInput.getText().toString().trim() + "}";
        }
        if (!cookTimeInput.getText().toString().trim().isEmpty()) {
            header += "#COOKTIME{" + cookTimeInput.getText().toString().trim() + "}";
        }
        if (!caloriesInput.getText().toString().trim().isEmpty()) {
            header += "#CALORIES{" + caloriesInput.getText().toString().trim() + "}";
        }
        if (!portionsView.getText().toString().trim().isEmpty()) {
            header += "#PORTIONS{" + portionsView.getText().toString().trim() + "}";
        }
        if (linkUrl != null) {
            header += "#LINK{" + escape(linkUrl) + "}";
        }
        // The entries are joined with "#", which readRecipe splits again after unescaping.
        if (photoList != null && !photoList.isEmpty()) {
            header += "#PHOTO{" + escape(TextUtils.join("#", photoList)) + "}";
        }
        ArrayList rows = new ArrayList();
        // A recipe without header values or ingredient rows yields an empty list.
        if (!header.isEmpty()) {
            rows.add(header);
        }
        rows.addAll(ingredientRows);
        // Tags are joined with "#", the separator readRecipe splits CATEGORY on.
        String category = TextUtils.join("#", categories);
        String instructions = instructionsEdit.getText().toString().trim();
        try {
            if (app.settings == null) {
                app.settings = new HashMap<>();
            }
            if (app.labels == null) {
                app.labels = new HashMap<>();
            }
            // After a rename, the old name's instructions and tags are removed before the new ones
            // are stored.
            if (originalName != null && !originalName.equals(name)) {
                app.settings.remove(originalName);
                app.labels.remove(originalName);
            }
            // Empty instructions or tags remove the entry instead of storing an empty string.
            if (instructions.isEmpty()) {
                app.settings.remove(name);
            } else {
                app.settings.put(name, instructions);
            }
            if (category.isEmpty()) {
                app.labels.remove(name);
            } else {
                app.labels.put(name, category);
            }
            app.historyKeys = ingredientNames;
        } catch (Exception ignored) {
        }
        Intent result = new Intent();
        result.putExtra("MEAL", name);
        result.putExtra("ORIGINAL", originalName);
        // Cleared before the callback runs, so a back press afterwards leaves without asking.
        hasChanges2 = false;
        new IngredientListCallback(this, name, result, rows, category).onComplete();
    }

    // ======================================================================= printing

    private void print() {
        // The name, ingredient names and instructions are HTML-encoded so that characters such as
        // "<" print as text, and line breaks in the instructions become <br>.
        StringBuilder html = new StringBuilder("<html><body><h1>")
                .append(TextUtils.htmlEncode(recipeName())).append("</h1><ul>");
        for (String row : ingredientRows) {
            html.append("<li>").append(TextUtils.htmlEncode(row.split("#")[0])).append("</li>");
        }
        html.append("</ul><p>").append(TextUtils.htmlEncode(instructionsEdit.getText().toString()).replace("\n", "<br>"))
                .append("</p></body></html>");
        // The WebView stays referenced through printView, and the page is loaded from the built
        // string with no base URL.
        printView = new WebView(this);
        printView.setWebViewClient(new PrintingWebViewClient(this));
        printView.loadDataWithBaseURL(null, html.toString(), "text/HTML", "UTF-8", null);
    }

    /**
     * Passes the WebView's print adapter through and drops the WebView when printing ends.
     */
    public final class PrintAdapterWrapper extends PrintDocumentAdapter {
        /**
         * The WebView's own adapter; every call is passed on to it unchanged.
         */
        private final PrintDocumentAdapter delegate;

        public PrintAdapterWrapper(PrintDocumentAdapter delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onStart() {
            delegate.onStart();
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            delegate.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, extras);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
            delegate.onWrite(pages, destination, cancellationSignal, callback);
        }

        @Override
        public void onFinish() {
            delegate.onFinish();
            // Dropping the reference lets the WebView go once the print job has finished.
            printView = null;
        }
    }

    // ======================================================================= nested types

    public interface OnCompleteListener2 {
        /**
         * Callback with no arguments; PlannerLoadTask runs it when its work or its dialog is over.
         */
        void onComplete();
    }

    /**
     * Dropdown of the known tags; each entry's remove button deletes the tag from the known tags.
     */
    public static final class CategoryArrayAdapter extends ArrayAdapter<String> {
        public final RecipeDetailActivity outer;

        public CategoryArrayAdapter(RecipeDetailActivity outer, List<String> names) {
            // Rows use dropdown_item with the text in dropdown_text; the list passed in is used
            // directly by ArrayAdapter, not copied.
            super(outer, R.layout.dropdown_item, R.id.dropdown_text, names);
            this.outer = outer;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The field view reuses the dropdown layout, so getView takes getDropDownView's view
            // and adds the remove listener to it.
            View view = getDropDownView(position, convertView, parent);
            View remove = view.findViewById(R.id.remove_button);
            if (remove != null) {
                // The position is bound each time the view is made, so a recycled view gets a
                // fresh listener for its new row.
                remove.setOnClickListener(new RemoveItemClickListener(this, position, 0));
            }
            return view;
        }
    }

    /**
     * Target of the "save" button of the leave sheet.
     */
    public static final class SaveDataListener {
        public final RecipeDetailActivity outer;

        public SaveDataListener(RecipeDetailActivity outer) {
            this.outer = outer;
        }
    }

    /**
     * Back press: with unsaved changes a sheet offers to save or to leave.
     */
    public static final class SheetListener extends OnBackPressedCallback {
        public final RecipeDetailActivity this$0;

        public SheetListener(RecipeDetailActivity activity) {
            // super(true) makes the callback enabled from the start.
            super(true);
            this$0 = activity;
        }

        @Override
        public void handleOnBackPressed() {
            RecipeDetailActivity activity = this$0;
            // An open search panel is closed first, and the back press ends there.
            if (activity.isSearchingYoutube) {
                activity.closeYoutubeSearch();
                return;
            }
            // Without unsaved changes, or when already finishing, the screen closes at once.
            if (!activity.hasChanges2 || activity.isFinishing()) {
                activity.finish();
                return;
            }
            // Layout and ids of DetailActivity's leave sheet.
            BottomSheetDialog sheet = new BottomSheetDialog(activity);
            sheet.setContentView(R.layout.bottom_sheet_confirm);
            ((TextView) sheet.findViewById(2131231902)).setText(2131824271);
            ((TextView) sheet.findViewById(2131231903)).setText(2131824272);
            ((TextView) sheet.findViewById(2131230937)).setText(2131820957);
            ((TextView) sheet.findViewById(2131230945)).setText(2131823175);
            sheet.findViewById(2131230937).setOnClickListener(new app.ui.handlers.ActionClickListener(3, this, sheet));
            sheet.findViewById(2131230945).setOnClickListener(new ActionClickListener(2, new SaveDataListener(activity), sheet));
            sheet.show();
        }
    }

    /**
     * Puts the planned recipe into the week plan (slot keys 0..20) or the day groups
     * ("day.group." keys) of the weeks in dateByKey, and saves the plan.
     */
    public static final class PlanSaveTask extends AsyncTask<Void, Void, Void> {
        public final String recipeName;
        public final String detail;
        public final HashMap dateByKey;
        public final ArrayList slotKeys;
        public final ArrayList dayKeys;
        /**
         * Holds the activity weakly so a running task does not keep a closed screen alive; each
         * step returns when it is gone.
         */
        public final WeakReference<RecipeDetailActivity> activityRef;

        public PlanSaveTask(String recipeName, String detail, HashMap dateByKey, ArrayList slotKeys, ArrayList dayKeys, RecipeDetailActivity activity) {
            this.recipeName = recipeName;
            this.detail = detail;
            this.dateByKey = dateByKey;
            this.slotKeys = slotKeys;
            this.dayKeys = dayKeys;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Void doInBackground(Void... voids) {
            RecipeDetailActivity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            MealPlannerApp app = (MealPlannerApp) activity.getApplication();
            // Locks the application object while its four plan maps are created and changed, so
            // other code synchronizing on it does not interleave with these writes.
            synchronized (app) {
                if (app.mealsById == null) {
                    app.mealsById = new HashMap<>();
                }
                if (app.mealsByDay == null) {
                    app.mealsByDay = new HashMap<>();
                }
                if (app.recipesById == null) {
                    app.recipesById = new HashMap<>();
                }
                if (app.recipesByDate == null) {
                    app.recipesByDate = new HashMap<>();
                }
                // Slot keys are integers: dateByKey maps the full key to its week, then key % 21
                // picks the slot in that week's 21-entry arrays, e.g. key 23 gives slot 2.
                for (Object keyObject : slotKeys) {
                    int key = (Integer) keyObject;
                    Long week = (Long) dateByKey.get(key);
                    key %= 21;
                    String[] names = app.mealsById.get(week);
                    if (names == null) {
                        names = new String[21];
                        app.mealsById.put(week, names);
                    }
                    // The recipe overwrites whatever sat in that slot, in both the name array and
                    // the detail array.
                    names[key] = recipeName;
                    String[] details = app.mealsByDay.get(week);
                    if (details == null) {
                        details = new String[21];
                        app.mealsByDay.put(week, details);
                    }
                    details[key] = detail;
                }
                for (Object keyObject : dayKeys) {
                    String key = (String) keyObject;
                    Long week = (Long) dateByKey.get(key);
                    // Everything up to and including the first "." is dropped before use, e.g.
                    // "a.3.1." becomes "3.1.".
                    key = key.substring(key.indexOf('.') + 1);
                    Map<String, String> names = app.recipesById.get(week);
                    if (names == null) {
                        names = new HashMap<>();
                        app.recipesById.put(week, names);
                    }
                    // The new entry takes the next free number for that day and group, the highest
                    // existing number plus 1, or 1 when there is none; e.g. existing "3.1.1" and
                    // "3.1.2" give "3.1.3", and keys with a non-numeric third part are ignored.
                    int index = 1;
                    for (String existing : names.keySet()) {
                        String[] parts = existing.split("\\.");
                        try {
                            if (parts.length > 2 && key.equals(parts[0] + "." + parts[1] + ".")) {
                                index = Math.max(index, Integer.parseInt(parts[2]) + 1);
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    names.put(key + index, recipeName);
                    Map<String, String> details = app.recipesByDate.get(week);
                    if (details == null) {
                        details = new HashMap<>();
                        app.recipesByDate.put(week, details);
                    }
                    details.put(key + index, detail);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            RecipeDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Dataservice is started with all four flags set, after the maps above were changed.
            Intent intent = new Intent(activity, Dataservice.class);
            intent.putExtra("weekPlan", true);
            intent.putExtra("snackPlan", true);
            intent.putExtra("snackPlanDetail", true);
            intent.putExtra("updateWidget", true);
            activity.startService(intent);
            // The toast is skipped when the screen is closing.
            if (!activity.isFinishing()) {
                Toast.makeText(activity, R.string.recipe_planned, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs after saving: reloads the shopping list and the fridge and, when the select_all
     * setting is on, offers the recipe's ingredients (normalised by Gemini) for the shopping
     * list. completionCallback runs when the dialog is answered, or at once without a dialog.
     */
    public static final class PlannerLoadTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<RecipeDetailActivity> activityRef;
        public final String recipeKey;
        public final OnCompleteListener2 completionCallback;
        /**
         * Set when no dialog is shown and the completion runs at once.
         */
        public boolean cancelled = false;

        public PlannerLoadTask(RecipeDetailActivity activity, String recipeKey, OnCompleteListener2 completionCallback) {
            this.activityRef = new WeakReference<>(activity);
            this.recipeKey = recipeKey;
            this.completionCallback = completionCallback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            RecipeDetailActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // The lists are reloaded off the main thread, so the dialog works with the files
                // as they are after saving.
                activity.loadShoppingData();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            RecipeDetailActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            ArrayList<String> names = new ArrayList<>();
            for (String row : activity.ingredientRows) {
                // Only the name part of each row is offered; blank names are dropped.
                String name = row.split("#")[0].trim();
                if (!name.isEmpty()) {
                    names.add(name);
                }
            }
            // With no names, or select_all not equal to 1, the completion runs at once and nothing
            // is shown.
            if (names.isEmpty() || activity.prefs.getInt(activity.getString(R.string.select_all), 0) != 1) {
                cancelled = true;
                completionCallback.onComplete();
                return;
            }
            // The same map is passed to the yes listener and to IngredientListPopulator.
            HashMap<String, Boolean> checks = new HashMap<>();
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_recipe_shopping, null);
            // Not cancelable, so the dialog can only be closed through its buttons.
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView).setCancelable(false).create();
            dialogView.findViewById(R.id.no).setOnClickListener(new ClickListenerImpl(3, this, dialog));
            dialogView.findViewById(R.id.yes).setOnClickListener(new ActionClickListener5(this, dialog, checks, 5));
            // The spinner shows while GeminiKt.requestShoppingList runs; IngredientListPopulator
            // receives it along with the dialog and its view.
            ProgressDialog progress = new ProgressDialog(activity);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setTitle(activity.getString(R.string.new_shopping_list));
            progress.setMessage(activity.getString(R.string.please_wait));
            progress.setIndeterminate(true);
            progress.setCanceledOnTouchOutside(false);
            progress.show();
            GeminiKt.requestShoppingList(activity, names, new IngredientListPopulator(this, progress, checks, dialogView, dialog, 1));
        }
    }
}
