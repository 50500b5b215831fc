/*
 * Static single-call wrappers. Two overloads leave a button type and a text view type out of
 * autofill. One resets the output bitmap config on decode options. The last registers a broadcast
 * receiver and passes a flags argument through.
 */
package app.compat2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.view.View;

import com.pellato.weeklymealplanner.views.CapTextView;
import com.pellato.weeklymealplanner.views.SpecialButton;

public final class ReceiverAutofillHelper {

    public static void excludeFromAutofill(SpecialButton specialButton) {
        specialButton.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void excludeFromAutofill(CapTextView capTextView) {
        capTextView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        // outConfig is written by a decode; nulling it keeps an Options object used again from
        // carrying the previous decode's config.
        options.outConfig = null;
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiverHandler, IntentFilter intentFilter, int flags) {
        // flags passes straight to Context.registerReceiver, for example whether the receiver is
        // exported to other apps.
        context.registerReceiver(receiverHandler, intentFilter, flags);
    }
}
