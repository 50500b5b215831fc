/*
 * String array adapter whose dropdown list shows position 0 as a blank row while every other row
 * keeps its text.
 */
package app.ingredients;

import app.compat2.SafeArrayAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public final class BlankTopDropdownAdapter
        extends
        SafeArrayAdapter<String> {
    public BlankTopDropdownAdapter(Context context, int n, List<String> list) {
        super(context, n, list);
    }

    @Override
    public View getDropDownView(int n, View view, ViewGroup viewGroup) {
        try {
            TextView dropDownView = (TextView) super.getDropDownView(n, view, viewGroup);
            if (n == 0) {
                dropDownView.setText("");
            }
            return dropDownView;
        } catch (Exception exception) {
            return super.getDropDownView(n, view, viewGroup);
        }
    }
}
