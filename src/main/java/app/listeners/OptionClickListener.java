/*
 * Handles an option click by mode. Mode 0 stores showStarterAndDessert = 1 in the DetailActivity's
 * preferences and closes its bottom sheet. Mode 1 closes an AlertDialog and logs a
 * referral_refused analytics event, and other modes forward to MainActivity.onDayViewClick. The
 * roles of the two stored objects swap between modes: in mode 1, host is the dialog and callback
 * is the activity.
 */
package app.listeners;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

/**
 * Option click listener dispatched by mode.
 * Modes other than 0 and 1: MainActivity.onDayViewClick.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;
    public final KeyEvent.Callback callback;

    public OptionClickListener(Object host, KeyEvent.Callback callback, int modeVal) {
        this.mode = modeVal;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ((DetailActivity) host).preferences.edit().putInt("showStarterAndDessert", 1).apply();
                ((BottomSheetDialog) callback).dismiss();
                break;
            }
            case 1: {
                MainActivity thiss = (MainActivity) callback;
                ((androidx.appcompat.app.AlertDialog) host).dismiss();
                // The dialog is already dismissed, and any exception from analytics is swallowed,
                // so a logging failure does not interrupt the click.
                try {
                    FirebaseAnalytics.getInstance(thiss).logEvent("referral_refused", new Bundle());
                } catch (Exception ex) {}
                break;
            }
            default:
                MainActivity.onDayViewClick((MainActivity) host, (TextView) callback, v);
                break;
        }
    }
}
