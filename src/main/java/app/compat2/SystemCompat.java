/*
 * Single-call wrappers: autofill exclusion for one button type, the battery-not-low job
 * requirement, channel lookup by the id used in NotificationChannelHelper, and StrictMode
 * detection of unbuffered I/O.
 */
package app.compat2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.os.StrictMode;
import android.view.View;

import com.pellato.weeklymealplanner.views.MyButton;

public final class SystemCompat {

    public static void excludeFromAutofill(MyButton myButton) {
        myButton.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void applyBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // getNotificationChannel returns null if no channel with this id has been created yet.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // Only adds the check; the policy takes effect once the built policy is installed.
        builder.detectUnbufferedIo();
    }
}
