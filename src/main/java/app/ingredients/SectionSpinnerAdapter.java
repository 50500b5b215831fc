/*
 * Adapter for section spinners whose first dropdown row is shown blank; ShoppingFragment builds it
 * over sectionList, where index 0 holds the no-section placeholder string.
 */
package app.ingredients;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.compat2.SafeArrayAdapter;

public final class SectionSpinnerAdapter extends SafeArrayAdapter<String> {
    public SectionSpinnerAdapter(Context context, int resource, List sections) {
        super(context, resource, sections);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        try {
            TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
            // The placeholder at index 0 shows as an empty dropdown row, while the spinner's own
            // item listener styles the selected placeholder.
            if (position == 0) {
                textView.setText("");
            }
            return textView;
        } catch (Exception ex) {
            return super.getDropDownView(position, convertView, parent);
        }
    }
}
