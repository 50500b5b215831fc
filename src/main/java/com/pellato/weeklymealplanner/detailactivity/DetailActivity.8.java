package com.pellato.weeklymealplanner.detailactivity;

import app.compat2.RestartingActivity;
import handlers.ActionClickListener;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.OpenSettingsListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener5;
import app.listeners.ActivityClickListener;
import listeners.AddSideDishListener;
import app.listeners.AutoCompleteTouchListener;
import listeners.CancelClickListener;
import listeners.ConfirmClickListener;
import app.listeners.DetailActionClickListener;
import app.listeners.DetailClickListener;
import app.listeners.DetailDelayedTask;
import app.listeners.DetailSetupTask;
import app.listeners.DialogDismissListener3;
import app.listeners.DialogOpenClickListener;
import app.listeners.IngredientLoader;
import app.listeners.ItemClickListener3;
import listeners.MealMapper;
import app.listeners.MeasureTable;
import listeners.OpenVideoListener;
import app.listeners.OptionClickListener;
import app.listeners.SearchClickListener;
import listeners.TextMapper;
import mappers.ItemMapper;
import json.internal.JsonUtils;
import strings.StringJoiner;
import tasks.DelayedWebLoadRunnable;
import app.popup.MealUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.activity.OnBackPressedCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.views.SpecialButton;

import j$.util.Collection$_EL;
import j$.util.DesugarArrays;
import j$.util.stream.Collectors;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import y9.f_2;

/**
 * Shows and edits one meal slot. Its contents come from intent extras, shared preferences and data
 * cached on the application object.
 */
public class DetailActivity extends RestartingActivity implements v0.a_2.a_3<Cursor> {

    public SharedPreferences sharedPreferences;
    public Map<String, String> downloadedFiles;
    public AutoCompleteTextView mealNameInput;
    public String startDish;
    public AutoCompleteTextView secondMealInput;
    public String dessertDish;
    public EditText editTextTextMultiLine2;
    public TableLayout ingredientTable;
    public AutoCompleteTextView starterInput;
    public WebView webView;
    public AutoCompleteTextView dessertInput;
    public LinearLayout webLayout;
    public EditText caloryCount;
    public ImageView webImage;
    public EditText kookTime;
    public NestedScrollView mainScrollView;
    public EditText preparationTime;
    public SpecialButton actionButton;
    public TextView dateTextView;
    public SpecialButton openVideoButton;
    public TextView recipeSubTextView;
    public SpecialButton goToWebButton;
    public Map<String, String> localNutritionPerIngredient;
    public SpecialButton selectImageButton;
    public View kalorienLayout;
    public ImageView infoImage;
    public TextView kalorienText;
    public LinearLayout middleLayout;
    public SpecialButton addOrEditButton;
    public SpecialButton addStarterButton;
    public SpecialButton addDessertButton;
    public LinearLayoutCompat bottomToolbar;
    public TextView snackTitle;
    public View middleSpace;
    public int daysBetween;
    public ShapeableImageView imageView_4;
    public SpecialButton zutatenTitleButton;
    public String mediaUrl;
    public LinearLayout containerLayout;
    public ArrayList photoUrls;
    public YouTubePlayerView youTubePlayerView;
    public ExpandableListView expandableListView;
    public Handler handler;
    public FlexboxLayout mealLabels;
    public Handler handler_2;
    public TextView portionsText;
    public List<List<String>> mealCategories;
    public String detailsText;
    public boolean noPurchases;
    public Map<String, List<String>> availableIngredients;
    public Map<String, String[]> localImageDownloads;
    public ArrayList<String> nutrientKeys;
    public String videoUrl;
    public String videoId;
    public int mealTag;
    public String uid;
    public List<String> availableRecipes;
    public final ArrayList mealDishes = new ArrayList<>();
    public ArrayList entryList = new ArrayList<>();
    public boolean videoSpecified = false;
    public ArrayList sideDishViews = new ArrayList<>();
    public ArrayList rowViews = new ArrayList<>();
    public ArrayList labelViews = new ArrayList<>();
    public final HashMap viewCache = new HashMap<>();
    public final HashMap textCache = new HashMap<>();
    public final HashMap valueCache = new HashMap<>();
    public boolean changed = false;
    public boolean adsHidden = false;
    public final ArrayList retrievedMeals = new ArrayList<>();
    public List<String> sideDishes = new ArrayList<>();
    public List<String> mealDishesRetrieved = new ArrayList<>();
    public Long weekIndex = null;
    public Integer dayIndex = null;
    public String snackCategory = null;
    public f_2 dateToUse = null;
    public boolean needReload = false;
    public boolean portionsSet = false;
    public boolean justLoaded = false;

