/*
 * Array adapter for a spinner whose drop-down list shows position 0 with empty text, while every
 * other position keeps its item text.
 */
package app.ingredients;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.compat2.SafeArrayAdapter;

import java.util.List;

public final class BlankFirstArrayAdapter extends SafeArrayAdapter<String> {
    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        try {
            TextView textView = (TextView) super.getDropDownView(i, view, viewGroup);
            if (i == 0) {
                textView.setText("");
            }
            return textView;
        } catch (Exception unused) {
            return super.getDropDownView(i, view, viewGroup);
        }
    }

    public BlankFirstArrayAdapter(Context context, int i, List<String> list) {
        super(context, i, list);
    }
}
