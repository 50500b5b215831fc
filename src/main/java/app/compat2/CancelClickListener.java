/*
 * Closes a dialog by cancelling it when any of its buttons is clicked.
 */
package app.compat2;

import android.content.DialogInterface;

import com.pellato.weeklymealplanner.views.ImagePreference;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int dialogResultCode) {
        dialogResultCode = ImagePreference.NO_STATE;
        // cancel() fires the dialog's cancel listener and also dismisses it.
        dialog.cancel();
    }
}
