/*
 * Long-click listener that passes the clicked view, activity, SpecialButton and key to
 * MainActivity.onLoadWeekItemLongClick and returns its result. A true result consumes the long
 * press, so no click follows.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

import com.pellato.weeklymealplanner.views.SpecialButton;

public final class SpecialButtonLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    public final SpecialButton button;
    public final String key;

    public SpecialButtonLongClickListener(MainActivity activity, SpecialButton button, String key) {
        this.activity = activity;
        this.button = button;
        this.key = key;
    }

    @Override
    public final boolean onLongClick(View view) {
        return MainActivity.onLoadWeekItemLongClick(view, this.activity, this.button, this.key);
    }
}
