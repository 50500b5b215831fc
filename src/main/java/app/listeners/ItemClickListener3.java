/*
 * Dispatches a click to one of six actions by mode, with target and extra cast to what that action
 * needs. The actions are saving a meal and closing its sheet, adding a shopping item to the detail
 * screen, editing a rule, selecting an adapter item, and two MainActivity sheet handlers. The
 * second constructor fixes mode 5, which lands in the default branch.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.ingredients.ExpandableItemAdapter;
import app.util.StringJoiner;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemClickListener3 implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object extra;

    public ItemClickListener3(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the mode 1 loop finds an entry whose display label equals the clicked
        // text.
        String[] match = null;
        Object target = this.target;
        Object extra = this.extra;
        switch (this.mode) {
            case 0:
                ((DetailActivity.DetailDialogListener) target).outer.saveMeal(null, true, null, 0);
                ((com.google.android.material.bottomsheet.BottomSheetDialog) extra).dismiss();
                return;
            case 1:
                DetailActivity detailActivity = ((DetailActivity.ShoppingGroupAdapter) target).activity;
                // Find the first entry whose label matches the clicked text
                Iterator it = detailActivity.items.iterator();
                while (it.hasNext()) {
                    String[] item = (String[]) it.next();
                    String label = item[0];
                    // A second value counts only if it is non-null, not blank after trimming and
                    // not the literal text "null". In that case " (" and ")" are joined around it
                    // and added to the label used for matching.
                    if (item.length > 1 && item[1] != null && item[1].trim().length() > 0 && !item[1].equals("null")) {
                        label = StringJoiner.join(CallbackDispatcher.newBuilderOf(label, " ("), item[1], ")");
                    }
                    // The first entry whose label equals the TextView's text wins; any later
                    // duplicate is never used.
                    if (label.equals(((TextView) extra).getText().toString())) {
                        match = item;
                        break;
                    }
                }
                // No match means the click adds nothing.
                if (match == null) {
                    return;
                }
                // Uses the same rule as the label check, so an entry with a blank or "null" second
                // value is added with an empty string instead.
                if (match.length > 1 && match[1] != null && match[1].trim().length() > 0 && !match[1].equals("null")) {
                    detailActivity.addIngredientRow(match[0], match[1]);
                    return;
                }
                detailActivity.addIngredientRow(match[0], "");
                return;
            case 2:
                int requestCode = RulesActivity.NEW_RULE_REQUEST_CODE;
                RulesActivity rulesActivity = (RulesActivity) target;
                // extra must be the rule's ArrayList.
                rulesActivity.editRule((ArrayList) extra);
                return;
            case 3:
                ((ExpandableItemAdapter) target).owner.selectItem((String[]) extra);
                return;
            case 4:
                MainActivity.onSharePartnerClick((MainActivity) target, (com.google.android.material.bottomsheet.BottomSheetDialog) extra, view);
                return;
            default:
                // Reached by the second constructor's mode 5 and by any other value above 4.
                MainActivity.onEvaluateRulesSheetClick((com.google.android.material.bottomsheet.BottomSheetDialog) extra, (MainActivity.BooleanCallback) target, view);
                return;
        }
    }

    /**
     * Shortcut for the evaluate-rules sheet: it stores the dialog as extra and the callback as
     * target, matching the casts in the default branch.
     */
    public ItemClickListener3(com.google.android.material.bottomsheet.BottomSheetDialog dialog, MainActivity.BooleanCallback callback) {
        this.mode = 5;
        this.extra = dialog;
        this.target = callback;
    }
}
