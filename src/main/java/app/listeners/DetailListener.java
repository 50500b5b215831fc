/*
 * Handles the results that reach a recipe detail screen and applies them to the DetailActivity it
 * was built with. The actions are an attachment popup menu, a photo picked from a content Uri, a
 * parsed recipe and a loaded bitmap. A menu choice starts the picker, camera, PDF chooser or
 * in-app browser. A picked image is rotated upright, saved as JPEG and handed to
 * downloadAttachment, whose DetailCallbacks later deliver a bitmap. Parsed recipes fill empty name
 * and nutrition fields, overwrite prep and cook times, and add one ingredient row per line with
 * calories scaled to the bracketed amount. All state is read and written directly on the
 * activity's public fields, so each callback depends on the activity still holding the views and
 * maps it uses.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import app.callback.ImageStoreHandler;
import app.callbacks.ErrorCodeMapper;
import app.callbacks.NutritionLookup;
import listeners.BillingManager;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.exif.ExifOrientationReader;
import app.popup.MealUtils;
import app.ui.handlers.DetailSettingsFunction;
import app.util.StringJoiner;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance can serve any of the four callback roles, and kind is read only by onBitmapReady to
 * pick how a loaded or missing bitmap is handled.
 */
public final class DetailListener implements MealUtils.BitmapCallback, RecipeParser.RecipeCallback, ActivityResultCallback<Uri>, PopupMenu.OnMenuItemClickListener {

    /**
     * Chooses the onBitmapReady branch: 0 shows the bitmap and may upload the file, 2 falls back
     * to loading currentAttachment, and any other value only shows the bitmap.
     */
    public final int kind;
    public final DetailActivity activity;

