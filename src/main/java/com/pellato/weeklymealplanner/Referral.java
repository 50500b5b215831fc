package com.pellato.weeklymealplanner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.auth.CompleteListener;
import app.listeners.DialogClickListener2;
import app.listeners.DialogDismissClickListener3;
import app.popup.MealUtils;
import app.share.ShareTextFormatter;

/**
 * The planner's menu entries for sharing and rating the app, the premium popup
 * (see Premium), the AI meal plan (see AiPlan) and the settings, and the
 * in-app update check.
 */
public final class Referral {
    public static final int REQUEST_UPDATE = 25;

    private Referral() {
    }

    public static boolean onMenuItem(MainActivity activity, int id) {
        if (id == R.id.menu_premium) Premium.showPricing(activity);
        else if (id == R.id.menu_share) showShare(activity);
        else if (id == R.id.menu_rate) showRate(activity);
        else if (id == R.id.menu_ai_plan) AiPlan.request(activity);
        else if (id == R.id.menu_settings) activity.startActivity(new Intent(activity, com.pellato.weeklymealplanner.settings.SettingsActivity.class));
        else return false;
        return true;
    }

    // ---------------------------------------------------------------- share the app and the plan

    /** The shown week as text: a line per day that holds meals. */
    public static String planText(MainActivity activity) {
        StringBuilder text = new StringBuilder(activity.getString(R.string.share_plan_intro));
        String[] meals = activity.weekPlan.get(activity.selectedWeek);
        for (int day = 0; meals != null && day < 7; day++) {
            List<String> names = new ArrayList<>();
            for (int slot = 0; slot < 3; slot++) {
                if (MealUtils.isValidValue(meals[day * 3 + slot])) names.add(meals[day * 3 + slot]);
            }
            if (!names.isEmpty()) text.append('\n').append(activity.copyDayLabel(activity.selectedWeek, day)).append(": ").append(MainActivity.joinMealNames(names));
        }
        return text.toString();
    }

    /**
     * The share popup: the message (the shown plan, editable), "Share" with its targets
     * (DialogClickListener2: Facebook, Twitter, Reddit or any app), and the e-mail invite. A user
     * who has not paid gets the referral reward after sharing.
     */
    public static void showShare(MainActivity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.share_popup, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        ((TextView) view.findViewById(R.id.input_edit_text)).setText(planText(activity));
        kotlin.jvm.functions.Function0<kotlin.Unit> reward = () -> {
            new ActivityActionRunnable(activity, 0).run();
            return kotlin.Unit.INSTANCE;
        };
        view.findViewById(R.id.share_button).setOnClickListener(new DialogClickListener2(activity, reward, view, dialog, activity.sharedPreferences, 1));
        view.findViewById(R.id.share_mail).setOnClickListener(v -> {
            dialog.dismiss();
            inviteByMail(activity);
        });
        dialog.show();
    }

    /** An e-mail that invites a friend to the app. */
    public static void inviteByMail(MainActivity activity) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.invite_subject));
        mail.putExtra(Intent.EXTRA_TEXT, ShareTextFormatter.format(activity.getString(R.string.invite_text)));
        activity.startActivity(Intent.createChooser(mail, null));
    }

    /** The referral reward: the shares of a user who has not paid are counted, and thanked for. */
    public static void rewardShare(MainActivity activity) {
        int shares = activity.sharedPreferences.getInt("referralCount", 0) + 1;
        activity.sharedPreferences.edit().putInt("referralCount", shares).putLong("referralDate", LocalDate.now().toEpochDay()).apply();
        Toast.makeText(activity, activity.getString(R.string.share_thanks), Toast.LENGTH_LONG).show();
    }

    // ---------------------------------------------------------------- rate the app

    public static void showRate(MainActivity activity) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.dialog_sheet);
        ((TextView) sheet.findViewById(R.id.sheet_title)).setText(R.string.menu_rate);
        ((TextView) sheet.findViewById(R.id.sheet_message)).setText(R.string.rate_dialog_message);
        ((TextView) sheet.findViewById(R.id.confirm_button)).setText(R.string.rate_now);
        ((TextView) sheet.findViewById(R.id.cancel_button)).setText(R.string.premium_not_now);
        sheet.findViewById(R.id.confirm_button).setOnClickListener(v -> {
            sheet.dismiss();
            ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow().addOnCompleteListener(new CompleteListener(0, activity, manager));
        });
        sheet.findViewById(R.id.cancel_button).setOnClickListener(new DialogDismissClickListener3(sheet, 3));
        sheet.show();
    }

    /** The store answered the review request: its review sheet shows; without an answer nothing shows. */
    public static void onReviewInfo(MainActivity activity, ReviewManager manager, Task task) {
        if (task.isSuccessful() && !activity.isFinishing()) {
            manager.launchReviewFlow(activity, (ReviewInfo) task.getResult()).addOnCompleteListener(new TaskResultListener());
        }
    }

    // ---------------------------------------------------------------- in-app update

    /** Listens for the download of an update, and starts a flexible update when the store offers one. */
    public static void checkForUpdate(MainActivity activity) {
        if (activity.appUpdateManager == null) activity.appUpdateManager = AppUpdateManagerFactory.create(activity);
        AppUpdateManager manager = activity.appUpdateManager;
        if (activity.installListener == null) manager.registerListener(activity.installListener = new MainActivityForwarder(activity));
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                showRestart(activity);
            } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_UPDATE);
                } catch (android.content.IntentSender.SendIntentException noStore) {
                    // The store's update screen can't open: the update is offered at the next start.
                }
            }
        });
    }

    public static void onInstallState(MainActivity activity, InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) showRestart(activity);
    }

    /** The snackbar of a downloaded update; its action installs it (onUpdateSnackbarClick). */
    public static void showRestart(MainActivity activity) {
        Snackbar.make(activity.findViewById(R.id.fullscreen_content), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.update_restart, new ViewClickListener(activity, 2)).show();
    }
}
