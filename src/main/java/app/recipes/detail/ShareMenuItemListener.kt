/*
 * Serves two separate callbacks through one object whose constructor arguments are reinterpreted
 * per callback. A share menu choice logs an analytics event, then shares formatted meal text
 * either as a Facebook link with a hashtag or as a plain-text send intent aimed at the chosen app
 * when it is installed, optionally runs a callback and dismisses the dialog. When a string list
 * arrives, the ingredient checklist is rebuilt, each checkbox is cleared for names already present
 * in either of two activity lists, and the dialog is shown.
 */
package app.recipes.detail

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import app.compat2.ThemedActivity
import app.gemini.StringListCallback
import app.listeners.MultiActionClickListener4
import app.share.ShareTextFormatter
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.R
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity

/**
 * Each field is typed Any and cast per callback. onMenuItemClick needs a MainActivity, String
 * content, SharedPreferences and a Function0, while onStringsReady needs a RecipeDetailActivity,
 * ProgressDialog, HashMap<String, Boolean> and View. Any other mix throws ClassCastException.
 */
class ShareMenuItemListener(
    val activity: ThemedActivity,
    val mealContent: Any,
    val selection: Any,
    val hasFridge: Any,
    val fridgeDialog: AlertDialog
) : StringListCallback, PopupMenu.OnMenuItemClickListener {
    /**
     * Each branch only picks an analytics event name and a target package; logging failures are
     * ignored so sharing still proceeds, and an unknown item leaves the target null.
     */
    override fun onMenuItemClick(paramMenuItem: MenuItem): Boolean {
        val itemId = paramMenuItem.itemId
        val mainActivity = activity as MainActivity
        val str1: String?
        when (itemId) {
            R.id.facebook -> {
                try {
                    FirebaseAnalytics.getInstance(mainActivity).logEvent("referral_done_facebook", Bundle())
                } catch (localException: Exception) {
                }
                str1 = "com.facebook.katana"
            }
            R.id.reddit -> {
                try {
                    FirebaseAnalytics.getInstance(mainActivity).logEvent("referral_done_reddit", Bundle())
                } catch (localException: Exception) {
                }
                str1 = "com.reddit.frontpage"
            }
            R.id.twitter -> {
                try {
                    FirebaseAnalytics.getInstance(mainActivity).logEvent("referral_done_twitter", Bundle())
                } catch (localException: Exception) {
                }
                str1 = "com.twitter.android"
            }
            else -> {
                try {
                    FirebaseAnalytics.getInstance(mainActivity).logEvent("referral_done_other", Bundle())
                } catch (localException: Exception) {
                }
                str1 = null
            }
        }
        // The formatted text serves as the hashtag for Facebook and as the message body for every
        // other target.
        val str3 = ShareTextFormatter.format(mealContent as String)
        if ("com.facebook.katana" == str1) {
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.pellato.weeklymealplanner"))
                .setShareHashtag(ShareHashtag.Builder().setHashtag(str3).build())
                .build()
            // The dialog picks the first mode that can show this content (native app or web).
            ShareDialog(mainActivity).show(content)
        } else {
            val paramMenuItem2 = Intent(Intent.ACTION_SEND)
            paramMenuItem2.setType("text/plain")
            if (str1 != null) {
                try {
                    // getApplicationInfo throws NameNotFoundException when the app is not
                    // installed; the intent then stays untargeted and the chooser lists every app
                    // accepting plain text.
                    mainActivity.packageManager.getApplicationInfo(str1, 0)
                    paramMenuItem2.setPackage(str1)
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            paramMenuItem2.putExtra("android.intent.extra.TEXT", str3)
            mainActivity.startActivity(Intent.createChooser(paramMenuItem2, null))
        }
        // The callback in hasFridge runs unless the stored hideAds flag is true, including when
        // the flag was never set.
        if (!(selection as SharedPreferences).getBoolean("hideAds", false)) {
            (hasFridge as Function0<*>).invoke()
        }
        try {
            FirebaseAnalytics.getInstance(mainActivity).logEvent("referral_done", Bundle())
        } catch (localException: Exception) {
        }
        // Returning true marks the menu click as handled.
        fridgeDialog.dismiss()
        return true
    }

    /**
     * This rebuilds the checklist from list. It dismisses the progress dialog, clears the selection
     * map and removes old rows, then inflates one row per string.
     */
    override fun onStringsReady(list: List<String>) {
        val localRecipeDetailActivity = activity as RecipeDetailActivity
        (this.mealContent as ProgressDialog).dismiss()
        // The same map instance is passed to every row's CheckStateListener and addshop listener,
        // keyed by the full label.
        val localHashMap = this.selection as HashMap<String, Boolean>
        localHashMap.clear()
        val localView = this.hasFridge as View
        val localList = localView.findViewById<TableLayout>(R.id.ingredientsTable)
        localList.removeAllViews()
        for (s2 in list) {
            // A row that fails to build is skipped and the remaining rows are still added.
            try {
                val scheme: View = LayoutInflater.from(localRecipeDetailActivity)
                    .inflate(R.layout.rows5, null, false)
                val target = scheme.findViewById<TextView>(R.id.title)
                target.setText(s2)
                // The lookup key drops a trailing parenthesised part and the character before it,
                // so "Eggs (3)" is matched as "Eggs", while the map keeps the full label.
                var key = s2
                if (s2.contains("(") && s2.endsWith(")")) {
                    try {
                        val i = s2.lastIndexOf("(")
                        s2.substring(i + 1, s2.length - 1)
                        key = s2.substring(0, i - 1)
                    } catch (ignored: Exception) {
                    }
                }
                val checkbox = scheme.findViewById<CheckBox>(R.id.check)
                // The checkbox is cleared when the key matches the first cell of any toeverything
                // item, trimmed and ignoring case; only if still checked is mIngredients searched
                // the same way.
                for (item in localRecipeDetailActivity.toeverything) {
                    if (key.trim().equals(item[0].trim(), ignoreCase = true)) {
                        checkbox.setChecked(false)
                        break
                    }
                }
                if (checkbox.isChecked()) {
                    for (item in localRecipeDetailActivity.mIngredients) {
                        if (key.trim().equals(item[0].trim(), ignoreCase = true)) {
                            checkbox.setChecked(false)
                            break
                        }
                    }
                }
                localHashMap[s2] = checkbox.isChecked()
                // The listener is attached after the initial setChecked calls, so those calls
                // never reach it.
                checkbox.setOnCheckedChangeListener(CheckStateListener(localHashMap, s2, 1))
                localList.addView(scheme)
                scheme.findViewById<View>(R.id.addshop).setOnClickListener(
                    MultiActionClickListener4(1, target, localRecipeDetailActivity, localHashMap, checkbox))
            } catch (ignored: Exception) {
            }
        }
        // Showing a dialog over a finishing activity can fail, so it is skipped then.
        if (!localRecipeDetailActivity.isFinishing) {
            fridgeDialog.show()
        }
    }
}
