/*
 * Shows the community screen for questions and suggestions. On creation it makes sure a community
 * user id exists, creating one under community/users in Firebase Realtime Database and caching it
 * in shared preferences. It also offers a bottom sheet for a contact e-mail while none is stored,
 * and works out the device language. onResume attaches value listeners to that language's
 * questions and suggestions nodes and onPause detaches them, so updates arrive only while the
 * screen is in the foreground. applyFilter narrows the activity's full lists by the search text
 * and posts the filtered copies to the main thread.
 */
package com.pellato.weeklymealplanner.community

import android.content.Context
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.compat2.ThemedActivity
import app.ui.handlers.BackgroundTask
import app.ui.handlers.CommunityClickListener
import app.ui.handlers.CommunityPredicate
import app.ui.handlers.CommunitySearch
import app.ui.handlers.DismissClickListener
import app.ui.handlers.FilterPredicate
import app.ui.handlers.ItemClickListener
import app.ui.handlers.MainMenuClickListener
import app.ui.handlers.MultiActionClickListener
import app.ui.handlers.QuestionFilterFunction
import app.ui.handlers.SuggestionFilterFunction
import app.ui.handlers.TabClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.FirebaseDatabase
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.R
import com.pellato.weeklymealplanner.views.CustomLinearLayoutManager
import compat.LocaleCompat
import java.util.ArrayList
import java.util.HashMap
import java.util.stream.Collectors
import kotlinx.serialization.Serializable

class CommunityActivity: ThemedActivity() {

    /**
     * Either read from preferences or created with push() at the start of onCreate, so it is set
     * before any lifecycle callback or filter runs.
     */
    lateinit var uid: String
    /**
     * Null means no contact e-mail has been stored yet, and that null is what makes onCreate show
     * the e-mail dialog.
     */
    @JvmField var email: String? = null
    /**
     * Names the child node under both questions and suggestions, so onResume and onPause build the
     * same paths from it.
     */
    lateinit var language: String
    /**
     * Null when detached; onResume clears any leftover listener before creating a new one, so at
     * most one of each is attached.
     */
    var questionListener: QuestionsListener? = null
    var suggestionListener: SuggestionsListener? = null

    /**
     * Unfiltered data; applyFilter only reads these and builds new lists from them.
     */
    var questions: List<Question> = ArrayList()
    var suggestions: List<Suggestion> = ArrayList()

