/*
 * Shows a table of the user's connections, which come in through the launching intent, and wires
 * each row's action button to a listener chosen by the connection's status. onCreate first
 * resolves the user's uid and email and closes the screen if either is missing. It then builds one
 * row per connection and keeps it in rows under the connection key. showActionSheet is called
 * later with a connection key. It points the shared connectionStatus and connectionAction fields
 * at that row before it opens a bottom sheet with delete and cancel items.
 */
package com.pellato.weeklymealplanner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TableLayout
import android.widget.TextView
import app.compat2.RestartingActivity
import app.listeners.DialogDismissClickListener2
import app.listeners.DispatchClickListener
import app.listeners.MultiActionClickListener4
import app.listeners.MultiClickListener
import app.recipes.detail.ActionClickListener
import app.recipes.detail.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class ConnectionsActivity : RestartingActivity() {
    lateinit var table: TableLayout
    lateinit var connectionStatus: TextView
    lateinit var connectionAction: Button
    // Each connection's row, so the action sheet updates the row that was tapped.
    val rows = HashMap<String, View>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.pellato.weeklymealplanner.R.layout.connections2)
        val enterApp = this.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)
        this.window.statusBarColor = resources.getColor(com.pellato.weeklymealplanner.R.color.primaryColor)
        table = this.findViewById(R.id.connection_table)
        // The UID extra wins; the uid stored in shared preferences is used only when the extra is
        // absent.
        var uidString = this.intent.getStringExtra("UID")
        if (uidString == null) {
            uidString = enterApp.getString("uid", "")
            // An empty stored uid counts as no uid, so the check below closes the screen.
            if (uidString!!.isEmpty()) {
                uidString = null
            }
        }
        if (uidString == null) {
            this.finish()
            return
        }
        // The row and connect listeners read the uid through this holder.
        val uid = Ref.ObjectRef<String>()
        uid.element = uidString
        // Unlike the uid, the email has no stored fallback: without the EMAIL extra the screen
        // closes.
        val emailString = this.intent.getStringExtra("EMAIL")
        if (emailString == null) {
            this.finish()
            return
        }
        // The CONNECTIONS extra must map each connection key to a map of string fields. Only the
        // "status" and "user_to_mail" entries are read here.
        val connections =
            this.intent.getSerializableExtra("CONNECTIONS") as Map<String, Map<String, String>>
        for ((key, value) in connections) {
            val connectionMap = value as Map<String, String>
            val connectionStatus = connectionMap["status"]
            val connectionEmail = connectionMap["user_to_mail"]
            val connectionRow: View =
                LayoutInflater.from(this@ConnectionsActivity).inflate(
                    com.pellato.weeklymealplanner.R.layout.connections_row2,
                    null,
                    false
                )
            val email = connectionRow.findViewById<TextView>(R.id.connection_email)
            email.text = connectionEmail
            val status = connectionRow.findViewById<TextView>(R.id.connection_status)
            // These fields are reassigned for every row; showActionSheet points them at the tapped row.
            this.connectionStatus = status
            // A status outside the four known values leaves the status text empty.
            this.connectionStatus.text = when (connectionStatus) {
                "approved" -> {
                    getString(com.pellato.weeklymealplanner.R.string.connection_approved)
                }

                "disapproved" -> {
                    getString(com.pellato.weeklymealplanner.R.string.connection_disapproved)
                }

                "pending" -> {
                    getString(com.pellato.weeklymealplanner.R.string.connection_pending)
                }

                "requested" -> {
                    getString(com.pellato.weeklymealplanner.R.string.connection_requested)
                }

                else -> {
                    ""
                }
            }
            this.connectionAction = connectionRow.findViewById(R.id.connection_action)
            val action: Button
            // For an unknown status no branch runs, so the button keeps the text and visibility of
            // the row layout and gets no listener. Every other shown status gets the shared uid
            // holder and the connection key in its listener.
            when (connectionStatus) {
                "approved" -> {
                    action = this.connectionAction
                    action.text =
                        getString(com.pellato.weeklymealplanner.R.string.connection_disconnect)
                    action.setOnClickListener(DispatchClickListener(uid, key, this, 6))
                }

                "disapproved" -> {
                    this.connectionAction.visibility = View.GONE
                }

                "pending" -> {
                    action = this.connectionAction
                    action.text = getString(R.string.connection_cancel)
                    action.setOnClickListener(MultiClickListener(uid, key, this, 3))
                }

                "requested" -> {
                    action = this.connectionAction
                    action.text = getString(R.string.connection_disconnect)
                    action.setOnClickListener(MultiActionClickListener(uid, this, key))
                }
            }
            // Keeping the row under its key is what lets showActionSheet find it later; keys come
            // from a map, so each row gets its own entry.
            rows[key] = connectionRow
            table.addView(connectionRow)
        }
        // The connector view gets the uid holder and the user's email for making a new connection.
        this.findViewById<View>(R.id.connector).setOnClickListener(
            ActionClickListener(
                uid,
                this,
                emailString
            )
        )
    }

    /**
     * For a key with no stored row, the two fields keep their last target, which after onCreate is
     * the last row built.
     */
    fun showActionSheet(uid: String, connectionId: String) {
        rows[connectionId]?.let {
            connectionStatus = it.findViewById(R.id.connection_status)
            connectionAction = it.findViewById(R.id.connection_action)
        }
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.connection_dialog)
        val deleteItem = dialog.findViewById<View>(R.id.delete_item)
        // Both items must exist in connection_dialog, or the !! throws. The delete listener gets
        // the uid, the connection key and the dialog so it can close the sheet.
        deleteItem!!.setOnClickListener(MultiActionClickListener4(uid, connectionId, this, dialog))
        val cancelItem = dialog.findViewById<View>(R.id.cancel_item)
        cancelItem!!.setOnClickListener(DialogDismissClickListener2(dialog, 5))
        // The sheet is not shown while the activity is finishing, since its window would belong to
        // an activity that is going away.
        if (!this.isFinishing) {
            dialog.show()
        }
    }
}
