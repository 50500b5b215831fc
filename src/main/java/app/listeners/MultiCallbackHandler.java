/*
 * Serves three callbacks, and each casts target to a different type: an image view that receives a
 * loaded bitmap, a MainActivity that receives tooltip events, and a ShoppingList screen whose
 * bottom navigation it handles. The creator must therefore pass the target type that matches the
 * callback it registers for.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;

import app.popup.MealUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.io.Serializable;

public final class MultiCallbackHandler implements MealUtils.BitmapCallback, BottomNavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    public final Object target;

    public MultiCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap leaves the current image in place.
        if (bitmap != null) {
            ((ShapeableImageView) target).setImageBitmap(bitmap);
        }
    }

    public void onResult(Object appEvent) {
        MainActivity.onTooltipShown((MainActivity) target, appEvent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        ShoppingList shoppingList = (ShoppingList) target;
        int itemId = menuItem.getItemId();
        boolean z = true;
        // Three menu ids are handled and return true; any other id returns false. The first
        // finishes this screen when isComingFromMealPlan is set and otherwise starts MainActivity
        // with the given flags. The second opens RecipesActivity, and the third only reports the
        // item as selected.
        if (itemId != 2131231436) {
            if (itemId != 2131231672) {
                if (itemId != 2131231769) {
                    z = false;
                }
            } else {
                // RecipesActivity receives the UID and connection list and is told it was not
                // opened from the meal plan.
                Intent intent = new Intent(shoppingList, RecipesActivity.class);
                intent.putExtra("UID", shoppingList.uid);
                intent.putExtra("CONNECTIONLIST", (Serializable) shoppingList.connectionList);
                intent.putExtra("isComingFromMealPlan", false);
                shoppingList.startActivity(intent);
            }
        } else if (shoppingList.isComingFromMealPlan) {
            shoppingList.finish();
        } else {
            Intent intent = new Intent(shoppingList, MainActivity.class);
            intent.setFlags(268468224);
            shoppingList.startActivity(intent);
        }
        return z;
    }
}
