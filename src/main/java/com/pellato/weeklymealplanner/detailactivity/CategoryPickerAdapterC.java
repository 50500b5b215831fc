/*
 * Feeds a CategoriesFilter-based picker whose collapsed and dropdown rows both use
 * custom_dropdown_item, and wires each row's action button to an
 * ItemRemoveOrNutritionClickListener given the row position, the second list, savedItems and flag
 * 0.
 */
package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.ItemRemoveOrNutritionClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pellato.weeklymealplanner.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryPickerAdapterC extends CategoriesFilter {
    public final DetailActivity activity;
    public final List items;
    public final ArrayList savedItems;

    public CategoryPickerAdapterC(DetailActivity detailActivity, Context context, List list, List list2, ArrayList arrayList) {
        super(context, R.layout.custom_dropdown_item, R.id.txtItem, list);
        this.activity = detailActivity;
        this.items = list2;
        this.savedItems = arrayList;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        try {
            View v = getDropDownView(pos, convertView, parent);
            // Each bind replaces the listener, so a recycled convertView always reports the
            // position it currently shows.
            v.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new ItemRemoveOrNutritionClickListener(this, pos, this.items, this.savedItems, 0));
            return v;
        } catch (Exception e) {
            // A throw while wiring, such as a null button from findViewById, falls back to a plain
            // row with no click handler.
            return getDropDownView(pos, convertView, parent);
        }
    }
}
