/*
 * Handles the tap that empties one meal slot of a day: it blanks the slot in both week-plan maps,
 * or creates a blank day there, then hands all four plan maps to the application, starts
 * Dataservice to persist them, backs up, optionally syncs and redraws the calendar.
 */
package app.messages

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pellato.weeklymealplanner.Dataservice
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview
import java.lang.ref.WeakReference

class ClearMealClickListener(
    private val mealIndex: Int,
    private val dateMillis: Long,
    private val sheet: BottomSheetDialog,
    private val overview: MonthlyOverview,
) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            sheet.dismiss()
            // mealIndex must lie within 0..20; a date missing from weekPlan gets an all-blank
            // 21-slot array instead.
            if (overview.weekPlan!!.containsKey(dateMillis)) overview.weekPlan!![dateMillis]!![mealIndex] = ""
            else (overview.weekPlan!! as HashMap<Long, Array<String>>)[dateMillis] = Array(21) { "" }

            if (overview.weekPlanDetail!!.containsKey(dateMillis)) {
                // The old detail value is handed to DialogDeleteListener before it is overwritten,
                // so these two steps must keep this order.
                DialogDeleteListener(WeakReference(overview), overview.weekPlanDetail!![dateMillis]!![mealIndex]).execute()
                overview.weekPlanDetail!![dateMillis]!![mealIndex] = ""
            } else (overview.weekPlanDetail!! as HashMap<Long, Array<String>>)[dateMillis] = Array(21) { "" }
        } catch (e: Exception) {
        }
        // Runs even if the edits above threw, because the catch ignores the exception; each extra
        // flags a map placed on MealPlannerApp just before it.
        val intent = Intent(overview, Dataservice::class.java)
        (overview.application as MealPlannerApp).mealsById = overview.weekPlan
        intent.putExtra("weekPlan", true)
        (overview.application as MealPlannerApp).mealsByDay = overview.weekPlanDetail
        intent.putExtra("weekPlanDetail", true)
        (overview.application as MealPlannerApp).recipesById = overview.snackPlan
        intent.putExtra("snackPlan", true)
        (overview.application as MealPlannerApp).recipesByDate = overview.snackPlanDetail
        intent.putExtra("snackPlanDetail", true)
        intent.putExtra("updateWidget", true)
        overview.startService(intent)
        overview.generateSharedPrefBackup()
        // Syncing starts only with a non-empty userId and at least one recipient.
        if (overview.userId != null && overview.userId!!.length > 0 && !overview.recipients!!.isEmpty()) {
            val currentDate = System.currentTimeMillis()
            MessageSyncTask(overview, currentDate).execute()
        }
        overview.calendarView.notifyCalendarChanged()

        overview.selectedDate?.let { overview.refreshDate(it) }

    }
}
