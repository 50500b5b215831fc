/*
 * Builds and shows the meal-plan settings bottom sheet for a ShoppingFragment from preferences and
 * the app's ingredient maps. It fills the week or calendar choice, a diet spinner, portions, an
 * allergy list and the own-recipes switch. Child listeners handle week stepping, the calendar
 * toggle, allergy rows and the own-recipes switch. MealPlanSaveClickListener receives every view
 * and computed value for the save tap. The method also writes the fragment's dayOffset and may
 * write the first-day-of-week preference.
 */
package app.ingredients;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.listeners.ActionClickListener3;
import app.popup.MealUtils;
import app.recipes.detail.RecipeEditClickListener;
import app.ui2.ClickListenerImpl;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MealPlanSettingsListener implements View.OnClickListener {
    public final boolean proEnabled;
    public final ShoppingFragment fragment;

    public MealPlanSettingsListener(ShoppingFragment shoppingFragment, boolean proEnabled) {
        this.fragment = shoppingFragment;
        this.proEnabled = proEnabled;
    }

    @Override
    public final void onClick(View view) {
        ShoppingFragment shoppingFragment = this.fragment;
        long now = MealUtils.currentTimeSeconds();
        // Ignore repeated taps within a few seconds
        if (now <= shoppingFragment.lastUpdateTime + 3L) {
            return;
        }
        // Example: a tap at 100 s stores 100, taps up to 103 s return early, and a tap at 104 s
        // opens the sheet again. The stamp is set before the activity check, so a tap while
        // finishing also starts the window.
        shoppingFragment.lastUpdateTime = now;
        if (!(shoppingFragment.getActivity() == null || shoppingFragment.getActivity().isFinishing())) {
            // Each flag negates a boolean preference that defaults to true, so it is false unless
            // that setting was stored as false. The flags are only passed on to the save listener.
            boolean firstSettingDisabled = !shoppingFragment.prefs.getBoolean(shoppingFragment.getString(2131820861), true);
            boolean secondSettingDisabled = !shoppingFragment.prefs.getBoolean(shoppingFragment.getString(2131822795), true);
            boolean thirdSettingDisabled = !shoppingFragment.prefs.getBoolean(shoppingFragment.getString(2131821420), true);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(shoppingFragment.getContext());
            bottomSheetDialog.setContentView(2131427499);
            bottomSheetDialog.setOnShowListener(new ExpandSheetOnShowListener());
            int offset = 0;
            // Days between Monday and the first day of the week chosen by the user
            try {
                DayOfWeek oldFirstDay = DayOfWeek.MONDAY;
                DayOfWeek relativeValue = WeekFields.of(Build.VERSION.SDK_INT >= 24 ? compat.LocaleCompat.getPrimaryLocale(shoppingFragment.getResources().getConfiguration().getLocales()) : shoppingFragment.getResources().getConfiguration().locale).getFirstDayOfWeek();
                // The stored first day counts from Monday as 0 to Sunday as 6. When absent, it
                // defaults to the locale's first day and is written back, which fixes the locale
                // value on first use.
                int firstDayPref = shoppingFragment.prefs.getInt(shoppingFragment.getString(2131820544), relativeValue.getValue() - 1);
                shoppingFragment.prefs.edit().putInt(shoppingFragment.getString(2131820544), firstDayPref).apply();
                DayOfWeek newDayOfWeek = DayOfWeek.of(firstDayPref + 1);
                // offset is (1 - first day + 7) % 7. For example, a Sunday start (7) gives 1,
                // Monday gives 0 and Saturday (6) gives 2. A stored value outside 0..6 makes
                // DayOfWeek.of throw and leaves offset at 0.
                offset = (oldFirstDay.getValue() - newDayOfWeek.getValue() + 7) % 7;
            } catch (Exception ignored) {
            }
            LocalDate today = MealUtils.getTodayDate();
            LocalDate date = today.plusDays(offset);
            // French week fields start on Monday, so this is the Monday of today's week whatever
            // the device locale.
            LocalDate currentResetDay = today.with(WeekFields.of(Locale.FRANCE).dayOfWeek(), 1L);
            byte dayOffset = 0;
            // If today shifted by offset passes that week's Sunday, the key moves 7 days ahead.
            // Example: today is Sunday and offset is 1, so date is the next Monday and dayOffset
            // becomes 7.
            if (date.isAfter(currentResetDay.plusDays(6L))) {
                dayOffset = 7;
            }
            // Either the reset day's number or that number plus 7 (the week key of today, as in
            // ShoppingFragment.formatWeekRange).
            shoppingFragment.dayOffset = currentResetDay.toEpochDay() + dayOffset;
            Spinner pantryTypeSpinner = (Spinner) bottomSheetDialog.findViewById(2131231985);
            String[] pantryOptions = new String[]{
                    shoppingFragment.getString(2131821765),
                    shoppingFragment.getString(2131821762)
            };
            ArrayAdapter adapter = new ArrayAdapter<String>(shoppingFragment.getContext(), 2131427641, pantryOptions);
            adapter.setDropDownViewResource(2131427640);
            pantryTypeSpinner.setAdapter(adapter);
            int pantryType = shoppingFragment.prefs.getInt("geminiPantryType", 0);
            // The stored pantry type is used directly as the spinner position, so it must be 0 or
            // 1 to match the two options.
            pantryTypeSpinner.setSelection(pantryType);
            final View prevWeek = bottomSheetDialog.findViewById(2131232024);
            final View nextWeek = bottomSheetDialog.findViewById(2131232025);
            final TextView dateRangeText = (TextView) bottomSheetDialog.findViewById(2131232023);
            // The date text and both arrow listeners get the same offset that was used for
            // dayOffset above.
            dateRangeText.setText(shoppingFragment.formatWeekRange(offset));
            prevWeek.setOnClickListener(new WeekBackClickListener(shoppingFragment, dateRangeText, offset));
            nextWeek.setOnClickListener(new WeekForwardClickListener(shoppingFragment, dateRangeText, offset));
            final MaterialCalendarView calendarView = (MaterialCalendarView) bottomSheetDialog.findViewById(2131230954);
            // Type 0 shows the previous and next week arrows with the date range. Any other value
            // hides them and shows the calendar with its selection cleared. CalendarToggleListener
            // later switches the same four views when the spinner changes.
            if (pantryType == 0) {
                prevWeek.setVisibility(View.VISIBLE);
                nextWeek.setVisibility(View.VISIBLE);
                dateRangeText.setVisibility(View.VISIBLE);
                calendarView.setVisibility(View.GONE);
            } else {
                calendarView.clearSelection();
                prevWeek.setVisibility(View.GONE);
                nextWeek.setVisibility(View.GONE);
                dateRangeText.setVisibility(View.GONE);
                calendarView.setVisibility(View.VISIBLE);
            }
            pantryTypeSpinner.setOnItemSelectedListener(new CalendarToggleListener(prevWeek, nextWeek, dateRangeText, calendarView));
            ArrayList<String> ingredients = new ArrayList<>();
            // The list is built only while the activity is not finishing. Otherwise it stays
            // empty, which also turns the own-recipes default off below.
            if (shoppingFragment.getActivity().isFinishing() == false) {
                ArrayList<String> ingredientNames = new ArrayList<>();
                Map<String, List<String>> categoryMap = ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).categoryItems;
                Map<String, String> quantityMap = ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).labels;
                Map<String, String> storeMap = ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).settings;
                // Names are trimmed and lowercased with Locale.ROOT before lookup, and a name
                // found in none of the three maps is dropped. For example, " Chicken " becomes
                // "chicken" and is kept if any map has that key.
                for (String uncategorizedIngredient : ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).ingredientNames) {
                    String ingredient = uncategorizedIngredient.trim().toLowerCase(Locale.ROOT);
                    if (categoryMap.containsKey(ingredient) || quantityMap.containsKey(ingredient) || storeMap.containsKey(ingredient)) {
                        ingredientNames.add(ingredient);
                    }
                }
                // Every key of the category, settings and labels maps is then appended if not
                // already present. Matched names come first, in source order.
                for (Map.Entry entry : categoryMap.entrySet()) {
                    if (!ingredientNames.contains((String) entry.getKey())) {
                        ingredientNames.add((String) entry.getKey());
                    }
                }
                for (Map.Entry<String, String> storeEntry : storeMap.entrySet()) {
                    if (!ingredientNames.contains(storeEntry.getKey())) {
                        ingredientNames.add(storeEntry.getKey());
                    }
                }
                for (Map.Entry<String, String> labelEntry : quantityMap.entrySet()) {
                    if (!ingredientNames.contains(labelEntry.getKey())) {
                        ingredientNames.add(labelEntry.getKey());
                    }
                }
                ingredients = ingredientNames;
            }
            // The progress dialog is only set up here, not shown; the save listener receives it.
            final ProgressDialog progressDialog = new ProgressDialog(shoppingFragment.getContext());
            progressDialog.setProgressStyle(0);
            progressDialog.setTitle(shoppingFragment.getString(2131822781));
            progressDialog.setMessage(shoppingFragment.getString(2131821754));
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            SwitchMaterial useOwnRecipesSwitch = (SwitchMaterial) bottomSheetDialog.findViewById(2131231606);
            // The two reads of useOwnRecipes differ only when the key is absent, so this branch
            // covers first use. There the switch turns on with at least 10 ingredients: 12 turns
            // it on and 9 leaves it off. Once a value is stored, that value is used.
            if (!shoppingFragment.prefs.getBoolean("useOwnRecipes", false) && shoppingFragment.prefs.getBoolean("useOwnRecipes", true)) {
                if (ingredients.size() >= 10) {
                    useOwnRecipesSwitch.setChecked(true);
                } else {
                    useOwnRecipesSwitch.setChecked(false);
                }
            } else {
                useOwnRecipesSwitch.setChecked(shoppingFragment.prefs.getBoolean("useOwnRecipes", false));
            }
            final Spinner spinner = (Spinner) bottomSheetDialog.findViewById(2131231134);
            // Position 0 is "[none]" and position 12 is "FODMAP". The case numbers in the switch
            // below point into this array, so its order and those numbers must stay in step.
            final String[] strArr = {"[none]", shoppingFragment.getString(2131821515), shoppingFragment.getString(2131821516), shoppingFragment.getString(2131821517), shoppingFragment.getString(2131821518), shoppingFragment.getString(2131821520), shoppingFragment.getString(2131821522), shoppingFragment.getString(2131821523), shoppingFragment.getString(2131821524), shoppingFragment.getString(2131821525), shoppingFragment.getString(2131821526), shoppingFragment.getString(2131821527), "FODMAP"};
            ArrayAdapter dietAdapter = new ArrayAdapter<String>(shoppingFragment.getContext(), 2131427641, strArr);
            dietAdapter.setDropDownViewResource(2131427640);
            spinner.setAdapter(dietAdapter);
            final MyEditText portionsText = (MyEditText) bottomSheetDialog.findViewById(2131231575);
            final LinearLayoutCompat allergiesContainer = (LinearLayoutCompat) bottomSheetDialog.findViewById(2131230866);
            View addAllergyButton = bottomSheetDialog.findViewById(2131230830);
            final View scrollViewAllergies = bottomSheetDialog.findViewById(2131230869);
            String dietPref = shoppingFragment.prefs.getString("dietKey", "");
            int portionsPref = shoppingFragment.prefs.getInt("portionsKey", 1);
            ArrayList allergiesPref = new ArrayList(app.util.StringJoiner.splitPref(shoppingFragment.prefs, "allergiesKey", "", ","));
            // When the stored allergy value splits into a single empty string, it is treated as no
            // allergies, so no blank row is made.
            if (allergiesPref.size() == 1 && ((String) allergiesPref.get(0)).isEmpty()) {
                allergiesPref.clear();
            }
            final ArrayList allergyViews = new ArrayList();
            // Stored diet names are matched case-sensitively against fixed English names, not the
            // localized spinner labels. An unknown or invalid name leaves the spinner at position
            // 0.
            if (MealUtils.isValidValue(dietPref)) {
                String diet = dietPref;
                switch (diet) {
                    case "Mediterranean":
                        spinner.setSelection(6);
                        break;
                    case "Whole30":
                        spinner.setSelection(11);
                        break;
                    case "Intermittent fasting":
                        spinner.setSelection(8);
                        break;
                    case "Pesco-pollo":
                        spinner.setSelection(1);
                        break;
                    case "5:2":
                        spinner.setSelection(7);
                        break;
                    case "Keto":
                        spinner.setSelection(5);
                        break;
                    case "Paleo":
                        spinner.setSelection(9);
                        break;
                    case "Vegan":
                        spinner.setSelection(4);
                        break;
                    case "Vegetarian":
                        spinner.setSelection(3);
                        break;
                    case "Pescetarian":
                        spinner.setSelection(2);
                        break;
                    case "Atkins":
                        spinner.setSelection(10);
                        break;
                    case "FODMAP":
                        spinner.setSelection(12);
                        break;
                }
            }
            portionsText.setText(String.valueOf(portionsPref));
            Iterator it = allergiesPref.iterator();
            while (it.hasNext()) {
                String allergy2 = (String) it.next();
                if (MealUtils.isValidValue(allergy2)) {
                    // Each valid stored allergy becomes an inflated row holding its text and a
                    // remove button. The row is tracked in allergyViews, which the remove button,
                    // the add button and the save listener all share.
                    View allergyItem = LayoutInflater.from(shoppingFragment.getContext()).inflate(2131427639, null, false);
                    EditText allergyName = (EditText) allergyItem.findViewById(2131231778);
                    allergyName.setHint((CharSequence) "");
                    allergyName.setText((CharSequence) allergy2);
                    ((ImageView) allergyItem.findViewById(2131231677)).setOnClickListener(new ActionClickListener3(allergyItem, allergyViews, scrollViewAllergies));
                    allergiesContainer.addView(allergyItem);
                    allergyViews.add(allergyItem);
                    ViewGroup.LayoutParams layoutParams = scrollViewAllergies.getLayoutParams();
                    // Once any row exists, the allergy scroll area is fixed at 200 dp, converted
                    // to pixels for the current density.
                    layoutParams.height = MealUtils.dpToPx(200.0f, shoppingFragment.getContext());
                    scrollViewAllergies.setLayoutParams(layoutParams);
                }
            }
            // The add button gets the same scroll area, view list and container, so new rows join
            // the ones restored above.
            addAllergyButton.setOnClickListener(new RecipeEditClickListener(1, scrollViewAllergies, this.fragment, allergyViews, allergiesContainer));
            // With own recipes on, the diet spinner and two related views start hidden.
            // OwnRecipesCheckListener receives the spinner and sheet for later changes of the
            // switch.
            if (useOwnRecipesSwitch.isChecked()) {
                spinner.setVisibility(View.GONE);
                bottomSheetDialog.findViewById(2131231903).setVisibility(View.GONE);
                bottomSheetDialog.findViewById(2131230867).setVisibility(View.GONE);
            }
            useOwnRecipesSwitch.setOnCheckedChangeListener(new OwnRecipesCheckListener(this.fragment, spinner, bottomSheetDialog));
            bottomSheetDialog.findViewById(2131230937).setOnClickListener(new ClickListenerImpl(4, this.fragment, bottomSheetDialog));
            MaterialButton saveButton = (MaterialButton) bottomSheetDialog.findViewById(2131230945);
            boolean premiumMember = this.proEnabled;
            // Mark the button with a gold icon for users without the pro version
            if (!premiumMember) {
                saveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131165724, 0);
                saveButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#FFD700")));
            }
            // Every input view, the ingredient list, both dialogs, offset and the three setting
            // flags go to the listener that handles the save tap.
            MealPlanSaveClickListener saveClickListener = new MealPlanSaveClickListener(shoppingFragment, portionsText, pantryTypeSpinner, calendarView, allergyViews, spinner, premiumMember, useOwnRecipesSwitch, ingredients, bottomSheetDialog, progressDialog, offset, firstSettingDisabled, secondSettingDisabled, thirdSettingDisabled);
            saveButton.setOnClickListener(saveClickListener);
            // The activity is checked again before show, since showing a dialog over a finishing
            // activity can throw.
            if (shoppingFragment.getActivity() != null && !shoppingFragment.getActivity().isFinishing()) {
                bottomSheetDialog.show();
            }
        }
    }
}
