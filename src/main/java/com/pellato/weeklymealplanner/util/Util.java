/*
 * Static helpers that copy string lists and Long-keyed string-array maps, and that set a ListView
 * or ExpandableListView height to the measured sum of its rows plus dividers.
 */
package com.pellato.weeklymealplanner.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Util {

    /**
     * Copies element references into a new list sized to the source; a null list throws when its
     * size is read.
     */
    public static ArrayList<String> cloneList(ArrayList<String> list) {
        ArrayList<String> clone = new ArrayList<>(list.size());
        for (String item : list) clone.add(item);
        return clone;
    }

    /**
     * Each array is cloned, so writes into a copied array leave the source array unchanged; null
     * values stay null instead of failing on clone().
     */
    public static Map<Long, String[]> cloneMap(Map<Long, String[]> map) {
        Map<Long, String[]> clone = new HashMap<>(map.size());
        for (Long key : map.keySet()) {
            String[] value = map.get(key);
            if (value != null) {
                clone.put(key, value.clone());
            } else {
                clone.put(key, null);
            }
        }
        return clone;
    }

    /**
     * measure(0, 0) passes unspecified specs, so each row reports its natural size; with 3 rows of
     * 50 px and a 2 px divider the height becomes 150 + 2*2 = 154, and Math.max keeps an empty
     * adapter at 0 instead of minus one divider.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;

        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        par.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(par);
        listView.requestLayout();
    }

    /**
     * Sizes the list for the state it will have once group is toggled: a group's children are
     * counted when that group is expanded and is not group, or is collapsed and is group.
     */
    public static void setListViewHeight(ExpandableListView listView, int group) {
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        // Rows are measured at the list's current width, so text that wraps gets its real height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();

            if (((listView.isGroupExpanded(i) && i != group)
                    || (!listView.isGroupExpanded(i) && i == group))) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null, listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted only between groups, one fewer than the group count.
        int height = totalHeight + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // A total under 10 px falls back to 200 px; for example, two 40 px groups, with group 1
        // collapsed and about to open with three 30 px children, give 80 + 90 + one divider.
        params.height = height < 10 ? 200 : height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
