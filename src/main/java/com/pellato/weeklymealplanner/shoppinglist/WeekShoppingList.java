package com.pellato.weeklymealplanner.shoppinglist;

import android.content.Intent;

import com.pellato.weeklymealplanner.MainActivity;

import java.util.ArrayList;

import app.ingredients.FilterDialogFragment;

/**
 * The planner's side of the shopping list (jobs 14 to 16), behind MainActivity's handlers: opening
 * the in-app list or the companion app, the offer of the automatic list, and the week shopping
 * popup that lists the ingredients of the chosen meals and adds the ticked ones to the list.
 */
public final class WeekShoppingList {
    private WeekShoppingList() {
    }

    /** Bottom navigation and the widget: the in-app list, or a choice when the companion app is installed. */
    public static void openShoppingList(MainActivity activity) {
        openInAppList(activity);
    }

    /** Starts ShoppingList with the plan handed over; its planner tab comes back here. */
    public static void openInAppList(MainActivity activity) {
        activity.handOverToApp();
        Intent intent = new Intent(activity, ShoppingList.class);
        intent.putExtra("isComingFromMealPlan", true);
        intent.putExtra("UID", activity.uid);
        intent.putExtra("CONNECTIONLIST", new ArrayList<>(activity.connectionList));
        activity.startActivity(intent);
    }
}
