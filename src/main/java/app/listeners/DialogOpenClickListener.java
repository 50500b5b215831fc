/*
 * Dispatches one click to one of several screen actions chosen by kind, using host as the activity
 * and the two untyped slots payload and view as arguments whose types depend on kind. Kinds 0 and
 * 2 remove an attachment or ingredient row from a DetailActivity. Kind 1 opens a calendar dialog
 * for the activity's selectedDate. Kind 3 deletes a rule in RulesActivity and saves. Kind 4 and
 * every other value forward to MainActivity static handlers. Callers must pass the objects each
 * case casts, or onClick throws ClassCastException.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.compat2.RestartingActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class DialogOpenClickListener implements View.OnClickListener {
    public final int kind;

    public final RestartingActivity host;

    public final Object payload;

    public final Object view;

    /**
     * Takes payload before view and requires the view slot to be a View, as the row-removing cases
     * need.
     */
    public DialogOpenClickListener(RestartingActivity host, Object payload, View view, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.view = view;
    }

    /**
     * Takes view before payload and lets the view slot hold any object, such as the
     * DateTimeFormatter of case 1 or the HashMap of the default case.
     */
    public DialogOpenClickListener(RestartingActivity host, Object view, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        RestartingActivity restartingActivity = this.host;
        Object payloadObject = this.payload;
        Object viewObject = this.view;
        switch (this.kind) {
            case 0:
                // Case 0: payload is the attachment's key string and view its row. The row leaves
                // the container and attachmentKeys, which is keyed by the row view, and the key
                // leaves attachmentCards and photoUrls, so all four stay in step.
                DetailActivity detailActivity = (DetailActivity) restartingActivity;
                View attachmentView = (View) viewObject;
                detailActivity.attachmentContainer.removeView(attachmentView);
                detailActivity.attachmentCards.remove((String) payloadObject);
                detailActivity.attachmentKeys.remove(attachmentView);
                detailActivity.photoUrls.remove((String) payloadObject);
                return;
            case 1:
                DateTimeFormatter dateSelection = (DateTimeFormatter) viewObject;
                Locale locale = (Locale) payloadObject;
                DetailActivity detailActivity2 = (DetailActivity) restartingActivity;
                String extraMeal = DetailActivity.EXTRA_MEAL;
                detailActivity2.getClass();
                // Any exception while building the dialog is swallowed and the click does nothing;
                // a finishing activity also gets no dialog.
                try {
                    if (!detailActivity2.isFinishing()) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(detailActivity2);
                        View inflate = View.inflate(detailActivity2, 2131427402, null);
                        MaterialCalendarView materialCalendarView = (MaterialCalendarView) inflate.findViewById(2131230954);
                        materialCalendarView.setSelectionMode(1);
                        CalendarDay selectedDay = CalendarDay.from(detailActivity2.selectedDate);
                        // from returns null for a null date, and then no day is preselected.
                        if (selectedDay != null) {
                            materialCalendarView.setDateSelected(selectedDay, true);
                        }
                        builder.setView(inflate);
                        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
                        // The button listeners are set after show() because the AlertDialog they
                        // receive is created by it; the second one also gets the calendar view,
                        // formatter and locale.
                        inflate.findViewById(2131230937).setOnClickListener(new DialogDismissListener2(alertDialog, 1));
                        inflate.findViewById(2131230945).setOnClickListener(new DialogClickListener(detailActivity2, alertDialog, materialCalendarView, dateSelection, locale, 0));
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2:
                String mealExtra = DetailActivity.EXTRA_MEAL;
                ((DetailActivity) restartingActivity).removeIngredientRow((String[]) payloadObject, (View) viewObject);
                return;
            case 3:
                // Case 3: payload is the rule list and view its table row; saveRulesAndNotify runs
                // after both removals, so the saved rules no longer hold it.
                ArrayList rule = (ArrayList) payloadObject;
                int newRuleRequestCode = RulesActivity.NEW_RULE_REQUEST_CODE;
                RulesActivity rulesActivity = (RulesActivity) restartingActivity;
                View ruleRow = (View) viewObject;
                rulesActivity.rulesTable.removeView(ruleRow);
                rulesActivity.rules.remove(rule);
                rulesActivity.saveRulesAndNotify();
                return;
            case 4:
                MainActivity.onPartnerMailClick((MainActivity) restartingActivity, (EditText) viewObject, (BottomSheetDialog) payloadObject, view);
                return;
            // Kind 5 and any other value: payload is the popup AlertDialog and view a HashMap,
            // both passed with the clicked view to MainActivity.
            default:
                MainActivity mainActivity = (MainActivity) restartingActivity;
                androidx.appcompat.app.AlertDialog popupDialog = (androidx.appcompat.app.AlertDialog) payloadObject;
                HashMap hashMap = (HashMap) viewObject;
                MainActivity.onWeekShoppingPopupClick(view, popupDialog, mainActivity, hashMap);
                return;
        }
    }
}
