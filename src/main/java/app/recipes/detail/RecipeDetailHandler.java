/*
 * Handles four kinds of callbacks for the recipe detail screen and writes their results straight
 * into fields and views of the RecipeDetailActivity it holds. A decoded thumbnail arrives through
 * onBitmapReady. Parsed recipe data arrives through onRecipeParsed, which fills the name, times,
 * calories and directions and builds one table row per ingredient with its calorie figures. A
 * picked image Uri arrives through onActivityResult, which rotates it, re-encodes it and adds it
 * to the media strip. Menu clicks start the image, PDF, camera or browser flows; the class keeps
 * no state of its own, so the activity's maps and lists are shared with other code that edits
 * them.
 */
package app.recipes.detail;

import app.callbacks.ErrorCodeMapper;
import app.callbacks.NutritionLookup;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.popup.MealUtils;
import app.listeners.CallbackDispatcher;
import app.util.MathUtils;
import app.util.StringJoiner;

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
import androidx.exifinterface.media.ExifInterface;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜谱详情页的回调: 图片加载、菜谱解析结果、选图结果与菜单点击
 */
public final class RecipeDetailHandler implements ActivityResultCallback<Uri>,
        MealUtils.BitmapCallback,
        PopupMenu.OnMenuItemClickListener,
        RecipeParser.RecipeCallback {

    /**
     * Every callback reaches views, maps and lists through this reference, so each change shows on
     * the live screen at once.
     */
    public final RecipeDetailActivity activity;

    public RecipeDetailHandler(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    // ==================== 图片加载完成 ====================

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap retries through activity.loadImage with photoPath into the same thumbnail;
        // the ingredient controls are only revealed on the success path.
        if (bitmap == null) {
            activity.loadImage(activity.photoPath, activity.thumbnailView);
        } else {
            activity.thumbnailView.setImageBitmap(bitmap);
            activity.showIngredientControls();
        }
    }

    // ==================== 菜谱解析结果 ====================

    @Override
    public void onRecipeParsed(List ingredients, String directions, Integer portions, List extras,
                               String prepTime, String cookTime, String calories, String recipeName) {
        // 设置名称 (如果有且字段为空)
        if (MealUtils.isValidValue(recipeName) && activity.nameInput.getText().toString().isEmpty()) {
            // Only filled when the name field is empty, so a typed name is kept; the times and
            // calories below are written whatever the fields hold.
            activity.nameInput.setText(recipeName);
        }

        // 解析准备时间
        if (MealUtils.isValidValue(prepTime) && (prepTime.startsWith("PT") || prepTime.startsWith("P0DT"))) {
            // Times arrive as ISO 8601 durations, so "P0DT45M" becomes "45M" and "PT2H" becomes
            // "2H"; a value such as "P1DT2H" starts with neither prefix and is skipped.
            prepTime = prepTime.replace("P0DT", "").replace("PT", "");
            String hours = "", mins = "";
            if (prepTime.contains("H")) {
                hours = prepTime.substring(0, prepTime.indexOf("H"));
                // Zeros are stripped before the parse check, so "10" is checked as "1"; "0"
                // becomes an empty string and "1.5" stays non-numeric, and in both cases parseInt
                // throws and hours is cleared.
                try { Integer.parseInt(hours.replace("0", "")); } catch (Exception e) { hours = ""; }
                // A part made only of zeros, such as "00", is dropped so that a zero part produces
                // no text.
                if (hours.replace("0", "").isEmpty()) hours = "";
                // prepTime is reassigned from the substringAfter call on "H" before the minutes
                // step searches it for "M".
                prepTime = TransportContextLoader.substringAfter(1, prepTime, "H");
            }
            if (prepTime.contains("M")) {
                // Minutes run from the start of prepTime up to "M", with the same numeric and zero
                // checks as the hours.
                mins = prepTime.substring(0, prepTime.indexOf("M"));
                try { Integer.parseInt(mins.replace("0", "")); } catch (Exception e) { mins = ""; }
                if (mins.replace("0", "").isEmpty()) mins = "";
                TextFormatter.formatPart(1, prepTime, "H");
            }
            if (MealUtils.isValidValue(hours.concat(mins))) {
                String text = "";
                if (MealUtils.isValidValue(hours)) {
                    // "1" and "01" pick the first format resource; any other count, for example
                    // "2" or "10", picks the second.
                    if (hours.equals("1") || hours.equals("01"))
                        text = MathUtils.formatResource(activity, 2131821900, CallbackDispatcher.newBuilderOf(hours, " "));
                    else
                        text = MathUtils.formatResource(activity, 2131821901, CallbackDispatcher.newBuilderOf(hours, " "));
                    // The separating space is added only when minutes follow, so an hours-only
                    // value gets no trailing space.
                    if (MealUtils.isValidValue(mins)) text = CallbackDispatcher.concat(text, " ");
                }
                if (MealUtils.isValidValue(mins)) {
                    if (mins.equals("1") || mins.equals("01"))
                        text = text.concat(MathUtils.formatResource(activity, 2131822986, CallbackDispatcher.newBuilderOf(mins, " ")));
                    else
                        text = text.concat(MathUtils.formatResource(activity, 2131822987, CallbackDispatcher.newBuilderOf(mins, " ")));
                }
                // Replaces any prep time already in the field.
                activity.prepTimeInput.setText(text);
            }
        }

        // 解析烹饪时间 (同上逻辑)
        if (MealUtils.isValidValue(cookTime) && (cookTime.startsWith("PT") || cookTime.startsWith("P0DT"))) {
            // Same parsing as the prep time, applied to cookTime and written to cookTimeInput; a
            // change to one block needs the same change in the other.
            cookTime = cookTime.replace("P0DT", "").replace("PT", "");
            String hours = "", mins = "";
            if (cookTime.contains("H")) {
                hours = cookTime.substring(0, cookTime.indexOf("H"));
                try { Integer.parseInt(hours.replace("0", "")); } catch (Exception e) { hours = ""; }
                if (hours.replace("0", "").isEmpty()) hours = "";
                cookTime = TransportContextLoader.substringAfter(1, cookTime, "H");
            }
            if (cookTime.contains("M")) {
                mins = cookTime.substring(0, cookTime.indexOf("M"));
                try { Integer.parseInt(mins.replace("0", "")); } catch (Exception e) { mins = ""; }
                if (mins.replace("0", "").isEmpty()) mins = "";
                TextFormatter.formatPart(1, cookTime, "H");
            }
            if (MealUtils.isValidValue(hours.concat(mins))) {
                String text = "";
                if (MealUtils.isValidValue(hours)) {
                    if (hours.equals("1") || hours.equals("01"))
                        text = MathUtils.formatResource(activity, 2131821900, CallbackDispatcher.newBuilderOf(hours, " "));
                    else
                        text = MathUtils.formatResource(activity, 2131821901, CallbackDispatcher.newBuilderOf(hours, " "));
                    if (MealUtils.isValidValue(mins)) text = CallbackDispatcher.concat(text, " ");
                }
                if (MealUtils.isValidValue(mins)) {
                    if (mins.equals("1") || mins.equals("01"))
                        text = text.concat(MathUtils.formatResource(activity, 2131822986, CallbackDispatcher.newBuilderOf(mins, " ")));
                    else
                        text = text.concat(MathUtils.formatResource(activity, 2131822987, CallbackDispatcher.newBuilderOf(mins, " ")));
                }
                activity.cookTimeInput.setText(text);
            }
        }

        // Calories are copied as given, with no unit conversion, replacing the field's content.
        if (MealUtils.isValidValue(calories)) activity.caloriesInput.setText(calories);

        // 构建食材行
        if (MealUtils.isNotEmptyList(ingredients)) {
            // The list is raw and each element is cast to String, so a non-String entry throws
            // ClassCastException and ends the rest of this callback.
            for (Object obj : ingredients) {
                String item = (String) obj;
                String inName = item;
                String amount = "";

                // 尝试从括号中提取分量, 例如: "牛奶 (200ml)"
                try {
                    if (item.contains("(") && item.endsWith(")")) {
                        // The last "(" is used, so "Salt (fine) (5g)" gives amount "5g". opIdx - 1
                        // drops the "(" but keeps any space before it, which is why the map
                        // lookups below use inName.trim().
                        int opIdx = item.lastIndexOf("(") + 1;
                        amount = item.substring(opIdx, item.length() - 1);
                        inName = item.substring(0, opIdx - 1);
                    }
                } catch (Exception e) {}

                // 查找热量密度
                String calPerHundred = NutritionLookup.lookupNutrition(inName, activity.calorieMap);
                String calCount = "";   // 热量密度文本, 如 "52 cals/100 ml"
                String unitName = "";   // 单位名, 如 "ml"

                // The strings "null" and "-1" are treated as no density; calCount and unitName
                // then stay empty, which also disables the amount-based total below.
                if (!calPerHundred.equals("null") && !calPerHundred.equals("-1")) {
                    // In ounce mode every found density is shown per ounce, whatever
                    // sortedIngredients holds.
                    if (activity.hasChanges) {
                        calCount = calPerHundred + " cals/ounce";
                        unitName = "ounce";
                    } else if (activity.sortedIngredients.containsKey(inName.trim())) {
                        unitName = (String) activity.sortedIngredients.get(inName.trim());
                        calCount = NutritionLookup.buildCaloriesText(calPerHundred, " cals/100 ", unitName);
                    } else {
                        calCount = calPerHundred + " cals/100 g";
                        unitName = "g";
                    }
                }

                // 查找默认总热量
                String weightInfo = NutritionLookup.lookupNutrition(inName, activity.weightMap);
                // The string "null" becomes empty; any other result gets " cals" appended and
                // stays as the total when no amount-based total is computed.
                if (weightInfo.equals("null")) weightInfo = "";
                else weightInfo = weightInfo + " cals";

                // 按分量计算总热量
                if (calCount.length() > 0 && amount.length() > 0) {
                    // Any failure here, such as a missing calorieMap entry unboxed as null or an
                    // unparsable number, is swallowed and leaves weightInfo at its earlier value.
                    try {
                        if (activity.hasChanges && amount.contains("ounce")) {
                            // The ounce count is multiplied by the per-ounce density: "2 ounce"
                            // with 110 gives 220, shown as "220 cals". Commas are dropped before
                            // parsing, so "1,000" reads as 1000.
                            weightInfo = String.valueOf(Math.round(Double.parseDouble(amount.replace("ounce", "")
                                    .replace(" ", "").replace(",", ""))
                                    * ((Integer) activity.calorieMap.get(inName.trim())).intValue())) + " cals";
                        } else {
                            // The density comes from calorieMap by trimmed name, not from the
                            // calPerHundred text.
                            double density = ((Integer) activity.calorieMap.get(inName.trim())).intValue();
                            if (activity.hasChanges) {
                                // 盎司模式: 每盎司热量换算为每100克热量
                                density *= 3.5273961980686726;
                                unitName = "g";
                            }
                            String val;
                            String total = null;
                            // Order matters: "mg" and "kg" are tested before "g", and "ml" and
                            // "cl" before "l", because "200mg" also contains "g" and "50ml" also
                            // contains "l".
                            if (amount.contains("mg")) {
                                val = amount.replace("mg", "").replace(" ", "");
                                if (unitName.equals("mg")) total = String.valueOf(Math.round(density * Double.parseDouble(val) / 100.0));
                                else if (unitName.equals("g")) total = String.valueOf(Math.round(ErrorCodeMapper.ratio(density, Double.parseDouble(val), 100.0, 1000.0)));
                                else if (unitName.equals("kg")) total = String.valueOf(Math.round(density * Double.parseDouble(val) / 100.0 / 1000.0 / 1000.0));
                            } else if (amount.contains("kg")) {
                                val = amount.replace("kg", "").replace(" ", "");
                                if (unitName.equals("mg")) total = String.valueOf(Math.round(density * Double.parseDouble(val) * 1000.0 * 1000.0 / 100.0));
                                else if (unitName.equals("g")) total = String.valueOf(Math.round(StateCallbacks.proportion(density, Double.parseDouble(val), 1000.0, 100.0)));
                                else if (unitName.equals("kg")) total = String.valueOf(Math.round(density * Double.parseDouble(val) / 100.0));
                            } else if (amount.contains("g")) {
                                // For matching units the total is density × amount / 100: density
                                // 52 and "200g" give 52 × 200 / 100 = 104, shown as "104 cals".
                                val = amount.replace("g", "").replace(" ", "");
                                if (unitName.equals("mg")) total = String.valueOf(Math.round(StateCallbacks.proportion(density, Double.parseDouble(val), 1000.0, 100.0)));
                                else if (unitName.equals("g")) total = String.valueOf(Math.round(density * Double.parseDouble(val) / 100.0));
                                else if (unitName.equals("kg")) total = String.valueOf(Math.round(ErrorCodeMapper.ratio(density, Double.parseDouble(val), 100.0, 1000.0)));
                            } else if (amount.contains("ml")) {
                                val = amount.replace("ml", "").replace(" ", "");
                                if (unitName.equals("ml")) total = String.valueOf(Math.round(density * Double.parseDouble(val) / 100.0));
                                else if (unitName.equals("cl")) total = String.valueOf(Math.round(ErrorCodeMapper.ratio(density, Double.parseDouble(val), 100.0, 10.0)));
                                else if (unitName.equals("l")) total = String.valueOf(Math.round(ErrorCodeMapper.ratio(density, Double.parseDouble(val), 100.0, 1000.0)));
                            } else if (amount.contains("cl")) {
                                val = amount.replace("cl", "").replace(" ", "");
                                if (unitName.equals("ml")) total = String.valueOf(Math.round(StateCallbacks.proportion(density, Double.parseDouble(val), 10.0, 100.0)));
                                else if (unitName.equals("cl")) total = String.valueOf(Math.round(density * Double.parseDouble(val) / 100.0));
                                else if (unitName.equals("l")) total = String.valueOf(Math.round(density * Double.parseDouble(val) / 100.0 / 100.0));
                            } else if (amount.contains("l")) {
                                val = amount.replace("l", "").replace(" ", "");
                                if (unitName.equals("ml")) total = String.valueOf(Math.round(StateCallbacks.proportion(density, Double.parseDouble(val), 1000.0, 100.0)));
                                else if (unitName.equals("cl")) total = String.valueOf(Math.round(density * Double.parseDouble(val)));
                                else if (unitName.equals("l")) total = String.valueOf(Math.round(density * Double.parseDouble(val) / 100.0));
                            }
                            // total stays null when the amount's unit has no branch for unitName,
                            // for example "200g" against an ml density, and weightInfo then keeps
                            // its earlier value.
                            if (total != null) weightInfo = total + " cals";
                        }
                    } catch (Exception e) {}
                }

                // 备注
                String defaultId = (String) activity.noteMap.get(inName.trim());
                // Ingredients without a note get an empty string, which is shown in the row and
                // stored in the record.
                if (defaultId == null) defaultId = "";

                // 加载数据行布局
                LayoutInflater inflater = LayoutInflater.from(activity);
                // The row is inflated without a parent and is attached later through
                // ingredientTable.addView.
                View row = inflater.inflate(2131427653, null, false);

                TextView nameText = (TextView) row.findViewById(2131231342);
                TextView calCountText = (TextView) row.findViewById(2131230956);
                calCountText.setText(calCount);
                TextView weightText = (TextView) row.findViewById(2131230958);
                weightText.setText(weightInfo);
                TextView noteTextView = (TextView) row.findViewById(2131231273);
                noteTextView.setText(defaultId);

                // 盎司模式下修改数量标签
                if (activity.hasChanges) {
                    TextView qtyTv = (TextView) row.findViewById(2131231914);
                    String s = qtyTv.getText().toString();
                    // Only the text "100g/ml" in the quantity label is replaced; a label without
                    // it is left unchanged.
                    qtyTv.setText(s.replace("100g/ml", "ounce"));
                }

                // The name label shows the full item, parenthesised amount included, while the
                // lookups used the shorter inName.
                nameText.setText(item);
                DetailActivity.applyScoreStyle(activity, noteTextView, defaultId);
                activity.ingredientTable.addView(row);

                // Builds a "#"-separated record from item, calCount, weightInfo and defaultId; the
                // same string goes into ingredientRows and is bound to the row.
                String ingredientData = StringJoiner.join(new StringBuilder().append(item).append("#").append(calCount),
                        "#", weightInfo, "#", defaultId);
                activity.ingredientRows.add(ingredientData);

                activity.bindIngredient(row, ingredientData);

                ImageView deleteBtn = (ImageView) row.findViewById(2131231121);
                deleteBtn.setOnClickListener(new RecipeItemClickListener(activity, item, row, 0));
                activity.setupQuantityButtons(row);

                ImageView toggleBtn = (ImageView) row.findViewById(2131230993);
                View weightViewCopy = row.findViewById(2131230957);
                View divider = row.findViewById(2131231272);
                View extraView = row.findViewById(2131231153);

                toggleBtn.setOnClickListener(new ToggleSectionClickListener(activity, weightViewCopy, divider,
                        extraView, toggleBtn, item, calCountText, weightText, noteTextView, 1));
            }
            // Portions are only applied inside the ingredient block, so a parse with no
            // ingredients leaves portionsView unchanged; a null or zero count is ignored as well.
            if (portions != null && portions.intValue() > 0)
                activity.portionsView.setText(String.valueOf(portions));
        }

        // 评估是否显示购物车按钮
        activity.evaluateShoppingAdd();

        // 设置步骤 (仅当输入框为空时)
        if (MealUtils.isValidValue(directions) && activity.instructionsEdit.getText().toString().isEmpty())
            activity.instructionsEdit.setText(directions);
    }

    // ==================== 相册选图回调 ====================

    @Override
    public void onActivityResult(Uri imageUri) {
        // A cancelled pick gives no Uri.
        if (imageUri == null) {
            return;
        }
        Uri imageUriObj = imageUri;

        try {
            // Runs before cameraPhotoPath is read below as the destination path; its return value
            // is not used here.
            activity.createImageFile();
            int exifRotation = 0;
            // Orientation is read only on API 24 and above; any failure leaves exifRotation at 0
            // and the image stays unrotated.
            if (Build.VERSION.SDK_INT >= 24) {
                try (ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(imageUriObj, "r")) {
                    FileDescriptor fd = pfd.getFileDescriptor();
                    exifRotation = new ExifInterface(fd).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                } catch (Exception e) {}
            }
            // Decodes the whole image; a failure here reaches the outer catch and shows the error
            // toast.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUriObj);
            // Caps the decoded bitmap at 450,000,000 bytes. At 4 bytes per pixel a 10000×10000
            // image (400,000,000) passes, and an 11000×11000 one (484,000,000) gets a toast and
            // nothing is added.
            if (bitmap.getAllocationByteCount() > 450000000) {
                Toast.makeText(activity, activity.getString(2131824413), Toast.LENGTH_LONG).show();
            } else {
                String photoPath = activity.cameraPhotoPath;
                // photoList is created on the first accepted image.
                if (activity.photoList == null) activity.photoList = new ArrayList<>();
                activity.photoList.add(photoPath);
                View itemView = LayoutInflater.from(activity).inflate(2131427457, null, false);
                activity.mediaContainer.addView(itemView);
                ShapeableImageView iv = (ShapeableImageView) itemView.findViewById(2131231627);
                // photoViews maps each path to its view and photoUrlsByView maps each view to its
                // path; the rollback below removes the entry from both so they stay mirrored.
                activity.photoViews.put(photoPath, itemView);
                activity.photoUrlsByView.put(itemView, photoPath);
                itemView.findViewById(2131231679).setOnClickListener(new IngredientRowClickListener(activity, itemView, photoPath));
                if (Build.VERSION.SDK_INT >= 24 && exifRotation != 0) {
                    Matrix matrix = new Matrix();
                    // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; any other
                    // nonzero value, such as a mirrored one, leaves the matrix as identity and the
                    // bitmap is copied unrotated.
                    switch (exifRotation) {
                        case 3: matrix.postRotate(180); break;
                        case 6: matrix.postRotate(90); break;
                        case 8: matrix.postRotate(270); break;
                    }
                    // Creates a new bitmap with the rotation applied; filter true smooths the
                    // resampled pixels.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                // The picked image is re-encoded as JPEG at quality 90 into photoPath. A write
                // failure removes the added entry and view, and the error toast shows.
                try (FileOutputStream fos = new FileOutputStream(photoPath)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                        // A false return from compress is turned into an IOException, so it
                        // follows the same rollback path as a stream error.
                        throw new IOException("JPEG encode failed");
                    }
                } catch (IOException e) {
                    activity.photoList.remove(photoPath);
                    activity.photoViews.remove(photoPath);
                    activity.photoUrlsByView.remove(itemView);
                    activity.mediaContainer.removeView(itemView);
                    // Rethrown so the outer catch shows the error toast.
                    throw e;
                }
                // The async load starts only once the JPEG has been written to photoPath.
                activity.loadImageAsync(photoPath, new RecipeImageLoader(activity, iv, 1));
            }
        } catch (Exception e) {
            // Skipped while the activity is finishing, so no toast appears over a closing screen.
            if (!activity.isFinishing())
                Toast.makeText(activity, 2131823314, Toast.LENGTH_LONG).show();
        }
    }

    // ==================== 菜单项点击回调 ====================

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every id, unknown ones included, so each click counts as handled.
        switch (item.getItemId()) {
            case 2131231538:
                if (!activity.isFinishing()) {
                    activity.fridgeResultLauncher.launch("image/*");
                }
                break;
            case 2131231543:
                if (!activity.isFinishing()) {
                    Intent pdfIntent = new Intent();
                    pdfIntent.setType("application/pdf");
                    pdfIntent.setAction("android.intent.action.GET_CONTENT");
                    // Request code 246123 identifies the PDF pick in the activity's result
                    // handling.
                    activity.startActivityForResult(
                            Intent.createChooser(pdfIntent, "Select Picture"), 246123);
                }
                break;
            case 2131231544:
                // 0 is PackageManager.PERMISSION_GRANTED, so any other value requests CAMERA with
                // code 123000 and does not open the camera; after granting, the user has to choose
                // the item again.
                if (activity.checkSelfPermission(android.Manifest.permission.CAMERA) != 0) {
                    if (!activity.isFinishing())
                        activity.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 123000);
                } else {
                    Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    try {
                        // "output" is MediaStore.EXTRA_OUTPUT; the File from createImageFile is
                        // exposed as a FileProvider URI under packageName + ".fileprovider", and
                        // the capture result comes back with request code 12300.
                        captureIntent.putExtra("output", FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", activity.createImageFile()));
                        activity.startActivityForResult(captureIntent, 12300);
                    } catch (Exception e) {
                        if (!activity.isFinishing())
                            Toast.makeText(activity, 2131823314, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 2131231548:
                // Line breaks in the name become spaces, so "Pad\nThai" becomes "Pad Thai" and is
                // encoded as "Pad%20Thai" after a string-resource prefix and "+"; an empty name
                // opens the site's home page instead.
                String youtubeUrl = activity.nameInput.getText().toString().replace(System.lineSeparator(), " ").trim();
                if (youtubeUrl.isEmpty()) {
                    youtubeUrl = "https://www.youtube.com";
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(activity.getString(2131823556));
                    sb.append("+");
                    sb.append(Uri.encode(youtubeUrl));
                    youtubeUrl = "https://www.youtube.com/results?search_query=" + sb.toString();
                }
                Intent browserIntent = new Intent(activity, BrowserActivity.class);
                browserIntent.putExtra("SITE", youtubeUrl);
                // The page opens inside BrowserActivity through the "SITE" extra, with request
                // code 246.
                activity.startActivityForResult(browserIntent, 246);
                break;
            default:
                break;
        }
        return true;
    }
}
