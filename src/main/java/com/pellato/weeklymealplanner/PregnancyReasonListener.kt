/*
 * Handles a tap on the pregnancy answer card during onboarding. It flips the card's selected flag,
 * recolors the card to match, enables Next once any of the shared flags is set, and logs
 * "reason_pregnancy" each time the card becomes selected. Nothing is written to preferences.
 */
package com.pellato.weeklymealplanner

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.util.AppUtils
import app.ui.CardUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

class PregnancyReasonListener(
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
        // Here organisationFlag holds this card's own state; the other flags are only read.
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
        // Next is only ever enabled here, never disabled, even when the tap clears the last
        // selected card.
        if (optionTwoFlag.element || optionThreeFlag.element || optionFourFlag.element || optionFiveFlag.element || optionOneFlag.element || optionSevenFlag.element || organisationFlag.element || optionEightFlag.element) {
            activity.buttonNext.isEnabled = true
        }
        if (organisationFlag.element) {
            FirebaseAnalytics.getInstance(activity).logEvent("reason_pregnancy", Bundle())
        }
    }
}
