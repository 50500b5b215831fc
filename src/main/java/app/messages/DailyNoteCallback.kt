/*
 * Stores edited note text for one day position of a date in the overview's dailyNotes map, hands
 * that map to the application for Dataservice to persist, syncs when a user and recipients exist,
 * and refreshes the selected date.
 */
package app.messages

import android.content.Intent
import com.pellato.weeklymealplanner.Dataservice
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview
import app.popup.EditPopup

class DailyNoteCallback(
    private val overview: MonthlyOverview,
    private val dateMillis: Long,
    private val dayPosition: Int,
) : EditPopup.TextCallback {
    override fun onText(newText: String) {
        val noteMap = overview.dailyNotes!!
        // A date without notes gets a fresh seven-slot array of nulls, so dayPosition must lie
        // within 0..6.
        val dayArray: Array<String?> = noteMap[dateMillis] ?: arrayOfNulls<String>(7).also { noteMap[dateMillis] = it }
        dayArray[dayPosition] = newText
        val intent = Intent(overview, Dataservice::class.java)
        (overview.application as MealPlannerApp).snapshotById = overview.dailyNotes
        intent.putExtra("dailyNotes", true)
        overview.startService(intent)
        if (overview.userId != null && overview.userId!!.isNotEmpty() && overview.recipients!!.isNotEmpty()) {
            MessageSyncTask(overview, System.currentTimeMillis()).execute()
        }
        overview.selectedDate?.let { overview.refreshDate(it) }
    }
}
