package com.pellato.weeklymealplanner.detailactivity;

import app.listeners.RemoveCategoryListener2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pellato.weeklymealplanner.R;

import java.util.List;

/**
 * An ArrayAdapter of strings whose collapsed view reuses the dropdown row layout,
 * custom_dropdown_item. Each row's action button gets a RemoveCategoryListener2 holding this
 * adapter and the row position.
 */
public final class DropdownItemAdapterB extends ArrayAdapter<String> {
    public final DetailActivity activity;

    public DropdownItemAdapterB(DetailActivity detailActivity, Context context, List list) {
        super(context, R.layout.custom_dropdown_item, R.id.txtItem, list);
        this.activity = detailActivity;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        try {
            View v = getDropDownView(pos, convertView, parent);
            // A new listener per bind keeps a recycled row pointing at the position it now shows.
            v.findViewById(R.id.dropItemActionImgBtn).setOnClickListener(new RemoveCategoryListener2(this, pos));
            return v;
        } catch (Exception e) {
            // If wiring throws, e.g. the button id is absent, the row is rebuilt without a click
            // handler.
            return getDropDownView(pos, convertView, parent);
        }
    }
}
