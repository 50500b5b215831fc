/*
 * Feeds a CategoriesFilter-based picker whose collapsed and dropdown rows both use
 * custom_dropdown_item, and wires each row's action button to a RemoveItemClickListener given the
 * row position, the second list, savedItems and flag 0.
 */
package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.RemoveItemClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pellato.weeklymealplanner.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryPickerAdapterA extends CategoriesFilter {
    public final DetailActivity activity;
    public final List items;
    public final ArrayList savedItems;

    public CategoryPickerAdapterA(DetailActivity detailActivity, Context context, List list, List list2, ArrayList arrayList) {
        super(context, R.layout.custom_dropdown_item, R.id.txtItem, list);
        this.activity = detailActivity;
        this.items = list2;
        this.savedItems = arrayList;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        try {
            View v = getDropDownView(pos, convertView, parent);
            // A new listener is set on every bind, so a recycled convertView loses its old
            // position and carries the current pos.
            v.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new RemoveItemClickListener(this, pos, this.items, this.savedItems, 0));
            return v;
        } catch (Exception e) {
            // A missing dropItemActionImgBtn makes findViewById return null and throw; the row is
            // then rebuilt and returned with no click handler.
            return getDropDownView(pos, convertView, parent);
        }
    }
}
