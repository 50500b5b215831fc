/*
 * Dialog button handler that, on any click, hands its stored preference to
 * ImagePreference.useDefaultImage.
 */
package app.compat2;

import android.content.DialogInterface;

import com.pellato.weeklymealplanner.views.ImagePreference;

public final class NeutralClickListener implements DialogInterface.OnClickListener {

    public final ImagePreference imagePreference;

    public NeutralClickListener(ImagePreference imagePreference) {
        this.imagePreference = imagePreference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int dialogResultCode) {
        // Ignores both the dialog and which button was pressed; only the stored preference is
        // passed on.
        ImagePreference.useDefaultImage(imagePreference);
    }
}
