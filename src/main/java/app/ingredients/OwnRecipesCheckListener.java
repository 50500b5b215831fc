/*
 * Keeps the meal-plan sheet in step with the own-recipes switch. Checking it hides the spinner
 * held in container along with the sheet's inputFridge and checkOutside views, and unchecking
 * shows all three again. Each change is stored under useOwnRecipes in the owner's preferences, the
 * same key MealPlanSaveClickListener writes on save.
 */
package app.ingredients;

import app.callbacks.NutritionLookup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;

public final class OwnRecipesCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final ShoppingFragment owner;
    public final android.widget.Spinner container;
    public final BottomSheetDialog dialog;

    public OwnRecipesCheckListener(ShoppingFragment owner, android.widget.Spinner container, BottomSheetDialog dialog) {
        this.owner = owner;
        this.container = container;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
        ShoppingFragment owner = this.owner;
        android.view.View container = this.container;
        BottomSheetDialog dialog = this.dialog;

        if (checked) {
            container.setVisibility(android.view.View.GONE);
            // Both ids must exist in the dialog, or setVisibility is called on null and throws.
            dialog.findViewById(R.id.inputFridge).setVisibility(android.view.View.GONE);
            dialog.findViewById(R.id.checkOutside).setVisibility(android.view.View.GONE);
        } else {
            container.setVisibility(android.view.View.VISIBLE);
            dialog.findViewById(R.id.inputFridge).setVisibility(android.view.View.VISIBLE);
            dialog.findViewById(R.id.checkOutside).setVisibility(android.view.View.VISIBLE);
        }
        NutritionLookup.saveBoolean(owner.prefs, "useOwnRecipes", checked);
    }
}
