/*
 * Click listener that captures six values at construction and forwards them, followed by the
 * clicked view, to MainActivity.onMealCopyPopupAction. The handler thus receives the label and
 * target views, the flag and the two strings fixed when the listener was built.
 */
package com.pellato.weeklymealplanner;

import android.view.View;
import android.widget.TextView;

public final class SectionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView label;
    public final View target;
    public final boolean flag;
    public final String first;
    public final String second;

    public SectionClickListener(MainActivity activity, TextView label, View target, boolean flag, String first, String second) {
        this.activity = activity;
        this.label = label;
        this.target = target;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onMealCopyPopupAction(this.activity, this.label, this.target, this.flag, this.first, this.second, view);
    }
}
