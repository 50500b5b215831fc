/*
 * Click listener whose mode picks one of four unrelated actions, with target and extra cast to
 * whatever that action needs. Mode 0 adds an editable side-input row to a DetailActivity. Mode 1
 * launches a review from MonthlyOverview and records it. Mode 2 closes a dialog over
 * RecipeDetailActivity, and mode 4 forwards to a MainActivity handler. Objects of the wrong types
 * for the mode cause a ClassCastException at click time; mode 3 and any other value do nothing.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.callbacks.NutritionLookup;
import app.review.ReviewLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener5 implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int mode;

    public MultiActionClickListener5(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object extraValue = extra;
        Object targetValue = this.target;
        switch (this.mode) {
            case 0:
                final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                DetailActivity activity = (DetailActivity) targetValue;
                activity.getClass();

                // Inflated with no parent and not attached, so the row only appears through the
                // addView into the LinearLayoutCompat passed as extra.
                final View correctedView = LayoutInflater.from(activity).inflate(R.layout.extra_addition, null, false);
                EditText correctedInput = correctedView.findViewById(R.id.correctedInput);
                // Each click adds one more row and one more EditText to sideInputs.
                activity.sideInputs.add(correctedInput);

                ImageView saveCorrectedButton = correctedView.findViewById(R.id.saveCorrectedButton);
                // The row's own save button gets MultiActionClickListener3 with the row view and
                // mode 0.
                saveCorrectedButton.setOnClickListener(new MultiActionClickListener3(correctedView, 0));
                ((LinearLayoutCompat) extraValue).addView(correctedView);
                break;
            case 1:
                int i = MonthlyOverview.DEFAULT_STATE;
                MonthlyOverview activityMonthlyOverview = (MonthlyOverview) targetValue;
                ReviewLauncher.launch(activityMonthlyOverview);
                SharedPreferences mPreferences = activityMonthlyOverview.mPreferences;
                // The review flow has already been launched at this point, so a missing
                // mPreferences throws after the launch but before anything is stored.
                if (mPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                // The flag is both persisted and mirrored on the activity field, so its in-memory
                // state matches without rereading preferences.
                NutritionLookup.putBoolean(mPreferences, "reviewGiven", true);
                activityMonthlyOverview.reviewGiven = true;
                ((androidx.appcompat.app.AlertDialog) extraValue).dismiss();
                break;
            case 2:
                int DEFAULT_STATE = RecipeDetailActivity.DEFAULT_STATE;
                // Nothing is dismissed while the activity is finishing, and a null or hidden
                // dialog is ignored.
                if (!((RecipeDetailActivity) targetValue).isFinishing()) {
                    androidx.appcompat.app.AlertDialog OPEN = (androidx.appcompat.app.AlertDialog) extraValue;
                    if (OPEN != null && OPEN.isShowing()) {
                        OPEN.dismiss();
                    }
                }
                break;
            case 4:
                com.google.android.material.bottomsheet.BottomSheetDialog ADD = (com.google.android.material.bottomsheet.BottomSheetDialog) extraValue;
                MainActivity.onActivityResult143Click((MainActivity) targetValue, ADD, view);
                break;
        }
    }
}
