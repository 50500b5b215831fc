package app.callbacks;

import app.text.TextPart;

import app.events.EventSource;

import app.util.MathUtils;

import app.popup.MealUtils;

import app.storage.EventStore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import app.features.FeatureManager;

import com.google.android.gms.internal.play_billing.zzgr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import app.crash.CrashReporter;

import app.monitoring.Monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is stateless, and each interface method has one fixed behavior.
 */
public final class TransportContextLoader
        implements CrashlyticsReportJsonTransform.a_2,
            FeatureManager.Callback,
            EventSource.Notifier,
            EventStore.Query,
            ComponentRegistrarProcessor,
            SuccessContinuation,
            Continuation
{
    public TransportContextLoader() {
    }

    /**
     * Only a passes through zzgr.zzz. b and c are added as given.
     */
    public static int sumOfThree(int a, int b, int c) {
        return b + c + zzgr.zzz(a);
    }

    /**
     * If the anchor is absent, indexOf returns -1 and the start becomes offset - 1. With offset 1,
     * "key=val" and "=", the result is "val". An out-of-range start throws.
     */
    public static String substringAfter(int offset, String source, String anchor) {
        return source.substring(source.indexOf(anchor) + offset);
    }

    public static String concatWith(String prefix, TextPart suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String appendEncoded(String value, StringBuilder target) {
        target.append(MealUtils.escapeRecipeText(value));
        return target.toString();
    }

    public static String appendIntChar(StringBuilder target, int value, char ch) {
        target.append(value);
        target.append(ch);
        return target.toString();
    }

    /**
     * This appends the resource text and suffix to target and stores the result in out. It returns
     * a fresh builder for the next entry, and target itself is not cleared.
     */
    public static StringBuilder appendStringResource(RecipesActivity activity, int resId, StringBuilder target,
            String suffix, ArrayList out) {
        target.append(activity.getString(resId));
        target.append(suffix);
        out.add(target.toString());
        return new StringBuilder();
    }

    @Override
    public final void dispatch(EventSource.Listener listener, EventSource source) {
        // The source argument is ignored.
        listener.onReset();
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The join with DISTINCT returns each transport context that has at least one event
        // exactly once. The empty argument array matches the absence of placeholders.
        Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        MathUtils mathUtils = new MathUtils();
        return (List) EventStore.withCursor(rawQuery, mathUtils);
    }

    @Override
    public final Object c(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.h(jsonReader);
    }

    @Override
    public final void onCompleted(boolean z) {
        if (z) {
            Monitor monitor = Monitor.INSTANCE;
            // Monitor is skipped while marked as crashing, and a false result does nothing.
            if (!CrashReporter.isCrashing(Monitor.class)) {
                try {
                    // The flag is set before start(), so it stays set if start() throws.
                    Monitor.enabled.set(true);
                    Monitor.start();
                } catch (Throwable th) {
                    CrashReporter.handleThrowable(th, Monitor.class);
                }
            }
        }
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
    }

    /**
     * A failure is passed on with the same exception. On success an empty list yields null,
     * otherwise only the first element is returned and the rest are dropped.
     */
    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            return Tasks.forException(task.getException());
        } else {
            List list = (List) task.getResult();
            if (list.isEmpty()) {
                return Tasks.forResult(null);
            } else {
                return Tasks.forResult((String) list.get(0));
            }
        }
    }
}
