/*
 * Click handler for a BottomSheetDialog whose mode picks the action. Modes 0 to 2 dismiss the
 * sheet, modes 3 to 5 hand the sheet and the clicked view to a static MainActivity handler, and
 * any other value goes to onShoppingListPopupClick.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

//**********************************************************************************************************************
public final class DialogDismissListener implements View.OnClickListener
{
    public final int mode;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog sheet, int mode)
    {
        this.mode = mode;
        dialog = sheet;
    }


    @Override
    public final void onClick(View widget)
    {
        BottomSheetDialog sheet = dialog;
        switch (mode)
        {
            case 0:
                String extraMeal = DetailActivity.EXTRA_MEAL;

                sheet.dismiss();
                break;

            case 1:
                extraMeal = DetailActivity.EXTRA_MEAL;

                sheet.dismiss();
                break;

            case 2:
                sheet.dismiss();
                break;

            // From mode 3 on, the sheet is not dismissed here. Whether it closes is left to the
            // MainActivity handler that receives it.
            case 3:
                MainActivity.onConnectionPopupClick(sheet, widget);
                break;

            case 4:
                MainActivity.onUpgradePremiumClick(sheet, widget);
                break;

            case 5:
                MainActivity.onShoppingSheetClicked(sheet, widget);
                break;

            default:
                MainActivity.onShoppingListPopupClick(sheet, widget);
                break;
        }
    }
}
