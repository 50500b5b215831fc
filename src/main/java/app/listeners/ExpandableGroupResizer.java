/*
 * Predicts the height the expandable list will need once the clicked group toggles, and sets it as
 * the list's layout height. It measures every group header plus the children of the groups that
 * will be open, then adds the dividers between groups. Nested scrolling is enabled when the total
 * has to be capped.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

/**
 * Runs when a group header is clicked and resizes the list to the summed height of its rows,
 * capped at 600 px. Every activity lookup goes through holder.activityReference.
 */
public final class ExpandableGroupResizer implements ExpandableListView.OnGroupClickListener {
    /**
     * Only activityReference is read, and each lookup dereferences it directly, so the activity
     * must still be alive at click time.
     */
    public final DetailActivity.LoadDataTask holder;

    public ExpandableGroupResizer(DetailActivity.LoadDataTask task) {
        this.holder = task;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPos, long id) {
        int totalItemHeight = 0;

        ExpandableListAdapter listAdapter = ((DetailActivity) this.holder.activityReference.get()).expandableList.getExpandableListAdapter();
        // Width is the list's exact current width. The height spec passed below is 0, which is
        // UNSPECIFIED, so each row reports its natural height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(((DetailActivity) this.holder.activityReference.get()).expandableList.getWidth(), View.MeasureSpec.EXACTLY);
        for (int groupIndex = 0; groupIndex < listAdapter.getGroupCount(); groupIndex++) {
            // Views are made fresh with no convertView, only measured and never attached.
            View groupItem = listAdapter.getGroupView(groupIndex, false, null, ((DetailActivity) this.holder.activityReference.get()).expandableList);
            groupItem.measure(desiredWidth, 0);
            totalItemHeight += groupItem.getMeasuredHeight();
            // The clicked group's children are counted only while it is collapsed. Every other group's
            // children are counted only while it is expanded.
            if ((((DetailActivity) this.holder.activityReference.get()).expandableList.isGroupExpanded(groupIndex) && groupIndex != groupPos)
                    || (!((DetailActivity) this.holder.activityReference.get()).expandableList.isGroupExpanded(groupIndex) && groupIndex == groupPos)) {

                for (int itemIndex = 0; itemIndex < listAdapter.getChildrenCount(groupIndex); itemIndex++) {

                    View childView = listAdapter.getChildView(groupIndex, itemIndex, false, null, ((DetailActivity) this.holder.activityReference.get()).expandableList);
                    childView.measure(desiredWidth, 0);
                    totalItemHeight += childView.getMeasuredHeight();
                }
            }
        }

        ViewGroup.LayoutParams params = ((DetailActivity) this.holder.activityReference.get()).expandableList.getLayoutParams();
        int dividerHeight = ((DetailActivity) this.holder.activityReference.get()).expandableList.getDividerHeight();
        // Dividers are counted only between groups. With 3 group headers of 50 px, one open group
        // with two 40 px children and a 2 px divider, the height is 150 + 80 + 2 * 2 = 234.
        int finalHeight = totalItemHeight + (listAdapter.getGroupCount() - 1) * dividerHeight;
        final int maxHeight = 600;
        // Nested scrolling is turned on only when capping. Nothing here turns it off again if the
        // list later shrinks.
        if (finalHeight > maxHeight) {
            finalHeight = maxHeight;
            ((DetailActivity) this.holder.activityReference.get()).expandableList.setNestedScrollingEnabled(true);
        }
        params.height = finalHeight;
        ((DetailActivity) this.holder.activityReference.get()).expandableList.setLayoutParams(params);
        ((DetailActivity) this.holder.activityReference.get()).expandableList.requestLayout();
        // Returning false leaves the actual expand or collapse to the list's default handling.
        return false;
    }
}
