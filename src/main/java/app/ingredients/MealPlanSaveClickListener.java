/*
 * Reads the meal-plan options from a bottom sheet and stores them in the owner's preferences.
 * Portions, pantry type, allergies and diet are saved on every click. Only when useOwnRecipes was
 * set at construction does it go on to ask GeminiKt for a plan. With the own-recipes switch on,
 * the plan is built from the user's recipes, which must number at least ten. With it off, a random
 * plan is requested from the diet and allergies. Before either request the sheet is dismissed and
 * the progress dialog shown. The pantry type then picks which callback receives the captured
 * values.
 */
package app.ingredients;

import app.listeners.IngredientTextMapper;
import app.popup.MealUtils;
import app.gemini.GeminiKt;
import app.compat2.RestartingActivity;
import app.util.AppUtils;
import app.util.StringJoiner;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class MealPlanSaveClickListener implements View.OnClickListener {
    public final ShoppingFragment owner;
    public final MyEditText portionsInput;
    public final android.widget.Spinner pantrySpinner;
    public final MaterialCalendarView calendar;
    public final ArrayList allergyInputs;
    public final android.widget.Spinner dietSpinner;
    public final boolean useOwnRecipes;
    public final SwitchMaterial ownRecipesSwitch;
    public final ArrayList ownRecipes;
    public final BottomSheetDialog dialog;
    public final ProgressDialog progress;
    /**
     * servings goes only to the own-recipes requests. Both paths pass the portions read from the
     * sheet to their callbacks.
     */
    public final int servings;
    public final boolean saveLocally;
    public final boolean recipesLoaded;
    public final boolean finishAfter;

    public MealPlanSaveClickListener(
        ShoppingFragment owner, MyEditText portionsInput, android.widget.Spinner pantrySpinner, MaterialCalendarView calendar, ArrayList allergyInputs, android.widget.Spinner dietSpinner, boolean useOwnRecipes,
        SwitchMaterial ownRecipesSwitch, ArrayList ownRecipes, BottomSheetDialog dialog, ProgressDialog progress, int servings, boolean saveLocally, boolean recipesLoaded, boolean finishAfter) {
        this.owner = owner;
        this.portionsInput = portionsInput;
        this.pantrySpinner = pantrySpinner;
        this.calendar = calendar;
        this.allergyInputs = allergyInputs;
        this.dietSpinner = dietSpinner;
        this.useOwnRecipes = useOwnRecipes;
        this.ownRecipesSwitch = ownRecipesSwitch;
        this.ownRecipes = ownRecipes;
        this.dialog = dialog;
        this.progress = progress;
        this.servings = servings;
        this.saveLocally = saveLocally;
        this.recipesLoaded = recipesLoaded;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onClick(View view) {
        MyEditText portionsInput = this.portionsInput;
        ShoppingFragment owner = this.owner;
        boolean recipesLoaded = this.recipesLoaded;
        android.widget.Spinner dietSpinner = this.dietSpinner;
        ProgressDialog progress = this.progress;

        // Portions fall back to 1 when the field is empty or not an integer. "4" gives 4, and
        // "four" keeps 1.
        int portions = 1;
        try {
            portions = Integer.parseInt(portionsInput.getText().toString());
        } catch (Exception ignored) {
        }
        // These preferences are written before any check, so a click that sends no request still
        // saves them.
        AppUtils.saveInt(owner.prefs, "portionsKey", portions);
        int pantryType = pantrySpinner.getSelectedItemPosition();
        owner.prefs.edit().putInt("geminiPantryType", pantryType).apply();
        // Selected calendar days become LocalDate values. With none selected, today is used, so
        // the date list always has at least one entry.
        ArrayList selectedDates = new ArrayList<>((Collection) calendar.getSelectedDates().stream()
            .map(day -> day.getDate())
            .collect(Collectors.toList()));
        if (selectedDates.isEmpty()) {
            selectedDates.add(LocalDate.now());
        }
        ArrayList<String> allergyList = new ArrayList<>();
        ArrayList views = allergyInputs;
        // Each allergy row must contain an EditText with id value. Only texts that
        // MealUtils.isValidValue accepts are kept.
        for (Object obj : views) {
            String value = ((EditText) ((View) obj).findViewById(R.id.value)).getText().toString();
            if (MealUtils.isValidValue(value)) {
                allergyList.add(value);
            }
        }
        android.content.SharedPreferences.Editor editor = owner.prefs.edit();
        StringBuilder allergies = new StringBuilder();
        Iterator iterator = allergyList.iterator();
        // Entries are joined with commas and no trailing separator, so ["nuts", "milk"] gives
        // "nuts,milk". An empty list stores "".
        if (iterator.hasNext()) {
            while (true) {
                allergies.append((CharSequence) iterator.next());
                if (!iterator.hasNext()) break;
                allergies.append(",");
            }
        }
        editor.putString("allergiesKey", allergies.toString()).apply();
        String dietName;
        // Positions 1 to 12 map to the diet names below, so they must match the spinner's order.
        // Position 0, and anything above 12, give an empty name.
        switch (dietSpinner.getSelectedItemPosition()) {
            case 1: dietName = "Pesco-pollo"; break;
            case 2: dietName = "Pescetarian"; break;
            case 3: dietName = "Vegetarian"; break;
            case 4: dietName = "Vegan"; break;
            case 5: dietName = "Keto"; break;
            case 6: dietName = "Mediterranean"; break;
            case 7: dietName = "5:2"; break;
            case 8: dietName = "Intermittent fasting"; break;
            case 9: dietName = "Paleo"; break;
            case 10: dietName = "Atkins"; break;
            case 11: dietName = "Whole30"; break;
            case 12: dietName = "FODMAP"; break;
            default: dietName = ""; break;
        }
        StringJoiner.saveString(owner.prefs, "dietKey", dietName);
        // When useOwnRecipes is false nothing below runs: the sheet stays open and no request is
        // sent.
        if (useOwnRecipes) {
            android.content.SharedPreferences.Editor ownEditor = owner.prefs.edit();
            android.widget.CompoundButton ownSwitch = ownRecipesSwitch;
            ownEditor.putBoolean("useOwnRecipes", ownSwitch.isChecked()).apply();
            // Below API 24 the fridge list is empty. Otherwise each fridge item is mapped through
            // app.recipes.detail.IngredientTextMapper with 14.
            List fridgeList = Build.VERSION.SDK_INT >= 24
                ? (List) owner.fridgeItems.stream().map(new app.recipes.detail.IngredientTextMapper(14)).collect(Collectors.toList())
                : new ArrayList();
            boolean checked = ownSwitch.isChecked();
            BottomSheetDialog dialog = this.dialog;
            boolean saveLocally = this.saveLocally;
            boolean finishAfter = this.finishAfter;
            int pantryType2 = pantryType;
            String dietString = dietName;
            ArrayList limitedDates = selectedDates;
            ArrayList allergiesForPlan = allergyList;
            if (checked) {
                ArrayList ownRecipes = this.ownRecipes;
                // Fewer than ten own recipes (for example nine) only shows a long custom toast
                // with the no-recipes message. The sheet stays open, and the toast is skipped if
                // the activity is gone.
                if (ownRecipes.size() < 10) {
                    if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
                        View toastView = owner.getLayoutInflater().inflate(R.layout.toast_layout, (android.view.ViewGroup) owner.getActivity().findViewById(R.id.toast_layout_root));
                        ((android.widget.TextView) toastView.findViewById(R.id.toast_text)).setText(owner.getString(R.string.no_recipes_error));
                        android.widget.Toast toast = new android.widget.Toast(owner.getContext().getApplicationContext());
                        toast.setDuration(android.widget.Toast.LENGTH_LONG);
                        toast.setView(toastView);
                        toast.show();
                    }
                } else {
                    // The sheet is dismissed only while the activity is alive and not finishing.
                    if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
                        dialog.dismiss();
                    }
                    // The progress dialog is shown only if it is not already showing and the
                    // activity reports isRunning. A failure to show it is ignored, so the request
                    // still goes out.
                    if (!progress.isShowing() && ((RestartingActivity) owner.getActivity()).isRunning()) {
                        try {
                            progress.show();
                        } catch (Exception ignored) {
                        }
                    }
                    List alreadyPlanned = (List) ((MealPlannerApp) owner.getActivity().getApplication()).weekPlan.stream()
                        .map(new IngredientTextMapper(14)).collect(Collectors.toUnmodifiableList());
                    ArrayList dismissedMeals = new ArrayList();
                    // Collect the meals of the current week and the three weeks before it.
                    for (int index = 0; index < 4; index++) {
                        // Keys step back one week at a time from dayOffset. With dayOffset 21 they
                        // are 21, 14, 7 and 0. Missing entries and null meals are skipped.
                        long offset = owner.dayOffset;
                        String[] dayMeals = ((MealPlannerApp) owner.getActivity().getApplication()).mealsById.get(offset - index * 7);
                        if (dayMeals != null) {
                            for (String meal : dayMeals) {
                                if (meal != null) {
                                    dismissedMeals.add(meal);
                                }
                            }
                        }
                    }
                    int servingsCopy = this.servings;
                    // Pantry type 0 passes false as the flag. Any other type passes true when
                    // fewer than five dates are selected: 3 dates give true, 7 give false. The
                    // sync callback also receives the dates and the three lists.
                    if (pantryType2 == 0) {
                        GeminiKt.requestMealPlan(
                            owner.getActivity(), servingsCopy, ownRecipes, alreadyPlanned, dismissedMeals, fridgeList, false,
                            new MealPlanJsonCallback(owner, servingsCopy, saveLocally, ownRecipes, portions, recipesLoaded, finishAfter, progress)
                        );
                    } else {
                        GeminiKt.requestMealPlan(
                            owner.getActivity(), servingsCopy, ownRecipes, alreadyPlanned, dismissedMeals, fridgeList, limitedDates.size() < 5,
                            new MealPlanSyncCallback(owner, servingsCopy, limitedDates, saveLocally, ownRecipes, portions, recipesLoaded, finishAfter, progress, alreadyPlanned, dismissedMeals, fridgeList)
                        );
                    }
                }
            } else {
                // This path has no recipe-count check. It sends the diet name and the allergy list
                // in place of recipes.
                if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
                    dialog.dismiss();
                }
                if (!progress.isShowing() && ((RestartingActivity) owner.getActivity()).isRunning()) {
                    try {
                        progress.show();
                    } catch (Exception ignored) {
                    }
                }
                // The same pantry-type rule picks the flag and the callback here.
                if (pantryType2 == 0) {
                    GeminiKt.requestRandomMealPlan(
                        owner.getActivity(), dietString, allergiesForPlan, fridgeList, false,
                        new RecipeResponseHandler(owner, saveLocally, recipesLoaded, finishAfter, portions, progress)
                    );
                } else {
                    GeminiKt.requestRandomMealPlan(
                        owner.getActivity(), dietString, allergiesForPlan, fridgeList, limitedDates.size() < 5,
                        new WeekPlanLoader2(owner, saveLocally, recipesLoaded, finishAfter, limitedDates, portions, dietString, allergiesForPlan, portions, fridgeList, progress)
                    );
                }
            }
        }
    }
}
