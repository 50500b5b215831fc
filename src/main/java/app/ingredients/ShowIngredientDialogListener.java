/*
 * Opens a dialog for managing the fragment's section names, in a variant chosen by the kind. Both
 * variants inflate the same layout and add one row per entry of fragment.sectionList. They wire
 * one control with the input field and the row container, and attach a dismiss listener given the
 * spinner and its current selection. Once the dialog is shown they wire another control with it.
 * Kind 0 uses one set of listener classes and every other kind another set; layouts and ids are
 * identical.
 */
package app.ingredients;

import app.listeners.DialogDismissClickListener;
import app.recipes.detail.RecipeEditClickListener;
import app.ui.handlers.ItemClickListener;
import app.ui.handlers.TabClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class ShowIngredientDialogListener implements View.OnClickListener {
    public final int kind;
    public final ShoppingFragment fragment;
    public final Spinner spinner;

    public ShowIngredientDialogListener(ShoppingFragment fragment, Spinner spinner, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ShoppingFragment fragment = this.fragment;
                fragment.getClass();
                Spinner spinner = this.spinner;
                // The selection is read before the dialog opens, so the dismiss listener gets the
                // value from before any edits.
                String currentSection = (String) spinner.getSelectedItem();
                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                View content = inflater.inflate(2131427625, null);
                LinearLayout tabContainer = (LinearLayout) content.findViewById(2131231743);
                // The entry equal to string resource 2131821029 is skipped and never gets a row in
                // this dialog.
                for (String existing : fragment.sectionList) {
                    if (existing.equals(fragment.getString(2131821029))) {
                        continue;
                    }

                    // Each row is inflated without a parent and then added to the container; two
                    // of its child views are hidden.
                    View item = inflater.inflate(2131427508, null);
                    tabContainer.addView(item);
                    item.findViewById(2131231632).setVisibility(View.GONE);
                    item.findViewById(2131231838).setVisibility(View.GONE);

                    ((TextView) item.findViewById(2131231357)).setText(existing);
                    ((ImageView) item.findViewById(2131232043)).setOnClickListener(new RemoveSectionClickListener(fragment, tabContainer, item, existing, 0));
                }
                // The listener on view 2131230843 receives the input, the inflater and the
                // container, the same ones used to build the rows above.
                EditText input = (EditText) content.findViewById(2131231546);
                content.findViewById(2131230843).setOnClickListener(new RecipeEditClickListener(fragment, input, inflater, tabContainer, 2));

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setView(content);
                builder.setOnDismissListener(new SectionSpinnerDismissListener(fragment, spinner, currentSection, 0));
                // show() builds, displays and returns the dialog; the listener on view 2131230945
                // is attached afterwards because it needs that instance.
                AlertDialog sectionDialog = builder.show();
                content.findViewById(2131230945).setOnClickListener(new DialogDismissClickListener(sectionDialog, 1));
                return;
            }
            // Same construction as kind 0, but row icons get TabClickListener, view 2131230843 an
            // ItemClickListener of kind 3, the dismiss a FridgeDialogDismissListener, and view
            // 2131230945 a DialogButtonListener of kind 0.
            default: {
                ShoppingFragment fragment = this.fragment;
                fragment.getClass();
                Spinner spinner = this.spinner;
                String currentSection = (String) spinner.getSelectedItem();
                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                View content = inflater.inflate(2131427625, null);
                ViewGroup tabContainer = (LinearLayout) content.findViewById(2131231743);
                for (String existing : fragment.sectionList) {
                    if (existing.equals(fragment.getString(2131821029))) continue;
                    View tabContent = inflater.inflate(2131427508, null);
                    tabContainer.addView(tabContent);
                    tabContent.findViewById(2131231632).setVisibility(View.GONE);
                    tabContent.findViewById(2131231838).setVisibility(View.GONE);
                    ((TextView) tabContent.findViewById(2131231357)).setText(existing);
                    ((ImageView) tabContent.findViewById(2131232043)).setOnClickListener(new TabClickListener(fragment, tabContainer, tabContent, existing, 1));
                }
                EditText input = (EditText) content.findViewById(2131231546);
                content.findViewById(2131230843)
                        .setOnClickListener(new ItemClickListener(3, input, fragment, inflater, tabContainer));
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setView(content);
                builder.setOnDismissListener(new FridgeDialogDismissListener(fragment, spinner, currentSection));
                AlertDialog sectionDialog = builder.show();
                content.findViewById(2131230945).setOnClickListener(new DialogButtonListener(sectionDialog, 0));
                return;
            }
        }
    }
}
