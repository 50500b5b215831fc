/*
 * Handles two onboarding buttons chosen by step. Step 0 saves two portions and advances. On a
 * large screen it then shows the next step; otherwise it turns geminiMealPlan off and ends
 * onboarding. Any other step saves "Mediterranean" as the diet and moves on to the next step.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsHelper;
import app.util.AppUtils;

public final class OnboardingNextClickListener implements View.OnClickListener {
    public final int step;

    public final ExtraOnboardingActivity activity;

    public OnboardingNextClickListener(ExtraOnboardingActivity extraOnboardingActivity, int i) {
        step = i;
        activity = extraOnboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (step) {
            case 0:
                SharedPreferences sharedPreferences = activity.mPreferences;
                // Each read of mPreferences throws a Kotlin UninitializedPropertyAccessException
                // while it is unset, so it must be set before any click.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                AppUtils.saveInt(sharedPreferences, "portionsKey", 2);
                // The step is raised and advanceStep runs on both screen sizes, even when
                // onboarding ends right after.
                activity.currentStep += 1;
                activity.advanceStep();
                // Off large screens, onboarding ends here with geminiMealPlan false, the same
                // value GeminiOptOutClickListener writes for step 0.
                if (activity.isLargeScreen) {
                    activity.showCurrentStep();
                    break;
                } else {
                    SharedPreferences sharedPreferences2 = activity.mPreferences;
                    if (sharedPreferences2 != null) {
                        sharedPreferences2.edit().putBoolean("geminiMealPlan", false).apply();
                        activity.finishOnboarding();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                        throw null;
                    }
                }
            default:
                SharedPreferences sharedPreferences3 = activity.mPreferences;
                if (sharedPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                PrefsHelper.saveString(sharedPreferences3, "dietKey", "Mediterranean");
                // currentStep is raised before advanceStep and showCurrentStep, so both see the
                // new step.
                activity.currentStep += 1;
                activity.advanceStep();
                activity.showCurrentStep();
                break;
        }
    }
}
