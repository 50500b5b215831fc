package com.pellato.weeklymealplanner

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.CardUtils
import app.util.AppUtils
import R7.t_2

/**
 * Click handler for one of four option cards. Next is enabled once this card or any of the three
 * others is selected, and it is never disabled here.
 */
class FlagToggleListenerC(
    val toggle: t_2,
    val cardView: CardView,
    val activity: ExtraOnboardingActivity,
    val firstOtherChoice: t_2,
    val secondOtherChoice: t_2,
    val thirdOtherChoice: t_2
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        toggle.a = !toggle.a
        if (toggle.a) {
            AppUtils.setColorRes(activity, 2131034269, CardUtils.styleCardChild(activity, 2131034307, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
        } else {
            AppUtils.setColorRes(activity, 2131034306, CardUtils.styleCardChild(activity, 2131034269, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
        }
        // Mirrored on the activity first. Its place in the OR chain below does not affect the
        // result.
        activity.isOption2Enabled = toggle.a
        var booleanValue: Boolean = firstOtherChoice.a
        if (!booleanValue) {
            booleanValue = activity.isOption2Enabled
        }
        if (!booleanValue) {
            booleanValue = secondOtherChoice.a
        }
        if (!booleanValue) {
            booleanValue = thirdOtherChoice.a
        }
        if (booleanValue) {
            activity.buttonNext.isEnabled = true
        }
    }
}
