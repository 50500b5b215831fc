/*
 * Routes clicks from several screens through one OnClickListener. The constructor stores a kind, a
 * target and an argument, and onClick casts them to the types that kind expects. Kind 0 edits a
 * rule and kind 1 moves the monthly calendar's selection. Kinds 2 and 3 close an AlertDialog, and
 * kind 3 also cancels and completes its task. Kind 4 closes a bottom sheet, and every other kind
 * goes to MainActivity's login-sheet handler.
 */
package app.ui2;

import app.gemini.TaskDispatcher;

import app.ingredients.ShoppingFragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kizitonwose.calendar.view.CalendarView;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.time.LocalDate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerImpl implements View.OnClickListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ClickListenerImpl(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                RulesActivity rulesActivity = (RulesActivity) target;
                rulesActivity.editRule((List) argument);
                return;
            case 1:
                MonthlyOverview monthlyOverview = (MonthlyOverview) target;
                // The old selection is read before it is overwritten, so both the newly selected
                // day and the day that lost selection can be redrawn.
                LocalDate previousDate = monthlyOverview.selectedDate;
                LocalDate date = (LocalDate) argument;
                monthlyOverview.selectedDate = date;
                CalendarView calendarView = monthlyOverview.calendarView;
                // If calendarView is uninitialised, UninitializedPropertyAccessException is thrown
                // after selectedDate has already been changed.
                if (calendarView != null) {
                    // The new date is redrawn before the previous one; a null previousDate
                    // skips the second call.
                    calendarView.notifyDateChanged(date);
                    if (previousDate != null) {
                        CalendarView calendarView2 = monthlyOverview.calendarView;
                        if (calendarView2 != null) {
                            calendarView2.notifyDateChanged(previousDate);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                            // throw null is never reached, because the call above always throws.
                            throw null;
                        }
                    }
                    // Any Exception from showDate is caught. selectedDate keeps the new value, and
                    // the click returns normally.
                    try {
                        monthlyOverview.showDate(date);
                        return;
                    } catch (Exception e) {
                        // Retry shortly on the main thread if the view was not ready yet.
                        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(2, monthlyOverview, date), 500);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                    throw null;
                }
            case 2:
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) target;
                // The dialog is dismissed only while the activity is not finishing and the dialog
                // is on screen; otherwise the click does nothing.
                if (!recipeDetailActivity.isFinishing() && ((AlertDialog) argument).isShowing()) {
                    ((AlertDialog) argument).dismiss();
                    return;
                }
                return;
            case 3:
                RecipeDetailActivity.PlannerLoadTask plannerLoadTask = (RecipeDetailActivity.PlannerLoadTask) target;
                // The dialog check works as in kind 2, but the cancel flag and the completion
                // callback below run whether or not anything was dismissed.
                if (!plannerLoadTask.activityRef.get().isFinishing() && ((AlertDialog) argument).isShowing()) {
                    ((AlertDialog) argument).dismiss();
                }
                // cancelled is set before onComplete, so code run from the callback already sees
                // the task as cancelled.
                plannerLoadTask.cancelled = true;
                plannerLoadTask.completionCallback.onComplete();
                return;
            case 4:
                ShoppingFragment shoppingFragment = (ShoppingFragment) target;
                // getActivity returns null once the fragment is detached; then the sheet is left
                // open, as it is while the activity is finishing.
                if (shoppingFragment.getActivity() != null && !shoppingFragment.getActivity().isFinishing()) {
                    ((BottomSheetDialog) argument).dismiss();
                    return;
                }
                return;
            // Any kind outside 0 to 4 lands here, so its target must be a MainActivity and its
            // argument a BottomSheetDialog.
            default:
                MainActivity.onLoginSheetClicked((MainActivity) target, (BottomSheetDialog) argument, view);
                return;
        }
    }
}
