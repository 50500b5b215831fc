/*
 * Three single-call wrappers: one turns on vibration for a notification channel, one leaves a text
 * view out of autofill, and one removes a rectangle from a canvas's clip.
 */
package app.compat2;

import android.app.NotificationChannel;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.pellato.weeklymealplanner.views.MyTextView;

public final class MiscCompat {

    public static void enableVibration(NotificationChannel notificationChannel) {
        // Channel settings like this take effect only when set before the channel is registered
        // with the notification manager.
        notificationChannel.enableVibration(true);
    }

    public static void excludeFromAutofill(MyTextView myTextView) {
        myTextView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        // Drawing after this call skips the area inside rectF.
        canvas.clipOutRect(rectF);
    }
}
