package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.IngredientTextFunction;
import app.listeners.CallbackDispatcher;
import app.listeners.IngredientAdapterLoader;
import app.listeners.StringTransform;
import app.listeners.PreferenceClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.DialogDismissClickListener2;
import app.listeners.DetailLoadTask;
import app.listeners.DetailRefreshTask;
import app.listeners.DelayedRetryRunnable;
import app.listeners.TextMatchPredicate;
import app.listeners.DismissAndApplyListener;

import app.recipes.detail.IngredientTextMapper;

import json.internal.JsonUtils;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import app.callbacks.NutritionLookup;
import app.compat2.RestartingActivity;
import app.popup.MealUtils;
import app.util.AppUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;
import com.pellato.weeklymealplanner.views.SpecialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class DetailActivity extends RestartingActivity implements v0.a_2.a_3<Cursor> {

    public Long dayKey = null;
    public Integer slotIndex = null;
    public String categoryKey = null;
    public String videoUrl;
    public String videoId;

    public String starterName;
    public String dessertName;
    public String encodedDetails;
    public List<String> ingredientRows = new ArrayList<>();
    public List<String> ingredientEntries = new ArrayList<>();
    public ArrayList sideInputs = new ArrayList();
    public ArrayList ingredientInputs = new ArrayList();
    public String currentAttachment;
    public ArrayList photoUrls;
    public boolean dirty = false;
    public boolean hasIngredients = false;
    public ArrayList chipNames = new ArrayList();
    public ArrayList pantryItems = new ArrayList();
    public List<List<String>> ingredientGroups;
    public ArrayList<String> ingredientSuggestions;
    public boolean fieldsCleared = false;
    public final ArrayList mainDishes = new ArrayList();
    public List<String> sideDishes = new ArrayList<>();
    public View nutritionPanel;
    public TextView nutritionText;
    public Map<String, String> nutritionByDish;
    public Map<String, String> categoriesMapping;
    public TreeMap sortedSides;
    public TreeMap notesMap;
    public TreeMap caloriesMap;
    public final HashMap entryMap = new HashMap();
    public boolean portionsSet = false;

    public int originalPortions = 0;
    public List<String> mealNames = null;

    public boolean busy = false;

    public WebView webView;
    public LinearLayout videoContainer;
    public SpecialButton actionButton;
    public SpecialButton openVideoButton;
    public NestedScrollView scrollView;
    public ShapeableImageView photoView;
    public SpecialButton secondaryButton;
    public EditText prepTimeInput;
    public EditText cookTimeInput;
    public EditText caloriesInput;
    public SpecialButton changePhotoButton;
    public int dayShift;
    public Handler handler;
    public AutoCompleteTextView dishNameInput;
    public AutoCompleteTextView starterInput;
    public AutoCompleteTextView dessertInput;

    public EditText noteInput;
    public TableLayout ingredientTable;
    public ImageView emptyStateImage;
    public FlexboxLayout tagLayout;
    public ImageView footerImage;
    public LinearLayout attachmentContainer;
    public View divider;
    public TextView portionsText;

    public SharedPreferences preferences;
    public LinearLayoutCompat bottomBar;

    @Override
    public final void d(Object obj) {
        long syncTime;
        Cursor cursor = (Cursor) obj;
        if (cursor != null) {
            cursor.moveToFirst();
            ArrayList shoppingRows = new ArrayList();
            ArrayList fridgeRows = null;
            // The first row carries the time of the last change; nothing to do if already synced.
            if (!cursor.isAfterLast()) {
                syncTime = cursor.getLong(0);
                // Nothing is rebuilt unless the first row's time is newer than the stored
                // lastSync. An empty cursor gives time 0. The service is then started with an
                // empty shopping list, and 0 is stored.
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
                        // Each marker starts a fresh fridge list, so rows before a second marker
                        // are dropped.
                        ArrayList newFridgeRows = new ArrayList();
                        // The continue skips the moveToNext at the bottom of the loop, so the
                        // cursor must advance here or the loop never ends.
                        cursor.moveToNext();
                        fridgeRows = newFridgeRows;
                        inFridgeSection = true;
                        continue;
                    } else {
                        // String.split drops trailing empty fields. "milk;;" gives one field, not
                        // three, and becomes {"milk", null, "", ""}.
                        String[] split = string.split(";");
                        if (inFridgeSection) {
                            if (split.length == 1) {
                                // Fridge rows hold two or three entries. Rows with more than three
                                // fields are skipped.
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
                                // Shopping rows always hold at least four entries. Missing fields
                                // are "", except a lone name, which has null as its second entry.
                                // Rows with more than five fields are skipped without notice.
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
            // Stored only after the service has been started. A later cursor whose time is not
            // newer returns early above.
            preferences.edit().putLong("lastSync", syncTime).apply();
        }
        this.hasIngredients = true;
    }

    /**
     * Loads the meal for dayKey, either from the slot arrays when slotIndex is set or from the
     * category maps by categoryKey. It then parses encodedDetails into the form.
     */
    public final void loadMeal() {
        MealPlannerApp app = (MealPlannerApp) getApplication();
        // A missing day gets a blank 21-entry array, so slotIndex must be below 21 in that case.
        String[] data = app.mealsById.get(this.dayKey);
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
        this.ingredientRows = new ArrayList();
        rebuildIngredientRows();
        this.ingredientInputs = new ArrayList();
        // Per-meal state is reset before parsing so values from the previous meal do not carry
        // over.
        this.portionsSet = false;
        this.portionsText.setText(" ");
        this.prepTimeInput.setText("");
        this.cookTimeInput.setText("");
        this.caloriesInput.setText("");
        TextView textView = this.dishNameInput;

        textView.setText(current);
        this.dirty = false;
        this.fieldsCleared = false;
        if (current != null) {
            // Nutrition is looked up by the trimmed dish name, lowercased with Locale.ROOT.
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
        // If the remaining categories cannot be computed, every suggestion is offered.
        try {
            suggestions = JsonUtils.remainingMealCategories(this.ingredientGroups, slot, this.ingredientSuggestions, intExtra);
        } catch (Exception ex) {
            suggestions = ingredientSuggestions;
        }
        int isCapChecked = this.isCap();
        // Mapping is applied only for isCap values 1 and 0; any other value leaves the suggestions
        // unchanged.
        if (suggestions != null && isCapChecked == 1) {
            suggestions = (List) suggestions.stream().map(new StringTransform(17)).collect(Collectors.toList());
        } else if (suggestions != null && isCapChecked == 0) {
            suggestions = (List) suggestions.stream().map(new IngredientTextMapper(15)).collect(Collectors.toList());
        }

        this.handler.postDelayed(new IngredientAdapterLoader(this, slot, isCapChecked, suggestions), 200L);

        // The details are a chain of #TAG{value} prefixes, each removed once read.
        if (this.encodedDetails != null && this.encodedDetails.startsWith("#PREPTIME{") && this.encodedDetails.contains("}")) {
            // The first "}" ends the value, so no value may contain "}". saveMeal turns braces in
            // the note into brackets for this reason. The offset 10 is the length of "#PREPTIME{",
            // as it is for the next three tags.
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

        // portionsSet becomes true only when this tag is present; it was reset to false earlier in
        // this method.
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

        // Main ingredients are separated by "#". An empty value leaves ingredientRows as the empty
        // list set above.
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


        // Sides are separated by "###". "#SIDE{}" yields one empty side row, because splitting ""
        // gives [""]. Arrays.asList gives a fixed-size list.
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

        // A link containing "youtu" is turned into videoId. When that succeeds, videoUrl is
        // cleared, so the web-view branch below is not taken.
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
            this.videoUrl = null;
        }

        // Several photos are separated by "#", and the first one becomes currentAttachment. For
        // example, "a.jpg#b.jpg" shows "a.jpg" and keeps both in photoUrls.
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

        // A second LINK after PHOTO is also accepted and overrides the first, so the link may sit
        // on either side of the photo.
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

        this.tagLayout.removeAllViews();
        this.chipNames = new ArrayList<>();
        this.noteInput.setText(null);

        // Remaining "{chips###note}" block.
        if (this.encodedDetails != null && this.encodedDetails.startsWith("{") && this.encodedDetails.contains("}")) {
            // "{a###}" splits to ["a"], so no note is set. "{###n}" gives an empty first part, so
            // the single-suggestion fallback below can apply.
            int closeIndex = this.encodedDetails.indexOf("}");
            String notes = this.encodedDetails.substring(1, closeIndex);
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

        this.ingredientEntries.clear();
        // Row 0 of the table is kept; only the rows after it are removed.
        int childCount = this.ingredientTable.getChildCount() - 1;
        if (childCount > 0) {
            this.ingredientTable.removeViews(1, childCount);
        }
        this.handler.postDelayed(new DetailLoadTask(this, 1), 250L);

        // Old side rows are hidden, not removed from their layout, before the list is replaced.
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
        findViewById(R.id.sidebutton).setOnClickListener(new MultiActionClickListener2(0, this, alinearLayoutCompat));
        // Rebuilt again now that the MAIN tag has filled ingredientRows.
        rebuildIngredientRows();

        // Without a link, the video views stay hidden and the method ends here.
        if (this.videoUrl == null) {
            this.videoContainer.setVisibility(View.GONE);
            this.emptyStateImage.setVisibility(View.GONE);
            this.openVideoButton.setVisibility(View.GONE);
            return;
        }

        // Any failure while setting up the video falls back to the ingredient view and drops
        // videoUrl.
        try {
            this.actionButton.setText(R.string.selectexisting);
            this.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ingredient18, 0, 0, 0);
            // Cookies are configured before the page is loaded.
            MealUtils.configureCookies(this.videoUrl);
            try {
                this.webView.loadUrl(this.videoUrl);
            } catch (Exception ep) {
            }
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
     * Hides every attachment view, shows the divider again, and then shows the previous
     * attachment.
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

    public interface CompletionCallback{void onComplete();}

    /**
     * Builds the entry from the name, chips and note, then saves it directly or after the user
     * confirms the warnings.
     */
    public final void saveMeal(final View rootView, final boolean isSnack, final CompletionCallback callback, int delayedCall) {
        // A null categoriesMapping means the data is not loaded yet.
        if (this.categoriesMapping == null) {
            if (delayedCall != 0) {
                Intent intent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. When a retry still finds no
                // data, the app restarts at MainActivity.
                intent.setFlags(268468224);
                startActivity(intent);
                return;
            }
            // Data not loaded yet: try again shortly.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRetryRunnable(this, rootView, isSnack, callback, delayedCall), 250L);
            return;
        }

        addChip();

        // Line breaks become spaces so the name stays on one line.
        String entryName = this.dishNameInput.getText().toString().replace(System.lineSeparator(), " ").trim();
        String entryContent = "";
        for (Object chipObj : this.chipNames) {
            String chip = (String) chipObj;
            if (chip.length() > 0) {
                // A chip is added to the suggestions only when no existing suggestion equals or
                // matches it.
                if (!this.ingredientSuggestions.contains(chip.trim())
                        && this.ingredientSuggestions.stream().filter(new TextMatchPredicate(chip, 0)).count() == 0L) {
                    this.ingredientSuggestions.add(chip.trim());
                }
            }
            entryContent = NutritionLookup.joinWith(entryContent, chip, "#");
        }

        if (entryContent.length() > 0) {
            entryContent = CallbackDispatcher.trimString(1, 0, entryContent);
        }
        // Braces are replaced so the note cannot end the stored "{chips###note}" block early.
        String notes = this.noteInput.getText().toString().trim().replace("{", "[").replace("}", "]");
        if (notes.length() > 0) {
            entryContent = NutritionLookup.joinWith(entryContent, "###", notes);
        }

        // The mapping is keyed by the lowercased name. It is written only for non-empty content
        // that differs from the stored value, and only when there are no main ingredients or no
        // mapping yet.
        if (entryContent.length() > 0 && (this.ingredientRows.isEmpty() || this.categoriesMapping.get(entryName.toLowerCase()) == null) && !entryContent.trim().equals(this.categoriesMapping.get(entryName.toLowerCase()))) {
            this.categoriesMapping.put(entryName.toLowerCase(), entryContent.trim());
            ((MealPlannerApp) getApplication()).syncing = true;
        }

        Intent intent = getIntent();
        final int dayIndexExtra = intent.getIntExtra("DAYINDEX", -1);
        String snackIdExtra = intent.getStringExtra("SNACK_ID");

        List warningList;
        // With neither a day index nor a snack id, no warnings are built.
        if (dayIndexExtra == -1 && snackIdExtra == null) {
            warningList = new ArrayList<>();
        } else {
            // WEEKMEALS must be present whenever DAYINDEX or SNACK_ID is given. Nulls become ""
            // and the edited day holds the new name, so the warnings see the week as it would be
            // after saving.
            String[] weekMealsExtra = getIntent().getStringArrayExtra("WEEKMEALS");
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
            // The snack list follows the map's iteration order. The matching snack is replaced by
            // the new name; an unmatched id is appended at the end.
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
            for (Object warningObj : warningList) {
                // Each warning is added on its own line after a "- " prefix.
                titleText = AppUtils.newBuilder(titleText).append(System.lineSeparator()).append("- ").append((String) warningObj).toString();
            }
            String confirmMessage = AppUtils.newBuilder(titleText)
                    .append(System.lineSeparator()).append(System.lineSeparator())
                    .append(getString(R.string.confirm)).toString();

            // The sheet is only created and shown while the activity is not finishing.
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
     * Empty portions text clears the stored state. Otherwise the trimmed text must be an integer:
     * " 4 " gives 4, while "4 servings" throws NumberFormatException.
     */
    public final void refreshPortions() {
        if (this.portionsText.getText().toString().trim().length() == 0) {
            this.mealNames = null;
            this.originalPortions = 0;
            return;
        }
        this.mealNames = (List) this.ingredientEntries.stream().map(new IngredientTextFunction(1)).collect(Collectors.toList());
        this.originalPortions = Integer.valueOf(this.portionsText.getText().toString().trim());
    }
}
