/*
 * Forwards the edited text to the popup's callback once the popup window closes, so the caller
 * gets the final text only on dismissal.
 */
package app.popup;

import android.widget.PopupWindow;

import com.pellato.weeklymealplanner.views.MyEditText;

public final class EditDismissListener implements PopupWindow.OnDismissListener {

    public final EditPopup editPopup;

    public EditDismissListener(EditPopup editPopup) {
        this.editPopup = editPopup;
    }

    @Override
    public final void onDismiss() {
        EditPopup editPopup = this.editPopup;
        MyEditText editText = editPopup.editText;
        try {
            // Any exception from reading the text or from the callback is caught and ignored, so
            // dismissal never throws.
            editPopup.callback.onText(editText.getText().toString());
        } catch (Exception unused) {
        }
    }
}
