package app.callbacks;

import app.sdk.FacebookContextProvider;

import app.tasks.BackgroundTask;

import android.content.SharedPreferences;
import android.util.JsonReader;

import app.features.FeatureManager;
import app.features.Utility;

import app.transport.Transformer;

import app.reporting.Reporter;

import app.rules.RestrictionManager;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.crash.CrashReporter;

import app.errors.SyncResultHandler;

/**
 * The kind field matters only in onCompleted: 3 schedules the Reporter task, and any other value
 * loads RestrictionManager.
 */
public final class StateCallbacks implements CrashlyticsReportJsonTransform.a_2,
        Transformer,
        FeatureManager.Callback,
        Continuation,
        SuccessContinuation,
        TextInputLayout.e_2
{
    public final int kind;

    public StateCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * The numerator is multiplied out before dividing, so (2, 3, 4, 6) gives 4.0. A d of 0 yields
     * Infinity or NaN instead of throwing.
     */
    public static double proportion(double a, double b, double c, double d) {
        return (a * b * c) / d;
    }

    /**
     * String.valueOf turns null into "null", so a null str adds 4.
     */
    public static int lengthPlus(int base, String str) {
        return String.valueOf(str).length() + base;
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * This returns nothing, unlike ErrorCodeMapper.addIntProperty.
     */
    public static void withIntProperty(int value, FieldDescriptor.Builder builder) {
        zzay zzayVar = new zzay();
        zzayVar.zza(value);
        builder.withProperty(zzayVar.zzb()).build();
    }

    /**
     * Zero is treated as the null case, and any nonzero value passes. For example, "name" produces
     * "The parameter 'name' must not be null."
     */
    public static void checkParameter(int value, String message) {
        if (value == 0) {
            throw new SyncResultHandler(ErrorCodeMapper.concatThree("The parameter '", message, "' must not be null."));
        }
    }

    /**
     * The preference write is asynchronous through apply(). The return value comes from remote
     * config, not from the stored value.
     */
    public static boolean storeAndGetBoolean(SharedPreferences prefs, String key, boolean value,
            FirebaseRemoteConfig remoteConfig, String remoteKey) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value).apply();
        return remoteConfig.getBoolean(remoteKey);
    }

    @Override
    public final Object apply(Object obj) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override
    public final Object c(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.g(jsonReader);
    }

    @Override
    public final void onCompleted(boolean z) {
        switch (kind) {
            case 3:
                if (z) {
                    Reporter reporter = Reporter.INSTANCE;
                    if (!CrashReporter.isCrashing(Reporter.class)) {
                        try {
                            // A failure to submit to the executor is swallowed here. Other
                            // throwables reach CrashReporter.
                            try {
                                FacebookContextProvider.getExecutor().execute(new BackgroundTask(1));
                            } catch (Exception unused) {
                                Utility utility = Utility.INSTANCE;
                                FacebookContextProvider facebookContextProvider = FacebookContextProvider.INSTANCE;
                            }
                        } catch (Throwable th) {
                            CrashReporter.handleThrowable(th, Reporter.class);
                        }
                    }
                }
                break;
            default:
                if (z) {
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                    if (!CrashReporter.isCrashing(RestrictionManager.class)) {
                        try {
                            // The flag is raised only when load() leaves rules non-empty. It is
                            // never cleared here, so an earlier true remains.
                            RestrictionManager.INSTANCE.load();
                            if (!RestrictionManager.rules.isEmpty()) {
                                RestrictionManager.enabled = true;
                            }
                        } catch (Throwable th) {
                            CrashReporter.handleThrowable(th, RestrictionManager.class);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse) obj);
    }

    @Override
    public final Object then(Task task) {
        return DefaultFirebaseAppCheck.f(task);
    }
}
