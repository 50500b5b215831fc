/*
 * Array adapter for string spinners that blanks the text of the first dropdown row, position 0,
 * and leaves later rows unchanged.
 */
package app.ingredients;

import app.compat2.SafeArrayAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public final class BlankTopSpinnerAdapter
        extends
        SafeArrayAdapter<String> {
    @Override
    public View getDropDownView(int n, View view, ViewGroup viewGroup) {
        try {
            TextView dropDownView = (TextView) super.getDropDownView(n, view, viewGroup);
            if (n == 0) {
                dropDownView.setText("");
            }
            return dropDownView;
        } catch (Exception exception) {
            // If the row is not a TextView or setting text throws, a new parent row is returned
            // unchanged.
            return super.getDropDownView(n, view, viewGroup);
        }
    }

    public BlankTopSpinnerAdapter(Context context, int n, List<String> list) {
        super(context, n, list);
    }
}
