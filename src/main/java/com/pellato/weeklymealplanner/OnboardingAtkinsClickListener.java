/*
 * Handles four onboarding buttons, with the option given at construction deciding how
 * ExtraOnboardingActivity state changes before it moves on. Option 0 stores Atkins under dietKey,
 * option 1 sets selectedValue to 1, and any option other than 0 to 2 sets secondChoiceSelected.
 * Each of these increments currentStep, then calls advanceStep and showCurrentStep. Option 2
 * stores 4 portions and advances, then either shows the next step on a large screen or stores
 * geminiMealPlan as false and finishes onboarding.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.view.View;

public final class OnboardingAtkinsClickListener implements android.view.View.OnClickListener {

    public final int option;
    public final ExtraOnboardingActivity activity;

    public OnboardingAtkinsClickListener(final ExtraOnboardingActivity activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (option) {
            case 0:
            {
                final ExtraOnboardingActivity activity = this.activity;
                SharedPreferences mPreferences = activity.mPreferences;
                // A null mPreferences means the Kotlin property was never initialised; the
                // intrinsic throws UninitializedPropertyAccessException, so the throw null after
                // it is not reached.
                if (mPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                prefs.PrefsHelper.saveString(mPreferences, "dietKey", "Atkins");
                // currentStep is raised before advanceStep, so both that call and showCurrentStep
                // see the new step value.
                activity.currentStep++;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
            case 1:
            {
                final ExtraOnboardingActivity activity = this.activity;
                activity.selectedValue = 1;
                int currentStep = activity.currentStep;
                activity.currentStep = currentStep + 1;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
            case 2:
            {
                final ExtraOnboardingActivity activity = this.activity;
                SharedPreferences mPreferences = activity.mPreferences;
                if (mPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                app.util.AppUtils.saveInt(mPreferences, "portionsKey", 4);
                int currentStep2 = activity.currentStep;
                activity.currentStep = currentStep2 + 1;
                activity.advanceStep();
                // Large screens go on to the next step; other screens store geminiMealPlan as
                // false and finish onboarding instead of showing another step.
                if (activity.isLargeScreen) {
                    activity.showCurrentStep();
                    return;
                }
                SharedPreferences mPreferences2 = activity.mPreferences;
                if (mPreferences2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                // apply writes asynchronously, so finishOnboarding runs without waiting for the
                // write to reach disk.
                mPreferences2.edit().putBoolean("geminiMealPlan", false).apply();
                activity.finishOnboarding();
                return;
            }
            default:
            {
                final ExtraOnboardingActivity activity = this.activity;
                activity.secondChoiceSelected = true;
                activity.currentStep++;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
        }
    }
}
