package com.pellato.weeklymealplanner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Watches one onboarding field. It recolours that field's card and enables Next once any of the
 * tracked fields holds text.
 */
public final class InputWatcher implements TextWatcher {
    public final R7.t_2 filledState;
    public final CardView card;
    public final ExtraOnboardingActivity activity;
    public final EditText editText;
    public final R7.t_2 dayFilled;
    public final R7.t_2 mealFilled;
    public final R7.t_2 snackFilled;
    public final R7.t_2 extraFilled;
    public final R7.t_2 noteFilled;
    public final R7.t_2 dateFilled;
    public final R7.t_2 timeFilled;

    public InputWatcher(R7.t_2 filledState, CardView card, ExtraOnboardingActivity activity, EditText editText,
                        R7.t_2 dayFilled, R7.t_2 mealFilled, R7.t_2 snackFilled,
                        R7.t_2 extraFilled, R7.t_2 noteFilled, R7.t_2 dateFilled,
                        R7.t_2 timeFilled) {
        this.filledState = filledState;
        this.card = card;
        this.activity = activity;
        this.editText = editText;
        this.dayFilled = dayFilled;
        this.mealFilled = mealFilled;
        this.snackFilled = snackFilled;
        this.extraFilled = extraFilled;
        this.noteFilled = noteFilled;
        this.dateFilled = dateFilled;
        this.timeFilled = timeFilled;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        R7.k_2.f(s, "s");
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        R7.k_2.f(s, "s");
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        R7.k_2.f(s, "s");
        // Only afterTextChanged acts. This field's flag is true whenever its text is non-empty and
        // is read by the other fields' watchers.
        this.filledState.a = s.length() > 0;
        if (this.filledState.a) {
            this.card.setCardBackgroundColor(this.activity.getResources().getColor(R.color.colorFilled));
            this.editText.setTextColor(this.activity.getResources().getColor(R.color.colorWhite));
        } else {
            this.card.setCardBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
            this.editText.setTextColor(this.activity.getResources().getColor(R.color.colorLightGreen));
        }
        // Next is only ever enabled here, never disabled, so clearing every field afterwards
        // leaves it enabled.
        if (this.dayFilled.a || this.mealFilled.a || this.snackFilled.a || this.extraFilled.a
                || this.noteFilled.a || this.dateFilled.a || this.timeFilled.a
                || this.filledState.a) {
            View buttonNext = this.activity.buttonNext;
            // A missing buttonNext ends in an exception instead of being skipped.
            if (buttonNext != null) {
                buttonNext.setEnabled(true);
            } else {
                R7.k_2.n("buttonNext");
                throw null;
            }
        }
    }
}
