/*
 * Handles two unrelated click actions, chosen by the action code, with the target's type depending
 * on that code. Action 0 decrements a number shown in a TextView. Action 2 moves the onboarding
 * screen forward a page; on the last page it instead saves onboarding progress, logs an analytics
 * event and opens the extra onboarding screen. Any other action code does nothing.
 */
package app.recipes.detail;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.ExtraOnboardingActivity;
import com.pellato.weeklymealplanner.NewOnboardingActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MiscActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a TextView for action 0 and a NewOnboardingActivity for action 2, or the cast
     * throws.
     */
    public final Object target;

    public MiscActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final int i = RecipeDetailActivity.DEFAULT_STATE;
                final TextView textView = (TextView) this.target;
                final String trim = textView.getText().toString().trim();
                // Empty text counts as 0, and non-numeric text makes parseInt throw
                // NumberFormatException.
                final int n = trim.isEmpty() ? 0 : Integer.parseInt(trim);
                int value = n - 1;
                // Clamped at zero so repeated clicks never go negative.
                if (value < 0) {
                    value = 0;
                }
                String text;
                // Zero is shown as a single space instead of "0"; trim turns it back into empty
                // text, which parses as 0 on the next click. For example, "1" becomes " ", and a
                // further click keeps " ".
                if (value == 0) {
                    text = " ";
                } else {
                    text = String.valueOf(value);
                }
                textView.setText(text);
                return;
            }
            case 2: {
                final NewOnboardingActivity newOnboardingActivity = (NewOnboardingActivity) this.target;
                // Page 5 is treated as the last page; earlier pages increment currentPage and
                // redraw through showPage.
                if (newOnboardingActivity.currentPage == 5) {
                    SharedPreferences mPreferences = newOnboardingActivity.mPreferences;
                    if (mPreferences != null) {
                        // Stores the value 3 under the onboarding key before the analytics event
                        // and the next screen.
                        mPreferences.edit().putInt(newOnboardingActivity.getString(R.string.onboarding_shared_key), 3).apply();
                        FirebaseAnalytics.getInstance(newOnboardingActivity).logEvent("customize_now", new Bundle());
                        newOnboardingActivity.startActivity(new Intent(newOnboardingActivity, ExtraOnboardingActivity.class));
                    } else {
                        // A null mPreferences throws an uninitialized-property exception instead
                        // of going on.
                        Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                        throw null;
                    }
                } else {
                    newOnboardingActivity.currentPage++;
                    newOnboardingActivity.showPage();
                }
                return;
            }
        }
    }
}
