/*
 * Closes a bottom sheet when a view is clicked. caseId values 0 through 6 all dismiss the dialog
 * and differ only in which screen constant they read, which does not change the outcome. Any other
 * caseId passes the dialog and the clicked view to MainActivity.onAccountDeleteClick, and this
 * method does not dismiss the dialog itself in that case.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * Cases 0 to 6 call dismiss on this dialog, so it must be non-null for them.
     */
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog bottomSheetDialog, int caseId) {
        this.caseId = caseId;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = dialog;
        switch (caseId) {
            case 0:
                {
                    int state = CommunityActivity.DEFAULT_STATE;
                    bottomSheetDialog.dismiss();
                    return;
                }
            case 1:
                {
                    int state = CommunityActivity.DEFAULT_STATE;
                    bottomSheetDialog.dismiss();
                    return;
                }
            case 2:
                {
                    String str = DetailActivity.EXTRA_MEAL;
                    bottomSheetDialog.dismiss();
                    return;
                }
            case 3:
                {
                    String str = DetailActivity.EXTRA_MEAL;
                    bottomSheetDialog.dismiss();
                    return;
                }
            case 4:
                {
                    String str = DetailActivity.EXTRA_MEAL;
                    bottomSheetDialog.dismiss();
                    return;
                }
            case 5:
                {
                    String str = DetailActivity.EXTRA_MEAL;
                    bottomSheetDialog.dismiss();
                    return;
                }
            case 6:
                {
                    int state = RecipeDetailActivity.DEFAULT_STATE;
                    bottomSheetDialog.dismiss();
                    return;
                }
            // Reached for caseId 7 and above and for negative ids. The clicked view goes along
            // with the dialog, and whatever happens to the dialog is left to onAccountDeleteClick.
            default:
                MainActivity.onAccountDeleteClick(bottomSheetDialog, view);
                return;
        }
    }
}
