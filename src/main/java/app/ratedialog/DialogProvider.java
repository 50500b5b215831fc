/*
 * Contract for a source that hands out an AlertDialog on request.
 */
package app.ratedialog;

import android.app.AlertDialog;

public interface DialogProvider {
    AlertDialog getDialog();
}
