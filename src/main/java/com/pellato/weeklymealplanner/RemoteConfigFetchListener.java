/*
 * When a remote-config fetch task completes, copies a series of flags and numbers from
 * FirebaseRemoteConfig into the onboarding activity's mPreferences and shows or hides its skip
 * button. Boolean keys are handled in chains through StateCallbacks.storeAndGetBoolean. Each call
 * receives the preferences, the previous key with its value, the config and the next key, and its
 * result becomes the value passed with that next key, so the calls must stay in this order. Every
 * use of mPreferences reads the field again and throws if it is unassigned. If the fetch fails,
 * only onboarding_pricing is saved as 1.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callbacks.StateCallbacks;
import app.popup.MealUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class RemoteConfigFetchListener implements OnCompleteListener {
    public final FirebaseRemoteConfig remoteConfig;
    public final NewOnboardingActivity activity;

    public RemoteConfigFetchListener(FirebaseRemoteConfig remoteConfig, NewOnboardingActivity activity) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        int defaultIndex = NewOnboardingActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(task, "task");
        boolean successful = task.isSuccessful();
        NewOnboardingActivity newOnboardingActivity = this.activity;
        // Starts true and is cleared only at the lock_features step. On the failure branch it is
        // never read.
        boolean lockFeatures = true;
        SharedPreferences prefs;
        if (successful) {
            FirebaseRemoteConfig config = this.remoteConfig;
            // copy_alt is true when either the config flag is true or MealUtils.isExpensiveDevice
            // returns true for this activity.
            boolean copyAlt = config.getBoolean("copy_alt") || MealUtils.isExpensiveDevice(newOnboardingActivity, true);
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            // First chain step: copy_alt and its value go in, and the result is the value stored
            // for onboarding_pricing.
            boolean onboardingPricing = StateCallbacks.storeAndGetBoolean(prefs, "copy_alt", copyAlt, config, "onboarding_pricing");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            // Stored as an int, 1 for true and -1 for false, while the other chain results use
            // putBoolean. The failure branch writes the same key as 1.
            prefs.edit().putInt("onboarding_pricing", onboardingPricing ? 1 : -1).apply();
            boolean showIntroPrice = config.getBoolean("show_intro_price");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            // show_intro_price starts a new chain, and its result is the value written as
            // price_increase_new.
            boolean priceIncrease = StateCallbacks.storeAndGetBoolean(prefs, "show_intro_price", showIntroPrice, config, "price_increase_new");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            // Each edit().apply() updates the in-memory preferences at once and writes to disk in
            // the background.
            prefs.edit().putBoolean("price_increase_new", priceIncrease).apply();
            // The cast truncates toward zero, so a config value of 3.9 stores discount_day 3 and
            // -0.5 stores 0.
            int discountDay = (int) config.getDouble("discount_day");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            prefs.edit().putInt("discount_day", discountDay).apply();
            // import_recipes starts a chain that runs through showSettingsDuringOnboarding and
            // userIncrease to enable_push. Each result is fed into the next call, and only the
            // last result is written here.
            boolean importRecipes = config.getBoolean("import_recipes");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean showSettings = StateCallbacks.storeAndGetBoolean(prefs, "import_recipes", importRecipes, config, "showSettingsDuringOnboarding");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean userIncrease = StateCallbacks.storeAndGetBoolean(prefs, "showSettingsDuringOnboarding", showSettings, config, "userIncrease");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean enablePush = StateCallbacks.storeAndGetBoolean(prefs, "userIncrease", userIncrease, config, "enable_push");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            prefs.edit().putBoolean("enable_push", enablePush).apply();
            // The cast to long truncates the same way, so a fractional onboardingDiscountTime
            // loses its fraction.
            long discountTime = (long) config.getDouble("onboardingDiscountTime");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            prefs.edit().putLong("onboardingDiscountTime", discountTime).apply();
            // showShoppingApp starts the chain to lock_features, show_sub_info and
            // show_alt_pricing.
            boolean showShoppingApp = config.getBoolean("showShoppingApp");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            // lockFeatures stays true only when the chained result is true and
            // MealUtils.isRussianLocale returns false. Otherwise it becomes false, and that value
            // is what gets passed on as lock_features.
            if (!StateCallbacks.storeAndGetBoolean(prefs, "showShoppingApp", showShoppingApp, config, "lock_features") || MealUtils.isRussianLocale(newOnboardingActivity)) {
                lockFeatures = false;
            }
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean showSubInfo = StateCallbacks.storeAndGetBoolean(prefs, "lock_features", lockFeatures, config, "show_sub_info");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean altPricing = StateCallbacks.storeAndGetBoolean(prefs, "show_sub_info", showSubInfo, config, "show_alt_pricing");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            prefs.edit().putBoolean("show_alt_pricing", altPricing).apply();
            // max_recipes is cut to an int in the same way as discount_day.
            int maxRecipes = (int) config.getDouble("max_recipes");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            prefs.edit().putInt("max_recipes", maxRecipes).apply();
            // skip_day_of_week_onboarding starts the chain through translated_pricing to
            // quick_referral.
            boolean skipDayOfWeek = config.getBoolean("skip_day_of_week_onboarding");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean translatedPricing = StateCallbacks.storeAndGetBoolean(prefs, "skip_day_of_week_onboarding", skipDayOfWeek, config, "translated_pricing");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean quickReferral = StateCallbacks.storeAndGetBoolean(prefs, "translated_pricing", translatedPricing, config, "quick_referral");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            prefs.edit().putBoolean("quick_referral", quickReferral).apply();
            // gemini_model is stored as the raw config string. The only check is the non-null
            // assertion.
            String string = config.getString("gemini_model");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            prefs.edit().putString("gemini_model", string).apply();
            // show_tooltips starts the longest chain, through android_exp, onboarding_million and
            // show_motivation to hideSkipOnboarding. The last result is kept in skipHidden instead
            // of being written with putBoolean here.
            boolean showTooltips = config.getBoolean("show_tooltips");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean androidExp = StateCallbacks.storeAndGetBoolean(prefs, "show_tooltips", showTooltips, config, "android_exp");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean onboardingMillion = StateCallbacks.storeAndGetBoolean(prefs, "android_exp", androidExp, config, "onboarding_million");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            boolean showMotivation = StateCallbacks.storeAndGetBoolean(prefs, "onboarding_million", onboardingMillion, config, "show_motivation");
            prefs = newOnboardingActivity.mPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
            newOnboardingActivity.skipHidden = StateCallbacks.storeAndGetBoolean(prefs, "show_motivation", showMotivation, config, "hideSkipOnboarding");
            // skipHidden sets buttonSkip's visibility: GONE removes it from the layout and VISIBLE
            // shows it. buttonSkip must already be assigned, or the uninitialized-property
            // exception is thrown.
            if (newOnboardingActivity.skipHidden) {
                View view = newOnboardingActivity.buttonSkip;
                if (view != null) {
                    view.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonSkip");
                    throw null;
                }
            } else {
                View view2 = newOnboardingActivity.buttonSkip;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonSkip");
                    throw null;
                }
            }
        } else {
            // No config values are read on failure. The skip button keeps whatever visibility it
            // had.
            prefs = newOnboardingActivity.mPreferences;
            if (prefs != null) {
                AppUtils.saveInt(prefs, "onboarding_pricing", 1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                throw null;
            }
        }
    }
}
