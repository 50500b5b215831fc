/*
 * One object that serves as several callbacks for RecipeDetailActivity and updates its fields and
 * views. The bitmap callbacks show a received image in the thumbnail and reveal the ingredient
 * controls. onBitmap also uploads or compresses the photo file and, when auto-import is on and
 * there are no ingredient rows, asks RecipeParser to read the image. onComplete builds a
 * shopping-list popup with one row per ingredient, clearing a row's checkbox when the selected or
 * fridge items already cover it. It then calls GeminiKt.requestShoppingList behind a progress
 * dialog.
 */
package app.recipes.detail;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import app.callback.ImageStoreHandler;
import app.gemini.DietitianPromptFunction;
import app.gemini.GeminiKt;
import app.listeners.ActionClickListener5;
import app.listeners.CheckChangeListener;
import app.listeners.TextFormatter;
import app.listeners.MultiClickListener2;
import app.listeners.TextPredicate;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.popup.QuantityParser;
import app.ui2.ClickListenerImpl;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.stream.Collectors;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RecipeDetailCallbacks implements MealUtils.BitmapCallback, RecipeDetailActivity.OnCompleteListener2, RecipeParser.RecipeCallback, BitmapCallback {
    public final RecipeDetailActivity activity;

    public RecipeDetailCallbacks(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override // app.popup.MealUtils.BitmapCallback
    public void onBitmapReady(Bitmap bitmap) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        // A null bitmap leaves the thumbnail and controls unchanged and does nothing else.
        if (bitmap != null) {
            recipeDetailActivity.thumbnailView.setImageBitmap(bitmap);
            recipeDetailActivity.showIngredientControls();
        } else {
            int i = RecipeDetailActivity.DEFAULT_STATE;
            recipeDetailActivity.getClass();
        }
    }

    @Override // com.pellato.weeklymealplanner.recipes.RecipeParser.RecipeCallback
    public void onRecipeParsed(List list, String str, Integer num, List list2, String str2, String str3, String str4, String str5) {
        // Only the flag is reset; all eight arguments, which may be null as RecipeCallbackRunnable
        // sends them, are ignored.
        this.activity.parsingRecipe = false;
    }

    @Override // app.popup.BitmapCallback
    public void onBitmap(Bitmap bitmap) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        // A null bitmap, such as CallbackRunnable delivers, ends the call with no change.
        if (bitmap == null) {
            int i = RecipeDetailActivity.DEFAULT_STATE;
            recipeDetailActivity.getClass();
            return;
        }
        AppCompatImageView appCompatImageView = recipeDetailActivity.thumbnailView;
        // If the view is null, neither the image nor the photo file is handled.
        if (appCompatImageView != null) {
            appCompatImageView.setImageBitmap(bitmap);
            recipeDetailActivity.showIngredientControls();
            String baseUrl = recipeDetailActivity.baseUrl;
            // With a non-empty baseUrl the file at cameraPhotoPath is passed to uploadSharedFile;
            // otherwise it goes to compressFile. cameraPhotoPath must be non-null, since new
            // File(null) throws.
            if (baseUrl != null && baseUrl.length() > 0) {
                ImageStoreHandler.uploadSharedFile(recipeDetailActivity, recipeDetailActivity.baseUrl, recipeDetailActivity.cameraPhotoPath, new File(recipeDetailActivity.cameraPhotoPath), new DietitianPromptFunction(1));
            } else {
                ImageStoreHandler.compressFile(recipeDetailActivity, new File(recipeDetailActivity.cameraPhotoPath));
            }
            // The photo is read for ingredients only when the activity has no ingredient rows yet
            // and autoImport is set.
            if (recipeDetailActivity.ingredientRows.isEmpty() && recipeDetailActivity.autoImport) {
                RecipeParser.loadImageInBackground(recipeDetailActivity, bitmap, new RecipeDetailCallback2(recipeDetailActivity));
            }
        }
    }

    @Override // com.pellato.weeklymealplanner.recipes.RecipeDetailActivity.OnCompleteListener2
    public void onComplete() {
        int i = RecipeDetailActivity.DEFAULT_STATE;
        RecipeDetailActivity recipeDetailActivity = this.activity;
        // Bail out while the activity is finishing or before its data has loaded, because the
        // popup reads ingredientRows and the selected and fridge lists.
        if (recipeDetailActivity.isFinishing() || !recipeDetailActivity.dataLoaded) {
            return;
        }
        // Maps each ingredient label to its checked flag; the row listeners, edit buttons and yes
        // button all share this one instance.
        HashMap map = new HashMap();
        AlertDialog dialog = new AlertDialog.Builder(recipeDetailActivity).create();
        View popupView = LayoutInflater.from(recipeDetailActivity).inflate(R.layout.popup_item, null);
        ArrayList list = recipeDetailActivity.ingredientRows;
        // list2 is the text sent with the shopping-list request: each row mapped by
        // TextFormatter(3) and kept when TextPredicate(1) accepts it.
        List list2 = (List) list.stream().map(new TextFormatter(3)).filter(new TextPredicate(1)).collect(Collectors.toList());
        Iterator iterator = list.iterator();
        boolean added = false;
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            try {
                // Only the part before the first '#' is shown and used as the row's key in map.
                String fullName = str.split("#")[0];
                View itemView = LayoutInflater.from(recipeDetailActivity).inflate(R.layout.item, null, false);
                TextView textView = (TextView) itemView.findViewById(R.id.itemName);
                textView.setText(fullName);
                // Split "name (quantity)" into its parts
                String name = fullName;
                String quantity = null;
                // "Milk (2 l)" gives quantity "2 l" and name "Milk"; the name cut also drops the
                // character just before '(', which assumes a space. If '(' is the first character,
                // that cut throws, name stays the whole label and quantity keeps its parsed value.
                if (fullName.contains("(") && fullName.endsWith(")")) {
                    try {
                        int lastIndexOf = fullName.lastIndexOf("(");
                        quantity = fullName.substring(lastIndexOf + 1, fullName.length() - 1);
                        name = fullName.substring(0, lastIndexOf - 1);
                    } catch (Exception unused) {
                    }
                }
                CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
                // Element 0 of each selected item is matched as the name and element 2, if
                // present, as the available amount. The first match with the same unit decides the
                // box; a match whose unit differs skips to the next entry.
                for (Object selected : recipeDetailActivity.selectedItems) {
                    String[] strArr = (String[]) selected;
                    if (name.trim().equalsIgnoreCase(strArr[0].trim())) {
                        try {
                            // Missing or empty amounts default to "1", so a bare ingredient counts
                            // as one unit on either side.
                            String available = strArr.length >= 3 ? strArr[2] : null;
                            if (available == null || available.length() == 0) {
                                available = "1";
                            }
                            if (quantity == null || quantity.length() == 0) {
                                quantity = "1";
                            }
                            QuantityParser parser = new QuantityParser();
                            double availableAmount = parser.parse(available);
                            double neededAmount = parser.parse(quantity);
                            // The unit is whatever remains after removing digits, commas, dots and
                            // spaces, or everything from the first '/' on if there is one. "500 g"
                            // and "200 g" both give "g" and are compared, while "2 cups" against
                            // "500 g" is skipped.
                            String availableUnit = available.replaceAll("[0-9,. ]+", "");
                            if (available.contains("/")) {
                                availableUnit = available.substring(available.indexOf("/"));
                            }
                            String neededUnit = quantity.replaceAll("[0-9,. ]+", "");
                            if (quantity.contains("/")) {
                                neededUnit = quantity.substring(quantity.indexOf("/"));
                            }
                            if (!availableUnit.equals(neededUnit)) {
                                continue;
                            }
                            // Needed 200 against available 500 clears the box; if more is needed
                            // than is available, the box keeps its state.
                            if (neededAmount <= availableAmount) {
                                checkBox.setChecked(false);
                            }
                        } catch (Exception unused2) {
                            // A parse failure also clears the box, so an unreadable amount counts
                            // as covered.
                            checkBox.setChecked(false);
                        }
                        break;
                    }
                }
                // Fridge items are checked only while the box is still ticked; any
                // case-insensitive name match clears it without comparing amounts.
                if (checkBox.isChecked()) {
                    for (Object fridge : recipeDetailActivity.fridgeItems) {
                        String[] strArr2 = (String[]) fridge;
                        if (name.trim().equalsIgnoreCase(strArr2[0].trim())) {
                            checkBox.setChecked(false);
                            break;
                        }
                    }
                }
                // The final state is recorded before the listener is attached, so the map starts
                // matching what the row shows.
                map.put(fullName, Boolean.valueOf(checkBox.isChecked()));
                checkBox.setOnCheckedChangeListener(new CheckChangeListener(2, map, fullName));
                ((TableLayout) popupView.findViewById(R.id.response_container)).addView(itemView);
                try {
                    // If the row has no edit view, the failure is swallowed and the row stays
                    // without edit support.
                    itemView.findViewById(R.id.edit).setOnClickListener(new MultiClickListener2(recipeDetailActivity, textView, map, checkBox, 1));
                } catch (Exception unused3) {
                }
                // Set only after the row has been added; a row that throws earlier is skipped and
                // does not count.
                added = true;
            } catch (Exception unused4) {
            }
        }
        dialog.setView(popupView);
        popupView.findViewById(R.id.no).setOnClickListener(new ClickListenerImpl(2, recipeDetailActivity, dialog));
        popupView.findViewById(R.id.yes).setOnClickListener(new ActionClickListener5(recipeDetailActivity, dialog, map, 2));
        // The progress dialog and request start only if at least one row was added. This method
        // itself never shows the AlertDialog.
        if (added && !recipeDetailActivity.isFinishing()) {
            ProgressDialog progressDialog = new ProgressDialog(recipeDetailActivity);
            progressDialog.setProgressStyle(0);
            progressDialog.setTitle(recipeDetailActivity.getString(R.string.new_shopping_list));
            progressDialog.setMessage(recipeDetailActivity.getString(R.string.please_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // The progress dialog, map, popup view and alert dialog are handed to
            // IngredientListPopulator as the request's callback.
            GeminiKt.requestShoppingList(recipeDetailActivity, list2, new IngredientListPopulator(recipeDetailActivity, progressDialog, map, popupView, dialog, 0));
        }
    }
}
