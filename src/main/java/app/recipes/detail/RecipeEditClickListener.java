/*
 * Handles editing clicks on several screens, with the action code deciding how the generic target,
 * source and container fields are cast. Action 0 closes the recipe detail bottom sheet, saves
 * trimmed group text to preferences and opens a search. Action 1 adds a deletable row to a trash
 * edit list and sets a view's height to 200 dp. Actions 2 and 3 turn typed text into a removable
 * row and record that text in a fragment list. The default action removes such a row and its text
 * from a filter dialog. The two constructors take their arguments in different orders.
 */
package app.recipes.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ingredients.FilterDialogFragment;
import app.ingredients.ShoppingFragment;
import app.listeners.MultiActionClickListener4;
import app.listeners.MultiClickListener2;
import app.popup.MealUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.ArrayList;

public final class RecipeEditClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Roles depend on the action. For 0 they are a RecipeDetailActivity, a BottomSheetDialog and a
     * search String. For 1 they are a ShoppingFragment, an ArrayList of rows and a
     * LinearLayoutCompat. For 2 and 3 they are a fragment, a LayoutInflater and a LinearLayout.
     * For the default they are a FilterDialogFragment, a LinearLayout and the String to remove.
     */
    public final Object target, source, container;
    /**
     * An EditText for actions 0, 2 and 3; for action 1 the view whose height is set, and for the
     * default the row to remove.
     */
    public final View view;

    /**
     * Takes the action first and the view second, so all three generic fields can be any object.
     */
    public RecipeEditClickListener(int i, View view, Object obj, Object obj2, Object obj3) {
        this.action = i;
        this.target = obj;
        this.source = obj2;
        this.view = view;
        this.container = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int i = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.target;
                if (!recipeDetailActivity.isFinishing() && ((BottomSheetDialog) this.source).isShowing()) {
                    ((BottomSheetDialog) this.source).dismiss();
                }
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so the save does not block the click.
                recipeDetailActivity.prefs.edit().putString(recipeDetailActivity.getString(R.string.group_text), ((EditText) this.view).getText().toString().trim()).apply();
                recipeDetailActivity.openSearch((String) this.container);
                return;
            }
            case 1: {
                ShoppingFragment shoppingFragment = (ShoppingFragment) this.target;
                View inflate = LayoutInflater.from(shoppingFragment.getContext()).inflate(R.layout.trash_edit_list_item, (ViewGroup) null, false);
                ((ImageView) inflate.findViewById(R.id.trash_list_item_delete)).setOnClickListener(new DeleteClickListener(inflate, (ArrayList) this.source, this.view));
                ((LinearLayoutCompat) this.container).addView(inflate);
                ((ArrayList) this.source).add(inflate);
                // Each add resets the height to the same fixed 200 dp in pixels, so more rows do
                // not make this view taller.
                ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
                layoutParams.height = MealUtils.dpToPx(200.0f, shoppingFragment.getContext());
                this.view.setLayoutParams(layoutParams);
                return;
            }
            case 2: {
                ShoppingFragment shoppingFragment = (ShoppingFragment) this.target;
                shoppingFragment.getClass();
                EditText editText = (EditText) this.view;
                String trim = editText.getText().toString().trim();
                // Blank or whitespace-only input is ignored, and the field is left as it is.
                if (trim.length() == 0) {
                    return;
                }
                // The field is cleared only after its text has been captured in trim.
                editText.setText((CharSequence) null);
                View inflate = ((LayoutInflater) this.source).inflate(R.layout.ingredient_delete, (ViewGroup) null);
                LinearLayout linearLayout = (LinearLayout) this.container;
                linearLayout.addView(inflate);
                // The check and toggle icons of the shared row layout are hidden, leaving only the
                // text and the delete button.
                inflate.findViewById(R.id.add_ingredient_check).setVisibility(View.GONE);
                inflate.findViewById(R.id.trash_toggle_icon).setVisibility(View.GONE);
                ((TextView) inflate.findViewById(R.id.ingredient_textview)).setText(trim);
                ((ImageView) inflate.findViewById(R.id.delete_ingredient)).setOnClickListener(new MultiClickListener2(shoppingFragment, linearLayout, inflate, trim, 2));
                // The row and the sectionList entry are added together. The delete
                // listener is given that row and the same trimmed text.
                shoppingFragment.sectionList.add(trim);
                return;
            }
            case 3: {
                FilterDialogFragment filterDialogFragment = (FilterDialogFragment) this.target;
                filterDialogFragment.getClass();
                EditText editText = (EditText) this.view;
                String trim = editText.getText().toString().trim();
                if (trim.length() == 0) {
                    return;
                }
                editText.setText((CharSequence) null);
                View inflate2 = ((LayoutInflater) this.source).inflate(R.layout.ingredient_delete, (ViewGroup) null);
                LinearLayout linearLayout = (LinearLayout) this.container;
                linearLayout.addView(inflate2);
                inflate2.findViewById(R.id.add_ingredient_check).setVisibility(View.GONE);
                inflate2.findViewById(R.id.trash_toggle_icon).setVisibility(View.GONE);
                ((TextView) inflate2.findViewById(R.id.ingredient_textview)).setText(trim);
                ((ImageView) inflate2.findViewById(R.id.delete_ingredient)).setOnClickListener(new MultiActionClickListener4(2, linearLayout, filterDialogFragment, inflate2, trim));
                // The row's delete listener gets this same trimmed string, which ties the row to
                // its entry in selectedFilters.
                filterDialogFragment.selectedFilters.add(trim);
                return;
            }
            default: {
                FilterDialogFragment filterDialogFragment2 = (FilterDialogFragment) this.target;
                filterDialogFragment2.getClass();
                ((LinearLayout) this.source).removeView(this.view);
                // The row leaves the layout first and its text leaves selectedFilters next, so
                // both change together.
                filterDialogFragment2.selectedFilters.remove((String) this.container);
                return;
            }
        }
    }

    /**
     * Used for actions 2 and 3. It maps the EditText to view, the inflater to source and the
     * layout to container, the reverse of the first constructor's order.
     */
    public RecipeEditClickListener(androidx.fragment.app.Fragment fragment, EditText editText, LayoutInflater inflater, LinearLayout layout, int i) {
        this.action = i;
        this.target = fragment;
        this.view = editText;
        this.source = inflater;
        this.container = layout;
    }
}
