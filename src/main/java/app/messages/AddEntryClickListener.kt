/*
 * Handles the tap that adds a snack entry: it picks the next order number for the chosen week slot
 * and spinner day, stores an empty placeholder under that key, works out the calendar date, then
 * closes both sheets and opens the entry editor.
 */
package app.messages

import android.view.View
import android.widget.Spinner
import app.popup.MealUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pellato.weeklymealplanner.R
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.HashMap

class AddEntryClickListener(
    private val weekIndex: Int,
    private val spinner: Spinner,
    private val overview: MonthlyOverview,
    private val dateMillis: Long,
    private val dialog: BottomSheetDialog,
    private val sheet: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {

        // Spinner position 0 maps to -1, and keys read weekIndex.dayDay.order; for example,
        // weekIndex 3 at position 2 gives the prefix "3.1.".
        val dayDay = spinner.selectedItemPosition - 1
        val dateString = "$weekIndex.$dayDay."
        val snackPlan = overview.snackPlan

        var maxOrder = 1
        var snackPlanDate = snackPlan!![dateMillis]
        if (snackPlanDate == null) {
            snackPlanDate = HashMap<String, String>()
            (overview.snackPlan as HashMap<Long, Map<String, String>>)[dateMillis] = snackPlanDate
        } else {
            for (entry in snackPlanDate.keys) {
                val keyArray = entry.split(".").toTypedArray()
                // Every existing key must split into at least three parts with an integer last
                // part; with keys "3.1.1" and "3.1.2", maxOrder ends at 3, and with none it stays
                // 1.
                if (dateString == keyArray[0] + "." + keyArray[1] + "." && keyArray[2].toInt() + 1 > maxOrder) {
                    maxOrder = keyArray[2].toInt() + 1
                }
            }
        }
        val intentKey = dateString + maxOrder
        (snackPlanDate as HashMap<String, String>)[intentKey] = ""
        overview.editedDay = dateMillis

        var day: LocalDate? = null

        try {
            // Takes the most recent week-start day on or before today, adds the integer quotient
            // of (editedDay - firstDay) / 7 in weeks plus weekIndex - 1 days; any exception leaves
            // day null for openPlanEntry.
            val weekDay = MealUtils.getTodayDate().with(DayOfWeek.of(overview.weekStart().value))
            day = (if (weekDay.isAfter(MealUtils.getTodayDate())) weekDay.minusDays(7L) else weekDay)
                .plusWeeks((overview.editedDay - overview.firstDay) / 7)
                .plusDays((weekIndex - 1).toLong())
        } catch (e: Exception) {

        }

        dialog.dismiss()
        val spinnerText = spinner.selectedItem as String
        overview. openPlanEntry(intentKey, -1, day, overview.getString(R.string.title_activity_plan_entry), spinnerText)
        sheet.dismiss()
    }
}
