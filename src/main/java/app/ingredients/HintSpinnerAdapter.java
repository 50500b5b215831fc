package app.ingredients;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.compat2.SafeArrayAdapter;

import java.util.List;

// extends SafeArrayAdapter, renders first dropdown position as blank instead of hint
public final class HintSpinnerAdapter
extends SafeArrayAdapter<String> {

    // renders dropdown list item, hides text for position 0 (used as hint placeholder)
    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        // Only the dropdown list blanks position 0; the closed spinner still shows that item's
        // text. If the row is not a TextView, the parent's unchanged view is returned.
        try {
            TextView view = (TextView)super.getDropDownView(position, convertView, parent);
            if(position == 0){
                view.setText("");
            }
            return view;
        } catch(Exception ex) {
        }
        return super.getDropDownView(position, convertView, parent);
    }

    public HintSpinnerAdapter(Context context, int resource, List list) {
        super(context, resource, list);
    }
}
