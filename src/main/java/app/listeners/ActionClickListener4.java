/*
 * Handles a click in one of three ways chosen by kind, with two constructors filling the same six
 * generic slots differently. Kind 0 reads a per-amount calorie label and a calorie label in a
 * DetailActivity, works out the matching amount and opens a bottom sheet prefilled with it, whose
 * save button hands both labels and the input to IngredientEditClickListener. Kind 1 closes a date
 * dialog, stores the calendar's selected dates on the RecipeDetailActivity and lists them in a
 * label, one per line. Any other kind opens a bottom sheet that splits an ingredient label into
 * name and quantity fields and saves through SaveIngredientListener.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import app.compat2.ThemedActivity;
import app.popup.MealUtils;
import app.recipes.detail.IngredientTextFilter;
import app.recipes.detail.SaveIngredientListener;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1, or anything else for the ingredient editor.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so the slot can hold a TextView in kinds 0 and default or an
     * AlertDialog in kind 1.
     */
    public final KeyEvent.Callback view;
    public final ThemedActivity context;
    public final TextView display;
    public final View target;
    /**
     * Holds a TextView for kinds 0 and default, and the DateTimeFormatter for kind 1.
     */
    public final Object extra;

    /**
     * The caller picks kind, and onClick casts context to DetailActivity for kind 0 or
     * RecipeDetailActivity otherwise, so the activity must match the kind.
     */
    public ActionClickListener4(ThemedActivity themedActivity, TextView textView, TextView textView2, TextView textView3, TextView textView4, int i5) {
        this.kind = i5;
        this.context = themedActivity;
        this.display = textView;
        this.view = textView2;
        this.target = textView3;
        this.extra = textView4;
    }

    /**
     * Always sets kind 1, the date-list branch.
     */
    public ActionClickListener4(RecipeDetailActivity recipeDetailActivity, AlertDialog dialog, MaterialCalendarView materialCalendarView, DateTimeFormatter dateFormatter, TextView textView) {
        this.kind = 1;
        this.context = recipeDetailActivity;
        this.view = dialog;
        this.target = materialCalendarView;
        this.extra = dateFormatter;
        this.display = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        String str2;
        String str3;
        String str4 = "";
        switch (this.kind) {
            case 0:
                final TextView textView = (TextView) this.view;
                Object obj = this.extra;
                View view2 = this.target;
                TextView textView2 = this.display;
                DetailActivity detailActivity = (DetailActivity) this.context;
                String obj2 = textView2.getText().toString();
                // Default unit when no amount can be computed.
                String str5 = detailActivity.hasPurchase ? "ounce" : "g";
                str = "";
                str2 = "";
                // Split the calorie text into its number and its unit suffix
                try {
                    str = textView.getText().toString();
                    if (str.length() > 0) {
                        // Without a space indexOf is -1 and both substrings throw, so the catch
                        // blocks supply the suffix and strip the unit words from the number
                        // instead.
                        int indexOf = str.indexOf(" ");
                        try {
                            str2 = str.substring(indexOf);
                        } catch (Exception unused) {
                            str2 = detailActivity.hasPurchase ? " cals/ounce" : " cals/100 g";
                        }
                        try {
                            str = str.substring(0, indexOf);
                        } catch (Exception unused2) {
                            try {
                                // Spaces are removed before "100g" is stripped, so "cals/100 g"
                                // also reduces to the bare number.
                                str = str.replaceAll("cals", "").replaceAll("/", "").replaceAll("ounce", "").replaceAll(" ", "").replaceAll("100g", "");
                            } catch (Exception unused3) {
                            }
                        }
                    }
                } catch (Exception unused4) {
                }
                str3 = str5;
                String replaceAll;
                if (obj2.length() > 0) {
                    // The non-numeric rest of the calorie label (such as " cals") goes to the save
                    // listener.
                    replaceAll = obj2.replaceAll("[.0-9]", "");
                    obj2 = obj2.replaceAll("[^.0-9]", "");
                    if (str.length() > 0) {
                        try {
                            // An amount of 0 leaves the result empty instead of dividing by it.
                            if (Double.parseDouble(str) == 0.0d) {
                                throw new ArithmeticException();
                            }
                            if (detailActivity.hasPurchase) {
                                // In ounce mode the result is calories divided by the per-ounce
                                // figure, rounded to a whole number.
                                str4 = String.valueOf((int) Math.round(Double.parseDouble(obj2) / Double.parseDouble(str)));
                                str3 = "ounce";
                            } else {
                                // With a calorie label of "300 cals" and a per-amount label of
                                // "150 cals/100 g", this gives 300 × 100 / 150 = 200, so the field
                                // reads "200 g".
                                str4 = String.valueOf((int) Math.round((Double.parseDouble(obj2) * 100.0d) / Double.parseDouble(str)));
                                // The unit follows the suffix, so "cals/100 ml" yields an amount
                                // in ml.
                                str3 = str2.contains("ml") ? "ml" : "g";
                            }
                        } catch (Exception unused5) {
                            // Any parse failure leaves the input field empty rather than showing a
                            // wrong amount.
                            str4 = "";
                        }
                    }
                } else {
                    replaceAll = " cals";
                }
                // No sheet opens when the per-amount label yields no number.
                if (str.length() != 0) {
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(detailActivity);
                    bottomSheetDialog.setContentView(2131427455);
                    final EditText editText = (EditText) bottomSheetDialog.findViewById(2131231902);
                    if (!str4.equals("")) {
                        editText.setText(str4 + " " + str3);
                    }
                    bottomSheetDialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(bottomSheetDialog, 1));
                    bottomSheetDialog.findViewById(R.id.btnSave).setOnClickListener(new IngredientEditClickListener(detailActivity, bottomSheetDialog, (TextView) view2, textView, textView2, (TextView) obj, editText, str, replaceAll));
                    // Showing a dialog on a finishing activity would fail, so the sheet is only
                    // shown while the activity is alive.
                    if (!detailActivity.isFinishing()) {
                        bottomSheetDialog.show();
                    }
                }
                return;
            case 1:
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.context;
                AlertDialog dialog = (AlertDialog) this.view;
                MaterialCalendarView materialCalendarView = (MaterialCalendarView) this.target;
                DateTimeFormatter dateFormatter = (DateTimeFormatter) this.extra;
                TextView textView3 = this.display;
                int i3 = RecipeDetailActivity.DEFAULT_STATE;
                // Dismissed only if it exists and is on screen.
                if (dialog != null && !recipeDetailActivity.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
                recipeDetailActivity.localeList = (List) materialCalendarView.getSelectedDates().stream().map(new IngredientTextFilter(0)).collect(Collectors.toList());
                // An empty selection falls back to today, so the label always lists at least one
                // date.
                if (recipeDetailActivity.localeList.isEmpty()) {
                    recipeDetailActivity.localeList.add(MealUtils.getTodayDate());
                }
                // Each date is appended after a line separator, leaving a separator before the
                // first date.
                for (LocalDate calendarDate : recipeDetailActivity.localeList) {
                    StringBuilder b = new StringBuilder(str4);
                    b.append(System.lineSeparator());
                    b.append(dateFormatter.format(calendarDate));
                    str4 = b.toString();
                }
                // The line count matches the number of dates, so two dates show as two rows.
                textView3.setLines(recipeDetailActivity.localeList.size());
                textView3.setMinLines(recipeDetailActivity.localeList.size());
                textView3.setMaxLines(recipeDetailActivity.localeList.size());
                // Drops the first character, the line separator added before the first date.
                textView3.setText(str4.substring(1));
                return;
            default:
                RecipeDetailActivity recipeDetailActivity2 = (RecipeDetailActivity) this.context;
                TextView textView4 = this.display;
                Object obj3 = this.extra;
                View view3 = this.target;
                TextView textView5 = (TextView) this.view;
                int i6 = RecipeDetailActivity.DEFAULT_STATE;
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(recipeDetailActivity2);
                bottomSheetDialog2.setContentView(2131427383);
                EditText editText3 = (EditText) bottomSheetDialog2.findViewById(R.id.etIngredient);
                EditText editText4 = (EditText) bottomSheetDialog2.findViewById(R.id.etQuantity);
                // Plain text input, so a quantity such as "200 g" with its unit can be typed.
                editText4.setInputType(1);
                ((EditText) bottomSheetDialog2.findViewById(R.id.etType)).setVisibility(View.GONE);
                String obj4 = textView4.getText().toString();
                // Text like "Flour (200 g)" is split into quantity "200 g" and ingredient "Flour".
                // A space before "(" is dropped as the separator.
                if (!obj4.contains("(") || !obj4.endsWith(")")) {
                    editText3.setText(obj4);
                } else {
                    try {
                        // The last "(" is used, so only the final bracket group becomes the
                        // quantity. If "(" is the first character, charAt(-1) throws and the catch
                        // puts the whole text in the name field.
                        int lastIndexOf = obj4.lastIndexOf("(");
                        editText4.setText(obj4.substring(lastIndexOf + 1, obj4.length() - 1));
                        editText3.setText(obj4.substring(0, obj4.charAt(lastIndexOf - 1) == ' ' ? lastIndexOf - 1 : lastIndexOf));
                    } catch (Exception unused8) {
                        editText3.setText(obj4);
                    }
                }
                bottomSheetDialog2.findViewById(R.id.btnCancel).setOnClickListener(new DialogActionClickListener(2, recipeDetailActivity2, bottomSheetDialog2));
                // Save receives both edit fields and the labels, so it can write the edited name
                // and quantity back to the recipe screen.
                bottomSheetDialog2.findViewById(R.id.btnSave).setOnClickListener(new SaveIngredientListener(recipeDetailActivity2, bottomSheetDialog2, editText3, textView5, editText4, (TextView) view3, textView4, (TextView) obj3));
                if (!recipeDetailActivity2.isFinishing()) {
                    bottomSheetDialog2.show();
                }
                return;
        }
    }
}
