/*
 * Routes clicks from several screens through one listener, choosing the action by the mode fixed
 * at construction and casting target to the type that mode expects. Depending on the mode it hides
 * a view, cycles a sort order and rebuilds a list, logs an analytics event, forwards to a static
 * MainActivity handler, or finishes an activity. A mode outside 0 to 6 does nothing.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.OnboardingSettingsActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import app.ingredients.FilterDialogFragment;
import app.ingredients.NameComparator;
import app.ingredients.ShoppingFragment;
import app.popup.MealUtils;
import app.recipes.detail.StringArrayComparator;

public final class ClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final Object target;

    /**
     * The argument order here is target first, then mode.
     */
    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                View progressBar = (View) target;
                progressBar.setVisibility(View.GONE);
                break;
            }
            case 1:
            {
                Object target = this.target;
                RecipesActivity activity = (RecipesActivity) target;
                int mod3 = 3;
                // sortMode cycles through 0, 1 and 2; from 2, (2 + 1) % 3 wraps back to 0.
                int next = (activity.sortMode + 1) % mod3;
                activity.sortMode = next;
                // The flag is raised only while refreshList runs with the current search and
                // filter texts, then cleared.
                activity.updating = true;
                String filter = activity.searchField.getText().toString();
                String sort = activity.filterField.getText().toString();
                activity.refreshList(filter, sort);
                activity.updating = false;
                break;
            }
            case 2: {
                ShoppingFragment fragment = (ShoppingFragment) target;
                fragment.getClass();
                // Any failure getting the analytics instance or logging is swallowed so the click
                // cannot crash the fragment; the empty Bundle means the event carries no
                // parameters.
                try {
                    Context context = fragment.getContext();
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                    String shopping_app_click_detail = "shopping_app_click_detail";
                    instance.logEvent(shopping_app_click_detail, new Bundle());
                } catch (Exception e) {

                }
                break;
            }
            case 3: {
                FilterDialogFragment fragment = (FilterDialogFragment) target;
                // sortIndex also cycles 0, 1, 2: index 0 restores the order of allItems, 1 sorts
                // itemList with NameComparator(0), and 2 with StringArrayComparator(1).
                fragment.sortIndex = (fragment.sortIndex + 1) % 3;
                // The group's expanded state is saved and the group collapsed before its data is
                // replaced; afterwards the list height is adjusted and the group re-expanded, so
                // an open group stays open and sized for its new children.
                boolean isExpanded = fragment.expandableList.isGroupExpanded(0);
                if (isExpanded) {
                    fragment.expandableList.collapseGroup(0);
                }
                fragment.groupedItems = new HashMap();
                int sortIndex = fragment.sortIndex;
                if (sortIndex == 0) {
                    // The collected list is new, so sorting itemList on a later click leaves
                    // allItems in its own order.
                    Object collect = fragment.allItems.stream().collect(Collectors.toList());
                    List targetList = (List) collect;
                    fragment.itemList = targetList;
                } else {
                    if (sortIndex == 1) {
                        List targetList = fragment.itemList;
                        NameComparator nameComparator = new NameComparator(0);
                        Collections.sort(targetList, nameComparator);
                    } else if (sortIndex == 2) {
                        List targetList = fragment.itemList;
                        StringArrayComparator stringArrayComparator = new StringArrayComparator(1);
                        Collections.sort(targetList, stringArrayComparator);
                    }
                }
                // The adapter receives a fresh map holding a single group, keyed by a string
                // resource, whose children are the reordered list.
                String text = fragment.getString(2131823180);
                List itemList = fragment.itemList;
                fragment.groupedItems.put(text, itemList);
                fragment.adapter.setChildren(fragment.groupedItems);
                if (isExpanded) {
                    MealUtils.adjustListViewHeight(fragment.expandableList, 0);
                    fragment.expandableList.expandGroup(0);
                }
                break;
            }
            case 4: {
                androidx.appcompat.app.AlertDialog p0 = (androidx.appcompat.app.AlertDialog) target;
                // Modes 4 and 5 hand the dialog or the activity, together with the clicked view,
                // to static MainActivity handlers.
                MainActivity.onFeaturesPromptClicked(p0, v);
                break;
            }
            case 5: {
                Object target = this.target;
                MainActivity p0 = (MainActivity) target;
                MainActivity.onAfterInflate35Click(p0, v);
                break;
            }
            case 6: {
                int defaultValue = OnboardingSettingsActivity.DEFAULT_VALUE;
                OnboardingSettingsActivity p0 = (OnboardingSettingsActivity) target;
                // Mode 6 only finishes the onboarding settings activity.
                p0.finish();
                break;
            }
        }
    }
}
