/*
 * Serves two DetailActivity callbacks: showing a loaded bitmap, and moving the detail screen to a
 * newly chosen date. onComplete turns the base date and the activity's dayShift into a week key.
 * It then moves the activity's meal slot or category key to the same place on the new weekday,
 * reloads the meal and refocuses the date label. It writes dayKey, slotIndex and categoryKey on
 * the activity and touches its views, so it must run on the activity's UI thread.
 */
package app.listeners;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity.CompletionCallback;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.popup.MealUtils;

/**
 * One object serving two callback interfaces. What owner, target and extra hold depends on the
 * callback invoked, and each method casts them to the types it expects, so the constructor
 * arguments must match the callback in use.
 */
public final class DetailCallbacks2 implements MealUtils.BitmapCallback, CompletionCallback {

    public final Object owner;
    public final Object target;
    public final Object extra;

    public DetailCallbacks2(Object owner, Object target, Object extra) {
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = (DetailActivity) owner;
        ShapeableImageView imageView = (ShapeableImageView) target;
        // A null bitmap falls back to loading the image named by extra through the activity.
        if (bitmap != null) {
            activity.getClass();
            imageView.setImageBitmap(bitmap);
        } else {
            String localImageName = (String) extra;
            activity.loadImage(localImageName, imageView);
        }
    }

    @Override
    public void onComplete() {
        DetailActivity activity = (DetailActivity) owner;
        long startDate = activity.dayShift;
        LocalDate baseDate = (LocalDate) target;
        // dateStart is the base date moved by dayShift days; only it decides whether the key moves
        // to the following week.
        LocalDate dateStart = baseDate.plusDays(startDate);
        long offset = 6;
        long daysFrom = 1;
        LocalDate weekStartDate = baseDate.with(WeekFields.of(Locale.FRANCE).dayOfWeek(), daysFrom);
        // With French week fields, day-of-week 1 is Monday, so weekStartDate is the Monday of
        // baseDate's week and nextDate its Sunday. Example: baseDate Wednesday and dayShift 5 give
        // dateStart on next Monday, after that Sunday.
        LocalDate nextDate = weekStartDate.plusDays(offset);
        int weekOffset = 0;
        // When the check holds, 7 is added, so dayKey is weekStartDate.toEpochDay() or that plus 7.
        if (dateStart.isAfter(nextDate)) {
            weekOffset += 7;
        }
        long dayIndex = (weekStartDate.toEpochDay() + weekOffset);
        activity.dayKey = (dayIndex);
        // The default first weekday comes from the locale passed as extra. The stored preference
        // is zero-based (0 is Monday), so one is subtracted for the default and added back on
        // read. A Sunday-first locale gives 7 - 1 = 6, and DayOfWeek.of(7) is Sunday. A stored
        // value outside 0 to 6 makes DayOfWeek.of throw.
        DayOfWeek firstDayOfWeek = WeekFields.of((Locale) extra).getFirstDayOfWeek();
        int countable = 1;
        SharedPreferences preferences = activity.preferences;
        String prefKey = activity.getString(2131820544);
        int firstDayValue = firstDayOfWeek.getValue();
        int defaultValue = firstDayValue - countable;
        DayOfWeek storedWeekDay = DayOfWeek.of(preferences.getInt(prefKey, defaultValue) + countable);
        int targetDayOfWeek = activity.selectedDate.getDayOfWeek().getValue();
        int storedDayValue = storedWeekDay.getValue();
        // daysOffset is how many days the selected date lies after the configured first weekday,
        // kept within 0 to 6 by adding 7 before the modulo; Tuesday (2) with a Sunday start (7)
        // gives (2 - 7 + 7) % 7 = 2.
        int diffDays = targetDayOfWeek - storedDayValue + 7;
        int daysOffset = diffDays % 7;
        Integer currentSlotIndex = activity.slotIndex;
        int mealSlotNumber;
        if (currentSlotIndex != null) {
            // Slots are numbered three per day; the position within the day is kept and moved to
            // the new day, so slot 4 with daysOffset 5 becomes 5 * 3 + 1 = 16.
            mealSlotNumber = activity.slotIndex % 3;
            activity.slotIndex = daysOffset * 3 + mealSlotNumber;
        } else {
            String categoryKey = activity.categoryKey;
            // Without a slot, categoryKey is dot-separated with the day first and the category
            // second; it needs at least two parts or the index throws.
            String[] categoryParts = categoryKey.split("\\.");

            String partOfRecipeCategory = categoryParts[1];
            StringBuilder sb = new StringBuilder();
            // Days in the key are one-based, so daysOffset 2 builds the prefix "3.<category>.".
            int newDayIndex = (daysOffset + 1);
            sb.append(newDayIndex);
            String newDayDotCategoryComponent = sb.append(".")
                    .append(partOfRecipeCategory).toString();
            String categoryPrefix = newDayDotCategoryComponent + ".";
            Application application = activity.getApplication();
            MealPlannerApp app = (MealPlannerApp) application;
            // The lookup uses the dayKey just computed, so only that week's entries are searched;
            // a null map leaves the sequence at 1.
            Map<String, String> currentDayRecipes = app.recipesById.get(activity.dayKey);

            // sequenceId becomes the largest third part among keys with the same day and category,
            // or 1 if there is none; with keys 3.x.1 and 3.x.4 the new key ends in 4. Every key
            // needs two dot parts, and matching keys need a numeric third.
            int sequenceId = 1;
            if (currentDayRecipes != null) {
                Set<String> keys = currentDayRecipes.keySet();
                for (String key : keys) {
                    String[] keyParts = key.split("\\.");
                    sb = new StringBuilder();
                    String firstPart = keyParts[0];
                    String secondPart = keyParts[1];
                    String newDayDotSecondPartDot = sb.append(firstPart)
                            .append(".")
                            .append(secondPart)
                            .append(".")
                            .toString();

                    boolean keyPrefixesCategory = newDayDotSecondPartDot.equals(categoryPrefix);
                    if (keyPrefixesCategory && Integer.parseInt(keyParts[2]) > sequenceId) {
                        sequenceId = Integer.parseInt(keyParts[2]);
                    }
                }
            }
            StringBuilder sb2 = new StringBuilder();
            String newDayDotCategoryDot = sb2.append(newDayDotCategoryComponent)
                    .append(".")
                    .append(sequenceId)
                    .toString();
            activity.categoryKey = newDayDotCategoryDot;
        }
        // loadMeal runs only after the new keys are set; a DetailDelayedTask with mode 0 is then
        // posted to the activity's handler, to run 200 ms later.
        activity.loadMeal();
        activity.dateLabel.requestFocus();
        DetailDelayedTask runnable = new DetailDelayedTask(activity, 0);
        long focusDelay = 200;
        activity.handler.postDelayed(runnable, focusDelay);
    }
}
