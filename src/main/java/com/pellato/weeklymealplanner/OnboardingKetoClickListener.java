/*
 * Handles two onboarding buttons on ExtraOnboardingActivity. Option 0 saves 1 under portionsKey,
 * increments currentStep and calls advanceStep, then shows the step on a large screen or otherwise
 * stores geminiMealPlan as false and finishes onboarding. Any other option saves Keto under
 * dietKey, increments currentStep, and calls advanceStep and then showCurrentStep.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.view.View;

public final class OnboardingKetoClickListener implements android.view.View.OnClickListener {

    public final int option;
    public final ExtraOnboardingActivity activity;

    public OnboardingKetoClickListener(final ExtraOnboardingActivity activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (option) {
            case 0:
            {
                final ExtraOnboardingActivity activity = this.activity;
                SharedPreferences obj = activity.mPreferences;
                // An uninitialised mPreferences makes the Kotlin intrinsic throw
                // UninitializedPropertyAccessException before anything is saved.
                if (obj == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                app.util.AppUtils.saveInt(obj, "portionsKey", 1);
                int currentStep = activity.currentStep;
                activity.currentStep = currentStep + 1;
                activity.advanceStep();
                // isLargeScreen decides whether onboarding continues: true shows the next step,
                // and false ends onboarding here with geminiMealPlan set to false.
                if (activity.isLargeScreen) {
                    activity.showCurrentStep();
                    return;
                }
                SharedPreferences mPreferences = activity.mPreferences;
                if (mPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                mPreferences.edit().putBoolean("geminiMealPlan", false).apply();
                activity.finishOnboarding();
                return;
            }
            default:
            {
                final ExtraOnboardingActivity activity = this.activity;
                SharedPreferences mPreferences = activity.mPreferences;
                if (mPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                // The diet is saved before currentStep moves, so it is stored before the next step
                // appears.
                prefs.PrefsHelper.saveString(mPreferences, "dietKey", "Keto");
                activity.currentStep++;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
        }
    }
}
