package com.pellato.weeklymealplanner.detailactivity;

import app.compat2.RestartingActivity;

import app.gemini.GeminiKt;

import E5.e_2;

import app.listeners.ImageLoadCallback;
import app.listeners.NutritionBindCallback;
import app.listeners.DetailImageCallback;
import app.listeners.ImageLoadCallback2;
import app.listeners.IngredientTextFunction;
import app.listeners.StringFilter;
import app.listeners.CheckedStateListener;
import app.listeners.ItemEditClickListener;
import app.listeners.ItemClickListener;
import app.listeners.ApplyClickListener;
import app.listeners.CallbackDispatcher;
import app.listeners.AddToShoppingListListener;
import app.listeners.CheckListPopulator;
import app.listeners.DetailViewUpdater;
import app.listeners.DetailCallbacks;
import app.listeners.RecipeItemClickListener;
import app.listeners.ImageBitmapListener;
import app.listeners.ImageLoadCallback4;
import app.listeners.DetailListener;
import app.listeners.FileLoadCallback;
import app.listeners.ImageSavedCallback;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.views.SpecialButton;

import app.callbacks.TextFormatter;
import app.callback.ImageStoreHandler;
import app.compat.LocaleCompat;
import app.popup.MealUtils;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DetailActivity extends RestartingActivity implements v0.a_2.a_3<Cursor> {
    public interface CompletionCallback {
        void onComplete();
    }

    public final ArrayList items = new ArrayList();
    public List<String> ingredientEntries = new ArrayList();
    public List<String> connectionList;
    public SharedPreferences preferences;
    public ArrayList<String> ingredientSuggestions;
    public ArrayList pantryItems = new ArrayList();
    public String downloadToken;
    public Map<String, List<String>> categoryIngredients;
    public final HashMap lookupCache = new HashMap();
    public final HashMap attachmentCards = new HashMap();
    public final HashMap photoRowsByView = new HashMap();
    public final HashMap attachmentKeys = new HashMap();
    public boolean dirty = false;
    public boolean adsHidden = false;
    public ArrayList photoUrls;
    public int mealTypeIndex;
    public String capturedFilePath;
    public YouTubePlayerView youTubePlayerView;
    public boolean hasIngredients = false;
    public String videoId;
    public boolean fieldsCleared = false;
    public final ArrayList youTubePlayers = new ArrayList();
    public final ArrayList playerList = new ArrayList();
    public boolean busy = false;
    public Map<String, String[]> ingredientDetails;
    public LinearLayout videoContainer;
    public ImageView emptyStateImage;
    public NestedScrollView scrollView;
    public SpecialButton primaryButton;
    public SpecialButton openVideoButton;
    public SpecialButton secondaryButton;
    public LinearLayout attachmentsLayout;
    public LinearLayoutCompat contentLayout;
    public ShapeableImageView photoView;
    public String currentAttachment;
    public LinearLayout containerLayout;
    public ExpandableListView expandableListView;
    public FlexboxLayout flexboxLayout;
    public TextView infoText;
    public String detailText;
    public boolean featureEnabled;
    public String videoUrl;

    /**
     * Shows a checklist dialog of the meal's ingredients when applicable;
     * otherwise calls saveMeal directly.
     */
    public final void showIngredientPicker(String mealName, String mealType, boolean b, CompletionCallback callback) {
        // The checklist only appears when all four conditions hold; in every other case the meal
        // is saved without a dialog.
        if (mealTypeIndex != 1 || ingredientEntries.size() == 0 || !hasIngredients || !fieldsCleared) {
            saveMeal(mealName, mealType, b, callback);
            return;
        }
        // Build ingredient checkbox dialog
        HashMap checkedMap = new HashMap();
        androidx.appcompat.app.b_2 dialog = new androidx.appcompat.app.b_2.a_2(this).a();

        // --- Build the checkbox rows ---
        View dialogView = LayoutInflater.from(this).inflate(R.layout.ingredients_layout, null);

        // This list is what is sent to requestShoppingList. It is built before the row loop, so
        // rows that fail below are still in it.
        List filteredList = (List) Collection$_EL.stream(ingredientEntries).map(new IngredientTextFunction(0)).filter(new StringFilter(0)).collect(Collectors.toList());

        boolean hasEntries = false;
        for (String entry : ingredientEntries) {
            try {
                // Entries are "#"-separated, and the first field is the shown name. An entry
                // without "#" is used whole.
                String itemName = entry.split("#")[0];
                View itemRow = LayoutInflater.from(this).inflate(R.layout.ingredient_row, null, false);
                TextView rowLabel = itemRow.findViewById(R.id.tw);
                rowLabel.setText(itemName);

                String itemNameWithoutQty = itemName;
                if (itemName.contains("(") && itemName.endsWith(")")) {
                    try {
                        int start = itemName.lastIndexOf("(");
                        itemName.substring(start + 1, itemName.length() - 1);
                        // Cuts the trailing bracket and the character before it, which is taken to
                        // be a space: "Flour (200g)" has start 6 and gives "Flour". If "(" is the
                        // first character, start - 1 is -1, substring throws, and the full name is
                        // kept.
                        itemNameWithoutQty = itemName.substring(0, start - 1);
                    } catch (Exception e) {
                    }
                }

                CheckBox rowCheckbox = itemRow.findViewById(R.id.cb);
                // Each row starts in its layout's checked state. It is unchecked when its name,
                // trimmed and compared case-insensitively, matches a pantry item.
                for (String[] pantryItem : (ArrayList<String[]>) pantryItems) {
                    if (itemNameWithoutQty.trim().equalsIgnoreCase(pantryItem[0].trim())) {
                        rowCheckbox.setChecked(false);
                        break;
                    }
                }
                // The meal item list is only scanned while the row is still checked.
                if (rowCheckbox.isChecked()) {
                    for (String[] mealItem : (ArrayList<String[]>) items) {
                        if (itemNameWithoutQty.trim().equalsIgnoreCase(mealItem[0].trim())) {
                            rowCheckbox.setChecked(false);
                            break;
                        }
                    }
                }

                // The map is keyed by the shown name, quantity included. Duplicate names share one
                // entry, and the last row's state wins.
                checkedMap.put(itemName, rowCheckbox.isChecked());
                rowCheckbox.setOnCheckedChangeListener(new CheckedStateListener(checkedMap, itemName, 0));
                ((TableLayout) dialogView.findViewById(R.id.tbllt)).addView(itemRow);

                final TextView finalRowLabel = rowLabel;
                final CheckBox finalRowCheckbox = rowCheckbox;
                // The edit button is optional. Failing here still leaves the row in the table and
                // counts it.
                try {
                    itemRow.findViewById(R.id.tbtna).setOnClickListener(new ItemEditClickListener(this, finalRowLabel, checkedMap, finalRowCheckbox, 0));
                } catch (Exception e) {
                }
                // Only set once the row is built; any earlier exception skips that entry silently.
                hasEntries = true;
            } catch (Exception e) {
            }
        }

        dialog.h(dialogView);
        // Both buttons get every argument, so either one can finish the save and call the
        // callback.
        dialogView.findViewById(R.id.scb).setOnClickListener(new ApplyClickListener(this, dialog, checkedMap, mealName, mealType, b, callback));
        dialogView.findViewById(R.id.sdb).setOnClickListener(new AddToShoppingListListener(this, dialog, checkedMap, mealName, mealType, b, callback));
        // The picker dialog is never shown here. It goes to CheckListPopulator together with the
        // progress dialog, once requestShoppingList answers.
        if (hasEntries) {
            // When the activity is finishing, neither the picker nor saveMeal runs, so the
            // callback isn't called from here.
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
            // Locale.ROOT keeps case folding independent of the device language. Each site matches
            // with or without its suffix.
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
                    // Unknown sites send no SITE extra. The meal name is turned into an "inurl:"
                    // query built from the trimmed preference value, not from the stripped domain.
                    mealName = TextFormatter.joinStrings("inurl:", trimmedSite, " ", mealName);
                }
            }
        }

        Intent browserIntent = new Intent(this, BrowserActivity.class);
        browserIntent.putExtra("MEAL", mealName);
        if (searchSiteUrl != null) {
            browserIntent.putExtra("SITE", searchSiteUrl);
        }
        // Request code 1 is handled by the matching branch of onActivityResult.
        startActivityForResult(browserIntent, 1);
    }

    public final int isCap() {
        Locale locale;
        // From API 24 the configuration has a locale list; older versions have a single locale.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleCompat.getPrimaryLocale(getResources().getConfiguration().getLocales());
        } else {
            locale = getResources().getConfiguration().locale;
        }
        // Capitalisation defaults to off for Czech and Slovak and to on for other languages.
        boolean capDefault = !locale.getLanguage().equals("cs") && !locale.getLanguage().equals("sk");
        boolean capEnabled = this.preferences.getBoolean("cap_text", capDefault);
        // "cap_text_full" is only read when "cap_text" is on. Returns 1 for full, 0 for on, -1 for
        // off.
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
        // A "*" prefix marks a remote recipe file. The id is the rest of the path, e.g. "*abc"
        // gives "abc".
        if (path.startsWith("*")) {
            String fileId = path.substring(1);
            // If createImageFile throws, the download goes to a File built from the raw path.
            File tmpFile = new File(path);
            try {
                tmpFile = createImageFile();
            } catch (IOException ignored) {
            }
            ImageStoreHandler.downloadRecipeFile(fileId, tmpFile, new ImageSavedCallback(this, path, tmpFile, imageView, 0));
            return;
        }
        // A non-empty download token sends every other path through the shared-file check, never
        // the local file.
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
        // Indexes past the end of connectionList mean no connection, and the file is read locally.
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
        // Both flags are set even when the name is blank and nothing is stored.
        this.dirty = true;
        this.fieldsCleared = true;
        if (ingredientName == null || ingredientName.trim().equals("")) {
            return;
        }
        String key = ingredientName.trim();
        // The key is the text before the first "(", trimmed: "Sugar (brown)" becomes "Sugar". A
        // later call with the same key replaces the stored values.
        if (key.contains("(") && key.contains(")")) {
            int start = key.indexOf("(");
            key = key.substring(0, start).trim();
        }
        // amount, unit and comment must be non-null, or trim throws.
        this.ingredientDetails.put(key, new String[]{amount.trim(), unit.trim(), comment.trim()});
    }

    // Loader over the shopping list app's content provider.
    @Override
    public final w0.c_2 m() {
        return new w0.b_2(this, Uri.parse("content://com.pellato.sharedfamilyshoppinglist.ShoppingProvider/cte"));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (this.photoView == null) {
            Intent intent2 = new Intent(this, MainActivity.class);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. Without photoView
            // the screen can't show results, so MainActivity is started on a fresh task.
            intent2.setFlags(268468224);
            startActivity(intent2);
        } else {
            // -1 is RESULT_OK; every branch ignores cancelled results.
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
                    // Any current attachment then becomes the only entry in photoUrls; earlier
                    // entries are dropped.
                    if (currentAttachment != null) {
                        photoUrls = new ArrayList<>();
                        photoUrls.add(currentAttachment);
                    }
                } catch (Exception e) {
                    try {
                        this.videoId = null;
                        containerLayout.setVisibility(8);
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
                    // Unlike request code 2, when an attachment exists even a YouTube link is kept
                    // as the website URL.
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
                        videoContainer.setVisibility(8);
                        emptyStateImage.setVisibility(8);
                        scrollView.setVisibility(0);
                        videoUrl = null;
                        openVideoButton.setVisibility(8);
                    } catch (Exception e2) {
                        Intent intent4 = new Intent(this, MainActivity.class);
                        intent4.setFlags(268468224);
                        startActivity(intent4);
                    }
                }
            } else if (requestCode == 100 && resultCode == -1) {
                // The file at capturedFilePath becomes the current attachment
                String path = this.capturedFilePath;
                // currentAttachment is set even when the path is null; only photoUrls is skipped
                // then.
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
                try {
                    // The copy goes to whatever capturedFilePath holds after createPdfFile.
                    createPdfFile();
                    MealUtils.copyUriToFile(this, pdfUri, new File(this.capturedFilePath));
                    this.currentAttachment = this.capturedFilePath;
                    if (this.currentAttachment != null) {
                        this.photoUrls = new ArrayList<>();
                        this.photoUrls.add(this.currentAttachment);
                    }
                    // The document is parsed for a recipe only while there are no ingredients yet
                    // and adsHidden is set.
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
                    if (url.toLowerCase().contains("youtu")) {
                        // The same key goes into photoUrls, lookupCache and photoRowsByView, so a
                        // row and its list entry can be found from each other.
                        String fullKey = "YOUTUBE" + extractVideoId(url);
                        if (this.photoUrls == null) {
                            this.photoUrls = new ArrayList();
                        }
                        this.photoUrls.add(fullKey);
                        View videoRow = LayoutInflater.from(this).inflate(R.layout.video_player_layout, null, false);
                        this.attachmentsLayout.addView(videoRow);
                        // "YOUTUBE" is seven characters, so this recovers the bare video id from
                        // the key, e.g. "YOUTUBEabc123" gives "abc123".
                        final String videoIdOnly = fullKey.substring(7);
                        final YouTubePlayerView playerView = videoRow.findViewById(R.id.ypv13);
                        this.youTubePlayers.add(playerView);
                        try {
                            G5.a_2.a_3 optionsBuilder = new G5.a_2.a_3();
                            optionsBuilder.a(0, "controls");
                            final G5.a_2 options = optionsBuilder.b();
                            playerView.a(new F5.a_2() {
                                @Override
                                public final void a(e_2 youTubePlayer) {
                                    playerList.add(youTubePlayer);
                                    youTubePlayer.c(videoIdOnly, 0.0f);
                                    try {
                                        z5.a_2 builder = new z5.a_2(youTubePlayerView, youTubePlayer);
                                        builder.b();
                                        builder.a();
                                        playerView.setCustomPlayerUi(builder.c);
                                    } catch (Exception ignored) {
                                        // If the custom player UI can't be built, the row is
                                        // hidden; the player stays in both player lists.
                                        videoRow.setVisibility(8);
                                    }
                                }
                            }, true, options);
                        } catch (Exception e) {
                            G5.a_2.a_3 optionsBuilder = new G5.a_2.a_3();
                            optionsBuilder.a(0, "controls");
                            final G5.a_2 options = optionsBuilder.b();
                            playerView.a(new F5.a_2() {
                                @Override
                                public final void a(e_2 youTubePlayer) {
                                    playerList.add(youTubePlayer);
                                    youTubePlayer.c(videoIdOnly, 0.0f);
                                    try {
                                        z5.a_2 builder = new z5.a_2(youTubePlayerView, youTubePlayer);
                                        builder.b();
                                        builder.a();
                                        playerView.setCustomPlayerUi(builder.c);
                                    } catch (Exception ignored) {
                                        videoRow.setVisibility(8);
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
                if (this.photoUrls == null) {
                    this.photoUrls = new ArrayList();
                }
                // capturedFilePath is appended as is. Path and row are mapped both ways so the
                // row's button can remove the right entry.
                this.photoUrls.add(path2);
                View photoRow = LayoutInflater.from(this).inflate(R.layout.img_layout, null, false);
                this.attachmentsLayout.addView(photoRow);
                final ShapeableImageView photoImage = photoRow.findViewById(R.id.imv);
                // Keyed by path, so adding the same path twice replaces the earlier row in this
                // map.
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
                    // Same rule as request 2001, but the document is appended as an extra row
                    // rather than replacing the current attachment.
                    if (this.ingredientEntries.isEmpty() && this.adsHidden) {
                        RecipeParser.parsePdfInBackground(this, new File(path3), new NutritionBindCallback(this, 1));
                    }
                    View photoRow2 = LayoutInflater.from(this).inflate(R.layout.img_layout, null, false);
                    this.attachmentsLayout.addView(photoRow2);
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

}
