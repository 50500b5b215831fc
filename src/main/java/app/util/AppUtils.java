package app.util;

import sdk.FacebookContextProvider;

import features.FeatureFlags;

import events.AppEvent;

import settings.IngredientRowListener;
import settings.MealPlanFragment;
import settings.ValueHandler;
import settings.ConfirmListener;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.FieldDescriptor;
import com.pellato.weeklymealplanner.ExtraOnboardingActivity;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import android.content.SharedPreferences;
import android.util.JsonReader;
import android.widget.TextView;

import crash.CrashReporter;

import java.util.ArrayList;
import java.util.HashSet;

public final class AppUtils implements CrashlyticsReportJsonTransform.a_2, AppEvent.EventListener2, ValueHandler.Callback {
    /**
     * Builds the passed encoder with a size property and discards the result; callers get a new
     * builder named newName.
     */
    public static FieldDescriptor.Builder fieldBuilder(int size, FieldDescriptor.Builder encoder, String newName) {
        zzay propertyBuilder = new zzay();
        propertyBuilder.zza(size);
        encoder.withProperty(propertyBuilder.zzb()).build();
        return FieldDescriptor.builder(newName);
    }

    /**
     * Index 1 gives the last element; with size 5 and index 2 it returns element 3. Index 0 or
     * above size throws IndexOutOfBoundsException.
     */
    public static Object fromEnd(int index, ArrayList list) {
        return list.get(list.size() - index);
    }

    /**
     * Appends to sb in place and returns its whole content, including anything already in it.
     */
    public static String appendResString(MainActivity mainActivity, int resId, StringBuilder sb, String str) {
        sb.append(mainActivity.getString(resId)).append(str);
        return sb.toString();
    }

    public static String concat(String prefix, StringBuilder sb) {
        // sb is not modified; prefix comes first.
        return new StringBuilder(prefix).append(sb).toString();
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static void saveInt(SharedPreferences pref, String key, int value) {
        // apply() writes to disk in the background, but the new value is readable from pref at
        // once.
        pref.edit().putInt(key, value).apply();
    }

    public static void setColorRes(ExtraOnboardingActivity activity, int colorId, TextView textView) {
        textView.setTextColor(activity.getResources().getColor(colorId));
    }

    @Override
    public Object c(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.e(jsonReader);
    }

    @Override
    public void onEvent(AppEvent appEvent) {
        String str = DetailActivity.EXTRA_MEAL;
    }

    // Once enabled, loads the feature set from the fetched settings and turns the flags on if it is not empty.
    @Override
    public void onEnabledChanged(boolean enabled) {
        if (enabled) {
            FeatureFlags flagsInstance = FeatureFlags.instance;
            // Runs only while CrashReporter.shouldRun returns false, first for the class and then
            // for the instance.
            if (!CrashReporter.shouldRun(FeatureFlags.class)) {
                try {
                    FeatureFlags featureFlags = FeatureFlags.instance;
                    featureFlags.getClass();
                    if (!CrashReporter.shouldRun(featureFlags)) {
                        try {
                            ConfirmListener confirmListener = ConfirmListener.instance;
                            IngredientRowListener fetchSettings = ConfirmListener.fetchSettings(FacebookContextProvider.getApplicationId(), false);
                            // A null settings result or a null parsed set keeps the features
                            // already stored.
                            if (fetchSettings != null) {
                                MealPlanFragment mealPlanFragment = MealPlanFragment.instance;
                                HashSet<String> features = MealPlanFragment.parseSet(fetchSettings.featureNames);
                                if (features != null) {
                                    FeatureFlags.features = features;
                                }
                            }
                        } catch (Throwable th) {
                            // Fetch failures are reported against the instance and do not skip the
                            // emptiness check below.
                            CrashReporter.handleError(th, featureFlags);
                        }
                    }
                    // Reads the stored set, so features kept from an earlier call can still turn
                    // the flags on when this fetch fails.
                    HashSet hashSet = FeatureFlags.features;
                    if (hashSet != null && !hashSet.isEmpty()) {
                        FeatureFlags.enabled = true;
                    }
                } catch (Throwable outerError) {
                    // Errors are reported against the class and not rethrown.
                    CrashReporter.handleError(outerError, FeatureFlags.class);
                }
            }
        }
    }
}
