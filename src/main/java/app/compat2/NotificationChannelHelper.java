/*
 * Builds and configures the notification channel with a fixed id, and sets bitmap decode options
 * and autofill on one view type. SystemCompat.getAvailabilityChannel looks a channel up by the
 * same id string.
 */
package app.compat2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.view.View;

import com.pellato.weeklymealplanner.views.MyTextInputEditText;

public final class NotificationChannelHelper {

    public static NotificationChannel createAvailabilityChannel(String str) {
        // str becomes the channel's user-visible name; the id is fixed, so every call describes
        // the same channel.
        return new NotificationChannel("com.google.android.gms.availability", str, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setRedLightColor(NotificationChannel notificationChannel) {
        // Like other channel settings, this applies only when set before the channel is created.
        notificationChannel.setLightColor(Color.RED);
    }

    public static void excludeFromAutofill(MyTextInputEditText myTextInputEditText) {
        myTextInputEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Asks the decoder to produce pixels in this color space instead of choosing one itself.
        options.inPreferredColorSpace = colorSpace;
    }
}
