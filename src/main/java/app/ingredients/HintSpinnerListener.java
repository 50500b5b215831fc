/*
 * Selection listener that shows a hint in grey. A chosen item equal to the fragment's hint string
 * is coloured, and an empty item is replaced on screen by that hint text and coloured the same
 * way.
 */
package app.ingredients;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class HintSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FilterDialogFragment fragment;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Both checks assume the selected view is a TextView. A null item or another view type
        // throws, and the exception is ignored, so the view stays unchanged.
        try {
            String string = adapterView.getItemAtPosition(i).toString();
            if (string.equals(this.fragment.getString(2131821029))) {
                ((TextView) view).setTextColor(-7829368);
            }
            // An empty selection never shows as a blank: the view gets the hint resource text in
            // place of the item.
            if (string.length() == 0) {
                ((TextView) view).setText(2131821029);
                ((TextView) view).setTextColor(-7829368);
            }
        } catch (Exception e) {
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public HintSpinnerListener(FilterDialogFragment filterDialogFragment) {
        this.fragment = filterDialogFragment;
    }
}
