/*
 * Binds community rows into a RecyclerView, showing questions when the activity's active flag is
 * true and suggestions otherwise. Item count and binding both read that flag, so the flag, the two
 * lists and any notify call must change together. Each row gets the item text, a localized status
 * label, bold type when the stored community uid matches the item's author, and a click listener
 * built from this adapter and the position. When the preference read or a bind throws, a full
 * rebind is posted to the main looper one second later.
 */
package com.pellato.weeklymealplanner.community

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.R
import com.pellato.weeklymealplanner.community.CommunityActivity.Question
import com.pellato.weeklymealplanner.community.CommunityActivity.Suggestion
import app.ui.handlers.CommunityItemClickListener

class CommunityAdapter(
    @JvmField val activity: CommunityActivity,
    @JvmField val questions: ArrayList<Question>,
    @JvmField val suggestions: ArrayList<Suggestion>
) : RecyclerView.Adapter<CommunityAdapter.ViewHolder>() {
    /**
     * A getter that returns the activity on every access; it supplies preferences, strings and the
     * active flag.
     */
    private val ctx get() = activity

    @JvmField var expanded = false

    override fun getItemCount(): Int {
        // The count follows the active flag, so a position counted for one list can be bound
        // against the other if the flag flips without a notify; the catch below absorbs the
        // resulting index error.
        return if (ctx.active) questions.size else suggestions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while reading preferences yields null, which sends the bind to the delayed
        // rebind branch instead of showing text.
        val communityUid = try {
            ctx.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE).getString("communityUid", "")
        } catch (e : Exception) {
            null
        }

        if (communityUid != null) {
            try {
                if (ctx.active) {
                    val data = questions[position].question
                    val status = questions[position].status
                    // "open" maps to status_open and "progress" to action_in_progress; every other
                    // value, including unexpected ones, shows resolved.
                    val statusString = if (status == "open") ctx.getString(R.string.status_open) else if (status == "progress") ctx.getString(
                        R.string.action_in_progress
                    ) else ctx.getString(R.string.resolved)

                    holder.contentView.text = data
                    holder.statusView.text = statusString

                    // NORMAL must be set in the else branch because holders are recycled, and a
                    // view left bold by an earlier row would otherwise stay bold.
                    if (communityUid == questions[position].user) {
                        holder.contentView.setTypeface(null, Typeface.BOLD)
                    } else {
                        holder.contentView.setTypeface(null, Typeface.NORMAL)
                    }
                } else {
                    val data = suggestions[position].suggestion
                    val status = suggestions[position].status
                    val statusString = if (status == "open") ctx.getString(R.string.status_open) else if (status == "progress") ctx.getString(
                        R.string.action_in_progress
                    ) else ctx.getString(R.string.resolved)

                    holder.contentView.text = data
                    holder.statusView.text = statusString

                    if (communityUid == suggestions[position].user) {
                        holder.contentView.setTypeface(null, Typeface.BOLD)
                    } else {
                        holder.contentView.setTypeface(null, Typeface.NORMAL)
                    }
                }
            } catch (e : Exception) {
                // Retry binding a second later
                Handler(Looper.getMainLooper()).postDelayed({
                    // This redraws every row, and a row that fails again posts another rebind, so
                    // failures repeat about once a second until binding succeeds.
                    notifyDataSetChanged()
                }, 1000)
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                notifyDataSetChanged()
            }, 1000)
        }

        // The listener is set on every bind, even after a failed one, and carries the position
        // seen at bind time.
        holder.itemView.setOnClickListener(CommunityItemClickListener(this, position))
    }

    /**
     * The second argument is the view type; it is ignored because every row uses one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_item_community, parent, false)
        val holder = ViewHolder(view)

        // The lateinit views are filled here, right after construction, so they are set before
        // onBindViewHolder reads them.
        holder.contentView = view.findViewById<View>(R.id.content) as TextView
        holder.statusView = view.findViewById<View>(R.id.status) as TextView

        return holder
    }

    /**
     * Caches the content and status views so that binding needs no lookup per row.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        lateinit var contentView : TextView
        lateinit var statusView : TextView

        constructor(view: View) : super(view)
    }
}
