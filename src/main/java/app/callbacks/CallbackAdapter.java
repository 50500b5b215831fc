package app.callbacks;

import app.mealplan.MealPlanLoadTask;

import app.transport.ScheduleCallback;
import app.transport.Transformer;

import app.sdk.FacebookContextProvider;

import app.events.EventSource;

import android.content.Context;
import android.util.JsonReader;
import android.widget.EditText;

import androidx.lifecycle.L_2;
import androidx.lifecycle.M_2;

import app.features.FeatureManager;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import app.crash.CrashReporter;

import app.util.DrawableUtil;

import app.reflect.TypeReference;

import app.viewmodel.ModelExtras;

import app.logging.LevelLogger;

import app.tracking.Tracker;

import java.util.Locale;

/**
 * One instance serves several callback interfaces. The kind field matters only in onCompleted,
 * where 6 selects the feature-flag path and every other value starts the Tracker.
 */
public final class CallbackAdapter
        implements CrashlyticsReportJsonTransform.a_2,
            ScheduleCallback,
            FeatureManager.Callback,
            EventSource.Notifier,
            Transformer,
            LibraryVersionComponent.VersionExtractor
{
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    public static L_2 createViewModel(M_2.b_2 factory, TypeReference modelClass, ModelExtras extras) {
        return factory.c(DrawableUtil.javaClassOf(modelClass), extras);
    }

    /**
     * Maps the ordinal 1..5 to a numeric level and asks the logger whether that level is enabled.
     * Any other ordinal throws a NullPointerException from the switch.
     */
    public static boolean dispatchLevel(LevelLogger logger, int octetsLevel) {
        // Map the level ordinal (1 = ERROR ... 5 = TRACE) to its numeric value.
        int logLevel;
        switch (octetsLevel) {
            case 1:
                logLevel = 40;
                break;
            case 2:
                logLevel = 30;
                break;
            case 3:
                logLevel = 20;
                break;
            case 4:
                logLevel = 10;
                break;
            case 5:
                logLevel = 0;
                break;
            default:
                throw null;
        }

        // For example, ordinal 4 maps to 10, which reaches isDebugEnabled below.
        if (logLevel == 0) {
            return logger.isTraceEnabled();
        }
        if (logLevel != 10) {
            if (logLevel == 20) {
                return logger.isInfoEnabled();
            }
            if (logLevel == 30) {
                return logger.isWarnEnabled();
            }
            if (logLevel == 40) {
                return logger.isErrorEnabled();
            }
            StringBuilder sb = new StringBuilder("Level [");
            sb.append(octetsLevel != 1 ? (octetsLevel != 2 ? (octetsLevel != 3 ? (octetsLevel != 4 ? (octetsLevel != 5 ? "null" : "TRACE") : "DEBUG") : "INFO") : "WARN") : "ERROR");
            sb.append("] not recognized.");
            throw new IllegalArgumentException(sb.toString());
        }
        return logger.isDebugEnabled();
    }

    /**
     * Ordinals 2 to 5 report true, and 1 and 6 to 8 report false. Any other value throws a
     * NullPointerException.
     */
    public static boolean isLevelEnabled(int octetsLevel) {
        switch (octetsLevel) {
            case 1:
            case 6:
            case 7:
            case 8:
                return false;
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * The int arithmetic wraps on overflow. For seed 1, multiplier 31 and "a" (hashCode 97), the
     * result is (97 + 1) * 31 = 3038. A null str throws.
     */
    public static int combineHash(int seed, int multiplier, String str) {
        return (str.hashCode() + seed) * multiplier;
    }

    /**
     * Leading and trailing whitespace is not counted, so "  ab " gives 2.
     */
    public static int trimmedLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    public static MealPlanLoadTask createParser(String jsonData) {
        return new MealPlanLoadTask(jsonData).prepare();
    }

    /**
     * The output order is prefix, width, middle, height, so ("size ", 640, "x", 480) gives "size
     * 640x480".
     */
    public static String concatParts(String prefix, int width, int height, String middle) {
        return new StringBuilder(prefix).append(width).append(middle).append(height).toString();
    }

    /**
     * Only the exact sequence returned by System.lineSeparator() is replaced. Lowercasing follows
     * the given locale, so the same input can differ between locales.
     */
    public static String normalizeText(String value, String newSeparator, Locale locale) {
        return value.replace(System.lineSeparator(), newSeparator).trim().toLowerCase(locale);
    }

    /**
     * This mutates the caller's builder and returns everything accumulated in it, not just the
     * appended part.
     */
    public static String appendLong(StringBuilder stringBuilder, long value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * It returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder buildString(String sbString, int wisystemWidth, String str, int sscHeight, String str2) {
        return new StringBuilder(sbString).append(wisystemWidth).append(str).append(sscHeight).append(str2);
    }

    @Override
    public final void dispatch(EventSource.Listener instrument, EventSource sDKThreads) {
        instrument.onEvent(sDKThreads);
    }

    @Override
    public final Object apply(Object perfMetric) {
        return ((PerfMetric) perfMetric).toByteArray();
    }

    @Override
    public final void onSchedule(Exception exc) {
        // Scheduling failures are ignored.
    }

    @Override
    public final Object c(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.d(jsonReader);
    }

    @Override
    public final void onCompleted(boolean z) {
        // Kind 6 only ever raises the flag, so false leaves any earlier value in place.
        switch (kind) {
            case 6:
                if (z) {
                    FacebookContextProvider.featureEnabled = true;
                }
                break;
            default:
                if (z) {
                    Tracker tracker = Tracker.INSTANCE;
                    // Tracker is skipped while CrashReporter marks it as crashing. Failures go to
                    // CrashReporter instead of propagating.
                    if (!CrashReporter.isCrashing(Tracker.class)) {
                        try {
                            // The flag is set before start(), so it stays true even if start()
                            // throws.
                            Tracker.enabled = true;
                            tracker.start();
                        } catch (Throwable th) {
                            CrashReporter.handleThrowable(th, Tracker.class);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        return FirebaseCommonRegistrar.a(context);
    }
}
