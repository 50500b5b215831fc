package app.listeners;

import android.view.View;

import androidx.appcompat.app.b_2;

import h.p_2;

/**
 * Every mode dismisses the dialog in the same way; mode changes nothing here.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final b_2 dialog;

    public DialogDismissClickListener(b_2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        p_2 dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
