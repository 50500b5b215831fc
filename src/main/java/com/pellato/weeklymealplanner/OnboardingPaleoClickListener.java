/*
 * Handles four onboarding buttons on ExtraOnboardingActivity, with the option given at
 * construction choosing the effect. Option 0 saves Paleo under dietKey and option 1 sets
 * selectedValue to 0; each then increments currentStep and calls advanceStep and showCurrentStep.
 * Option 2 saves 3 portions and advances, and on screens that are not large it stores
 * geminiMealPlan as false and finishes. Any other option acts as a plain next button that finishes
 * at the last step and otherwise advances, skipping step 4 when skipDayOfWeekOnboarding is set.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.view.View;

public final class OnboardingPaleoClickListener implements android.view.View.OnClickListener {

    public final int option;
    public final ExtraOnboardingActivity activity;

    public OnboardingPaleoClickListener(final ExtraOnboardingActivity activity, final int option) {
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
                // If mPreferences was never initialised, the Kotlin intrinsic throws
                // UninitializedPropertyAccessException and the throw null is not reached.
                if (mPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                prefs.PrefsHelper.saveString(mPreferences, "dietKey", "Paleo");
                activity.currentStep++;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
            case 1:
            {
                final ExtraOnboardingActivity activity = this.activity;
                activity.selectedValue = 0;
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
                app.util.AppUtils.saveInt(mPreferences, "portionsKey", 3);
                int currentStep2 = activity.currentStep;
                activity.currentStep = currentStep2 + 1;
                activity.advanceStep();
                // Large screens continue to the next step; other screens end onboarding here with
                // geminiMealPlan stored as false.
                if (activity.isLargeScreen) {
                    activity.showCurrentStep();
                    return;
                }
                SharedPreferences mPreferences2 = activity.mPreferences;
                if (mPreferences2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                mPreferences2.edit().putBoolean("geminiMealPlan", false).apply();
                activity.finishOnboarding();
                return;
            }
            default:
            {
                final ExtraOnboardingActivity activity = this.activity;
                int currentStep3 = activity.currentStep;
                // Onboarding finishes at step 6 on any screen, and at step 5 when the screen is
                // not large; every other step advances. For example, step 5 on a large screen
                // becomes 6 and is shown, while on a screen that is not large it finishes.
                if (currentStep3 != 6) {
                    if (currentStep3 != 5 || activity.isLargeScreen) {
                        activity.currentStep = currentStep3 + 1;
                        activity.advanceStep();
                        // When skipDayOfWeekOnboarding is true, landing on step 4 moves one step
                        // further, so from step 3 the next step shown is 5.
                        if (activity.skipDayOfWeekOnboarding && activity.currentStep == 4) {
                            activity.currentStep++;
                        }
                        activity.showCurrentStep();
                        return;
                    }
                }
                // Reached only at step 6, or at step 5 when isLargeScreen is false.
                activity.finishOnboarding();
                return;
            }
        }
    }
}
