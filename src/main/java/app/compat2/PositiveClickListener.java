/*
 * Dialog button handler that passes its stored preference and the clicked dialog to
 * ImagePreference.confirmSelection.
 */
package app.compat2;

import android.content.DialogInterface;

import com.pellato.weeklymealplanner.views.ImagePreference;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final ImagePreference imagePreference;

    public PositiveClickListener(ImagePreference imagePreference) {
        this.imagePreference = imagePreference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Unlike NeutralClickListener, the dialog is forwarded, so the callee receives it; the
        // button index is ignored.
        ImagePreference.confirmSelection(imagePreference, dialog);
    }
}
