/*
 * Serves as either an image-load callback or a completion callback for DetailActivity, and each
 * path casts the two untyped fields differently. In onBitmap, target is the image view and spinner
 * is a string passed to loadImage when no bitmap arrived. In onComplete, target is a Locale and
 * spinner is a Spinner. The completion path builds a key of the form day.position.index for the
 * current selection, stores it in categoryKey, reloads the meal and schedules a DetailDelayedTask
 * 200 ms later.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.Spinner;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.popup.BitmapCallback;

import java.time.DayOfWeek;
import java.time.temporal.WeekFields;
import java.util.Locale;
import java.util.Map;

public final class BitmapLoadCallback4 implements DetailActivity.CompletionCallback, BitmapCallback {
    public final Object spinner;
    public final DetailActivity activity;
    public final Object target;

    public BitmapLoadCallback4(DetailActivity activity, Object target, Object spinner) {
        this.activity = activity;
        this.target = target;
        this.spinner = spinner;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = this.activity;
        ShapeableImageView previousImage = (ShapeableImageView) target;

        if (bitmap != null) {
            activity.getClass();
            previousImage.setImageBitmap(bitmap);
        } else {
            // A null bitmap makes the activity load the image again from the string held in
            // spinner, into the same view.
            activity.loadImage((String) spinner, previousImage);
        }
    }

    @Override
    public void onComplete() {
        String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = this.activity;
        activity.getClass();

        // The locale's first day of the week is only the fallback for when no preference is
        // stored.
        DayOfWeek itemDate = WeekFields.of((Locale) target).getFirstDayOfWeek();
        // The preference holds a zero-based index, 0..6, and +1 turns it into a DayOfWeek value,
        // 1..7. The default subtracts one, so an unset preference comes back as the locale's day;
        // a stored value outside 0..6 makes DayOfWeek.of throw.
        DayOfWeek importDetailsDate = DayOfWeek.of(activity.preferences.getInt(activity.getString(R.string.importDetails), itemDate.getValue()-1)+1);
        // Day index relative to the configured first day of the week, 1..7
        int baseDay = (activity.selectedDate.getDayOfWeek().getValue() - importDetailsDate.getValue() + 7) % 7 + 1;

        // With Monday as first day and Wednesday selected, baseDay is (3-1+7)%7+1 = 3, and spinner
        // position 2 gives the prefix "3.1.".
        String paddingPattern = baseDay + "." + (((Spinner) spinner).getSelectedItemPosition() - 1) + ".";
        Map<String, String> currentDayItems = ((MealPlannerApp) activity.getApplication()).recipesById.get(activity.dayKey);
        int currentIndex = 1;
        if (currentDayItems != null) {
            // Each key must split into at least three dot-separated parts with a numeric third
            // part, or this throws. The largest third part among keys sharing the prefix wins.
            for (String meal : currentDayItems.keySet()) {
                String[] parts = meal.split("\\.");
                if (paddingPattern.equals(parts[0] + "." + parts[1] + ".") && Integer.parseInt(parts[2]) > currentIndex) {
                    currentIndex = Integer.parseInt(parts[2]);
                }
            }
        }
        // The index stays 1 when the day has no map or no matching key.
        activity.categoryKey = paddingPattern + currentIndex;
        activity.loadMeal();
        activity.dateLabel.requestFocus();
        activity.handler.postDelayed(new DetailDelayedTask(activity, 2), 200);
    }
}
