package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.SuggestionRemoveListenerV;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.pellato.weeklymealplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayAdapter of strings whose collapsed view reuses custom_dropdown_item, the same layout as
 * the dropdown rows. Each row's action button gets a SuggestionRemoveListenerV. That listener
 * receives the row position, the second list, the AutoCompleteTextView in inputView and
 * savedItems.
 */
public final class ItemPickerAdapterD extends ArrayAdapter<String> {
    public final DetailActivity activity;
    public final List items;
    /**
     * Only forwarded to the row listeners; the adapter never reads or changes the field.
     */
    public final AutoCompleteTextView inputView;
    public final ArrayList savedItems;

    public ItemPickerAdapterD(DetailActivity detailActivity, Context context, List list, List list2, AutoCompleteTextView autoCompleteTextView, ArrayList arrayList) {
        super(context, R.layout.custom_dropdown_item, R.id.txtItem, list);
        this.activity = detailActivity;
        this.items = list2;
        this.inputView = autoCompleteTextView;
        this.savedItems = arrayList;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        try {
            View v = getDropDownView(pos, convertView, parent);
            // Rebound on every call so a recycled row reports the position it now shows.
            v.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new SuggestionRemoveListenerV(this, pos, this.items, this.inputView, this.savedItems));
            return v;
        } catch (Exception e) {
            // If the button is absent and findViewById returns null, the row is rebuilt without a
            // handler.
            return getDropDownView(pos, convertView, parent);
        }
    }
}
