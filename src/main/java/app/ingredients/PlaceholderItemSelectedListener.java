package app.ingredients;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.R;

// OnItemSelectedListener that shows the category placeholder item in gray
public final class PlaceholderItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ShoppingFragment fragment;

    public PlaceholderItemSelectedListener(final ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    // sets text color to gray if label matches placeholder, shows the placeholder for an empty label
    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // A null view or a non-TextView view throws, and the exception is ignored, so selection
        // just keeps its default look.
        try {
            String label;
            label = parent.getItemAtPosition(position).toString();
            if (label.equals(this.fragment.getString(R.string.category_selection))) {
                ((TextView)view).setTextColor(Color.GRAY);
            }
            // An empty label is shown as the gray placeholder text. Only the displayed view
            // changes, not the adapter item.
            if (label.length() == 0) {
                ((TextView)view).setText(R.string.category_selection);
                ((TextView)view).setTextColor(Color.GRAY);
            }
        } catch(Exception ex) {
        }
    }

    /**
     * Intentionally empty; there is nothing to restore when the selection clears.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }
}
