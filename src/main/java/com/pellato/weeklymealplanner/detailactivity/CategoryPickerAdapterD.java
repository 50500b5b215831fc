/*
 * Feeds a CategoriesFilter-based picker whose collapsed and dropdown rows both use
 * custom_dropdown_item, and wires each row's action button to a SuggestionRemoveListener. That
 * listener gets the row position, the second list, the AutoCompleteTextView held in inputView and
 * savedItems.
 */
package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.SuggestionRemoveListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.pellato.weeklymealplanner.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryPickerAdapterD extends CategoriesFilter {
    public final DetailActivity activity;
    public final List items;
    /**
     * The text field is passed on to each row's listener; the adapter itself never reads it.
     */
    public final AutoCompleteTextView inputView;
    public final ArrayList savedItems;

    public CategoryPickerAdapterD(DetailActivity detailActivity, Context context, List list, List list2, AutoCompleteTextView autoCompleteTextView, ArrayList arrayList) {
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
            // Set anew on every bind so a recycled row's button reports the current pos.
            v.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new SuggestionRemoveListener(this, pos, this.items, this.inputView, this.savedItems));
            return v;
        } catch (Exception e) {
            // If wiring throws, e.g. the button id is absent, the row is rebuilt without a
            // handler.
            return getDropDownView(pos, convertView, parent);
        }
    }
}
