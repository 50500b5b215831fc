/*
 * Fills the recipe detail screen from parsed recipe data, imports a picked image as a meal
 * attachment, and shows loaded bitmaps, acting as a recipe-parse callback, a Uri activity-result
 * callback and a bitmap callback. Each method works on the DetailActivity given at construction
 * and writes its input fields, maps, lists and views directly. onRecipeParsed turns ISO 8601 style
 * durations into prep and cook time text, builds one editor row per ingredient with per-unit and
 * total calorie labels, and then sets portions and nutrition. onActivityResult rotates the picked
 * image by its EXIF orientation, writes it as JPEG to the activity's capture path and adds a
 * removable thumbnail card. The mode field only changes how onBitmap reacts to a null bitmap.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import app.exif.ExifOrientationReader;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.callbacks.TransportContextLoader;
import app.callbacks.TextFormatter;
import app.callbacks.NutritionLookup;
import app.callbacks.RatioCalculator;
import app.callbacks.StateCallbacks;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance can serve all three callback roles; mode is read only by onBitmap, so the parse and
 * activity-result callbacks behave the same for every mode.
 */
public final class DetailCallbacks implements RecipeParser.RecipeCallback, BitmapCallback, ActivityResultCallback<Uri> {
    public final int mode;
    public final DetailActivity activity;

    public DetailCallbacks(DetailActivity detailActivity, int i) {
        this.mode = i;
        this.activity = detailActivity;
    }

