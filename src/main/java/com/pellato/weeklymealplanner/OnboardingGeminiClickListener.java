/*
 * Handles two onboarding buttons. Option 0 sets selectedValue to 4 and moves
 * ExtraOnboardingActivity to the next step. Any other option turns geminiMealPlan on, logs an
 * analytics event and finishes onboarding.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class OnboardingGeminiClickListener implements android.view.View.OnClickListener {

    public final int option;
    public final ExtraOnboardingActivity activity;

    public OnboardingGeminiClickListener(final ExtraOnboardingActivity activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (option) {
            case 0:
            {
                final ExtraOnboardingActivity activity = this.activity;
                // This option does not check isLargeScreen, unlike the portion branches of the
                // other listeners; it always shows the next step.
                activity.selectedValue = 4;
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
                if (mPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                // This is the only branch in these listeners that stores geminiMealPlan as true;
                // the portion branches on small screens store false.
                mPreferences.edit().putBoolean("geminiMealPlan", true).apply();
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                // The event carries an empty Bundle, so only its name is recorded.
                instance.logEvent("geminiMealPlan_android_true", new Bundle());
                activity.finishOnboarding();
                return;
            }
        }
    }
}
