/*
 * Spinner adapter whose open drop-down shows an empty first row, so position 0 can act as a hint
 * that is not listed as a choice.
 */
package app.ingredients;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.compat2.SafeArrayAdapter;

import java.util.List;

public final class HintSpinnerAdapter2 extends SafeArrayAdapter<String> {
    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        try {
            View dropDownView = super.getDropDownView(i, view, viewGroup);
            TextView textView = (TextView) dropDownView;
            // Only position 0 is blanked. The cast assumes each row is a TextView; if anything
            // throws, a fresh, unmodified view from the superclass is returned instead.
            if (i == 0) {
                textView.setText("");
            }
            return dropDownView;
        } catch (Exception e) {
            return super.getDropDownView(i, view, viewGroup);
        }
    }

    public HintSpinnerAdapter2(Context context, int i, List list) {
        super(context, i, list);
    }
}
