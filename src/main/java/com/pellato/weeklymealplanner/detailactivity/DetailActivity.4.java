package com.pellato.weeklymealplanner.detailactivity;

import app.gemini.GeminiKt;

import video.PlanEvent;
import app.listeners.RowActionClickListener;
import app.listeners.DetailClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.CallbackDispatcher;
import app.listeners.StringTransform;
import app.listeners.DetailViewUpdater;
import app.listeners.RemoveCategoryListener;
import app.listeners.RemoveSuggestionListener;
import listeners.SearchTextWatcher;
import app.listeners.DetailCallbacks;
import app.listeners.DetailListener;
import app.listeners.DetailLoadCallback;
import listeners.RecipeLoadCallback;
import app.listeners.EditDialogClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.ListUpdateRunnable;
import app.listeners.ActionClickListener4;
import app.listeners.IngredientRowClickListener;
import app.listeners.DragStartListener;
import app.listeners.IngredientDragListener;
import app.listeners.BitmapLoadCallback5;

import app.recipes.detail.IngredientTextMapper;

import json.internal.JsonUtils;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;

import app.compat2.RestartingActivity;
import app.callbacks.ErrorCodeMapper;
import auth.IngredientInfoCallback;
import app.popup.MealUtils;
import app.popup.QuantityParser;
import app.popup.BitmapCallback;
import web.AdHostFilter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;
import com.pellato.weeklymealplanner.views.SpecialButton;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Detail screen for one meal. It also receives Cursor loader callbacks.
 */
