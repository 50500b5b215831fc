/*
 * Dismiss callback that releases an owner's dialog reference.
 */
package app.ratedialog;

import android.content.DialogInterface;

import java.lang.ref.Reference;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PaintFactory owner;

    public DialogDismissListener(PaintFactory paintFactory) {
        this.owner = paintFactory;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Resolves the owner's dialogRef through ReferenceHelper and clears the stored Reference,
        // if there is one, so it no longer points at its object after the dialog is dismissed.
        Reference reference = ReferenceHelper.lookup(this.owner.dialogRef).ref;
        if (reference != null) {
            reference.clear();
        }
    }
}
