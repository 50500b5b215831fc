package com.pellato.weeklymealplanner.detailactivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;
import com.pellato.weeklymealplanner.views.SpecialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.callback.ImageStoreHandler;
import app.callbacks.ErrorCodeMapper;
import app.callbacks.NutritionLookup;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.compat2.RestartingActivity;
import app.dispatch.DispatchRunnable;
import app.gemini.GeminiKt;
import app.ingredients.FilterDialogFragment;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener4;
import app.listeners.ActionClickListener5;
import app.listeners.ActionClickListener6;
import app.listeners.ActivityClickListener;
import app.listeners.AddToShoppingListListener;
import app.listeners.ApplyClickListener;
import app.listeners.AttachmentOpenListener;
import app.listeners.AutoCompleteTouchListener;
import app.listeners.BitmapLoadCallback5;
import app.listeners.CallbackDispatcher;
import app.listeners.CheckListPopulator;
import app.listeners.CheckedStateListener;
import app.listeners.ConfirmClickListener;
import app.listeners.DelayedRetryRunnable;
import app.listeners.DetailActionClickListener;
import app.listeners.DetailActivityTask;
import app.listeners.DetailCallbacks;
import app.listeners.DetailClickListener;
import app.listeners.DetailDelayedTask;
import app.listeners.DetailImageCallback;
import app.listeners.DetailListener;
import app.listeners.DetailLoadCallback;
import app.listeners.DetailLoadTask;
import app.listeners.DetailRefreshTask;
import app.listeners.DetailSetupTask;
import app.listeners.DetailToggleListener;
import app.listeners.DetailViewUpdater;
import app.listeners.DialogActionClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.DialogDismissClickListener2;
import app.listeners.DialogDismissListener3;
import app.listeners.DialogOpenClickListener;
import app.listeners.DismissAndApplyListener;
import app.listeners.DragStartListener;
import app.listeners.EditDialogClickListener;
import app.listeners.FileLoadCallback;
import app.listeners.ImageBitmapListener;
import app.listeners.ImageLoadCallback;
import app.listeners.ImageLoadCallback2;
import app.listeners.ImageLoadCallback4;
import app.listeners.ImageSavedCallback;
import app.listeners.IngredientAdapterLoader;
import app.listeners.IngredientClickListener;
import app.listeners.IngredientDragListener;
import app.listeners.IngredientLoader;
import app.listeners.IngredientRowClickListener;
import app.listeners.IngredientTextFunction;
import app.listeners.ItemClickListener;
import app.listeners.ItemClickListener3;
import app.listeners.ItemEditClickListener;
import app.listeners.ListUpdateRunnable;
import app.listeners.MailSendTask;
import app.listeners.MeasureTable;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.MultiClickListener;
import app.listeners.NutritionBindCallback;
import app.listeners.OptionClickListener;
import app.listeners.OunceConversionFunction;
import app.listeners.PanelToggleClickListener;
import app.listeners.PredicateFilter2;
import app.listeners.PreferenceClickListener;
import app.listeners.RecipeItemClickListener;
import app.listeners.RemoveCategoryListener;
import app.listeners.RemoveRowClickListener;
import app.listeners.RemoveSuggestionListener;
import app.listeners.RowActionClickListener;
import app.listeners.SaveRecipeClickListener;
import app.listeners.SearchClickListener;
import app.listeners.SearchTextWatcher;
import app.listeners.StringFilter;
import app.listeners.StringTransform;
import app.listeners.TextMatchPredicate;
import app.listeners.VideoPlayerListener;
import app.listeners.VideoPlayerReadyListener;
import app.listeners.VideoPlayerSetup;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.popup.QuantityParser;
import app.recipes.detail.IngredientTextMapper;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.OpenSettingsListener;
import app.util.AppUtils;
import app.util.StringJoiner;
import auth.IngredientInfoCallback;
import compat.LocaleCompat;
import app.drag.DragLocator;
import app.callbacks.CallbackAdapter;
import json.internal.JsonUtils;

import app.ui.handlers.FilterPredicate;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Detail screen for one meal. It also receives Cursor loader callbacks.
 *
 * Screen for viewing and editing one meal's details. Saving either returns them to the caller or
 * writes them into the application-wide stores.
 *
 * Shows and edits one meal slot. Its contents come from intent extras, shared preferences and data
 * cached on the application object.
 */
