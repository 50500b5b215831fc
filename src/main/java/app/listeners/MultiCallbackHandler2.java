/*
 * Routes bitmap results, app events and popup menu choices back to their owners, with target cast
 * to what each callback needs. A loaded bitmap fills either a plain image view or the recipe
 * thumbnail; filling the thumbnail also reveals the ingredient controls. Menu choices on a filter
 * fragment pick an image, take a photo after the camera permission check, start a filter task for
 * the selected item, or clear that item's filter. The last two actions read the fragment's
 * selectedItem and selectedView, so both must be set before the menu is used.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;

import app.ingredients.FilterDialogFragment;
import app.popup.MealUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

/**
 * One class serving many callback interfaces. target must be the type expected by whichever
 * callback fires. Only onBitmapReady reads mode.
 */
public final class MultiCallbackHandler2 implements MealUtils.BitmapCallback {

    public final int mode;
    /**
     * Its type must match the callback that fires: ShapeableImageView or RecipeDetailActivity for
     * bitmaps, MainActivity for events, and FilterDialogFragment for menu clicks.
     */
    public final Object target;

    public MultiCallbackHandler2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                String mealKey = DetailActivity.EXTRA_MEAL;
                // A null bitmap leaves the view unchanged.
                if (bitmap != null) {
                    ((ShapeableImageView) target).setImageBitmap(bitmap);
                    return;
                }
                return;
            default:
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) target;
                if (bitmap != null) {
                    // The ingredient controls appear only after a thumbnail actually arrives; a
                    // null bitmap changes nothing on screen.
                    recipeDetailActivity.thumbnailView.setImageBitmap(bitmap);
                    recipeDetailActivity.showIngredientControls();
                    return;
                } else {
                    int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                    recipeDetailActivity.getClass();
                    return;
                }
        }
    }

    public void onEvent(Object appEvent) {
        // appEvent is passed unchanged to MainActivity's tooltip handler.
        MainActivity.invokeShowTooltip3((MainActivity) this.target, appEvent);
    }

    public void onMenuItemClick(MenuItem menuItem) {
        FilterDialogFragment filterDialogFragment = (FilterDialogFragment) this.target;
        filterDialogFragment.getClass();
        // Unknown item ids fall to default and do nothing.
        switch (menuItem.getItemId()) {
            case R.id.delete_ingredient: {
                // This id launches a picker for image content.
                filterDialogFragment.eventLauncher.launch("image/*");
                break;
            }
            case R.id.take_picture:
                // The camera is opened only once the permission has been granted
                if (filterDialogFragment.getContext().checkSelfPermission("android.permission.CAMERA") != 0) {
                    // The request is skipped while the hosting activity is finishing. In this call
                    // the camera opens only when access is already granted.
                    if (!filterDialogFragment.getActivity().isFinishing()) {
                        filterDialogFragment.getActivity().requestPermissions(new String[]{"android.permission.CAMERA"}, 1000);
                    }
                    break;
                }
                filterDialogFragment.openCamera();
                break;
            case R.id.add_crop: {
                String[] item = filterDialogFragment.selectedItem;
                View view = filterDialogFragment.selectedView;
                // Always three slots: the name, the third item value when present, and any extra
                // stored under the name, with missing parts left null. For example, a two-entry
                // item with no stored extra gives {item[0], null, null}.
                String[] taskArgs = new String[3];
                taskArgs[0] = item[0];
                if (item.length >= 3) {
                    taskArgs[1] = item[2];
                }
                if (filterDialogFragment.itemExtras.containsKey(item[0])) {
                    taskArgs[2] = filterDialogFragment.itemExtras.get(item[0]);
                }
                // The hosting activity must be a ShoppingList, or this cast throws
                // ClassCastException; updateItemView runs right after execute returns.
                new FilterDialogFragment.FilterTask((ShoppingList) filterDialogFragment.getActivity(), taskArgs).execute(new Void[0]);
                filterDialogFragment.updateItemView(item, view);
                break;
            }
            case R.id.remove_filter:
                // selectedItem must have at least five entries. The filter is cleared and its
                // indicator hidden before refresh.
                filterDialogFragment.selectedItem[4] = "";
                filterDialogFragment.selectedView.findViewById(R.id.list_products_indicator_background).setVisibility(View.GONE);
                filterDialogFragment.refresh();
                break;
            default:
                break;
        }
    }
}
