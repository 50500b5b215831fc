/*
 * Handles the tap that deletes one snack entry and closes the gap it leaves: the entry and its
 * detail are removed, every later entry of the same week and day moves down one order number with
 * its detail, then all plan maps are persisted, backed up, optionally synced and redrawn.
 */
package app.messages

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pellato.weeklymealplanner.Dataservice
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview
import java.lang.ref.WeakReference
import java.util.HashMap

class DeleteEntryClickListener(
    private val dateMillis: Long,
    private val sheet: BottomSheetDialog,
    private val overview: MonthlyOverview,
    private val key: String,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            sheet.dismiss()
            // key has the form a.b.n; deleting "2.0.2" while "2.0.1", "2.0.3" and "2.0.4" exist
            // leaves "2.0.1" in place and renumbers the other two to "2.0.2" and "2.0.3".
            val keyArray = key.split(".").toTypedArray()
            val selectedIntentKey = keyArray[2].toInt()
            (overview.snackPlan!![dateMillis]!! as HashMap<String, String>).remove(key)
            // Entries to shift are copied into a separate map rather than changed while the same
            // map is being iterated.
            val moves = HashMap<String, String>()
            for (entry in overview.snackPlan!![dateMillis]!!.entries) {
                val keyArray2 = entry.key.split(".").toTypedArray()
                val intentKey2 = keyArray2[2].toInt()
                if (keyArray[0] == keyArray2[0] && keyArray[1] == keyArray2[1] && intentKey2 > selectedIntentKey) {
                    moves[entry.key] = entry.value
                }
            }

            if (overview.snackPlanDetail!![dateMillis] != null) {
                if (overview.snackPlanDetail!![dateMillis]!!.containsKey(key)) {
                    // The deleted entry's detail value goes to DialogDeleteListener before its key
                    // is dropped.
                    DialogDeleteListener(WeakReference(overview), overview.snackPlanDetail!![dateMillis]!![key]!!).execute()
                }
                (overview.snackPlanDetail!![dateMillis]!! as HashMap<String, String>).remove(key)
            }

            // All shifted keys and their details are removed first and only reinserted one lower
            // afterwards; reinserting at once could overwrite an entry not yet moved, such as
            // "2.0.4" becoming "2.0.3" before the old "2.0.3" was taken out.
            val oldGroceriesKeys = HashMap<String, String?>()
            for (move in moves.keys) {
                (overview.snackPlan!![dateMillis]!! as HashMap<String, String>).remove(move)
                if (overview.snackPlanDetail!![dateMillis] != null && overview.snackPlanDetail!![dateMillis]!!.containsKey(move)) {
                    oldGroceriesKeys[move] = overview.snackPlanDetail!![dateMillis]!![move]
                    (overview.snackPlanDetail!![dateMillis]!! as HashMap<String, String>).remove(move)
                }
            }
            for (entry in moves.entries) {
                val oldKey = entry.key.split(".").toTypedArray()
                val oldOrder = oldKey[2].toInt()
                val newKey = oldKey[0] + "." + oldKey[1] + "." + (oldOrder - 1)
                (overview.snackPlan!![dateMillis]!! as HashMap<String, String>)[newKey] = entry.value

                // Only entries that had a detail get one under their new key.
                if (oldGroceriesKeys.containsKey(entry.key)) {
                    (overview.snackPlanDetail!![dateMillis]!! as HashMap<String, String>)[newKey] = oldGroceriesKeys[entry.key]!!
                }
            }
        } catch (e: Exception) {
        }
        // This persistence runs even when the edit above failed, because the catch swallows the
        // exception.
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
        if (overview.userId != null && overview.userId!!.length > 0 && !overview.recipients!!.isEmpty()) {

            val currentDate = System.currentTimeMillis()

            MessageSyncTask(overview, currentDate).execute()
        }
        overview.calendarView.notifyCalendarChanged()

        overview.selectedDate?.let { overview.refreshDate(it) }

    }
}
