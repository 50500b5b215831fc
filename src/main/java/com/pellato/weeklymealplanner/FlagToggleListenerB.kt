/*
 * Handles clicks on one option card of the onboarding activity. Each click flips a flag, restyles
 * the card's first child text, and copies the flag into the activity's isOption1Enabled field. It
 * then enables the activity's next button when this option or any of the three other flags is set.
 * The flags are Ref.BooleanRef holders, so any other code holding the same references sees each
 * change.
 */
package com.pellato.weeklymealplanner

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.CardUtils
import app.util.AppUtils
import kotlin.jvm.internal.Ref

class FlagToggleListenerB(
    val toggle: Ref.BooleanRef,
    val cardView: CardView,
    val activity: ExtraOnboardingActivity,
    val firstOtherChoice: Ref.BooleanRef,
    val secondOtherChoice: Ref.BooleanRef,
    val thirdOtherChoice: Ref.BooleanRef
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // The flag is flipped first, so the styling, the mirrored field and the check below all
        // use the new state.
        toggle.element = !toggle.element
        if (toggle.element) {
            AppUtils.setColorRes(activity, 2131034269, CardUtils.styleCardChild(activity, 2131034307, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
        } else {
            AppUtils.setColorRes(activity, 2131034306, CardUtils.styleCardChild(activity, 2131034269, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
        }
        activity.isOption1Enabled = toggle.element
        // This is a short-circuit OR over four flags, with this option checked first. If all four
        // are false, the button keeps whatever state it already had.
        var booleanValue: Boolean = activity.isOption1Enabled
        if (!booleanValue) {
            booleanValue = firstOtherChoice.element
        }
        if (!booleanValue) {
            booleanValue = secondOtherChoice.element
        }
        if (!booleanValue) {
            booleanValue = thirdOtherChoice.element
        }
        if (booleanValue) {
            activity.buttonNext.isEnabled = true
        }
    }
}
