/*
 * Click listener that captures the activity, a text view, a map and a checkbox, and forwards them
 * with the clicked view to MainActivity. Action 0 goes to onItemRowClick and any other value to
 * onItemCheckClick, so the same captured state can back both handlers.
 */
package com.pellato.weeklymealplanner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;

public final class MainClickListener implements View.OnClickListener {
    public final int action;

    public final MainActivity activity;
    public final TextView textView;

    public final HashMap map;

    public final CheckBox checkBox;

    /**
     * Stores the arguments as given. The action comes last in the parameter list.
     */
    public MainClickListener(final MainActivity master, final TextView textView,
                             final HashMap map, final CheckBox checkBox, final int action) {
        this.action = action;
        this.activity = master;
        this.textView = textView;
        this.map = map;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final MainActivity master = this.activity;
                final TextView textView = this.textView;
                final CheckBox checkBox = this.checkBox;
                MainActivity.onItemRowClick(master, textView, this.map, checkBox, view);
                break;
            }
            default: {
                final MainActivity master2 = this.activity;
                final TextView textView2 = this.textView;
                final CheckBox checkBox2 = this.checkBox;
                MainActivity.onItemCheckClick(master2, textView2, this.map, checkBox2, view);
                break;
            }
        }
    }
}
