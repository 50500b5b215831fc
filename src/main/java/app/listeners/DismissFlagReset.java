package app.listeners;

import android.content.DialogInterface;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

/**
 * Clears loaded on every dismissal, whichever way the dialog is closed.
 */
public final class DismissFlagReset implements DialogInterface.OnDismissListener {
    public final DetailActivity activity;

    public DismissFlagReset(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.loaded = false;
    }
}
