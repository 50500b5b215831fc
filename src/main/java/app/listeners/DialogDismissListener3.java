/*
 * When the dialog is dismissed, waits 200 ms on the main thread and then runs a DeferredActionTask
 * in mode 0 with the activity and both text views. The follow-up work therefore runs after the
 * dismissal rather than inside the dismiss callback.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DialogDismissListener3 implements DialogInterface.OnDismissListener {
    public final DetailActivity activity;
    public final TextView titleView;
    public final TextView subtitleView;

    public DialogDismissListener3(DetailActivity activity, TextView titleView, TextView subtitleView) {
        this.activity = activity;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String tag = DetailActivity.TAG;
        this.activity.getClass();
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionTask(this.activity, this.titleView, this.subtitleView, 0), 200);
    }
}