    @Override
    public void onRecipeParsed(List list, String str, Integer num, List list2, String str2, String str3, String str4, String str5) {
        DetailActivity detailActivity = this.activity;
        String extraMeal = DetailActivity.EXTRA_MEAL;

        // The parsed name is applied only while the dish name box is empty, so text the user
        // already typed is not overwritten.
        if (MealUtils.isValidValue(str5) && detailActivity.dishNameInput.getText().toString().isEmpty()) {
            detailActivity.dishNameInput.setText(str5);
        }

        if (MealUtils.isValidValue(str2)) {
            String sb = str2;
            // Only durations starting with PT or P0DT are converted; anything else, such as a bare
            // number, leaves the prep time field untouched. Both prefixes are stripped, so PT45M
            // becomes 45M.
            if (sb.startsWith("PT") || sb.startsWith("P0DT")) {
                sb = sb.replace("P0DT", "").replace("PT", "");
                // Hours are the characters before H: 1H30M gives 1, while 45M has no H and gives
                // an empty string.
                String hours = sb.contains("H") ? sb.substring(0, sb.indexOf("H")) : "";
                try {
                    // The parse only checks that the value is numeric; zeros are removed first, so
                    // 0 becomes an empty string that fails to parse and clears hours, while 10
                    // becomes 1, parses, and 10 is kept as written.
                    Integer.parseInt(hours.replace("0", ""));
                } catch (Exception e) {
                    hours = "";
                }
                // Catches values made only of zeros, such as 00, so a zero-hour duration shows no
                // hour part.
                if (hours.replace("0", "").isEmpty()) {
                    hours = "";
                }
                if (sb.contains("H")) {
                    // Minutes are then read from whatever TransportContextLoader.substringAfter
                    // returns for the text after H.
                    sb = TransportContextLoader.substringAfter(1, sb, "H");
                }

                // Minutes go through the same numeric and all-zero checks as hours: PT45M yields
                // 45, and PT00M yields an empty minute part.
                String minutes = sb.contains("M") ? sb.substring(0, sb.indexOf("M")) : "";
                try {
                    Integer.parseInt(minutes.replace("0", ""));
                } catch (Exception e2) {
                    minutes = "";
                }
                if (minutes.replace("0", "").isEmpty()) {
                    minutes = "";
                }
                if (sb.contains("M")) {
                    TextFormatter.stripPrefix(1, sb, "H");
                }

                if (MealUtils.isValidValue(hours.concat(minutes))) {
                    // The result is the hour part, then a space if minutes also exist, then the
                    // minute part. Each part is the number, a space and one of two string
                    // resources; the values 1 and 01 pick one resource and every other value picks
                    // the other.
                    String result = "";
                    if (MealUtils.isValidValue(hours)) {
                        boolean singular = "1".equals(hours) || "01".equals(hours);
                        int[] unitId = new int[1];
                        unitId[0] = singular ? 2131821900 : 2131821901;
                        result = CallbackDispatcher.appendActivityString(detailActivity, unitId[0], CallbackDispatcher.newBuilderOf(hours, " "));
                        if (MealUtils.isValidValue(minutes)) result = CallbackDispatcher.concat(result, " ");
                    }
                    if (MealUtils.isValidValue(minutes)) {
                        boolean singular2 = "1".equals(minutes) || "01".equals(minutes);
                        int[] unitId2 = new int[1];
                        unitId2[0] = singular2 ? 2131822986 : 2131822987;
                        result = result + CallbackDispatcher.appendActivityString(detailActivity, unitId2[0], CallbackDispatcher.newBuilderOf(minutes, " "));
                    }
                    detailActivity.prepTimeInput.setText(result);
                }
            }
        }

        if (MealUtils.isValidValue(str3)) {
            String sb2 = str3;
            // Cook time repeats the prep time conversion step for step, reading str3 and writing
            // cookTimeInput, so a change to one block usually needs the same change in the other.
            if (sb2.startsWith("PT") || sb2.startsWith("P0DT")) {
                sb2 = sb2.replace("P0DT", "").replace("PT", "");
                String hours2 = sb2.contains("H") ? sb2.substring(0, sb2.indexOf("H")) : "";
                try {
                    Integer.parseInt(hours2.replace("0", ""));
                } catch (Exception e3) {
                    hours2 = "";
                }
                if (hours2.replace("0", "").isEmpty()) {
                    hours2 = "";
                }
                if (sb2.contains("H")) {
                    sb2 = TransportContextLoader.substringAfter(1, sb2, "H");
                }

                String minutes2 = sb2.contains("M") ? sb2.substring(0, sb2.indexOf("M")) : "";
                try {
                    Integer.parseInt(minutes2.replace("0", ""));
                } catch (Exception e4) {
                    minutes2 = "";
                }
                if (minutes2.replace("0", "").isEmpty()) {
                    minutes2 = "";
                }
                if (sb2.contains("M")) {
                    TextFormatter.stripPrefix(1, sb2, "H");
                }

                if (MealUtils.isValidValue(hours2.concat(minutes2))) {
                    String result2 = "";
                    if (MealUtils.isValidValue(hours2)) {
                        boolean singular3 = "1".equals(hours2) || "01".equals(hours2);
                        int unitId3 = singular3 ? 2131821900 : 2131821901;
                        result2 = CallbackDispatcher.appendActivityString(detailActivity, unitId3, CallbackDispatcher.newBuilderOf(hours2, " "));
                        if (MealUtils.isValidValue(minutes2)) result2 = CallbackDispatcher.concat(result2, " ");
                    }
                    if (MealUtils.isValidValue(minutes2)) {
                        boolean singular4 = "1".equals(minutes2) || "01".equals(minutes2);
                        int unitId4 = singular4 ? 2131822986 : 2131822987;
                        result2 = result2 + CallbackDispatcher.appendActivityString(detailActivity, unitId4, CallbackDispatcher.newBuilderOf(minutes2, " "));
                    }
                    detailActivity.cookTimeInput.setText(result2);
                }
            }
        }

        if (MealUtils.isValidValue(str4)) {
            // Calories text is copied as given, with no unit added and no parsing.
            detailActivity.caloriesInput.setText(str4);
        }

        // Each ingredient line becomes one inflated editor row. The portion count further down is
        // applied only inside this branch, so num is ignored when the ingredient list is empty or
        // rejected.
        if (MealUtils.isNotEmptyList(list)) {
            for (String next : (List<String>) list) {
                String sb5;
                String unit;
                String substring = next;
                String amount = "";
                String trim = substring;
                // A trailing parenthesised part is split off as the amount: Flour (200 g) gives
                // amount 200 g and name Flour with a trailing space, which is why the map lookups
                // below use trim.trim(). A line without a closing parenthesis keeps its whole text
                // as the name and an empty amount.
                if (substring.contains("(") && substring.endsWith(")")) {
                    try {
                        int i4 = substring.lastIndexOf("(");
                        amount = substring.substring(i4 + 1, substring.length() - 1);
                        trim = substring.substring(0, i4);
                    } catch (Exception e) {
                    }
                }
                String nutrientRaw = NutritionLookup.lookupNutrient(trim, detailActivity.gramsMap);
                // A per-unit value of null or -1 leaves the per-unit label empty, and that empty
                // label also stops the total from being recomputed below.
                if (nutrientRaw.equals("null") || nutrientRaw.equals("-1")) {
                    sb5 = "";
                    unit = "";
                } else if (detailActivity.hasPurchase) {
                    String sb7 = nutrientRaw;
                    String convertTo = "ounce";
                    unit = convertTo;
                    sb5 = sb7.concat(" cals/" + convertTo);
                } else if (detailActivity.sortedSides.containsKey(trim.trim())) {
                    unit = (String) detailActivity.sortedSides.get(trim.trim());
                    sb5 = NutritionLookup.formatCalories(nutrientRaw, " cals/100 ", unit);
                } else {
                    sb5 = nutrientRaw.concat(" cals/100 " + "g");
                    unit = "g";
                }
                // The stored total from caloriesMap is the fallback that is shown whenever the
                // recompute below is skipped, fails, or finds no matching unit pair.
                String nutrientRaw2 = NutritionLookup.lookupNutrient(trim, detailActivity.caloriesMap);
                String sb2;
                if (nutrientRaw2.equals("null")) {
                    sb2 = "";
                } else {
                    sb2 = nutrientRaw2.concat(" cals");
                }
                // The total is recomputed only when both a per-unit label and an amount exist. A
                // parse error or a missing gramsMap entry (unboxing null) lands in the
                // empty catch. In that case the stored total from caloriesMap stays.
                if (sb5.length() > 0 && amount.length() > 0) {
                    try {
                        // Ounce example: amount 2 ounce with a gramsMap value of 100 gives 2 times
                        // 100, shown as 200 cals.
                        if (detailActivity.hasPurchase && amount.contains("ounce")) {
                            double totalAmount = Double.parseDouble(amount.replace("ounce", "").replace(" ", "").replace(",", "")) * ((Integer) detailActivity.gramsMap.get(trim.trim())).intValue();
                            sb2 = String.valueOf(Math.round(totalAmount));
                            sb2 = sb2.concat(" cals");
                        } else {
                            // Outside the ounce case the gramsMap value is the base per unit; with
                            // hasPurchase it is scaled by a fixed factor and the unit is forced to
                            // g, so the branches below treat it as a per-100 g value.
                            double parseInt = ((Integer) detailActivity.gramsMap.get(trim.trim())).intValue();
                            if (detailActivity.hasPurchase) {
                                parseInt *= 3.5273961980686726d;
                                unit = "g";
                            }
                            // Units in the amount are tested in a set order: mg and kg before g,
                            // and ml and cl before l, because g and l also occur inside the longer
                            // unit names. An amount with none of these units, or an unlisted pair
                            // of amount unit and base unit, keeps the caloriesMap total.
                            if (amount.contains("mg")) {
                                String replace = amount.replace("mg", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    // Both values are in milligrams, so the total is value times
                                    // amount over 100: 50 per 100 mg with 300 mg gives 150 cals.
                                    sb2 = String.valueOf(Math.round((parseInt * Double.parseDouble(replace)) / 100.0d));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("g")) {
                                    sb2 = String.valueOf(Math.round(RatioCalculator.ratio(parseInt, Double.parseDouble(replace), 100.0d, 1000.0d)));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("kg")) {
                                    double parseDouble2 = Double.parseDouble(replace);
                                    sb2 = String.valueOf(Math.round((parseInt * parseDouble2) / 100.0d / 1000.0d / 1000.0d));
                                    sb2 = sb2.concat(" cals");
                                }
                            } else if (amount.contains("kg")) {
                                String replace2 = amount.replace("kg", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    sb2 = String.valueOf(Math.round((parseInt * Double.parseDouble(replace2) * 1000.0d * 1000.0d) / 100.0d));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("g")) {
                                    sb2 = String.valueOf(Math.round(StateCallbacks.proportion(parseInt, Double.parseDouble(replace2), 1000.0d, 100.0d)));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("kg")) {
                                    double parseDouble4 = Double.parseDouble(replace2);
                                    sb2 = String.valueOf(Math.round(parseInt * parseDouble4 / 100.0d));
                                    sb2 = sb2.concat(" cals");
                                }
                            } else if (amount.contains("g")) {
                                String replace3 = amount.replace("g", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    sb2 = String.valueOf(Math.round(StateCallbacks.proportion(parseInt, Double.parseDouble(replace3), 1000.0d, 100.0d)));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("g")) {
                                    // Same unit on both sides: 150 per 100 g with 200 g gives 150
                                    // times 200 over 100, shown as 300 cals.
                                    double parseDouble5 = ((parseInt * Double.parseDouble(replace3)) / 100.0d);
                                    sb2 = String.valueOf(Math.round(parseDouble5));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("kg")) {
                                    sb2 = String.valueOf(Math.round(RatioCalculator.ratio(parseInt, Double.parseDouble(replace3), 100.0d, 1000.0d)));
                                    sb2 = sb2.concat(" cals");
                                }
                            } else if (amount.contains("ml")) {
                                String replace4 = amount.replace("ml", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    sb2 = String.valueOf(Math.round((parseInt * Double.parseDouble(replace4)) / 100.0d));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("cl")) {
                                    sb2 = String.valueOf(Math.round(RatioCalculator.ratio(parseInt, Double.parseDouble(replace4), 100.0d, 10.0d)));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("l")) {
                                    sb2 = String.valueOf(Math.round(RatioCalculator.ratio(parseInt, Double.parseDouble(replace4), 100.0d, 1000.0d)));
                                    sb2 = sb2.concat(" cals");
                                }
                            } else if (amount.contains("cl")) {
                                String replace5 = amount.replace("cl", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    sb2 = String.valueOf(Math.round(StateCallbacks.proportion(parseInt, Double.parseDouble(replace5), 10.0d, 100.0d)));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("cl")) {
                                    double parseDouble9 = ((parseInt * Double.parseDouble(replace5)) / 100.0d);
                                    sb2 = String.valueOf(Math.round(parseDouble9));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("l")) {
                                    double parseDouble10 = parseInt * Double.parseDouble(replace5) / 100.0d / 100.0d;
                                    sb2 = String.valueOf(Math.round(parseDouble10));
                                    sb2 = sb2.concat(" cals");
                                }
                            } else if (amount.contains("l")) {
                                String replace6 = amount.replace("l", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    sb2 = String.valueOf(Math.round(StateCallbacks.proportion(parseInt, Double.parseDouble(replace6), 1000.0d, 100.0d)));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("cl")) {
                                    // A centilitre base with a litre amount skips the division by
                                    // 100 because one litre is 100 centilitres: 20 per 100 cl with
                                    // 1 l gives 20 cals.
                                    double parseDouble11 = parseInt * Double.parseDouble(replace6);
                                    sb2 = String.valueOf(Math.round(parseDouble11));
                                    sb2 = sb2.concat(" cals");
                                } else if (unit.equals("l")) {
                                    double parseDouble12 = ((parseInt * Double.parseDouble(replace6)) / 100.0d);
                                    sb2 = String.valueOf(Math.round(parseDouble12));
                                    sb2 = sb2.concat(" cals");
                                }
                            }
                        }
                    } catch (Exception e22) {
                    }
                }
                // notesMap supplies an optional note for each ingredient; a missing note shows as
                // an empty string instead of null.
                String comment = (String) detailActivity.notesMap.get(trim.trim());
                if (comment == null) {
                    comment = "";
                }

                // The row is inflated with no parent and is attached by addView only after its
                // texts are filled.
                View view = LayoutInflater.from(detailActivity).inflate(R.layout.layout_ingredient_editor, null, false);

                TextView htmlEditTextView = view.findViewById(R.id.txt_r_name);
                TextView caloriesPerUnitView = view.findViewById(R.id.calories_per_unit_view);
                caloriesPerUnitView.setText(sb5);
                TextView calublr_Text = view.findViewById(R.id.calories_getter_txt);
                calublr_Text.setText(sb2);
                TextView cmnt_txt = view.findViewById(R.id.cmnt_txt);
                cmnt_txt.setText(comment);
                // In purchase mode the row's measurement caption replaces the text 100g/ml with
                // ounce, matching the per-ounce label.
                if (detailActivity.hasPurchase) {
                    TextView measurementLabel = view.findViewById(R.id.measurement_label);
                    measurementLabel.setText(measurementLabel.getText().toString().replace("100g/ml", "ounce"));
                }
                htmlEditTextView.setText(substring);

                DetailActivity.applyScoreStyle(detailActivity, cmnt_txt, comment);
                detailActivity.ingredientTable.addView(view);

                // The row string joins the line, the per-unit label, the total and the note with
                // #, in that order. The same string goes into ingredientEntries and to
                // setupDragAndDrop, so both refer to the row by identical text.
                String rowString = substring + "#" + sb5 + "#" + sb2 + "#" + comment;
                detailActivity.ingredientEntries.add(rowString);

                // Reordering
                detailActivity.setupDragAndDrop(view, rowString);

                View drag_image = view.findViewById(R.id.linearLayout2);
                drag_image.setOnClickListener(new ItemClickListener(detailActivity, substring, view));

                detailActivity.setupStepperButtons(view);

                ImageView edit_ing = view.findViewById(R.id.spark_btn);
                View txt_layout = view.findViewById(R.id.comments_container);
                View img_layout = view.findViewById(R.id.image_container);
                View comment_layout = view.findViewById(R.id.view);
                // The edit button's listener receives this row's three containers, the button
                // itself, the ingredient line and the row's three label views.
                edit_ing.setOnClickListener(new ToggleVisibilityListener(detailActivity, txt_layout, img_layout, comment_layout, edit_ing, substring, caloriesPerUnitView, calublr_Text, cmnt_txt));

                // fieldsCleared is set once at least one row has been added.
                detailActivity.fieldsCleared = true;
            }
            // Portions apply only for a positive count, and originalPortions is assigned after
            // refreshPortions has already run.
            if (num != null && num > 0) {
                detailActivity.portionsText.setText(String.valueOf(num));
                detailActivity.portionsSet = true;
                detailActivity.refreshPortions();
                detailActivity.originalPortions = num;
            }
        }

        // Runs for every parse result, including one that filled nothing.
        detailActivity.updateStatusBar();

        // Like the dish name, nutrition text fills only an empty view; when it does, the panel is
        // made visible and nutritionShown is set.
        if (MealUtils.isValidValue(str) && detailActivity.nutritionText.getText().toString().isEmpty()) {
            detailActivity.nutritionText.setText(str);
            detailActivity.nutritionPanel.setVisibility(View.VISIBLE);
            detailActivity.nutritionShown = true;
        }
    }

