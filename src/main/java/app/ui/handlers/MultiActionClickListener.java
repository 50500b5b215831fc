/*
 * Handles clicks for several screens, with caseId picking the action and the generic fields cast
 * per case. Cases 1 and 2 open an ingredient edit sheet prefilled from the clicked label. They
 * split a trailing parenthesised comment off the name and attach cancel and save listeners. The
 * two cases differ in how they reach the activity and in which save listener they attach. Case 0
 * stores a community email, case 3 removes a filter view and its value, and any other id defers to
 * MainActivity.onCopyPopupCheck.
 */
package app.ui.handlers;

import app.listeners.DismissDialogListener;
import app.listeners.RenameConfirmListener;

import app.recipes.detail.IngredientSaveListener;

import app.ingredients.FilterDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.lang.ref.Reference;
import java.util.HashMap;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * target, anchorView, data and extra hold different types in each case. A listener built with
     * the wrong objects for its caseId throws ClassCastException when clicked.
     */
    public final Object target;
    public final View anchorView;
    public final Object data;
    public final Object extra;

    public MultiActionClickListener(int caseId, View view, Object target, Object data, Object extra) {
        this.caseId = caseId;
        this.target = target;
        this.anchorView = view;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        View anchorView = this.anchorView;
        Object extra = this.extra;
        Object data = this.data;
        switch (this.caseId) {
            case 0:
                {
                    int state = CommunityActivity.DEFAULT_STATE;
                    ((BottomSheetDialog) target).dismiss();
                    EditText editText = (EditText) anchorView;
                    CharSequence text = editText.getText();
                    // The dialog is dismissed before the text is read. An empty field leaves both
                    // the stored preference and the activity's email unchanged.
                    if (text.length() > 0) {
                        ((SharedPreferences) data).edit().putString("communityEmail", editText.getText().toString()).apply();
                        // The same text is written to SharedPreferences under communityEmail and
                        // to the activity's email field, which SubmitClickListener case 0 attaches
                        // to new posts.
                        String email = editText.getText().toString();
                        ((CommunityActivity) extra).email = email;
                    }
                    return;
                }
            case 1:
                {
                    int state = RecipeDetailActivity.DEFAULT_STATE;
                    Activity activity = (RecipeDetailActivity) target;
                    // The sheet is built on the recipe activity itself. Case 2 instead takes its
                    // context from a Reference held by a task.
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                    bottomSheetDialog.setContentView(R.layout.modal_edit_ingredient);
                    TextView textView = (TextView) anchorView;
                    String ingredientName = textView.getText().toString();
                    // Splits "name (comment)" into its two parts; on failure the whole text stays the name.
                    String name = ingredientName;
                    // comment stays null when the text has no trailing parenthesised part, and the
                    // comment field is then given null.
                    String comment = null;
                    if (ingredientName.contains("(") && ingredientName.endsWith(")")) {
                        try {
                            // For "Flour (sifted)", lastIndexOf gives 6, so comment is "sifted"
                            // and name is "Flour". Whitespace before "(" is trimmed from the name,
                            // so for "(x)" the name is empty and the comment is "x".
                            int lastIndexOf = ingredientName.lastIndexOf("(");
                            comment = ingredientName.substring(lastIndexOf + 1, ingredientName.length() - 1);
                            name = ingredientName.substring(0, lastIndexOf).trim();
                        } catch (Exception unused) {
                        }
                    }
                    MyEditText myEditText = (MyEditText) bottomSheetDialog.findViewById(R.id.edit_text);
                    MyEditText myEditText2 = (MyEditText) bottomSheetDialog.findViewById(R.id.edit_text_comment);
                    myEditText.setText(name);
                    myEditText2.setText(comment);
                    // Case 1 wires DismissDialogListener and IngredientSaveListener with id 0.
                    // Case 2 below uses different listener classes with id 1.
                    bottomSheetDialog.findViewById(R.id.cancel_button2).setOnClickListener(new DismissDialogListener(bottomSheetDialog, 1));
                    // The save listener receives the unsplit original text alongside both edited
                    // fields, plus data as a HashMap, extra as a CheckBox and the clicked label.
                    bottomSheetDialog.findViewById(R.id.button1)
                            .setOnClickListener(new IngredientSaveListener(bottomSheetDialog, myEditText, myEditText2, (HashMap) data, ingredientName, (CheckBox) extra, textView, 0));
                    // While the activity is finishing, show is skipped, but the sheet and its
                    // listeners have still been built.
                    if (!activity.isFinishing()) {
                        bottomSheetDialog.show();
                    }
                    return;
                }
            case 2:
                {
                    // Here target is a PlannerLoadTask and the activity comes from its Reference.
                    // get is called twice, and both calls rely on the referenced activity still
                    // being available.
                    RecipeDetailActivity.PlannerLoadTask task = (RecipeDetailActivity.PlannerLoadTask) target;
                    Reference activityRef = task.activityRef;
                    BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog((Context) activityRef.get());
                    bottomSheetDialog2.setContentView(R.layout.modal_edit_ingredient);
                    TextView textView2 = (TextView) anchorView;
                    String ingredientName2 = textView2.getText().toString();
                    // Splits "name (comment)" into its two parts; on failure the whole text stays the name.
                    String name2 = ingredientName2;
                    String comment2 = null;
                    if (ingredientName2.contains("(") && ingredientName2.endsWith(")")) {
                        try {
                            // Splitting at the last "(" means nested parentheses break at the
                            // inner one: "Salt (fine (sea))" gives comment "sea)" and name "Salt
                            // (fine".
                            int lastIndexOf2 = ingredientName2.lastIndexOf("(");
                            comment2 = ingredientName2.substring(lastIndexOf2 + 1, ingredientName2.length() - 1);
                            name2 = ingredientName2.substring(0, lastIndexOf2).trim();
                        } catch (Exception unused) {
                        }
                    }
                    MyEditText myEditText3 = (MyEditText) bottomSheetDialog2.findViewById(R.id.edit_text);
                    MyEditText myEditText4 = (MyEditText) bottomSheetDialog2.findViewById(R.id.edit_text_comment);
                    myEditText3.setText(name2);
                    myEditText4.setText(comment2);
                    bottomSheetDialog2.findViewById(R.id.cancel_button2).setOnClickListener(new DismissDialogListener(bottomSheetDialog2, 1));
                    // Unlike case 1, saving goes through RenameConfirmListener, constructed with
                    // id 1.
                    bottomSheetDialog2.findViewById(R.id.button1)
                            .setOnClickListener(new RenameConfirmListener(bottomSheetDialog2, myEditText3, myEditText4, (HashMap) data, ingredientName2, (CheckBox) extra, textView2, 1));
                    if (!((RecipeDetailActivity) activityRef.get()).isFinishing()) {
                        bottomSheetDialog2.show();
                    }
                    return;
                }
            case 3:
                {
                    // The filter's view (data) is removed from the layout and its String value
                    // (extra) from selectedFilters, so the two must belong to the same filter when
                    // the listener is built.
                    FilterDialogFragment fragment = (FilterDialogFragment) target;
                    ((LinearLayout) anchorView).removeView((View) data);
                    fragment.selectedFilters.remove((String) extra);
                    return;
                }
            // Every caseId from 4 up, and any negative id, goes to MainActivity.onCopyPopupCheck
            // together with the clicked view.
            default:
                {
                    HashMap hashMap = (HashMap) data;
                    CheckBox checkbox = (CheckBox) extra;
                    TextView textView3 = (TextView) anchorView;
                    MainActivity.onCopyPopupCheck((MainActivity) target, textView3, hashMap, checkbox, view);
                    return;
                }
        }
    }
}
