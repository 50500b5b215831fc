/*
 * Mode 0 toggles the video section of DetailActivity. It reads the current state by comparing the
 * button text with the hide_video string after removing its <u> tags, then swaps the text, the
 * icon and the visibility of the video container and empty-state image. Any other mode opens a
 * system chooser for picking a PDF, with the result delivered to the activity under request code
 * 2001.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final int mode;

    public ToggleClickListener(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Only an exact match with the untagged hide text counts as "shown"; any other
                // label, such as the show text, takes the else branch and reveals the video.
                if (activity.openVideoButton.getText().toString().equals(activity.getString(R.string.hide_video).replace("</u>", "").replace("<u>", ""))) {
                    activity.openVideoButton.setText(R.string.show_video);
                    activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.avd_hide_vid, 0, 0, 0);
                    // The empty-state image is hidden and shown together with the video container.
                    activity.videoContainer.setVisibility(View.GONE);
                    activity.emptyStateImage.setVisibility(View.GONE);
                } else {
                    activity.openVideoButton.setText(R.string.hide_video);
                    activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.avd_show_a, 0, 0, 0);
                    activity.videoContainer.setVisibility(View.VISIBLE);
                    activity.emptyStateImage.setVisibility(View.VISIBLE);
                }
                break;
            default:
                String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                // No picker is launched once the activity is finishing.
                if (!activity.isFinishing()) {
                    android.content.Intent intent = new android.content.Intent();
                    intent.setType("application/pdf");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    activity.startActivityForResult(android.content.Intent.createChooser(intent, "Select Picture"), 2001);
                }
                break;
        }
    }
}