    @Override
    public void onActivityResult(Uri uri2) {
        // A null Uri ends the call with nothing changed.
        if (uri2 == null) {
            return;
        }
        String extraMeal = DetailActivity.EXTRA_MEAL;
        DetailActivity detailActivity = this.activity;
        try {
            // createImageFile runs before capturedFilePath is read below; if it throws, the outer
            // catch shows the error toast.
            detailActivity.createImageFile();
            int orientationValue = 0;
            // EXIF orientation is read only on API 24 and newer. Any failure to open or read the
            // descriptor is swallowed and leaves 0, which means no rotation below, and
            // try-with-resources closes the descriptor.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                try (ParcelFileDescriptor parcelFileDescriptor2 = detailActivity.getContentResolver().openFileDescriptor(uri2, "r")) {
                    FileDescriptor fileDescriptor = parcelFileDescriptor2.getFileDescriptor();
                    orientationValue = new ExifOrientationReader(fileDescriptor).readOrientation();
                } catch (Exception e2) {
                }
            }
            Bitmap extractedBitmap = MediaStore.Images.Media.getBitmap(detailActivity.getContentResolver(), uri2);
            // A bitmap whose allocation exceeds 450,000,000 bytes is refused with a toast; nothing
            // is written and no card is added.
            if (extractedBitmap.getAllocationByteCount() > 450000000) {
                Toast.makeText(detailActivity, detailActivity.getString(2131824413), Toast.LENGTH_LONG).show();
            } else {
                String CapturedPath2 = detailActivity.capturedFilePath;

                // EXIF codes 3, 6 and 8 rotate by 180, 90 and 270 degrees; any other non-zero code
                // leaves the matrix without rotation.
                if (android.os.Build.VERSION.SDK_INT >= 24 && orientationValue != 0) {
                    Matrix matrix = new Matrix();
                    if (orientationValue != 3) {
                        if (orientationValue != 6) {
                            if (orientationValue == 8) {
                                matrix.postRotate(270.0f);
                            }
                        } else {
                            matrix.postRotate(90.0f);
                        }
                    } else {
                        matrix.postRotate(180.0f);
                    }
                    extractedBitmap = Bitmap.createBitmap(extractedBitmap, 0, 0, extractedBitmap.getWidth(), extractedBitmap.getHeight(), matrix, true);
                }

                // Save the (rotated) bitmap to the captured file path
                // The JPEG at quality 90 overwrites the destination file. A write failure ends in
                // the error toast, and no card is added.
                try (FileOutputStream out = new FileOutputStream(CapturedPath2)) {
                    if (!extractedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        throw new IOException("JPEG write failed");
                    }
                }

                // photoUrls is created on first use, so the list exists before the first path is
                // added.
                if (detailActivity.photoUrls == null) {
                    detailActivity.photoUrls = new ArrayList<>();
                }
                detailActivity.photoUrls.add(CapturedPath2);
                View view = LayoutInflater.from(detailActivity).inflate(R.layout.layout_cell_mini, null, false);
                detailActivity.attachmentContainer.addView(view);
                // A meal's first picture shows at once (the container is hidden while there is none).
                detailActivity.attachmentContainer.setVisibility(View.VISIBLE);
                ShapeableImageView cell_image = view.findViewById(R.id.image);
                // attachmentCards maps path to card and attachmentKeys maps card to path, so code
                // holding either one can find the other; both maps are filled before the remove
                // button is wired.
                detailActivity.attachmentCards.put(CapturedPath2, view);
                detailActivity.attachmentKeys.put(view, CapturedPath2);
                view.findViewById(R.id.cross_btn).setOnClickListener(new ActionClickListener3(detailActivity, view, CapturedPath2, 0));

                // downloadAttachment gets the saved path and a BitmapLoadCallback2 bound to this
                // card's image view.
                detailActivity.downloadAttachment(CapturedPath2, new BitmapLoadCallback2(detailActivity, cell_image));
            }
        } catch (Exception e2) {
            // The toast is skipped when the activity is finishing.
            if (!detailActivity.isFinishing()) {
                Toast.makeText(detailActivity, 2131823314, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        DetailActivity detailActivity = this.activity;
        // Mode 0 and every unlisted mode load currentAttachment into photoView when the bitmap is
        // null, while mode 1 does nothing in that case; a non-null bitmap is shown with the
        // buttons in both.
        switch (this.mode) {
            case 0:
            default:
                if (bitmap != null) {
                    detailActivity.photoView.setImageBitmap(bitmap);
                    detailActivity.showButtons();
                } else {
                    detailActivity.loadImage(detailActivity.currentAttachment, detailActivity.photoView);
                }
                return;
            case 1:
                if (bitmap != null) {
                    detailActivity.photoView.setImageBitmap(bitmap);
                    detailActivity.showButtons();
                    return;
                } else {
                    String extraMeal = DetailActivity.EXTRA_MEAL;
                    return;
                }
        }
    }
}
