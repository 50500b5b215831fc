/*
 * Confirm-button handler for a DetailActivity dialog. Every input is captured once in final fields
 * at construction, so a click needs no lookup and only drives three activity calls in a fixed
 * order.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.util.HashMap;

// Closes the dialog, applies the map to the shopping list and saves the meal.
public final class ApplyClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final HashMap map;
    public final String name;
    public final String value;
    public final boolean flag;
    public final DetailActivity.CompletionCallback callback;

    public ApplyClickListener(DetailActivity activity,
                               androidx.appcompat.app.AlertDialog dialog,
                               HashMap map,
                               String name,
                               String value,
                               boolean flag,
                               DetailActivity.CompletionCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;
        this.name = name;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void onClick(View view)  {
        dialog.dismiss();
        // The raw map goes to updateShoppingList as it is, and that update is requested before
        // saveMeal. Both calls run after the dialog is dismissed, and callback is handed to
        // saveMeal unchanged.
        activity.updateShoppingList(this.map);
        activity.saveMeal(this.name, this.value, flag, callback);
    }
}
