/*
 * Handles clicks for several screens with one listener: the action code picks the behaviour, and
 * the four stored objects are cast to different types for each action. Action 0 hides the starter
 * and dessert fields and stores -1 for that preference. Action 1 applies the chosen meal type and
 * then either saves the meal or moves to a computed slot key. Action 2 opens a sheet to edit one
 * ingredient line, and any other code marks a connection disapproved in both directions.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import app.popup.MealUtils;
import app.ratedialog.GeneralUtils;
import app.recipes.detail.IngredientEditClickListener;
import app.dispatch.DispatchRunnable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MainActivity.ConnectionsListener;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.time.DayOfWeek;
import java.time.temporal.WeekFields;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object source;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Values are stored as source, first, second and third, with the action last, and onClick
     * casts them per action, so each caller must pass types that match its action.
     */
    public ActionClickListener2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.action = i;
        this.source = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
    }

    @Override
    public final void onClick(View view) {
        // This is the lowest slot index for action 1, and it stays 1 when no stored key for the
        // day and type has a larger index.
        int i = 1;
        Object obj = this.thirdArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.firstArg;
        Object obj4 = this.source;
        switch (this.action) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) obj4;
                detailActivity.preferences.edit().putInt("showStarterAndDessert", -1).apply();
                ((TextView) obj3).setVisibility(View.GONE);
                ((TextView) obj2).setVisibility(View.GONE);
                detailActivity.starterInput.setVisibility(View.GONE);
                detailActivity.dessertInput.setVisibility(View.GONE);
                ((BottomSheetDialog) obj).dismiss();
                return;
            case 1:
                DetailActivity detailActivity2 = (DetailActivity) obj4;
                ((androidx.appcompat.app.AlertDialog) obj3).dismiss();
                TextView textView = detailActivity2.subtypeLabel;
                Spinner spinner = (Spinner) obj2;
                textView.setText((String) spinner.getSelectedItem());
                detailActivity2.persistOnly = true;
                // When the dish name passes the check, the meal is saved first, with a callback
                // that gets the locale and spinner; otherwise the screen moves straight to another
                // slot.
                if (MealUtils.isValidValue(detailActivity2.dishNameInput.getText().toString())) {
                    detailActivity2.saveMeal(null, false, new BitmapLoadCallback4(detailActivity2, (Locale) obj, spinner), 0);
                    return;
                }
                DayOfWeek localFirstDay = WeekFields.of((Locale) obj).getFirstDayOfWeek();
                // The preference holds a zero-based day, and its default is the locale's first day
                // minus one. The +1 turns it back into a DayOfWeek value, so a stored 0 gives
                // DayOfWeek.of(1).
                DayOfWeek firstDay = DayOfWeek.of(detailActivity2.preferences.getInt(detailActivity2.getString(2131820544), localFirstDay.getValue() - 1) + 1);
                // The prefix is the day's one-based position counted from the week's first day,
                // then the spinner position minus one. With Monday first, a Wednesday date and
                // spinner position 2, (3 - 1 + 7) % 7 + 1 = 3, which gives "3.1.".
                String prefix = (detailActivity2.selectedDate.getDayOfWeek().getValue() - firstDay.getValue() + 7) % 7 + 1 + "."
                        + (spinner.getSelectedItemPosition() - 1) + ".";
                Map<String, String> meals = ((MealPlannerApp) detailActivity2.getApplication()).recipesById.get(detailActivity2.dayKey);
                if (meals != null) {
                    i = 1;
                    // Keys look like "day.type.index"; take the highest index for this day and type.
                    for (String key : meals.keySet()) {
                        String[] parts = key.split("\\.");
                        // The largest existing index is kept, not the next free one, so keys
                        // "3.1.1" and "3.1.4" give 4. A key with fewer than three parts or a
                        // non-numeric third part makes this line throw.
                        if (prefix.equals(parts[0] + "." + parts[1] + ".") && Integer.parseInt(parts[2]) > i) {
                            i = Integer.parseInt(parts[2]);
                        }
                    }
                }
                // The key is set before loadMeal so the load uses the new slot, and the task
                // posted below runs 200 ms later on the activity's handler.
                detailActivity2.categoryKey = prefix + i;
                detailActivity2.loadMeal();
                detailActivity2.dateLabel.requestFocus();
                detailActivity2.handler.postDelayed(new DetailActivityTask(detailActivity2, 0), 200L);
                return;
            case 2:
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) obj4;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(recipeDetailActivity);
                bottomSheetDialog.setContentView(R.layout.dialog_input_ingredient);
                TextView textView2 = (TextView) obj3;
                String charSequence = textView2.getText().toString();
                String name = charSequence;
                String str2 = null;
                MyEditText myEditText = (MyEditText) bottomSheetDialog.findViewById(R.id.dialog_ingredient_name);
                MyEditText myEditText2 = (MyEditText) bottomSheetDialog.findViewById(R.id.dialog_ingredient_amount);
                // Text of the form "Flour (200 g)" splits at the last "(" into name "Flour" and
                // amount "200 g". A space before the bracket is dropped from the name.
                if (charSequence.contains("(") && charSequence.endsWith(")")) {
                    try {
                        int lastIndexOf = charSequence.lastIndexOf("(");
                        str2 = charSequence.substring(lastIndexOf + 1, charSequence.length() - 1);
                        // When "(" is the first character, charAt(lastIndexOf - 1) throws after
                        // the amount is already set, so "(200 g)" keeps the full text as the name
                        // and "200 g" as the amount.
                        name = charSequence.substring(0, charSequence.charAt(lastIndexOf - 1) == ' ' ? lastIndexOf - 1 : lastIndexOf);
                    } catch (Exception unused) {
                        // Fall back to the full text as the name.
                    }
                }
                myEditText.setText(name);
                myEditText2.setText(str2);
                bottomSheetDialog.findViewById(R.id.dialog_ingredient_cancel).setOnClickListener(new DialogDismissClickListener2(bottomSheetDialog, 3));
                // The save listener gets the original unsplit text along with both edit fields,
                // the map, the checkbox and the label view.
                bottomSheetDialog.findViewById(R.id.dialog_ingredient_save).setOnClickListener(new IngredientEditClickListener(bottomSheetDialog, myEditText, myEditText2, (HashMap) obj2, charSequence, (CheckBox) obj, textView2));
                // The sheet is shown only while the activity is not finishing.
                if (!recipeDetailActivity.isFinishing()) {
                    bottomSheetDialog.show();
                    return;
                }
                return;
            default:
                String str3 = (String) obj3;
                String str4 = (String) obj2;
                ConnectionsListener connectionsListener = (ConnectionsListener) obj4;
                MainActivity mainActivity = connectionsListener.outer;
                try {
                    // Both directions, str3 to str4 and str4 to str3, are set to "disapproved".
                    // After that, subscribeToMessages gets the user's id and str4, and a follow-up
                    // task is posted to the background handler 3 seconds later.
                    FirebaseDatabase.getInstance().getReference().child("connections").child(str3).child(str4).child("status").setValue("disapproved");
                    FirebaseDatabase.getInstance().getReference().child("connections").child(str4).child(str3).child("status").setValue("disapproved");
                    GeneralUtils.subscribeToMessages(MainActivity.getUid(mainActivity), str4);
                    MainActivity.getBackgroundHandler(mainActivity).postDelayed(new DispatchRunnable(connectionsListener, 16), 3000L);
                } catch (Exception unused2) {
                }
                ((BottomSheetDialog) obj).dismiss();
                return;
        }
    }
}
