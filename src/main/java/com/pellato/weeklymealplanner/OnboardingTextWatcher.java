package com.pellato.weeklymealplanner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Each time the input's text changes, the card and text colours switch between a filled look and
 * an empty look. Whether the text is non-empty is stored in the shared BooleanRef, so code holding
 * the same ref can read the latest state. Once there is text, the activity's Next button is
 * enabled.
 */
public final class OnboardingTextWatcher implements TextWatcher {
    public final Ref.BooleanRef flag;
    public final CardView card;
    public final ExtraOnboardingActivity activity;
    public final EditText input;

    public OnboardingTextWatcher(Ref.BooleanRef flag, CardView card, ExtraOnboardingActivity activity, EditText input) {
        this.flag = flag;
        this.card = card;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The flag is rewritten on every change, e.g. deleting the last character sets it back to
        // false.
        this.flag.element = s.length() > 0;
        if (this.flag.element) {
            this.card.setCardBackgroundColor(this.activity.getResources().getColor(R.color.violett));
            this.input.setTextColor(this.activity.getResources().getColor(R.color.hint));
        } else {
            this.card.setCardBackgroundColor(this.activity.getResources().getColor(R.color.hint));
            this.input.setTextColor(this.activity.getResources().getColor(R.color.white));
        }

        // The button is only ever enabled here; clearing the text later leaves it enabled.
        if (this.flag.element) {
            View buttonNext = this.activity.buttonNext;
            // buttonNext must be set on the activity before the user types; while it is unset, a
            // Kotlin UninitializedPropertyAccessException is thrown.
            if (buttonNext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonNext");
                throw null;
            }
            buttonNext.setEnabled(true);
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
