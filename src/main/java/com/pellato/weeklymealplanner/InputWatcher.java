/*
 * Reacts to each edit of one onboarding text field. It records whether the field is non-empty in a
 * shared boolean holder and recolours the field's card and text to show filled or empty. It then
 * enables the activity's next button once this flag or any of seven other shared flags is set. The
 * flags are mutable holders shared by reference, so values written elsewhere are read live here.
 * The button is only ever enabled, never disabled here, so emptying a field after the button is on
 * leaves it on.
 */
package com.pellato.weeklymealplanner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class InputWatcher implements TextWatcher {
    /**
     * Holder for this field's own filled state; afterTextChanged overwrites it on every edit, so
     * any other code holding the same object sees the latest value.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef filledState;
    public final CardView card;
    public final ExtraOnboardingActivity activity;
    public final EditText editText;
    /**
     * Flags for the other inputs; they are only read here, never written.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef dayFilled;
    public final kotlin.jvm.internal.Ref.BooleanRef mealFilled;
    public final kotlin.jvm.internal.Ref.BooleanRef snackFilled;
    public final kotlin.jvm.internal.Ref.BooleanRef extraFilled;
    public final kotlin.jvm.internal.Ref.BooleanRef noteFilled;
    public final kotlin.jvm.internal.Ref.BooleanRef dateFilled;
    public final kotlin.jvm.internal.Ref.BooleanRef timeFilled;

    public InputWatcher(kotlin.jvm.internal.Ref.BooleanRef filledState, CardView card, ExtraOnboardingActivity activity, EditText editText,
                        kotlin.jvm.internal.Ref.BooleanRef dayFilled, kotlin.jvm.internal.Ref.BooleanRef mealFilled, kotlin.jvm.internal.Ref.BooleanRef snackFilled,
                        kotlin.jvm.internal.Ref.BooleanRef extraFilled, kotlin.jvm.internal.Ref.BooleanRef noteFilled, kotlin.jvm.internal.Ref.BooleanRef dateFilled,
                        kotlin.jvm.internal.Ref.BooleanRef timeFilled) {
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
        // Both of the first two callbacks only enforce the non-null parameter contract; all work
        // happens in afterTextChanged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
        // Any single character counts as filled; e.g. a field holding just a space is filled,
        // while an emptied field is not.
        this.filledState.element = s.length() > 0;
        if (this.filledState.element) {
            // Filled fields get the filled card colour with white text, and empty ones revert to a
            // white card with light green text.
            this.card.setCardBackgroundColor(this.activity.getResources().getColor(R.color.colorFilled));
            this.editText.setTextColor(this.activity.getResources().getColor(R.color.colorWhite));
        } else {
            this.card.setCardBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
            this.editText.setTextColor(this.activity.getResources().getColor(R.color.colorLightGreen));
        }
        // One true flag is enough; e.g. a user who fills only the note field still gets an enabled
        // button.
        if (this.dayFilled.element || this.mealFilled.element || this.snackFilled.element || this.extraFilled.element
                || this.noteFilled.element || this.dateFilled.element || this.timeFilled.element
                || this.filledState.element) {
            View buttonNext = this.activity.buttonNext;
            // If buttonNext is still null when the user types, this throws instead of quietly
            // skipping the enable.
            if (buttonNext != null) {
                buttonNext.setEnabled(true);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("buttonNext");
                throw null;
            }
        }
    }
}
