package com.pellato.weeklymealplanner.detailactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import app.callbacks.ErrorCodeMapper;
import app.callbacks.NutritionLookup;
import app.callbacks.ProportionCalculator;
import app.callbacks.TextFormatter;
import app.compat2.RestartingActivity;
import app.listeners.DetailToggleListener;
import app.listeners.MultiClickListener;
import app.listeners.RemoveRowClickListener;
import app.popup.MealUtils;
import app.popup.QuantityParser;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;
import com.pellato.weeklymealplanner.views.SpecialButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DetailActivity extends RestartingActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    public final ArrayList items = new ArrayList();
    public ArrayList chipNames = new ArrayList();
    public FlexboxLayout tagLayout;
    public AutoCompleteTextView ingredientInput;
    public AutoCompleteTextView dishNameInput;
    public List<String> ingredientEntries = new ArrayList<>();
    public TreeMap caloriesMap, totalCaloriesMap, notesMap;
    public TreeMap sortedSides;
    public ArrayList pantryItems = new ArrayList();
    public WebView webView;
    public TableLayout ingredientTable;
    public EditText noteInput;
    public View divider;
    public ImageView footerImage, emptyStateImage;
    public LinearLayout attachmentContainer;
    public ShapeableImageView photoView;
    public SpecialButton changePhotoButton, secondaryButton, saveButton;
    public TextView portionsText;
    public ExpandableListView expandableListView;
    public Map<String, String[]> ingredientDetails;
    public SharedPreferences preferences;
    public boolean hasPurchase;
    public boolean dirty = false;
    public boolean fieldsCleared = false;
    public boolean busy = false;
    public List<String> mealNames = null;

    /**
     * Does nothing unless primaryItems has non-blank text and the shopping list preference is 1.
     * Read and parse errors are swallowed, so a damaged file yields a shorter list rather than an
     * exception.
     */
    public static void updateShoppingList(DetailActivity activity, String primaryItems, String secondaryItems) {
        if (primaryItems != null && primaryItems.trim().length() != 0 && activity.preferences.getInt(activity.getString(R.string.isShoppingListOn), 0) == 1) {
            // 1. 读取购物清单
            ArrayList<String[]> shoppingItems = new ArrayList<>();
            File shoppingListFile = new File(activity.getFilesDir().getPath() + "/shoppingList.csv");
            try {
                // Ensures the file exists so the reader below opens it on first use. If it already
                // exists, this leaves it unchanged.
                shoppingListFile.createNewFile();
            } catch (IOException ignored) {
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(shoppingListFile))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    try {
                        if (line.trim().length() > 0) {
                            // split drops trailing empty fields, so "a;b;;" yields two fields.
                            // Rows with more than five fields are skipped silently.
                            String[] row = line.trim().split(";");
                            if (row.length == 1) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), null});
                            } else if (row.length == 2) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), MealUtils.unescapeRecipeText(row[1])});
                            } else if (row.length == 3) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), MealUtils.unescapeRecipeText(row[1]), MealUtils.unescapeRecipeText(row[2])});
                            } else if (row.length == 4) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), MealUtils.unescapeRecipeText(row[1]), MealUtils.unescapeRecipeText(row[2]), MealUtils.unescapeRecipeText(row[3])});
                            } else if (row.length == 5) {
                                shoppingItems.add(new String[]{MealUtils.unescapeRecipeText(row[0]), MealUtils.unescapeRecipeText(row[1]), MealUtils.unescapeRecipeText(row[2]), MealUtils.unescapeRecipeText(row[3]), MealUtils.unescapeRecipeText(row[4])});
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (IOException ignored) {
            }

            // 2. Recipe 1与2 ingredients 相同
            String[] primaryIngredients = MainActivity.getIngredientListBasedOnMeal(primaryItems);
            if (primaryIngredients != null && primaryIngredients.length > 0) {

                if (secondaryItems != null) {
                    String[] secondaryIngredients = MainActivity.getIngredientListBasedOnMeal(secondaryItems);
                    if (secondaryIngredients != null && secondaryIngredients.length > 0) {
                        // Ingredients also used by the second meal are left out, so only
                        // ingredients unique to the first meal reduce the list.
                        primaryIngredients = ArrayUtils.removeAll(primaryIngredients, secondaryIngredients);
                    }
                }

                // 3. 判断与计算基础份量
                List<String[]> purchasedItems = new ArrayList<>();
                for (String primaryIngredient : primaryIngredients) {
                    try {
                        String name = primaryIngredient.split("#")[0];
                        String amount = null;
                        try {
                            if (name.contains("(") && name.endsWith(")")) {
                                amount = name.substring(name.lastIndexOf("(") + 1, name.length() - 1);
                                // This cut assumes one space before "(". For example, "Rice (200
                                // g)" gives the name "Rice" and the amount "200 g".
                                name = name.substring(0, name.lastIndexOf("(") - 1);
                            }
                        } catch (Exception ignored) {
                        }
                        // 3.1 能与购物清单匹配
                        for (String[] item : shoppingItems) {
                            if (name.equalsIgnoreCase(item[0])) {
                                // 3.1.1 购物清单数量为空
                                var quantity = item.length > 2 ? item[2] : null;
                                // An entry without a third field or with an empty quantity is
                                // removed outright once matched.
                                if (quantity == null || quantity.length() == 0) {
                                    purchasedItems.add(item);
                                } else {
                                    // A recipe line with no amount counts as one unit of the
                                    // listed quantity.
                                    if (amount == null || amount.length() == 0) amount = "1";
                                    var parser = new QuantityParser();
                                    double diff = parser.parse(quantity) - parser.parse(amount);

                                    // The recipe needs at least what the list holds, so the whole
                                    // entry counts as bought.
                                    if (diff <= 0) {
                                        purchasedItems.add(item);
                                    } else {
                                        try {
                                            // Units are compared as bare text: the part from "/"
                                            // onward if there is one, else the string with digits,
                                            // commas, dots and spaces removed. "500 g" minus "200
                                            // g" gives "g" on both sides, so the entry is
                                            // rewritten in place to the formatted 300 plus "g".
                                            // Differing units drop the whole entry instead.
                                            String unit1 = quantity.contains("/") ? quantity.substring(quantity.indexOf("/")) : quantity.replaceAll("[0-9,. ]+", "");
                                            String unit2 = amount.contains("/") ? amount.substring(amount.indexOf("/")) : amount.replaceAll("[0-9,. ]+", "");
                                            if (unit1.equals(unit2)) item[2] = parser.format(diff) + unit2;
                                            else purchasedItems.add(item);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                // Only the first entry whose name matches, ignoring case, is
                                // adjusted.
                                break;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                // 4. 更新购物清单
                shoppingItems.removeAll(purchasedItems);
                Intent intent = new Intent(activity, ShoppingService.class);
                ((MealPlannerApp) activity.getApplication()).dayRows = shoppingItems;
                intent.putExtra("shoppingList", true);
                activity.startService(intent);
            }
        }
    }

    public final void addItems(String ingredientString) {
        // Restores the earlier flag afterwards, so loading stored ingredients through addChip does
        // not mark the screen as modified.
        boolean b = dirty;
        if (ingredientString != null) {
            for (String ingredient : ingredientString.split("#")) {
                ingredientInput.setText(ingredient);
                addChip();
            }
        }
        dirty = b;
    }

    public final void addChip() {
        // Line breaks become spaces and braces become brackets. Blank or already present names are
        // ignored, but the input is cleared in every case.
        String str = ingredientInput.getText().toString().trim().replace(System.lineSeparator(), " ").replace("{", "[").replace("}", "]");
        if (str.length() > 0 && !chipNames.contains(str)) {
            chipNames.add(str);
            View view = getLayoutInflater().inflate(R.layout.row_chip, null /*可选中的父容器*/, false);
            TextView textView = view.findViewById(R.id.text);
            textView.setText(str);
            view.findViewById(R.id.close).setOnClickListener(new RemoveRowClickListener(3, view, this, str));
            tagLayout.addView(view);
            dirty = true;
        }
        ingredientInput.setText("");
    }

    public final void addIngredientRow(String ingredientInput, String ingredientQuantity) {
        String fullDetail;

        String name = ingredientInput;
        // A blank name returns before dirty or fieldsCleared change and before any row is added.
        if (ingredientInput.trim().equals("")) return;
        dirty = true;
        fieldsCleared = true;
        View ingredientRow = LayoutInflater.from(this).inflate(R.layout.row_ingredient, null, false);
        TextView tvName = (TextView) ingredientRow.findViewById(R.id.name);
        TextView tvCalorie = (TextView) ingredientRow.findViewById(R.id.calorie);
        TextView tvQuantity = (TextView) ingredientRow.findViewById(R.id.quantity);
        TextView tvNote = (TextView) ingredientRow.findViewById(R.id.notes);

        if (hasPurchase) {
            TextView tv = (TextView) ingredientRow.findViewById(R.id.textview_ounce);
            String str = tv.getText().toString();
            str = str.replace("100g/ml", "ounce");
            tv.setText(str);
        }

        if (ingredientQuantity.length() > 0) fullDetail = TextFormatter.join(ingredientInput, " (", ingredientQuantity, ")");
        else fullDetail = name;
        tvName.setText(fullDetail);

        ingredientTable.addView(ingredientRow);

        String rowDetail;
        String ingredientCalories = NutritionLookup.lookup(name, this.caloriesMap);
        String unit;
        // The lookup reports a missing value as the text "null" or "-1". rowDetail then stays
        // empty, which also skips the total calculation below.
        if (ingredientCalories.equals("null") || ingredientCalories.equals("-1")) {
            unit = "";
            rowDetail = "";
        } else if (hasPurchase) {
            rowDetail = ingredientCalories + " cals/ounce";
            unit = "ounce";
        } else if (sortedSides.containsKey(name.trim())) {
            unit = (String) sortedSides.get(name.trim());
            rowDetail = NutritionLookup.join(ingredientCalories, " cals/100 ", unit);
        } else {
            unit = "g";
            rowDetail = ingredientCalories + " cals/100 g";
        }
        tvCalorie.setText(rowDetail);

        String totalDetail = NutritionLookup.lookup(name, this.totalCaloriesMap);
        // This stored total is the fallback. It stays shown when the quantity is empty, fails to
        // parse, or its unit pairs with no branch below, such as "g" against an "ml" unit.
        String fullDetail2 = totalDetail.equals("null") ? "" : totalDetail + " cals";
        if (rowDetail.length() > 0 && ingredientQuantity.length() > 0) {
            try {
                if (hasPurchase && ingredientQuantity.contains("ounce")) {
                    // Example: "2 ounce" at 50 cals per ounce rounds to 100 cals. The Integer cast
                    // requires caloriesMap to hold an Integer for this trimmed name.
                    fullDetail2 = Math.round(Double.parseDouble(ingredientQuantity.replace("ounce", "").replace(" ", "").replace(",", "")) * (Integer) this.caloriesMap.get(name.trim())) + " cals";
                } else {
                    double gramsTotal = (Integer) this.caloriesMap.get(name.trim());
                    if (hasPurchase) {
                        // cals per ounce to cals per 100 g
                        gramsTotal *= 3.5273961980686726;
                        unit = "g";
                    }

                    // "mg" and "kg" must be tested before "g", and "ml" and "cl" before "l",
                    // because contains("g") is also true for "mg" and "kg". Reordering these
                    // branches would send such quantities through the wrong conversion.
                    if (ingredientQuantity.contains("mg")) {
                        String quantity = ingredientQuantity.replace("mg", "").replace(" ", "");
                        if (unit.equals("mg")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        } else if (unit.equals("g")) {
                            fullDetail2 = Math.round(ErrorCodeMapper.ratio(gramsTotal, Double.parseDouble(quantity), 100.0, 1000.0)) + " cals";
                        } else if (unit.equals("kg")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0 / 1000 / 1000) + " cals";
                        }
                    } else if (ingredientQuantity.contains("kg")) {
                        String quantity = ingredientQuantity.replace("kg", "").replace(" ", "");
                        if (unit.equals("mg")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) * 1000 * 1000 / 100.0) + " cals";
                        } else if (unit.equals("g")) {
                            fullDetail2 = Math.round(ProportionCalculator.proportion(gramsTotal, Double.parseDouble(quantity), 1000.0, 100.0)) + " cals";
                        } else if (unit.equals("kg")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        }
                    } else if (ingredientQuantity.contains("g")) {
                        String quantity = ingredientQuantity.replace("g", "").replace(" ", "");
                        if (unit.equals("mg")) {
                            fullDetail2 = Math.round(ProportionCalculator.proportion(gramsTotal, Double.parseDouble(quantity), 1000.0, 100.0)) + " cals";
                        } else if (unit.equals("g")) {
                            // Example: 150 cals per 100 g and a quantity of "200 g" gives 150 *
                            // 200 / 100 = 300 cals.
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        } else if (unit.equals("kg")) {
                            fullDetail2 = Math.round(ErrorCodeMapper.ratio(gramsTotal, Double.parseDouble(quantity), 100.0, 1000.0)) + " cals";
                        }
                    } else if (ingredientQuantity.contains("ml")) {
                        String quantity = ingredientQuantity.replace("ml", "").replace(" ", "");
                        if (unit.equals("ml")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        } else if (unit.equals("cl")) {
                            fullDetail2 = Math.round(ErrorCodeMapper.ratio(gramsTotal, Double.parseDouble(quantity), 100.0, 10.0)) + " cals";
                        } else if (unit.equals("l")) {
                            fullDetail2 = Math.round(ErrorCodeMapper.ratio(gramsTotal, Double.parseDouble(quantity), 100.0, 1000.0)) + " cals";
                        }
                    } else if (ingredientQuantity.contains("cl")) {
                        String quantity = ingredientQuantity.replace("cl", "").replace(" ", "");
                        if (unit.equals("ml")) {
                            fullDetail2 = Math.round(ProportionCalculator.proportion(gramsTotal, Double.parseDouble(quantity), 10.0, 100.0)) + " cals";
                        } else if (unit.equals("cl")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        } else if (unit.equals("l")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity)) + " cals";
                        }
                    } else if (ingredientQuantity.contains("l")) {
                        String quantity = ingredientQuantity.replace("l", "").replace(" ", "");
                        if (unit.equals("ml")) {
                            fullDetail2 = Math.round(ProportionCalculator.proportion(gramsTotal, Double.parseDouble(quantity), 1000.0, 100.0)) + " cals";
                        } else if (unit.equals("cl")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity)) + " cals";
                        } else if (unit.equals("l")) {
                            fullDetail2 = Math.round(gramsTotal * Double.parseDouble(quantity) / 100.0) + " cals";
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        tvQuantity.setText(fullDetail2);
        String notes = (String) notesMap.get(name.trim());
        if (notes == null) notes = "";
        tvNote.setText(notes);
        applyTextStyle(this, tvNote, notes);

        // Four "#"-separated fields: display name, per-unit text, total and notes. Empty fields
        // are kept, so the position of each field is fixed.
        String fullDetail3 = fullDetail + "#" + rowDetail + "#" + fullDetail2 + "#" + notes;
        ingredientEntries.add(fullDetail3);
        refreshIngredientRows();
        setupDragAndDrop(ingredientRow, fullDetail3);

        // Keyed by trimmed name, so a later row with the same name replaces the earlier details.
        if (!name.trim().equals(""))
            ingredientDetails.put(name.trim(), new String[]{rowDetail.trim(), fullDetail2.trim(), notes.trim()});

        ImageView removeIcon = (ImageView) ingredientRow.findViewById(R.id.delete);
        MultiClickListener listener = new MultiClickListener(this, new String[]{fullDetail, rowDetail, fullDetail2, notes}, ingredientRow, 1);
        removeIcon.setOnClickListener(listener);
        setupStepperButtons(ingredientRow);

        // Edit 部分
        ImageView btnEdit = (ImageView) ingredientRow.findViewById(R.id.edit);
        View caloriesTextView = ingredientRow.findViewById(R.id.calorie_textviewgroup);
        View notesTextView = ingredientRow.findViewById(R.id.notes_textviewgroup);
        View quantityTextView = ingredientRow.findViewById(R.id.quantity_textviewgroup);
        btnEdit.setOnClickListener(new DetailToggleListener(this, caloriesTextView, notesTextView, quantityTextView, btnEdit, fullDetail,
                tvCalorie, tvQuantity, tvNote));

        showPromoDialog();
    }

    public final void showButtons() {
        changePhotoButton.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
        footerImage.setVisibility(View.VISIBLE);
        attachmentContainer.setVisibility(View.VISIBLE);
    }

    public final void showEmptyState() {
        // If emptyPhotoText is not in the layout, findViewById returns null and the catch hides
        // the buttons instead, with secondaryButton set to GONE.
        try {
            findViewById(R.id.emptyPhotoText).setVisibility(View.VISIBLE);
            changePhotoButton.setVisibility(View.INVISIBLE);
            secondaryButton.setVisibility(View.INVISIBLE);
        } catch (Exception ignored) {
            changePhotoButton.setVisibility(View.INVISIBLE);
            secondaryButton.setVisibility(View.GONE);
        }
        footerImage.setVisibility(View.VISIBLE);
        attachmentContainer.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
    }
}
