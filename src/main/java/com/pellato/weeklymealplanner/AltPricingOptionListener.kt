/*
 * Handles a tap on one onboarding answer card. The tap flips the card's selected flag, recolors
 * the card to match, enables the activity's Next button once any answer flag is set, and logs
 * "reason_better_organisation" each time the card becomes selected. It then saves one number under
 * "alt_pricing" in the activity's preferences. That number comes from the first set flag in a
 * fixed order, so it depends on the other cards' flags too.
 */
package com.pellato.weeklymealplanner

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.content.SharedPreferences
import androidx.cardview.widget.CardView
import app.util.AppUtils
import app.ui.CardUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

/**
 * Each flag is a mutable Ref.BooleanRef holder, so a change made here is seen by any other code
 * holding the same holder.
 */
class AltPricingOptionListener(
    @JvmField val organisationFlag: Ref.BooleanRef,
    @JvmField val cardView: CardView,
    @JvmField val activity: ExtraOnboardingActivity,
    @JvmField val optionTwoFlag: Ref.BooleanRef,
    @JvmField val optionThreeFlag: Ref.BooleanRef,
    @JvmField val optionFourFlag: Ref.BooleanRef,
    @JvmField val optionFiveFlag: Ref.BooleanRef,
    @JvmField val optionOneFlag: Ref.BooleanRef,
    @JvmField val optionSevenFlag: Ref.BooleanRef,
    @JvmField val optionEightFlag: Ref.BooleanRef,
) : View.OnClickListener {
    override fun onClick(view: View) {
        organisationFlag.element = !organisationFlag.element
        if (organisationFlag.element) {
            AppUtils.setColorRes(
                activity,
                R.color.mpWhite,
                CardUtils.colorCardChild(
                    activity,
                    R.color.mpPrimary,
                    cardView,
                    0,
                    "null cannot be cast to non-null type android.widget.TextView",
                ) as TextView,
            )
        } else {
            AppUtils.setColorRes(
                activity,
                R.color.mpTextSecondary,
                CardUtils.colorCardChild(
                    activity,
                    R.color.mpWhite,
                    cardView,
                    0,
                    "null cannot be cast to non-null type android.widget.TextView",
                ) as TextView,
            )
        }
        // Next is only ever enabled here, never disabled, so clearing the last selected card
        // leaves it enabled.
        if (optionTwoFlag.element || optionThreeFlag.element || optionFourFlag.element || optionFiveFlag.element || optionOneFlag.element || organisationFlag.element || optionSevenFlag.element || optionEightFlag.element) {
            activity.buttonNext.isEnabled = true
        }
        if (organisationFlag.element) {
            FirebaseAnalytics.getInstance(activity)
                .logEvent("reason_better_organisation", Bundle())
        }
        val kPref: SharedPreferences
        val i: Int
        // The order is four, five, two, three, one, then this card (saved as 6). Seven and eight
        // are not checked, so with only those set nothing is saved. For example, with two and this
        // card both selected, 2 is saved.
        if (optionFourFlag.element) {
            kPref = activity.mPreferences
            i = 4
        } else if (optionFiveFlag.element) {
            kPref = activity.mPreferences
            i = 5
        } else if (optionTwoFlag.element) {
            kPref = activity.mPreferences
            i = 2
        } else if (optionThreeFlag.element) {
            kPref = activity.mPreferences
            i = 3
        } else if (optionOneFlag.element) {
            val kPref = activity.mPreferences
            AppUtils.saveInt(kPref, "alt_pricing", 1)
            return
        } else if (organisationFlag.element) {
            kPref = activity.mPreferences
            i = 6
        } else {
            return
        }
        AppUtils.saveInt(kPref, "alt_pricing", i)
    }
}
