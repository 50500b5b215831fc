package com.pellato.weeklymealplanner.detailactivity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;

import app.compat2.RestartingActivity;
import app.dispatch.DispatchRunnable;
import drag.DragLocator;
import helpers.TextHelper;
import j$.util.Collection$_EL;
import j$.util.stream.Collectors;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import app.listeners.ConfirmClickListener;
import app.listeners.DetailActivityTask;
import app.listeners.DialogOpenClickListener;
import app.listeners.IngredientTextFunction;
import app.listeners.MailSendTask;
import app.listeners.OunceConversionFunction;
import app.listeners.PanelToggleClickListener;
import app.listeners.PredicateFilter2;
import app.listeners.SaveRecipeClickListener;
import app.listeners.TextFormatter;
import app.listeners.VideoPlayerSetup;
import loader.LoaderSupport;
import player.YouTubePlayerOptions;
import text.StringJoiner;
import app.popup.MealUtils;

/**
 * Screen for viewing and editing one meal's details. Saving either returns them to the caller or
 * writes them into the application-wide stores.
 */
public class DetailActivity extends RestartingActivity implements LoaderSupport.Callbacks<Cursor> {
    public TreeMap gramsMap;
    public static final String EXTRA_MEAL = DetailActivity.class.getName() + "MEAL";
    public static final String EXTRA_MEAL_DETAIL = DetailActivity.class.getName() + "MEAL_DETAIL";
    public EditText caloriesInput;
    public EditText prepTimeInput, cookTimeInput;
    public NestedScrollView scrollView;
    public TextView portionsText;

    public AutoCompleteTextView starterInput, dessertInput;
    public ArrayList ingredientInputs = new ArrayList<>();
    public boolean hasPurchase;
    public boolean autoScrollLocked = false;
    public boolean autoScrollStopped = false;
    public Thread scrollThread;
    public List<String> ingredientRows = new ArrayList<>();
    public List<String> ingredientEntries = new ArrayList<>();
    public ArrayList sideInputs = new ArrayList<>();
    public Map<String, String[]> ingredientDetails;

    public String encodedDetails;

    public Map<String, List<String>> categoryIngredients;
    public TableLayout ingredientTable;

    public final HashMap cardCache = new HashMap<>();
    public final HashMap imageViewCache = new HashMap<>();
    public final HashMap recyclableCache = new HashMap<>();
    public Map<String, String> downloadedFiles;
    public ArrayList<String> ingredientSuggestions;
    public Map<String, String> categoriesMapping;
    public WebView webView;
    /**
     * Portion count the stored quantities refer to, and the base for scaling. It stays 0 until
     * set.
     */
    public int originalPortions = 0;
    public List<String> sideDishes = new ArrayList<>();
    public String starterName;
    public String dessertName;
    public String videoUrl;
    public ArrayList photoUrls;
    public ShapeableImageView photoView;
    public LinearLayout attachmentContainer;
    public boolean persistOnly = false;
    /**
     * dayKey with slotIndex selects the slot tables, and dayKey with categoryKey selects the
     * recipe maps. slotIndex being null decides which path is taken.
     */
    public Long dayKey = null;
    public Integer slotIndex = null;
    public String categoryKey = null;
    public boolean needsReturnToMain = false;
    public boolean portionsSet = false;
    public YouTubePlayerView youTubePlayerView;
    public boolean busy = false;
    public List<String> mealNames = null;

    /**
     * Called by saveIngredient once the stores have been updated.
     */
    public interface CompletionCallback {
        void onComplete();
    }

    public final void initPlayer(boolean showSmallScreen) {
        YouTubePlayerOptions.Builder optionsBuilder = new YouTubePlayerOptions.Builder();
        // controls set to 0 hides the YouTube player's on-screen controls.
        optionsBuilder.setOption(0, "controls");
        YouTubePlayerOptions options = optionsBuilder.build();
        youTubePlayerView.initialize(new VideoPlayerSetup(this), showSmallScreen, options);
    }

