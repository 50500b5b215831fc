/*
 * Turns a click into one of three actions picked by type: hiding a view, starting an image pick
 * for a settings preference, or passing the click to MainActivity.onViewStubInflated. Any other
 * type value does nothing.
 */
package app.listeners

import android.view.View
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.settings.SettingsActivity
import com.pellato.weeklymealplanner.views.ImagePreference

/**
 * `type` fixes what `target` must be: 0 View, 1 ImagePreference, 2 MainActivity. A mismatch
 * throws ClassCastException.
 */
class PreferenceClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val view = target as View?
                view!!.visibility = View.GONE
            }
            1 -> {
                val pref = target as ImagePreference
                val settingsActivity = pref.context as SettingsActivity
                // A finishing settings screen gets no new launch.
                if (settingsActivity.isFinishing) {
                    return
                }
                settingsActivity.mSelectedPreference = pref // Track the preference that was selected
                settingsActivity.service.launch("image/*")
            }
            2 -> {
                // The clicked view is forwarded as received and may be null.
                MainActivity.onViewStubInflated(target as MainActivity, v)
            }
        }
    }
}
