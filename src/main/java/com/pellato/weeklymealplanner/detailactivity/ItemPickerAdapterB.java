package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.SuggestionRemoveClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pellato.weeklymealplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayAdapter of strings whose collapsed view reuses custom_dropdown_item, the same layout as
 * the dropdown rows. Each row's action button gets a SuggestionRemoveClickListener with the row
 * position, the second list and savedItems.
 */
public final class ItemPickerAdapterB extends ArrayAdapter<String> {
    public final DetailActivity activity;
    /**
     * Kept apart from the display list given to super and only handed to the row listeners.
     */
    public final List items;
    public final ArrayList savedItems;

    public ItemPickerAdapterB(DetailActivity detailActivity, Context context, List list, List list2, ArrayList arrayList) {
        super(context, R.layout.custom_dropdown_item, R.id.txtItem, list);
        this.activity = detailActivity;
        this.items = list2;
        this.savedItems = arrayList;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        try {
            View v = getDropDownView(pos, convertView, parent);
            // Set again on every call so a recycled convertView carries the current pos.
            v.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new SuggestionRemoveClickListener(this, pos, this.items, this.savedItems));
            return v;
        } catch (Exception e) {
            // If findViewById yields null and the call throws, the row is shown without a handler.
            return getDropDownView(pos, convertView, parent);
        }
    }
}
