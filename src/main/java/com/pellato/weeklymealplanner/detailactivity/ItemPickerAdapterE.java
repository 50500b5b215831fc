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
 * position, the second list, savedItems and flag 1.
 */
public final class ItemPickerAdapterE extends ArrayAdapter<String> {
    public final DetailActivity activity;
    public final List items;
    public final ArrayList savedItems;

    public ItemPickerAdapterE(DetailActivity detailActivity, Context context, List list, List list2, ArrayList arrayList) {
        super(context, R.layout.custom_dropdown_item, R.id.txtItem, list);
        this.activity = detailActivity;
        this.items = list2;
        this.savedItems = arrayList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            View dropDownView = getDropDownView(i, view, viewGroup);
            // Same listener class as the flag-0 adapter but built with 1; it is set per bind so
            // recycled rows carry the current position.
            dropDownView.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new ArrayAdapterRemoveListener(this, i, this.items, this.savedItems, 1));
            return dropDownView;
        } catch (Exception e) {
            // A throw while wiring, such as a null button, falls back to a row without a handler.
            return getDropDownView(i, view, viewGroup);
        }
    }
}
