package app.gemini;

import app.popup.BitmapCallback;
import app.util.AppUtils;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.b0_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.concurrent.h_2$a;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseKt$childEvents$1$listener$1;
import com.pellato.weeklymealplanner.views.MyWebView;

import java.util.List;

/**
 * Two-slot Runnable dispatched on kind; first and second are cast per case, so the kind and the
 * argument types must match.
 */
public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((StringListCallback) first).onStringsReady((List) second);
                return;
            case 1:
                {
                    String text = (String) ((runtime.ObjectHolder) second).value;
                    ((TextCallback) first).onText(text);
                    return;
                }
            case 2:
                {
                    player.PlayerBridge bridge = (player.PlayerBridge) first;
                    runtime.NullChecks.checkParameter(bridge, "this$0");
                    player.PlaybackEvent event = (player.PlaybackEvent) second;
                    player.PlayerBridge.Owner owner = bridge.owner;
                    // Each listener receives the same event, in the order getListeners returns
                    // them.
                    for (playerevents.PlayerEventListener listener : owner.getListeners()) {
                        listener.onEvent(owner.getInstance(), event);
                    }
                    return;
                }
            case 3:
                ((fonts.FontResources.FontListener) first).onTypefaceReady((Typeface) second);
                return;
            case 4:
                {
                    Context context = (Context) first;
                    appevents.EventLogger eventLogger = (appevents.EventLogger) second;
                    Bundle bundle = new Bundle();
                    // Parallel to bundleKeys: entry i of both arrays belongs together, and bit i
                    // of the mask is tied to that position. Reordering either array changes the
                    // stored mask and triggers a new event.
                    String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                            "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                            "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                            "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                            "com.android.billingclient.api.BillingClient",
                            "com.android.vending.billing.IInAppBillingService"};
                    String[] bundleKeys = {"core_lib_included", "login_lib_included", "share_lib_included",
                            "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                            "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                            "billing_client_lib_included", "billing_service_lib_included"};
                    int index = 0;
                    int bitmask = 0;
                    // Sets one bit per library class found on the classpath
                    while (true) {
                        // The stop check below (next > 10) hard-codes 11 entries; both arrays must
                        // keep exactly that length.
                        int next = index + 1;
                        String className = classNames[index];
                        String bundleKey = bundleKeys[index];
                        try {
                            Class.forName(className);
                            bundle.putInt(bundleKey, 1);
                            // E.g. only the first and third classes present gives bitmask 0b101 =
                            // 5.
                            bitmask |= 1 << index;
                        } catch (ClassNotFoundException e) {}
                        if (next > 10) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences",
                                    0);
                            // The event is logged only when the set of present classes differs
                            // from the stored mask. With none present the mask is 0, equal to the
                            // default, so nothing is saved or logged.
                            if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                                AppUtils.saveInt(sharedPreferences, "kitsBitmask", bitmask);
                                eventLogger.logInternalEvent(bundle, "fb_sdk_initialize");
                            }
                            return;
                        }
                        index = next;
                    }
                }
            case 5:
                ((BitmapCallback) first).onBitmap((Bitmap) second);
                return;
            case 6:
                {
                    View view = (View) first;
                    viewtracking.ViewObserver observer = (viewtracking.ViewObserver) second;
                    // Skipped entirely while CrashReporter marks ViewObserver as crashing; any
                    // throwable is reported, not rethrown.
                    if (!crashguard.CrashReporter.isCrashing(viewtracking.ViewObserver.class)) {
                        try {
                            runtime.NullChecks.checkParameter(view, "$view");
                            runtime.NullChecks.checkParameter(observer, "this$0");
                            // Only EditText views are tracked; other views are ignored silently.
                            if (view instanceof EditText) {
                                observer.track(view);
                            }
                        } catch (Throwable e) {
                            crashguard.CrashReporter.report(e, viewtracking.ViewObserver.class);
                        }
                    }
                    return;
                }
            case 7:
                {
                    int ignored = JobInfoSchedulerService.a;
                    ((JobInfoSchedulerService) first).jobFinished((JobParameters) second, false);
                    return;
                }
            case 8:
                {
                    int ignored = MyWebView.NONE;
                    ((MyWebView) first).loadUrl((String) second);
                    return;
                }
            case 9:
                ((workschedule.DelayedWorkScheduler) first).launcher.stopWork((workmodel.WorkToken) second, 3);
                return;
            case 10:
                {
                    b0_2 controller = (b0_2) first;
                    runtime.NullChecks.checkParameter(controller, "this$0");
                    b0_2.b_2 operation = (b0_2.a_2) second;
                    // Acts only while the operation is still in controller.b; TaskRunnable2 kind 8
                    // removes operations from b, after which this becomes a no-op.
                    if (controller.b.contains(operation)) {
                        b0_2.b_2.b_3 finalState = operation.a;
                        View view = operation.c.U_3;
                        // Throws if the operation's fragment has no view at this point.
                        runtime.NullChecks.checkExpression(view, "operation.fragment.mView");
                        finalState.a(view);
                    }
                    return;
                }
            case 11:
                {
                    Runnable runnable = (Runnable) first;
                    futures.PendingResult future = ((h_2$a) second).this$0;
                    // Success completes the future with null, and an Exception completes it
                    // exceptionally. An Error is not caught and escapes run.
                    try {
                        runnable.run();
                        future.complete(null);
                    } catch (Exception e) {
                        future.completeExceptionally(e);
                    }
                    return;
                }
            case 12:
                {
                    Boolean value = Boolean.FALSE;
                    ((com.google.firebase.crashlytics.internal.common.j_2) first).c((String) second, value);
                    return;
                }
            case 13:
                CrashlyticsCore.d((CrashlyticsCore) first, (String) second);
                return;
            case 14:
                UserMetadata.b((UserMetadata) first, (List) second);
                return;
            default:
                DatabaseKt$childEvents$1$listener$1.b((channels.EventChannel) first, (DataSnapshot) second);
                return;
        }
    }
}
