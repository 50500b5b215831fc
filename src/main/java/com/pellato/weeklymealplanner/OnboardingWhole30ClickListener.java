/*
 * Handles four onboarding buttons on ExtraOnboardingActivity, with the option fixed at
 * construction choosing the effect. Option 0 saves Whole30 under dietKey, any option other than 0
 * to 2 saves Pesco-pollo there, and option 1 sets selectedValue to 2. Each of these increments
 * currentStep, then calls advanceStep and showCurrentStep. Option 2 saves 5 under portionsKey,
 * increments the step and calls advanceStep. It then shows the step on a large screen, or
 * otherwise stores geminiMealPlan as false and finishes onboarding.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.view.View;

public final class OnboardingWhole30ClickListener implements android.view.View.OnClickListener {

    public final int option;
    public final ExtraOnboardingActivity activity;

    public OnboardingWhole30ClickListener(final ExtraOnboardingActivity activity, final int option) {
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
                // UninitializedPropertyAccessException; the throw null after it only satisfies
                // flow analysis.
                if (mPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                prefs.PrefsHelper.saveString(mPreferences, "dietKey", "Whole30");
                activity.currentStep++;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
            case 1:
            {
                final ExtraOnboardingActivity activity = this.activity;
                // selectedValue 2 marks this listener's choice; the sibling listeners use 0, 1, 3,
                // 4 and 5.
                activity.selectedValue = 2;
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
                // This listener stores 5 portions, one of the values from 1 to 6 that the sibling
                // listeners store in the same kind of branch.
                app.util.AppUtils.saveInt(mPreferences, "portionsKey", 5);
                int currentStep2 = activity.currentStep;
                activity.currentStep = currentStep2 + 1;
                activity.advanceStep();
                // On a large screen onboarding goes on to the next step; on any other screen this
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
                // apply queues the write asynchronously, and finishOnboarding runs right after
                // without waiting for it.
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
                prefs.PrefsHelper.saveString(mPreferences, "dietKey", "Pesco-pollo");
                activity.currentStep++;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
        }
    }

}
