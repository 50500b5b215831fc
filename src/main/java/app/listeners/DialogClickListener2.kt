/*
 * Routes a click to one of two dialog flows chosen by kind, casting the loosely typed constructor
 * arguments differently in each branch. For kind 0 the host is a DetailActivity and state, view,
 * callback and extra must all be TextViews; a bottom sheet is prefilled with the number split from
 * the calories text, and its save button gets a DialogSaveClickListener holding those views and
 * the detected unit. Any other kind needs a MainActivity host, state as a no-argument function,
 * callback as an AlertDialog and extra as SharedPreferences. There, a non-null clicked view opens
 * a themed share popup menu, while a null one dismisses the dialog and shares the referral text
 * through the system chooser.
 */
package app.listeners

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import app.compat2.RestartingActivity
import app.recipes.detail.ShareMenuItemListener
import app.share.ShareTextFormatter
import com.facebook.FacebookSdk
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.detailactivity.DetailActivity

class DialogClickListener2 (
    val host: RestartingActivity,
    val state: Any?,
    val view: View?,
    val callback: KeyEvent.Callback?,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(clicked: View?) {
        when (kind) {

            // ====================================================
            // CASE 0 — Show calorie edit dialog (DetailActivity)
            // ====================================================
            0 -> {
                val activity = host as DetailActivity

                val dialog = BottomSheetDialog(activity)
                dialog.setContentView(2131427455)

                val userInput = dialog.findViewById<EditText>(2131231902)!!

                val caloriesText: TextView = state as TextView
                var str = caloriesText.text.toString()
                // This default unit applies only when the text is empty or has no space to split
                // on.
                var unit = if (activity.hasPurchase) " cals/ounce" else " cals/100 g"

                if (str.isNotEmpty()) {
                    // For "250 cals/100 g" the first space is at index 3, so unit becomes "
                    // cals/100 g" with its leading space and str becomes "250". With no space, iK
                    // is -1 and both substrings throw: the default unit is kept and the fallback
                    // strips the unit words instead, so "250cals/ounce" becomes "250".
                    val iK = str.indexOf(" ")
                    try {
                        unit = str.substring(iK, str.length)
                    } catch (ignored: Exception) {}

                    try {
                        str = str.substring(0, iK)
                    } catch (ex: Exception) {
                        str = str.replace("cals", "").replace("/", "")
                            .replace("ounce", "").replace(" ", "")
                            .replace("100g", "")
                    }
                }

                userInput.setText(str)
                userInput.inputType = InputType.TYPE_CLASS_NUMBER

                dialog.findViewById<View>(2131230937)!!
                    .setOnClickListener(DialogDismissClickListener2(dialog, 0))

                // The arguments are passed in this order: this.view, the calories text, callback
                // and extra, each cast to TextView, then the input field and the unit found above.
                dialog.findViewById<View>(2131230945)!!.setOnClickListener(
                    DialogSaveClickListener(
                        activity,
                        dialog,
                        this.view as TextView,
                        caloriesText,
                        callback as TextView,
                        extra as TextView,
                        userInput,
                        unit
                    )
                )

                // Showing a dialog on an activity that is finishing can fail, so in that case it
                // is skipped.
                if (!activity.isFinishing) dialog.show()
            }

            // ====================================================
            // DEFAULT — Referral / share dialog (MainActivity)
            // ====================================================
            else -> {
                val activity = host as MainActivity

                @Suppress("UNCHECKED_CAST")
                val menuItemLists = state as () -> Unit
                val dialog = callback as AlertDialog

                if (clicked != null) {
                    // The email is read from the referral field inside view, which must be
                    // non-null here.
                    val email =
                        view!!.findViewById<TextInputEditText>(2131231347)
                            .text.toString()

                    FacebookSdk.sdkInitialize(activity)

                    val sp = activity.getSharedPreferences(
                        MainActivity.sharedPrefFile,
                        Context.MODE_PRIVATE
                    )

                    val repository = PopupMenu(activity.applicationContext, clicked)

                    val isDarkTheme =
                        (activity.applicationContext.getSystemService(Context.UI_MODE_SERVICE)
                                as UiModeManager).nightMode ==
                                UiModeManager.MODE_NIGHT_YES

                    // The saved flag defaults to the system night setting from UiModeManager. The
                    // dark menu is inflated when either this flag or the current configuration's
                    // night bit is set, so a flag of false with a night configuration still gets
                    // the dark menu.
                    val themeToggleEnabled =
                        sp.getBoolean(activity.getString(2131821387), isDarkTheme)

                    val uiMode = activity.resources.configuration.uiMode and
                            Configuration.UI_MODE_NIGHT_MASK

                    val menu = repository.menu

                    if (themeToggleEnabled || uiMode == Configuration.UI_MODE_NIGHT_YES) {
                        repository.menuInflater.inflate(2131558407, menu)
                    } else {
                        repository.menuInflater.inflate(2131558406, menu)
                    }

                    // Each menu choice is handled with the email, the preferences, the state
                    // function and the dialog from this click.
                    repository.setOnMenuItemClickListener(ShareMenuItemListener(
                        activity,
                        email,
                        sp,
                        menuItemLists,
                        dialog
                    ))

                    // MenuPopupHelper is used to force item icons to show; if the cast to
                    // MenuBuilder or showing the popup throws, the plain PopupMenu is shown
                    // without forced icons.
                    try {
                        val popup = MenuPopupHelper(activity, menu as MenuBuilder, clicked)
                        popup.setForceShowIcon(true)
                        popup.show()
                    } catch (e: Exception) {
                        repository.show()
                    }
                } else {
                    // A null clicked view skips the popup: the dialog is closed and the text goes
                    // straight to the chooser.
                    dialog.dismiss()

                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"

                    val email =
                        view!!.findViewById<TextInputEditText>(2131231347)
                            .text.toString()

                    i.putExtra(Intent.EXTRA_TEXT, ShareTextFormatter.format(email))
                    activity.startActivity(Intent.createChooser(i, null))

                    // With no "hideAds" key the default false applies, so the state function runs.
                    if (!(extra as SharedPreferences).getBoolean("hideAds", false)) {
                        menuItemLists.invoke()
                    }

                    // Both events are logged with empty bundles, and any analytics failure is
                    // swallowed so it cannot undo the share that has already started.
                    try {
                        FirebaseAnalytics.getInstance(activity)
                            .logEvent("referral_done_other", Bundle())

                        FirebaseAnalytics.getInstance(activity)
                            .logEvent("referral_done", Bundle())
                    } catch (ignored: Exception) {}
                }
            }
        }
    }
}
