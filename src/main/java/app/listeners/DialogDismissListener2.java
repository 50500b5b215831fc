/*
 * Dismisses the AlertDialog it was built with when the clicked view is tapped. The kind value only
 * picks a switch branch, and every branch, default included, ends in the same single dismiss call.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int kind;

    public DialogDismissListener2(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Because each branch dismisses, any kind value closes the dialog, including values
        // outside 0 to 3, which fall to default.
        switch (this.kind) {
            case 0:
                String extraMeal = DetailActivity.EXTRA_MEAL;
                this.dialog.dismiss();
                break;
            case 1:
                String extraMeal2 = DetailActivity.EXTRA_MEAL;
                this.dialog.dismiss();
                break;
            case 2:
                int defaultState = MonthlyOverview.DEFAULT_STATE;
                this.dialog.dismiss();
                break;
            case 3:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
