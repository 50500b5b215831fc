package app.gemini;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.database.ktx.DatabaseKt$childEvents$1$listener$1;
import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.TaskState;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverviewDayViewHolder;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import j$.time.LocalDate;

import java.util.concurrent.CountDownLatch;

/**
 * Runs one action chosen by kind on target with arg. Both must be the types that case casts to.
 * Kinds not listed go to the default branch, which expects a MainActivity and a LinearLayout.
 */
public final /* synthetic */ class MultiTaskRunnable2 implements Runnable {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ MultiTaskRunnable2(int i, Object target, Object arg) {
        this.kind = i;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        Object argument = this.arg;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                {
                    // The string is read from the holder when run executes, so a value set after
                    // construction is still delivered.
                    String response = (String) ((R7.w_2) argument).a;
                    ((ResponseCallback) receiver).onResult(response);
                    return;
                }
            case 1:
                {
                    C4.b_2 reportQueue = (C4.b_2) receiver;
                    // null check only
                    reportQueue.getClass();
                    // Exceptions are swallowed so countDown below is still reached. A thread
                    // waiting on the latch would otherwise stay blocked.
                    try {
                        H2.f_2<CrashlyticsReport> transport = reportQueue.h;
                        H2.d_2 priority = H2.d_2.HIGHEST;
                        // Only a K2.o_2 transport gets the HIGHEST-priority send. Any other type
                        // is logged at WARN (5), if that level is enabled, and nothing is sent.
                        if (transport instanceof K2.o_2) {
                            K2.d_2 prioritizedContext = ((K2.o_2) transport).a.d(priority);
                            K2.p_2.a().d.a(prioritizedContext, 1);
                        } else {
                            String tag = O2.a_2.c("ForcedSender");
                            if (Log.isLoggable(tag, 5)) {
                                Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                            }
                        }
                    } catch (Exception e) {
                    }
                    ((CountDownLatch) argument).countDown();
                    return;
                }
            case 2:
                AndroidAuthTokenProvider.c((TokenProvider.TokenChangeListener) receiver, (InternalTokenResult) argument);
                return;
            case 3:
                {
                    MonthlyOverview overview = (MonthlyOverview) receiver;
                    MonthlyOverviewDayViewHolder holder = (MonthlyOverviewDayViewHolder) argument;
                    // If the day can't be read or selectDate throws, the selection is cleared to
                    // null instead of failing.
                    try {
                        LocalDate date = holder.getDay().a;
                        overview.selectDate(date);
                    } catch (Exception e) {
                        overview.selectedDate = null;
                    }
                    return;
                }
            case 4:
                ((RecipesActivity) receiver).filterRecipes((String) argument);
                return;
            case 5:
                DeviceCacheManager.a((DeviceCacheManager) receiver, (Context) argument);
                return;
            case 6:
                ((P6.e_2.a_2) receiver).a((Bitmap) argument);
                return;
            case 7:
                {
                    Context context = (Context) receiver;
                    String applicationId = (String) argument;
                    // Runs only while h2.a_2.b(Y1.a_2.class) is false. Throwables go to h2.a_2.a.
                    if (!h2.a_2.b(Y1.a_2.class)) {
                        try {
                            // Mode 0 is MODE_PRIVATE.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                            String pingKey = "pingForOnDevice" + applicationId;
                            // The key is per app id, for example "pingForOnDevice123". The default
                            // of 0 means no ping has been recorded for that id yet.
                            if (sharedPreferences.getLong(pingKey, 0) == 0) {
                                Y1.c_2 serviceWrapper = Y1.c_2.a;
                                if (!h2.a_2.b(Y1.c_2.class)) {
                                    try {
                                        Y1.c_2.a.b(Y1.c_2.a_2.MOBILE_APP_INSTALL, applicationId, E7.v_2.a);
                                    } catch (Throwable e) {
                                        h2.a_2.a(e, Y1.c_2.class);
                                    }
                                }
                                // The time is stored even if the send threw or was skipped,
                                // because those cases are handled above. So each app id is
                                // attempted at most once.
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putLong(pingKey, System.currentTimeMillis());
                                edit.apply();
                            }
                        } catch (Throwable e) {
                            h2.a_2.a(e, Y1.a_2.class);
                        }
                    }
                    return;
                }
            case 8:
                CrashlyticsCore.j((CrashlyticsCore) receiver, (SettingsProvider) argument);
                return;
            case 9:
                DatabaseKt$childEvents$1$listener$1.a((e8.v_2) receiver, (DataSnapshot) argument);
                return;
            case 10:
                AppStartTrace.a((AppStartTrace) receiver, (TraceMetric.Builder) argument);
                return;
            case 11:
                {
                    // Wraps the snapshot as an InProgress state before passing it on.
                    TaskState.InProgress progress = new TaskState.InProgress<>((StorageTask.SnapshotBase) argument);
                    k2.b_2.p((e8.v_2) receiver, progress);
                    return;
                }
            default:
                MainActivity.updatePromoAndPremiumLayout((MainActivity) receiver, (LinearLayout) argument);
                return;
        }
    }
}
