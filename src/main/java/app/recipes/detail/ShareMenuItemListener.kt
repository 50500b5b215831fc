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
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import app.compat2.ThemedActivity
import app.gemini.StringListCallback
import app.listeners.MultiActionClickListener4
import app.share.ShareTextFormatter
import com.google.firebase.analytics.FirebaseAnalytics
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.R
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity
import kotlin.jvm.internal.Ref
import menu.SharePopup

/**
 * Each field is typed Any and cast per callback. onMenuItemClick needs a MainActivity, String
 * content, SharedPreferences and a Function0, while refreshItems needs a RecipeDetailActivity,
 * ProgressDialog, HashMap<String, Boolean> and View. Any other mix throws ClassCastException.
 */
class ShareMenuItemListener(
    val activity: ThemedActivity,
    val mealContent: Any,
    val selection: Any,
    val hasFridge: Any,
    val fridgeDialog: AlertDialog
) : StringListCallback, SharePopup.ShoppingListListener {
    /**
     * Every analytics call sits in its own try so that a logging failure never stops the share
     * itself.
     */
    override fun onMenuItemClick(paramMenuItem: MenuItem) {
        val itemId = paramMenuItem.itemId
        val mainActivity = activity as MainActivity
        var intent: Intent? = null
        val str1: String?
        when (itemId) {
            R.id.facebook -> {
                try {
                    FirebaseAnalytics.getInstance(mainActivity).logEvent("referral_done_facebook", Bundle())
                } catch (localException: Exception) {
                }
                // str1 picks the target package. Items outside the three known ids leave it null,
                // which gives an untargeted chooser.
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
        val str3 = ShareTextFormatter.format(mealContent as String)
        // This target has its own dialog flow and never uses the plain ACTION_SEND path below.
        if ("com.facebook.katana" == str1) {
            val builder1 = o2.f_2.a_2()
            builder1.a = Uri.parse("https://play.google.com/store/apps/details?id=com.pellato.weeklymealplanner")
            val builder2 = o2.e_2.a_2()
            builder2.a = str3
            builder1.b = o2.e_2(builder2)
            val content = o2.f_2(builder1)
            val shareDialog = p2.b_2(mainActivity)
            if (shareDialog.b == null) {
                shareDialog.b = shareDialog.f
            }
            val handlers = shareDialog.b as List<*>
            // Pick the first handler that can show this content
            var appCall: c2.a_2? = null
            for (item in handlers) {
                val handler = item as c2.k_2.a_2
                if (!handler.a(content)) {
                    continue
                }
                appCall = try {
                    handler.b(content)
                } catch (e: N1.o_2) {
                    val errorCall = shareDialog.b()
                    c2.i.d(errorCall, e)
                    errorCall
                }
                break
            }
            // If no handler accepted the content, shareDialog.b() supplies the call with the error
            // message, so appCall is never null past this point.
            if (appCall == null) {
                appCall = shareDialog.b()
                c2.i.d(
                    appCall,
                    N1.o_2("Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14.")
                )
            }
            val activityResultRegistry = shareDialog.a.activityResultRegistry
            if (!h2.a_2.b(appCall)) {
                try {
                    intent = appCall.c
                } catch (e: Throwable) {
                    h2.a_2.a(e, appCall)
                }
            }
            if (intent != null) {
                var requestCode: Int
                if (!h2.a_2.b(appCall)) {
                    try {
                        requestCode = appCall.a
                    } catch (e: Throwable) {
                        h2.a_2.a(e, appCall)
                        // If reading the request code throws, 0 is used instead.
                        requestCode = 0
                    }
                } else {
                    requestCode = 0
                }
                val launcherRef = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
                // The registry key embeds requestCode. The callback is created before the launcher
                // exists, so it gets launcherRef, which is filled in right after.
                val launcher = activityResultRegistry.register(
                    "facebook-dialog-request-$requestCode",
                    c2.j_2(),
                    c2.h_2(requestCode, launcherRef)
                )
                launcherRef.element = launcher
                launcher.launch(intent)
                appCall.b()
            }
            appCall.b()
        } else {
            val paramMenuItem2 = Intent(Intent.ACTION_SEND)
            paramMenuItem2.setType("text/plain")
            // The package is set only when it is installed. On NameNotFoundException the intent
            // stays untargeted, and the chooser lists every text/plain handler instead of failing.
            if (str1 != null) {
                try {
                    mainActivity.packageManager.getApplicationInfo(str1, 0)
                    paramMenuItem2.setPackage(str1)
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            paramMenuItem2.putExtra("android.intent.extra.TEXT", str3)
            mainActivity.startActivity(Intent.createChooser(paramMenuItem2, null))
        }
        // A missing "hideAds" counts as false, so the callback runs unless the flag is set.
        if (!(selection as SharedPreferences).getBoolean("hideAds", false)) {
            (hasFridge as Function0<*>).invoke()
        }
        try {
            FirebaseAnalytics.getInstance(mainActivity).logEvent("referral_done", Bundle())
        } catch (localException: Exception) {
        }
        // The dialog is dismissed on both branches, after the share has been started.
        fridgeDialog.dismiss()
    }

    /**
     * This rebuilds the checklist from list. It hides the progress dialog, clears the selection
     * map and removes old rows, then inflates one row per string.
     */
    override fun refreshItems(list: List<String>) {
        val localRecipeDetailActivity = activity as RecipeDetailActivity
        (this.mealContent as ProgressDialog).hide()
        val localHashMap = this.selection as HashMap<String, Boolean>
        localHashMap.clear()
        val localView = this.hasFridge as View
        val localList = localView.findViewById<TableLayout>(R.id.items)
        localList.removeAllViews()
        for (s2 in list) {
            try {
                val scheme: View = LayoutInflater.from(localRecipeDetailActivity)
                    .inflate(R.layout.rows5, null, false)
                val target = scheme.findViewById<TextView>(R.id.title)
                target.setText(s2)
                var key = s2
                // For "Milk (2 l)" the key becomes "Milk". substring(0, i - 1) drops the character
                // before "(". When "(" is at index 0 the call throws, and the key stays the whole
                // string.
                if (s2.contains("(") && s2.endsWith(")")) {
                    try {
                        val i = s2.lastIndexOf("(")
                        s2.substring(i + 1, s2.length - 1)
                        key = s2.substring(0, i - 1)
                    } catch (ignored: Exception) {
                    }
                }
                val checkbox = scheme.findViewById<CheckBox>(R.id.check)
                // A row whose key matches the first column of toeverything or mIngredients
                // (trimmed, case-insensitive) is unchecked.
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
                // The map is keyed by the full string, so repeated strings in list share one entry
                // holding the last row's state.
                localHashMap[s2] = checkbox.isChecked()
                checkbox.setOnCheckedChangeListener(CheckStateListener(localHashMap, s2, 1))
                localList.addView(scheme)
                scheme.findViewById<View>(R.id.addshop).setOnClickListener(
                    MultiActionClickListener4(1, target as Any, localRecipeDetailActivity, localHashMap, checkbox))
            } catch (ignored: Exception) {
            }
        }
        // Showing a dialog on a finishing activity can throw, so the dialog is shown only while
        // the activity is alive.
        if (!localRecipeDetailActivity.isFinishing) {
            fridgeDialog.show()
        }
    }
}
