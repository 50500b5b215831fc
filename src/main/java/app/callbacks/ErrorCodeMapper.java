package app.callbacks;

import app.listeners.CallbackDispatcher;

import app.sdk.SdkConfig;

import android.util.JsonReader;

import app.features.FeatureManager;

import app.rules.FilterManager;

import app.capture.CaptureManager;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.FieldDescriptor;

import app.crash.CrashReporter;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The kind field matters only in onCompleted: 3 registers report features, 4 loads FilterManager,
 * and any other value mirrors the result into CaptureManager.
 */
public final class ErrorCodeMapper implements CrashlyticsReportJsonTransform.a_2, FeatureManager.Callback {
    public final int kind;

    public ErrorCodeMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Unrecognized names map to 37, the same code as ERROR_UNKNOWN. A null error code still
     * throws, because only IllegalArgumentException is caught.
     */
    public static int toErrorCode(FirebaseAuthException e) {
        try {
            return parseErrorCode(e.getErrorCode());
        } catch (IllegalArgumentException ignored) {
            return 37;
        }
    }

    /**
     * The result is (a * b) / c / d, so (6, 4, 3, 2) gives 4.0. A zero divisor yields Infinity or
     * NaN.
     */
    public static double ratio(double a, double b, double c, double d) {
        return ((a * b) / c) / d;
    }

    /**
     * Unlike StateCallbacks.withIntProperty, this returns the built descriptor.
     */
    public static FieldDescriptor addIntProperty(int value, FieldDescriptor.Builder builder) {
        zzae zzaeVar = new zzae();
        zzaeVar.zza(value);
        return builder.withProperty(zzaeVar.zzb()).build();
    }

