/*
 * Click listener for a connection row's button. It hides the button, shows the edit string in the
 * status text, then opens the activity's action sheet for the stored user id and connection id.
 * All five values are fixed at construction, so one instance serves exactly one row.
 */
package com.pellato.weeklymealplanner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ConnectionButtonClickListener implements View.OnClickListener {
    public final Button hideButton;
    public final TextView statusText;
    public final ConnectionsActivity activity;
    public final String uid;
    public final String connectionId;

    public ConnectionButtonClickListener(Button hideButton, TextView statusText, ConnectionsActivity activity, String uid, String connectionId) {
        this.hideButton = hideButton;
        this.statusText = statusText;
        this.activity = activity;
        this.uid = uid;
        this.connectionId = connectionId;
    }

    @Override
    public final void onClick(View view) {
        // GONE: the button also gives up its layout space.
        this.hideButton.setVisibility(View.GONE);
        ConnectionsActivity connectionsActivity = this.activity;
        // The text is read from the activity's resources, so it follows the current locale.
        String string = connectionsActivity.getString(R.string.edit);
        this.statusText.setText(string);
        // Uses the user id and connection key captured when the listener was built.
        connectionsActivity.showActionSheet(this.uid, this.connectionId);
    }
}
