/*
 * Array adapter whose dropdown list shows the first entry as a blank row, so position 0 can act as
 * an empty placeholder while the other entries show their own text.
 */
package app.ingredients;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.compat2.SafeArrayAdapter;

public final class DropdownPlaceholderAdapter extends SafeArrayAdapter<String> {
    public DropdownPlaceholderAdapter(Context context, int resource, List items) {
        super(context, resource, items);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        try {
            TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
            // Only the dropdown rows are blanked; the selected view of the closed spinner is not
            // changed by this method.
            if (position == 0) {
                textView.setText("");
            }
            return textView;
        } catch (Exception ex) {
            return super.getDropDownView(position, convertView, parent);
        }
    }
}
