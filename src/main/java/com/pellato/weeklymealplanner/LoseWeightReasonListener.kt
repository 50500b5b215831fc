package com.pellato.weeklymealplanner

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.CardUtils
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import R7.t_2

/**
 * Click handler for the lose-weight reason card. It toggles its own choice, enables Next when any
 * of eight choices is selected, and saves a pricing variant.
 */
class LoseWeightReasonListener(
    val toggle: t_2,
    val cardView: CardView,
    val activity: ExtraOnboardingActivity,
    val pricingTwoChoice: t_2,
    val pricingThreeChoice: t_2,
    val pricingFiveChoice: t_2,
    val pricingOneChoice: t_2,
    val pricingSixChoice: t_2,
    val extraReasonChoice: t_2,
    val lastReasonChoice: t_2
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // Flip first, so the styling, the Next check and the pricing choice all see the new state.
        toggle.a = !toggle.a
        if (toggle.a) {
            // The child at index 0 of cardView must be a TextView, or the cast throws.
            AppUtils.setColorRes(activity, 2131034269, CardUtils.styleCardChild(activity, 2131034307, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
        } else {
            AppUtils.setColorRes(activity, 2131034306, CardUtils.styleCardChild(activity, 2131034269, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
        }
        var booleanValue: Boolean = pricingTwoChoice.a
        if (!booleanValue) {
            booleanValue = pricingThreeChoice.a
        }
        if (!booleanValue) {
            booleanValue = toggle.a
        }
        if (!booleanValue) {
            booleanValue = pricingFiveChoice.a
        }
        if (!booleanValue) {
            booleanValue = pricingOneChoice.a
        }
        if (!booleanValue) {
            booleanValue = pricingSixChoice.a
        }
        if (!booleanValue) {
            booleanValue = extraReasonChoice.a
        }
        if (!booleanValue) {
            booleanValue = lastReasonChoice.a
        }
        // This only enables Next. Clearing every choice leaves it as it was.
        if (booleanValue) {
            activity.buttonNext.isEnabled = true
        }
        if (toggle.a) {
            // Logged on selection only.
            FirebaseAnalytics.getInstance(activity).logEvent("reason_lose_weight", Bundle())
        }
        // The first selected choice in this order decides the pricing variant
        if (toggle.a) {
            // This card ranks first, so selecting it always saves 4, even when pricingFiveChoice
            // is also selected.
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 4)
            return
        } else if (pricingFiveChoice.a) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 5)
            return
        } else if (pricingTwoChoice.a) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 2)
            return
        } else if (pricingThreeChoice.a) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 3)
            return
        } else if (pricingOneChoice.a) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 1)
            return
        } else if (pricingSixChoice.a) {
            AppUtils.saveInt(activity.mPreferences, "alt_pricing", 6)
            return
        } else {
            // If nothing that maps to a variant is selected, alt_pricing keeps its last value.
            return
        }
    }
}
