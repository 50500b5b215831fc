/*
 * Routes a click to one of three behaviours by action code: a dialog option on DetailActivity,
 * removing an entry from the FilterDialogFragment that owns the target adapter, or by default a
 * static MainActivity rules handler. target and extra are cast per branch, so they must match the
 * code.
 */
package app.listeners;

import android.view.View;

import app.ingredients.ExpandableItemAdapter;
import app.ingredients.FilterDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

// Click listener that runs one of several handlers, chosen by action.
public final class MultiActionClickListener implements View.OnClickListener {

    static final int DIALOG_OPT_SUGGEST   = 0;
    static final int CATEGORY_REMOVE      = 1;

    public final int action;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
        case DIALOG_OPT_SUGGEST:
            // Close the dialog and store -1 as the chosen option
            ((androidx.appcompat.app.AlertDialog) extra).dismiss();
            ((DetailActivity) target).preferences.edit().putInt(((DetailActivity) target).getString(R.string.pro_prompt_shown), -1).apply();
            ((DetailActivity) target).mealTypeIndex = -1;
            break;

        // extra is matched with equals, which for arrays means the same instance, so the exact
        // String[] held by the lists must be passed. The fragment then refreshes, stores itemList
        // under the old_items group, sets the adapter again and expands group 0 with animation.
        case CATEGORY_REMOVE:
            // Remove the group and rebuild the expandable list
            ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).itemList.remove((String[]) extra);
            ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).allItems.remove((String[]) extra);
            ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).refresh();
            ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).groupedItems.put(((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).getString(R.string.old_items), ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).itemList);
            ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).adapter.setChildren(((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).groupedItems);
            ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).expandableList.setAdapter(((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).adapter);

            ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).expandableList.expandGroup(0, true);
            // With more than one item left the hint is shown, and with none it is hidden. With
            // exactly one item its visibility stays as it was: dropping from 3 to 2 shows it, from
            // 2 to 1 changes nothing, and from 1 to 0 hides it.
            if (((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).itemList.size() > 1)
            {
                ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).hintView.setVisibility(View.VISIBLE);
            }
            else if (((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).itemList.size() < 1)
            {
                ((FilterDialogFragment) ((ExpandableItemAdapter) target).owner).hintView.setVisibility(View.GONE);
            }
            break;

        default:
            // Any code other than 0 or 1 lands here, with target a bottom-sheet dialog and extra a
            // callback.
            MainActivity.onEvaluateRulesClick(((BottomSheetDialog) target), ((MainActivity.BooleanCallback) extra), view);
            break;

        }
    }
}
