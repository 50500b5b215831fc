package com.pellato.weeklymealplanner.shoppinglist;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.ActivityClickListener;
import com.pellato.weeklymealplanner.CheckedChangeHandler;
import com.pellato.weeklymealplanner.CheckedChangeListener;
import com.pellato.weeklymealplanner.DialogActionListener;
import com.pellato.weeklymealplanner.DialogClickListener;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MainClickListener;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.ToggleClickListener;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.gemini.GeminiKt;
import app.ingredients.DialogButtonListener;
import app.ingredients.FilterDialogFragment;
import app.listeners.CheckListPopulator;
import app.popup.MealUtils;
import app.popup.QuantityParser;
import app.ui.handlers.SubmitClickListener;

/**
 * The planner's side of the shopping list, behind MainActivity's handlers: opening
 * the in-app list or the companion app, the offer to build the list from the shown week, and the
 * week shopping popup that lists the ingredients of the chosen meals (cleaned by Gemini) and adds
 * the ticked ones to shoppingList.csv through ShoppingService.
 */
public final class WeekShoppingList {
    private static final int[] DAY_NAMES = {R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string.Thursday,
            R.string.Friday, R.string.Saturday, R.string.Sunday};

    private WeekShoppingList() {
    }

    /** Bottom navigation and the widget: the in-app list, or a choice when the companion app is installed. */
    public static void openShoppingList(MainActivity activity) {
        if (!FilterDialogFragment.isSupported(activity.getPackageManager())) {
            openInAppList(activity);
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.shopping_list_choice);
        sheet.findViewById(R.id.shopping_choice_in_app).setOnClickListener(v -> {
            sheet.dismiss();
            openInAppList(activity);
        });
        sheet.findViewById(R.id.shopping_choice_companion).setOnClickListener(v -> {
            sheet.dismiss();
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(FilterDialogFragment.COMPANION_PACKAGE);
            if (intent != null) activity.startActivity(intent);
        });
        sheet.findViewById(R.id.shopping_choice_cancel).setOnClickListener(new app.ingredients.DialogActionListener(sheet, 5));
        if (!activity.isFinishing()) sheet.show();
    }

    /** Starts ShoppingList with the plan handed over; its planner tab comes back here. */
    public static void openInAppList(MainActivity activity) {
        activity.handOverToApp();
        Intent intent = new Intent(activity, ShoppingList.class);
        intent.putExtra("isComingFromMealPlan", true);
        intent.putExtra("UID", activity.uid);
        intent.putExtra("CONNECTIONLIST", new ArrayList<>(activity.connectionList));
        activity.startActivity(intent);
    }

    /** The options menu item that builds the list from the shown week. */
    public static boolean onMenuItem(MainActivity activity, int itemId) {
        if (itemId != R.id.menu_week_shopping) return false;
        MainActivity.onAutoShoppingListClick(activity, null);
        return true;
    }

    /** The planned meals (slots, then snacks) of each shown day of the week, by day label. */
    public static LinkedHashMap<String, List<String>> mealsOfWeek(MainActivity activity, long weekKey) {
        LinkedHashMap<String, List<String>> days = new LinkedHashMap<>();
        String[] meals = activity.weekPlan.get(weekKey);
        Map<String, String> snacks = activity.snackPlan.get(weekKey);
        for (int day = 0; day < 7; day++) {
            LocalDate date = activity.dateOf(weekKey, day);
            if (activity.isDayHidden(date)) continue;
            List<String> names = new ArrayList<>();
            for (int slot = 0; slot < 3 && meals != null; slot++) {
                if (MealUtils.isValidValue(meals[day * 3 + slot])) names.add(meals[day * 3 + slot].trim());
            }
            if (snacks != null) {
                for (Map.Entry<String, String> snack : snacks.entrySet()) {
                    if (snack.getKey().startsWith((day + 1) + ".") && MealUtils.isValidValue(snack.getValue())) {
                        names.add(snack.getValue().trim());
                    }
                }
            }
            if (!names.isEmpty()) {
                days.put(activity.getString(DAY_NAMES[date.getDayOfWeek().getValue() - 1]) + " " + date.getDayOfMonth() + "/"
                        + date.getMonthValue(), names);
            }
        }
        return days;
    }

