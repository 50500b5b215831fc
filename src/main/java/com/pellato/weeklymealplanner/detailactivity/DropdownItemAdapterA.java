package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.ItemClickListener2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pellato.weeklymealplanner.R;

import java.util.List;

/**
 * An ArrayAdapter of strings whose collapsed view reuses the dropdown row layout,
 * custom_dropdown_item. Each row's action button gets an ItemClickListener2 built with this
 * adapter, the row position and flag 0.
 */
public final class DropdownItemAdapterA extends ArrayAdapter<String> {
    public final DetailActivity activity;

    public DropdownItemAdapterA(DetailActivity detailActivity, Context context, List list) {
        super(context, R.layout.custom_dropdown_item, R.id.txtItem, list);
        this.activity = detailActivity;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        try {
            View v = getDropDownView(pos, convertView, parent);
            // Rebound on every call, so a recycled convertView carries the current pos.
            v.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new ItemClickListener2(this, pos, 0));
            return v;
        } catch (Exception e) {
            // If the button is missing and findViewById returns null, the row is returned with no
            // handler.
            return getDropDownView(pos, convertView, parent);
        }
    }
}
