/*
 * Two small helpers: one sets a fixed description on a notification channel, the other switches a
 * text view to inter-word justification.
 */
package com.pellato.weeklymealplanner;

import android.app.NotificationChannel;
import android.widget.TextView;

public final class ViewUtils {
    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Lists the menu of the day.");
    }

    public static void setJustification(TextView view) {
        // 1 = JUSTIFICATION_MODE_INTER_WORD
        view.setJustificationMode(1);
    }
}
