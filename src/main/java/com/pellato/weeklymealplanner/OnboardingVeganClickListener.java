/*
 * Handles two onboarding buttons: option 0 sets selectedValue to 5, and any other option saves
 * Vegan under dietKey. Both then increment currentStep on ExtraOnboardingActivity and call
 * advanceStep and showCurrentStep.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.view.View;

public final class OnboardingVeganClickListener implements android.view.View.OnClickListener {

    public final int option;
    public final ExtraOnboardingActivity activity;

    public OnboardingVeganClickListener(final ExtraOnboardingActivity activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (option) {
            case 0:
            {
                final ExtraOnboardingActivity activity = this.activity;
                activity.selectedValue = 5;
                int currentStep = activity.currentStep;
                activity.currentStep = currentStep + 1;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
            default:
            {
                final ExtraOnboardingActivity activity = this.activity;
                SharedPreferences mPreferences = activity.mPreferences;
                // An uninitialised mPreferences makes the Kotlin intrinsic throw
                // UninitializedPropertyAccessException, so nothing is saved or advanced.
                if (mPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                prefs.PrefsHelper.saveString(mPreferences, "dietKey", "Vegan");
                // The step moves forward only after the preference is written, so the diet is
                // saved before the next step is shown.
                activity.currentStep++;
                activity.advanceStep();
                activity.showCurrentStep();
                return;
            }
        }
    }

}
