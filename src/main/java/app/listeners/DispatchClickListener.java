/*
 * One click listener whose mode picks among ten actions, with arg0 to arg2 cast differently in
 * each case. The actions merge checked ingredients into the pantry list, open a chosen search
 * result, delete a meal rule, run filterRecipes for a row, open the camera-recipe sheet, and
 * subtract checked shopping items. The rest start two-way message subscriptions or forward to
 * static MainActivity handlers. Modes 0 to 8 each have a case, and any other value reaches the
 * default copy-popup handler. Pantry merging adds quantities across g/mg/kg and ml/cl/dl/l units
 * before the shopping service is started.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.gemini.ViewRunnable;
import app.ingredients.ShoppingFragment;
import app.util.MathUtils;
import app.popup.MealUtils;
import app.popup.QuantityParser;
import app.recipes.detail.RecipeEditClickListener;
import app.recipes.detail.RecipeListAdapter;
import app.ratedialog.GeneralUtils;
import com.pellato.weeklymealplanner.ConnectionsActivity;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.SearchTextWatcher;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Ref;

public final class DispatchClickListener implements View.OnClickListener {
    public final int mode; public final Object arg0; public final Object arg1; public final Object arg2;
      /**
       * This constructor fixes mode 5 and stores the dialog in arg1 and the map in arg2, the slots
       * case 5 reads, not the order of its parameters.
       */
      public DispatchClickListener(ShoppingFragment fragment, HashMap items, androidx.appcompat.app.AlertDialog dialog) { mode = 5; arg0 = fragment; arg2 = items; arg1 = dialog; }
    // mode selects the click action; the meaning of the three arguments depends on it
    @Override public final void onClick(View v) {
        var arg00 = arg0;
        var arg11 = arg1;
        var arg22 = arg2;
        switch (mode) {
            case 0 -> {
                // arg0 is the activity, arg1 the dialog and arg2 a map from item label to checked
                // state. Only checked entries are processed.
                String str = DetailActivity.EXTRA_MEAL; var self = (DetailActivity) arg00; var bs = (HashMap<String, Boolean>) arg22; var bs_d = (androidx.appcompat.app.AlertDialog) arg11;
                bs_d.dismiss();
                boolean add = false;
                for (Map.Entry<String, Boolean> b : bs.entrySet()) {
                    if (b.getValue()) {
                        var rest = b.getKey(); var q = "";
                        // split "name (quantity)" into name and quantity
                        if (rest.contains("(") && rest.endsWith(")")) {
                            try {
                                // The last "(" is used, and pos - 1 also drops the character
                                // before it. For example, "Flour (200 g)" gives q "200 g" and name
                                // "Flour". If "(" is the first character, substring(0, -1) throws,
                                // so the name falls back to the whole label while q keeps the
                                // bracketed text.
                                var pos = rest.lastIndexOf("(");
                                q = rest.substring(pos + 1, rest.length() - 1);
                                rest = rest.substring(0, pos - 1);
                            } catch (Exception e) {
                                rest = b.getKey();
                            }
                        }
                        // With no mapped section, section is "" and section2 is "null". Otherwise
                        // both are "null;" plus the mapped section. New rows have the layout
                        // {name, null, quantity, section}.
                        var section = "";
                        var section2 = "null";
                        if (self.sectionMapping.containsKey(rest)) {
                            section2 = "null;" + self.sectionMapping.get(rest);
                            section = "null;" + self.sectionMapping.get(rest);
                        }
                        var newrow = new String[]{rest, null, q, section};
                        boolean add2 = true;
                        // A pantry row matches when its name is equal ignoring case and its
                        // section is missing, empty, "null" or the same as the new one.
                        for (var st : self.pantryItems) {
                            // Any exception while comparing or merging one row is swallowed, and
                            // the search moves on to the next row.
                            try {
                                if (newrow[0].equalsIgnoreCase(st[0]) && (st.length < 4 || st[3] == null || st[3].equals("") || st[3].equals(section2) || section.equals(st[3]) || st[3].length() == 0)) {
                                    var q_old = st[2];
                                    // An empty quantity on either side counts as 1, so adding an
                                    // unquantified item to an unquantified row gives 2.
                                    if (st[2] == null || st[2].length() == 0) {
                                        q_old = "1";
                                    }
                                    if (q.length() == 0) {
                                        q = "1";
                                    }
                                    QuantityParser f = new QuantityParser();
                                    double old_double = f.parse(q_old);
                                    double new_double = f.parse(q);
                                    double merged = old_double + new_double;
                                    String unity_old = "";
                                    String unity_new = "";
                                    // The unit is the text from the first slash on, if there is
                                    // one. Otherwise it is what remains after removing digits,
                                    // commas, dots and spaces. For example, "200 g" gives "g" and
                                    // "1/2" gives "/2".
                                    if (q_old.contains("/")) {
                                        unity_old = q_old.substring(q_old.indexOf("/"));
                                    } else {
                                        unity_old = q_old.replaceAll("[0-9,. ]+", "");
                                    }
                                    if (q.contains("/")) {
                                        unity_new = q.substring(q.indexOf("/"));
                                    } else {
                                        unity_new = q.replaceAll("[0-9,. ]+", "");
                                    }
                                    // Identical raw units are summed and keep the new unit. For
                                    // example, "200 g" plus "100 g" gives the formatted 300
                                    // followed by "g".
                                    if (unity_old.equals(unity_new)) {
                                        st[2] = f.format(merged) + unity_new;
                                    } else {
                                        unity_old = unity_old.toLowerCase().trim();
                                        unity_new = unity_new.toLowerCase().trim();
                                        List<String> weight_values = Arrays.asList("g", "mg", "kg");
                                        List<String> volume_values = Arrays.asList("l", "ml", "dl", "cl");
                                        // After lowercasing and trimming, equal metric units are
                                        // summed. Differing units merge only when both are weights
                                        // or both are volumes.
                                        if (unity_old.equals(unity_new) && (weight_values.contains(unity_old) || volume_values.contains(unity_old))) {
                                            st[2] = f.format(merged) + unity_new;
                                        } else if (weight_values.contains(unity_old) && weight_values.contains(unity_new)) {
                                            // Any pair involving mg ends in mg, and a g side is
                                            // multiplied by 1000. For example, old 2 g plus new
                                            // 500 mg gives 2*1000+500 = 2500 mg. Pairs of mg with
                                            // kg go through MathUtils.convert.
                                            if (unity_old.equals("mg") || unity_new.equals("mg")) {
                                                var new_value = 0d;
                                                if (unity_old.equals("mg")) {
                                                    if (unity_new.equals("g")) {
                                                        new_value = new_double * 1000.0 + old_double;
                                                    } else {
                                                        new_value = MathUtils.convert(new_double, 1000d, 1000d, old_double);
                                                    }
                                                } else if (unity_old.equals("g")) {
                                                    new_value = old_double * 1000.0 + new_double;
                                                } else {
                                                    new_value = MathUtils.convert(old_double, 1000d, 1000d, new_double);
                                                }
                                                st[2] = f.format(new_value) + "mg";
                                            } else {
                                                // Only g and kg remain here. The kg side is
                                                // multiplied by 1000 and the sum is written in g, so
                                                // 1 kg plus 250 g gives 1250 g.
                                                var new_value = 0d;
                                                if (unity_old.equals("g")) {
                                                    new_value = new_double * 1000.0 + old_double;
                                                } else {
                                                    new_value = old_double * 1000.0 + new_double;
                                                }
                                                st[2] = f.format(new_value) + "g";
                                            }
                                        } else {
                                            if (volume_values.contains(unity_old) && volume_values.contains(unity_new)) {
                                                var new_value = 0d;
                                                var unity_end_value = "";
                                                // The result uses the smallest unit present,
                                                // checking ml first, then cl, then dl, and scales
                                                // the other side by 10, 100 or 1000. For example,
                                                // old 2 dl plus new 50 ml gives 50 + 2*100 = 250 ml.
                                                if (unity_old.equals("ml") || unity_new.equals("ml")) {
                                                    unity_end_value = "ml";
                                                    if (unity_old.equals("ml")) {
                                                        if (unity_new.equals("cl")) {
                                                            new_value = new_double * 10.0 + old_double;
                                                        } else if (unity_new.equals("dl")) {
                                                            new_value = new_double * 100.0 + old_double;
                                                        } else {
                                                            new_value = new_double * 1000.0 + old_double;
                                                        }
                                                    } else if (unity_old.equals("cl")) {
                                                        new_value = new_double + old_double * 10.0;
                                                    } else if (unity_old.equals("dl")) {
                                                        new_value = new_double + old_double * 100.0;
                                                    } else {
                                                        new_value = new_double + old_double * 1000.0;
                                                    }
                                                } else if (unity_old.equals("cl") || unity_new.equals("cl")) {
                                                    unity_end_value = "cl";
                                                    if (unity_old.equals("cl")) {
                                                        if (unity_new.equals("dl")) {
                                                            new_value = new_double * 10.0 + old_double;
                                                        } else {
                                                            new_value = new_double * 100.0 + old_double;
                                                        }
                                                    } else if (unity_old.equals("dl")) {
                                                        new_value = old_double * 10.0 + new_double;
                                                    } else {
                                                        new_value = old_double * 100.0 + new_double;
                                                    }
                                                } else {
                                                    // Only dl and l remain here, and l counts as 10 dl.
                                                    unity_end_value = "dl";
                                                    if (unity_old.equals("dl")) {
                                                        new_value = new_double * 10.0 + old_double;
                                                    } else {
                                                        new_value = old_double * 10.0 + new_double;
                                                    }
                                                }
                                                st[2] = f.format(new_value) + unity_end_value;
                                            } else {
                                                // Units that can't be merged skip this row and keep
                                                // searching. If no row merges, the item is appended
                                                // as a new row.
                                                continue;
                                            }
                                        }
                                    }
                                    // A merge stops the search, so only the first matching row is
                                    // updated and no new row is added.
                                    add = true;
                                    add2 = false;
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                        if (add2) {
                            self.pantryItems.add(newrow);
                        }
                        // add is set for every checked item, merged or appended, so the follow-up
                        // below runs whenever at least one item was checked.
                        add = true;
                    }
                }
                if (add) {
                    // triggerMessages gets the updated list first. The list is then placed in the
                    // application's dayRows before startService is called with the shoppingList
                    // flag.
                    self.triggerMessages(self.pantryItems);
                    Intent i = new Intent(self, ShoppingService.class);
                    ((MealPlannerApp)self.getApplication()).dayRows = self.pantryItems;
                    i.putExtra("shoppingList", true);
                    self.startService(i);
                }
                bs_d.dismiss();
            }
            case 1 -> {
                // arg0 is the search watcher, arg1 the result sheet and arg2 the chosen dish name.
                var self = (SearchTextWatcher) arg00; var s = (String) arg22; var bs = (com.google.android.material.bottomsheet.BottomSheetDialog) arg11;
                bs.dismiss();
                DetailActivity.showRecipe(self.activity, s, true);
                // Nutrition is looked up by the name trimmed and lowercased with Locale.ROOT, so
                // the key doesn't depend on the device language. The panel is shown only when
                // MealUtils accepts the stored value.
                if (self.activity.nutritionByDish.containsKey(s.trim().toLowerCase(Locale.ROOT))
                        && MealUtils.isValidValue(self.activity.nutritionByDish.get(s.trim().toLowerCase(Locale.ROOT)))) {
                    self.activity.nutritionText.setText(self.activity.nutritionByDish.get(s.trim().toLowerCase(Locale.ROOT)));
                    self.activity.nutritionPanel.setVisibility(View.VISIBLE);
                } else {
                    self.activity.nutritionPanel.setVisibility(View.GONE);
                }
                if (!self.activity.ingredientRows.isEmpty() || !self.activity.ingredientInputs.isEmpty()) {
                    // When there are more input fields than stored rows, the rows are rebuilt from
                    // the non-empty input texts before redrawing. Nothing runs when both lists are
                    // empty.
                    if (self.activity.ingredientInputs.size() > self.activity.ingredientRows.size()) {
                        self.activity.ingredientRows = ((List<TextView>) self.activity.ingredientInputs).stream().filter(in -> in != null && !in.getText().toString().isEmpty()).map(i -> i.getText().toString()).collect(Collectors.toList());
                    }
                    self.activity.rebuildIngredientRows();
                }
            }
            case 2 -> {
                // The row's view is removed from the table and the rule from the list before
                // saving, so the screen and the data stay in step.
                var rule = (List) arg11; var row = (View) arg22; var self = (RulesActivity) arg00;
                self.rulesTable.removeView(row);
                self.rules.remove(rule);
                self.saveRulesAndNotify();
            }
            case 3 -> {
                // arg1 is the row's view holder, whose title text goes to filterRecipes, and arg2
                // is the sheet closed afterwards.
                var adapter = (RecipeListAdapter) arg00;
                // The recipe named by the title text shown in the row is deleted.
                adapter.activity.filterRecipes(((RecipeListAdapter.RecipeViewHolder) arg11).titleView.getText().toString());
                ((com.google.android.material.bottomsheet.BottomSheetDialog) arg22).dismiss();
            }
            case 4 -> {
                int requestCode = RecipeDetailActivity.photoRequestCode; var self = (RecipeDetailActivity) arg00;
                // The previous sheet is dismissed, and the new one shown, only while the activity
                // is not finishing.
                if (!self.isFinishing()) {
                    var previous = (com.google.android.material.bottomsheet.BottomSheetDialog) arg11;
                    if (previous.isShowing()) {
                        previous.dismiss();
                    }
                }
                com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(self);
                sheet.setContentView(R.layout.add_camera_recipe);
                EditText cameraText = sheet.findViewById(R.id.cameraText);
                String uriImage = (String) arg22;
                // Both buttons carry the image URI string from arg2: send gets RemovePhotoListener
                // mode 2, and add gets RecipeEditClickListener with the text field.
                sheet.findViewById(R.id.sendButtonCamera).setOnClickListener(new RemovePhotoListener(self, sheet, uriImage, 2));
                sheet.findViewById(R.id.addCamera).setOnClickListener(new RecipeEditClickListener(0, cameraText, self, sheet, uriImage));
                if (!self.isFinishing()) {
                    sheet.show();
                }
            }
            case 5 -> {
                var bs = (HashMap<String, Boolean>) arg22; var self = (ShoppingFragment) arg00; var builder = (androidx.appcompat.app.AlertDialog) arg11;
                // Checked items are subtracted and the list persisted before the hosting activity,
                // which must be a ShoppingList for the cast, is flagged for sync.
                self.subtractCheckedIngredients(bs);
                self.persistShoppingList(null);
                ((ShoppingList) self.getActivity()).hasPendingSync = true;
                Handler handler = new Handler(Looper.getMainLooper());
                // ViewRunnable mode 3 runs one second later on the main thread, while the dialog
                // is dismissed at once.
                handler.postDelayed(new ViewRunnable(self, 3), 1000L);
                builder.dismiss();
            }
            case 6 -> {
                var self = (ConnectionsActivity) arg22; var ii = (Ref.ObjectRef) arg00; var rest = (String) arg11;
                // Subscribes in both directions between the string held in the ref and the string
                // in arg1, then opens the action sheet for that pair.
                GeneralUtils.subscribeToMessages((String) ii.element, rest);
                GeneralUtils.subscribeToMessages(rest, (String) ii.element);
                self.showActionSheet((String) ii.element, rest);
            }
            case 7 -> {
                var holder = (View) arg00; var items = (List) arg11; var anchor = (View) arg22;
                // Modes 7 and 8 forward their three arguments plus the clicked view to static
                // MainActivity handlers.
                MainActivity.onCreateListClick(holder, items, anchor, v);
            }
            case 8 -> {
                MainActivity self = (MainActivity) arg00; TextView label = (TextView) arg11; ImageView icon = (ImageView) arg22;
                MainActivity.onAfterInflate50Click(self, label, icon, v);
            }
            // Every mode without its own case lands here, not only 9.
            default -> {
                MainActivity self = (MainActivity) arg00; TextView textView = (TextView) arg11; View popupView = (View) arg22;
                MainActivity.onCopyPopupAction(self, textView, popupView, v);
            }
        }
    }

    /**
     * Mode comes last, and the three arguments must have the types that mode's case casts them to.
     */
    public DispatchClickListener(Object arg0, Object arg1, Object arg2, int mode) { this.mode = mode; this.arg0 = arg0; this.arg1 = arg1; this.arg2 = arg2; }
}