    public interface CompletionCallback {
        void onComplete();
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
                // This is the last layout tried. If it also fails, onCreate throws.
                setContentView(2131427364);
                if (!isFinishing()) {
                    Toast.makeText(this, getString(2131824413), Toast.LENGTH_LONG).show();
                }
            }

        }

        handler = new Handler(Looper.getMainLooper());

        HandlerThread handlerThread = null;

        // The application's background thread is reused when available. Otherwise a new one is
        // started, so handler_2 always has a running looper.
        try {
            handlerThread = ((MealPlannerApp) getApplication()).backgroundThread;
        } catch (Exception ignored) {
        }
        if (handlerThread == null) {
            handlerThread = new HandlerThread("backgroundHandler");
            handlerThread.start();
        }
        handler_2 = new Handler(handlerThread.getLooper());

        expandableListView = (ExpandableListView) findViewById(2131231223);
        FrameLayout frameLayout = (FrameLayout) findViewById(2131230824);

        Intent intent = getIntent();
        intent.getStringExtra("SHOPPINGMARKER");


        sharedPreferences = this.getSharedPreferences(MainActivity.sharedPrefFile, MODE_PRIVATE);
        Toolbar toolbar = (Toolbar) findViewById(2131231952);
        setSupportActionBar(toolbar);

        toolbar.setVisibility(View.GONE);

        setupActionBar();


        int showEmptyLayout;

        // -1 hides the starter and dessert fields. 0 asks through a bottom sheet. Any other value
        // leaves them visible.
        showEmptyLayout = sharedPreferences.getInt("showStarterAndDessert", 0);

        TextView starterLabel = (TextView) findViewById(2131231830);
        TextView dessertLabel = (TextView) findViewById(2131231129);

        starterInput = (AutoCompleteTextView) findViewById(2131231831);
        dessertInput = (AutoCompleteTextView) findViewById(2131231130);
        preparationTime = (EditText) findViewById(2131231647);
        kookTime = (EditText) findViewById(2131231031);
        caloryCount = (EditText) findViewById(2131230960);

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

        uid = intent.getStringExtra("UID");
        // A stored empty uid is turned into null, so "no user" always shows up as null after this
        // block.
        if (uid == null) {
            uid = sharedPreferences.getString("uid", "");
            if (uid.length() == 0) {
                uid = null;
            }
        }

        List<String> stringArrayList = (List<String>) intent.getSerializableExtra("CONNECTIONLIST");
        availableRecipes = stringArrayList;
        if (stringArrayList == null || stringArrayList.size() == 0) {
            // The stored connection list is used only for a known user and only when the intent
            // gave none.
            if (uid != null && uid.length() > 0) {
                availableRecipes = StringJoiner.split(sharedPreferences, "connectionList", "", ";");
            }
        }

        // A single empty entry means no connections. A trailing empty entry is dropped, but only
        // one.
        if (availableRecipes != null) {
            if (availableRecipes.size() == 1 && "".equals(availableRecipes.get(0)))
                availableRecipes = new ArrayList<>();
            else if (availableRecipes.size() > 1 && availableRecipes.get(availableRecipes.size() - 1).equals(""))
                availableRecipes.remove(availableRecipes.size() - 1);
        }


        // Missing application-level caches set needReload, which sends the user back to
        // MainActivity at the end of onCreate. The empty maps only let the remaining setup run
        // without failing.
        downloadedFiles = ((MealPlannerApp) getApplication()).downloadedFiles;
        if (downloadedFiles == null) {
            needReload = true;
            downloadedFiles = new HashMap<>();
        }

        localNutritionPerIngredient = ((MealPlannerApp) getApplication()).nutritionPerMeal;
        if (localNutritionPerIngredient == null) {
            localNutritionPerIngredient = new HashMap<>();
        }

        new LoadDataTask(this).execute(new Void[0]);

        mealTag = sharedPreferences.getInt(getString(2131823425), 0);
        adsHidden = sharedPreferences.getBoolean("hideAds", false);

        findViewById(2131231265).setBackgroundColor(getResources().getColor(2131034299));

        ((ScrollView) findViewById(2131231131)).setBackgroundColor(getResources().getColor(2131034154));


        mealCategories = ((MealPlannerApp) getApplication()).mealCategories;


        mealNameInput = (AutoCompleteTextView) findViewById(2131231006);
        secondMealInput = (AutoCompleteTextView) findViewById(2131230971);
        editTextTextMultiLine2 = (EditText) findViewById(2131230832);
        ingredientTable = (TableLayout) findViewById(2131231345);

        try {
            webView = (WebView) findViewById(2131232009);
        } catch (Exception ignored) {
        }

        webLayout = (LinearLayout) findViewById(2131232011);
        try {
            containerLayout = (LinearLayout) findViewById(2131232050);
            youTubePlayerView = (YouTubePlayerView) findViewById(2131232051);
            // Automatic initialization is turned off so that initPlayer controls it. If that call
            // throws, it is tried again after one second. If the player views themselves fail, the
            // whole block is skipped, so the container's visibility and the click listener are not
            // set.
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

        webImage = (ImageView) findViewById(2131231333);

        kalorienLayout = findViewById(2131231666);
        kalorienText = (TextView) findViewById(2131231349);

        mealLabels = (FlexboxLayout) findViewById(2131231242);

        dateTextView = (TextView) findViewById(2131231948);
        dateTextView.setFocusable(true);
        dateTextView.setFocusableInTouchMode(true);

        recipeSubTextView = (TextView) findViewById(2131231847);
        TextView weekdayTextView = (TextView) findViewById(2131231949);

        findViewById(2131231829).setOnClickListener(new DetailActionClickListener(this, 2));

        String dayPart = intent.getStringExtra("TYPE");
        if (MealUtils.isValidValue(dayPart)) {
            weekdayTextView.setText(dayPart);
        }

        dayPart = intent.getStringExtra("SUBTYPE");
        if (MealUtils.isValidValue(dayPart)) {
            recipeSubTextView.setText(dayPart);
            recipeSubTextView.setVisibility(View.VISIBLE);
        }


        // A DAY extra of 0 means no date. In that case the date line, the indices and the snack id
        // all stay unset.
        long dateMillis = intent.getLongExtra("DAY", 0L);
        if (dateMillis != 0L) {

            dateToUse = f_2.O(dateMillis);

            // -1 marks an absent extra and becomes null, so later checks only test for null.
            weekIndex = intent.getLongExtra("WEEKINDEX", -1L);
            if (weekIndex == -1L) weekIndex = null;

            dayIndex = intent.getIntExtra("DAYINDEX", -1);
            if (dayIndex == -1) dayIndex = null;

            snackCategory = intent.getStringExtra("SNACK_ID");

            Locale systemLocale;
            // From Android N on, the first locale of the configured list is used. Older versions
            // only have the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                systemLocale = P.j_2.d(getResources().getConfiguration().getLocales());
            } else {
                systemLocale = getResources().getConfiguration().locale;
            }
            A9.a_2 formatter = A9.a_2.b(MealUtils.getDatePattern(systemLocale));
            dateTextView.setText(formatter.a(dateToUse));
            dateTextView.setVisibility(View.VISIBLE);

            // Date and slot editing are offered only when the week is known together with a day
            // index or a snack id.
            if (weekIndex != null && (dayIndex != null || snackCategory != null)) {
                weekdayTextView.setOnClickListener(new ActionClickListener5(this, weekdayTextView, systemLocale, 1));
                recipeSubTextView.setOnClickListener(new ActionClickListener(1, this, systemLocale));
                dateTextView.setOnClickListener(new DialogOpenClickListener(this, formatter, systemLocale, 1));
            }

        }


        findViewById(2131231233).setOnClickListener(new ActivityClickListener(this, 0));

        findViewById(2131231540).setOnTouchListener(new AutoCompleteTouchListener(this));

        kalorienLayout.setVisibility(View.GONE);

        findViewById(2131232012).setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        mainScrollView = (NestedScrollView) findViewById(2131231533);

        actionButton = (SpecialButton) findViewById(2131231738);
        openVideoButton = (SpecialButton) findViewById(2131231774);
        goToWebButton = (SpecialButton) findViewById(2131231679);
        selectImageButton = (SpecialButton) findViewById(2131231300);
        infoImage = (ImageView) findViewById(2131230831);
        middleLayout = (LinearLayout) findViewById(2131231226);

        addOrEditButton = (SpecialButton) findViewById(2131231887);
        addStarterButton = (SpecialButton) findViewById(2131230842);
        addDessertButton = (SpecialButton) findViewById(2131230845);
        zutatenTitleButton = (SpecialButton) findViewById(2131230857);

        middleSpace = findViewById(2131231336);

        imageView_4 = (ShapeableImageView) findViewById(2131231627);

        // Strip underline markup from the button captions
        addOrEditButton.setText(getString(2131824562).replace("</u>", "").replace("<u>", ""));
        addStarterButton.setText(getString(2131820587).replace("</u>", "").replace("<u>", ""));
        selectImageButton.setText(getString(2131821878).replace("</u>", "").replace("<u>", ""));
        goToWebButton.setText(getString(2131824161).replace("</u>", "").replace("<u>", ""));
        openVideoButton.setText(openVideoButton.getText().toString().replace("</u>", "").replace("<u>", ""));
        actionButton.setText(actionButton.getText().toString().replace("</u>", "").replace("<u>", ""));

        selectImageButton.setVisibility(View.GONE);
        infoImage.setVisibility(View.GONE);
        middleLayout.setVisibility(View.GONE);
        goToWebButton.setVisibility(View.GONE);

        infoImage.setOnClickListener(new DetailClickListener(this, 1));

        int sdkVersion = Build.VERSION.SDK_INT;
        // Long-click is turned off on the two meal name fields only for Samsung devices from
        // Android N up to, but not including, P.
        if (sdkVersion >= Build.VERSION_CODES.N && sdkVersion < Build.VERSION_CODES.P) {
            if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                mealNameInput.setLongClickable(false);
                secondMealInput.setLongClickable(false);
            }
        }

        noPurchases = MeasureTable.isExcludedLocale(this);

        localImageDownloads = ((MealPlannerApp) getApplication()).localImageDownloads;
        if (localImageDownloads == null) {
            localImageDownloads = new HashMap<>();
        }

        String mealName = intent.getStringExtra("MEAL");

        if (mealName != null && mealName.trim().length() > 0) {
            View view2 = findViewById(2131231265);
            view2.setFocusable(true);
            view2.setFocusableInTouchMode(true);
        }

        mealNameInput.setText(mealName);

        if (mealName != null) {
            // Nutrition entries are looked up by the trimmed name lowercased with Locale.ROOT, so
            // " Pasta " finds "pasta".
            if (localNutritionPerIngredient.containsKey(mealName.trim().toLowerCase(Locale.ROOT)) && MealUtils.isValidValue(localNutritionPerIngredient.get(mealName.trim().toLowerCase(Locale.ROOT)))) {
                kalorienText.setText(localNutritionPerIngredient.get(mealName.trim().toLowerCase(Locale.ROOT)));
                kalorienLayout.setVisibility(View.VISIBLE);
            }
        }


        bottomToolbar = (LinearLayoutCompat) findViewById(2131231148);
        snackTitle = (TextView) findViewById(2131230844);

        // This is the raw DAYINDEX, which is -1 when absent, unlike dayIndex above, which becomes
        // null.
        int mealNumberTag = getIntent().getIntExtra("DAYINDEX", -1);
        daysBetween = getIntent().getIntExtra("DAYSHIFT", 0);
        nutrientKeys = ((MealPlannerApp) getApplication()).nutrientKeys;
        if (nutrientKeys == null) {
            this.needReload = true;
            nutrientKeys = new ArrayList<>();
        }

        List ingredien;
        try {
            // If computing the remaining categories fails, the full key list is used instead.
            ingredien = JsonUtils.remainingMealCategories(mealCategories, mealNumberTag, nutrientKeys, daysBetween);
        } catch (Exception e) {
            ingredien = nutrientKeys;
        }

        // Only the values 1 and 0 transform the list. Any other value leaves it unmapped.
        int snackTag = isCap();
        if (ingredien != null && snackTag == 1) {
            ingredien = (List) Collection$_EL.stream(ingredien).map(new TextMapper(17)).collect(Collectors.toList());
        } else if (ingredien != null && snackTag == 0) {
            ingredien = (List) Collection$_EL.stream(ingredien).map(new ItemMapper(15)).collect(Collectors.toList());
        }

        // This is posted with a 200 ms delay. DetailSetupTask below is posted with 250 ms on the
        // same main-thread handler, so it runs after this one.
        handler.postDelayed(new IngredientLoader(this, mealNumberTag, snackTag, ingredien), 200L);

        // The detail text starts with optional tagged sections such as #PREPTIME{...}, each removed once read
        detailsText = intent.getStringExtra("MEAL_DETAIL");
        if (detailsText != null && detailsText.startsWith("#PREPTIME{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            String sub;
            try {
                // The offset 10 is the length of "#PREPTIME{". For "#PREPTIME{20}rest", index is
                // 12, the value is "20" and the remaining text is "rest".
                sub = detailsText.substring(10, index);
                preparationTime.setText(sub);
            } catch (Exception ignored) {
            }

            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }

        }

        if (detailsText != null && detailsText.startsWith("#COOKTIME{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            String sub;
            try {
                // The offset 10 is the length of "#COOKTIME{".
                sub = detailsText.substring(10, index);
                kookTime.setText(sub);
            } catch (Exception ignored) {
            }

            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }

        }

        if (detailsText != null && detailsText.startsWith("#CALORIES{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            String sub;
            try {
                // The offset 10 is the length of "#CALORIES{".
                sub = detailsText.substring(10, index);
                caloryCount.setText(sub);
            } catch (Exception ignored) {
            }

            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }

        }

        if (detailsText != null && detailsText.startsWith("#PORTIONS{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            String sub;
            try {
                // The offset 10 is the length of "#PORTIONS{". portionsSet is only raised when the
                // value was actually read.
                sub = detailsText.substring(10, index);
                portionsText.setText(sub);
                portionsSet = true;
            } catch (Exception ignored) {
            }

            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }

        }

        if (detailsText != null && detailsText.startsWith("#MAIN{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            // The offset 6 is the length of "#MAIN{". Dishes are separated by a single "#". An
            // empty section leaves mealDishesRetrieved and retrievedMeals empty.
            String sub = detailsText.substring(6, index);
            if (sub.length() > 0) {

                mealDishesRetrieved = DesugarArrays.stream(sub.split("#")).collect(Collectors.toList());

                retrievedMeals.addAll((Collection) Collection$_EL.stream(mealDishesRetrieved).map(new MealMapper(0)).collect(Collectors.toList()));


            }

            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }
        }

        if (detailsText != null && detailsText.startsWith("#STARTER{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            // The offset 9 is the length of "#STARTER{".
            String mealStarter = detailsText.substring(9, index);
            startDish = mealStarter;

            starterInput.setText(mealStarter);


            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }

        }

        if (detailsText != null && detailsText.startsWith("#DESSERT{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            // The offset 9 is the length of "#DESSERT{".
            String mealStarter = detailsText.substring(9, index);
            dessertDish = mealStarter;

            dessertInput.setText(mealStarter);


            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }


        }


        if (detailsText != null && detailsText.startsWith("#SIDE{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            // Side dishes are separated by "###", so they may contain a single "#". Arrays.asList
            // gives a fixed-size list, so adding to or removing from sideDishes later throws.
            // "#SIDE{}" yields one empty string, which becomes one empty side-dish row below.
            sideDishes = Arrays.asList(detailsText.substring(6, index).split("###"));

            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }

        }

        if (detailsText != null && detailsText.startsWith("#LINK{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            videoUrl = detailsText.substring(6, index);
            // Links containing "youtu" in any case are tried as a video first. When an id is
            // found, videoUrl is cleared, so the web view path below is skipped and the player
            // uses videoId instead. Otherwise the link stays a web link.
            if (videoUrl != null && videoUrl.toLowerCase().contains("youtu")) {
                videoId = extractVideoId(videoUrl);

                if (videoId != null) {
                    videoUrl = null;
                }

            }
            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }
        }

        if (detailsText != null && detailsText.startsWith("#PHOTO{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            // The offset 7 is the length of "#PHOTO{". Several photos are separated by "#", and
            // the first one becomes mediaUrl. After this section photoUrls is never null and holds
            // at least one entry.
            mediaUrl = detailsText.substring(7, index);
            if (mediaUrl.contains("#")) {
                photoUrls = new ArrayList<>(Arrays.asList(mediaUrl.split("#")));

                mediaUrl = (String) photoUrls.get(0);

            } else {
                photoUrls = new ArrayList<>();
                photoUrls.add(mediaUrl);

            }
            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }


        }

        // A link may also follow the photo section
        if (detailsText != null && detailsText.startsWith("#LINK{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            videoUrl = detailsText.substring(6, index);
            if (videoUrl != null && videoUrl.toLowerCase().contains("youtu")) {
                videoId = extractVideoId(videoUrl);

                if (videoId != null) {
                    videoUrl = null;
                }
            }
            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }


        }

        // The trailing "{...}" block holds the ingredient text and notes, separated by "###". When
        // the ingredient part is empty and exactly one category remains while more than one key
        // exists, that single category is added instead.
        if (detailsText != null && detailsText.startsWith("{") && detailsText.contains("}")) {
            int index = detailsText.indexOf("}");
            String sub = detailsText.substring(1, index);

            if (sub.contains("###")) {
                String[] tem2 = sub.split("###");
                if (tem2[0] != null && tem2[0].length() > 0) {
                    this.addItems(tem2[0]);
                } else if (ingredien.size() == 1 && nutrientKeys.size() > 1) {
                    this.addItems((String) ingredien.get(0));
                } else {
                    if (tem2[0] != null) {
                        this.addItems(tem2[0]);
                    }
                }

                if (tem2.length > 1) {
                    editTextTextMultiLine2.setText(tem2[1]);
                }
            } else {
                this.addItems(sub);
            }
            try {
                detailsText = detailsText.substring(index + 1);
            } catch (Exception e) {
                detailsText = "";
            }
        } else if (ingredien.size() == 1 && nutrientKeys.size() > 1) {
            this.addItems((String) ingredien.get(0));
        }

        // The web view is only configured for a link that was not turned into a video id.
        if (videoUrl != null) {
            configureWebView();
        }


        availableIngredients = ((MealPlannerApp) getApplication()).availableIngredients;
        if (availableIngredients == null) {
            needReload = true;
            availableIngredients = new HashMap<>();
        }

        handler.postDelayed(new DetailSetupTask(this, 2), 250L);

        ViewGroup sideDishLayout = (LinearLayoutCompat) findViewById(2131231779);
        if (sideDishes.size() > 0) {
            for (String sideDish : sideDishes) {
                // Each side dish gets its own inflated row. Its text field is kept in
                // sideDishViews, and the remove icon receives the whole row.
                View sideDishView = LayoutInflater.from(this).inflate(2131427639, null, false);
                TextView sideDishText = (EditText) sideDishView.findViewById(2131231778);
                sideDishViews.add(sideDishText);
                sideDishText.setText(sideDish);
                ((ImageView) sideDishView.findViewById(2131231677)).setOnClickListener(new OpenSettingsListener(sideDishView, 1));
                sideDishLayout.addView(sideDishView);
            }
        }

        findViewById(2131230834).setOnClickListener(new AddSideDishListener(0, this, sideDishLayout));

        setupViews();

        actionButton.setOnClickListener(new DetailActionClickListener(this, 1));

        webImage.setOnClickListener(new ActivityClickListener(this, 1));

        openVideoButton.setOnClickListener(new OpenVideoListener(this, 0));


        // Without a web link, every web-related view is hidden.
        if (videoUrl == null) {
            webLayout.setVisibility(View.GONE);
            webImage.setVisibility(View.GONE);
            openVideoButton.setVisibility(View.GONE);
        } else {

            try {
                actionButton.setText(2131824162);
                actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                actionButton.setCompoundDrawablesWithIntrinsicBounds(2131165565, 0, 0, 0);

                MealUtils.disableWebCache(videoUrl);
                try {
                    webView.loadUrl(videoUrl);
                } catch (Exception ignored) {
                }
                // A further web step runs one second after the first load attempt, whether or not
                // that attempt threw.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedWebLoadRunnable(this, 2), 1000L);

                openVideoButton.setText(2131821879);
                openVideoButton.setVisibility(View.VISIBLE);

                openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                openVideoButton.setCompoundDrawablesWithIntrinsicBounds(2131165552, 0, 0, 0);

            } catch (Exception e) {
                webLayout.setVisibility(View.GONE);
                webImage.setVisibility(View.GONE);
                mainScrollView.setVisibility(View.VISIBLE);
                openVideoButton.setVisibility(View.GONE);
                videoUrl = null;
            }
        }

        findViewById(2131231953).setOnClickListener(new ItemClickListener3(this, 0));


        findViewById(2131230837).setOnClickListener(new SearchClickListener(this, 0));


        // Cached app data is missing, so restart from the main screen
        if (needReload) {
            // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK clears the current
            // task, including this activity. The return also skips registering the back-press
            // handler.
            Intent intent_3 = new Intent(this, MainActivity.class);
            intent_3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent_3);
            return;
        }

        // Back only asks for confirmation when there are unsaved changes and the activity is not
        // already finishing. Otherwise it closes directly.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                DetailActivity activity = DetailActivity.this;
                if (activity.changed && !activity.isFinishing()) {
                    final BottomSheetDialog bsd = new BottomSheetDialog(activity);
                    bsd.setContentView(2131427393);

                    ((TextView) bsd.findViewById(2131231902)).setText(2131824271);
                    ((TextView) bsd.findViewById(2131231903)).setText(2131824272);
                    ((TextView) bsd.findViewById(2131230937)).setText(2131820957);
                    ((TextView) bsd.findViewById(2131230945)).setText(2131823175);

                    // Inside this callback "this" is the callback itself, not the activity.
                    bsd.findViewById(2131230937).setOnClickListener(new ConfirmClickListener(0, this, bsd));

                    bsd.findViewById(2131230945).setOnClickListener(new CancelClickListener(0, this, bsd));

                    bsd.show();
                } else {
                    activity.finish();
                }
            }
        });
    }
}
