/*
 * Feeds a CategoriesFilter-based picker whose collapsed and dropdown rows both use
 * custom_dropdown_item, and wires each row's action button to an IngredientRemoveListener given
 * the row position, the second list and savedItems.
 */
package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.IngredientRemoveListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pellato.weeklymealplanner.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryPickerAdapterB extends CategoriesFilter {
    public final DetailActivity activity;
    public final List items;
    public final ArrayList savedItems;

    public CategoryPickerAdapterB(DetailActivity detailActivity, Context context, List list, List list2, ArrayList arrayList) {
        super(context, R.layout.custom_dropdown_item, R.id.txtItem, list);
        this.activity = detailActivity;
        this.items = list2;
        this.savedItems = arrayList;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        try {
            View v = getDropDownView(pos, convertView, parent);
            // Rebinding on every getView call keeps a recycled row's listener tied to the current
            // pos, not the one it was first built for.
            v.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new IngredientRemoveListener(this, pos, this.items, this.savedItems));
            return v;
        } catch (Exception e) {
            // Reached when the row has no dropItemActionImgBtn (null from findViewById); the row
            // is rebuilt without any click handler.
            return getDropDownView(pos, convertView, parent);
        }
    }
}