    /**
     * Builds the encoded detail string and the result intent for mealName. Then it either commits,
     * or asks the user first when the entry list differs from the one stored for that name.
     */
    public final void saveMeal(String mealName, String description, boolean b, CompletionCallback callback ) {
        try {
            if (this.slotIndex != null) {
                if (this.slotIndex % 3 == 0) {
                    // Registration of the name depends on the slot. Slots divisible by 3 go to
                    // mealNames, other slots to shoppingItems, and category edits (no slot) to
                    // tagNames. A match is exact on the trimmed text or its lower-cased form, so
                    // differently capitalised copies can coexist. Failures are swallowed so the
                    // save still goes on.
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

        // Braces delimit the sections of the encoded detail, so they are turned into brackets in
        // the starter and dessert names. That is why the #DESSERT and #STARTER sections below need
        // no further escaping.
        starterName = starterInput.getText().toString().trim().replace("{", "[").replace("}", "]");
        dessertName = dessertInput.getText().toString().trim().replace("{", "[").replace("}", "]");
        Intent intent = new Intent();
        if (!needsReturnToMain) (((MealPlannerApp) getApplication())).titles = downloadedFiles;
        intent.putExtra(EXTRA_MEAL, mealName);

        // Entries are quoted and joined with !&!; each later section is prepended to the front.
        encodedDetails = "\"";
        for (String key : ingredientEntries) {
            encodedDetails = (new StringBuilder()).append(encodedDetails).append(key).append("\"!&!\"").toString();
        }

        // Cuts the trailing !&!" left by the loop. For entries a and b the text is "a"!&!"b"!&!",
        // which becomes "a"!&!"b". One entry x gives "x"!&!", which becomes "x".
        if (encodedDetails.length() > 5) {
            encodedDetails = encodedDetails.substring(0, encodedDetails.length() - 4);

        } else if (encodedDetails.length() == 1) encodedDetails = "";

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
            // Photo URLs are joined with #. Braces become [[[tada and ]]]tada rather than plain
            // brackets, so the link's own characters stay apart from the section delimiters.
            encodedDetails = (new StringBuilder()).append("#PHOTO{").append(formattedUrls.toString().replace("{", "[[[tada").replace("}", "]]]tada")).append("}").append(encodedDetails).toString();
        }
        if (videoUrl != null) {
            encodedDetails = (new StringBuilder()).append("#LINK{").append(videoUrl.replace("{", "[[[tada").replace("}", "]]]tada")).append("}").append(encodedDetails).toString();
        }
        sideDishes = new ArrayList<>();
        for (EditText sideInput : (ArrayList<EditText>) sideInputs) {
            // Side inputs whose row has been hidden with GONE are skipped, and so are blank ones.
            if (((View) sideInput.getParent()).getVisibility() != View.GONE && TextHelper.trimmedLength(sideInput) > 0) {
                sideDishes.add(sideInput.getText().toString().trim());
            }
        }
        if (sideDishes.size() > 0) {
            String sideDishList = "";
            Iterator iterator = sideDishes.iterator();
            while (iterator.hasNext()) {

                sideDishList = sideDishList + "###" + (String) iterator.next();
            }

            // substring(3) drops the leading ### left by the loop, so rice and salad become
            // rice###salad.
            encodedDetails = "#SIDE{" + sideDishList.substring(3).replace("{", "[").replace("}", "]") + "}" + encodedDetails;
        }
        if (dessertName != null && dessertName.length() > 0) {
            encodedDetails = "#DESSERT{" + dessertName + "}" + encodedDetails;
            // The ingredient-name check lower-cases with Locale.ROOT, while the list checks in the
            // try block use the default locale.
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
        ingredientRows = (List) Collection$_EL.stream(ingredientInputs).filter(new PredicateFilter2(0)).map(new TextFormatter(0)).collect(Collectors.toList());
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

        if (portionsText.getText().toString().trim().length() > 0) {
            encodedDetails = (new StringBuilder()).append("#PORTIONS{").append(portionsText.getText()).append("}").append(encodedDetails).toString();
        }
        if (TextHelper.trimmedLength(caloriesInput) > 0) {
            encodedDetails = (new StringBuilder()).append("#CALORIES{").append(caloriesInput.getText()).append("}").append(encodedDetails).toString();
        }
        if (TextHelper.trimmedLength(cookTimeInput) > 0) {
            encodedDetails = (new StringBuilder()).append("#COOKTIME{").append(cookTimeInput.getText()).append("}").append(encodedDetails).toString();
        }
        if (TextHelper.trimmedLength(prepTimeInput) > 0) {
            encodedDetails = (new StringBuilder()).append("#PREPTIME{").append(prepTimeInput.getText()).append("}").append(encodedDetails).toString();
        }

        // Because every section is put in front of the string, the final order is PREPTIME,
        // COOKTIME, CALORIES, PORTIONS, MAIN, STARTER, DESSERT, SIDE, LINK, PHOTO, then the bare
        // {description}, then the quoted entries.
        intent.putExtra(EXTRA_MEAL_DETAIL, encodedDetails);
        intent.putExtra("SNACK_ID", getIntent().getStringExtra("SNACK_ID"));
        if (!needsReturnToMain) ((MealPlannerApp) getApplication()).historyKeys = ingredientSuggestions;
        if (!needsReturnToMain) ((MealPlannerApp) getApplication()).labels = categoriesMapping;

        intent.putExtra("SUGGEST_SUBS", false);

        // This is the list compared with the stored one. If any metadata is present, one header
        // string goes in at index 0 with its tags in fixed order PREPTIME, COOKTIME, CALORIES,
        // PORTIONS, LINK, PHOTO. That is the reverse of the order in encodedDetails.
        final List<String> items = new ArrayList<>(ingredientEntries);
        if (TextHelper.trimmedLength(prepTimeInput) > 0 ||
                TextHelper.trimmedLength(cookTimeInput) > 0 ||
                TextHelper.trimmedLength(caloriesInput) > 0 || portionsText.getText().toString().trim().length() > 0 || videoUrl != null || photoUrls != null) {
            String item = "";
            if (TextHelper.trimmedLength(prepTimeInput) > 0) {
                item = (new StringBuilder()).append(item).append("#PREPTIME{").append(prepTimeInput.getText().toString()).append("}").toString();
            }
            if (TextHelper.trimmedLength(cookTimeInput) > 0) {
                item = (new StringBuilder()).append(item).append("#COOKTIME{").append(cookTimeInput.getText().toString()).append("}").toString();
            }
            if (TextHelper.trimmedLength(caloriesInput) > 0) {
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
        // The && terms group inside the parentheses before the ||, so the prompt shows when the
        // list is non-empty, differs from the stored list for this name, and either no main,
        // starter or dessert was entered or nothing is stored under the name. categoryIngredients
        // must be non-null here.
        if (!items.isEmpty() && (ingredientRows.isEmpty() && starterInput.getText().toString().isEmpty() && dessertInput.getText().toString().isEmpty() || categoryIngredients.get(mealName.trim().toLowerCase()) == null) && !items.equals(categoryIngredients.get(mealName.trim().toLowerCase()))) {
            // A dialog shown on a finishing activity would have no window to attach to, so it is
            // only built and shown while the activity is alive.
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
            // When needsReturnToMain is set, application-wide state is left as it was.
            if (!needsReturnToMain) (((MealPlannerApp) getApplication())).categoryItems = categoryIngredients;
            if (!needsReturnToMain)
                (((MealPlannerApp) getApplication())).rowsByKey = ingredientDetails;
            // Stores directly unless the caller asked to return a result without persisting (b
            // true, persistOnly false). In that case the caller gets the data only through the
            // result intent.
            if (persistOnly || !b) saveIngredient(mealName, encodedDetails, callback);
            if (b) {
                // With persistOnly the result carries no intent, since the data is already stored.
                setResult(RESULT_OK, persistOnly ? null : intent);
                finish();
            }
        }
    }

    /**
     * Starts an auto-scroll thread when a drag nears the edge of the scroll view. autoScrollLocked
     * blocks new threads but still stops a running one.
     */
    public final void autoScroll(View view, final DragEvent event) {
        try {
            // Any running scroll thread is interrupted and flagged as stopped on every drag event,
            // before deciding whether to start another.
            if (scrollThread != null) {
                scrollThread.interrupt();
                autoScrollStopped = true;
            }
            if (autoScrollLocked) return;

            Point point = DragLocator.locate(view, event);
            int[] coords = new int[2];
            scrollView.getLocationInWindow(coords);

            int bottomEdge = coords[1] + scrollView.getHeight();
            // The trigger band is the top 200 pixels of the scroll view in window coordinates.
            // With the view's top at y=300, a drag above y=500 starts a scroll thread.
            int topThreshold = coords[1] + 200;
            if (point.y < topThreshold) {
                autoScrollStopped = false;
                scrollThread = new Thread(new DispatchRunnable(this, 1));
                // Daemon threads do not keep the process alive if the activity goes away mid-drag.
                scrollThread.setDaemon(true);
                scrollThread.start();
            } else if (point.x > bottomEdge) {
                scrollThread = new Thread(new DetailActivityTask(this, 1));
                autoScrollStopped = false;
                scrollThread.setDaemon(true);
                scrollThread.start();
            }
        } catch (Exception e250) {

        }

    }

    /**
     * Records the meal name and its encoded value under dayKey, in the slot table when slotIndex
     * is set and otherwise under categoryKey.
     */
    public final void saveIngredient(String ingredient, String value, CompletionCallback callback) {

        if (ingredient.trim().length() > 0 && !((MealPlannerApp) getApplication()).ingredientNames.contains(ingredient) && !((MealPlannerApp) getApplication()).ingredientNames.contains(ingredient.trim()) && !((MealPlannerApp) getApplication()).ingredientNames.contains(ingredient.trim().toLowerCase(Locale.ROOT))) {
            ((MealPlannerApp) getApplication()).ingredientNames.add(ingredient.trim());
        }

        if (this.slotIndex != null) {
            if (((MealPlannerApp) getApplication()).mealsById.containsKey(dayKey)) {
                ((MealPlannerApp) getApplication()).mealsById.get(dayKey)[slotIndex] = ingredient;
            } else {
                // A new per-day array holds 21 slots, so slotIndex must be 0 to 20 when dayKey has
                // no entry yet.
                String[] ingredients = new String[21];
                ingredients[slotIndex] = ingredient;
                ((MealPlannerApp) getApplication()).mealsById.put(dayKey, ingredients);
            }
            if (((MealPlannerApp) getApplication()).mealsByDay.containsKey(dayKey)) {
                String old = ((MealPlannerApp) getApplication()).mealsByDay.get(dayKey)[slotIndex];
                // The change task runs only when a previous value existed and differs. The first
                // save for a slot never triggers it.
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
            // With a null value only the name is recorded under categoryKey, and recipesByDate is
            // left untouched.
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
        // The callback runs synchronously, only after both maps have been updated.
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Rebuilds the ingredient table, scaled to the current portion count. It does nothing until
     * portionsSet is true, the portion text is non-blank and mealNames has items.
     */
    public final void rebuildIngredientRows2() {
        if (this.portionsSet) {
            if (this.portionsText.getText().toString().trim().length() > 0 && MealUtils.isNotEmptyList(this.mealNames)) {
                // Non-numeric portion text throws NumberFormatException out of this method,
                // because only the per-row work below is inside try.
                int number = Integer.valueOf(this.portionsText.getText().toString().trim()).intValue();
                if (number == (this.originalPortions)) {

                    this.ingredientEntries = (List) Collection$_EL.stream(this.mealNames).map(new IngredientTextFunction(1)).collect(Collectors.toList());
                } else {


                    // Quantities scale by requested over original portions, e.g. 6 over 4 gives
                    // 1.5. While originalPortions is still 0, any non-zero count gives an infinite
                    // factor rather than an exception.
                    this.ingredientEntries = (List) Collection$_EL.stream(this.mealNames).map(new OunceConversionFunction(this, number * 1.0d / (((double) this.originalPortions) * 1.0d))).collect(Collectors.toList());
                }
                int rowCount = this.ingredientTable.getChildCount();
                if (rowCount > 1) {
                    // Child 0 is kept as the table's header row, and all ingredient rows after it
                    // are rebuilt.
                    this.ingredientTable.removeViews(1, rowCount - 1);
                }
                for (String entry : this.ingredientEntries) {
                    // A failing entry loses the rest of its own setup but does not stop the other
                    // rows.
                    try {
                        // Entries are name#quantity#unit#grams. Missing trailing fields become
                        // null, so a#2#cup has no grams.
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
                            // With a purchase the column label reads ounce instead of 100g/ml.
                            labelView.setText(labelView.getText().toString().replace("100g/ml", "ounce"));
                        }
                        nameView.setText(name);
                        quantityView.setText(quantity);
                        unitView.setText(unit);
                        gramsView.setText(grams);
                        setUnitText(this, gramsView, grams);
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


}
