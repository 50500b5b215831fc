/*
 * Builds Suggestion objects from a database snapshot in the same way as the questions listener. It
 * adds likes and dislikes lists read from required ", "-separated strings. The result is sorted by
 * status, then by net votes ascending, then by id. A search is scheduled only while the active
 * flag is false, which is when suggestions are shown.
 */
package com.pellato.weeklymealplanner.community

import android.util.Log
import app.ui.handlers.CommunitySearch
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.pellato.weeklymealplanner.community.CommunityActivity.Conversation
import com.pellato.weeklymealplanner.community.CommunityActivity.ConversationMessage
import com.pellato.weeklymealplanner.community.CommunityActivity.Suggestion

class SuggestionsListener(private val activity: CommunityActivity) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing node leaves activity.suggestions unchanged.
        if (!snapshot.exists()) {
            return
        }

        // Unchecked casts: a wrongly shaped child, or a missing user, suggestion, status, likes or
        // dislikes field, throws.
        val dataSnapshotValue = snapshot.value as Map<String, Any>
        val suggestions = arrayListOf<Suggestion>()

        for (key in dataSnapshotValue.keys) {
            val item = dataSnapshotValue[key] as Map<String, Any>

            val user = item["user"] as String
            val suggestion = item["suggestion"] as String
            val status = item["status"] as String
            val likes = item["likes"] as String
            val dislikes = item["dislikes"] as String
            val attachmentsString = item["attachments"] as String?
            val query = item["conversation"] as Map<String, Map<String, String>>?
            val conversation = arrayListOf<ConversationMessage>()

            if (query != null) {
                for (entry in query) {
                    val id = entry.key
                    val data = entry.value
                    // A message without a user or message field fails at the !! below.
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

            // Empty entries are dropped, so "u1, u2, " gives [u1, u2] and net votes are counted
            // from real entries only.
            suggestions.add(
                Suggestion(
                    key,
                    user,
                    suggestion,
                    ArrayList(likes.split(", ").filter { it.isNotEmpty() }),
                    ArrayList(dislikes.split(", ").filter { it.isNotEmpty() }),
                    Conversation(ArrayList(conversation.sortedWith(SuggestionMessageComparator()))),
                    status,
                    ArrayList(attachmentsString?.split(", ") ?: arrayListOf())
                )
            )
        }

        // Replaces the whole list with the sorted copy.
        activity.suggestions = suggestions.sortedWith(SuggestionOrderComparator()).toList()

        // This is the inverse of the questions listener's check.
        if (!activity.active) {
            CommunitySearch.scheduleSearch(activity, activity.filterInput.text.toString())
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        Log.w("firebase", "loadPost:onCancelled", databaseError.toException())
    }

    class SuggestionMessageComparator : Comparator<ConversationMessage> {
        /**
         * Compares message keys as strings, so "m10" sorts before "m9".
         */
        override fun compare(a: ConversationMessage, b: ConversationMessage): Int = compareValues(a.id, b.id)
    }

    // Orders by status, then net votes, then id
    class SuggestionOrderComparator : Comparator<Suggestion> {
        /**
         * Net votes are compared as numbers, so 9 comes before 10.
         */
        override fun compare(a: Suggestion, b: Suggestion): Int = compareValuesBy(a, b, { it.status }, { it.likes.size - it.dislikes.size }, { it.id })
    }
}
