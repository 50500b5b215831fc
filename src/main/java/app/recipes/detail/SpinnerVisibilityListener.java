/*
 * Shows the held spinner only while position 3 is selected in the observed list, and selects that
 * spinner's second entry. Any other selection, or no selection, hides the spinner with GONE.
 */
package app.recipes.detail;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public final class SpinnerVisibilityListener implements AdapterView.OnItemSelectedListener {
    public final Spinner spinner;

    public SpinnerVisibilityListener(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = this.spinner;
        if (position == 3) {
            spinner.setVisibility(View.VISIBLE);
            // The selection is reset to index 1 each time position 3 is chosen, so any earlier
            // choice in the spinner is not kept.
            spinner.setSelection(1);
        } else {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        spinner.setVisibility(View.GONE);
    }
}
