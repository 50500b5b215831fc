/*
 * Click handler for the extra onboarding buttons, chosen by step. Step 0 and the default store a
 * diet choice under dietKey, and step 1 sets selectedValue to 6. Those three raise currentStep,
 * call advanceStep and show the new step. Step 2 moves forward without advanceStep and ends
 * onboarding at the last step.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.view.View;

import app.util.StringJoiner;

public final class OnboardingNextListener implements View.OnClickListener {
    public final int step;
    public final ExtraOnboardingActivity activity;

    public OnboardingNextListener(ExtraOnboardingActivity extraOnboardingActivity, int step) {
        this.step = step;
        this.activity = extraOnboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.step) {
            case 0: {
                SharedPreferences sharedPreferences = this.activity.mPreferences;
                StringJoiner.putString(sharedPreferences, "dietKey", "Intermittent fasting");
                this.activity.currentStep++;
                this.activity.advanceStep();
                this.activity.showCurrentStep();
                return;
            }
            case 1:
                this.activity.selectedValue = 6;
                this.activity.currentStep++;
                this.activity.advanceStep();
                this.activity.showCurrentStep();
                return;
            case 2: {
                int currentStep = this.activity.currentStep;
                // Onboarding ends at step 6, or already at step 5 when isLargeScreen is false. For
                // example, step 5 on a small screen finishes, while on a large screen it goes on
                // to show step 6.
                if (currentStep != 6 && (currentStep != 5 || this.activity.isLargeScreen)) {
                    int nextStep = this.activity.currentStep = currentStep + 1;
                    // Step 4 is skipped when it does not apply
                    if (this.activity.skipDayOfWeekOnboarding && nextStep == 4) {
                        // From step 3 with the skip flag set, the counter lands on 5, so step 4 is
                        // never shown.
                        this.activity.currentStep = currentStep + 2;
                    }
                    this.activity.showCurrentStep();
                } else {
                    this.activity.finishOnboarding();
                }
                return;
            }
            default: {
                SharedPreferences sharedPreferences = this.activity.mPreferences;
                StringJoiner.putString(sharedPreferences, "dietKey", "5:2");
                this.activity.currentStep++;
                this.activity.advanceStep();
                this.activity.showCurrentStep();
                return;
            }
        }
    }
}