    /** The offer to build the list from the week; without a meal that has ingredients, a note instead. */
    public static void offerWeekList(MainActivity activity) {
        boolean any = false;
        for (List<String> names : mealsOfWeek(activity, activity.selectedWeek).values()) {
            for (String name : names) any |= MainActivity.getIngredientListBasedOnMeal(name).length > 0;
        }
        if (!any) {
            Toast.makeText(activity, R.string.week_shopping_no_ingredients, Toast.LENGTH_LONG).show();
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.shopping_list_choice, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        ((TextView) view.findViewById(R.id.shopping_choice_title)).setText(R.string.week_shopping_offer);
        ((TextView) view.findViewById(R.id.shopping_choice_in_app)).setText(R.string.ok);
        view.findViewById(R.id.shopping_choice_in_app).setOnClickListener(new ActivityClickListener(activity, dialog, 0));
        view.findViewById(R.id.shopping_choice_companion).setVisibility(View.GONE);
        view.findViewById(R.id.shopping_choice_cancel).setOnClickListener(new DialogButtonListener(dialog, 1));
        if (!activity.isFinishing()) dialog.show();
    }

    /**
     * The meals of the shown week, grouped by day, each ticked when it has ingredients; Next
     * (SubmitClickListener) lists the ingredients of the ticked ones.
     */
    public static void showWeekPopup(MainActivity activity) {
        HashMap<String, Boolean> meals = new LinkedHashMap<>();
        View view = activity.getLayoutInflater().inflate(R.layout.week_shopping_popup, null, false);
        TableLayout table = view.findViewById(R.id.week_shopping_table);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        for (Map.Entry<String, List<String>> day : mealsOfWeek(activity, activity.selectedWeek).entrySet()) {
            TextView header = new TextView(activity);
            header.setText(day.getKey());
            table.addView(header);
            for (String meal : day.getValue()) {
                View row = activity.getLayoutInflater().inflate(R.layout.activity_shopping_list_row, table, false);
                TextView label = row.findViewById(R.id.quiz_title);
                CheckBox box = row.findViewById(R.id.contentEdittext);
                label.setText(meal);
                row.findViewById(R.id.ylDashedLine).setVisibility(View.GONE);
                box.setChecked(MainActivity.getIngredientListBasedOnMeal(meal).length > 0);
                // A meal planned twice is one entry; its rows share the state.
                if (!meals.containsKey(meal) || box.isChecked()) meals.put(meal, box.isChecked());
                box.setOnCheckedChangeListener(new CheckedChangeHandler(0, meals, meal));
                label.setOnClickListener(new MainClickListener(activity, label, meals, box, 0));
                table.addView(row);
            }
        }
        view.findViewById(R.id.week_shopping_cancel).setOnClickListener(new DialogClickListener(activity, dialog, meals));
        view.findViewById(R.id.week_shopping_next).setOnClickListener(new SubmitClickListener(activity, dialog, meals, 2));
        if (!activity.isFinishing()) dialog.show();
    }

    /**
     * The ingredient lines ("name (quantity)") of the ticked meals go to Gemini, which merges them
     * into a shopping list (or hands them back unchanged); CheckListPopulator kind 1 shows the
     * answer through MainActivity.onShoppingListDetailLoaded.
     */
    public static void listIngredients(MainActivity activity, AlertDialog mealDialog, HashMap<String, Boolean> meals) {
        mealDialog.dismiss();
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Boolean> meal : meals.entrySet()) {
            if (!Boolean.TRUE.equals(meal.getValue())) continue;
            for (String ingredient : MainActivity.getIngredientListBasedOnMeal(meal.getKey())) {
                String line = ingredient.split("#")[0].trim();
                if (line.length() > 0) lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            Toast.makeText(activity, R.string.week_shopping_no_ingredients, Toast.LENGTH_LONG).show();
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.week_shopping_popup, null, false);
        ((TextView) view.findViewById(R.id.week_shopping_title)).setText(R.string.week_shopping_ingredients);
        ((TextView) view.findViewById(R.id.week_shopping_next)).setText(R.string.week_shopping_add);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        HashMap<String, Boolean> checked = new LinkedHashMap<>();
        view.findViewById(R.id.week_shopping_cancel).setOnClickListener(new DialogClickListener(activity, dialog, checked));
        view.findViewById(R.id.week_shopping_next).setOnClickListener(new DialogClickListener(0, dialog, activity, checked));
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(activity.getString(R.string.process_shopping_list));
        progress.setIndeterminate(true);
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        GeminiKt.requestShoppingList(activity, lines, new CheckListPopulator(activity, progress, checked, view, dialog, 1));
    }

    /**
     * One row per line of the answer, ticked unless the item is already on the shopping list or
     * in the fridge; the pencil edits name and quantity. The answer may come twice (the fallback
     * of an unsupported language), so the table is filled afresh.
     */
    public static void showIngredients(MainActivity activity, ProgressDialog progress, HashMap<String, Boolean> checked,
                                       View view, AlertDialog dialog, List<String> lines) {
        progress.dismiss();
        checked.clear();
        TableLayout table = view.findViewById(R.id.week_shopping_table);
        table.removeAllViews();
        List<String> known = new ArrayList<>();
        for (String[] row : readList(activity, "shoppingList.csv")) known.add(row[0].trim().toLowerCase());
        for (String[] row : readList(activity, "fridgeItems.csv")) known.add(row[0].trim().toLowerCase());
        for (String line : lines) {
            if (line == null || line.trim().length() == 0) continue;
            line = line.trim();
            View row = activity.getLayoutInflater().inflate(R.layout.activity_shopping_list_row, table, false);
            TextView label = row.findViewById(R.id.quiz_title);
            CheckBox box = row.findViewById(R.id.contentEdittext);
            label.setText(line);
            box.setChecked(!known.contains(splitQuantity(line)[0].toLowerCase()));
            checked.put(line, box.isChecked());
            box.setOnCheckedChangeListener(new CheckedChangeListener(checked, line, 0));
            label.setOnClickListener(new MainClickListener(activity, label, checked, box, 1));
            row.findViewById(R.id.ylDashedLine).setOnClickListener(new ToggleClickListener(activity, label, checked, box, 0));
            table.addView(row);
        }
        if (!activity.isFinishing() && !dialog.isShowing()) dialog.show();
    }

    /** The pencil of an ingredient row: a sheet to edit its name and quantity (DialogActionListener renames). */
    public static void showEditSheet(MainActivity activity, TextView label, Map checked, CheckBox box) {
        String[] parts = splitQuantity(label.getText().toString());
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.dialog_edit_item);
        MyEditText name = sheet.findViewById(R.id.edit_name);
        MyEditText detail = sheet.findViewById(R.id.edit_amount);
        name.setText(parts[0]);
        detail.setText(parts[1]);
        sheet.findViewById(R.id.cancel_button).setOnClickListener(new app.ingredients.DialogActionListener(sheet, 0));
        sheet.findViewById(R.id.confirm_button).setOnClickListener(new DialogActionListener(sheet, name, detail, checked,
                label.getText().toString(), box, label, 2));
        if (!activity.isFinishing()) sheet.show();
    }

