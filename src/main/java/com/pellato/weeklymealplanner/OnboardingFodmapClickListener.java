/*
 * Handles four onboarding buttons on ExtraOnboardingActivity, with the option fixed at
 * construction picking the effect. Option 0 saves FODMAP under dietKey, any option other than 0 to
 * 2 saves Pescetarian there, and option 1 sets selectedValue to 3. Each of these increments
 * currentStep, then calls advanceStep and showCurrentStep. Option 2 saves 6 under portionsKey,
 * increments the step and calls advanceStep. It then shows the step on a large screen, or
 * otherwise stores geminiMealPlan as false and finishes onboarding.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.view.View;

public final class OnboardingFodmapClickListener implements android.view.View.OnClickListener {

    public final int option;
    public final ExtraOnboardingActivity activity;

    public OnboardingFodmapClickListener(final ExtraOnboardingActivity activity, final int option) {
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
                // UninitializedPropertyAccessException here; the throw null only satisfies flow
                // analysis.
                if (mPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                prefs.PrefsHelper.saveString(mPreferences, "dietKey", "FODMAP");
                // The diet is written before the step advances, so it is already stored when the
                // next step is shown.
                activity.currentStep++;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
            case 1:
            {
                final ExtraOnboardingActivity activity = this.activity;
                // Each sibling listener assigns its own selectedValue: Paleo 0, Atkins 1, Whole30
                // 2, this one 3, Gemini 4, Vegan 5.
                activity.selectedValue = 3;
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
                // This listener stores 6 portions; the Keto, Paleo, Atkins and Whole30 listeners
                // store 1, 3, 4 and 5 in the same kind of branch.
                app.util.AppUtils.saveInt(mPreferences, "portionsKey", 6);
                int currentStep2 = activity.currentStep;
                activity.currentStep = currentStep2 + 1;
                activity.advanceStep();
                // On a large screen onboarding continues to the next step; on other screens this
                // click ends it.
                if (activity.isLargeScreen) {
                    activity.showCurrentStep();
                    return;
                }
                SharedPreferences mPreferences2 = activity.mPreferences;
                if (mPreferences2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                // apply is asynchronous, so finishOnboarding does not wait for geminiMealPlan to
                // be written to disk.
                mPreferences2.edit().putBoolean("geminiMealPlan", false).apply();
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
                prefs.PrefsHelper.saveString(mPreferences, "dietKey", "Pescetarian");
                activity.currentStep++;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
        }
    }
}
