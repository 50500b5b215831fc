/*
 * Handles two onboarding buttons chosen by step. Step 0 turns geminiMealPlan off, logs an
 * analytics event and ends onboarding. Any other step saves "Vegetarian" as the diet and moves on
 * to the next step.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsHelper;

public final class GeminiOptOutClickListener implements View.OnClickListener {
    public final int step;

    public final ExtraOnboardingActivity activity;

    public GeminiOptOutClickListener(ExtraOnboardingActivity extraOnboardingActivity, int i) {
        step = i;
        activity = extraOnboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (step) {
            case 0:
                SharedPreferences mPreferences = activity.mPreferences;
                // mPreferences must be set before any click; while it is unset, a Kotlin
                // UninitializedPropertyAccessException is thrown and the throw null line is never
                // reached.
                if (mPreferences != null) {
                    mPreferences.edit().putBoolean("geminiMealPlan", false).apply();
                    FirebaseAnalytics.getInstance(activity).logEvent("geminiMealPlan_android_false", new Bundle());
                    activity.finishOnboarding();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
            default:
                SharedPreferences sharedPreferences = activity.mPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                PrefsHelper.saveString(sharedPreferences, "dietKey", "Vegetarian");
                // currentStep is raised before advanceStep and showCurrentStep run, so both of
                // them see the new step number.
                activity.currentStep += 1;
                activity.advanceStep();
                activity.showCurrentStep();
                break;
        }
    }
}