    /**
     * The save of an ingredient's edit sheet (MainActivity's sheet handlers): the entry is renamed
     * "name (detail)" in checked, keeping its tick, and relabelled, as DialogActionListener does.
     */
    public static void rename(BottomSheetDialog sheet, MyEditText name, MyEditText detail, Map checked, String key, CheckBox box, TextView label) {
        new DialogActionListener(sheet, name, detail, checked, key, box, label, 2).onClick(label);
    }

    /** "Milk (2 l)" gives {"Milk", "2 l"}; text without a bracketed end gives {text, ""}. */
    public static String[] splitQuantity(String text) {
        String name = text.trim();
        if (name.endsWith(")") && name.lastIndexOf('(') > 0) {
            int open = name.lastIndexOf('(');
            return new String[]{name.substring(0, open).trim(), name.substring(open + 1, name.length() - 1).trim()};
        }
        return new String[]{name, ""};
    }

    /** Save: the ticked ingredients join the shopping list, which ShoppingService writes. */
    public static void saveTicked(MainActivity activity, AlertDialog dialog, HashMap<String, Boolean> checked) {
        dialog.dismiss();
        List<String[]> rows = readList(activity, "shoppingList.csv");
        for (Map.Entry<String, Boolean> entry : checked.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                String[] parts = splitQuantity(entry.getKey());
                if (parts[0].length() > 0) merge(rows, parts[0], parts[1]);
            }
        }
        ((MealPlannerApp) activity.getApplication()).dayRows = rows;
        activity.startService(new Intent(activity, ShoppingService.class).putExtra("shoppingList", true));
        Toast.makeText(activity, R.string.week_shopping_added, Toast.LENGTH_LONG).show();
    }

    /**
     * Adds name to rows {name, store, quantity, section}. A row of that name (ignoring case)
     * whose quantity has the same unit takes the sum, a missing quantity counting as one when the
     * other has none either; otherwise a new row is added.
     */
    public static void merge(List<String[]> rows, String name, String quantity) {
        QuantityParser parser = new QuantityParser();
        for (String[] row : rows) {
            if (!name.equalsIgnoreCase(row[0].trim())) continue;
            String old = row.length > 2 && row[2] != null ? row[2].trim() : "";
            if (old.length() == 0 && quantity.length() == 0) return;
            try {
                String unit = old.replaceAll("^[0-9,. ]+", "");
                if (old.length() > 0 && quantity.length() > 0 && unit.equals(quantity.replaceAll("^[0-9,. ]+", ""))) {
                    row[2] = parser.format(parser.parse(old) + parser.parse(quantity)) + (unit.length() > 0 ? " " + unit : "");
                    return;
                }
            } catch (Exception notANumber) {
            }
        }
        rows.add(new String[]{name, "", quantity, ""});
    }

    /** The rows of a list file, padded to four fields, as the shopping list tab reads them. */
    public static List<String[]> readList(MainActivity activity, String file) {
        List<String[]> rows = new ArrayList<>();
        FilterDialogFragment.LoadItemsTask.readRows(FilterDialogFragment.LoadItemsTask.readLines(activity.getFilesDir(), file), rows);
        for (String[] row : rows) {
            for (int i = 1; i < row.length; i++) if (row[i] == null) row[i] = "";
        }
        return rows;
    }
}