public class DetailActivity extends RestartingActivity implements
        LoaderManager.LoaderCallbacks<Cursor> {

    public TextView linkLabel;
    public SpecialButton actionButton;
    public SpecialButton secondaryButton;
    public View divider;

    public AutoCompleteTextView dishNameInput;
    public AutoCompleteTextView dessertInput;
    public FlexboxLayout tagLayout;

    public int mealTypeIndex;
    public Map<String, String> downloadedFiles;
    public SpecialButton changePhotoButton;
    public SpecialButton addStarterButton;
    public SpecialButton openVideoButton;
    public SpecialButton clearButton;
    public ImageView footerImage;
    public ImageView emptyStateImage;
    public ShapeableImageView photoView;

    public LinearLayout videoContainer;
    public WebView webView;
    public Handler backgroundHandler;
    public Thread loaderThread;

    public PlanEvent videoPlayer;

    public LinearLayout containerLayout;

    /**
     * Each item is a String[] whose [0] is the name and [1] the quantity.
     */
    public final ArrayList items = new ArrayList();
    public ArrayList photoUrls;

    public ArrayList chipNames = new ArrayList();
    public String capturedFilePath;

    /**
     * When null, the day comes from the intent instead.
     */
    public Integer slotIndex = null;
    public String categoryKey = null;
    public List<List<String>> ingredientGroups;
    public int dayShift;
    public Map<String, String> categoriesMapping;
    public Map<String, List<String>> categoryIngredients;

    public SharedPreferences preferences;

    public TableLayout ingredientTable;

    public LinearLayout attachmentContainer;
    public ExpandableListView expandableList;

    public final HashMap lookupCache = new HashMap();
    public final HashMap attachmentCards = new HashMap();
    public final HashMap photoRowsByView = new HashMap();
    public final HashMap attachmentKeys = new HashMap();

    public String currentAttachment;
    public String videoId;
    public String videoUrl;

    public TextView portionsText;

    public ArrayList ingredientInputs = new ArrayList();

    /**
     * Set once an ingredient row is removed.
     */
    public boolean dirty = false;

    public List<String> ingredientEntries = new ArrayList();
    public List<String> ingredientRows = new ArrayList();
    public boolean adsHidden = false;
    public LinearLayoutCompat bottomBar;

    public final ArrayList pendingItems = new ArrayList();
    public boolean hasPortions = false;
    public boolean recipeLookupStarted = false;
    public boolean busy = false;
    public boolean handled = false;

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

    public final void rebuildIngredientRows()
    {
        // Old rows are only hidden, not removed. Their inputs stay in ingredientInputs.
        for(EditText inputField : (ArrayList<EditText>) ingredientInputs)
        {
            ((View)inputField.getParent()).setVisibility(View.GONE);
        }

        // With no ingredientRows nothing is rebuilt, so the old rows simply stay hidden.
        if (ingredientRows.size() > 0)
        {
            int dayIndex = -1;
            if (slotIndex != null) {
                dayIndex = slotIndex;
            } else {
                // With no slotIndex, the day comes from the "DAYINDEX" intent extra, or -1 when it
                // is absent.
                dayIndex = this.getIntent().getIntExtra("DAYINDEX", -1);
            }
            final ArrayList allIngredientNames = ((MealPlannerApp) DetailActivity.this.getApplication()).ingredientNames;
            ArrayList uniqueMealNames;

            try {
                ArrayList categoriesMapping;
                // A set categoryKey wins. Otherwise a slotIndex divisible by 3 (including 0) picks
                // meal names, any other positive slotIndex picks shopping items, and no slotIndex
                // picks ingredient names.
                if (categoryKey != null) {
                    categoriesMapping = ((MealPlannerApp) DetailActivity.this.getApplication()).tagNames;
                } else if (slotIndex != null && slotIndex % 3 == 0) {
                    categoriesMapping = ((MealPlannerApp) DetailActivity.this.getApplication()).mealNames;
                } else if (slotIndex != null && slotIndex > 0) {
                    categoriesMapping = ((MealPlannerApp) DetailActivity.this.getApplication()).shoppingItems;
                } else {
                    categoriesMapping = ((MealPlannerApp) DetailActivity.this.getApplication()).ingredientNames;
                }
                uniqueMealNames = JsonUtils.suggestMeals(
                        ingredientGroups, dayIndex, categoriesMapping, DetailActivity.this.categoriesMapping, dayShift);
            } catch (Exception ignored) {
                uniqueMealNames = allIngredientNames;
            }

            if (uniqueMealNames == null)
            {
                uniqueMealNames = new ArrayList();
            }

            final int capitalizationMode = this.isCap();
            List ingredientOptions = null;

            // isCap() selects the text mapping: 1 uses StringTransform, 0 uses
            // IngredientTextMapper, and anything else keeps the text as is. Duplicates are always
            // dropped, keeping the first one.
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
                // Long-press is turned off only on Samsung devices running API 24 to 27.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) && Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                    inputField.setLongClickable(false);
                }

                ArrayAdapter adapter;
                if (this.categoriesMapping != null && this.categoriesMapping.size() > 0) {
                    // The collapsed view reuses the dropdown layout so it also has a remove
                    // button. If wiring the button throws, the plain dropdown view is returned.
                    adapter = new CategoriesFilter(this, R.layout.dropdown_item, R.id.dropdown_text, finalIngredientOptions) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            try {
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
                // The watcher is attached before setText, so it also sees the initial row text.
                inputField.addTextChangedListener(new SearchTextWatcher(this));
                ingredientInputs.add(inputField);
                inputField.setText(data);

                ((ImageView) rowView.findViewById(R.id.delete_button)).setOnClickListener(new RowActionClickListener(this, rowView, inputField));
                bottomBar.addView(rowView);
            }
        }
    }

    public final void showPromoDialog()
    {
        final boolean russianLocale = MealUtils.isRussianLocale(this);
        // The dialog is not shown when features are locked: no Russian locale, ads not hidden,
        // stored release above 367, and lock_features set. lock_features defaults to true outside
        // the Russian locale.
        final boolean featuresLocked = !russianLocale
                && !preferences.getBoolean("hideAds", false)
                && preferences.getInt("release", 0) > 367
                && preferences.getBoolean("lock_features", !MealUtils.isRussianLocale(this));

        if(this.mealTypeIndex == 0 && !this.isFinishing() && !featuresLocked)
        {
            final View dlgView = getLayoutInflater().inflate(R.layout.layout_dialog_ads, null, false);
            final TextView label1 = (TextView)dlgView.findViewById(R.id.label_1);

            final UiModeManager uiManager = (UiModeManager)this.getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
            // A saved preference overrides the system night mode. The system value is used only as
            // the default.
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

            if (darkTheme) {
                label1.setLinkTextColor(Color.MAGENTA);
            } else {
                label1.setLinkTextColor(Color.BLUE);
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.remove_ads))
                    .setView(dlgView);

            // The button listeners are attached after show() because they need the dialog
            // instance.
            final AlertDialog adsDialog = builder.show();

            dlgView.findViewById(R.id.cancel_button).setOnClickListener(new MultiActionClickListener(0, this, adsDialog));
            dlgView.findViewById(R.id.help_button).setOnClickListener(new DialogActionClickListener(0, this, adsDialog));
        }
    }

    public final void updateShoppingList(HashMap map)
    {
        final ArrayList itemsToRemove = new ArrayList();
        final ArrayList itemsToAdd = new ArrayList();

        // Only entries with at least a name and a non-null quantity are matched against the map.
        for (String[] sValues : (ArrayList<String[]>) this.items)
        {
            if (sValues.length >= 2 && sValues[1] != null)
            {
                for(Map.Entry entry : (Set<Map.Entry>) map.entrySet())
                {
                    // Only map entries whose value is false are subtracted from the list.
                    if(!((Boolean) entry.getValue()))
                    {
                        String key = (String) entry.getKey();
                        String ingredientQuantity = "";

                        if (key.contains("(") && key.endsWith(")"))
                        {
                            String ingredientName = "";

                            try
                            {
                                final int lookupEnd = key.lastIndexOf("(");
                                ingredientQuantity = key.substring(lookupEnd + 1, key.length() - 1);
                                // The quantity comes from inside the last parentheses and the name
                                // from the text before them, less the space before "(": "Flour
                                // (200g)" gives name "Flour" and quantity "200g". If the split
                                // throws, key stays as the full text.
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

                                // A missing or invalid item quantity counts as "1", which has no
                                // unit.
                                if (MealUtils.isInvalidValue(itemQuantity))
                                {
                                    itemQuantity = "1";
                                }

                                final QuantityParser qpar = new QuantityParser();

                                selectedQuantity = qpar.parseQuantity(itemQuantity);
                                ingredientQuantityAddition = qpar.parseQuantity(ingredientQuantity);

                                // A unit is what is left after stripping digits, commas, dots and
                                // spaces ("500 g" gives "g"). With a "/" the unit is everything
                                // from the slash on, so "1/2 cup" gives "/2 cup".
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

                                // Quantities are subtracted only when both units match exactly.
                                // Otherwise this map entry is skipped and the item stays
                                // unchanged.
                                if(selectedUnit.equals(ingredientUnitAddition))
                                {
                                    // Example: item "500 g" and ingredient "200g" both have unit
                                    // "g", leaving 300.
                                    selectedQuantity -= ingredientQuantityAddition;
                                }
                                else
                                {
                                    continue;
                                }

                                // A quantity of zero or less removes the item with no replacement.
                                if(selectedQuantity <= 0)
                                {
                                    itemsToRemove.add(sValues);
                                    continue;
                                }
                                else
                                {
                                    // The result keeps the item's spacing: "500 g" becomes "300 g"
                                    // and "500g" becomes "300g", using
                                    // QuantityParser.formatQuantity for the number.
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

        // If nothing matched, the list is left as is and the service is not started.
        if(itemsToRemove.isEmpty())
        {
            return;
        }

        // Changes are collected first and applied after the loop, because items cannot be changed
        // while it is iterated. Replaced items move to the end, since addAll appends.
        this.items.removeAll(itemsToRemove);
        this.items.addAll(itemsToAdd);

        final Intent groceryListIntent = new Intent(this, ShoppingService.class);
        this.triggerFridgeMessages(this.items);

        ((MealPlannerApp) this.getApplication()).mealRows = this.items;

        groceryListIntent.putExtra("fridgeList", true);
        this.startService(groceryListIntent);
    }

    public final File createImageFile() throws IOException {
        // Names are unique only to the second. A second call within the same second reuses the
        // name, and createNewFile then leaves the existing file in place.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = ErrorCodeMapper.concatThree("JPEG_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, CallbackDispatcher.concat(imageFileName, ".jpg"));
        image.createNewFile();

        this.capturedFilePath = image.getAbsolutePath();
        return image;
    }

    public final File createPdfFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = ErrorCodeMapper.concatThree("PDF_", timeStamp, "_");
        // PDFs are also stored in the app's Pictures directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, CallbackDispatcher.concat(imageFileName, ".pdf"));
        image.createNewFile();

        this.capturedFilePath = image.getAbsolutePath();
        return image;
    }

    public final void createIndexedImageFile(int n) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The index n separates files made in the same second, as in
        // "JPEG_<yyyyMMdd_HHmmss>_3.jpg".
        String imageFileName = "JPEG_" + timeStamp + "_" + n;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, CallbackDispatcher.concat(imageFileName, ".jpg"));
        image.createNewFile();

        this.capturedFilePath = image.getAbsolutePath();
    }

    public final void downloadAttachment(String fileName, BitmapCallback callback) {
        // Runs on backgroundHandler, which must exist before this is called.
        this.backgroundHandler.post(new ListUpdateRunnable(this, fileName, callback, 0));
    }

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

        // The key must use the same "name#quantity#c2#c3" form as the stored entry. Absent parts
        // count as "".
        this.ingredientEntries.remove(ingredientName + "#" + c + "#" + c2 + "#" + c3);
        this.ingredientTable.removeView(rowView);

        // Portions are recalculated only if the portions field has text.
        this.hasPortions = this.portionsText.getText().toString().trim().length() > 0;
        if (this.hasPortions) {
            this.refreshPortions();
        }

        this.updateStatusBar();
    }

    public final void dispatchTakePicture()
    {
        final Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");

        try {
            // "output" is the MediaStore extra naming the file the camera writes to. Creating that
            // file also records capturedFilePath.
            takePictureIntent.putExtra("output", FileProvider.d(this, this.createImageFile()));
            // Request code 100 identifies this capture when the result comes back.
            this.startActivityForResult(takePictureIntent, 100);
        } catch (Exception e) {
            // No toast is shown once the activity is finishing.
            if (!this.isFinishing()) {
                Toast.makeText(this, R.string.cant_create_file, android.widget.Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void promptIfComplete(String data, TextView tv1, TextView tv2, TextView tv3)
    {
        // Info is requested only when ads are hidden and all three fields hold invalid values.
        if (this.adsHidden && MealUtils.isInvalidValue(tv1.getText().toString()) &&
                MealUtils.isInvalidValue(tv2.getText().toString()) &&
                MealUtils.isInvalidValue(tv3.getText().toString())) {
            GeminiKt.requestIngredientInfo(this, data, new IngredientInfoCallback(this, tv3, tv2, tv1));
        }
    }

    public final void updateStatusBar()
    {
        // The highlighted status bar and glow are shown only when ads are hidden and at least one
        // ingredient exists.
        if (!this.preferences.getBoolean("hideAds", false) || !MealUtils.isNotEmptyList(this.ingredientEntries))
        {
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.caldroid_white));

            this.findViewById(R.id.glow_image).setVisibility(View.GONE);

            return;
        }

        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.launch_background));

        this.findViewById(R.id.glow_image).setVisibility(View.VISIBLE);
    }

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
            // The flag is set before the lookup starts, so each activity fetches at most once.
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
            // This branch runs when ads are not hidden and the website tip was already asked. It
            // uses a different callback and always passes false.
            this.recipeLookupStarted = true;
            RecipeParser.fetchRecipeInBackground(
                    this,
                    new RecipeLoadCallback(this, 2),
                    this.videoUrl,
                    this.dishNameInput.getText().toString(),
                    false);
        }
    }

    public final void showPreviousAttachment()
    {
        if (this.photoUrls == null) {
            return;
        }

        // When only one entry is left, the whole list is cleared rather than emptied.
        if (this.photoUrls.size() == 1) {
            this.photoUrls = null;
            return;
        }

        // photoUrls acts as a queue. The head is dropped and the new head becomes the shown
        // attachment.
        this.photoUrls.remove(0);
        this.currentAttachment = (String) this.photoUrls.get(0);

        if (this.lookupCache.containsKey(this.currentAttachment)) {
            // The view is read from lookupCache before its key is removed, because photoRowsByView
            // is keyed by that view.
            this.attachmentContainer.removeView((View) this.lookupCache.get(this.currentAttachment));
            this.photoRowsByView.remove(this.lookupCache.get(this.currentAttachment));
            this.lookupCache.remove(this.currentAttachment);
            // Drops the 7-character "YOUTUBE" prefix that handleYoutubeUrl adds, so "YOUTUBEabc"
            // gives the id "abc".
            this.videoId = this.currentAttachment.substring(7);
            this.containerLayout.setVisibility(View.VISIBLE);
            this.showEmptyState();
            if (this.videoPlayer != null) {
                this.videoPlayer.loadVideo(this.videoId, 0.0F);
            }
            return;
        }

        if (this.attachmentCards.containsKey(this.currentAttachment)) {
            this.attachmentContainer.removeView((View) this.attachmentCards.get(this.currentAttachment));
            this.attachmentKeys.remove(this.attachmentCards.get(this.currentAttachment));
            this.attachmentCards.remove(this.currentAttachment);

            try {
                // A missing local file is taken from its downloaded copy if one is recorded, and
                // otherwise from loadImage. PDFs are rendered through saveBitmapInBackground,
                // other files through downloadAttachment.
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


    public final void setupDragAndDrop(final View view, final String ingredientName) {
        try {
            if (this.isFinishing()) {
                return;
            }

            // A long press on the quantity label starts a drag, and the handle acts as the drop
            // target.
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
        this.actionButton.setText(R.string.load);
        // Drawables are cleared before the new icon is set.
        this.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear_black_24dp, 0, 0, 0);

        this.videoContainer.setVisibility(View.VISIBLE);
        this.emptyStateImage.setVisibility(View.VISIBLE);

        // WebView errors are swallowed so that the recipe lookup and the button setup below still
        // run.
        try {
            this.webView.setVisibility(View.VISIBLE);
            MealUtils.configureCookies(this.videoUrl);
            this.webView.loadUrl(this.videoUrl);
        } catch (Exception ignored) {
        }

        this.fetchRecipeIfNeeded();

        this.openVideoButton.setText(R.string.video_show);
        this.openVideoButton.setVisibility(View.VISIBLE);
        this.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_black_24dp, 0, 0, 0);
    }

    public final void handleYoutubeUrl(String url) {
        this.videoId = this.extractVideoId(url);

        // An invalid id hides the player container.
        if (!MealUtils.isValidValue(this.videoId)) {
            this.videoId = null;
            this.containerLayout.setVisibility(View.GONE);
        } else {
            // The "YOUTUBE" prefix marks this attachment as a video. showPreviousAttachment
            // removes it again.
            this.currentAttachment = "YOUTUBE" + this.videoId;
            this.containerLayout.setVisibility(View.VISIBLE);
            this.showEmptyState();
            // The player may not exist yet. The id is still kept for when it does.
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

        // The flag is set before configuring starts, so a failure inside the try is never retried.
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

                    // Some request URLs have no host. They are never blocked.
                    final String host = url.getUrl().getHost();

                    // A blocked host gets an empty text/plain response in place of the real
                    // content.
                    if (host != null && adHosts.stream().anyMatch(new AdHostFilter(host))) {
                        return new WebResourceResponse("text/plain", "utf-8", adStream);
                    }

                    return super.shouldInterceptRequest(webView, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url)
                {
                    // Links open inside this WebView, and cookies are set up for the target first.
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

}
