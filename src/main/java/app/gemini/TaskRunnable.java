package app.gemini;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.StrictMode;
import android.view.View;

import androidx.fragment.app.Y_2;

import c2.H_2;

import c8.M_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.ui.handlers.DispatchTask;
import app.popup.MealUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one action chosen by kind. first and second are cast differently in each branch, so a
 * mismatched pairing fails with ClassCastException only when run.
 */
public final class TaskRunnable implements Runnable {
    // Selects the branch taken in run()
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Always kind 6. The listener argument is not stored; view goes in first and rect in second.
     */
    public TaskRunnable(Y_2 listener, View view, Rect rect) {
        kind = 6;
        this.first = view;
        this.second = rect;
    }

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            // first must be a ResponseCallback, which gets the string held in second.
            case 0 -> {
                ((ResponseCallback) first).onResponse(((R7.w_2<String>) second).a);
            }
            // Downloads meal photos and posts each decoded bitmap to the activity handler. It
            // opens network connections, so it cannot run on the main thread.
            case 1 -> {
                List<String> photoList = (List<String>) second;
                String extraMeal = DetailActivity.EXTRA_MEAL;
                DetailActivity activity = (DetailActivity) first;
                // Any exception, such as a malformed URL or an IO failure, is caught silently and
                // stops the remaining downloads.
                try {
                    if (!MealUtils.hasItems(photoList))
                        return;
                    // With no photos shown yet, the first URL is handled on its own with index -1
                    // before the others.
                    if (!MealUtils.hasItems(activity.photoUrls)) {
                        String firstPhotoUrl = photoList.get(0);
                        // This removes the URL from the caller's list, so the loop below starts at
                        // the next URL.
                        photoList.remove(0);
                        activity.createIndexedImageFile(-1);

                        URL url = new URL(firstPhotoUrl);
                        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        connection.setDoInput(true);
                        connection.connect();
                        Bitmap target = null;

                        // Any status other than 200 leaves target null.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            try (InputStream input = connection.getInputStream()) {
                                target = BitmapFactory.decodeStream(input);
                            }
                        }

                        // A failed download or decode returns from run, so later URLs in the list
                        // are not fetched.
                        if (target == null)
                            return;

                        activity.handler.post(new DispatchTask(2, activity, target));
                    }
                    if (MealUtils.hasItems(photoList)) {
                        for (String str : photoList) {
                            // indexOf gives the first match, so duplicate URLs share an index. For
                            // example, [a, b, a] gives 0, 1, 0.
                            int numCheck = photoList.indexOf(str);

                            activity.createIndexedImageFile(numCheck);

                            URL url = new URL(str);
                            HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            connection.setDoInput(true);
                            connection.connect();
                            Bitmap target = null;

                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                try (InputStream input = connection.getInputStream()) {
                                    target = BitmapFactory.decodeStream(input);
                                }
                            }

                            if (target == null)
                                return;

                            // Each later photo goes to MultiTaskRunnable kind 2, which adds it to
                            // the attachment list.
                            activity.handler.post(new MultiTaskRunnable(2, activity, target));
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Same flow as kind 1 for RecipeDetailActivity, posting through mainHandler with kind
            // 3.
            case 2 -> {
                List<String> photoList = (List<String>) second;
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity activity = (RecipeDetailActivity) first;
                try {
                    if (!MealUtils.hasItems(photoList))
                        return;
                    if (!MealUtils.hasItems(activity.photoList)) {
                        String firstPhotoUrl = photoList.get(0);
                        photoList.remove(0);
                        activity.createNumberedImageFile(-1);


                        URL url = new URL(firstPhotoUrl);
                        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        connection.setDoInput(true);
                        connection.connect();
                        Bitmap target = null;

                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            try (InputStream input = connection.getInputStream()) {
                                target = BitmapFactory.decodeStream(input);
                            }
                        }

                        if (target == null)
                            return;

                        activity.mainHandler.post(new TaskDispatcher(3, activity, target));
                    }
                    if (MealUtils.hasItems(photoList)) {
                        for (String str : photoList) {
                            int numCheck = photoList.indexOf(str);

                            activity.createNumberedImageFile(numCheck);


                            URL url = new URL(str);
                            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            connection.setDoInput(true);
                            connection.connect();
                            Bitmap target = null;

                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                try (InputStream input = connection.getInputStream()) {
                                    target = BitmapFactory.decodeStream(input);
                                }
                            }

                            if (target == null)
                                return;

                            activity.mainHandler.post(new MultiEventRunnable(3, activity, target));
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Logs an install event once per application id. The ping time is stored only after a
            // successful request.
            case 3 -> {
                Context context = (Context) first;
                String applicationId = (String) second;
                N1.u_2 sdkInstance = N1.u_2.a;
                // Skips all work when h2.a_2.b returns true for this instance. Any Throwable is
                // passed to h2.a_2.a below.
                if (h2.a_2.b(sdkInstance))
                    return;
                try {
                    c2.b_2 b2 = c2.b_2.a_2.a(context);
                    SharedPreferences preferences = context.getSharedPreferences(
                            "com.facebook.sdk.attributionTracking",
                            0);
                    String pingKey = R7.k_2.l("ping", applicationId);
                    // A value of 0 means no ping has been recorded yet for this application id.
                    long lastPing = preferences.getLong(pingKey, 0);

                    JSONObject publishParams;
                    try {
                        HashMap hashMap = W1.f_2.a;
                        publishParams = W1.f_2.a(
                                W1.f_2.a_2.MOBILE_INSTALL_EVENT,
                                b2,
                                M_2.n(context),
                                N1.u_2.f(context),
                                context);
                    } catch (JSONException e) {
                        // JSON failures are rethrown with a message and the original cause.
                        throw new N1.o_2("An error occurred while publishing install.", e);
                    }

                    String referrer = O1.n_2.a_2.c();
                    // install_referrer is added only when a referrer is available.
                    if (referrer != null)
                        publishParams.put("install_referrer", referrer);

                    // For example, application id 123 gives the path "123/activities".
                    String format = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                    N1.u_2.t.getClass();
                    String str = N1.x_2.j;
                    N1.x_2 request = N1.x_2.c_2.h(null, format, publishParams, null);
                    // Because && short-circuits, request.c() is called only when lastPing is 0.
                    // The timestamp is saved only when that result's c field is null, so a failed
                    // attempt is tried again on a later run.
                    if (lastPing == 0 && request.c().c == null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putLong(pingKey, System.currentTimeMillis());
                        editor.apply();

                        c2.x_2.a_2 companion = c2.x_2.c;
                        N1.E_2 behavior = N1.E_2.APP_EVENTS;
                        String logTag = N1.u_2.b;
                        R7.k_2.e(logTag, "TAG");
                        c2.x_2.a_2.a(behavior, logTag, "MOBILE_APP_INSTALL has been logged");
                    }
                } catch (Exception e) {
                    H_2 utilityInstance = H_2.a;
                } catch (Throwable th) {
                    h2.a_2.a(th, sdkInstance);
                }
            }
            case 4 -> {
                CpuGaugeCollector.b((CpuGaugeCollector) first, (Timer) second);
            }
            case 5 -> {
                String text = (String) first;
                String buttonText = (String) second;
                R7.k_2.f(buttonText, "$buttonText");
                HashSet hashSet = a2.g_2.e;
                a2.g_2.a_2.c(text, buttonText, new float[0]);
            }
            // Uses the values set by the three-argument constructor: view in first, rect in
            // second.
            case 6 -> {
                Y_2.g((Rect) second, (View) first);
            }
            case 7 -> {
                DefaultFirebaseAppCheck.g((DefaultFirebaseAppCheck) first, (TaskCompletionSource) second);
            }
            case 8 -> {
                com.google.firebase.concurrent.a_2 ctxProvider =
                        (com.google.firebase.concurrent.a_2) first;

                // The priority and an optional StrictMode policy from first are applied to the
                // current thread before second runs, so the task runs with those settings.
                android.os.Process.setThreadPriority(ctxProvider.c);
                StrictMode.ThreadPolicy tPolicy = ctxProvider.d;
                if (tPolicy != null) {
                    StrictMode.setThreadPolicy(tPolicy);
                }

                ((Runnable) second).run();
            }
            case 9 -> {
                CrashlyticsCore.c((CrashlyticsCore) first, (Throwable) second);
            }
            // trySetResult leaves a task that has already completed unchanged instead of throwing.
            case 10 -> {
                ((TaskCompletionSource<DataSnapshot>) first).trySetResult((DataSnapshot) second);
            }
            case 11 -> {
                RemoteConfigKt$configUpdates$1$registration$1.a((e8.v_2) first, (ConfigUpdate) second);
            }
            // Any kind outside 0 to 11 stores second as the connectionList preference. apply
            // writes it asynchronously.
            default -> {
                MainActivity.getSharedPrefs(((MainActivity.ConnectionsListener) first).activity)
                        .edit()
                        .putString("connectionList", (String) second)
                        .apply();
            }
        }

    }
}
