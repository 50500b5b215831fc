/*
 * One class with two roles, chosen by constructor. Built with a ShoppingFragment, it receives a
 * list of ingredient strings, fills a table with checkable rows and then shows a dialog. Built
 * with a RecipeDetailActivity, it reacts to completion by starting a PlannerLoadTask that ends in
 * SaveAndFinishCallback. The five Object fields hold different types in each role and each
 * callback casts them back, so only the callback matching the constructor used may be called.
 */
package app.recipes.detail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.gemini.StringListCallback;
import app.ingredients.ShoppingFragment;
import app.listeners.CheckedStateSaver;
import app.listeners.ClickDispatcher2;

import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class IngredientListCallback
        implements RecipeDetailActivity.OnCompleteListener2, StringListCallback {
    /**
     * ShoppingFragment in the list role, RecipeDetailActivity in the completion role.
     */
    public final Object owner;

    /**
     * ProgressDialog in the list role; the recipe key handed to PlannerLoadTask in the completion
     * role.
     */
    public final Object progressOrKey;

    /**
     * Map from ingredient text to checked state, or the category string put into the result
     * intent.
     */
    public final Serializable checksOrCategory;

    /**
     * Root view holding the ingredient table, or the Intent passed on to SaveAndFinishCallback.
     */
    public final Object viewOrIntent;

    /**
     * Dialog shown once the table is built, or the recipe rows list.
     */
    public final Object dialogOrRecipes;
    public IngredientListCallback(final ShoppingFragment activity,
            final ProgressDialog progress, final HashMap<String, Boolean> checkMap,
            final View rootView, final AlertDialog dialog) {
        this.owner = activity;
        this.progressOrKey = progress;
        this.checksOrCategory = checkMap;
        this.viewOrIntent = rootView;
        this.dialogOrRecipes = dialog;
    }

    public IngredientListCallback(final RecipeDetailActivity activity,
            final String recipeKey, final Intent returnIntent,
            final ArrayList<String> rows, final String category) {
        this.owner = activity;
        this.progressOrKey = recipeKey;
        this.viewOrIntent = returnIntent;
        this.dialogOrRecipes = rows;
        this.checksOrCategory = category;
    }

    // app.gemini.StringListCallback
    @java.lang.Override
    public void onStringsReady(final List items) {
        final ShoppingFragment host = (ShoppingFragment) owner;
        final ProgressDialog progDialog = (ProgressDialog) progressOrKey;
        @SuppressWarnings("unchecked") final HashMap<String, Boolean> checkMap = (HashMap<String, Boolean>) checksOrCategory;
        final View rootView = (View) viewOrIntent;
        final AlertDialog dialog = (AlertDialog) dialogOrRecipes;
        // Dismisses the progress dialog, then rebuilds checkMap and the table from scratch, so
        // nothing from an earlier result remains.
        progDialog.dismiss();
        checkMap.clear();
        final TableLayout ingredientTable = (TableLayout) rootView.findViewById(2131231870);
        ingredientTable.removeAllViews();
        // Each ingredient has its own try, so a row that fails is skipped and the rest are still
        // added.
        for (final String ingredient : (List<String>) items) {
            try {
                // Generate view
                final View itemView = LayoutInflater.from(host.getContext()).inflate(2131427504, null, false);
                final TextView ingredientView = (TextView) itemView.findViewById(2131231918);
                ingredientView.setText(ingredient);
                // Get ingredient name without amount
                String ingredientName = ingredient;
                // Strips a trailing amount in parentheses to get the name used for matching; e.g.
                // 'Milk (2 cups)' finds '(' at 5 and keeps substring(0, 4) = 'Milk', dropping the
                // space before it. If '(' is at index 0, substring(0, -1) throws and the full text
                // is kept.
                if (ingredientName.contains("(") && ingredientName.endsWith(")")) {
                    try {
                        final int openParen = ingredientName.lastIndexOf("(");
                        ingredientName.substring(openParen + 1, ingredientName.length() - 1);
                        ingredientName = ingredientName.substring(0, openParen - 1);
                    } catch (Exception ignored) {
                    }
                }
                // Set checkbox state
                final CheckBox checkbox = itemView.findViewById(2131230981);
                // Uncheck if already in the app's list
                boolean isDuplicate = false;
                // Matching ignores case and surrounding spaces and compares with the first column
                // of each app-wide day row; the box keeps its inflated state unless a match clears
                // it.
                for (final String[] dayRow : ((MealPlannerApp) host.getActivity().getApplication()).dayRows) {
                    if (ingredientName.trim().equalsIgnoreCase(dayRow[0].trim())) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (isDuplicate) {
                    checkbox.setChecked(false);
                }
                // Check for duplicates in fridge
                if (checkbox.isChecked()) {
                    for (final Object row : host.fridgeItems) {
                        final String[] fridgeRow = (String[]) row;
                        if (ingredientName.trim().equalsIgnoreCase(fridgeRow[0].trim())) {
                            checkbox.setChecked(false);
                            break;
                        }
                    }
                }
                // Set checkbox listener
                checkMap.put(ingredient, checkbox.isChecked());
                // Attaching the listener after the checks keeps the setChecked(false) calls above
                // from reaching it.
                checkbox.setOnCheckedChangeListener(new CheckedStateSaver(checkMap, ingredient, 2));
                // Add row and button listener
                ingredientTable.addView(itemView);
                itemView.findViewById(2131231201).setOnClickListener(
                        new ClickDispatcher2(host, ingredientView, checkMap, checkbox, 2));
            } catch (final Exception ignored) {
            }
        }
        // Show dialog
        if (host.getActivity() != null && !host.getActivity().isFinishing()) {
            dialog.show();
        }
    }

    // com.pellato.weeklymealplanner.recipes.RecipeDetailActivity.OnCompleteListener2
    @java.lang.Override
    public void onComplete() {
        final int errorState = RecipeDetailActivity.DEFAULT_STATE;
        final RecipeDetailActivity activity = (RecipeDetailActivity) owner;
        // When the activity is finishing, nothing is loaded and no result is set.
        if (!activity.isFinishing()) {
            new RecipeDetailActivity.PlannerLoadTask(activity, (String) progressOrKey,
                    new SaveAndFinishCallback(activity, (Intent) viewOrIntent,
                            (ArrayList<String>) dialogOrRecipes, (String) checksOrCategory)).execute(new Void[0]);
        }
    }
}
