/*
 * Click listener that forwards a dialog, the owning MainActivity and a map to one of three static
 * MainActivity dialog handlers, chosen by an action code.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

import java.util.HashMap;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final HashMap map;
    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * Action 0 routes to onDialogConfirmClick, 1 to onDialogDeleteClick, and any other value to
     * onDialogCloseClick.
     */
    public DialogClickListener(final int n, final androidx.appcompat.app.AlertDialog dialog,
                               final MainActivity master, final HashMap map) {
        this.action = n;
        this.activity = master;
        this.map = map;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                MainActivity.onDialogConfirmClick(view,
                        this.dialog, this.activity, this.map);
                break;
            }
            case 1: {
                MainActivity.onDialogDeleteClick(view,
                        this.dialog, this.activity, this.map);
                break;
            }
            default: {
                MainActivity.onDialogCloseClick(view, this.dialog,
                        this.activity, this.map);
            }
        }
    }

    /**
     * Shortcut for the close handler, with the action fixed at 2. Its parameter order differs from
     * the four-argument constructor.
     */
    public DialogClickListener(final MainActivity master, final androidx.appcompat.app.AlertDialog dialog,
                               final HashMap map) {
        this.action = 2;
        this.activity = master;
        this.dialog = dialog;
        this.map = map;
    }
}