    /**
     * Keeps a reference to the activity so every callback can write straight into its fields and
     * views; nothing here clears that reference.
     */
    public DetailListener(DetailActivity detailActivity, int i) {
        this.kind = i;
        this.activity = detailActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent;
        DetailActivity detailActivity = this.activity;
        String extraMeal = DetailActivity.EXTRA_MEAL;
        detailActivity.getClass();
        switch (menuItem.getItemId()) {
            case R.id.select_copy_item /* 2131231538 */:
                if (!detailActivity.isFinishing()) {
                    detailActivity.stepPhotoPickerLauncher.launch("image/*");
                    return true;
                }
                return true;
            case R.id.menu_take_photo /* 2131231544 */:
                // A result other than 0 (PERMISSION_GRANTED) means the camera is not allowed yet,
                // so permission is requested and no capture starts on this click.
                if (detailActivity.checkSelfPermission("android.permission.CAMERA") != 0) {
                    if (detailActivity.isFinishing()) {
                        return true;
                    }
                    detailActivity.requestPermissions(new String[]{"android.permission.CAMERA"}, 123000);
                    return true;
                }
                // The capture writes its full-size image into the file from createImageFile,
                // shared through the FileProvider authority built from the package name plus
                // ".fileprovider"; failure in making the file or the Uri shows the error toast
                // instead.
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                try {
                    File imageFile = detailActivity.createImageFile();
                    captureIntent.putExtra("output", FileProvider.getUriForFile(detailActivity, detailActivity.getPackageName() + ".fileprovider", imageFile));
                    detailActivity.startActivityForResult(captureIntent, 12300);
                    return true;
                } catch (Exception e) {
                    if (detailActivity.isFinishing()) {
                        return true;
                    }
                    Toast.makeText(detailActivity, R.string.error, Toast.LENGTH_LONG).show();
                    return true;
                }
            case R.id.menu_add_pdf /* 2131231543 */:
                if (detailActivity.isFinishing()) {
                    return true;
                }
                // GET_CONTENT restricted to "application/pdf" lets the user pick a document; the
                // chooser result comes back to the activity under this request code, not to this
                // listener.
                Intent pickIntent = new Intent();
                pickIntent.setType("application/pdf");
                pickIntent.setAction("android.intent.action.GET_CONTENT");
                detailActivity.startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), 246123);
                return true;
            case R.id.menu_search_youtube /* 2131231548 */:
                // Line breaks in the dish name become spaces and the ends are trimmed, so a blank
                // name opens the YouTube home page. "Pasta\nBake" is searched as the youtube
                // string plus "+" plus the encoded "Pasta Bake".
                String dishName = detailActivity.dishNameInput.getText().toString().replace(System.lineSeparator(), " ").trim();
                String url = dishName.isEmpty() ? "https://www.youtube.com" : "https://www.youtube.com/results?search_query=" + detailActivity.getString(R.string.youtube) + "+" + Uri.encode(dishName);
                // The URL is shown inside the app's BrowserActivity, which receives it through the
                // "SITE" extra.
                intent = new Intent(detailActivity, BrowserActivity.class);
                intent.putExtra("SITE", url);
                detailActivity.startActivityForResult(intent, 246);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        DetailActivity detailActivity = this.activity;
        String extraMeal = DetailActivity.EXTRA_MEAL;
        detailActivity.getClass();
        try {
            // The returned File is not kept; the JPEG below is written to capturedFilePath.
            detailActivity.createImageFile();
            int orientation = 0;
            // EXIF is read from a file descriptor only on API 24 and above; a failed read is
            // ignored and leaves orientation 0, so the image is used unrotated.
            if (Build.VERSION.SDK_INT >= 24) {
                try (ParcelFileDescriptor descriptor = detailActivity.getContentResolver().openFileDescriptor(uri, "r")) {
                    orientation = new ExifOrientationReader(descriptor.getFileDescriptor()).readOrientation();
                } catch (Exception ignored) {
                }
            }
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(detailActivity.getContentResolver(), uri);
            // Decoded bitmaps whose pixel allocation exceeds 450,000,000 bytes are rejected with
            // the size toast before any rotation copy doubles the memory.
            if (bitmap.getAllocationByteCount() > 450000000) {
                Toast.makeText(detailActivity, detailActivity.getString(R.string.maximum_image_size), Toast.LENGTH_LONG).show();
                return;
            }
            // Rotate according to the EXIF orientation
            if (Build.VERSION.SDK_INT >= 24 && orientation != 0) {
                Matrix matrix = new Matrix();
                // EXIF orientation 3 rotates 180 degrees, 6 rotates 90 and 8 rotates 270. Any
                // other non-zero value leaves an identity matrix, so createBitmap below makes an
                // unrotated copy.
                if (orientation != 3) {
                    if (orientation != 6) {
                        if (orientation == 8) {
                            matrix.postRotate(270.0f);
                        }
                    } else {
                        matrix.postRotate(90.0f);
                    }
                } else {
                    matrix.postRotate(180.0f);
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // A null capturedFilePath makes this throw something other than IOException, and a
            // write or encode failure throws IOException. Either way the outer catch shows the
            // error toast, and nothing is recorded or downloaded.
            try (FileOutputStream out = new FileOutputStream(detailActivity.capturedFilePath)) {
                // compress returns false instead of throwing when encoding fails, so that case is
                // turned into an IOException and reaches the shared catch.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("JPEG encode failed");
                }
            }
            // The saved path becomes the current attachment and replaces the whole photo list, so
            // earlier entries of photoUrls are dropped.
            detailActivity.currentAttachment = detailActivity.capturedFilePath;
            detailActivity.photoUrls = new ArrayList<>();
            detailActivity.photoUrls.add(detailActivity.currentAttachment);
            detailActivity.downloadAttachment(detailActivity.currentAttachment, new DetailCallbacks(detailActivity, 2));
        } catch (Exception e) {
            if (detailActivity.isFinishing()) {
                return;
            }
            Toast.makeText(detailActivity, R.string.error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRecipeParsed(List ingredients, String nutrition, Integer servingCount, List extraItems, String prepTime, String cookTime, String recipeInfo, String dishName) {
        DetailActivity detailActivity = this.activity;
        String extraMeal = DetailActivity.EXTRA_MEAL;
        detailActivity.getClass();
        if (MealUtils.isValidValue(dishName) && detailActivity.dishNameInput.getText().toString().isEmpty()) {
            detailActivity.dishNameInput.setText(dishName);
        }
        // ISO 8601 durations such as "PT1H30M"
        if (MealUtils.isValidValue(prepTime) && (prepTime.startsWith("PT") || prepTime.startsWith("P0DT"))) {
            // Strips the "P0DT" prefix before "PT", so both "PT45M" and "P0DT45M" reduce to "45M".
            // Any days part other than zero fails the startsWith test and the whole duration is
            // skipped.
            String duration = prepTime.replace("P0DT", "").replace("PT", "");
            String hours;
            if (duration.contains("H")) {
                // Hours are the text before "H". Zeros are removed only for the parse check, so
                // "0" or "00" becomes "" and throws, and "10" checks as "1" but keeps "10".
                // Non-numeric text also clears hours.
                hours = duration.substring(0, duration.indexOf("H"));
                try {
                    Integer.parseInt(hours.replace("0", ""));
                } catch (Exception e) {
                    hours = "";
                }
                if (hours.replace("0", "").isEmpty()) {
                    hours = "";
                }
                // The hours part is cut off through substringAfter on "H" before minutes are
                // searched for "M".
                duration = TransportContextLoader.substringAfter(1, duration, "H");
            } else {
                hours = "";
            }
            String minutes;
            if (duration.contains("M")) {
                // Minutes follow the same rule as hours: text before "M" that is zero, empty or
                // non-numeric becomes "", so "PT0M" yields no minutes.
                minutes = duration.substring(0, duration.indexOf("M"));
                try {
                    Integer.parseInt(minutes.replace("0", ""));
                } catch (Exception e) {
                    minutes = "";
                }
                if (minutes.replace("0", "").isEmpty()) {
                    minutes = "";
                }
                TextFormatter.formatPart(1, duration, "H");
            } else {
                minutes = "";
            }
            // Only when hours or minutes survive is the field rewritten; "PT0H0M" leaves
            // prepTimeInput untouched.
            if (MealUtils.isValidValue(hours.concat(minutes))) {
                String text;
                if (MealUtils.isValidValue(hours)) {
                    // "1" or "01" picks the singular string, so "PT1H" uses numberHour and "PT2H"
                    // uses numberHours, each given the number followed by a space.
                    text = BillingManager.appendActivityString(detailActivity, !"1".equals(hours) && !"01".equals(hours) ? R.string.numberHours : R.string.numberHour, BillingManager.newBuilderOf(hours, " "));
                    if (MealUtils.isValidValue(minutes)) {
                        // The space between the hours and minutes parts is added only when both
                        // exist, so a lone part has no trailing space.
                        text = BillingManager.concat(text, " ");
                    }
                } else {
                    text = "";
                }
                if (MealUtils.isValidValue(minutes)) {
                    text = text + BillingManager.appendActivityString(detailActivity, !"1".equals(minutes) && !"01".equals(minutes) ? R.string.numberMinutes : R.string.numberMinute, BillingManager.newBuilderOf(minutes, " "));
                }
                detailActivity.prepTimeInput.setText(text);
            }
        }
        // Cook time repeats the prep-time parsing step for step and writes to cookTimeInput, so a
        // change to one must be copied to the other.
        if (MealUtils.isValidValue(cookTime) && (cookTime.startsWith("PT") || cookTime.startsWith("P0DT"))) {
            String duration = cookTime.replace("P0DT", "").replace("PT", "");
            String hours;
            if (duration.contains("H")) {
                hours = duration.substring(0, duration.indexOf("H"));
                try {
                    Integer.parseInt(hours.replace("0", ""));
                } catch (Exception e) {
                    hours = "";
                }
                if (hours.replace("0", "").isEmpty()) {
                    hours = "";
                }
                duration = TransportContextLoader.substringAfter(1, duration, "H");
            } else {
                hours = "";
            }
            String minutes;
            if (duration.contains("M")) {
                minutes = duration.substring(0, duration.indexOf("M"));
                try {
                    Integer.parseInt(minutes.replace("0", ""));
                } catch (Exception e) {
                    minutes = "";
                }
                if (minutes.replace("0", "").isEmpty()) {
                    minutes = "";
                }
                TextFormatter.formatPart(1, duration, "H");
            } else {
                minutes = "";
            }
            if (MealUtils.isValidValue(hours.concat(minutes))) {
                String text;
                if (MealUtils.isValidValue(hours)) {
                    text = BillingManager.appendActivityString(detailActivity, !"1".equals(hours) && !"01".equals(hours) ? R.string.numberHours : R.string.numberHour, BillingManager.newBuilderOf(hours, " "));
                    if (MealUtils.isValidValue(minutes)) {
                        text = BillingManager.concat(text, " ");
                    }
                } else {
                    text = "";
                }
                if (MealUtils.isValidValue(minutes)) {
                    text = text + BillingManager.appendActivityString(detailActivity, !"1".equals(minutes) && !"01".equals(minutes) ? R.string.numberMinutes : R.string.numberMinute, BillingManager.newBuilderOf(minutes, " "));
                }
                detailActivity.cookTimeInput.setText(text);
            }
        }
        if (MealUtils.isValidValue(recipeInfo)) {
            // recipeInfo is written to caloriesInput whenever it is valid, replacing any typed
            // value.
            detailActivity.caloriesInput.setText(recipeInfo);
        }
        if (MealUtils.isNotEmptyList(ingredients)) {
            for (String line : (List<String>) ingredients) {
                // An ingredient line may end with its amount in brackets, e.g. "Flour (200 g)"
                String amount = "";
                String name = line;
                // The amount is taken from the last bracket pair, and only when the line ends with
                // ")". "Mix (a) (200 g)" gives amount "200 g" and name "Mix (a) ". Lookups into
                // gramsMap, sortedSides and notesMap use the trimmed name.
                if (line.contains("(") && line.endsWith(")")) {
                    try {
                        int lastIndexOf = line.lastIndexOf("(");
                        amount = line.substring(lastIndexOf + 1, line.length() - 1);
                        name = line.substring(0, lastIndexOf);
                    } catch (Exception ignored) {
                    }
                }
                String calsPer100Value = NutritionLookup.lookupValue(name, detailActivity.gramsMap);
                String unit;
                String calsPer100;
                // "null" or "-1" from the lookup means no per-unit value. The per-100 text then
                // stays empty, which also skips the amount scaling below.
                if (calsPer100Value.equals("null") || calsPer100Value.equals("-1")) {
                    unit = "";
                    calsPer100 = unit;
                } else {
                    // hasPurchase switches the row to per-ounce values. Otherwise an ingredient
                    // listed in sortedSides uses its own unit, and the rest default to grams.
                    if (detailActivity.hasPurchase) {
                        calsPer100 = calsPer100Value.concat(" cals/ounce");
                        unit = "ounce";
                    } else if (detailActivity.sortedSides.containsKey(name.trim())) {
                        unit = (String) detailActivity.sortedSides.get(name.trim());
                        calsPer100 = NutritionLookup.formatWithUnit(calsPer100Value, " cals/100 ", unit);
                    } else {
                        calsPer100 = calsPer100Value.concat(" cals/100 g");
                        unit = "g";
                    }
                }
                String caloriesValue = NutritionLookup.lookupValue(name, detailActivity.caloriesMap);
                // Without an amount or a per-unit value, the row shows the looked-up calories as
                // they are, or nothing when that lookup is "null".
                String calories = caloriesValue.equals("null") ? "" : caloriesValue.concat(" cals");
                // Scale the calories to the given amount; unknown units keep the looked-up value
                if (calsPer100.length() > 0 && amount.length() > 0) {
                    try {
                        // Any parse failure or missing gramsMap entry (a null Integer unboxing)
                        // throws into the empty catch, leaving calories at the looked-up value. An
                        // amount whose unit matches no branch also keeps it.
                        double d;
                        if (detailActivity.hasPurchase && amount.contains("ounce")) {
                            // In ounce mode an ounce amount is multiplied directly by the stored
                            // value. "2 ounce" with a stored 110 gives 220 cals.
                            d = Double.parseDouble(amount.replace("ounce", "").replace(" ", "").replace(",", "")) * ((Integer) detailActivity.gramsMap.get(name.trim())).intValue();
                            calories = String.valueOf(Math.round(d));
                            calories = calories + " cals";
                        } else {
                            d = ((Integer) detailActivity.gramsMap.get(name.trim())).intValue();
                            if (detailActivity.hasPurchase) {
                                // A non-ounce amount in ounce mode scales the stored value by this
                                // factor and then treats the unit as grams, so the gram branches
                                // below do the sizing.
                                d *= 3.5273961980686726d;
                                unit = "g";
                            }
                            // Units are tested from the most specific text: "mg" and "kg" both
                            // contain "g", and "ml" and "cl" both contain "l", so moving a plain
                            // "g" or "l" check up would mismatch them.
                            if (amount.contains("mg")) {
                                String value = amount.replace("mg", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    calories = String.valueOf(Math.round((d * Double.parseDouble(value)) / 100.0d)) + " cals";
                                } else if (unit.equals("g")) {
                                    calories = String.valueOf(Math.round(ErrorCodeMapper.ratio(d, Double.parseDouble(value), 100.0d, 1000.0d))) + " cals";
                                } else if (unit.equals("kg")) {
                                    calories = String.valueOf(Math.round((((d * Double.parseDouble(value)) / 100.0d) / 1000.0d) / 1000.0d)) + " cals";
                                }
                            } else if (amount.contains("kg")) {
                                String value = amount.replace("kg", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    calories = String.valueOf(Math.round((d * Double.parseDouble(value) * 1000.0d * 1000.0d) / 100.0d)) + " cals";
                                } else if (unit.equals("g")) {
                                    calories = String.valueOf(Math.round(StateCallbacks.proportion(d, Double.parseDouble(value), 1000.0d, 100.0d))) + " cals";
                                } else if (unit.equals("kg")) {
                                    calories = String.valueOf(Math.round((d * Double.parseDouble(value)) / 100.0d)) + " cals";
                                }
                            } else if (amount.contains("g")) {
                                String value = amount.replace("g", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    calories = String.valueOf(Math.round(StateCallbacks.proportion(d, Double.parseDouble(value), 1000.0d, 100.0d))) + " cals";
                                } else if (unit.equals("g")) {
                                    // Same unit on both sides is value times amount over 100. For
                                    // "Flour (200 g)" with 364 stored, 364 × 200 / 100 gives 728
                                    // cals.
                                    calories = String.valueOf(Math.round((d * Double.parseDouble(value)) / 100.0d)) + " cals";
                                } else if (unit.equals("kg")) {
                                    calories = String.valueOf(Math.round(ErrorCodeMapper.ratio(d, Double.parseDouble(value), 100.0d, 1000.0d))) + " cals";
                                }
                            } else if (amount.contains("ml")) {
                                String value = amount.replace("ml", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    calories = String.valueOf(Math.round((d * Double.parseDouble(value)) / 100.0d)) + " cals";
                                } else if (unit.equals("cl")) {
                                    calories = String.valueOf(Math.round(ErrorCodeMapper.ratio(d, Double.parseDouble(value), 100.0d, 10.0d))) + " cals";
                                } else if (unit.equals("l")) {
                                    calories = String.valueOf(Math.round(ErrorCodeMapper.ratio(d, Double.parseDouble(value), 100.0d, 1000.0d))) + " cals";
                                }
                            } else if (amount.contains("cl")) {
                                String value = amount.replace("cl", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    calories = String.valueOf(Math.round(StateCallbacks.proportion(d, Double.parseDouble(value), 10.0d, 100.0d))) + " cals";
                                } else if (unit.equals("cl")) {
                                    calories = String.valueOf(Math.round((d * Double.parseDouble(value)) / 100.0d)) + " cals";
                                } else if (unit.equals("l")) {
                                    calories = String.valueOf(Math.round(((d * Double.parseDouble(value)) / 100.0d) / 100.0d)) + " cals";
                                }
                            } else if (amount.contains("l")) {
                                String value = amount.replace("l", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    calories = String.valueOf(Math.round(StateCallbacks.proportion(d, Double.parseDouble(value), 1000.0d, 100.0d))) + " cals";
                                } else if (unit.equals("cl")) {
                                    // A litre amount against a per-100 cl value needs no division,
                                    // since 1 l is 100 cl. "1 l" with 40 stored gives 40 cals.
                                    calories = String.valueOf(Math.round(d * Double.parseDouble(value))) + " cals";
                                } else if (unit.equals("l")) {
                                    calories = String.valueOf(Math.round((d * Double.parseDouble(value)) / 100.0d)) + " cals";
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Notes come from notesMap by trimmed name; an absent note shows as empty text.
                String note = (String) detailActivity.notesMap.get(name.trim());
                if (note == null) {
                    note = "";
                }
                // Each row is inflated without a parent and then added to ingredientTable, so row
                // order follows the ingredient list.
                View itemView = LayoutInflater.from(detailActivity).inflate(R.layout.ingredient_item, null, false);
                TextView nameView = (TextView) itemView.findViewById(R.id.ingredientName);
                TextView cal100View = (TextView) itemView.findViewById(R.id.ingredientCal100g);
                cal100View.setText(calsPer100);
                TextView gramView = (TextView) itemView.findViewById(R.id.ingredientGram);
                gramView.setText(calories);
                TextView noteView = (TextView) itemView.findViewById(R.id.ingredientNote);
                noteView.setText(note);
                if (detailActivity.hasPurchase) {
                    TextView unitView = (TextView) itemView.findViewById(R.id.unitIngredient100g);
                    // In ounce mode the row's unit label has its "100g/ml" text replaced by
                    // "ounce".
                    unitView.setText(unitView.getText().toString().replace("100g/ml", "ounce"));
                }
                nameView.setText(line);
                DetailActivity.applyScoreStyle(detailActivity, noteView, note);
                detailActivity.ingredientTable.addView(itemView);
                // The row's entry carries the line, per-unit text, calories and note, passed with
                // "#" separators. The same string is kept in ingredientEntries and given to the
                // drag-and-drop setup for this row.
                String entry = StringJoiner.join(new StringBuilder().append(line).append("#").append(calsPer100), "#", calories, "#", note);
                detailActivity.ingredientEntries.add(entry);
                detailActivity.setupDragAndDrop(itemView, entry);
                itemView.findViewById(R.id.deleteTable).setOnClickListener(new ArrayClickListener(0, itemView, detailActivity, line));
                detailActivity.setupStepperButtons(itemView);
                ImageView noteButton = (ImageView) itemView.findViewById(R.id.note);
                View notesLayout = itemView.findViewById(R.id.ingredientNotesLayout);
                View placeNoteView = itemView.findViewById(R.id.addIngredientPlaceNote);
                View addNoteView = itemView.findViewById(R.id.addIngredientNote);
                // The note button gets the row's views and original line so it can work on this
                // row's notes layout and texts.
                noteButton.setOnClickListener(new ActionClickListener6(detailActivity, notesLayout, placeNoteView, addNoteView, noteButton, line, cal100View, gramView, noteView, 1));
                detailActivity.fieldsCleared = true;
            }
            // Servings are applied only when the ingredient list is not empty and the count is
            // positive. originalPortions is assigned only after refreshPortions runs.
            if (servingCount != null && servingCount.intValue() > 0) {
                detailActivity.portionsText.setText(String.valueOf(servingCount));
                detailActivity.portionsSet = true;
                detailActivity.refreshPortions();
                // refreshPortions runs while originalPortions still holds its earlier value; the
                // parsed count is stored as the original only afterwards.
                detailActivity.originalPortions = servingCount;
            }
        }
        // The status bar is refreshed on every parse, even when no field changed.
        detailActivity.updateStatusBar();
        if (MealUtils.isValidValue(nutrition) && detailActivity.nutritionText.getText().toString().isEmpty()) {
            detailActivity.nutritionText.setText(nutrition);
            detailActivity.nutritionPanel.setVisibility(View.VISIBLE);
            detailActivity.nutritionShown = true;
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        DetailActivity detailActivity = this.activity;
        switch (this.kind) {
            case 0:
                if (bitmap != null) {
                    detailActivity.photoView.setImageBitmap(bitmap);
                    detailActivity.showButtons();
                    // For kind 0 the captured file is uploaded only when a non-empty downloadToken
                    // exists; otherwise the bitmap is just shown.
                    if (detailActivity.downloadToken != null && detailActivity.downloadToken.length() > 0) {
                        ImageStoreHandler.uploadSharedFile(detailActivity, detailActivity.downloadToken, detailActivity.capturedFilePath, new File(detailActivity.capturedFilePath), new DetailSettingsFunction(1));
                    }
                } else {
                    String extraMeal = DetailActivity.EXTRA_MEAL;
                    detailActivity.getClass();
                }
                return;
            case 2:
                if (bitmap != null) {
                    detailActivity.photoView.setImageBitmap(bitmap);
                    detailActivity.showButtons();
                } else {
                    // For kind 2 a failed decode is retried by loading currentAttachment straight
                    // into photoView, so the user still sees the saved picture.
                    detailActivity.loadImage(detailActivity.currentAttachment, detailActivity.photoView);
                }
                return;
            default:
                if (bitmap != null) {
                    detailActivity.photoView.setImageBitmap(bitmap);
                    detailActivity.showButtons();
                } else {
                    String extraMeal = DetailActivity.EXTRA_MEAL;
                    detailActivity.getClass();
                }
                return;
        }
    }
}
