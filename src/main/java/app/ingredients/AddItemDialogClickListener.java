/*
 * Click handler that opens a dialog for editing the section list held by a FilterDialogFragment.
 * On click it reads the spinner's current selection and inflates a dialog with one row per
 * section, an entry box and an add button, then shows it. When the dialog closes, the spinner and
 * the earlier selection go to a dismiss listener. Kind 0 and every other kind build the same
 * layout, but they wire the add button, the dismiss handling and the close button to different
 * listener classes.
 */
package app.ingredients;

import app.listeners.ClickDispatcher2;
import app.listeners.DialogDismissClickListener;
import app.listeners.DialogDismissListener2;
import app.recipes.detail.RecipeEditClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pellato.weeklymealplanner.R;

public final class AddItemDialogClickListener implements View.OnClickListener
{
    public final FilterDialogFragment fragment;
    public final Spinner spinner;

    /**
     * Chooses the branch in onClick: 0 takes the first set of listeners, and any other value takes
     * the second.
     */
    public final int kind;

    public AddItemDialogClickListener(FilterDialogFragment fragment, Spinner spinner, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public final void onClick(View view) {
        final FilterDialogFragment fragment;
        final Spinner sectionSpinner;

        switch (this.kind)
        {
            case 0:
                fragment = this.fragment;
                sectionSpinner = this.spinner;
                // Read before the dialog opens, so the dismiss listener receives the selection as
                // it stood when the dialog was shown.
                String selectedSection = (String) sectionSpinner.getSelectedItem();
                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                View dishesView = inflater.inflate(R.layout.item_recipes_dialog, null);
                LinearLayout dishesLayout = (LinearLayout) dishesView.findViewById(R.id.dialog_dish_layout);

                for (String section : fragment.sections) {

                    // Skips null entries and the entry equal to the category_selection string, so
                    // that placeholder never gets a row.
                    if (section == null || section.equals(fragment.getString(R.string.category_selection))) continue;
                    View rowView = inflater.inflate(R.layout.item_delete_spinner, null);
                    dishesLayout.addView(rowView);
                    // Rows reuse the item_delete_spinner layout with its delete_item and unit
                    // views hidden. Only the name and the item_delete_ingredient image remain, and
                    // the image's ClickDispatcher2 of kind 4 receives the row container, this row
                    // and its section.
                    rowView.findViewById(R.id.delete_item).setVisibility(View.GONE);
                    rowView.findViewById(R.id.item_unit).setVisibility(View.GONE);
                    ((TextView) rowView.findViewById(R.id.item_name)).setText(section);
                    ((ImageView) rowView.findViewById(R.id.item_delete_ingredient)).setOnClickListener(new ClickDispatcher2(fragment, dishesLayout, rowView, section, 4));
                }

                EditText entered = (EditText) dishesView.findViewById(R.id.recipe_edit_name);

                // The add button's listener receives the entry box, the inflater and the row
                // container, with kind 3.
                dishesView.findViewById(R.id.recipe_dialog_add).setOnClickListener(new RecipeEditClickListener(fragment, entered, inflater, dishesLayout, 3));
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());

                builder.setView(dishesView);
                builder.setOnDismissListener(new SectionSpinnerDismissListener(fragment, sectionSpinner, selectedSection, 1));

                // show() both creates and displays the dialog; the close button listener is
                // attached afterwards because it needs that dialog instance.
                androidx.appcompat.app.AlertDialog alertDialog = builder.show();
                dishesView.findViewById(R.id.positive_button).setOnClickListener(new DialogDismissClickListener(alertDialog, 2));
                break;

            default:
                final FilterDialogFragment fragment1 = this.fragment;
                sectionSpinner = this.spinner;
                String selectedSection2 = (String)sectionSpinner.getSelectedItem();
                LayoutInflater inflater1 = LayoutInflater.from(fragment1.getActivity());
                View dishesView1 = inflater1.inflate(R.layout.item_recipes_dialog, null);
                LinearLayout dishesLayout1 = dishesView1.findViewById(R.id.dialog_dish_layout);

                for (String section :
                        fragment1.sections) {
                    // Skips only the entry equal to the category_selection string.
                    if (section.equals(fragment1.getString(R.string.category_selection))) continue;
                    View rowView = inflater1.inflate(R.layout.item_delete_spinner, null);
                    dishesLayout1.addView(rowView);
                    rowView.findViewById(R.id.delete_item).setVisibility(View.GONE);
                    rowView.findViewById(R.id.item_unit).setVisibility(View.GONE);
                    ((TextView) rowView.findViewById(R.id.item_name)).setText(section);
                    ((ImageView) rowView.findViewById(R.id.item_delete_ingredient)).setOnClickListener(
                            new ClickDispatcher2(fragment1, dishesLayout1, rowView, section, 4));
                }

                EditText entered1 = (EditText)dishesView1.findViewById(R.id.recipe_edit_name);

                // Here the add button uses ClickDispatcher2 with kind 3 instead of
                // RecipeEditClickListener, with the same arguments.
                dishesView1.findViewById(R.id.recipe_dialog_add).setOnClickListener(
                        new ClickDispatcher2(fragment1, entered1, inflater1, dishesLayout1, 3));
                androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(fragment1.getActivity());

                builder1.setView(dishesView1);
                // SectionsDismissListener receives the spinner and the selection read before the
                // dialog opened, as in the kind 0 branch.
                builder1.setOnDismissListener(new SectionsDismissListener(fragment1,
                        sectionSpinner, selectedSection2));

                androidx.appcompat.app.AlertDialog alertDialog1 = builder1.show();
                // The close button uses DialogDismissListener2 of kind 3 rather than
                // DialogDismissClickListener.
                dishesView1.findViewById(R.id.positive_button)
                        .setOnClickListener(new DialogDismissListener2(alertDialog1, 3));
        }
    }
}
