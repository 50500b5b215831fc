/*
 * Shows one community question or suggestion, chosen by the intent's "isQuestion" extra, with its
 * text, attachments and message thread. onCreate decodes the item from JSON in the intent and
 * fills the views; a missing extra or a decoding error closes the screen at once. On back, each
 * message flagged newMessage is pushed to the item's conversation node in the Firebase Realtime
 * Database, and a closed item is set to "progress". Helper methods open image files through a
 * FileProvider, create timestamped photo files and post work to a background HandlerThread.
 */
package com.pellato.weeklymealplanner.community

import app.ui.handlers.ActionClickListener
import app.ui.handlers.CallbackAdapter
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ClickHandler
import app.ui.handlers.CommunityClickListener
import app.ui.handlers.DelayedTask
import app.ui.handlers.ImageUploadCallback
import app.ui.handlers.OpenSettingsListener
import app.compat2.ThemedActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.firebase.database.FirebaseDatabase
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.R
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.json.Json

class CommunityDetailActivity : ThemedActivity() {
    /**
     * Selects which of question and suggestion is used; only that one is initialised, and reading
     * the other lateinit field throws.
     */
    @JvmField var isQuestion: Boolean = true
    lateinit var language: String
    lateinit var photoPath: String
    lateinit var question: CommunityActivity.Question
    lateinit var suggestion: CommunityActivity.Suggestion
    /**
     * Current user's id, written as the author of pushed replies and looked up in the suggestion's
     * like and dislike lists.
     */
    lateinit var uid: String
    lateinit var answerInput: EditText
    lateinit var attachmentButton: ImageView
    lateinit var conversationTable: LinearLayout
    lateinit var thumbDown: ImageView
    lateinit var thumbDownCounter: TextView
    lateinit var thumbUp: ImageView
    lateinit var thumbUpCounter: TextView

