/*
 * Dispatches a click to one of seven actions by integer code: a report confirmation sheet on the
 * community screen, dismissing an AlertDialog, opening a new-rule editor, starting cooking mode
 * with a recipe's instructions and ingredients, incrementing a number shown in a TextView,
 * launching a barcode scanner, or, by default, ending onboarding. The target is cast per branch,
 * so each code must be paired with the matching kind of object. The rule and cooking actions also
 * hand lists to the next screen through fields on the MealPlannerApp application object.
 */
package app.ui.handlers;

import app.ingredients.FilterDialogFragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.NewOnboardingActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;
import com.pellato.weeklymealplanner.mealrules.ruledetail.RuleDetailActivity;
import com.pellato.weeklymealplanner.recipes.CookingActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.BarcodeScanner;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * 0 to 5 select a branch; every other value runs the onboarding default.
     */
    public final int type;
    public final Object action;

    public MainMenuClickListener(Object target, int type) {
        this.type = type;
        this.action = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        final Object target = this.action;
        // Only case 4 uses this. Starting at 0 makes an empty counter become 1.
        int count = 0;
        switch (this.type) {
            case 0:
                CommunityActivity communityActivity = (CommunityActivity) target;
                int zero = CommunityActivity.zero;
                final BottomSheetDialog sheet = new BottomSheetDialog(communityActivity);
                sheet.setContentView(R.layout.report_abuse_sheet);
                final TextView titleView = (TextView) sheet.findViewById(R.id.title);
                Intrinsics.checkNotNull(titleView);
                // INVISIBLE: the title keeps its space in the layout without being shown.
                titleView.setVisibility(View.INVISIBLE);
                TextView cancelText = (TextView) sheet.findViewById(R.id.button_cancel_time);
                Intrinsics.checkNotNull(cancelText);
                // The sheet's buttons are relabelled to the no and yes strings for a confirmation.
                cancelText.setText(R.string.no);
                TextView saveText = (TextView) sheet.findViewById(R.id.button_save_time);
                Intrinsics.checkNotNull(saveText);
                saveText.setText(R.string.yes);
                final EditText replaceInput = (EditText) sheet.findViewById(R.id.replace_title);
                TextView cancelButton = (TextView) sheet.findViewById(R.id.button_cancel_time);
                Intrinsics.checkNotNull(cancelButton);
                // Cancel gets DismissClickListener code 1, and save gets SubmitClickListener code
                // 0 with the sheet, the activity and the input view.
                cancelButton.setOnClickListener(new DismissClickListener(sheet, 1));
                TextView saveButton = (TextView) sheet.findViewById(R.id.button_save_time);
                Intrinsics.checkNotNull(saveButton);
                saveButton.setOnClickListener(new SubmitClickListener(sheet, communityActivity, replaceInput, 0));
                // active decides which message is shown. TabClickListener case 0 sets it true and
                // ItemClickListener case 0 sets it false.
                if (communityActivity.active) {
                    TextView messageView = (TextView) sheet.findViewById(R.id.message);
                    Intrinsics.checkNotNull(messageView);
                    messageView.setText(R.string.report_abuse_message);
                } else {
                    TextView messageView = (TextView) sheet.findViewById(R.id.message);
                    Intrinsics.checkNotNull(messageView);
                    messageView.setText(R.string.no_abuse);
                }
                // The sheet is only shown while the activity is alive; showing it on a finishing
                // one can fail.
                if (!communityActivity.isFinishing()) {
                    sheet.show();
                }
                return;
            case 1:
                String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                ((AlertDialog) target).dismiss();
                return;
            case 2:
                RulesActivity rulesActivity = (RulesActivity) target;
                int requestCode = RulesActivity.NEW_RULE_REQUEST_CODE;
                Intent intent = new Intent(rulesActivity, RuleDetailActivity.class);
                intent.putExtra("NEWRULE", true);
                ((MealPlannerApp) rulesActivity.getApplication()).ingredientNames = rulesActivity.mealNames;
                ((MealPlannerApp) rulesActivity.getApplication()).historyKeys = rulesActivity.ingredientNames;
                // Started for a result so RulesActivity can react when the editor returns.
                rulesActivity.startActivityForResult(intent, 0);
                return;
            case 3:
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) target;
                ArrayList list = recipeActivity.ingredientRows;
                String instructions = recipeActivity.instructionsEdit.getText().toString();
                // Empty instructions open nothing. There is no trim, so whitespace-only text still
                // starts cooking mode.
                if (!instructions.isEmpty()) {
                    final Intent cookingIntent = new Intent(recipeActivity, CookingActivity.class);
                    // The application fields get their own copy of the rows. Any failure here is
                    // swallowed so that the intent still starts.
                    try {
                        ((MealPlannerApp) recipeActivity.getApplication()).recentIds = new ArrayList(list);
                        ((MealPlannerApp) recipeActivity.getApplication()).lastScreen = instructions;
                    } catch (Exception e) {
                    }
                    cookingIntent.putExtra("instructions", instructions);
                    // A second copy goes as an extra, so the intent carries the rows even if the
                    // application step failed.
                    cookingIntent.putExtra("ingredients", new ArrayList(list));
                    recipeActivity.startActivity(cookingIntent);
                }
                return;
            case 4:
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                TextView counterView = (TextView) target;
                String countText = counterView.getText().toString().trim();
                if (!countText.isEmpty()) {
                    // Example: "  4 " trims to 4, so 5 is shown. Non-numeric text makes parseInt
                    // throw NumberFormatException, which is not caught here.
                    count = Integer.parseInt(countText);
                }
                counterView.setText(String.valueOf(count + 1));
                return;
            case 5:
                final FilterDialogFragment fragment = (FilterDialogFragment) target;
                // Launched only while attached to a live activity; the result comes back to the
                // fragment with request code 25.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), BarcodeScanner.class), 25);
                }
                return;
            default:
                NewOnboardingActivity onboardingActivity = (NewOnboardingActivity) target;

                int page = onboardingActivity.currentPage;
                // Leaving from page 5 logs a "customize_later" analytics event; other pages finish
                // without it.
                if (page == 5) {
                    FirebaseAnalytics.getInstance(onboardingActivity).logEvent("customize_later", new Bundle());
                }

                SharedPreferences mPreferences = onboardingActivity.mPreferences;
                if (mPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }

                // apply() writes in the background, but the new value 3 is visible to later reads
                // in this process at once, before finish() runs.
                mPreferences.edit().putInt(onboardingActivity.getString(R.string.onboarding_version), 3).apply();
                onboardingActivity.finish();
        }
    }
}
