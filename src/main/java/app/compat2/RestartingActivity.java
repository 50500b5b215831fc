/*
 * Base activity that tracks its own lifecycle and relaunches the app when it comes back from the
 * background or fails to restore saved state. onCreate and onResume set isRunning, and onPause and
 * onStop clear it. onResume and onRestart call restartApp unless the application reports a pending
 * save on a live, unfinished activity. restartApp limits relaunches through a timestamp kept in
 * shared preferences; inside that limit it schedules a TaskRunnable2 instead. That scheduling is
 * itself skipped while completeRestart's stored timestamp is under a minute old.
 */
package app.compat2;

import app.callbacks.NutritionLookup;
import app.gemini.TaskRunnable2;
import app.gemini.ViewRunnable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;

public class RestartingActivity extends ThemedActivity {

    private boolean isRunning = false;

    /**
     * Set in onDestroy; this is separate from Activity.isDestroyed(), which isVisible calls.
     */
    private boolean isDestroyed = false;

    /**
     * Guards recreateOnce only within this instance; recreate() builds a new instance, whose flag
     * starts false.
     */
    private boolean restartAttempted = false;

    /**
     * Time of the last relaunch in milliseconds, kept both in memory and in preferences; the later
     * of the two is used.
     */
    private long isRestartedTimestamp = 0;

    public boolean isVisible() {
        try {
            // Any exception, such as a missing window, makes the method return false.
            return (!isFinishing() && !isDestroyed() && isRunning && getWindow().getDecorView().getRootView().isShown());
        } catch (Exception ignored) {}
        return false;
    }

    public boolean isRunning() {
        return isRunning;
    }

    private void completeRestart(SharedPreferences sharedPreferences) {
        try {
            // Does nothing while the app still has a pending save on a live activity; otherwise it
            // stores the time that restartApp checks before scheduling again.
            if (!isFinishing() && ((MealPlannerApp) getApplication()).hasPendingSave && !isDestroyed) {
                return;
            }
            sharedPreferences.edit().putLong("completeRestartedTimestamp", System.currentTimeMillis()).apply();
            finishAndRemoveTask();
        } catch (Exception ignored) {}
    }

    private void recreateOnce() {
        if (!restartAttempted) {
            restartAttempted = true;
            recreate();
        }
    }

    private void restartApp() {
        SharedPreferences sharedPreferences = getSharedPreferences(MainActivity.sharedPrefFile, android.content.Context.MODE_PRIVATE);
        // Taking the maximum lets a time written by an earlier instance still count.
        isRestartedTimestamp = Math.max(isRestartedTimestamp, sharedPreferences.getLong("isRestartedTimestamp", isRestartedTimestamp));
        // Worked: last relaunch at 10000 ms and now 10400 gives 400, under 1000, so no relaunch
        // happens and the code below runs.
        if (isRestartedTimestamp <= 0 || System.currentTimeMillis() - isRestartedTimestamp >= 1000) {
            isRestartedTimestamp = System.currentTimeMillis();
            sharedPreferences.edit().putLong("isRestartedTimestamp", isRestartedTimestamp).apply();
            FirebaseAnalytics.getInstance(this).logEvent("restart_type_17", new Bundle());
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK drops the current task's activities and starts
            // MainActivity as the root of a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        // A restart was just attempted; close the task instead unless that also happened recently
        try {
            long completedAt = sharedPreferences.getLong("completeRestartedTimestamp", 0);
            // Worked: a completion recorded 30 s ago blocks the scheduling; one recorded 90 s ago
            // allows it.
            if (completedAt == 0 || System.currentTimeMillis() - completedAt > 60000) {
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable2(3, this, sharedPreferences), 1000);
            }
        } catch (Exception ignored) {}
    }

    private void restartSelf() {
        new Handler(Looper.getMainLooper()).postDelayed(new ViewRunnable(this, 5), 200);
    }

    /**
     * Gives code outside the class access to the private completeRestart.
     */
    public static void restartAppSafely(RestartingActivity restartingActivity, SharedPreferences sharedPreferences) {
        restartingActivity.completeRestart(sharedPreferences);
    }

    /**
     * Gives code outside the class access to recreateOnce.
     */
    public static void recreateSafely(RestartingActivity restartingActivity) {
        restartingActivity.recreateOnce();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isRunning = true;
        isDestroyed = false;
    }

    @Override
    public void onStop() {
        isRunning = false;
        super.onStop();
    }

    @Override
    public void onPause() {
        isRunning = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        SharedPreferences sharedPreferences = getSharedPreferences(MainActivity.sharedPrefFile, android.content.Context.MODE_PRIVATE);
        // After this check the flag is passed to NutritionLookup.putBoolean with false, whether or
        // not a restart happened.
        if (sharedPreferences.getBoolean("app_in_background", false)) {
            try {
                if (isFinishing() || !((MealPlannerApp) getApplication()).hasPendingSave || isDestroyed) {
                    restartApp();
                }
            } catch (Exception e) {
                restartApp();
            }
            NutritionLookup.putBoolean(sharedPreferences, "app_in_background", false);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // Same pending-save test as onResume, but with no background flag, so every return
            // from the stopped state is checked.
            if (!isFinishing() && ((MealPlannerApp) getApplication()).hasPendingSave && !isDestroyed) {
                return;
            }
            restartApp();
        } catch (Exception e) {
            restartApp();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        try {
            // A failure while restoring saved state is swallowed and handed to restartSelf instead
            // of ending the process.
            super.onRestoreInstanceState(bundle);
        } catch (Exception e) {
            restartSelf();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        try {
            super.onRestoreInstanceState(bundle, persistableBundle);
        } catch (Exception e) {
            restartSelf();
        }
    }

    @Override
    public void onDestroy() {
        isDestroyed = true;
        super.onDestroy();
    }
}
