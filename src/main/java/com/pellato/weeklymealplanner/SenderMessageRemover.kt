/*
 * Serves as a callback that takes a snapshot of one recipient's messages and deletes each message
 * whose user_from matches. Each match is removed with its own database call.
 */
package com.pellato.weeklymealplanner

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase

/** Removes every message under the recipient that was sent by [senderId]. */
class SenderMessageRemover(private val senderId: String, private val recipientUid: String) :
    (DataSnapshot?) -> Unit {
    override fun invoke(iSchedule: DataSnapshot?) {
        // A null snapshot, or one with no value, changes nothing.
        if (iSchedule != null && iSchedule.value != null) {
            val messages = iSchedule.value as Map<String, Map<String, Any>>
            for (messageUid in messages.keys) {
                val message = messages[messageUid]
                val sender = message?.get("user_from")
                // A message without user_from gives null here and never matches.
                if (senderId == sender) {
                    FirebaseDatabase.getInstance().reference
                        .child("messages")
                        .child(recipientUid)
                        .child(messageUid)
                        .removeValue()
                }
            }
        }
    }
}