    lateinit var filterInput: EditText
    lateinit var recycler: RecyclerView
    @JvmField var ready = false
    @JvmField var callback: AsyncTask<*, *, *>? = null
    /**
     * Taken from the suggestion tab in onCreate before any tab listener is attached, so it holds
     * the colors the tabs start with.
     */
    @JvmField var defaultTextColors: ColorStateList? = null
    @JvmField var adapter: CommunityAdapter? = null
    @JvmField var active = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_community)

        val sharedPref = getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)

        // Register a new community user the first time the screen is opened
        uid = sharedPref.getString("communityUid", "")!!
        // The empty-string default marks a first visit. push() generates a unique key locally, the
        // node is written holding only that key, and the key is saved so later launches reuse the
        // same user.
        if (uid.isEmpty()) {
            val node = FirebaseDatabase.getInstance().reference.child("community").child("users").push()
            uid = node.key!!
            val hashMap = HashMap<String, Any?>()
            hashMap["uid"] = uid
            node.setValue(hashMap)
            // apply() writes the preference asynchronously, so onCreate does not wait on disk.
            sharedPref.edit().putString("communityUid", uid).apply()
        }

        // Ask for a contact e-mail as long as none is stored
        val emailPref = getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)
        email = emailPref.getString("communityEmail", null)
        if (email == null) {
            val bottomSheetDialog = BottomSheetDialog(this)
            bottomSheetDialog.setContentView(R.layout.dialog_community_email)

            bottomSheetDialog.findViewById<TextView>(R.id.idBottomSheetDragging)!!.visibility = View.INVISIBLE
            bottomSheetDialog.findViewById<TextView>(R.id.idDialogTitle)!!.setText(R.string.edit)
            bottomSheetDialog.findViewById<TextView>(R.id.idDialogApply)!!.setText(R.string.cancel)
            bottomSheetDialog.findViewById<TextView>(R.id.idDialogMsgOK)!!.setText(R.string.send)
            val input = bottomSheetDialog.findViewById<EditText>(R.id.idEditText)!!
            input.hint = getString(R.string.comm_email_msg)

            // The button labelled cancel only dismisses; the one labelled send receives the input,
            // dialog, preferences and activity to act on the entered text.
            bottomSheetDialog.findViewById<View>(R.id.idDialogApply)!!.setOnClickListener(DismissClickListener(bottomSheetDialog, 0))
            bottomSheetDialog.findViewById<View>(R.id.idDialogMsgOK)!!.setOnClickListener(MultiActionClickListener(0, input, bottomSheetDialog, emailPref, this))

            // Showing a dialog on an activity that is already finishing can fail with a bad window
            // token, so it is skipped then.
            if (!isFinishing) {
                bottomSheetDialog.show()
            }
        }

        // Kept as the fallback when the lookup throws, including when the locale is null and the
        // !! fails; a locale such as fr_CA yields "fr".
        var language = "en"
        try {
            // API 24 and later expose a locale list, and the first entry is taken; older versions
            // only have the single configuration locale.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleCompat.firstLocale(resources.configuration.locales)
            } else {
                resources.configuration.locale
            }
            language = locale!!.language
        } catch (e: Exception) {}
        this.language = language

        findViewById<View>(R.id.cBack).setOnClickListener {
            finish()
        }

        filterInput = findViewById(R.id.idFilterText)
        filterInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit, including clearing the field, passes the whole current text to the
                // search scheduler rather than the changed range.
                CommunitySearch.scheduleSearch(this@CommunityActivity, s.toString())
            }
        })
        filterInput.hint = getString(R.string.search)

        findViewById<View>(R.id.cMenu).setOnClickListener(MainMenuClickListener(this, 0))
        findViewById<View>(R.id.cSupport).setOnClickListener(CommunityClickListener(this, 0))

        recycler = findViewById(R.id.recycler)
        recycler.layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL)
        // Starts with two empty lists; content arrives only after onResume attaches the database
        // listeners.
        adapter = CommunityAdapter(this, ArrayList(), ArrayList())
        recycler.adapter = adapter

        val tabQuestion: TextView = findViewById(R.id.idTabQuestion)
        val tabSuggestion: TextView = findViewById(R.id.idTabSuggestion)
        defaultTextColors = tabSuggestion.textColors
        val myQuestions: TextView = findViewById(R.id.idTabMine)

        tabQuestion.setOnClickListener(TabClickListener(this, myQuestions, tabQuestion, tabSuggestion, 0))
        tabSuggestion.setOnClickListener(ItemClickListener(0, tabQuestion, this, tabSuggestion, myQuestions))
    }

    /**
     * Listeners are removed before super.onPause() and their fields nulled, so onResume always
     * registers fresh ones.
     */
    override fun onPause() {
        val questionRefLng = FirebaseDatabase.getInstance().reference.child("community").child("questions").child(language)
        if (questionListener != null) {
            questionRefLng.removeEventListener(questionListener!!)
            questionListener = null
        }
        val suggestionRefLng = FirebaseDatabase.getInstance().reference.child("community").child("suggestions").child(language)
        if (suggestionListener != null) {
            suggestionRefLng.removeEventListener(suggestionListener!!)
            suggestionListener = null
        }
        super.onPause()
    }

    /**
     * addValueEventListener delivers the node's current contents first and then every later
     * change, so resuming refreshes the data.
     */
    override fun onResume() {
        super.onResume()
        val questionRefLng = FirebaseDatabase.getInstance().reference.child("community").child("questions").child(language)
        if (questionListener != null) {
            questionRefLng.removeEventListener(questionListener!!)
            questionListener = null
        }
        questionListener = QuestionsListener(this)
        questionRefLng.addValueEventListener(questionListener!!)

        val suggestionRefLng = FirebaseDatabase.getInstance().reference.child("community").child("suggestions").child(language)
        if (suggestionListener != null) {
            suggestionRefLng.removeEventListener(suggestionListener!!)
            suggestionListener = null
        }
        suggestionListener = SuggestionsListener(this)
        suggestionRefLng.addValueEventListener(suggestionListener!!)
    }

    /**
     * Synchronized so two filter passes on this activity never interleave. The filtering runs on
     * the caller's thread and only the result is posted to the main looper, and it stops early
     * once the activity is finishing.
     */
    @Synchronized
    fun applyFilter(filter: String) {
        if (isFinishing) return
        val questions = questions.stream().filter( CommunityPredicate(0, QuestionFilterFunction(filter, 0))).collect(Collectors.toList())
        // Copied into ArrayList instances so the task receives mutable lists separate from the
        // stream result.
        val newListQ = ArrayList(questions)

        val suggestions = suggestions.stream().filter( FilterPredicate(SuggestionFilterFunction(filter, 0), 0)).collect(Collectors.toList())
        val newListS = ArrayList(suggestions)

        // A Handler on the main looper makes the posted task run on the UI thread, where the
        // adapter can be touched.
        Handler(Looper.getMainLooper()).post(BackgroundTask(this, newListQ, newListS, 0))
    }

    /**
     * One suggestion record, with the ids of users who voted in likes and dislikes. A missing
     * status deserializes as "open", while attachments has no default and must be present.
     */
    @Serializable
    @Keep
    data class Suggestion(
        val id: String,
        val user: String,
        val suggestion: String,
        val likes: ArrayList<String>,
        val dislikes: ArrayList<String>,
        val conversation: Conversation,
        val status: String = "open",
        val attachments: ArrayList<String>,
    )

    /**
     * Same shape as a suggestion without votes; status likewise falls back to "open".
     */
    @Serializable
    @Keep
    data class Question(
        val id: String,
        val user: String,
        val question: String,
        val conversation: Conversation,
        val status: String = "open",
        val attachments: ArrayList<String>,
    )

    /**
     * Wraps the message list so the record nests it under its own conversation key.
     */
    @Serializable
    @Keep
    data class Conversation(
        val conversation: ArrayList<ConversationMessage>,
    )

    /**
     * newMessage is false unless the stored message sets it.
     */
    @Serializable
    @Keep
    data class ConversationMessage(
        val id: String,
        val user: String,
        val message: String,
        val newMessage: Boolean = false,
    )

    companion object {
        const val zero = 0
        const val DEFAULT_STATE = 0
    }
}