public class DetailActivity extends RestartingActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The key is the full class name with "MEAL" appended and no separator. It stays distinct from
     * EXTRA_MEAL_DETAIL, which ends in "MEAL_DETAIL".
     */
    public static final String EXTRA_MEAL = DetailActivity.class.getName() + "MEAL";
    public static final String EXTRA_MEAL_DETAIL = DetailActivity.class.getName() + "MEAL_DETAIL";
    public static final String TAG = "DetailActivity";

    /**
     * Request code for a camera capture that adds an extra attachment row instead of replacing the
     * main one. onRequestPermissionsResult starts this capture, and the 12300 branch of
     * onActivityResult then reads capturedFilePath.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 12300;
    /**
     * Permission request code whose grant leads to dispatchTakePicture. That capture uses request
     * code 100 and replaces the main attachment.
     */
    private final static int REQUEST_PERMISSION_CAMERA = 1000;
    /**
     * Permission request code whose grant starts a capture with REQUEST_IMAGE_CAPTURE, so the new
     * photo is added beside the existing attachments.
     */
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 123000;

    /**
     * Registered in a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires. Content picked through it is handled by DetailCallbacks
     * in mode 2.
     */
    public final ActivityResultLauncher<String> photoPickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new DetailCallbacks(this, 2));
    /**
     * A second picker for the same content type; its result goes to DetailListener in mode 3
     * instead.
     */
    public final ActivityResultLauncher<String> stepPhotoPickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new DetailListener(this, 3));

    /**
     * Child 0 survives every clear. showRecipe, onPortionsChanged and loadMeal remove views only
     * from index 1 onward, so ingredient rows always start at index 1.
     */
    public TableLayout ingredientTable;
    public NestedScrollView scrollView;
    /**
     * Holds one string per ingredient row, shaped name#quantity#calories#notes.
     * removeIngredientRow finds an entry only by rebuilding this exact string. saveMeal quotes
     * these entries and joins them into the stored details.
     */
    public List<String> ingredientEntries = new ArrayList<>();
    /**
     * Main-dish input fields created by rebuildIngredientRows; saveMeal reads their text back into
     * ingredientRows. When rows are rebuilt, old fields are only hidden, not removed from the
     * layout.
     */
    public ArrayList ingredientInputs = new ArrayList();
    /**
     * Maps an extra video key ("YOUTUBE" plus the id) to its row in attachmentContainer, and
     * photoRowsByView holds the reverse. showPreviousAttachment uses both maps when it promotes a
     * video to the main player.
     */
    public final HashMap lookupCache = new HashMap();
    /**
     * Maps an extra image or PDF path to its row in attachmentContainer; attachmentKeys holds the
     * reverse mapping from row to path.
     */
    public final HashMap attachmentCards = new HashMap();
    public final HashMap photoRowsByView = new HashMap();
    public final HashMap attachmentKeys = new HashMap();
    /**
     * Lowercased, trimmed names of the dishes whose recipes have been shown. A main-dish call to
     * showRecipe clears it first, and the #MAIN section adds the names it finds.
     */
    public final ArrayList mainDishes = new ArrayList();
    /**
     * Extra player views created in attachment rows; onDestroy releases each one.
     */
    public final ArrayList<YouTubePlayerView> youTubePlayers = new ArrayList<>();
    public final ArrayList itemList = new ArrayList();
    /**
     * Set when a #PORTIONS value has been applied. While it is true, showRecipe takes a scaling
     * snapshot and onPortionsChanged rescales the rows.
     */
    public boolean portionsSet = false;
    public boolean modified = false;
    public boolean loaded = false;

    public SpecialButton actionButton;

    public LinearLayout containerLayout;
    public WebView webView;
    public LinearLayout videoContainer;
    public YouTubePlayer videoPlayer;
    public ImageView emptyStateImage;
    public TextView portionsText;
    public EditText caloriesInput;
    public EditText cookTimeInput;
    public EditText prepTimeInput;

    public SpecialButton openVideoButton;
    public SpecialButton extraButton;
    public FlexboxLayout tagLayout;
    public LinearLayoutCompat bottomBar;

    public LinearLayout attachmentContainer;
    public ShapeableImageView photoView;
    public SpecialButton secondaryButton;
    /**
     * Attachment keys in display order. Index 0 is the main attachment (currentAttachment) and the
     * rest are extra rows. Keys starting with "YOUTUBE" are videos, and null means there is no
     * attachment at all.
     */
    public ArrayList photoUrls;
    /**
     * Snapshot of ingredientEntries taken by refreshPortions at originalPortions.
     * onPortionsChanged always scales from this snapshot, not from the rows currently shown.
     */
    public List<String> mealNames = null;


    /**
     * Set from MeasureTable.isExcludedLocale. When true, row labels say "ounce" instead of
     * "100g/ml", and addIngredientRow works out calories per ounce.
     */
    public boolean hasPurchase;
    /**
     * Id of the main video, taken from a link or from a "YOUTUBE"-prefixed attachment.
     */
    public String videoId;
    /**
     * Non-null only for a non-video link shown in the web view. A link that yields a video id is
     * moved into videoId, and this field is set back to null.
     */
    public String videoUrl;
    /**
     * Guards configureWebView so the client and the settings are applied once per activity.
     */
    public boolean busy = false;
    /** Held by MailSendTask while it writes the shopping list, so two updates never overlap. */
    public boolean updating = false;
    /**
     * Shows the fridge items in a single group once LoadDataTask has read them.
     */
    public ExpandableListView expandableList;
    /**
     * Maps a dish name to its recipe lines. The first line may be a tag header (#PREPTIME{...} and
     * so on); the rest are name#quantity#calories#notes rows as read by showRecipe.
     */
    public Map<String, List<String>> categoryIngredients;
    /**
     * Week plan taken from MealPlannerApp.weekPlan and passed to JsonUtils for suggestions and
     * warnings.
     */
    public List<List<String>> ingredientGroups;
    public String currentAttachment;
    /**
     * Maps an attachment key to a local file already downloaded for it. saveMeal hands this map
     * back to MealPlannerApp.titles.
     */
    public Map<String, String> downloadedFiles;

    /**
     * Fridge rows read from fridgeItems.csv. Index 0 is the name and index 1, when present, the
     * quantity.
     */
    public final ArrayList<String[]> items = new ArrayList<>();
    /**
     * Texts of the chips in tagLayout. Used to skip duplicate chips and to build the
     * {chips###note} block when saving.
     */
    public ArrayList chipNames = new ArrayList();
    public AutoCompleteTextView ingredientInput;
    public AutoCompleteTextView dishNameInput;
    /**
     * Lookups by trimmed ingredient name: caloriesMap gives a new row's total-calorie text and
     * notesMap gives its note.
     */
    public TreeMap caloriesMap, totalCaloriesMap, notesMap;
    /**
     * Maps an ingredient name to the unit its calorie rate is given per, as in "cals/100 ml".
     */
    public TreeMap sortedSides;
    /**
     * Shopping list rows. LoadDataTask fills them from shoppingList.csv and onLoadFinished
     * replaces them. Ingredients found here start unchecked in the pickers.
     */
    public ArrayList<String[]> pantryItems = new ArrayList<>();
    public EditText noteInput;
    public View divider;
    public ImageView footerImage;
    public SpecialButton changePhotoButton, saveButton;
    public ExpandableListView expandableListView;
    /**
     * Maps a trimmed ingredient name to {calorie text, total text, note}. addIngredientRow and
     * putIngredientDetails write to it, and saveMeal hands it to MealPlannerApp.rowsByKey.
     */
    public Map<String, String[]> ingredientDetails;
    public SharedPreferences preferences;
    /**
     * Unsaved-edit marker read by the back-press callback. loadMeal resets it, and addItems leaves
     * its value as it was.
     */
    public boolean dirty = false;
    /**
     * Set when ingredient rows are added or edited here. showIngredientPicker shows its checklist
     * only while this is true.
     */
    public boolean fieldsCleared = false;

    public TextView linkLabel;

    public AutoCompleteTextView dessertInput;

    /**
     * Read from preferences in onCreate. A value of 0 lets showPromoDialog run, and 1 is required
     * for the ingredient checklist in showIngredientPicker.
     */
    public int mealTypeIndex;
    public SpecialButton addStarterButton;
    public SpecialButton clearButton;

    /**
     * Runs on MealPlannerApp.backgroundThread, or on a thread started in onCreate when that is
     * missing; downloadAttachment posts its work here.
     */
    public Handler backgroundHandler;
    public Thread loaderThread;

    /**
     * Absolute path of the last file made by createImageFile, createPdfFile or
     * createIndexedImageFile. onActivityResult reads it after the camera or the picker returns.
     */
    public String capturedFilePath;

    /**
     * Meal slot from the DAYINDEX extra. It is null when that extra is -1 or when the DAY extra is
     * missing, and then saveIngredient stores the meal under categoryKey instead.
     */
    public Integer slotIndex = null;
    /**
     * SNACK_ID extra. When slotIndex is null it selects the entry in recipesById and
     * recipesByDate.
     */
    public String categoryKey = null;
    public int dayShift;
    /**
     * Maps a lowercased meal name to its "chips###note" text. While this is still null, the
     * View-based saveMeal retries later or restarts MainActivity.
     */
    public Map<String, String> categoriesMapping;

    /**
     * Main dishes from the #MAIN section, one per input row built by rebuildIngredientRows.
     * saveMeal refills it from those inputs.
     */
    public List<String> ingredientRows = new ArrayList<>();
    /**
     * Copy of the hideAds preference. It enables the automatic recipe lookup and PDF parsing
     * paths.
     */
    public boolean adsHidden = false;

    public final ArrayList pendingItems = new ArrayList();
    /**
     * Records whether the portions field still holds text after a row removal.
     */
    public boolean hasPortions = false;
    /**
     * Makes fetchRecipeIfNeeded start at most one lookup per activity instance.
     */
    public boolean recipeLookupStarted = false;
    public boolean handled = false;

    /**
     * Maps an ingredient name to an Integer calorie value. addIngredientRow casts values to
     * Integer, so any other type makes the total calculation fall back.
     */
    public TreeMap gramsMap;
    public AutoCompleteTextView starterInput;
    /**
     * When true, autoScroll still interrupts a running scroll thread but starts no new one.
     */
    public boolean autoScrollLocked = false;
    public boolean nutritionShown = false;
    // Drag and drop of ingredient rows: the view being dragged and its entry (DragStartListener),
    // and the entry it is dragged over (IngredientDragListener).
    public View hoveredView;
    public String hoveredName;
    public String draggedName;
    /**
     * Set when autoScroll interrupts a scroll thread and cleared when it starts a new one.
     */
    public boolean autoScrollStopped = false;
    /**
     * The current auto-scroll thread. It is a daemon, so it does not keep the process alive.
     */
    public Thread scrollThread;
    /**
     * Side-dish text fields. saveMeal keeps only those whose row is still visible and whose text
     * is not blank.
     */
    public ArrayList sideInputs = new ArrayList();

    /**
     * The tagged detail string. Loading consumes it from the front one section at a time; saveMeal
     * rebuilds it by prepending sections, so #PREPTIME ends up first.
     */
    public String encodedDetails;

    public final HashMap cardCache = new HashMap<>();
    public final HashMap imageViewCache = new HashMap<>();
    public final HashMap recyclableCache = new HashMap<>();
    /**
     * Chip suggestion history shared as MealPlannerApp.historyKeys; new chips are appended to it
     * on save.
     */
    public ArrayList<String> ingredientSuggestions;
    /**
     * The portion count at which mealNames was captured; 0 when no portions are set.
     */
    public int originalPortions = 0;
    public List<String> sideDishes = new ArrayList<>();
    public String starterName;
    public String dessertName;
    /**
     * When true, saveMeal writes to the stores and finishes with a null result intent.
     */
    public boolean persistOnly = false;
    /**
     * Week key from the WEEKINDEX extra, or null when it is -1. It keys the slot arrays and snack
     * maps in MealPlannerApp.
     */
    public Long dayKey = null;
    /**
     * When true, saveMeal leaves titles, historyKeys, labels, categoryItems and rowsByKey on
     * MealPlannerApp untouched.
     */
    public boolean needsReturnToMain = false;
    public YouTubePlayerView youTubePlayerView;

    /**
     * True once pantry data is loaded or known to be unavailable; showIngredientPicker waits for
     * it.
     */
    public boolean hasIngredients = false;
    public View nutritionPanel;
    public TextView nutritionText;
    /**
     * Maps a lowercased dish name to the nutrition text shown in nutritionPanel; taken from
     * MealPlannerApp.settings.
     */
    public Map<String, String> nutritionByDish;
    public final HashMap entryMap = new HashMap();

    /**
     * Main-thread handler for the delayed loader and setup tasks posted by onCreate and loadMeal.
     */
    public Handler handler;

    /**
     * Ids that receive Firebase messages when the shopping or fridge list changes. An empty or
     * null list turns both trigger methods into no-ops.
     */
    public List<String> connectionList;
    /**
     * User id from the UID extra or the "uid" preference, and null when neither is set. It is sent
     * as the sender of messages and used by loadImage for shared files.
     */
    public String downloadToken;
    /**
     * Players created for videos added through request code 246; onPause and onStop pause them.
     */
    public final ArrayList<YouTubePlayer> playerList = new ArrayList<>();
    public SpecialButton primaryButton;
    public LinearLayout attachmentsLayout;
    public LinearLayoutCompat contentLayout;
    public FlexboxLayout flexboxLayout;
    public TextView infoText;
    public String detailText;
    public boolean featureEnabled;

    public TextView dateLabel;
    public TextView subtypeLabel;
    public SpecialButton addOrEditButton;
    public SpecialButton addDessertButton;
    public TextView snackTitle;
    public SpecialButton zutatenTitleButton;
    public final ArrayList mealDishes = new ArrayList<>();
    public ArrayList entryList = new ArrayList<>();
    public boolean videoSpecified = false;
    public ArrayList rowViews = new ArrayList<>();
    public ArrayList labelViews = new ArrayList<>();
    public final HashMap viewCache = new HashMap<>();
    public final HashMap textCache = new HashMap<>();
    public final HashMap valueCache = new HashMap<>();
    /**
     * Date from the DAY extra, read as an epoch day count.
     */
    public LocalDate selectedDate = null;
    /**
     * Set when a shared list on MealPlannerApp is missing. onCreate then restarts MainActivity
     * instead of finishing its setup.
     */
    public boolean needReload = false;
    public boolean justLoaded = false;

    /**
     * Maps an ingredient to its shopping section, read from shopping_section_mapping.csv by
     * LoadDataTask.
     */
    public HashMap<String, String> sectionMapping;
    public boolean pendingRefresh = false;

    public LinearLayout ingredientsLayout;
    public SpecialButton recipeSectionButton;
    public EditText servingsInput;
    public Handler mainHandler;
    public int servings;

    /**
     * saveIngredient calls onComplete once the stores have been updated.
     */
    public interface CompletionCallback {
        void onComplete();
    }

    // Colours the view by the number in the text, in bands of 20 from 0 to 80 and above.
    public static void applyScoreStyle(Context context, TextView textView, String str) {
        // Null text, or text with no digits or dots, removes both the colour and the overlay
        // drawable.
        if (str == null) {
            textView.setForeground(null);
            textView.setBackground(null);
            return;
        }
        // Everything except digits and dots is dropped. For example, "72 %" becomes "72" and lands
        // in the 60 band.
        String strReplaceAll = str.replaceAll("[^.0-9]", "");
        if (strReplaceAll.trim().length() == 0) {
            textView.setForeground(null);
            textView.setBackground(null);
            return;
        }
        double d = Double.parseDouble(strReplaceAll);
        // Bands are checked from the top down, so a value gets the first band it reaches: exactly
        // 80 gets the top band and 79.9 the next one.
        if (d >= 80.0d) {
            textView.setBackgroundColor(context.getResources().getColor(2131035031));
            textView.setForeground(ContextCompat.getDrawable(context, 2131165747));
        } else if (d >= 60.0d) {
            textView.setBackgroundColor(context.getResources().getColor(2131035026));
            textView.setForeground(ContextCompat.getDrawable(context, 2131165745));
        } else if (d >= 40.0d) {
            textView.setBackgroundColor(context.getResources().getColor(2131034917));
            textView.setForeground(ContextCompat.getDrawable(context, 2131165641));
        } else if (d >= 20.0d) {
            textView.setBackgroundColor(context.getResources().getColor(2131034292));
            textView.setForeground(ContextCompat.getDrawable(context, 2131165514));
        } else {
            textView.setBackgroundColor(context.getResources().getColor(2131035029));
            textView.setForeground(ContextCompat.getDrawable(context, 2131165746));
        }
    }

    // Returns the video id from a YouTube link, or null when none is found.
    public static String extractVideoId(String str) {
        try {
            Matcher matcher = Pattern.compile("http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|(?:be-nocookie|be)\\.com\\/(?:watch|[\\w]+\\?(?:feature=[\\w]+.[\\w]+&)?v=|v\\/|e\\/|embed\\/|live\\/|shorts\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)", 2).matcher(str);
            String strGroup = matcher.find() ? matcher.group(1) : null;
            // A text with no match also reaches the catch below and ends in null.
            if (strGroup.length() > 0) {
                return strGroup;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    // Shows a recipe: reads the tagged first entry (prep time, cook time, calories, portions,
    // links, photos) and builds one table row per ingredient.
    public static void showRecipe(final DetailActivity activity, final String dishName, boolean isMainDish) {
        String str52;
        String str5;
        ArrayList mainDishes = activity.mainDishes;
        // A main-dish call replaces the whole table. Other calls add their rows after the existing
        // ones and only fill fields that are still empty.
        if (isMainDish) {
            mainDishes.clear();
            activity.ingredientEntries.clear();
            int childCount = activity.ingredientTable.getChildCount();
            if (childCount > 1) {
                activity.ingredientTable.removeViews(1, childCount - 1);
            }
        }
        // A dish name that is not a key of categoryIngredients does nothing; no lowercase lookup
        // is tried.
        List<String> list = activity.categoryIngredients.get(dishName);
        if (list != null) {
            mainDishes.add(dishName.trim().toLowerCase(Locale.ROOT));
            int index_offset = 0;
            // The header is recognised only at index 0 and only by one of these six prefixes;
            // index_offset then skips it when rows are built. Its tags are read in the order
            // PREPTIME, COOKTIME, CALORIES, PORTIONS, LINK, PHOTO and a second LINK, the order
            // saveMeal writes them in.
            if (list.size() > 0 && (list.get(0).startsWith("#PREPTIME{") || list.get(0).startsWith("#COOKTIME{") || list.get(0).startsWith("#CALORIES{") || list.get(0).startsWith("#PORTIONS{") || list.get(0).startsWith("#LINK{") || list.get(0).startsWith("#PHOTO{"))) {
                index_offset = 1;
                str5 = list.get(0);
                if (str5.startsWith("#PREPTIME{")) {
                    try {
                        int indexOf = str5.indexOf("}");
                        // 10 is the length of "#PREPTIME{". Given "#PREPTIME{20}#COOKTIME{30}",
                        // this yields "20" and leaves the rest starting at "#COOKTIME".
                        String subSequence = str5.substring(10, indexOf);
                        if (isMainDish || activity.prepTimeInput.getText().toString().length() == 0) {
                            activity.prepTimeInput.setText(subSequence);
                        }
                        str5 = str5.substring(indexOf + 1);
                    } catch (Exception unused) {
                        str5 = "";
                    }
                }
                if (str5.startsWith("#COOKTIME{")) {
                    try {
                        int indexOf2 = str5.indexOf("}");
                        String substring33 = str5.substring(10, indexOf2);
                        if (isMainDish || activity.cookTimeInput.getText().toString().length() == 0) {
                            activity.cookTimeInput.setText(substring33);
                        }
                        str5 = str5.substring(indexOf2 + 1);
                    } catch (Exception unused2) {
                        str5 = "";
                    }
                }
                if (str5.startsWith("#CALORIES{")) {
                    try {
                        int indexOf3 = str5.indexOf("}");
                        String substring34 = str5.substring(10, indexOf3);
                        if (isMainDish || activity.caloriesInput.getText().toString().length() == 0) {
                            activity.caloriesInput.setText(substring34);
                        }
                        str5 = str5.substring(indexOf3 + 1);
                    } catch (Exception unused3) {
                        str5 = "";
                    }
                }
                if (str5.startsWith("#PORTIONS{")) {
                    try {
                        int indexOf4 = str5.indexOf("}");
                        String substring35 = str5.substring(10, indexOf4);
                        // Portions are filled like the other fields, and portionsSet makes the end
                        // of this method take a scaling snapshot.
                        if (isMainDish || activity.portionsText.getText().toString().length() == 0) {
                            activity.portionsText.setText(substring35);
                            activity.portionsSet = true;
                        }
                        str5 = str5.substring(indexOf4 + 1);
                    } catch (Exception unused4) {
                        str5 = "";
                    }
                }
                if (str5.startsWith("#LINK{")) {
                    try {
                        int indexOf5 = str5.indexOf("}");
                        // A side dish sets the link only when no valid link is present yet.
                        if (isMainDish || !MealUtils.isValidValue(activity.videoUrl)) {
                            // Braces inside stored values are escaped with "[[[tada" / "]]]tada"
                            String string = str5.substring(6, indexOf5).replace("[[[tada", "{").replace("]]]tada", "}");
                            activity.videoUrl = string;
                            // A link whose video id is found becomes the embedded video and
                            // videoUrl is cleared. Any other link opens in the web view below.
                            if (string != null && string.toLowerCase().contains("youtu")) {
                                java.lang.String videoIdFromUrl = DetailActivity.extractVideoId(activity.videoUrl);
                                activity.videoId = videoIdFromUrl;
                                if (videoIdFromUrl != null) {
                                    activity.videoUrl = null;
                                }
                            }
                            if (MealUtils.isValidValue(activity.videoId)) {
                                activity.containerLayout.setVisibility(View.VISIBLE);
                                activity.showEmptyState();
                                YouTubePlayer webView2 = activity.videoPlayer;
                                if (webView2 != null) {
                                    webView2.loadVideo(activity.videoId, 0);
                                }

                            } else {
                                activity.actionButton.setText(R.string.watchVideoOnline);
                                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_youtube_button, 0, 0, 0);
                                activity.videoContainer.setVisibility(View.VISIBLE);
                                activity.emptyStateImage.setVisibility(View.VISIBLE);
                                try {
                                    activity.webView.setVisibility(View.VISIBLE);
                                    MealUtils.configureCookies(activity.videoUrl);
                                    activity.webView.loadUrl(activity.videoUrl);
                                } catch (Exception e9) {
                                }
                                // DetailRefreshTask runs on the main thread one second (1000 ms)
                                // after the web view load starts.
                                new Handler(Looper.getMainLooper()).postDelayed(new DetailRefreshTask(activity, 0), 1000);
                                activity.openVideoButton.setVisibility(View.VISIBLE);
                                activity.openVideoButton.setText(R.string.openInBrowser);
                                activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_open_link_button, 0, 0, 0);
                            }
                        }
                        str5 = str5.substring(indexOf5 + 1);
                    } catch (Exception unused5) {
                        str5 = "";
                    }
                }
                // Several photo keys are separated by '#'. For a main dish, the first key becomes
                // the shown attachment.
                if (str5.startsWith("#PHOTO{")) {
                    try {
                        int indexOf6 = str5.indexOf("}");
                        // Main dishes replace the attachment list. Other dishes only append keys
                        // not already in photoUrls.
                        boolean load = isMainDish || !MealUtils.isValidValue(activity.currentAttachment);
                        if (load) {
                            activity.currentAttachment = str5.substring(7, indexOf6).replace("[[[tada", "{").replace("]]]tada", "}");
                            if (activity.currentAttachment.contains("#")) {
                                java.util.ArrayList arrayList = new java.util.ArrayList(Arrays.asList(activity.currentAttachment.split("#")));
                                activity.photoUrls = arrayList;
                                activity.currentAttachment = (java.lang.String) arrayList.get(0);
                            } else {
                                java.util.ArrayList arrayList2 = new java.util.ArrayList();
                                activity.photoUrls = arrayList2;
                                arrayList2.add(activity.currentAttachment);
                            }
                        } else {
                            String str53 = str5.substring(7, indexOf6).replace("[[[tada", "{").replace("]]]tada", "}");
                            if (str53.contains("#")) {
                                for (java.lang.String str54 : new java.util.ArrayList<String>(Arrays.asList(str53.split("#")))) {
                                    if (!activity.photoUrls.contains(str54)) {
                                        activity.photoUrls.add(str54);
                                    }
                                }
                            } else if (!activity.photoUrls.contains(str53)) {
                                activity.photoUrls.add(str53);
                            }
                        }
                        str5 = str5.substring(indexOf6 + 1);
                        if (load) {
                            try {
                                // The main attachment is shown according to its kind. A "YOUTUBE"
                                // key loads the player. An existing local file is decoded, with
                                // PDFs going through saveBitmapInBackground. A key found in
                                // downloadedFiles uses its local copy, and anything else goes
                                // through loadImage.
                                if (activity.currentAttachment.startsWith("YOUTUBE")) {
                                    // 7 is the length of "YOUTUBE", so "YOUTUBEabc123" yields the
                                    // id "abc123".
                                    activity.videoId = activity.currentAttachment.substring(7);
                                    activity.containerLayout.setVisibility(View.VISIBLE);
                                    activity.showEmptyState();
                                    YouTubePlayer webView3 = activity.videoPlayer;
                                    if (webView3 != null) {
                                        webView3.loadVideo(activity.videoId, 0);
                                    }
                                } else {
                                    if (new java.io.File(activity.currentAttachment).exists()) {
                                        if (activity.currentAttachment.toLowerCase().endsWith(".pdf")) {
                                            MealUtils.saveBitmapInBackground(new java.io.File(activity.currentAttachment), new DetailViewUpdater(activity, 2));
                                        } else {
                                            activity.downloadAttachment(activity.currentAttachment, new DetailCallbacks(activity, 1));
                                        }
                                    } else if (activity.downloadedFiles.containsKey(activity.currentAttachment)) {
                                        try {
                                            if (activity.currentAttachment.toLowerCase().endsWith(".pdf")) {
                                                MealUtils.saveBitmapInBackground(new java.io.File(activity.downloadedFiles.get(activity.currentAttachment)), new DetailLoadCallback(activity, 2));
                                            } else {
                                                activity.downloadAttachment(activity.downloadedFiles.get(activity.currentAttachment), new app.listeners.DetailCallback(activity, 2));
                                            }
                                        } catch (Exception unused6) {
                                            activity.loadImage(activity.currentAttachment, activity.photoView);
                                        }
                                    } else {
                                        activity.loadImage(activity.currentAttachment, activity.photoView);
                                    }
                                }
                            } catch (Exception ignoredDisplay) {
                            }
                        }
                        // Extra rows are rebuilt from index 1 of photoUrls. Each row is entered in
                        // the matching pair of lookup maps so that removals and promotions can
                        // find it.
                        activity.attachmentContainer.removeAllViews();
                        if (activity.photoUrls != null && activity.photoUrls.size() > 1) {
                            for (int i = 1; i < activity.photoUrls.size(); i++) {
                                String img = (java.lang.String) activity.photoUrls.get(i);
                                if (img != null) {
                                    if (img.startsWith("YOUTUBE")) {
                                        final View extraRow = LayoutInflater.from(activity).inflate(R.layout.b2_extra_video_row, null, false);
                                        activity.attachmentContainer.addView(extraRow);
                                        final java.lang.String extraVideoId = img.substring(7);
                                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView extraPlayer = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) extraRow.findViewById(R.id.youtubePlayerView);
                                        activity.youTubePlayers.add(extraPlayer);
                                        IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
                                        // If initialising with VideoPlayerListener throws, the
                                        // player is set up again with VideoPlayerReadyListener and
                                        // false as the second argument.
                                        try {
                                            builder.controls(0);
                                            IFramePlayerOptions videoOptions = builder.build();

                                            extraPlayer.initialize(new VideoPlayerListener(activity, extraVideoId, extraPlayer, extraRow), true, videoOptions);
                                        } catch (Exception ignored) {
                                            builder = new IFramePlayerOptions.Builder();
                                            builder.controls(0);
                                            IFramePlayerOptions videoOptions = builder.build();
                                            extraPlayer.initialize(new VideoPlayerReadyListener(activity, extraVideoId, extraPlayer, extraRow), false, videoOptions);
                                        }

                                        extraRow.findViewById(R.id.clickView).setOnClickListener(new IngredientClickListener(activity, extraPlayer, extraRow, img, 0));
                                        // Video rows are tracked both ways: key to row here, and
                                        // row to key in photoRowsByView.
                                        activity.lookupCache.put(img, extraRow);
                                        activity.photoRowsByView.put(extraRow, img);
                                    } else {
                                        final View extraRow = LayoutInflater.from(activity).inflate(R.layout.b2_extra_image_row, null, false);
                                        activity.attachmentContainer.addView(extraRow);
                                        final ShapeableImageView extraImage = (ShapeableImageView) extraRow.findViewById(R.id.root2);
                                        // Image rows are tracked the same way in attachmentCards
                                        // and attachmentKeys; their delete icon gets the row and
                                        // the key.
                                        activity.attachmentCards.put(img, extraRow);
                                        activity.attachmentKeys.put(extraRow, img);
                                        extraRow.findViewById(R.id.deleteIcon).setOnClickListener(new RemoveRowClickListener(activity, extraRow, img));
                                        try {
                                            if (new java.io.File(img).exists()) {
                                                if (img.toLowerCase().endsWith(".pdf")) {
                                                    MealUtils.saveBitmapInBackground(new java.io.File(img), new app.listeners.MultiCallbackHandler2(extraImage, 0));
                                                } else {
                                                    activity.downloadAttachment(img, new app.callbacks2.DelegatingCallback(extraImage));
                                                }
                                            } else if (activity.downloadedFiles.containsKey(img)) {
                                                try {
                                                    if (img.toLowerCase().endsWith(".pdf")) {
                                                        MealUtils.saveBitmapInBackground(new java.io.File(activity.downloadedFiles.get(img)), new app.listeners.ProductLookupCallback(activity, extraImage, img));
                                                    } else {
                                                        activity.downloadAttachment(activity.downloadedFiles.get(img), new app.listeners.ImageTaskCallback(activity, extraImage, img));
                                                    }
                                                } catch (Exception unused7) {
                                                    activity.loadImage(img, extraImage);
                                                }
                                            } else {
                                                activity.loadImage(img, extraImage);
                                            }
                                        } catch (Exception unused8) {
                                        }
                                        extraImage.setOnClickListener(new AttachmentOpenListener(activity, img, 0));
                                    }
                                }
                            }
                        }
                    } catch (Exception unused9) {
                        str5 = "";
                    }
                }
                // A link may also come after the photo tag; it is handled exactly like the one
                // above.
                if (str5.startsWith("#LINK{")) {
                    try {
                        int indexOf7 = str5.indexOf("}");
                        if (isMainDish || !MealUtils.isValidValue(activity.videoUrl)) {
                            String string3 = str5.substring(6, indexOf7).replace("[[[tada", "{").replace("]]]tada", "}");
                            activity.videoUrl = string3;
                            if (string3 != null && string3.toLowerCase().contains("youtu")) {
                                java.lang.String videoIdFromUrl2 = DetailActivity.extractVideoId(activity.videoUrl);
                                activity.videoId = videoIdFromUrl2;
                                if (videoIdFromUrl2 != null) {
                                    activity.videoUrl = null;
                                }
                            }
                            if (MealUtils.isValidValue(activity.videoId)) {
                                activity.containerLayout.setVisibility(View.VISIBLE);
                                activity.showEmptyState();
                                YouTubePlayer webView4 = activity.videoPlayer;
                                if (webView4 != null) {
                                    webView4.loadVideo(activity.videoId, 0);
                                }
                            } else {
                                activity.actionButton.setText(R.string.watchVideoOnline);
                                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_youtube_button, 0, 0, 0);
                                activity.videoContainer.setVisibility(View.VISIBLE);
                                activity.emptyStateImage.setVisibility(View.VISIBLE);
                                try {
                                    activity.webView.setVisibility(View.VISIBLE);
                                    MealUtils.configureCookies(activity.videoUrl);
                                    activity.webView.loadUrl(activity.videoUrl);
                                } catch (Exception e10) {
                                }
                                new Handler(Looper.getMainLooper()).postDelayed(new DetailRefreshTask(activity, 0), 1000);
                                activity.openVideoButton.setVisibility(View.VISIBLE);
                                activity.openVideoButton.setText(R.string.openInBrowser);
                                activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_open_link_button, 0, 0, 0);
                            }
                            str5.substring(indexOf7 + 1);
                        }
                    } catch (Exception exception) {
                    }
                }
            } else if (isMainDish) {
                // Without a tag entry, a main dish resets the action button and hides the video
                // area. Other dishes leave the current state as it is.
                activity.actionButton.setText(R.string.openVideoPopup);
                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_ingredient_icon, 0, 0, 0);
                activity.scrollView.setVisibility(View.VISIBLE);
                activity.videoContainer.setVisibility(View.GONE);
                activity.emptyStateImage.setVisibility(View.GONE);
            }
            // Each remaining line is split on '#' into a name plus up to three more parts; a
            // missing part becomes null text in its view.
            int i2 = index_offset;
            while (i2 < list.size()) {
                String str18 = (String) list.get(i2);
                String[] split = str18.split("#");
                if (split.length != 0) {
                    String str19 = split[0];
                    String str20 = split.length > 1 ? split[1] : null;
                    String str21 = split.length > 2 ? split[2] : null;
                    if (split.length > 3) {
                        str52 = split[3];
                    } else {
                        str52 = null;
                    }
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.b2_table_row, null, false);
                    TextView textView = (TextView) inflate.findViewById(R.id.setName);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.quantity);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.specialText);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.unit);
                    // With hasPurchase, the per-100 g/ml label is changed to read per ounce.
                    if (activity.hasPurchase) {
                        TextView textView5 = (TextView) inflate.findViewById(R.id.analyse6);
                        String string18 = textView5.getText().toString();
                        textView5.setText(string18.replace("100g/ml", "ounce"));
                    }
                    textView.setText(str19);
                    textView2.setText(str20);
                    textView3.setText(str21);
                    textView4.setText(str52);
                    // The fourth part gets the same score colouring that addIngredientRow gives to
                    // its note.
                    DetailActivity.applyScoreStyle(activity, textView4, str52);
                    activity.ingredientTable.addView(inflate);
                    // The line is stored exactly as read, and setupDragAndDrop keys the row's drag
                    // listeners on the same string.
                    activity.ingredientEntries.add(str18);
                    activity.setupDragAndDrop(inflate, str18);
                    ((ImageView) inflate.findViewById(R.id.ingredientSettings)).setOnClickListener(new ActionClickListener5(activity, split, inflate, 0));
                    activity.setupStepperButtons(inflate);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.removeRow);
                    View findViewById = inflate.findViewById(R.id.stepper1);
                    View findViewById2 = inflate.findViewById(R.id.stepper2);
                    View findViewById3 = inflate.findViewById(R.id.ingredientNoteInput2);
                    imageView.setOnClickListener(
                            new ActionClickListener6(
                                    activity,
                                    findViewById,
                                    findViewById2,
                                    findViewById3,
                                    imageView,
                                    str19,
                                    textView2,
                                    textView3,
                                    textView4,
                                    0
                            )
                    );
                }
                i2++;
            }
            // The status bar is refreshed once, after every row has been added.
            activity.updateStatusBar();
            // The snapshot is taken after all rows exist, so later portion changes scale the full
            // list.
            if (activity.portionsSet) {
                activity.refreshPortions();
            }
            activity.showPromoDialog();
        }
    }

    /**
     * Takes what a planned meal uses off the shopping list: items are removed, or their listed
     * quantity is lowered. The result is then handed to ShoppingService.
     */
    public static void updateShoppingList(DetailActivity activity, String primaryItems, String secondaryItems) {
        // Runs only for non-blank primary items and when the isShoppingListOn preference is 1. The
        // list file is created if missing, so a first run reads no rows.
        if (primaryItems != null && primaryItems.trim().length() != 0 && activity.preferences.getInt(activity.getString(R.string.isShoppingListOn), 0) == 1) {
            // 1. 读取购物清单
            ArrayList<String[]> shoppingItems = new ArrayList<>();
            File shoppingListFile = new File(activity.getFilesDir().getPath() + "/shoppingList.csv");
            try {
                shoppingListFile.createNewFile();
            } catch (IOException ignored) {
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(shoppingListFile))) {
                // Each line is split on ';' into 1 to 5 unescaped fields. Lines with more fields
                // are skipped, and a line that fails to parse is skipped on its own.
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    try {
                        if (line.trim().length() > 0) {
                            String[] row = line.trim().split(";");
                            if (row.length == 1) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), null});
                            } else if (row.length == 2) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), MealUtils.unescapeRecipeText(row[1])});
                            } else if (row.length == 3) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), MealUtils.unescapeRecipeText(row[1]), MealUtils.unescapeRecipeText(row[2])});
                            } else if (row.length == 4) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), MealUtils.unescapeRecipeText(row[1]), MealUtils.unescapeRecipeText(row[2]), MealUtils.unescapeRecipeText(row[3])});
                            } else if (row.length == 5) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), MealUtils.unescapeRecipeText(row[1]), MealUtils.unescapeRecipeText(row[2]), MealUtils.unescapeRecipeText(row[3]), MealUtils.unescapeRecipeText(row[4])});
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (IOException ignored) {
            }

            // 2. Recipe 1与2 ingredients 相同
            String[] primaryIngredients = MainActivity.getIngredientListBasedOnMeal(primaryItems);
            // Nothing is sent when the meal yields no ingredients.
            if (primaryIngredients != null && primaryIngredients.length > 0) {

                // Ingredients that the secondary meal also lists are removed from the primary
                // array first, so only the remaining ones are subtracted from the list.
                if (secondaryItems != null) {
                    String[] secondaryIngredients = MainActivity.getIngredientListBasedOnMeal(secondaryItems);
                    if (secondaryIngredients != null && secondaryIngredients.length > 0) {
                        primaryIngredients = ArrayUtils.removeAll(primaryIngredients, secondaryIngredients);
                    }
                }

                // 3. 判断与计算基础份量
                List<String[]> purchasedItems = new ArrayList<>();
                for (String primaryIngredient : primaryIngredients) {
                    try {
                        // Only the part before the first '#' is used, and a trailing "(amount)" is
                        // split off. "Flour (200 g)" gives the amount "200 g" and the name
                        // "Flour"; the -1 drops the space before '('.
                        String name = primaryIngredient.split("#")[0];
                        String amount = null;
                        try {
                            if (name.contains("(") && name.endsWith(")")) {
                                amount = name.substring(name.lastIndexOf("(") + 1, name.length() - 1);
                                name = name.substring(0, name.lastIndexOf("(") - 1);
                            }
                        } catch (Exception ignored) {
                        }
                        // 3.1 能与购物清单匹配
                        for (String[] item : shoppingItems) {
                            // Names are compared ignoring case. Because of the break below, each
                            // ingredient changes at most the first matching list item.
                            if (name.equalsIgnoreCase(item[0])) {
                                // 3.1.1 购物清单数量为空
                                var quantity = item.length > 2 ? item[2] : null;
                                if (quantity == null || quantity.length() == 0) {
                                    purchasedItems.add(item);
                                } else {
                                    // A recipe line without an amount counts as "1".
                                    if (amount == null || amount.length() == 0) amount = "1";
                                    var parser = new QuantityParser();
                                    // Example: a listed quantity of "500 g" and an amount of "200
                                    // g" give a diff of 300, if the parser reads 500 and 200. A
                                    // diff of zero or less removes the item.
                                    double diff = parser.parse(quantity) - parser.parse(amount);

                                    if (diff <= 0) {
                                        purchasedItems.add(item);
                                    } else {
                                        try {
                                            // A unit is the text from '/' onward, or else what is
                                            // left after removing digits, commas, dots and spaces.
                                            // Both "500 g" and "200 g" give "g", so the item keeps
                                            // the formatted 300 followed by "g". Different units
                                            // remove the item instead.
                                            String unit1 = quantity.contains("/") ? quantity.substring(quantity.indexOf("/")) : quantity.replaceAll("[0-9,. ]+", "");
                                            String unit2 = amount.contains("/") ? amount.substring(amount.indexOf("/")) : amount.replaceAll("[0-9,. ]+", "");
                                            if (unit1.equals(unit2)) item[2] = parser.format(diff) + unit2;
                                            else purchasedItems.add(item);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                // 4. 更新购物清单
                shoppingItems.removeAll(purchasedItems);
                // The reduced list reaches the service through MealPlannerApp.dayRows; the intent
                // itself carries only the shoppingList flag.
                Intent intent = new Intent(activity, ShoppingService.class);
                ((MealPlannerApp) activity.getApplication()).dayRows = shoppingItems;
                intent.putExtra("shoppingList", true);
                activity.startService(intent);
            }
        }
    }

    /**
     * Adds one chip for each '#'-separated part by passing it through ingredientInput and addChip.
     * The dirty flag is saved and restored, so chips loaded from stored details do not count as an
     * edit.
     */
    public final void addItems(String ingredientString) {
        boolean b = dirty;
        if (ingredientString != null) {
            for (String ingredient : ingredientString.split("#")) {
                ingredientInput.setText(ingredient);
                addChip();
            }
        }
        dirty = b;
    }

    /**
     * Turns the text in ingredientInput into a chip. Line breaks become spaces, and braces become
     * square brackets, because a '}' would end the {chips###note} block early when the details are
     * read back. Blank and duplicate texts add nothing, and the input is cleared either way.
     */
    public final void addChip() {
        String str = ingredientInput.getText().toString().trim().replace(System.lineSeparator(), " ").replace("{", "[").replace("}", "]");
        if (str.length() > 0 && !chipNames.contains(str)) {
            chipNames.add(str);
            View view = getLayoutInflater().inflate(R.layout.row_chip, null /*可选中的父容器*/, false);
            TextView textView = view.findViewById(R.id.text);
            textView.setText(str);
            // The chip's close button gets the chip view and its text, so the matching entry in
            // chipNames can be removed as well.
            view.findViewById(R.id.close).setOnClickListener(new RemoveRowClickListener(3, view, this, str));
            tagLayout.addView(view);
            dirty = true;
        }
        ingredientInput.setText("");
    }

    /**
     * Adds a row the user typed: the name with an optional quantity, the calorie rate, the total
     * calories and a note. The row is then stored in ingredientEntries and ingredientDetails. A
     * blank name adds nothing.
     */
    public final void addIngredientRow(String ingredientInput, String ingredientQuantity) {
        String fullDetail;

        String name = ingredientInput;
        if (ingredientInput.trim().equals("")) return;
        dirty = true;
        fieldsCleared = true;
        View ingredientRow = LayoutInflater.from(this).inflate(R.layout.row_ingredient, null, false);
        TextView tvName = (TextView) ingredientRow.findViewById(R.id.name);
        TextView tvCalorie = (TextView) ingredientRow.findViewById(R.id.calorie);
        TextView tvQuantity = (TextView) ingredientRow.findViewById(R.id.quantity);
        TextView tvNote = (TextView) ingredientRow.findViewById(R.id.notes);

        if (hasPurchase) {
            TextView tv = (TextView) ingredientRow.findViewById(R.id.textview_ounce);
            String str = tv.getText().toString();
            str = str.replace("100g/ml", "ounce");
            tv.setText(str);
        }

        // Without a quantity, the name alone is shown; otherwise TextFormatter.join combines the
        // name, " (", the quantity and ")" into the shape that the shopping list code splits apart
        // again.
        if (ingredientQuantity.length() > 0) fullDetail = TextFormatter.join(ingredientInput, " (", ingredientQuantity, ")");
        else fullDetail = name;
        tvName.setText(fullDetail);

        ingredientTable.addView(ingredientRow);

        String rowDetail;
        // A lookup result of "null" or "-1" means there is no calorie data, which leaves the rate
        // and unit empty and skips the total calculation.
        String ingredientCalories = NutritionLookup.lookup(name, this.gramsMap);
        String unit;
        if (ingredientCalories.equals("null") || ingredientCalories.equals("-1")) {
            unit = "";
            rowDetail = "";
        } else if (hasPurchase) {
            rowDetail = ingredientCalories + " cals/ounce";
            unit = "ounce";
        } else if (sortedSides.containsKey(name.trim())) {
            unit = (String) sortedSides.get(name.trim());
            rowDetail = NutritionLookup.join(ingredientCalories, " cals/100 ", unit);
        } else {
            unit = "g";
            rowDetail = ingredientCalories + " cals/100 g";
        }
        tvCalorie.setText(rowDetail);

        String totalDetail = NutritionLookup.lookup(name, this.caloriesMap);
        String fullDetail2 = totalDetail.equals("null") ? "" : totalDetail + " cals";
        // A total is calculated only when both a rate and a quantity exist. On any failure, such
        // as no Integer in gramsMap for the name, the looked-up total is kept.
        if (rowDetail.length() > 0 && ingredientQuantity.length() > 0) {
            try {
                if (hasPurchase && ingredientQuantity.contains("ounce")) {
                    // Example: "2 ounce" at 50 cals per ounce rounds to 100 cals. The Integer cast
                    // requires gramsMap to hold an Integer for this trimmed name.
                    fullDetail2 = Math.round(Double.parseDouble(ingredientQuantity.replace("ounce", "").replace(" ", "").replace(",", "")) * (Integer) this.gramsMap.get(name.trim())) + " cals";
                } else {
                    double gramsTotal = (Integer) this.gramsMap.get(name.trim());
                    if (hasPurchase) {
                        // cals per ounce to cals per 100 g
                        gramsTotal *= 3.5273961980686726;
                        unit = "g";
                    }

                    // Suffixes are tested longest first: "mg" and "kg" both contain "g", and "ml"
                    // and "cl" both contain "l", so "g" and "l" must be tested last. If the
                    // quantity's unit family does not match the rate unit, the looked-up total is
                    // kept.
                    if (ingredientQuantity.contains("mg")) {
                        String quantity = ingredientQuantity.replace("mg", "").replace(" ", "");
                        if (unit.equals("mg")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        } else if (unit.equals("g")) {
                            fullDetail2 = Math.round(ErrorCodeMapper.ratio(gramsTotal, Double.parseDouble(quantity), 100.0, 1000.0)) + " cals";
                        } else if (unit.equals("kg")) {
                            // For a rate per 100 kg, an amount in mg is divided by 100 and then by
                            // 1000 twice.
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0 / 1000 / 1000) + " cals";
                        }
                    } else if (ingredientQuantity.contains("kg")) {
                        String quantity = ingredientQuantity.replace("kg", "").replace(" ", "");
                        if (unit.equals("mg")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) * 1000 * 1000 / 100.0) + " cals";
                        } else if (unit.equals("g")) {
                            fullDetail2 = Math.round(StateCallbacks.proportion(gramsTotal, Double.parseDouble(quantity), 1000.0, 100.0)) + " cals";
                        } else if (unit.equals("kg")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        }
                    } else if (ingredientQuantity.contains("g")) {
                        String quantity = ingredientQuantity.replace("g", "").replace(" ", "");
                        if (unit.equals("mg")) {
                            fullDetail2 = Math.round(StateCallbacks.proportion(gramsTotal, Double.parseDouble(quantity), 1000.0, 100.0)) + " cals";
                        } else if (unit.equals("g")) {
                            // Same unit on both sides: rate times amount over 100. For example, 80
                            // cals/100 g with "250 g" gives 80 × 250 / 100 = 200 cals.
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        } else if (unit.equals("kg")) {
                            fullDetail2 = Math.round(ErrorCodeMapper.ratio(gramsTotal, Double.parseDouble(quantity), 100.0, 1000.0)) + " cals";
                        }
                    } else if (ingredientQuantity.contains("ml")) {
                        String quantity = ingredientQuantity.replace("ml", "").replace(" ", "");
                        if (unit.equals("ml")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        } else if (unit.equals("cl")) {
                            fullDetail2 = Math.round(ErrorCodeMapper.ratio(gramsTotal, Double.parseDouble(quantity), 100.0, 10.0)) + " cals";
                        } else if (unit.equals("l")) {
                            fullDetail2 = Math.round(ErrorCodeMapper.ratio(gramsTotal, Double.parseDouble(quantity), 100.0, 1000.0)) + " cals";
                        }
                    } else if (ingredientQuantity.contains("cl")) {
                        String quantity = ingredientQuantity.replace("cl", "").replace(" ", "");
                        if (unit.equals("ml")) {
                            fullDetail2 = Math.round(StateCallbacks.proportion(gramsTotal, Double.parseDouble(quantity), 10.0, 100.0)) + " cals";
                        } else if (unit.equals("cl")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        } else if (unit.equals("l")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0 / 100.0) + " cals";
                        }
                    } else if (ingredientQuantity.contains("l")) {
                        String quantity = ingredientQuantity.replace("l", "").replace(" ", "");
                        if (unit.equals("ml")) {
                            fullDetail2 = Math.round(StateCallbacks.proportion(gramsTotal, Double.parseDouble(quantity), 1000.0, 100.0)) + " cals";
                        } else if (unit.equals("cl")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity)) + " cals";
                        } else if (unit.equals("l")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        tvQuantity.setText(fullDetail2);
        String notes = (String) notesMap.get(name.trim());
        if (notes == null) notes = "";
        tvNote.setText(notes);
        applyScoreStyle(this, tvNote, notes);

        // The stored entry joins the four visible texts with '#'. The same four texts go to
        // MultiClickListener, so removing the row can rebuild this exact string.
        String fullDetail3 = fullDetail + "#" + rowDetail + "#" + fullDetail2 + "#" + notes;
        ingredientEntries.add(fullDetail3);
        updateStatusBar();
        setupDragAndDrop(ingredientRow, fullDetail3);

        // The details map is keyed by the trimmed name as typed, without the quantity.
        if (!name.trim().equals(""))
            ingredientDetails.put(name.trim(), new String[]{rowDetail.trim(), fullDetail2.trim(), notes.trim()});

        ImageView removeIcon = (ImageView) ingredientRow.findViewById(R.id.delete);
        MultiClickListener listener = new MultiClickListener(this, new String[]{fullDetail, rowDetail, fullDetail2, notes}, ingredientRow, 1);
        removeIcon.setOnClickListener(listener);
        setupStepperButtons(ingredientRow);

        // Edit 部分
        ImageView btnEdit = (ImageView) ingredientRow.findViewById(R.id.edit);
        View caloriesTextView = ingredientRow.findViewById(R.id.calorie_textviewgroup);
        View notesTextView = ingredientRow.findViewById(R.id.notes_textviewgroup);
        View quantityTextView = ingredientRow.findViewById(R.id.quantity_textviewgroup);
        btnEdit.setOnClickListener(new DetailToggleListener(this, caloriesTextView, notesTextView, quantityTextView, btnEdit, fullDetail,
                tvCalorie, tvQuantity, tvNote));

        showPromoDialog();
    }

    /**
     * Shows the photo controls and the attachment area for a picture. This file calls
     * showEmptyState instead whenever a video becomes the main attachment.
     */
    public final void showButtons() {
        changePhotoButton.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
        footerImage.setVisibility(View.VISIBLE);
        attachmentContainer.setVisibility(View.VISIBLE);
    }

    public final void showEmptyState() {
        // If the emptyPhotoText view is missing, the lookup fails and the catch hides the
        // secondary button completely instead.
        try {
            findViewById(R.id.emptyPhotoText).setVisibility(View.VISIBLE);
            changePhotoButton.setVisibility(View.INVISIBLE);
            secondaryButton.setVisibility(View.INVISIBLE);
        } catch (Exception ignored) {
            changePhotoButton.setVisibility(View.INVISIBLE);
            secondaryButton.setVisibility(View.GONE);
        }
        footerImage.setVisibility(View.VISIBLE);
        attachmentContainer.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
    }

    /**
     * Wires a row's edit label and its value, minus and plus views to their listeners.
     */
    public final void setupStepperButtons(View view)
    {
        final TextView linkLabel = view.findViewById(R.id.link_text_view);
        final TextView quantityField1 = view.findViewById(R.id.quantity_editText);
        final TextView decrementButton1 = view.findViewById(R.id.decrement_button);
        final TextView incrementButton1 = view.findViewById(R.id.increment_button);

        final TextView quantityField2 = view.findViewById(R.id.portions_editText);
        final TextView decrementButton2 = view.findViewById(R.id.portions_decrement_button);
        final TextView incrementButton2 = view.findViewById(R.id.portions_increment_button);

        final TextView[] quantityFields = new TextView[]{quantityField1, quantityField2};
        final TextView[] decrementButtons = new TextView[]{decrementButton1, decrementButton2};
        final TextView[] incrementButtons = new TextView[]{incrementButton1, incrementButton2};

        linkLabel.setOnClickListener(new EditDialogClickListener(this, linkLabel, decrementButton1, quantityField1, incrementButton1));

        // Both fields, both minus buttons and both plus buttons get listeners built around the
        // first set of views and linkLabel.
        for (int i = 0; i < 2; i++) {
            quantityFields[i].setOnClickListener(new DialogClickListener2(this, quantityField1, linkLabel, decrementButton1, incrementButton1, 0));
        }

        for (int i = 0; i < 2; i++) {
            decrementButtons[i].setOnClickListener(new ActionClickListener4(this, decrementButton1, quantityField1, linkLabel, incrementButton1, 0));
        }

        for (int i = 0; i < 2; i++) {
            incrementButtons[i].setOnClickListener(new IngredientRowClickListener(this, linkLabel, quantityField1, decrementButton1, incrementButton1, 0));
        }
    }

    /**
     * Rebuilds the main-dish input rows in bottomBar from ingredientRows, giving each a suggestion
     * dropdown with per-item remove buttons.
     */
    public final void rebuildIngredientRows()
    {
        // Old inputs are hidden by hiding their parent rows, and ingredientInputs is not cleared
        // here. A caller that wants a fresh list resets it itself, as loadMeal does.
        for(EditText inputField : (ArrayList<EditText>) ingredientInputs)
        {
            ((View)inputField.getParent()).setVisibility(View.GONE);
        }

        if (ingredientRows.size() > 0)
        {
            // The slot comes from slotIndex, or else from the raw DAYINDEX extra, which is -1 when
            // absent.
            int dayIndex = -1;
            if (slotIndex != null) {
                dayIndex = slotIndex;
            } else {
                dayIndex = this.getIntent().getIntExtra("DAYINDEX", -1);
            }
            final ArrayList allIngredientNames = ((MealPlannerApp) DetailActivity.this.getApplication()).ingredientNames;
            ArrayList uniqueMealNames;

            try {
                ArrayList categoriesMapping;
                // Suggestion source by slot: snacks use tagNames, slots divisible by 3 (including
                // 0) use mealNames, other positive slots use shoppingItems, and no slot uses
                // ingredientNames. For example, slot 4 uses shoppingItems and slot 6 uses
                // mealNames.
                if (categoryKey != null) {
                    categoriesMapping = ((MealPlannerApp) DetailActivity.this.getApplication()).tagNames;
                } else if (slotIndex != null && slotIndex % 3 == 0) {
                    categoriesMapping = ((MealPlannerApp) DetailActivity.this.getApplication()).mealNames;
                } else if (slotIndex != null && slotIndex > 0) {
                    categoriesMapping = ((MealPlannerApp) DetailActivity.this.getApplication()).shoppingItems;
                } else {
                    categoriesMapping = ((MealPlannerApp) DetailActivity.this.getApplication()).ingredientNames;
                }
                // If suggestMeals throws, all ingredient names are offered instead.
                uniqueMealNames = JsonUtils.suggestMeals(
                        ingredientGroups, dayIndex, categoriesMapping, DetailActivity.this.categoriesMapping, dayShift);
            } catch (Exception ignored) {
                uniqueMealNames = allIngredientNames;
            }

            if (uniqueMealNames == null)
            {
                uniqueMealNames = new ArrayList();
            }

            // isCap decides how each suggestion is shaped: 1 maps it through StringTransform, 0
            // through IngredientTextMapper, and -1 keeps it as is. Duplicates are removed in every
            // case.
            final int capitalizationMode = this.isCap();
            List ingredientOptions = null;

            if (capitalizationMode == 1) {
                ingredientOptions = (List) uniqueMealNames.stream().distinct().map(new StringTransform(17)).collect(Collectors.toList());
            } else if (capitalizationMode == 0) {
                ingredientOptions = (List) uniqueMealNames.stream().distinct().map(new IngredientTextMapper(15)).collect(Collectors.toList());
            } else {
                ingredientOptions = (List) uniqueMealNames.stream().distinct().collect(Collectors.toList());
            }

            for(String data : ingredientRows) {
                final View rowView = LayoutInflater.from(this).inflate(R.layout.list_ingredients, null, false);

                final AutoCompleteTextView inputField = (AutoCompleteTextView) rowView.findViewById(R.id.edit_name);

                final List finalIngredientOptions = ingredientOptions;
                // On one manufacturer's devices, from API level N up to but not including P,
                // long-click is turned off for these fields, as onCreate also does for the name
                // fields.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) && Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                    inputField.setLongClickable(false);
                }

                ArrayAdapter adapter;
                // With a non-empty categoriesMapping the adapter is a CategoriesFilter given that
                // mapping; otherwise it is a plain ArrayAdapter. Both show the dropdown view in
                // the field itself and wire its remove button with the position, the option list,
                // the field and the full name list.
                if (this.categoriesMapping != null && this.categoriesMapping.size() > 0) {
                    adapter = new CategoriesFilter(this, R.layout.dropdown_item, R.id.dropdown_text, finalIngredientOptions) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            try {
                                // If wiring the remove button fails, the dropdown view is returned
                                // without it.
                                final View view = getDropDownView(position, convertView, parent);
                                view.findViewById(R.id.remove_button).setOnClickListener(new RemoveCategoryListener(this, position, finalIngredientOptions, inputField, allIngredientNames));
                                return view;
                            } catch (Exception e) {
                                return getDropDownView(position, convertView, parent);
                            }
                        }
                    };
                    ((CategoriesFilter) adapter).setCategoriesMapping(this.categoriesMapping);
                } else {
                    adapter = new ArrayAdapter<String>(this, R.layout.dropdown_item, R.id.dropdown_text, finalIngredientOptions) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            try {
                                final View view = getDropDownView(position, convertView, parent);
                                view.findViewById(R.id.remove_button).setOnClickListener(new RemoveSuggestionListener(this, position, finalIngredientOptions, inputField, allIngredientNames));
                                return view;
                            } catch (Exception e) {
                                return getDropDownView(position, convertView, parent);
                            }
                        }
                    };
                }

                inputField.setAdapter(adapter);
                // Each field starts with the text of one stored main dish.
                inputField.setText(data);
                // The watcher is attached after setText, so the initial row text is no change.
                inputField.addTextChangedListener(new SearchTextWatcher(this));
                ingredientInputs.add(inputField);

                ((ImageView) rowView.findViewById(R.id.delete_button)).setOnClickListener(new RowActionClickListener(this, rowView, inputField));
                bottomBar.addView(rowView);
            }
        }
    }

    /**
     * Shows the remove-ads dialog when mealTypeIndex is 0, the activity is not finishing and
     * featuresLocked is false.
     */
    public final void showPromoDialog()
    {
        final boolean russianLocale = MealUtils.isRussianLocale(this);
        // featuresLocked needs all four conditions: not the isRussianLocale case, hideAds off, a
        // release value above 367, and lock_features on. lock_features defaults to true here,
        // because the first condition already rules out the other case.
        final boolean featuresLocked = !russianLocale
                && !preferences.getBoolean("hideAds", false)
                && preferences.getInt("release", 0) > 367
                && preferences.getBoolean("lock_features", !MealUtils.isRussianLocale(this));

        if(this.mealTypeIndex == 0 && !this.isFinishing() && !featuresLocked)
        {
            final View dlgView = getLayoutInflater().inflate(R.layout.layout_dialog_ads, null, false);
            final TextView label1 = (TextView)dlgView.findViewById(R.id.label_1);

            final UiModeManager uiManager = (UiModeManager)this.getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
            // Dark link colours are used when the stored day/night preference is on (defaulting to
            // the system night mode) or when the current configuration is in night mode.
            final boolean dayNightMode =
                    this.preferences.getBoolean(
                            this.getString(R.string.pref_night_mode_day_night),
                            uiManager.getNightMode() == UiModeManager.MODE_NIGHT_YES);
            final int m = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean darkTheme = dayNightMode || m == Configuration.UI_MODE_NIGHT_YES;

            if (darkTheme) {
                label1.setLinkTextColor(Color.MAGENTA);
            } else {
                label1.setLinkTextColor(Color.BLUE);
            }

            Linkify.addLinks(label1, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            Linkify.addLinks(label1, Linkify.ALL);
            label1.setOnClickListener(new DetailClickListener(this, 0));
            label1.setMovementMethod(LinkMovementMethod.getInstance());

            // The link colour is set again after the links and the movement method have been
            // applied.
            if (darkTheme) {
                label1.setLinkTextColor(Color.MAGENTA);
            } else {
                label1.setLinkTextColor(Color.BLUE);
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.remove_ads))
                    .setView(dlgView);

            final AlertDialog adsDialog = builder.show();

            dlgView.findViewById(R.id.cancel_button).setOnClickListener(new MultiActionClickListener(0, this, adsDialog));
            dlgView.findViewById(R.id.help_button).setOnClickListener(new DialogActionClickListener(0, this, adsDialog));
        }
    }

    /**
     * Subtracts the unchecked ingredients in map from the fridge items and sends the changed list
     * on. Keys look like "Milk (0.5 l)"; a key without a quantity changes nothing.
     */
    public final void updateShoppingList(HashMap map)
    {
        final ArrayList itemsToRemove = new ArrayList();
        final ArrayList itemsToAdd = new ArrayList();

        for (String[] sValues : (ArrayList<String[]>) this.items)
        {
            if (sValues.length >= 2 && sValues[1] != null)
            {
                for(Map.Entry entry : (Set<Map.Entry>) map.entrySet())
                {
                    // Only unchecked entries, whose value is false, are subtracted.
                    if(!((Boolean) entry.getValue()))
                    {
                        String key = (String) entry.getKey();
                        String ingredientQuantity = "";

                        if (key.contains("(") && key.endsWith(")"))
                        {
                            String ingredientName = "";

                            try
                            {
                                // "Milk (0.5 l)" splits into the quantity "0.5 l" and the name
                                // "Milk".
                                final int lookupEnd = key.lastIndexOf("(");
                                ingredientQuantity = key.substring(lookupEnd + 1, key.length() - 1);
                                ingredientName = key.substring(0, lookupEnd - 1);
                                key = ingredientName;
                            }

                            catch (Exception exception_ing)
                            {

                            }
                        }

                        if(MealUtils.isValidValue(ingredientQuantity) && sValues[0].equalsIgnoreCase(key))
                        {
                            try
                            {
                                double selectedQuantity;
                                String selectedUnit;

                                double ingredientQuantityAddition;
                                String ingredientUnitAddition;

                                String itemQuantity = sValues[1];

                                // A fridge item without a quantity counts as "1".
                                if (MealUtils.isInvalidValue(itemQuantity))
                                {
                                    itemQuantity = "1";
                                }

                                final QuantityParser qpar = new QuantityParser();

                                selectedQuantity = qpar.parseQuantity(itemQuantity);
                                ingredientQuantityAddition = qpar.parseQuantity(ingredientQuantity);

                                // Units are found as in the static updateShoppingList. For
                                // example, "1 l" and "0.5 l" both give "l", so 0.5 is subtracted,
                                // while "1 l" against "200 g" is skipped.
                                if (itemQuantity.contains("/"))
                                {
                                    selectedUnit = itemQuantity.substring(itemQuantity.indexOf("/"));
                                }
                                else
                                {
                                    selectedUnit = itemQuantity.replaceAll("[0-9,. ]+", "");
                                }

                                if (ingredientQuantity.contains("/"))
                                {
                                    ingredientUnitAddition = ingredientQuantity.substring(ingredientQuantity.indexOf("/"));
                                }
                                else
                                {
                                    ingredientUnitAddition = ingredientQuantity.replaceAll("[0-9,. ]+", "");
                                }

                                if(selectedUnit.equals(ingredientUnitAddition))
                                {
                                    selectedQuantity -= ingredientQuantityAddition;
                                }
                                else
                                {
                                    continue;
                                }

                                // At zero or below, the item is dropped. Otherwise it is replaced
                                // by a two-field array holding the new quantity, with a space kept
                                // before the unit when the old quantity had one.
                                if(selectedQuantity <= 0)
                                {
                                    itemsToRemove.add(sValues);
                                    continue;
                                }
                                else
                                {
                                    if (itemQuantity.contains(" "))
                                    {
                                        String editText = qpar.formatQuantity(selectedQuantity) + " " + ingredientUnitAddition;

                                        itemsToAdd.add(new String[]{
                                                sValues[0], editText});
                                        itemsToRemove.add(sValues);
                                    }
                                    else
                                    {
                                        String editText = qpar.formatQuantity(selectedQuantity) + ingredientUnitAddition;

                                        itemsToAdd.add(new String[]{
                                                sValues[0], editText});
                                        itemsToRemove.add(sValues);
                                    }
                                }
                            }

                            catch (Exception e)
                            {
                            }
                        }
                    }
                }
            }
        }

        // If nothing changed, no message is sent and the service is not started; an item is added
        // only together with a removed one.
        if(itemsToRemove.isEmpty())
        {
            return;
        }

        this.items.removeAll(itemsToRemove);
        this.items.addAll(itemsToAdd);

        final Intent groceryListIntent = new Intent(this, ShoppingService.class);
        // Connected users are sent the new list first; the service then reads it through
        // MealPlannerApp.mealRows.
        this.triggerFridgeMessages(this.items);

        ((MealPlannerApp) this.getApplication()).mealRows = this.items;

        groceryListIntent.putExtra("fridgeList", true);
        this.startService(groceryListIntent);
    }

    /**
     * Creates an empty .jpg file in the app's external pictures directory, named from "JPEG_" and
     * a yyyyMMdd_HHmmss time stamp. Its path is recorded in capturedFilePath, which
     * onActivityResult reads once the camera returns.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = ErrorCodeMapper.concatThree("JPEG_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, CallbackDispatcher.concat(imageFileName, ".jpg"));
        image.createNewFile();

        this.capturedFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Works like createImageFile but with "PDF_" and ".pdf"; onActivityResult copies a picked
     * document into this file.
     */
    public final File createPdfFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = ErrorCodeMapper.concatThree("PDF_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, CallbackDispatcher.concat(imageFileName, ".pdf"));
        image.createNewFile();

        this.capturedFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Works like createImageFile but adds n after the time stamp, so files made within the same
     * second get different names. Only capturedFilePath keeps the result.
     */
    public final void createIndexedImageFile(int n) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_" + n;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, CallbackDispatcher.concat(imageFileName, ".jpg"));
        image.createNewFile();

        this.capturedFilePath = image.getAbsolutePath();
    }

    /**
     * Posts a ListUpdateRunnable with the file name and the callback to backgroundHandler's
     * thread.
     */
    public final void downloadAttachment(String fileName, BitmapCallback callback) {
        this.backgroundHandler.post(new ListUpdateRunnable(this, fileName, callback, 0));
    }

    /**
     * Removes one ingredient row. The entry is found by rebuilding name#calories#total#note from
     * ingredientData, with null or missing parts as empty text, so the result must match the
     * stored string exactly.
     */
    public final void removeIngredientRow(String[] ingredientData, View rowView)
    {
        this.dirty = true;
        String ingredientName = ingredientData[0];
        String c = "";
        String c2 = "";
        String c3 = "";

        if (ingredientData.length > 1 && ingredientData[1] != null) {
            c = ingredientData[1];
        }

        if (ingredientData.length > 2 && ingredientData[2] != null) {
            c2 = ingredientData[2];
        }

        if (ingredientData.length > 3) {
            c3 = ingredientData[3];
        }

        this.ingredientEntries.remove(ingredientName + "#" + c + "#" + c2 + "#" + c3);
        this.ingredientTable.removeView(rowView);

        // After a removal, the portion snapshot is taken again when a portions value exists, so
        // later scaling starts from the shorter list.
        this.hasPortions = this.portionsText.getText().toString().trim().length() > 0;
        if (this.hasPortions) {
            this.refreshPortions();
        }

        this.updateStatusBar();
    }

    /**
     * Starts the camera with its output set to a new file from createImageFile, shared through
     * this app's file provider. Request code 100 makes the result replace the main attachment. If
     * the file cannot be created, a toast is shown instead.
     */
    public final void dispatchTakePicture()
    {
        final Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");

        try {
            takePictureIntent.putExtra("output", FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", this.createImageFile()));
            this.startActivityForResult(takePictureIntent, 100);
        } catch (Exception e) {
            if (!this.isFinishing()) {
                Toast.makeText(this, R.string.cant_create_file, android.widget.Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void promptIfComplete(String data, TextView tv1, TextView tv2, TextView tv3)
    {
        // Asks GeminiKt.requestIngredientInfo for a row's values only when adsHidden is on and all
        // three texts are blank.
        if (this.adsHidden && MealUtils.isInvalidValue(tv1.getText().toString()) &&
                MealUtils.isInvalidValue(tv2.getText().toString()) &&
                MealUtils.isInvalidValue(tv3.getText().toString())) {
            GeminiKt.requestIngredientInfo(this, data, new IngredientInfoCallback(this, tv3, tv2, tv1));
        }
    }

    /**
     * The highlighted status bar colour and the glow image are used only while hideAds is on and
     * there are ingredient entries; otherwise the plain colour is used and the glow is hidden.
     */
    public final void updateStatusBar()
    {
        if (!this.preferences.getBoolean("hideAds", false) || !MealUtils.isNotEmptyList(this.ingredientEntries))
        {
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.caldroid_white));

            this.findViewById(R.id.glow_image).setVisibility(View.GONE);

            return;
        }

        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.launch_background));

        this.findViewById(R.id.glow_image).setVisibility(View.VISIBLE);
    }

    /**
     * Starts at most one recipe lookup for a web link, and only while the ingredient list is still
     * empty.
     */
    public final void fetchRecipeIfNeeded()
    {
        if (this.recipeLookupStarted) {
            return;
        }

        final boolean alreadyAsked = preferences.getBoolean("website_tip_asked", false);

        // Only looked up while no ingredients have been entered yet.
        if (this.videoUrl != null && this.ingredientEntries.isEmpty()
                && (this.adsHidden || !alreadyAsked))
        {
            // With adsHidden on, or before the website tip was asked, the parser runs with
            // DetailLoadCallback and the adsHidden flag.
            this.recipeLookupStarted = true;
            RecipeParser.fetchRecipeInBackground(
                    this,
                    new DetailLoadCallback(this, 4),
                    this.videoUrl,
                    this.dishNameInput.getText().toString(),
                    this.adsHidden);
        }
        else if (this.videoUrl != null && this.ingredientEntries.isEmpty())
        {
            // Here the tip was already asked and adsHidden is off, so the parser runs with
            // DetailCallback and false.
            this.recipeLookupStarted = true;
            RecipeParser.fetchRecipeInBackground(
                    this,
                    new app.listeners.DetailCallback(this, 2),
                    this.videoUrl,
                    this.dishNameInput.getText().toString(),
                    false);
        }
    }

    /**
     * Drops the current main attachment and promotes the next one in photoUrls. With a single
     * entry, photoUrls becomes null; with null, nothing happens.
     */
    public final void showPreviousAttachment()
    {
        if (this.photoUrls == null) {
            return;
        }

        if (this.photoUrls.size() == 1) {
            this.photoUrls = null;
            return;
        }

        this.photoUrls.remove(0);
        this.currentAttachment = (String) this.photoUrls.get(0);

        // If the promoted key has an extra video row, the row and both of its map entries are
        // removed and the video loads in the main player. For example, ["a.jpg", "YOUTUBEx"] ends
        // with videoId "x".
        if (this.lookupCache.containsKey(this.currentAttachment)) {
            this.attachmentContainer.removeView((View) this.lookupCache.get(this.currentAttachment));
            this.photoRowsByView.remove(this.lookupCache.get(this.currentAttachment));
            this.lookupCache.remove(this.currentAttachment);
            this.videoId = this.currentAttachment.substring(7);
            this.containerLayout.setVisibility(View.VISIBLE);
            this.showEmptyState();
            if (this.videoPlayer != null) {
                this.videoPlayer.loadVideo(this.videoId, 0.0F);
            }
            return;
        }

        // An extra image row is removed the same way, and its file is shown in photoView by the
        // same rules as in showRecipe.
        if (this.attachmentCards.containsKey(this.currentAttachment)) {
            this.attachmentContainer.removeView((View) this.attachmentCards.get(this.currentAttachment));
            this.attachmentKeys.remove(this.attachmentCards.get(this.currentAttachment));
            this.attachmentCards.remove(this.currentAttachment);

            try {
                if (!new File(this.currentAttachment).exists()) {
                    if (this.downloadedFiles.containsKey(this.currentAttachment)) {
                        try {
                            if (this.currentAttachment.toLowerCase().endsWith(".pdf")) {
                                MealUtils.saveBitmapInBackground(new File(this.downloadedFiles.get(this.currentAttachment)), new DetailViewUpdater(this, 3));
                            } else {
                                this.downloadAttachment(this.downloadedFiles.get(this.currentAttachment), new DetailCallbacks(this, 3));
                            }
                        } catch (Exception e) {
                            this.loadImage(this.currentAttachment, this.photoView);
                        }
                    } else {
                        this.loadImage(this.currentAttachment, this.photoView);
                    }
                } else if (this.currentAttachment.toLowerCase().endsWith(".pdf")) {
                    MealUtils.saveBitmapInBackground(new File(this.currentAttachment), new DetailListener(this, 4));
                } else {
                    this.downloadAttachment(this.currentAttachment, new BitmapLoadCallback5(this, 1));
                }
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Long-pressing the row's link_text_view starts a drag that carries ingredientName, and the
     * row's handle accepts drops for that name. Does nothing once the activity is finishing.
     */
    public final void setupDragAndDrop(final View view, final String ingredientName) {
        try {
            if (this.isFinishing()) {
                return;
            }

            final View dragIcon = view.findViewById(R.id.handle_button);
            final View quantityField = view.findViewById(R.id.link_text_view);
            quantityField.setOnLongClickListener(new DragStartListener(this, dragIcon, ingredientName));

            dragIcon.setOnDragListener(new IngredientDragListener(this, ingredientName, dragIcon));
        }
        catch (Exception ex) {
        }
    }

    // Displays the embedded website for the meal.
    public final void showWebsiteState()
    {
        // The action button is relabelled while the page shows.
        this.actionButton.setText(R.string.load);
        this.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear_black_24dp, 0, 0, 0);

        this.videoContainer.setVisibility(View.VISIBLE);
        this.emptyStateImage.setVisibility(View.VISIBLE);

        try {
            this.webView.setVisibility(View.VISIBLE);
            MealUtils.configureCookies(this.videoUrl);
            this.webView.loadUrl(this.videoUrl);
        } catch (Exception ignored) {
        }

        // With a page showing, a recipe lookup may start from it.
        this.fetchRecipeIfNeeded();

        this.openVideoButton.setText(R.string.video_show);
        this.openVideoButton.setVisibility(View.VISIBLE);
        this.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_black_24dp, 0, 0, 0);
    }

    /**
     * Shows a YouTube link in the main player and makes it the main attachment as "YOUTUBE" plus
     * the id. A link without an id hides the player and clears videoId.
     */
    public final void handleYoutubeUrl(String url) {
        this.videoId = this.extractVideoId(url);

        if (!MealUtils.isValidValue(this.videoId)) {
            this.videoId = null;
            this.containerLayout.setVisibility(View.GONE);
        } else {
            this.currentAttachment = "YOUTUBE" + this.videoId;
            this.containerLayout.setVisibility(View.VISIBLE);
            this.showEmptyState();
            if (this.videoPlayer != null) {
                this.videoPlayer.loadVideo(this.videoId, 0.0F);
            }
        }
    }

    // Configures the embedded WebView used to browse external links. The
    // 'busy' flag makes sure this happens only once.
    public final void configureWebView()
    {
        if (this.busy) {
            return;
        }

        this.busy = true;
        try {
            this.webView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest url)
                {
                    // Block ads from the major trackers host list.
                    final ByteArrayInputStream adStream = new ByteArrayInputStream("".getBytes());

                    final List<String> adHosts = Collections.unmodifiableList(Arrays.asList(
                            "ads.g.doubleclick.net", "ad.doubleclick.net",
                            "pagead.googlesyndication.com", "pagead1.googlesyndication.com",
                            "pagead2.googlesyndication.com"
                    ));

                    final String host = url.getUrl().getHost();

                    // A request to any listed host gets an empty text/plain response instead;
                    // FilterPredicate does the matching.
                    if (host != null && adHosts.stream().anyMatch(new FilterPredicate(host, 1))) {
                        return new WebResourceResponse("text/plain", "utf-8", adStream);
                    }

                    return super.shouldInterceptRequest(webView, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url)
                {
                    // Navigation stays inside this web view: the URL is loaded here and false is
                    // returned.
                    MealUtils.configureCookies(url);
                    DetailActivity.this.webView.loadUrl(url);
                    return false;
                }
            });

            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setDisplayZoomControls(false);
            this.webView.getSettings().setSupportZoom(true);
            this.webView.getSettings().setDefaultTextEncodingName("utf-8");
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            this.webView.getSettings().setDomStorageEnabled(true);

            // Images are only loaded when the device check allows it.
            if (!MealUtils.isExpensiveDevice(this, false)) {
                this.webView.getSettings().setLoadsImagesAutomatically(false);
                this.webView.getSettings().setBlockNetworkImage(true);
            }
        }
        catch (Exception ignored) {
        }
    }

    /**
     * Sets up the main player without player controls; VideoPlayerSetup receives it. If this
     * throws, onCreate retries after one second.
     */
    public final void initPlayer(boolean showSmallScreen) {
        IFramePlayerOptions.Builder optionsBuilder = new IFramePlayerOptions.Builder();
        optionsBuilder.controls(0);
        IFramePlayerOptions options = optionsBuilder.build();
        youTubePlayerView.initialize(new VideoPlayerSetup(this), showSmallScreen, options);
    }

    /**
     * Builds the tagged detail string from the screen. It then either asks about replacing the
     * saved recipe, or stores the meal and returns. With b true the activity finishes with a
     * result; persistOnly, or b false, writes through saveIngredient.
     */
    public final void saveMeal(String mealName, String description, boolean b, CompletionCallback callback ) {
        try {
            // The meal name joins the suggestion list for its kind: mealNames for slots divisible
            // by 3, shoppingItems for other slots and tagNames for snacks. A name already present
            // as typed or in lowercase is not added again.
            if (this.slotIndex != null) {
                if (this.slotIndex % 3 == 0) {
                    if (!((MealPlannerApp) getApplication()).mealNames.contains(mealName.trim()) && !((MealPlannerApp) getApplication()).mealNames.contains(mealName.trim().toLowerCase()))
                        ((MealPlannerApp) getApplication()).mealNames.add(mealName.trim());

                } else {
                    if (!((MealPlannerApp) getApplication()).shoppingItems.contains(mealName.trim()) && !((MealPlannerApp) getApplication()).shoppingItems.contains(mealName.trim().toLowerCase()))
                        ((MealPlannerApp) getApplication()).shoppingItems.add(mealName.trim());
                }
            } else {
                if (categoryKey != null) {
                    if (!((MealPlannerApp) getApplication()).tagNames.contains(mealName.trim()) && !((MealPlannerApp) getApplication()).tagNames.contains(mealName.trim().toLowerCase()))
                        ((MealPlannerApp) getApplication()).tagNames.add(mealName.trim());

                }    }
        } catch (Exception e) {

        }

        // Braces become square brackets, so a stored starter or dessert cannot end its section
        // early.
        starterName = starterInput.getText().toString().trim().replace("{", "[").replace("}", "]");
        dessertName = dessertInput.getText().toString().trim().replace("{", "[").replace("}", "]");
        Intent intent = new Intent();
        if (!needsReturnToMain) (((MealPlannerApp) getApplication())).titles = downloadedFiles;
        intent.putExtra(EXTRA_MEAL, mealName);

        // Entries are quoted and joined with !&!; each later section is prepended to the front.
        encodedDetails = "\"";
        // Example: entries "a#1" and "b#2" build "a#1"!&!"b#2"!&!" and the last 4 characters are
        // cut, leaving "a#1"!&!"b#2". With no entries, only the opening quote remains, and it
        // becomes empty text.
        for (String key : ingredientEntries) {
            encodedDetails = (new StringBuilder()).append(encodedDetails).append(key).append("\"!&!\"").toString();
        }

        if (encodedDetails.length() > 5) {
            encodedDetails = encodedDetails.substring(0, encodedDetails.length() - 4);

        } else if (encodedDetails.length() == 1) encodedDetails = "";

        // The {chips###note} description goes first and each later section is prepended. The final
        // order is PREPTIME, COOKTIME, CALORIES, PORTIONS, MAIN, STARTER, DESSERT, SIDE, LINK,
        // PHOTO, the {...} block and then the entries, which is the order onCreate and loadMeal
        // read.
        if (description.trim().length() > 0) {
            encodedDetails = (new StringBuilder()).append("{").append(description).append("}").append(encodedDetails).toString();
        }
        if (photoUrls != null) {
            StringBuilder formattedUrls = new StringBuilder();
            Iterator iterator = photoUrls.iterator();
            if (iterator.hasNext()) {
                CharSequence url = (CharSequence) iterator.next();
                while (true) {
                    formattedUrls.append(url);
                    if (!iterator.hasNext()) {
                        break;
                    }
                    formattedUrls.append("#");
                    url = (CharSequence) iterator.next();
                }
            }
            // Braces inside photo keys and links are written as "[[[tada" and "]]]tada", the form
            // that showRecipe turns back into braces.
            encodedDetails = (new StringBuilder()).append("#PHOTO{").append(formattedUrls.toString().replace("{", "[[[tada").replace("}", "]]]tada")).append("}").append(encodedDetails).toString();
        }
        if (videoUrl != null) {
            encodedDetails = (new StringBuilder()).append("#LINK{").append(videoUrl.replace("{", "[[[tada").replace("}", "]]]tada")).append("}").append(encodedDetails).toString();
        }
        // Only side fields whose row is still visible and whose text is not blank count.
        sideDishes = new ArrayList<>();
        for (EditText sideInput : (ArrayList<EditText>) sideInputs) {
            if (((View) sideInput.getParent()).getVisibility() != View.GONE && CallbackAdapter.trimmedLength(sideInput) > 0) {
                sideDishes.add(sideInput.getText().toString().trim());
            }
        }
        if (sideDishes.size() > 0) {
            String sideDishList = "";
            Iterator iterator = sideDishes.iterator();
            while (iterator.hasNext()) {

                // Example: Rice and Salad give "###Rice###Salad". substring(3) drops the leading
                // separator, which gives #SIDE{Rice###Salad}.
                sideDishList = sideDishList + "###" + (String) iterator.next();
            }

            encodedDetails = "#SIDE{" + sideDishList.substring(3).replace("{", "[").replace("}", "]") + "}" + encodedDetails;
        }
        // A new dessert name is also added to ingredientNames and to the list for this slot kind,
        // with the same duplicate checks as the meal name.
        if (dessertName != null && dessertName.length() > 0) {
            encodedDetails = "#DESSERT{" + dessertName + "}" + encodedDetails;
            if (dessertName.trim().length() > 0 && !((MealPlannerApp) getApplication()).ingredientNames.contains(dessertName) && !((MealPlannerApp) getApplication()).ingredientNames.contains(dessertName.trim()) && !((MealPlannerApp) getApplication()).ingredientNames.contains(dessertName.trim().toLowerCase(Locale.ROOT))) {
                ((MealPlannerApp) getApplication()).ingredientNames.add(dessertName.trim());

                try {
                    if (this.slotIndex != null) {
                        if (this.slotIndex % 3 == 0) {
                            if (!((MealPlannerApp) getApplication()).mealNames.contains(dessertName.trim()) && !((MealPlannerApp) getApplication()).mealNames.contains(dessertName.trim().toLowerCase()))
                                ((MealPlannerApp) getApplication()).mealNames.add(dessertName.trim());

                        } else {
                            if (!((MealPlannerApp) getApplication()).shoppingItems.contains(dessertName.trim()) && !((MealPlannerApp) getApplication()).shoppingItems.contains(dessertName.trim().toLowerCase()))
                                ((MealPlannerApp) getApplication()).shoppingItems.add(dessertName.trim());
                        }
                    } else {
                        if (categoryKey != null && !((MealPlannerApp) getApplication()).tagNames.contains(dessertName.trim()) && !((MealPlannerApp) getApplication()).tagNames.contains(dessertName.trim().toLowerCase()))
                            ((MealPlannerApp) getApplication()).tagNames.add(dessertName.trim());

                    }
                } catch (Exception e3) {

                }

            }
        }
        // The starter is handled the same way as the dessert, and its section is prepended after
        // it, so #STARTER comes before #DESSERT.
        if (starterName != null && starterName.length() > 0) {
            encodedDetails = "#STARTER{" + starterName + "}" + encodedDetails;
            if (starterName.trim().length() > 0 && !((MealPlannerApp) getApplication()).ingredientNames.contains(starterName) && !((MealPlannerApp) getApplication()).ingredientNames.contains(starterName.trim()) && !((MealPlannerApp) getApplication()).ingredientNames.contains(starterName.trim().toLowerCase(Locale.ROOT))) {
                ((MealPlannerApp) getApplication()).ingredientNames.add(starterName.trim());
                try {
                    if (this.slotIndex != null) {
                        if (this.slotIndex % 3 == 0) {
                            if (!((MealPlannerApp) getApplication()).mealNames.contains(starterName.trim()) && !((MealPlannerApp) getApplication()).mealNames.contains(starterName.trim().toLowerCase()))
                                ((MealPlannerApp) getApplication()).mealNames.add(starterName.trim());

                        } else {
                            if (!((MealPlannerApp) getApplication()).shoppingItems.contains(starterName.trim()) && !((MealPlannerApp) getApplication()).shoppingItems.contains(starterName.trim().toLowerCase()))
                                ((MealPlannerApp) getApplication()).shoppingItems.add(starterName.trim());
                        }
                    } else {
                        if (categoryKey != null && !((MealPlannerApp) getApplication()).tagNames.contains(starterName.trim()) && !((MealPlannerApp) getApplication()).tagNames.contains(starterName.trim().toLowerCase()))
                            ((MealPlannerApp) getApplication()).tagNames.add(starterName.trim());

                    }
                } catch (Exception e2) {
                }
            }
        }
        // Main dishes come from the input rows, filtered by PredicateFilter2 and mapped by
        // TextFormatter. Each new one is added to the suggestion lists like the starter, and then
        // all are joined with '#' into #MAIN{...}.
        ingredientRows = (List) ingredientInputs.stream().filter(new PredicateFilter2(0)).map(new app.listeners.TextFormatter(0)).collect(Collectors.toList());
        if (MealUtils.isNotEmptyList(ingredientRows)) {
            for (String entry : ingredientRows) {
                if (entry.trim().length() > 0 && !((MealPlannerApp) getApplication()).ingredientNames.contains(entry) && !((MealPlannerApp) getApplication()).ingredientNames.contains(entry.trim()) && !((MealPlannerApp) getApplication()).ingredientNames.contains(entry.trim().toLowerCase(Locale.ROOT))) {
                    ((MealPlannerApp) getApplication()).ingredientNames.add(entry.trim());
                    try {
                        if (this.slotIndex != null) {
                            if (this.slotIndex % 3 == 0) {
                                if (!((MealPlannerApp) getApplication()).mealNames.contains(entry.trim()) && !((MealPlannerApp) getApplication()).mealNames.contains(entry.trim().toLowerCase()))
                                    ((MealPlannerApp) getApplication()).mealNames.add(entry.trim());
                            } else {
                                if (!((MealPlannerApp) getApplication()).shoppingItems.contains(entry.trim()) && !((MealPlannerApp) getApplication()).shoppingItems.contains(entry.trim().toLowerCase()))
                                    ((MealPlannerApp) getApplication()).shoppingItems.add(entry.trim());
                            }
                        } else {
                            if (categoryKey != null && !((MealPlannerApp) getApplication()).tagNames.contains(entry.trim()) && !((MealPlannerApp) getApplication()).tagNames.contains(entry.trim().toLowerCase()))
                                ((MealPlannerApp) getApplication()).tagNames.add(entry.trim());

                        }
                    } catch (Exception e3) {
                    }
                }
            }

            StringBuilder ingredientsList = new StringBuilder();
            Iterator iterator = ingredientRows.iterator();
            if (iterator.hasNext()) {
                CharSequence ingredient = (CharSequence) iterator.next();
                while (true) {
                    ingredientsList.append(ingredient);
                    if (!iterator.hasNext()) {
                        break;
                    }
                    ingredientsList.append("#");
                    ingredient = (CharSequence) iterator.next();
                }
            }
            encodedDetails = (new StringBuilder()).append("#MAIN{").append(ingredientsList.toString()).append("}").append(encodedDetails).toString();
        }

        // These last four prepends put PREPTIME at the very front, the first section every loader
        // checks.
        if (portionsText.getText().toString().trim().length() > 0) {
            encodedDetails = (new StringBuilder()).append("#PORTIONS{").append(portionsText.getText()).append("}").append(encodedDetails).toString();
        }
        if (CallbackAdapter.trimmedLength(caloriesInput) > 0) {
            encodedDetails = (new StringBuilder()).append("#CALORIES{").append(caloriesInput.getText()).append("}").append(encodedDetails).toString();
        }
        if (CallbackAdapter.trimmedLength(cookTimeInput) > 0) {
            encodedDetails = (new StringBuilder()).append("#COOKTIME{").append(cookTimeInput.getText()).append("}").append(encodedDetails).toString();
        }
        if (CallbackAdapter.trimmedLength(prepTimeInput) > 0) {
            encodedDetails = (new StringBuilder()).append("#PREPTIME{").append(prepTimeInput.getText()).append("}").append(encodedDetails).toString();
        }

        // SNACK_ID is passed back unchanged from the starting intent.
        intent.putExtra(EXTRA_MEAL_DETAIL, encodedDetails);
        intent.putExtra("SNACK_ID", getIntent().getStringExtra("SNACK_ID"));
        if (!needsReturnToMain) ((MealPlannerApp) getApplication()).historyKeys = ingredientSuggestions;
        if (!needsReturnToMain) ((MealPlannerApp) getApplication()).labels = categoriesMapping;

        intent.putExtra("SUGGEST_SUBS", false);

        // items is the recipe in the form stored in categoryIngredients: a tag header when any
        // field is set, followed by the ingredient entries.
        final ArrayList<String> items = new ArrayList<>(ingredientEntries);
        if (CallbackAdapter.trimmedLength(prepTimeInput) > 0 ||
                CallbackAdapter.trimmedLength(cookTimeInput) > 0 ||
                CallbackAdapter.trimmedLength(caloriesInput) > 0 || portionsText.getText().toString().trim().length() > 0 || videoUrl != null || photoUrls != null) {
            // The header repeats the time, calorie, portion, link and photo values in the order
            // showRecipe reads them, without brace escaping.
            String item = "";
            if (CallbackAdapter.trimmedLength(prepTimeInput) > 0) {
                item = (new StringBuilder()).append(item).append("#PREPTIME{").append(prepTimeInput.getText().toString()).append("}").toString();
            }
            if (CallbackAdapter.trimmedLength(cookTimeInput) > 0) {
                item = (new StringBuilder()).append(item).append("#COOKTIME{").append(cookTimeInput.getText().toString()).append("}").toString();
            }
            if (CallbackAdapter.trimmedLength(caloriesInput) > 0) {
                item = (new StringBuilder()).append(item).append("#CALORIES{").append(caloriesInput.getText().toString()).append("}").toString();
            }
            if (portionsText.getText().toString().trim().length() > 0) {
                item = (new StringBuilder()).append(item).append("#PORTIONS{").append(portionsText.getText().toString()).append("}").toString();
            }
            if (videoUrl != null) {
                item = (new StringBuilder()).append(item).append("#LINK{").append(videoUrl).append("}").toString();
            }
            if (photoUrls != null) {
                item = (new StringBuilder()).append(item).append("#PHOTO{").append(StringJoiner.join(photoUrls)).append("}").toString();
            }
            items.add(0, item);
        }
        // Asks before replacing when there is something to store and it differs from the saved
        // recipe for this lowercased name, and either the screen has no main dish, starter or
        // dessert, or no recipe is saved yet. Yes goes to ConfirmClickListener, and No goes to
        // SaveRecipeClickListener with items.
        if (!items.isEmpty() && (ingredientRows.isEmpty() && starterInput.getText().toString().isEmpty() && dessertInput.getText().toString().isEmpty() || categoryIngredients.get(mealName.trim().toLowerCase()) == null) && !items.equals(categoryIngredients.get(mealName.trim().toLowerCase()))) {
            if (!isFinishing()) {
                final BottomSheetDialog confirmDialog = new BottomSheetDialog(this);
                confirmDialog.setContentView(R.layout.dialog_confirm);
                ((TextView) confirmDialog.findViewById(R.id.dialog_title)).setText(R.string.card_attach_photo_create);
                ((TextView) confirmDialog.findViewById(R.id.dialog_message)).setText(R.string.editor_replace_hint);
                ((TextView) confirmDialog.findViewById(R.id.dialog_yes)).setText(R.string.editor_replace_confirm);
                ((TextView) confirmDialog.findViewById(R.id.dialog_no)).setText(R.string.button_subscribe);
                confirmDialog.findViewById(R.id.dialog_yes).setOnClickListener(new ConfirmClickListener(this, confirmDialog, b, mealName, callback, intent));
                confirmDialog.findViewById(R.id.dialog_no).setOnClickListener(new SaveRecipeClickListener(this, confirmDialog, mealName, b, callback, intent, items));
                if (!isFinishing()) confirmDialog.show();

            }
        } else {
            // Without the dialog, the shared maps are published unless needsReturnToMain is set.
            // The stores are written when persistOnly is set or b is false. With b, the activity
            // finishes and returns intent, or no data for persistOnly.
            if (!needsReturnToMain) (((MealPlannerApp) getApplication())).categoryItems = categoryIngredients;
            if (!needsReturnToMain)
                (((MealPlannerApp) getApplication())).rowsByKey = ingredientDetails;
            if (persistOnly || !b) saveIngredient(mealName, encodedDetails, callback);
            if (b) {
                setResult(RESULT_OK, persistOnly ? null : intent);
                finish();
            }
        }
    }

    /**
     * Scrolls the ingredient list while a row is dragged near the top or bottom edge. A running
     * scroll thread is interrupted first, so at most one runs.
     */
    public final void autoScroll(View view, final DragEvent event) {
        try {
            if (scrollThread != null) {
                scrollThread.interrupt();
                autoScrollStopped = true;
            }
            if (autoScrollLocked) return;

            Point point = DragLocator.locate(view, event);
            int[] coords = new int[2];
            scrollView.getLocationInWindow(coords);

            // Example: a 1000-pixel-high view at y=300 has its lower band below y=1100, so a drag
            // at y=1200 starts the DetailActivityTask thread.
            int bottomEdge = coords[1] + scrollView.getHeight() - 200;
            // The trigger bands are the top and bottom 200 pixels of the scroll view in window
            // coordinates. With the view's top at y=300, a drag above y=500 starts a scroll thread.
            int topThreshold = coords[1] + 200;
            if (point.y < topThreshold) {
                autoScrollStopped = false;
                scrollThread = new Thread(new DispatchRunnable(this, 1));
                scrollThread.setDaemon(true);
                scrollThread.start();
            } else if (point.y > bottomEdge) {
                scrollThread = new Thread(new DetailActivityTask(this, 1));
                autoScrollStopped = false;
                scrollThread.setDaemon(true);
                scrollThread.start();
            }
        } catch (Exception e250) {

        }

    }

    /**
     * Stores the meal name and its details for this day key. With slotIndex set, they go into the
     * 21-entry slot arrays mealsById and mealsByDay; otherwise into the per-day snack maps under
     * categoryKey. slotIndex must be below 21.
     */
    public final void saveIngredient(String ingredient, String value, CompletionCallback callback) {

        // The name is added to ingredientNames unless it is present as typed, trimmed or
        // lowercased.
        if (ingredient.trim().length() > 0 && !((MealPlannerApp) getApplication()).ingredientNames.contains(ingredient) && !((MealPlannerApp) getApplication()).ingredientNames.contains(ingredient.trim()) && !((MealPlannerApp) getApplication()).ingredientNames.contains(ingredient.trim().toLowerCase(Locale.ROOT))) {
            ((MealPlannerApp) getApplication()).ingredientNames.add(ingredient.trim());
        }

        if (this.slotIndex != null) {
            if (((MealPlannerApp) getApplication()).mealsById.containsKey(dayKey)) {
                ((MealPlannerApp) getApplication()).mealsById.get(dayKey)[slotIndex] = ingredient;
            } else {
                String[] ingredients = new String[21];
                ingredients[slotIndex] = ingredient;
                ((MealPlannerApp) getApplication()).mealsById.put(dayKey, ingredients);
            }
            // When a slot already held different details, MailSendTask receives the old and the
            // new text before the value is replaced. An empty slot sends nothing.
            if (((MealPlannerApp) getApplication()).mealsByDay.containsKey(dayKey)) {
                String old = ((MealPlannerApp) getApplication()).mealsByDay.get(dayKey)[slotIndex];
                if (old != null && !old.equals(value)) {
                    new MailSendTask(this, old, value).execute(new Void[0]);
                }

                (((MealPlannerApp) getApplication())).mealsByDay.get(dayKey)[slotIndex] = value;
            } else {
                String[] ingredients = new String[21];
                ingredients[slotIndex] = value;
                (((MealPlannerApp) getApplication())).mealsByDay.put(dayKey, ingredients);
            }
        } else {
            Map<String, String> data = (((MealPlannerApp) getApplication())).recipesById.get(dayKey);

            if (data == null) {
                data = new HashMap<>();
                (((MealPlannerApp) getApplication())).recipesById.put(dayKey, data);
            }
            data.put(categoryKey, ingredient);
            // Null details leave the snack detail map unchanged, although the name is still
            // stored.
            if (value != null) {
                if (((MealPlannerApp) getApplication()).recipesByDate.containsKey(dayKey)) {
                    String old = ((MealPlannerApp) getApplication()).recipesByDate.get(dayKey).get(categoryKey);
                    if (old != null && !old.equals(value)) {
                        new MailSendTask(this, old, value).execute(new Void[0]);
                    }
                    (((MealPlannerApp) getApplication())).recipesByDate.get(dayKey).put(categoryKey, value);

                } else {
                    HashMap<String, String> item = new HashMap<>();
                    item.put(categoryKey, value);
                    (((MealPlannerApp) getApplication())).recipesByDate.put(dayKey, item);
                }
            }


        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Rescales the shown ingredients to the typed portions. The factor is new over original: 6
     * portions from a snapshot at 4 gives 1.5, and a later 8 gives 2.0 from the same snapshot, so
     * successive changes do not compound.
     */
    public final void onPortionsChanged() {
        if (this.portionsSet) {
            if (this.portionsText.getText().toString().trim().length() > 0 && MealUtils.isNotEmptyList(this.mealNames)) {
                // The trimmed text must be a whole number, because Integer.valueOf reads it.
                int number = Integer.valueOf(this.portionsText.getText().toString().trim()).intValue();
                // Returning to the original count restores the snapshot text through
                // IngredientTextFunction instead of scaling by 1.
                if (number == (this.originalPortions)) {

                    this.ingredientEntries = (List) this.mealNames.stream().map(new IngredientTextFunction(1)).collect(Collectors.toList());
                } else {


                    this.ingredientEntries = (List) this.mealNames.stream().map(new OunceConversionFunction(this, number * 1.0d / (((double) this.originalPortions) * 1.0d))).collect(Collectors.toList());
                }
                // Every row except the header is rebuilt from the new entries, and each is wired
                // like a row from showRecipe.
                int rowCount = this.ingredientTable.getChildCount();
                if (rowCount > 1) {
                    this.ingredientTable.removeViews(1, rowCount - 1);
                }
                for (String entry : this.ingredientEntries) {
                    try {
                        String[] parts = entry.split("#");
                        String name = parts[0];
                        String quantity = parts.length > 1 ? parts[1] : null;
                        String unit = parts.length > 2 ? parts[2] : null;
                        String grams = parts.length > 3 ? parts[3] : null;
                        View row = LayoutInflater.from(this).inflate(R.layout.item_ingredient_row, null, false);
                        TextView nameView = (TextView) row.findViewById(R.id.ingredientName);
                        TextView quantityView = (TextView) row.findViewById(R.id.quantityValue);
                        TextView unitView = (TextView) row.findViewById(R.id.unitText);
                        TextView gramsView = (TextView) row.findViewById(R.id.gramsValue);
                        if (hasPurchase) {
                            TextView labelView = (TextView) row.findViewById(R.id.ozUnitLabel);
                            labelView.setText(labelView.getText().toString().replace("100g/ml", "ounce"));
                        }
                        nameView.setText(name);
                        quantityView.setText(quantity);
                        unitView.setText(unit);
                        gramsView.setText(grams);
                        applyScoreStyle(this, gramsView, grams);
                        this.ingredientTable.addView(row);
                        setupDragAndDrop(row, entry);
                        ((ImageView) row.findViewById(R.id.deleteButton)).setOnClickListener(new DialogOpenClickListener(this, parts, row, 2));
                        ImageView editButton = (ImageView) row.findViewById(R.id.editButton);
                        View expandedContent = row.findViewById(R.id.chipBar);
                        View quantityHeader = row.findViewById(R.id.quantityHeader);
                        View unitHeader = row.findViewById(R.id.unitHeader);
                        editButton.setOnClickListener(new PanelToggleClickListener(this, expandedContent, quantityHeader, unitHeader, editButton, name, quantityView, unitView, gramsView, 1));
                        setupStepperButtons(row);
                    } catch (Exception e205) {
                    }
                }
            }
        }
    }

    /**
     * Reads the shopping app's cursor. Row 0 holds a change time, later rows are ';'-separated
     * shopping items, and rows after "###FRIDGE###" are fridge items. Data unchanged since
     * lastSync is skipped.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        long syncTime;
        Cursor cursor = data;
        if (cursor != null) {
            cursor.moveToFirst();
            ArrayList shoppingRows = new ArrayList();
            ArrayList fridgeRows = null;
            // The first row carries the time of the last change; nothing to do if already synced.
            if (!cursor.isAfterLast()) {
                syncTime = cursor.getLong(0);
                // Example: with lastSync at 5000, a row time of 4000 or 5000 means nothing is new,
                // so only hasIngredients is set.
                if (preferences.getLong("lastSync", 0L) >= syncTime) {
                    hasIngredients = true;
                    return;
                }
                cursor.moveToNext();
            } else {
                syncTime = 0;
            }
            boolean inFridgeSection = false;
            while (!cursor.isAfterLast()) {
                String string = cursor.getString(0);
                if (string != null && string.length() > 0) {
                    // Rows after this marker belong to the fridge list.
                    if (string.equals("###FRIDGE###")) {
                        ArrayList newFridgeRows = new ArrayList();
                        // The marker row is passed with its own moveToNext, and continue skips the
                        // one at the end of the loop.
                        cursor.moveToNext();
                        fridgeRows = newFridgeRows;
                        inFridgeSection = true;
                        continue;
                    } else {
                        String[] split = string.split(";");
                        // Fridge rows keep 1 to 3 fields. Shopping rows are padded with empty
                        // texts to 4 fields, and 5-field rows are kept as they are. Longer rows
                        // are dropped.
                        if (inFridgeSection) {
                            if (split.length == 1) {
                                fridgeRows.add(new String[]{MealUtils.unescapeRecipeText(split[0]), null});
                            } else {
                                if (split.length == 2) {
                                    fridgeRows.add(new String[]{MealUtils.unescapeRecipeText(split[0]), MealUtils.unescapeRecipeText(split[1])});
                                } else if (split.length == 3) {
                                    fridgeRows.add(new String[]{MealUtils.unescapeRecipeText(split[0]), MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2])});
                                }
                            }
                        } else {
                            if (split.length == 1) {
                                shoppingRows.add(new String[]{MealUtils.unescapeRecipeText(split[0]), null, "", ""});
                            } else {
                                if (split.length == 2) {
                                    shoppingRows.add(new String[]{MealUtils.unescapeRecipeText(split[0]), MealUtils.unescapeRecipeText(split[1]), "", ""});
                                } else if (split.length == 3) {
                                    shoppingRows.add(new String[]{MealUtils.unescapeRecipeText(split[0]), MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2]), ""});
                                } else if (split.length == 4) {
                                    shoppingRows.add(new String[]{MealUtils.unescapeRecipeText(split[0]), MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2]), MealUtils.unescapeRecipeText(split[3])});
                                } else if (split.length == 5) {
                                    shoppingRows.add(new String[]{MealUtils.unescapeRecipeText(split[0]), MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2]), MealUtils.unescapeRecipeText(split[3]), MealUtils.unescapeRecipeText(split[4])});
                                }
                            }
                        }
                    }
                }
                cursor.moveToNext();
            }
            // The new shopping list goes to connected users and, through MealPlannerApp.dayRows,
            // to ShoppingService. Fridge rows are sent only if the marker appeared. lastSync is
            // saved last.
            triggerMessages(shoppingRows);
            Intent intent = new Intent(this, ShoppingService.class);
            ((MealPlannerApp) getApplication()).dayRows = shoppingRows;
            intent.putExtra("shoppingList", true);
            if (fridgeRows != null) {
                triggerFridgeMessages(fridgeRows);
                ((MealPlannerApp) getApplication()).mealRows = fridgeRows;
                intent.putExtra("fridgeList", true);
            }
            startService(intent);
            this.pantryItems = shoppingRows;
            preferences.edit().putLong("lastSync", syncTime).apply();
        }
        this.hasIngredients = true;
    }

    /**
     * Reloads the screen from MealPlannerApp for the current dayKey and slotIndex or categoryKey.
     * It resets the fields and parses the stored details the same way onCreate does.
     */
    public final void loadMeal() {
        MealPlannerApp app = (MealPlannerApp) getApplication();
        String[] data = app.mealsById.get(this.dayKey);
        // Missing stores are treated as empty: 21 null slots or an empty map.
        if (data == null) {
            data = new String[21];
        }
        String[] data2 = app.mealsByDay.get(this.dayKey);
        if (data2 == null) {
            data2 = new String[21];
        }
        Map<String, String> data3 = app.recipesById.get(this.dayKey);
        if (data3 == null) {
            data3 = new HashMap<>();
        }
        Map<String, String> data4 = app.recipesByDate.get(this.dayKey);
        if (data4 == null) {
            data4 = new HashMap<>();
        }

        String current = null;
        if (this.slotIndex != null) {
            current = data[this.slotIndex];
            this.encodedDetails = data2[this.slotIndex];
        } else {
            current = data3.get(this.categoryKey);
            this.encodedDetails = data4.get(this.categoryKey);
        }
        // Old main-dish inputs are hidden through an empty ingredientRows before a new input list
        // is started.
        this.ingredientRows = new ArrayList();
        rebuildIngredientRows();
        this.ingredientInputs = new ArrayList();
        this.portionsSet = false;
        // The portions field gets a single space, not empty text.
        this.portionsText.setText(" ");
        this.prepTimeInput.setText("");
        this.cookTimeInput.setText("");
        this.caloriesInput.setText("");
        TextView textView = this.dishNameInput;

        textView.setText(current);
        // The reload itself does not count as an edit.
        this.dirty = false;
        this.fieldsCleared = false;
        if (current != null) {
            if (this.nutritionByDish.containsKey(current.trim().toLowerCase(Locale.ROOT)) &&
                    MealUtils.isValidValue(this.nutritionByDish.get(current.trim().toLowerCase(Locale.ROOT)))) {
                this.nutritionText.setText(this.nutritionByDish.get(current.trim().toLowerCase(Locale.ROOT)));
                this.nutritionPanel.setVisibility(View.VISIBLE);
            } else {
                this.nutritionPanel.setVisibility(View.GONE);
            }
        } else {
            this.nutritionPanel.setVisibility(View.GONE);
        }

        int slot = -1;
        if (this.slotIndex != null) {
            slot = this.slotIndex;
        }
        int intExtra = getIntent().getIntExtra("DAYSHIFT", 0);
        this.dayShift = intExtra;
        List suggestions;
        try {
            // As in onCreate, if remainingMealCategories fails, all suggestions are offered
            // instead.
            suggestions = JsonUtils.remainingMealCategories(this.ingredientGroups, slot, this.ingredientSuggestions, intExtra);
        } catch (Exception ex) {
            suggestions = ingredientSuggestions;
        }
        int isCapChecked = this.isCap();
        if (suggestions != null && isCapChecked == 1) {
            suggestions = (List) suggestions.stream().map(new StringTransform(17)).collect(Collectors.toList());
        } else if (suggestions != null && isCapChecked == 0) {
            suggestions = (List) suggestions.stream().map(new IngredientTextMapper(15)).collect(Collectors.toList());
        }

        // The dropdown adapter is set 200 ms later on the main thread.
        this.handler.postDelayed(new IngredientAdapterLoader(this, slot, isCapChecked, suggestions), 200L);

        // The details are a chain of #TAG{value} prefixes, each removed once read.
        if (this.encodedDetails != null && this.encodedDetails.startsWith("#PREPTIME{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            try {
                this.prepTimeInput.setText(this.encodedDetails.substring(10, closeIndex));
            } catch (Exception ep) {}
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        }

        if (this.encodedDetails != null && this.encodedDetails.startsWith("#COOKTIME{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            try {
                this.cookTimeInput.setText(this.encodedDetails.substring(10, closeIndex));
            } catch (Exception ep) {}
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        }

        if (this.encodedDetails != null && this.encodedDetails.startsWith("#CALORIES{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            try {
                this.caloriesInput.setText(this.encodedDetails.substring(10, closeIndex));
            } catch (Exception ep) {}
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        }

        if (this.encodedDetails != null && this.encodedDetails.startsWith("#PORTIONS{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            try {
                this.portionsText.setText(this.encodedDetails.substring(10, closeIndex));
                this.portionsSet = true;
            } catch (Exception ep) {}
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        }

        // Offsets are the tag lengths: "#MAIN{", "#SIDE{" and "#LINK{" are 6 characters,
        // "#STARTER{" and "#DESSERT{" are 9, "#PHOTO{" is 7, and the timing, calorie and portion
        // tags are 10.
        if (this.encodedDetails != null && this.encodedDetails.startsWith("#MAIN{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            String recipe = this.encodedDetails.substring(6, closeIndex);
            if (recipe.length() > 0) {
                String[] mainIngredients = recipe.split("#");
                this.ingredientRows = Arrays.stream(mainIngredients).collect(Collectors.toList());
                this.mainDishes.addAll((Collection) this.ingredientRows.stream().map(new StringTransform(0)).collect(Collectors.toList()));
            }
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        }

        // Without a #STARTER section the field is cleared, unlike onCreate, which leaves it as it
        // is. Dessert and sides are reset the same way.
        if (this.encodedDetails != null && this.encodedDetails.startsWith("#STARTER{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            String starterLink = this.encodedDetails.substring(9, closeIndex);
            this.starterName = starterLink;
            this.starterInput.setText(starterLink);
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        } else {
            this.starterInput.setText(null);
        }

        if (this.encodedDetails != null && this.encodedDetails.startsWith("#DESSERT{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            String dessertLink = this.encodedDetails.substring(9, closeIndex);
            this.dessertName = dessertLink;
            this.dessertInput.setText(dessertLink);
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        } else {
            this.dessertInput.setText(null);
        }


        if (this.encodedDetails != null && this.encodedDetails.startsWith("#SIDE{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            String sides = this.encodedDetails.substring(6, closeIndex);
            this.sideDishes = Arrays.asList(sides.split("###"));
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        } else {
            this.sideDishes = new ArrayList<>();
        }

        if (this.encodedDetails != null && this.encodedDetails.startsWith("#LINK{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            String videoLink = this.encodedDetails.substring(6, closeIndex);
            this.videoUrl = videoLink;
            if (videoLink != null && videoUrl.toLowerCase().contains("youtu")) {
                this.videoId = extractVideoId(this.videoUrl);
                if (this.videoId != null) {
                    this.videoUrl = null;
                }
            }
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        } else {
            // No link means website mode ends.
            this.videoUrl = null;
        }

        if (this.encodedDetails != null && this.encodedDetails.startsWith("#PHOTO{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            this.currentAttachment = this.encodedDetails.substring(7, closeIndex);
            if (this.currentAttachment.contains("#")) {
                this.photoUrls = new ArrayList<>(Arrays.asList(this.currentAttachment.split("#")));
                this.currentAttachment = (String) this.photoUrls.get(0);
            } else {
                this.photoUrls = new ArrayList<>();
                this.photoUrls.add(this.currentAttachment);
            }
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        } else {
            this.currentAttachment = null;
            this.photoUrls = null;
        }

        if (this.encodedDetails != null && this.encodedDetails.startsWith("#LINK{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            String linkUrl = this.encodedDetails.substring(6, closeIndex);
            this.videoUrl = linkUrl;
            if (linkUrl != null && videoUrl.toLowerCase().contains("youtu")) {
                this.videoId = extractVideoId(this.videoUrl);
                if (this.videoId != null) {
                    this.videoUrl = null;
                }
            }
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        }

        // Chips and note are cleared before the {...} block is read.
        this.tagLayout.removeAllViews();
        this.chipNames = new ArrayList<>();
        this.noteInput.setText(null);

        // Remaining "{chips###note}" block.
        if (this.encodedDetails != null && this.encodedDetails.startsWith("{") && this.encodedDetails.contains("}")) {
            int closeIndex = this.encodedDetails.indexOf("}");
            String notes = this.encodedDetails.substring(1, closeIndex);
            // Example: "{soup#quick###spicy}" gives the chips soup and quick and the note spicy.
            // With no chips but exactly one remaining suggestion out of several, that suggestion
            // becomes the chip.
            if (notes.contains("###")) {
                String[] parts = notes.split("###");
                if (parts[0] != null && parts[0].length() > 0) {
                    addItems(parts[0]);
                } else if (suggestions.size() == 1 && ingredientSuggestions.size() > 1) {
                    addItems((String) suggestions.get(0));
                } else if (parts[0] != null) {
                    addItems(parts[0]);
                }
                if (parts.length > 1) {
                    this.noteInput.setText(parts[1]);
                }
            } else {
                addItems(notes);
            }
            try {
                this.encodedDetails = this.encodedDetails.substring(closeIndex + 1);
            } catch (Exception ep) {
                this.encodedDetails = "";
            }
        } else if (suggestions.size() == 1 && ingredientSuggestions.size() > 1) {
            addItems((String) suggestions.get(0));
        }

        if (this.videoUrl != null) {
            configureWebView();
        } else {
            actionButton.setText(R.string.newingredient);
            actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plusicon11, 0, 0, 0);
            scrollView.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.GONE);
            emptyStateImage.setVisibility(View.GONE);
            openVideoButton.setVisibility(View.GONE);
        }

        // The table is emptied down to its header, and DetailLoadTask runs 250 ms later.
        this.ingredientEntries.clear();
        int childCount = this.ingredientTable.getChildCount() - 1;
        if (childCount > 0) {
            this.ingredientTable.removeViews(1, childCount);
        }
        this.handler.postDelayed(new DetailLoadTask(this, 1), 250L);

        // Old side rows are hidden, and a new sideInputs list is built from the loaded side
        // dishes.
        for (final EditText einput : (ArrayList<EditText>) this.sideInputs) {
            final View viewsme = (View) einput.getParent();
            viewsme.setVisibility(View.GONE);
        }
        this.sideInputs = new ArrayList<>();


        final LinearLayoutCompat alinearLayoutCompat = findViewById(R.id.sioclavm9d);
        if (this.sideDishes.size() > 0) {
            for (String side : this.sideDishes) {
                final View viewsme = LayoutInflater.from(this).inflate(R.layout.sideitem, null, false);
                final EditText addsideInput = (EditText) viewsme.findViewById(R.id.sidename);
                this.sideInputs.add(addsideInput);
                addsideInput.setText(side);

                final ImageView deletebtn = (ImageView) viewsme.findViewById(R.id.delsidebtn);
                deletebtn.setOnClickListener(new PreferenceClickListener(viewsme, 0));
                alinearLayoutCompat.addView(viewsme);
            }
        }
        // The add-side button is wired again with the container the new rows went into.
        findViewById(R.id.sidebutton).setOnClickListener(new MultiActionClickListener2(0, this, alinearLayoutCompat));
        rebuildIngredientRows();

        // Without a link, the video area and its button stay hidden.
        if (this.videoUrl == null) {
            this.videoContainer.setVisibility(View.GONE);
            this.emptyStateImage.setVisibility(View.GONE);
            this.openVideoButton.setVisibility(View.GONE);
            return;
        }

        try {
            this.actionButton.setText(R.string.selectexisting);
            this.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ingredient18, 0, 0, 0);
            MealUtils.configureCookies(this.videoUrl);
            try {
                this.webView.loadUrl(this.videoUrl);
            } catch (Exception ep) {
            }
            // DetailRefreshTask in mode 1 runs one second after the page load starts.
            new Handler(Looper.getMainLooper()).postDelayed(new DetailRefreshTask(this, 1), 1000L);
            this.openVideoButton.setText(R.string.insta);
            this.openVideoButton.setVisibility(View.VISIBLE);
            this.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book22, 0, 0, 0);
        } catch (Exception ep2) {
            this.videoContainer.setVisibility(View.GONE);
            this.emptyStateImage.setVisibility(View.GONE);
            this.scrollView.setVisibility(View.VISIBLE);
            this.openVideoButton.setVisibility(View.GONE);
            this.videoUrl = null;
        }
    }

    /**
     * Clears the main attachment and its controls, then promotes the next key in photoUrls, if
     * there is one.
     */
    public final void clearPhoto() {
        this.photoView.setImageBitmap(null);
        this.currentAttachment = null;
        this.secondaryButton.setVisibility(View.GONE);
        this.changePhotoButton.setVisibility(View.GONE);
        this.footerImage.setVisibility(View.GONE);
        this.attachmentContainer.setVisibility(View.GONE);
        this.divider.setVisibility(View.VISIBLE);
        showPreviousAttachment();
    }

    /**
     * Collects the chips and the note, updates categoriesMapping, checks the week for warnings and
     * then saves through showIngredientPicker, asking for confirmation first when there are
     * warnings.
     */
    public final void saveMeal(final View rootView, final boolean isSnack, final CompletionCallback callback, int delayedCall) {
        // While categoriesMapping is null, the first call retries after 250 ms. A call with a
        // nonzero delayedCall while it is still null restarts MainActivity instead.
        if (this.categoriesMapping == null) {
            if (delayedCall != 0) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(268468224);
                startActivity(intent);
                return;
            }
            // Data not loaded yet: try again shortly.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRetryRunnable(this, rootView, isSnack, callback, delayedCall), 250L);
            return;
        }

        // Text still typed in the chip field becomes a chip before saving.
        addChip();

        String entryName = this.dishNameInput.getText().toString().replace(System.lineSeparator(), " ").trim();
        String entryContent = "";
        for (Object chipObj : this.chipNames) {
            String chip = (String) chipObj;
            if (chip.length() > 0) {
                if (!this.ingredientSuggestions.contains(chip.trim())
                        && this.ingredientSuggestions.stream().filter(new TextMatchPredicate(chip, 0)).count() == 0L) {
                    this.ingredientSuggestions.add(chip.trim());
                }
            }
            // Each chip is joined into entryContent with NutritionLookup.joinWith and '#'.
            // trimString is then applied, and the note is joined after "###", giving text such as
            // "soup#quick###spicy".
            entryContent = NutritionLookup.joinWith(entryContent, chip, "#");
        }

        if (entryContent.length() > 0) {
            entryContent = CallbackDispatcher.trimString(1, 0, entryContent);
        }
        String notes = this.noteInput.getText().toString().trim().replace("{", "[").replace("}", "]");
        if (notes.length() > 0) {
            entryContent = NutritionLookup.joinWith(entryContent, "###", notes);
        }

        // The mapping is updated when there is content that differs from the stored text, and
        // either no main dish is set or no mapping exists yet; MealPlannerApp.syncing is then set.
        if (entryContent.length() > 0 && (this.ingredientRows.isEmpty() || this.categoriesMapping.get(entryName.toLowerCase()) == null) && !entryContent.trim().equals(this.categoriesMapping.get(entryName.toLowerCase()))) {
            this.categoriesMapping.put(entryName.toLowerCase(), entryContent.trim());
            ((MealPlannerApp) getApplication()).syncing = true;
        }

        Intent intent = getIntent();
        final int dayIndexExtra = intent.getIntExtra("DAYINDEX", -1);
        String snackIdExtra = intent.getStringExtra("SNACK_ID");

        List warningList;
        // Warnings are checked only for a planned slot or a snack.
        if (dayIndexExtra == -1 && snackIdExtra == null) {
            warningList = new ArrayList<>();
        } else {
            String[] weekMealsExtra = getIntent().getStringArrayExtra("WEEKMEALS");
            // Null week entries become empty text, and this slot's entry becomes the new name, so
            // the check sees the week as it will be after saving.
            for (int wi = 0; wi < weekMealsExtra.length; ++wi) {
                if (weekMealsExtra[wi] == null) {
                    weekMealsExtra[wi] = "";
                }
            }
            if (dayIndexExtra != -1) {
                weekMealsExtra[dayIndexExtra] = entryName;
            }

            Intent intent2 = (Intent) getIntent();
            int daysOffset = intent2.getIntExtra("DAYSHIFT", 0);

            ArrayList snackWeekList = new ArrayList();
            Map snackPlanWeek = (Map) getIntent().getSerializableExtra("SNACKPLANWEEK");
            if (snackPlanWeek == null) {
                snackPlanWeek = new HashMap();
            }

            boolean snackMatched = false;
            // The snack list follows the map's iteration order. The entry for this SNACK_ID is
            // replaced by the new name, or the name is appended if the map lacks it.
            for (Object entryObj : snackPlanWeek.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                if (snackIdExtra != null && ((String) entry.getKey()).equals(snackIdExtra)) {
                    snackWeekList.add(entryName);
                    snackMatched = true;
                } else {
                    snackWeekList.add((String) entry.getValue());
                }
            }
            if (snackIdExtra != null && !snackMatched) {
                snackWeekList.add(entryName);
            }

            try {
                warningList = JsonUtils.buildMealWarnings(this, this.ingredientGroups, dayIndexExtra, weekMealsExtra, this.categoriesMapping, daysOffset, snackWeekList, entryName);
            } catch (Exception se) {
                warningList = new ArrayList();
            }
        }

        if (warningList.size() == 0) {
            showIngredientPicker(entryName, entryContent, isSnack, callback);
        } else {
            String titleText = getString(R.string.warning5);
            // Each warning goes on a new line starting with "- " under the warning title, followed
            // by a blank line and the confirm text.
            for (Object warningObj : warningList) {
                titleText = AppUtils.newBuilder(titleText).append(System.lineSeparator()).append("- ").append((String) warningObj).toString();
            }
            String confirmMessage = AppUtils.newBuilder(titleText)
                    .append(System.lineSeparator()).append(System.lineSeparator())
                    .append(getString(R.string.confirm)).toString();

            if (!DetailActivity.this.isFinishing()) {
                final com.google.android.material.bottomsheet.BottomSheetDialog confirmDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(DetailActivity.this);
                confirmDialog.setContentView(R.layout.dialog_sheet);
                ((TextView) confirmDialog.findViewById(R.id.sheet_title)).setText(R.string.replace2);
                ((TextView) confirmDialog.findViewById(R.id.sheet_message)).setText(confirmMessage);
                ((TextView) confirmDialog.findViewById(R.id.cancel_button)).setText(R.string.cancel);
                ((TextView) confirmDialog.findViewById(R.id.confirm_button)).setText(R.string.child_not_in_school);
                confirmDialog.findViewById(R.id.cancel_button).setOnClickListener(new DialogDismissClickListener2(confirmDialog, 1));
                confirmDialog.findViewById(R.id.confirm_button).setOnClickListener(new DismissAndApplyListener(this, confirmDialog, entryName, entryContent, isSnack, callback));
                if (!DetailActivity.this.isFinishing()) {
                    confirmDialog.show();
                }
            }
        }
    }

    /**
     * Takes the portion-scaling snapshot: the ingredient entries mapped through
     * IngredientTextFunction and the current portion count. Blank portions clear both.
     */
    public final void refreshPortions() {
        if (this.portionsText.getText().toString().trim().length() == 0) {
            this.mealNames = null;
            this.originalPortions = 0;
            return;
        }
        this.mealNames = (List) this.ingredientEntries.stream().map(new IngredientTextFunction(1)).collect(Collectors.toList());
        // The trimmed portions text must parse as a whole number.
        this.originalPortions = Integer.valueOf(this.portionsText.getText().toString().trim());
    }

    /**
     * Shows a checklist dialog of the meal's ingredients when applicable;
     * otherwise calls saveMeal directly.
     */
    public final void showIngredientPicker(String mealName, String mealType, boolean b, CompletionCallback callback) {
        // The checklist is skipped unless mealTypeIndex is 1, there are entries, the pantry data
        // is ready and ingredients were edited here.
        if (mealTypeIndex != 1 || ingredientEntries.size() == 0 || !hasIngredients || !fieldsCleared) {
            saveMeal(mealName, mealType, b, callback);
            return;
        }
        // Build ingredient checkbox dialog
        HashMap checkedMap = new HashMap();
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        // --- Build the checkbox rows ---
        View dialogView = LayoutInflater.from(this).inflate(R.layout.ingredients_layout, null);

        // The list sent for processing: each entry mapped by IngredientTextFunction and filtered
        // by StringFilter.
        List filteredList = (List) ingredientEntries.stream().map(new IngredientTextFunction(0)).filter(new StringFilter(0)).collect(Collectors.toList());

        boolean hasEntries = false;
        for (String entry : ingredientEntries) {
            try {
                String itemName = entry.split("#")[0];
                View itemRow = LayoutInflater.from(this).inflate(R.layout.ingredient_row, null, false);
                TextView rowLabel = itemRow.findViewById(R.id.tw);
                rowLabel.setText(itemName);

                String itemNameWithoutQty = itemName;
                // The quantity is cut off for comparing names: "Milk (1 l)" is matched as "Milk"
                // against pantry and fridge names, ignoring case.
                if (itemName.contains("(") && itemName.endsWith(")")) {
                    try {
                        int start = itemName.lastIndexOf("(");
                        itemName.substring(start + 1, itemName.length() - 1);
                        itemNameWithoutQty = itemName.substring(0, start - 1);
                    } catch (Exception e) {
                    }
                }

                CheckBox rowCheckbox = itemRow.findViewById(R.id.cb);
                // An ingredient already on the shopping list, or else in the fridge, starts
                // unchecked.
                for (String[] pantryItem : (ArrayList<String[]>) pantryItems) {
                    if (itemNameWithoutQty.trim().equalsIgnoreCase(pantryItem[0].trim())) {
                        rowCheckbox.setChecked(false);
                        break;
                    }
                }
                if (rowCheckbox.isChecked()) {
                    for (String[] mealItem : (ArrayList<String[]>) items) {
                        if (itemNameWithoutQty.trim().equalsIgnoreCase(mealItem[0].trim())) {
                            rowCheckbox.setChecked(false);
                            break;
                        }
                    }
                }

                // Keys are the full display names, including the quantity.
                checkedMap.put(itemName, rowCheckbox.isChecked());
                rowCheckbox.setOnCheckedChangeListener(new CheckedStateListener(checkedMap, itemName, 0));
                ((TableLayout) dialogView.findViewById(R.id.tbllt)).addView(itemRow);

                final TextView finalRowLabel = rowLabel;
                final CheckBox finalRowCheckbox = rowCheckbox;
                try {
                    itemRow.findViewById(R.id.tbtna).setOnClickListener(new ItemEditClickListener(this, finalRowLabel, checkedMap, finalRowCheckbox, 0));
                } catch (Exception e) {
                }
                hasEntries = true;
            } catch (Exception e) {
            }
        }

        dialog.setView(dialogView);
        dialogView.findViewById(R.id.scb).setOnClickListener(new ApplyClickListener(this, dialog, checkedMap, mealName, mealType, b, callback));
        dialogView.findViewById(R.id.sdb).setOnClickListener(new AddToShoppingListListener(this, dialog, checkedMap, mealName, mealType, b, callback));
        // With rows present, a spinner shows while GeminiKt.requestShoppingList processes the
        // list, and CheckListPopulator fills the dialog.
        if (hasEntries) {
            if (!isFinishing()) {
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(0);
                progressDialog.setTitle(getString(R.string.pi_t));
                progressDialog.setMessage(getString(R.string.cfs));
                progressDialog.setIndeterminate(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                GeminiKt.requestShoppingList(this, filteredList, new CheckListPopulator(this, progressDialog, checkedMap, dialogView, dialog, 0));
            }
        } else {
            // No ingredients found — save without the checklist
            saveMeal(mealName, mealType, b, callback);
        }
    }

    /**
     * Opens the in-app browser in search mode, optionally pre-filling a
     * site-specific URL and search term derived from the "imd" preference.
     */
    public final void openBrowser(String mealName) {
        String prefSite = preferences.getString(getString(R.string.imd), "");
        String searchSiteUrl = null;

        if (prefSite.trim().length() > 0) {
            String trimmedSite = prefSite.trim();
            String domain = trimmedSite;
            domain = domain.replace("https://", "");
            domain = domain.replace("http://", "");
            domain = domain.replace("www.", "");

            if (domain.endsWith("/")) {
                domain = CallbackDispatcher.trimString(1, 0, domain);
            }
            // A recognised site, written with or without its domain suffix, gets a fixed search
            // URL. Any other site leaves SITE unset and turns the query into
            // TextFormatter.joinStrings of "inurl:", the trimmed preference, a space and the meal
            // name.
            switch (domain.toLowerCase(Locale.ROOT)) {
                case "allrecipes.com", "allrecipes" ->
                    searchSiteUrl = "https://www.allrecipes.com/search?q=";
                case "foodnetwork.co.uk", "foodnetwork" ->
                    searchSiteUrl = "https://foodnetwork.co.uk/search/?q=";
                case "yummly.com", "yummly" ->
                    searchSiteUrl = "https://www.yummly.com/recipes?q=";
                case "epicurious.com", "epicurious" ->
                    searchSiteUrl = "https://www.epicurious.com/search/";
                case "tasty.co", "tasty" ->
                    searchSiteUrl = "https://tasty.co/search?q=";
                case "cuisineaz.com", "cuisineaz" ->
                    searchSiteUrl = "https://www.cuisineaz.com/recettes/recherche_terme.aspx?recherche=";
                case "giallozafferano.it", "giallozafferano" ->
                    searchSiteUrl = "https://www.giallozafferano.it/ricerca-ricette/";
                case "ricetta.it", "ricetta" ->
                    searchSiteUrl = "https://ricetta.it/cerca?q=";
                case "libelle-lekker.be", "libelle-lekker", "libelle lekker", "libellelekker" ->
                    searchSiteUrl = "https://www.libelle-lekker.be/zoeken/recepten?q=";
                case "lekkerensimpel.com", "lekkerensimpel" ->
                    searchSiteUrl = "https://www.lekkerensimpel.com/?s=";
                case "smulweb.nl", "smulweb" ->
                    searchSiteUrl = "https://www.smulweb.nl/recepten/";
                case "kookidee.nl", "kookidee" ->
                    searchSiteUrl = "https://kookidee.nl/?s=";
                case "pinterest.com", "pinterest" ->
                    searchSiteUrl = "https://www.pinterest.com/search/pins/?q=";
                default -> {
                    searchSiteUrl = null;
                    mealName = TextFormatter.joinStrings("inurl:", trimmedSite, " ", mealName);
                }
            }
        }

        Intent browserIntent = new Intent(this, BrowserActivity.class);
        browserIntent.putExtra("MEAL", mealName);
        if (searchSiteUrl != null) {
            browserIntent.putExtra("SITE", searchSiteUrl);
        }
        // Request code 1: onActivityResult reads the returned LINK.
        startActivityForResult(browserIntent, 1);
    }

    /**
     * Returns 1 for full capitalisation, 0 for the plain capitalisation mode and -1 for none.
     * cap_text defaults to off for Czech and Slovak locales, and cap_text_full defaults to on.
     */
    public final int isCap() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleCompat.getPrimaryLocale(getResources().getConfiguration().getLocales());
        } else {
            locale = getResources().getConfiguration().locale;
        }
        boolean capDefault = !locale.getLanguage().equals("cs") && !locale.getLanguage().equals("sk");
        boolean capEnabled = this.preferences.getBoolean("cap_text", capDefault);
        boolean capFull = capEnabled && this.preferences.getBoolean("cap_text_full", true);
        if (capFull) return 1;
        return capEnabled ? 0 : -1;
    }

    /**
     * Loads the image for {@code path} into {@code imageView}. Paths beginning with
     * {@code "*"} are first downloaded into a temp file; when a download token is set
     * the image is fetched with it; otherwise PDFs and other files are loaded locally.
     */
    public final void loadImage(String path, ShapeableImageView imageView) {
        if (path == null) return;
        if (path.startsWith("*")) {
            // Example: "*abc" downloads the file id "abc" into a new temp file.
            String fileId = path.substring(1);
            // Each download gets its own temp file. If it cannot be created, nothing is downloaded.
            File tmpFile = new File(path);
            try {
                tmpFile = File.createTempFile("JPEG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            } catch (IOException ignored) {
                return;
            }
            ImageStoreHandler.downloadRecipeFile(fileId, tmpFile, new ImageSavedCallback(this, path, tmpFile, imageView, 0));
            return;
        }
        // With a user id set, any path without '*' is first looked up in shared storage, and
        // FileLoadCallback loads it.
        if (downloadToken != null && downloadToken.length() > 0) {
            ImageStoreHandler.checkSharedFileExists(downloadToken, path, new FileLoadCallback(this, path, imageView, 0));
            return;
        }
        try {
            if (path.toLowerCase().endsWith(".pdf")) {
                MealUtils.saveBitmapInBackground(new File(path), new DetailImageCallback(this, imageView));
            } else {
                downloadAttachment(path, new ImageLoadCallback2(this, imageView, 0));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads {@code path} into {@code imageView}, through the connection at
     * {@code folderIndex} when there is one, otherwise from the local file.
     */
    public final void loadImageAt(int folderIndex, String path, ShapeableImageView imageView) {
        if (path == null) return;
        // An index at or past the end of the connection list means the file is local.
        if (folderIndex >= connectionList.size()) {
            try {
                if (path.toLowerCase().endsWith(".pdf")) {
                    MealUtils.saveBitmapInBackground(new File(path), new ImageLoadCallback2(this, imageView, 2));
                } else {
                    downloadAttachment(path, new ImageBitmapListener(this, imageView, 0));
                }
            } catch (Exception ignored) {
            }
            return;
        }
        ImageStoreHandler.checkSharedFileExists(connectionList.get(folderIndex), path, new ImageLoadCallback4(this, path, folderIndex, imageView));
    }

    /**
     * Stores the three values for an ingredient in the details map, keyed by its
     * name without any bracketed part.
     */
    public final void putIngredientDetails(String ingredientName, String amount, String unit, String comment) {
        // Both edit flags are set even when the name is blank and nothing is stored.
        this.dirty = true;
        this.fieldsCleared = true;
        if (ingredientName == null || ingredientName.trim().equals("")) {
            return;
        }
        String key = ingredientName.trim();
        // The key ends at the first '(' and is trimmed, so "Milk (200 ml)" gives "Milk". All three
        // values must be non-null, because each one is trimmed.
        if (key.contains("(") && key.contains(")")) {
            int start = key.indexOf("(");
            key = key.substring(0, start).trim();
        }
        this.ingredientDetails.put(key, new String[]{amount.trim(), unit.trim(), comment.trim()});
    }

    // Loader over the shopping list app's content provider.
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, Uri.parse("content://com.pellato.sharedfamilyshoppinglist.ShoppingProvider/cte"), null, null, null, null);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Handles results by request code: 2 and 1 return a link, 100 a camera picture, 2001 a picked
     * document, 246 an extra link, 12300 an extra picture and 246123 an extra document. Each
     * branch needs resultCode -1.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without photoView the screen was not set up, so the app goes back to MainActivity.
        if (this.photoView == null) {
            Intent intent2 = new Intent(this, MainActivity.class);
            intent2.setFlags(268468224);
            startActivity(intent2);
        } else {
            if (requestCode == 2 && resultCode == -1) {
                // A returned link: YouTube links become the video, others the website
                this.dirty = true;
                try {
                    String url = intent.getStringExtra("LINK");
                    if (url.toLowerCase().contains("youtu")) {
                        handleYoutubeUrl(url);
                    } else {
                        videoUrl = url;
                        showWebsiteState();
                    }
                    // The attachment list is rebuilt to hold only the current attachment.
                    if (currentAttachment != null) {
                        photoUrls = new ArrayList<>();
                        photoUrls.add(currentAttachment);
                    }
                } catch (Exception e) {
                    try {
                        this.videoId = null;
                        containerLayout.setVisibility(View.GONE);
                    } catch (Exception e2) {
                        Intent intent3 = new Intent(this, MainActivity.class);
                        intent3.setFlags(268468224);
                        startActivity(intent3);
                    }
                }
            } else if (requestCode == 1 && resultCode == -1) {
                // Result from the browser opened by openBrowser
                this.dirty = true;
                try {
                    String url = intent.getStringExtra("LINK");
                    // When an attachment is already present, even a video link is kept as the
                    // website instead of replacing the attachment.
                    if (currentAttachment != null || !url.toLowerCase().contains("youtu")) {
                        videoUrl = url;
                        showWebsiteState();
                    } else {
                        handleYoutubeUrl(url);
                    }
                    if (currentAttachment != null) {
                        photoUrls = new ArrayList<>();
                        photoUrls.add(currentAttachment);
                    }
                } catch (Exception e) {
                    try {
                        videoContainer.setVisibility(View.GONE);
                        emptyStateImage.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        videoUrl = null;
                        openVideoButton.setVisibility(View.GONE);
                    } catch (Exception e2) {
                        Intent intent4 = new Intent(this, MainActivity.class);
                        intent4.setFlags(268468224);
                        startActivity(intent4);
                    }
                }
            } else if (requestCode == 100 && resultCode == -1) {
                // The file at capturedFilePath becomes the current attachment
                String path = this.capturedFilePath;
                // The new picture becomes the only entry in photoUrls.
                currentAttachment = path;
                if (path != null) {
                    photoUrls = new ArrayList<>();
                    photoUrls.add(currentAttachment);
                }
                try {
                    downloadAttachment(currentAttachment, new DetailViewUpdater(this, 0));
                } catch (Exception e) {
                }
            } else if (requestCode == 2001 && resultCode == -1 && intent != null && intent.getData() != null) {
                // Copy the picked document into capturedFilePath and make it the current attachment
                Uri pdfUri = intent.getData();
                // createPdfFile sets capturedFilePath, which serves as both the copy target and
                // the new attachment.
                try {
                    createPdfFile();
                    MealUtils.copyUriToFile(this, pdfUri, new File(this.capturedFilePath));
                    this.currentAttachment = this.capturedFilePath;
                    if (this.currentAttachment != null) {
                        this.photoUrls = new ArrayList<>();
                        this.photoUrls.add(this.currentAttachment);
                    }
                    // With no ingredients yet and adsHidden on, the document is also parsed for a
                    // recipe.
                    if (this.ingredientEntries.isEmpty() && this.adsHidden) {
                        RecipeParser.parsePdfInBackground(this, new File(this.currentAttachment), new DetailCallbacks(this, 0));
                    }
                    MealUtils.saveBitmapInBackground(new File(this.currentAttachment), new DetailListener(this, 0));
                } catch (Exception e) {
                    if (!isFinishing()) {
                        Toast.makeText(this, R.string.errpdf, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (requestCode == 246 && resultCode == -1) {
                // A returned link is added as an extra YouTube video, or as the website if none is set
                this.dirty = true;
                try {
                    String url = intent.getStringExtra("LINK");
                    // A video link is added as an extra attachment with its own player row. Other
                    // links become the website only when none is set, and are otherwise dropped.
                    if (url.toLowerCase().contains("youtu") && extractVideoId(url) != null) {
                        String fullKey = "YOUTUBE" + extractVideoId(url);
                        if (this.photoUrls == null) {
                            this.photoUrls = new ArrayList();
                        }
                        this.photoUrls.add(fullKey);
                        View videoRow = LayoutInflater.from(this).inflate(R.layout.video_player_layout, null, false);
                        this.attachmentContainer.addView(videoRow);
                        final String videoIdOnly = fullKey.substring(7);
                        final YouTubePlayerView playerView = videoRow.findViewById(R.id.ypv13);
                        this.youTubePlayers.add(playerView);
                        try {
                            IFramePlayerOptions.Builder optionsBuilder = new IFramePlayerOptions.Builder();
                            optionsBuilder.controls(0);
                            final IFramePlayerOptions options = optionsBuilder.build();
                            // If initialising with true throws, the same listener is tried again
                            // with false. In both cases, a failure to build the default UI hides
                            // the row.
                            playerView.initialize(new AbstractYouTubePlayerListener() {
                                @Override
                                public final void onReady(YouTubePlayer youTubePlayer) {
                                    playerList.add(youTubePlayer);
                                    youTubePlayer.loadVideo(videoIdOnly, 0.0f);
                                    try {
                                        DefaultPlayerUiController builder = new DefaultPlayerUiController(playerView, youTubePlayer);
                                        playerView.setCustomPlayerUi(builder.getRootView());
                                    } catch (Exception ignored) {
                                        videoRow.setVisibility(View.GONE);
                                    }
                                }
                            }, true, options);
                        } catch (Exception e) {
                            IFramePlayerOptions.Builder optionsBuilder = new IFramePlayerOptions.Builder();
                            optionsBuilder.controls(0);
                            final IFramePlayerOptions options = optionsBuilder.build();
                            playerView.initialize(new AbstractYouTubePlayerListener() {
                                @Override
                                public final void onReady(YouTubePlayer youTubePlayer) {
                                    playerList.add(youTubePlayer);
                                    youTubePlayer.loadVideo(videoIdOnly, 0.0f);
                                    try {
                                        DefaultPlayerUiController builder = new DefaultPlayerUiController(playerView, youTubePlayer);
                                        playerView.setCustomPlayerUi(builder.getRootView());
                                    } catch (Exception ignored) {
                                        videoRow.setVisibility(View.GONE);
                                    }
                                }
                            }, false, options);
                        }
                        videoRow.findViewById(R.id.stb).setOnClickListener(new ItemEditClickListener(this, playerView, videoRow, fullKey, 1));
                        this.lookupCache.put(fullKey, videoRow);
                        this.photoRowsByView.put(videoRow, fullKey);
                    } else if (this.videoUrl == null) {
                        this.videoUrl = url;
                        showWebsiteState();
                    }
                } catch (Exception e) {
                }
            } else if (requestCode == 12300 && resultCode == -1) {
                // Add the file at capturedFilePath as an extra attachment row
                String path2 = this.capturedFilePath;
                // The picture is added as an extra row, tracked in attachmentCards and
                // attachmentKeys under its path.
                if (this.photoUrls == null) {
                    this.photoUrls = new ArrayList();
                }
                this.photoUrls.add(path2);
                View photoRow = LayoutInflater.from(this).inflate(R.layout.img_layout, null, false);
                this.attachmentContainer.addView(photoRow);
                final ShapeableImageView photoImage = photoRow.findViewById(R.id.imv);
                this.attachmentCards.put(path2, photoRow);
                this.attachmentKeys.put(photoRow, path2);
                photoRow.findViewById(R.id.tbtn).setOnClickListener(new RecipeItemClickListener(this, photoRow, path2));
                try {
                    downloadAttachment(path2, new ImageLoadCallback(this, photoImage, 0));
                } catch (Exception e) {
                }
            } else if (requestCode == 246123 && resultCode == -1 && intent != null && intent.getData() != null) {
                // Copy the picked document into capturedFilePath and add it as an extra attachment row
                Uri pdfUri = intent.getData();
                try {
                    createPdfFile();
                    MealUtils.copyUriToFile(this, pdfUri, new File(this.capturedFilePath));
                    String path3 = this.capturedFilePath;
                    if (this.photoUrls == null) {
                        this.photoUrls = new ArrayList();
                    }
                    this.photoUrls.add(path3);
                    if (this.ingredientEntries.isEmpty() && this.adsHidden) {
                        // As with the main document, a recipe is parsed from it only when the list
                        // is empty and adsHidden is on.
                        RecipeParser.parsePdfInBackground(this, new File(path3), new NutritionBindCallback(this, 1));
                    }
                    View photoRow2 = LayoutInflater.from(this).inflate(R.layout.img_layout, null, false);
                    this.attachmentContainer.addView(photoRow2);
                    final ShapeableImageView photoImage2 = photoRow2.findViewById(R.id.imv);
                    this.attachmentCards.put(path3, photoRow2);
                    this.attachmentKeys.put(photoRow2, path3);
                    photoRow2.findViewById(R.id.tbtn).setOnClickListener(new ItemClickListener(this, photoRow2, path3));
                    MealUtils.saveBitmapInBackground(new File(path3), new ImageLoadCallback2(this, photoImage2, 1));
                } catch (Exception e) {
                    if (!isFinishing()) {
                        Toast.makeText(this, R.string.errpdf, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fall back to alternative layouts if the main one cannot be inflated
        try {
            setContentView(2131427362);
        } catch (Exception e) {
            try {
                setContentView(2131427363);
            } catch (Exception e2) {
                setContentView(2131427364);
                if (!isFinishing()) {
                    Toast.makeText(this, getString(2131824413), Toast.LENGTH_LONG).show();
                }
            }

        }

        // Delayed setup tasks are posted to this main-thread handler.
        handler = new Handler(Looper.getMainLooper());

        HandlerThread handlerThread = null;

        // The application's background thread is reused when available. Otherwise a new one is
        // started, so backgroundHandler always has a running looper.
        try {
            handlerThread = ((MealPlannerApp) getApplication()).backgroundThread;
        } catch (Exception ignored) {
        }
        if (handlerThread == null) {
            handlerThread = new HandlerThread("backgroundHandler");
            handlerThread.start();
        }
        backgroundHandler = new Handler(handlerThread.getLooper());

        expandableList = (ExpandableListView) findViewById(2131231223);
        FrameLayout frameLayout = (FrameLayout) findViewById(2131230824);

        Intent intent = getIntent();
        intent.getStringExtra("SHOPPINGMARKER");


        // All preferences in this screen come from MainActivity's shared preference file.
        preferences = this.getSharedPreferences(MainActivity.sharedPrefFile, MODE_PRIVATE);
        Toolbar toolbar = (Toolbar) findViewById(2131231952);
        setSupportActionBar(toolbar);

        toolbar.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        int showEmptyLayout;

        // showStarterAndDessert: -1 hides the starter and dessert fields, and 0 shows a sheet that
        // asks about them. Other values leave them visible.
        showEmptyLayout = preferences.getInt("showStarterAndDessert", 0);

        TextView starterLabel = (TextView) findViewById(2131231830);
        TextView dessertLabel = (TextView) findViewById(2131231129);

        starterInput = (AutoCompleteTextView) findViewById(2131231831);
        dessertInput = (AutoCompleteTextView) findViewById(2131231130);
        prepTimeInput = (EditText) findViewById(2131231647);
        cookTimeInput = (EditText) findViewById(2131231031);
        caloriesInput = (EditText) findViewById(2131230960);

        if (showEmptyLayout == -1) {
            starterLabel.setVisibility(View.GONE);
            dessertLabel.setVisibility(View.GONE);
            starterInput.setVisibility(View.GONE);
            dessertInput.setVisibility(View.GONE);
        } else if (showEmptyLayout == 0) {

            final BottomSheetDialog bsd = new BottomSheetDialog(this);
            bsd.setContentView(2131427466);

            bsd.findViewById(2131230937).setOnClickListener(new ActionClickListener2(this, starterLabel, dessertLabel, bsd, 0));

            bsd.findViewById(2131230945).setOnClickListener(new OptionClickListener(this, bsd, 0));

            bsd.setOnDismissListener(new DialogDismissListener3(this, starterLabel, dessertLabel));
            if (!isFinishing()) bsd.show();
        }

        downloadToken = intent.getStringExtra("UID");
        // A stored empty downloadToken is turned into null, so "no user" always shows up as null
        // after this block.
        if (downloadToken == null) {
            downloadToken = preferences.getString("uid", "");
            if (downloadToken.length() == 0) {
                downloadToken = null;
            }
        }

        // CONNECTIONLIST from the intent is used when it is not empty. Otherwise, when a user id
        // is set, the ';'-separated connectionList preference is read.
        List<String> stringArrayList = (List<String>) intent.getSerializableExtra("CONNECTIONLIST");
        connectionList = stringArrayList;
        if (stringArrayList == null || stringArrayList.size() == 0) {
            if (downloadToken != null && downloadToken.length() > 0) {
                connectionList = StringJoiner.split(preferences, "connectionList", "", ";");
            }
        }

        // Empty texts left by splitting are removed: [""] becomes an empty list and ["a", "b", ""]
        // becomes ["a", "b"]. Only one trailing empty text is dropped.
        if (connectionList != null) {
            if (connectionList.size() == 1 && "".equals(connectionList.get(0)))
                connectionList = new ArrayList<>();
            else if (connectionList.size() > 1 && connectionList.get(connectionList.size() - 1).equals(""))
                connectionList.remove(connectionList.size() - 1);
        }


        // Each shared list missing on MealPlannerApp sets needReload, and the check at the end of
        // onCreate then restarts MainActivity.
        downloadedFiles = ((MealPlannerApp) getApplication()).titles;
        if (downloadedFiles == null) {
            needReload = true;
            downloadedFiles = new HashMap<>();
        }

        nutritionByDish = ((MealPlannerApp) getApplication()).settings;
        if (nutritionByDish == null) {
            nutritionByDish = new HashMap<>();
        }

        // Reads the CSV files in the background; its onPostExecute may start the cursor loader.
        new LoadDataTask(this).execute(new Void[0]);

        mealTypeIndex = preferences.getInt(getString(2131823425), 0);
        adsHidden = preferences.getBoolean("hideAds", false);

        findViewById(2131231265).setBackgroundColor(getResources().getColor(2131034299));

        ((ScrollView) findViewById(2131231131)).setBackgroundColor(getResources().getColor(2131034154));


        ingredientGroups = ((MealPlannerApp) getApplication()).weekPlan;


        dishNameInput = (AutoCompleteTextView) findViewById(2131231006);
        ingredientInput = (AutoCompleteTextView) findViewById(2131230971);
        noteInput = (EditText) findViewById(2131230832);
        ingredientTable = (TableLayout) findViewById(2131231345);

        try {
            webView = (WebView) findViewById(2131232009);
        } catch (Exception ignored) {
        }

        videoContainer = (LinearLayout) findViewById(2131232011);
        // The player container and player are optional; without them, the rest of onCreate
        // continues.
        try {
            containerLayout = (LinearLayout) findViewById(2131232050);
            youTubePlayerView = (YouTubePlayerView) findViewById(2131232051);
            // Automatic initialization is turned off so that initPlayer can pass its own options.
            // If initPlayer fails, DetailDelayedTask retries once after 1000 ms.
            youTubePlayerView.setEnableAutomaticInitialization(false);
            try {
                initPlayer(true);
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).postDelayed(new DetailDelayedTask(this, 1), 1000L);
            }

            containerLayout.setVisibility(View.GONE);

            findViewById(2131231120).setOnClickListener(new ClickHandler(this, 1));
        } catch (Exception ignored) {
        }

        portionsText = (TextView) findViewById(2131231575);

        findViewById(2131231640).setOnClickListener(new OpenSettingsListener(this, 2));

        findViewById(2131231639).setOnClickListener(new ClickDispatcher(this, 1));

        emptyStateImage = (ImageView) findViewById(2131231333);

        nutritionPanel = findViewById(2131231666);
        nutritionText = (TextView) findViewById(2131231349);

        tagLayout = (FlexboxLayout) findViewById(2131231242);

        dateLabel = (TextView) findViewById(2131231948);
        dateLabel.setFocusable(true);
        dateLabel.setFocusableInTouchMode(true);

        subtypeLabel = (TextView) findViewById(2131231847);
        TextView weekdayTextView = (TextView) findViewById(2131231949);

        findViewById(2131231829).setOnClickListener(new DetailActionClickListener(this, 2));

        String dayPart = intent.getStringExtra("TYPE");
        if (MealUtils.isValidValue(dayPart)) {
            weekdayTextView.setText(dayPart);
        }

        dayPart = intent.getStringExtra("SUBTYPE");
        if (MealUtils.isValidValue(dayPart)) {
            subtypeLabel.setText(dayPart);
            subtypeLabel.setVisibility(View.VISIBLE);
        }


        long dateMillis = intent.getLongExtra("DAY", 0L);
        // Only a nonzero DAY extra enables the slot data. It is read as an epoch day, and
        // WEEKINDEX and DAYINDEX become dayKey and slotIndex, each null when -1.
        if (dateMillis != 0L) {

            selectedDate = LocalDate.ofEpochDay(dateMillis);

            dayKey = intent.getLongExtra("WEEKINDEX", -1L);
            if (dayKey == -1L) dayKey = null;

            slotIndex = intent.getIntExtra("DAYINDEX", -1);
            if (slotIndex == -1) slotIndex = null;

            categoryKey = intent.getStringExtra("SNACK_ID");

            Locale systemLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                systemLocale = getResources().getConfiguration().getLocales().get(0);
            } else {
                systemLocale = getResources().getConfiguration().locale;
            }
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(MealUtils.getDatePattern(systemLocale));
            dateLabel.setText(formatter.format(selectedDate));
            dateLabel.setVisibility(View.VISIBLE);

            // The weekday, subtype and date labels become clickable only when a stored slot or
            // snack can be addressed.
            if (dayKey != null && (slotIndex != null || categoryKey != null)) {
                weekdayTextView.setOnClickListener(new ActionClickListener5(this, weekdayTextView, systemLocale, 1));
                subtypeLabel.setOnClickListener(new ActionClickListener(1, this, systemLocale));
                dateLabel.setOnClickListener(new DialogOpenClickListener(this, formatter, systemLocale, 1));
            }

        }


        findViewById(2131231233).setOnClickListener(new ActivityClickListener(this, 0));

        findViewById(2131231540).setOnTouchListener(new AutoCompleteTouchListener(this));

        nutritionPanel.setVisibility(View.GONE);

        findViewById(2131232012).setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        scrollView = (NestedScrollView) findViewById(2131231533);

        actionButton = (SpecialButton) findViewById(2131231738);
        openVideoButton = (SpecialButton) findViewById(2131231774);
        changePhotoButton = (SpecialButton) findViewById(2131231679);
        secondaryButton = (SpecialButton) findViewById(2131231300);
        footerImage = (ImageView) findViewById(2131230831);
        attachmentContainer = (LinearLayout) findViewById(2131231226);

        addOrEditButton = (SpecialButton) findViewById(2131231887);
        addStarterButton = (SpecialButton) findViewById(2131230842);
        addDessertButton = (SpecialButton) findViewById(2131230845);
        recipeSectionButton = (SpecialButton) findViewById(2131230857);

        divider = findViewById(2131231336);

        photoView = (ShapeableImageView) findViewById(2131231627);

        // Strip underline markup from the button captions
        addOrEditButton.setText(getString(2131824562).replace("</u>", "").replace("<u>", ""));
        addStarterButton.setText(getString(2131820587).replace("</u>", "").replace("<u>", ""));
        secondaryButton.setText(getString(2131821878).replace("</u>", "").replace("<u>", ""));
        changePhotoButton.setText(getString(2131824161).replace("</u>", "").replace("<u>", ""));
        openVideoButton.setText(openVideoButton.getText().toString().replace("</u>", "").replace("<u>", ""));
        actionButton.setText(actionButton.getText().toString().replace("</u>", "").replace("<u>", ""));

        secondaryButton.setVisibility(View.GONE);
        footerImage.setVisibility(View.GONE);
        attachmentContainer.setVisibility(View.GONE);
        changePhotoButton.setVisibility(View.GONE);

        footerImage.setOnClickListener(new DetailClickListener(this, 1));

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.N && sdkVersion < Build.VERSION_CODES.P) {
            if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                dishNameInput.setLongClickable(false);
                ingredientInput.setLongClickable(false);
            }
        }

        // Decides once whether labels and calories use ounces.
        hasPurchase = MeasureTable.isExcludedLocale(this);

        ingredientDetails = ((MealPlannerApp) getApplication()).rowsByKey;
        if (ingredientDetails == null) {
            ingredientDetails = new HashMap<>();
        }

        String mealName = intent.getStringExtra("MEAL");

        if (mealName != null && mealName.trim().length() > 0) {
            View view2 = findViewById(2131231265);
            view2.setFocusable(true);
            view2.setFocusableInTouchMode(true);
        }

        dishNameInput.setText(mealName);

        if (mealName != null) {
            // The nutrition panel shows only for a known dish with a valid nutrition text.
            if (nutritionByDish.containsKey(mealName.trim().toLowerCase(Locale.ROOT)) && MealUtils.isValidValue(nutritionByDish.get(mealName.trim().toLowerCase(Locale.ROOT)))) {
                nutritionText.setText(nutritionByDish.get(mealName.trim().toLowerCase(Locale.ROOT)));
                nutritionPanel.setVisibility(View.VISIBLE);
            }
        }


        bottomBar = (LinearLayoutCompat) findViewById(2131231148);
        linkLabel = (TextView) findViewById(R.id.add_second_course);
        snackTitle = (TextView) findViewById(2131230844);

        // This is the raw DAYINDEX, which is -1 when absent, unlike slotIndex above, which becomes
        // null.
        int mealNumberTag = getIntent().getIntExtra("DAYINDEX", -1);
        dayShift = getIntent().getIntExtra("DAYSHIFT", 0);
        ingredientSuggestions = ((MealPlannerApp) getApplication()).historyKeys;
        if (ingredientSuggestions == null) {
            this.needReload = true;
            ingredientSuggestions = new ArrayList<>();
        }

        List ingredien;
        try {
            // Suggestions still open for this slot; if that fails, the full history is used.
            ingredien = JsonUtils.remainingMealCategories(ingredientGroups, mealNumberTag, ingredientSuggestions, dayShift);
        } catch (Exception e) {
            ingredien = ingredientSuggestions;
        }

        int snackTag = isCap();
        if (ingredien != null && snackTag == 1) {
            ingredien = (List) ingredien.stream().map(new StringTransform(17)).collect(Collectors.toList());
        } else if (ingredien != null && snackTag == 0) {
            ingredien = (List) ingredien.stream().map(new IngredientTextMapper(15)).collect(Collectors.toList());
        }

        // IngredientLoader sets the suggestion adapter 200 ms later on the main thread.
        handler.postDelayed(new IngredientLoader(this, mealNumberTag, snackTag, ingredien), 200L);

        // The detail text starts with optional tagged sections such as #PREPTIME{...}, each removed once read
        encodedDetails = intent.getStringExtra("MEAL_DETAIL");
        // The key read here is the plain "MEAL_DETAIL", not the EXTRA_MEAL_DETAIL key used for
        // results. Each section must start the remaining text, so a section placed later than its
        // turn in this sequence is not read.
        if (encodedDetails != null && encodedDetails.startsWith("#PREPTIME{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            String sub;
            try {
                sub = encodedDetails.substring(10, index);
                prepTimeInput.setText(sub);
            } catch (Exception ignored) {
            }

            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }

        }

        if (encodedDetails != null && encodedDetails.startsWith("#COOKTIME{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            String sub;
            try {
                sub = encodedDetails.substring(10, index);
                cookTimeInput.setText(sub);
            } catch (Exception ignored) {
            }

            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }

        }

        if (encodedDetails != null && encodedDetails.startsWith("#CALORIES{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            String sub;
            try {
                sub = encodedDetails.substring(10, index);
                caloriesInput.setText(sub);
            } catch (Exception ignored) {
            }

            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }

        }

        if (encodedDetails != null && encodedDetails.startsWith("#PORTIONS{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            String sub;
            try {
                sub = encodedDetails.substring(10, index);
                portionsText.setText(sub);
                portionsSet = true;
            } catch (Exception ignored) {
            }

            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }

        }

        if (encodedDetails != null && encodedDetails.startsWith("#MAIN{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            // The offset 6 is the length of "#MAIN{". Dishes are separated by a single "#". An
            // empty section leaves ingredientRows and mainDishes empty.
            String sub = encodedDetails.substring(6, index);
            if (sub.length() > 0) {

                ingredientRows = Arrays.stream(sub.split("#")).collect(Collectors.toList());

                mainDishes.addAll((Collection) ingredientRows.stream().map(new StringTransform(0)).collect(Collectors.toList()));


            }

            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }
        }

        // The starter and dessert text stays as stored; saveMeal already replaced their braces
        // with square brackets.
        if (encodedDetails != null && encodedDetails.startsWith("#STARTER{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            String mealStarter = encodedDetails.substring(9, index);
            starterName = mealStarter;

            starterInput.setText(mealStarter);


            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }

        }

        if (encodedDetails != null && encodedDetails.startsWith("#DESSERT{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            String mealStarter = encodedDetails.substring(9, index);
            dessertName = mealStarter;

            dessertInput.setText(mealStarter);


            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }


        }


        // Side dishes are split on "###" into a fixed-size list from Arrays.asList.
        if (encodedDetails != null && encodedDetails.startsWith("#SIDE{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            sideDishes = Arrays.asList(encodedDetails.substring(6, index).split("###"));

            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }

        }

        if (encodedDetails != null && encodedDetails.startsWith("#LINK{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            videoUrl = encodedDetails.substring(6, index);
            if (videoUrl != null && videoUrl.toLowerCase().contains("youtu")) {
                videoId = extractVideoId(videoUrl);

                if (videoId != null) {
                    videoUrl = null;
                }

            }
            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }
        }

        if (encodedDetails != null && encodedDetails.startsWith("#PHOTO{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            // The offset 7 is the length of "#PHOTO{". Several photos are separated by "#", and
            // the first one becomes currentAttachment. After this section photoUrls is never null and
            // holds at least one entry.
            currentAttachment = encodedDetails.substring(7, index);
            if (currentAttachment.contains("#")) {
                photoUrls = new ArrayList<>(Arrays.asList(currentAttachment.split("#")));

                currentAttachment = (String) photoUrls.get(0);

            } else {
                photoUrls = new ArrayList<>();
                photoUrls.add(currentAttachment);

            }
            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }


        }

        // A link may also follow the photo section
        if (encodedDetails != null && encodedDetails.startsWith("#LINK{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            videoUrl = encodedDetails.substring(6, index);
            if (videoUrl != null && videoUrl.toLowerCase().contains("youtu")) {
                videoId = extractVideoId(videoUrl);

                if (videoId != null) {
                    videoUrl = null;
                }
            }
            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }


        }

        // Same {chips###note} handling as in loadMeal, except that the chip field and the note are
        // not cleared first.
        if (encodedDetails != null && encodedDetails.startsWith("{") && encodedDetails.contains("}")) {
            int index = encodedDetails.indexOf("}");
            String sub = encodedDetails.substring(1, index);

            if (sub.contains("###")) {
                String[] tem2 = sub.split("###");
                if (tem2[0] != null && tem2[0].length() > 0) {
                    this.addItems(tem2[0]);
                } else if (ingredien.size() == 1 && ingredientSuggestions.size() > 1) {
                    this.addItems((String) ingredien.get(0));
                } else {
                    if (tem2[0] != null) {
                        this.addItems(tem2[0]);
                    }
                }

                if (tem2.length > 1) {
                    noteInput.setText(tem2[1]);
                }
            } else {
                this.addItems(sub);
            }
            try {
                encodedDetails = encodedDetails.substring(index + 1);
            } catch (Exception e) {
                encodedDetails = "";
            }
        } else if (ingredien.size() == 1 && ingredientSuggestions.size() > 1) {
            this.addItems((String) ingredien.get(0));
        }

        if (videoUrl != null) {
            configureWebView();
        }


        categoryIngredients = ((MealPlannerApp) getApplication()).categoryItems;
        if (categoryIngredients == null) {
            needReload = true;
            categoryIngredients = new HashMap<>();
        }

        // DetailSetupTask runs 250 ms later on the main thread.
        handler.postDelayed(new DetailSetupTask(this, 2), 250L);

        // Side-dish rows go into this container, and the add button wired below adds more rows to
        // it.
        ViewGroup sideDishLayout = (LinearLayoutCompat) findViewById(2131231779);
        if (sideDishes.size() > 0) {
            for (String sideDish : sideDishes) {
                // Each side dish gets its own inflated row. Its text field is kept in
                // sideInputs, and the remove icon receives the whole row.
                View sideDishView = LayoutInflater.from(this).inflate(2131427639, null, false);
                TextView sideDishText = (EditText) sideDishView.findViewById(2131231778);
                sideInputs.add(sideDishText);
                sideDishText.setText(sideDish);
                ((ImageView) sideDishView.findViewById(2131231677)).setOnClickListener(new OpenSettingsListener(sideDishView, 1));
                sideDishLayout.addView(sideDishView);
            }
        }

        findViewById(2131230834).setOnClickListener(new MultiActionClickListener2(0, this, sideDishLayout));

        rebuildIngredientRows();

        actionButton.setOnClickListener(new DetailActionClickListener(this, 1));

        emptyStateImage.setOnClickListener(new ActivityClickListener(this, 1));

        openVideoButton.setOnClickListener(new app.listeners.ToggleClickListener(this, 0));


        // Website mode: the action and open buttons are relabelled, the page loads, and
        // DetailRefreshTask runs one second later. Any failure falls back to no website.
        if (videoUrl == null) {
            videoContainer.setVisibility(View.GONE);
            emptyStateImage.setVisibility(View.GONE);
            openVideoButton.setVisibility(View.GONE);
        } else {

            try {
                actionButton.setText(2131824162);
                actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                actionButton.setCompoundDrawablesWithIntrinsicBounds(2131165565, 0, 0, 0);

                MealUtils.configureCookies(videoUrl);
                try {
                    webView.loadUrl(videoUrl);
                } catch (Exception ignored) {
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DetailRefreshTask(this, 0), 1000L);

                openVideoButton.setText(2131821879);
                openVideoButton.setVisibility(View.VISIBLE);

                openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                openVideoButton.setCompoundDrawablesWithIntrinsicBounds(2131165552, 0, 0, 0);

            } catch (Exception e) {
                videoContainer.setVisibility(View.GONE);
                emptyStateImage.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                openVideoButton.setVisibility(View.GONE);
                videoUrl = null;
            }
        }

        findViewById(2131231953).setOnClickListener(new ActivityClickListener(this, 0));


        findViewById(2131230837).setOnClickListener(new SearchClickListener(this, 0));


        // Cached app data is missing, so restart from the main screen
        if (needReload) {
            Intent intent_3 = new Intent(this, MainActivity.class);
            intent_3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent_3);
            return;
        }

        // Registered only after the rest of the setup has run. With unsaved edits, a back press
        // opens a sheet whose two buttons go to ActionClickListener and ItemClickListener3;
        // otherwise the activity just finishes.
        getOnBackPressedDispatcher().addCallback(new DetailDialogListener() {
            @Override
            public final void handleOnBackPressed() {
                DetailActivity activity = DetailActivity.this;
                if (activity.dirty && !activity.isFinishing()) {
                    final BottomSheetDialog bsd = new BottomSheetDialog(activity);
                    bsd.setContentView(2131427393);

                    ((TextView) bsd.findViewById(2131231902)).setText(2131824271);
                    ((TextView) bsd.findViewById(2131231903)).setText(2131824272);
                    ((TextView) bsd.findViewById(2131230937)).setText(2131820957);
                    ((TextView) bsd.findViewById(2131230945)).setText(2131823175);

                    bsd.findViewById(2131230937).setOnClickListener(new app.listeners.ActionClickListener(0, this, bsd));

                    bsd.findViewById(2131230945).setOnClickListener(new ItemClickListener3(0, this, bsd));

                    bsd.show();
                } else {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The favourite and delete items are hidden on this screen.
        getMenuInflater().inflate(R.menu.detail, menu);
        menu.findItem(R.id.action_favorite).setVisible(false);
        menu.findItem(R.id.action_delete).setVisible(false);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The web view is emptied and destroyed before super.onDestroy, and the players are
        // released afterwards; release errors are ignored.
        if(webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        if(youTubePlayerView != null) {
            try {
                youTubePlayerView.release();
            } catch (Exception e) { /* Do nothing  */ }
        }

        for(YouTubePlayerView youTubePlayerView : youTubePlayers) {
            try {
                youTubePlayerView.release();
            } catch (Exception e) { /* Do nothing  */ }
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls, such as those in saveMeal and rebuildIngredientRows, read the new
        // intent's extras.
        setIntent(intent);
    }

    /**
     * Reads the shopping list, fridge and section mapping files off the main thread, then sets up
     * the loader and the fridge list on the main thread. It holds the activity weakly, so a closed
     * screen is not kept alive and its work is skipped.
     */
    public static final class LoadDataTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<DetailActivity> activityReference;

        public LoadDataTask(DetailActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        public final String doInBackground(Void... voids) {
            // Each file is created if missing, so a first run reads nothing. Lines with an
            // unexpected number of fields are skipped.
            if (activityReference.get() != null && !activityReference.get().isFinishing()) {

                // Shopping list items
                File file = new File(activityReference.get().getFilesDir().getPath() + "/shoppingList.csv");
                try {
                    file.createNewFile();
                }
                catch (IOException ignored) { }
                // Shopping rows keep 1 to 5 fields and go into pantryItems.
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        try {
                            if (line.trim().length() > 0) {
                                String[] content = line.trim().split(";");
                                if (content.length==1) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), null});
                                }
                                else if (content.length==2) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1])});
                                }
                                else if (content.length==3) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1]), MealUtils.unescapeRecipeText(content[2])});
                                }
                                else if (content.length==4) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1]), MealUtils.unescapeRecipeText(content[2]), MealUtils.unescapeRecipeText(content[3])});
                                }
                                else if (content.length==5) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1]), MealUtils.unescapeRecipeText(content[2]), MealUtils.unescapeRecipeText(content[3]), MealUtils.unescapeRecipeText(content[4])});
                                }
                            }
                        } catch (Exception ignored) { }
                    }
                } catch (IOException ignored) { }

                // Fridge items
                File file2 = new File(activityReference.get().getFilesDir().getPath() + "/fridgeItems.csv");
                try {
                    file2.createNewFile();
                }
                catch (IOException ignored) { }
                // Fridge rows keep 1 to 3 fields and go into items.
                try (BufferedReader br = new BufferedReader(new FileReader(file2))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        try {
                            if (line.trim().length() > 0) {
                                String[] content = line.trim().split(";");
                                if (content.length==1) {
                                    activityReference.get().items.add(new String[]{MealUtils.unescapeRecipeText(content[0]), null});
                                }
                                else if (content.length==2) {
                                    activityReference.get().items.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1])});
                                }
                                else if (content.length==3) {
                                    activityReference.get().items.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1]), MealUtils.unescapeRecipeText(content[2])});
                                }
                            }
                        } catch (Exception ignored) { }
                    }
                } catch (IOException ignored) { }

                // Read shopping section mapping
                File file3 = new File(activityReference.get().getFilesDir().getPath() + "/shopping_section_mapping.csv");
                try {
                    file3.createNewFile();
                }
                catch (IOException ignored) { }
                // A mapping line needs at least two ';'-separated fields; a shorter line fails and
                // is skipped. A later line for the same ingredient replaces an earlier one.
                activityReference.get().sectionMapping = new HashMap<>();
                try (BufferedReader br = new BufferedReader(new FileReader(file3))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        try {
                            if (line.trim().length() > 0) {
                                String[] content = line.split(";");
                                activityReference.get().sectionMapping.put(MealUtils.unescapeRecipeText(content[0].trim()), MealUtils.unescapeRecipeText(content[1].trim()));
                            }
                        } catch (Exception ignored) { }
                    }
                } catch (IOException ignored) { }

            }
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            if (activityReference.get() != null && !activityReference.get().isFinishing()) {
                try {
                    // When FilterDialogFragment.isSupported reports support, loader 1 reads the
                    // shopping app's provider and onLoadFinished sets hasIngredients later.
                    // Otherwise, or on failure, the pantry data counts as ready now.
                    boolean hasOCR = FilterDialogFragment.isSupported(activityReference.get().getPackageManager());
                    if (hasOCR) {
                        LoaderManager.getInstance(activityReference.get()).initLoader(1, null, activityReference.get());
                    }
                    else {
                        activityReference.get().hasIngredients = true;
                    }
                } catch (Exception e) {
                    activityReference.get().hasIngredients = true;
                }

                // Fridge items are shown under one group, each as "name (quantity)" unless the
                // quantity is blank or the text "null".
                if (activityReference.get().items.size() > 0) {
                    ArrayList<String> expandableListTitle;
                    ArrayList<String> entries = new ArrayList<>();
                    for (String[] itemArr : activityReference.get().items) {
                        String name = itemArr[0];
                        if (itemArr.length > 1) {
                            if (itemArr[1] != null && itemArr[1].trim().length() > 0 && !itemArr[1].equals("null"))
                                name += " (" + itemArr[1] + ")";
                        }
                        entries.add(name);
                    }
                    String parentGroup = activityReference.get().getString(R.string.shopping_content_category);
                    expandableListTitle = new ArrayList<>(Collections.singleton(parentGroup));
                    HashMap<String, List<String>> expandableListDetail = new HashMap<>();
                    expandableListDetail.put(parentGroup, entries);

                    ShoppingGroupAdapter shoppingGroupAdapter = new ShoppingGroupAdapter(activityReference.get(), expandableListTitle, expandableListDetail);
                    activityReference.get().expandableList.setAdapter(shoppingGroupAdapter);
                    activityReference.get().expandableList.setOnGroupClickListener(new app.listeners.ExpandableGroupResizer(this));
                }


            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only action_shopping is handled here; super is called for every item.
        int id = item.getItemId();
        if (id == R.id.action_shopping) {
            final HashMap<String, Boolean> checkMap = new HashMap<>();
            android.app.ProgressDialog busyDialog;
            final AlertDialog dialog =
                    new AlertDialog.Builder(DetailActivity.this).create();
            final View root = LayoutInflater.from(DetailActivity.this).inflate(R.layout.detail_shopping_select, null);
            // Names sent for processing have "{S}" removed and keep only the text before the first
            // '#'. Blank entries and " (blank)" entries are left out.
            List<String> list = ingredientEntries.stream().map(s -> s.replace("{S}", "").split("#")[0]).filter(s -> (s.trim().length() > 0 && !s.contains(" (blank)"))).collect(java.util.stream.Collectors.toList());

            boolean hasEntries = false;
            for(String s : ingredientEntries) {
                View row;
                TextView textView;
                CheckBox checkBox;
                try {
                    String ingredient = s.split("#")[0];
                    row = LayoutInflater.from(DetailActivity.this).inflate(R.layout.detail_shopping_select_ingredient, null, false);
                    textView = row.findViewById(R.id.ingredient_name);
                    textView.setText(ingredient);

                    String name = ingredient;

                    // Strip a trailing "(...)" part from the name
                    String[] y;
                    // "Eggs (6)" is matched as "Eggs".
                    if (name.contains("(") && name.endsWith(")")) {

                        try {
                            int indx = name.lastIndexOf("(");
                            y = new String[2];
                            y[1] = name.substring(indx+1, name.length()-1);
                            y[0] = name.substring(0, indx-1);

                            name = y[0];
                        }
                        catch (Exception ignored) {

                        }
                    }

                    checkBox = row.findViewById(R.id.checkBox);
                    boolean pantryHasItem = false;
                    // An ingredient on the shopping list, or else in the fridge, starts unchecked.
                    for (String[] y2 : this.pantryItems) {
                        if (name.trim().equalsIgnoreCase(y2[0].trim())) {
                            checkBox.setChecked(false);
                            pantryHasItem = true;
                            break;
                        }
                    }
                    if (!pantryHasItem) {
                        for (String[] y2 : this.items) {
                            if (name.trim().equalsIgnoreCase(y2[0].trim())) {
                                checkBox.setChecked(false);
                                pantryHasItem = true;
                                break;
                            }
                        }
                    }
                    checkMap.put(ingredient, checkBox.isChecked());
                    checkBox.setOnCheckedChangeListener(new app.listeners.CheckChangeListener(1, checkMap, ingredient));

                    ((android.widget.TableLayout)root.findViewById(R.id.list_table)).addView(row);
                }
                catch(Exception ignored) {
                    continue;
                }
                try {
                    row.findViewById(R.id.edit).setOnClickListener(new app.listeners.EditNameDialogListener(DetailActivity.this, textView, checkMap, checkBox, 1));
                }
                catch(Exception ignored) {

                }
                hasEntries = true;
            }
            dialog.setView(root);
            // Cancel
            root.findViewById(R.id.button_list_cancel).setOnClickListener(new app.listeners.DialogDismissListener2(dialog, 0));
            root.findViewById(R.id.button_list_ok).setOnClickListener(new app.listeners.DispatchClickListener(this, dialog, checkMap,0));

            // The spinner and the processing request start only when at least one row was built.
            if (hasEntries && !isFinishing()) {
                busyDialog = new android.app.ProgressDialog(DetailActivity.this);
                busyDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                busyDialog.setTitle(getString(R.string.loading_please_wait));
                busyDialog.setMessage(getString(R.string.process_shopping_list));
                busyDialog.setIndeterminate(true);
                busyDialog.setCanceledOnTouchOutside(false);
                busyDialog.show();

                app.gemini.GeminiKt.requestShoppingList(DetailActivity.this, list, new app.listeners.IngredientListLoadCallback(DetailActivity.this, busyDialog, checkMap, root, dialog));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter for the fridge list in expandableList: group titles come from expandableListTitle,
     * and the children come from expandableListDetail under each title.
     */
    public static final class ShoppingGroupAdapter extends BaseExpandableListAdapter {

        public final ArrayList<String> expandableListTitle;
        public final DetailActivity activity;
        public final HashMap<String, List<String>> expandableListDetail;

        public ShoppingGroupAdapter(DetailActivity activity, ArrayList<String> expandableListTitle,
                             HashMap<String, List<String>> expandableListDetail) {
            this.expandableListTitle = expandableListTitle;
            this.activity = activity;
            this.expandableListDetail = expandableListDetail;
        }

        @Override
        public final int getGroupCount() {
            return this.expandableListTitle.size();
        }

        @Override
        public final Object getGroup(int groupPosition) {
            return this.expandableListTitle.get(groupPosition);
        }

        @Override
        public final boolean hasStableIds() {
            return false;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            // A title missing from the detail map counts as having no children.
            int count = 0;
            try {
                count = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition)).size();
            }
            catch (Exception ignored) { }
            return count;
        }

        @SuppressLint("InflateParams")
        @Override
        public final View getGroupView(int listPosition, boolean isExpanded,
                                       View convertView, ViewGroup parent) {
            String listTitle = (String) getGroup(listPosition);
            // A view is reused when convertView is given and inflated otherwise.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) activity.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.detail_shopping_group, null);
            }
            TextView listTitleTextView = convertView
                    .findViewById(R.id.list_group);
            listTitleTextView.setTypeface(null, Typeface.BOLD);
            listTitleTextView.setText(listTitle);
            return convertView;
        }

        @Override
        public final Object getChild(int groupPosition, int expandedListPosition) {
            String group = this.expandableListTitle.get(groupPosition);
            return this.expandableListDetail.get(group).get(expandedListPosition);
        }

        @Override
        public final long getGroupId(int listPosition) {
            return listPosition;
        }

        @Override
        public final long getChildId(int listPosition, int expandedListPosition) {
            return expandedListPosition;
        }

        @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
        @Override
        public final View getChildView(int listPosition, int expandedListPosition,
                                       boolean isLastChild, View convertView, ViewGroup parent) {
            final String expandedListText = (String) getChild(listPosition, expandedListPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.detail_shopping_item, null);
            }
            final TextView expandedListTextView = convertView
                    .findViewById(R.id.expandedListItem);

            final ImageView deleteButton = convertView
                    .findViewById(R.id.deleteButton);

            // The delete listener is set again on every bind, so a reused view acts on the text it
            // now shows.
            deleteButton.setOnClickListener(new app.listeners.ItemClickListener3(1, this, expandedListTextView));

            expandedListTextView.setText(expandedListText);
            return convertView;
        }

        @Override
        public final boolean isChildSelectable(int listPosition, int expandedListPosition) {
            return true;
        }

    }

    @Override
    public final void onPause() {
        // The web view is paused first. The main player is paused only while its container is
        // visible, and the extra players always.
        if(webView != null) {
            webView.onPause();
        }
        try {
            if (videoPlayer != null) {
                if (containerLayout.getVisibility() == View.VISIBLE) {
                    videoPlayer.pause();
                }
            }

            for (YouTubePlayer player : playerList) {
                player.pause();
            }
        }
        catch(Exception ignored) {

        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePicture();
                }
                break;
            case REQUEST_TAKE_PHOTO_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {
                        Uri photoURI = FileProvider.getUriForFile(DetailActivity.this, getPackageName() + ".fileprovider", createImageFile());
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    }
                    catch (Exception ignored) {
                        if (!isFinishing())
                            Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(webView != null) {
            webView.onResume();
        }
    }

    @Override
    public final void onStop() {
        // Unlike onPause, this pauses the main player whatever its visibility.
        if(videoPlayer!= null) {
            videoPlayer.pause();
        }
        try {
            for (YouTubePlayer player : playerList) {
                player.pause();
            }
        }
        catch(Exception ignored) {

        }
        super.onStop();
    }

    /**
     * Sends the fridge list as one "FridgeItems+" CSV message to each connection under messages in
     * Firebase. pendingMessageCount rises once per message, not once per connection. With no
     * connections, nothing is sent.
     */
    public final synchronized void triggerFridgeMessages(List<String[]> items) {
        try {
            if (connectionList == null || connectionList.isEmpty()) {
                return;
            }
            List<String> messages = new ArrayList<>();
            if (items != null) {
                try {
                    messages.add("FridgeItems+" + ShoppingService.buildFridgeItemsCsv(items));
                }
                catch (Exception ignored) { }
            }

            long ts = System.currentTimeMillis();
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("messages");
            for (String message : messages) {
                ((MealPlannerApp) getApplication()).pendingMessageCount++;
                for (String item : connectionList) {
                    try {
                        ref.child(item).push().setValue(new MainActivity.Message(message, "SHOPPINGLISTMODIF", downloadToken, ts));
                    } catch (Exception ignored) { }
                }
            }
        }
        catch (Exception ignored) { }
    }

    /**
     * Works like triggerFridgeMessages but for the shopping list, and writes each field of the
     * message as a separate child of the pushed node.
     */
    public final void triggerMessages(List<String[]> items) {
        try {
            if (connectionList == null || connectionList.isEmpty()) {
                return;
            }
            List<String> messages = new ArrayList<>();
            if (items != null) {
                messages.add("ShoppingItems+" + ShoppingService.buildShoppingListCsv(items));
            }

            long ts = System.currentTimeMillis();
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("messages");
            for (String message : messages) {
                ((MealPlannerApp) getApplication()).pendingMessageCount++;
                for (String item : connectionList) {
                    DatabaseReference msgRef = ref.child(item).push();
                    msgRef.child("message").setValue(message);
                    msgRef.child("type").setValue("SHOPPINGLISTMODIF");
                    msgRef.child("user_from").setValue(downloadToken);
                    msgRef.child("timestamp").setValue(ts);
                }
            }
        } catch (Exception ignored) { }
    }

    /**
     * The back-press callback registered in onCreate. Its unsaved-changes sheet hands it to
     * ActionClickListener (discard) and ItemClickListener3 (save), which reach the activity
     * through outer.
     */
    public abstract class DetailDialogListener extends OnBackPressedCallback {
        public final DetailActivity outer = DetailActivity.this;

        public DetailDialogListener() {
            // Passing true enables the callback as soon as it is registered.
            super(true);
        }
    }
}
