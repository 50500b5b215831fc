package app.ui.handlers;

import app.ingredients.FilterDialogFragment;
import app.ingredients.MealPagerAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One Runnable that does one of several unrelated jobs, chosen by kind. The target must be the
 * type that kind casts it to, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor always selects kind 3. Neither long argument is stored.
     */
    public DispatchRunnable(N1.x_2.b_2 target, long arg1, long arg2) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            // Nothing is scheduled while the community screen is finishing. The filter text is
            // read when this runs, not when it was posted.
            case 0:
                com.pellato.weeklymealplanner.community.CommunityAdapter adapter = (com.pellato.weeklymealplanner.community.CommunityAdapter) target;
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
            // The screen is restarted with its own intent only when the application holds a
            // fallback map. Any exception is swallowed, so a failed restart leaves the screen as
            // it is.
            case 2:
                RecipesActivity recipesActivity = (RecipesActivity) target;
                try {
                    recipesActivity.extras = ((MealPlannerApp) recipesActivity.getApplication()).fallbackMap;

                    if (recipesActivity.extras != null) {
                        recipesActivity.startActivity(recipesActivity.getIntent());
                    }
                } catch (Exception ignored) {
                }
                return;
            case 3:
                ((N1.x_2.e_2) ((N1.x_2.b_2) target)).a();
                return;
            // Refreshes the fragment on the selected tab. If that throws, a fresh page-0 fragment
            // is created and refreshed instead. Only if that also fails is a toast shown, and only
            // while the screen is not finishing.
            case 4:
                ShoppingList shoppingList = (ShoppingList) target;
                try {
                    androidx.fragment.app.k_2 fragment = ((MealPagerAdapter) shoppingList.viewPager.getAdapter()).getFragment(shoppingList.tabLayout.getSelectedTabPosition());
                    if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                        ((FilterDialogFragment) fragment).refresh();
                    }
                } catch (Exception e) {
                    // Fall back to the first page when the selected one cannot be resolved
                    try {
                        androidx.fragment.app.k_2 fragment = ((MealPagerAdapter) shoppingList.viewPager.getAdapter()).getItem(0);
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
                filterFragment.pager.u(0, false, -5);
                return;
            case 6:
                ((FilterDialogFragment.LoadItemsTask) target).fragmentRef.get().loadingView.setVisibility(0);
                return;
            // Setting the flag again has no further effect.
            case 7:
                ((AtomicBoolean) target).set(true);
                return;
            // Does nothing when h2.a_2.b accepts the class. Otherwise only children with 1 to 300
            // characters of text are passed on.
            case 8:
                a2.e_2 viewTracker = (a2.e_2) target;
                if (!h2.a_2.b(a2.e_2.class)) {
                    try {
                        Reference activityReference = viewTracker.a;
                        View view = W1.e_2.b((Activity) activityReference.get());

                        final Activity activity = (Activity) activityReference.get();
                        // The activity reference is read twice, and both the view and the activity
                        // must be non-null.
                        if (view != null && activity != null) {

                            for (View childView : (ArrayList<View>) a2.c_2.a(view)) {
                                if (!S1.d_2.b(childView)) {
                                    String text = a2.c_2.d(childView);
                                    if (text.length() > 0 && text.length() <= 300) {
                                        String localClassName = activity.getLocalClassName();
                                        a2.g_2.a_2.b(childView, view, localClassName);
                                    }
                                }
                            }
                        }
                        // Exceptions end the job silently. Other throwables are handed to
                        // h2.a_2.a.
                        return;
                    } catch (Exception e) {
                        return;
                    } catch (Throwable th) {
                        h2.a_2.a(th, a2.e_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                c2.o_2.g((c2.o_2) target);
                return;
            case 10:
                MainActivity.getLinkPartnerItem(((MainActivity.ConnectionsListener) target).mainActivity).setTitle(R.string.menuLinkPartnerMain);
                return;
            // The reference is read again for each call, up to three times per run.
            case 11:
                final Reference activityRef = ((MainActivity.ActivityRefTask) target).activityRef;
                if (MainActivity.isOpenShopping((MainActivity) activityRef.get())) {
                    MainActivity.closeShopping((MainActivity) activityRef.get());
                    MainActivity.triggerOpenShoppingList((MainActivity) activityRef.get());
                } else {
                    MainActivity.invokeCheckMotivation((MainActivity) activityRef.get());
                }
                return;
            case 12:
                BillingManager.MyBillingHelperListListener billingListener = (BillingManager.MyBillingHelperListListener) target;
                billingListener.activity.handleNoSub();
                return;
            // Every kind not listed above, including negative ones, runs the Toolbar job. It
            // collapses the expanded action item if there is one, and otherwise does nothing.
            default:
                Toolbar toolbar = (Toolbar) target;
                Toolbar.f_2 presenter = toolbar.c0;
                androidx.appcompat.view.menu.h_2 expandedItem = presenter == null ? null : presenter.b;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
