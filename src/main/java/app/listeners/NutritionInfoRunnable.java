/*
 * Runs a UI update in one of two modes. Mode 0 reads nutrition figures from a JSON string, writes
 * each positive one into its TextView and styles the glycemic value. Any other mode uses a bottom
 * sheet on MainActivity to ask whether to save a plan. Its cancel and save buttons are wired to
 * listeners that receive the plan text, label, name and data. The generic Object fields are cast
 * per mode, so callers must pass the types each branch expects.
 */
package app.listeners;

import android.widget.TextView;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.PlanSaveClickListener;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.util.HashMap;

import org.json.JSONObject;

public final class NutritionInfoRunnable implements Runnable {

    public final int mode;
    public final Object activity;
    public final String text;
    /**
     * In mode 0 primary, secondary and tertiary are the three TextViews; in the other mode primary
     * is the plan label, secondary the plan name and tertiary the plan data map.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public NutritionInfoRunnable(Object activity, String text, Object primary, Object secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        Object primary = this.primary;
        Object activity = this.activity;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        switch (this.mode) {
            case 0: {
                String json = this.text;
                TextView glycemicView = (TextView) primary;
                TextView portionView = (TextView) secondary;
                TextView per100gView = (TextView) tertiary;
                String mealKey = DetailActivity.EXTRA_MEAL;
                DetailActivity detailActivity = (DetailActivity) activity;
                detailActivity.getClass();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Missing keys default to -1, and only values above zero are shown, so a zero,
                    // negative or absent figure leaves the view's previous text.
                    int glycemicIndex = jsonObject.optInt("glycemicIndex", -1);
                    int caloriesPortion = jsonObject.optInt("caloriesPortion", -1);
                    int calories100g = jsonObject.optInt("calories100g", -1);
                    // For example, {"glycemicIndex":55,"caloriesPortion":0} shows 55 with score
                    // styling, while both calorie views stay as they were.
                    if (glycemicIndex > 0) {
                        glycemicView.setText(String.valueOf(glycemicIndex));
                        // Only the glycemic value is also passed to applyScoreStyle.
                        DetailActivity.applyScoreStyle(detailActivity, glycemicView, String.valueOf(glycemicIndex));
                    }
                    if (caloriesPortion > 0) {
                        portionView.setText(String.valueOf(caloriesPortion));
                    }
                    if (calories100g > 0) {
                        per100gView.setText(String.valueOf(calories100g));
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            default: {
                String planName = (String) secondary;
                HashMap planData = (HashMap) tertiary;
                MainActivity.ConnectionsListener connectionsListener = (MainActivity.ConnectionsListener) activity;
                MainActivity mainActivity = connectionsListener.outer;
                // A listener whose outer activity is null does nothing.
                if (mainActivity != null) {
                    try {
                        // No sheet is built for a finishing activity, and an exception from this
                        // check also stops the branch.
                        if (mainActivity.isFinishing()) {
                            return;
                        }
                    } catch (Exception unused) {
                        return;
                    }
                    String planText = this.text;
                    String planLabel = (String) primary;
                    try {
                        // Any failure while building, such as a view id missing from the layout,
                        // is swallowed and no sheet appears.
                        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(mainActivity);
                        sheet.setContentView(R.layout.bottom_sheet_shopping);
                        ((TextView) sheet.findViewById(R.id.title)).setText(planName + " " + mainActivity.getString(R.string.save_confirmation));
                        // Cancel goes to ActionClickListener2 in mode 3, with the plan text, the
                        // label and this sheet.
                        sheet.findViewById(R.id.action_cancel).setOnClickListener(new ActionClickListener2(connectionsListener, planText, planLabel, sheet, 3));
                        // Save receives the plan text, label, name and data map, plus the sheet.
                        sheet.findViewById(R.id.action_save).setOnClickListener(new PlanSaveClickListener(connectionsListener, planText, planLabel, planName, planData, sheet));
                        // Rechecked just before showing, after the sheet has been built.
                        if (!mainActivity.isFinishing()) {
                            sheet.show();
                        }
                    } catch (Exception unused2) {
                    }
                }
                return;
            }
        }
    }
}
