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
 * Click handler for the eating-habits reason card. A selector of 0 and any other value share the
 * same flow but log different events and swap which of eatingHabitsChoice and dietChoice maps to
 * pricing variant 2 or 3.
 */
class ReasonChoiceListener(
    val eatingHabitsChoice: t_2,
    val cardView: CardView,
    val activity: ExtraOnboardingActivity,
    val dietChoice: t_2,
    val pricingFourChoice: t_2,
    val pricingFiveChoice: t_2,
    val pricingOneChoice: t_2,
    val pricingSixChoice: t_2,
    val extraReasonChoice: t_2,
    val lastReasonChoice: t_2,
    val selector: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (selector) {
            0 -> {
                // Flip first, so the styling, the Next check and the pricing choice below all see
                // the new state.
                eatingHabitsChoice.a = !eatingHabitsChoice.a
                if (eatingHabitsChoice.a) {
                    // The two ids swap between the selected and unselected states. The child at
                    // index 0 of cardView must be a TextView, or the cast throws.
                    AppUtils.setColorRes(activity, 2131034269, CardUtils.styleCardChild(activity, 2131034307, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                } else {
                    AppUtils.setColorRes(activity, 2131034306, CardUtils.styleCardChild(activity, 2131034269, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                }
                // True if any of the eight choices is selected. The order of these checks does not
                // change the result.
                var booleanValue: Boolean = eatingHabitsChoice.a
                if (!booleanValue) {
                    booleanValue = dietChoice.a
                }
                if (!booleanValue) {
                    booleanValue = pricingFourChoice.a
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
                // This only enables Next. Deselecting every choice leaves the button as it was.
                if (booleanValue) {
                    activity.buttonNext.isEnabled = true
                }
                if (eatingHabitsChoice.a) {
                    // Logged on selection only, not on deselection.
                    FirebaseAnalytics.getInstance(activity).logEvent("reason_track_eating_habits", Bundle())
                }
                // The first selected choice in this order decides the pricing variant
                if (pricingFourChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 4)
                    return
                } else if (pricingFiveChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 5)
                    return
                } else if (dietChoice.a) {
                    // In this branch dietChoice maps to 2 and eatingHabitsChoice to 3, for example
                    // dietChoice plus pricingOneChoice saves 2. The other branch swaps these two.
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 2)
                    return
                } else if (eatingHabitsChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 3)
                    return
                } else if (pricingOneChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 1)
                    return
                } else if (pricingSixChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 6)
                    return
                } else {
                    // If none of the six pricing choices is selected, alt_pricing keeps its last
                    // saved value. extraReasonChoice and lastReasonChoice never set a variant.
                    return
                }
            }
            else -> {
                eatingHabitsChoice.a = !eatingHabitsChoice.a
                if (eatingHabitsChoice.a) {
                    AppUtils.setColorRes(activity, 2131034269, CardUtils.styleCardChild(activity, 2131034307, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                } else {
                    AppUtils.setColorRes(activity, 2131034306, CardUtils.styleCardChild(activity, 2131034269, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                }
                // Mirrored on the activity before the check, so the activity and this card agree.
                activity.isFirstChoiceSelected = eatingHabitsChoice.a
                var booleanValue2: Boolean = activity.isFirstChoiceSelected
                if (!booleanValue2) {
                    booleanValue2 = dietChoice.a
                }
                if (!booleanValue2) {
                    booleanValue2 = pricingFourChoice.a
                }
                if (!booleanValue2) {
                    booleanValue2 = pricingFiveChoice.a
                }
                if (!booleanValue2) {
                    booleanValue2 = pricingOneChoice.a
                }
                if (!booleanValue2) {
                    booleanValue2 = pricingSixChoice.a
                }
                if (!booleanValue2) {
                    booleanValue2 = extraReasonChoice.a
                }
                if (!booleanValue2) {
                    booleanValue2 = lastReasonChoice.a
                }
                if (booleanValue2) {
                    activity.buttonNext.isEnabled = true
                }
                if (eatingHabitsChoice.a) {
                    // The same toggle is logged as "reason_track_eating_habits" when selector is
                    // 0.
                    FirebaseAnalytics.getInstance(activity).logEvent("reason_diet", Bundle())
                }
                // The first selected choice in this order decides the pricing variant
                if (pricingFourChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 4)
                    return
                } else if (pricingFiveChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 5)
                    return
                } else if (eatingHabitsChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 2)
                    return
                } else if (dietChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 3)
                    return
                } else if (pricingOneChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 1)
                    return
                } else if (pricingSixChoice.a) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 6)
                    return
                } else {
                    return
                }
            }
        }
    }
}