    public static String concatIntString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The output is first, second and third joined together. capacity only presizes the buffer,
     * and a negative value throws NegativeArraySizeException.
     */
    public static String buildFourPartString(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * checkParameter builds its message with this method.
     */
    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Matching is exact and case-sensitive. The numbers 1 to 37 are fixed by this list, so
     * renumbering changes the codes every caller receives. A null name throws
     * NullPointerException.
     */
    public static int parseErrorCode(String errName) {
        if (errName == null) {
            throw new NullPointerException("Name is null");
        }
        if (errName.equals("ERROR_INVALID_CUSTOM_TOKEN")) {
            return 1;
        }
        if (errName.equals("ERROR_CUSTOM_TOKEN_MISMATCH")) {
            return 2;
        }
        if (errName.equals("ERROR_INVALID_CREDENTIAL")) {
            return 3;
        }
        if (errName.equals("ERROR_INVALID_EMAIL")) {
            return 4;
        }
        if (errName.equals("ERROR_WRONG_PASSWORD")) {
            return 5;
        }
        if (errName.equals("ERROR_USER_MISMATCH")) {
            return 6;
        }
        if (errName.equals("ERROR_REQUIRES_RECENT_LOGIN")) {
            return 7;
        }
        if (errName.equals("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL")) {
            return 8;
        }
        if (errName.equals("ERROR_EMAIL_ALREADY_IN_USE")) {
            return 9;
        }
        if (errName.equals("ERROR_CREDENTIAL_ALREADY_IN_USE")) {
            return 10;
        }
        if (errName.equals("ERROR_USER_DISABLED")) {
            return 11;
        }
        if (errName.equals("ERROR_USER_TOKEN_EXPIRED")) {
            return 12;
        }
        if (errName.equals("ERROR_USER_NOT_FOUND")) {
            return 13;
        }
        if (errName.equals("ERROR_INVALID_USER_TOKEN")) {
            return 14;
        }
        if (errName.equals("ERROR_OPERATION_NOT_ALLOWED")) {
            return 15;
        }
        if (errName.equals("ERROR_TOO_MANY_REQUESTS")) {
            return 16;
        }
        if (errName.equals("ERROR_WEAK_PASSWORD")) {
            return 17;
        }
        if (errName.equals("ERROR_EXPIRED_ACTION_CODE")) {
            return 18;
        }
        if (errName.equals("ERROR_INVALID_ACTION_CODE")) {
            return 19;
        }
        if (errName.equals("ERROR_INVALID_MESSAGE_PAYLOAD")) {
            return 20;
        }
        if (errName.equals("ERROR_INVALID_RECIPIENT_EMAIL")) {
            return 21;
        }
        if (errName.equals("ERROR_INVALID_SENDER")) {
            return 22;
        }
        if (errName.equals("ERROR_MISSING_EMAIL")) {
            return 23;
        }
        if (errName.equals("ERROR_MISSING_PASSWORD")) {
            return 24;
        }
        if (errName.equals("ERROR_MISSING_PHONE_NUMBER")) {
            return 25;
        }
        if (errName.equals("ERROR_INVALID_PHONE_NUMBER")) {
            return 26;
        }
        if (errName.equals("ERROR_MISSING_VERIFICATION_CODE")) {
            return 27;
        }
        if (errName.equals("ERROR_INVALID_VERIFICATION_CODE")) {
            return 28;
        }
        if (errName.equals("ERROR_MISSING_VERIFICATION_ID")) {
            return 29;
        }
        if (errName.equals("ERROR_INVALID_VERIFICATION_ID")) {
            return 30;
        }
        if (errName.equals("ERROR_RETRY_PHONE_AUTH")) {
            return 31;
        }
        if (errName.equals("ERROR_SESSION_EXPIRED")) {
            return 32;
        }
        if (errName.equals("ERROR_QUOTA_EXCEEDED")) {
            return 33;
        }
        if (errName.equals("ERROR_APP_NOT_AUTHORIZED")) {
            return 34;
        }
        if (errName.equals("ERROR_API_NOT_AVAILABLE")) {
            return 35;
        }
        if (errName.equals("ERROR_WEB_CONTEXT_CANCELED")) {
            return 36;
        }
        if (errName.equals("ERROR_UNKNOWN")) {
            return 37;
        }

        // The message follows the wording Enum.valueOf uses for a missing constant. toErrorCode
        // turns this exception into 37.
        throw new IllegalArgumentException("No enum constant com.firebase.ui.auth.util.FirebaseAuthError.".concat(errName));
    }

    @Override
    public final Object c(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.a(jsonReader);
    }

    @Override
    public final void onCompleted(boolean z) {
        switch (kind) {
            case 3:
                // This path needs both a true result and SdkConfig enabled. It registers the three
                // report features.
                if (z && SdkConfig.isEnabled()) {
                    FeatureManager featureManager = FeatureManager.INSTANCE;
                    FeatureManager.checkFeature(new CallbackDispatcher(15), FeatureManager.Feature.CrashReport);
                    FeatureManager.checkFeature(new ResultCallback(18), FeatureManager.Feature.ErrorReport);
                    FeatureManager.checkFeature(new ReportCallback(18), FeatureManager.Feature.AnrReport);
                }
                break;
            case 4:
                if (z) {
                    FilterManager filterManager = FilterManager.INSTANCE;
                    if (!CrashReporter.isCrashing(FilterManager.class)) {
                        try {
                            // The manager stays enabled only if load() leaves names or params
                            // non-empty. When both are null or empty, enabled becomes false and
                            // the break leaves the switch.
                            FilterManager.INSTANCE.load();
                            HashSet<String> hashSet = FilterManager.names;
                            if (hashSet == null || hashSet.isEmpty()) {
                                HashMap hashMap = FilterManager.params;
                                if (hashMap == null || hashMap.isEmpty()) {
                                    FilterManager.enabled = false;
                                    break;
                                }
                            }
                            FilterManager.enabled = true;
                        } catch (Throwable th) {
                            CrashReporter.handleThrowable(th, FilterManager.class);
                        }
                    }
                }
                break;
            default:
                // Unlike the other kinds, this path follows the result both ways, so false also
                // clears the flag. Each write is skipped while CaptureManager is marked as
                // crashing.
                if (z) {
                    CaptureManager captureManager = CaptureManager.INSTANCE;
                    if (!CrashReporter.isCrashing(CaptureManager.class)) {
                        try {
                            CaptureManager.enabled.set(true);
                        } catch (Throwable th) {
                            CrashReporter.handleThrowable(th, CaptureManager.class);
                        }
                    }
                } else {
                    CaptureManager captureManager2 = CaptureManager.INSTANCE;
                    if (!CrashReporter.isCrashing(CaptureManager.class)) {
                        try {
                            CaptureManager.enabled.set(false);
                        } catch (Throwable th) {
                            CrashReporter.handleThrowable(th, CaptureManager.class);
                        }
                    }
                }
                break;
        }
    }
}
