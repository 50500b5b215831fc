package app.review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Starts Google Play's in-app review flow over an activity. Play decides whether the review card
 * shows; a failed request leaves the activity as it is.
 */
public final class ReviewLauncher {
    private ReviewLauncher() {
    }

    public static void launch(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful() && !activity.isFinishing()) {
                manager.launchReviewFlow(activity, task.getResult());
            }
        });
    }
}
