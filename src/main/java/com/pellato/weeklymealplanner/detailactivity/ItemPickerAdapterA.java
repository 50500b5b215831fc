package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.ArrayAdapterRemoveListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pellato.weeklymealplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayAdapter of strings whose collapsed view reuses custom_dropdown_item, the same layout as
 * the dropdown rows. Each row's action button gets an ArrayAdapterRemoveListener with the row
 * position, the second list, savedItems and flag 0.
 */
public final class ItemPickerAdapterA extends ArrayAdapter<String> {
    public final DetailActivity activity;
    /**
     * A list separate from the one given to super for display; it is only forwarded to the row
     * listeners.
     */
    public final List items;
    public final ArrayList savedItems;

    public ItemPickerAdapterA(DetailActivity detailActivity, Context context, List list, List list2, ArrayList arrayList) {
        super(context, R.layout.custom_dropdown_item, R.id.txtItem, list);
        this.activity = detailActivity;
        this.items = list2;
        this.savedItems = arrayList;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        try {
            View v = getDropDownView(pos, convertView, parent);
            // Replaced on every bind so recycled rows report the current pos.
            v.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new ArrayAdapterRemoveListener(this, pos, this.items, this.savedItems, 0));
            return v;
        } catch (Exception e) {
            // A throw while wiring, such as a null button, falls back to a row with no handler.
            return getDropDownView(pos, convertView, parent);
        }
    }
}
