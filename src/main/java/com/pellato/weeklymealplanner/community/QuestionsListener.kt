/*
 * Turns a database snapshot of questions into Question objects, sorts them and stores them on the
 * activity. Each child key becomes a question id; its user, question and status fields are
 * required strings, while conversation and attachments are optional. Conversation messages are
 * sorted by their keys, and attachments are split on ", ". After storing the list, a search with
 * the current filter text is scheduled only while the active flag is true, which is when questions
 * are shown.
 */
package com.pellato.weeklymealplanner.community

import android.util.Log
import app.ui.handlers.CommunitySearch
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.pellato.weeklymealplanner.community.CommunityActivity.Conversation
import com.pellato.weeklymealplanner.community.CommunityActivity.ConversationMessage
import com.pellato.weeklymealplanner.community.CommunityActivity.Question

class QuestionsListener(private val activity: CommunityActivity) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing node returns early, so activity.questions keeps its previous contents.
        if (!snapshot.exists()) {
            return
        }

        // The casts are unchecked: a child that is not a map, or a required field that is missing
        // or not a String, throws here.
        val dataSnapshotValue = snapshot.value as Map<String, Any>
        val questions = arrayListOf<Question>()

        for (key in dataSnapshotValue.keys) {
            val question = dataSnapshotValue[key] as Map<String, Any>

            val user = question["user"] as String
            val questionStatement = question["question"] as String
            val status = question["status"] as String
            val query = question["conversation"] as Map<String, Map<String, String>>?
            val attachmentsString = question["attachments"] as String?
            val conversation = arrayListOf<ConversationMessage>()

            if (query != null) {
                for (item in query) {
                    val id = item.key
                    val data = item.value
                    // A message without a user or message field throws at the !! below.
                    val messageUid = data["user"]
                    val messageStatement = data["message"]

                    conversation.add(
                        ConversationMessage(
                            id,
                            messageUid!!,
                            messageStatement!!
                        )
                    )
                }
            }

            // Attachments "a.jpg, b.jpg" become [a.jpg, b.jpg]; with no attachments field the list
            // is empty.
            questions.add(
                Question(
                    key,
                    user,
                    questionStatement,
                    Conversation(ArrayList(conversation.sortedWith(QuestionMessageComparator()))),
                    status,
                    ArrayList(attachmentsString?.split(", ") ?: arrayListOf())
                )
            )
        }

        // The sorted list replaces the old one as a whole rather than being merged into it.
        activity.questions = questions.sortedWith(QuestionOrderComparator()).toList()

        // The suggestions listener uses the opposite condition, so only the list on screen
        // triggers a search.
        if (activity.active) {
            CommunitySearch.scheduleSearch(activity, activity.filterInput.text.toString())
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        Log.w("firebase", "loadPost:onCancelled", databaseError.toException())
    }

    class QuestionMessageComparator : Comparator<ConversationMessage> {
        /**
         * Keys compare as strings, so "m10" sorts before "m9".
         */
        override fun compare(a: ConversationMessage, b: ConversationMessage): Int = compareValues(a.id, b.id)
    }

    // Orders by status, then by id
    class QuestionOrderComparator : Comparator<Question> {
        /**
         * Status and id are joined into one string before comparing, so "open"+"b" gives "openb",
         * which sorts before "progressa" because 'o' precedes 'p', and within "open" an id "a"
         * comes before "z".
         */
        override fun compare(a: Question, b: Question): Int = compareValues(a.status + a.id, b.status + b.id)
    }
}
