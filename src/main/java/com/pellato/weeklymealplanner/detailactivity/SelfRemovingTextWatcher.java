/*
 * Marks the activity's form as changed on the first edit, then stops listening, so only one
 * afterTextChanged call does any work.
 */
package com.pellato.weeklymealplanner.detailactivity;

import android.text.Editable;
import android.text.TextWatcher;

public final class SelfRemovingTextWatcher implements TextWatcher {
    public final DetailActivity activity;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SelfRemovingTextWatcher(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.dirty = true;
        // Removal targets ingredientInput, so the watcher detaches only when it was registered on
        // that field.
        this.activity.ingredientInput.removeTextChangedListener(this);
    }
}