    /**
     * Registered while the activity is constructed because androidx requires
     * registerForActivityResult before the activity reaches STARTED. It runs the GetContent picker
     * and hands the result to CallbackAdapter.
     */
    @JvmField
    val photoLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), CallbackAdapter(this, 0))

    /**
     * Appends one inflated row per message in list order. Sender "1" is labelled as the admin,
     * with bold sender and message text; every other sender is labelled as the user.
     */
    fun showConversation(conversation: CommunityActivity.Conversation) {
        for (conversationMessage in conversation.conversation) {
            val from = conversationMessage.user
            val message = conversationMessage.message
            val newView = getLayoutInflater().inflate(R.layout.conversation_cell, null)
            newView.findViewById<TextView>(R.id.conversationMessage_1).text = message
            if ("1" == from) {
                newView.findViewById<TextView>(R.id.conversationSender_1).text =
                    getString(R.string.helpLabelAdmin)
                newView.findViewById<TextView>(R.id.conversationMessage_1)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                newView.findViewById<TextView>(R.id.conversationSender_1)
                    .setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                newView.findViewById<TextView>(R.id.conversationSender_1).text =
                    getString(R.string.helpLabelYou)
            }
            conversationTable.addView(newView)
        }
    }

    fun openImage(file: File): Boolean {
        return try {
            startActivity(
                Intent("android.intent.action.VIEW").setDataAndType(
                    if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(
                        this,
                        packageName + ".fileprovider",
                        file
                    ) else Uri.fromFile(file), "image/*"
                ).addFlags(1)
            )
            true
        } catch (unused: Exception) {
            false
        }
    }

    /**
     * Writes "progress" at community/<questions or suggestions>/<language>/<id>/status, so
     * language and the matching item must already be set.
     */
    fun markInProgress() {
        if (this.isQuestion) {
            FirebaseDatabase.getInstance().getReference().child("community")
                .child("questions").child(this.language).child(this.question.id)
                .child("status").setValue("progress")
        } else {
            FirebaseDatabase.getInstance().getReference().child("community")
                .child("suggestions").child(this.language).child(this.suggestion.id)
                .child("status").setValue("progress")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_detail_layout)
        this.conversationTable = findViewById<View?>(R.id.conversationTable) as LinearLayout
        this.thumbDownCounter = findViewById<View?>(R.id.thumbDownCounter) as TextView
        this.thumbUpCounter = findViewById<View?>(R.id.thumbUpCounter) as TextView
        this.thumbDown = findViewById<View?>(R.id.thumbDownButton) as ImageView
        this.thumbUp = findViewById<View?>(R.id.thumbUpButton) as ImageView
        this.attachmentButton = findViewById<View?>(R.id.attachmentButton) as ImageView
        this.thumbDown.setOnClickListener(ClickHandler(this, 0))
        this.thumbUp.setOnClickListener(OpenSettingsListener(this, 0))
        this.attachmentButton.setOnClickListener(ClickDispatcher(this, 0))
        this.answerInput = findViewById<View?>(R.id.answerInput) as EditText
        val addAnswer = findViewById<View?>(R.id.submitAnswer) as ImageView
        addAnswer.setOnClickListener(CommunityClickListener(this, 1))
        // Each message with newMessage set becomes a new pushed child under the item's
        // conversation node, holding uid as user and the message text. The screen closes after all
        // pushes are issued.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this@CommunityDetailActivity.isQuestion) {
                    val conversationLink =
                        FirebaseDatabase.getInstance().reference.child("community")
                            .child("questions").child(this@CommunityDetailActivity.language)
                            .child(this@CommunityDetailActivity.question.id)
                            .child("conversation")
                    for (conversationMessage in this@CommunityDetailActivity.question.conversation.conversation) {
                        if (conversationMessage.newMessage) {
                            val data = HashMap<String?, Any?>()
                            data.put("user", this@CommunityDetailActivity.uid)
                            data.put("message", conversationMessage.message)
                            conversationLink.push().setValue(data)
                            // The local status is not updated, so for a closed item markInProgress
                            // runs again for every new message, writing the same value each time.
                            if ("closed" == this@CommunityDetailActivity.question.status) {
                                this@CommunityDetailActivity.markInProgress()
                            }
                        }
                    }
                } else {
                    val conversationLink =
                        FirebaseDatabase.getInstance().reference.child("community")
                            .child("suggestions").child(this@CommunityDetailActivity.language)
                            .child(this@CommunityDetailActivity.suggestion.id)
                            .child("conversation")
                    for (conversationMessage in this@CommunityDetailActivity.suggestion.conversation.conversation) {
                        if (conversationMessage.newMessage) {
                            val data = HashMap<String?, Any?>()
                            data.put("user", this@CommunityDetailActivity.uid)
                            data.put("message", conversationMessage.message)
                            conversationLink.push().setValue(data)
                            if ("closed" == this@CommunityDetailActivity.suggestion.status) {
                                this@CommunityDetailActivity.markInProgress()
                            }
                        }
                    }
                }
                this@CommunityDetailActivity.finish()
            }
        })
        try {
            // A missing language, uid or item extra throws at !!. Like a JSON decoding error, it
            // is caught below and closes the screen.
            this.language = getIntent().getStringExtra("language")!!
            this.uid = getIntent().getStringExtra("uid")!!
            this.isQuestion = getIntent().getBooleanExtra("isQuestion", true)
            if (this.isQuestion) {
                this.question = Json.decodeFromString(
                    CommunityActivity.Question.serializer(),
                    getIntent().getStringExtra("question")!!
                )
                (findViewById<View?>(R.id.communityQuestion) as TextView).setText(this.question.question)
                // Votes apply only to suggestions, so question mode takes these
                // views out of the layout.
                this.thumbDown.setVisibility(View.GONE)
                this.thumbUp.setVisibility(View.GONE)
                this.thumbDownCounter.setVisibility(View.GONE)
                this.thumbUpCounter.setVisibility(View.GONE)
                for (str in this.question.attachments) {
                    addAttachment(str)
                }
                showConversation(this.question.conversation)
            } else {
                this.suggestion = Json.decodeFromString(
                    CommunityActivity.Suggestion.serializer(),
                    getIntent().getStringExtra("suggestion")!!
                )
                (findViewById<View?>(R.id.communityQuestion) as TextView).setText(this.suggestion.suggestion)
                updateVoteIcons()
                for (str in this.suggestion.attachments) {
                    addAttachment(str)
                }
                showConversation(this.suggestion.conversation)
            }
        } catch (unused: Exception) {
            finish()
        }
    }

    /**
     * Adds a clickable row showing the attachment name underlined (paint flag 8 is underline).
     * Each row is inserted at index 1, so the table must already hold at least one child or
     * addView throws. Later rows also land above earlier ones: attachments [a, b] end up shown as
     * b then a, right after the first child.
     */
    fun addAttachment(string: String?) {
        val newView: View = getLayoutInflater().inflate(R.layout.conversation_cell_file, null)
        val sendersAttachment = newView.findViewById<TextView>(R.id.sendersAttachment)
        sendersAttachment.text = string
        sendersAttachment.paintFlags = 8
        newView.setOnClickListener(ActionClickListener(0, this, string))
        this.conversationTable.addView(newView, 1)
    }

    /**
     * Names the file JPEG_<yyyyMMdd_HHmmss>_.jpg in the app's external Pictures directory and
     * keeps its absolute path in photoPath. createNewFile does nothing if the name already exists,
     * so two calls within the same second share one file.
     */
    @Throws(IOException::class)
    fun createImageFile() {
        val concatThree =
            "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(
                Date()
            ) + "_"
        this.photoPath =
            File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), concatThree + ".jpg").also { it.createNewFile() }.absolutePath
    }

    /**
     * Uses the application's backgroundThread when the cast and lookup succeed, else starts a new
     * HandlerThread. It then posts a DelayedTask there with the string, the callback and a Handler
     * bound to the main looper.
     */
    fun runInBackground(string: String?, checkedItemTracker: ImageUploadCallback?) {
        val background = Handler(Looper.getMainLooper())
        var handlerThread: HandlerThread? = null
        try {
            handlerThread = (getApplication() as MealPlannerApp).backgroundThread
        } catch (exception: Exception) {
        }
        if (handlerThread == null) {
            handlerThread = HandlerThread("backgroundHandler")
            handlerThread.start()
        }
        Handler(handlerThread.getLooper()).post(
            DelayedTask(
                this,
                string,
                background,
                checkedItemTracker,
                0
            )
        )
    }

    /**
     * Shows the active thumb icon for each list that contains uid. The counters count only
     * non-empty entries: dislikes ["", "a", "b"] shows 2.
     */
    fun updateVoteIcons() {
        if (this.suggestion.dislikes.contains(this.uid)) {
            this.thumbDown.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.thumb_down_active)
            )
        } else {
            this.thumbDown.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.thumb_down_icon)
            )
        }
        if (this.suggestion.likes.contains(this.uid)) {
            this.thumbUp.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.thumb_up_active)
            )
        } else {
            this.thumbUp.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.thumb_up_icon)
            )
        }
        val textView = this.thumbDownCounter
        val dislikes = this.suggestion.dislikes
        val arrayList: MutableList<Any?> = ArrayList<Any?>()
        for (obj in dislikes) {
            if ((obj as String).length > 0) {
                arrayList.add(obj)
            }
        }
        textView.text = arrayList.size.toString()
        val textView2 = this.thumbUpCounter
        val likes = this.suggestion.likes
        val arrayList2: MutableList<Any?> = ArrayList<Any?>()
        for (obj in likes) {
            if ((obj as String).length > 0) {
                arrayList2.add(obj)
            }
        }
        textView2.text = arrayList2.size.toString()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
