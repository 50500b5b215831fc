package com.pellato.weeklymealplanner.detailactivity;

import events.PlanEvent;
import app.compat2.RestartingActivity;
import app.listeners.DetailCallbacks;
import app.listeners.DetailListener;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.loader.app.LoaderManager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.views.SpecialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import calendar.CalendarDate;

public class DetailActivity extends RestartingActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The key is the full class name with "MEAL" appended and no separator. It stays distinct from
     * STATE_MEAL_DETAIL, which ends in "MEAL_DETAIL".
     */
    public static final String STATE_MEAL = DetailActivity.class.getName().concat("MEAL");
    public static final String STATE_MEAL_DETAIL = DetailActivity.class.getName().concat("MEAL_DETAIL");
    public SharedPreferences preferences;
    public Map<String, String> nutritionByDish;
    public AutoCompleteTextView mealNameInput;
    public String mealName;
    public AutoCompleteTextView categoryInput;
    public String category;
    public EditText notesInput;
    public TableLayout nutritionTable;
    public AutoCompleteTextView ingredientInput;
    public WebView webView;
    public AutoCompleteTextView quantityInput;
    public LinearLayout ingredientsLayout;
    public EditText servingsInput;
    public ImageView mealImage;
    public EditText prepTimeInput;
    public NestedScrollView scrollView;
    public EditText cookTimeInput;
    public SpecialButton saveButton;
    public TextView titleText;
    public SpecialButton deleteButton;
    public TextView subtitleText;
    public SpecialButton shareButton;
    public Map<String, String> labelMap;
    public SpecialButton addIngredientButton;
    public View headerView;
    public ImageView favoriteIcon;
    public TextView nutritionText;
    public LinearLayout containerLayout;
    public SpecialButton recipeSectionButton;
    public SpecialButton ingredientsSectionButton;
    public SpecialButton nutritionSectionButton;
    public LinearLayoutCompat toolbarLayout;
    public TextView scoreText;
    public View dividerView;
    public int selectedPosition;
    public ShapeableImageView photoView;
    public SpecialButton videoButton;
    public String mealId;
    public LinearLayout videoContainer;
    public ArrayList photoUrls;
    public YouTubePlayerView youTubePlayerView;
    public PlanEvent planEvent;
    public ExpandableListView ingredientListView;
    public Handler backgroundHandler;
    public FlexboxLayout tagLayout;
    public TreeMap sortedIngredients;
    public Handler mainHandler;
    public TreeMap sortedNutrients;
    public TreeMap sortedUnits;
    public TextView emptyText;
    public TreeMap sortedTags;
    public List<List<String>> ingredientRows;
    public String sourceUrl;
    public boolean isEditing;
    public Map<String, List<String>> categoryIngredients;
    public Map<String, String[]> ingredientDetails;
    public ArrayList<String> categories;
    public Map<String, String> ingredientAmounts;
    public String instructions;
    public String notes;
    public int servings;
    public Thread loaderThread;
    public String videoUrl;
    public String videoId;
    public List<String> tags;
    public HashMap<String, String> substitutions;
    public final ArrayList items = new ArrayList<>();
    public ArrayList selectedItems = new ArrayList<>();
    public View selectedView = null;
    public String dayKey = null;
    public String selectedDate = null;
    public boolean changed = false;
    public List<String> mealNames = new ArrayList<>();
    public ArrayList addedItems = new ArrayList<>();
    public ArrayList removedItems = new ArrayList<>();
    public ArrayList editedItems = new ArrayList<>();
    public final HashMap lookupCache = new HashMap<>();
    public final HashMap viewsByKey = new HashMap<>();
    public final HashMap rowsByKey = new HashMap<>();
    public final HashMap valuesByKey = new HashMap<>();
    public boolean loaded = false;
    public boolean saved = false;
    public boolean scrolled = false;
    public boolean expanded = false;
    public final ArrayList pendingUpdates = new ArrayList<>();
    public List<String> selectedTags = new ArrayList<>();
    public List<String> selectedCategories = new ArrayList<>();
    public boolean videoReady = false;
    public boolean videoPlaying = false;
    public Long mealRowId = null;
    public Integer dayIndex = null;
    public String pendingQuery = null;
    public CalendarDate calendarDate = null;
    public final ArrayList imageViews = new ArrayList<>();
    public final ArrayList players = new ArrayList<>();
    public boolean adsHidden = false;
    public boolean fullScreen = false;
    public boolean paused = false;
    /**
     * Registration happens in a field initializer so the launcher exists before the activity
     * starts, because the result API rejects registration once the activity is STARTED.
     */
    public final ActivityResultLauncher<e.j_2> photoPickerLauncher = registerForActivityResult(new f.b_2(), new DetailCallbacks(this, 2));
    public boolean photoChanged = false;
    public final ActivityResultLauncher<e.j_2> stepPhotoPickerLauncher = registerForActivityResult(new f.b_2(), new DetailListener(this, 3));
    public boolean restarting = false;
    public List<String> connectionList = null;
    public int retryCount = 0;
    public boolean initialized = false;
    public boolean destroyed = false;

    // Colours the view by the number in the text, in bands of 20 from 0 to 80 and above.
    public static void applyScoreStyle(Context context, TextView textView, String str) {
        // Both layers are cleared so that no styling from an earlier call stays on the view.
        if (str == null) {
            textView.setForeground(null);
            textView.setBackground(null);
            return;
        }
        // Only digits and dots are kept, so "Score: 72%" becomes "72" and falls in the 60 band. A
        // minus sign is dropped, so "-30" is read as 30.
        String strReplaceAll = str.replaceAll("[^.0-9]", "");
        // Text with no digit or dot clears both layers here instead of reaching parseDouble, which
        // throws on an empty string.
        if (strReplaceAll.trim().length() == 0) {
            textView.setForeground(null);
            textView.setBackground(null);
            return;
        }
        double d = Double.parseDouble(strReplaceAll);
        // The checks run from the highest threshold down, so a value takes the first band it
        // reaches. Exactly 80 gets the top band, and anything under 20, including 0, takes the
        // last branch.
        if (d >= 80.0d) {
            textView.setBackgroundColor(context.getResources().getColor(2131035031));
            textView.setForeground(I.e_2.h(context, 2131165747));
        } else if (d >= 60.0d) {
            textView.setBackgroundColor(context.getResources().getColor(2131035026));
            textView.setForeground(I.e_2.h(context, 2131165745));
        } else if (d >= 40.0d) {
            textView.setBackgroundColor(context.getResources().getColor(2131034917));
            textView.setForeground(I.e_2.h(context, 2131165641));
        } else if (d >= 20.0d) {
            textView.setBackgroundColor(context.getResources().getColor(2131034292));
            textView.setForeground(I.e_2.h(context, 2131165514));
        } else {
            textView.setBackgroundColor(context.getResources().getColor(2131035029));
            textView.setForeground(I.e_2.h(context, 2131165746));
        }
    }

    // Returns the video id from a YouTube link, or null when none is found.
    public static String extractYouTubeVideoId(String str) {
        // A null input ends in the catch as well, because Pattern.matcher throws on null.
        try {
            Matcher matcher = Pattern.compile("http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|(?:be-nocookie|be)\\.com\\/(?:watch|[\\w]+\\?(?:feature=[\\w]+.[\\w]+&)?v=|v\\/|e\\/|embed\\/|live\\/|shorts\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)", 2).matcher(str);
            String strGroup = matcher.find() ? matcher.group(1) : null;
            // With no match strGroup is null, so the length call throws and the catch below turns
            // that into the null result. An empty group also returns null.
            if (strGroup.length() > 0) {
                return strGroup;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}
