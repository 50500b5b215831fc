/*
 * Reacts to each edit of a watched field by using its trimmed, lowercased text as a key into the
 * activity's maps. It copies ingredientEntries and, if any recipe metadata is set, prepends one
 * tagged metadata string. It then compares that list with the stored categoryIngredients entry to
 * choose one path: refresh the nutrition panel only, load the stored recipe into an empty form, or
 * ask first in a bottom sheet. A final step fills items and the note from categoriesMapping,
 * whichever path ran.
 */
package com.pellato.weeklymealplanner.detailactivity;

import app.callbacks.CallbackAdapter;

import app.listeners.DispatchClickListener;
import app.listeners.DismissClickListener;
import app.listeners.StringTransform2;
import app.listeners.ViewFilter;

import app.popup.MealUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {
    public final DetailActivity activity;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DetailActivity detailActivity = this.activity;
        // Set before any lookup, so an edit that matches nothing still marks the form as changed.
        detailActivity.dirty = true;
        String keyword = editable.toString().trim().toLowerCase();
        // A copy, so prepending the metadata entry never alters ingredientEntries itself.
        List workoutLst = new ArrayList(detailActivity.ingredientEntries);
        // The checks use trimmed lengths, but the raw untrimmed text is what goes inside the tags
        // below.
        if (CallbackAdapter.trimmedLength(detailActivity.prepTimeInput) > 0 || CallbackAdapter.trimmedLength(detailActivity.cookTimeInput) > 0 || CallbackAdapter.trimmedLength(detailActivity.caloriesInput) > 0 || detailActivity.portionsText.getText().toString().trim().length() > 0 || detailActivity.videoUrl != null || detailActivity.photoUrls != null) {
            String timeStr = "";
            if (CallbackAdapter.trimmedLength(detailActivity.prepTimeInput) > 0) {
                timeStr = "" + "#PREPTIME{" + detailActivity.prepTimeInput.getText().toString() + "}";
            }
            if (CallbackAdapter.trimmedLength(detailActivity.cookTimeInput) > 0) {
                timeStr = timeStr + "#COOKTIME{" + detailActivity.cookTimeInput.getText().toString() + "}";
            }
            if (CallbackAdapter.trimmedLength(detailActivity.caloriesInput) > 0) {
                timeStr = timeStr + "#CALORIES{" + detailActivity.caloriesInput.getText().toString() + "}";
            }
            if (detailActivity.portionsText.getText().toString().trim().length() > 0) {
                timeStr = timeStr + "#PORTIONS{" + detailActivity.portionsText.getText().toString() + "}";
            }
            if (detailActivity.videoUrl != null) {
                timeStr = timeStr + "#LINK{" + detailActivity.videoUrl + "}";
            }
            if (detailActivity.photoUrls != null) {
                // Several photo URLs are joined with # inside one PHOTO tag.
                timeStr = timeStr + "#PHOTO{" + String.join("#", detailActivity.photoUrls) + "}";
            }
            // Index 0 puts metadata ahead of all ingredients; with prep time 10 and calories 300
            // it holds #PREPTIME{10}#CALORIES{300}.
            workoutLst.add(0, timeStr);
        }
        // Only the nutrition panel is refreshed when the key is unknown or its stored list equals
        // the form's list.
        if (!detailActivity.categoryIngredients.containsKey(keyword) || workoutLst.equals(detailActivity.categoryIngredients.get(keyword.trim().toLowerCase()))) {
            // Shown only when a value exists for the key and passes MealUtils.isValidValue;
            // otherwise it is hidden so text from an earlier key is not left visible.
            if (detailActivity.nutritionByDish.containsKey(keyword.trim().toLowerCase(Locale.ROOT)) && MealUtils.isValidValue((String) detailActivity.nutritionByDish.get(keyword.trim().toLowerCase(Locale.ROOT)))) {
                detailActivity.nutritionText.setText((CharSequence) detailActivity.nutritionByDish.get(keyword.trim().toLowerCase(Locale.ROOT)));
                detailActivity.nutritionPanel.setVisibility(View.VISIBLE);
            } else {
                detailActivity.nutritionPanel.setVisibility(View.GONE);
            }
        } else {
            detailActivity.fieldsCleared = true;
            // An empty list means no ingredients and no metadata, so loading the stored recipe
            // discards nothing and needs no confirmation.
            if (workoutLst.isEmpty()) {
                DetailActivity.showRecipe(detailActivity, keyword, true);
                if (detailActivity.nutritionByDish.containsKey(keyword.trim().toLowerCase(Locale.ROOT)) && MealUtils.isValidValue((String) detailActivity.nutritionByDish.get(keyword.trim().toLowerCase(Locale.ROOT)))) {
                    detailActivity.nutritionText.setText((CharSequence) detailActivity.nutritionByDish.get(keyword.trim().toLowerCase(Locale.ROOT)));
                    detailActivity.nutritionPanel.setVisibility(View.VISIBLE);
                } else {
                    detailActivity.nutritionPanel.setVisibility(View.GONE);
                }
                if (!detailActivity.ingredientRows.isEmpty() || !detailActivity.ingredientInputs.isEmpty()) {
                    // With more inputs than rows, ingredientRows is rebuilt from ingredientInputs
                    // before rebuildIngredientRows redraws them.
                    if (detailActivity.ingredientInputs.size() > detailActivity.ingredientRows.size()) {
                        detailActivity.ingredientRows = (List) detailActivity.ingredientInputs.stream().filter(new ViewFilter(0)).map(new StringTransform2(0)).collect(Collectors.toList());
                    }
                    detailActivity.rebuildIngredientRows();
                }
            } else {
                // The form holds data unlike the stored entry, so a yes/no sheet is shown instead.
                // No dismisses it; Yes passes this watcher, the sheet and the key to
                // DispatchClickListener with mode 1.
                try {
                    if (!detailActivity.isFinishing()) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(detailActivity);
                        bottomSheetDialog.setContentView(R.layout.modal_save_ingredient);
                        ((TextView) bottomSheetDialog.findViewById(R.id.txtSaveIngredientTitle)).setText(R.string.save_ingredient_confirm_title);
                        ((TextView) bottomSheetDialog.findViewById(R.id.txtSaveIngredientMsg)).setText(R.string.save_anyway);
                        ((TextView) bottomSheetDialog.findViewById(R.id.btnSaveIngCancel)).setText(R.string.no);
                        ((TextView) bottomSheetDialog.findViewById(R.id.btnSaveIngReplace)).setText(R.string.yes);
                        bottomSheetDialog.findViewById(R.id.btnSaveIngCancel).setOnClickListener(new DismissClickListener(bottomSheetDialog, 0));
                        bottomSheetDialog.findViewById(R.id.btnSaveIngReplace).setOnClickListener(new DispatchClickListener(this, bottomSheetDialog, keyword, 1));
                        // Checked again just before show, since showing a dialog on a finishing
                        // activity can throw; any exception is ignored so the edit completes.
                        if (!detailActivity.isFinishing()) {
                            bottomSheetDialog.show();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // Runs after every branch, even while the confirmation sheet is still open.
        try {
            if (detailActivity.categoriesMapping.containsKey(keyword)) {
                String nutritionRaw = (String) detailActivity.categoriesMapping.get(keyword);
                // For example, eggs,milk###quick sends eggs,milk to addItems and quick to
                // noteInput. A value like abc### splits into one part, so the note is left
                // unchanged.
                if (nutritionRaw.contains("###")) {
                    String[] parts = nutritionRaw.split("###");
                    nutritionRaw = parts[0] != null ? parts[0] : nutritionRaw;
                    if (parts.length >= 2) {
                        detailActivity.noteInput.setText(parts[1]);
                    }
                }
                detailActivity.addItems(nutritionRaw);
            }
        } catch (Exception e) {
        }
    }
}
