/*
 * Handles clicks on one of two reason cards, and the constructor's selector picks which behaviour
 * applies. Both branches flip the flag passed as eatingHabitsChoice, restyle the card's first
 * child text, and enable the next button when any of the eight reason flags is set. Each branch
 * then logs its own event on selection and saves a pricing variant under "alt_pricing". The
 * non-zero branch also mirrors the flag into the activity's isFirstChoiceSelected field. The two
 * branches give the values 2 and 3 to eatingHabitsChoice and dietChoice in opposite ways.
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

class ReasonChoiceListener(
    val eatingHabitsChoice: Ref.BooleanRef,
    val cardView: CardView,
    val activity: ExtraOnboardingActivity,
    val dietChoice: Ref.BooleanRef,
    val pricingFourChoice: Ref.BooleanRef,
    val pricingFiveChoice: Ref.BooleanRef,
    val pricingOneChoice: Ref.BooleanRef,
    val pricingSixChoice: Ref.BooleanRef,
    val extraReasonChoice: Ref.BooleanRef,
    val lastReasonChoice: Ref.BooleanRef,
    val selector: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // Only 0 selects the first branch. Every other value, negative ones included, runs the
        // else branch.
        when (selector) {
            0 -> {
                // The first constructor argument is the flag this card owns in both branches, and
                // dietChoice is only read.
                eatingHabitsChoice.element = !eatingHabitsChoice.element
                if (eatingHabitsChoice.element) {
                    AppUtils.setColorRes(activity, 2131034269, CardUtils.styleCardChild(activity, 2131034307, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                } else {
                    AppUtils.setColorRes(activity, 2131034306, CardUtils.styleCardChild(activity, 2131034269, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                }
                // This ORs all eight flags, this card's flag first. If every flag is false, the
                // button keeps its previous state.
                var booleanValue: Boolean = eatingHabitsChoice.element
                if (!booleanValue) {
                    booleanValue = dietChoice.element
                }
                if (!booleanValue) {
                    booleanValue = pricingFourChoice.element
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
                if (eatingHabitsChoice.element) {
                    // This branch logs "reason_track_eating_habits", and only when the card has
                    // just been selected.
                    FirebaseAnalytics.getInstance(activity).logEvent("reason_track_eating_habits", Bundle())
                }
                // The first selected choice in this order decides the pricing variant
                if (pricingFourChoice.element) {
                    // The priority order is four, five, dietChoice (2), this card (3), one, then
                    // six. For example, with only this card set the value is 3. With this card and
                    // dietChoice both set, dietChoice wins and gives 2.
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 4)
                    return
                } else if (pricingFiveChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 5)
                    return
                } else if (dietChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 2)
                    return
                } else if (eatingHabitsChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 3)
                    return
                } else if (pricingOneChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 1)
                    return
                } else if (pricingSixChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 6)
                    return
                } else {
                    // Here only extraReasonChoice, lastReasonChoice or nothing is set, so no value
                    // is written and the stored one remains.
                    return
                }
            }
            else -> {
                // This is the same toggle as in branch 0, applied to the same eatingHabitsChoice
                // holder.
                eatingHabitsChoice.element = !eatingHabitsChoice.element
                if (eatingHabitsChoice.element) {
                    AppUtils.setColorRes(activity, 2131034269, CardUtils.styleCardChild(activity, 2131034307, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                } else {
                    AppUtils.setColorRes(activity, 2131034306, CardUtils.styleCardChild(activity, 2131034269, cardView, 0, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                }
                // The activity's isFirstChoiceSelected field is kept equal to the flag here, and
                // the OR chain below starts from that field.
                activity.isFirstChoiceSelected = eatingHabitsChoice.element
                var booleanValue2: Boolean = activity.isFirstChoiceSelected
                if (!booleanValue2) {
                    booleanValue2 = dietChoice.element
                }
                if (!booleanValue2) {
                    booleanValue2 = pricingFourChoice.element
                }
                if (!booleanValue2) {
                    booleanValue2 = pricingFiveChoice.element
                }
                if (!booleanValue2) {
                    booleanValue2 = pricingOneChoice.element
                }
                if (!booleanValue2) {
                    booleanValue2 = pricingSixChoice.element
                }
                if (!booleanValue2) {
                    booleanValue2 = extraReasonChoice.element
                }
                if (!booleanValue2) {
                    booleanValue2 = lastReasonChoice.element
                }
                if (booleanValue2) {
                    activity.buttonNext.isEnabled = true
                }
                if (eatingHabitsChoice.element) {
                    // This branch logs "reason_diet" when the flag it flips becomes true.
                    FirebaseAnalytics.getInstance(activity).logEvent("reason_diet", Bundle())
                }
                // The first selected choice in this order decides the pricing variant
                if (pricingFourChoice.element) {
                    // This branch puts the flipped flag ahead of dietChoice, so the flipped flag
                    // gives 2 and dietChoice gives 3. For example, with only the flipped flag set,
                    // the value is 2, whereas branch 0 gives 3 for the same state.
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 4)
                    return
                } else if (pricingFiveChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 5)
                    return
                } else if (eatingHabitsChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 2)
                    return
                } else if (dietChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 3)
                    return
                } else if (pricingOneChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 1)
                    return
                } else if (pricingSixChoice.element) {
                    AppUtils.saveInt(activity.mPreferences, "alt_pricing", 6)
                    return
                } else {
                    // If no pricing-linked flag is set, the preference is left untouched.
                    return
                }
            }
        }
    }
}
