/*
 * Tapping a group asks MealUtils to resize the list for that group, and returning false lets the
 * list still expand or collapse the group itself.
 */
package app.ingredients;

import app.popup.MealUtils;

public final class GroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {
    public GroupClickListener() {}

    @Override
    public final boolean onGroupClick(android.widget.ExpandableListView list, android.view.View view, int groupPosition, long id) {
        MealUtils.adjustListViewHeight(list, groupPosition);
        return false;
    }
}
