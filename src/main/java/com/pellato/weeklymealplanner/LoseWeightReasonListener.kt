/*
 * Handles the lose-weight reason card. A click flips its flag, swaps the text styling of the
 * card's first child, and enables the next button when any of the eight reason flags is true. It
 * logs "reason_lose_weight" when the card becomes selected. It then writes a pricing variant to
 * the "alt_pricing" preference, chosen from the selected flags by a fixed priority order in which
 * this card comes first. The flags are shared Ref.BooleanRef holders.
 */
package com.pellato.weeklymealplanner

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.CardUtils
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

class LoseWeightReasonListener(
    val toggle: Ref.BooleanRef,
    val cardView: CardView,
    val activity: ExtraOnboardingActivity,
    val pricingTwoChoice: Ref.BooleanRef,
    val pricingThreeChoice: Ref.BooleanRef,
    val pricingFiveChoice: Ref.BooleanRef,
    val pricingOneChoice: Ref.BooleanRef,
    val pricingSixChoice: Ref.BooleanRef,
    val extraReasonChoice: Ref.BooleanRef,
    val lastReasonChoice: Ref.BooleanRef
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // Flipping before anything else keeps the styling, the logging and the variant choice
        // consistent with the click.
        toggle.element = !toggle.element
        if (toggle.element) {
            AppUtils.setColorRes(activity, 2131034269, CardUtils.styleCardChild(activity, 2131034307, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
        } else {
            AppUtils.setColorRes(activity, 2131034306, CardUtils.styleCardChild(activity, 2131034269, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
        }
        // This is a short-circuit OR over the eight flags, with this card third. With all eight
        // false, the button is not changed.
        var booleanValue: Boolean = pricingTwoChoice.element
        if (!booleanValue) {
            booleanValue = pricingThreeChoice.element
        }
        if (!booleanValue) {
            booleanValue = toggle.element
        }
        if (!booleanValue) {
            booleanValue = pricingFiveChoice.element
        }
        if (!booleanValue) {
            booleanValue = pricingOneChoice.element
        }
        if (!booleanValue) {
            booleanValue = pricingSixChoice.element
        }
        if (!booleanValue) {
            booleanValue = extraReasonChoice.element
        }
        if (!booleanValue) {
            booleanValue = lastReasonChoice.element
        }
        if (booleanValue) {
            activity.buttonNext.isEnabled = true
        }
        if (toggle.element) {
            // The event is logged only when the card becomes selected, never when it is cleared.
            FirebaseAnalytics.getInstance(activity).logEvent("reason_lose_weight", Bundle())
        }
        // The first selected choice in this order decides the pricing variant
        if (toggle.element) {
            // This card has top priority and gives 4, so any other choice only counts while it is
            // off. For example, this card is cleared while pricingTwoChoice and pricingSixChoice
            // are set: five and two are checked before six, so 2 is saved. If none of the six
            // pricing-linked flags is set, the earlier saved value remains.
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 4)
            return
        } else if (pricingFiveChoice.element) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 5)
            return
        } else if (pricingTwoChoice.element) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 2)
            return
        } else if (pricingThreeChoice.element) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 3)
            return
        } else if (pricingOneChoice.element) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 1)
            return
        } else if (pricingSixChoice.element) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 6)
            return
        } else {
            return
        }
    }
}
