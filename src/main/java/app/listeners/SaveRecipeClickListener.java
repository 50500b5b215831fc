/*
 * Handles the confirm click of a save-recipe bottom sheet in DetailActivity. It counts the
 * distinct dish names across categoryIngredients and nutritionByDish and checks whether recipeName
 * is already known to the app. It then either shows an upgrade dialog when the free limit is
 * reached, or stores the ingredients, publishes the activity's maps to MealPlannerApp and saves
 * and/or finishes. The upgrade dialog's buy button gets a DetailDialogClickListener carrying the
 * same save arguments.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.pellato.weeklymealplanner.DetailDialogClickListener;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.popup.MealUtils;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SaveRecipeClickListener implements View.OnClickListener {
    public final ArrayList ingredients;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final DetailActivity activity;
    public final boolean finishOnSave;
    public final String recipeName;
    public final DetailActivity.CompletionCallback callback;
    public final android.content.Intent resultIntent;

    public SaveRecipeClickListener(DetailActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, String recipeName, boolean finishOnSave, DetailActivity.CompletionCallback callback, android.content.Intent resultIntent, ArrayList ingredients) {
        this.activity = activity;
        this.dialog = dialog;
        this.recipeName = recipeName;
        this.finishOnSave = finishOnSave;
        this.callback = callback;
        this.resultIntent = resultIntent;
        this.ingredients = ingredients;
    }

    @Override
    public final void onClick(View view) {
        String recipeName = this.recipeName;
        final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = this.activity;
        activity.getClass();

        // The sheet is dismissed first, whichever branch follows.
        dialog.dismiss();
        // Collecting into a new set keeps the activity's key set untouched when nutrition keys are
        // added. A dish present in both maps counts once.
        Set<String> dishes = activity.categoryIngredients.keySet().stream().collect(Collectors.toSet());
        dishes.addAll(activity.nutritionByDish.keySet());
        int dishesNumber = dishes.size();
        // Whether the recipe is already known; lookup failures leave the result as computed so far
        boolean addNew = false;
        try {
            Map<String, List<String>> categoryItems = ((MealPlannerApp) activity.getApplication()).categoryItems;
            // Matching uses the trimmed name lower-cased with Locale.ROOT, against both the app's
            // categoryItems and its settings keys.
            addNew = categoryItems.containsKey(recipeName.trim().toLowerCase(Locale.ROOT));
            if (((MealPlannerApp) activity.getApplication()).settings.containsKey(recipeName.trim().toLowerCase(Locale.ROOT))) {
                addNew = true;
            }
        } catch (Exception e) {}
        // The limit defaults to 5 when unset.
        int maxRecipesNumber = activity.preferences.getInt("max_recipes", 5);
        // Every condition must hold for the dialog: with limit 5 and 5 distinct dishes, a new
        // name, hideAds false, release above 367 and lock_features true, it is shown. A name
        // already known skips it, as does MealUtils.isRussianLocale returning true.
        boolean getProVersion = !MealUtils.isRussianLocale(activity)
                && dishesNumber >= maxRecipesNumber && !addNew && !activity.preferences.getBoolean("hideAds", false)
                && activity.preferences.getInt("release", 0) > 367 && activity.preferences.getBoolean("lock_features", false);

        if (getProVersion) {
            View dialogView = activity.getLayoutInflater().inflate(R.layout.descrip_ipro_recipes, null);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setView(dialogView);
            androidx.appcompat.app.AlertDialog dialog = builder.show();
            // Drops one marker character from the string and trims the rest.
            String format = activity.getString(R.string.lock_pro4).replace("\u2714", "").trim();
            ((TextView) dialogView.findViewById(R.id.proMessage7)).setText(format);
            // Every "5" in the message becomes the current limit, so a limit of 8 shows 8 instead.
            format = activity.getString(R.string.pro_version_message5).replace("5", String.valueOf(maxRecipesNumber));
            ((TextView) dialogView.findViewById(R.id.reference_link)).setText(format);
            // Hides the free-version button, leaving the buy button as the only action.
            dialogView.findViewById(R.id.freeVersionButton_recipes).setVisibility(View.GONE);
            dialogView.findViewById(R.id.buyProVersion_recipes).setOnClickListener(new DetailDialogClickListener(activity, dialog, finishOnSave, recipeName, callback, resultIntent));
        } else {
            // Replaces any existing entry under the same trimmed, lower-cased name.
            activity.categoryIngredients.put(recipeName.trim().toLowerCase(), ingredients);
            if (activity.nutritionShown) {
                // Nutrition text is stored only while the nutrition panel is shown.
                activity.nutritionByDish.put(recipeName.trim().toLowerCase(), activity.nutritionText.getText().toString());
            }

            // When needsReturnToMain is set, the app-level maps are left as they were.
            if (!activity.needsReturnToMain) {
                ((MealPlannerApp) activity.getApplication()).categoryItems = activity.categoryIngredients;
                ((MealPlannerApp) activity.getApplication()).rowsByKey = activity.ingredientDetails;
                if (activity.nutritionShown) {
                    ((MealPlannerApp) activity.getApplication()).settings = activity.nutritionByDish;
                }
            }
            ((MealPlannerApp) activity.getApplication()).syncing = true;
            // Saving happens when persistOnly is set or the activity stays open. With finishOnSave
            // and no persistOnly, only the result intent is handed back.
            if (activity.persistOnly || !finishOnSave) {
                activity.saveIngredient(recipeName, activity.encodedDetails, callback);
            }
            if (finishOnSave) {
                // -1 is RESULT_OK; the result intent is withheld when persistOnly is set.
                activity.setResult(-1, activity.persistOnly ? null : resultIntent);
                activity.finish();
            }
        }
    }
}
