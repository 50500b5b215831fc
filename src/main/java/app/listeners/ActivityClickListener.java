/*
 * Dispatches clicks from views of one DetailActivity to that activity's own methods and launchers.
 * The kind passed at construction picks the branch on every click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

/**
 * Kind 0 saves the meal. Kind 1 opens videoUrl in BrowserActivity. Any other kind opens the photo
 * picker.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Every value other than 0 and 1 takes the picker branch, so kind 7
     * behaves like kind 2.
     */
    public final int kind;
    public final DetailActivity activity;

    public ActivityClickListener(DetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DetailActivity detailActivity = this.activity;
        switch (kind) {
            case 0:
                String str = DetailActivity.EXTRA_MEAL;
                // Passes the clicked view together with true, null and 0. What those arguments
                // mean is decided inside saveMeal.
                detailActivity.saveMeal(v, true, null, 0);
                return;
            case 1:
                // A null or empty videoUrl makes the click do nothing. Otherwise the address goes
                // under the "SITE" extra, and the result comes back to the activity with request
                // code 1.
                if (detailActivity.videoUrl != null && detailActivity.videoUrl.length() > 0) {
                    Intent intent = new Intent(detailActivity, BrowserActivity.class);
                    intent.putExtra("SITE", detailActivity.videoUrl);
                    detailActivity.startActivityForResult(intent, 1);
                    return;
                }
                return;
            default:
                String str2 = DetailActivity.EXTRA_MEAL;
                // The picker is not opened while the activity is finishing.
                if (!detailActivity.isFinishing()) {
                    detailActivity.photoPickerLauncher.launch("image/*");
                    return;
                }
                return;
        }
    }
}
