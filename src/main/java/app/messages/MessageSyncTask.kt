/*
 * Builds sync messages from a MonthlyOverview on a background thread and writes them to Firebase
 * under "messages/<recipient>". Messages are grouped by a type key: the FULL backup is built
 * first, then RECIPEMODIF entries while the app's syncing flag is set, then NOTES. The whole build
 * and send runs while holding the overview's monitor. Each message is written once per recipient
 * with the overview's senderName, the current period value minus one and the task's timestamp.
 */
package app.messages

import android.os.AsyncTask
import app.popup.MealUtils
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview
import java.lang.ref.WeakReference

/**
 * The overview is held through a weak reference, and the timestamp is stamped on every message
 * sent.
 */
class MessageSyncTask(overview: MonthlyOverview, private val timestamp: Long) : AsyncTask<Void, Void, String>() {
    private val overviewRef: WeakReference<MonthlyOverview> = WeakReference(overview)

    override fun doInBackground(vararg voids: Void): String? {
        val overview = overviewRef.get()
        // Code that also synchronizes on this overview waits until every message has been built
        // and written.
        synchronized(overview!!) {
            val messages = HashMap<String, MutableList<String>>()
            // Generate Backup Message
            try {
                var bufferList = messages["FULL"]
                if (bufferList == null) {
                    bufferList = ArrayList()
                    messages["FULL"] = bufferList
                }
                bufferList.add(overviewRef.get()!!.generateBackupMassage())
                (overviewRef.get()!!.application as MealPlannerApp).retryCount++
            } catch (e: Exception) {
                // If the backup cannot be built, the task ends before anything is sent, so no
                // recipient gets a partial sync.
                return null
            }

            // Generate Recipe Modification Messages, then the NOTES message
            try {
                // Each of the three checks needs a non-empty source and the syncing flag, and all
                // three append to one RECIPEMODIF list. For example, modifications plus a category
                // map give a two-message list in that order. retryCount rises once per generated
                // message.
                if (overviewRef.get()!!.recipeModifications!!.isNotEmpty() &&
                    (overviewRef.get()!!.application as MealPlannerApp).syncing) {
                    var bufferList = messages["RECIPEMODIF"]
                    if (bufferList == null) {
                        bufferList = ArrayList()
                        messages["RECIPEMODIF"] = bufferList
                    }
                    bufferList.add(overviewRef.get()!!.generateRecipesMessage())
                    (overviewRef.get()!!.application as MealPlannerApp).retryCount++
                }
                if (overviewRef.get()!!.recipeInstructions!!.isNotEmpty() &&
                    (overviewRef.get()!!.application as MealPlannerApp).syncing) {
                    var bufferList = messages["RECIPEMODIF"]
                    if (bufferList == null) {
                        bufferList = ArrayList()
                        messages["RECIPEMODIF"] = bufferList
                    }
                    bufferList.add(overviewRef.get()!!.generateRecipesInstructionsMessage())
                    (overviewRef.get()!!.application as MealPlannerApp).retryCount++
                }
                // syncing is cleared only after this third check, so all three see the same flag.
                // If an earlier generator throws, the flag stays set and the notes step is
                // skipped.
                if (overviewRef.get()!!.categoryMap!!.isNotEmpty() &&
                    (overviewRef.get()!!.application as MealPlannerApp).syncing) {
                    var bufferList = messages["RECIPEMODIF"]
                    if (bufferList == null) {
                        bufferList = ArrayList()
                        messages["RECIPEMODIF"] = bufferList
                    }
                    bufferList.add(overviewRef.get()!!.generateCatMapMessage())
                    (overviewRef.get()!!.application as MealPlannerApp).retryCount++
                }
                (overviewRef.get()!!.application as MealPlannerApp).syncing = false

                // Generate NOTES Messages
                val notes: String = overviewRef.get()!!.generateMessageForDailyNotes()
                // Notes are kept only when MealUtils.isValidValue accepts them.
                if (MealUtils.isValidValue(notes)) {
                    val bufferList = ArrayList<String>()
                    bufferList.add(notes)
                    messages["NOTES"] = bufferList
                }
            } catch (ignored: Exception) {
                // Skip!
            }

            // Send all messages to each recipient
            val senderRef: DatabaseReference
            try {
                senderRef = FirebaseDatabase.getInstance().reference.child("messages")
            } catch (e: Exception) {
                // Without the database reference nothing can be written, so the task stops here.
                return null
            }

            try {
                for (recipient in overviewRef.get()!!.recipientKeys!!) {
                    for ((key, value) in messages) {
                        // A failure skips the rest of this entry's messages
                        try {
                            // Empty lists and empty strings are skipped. For example, two
                            // recipients and three messages give six writes.
                            if (value == null || value.isEmpty()) { continue }
                            for (message in value) {
                                if (message.isEmpty()) { continue }
                                // push() creates a new child key for each write, so messages to
                                // one recipient do not overwrite each other.
                                senderRef.child(recipient).push().setValue(
                                    MainActivity.Message(
                                        message, key,
                                        overviewRef.get()!!.currentPeriod().value - 1,
                                        overviewRef.get()!!.senderName, timestamp
                                    )
                                )
                            }
                        } catch (ignored: Exception) { }
                    }
                }
            } catch (ignored: Exception) { }
        }
        // Every path returns null, so onPostExecute always receives null.
        return null
    }

    override fun onPostExecute(updatedData: String?) {
    }
}
