/*
 * Runs one of several small UI actions on a posted target, picked by kind. Each case casts target
 * to the type it expects and does one step, such as refreshing a filter page, scrolling, setting a
 * flag or updating a menu title. Kinds with no case, such as 3, 8 and 9, do nothing. The caller
 * must pair each kind with the matching target type, or the cast throws ClassCastException.
 */
package app.ui.handlers;

import android.view.View;
import app.ingredients.FilterDialogFragment;
import app.ingredients.MealPagerAdapter;

import android.widget.Toast;

import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                com.pellato.weeklymealplanner.community.CommunityAdapter adapter = (com.pellato.weeklymealplanner.community.CommunityAdapter) target;
                // The search is skipped once the activity is finishing; otherwise the current
                // filter text is passed to CommunitySearch.scheduleSearch.
                if (!adapter.activity.isFinishing()) {
                    CommunityActivity communityActivity = adapter.activity;
                    CommunitySearch.scheduleSearch(communityActivity, communityActivity.getFilterInput().getText().toString());
                    return;
                }
                return;
            case 1:
                DetailActivity detailActivity = (DetailActivity) target;
                detailActivity.dirty = false;
                return;
            case 2:
                RecipesActivity recipesActivity = (RecipesActivity) target;
                try {
                    // The application's fallbackMap is copied into extras, and the activity
                    // relaunches its own intent only when that map is non-null; any exception
                    // leaves things as they are.
                    recipesActivity.extras = ((MealPlannerApp) recipesActivity.getApplication()).fallbackMap;

                    if (recipesActivity.extras != null) {
                        recipesActivity.startActivity(recipesActivity.getIntent());
                    }
                } catch (Exception ignored) {
                }
                return;
            case 4:
                ShoppingList shoppingList = (ShoppingList) target;
                try {
                    // Refreshes the page under the selected tab when its class matches
                    // FilterDialogFragment; other fragment types are left alone.
                    androidx.fragment.app.Fragment fragment = ((MealPagerAdapter) shoppingList.viewPager.getAdapter()).getFragment(shoppingList.tabLayout.getSelectedTabPosition());
                    if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                        ((FilterDialogFragment) fragment).refresh();
                    }
                } catch (Exception e) {
                    // Fall back to the first page when the selected one cannot be resolved
                    try {
                        // When resolving the selected page throws, page 0 is tried through
                        // getItem; if that also throws, a toast is shown unless the activity is
                        // finishing.
                        androidx.fragment.app.Fragment fragment = ((MealPagerAdapter) shoppingList.viewPager.getAdapter()).getItem(0);
                        if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                            ((FilterDialogFragment) fragment).refresh();
                        }
                    } catch (Exception e2) {
                        if (!shoppingList.isFinishing()) {
                            Toast.makeText(shoppingList, shoppingList.getString(R.string.toast_file_too_large), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return;
            case 5:
                FilterDialogFragment filterFragment = (FilterDialogFragment) target;
                // Scrolls the pager content 5 pixels upward with animation.
                filterFragment.pager.smoothScrollBy(0, -5);
                return;
            // Makes visible the loading view of the fragment held by the LoadItemsTask's
            // reference.
            case 6:
                ((FilterDialogFragment.LoadItemsTask) target).fragmentRef.get().loadingView.setVisibility(View.VISIBLE);
                return;
            // Sets the shared AtomicBoolean to true, so other threads reading it see the change.
            case 7:
                ((AtomicBoolean) target).set(true);
                return;
            case 10:
                // Restores the partner-link menu item's title to menuLinkPartnerMain.
                MainActivity.getLinkPartnerItem(((MainActivity.ConnectionsListener) target).mainActivity).setTitle(R.string.menuLinkPartnerMain);
                return;
            case 11:
                final Reference activityRef = ((MainActivity.ActivityRefTask) target).activityRef;
                // If the shopping list is open it is closed and opened again; otherwise the
                // motivation check runs. The activity is fetched from the reference on each call.
                if (MainActivity.isOpenShopping((MainActivity) activityRef.get())) {
                    MainActivity.closeShopping((MainActivity) activityRef.get());
                    MainActivity.triggerOpenShoppingList((MainActivity) activityRef.get());
                } else {
                    MainActivity.invokeCheckMotivation((MainActivity) activityRef.get());
                }
                return;
            case 12:
                // Posted by ProductsResponseListener with its BillingManager.
                BillingManager billingManager = (BillingManager) target;
                billingManager.activity.handleNoSub();
                return;
        }
    }
}
