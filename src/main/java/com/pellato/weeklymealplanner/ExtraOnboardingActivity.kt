/*
 * Runs a paged onboarding flow of up to seven steps. The flow is tracked by currentStep, and each
 * page is inflated into onboardingFrame with fresh click listeners on its option cards. A left
 * swipe moves forward and then calls advanceStep, which can pass over the cuisines page and writes
 * choices held in the activity's fields to shared preferences. A right swipe and the back button
 * move backward. The day-of-week skip preference and the AI support check both limit which steps
 * can be reached. Pressing back on the first page calls finishOnboarding, which saves flags and
 * starts MainActivity as a new task.
 */
package com.pellato.weeklymealplanner

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import app.compat2.ThemedActivity
import app.gemini.isAiSupported
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

class ExtraOnboardingActivity : ThemedActivity() {
    lateinit var mPreferences: SharedPreferences
    /**
     * Index of the page shown, from 0 to 6. showCurrentStep uses it both to index bullets and to
     * pick the layout.
     */
    @JvmField var currentStep = 0
    lateinit var onboardingFrame: FrameLayout
    lateinit var buttonSkip: Button
    lateinit var buttonNext: Button
    lateinit var bullet1: ImageView
    lateinit var bullet2: ImageView
    lateinit var bullet3: ImageView
    lateinit var bullet4: ImageView
    lateinit var bullet5: ImageView
    lateinit var bullet6: ImageView
    /**
     * Seven indicators in page order, so index i matches step i. bullet_7 is included even when
     * hidden so the indices stay aligned with the steps.
     */
    lateinit var bullets: Array<ImageView>
    @JvmField var isLargeScreen = false
    /**
     * advanceStep leaves the flow on step 2 only when both of these are true; otherwise step 2 is
     * passed over.
     */
    @JvmField var isFirstChoiceSelected: Boolean = false
    @JvmField var secondChoiceSelected: Boolean = false
    /**
     * Read once in onCreate. When true, step 4 is passed over in both directions and its bullet is
     * hidden.
     */
    @JvmField var skipDayOfWeekOnboarding: Boolean = false
    /**
     * advanceStep saves these four flags under the prefer_keto, is_paleo, prefer_vegan and
     * is_halal keys, in that order, when the flow arrives at step 4.
     */
    @JvmField var isOption1Enabled: Boolean = false
    @JvmField var isOption2Enabled: Boolean = false
    @JvmField var isOption3Enabled: Boolean = false
    @JvmField var isOption4Enabled: Boolean = false
    /**
     * advanceStep saves this under the maxleftoversPref key when the flow arrives at step 5.
     */
    @JvmField var selectedValue: Int = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isAiSupported returns false, bullet 7 is hidden and swiping stops at step
        // 5.
        isLargeScreen = isAiSupported(this)
        mPreferences = this.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)
        // This has to be read before the bullets are set up, because it decides whether bullet 5
        // is hidden.
        skipDayOfWeekOnboarding =
            mPreferences.getBoolean("skip_day_of_week_onboarding", false)
        setContentView(R.layout.activity_onboarding_imperial_extras)
        onboardingFrame = findViewById(R.id.onboarding_frame)
        buttonSkip = findViewById(R.id.button_skip)
        buttonNext = findViewById(R.id.button_next)
        bullet1 = findViewById(R.id.bullet_1)
        bullet2 = findViewById(R.id.bullet_2)
        bullet3 = findViewById(R.id.bullet_3)
        bullet4 = findViewById(R.id.bullet_4)
        bullet5 = findViewById(R.id.bullet_5)
        if (skipDayOfWeekOnboarding) {
            bullet5.visibility = View.GONE
        }
        bullet6 = findViewById(R.id.bullet_6)
        bullets = arrayOf(
            bullet1,
            bullet2,
            bullet3,
            bullet4,
            bullet5,
            bullet6,
            findViewById(R.id.bullet_7)
        )
        if (!isLargeScreen) {
            findViewById<View>(R.id.bullet_7).visibility = View.GONE
        }
        // The skip string holds underline tags. Stripping them leaves plain text on the button.
        buttonSkip.text = this.getString(R.string.skip)
            .replace("</u>", "")
            .replace("<u>", "")
        buttonSkip.setOnClickListener(OnboardingNextListener(this, 2))
        buttonNext.setOnClickListener(OnboardingPaleoClickListener(this, 3))
        val swipeView = findViewById<View>(R.id.main_content)
        swipeView.setOnTouchListener(object : SwipeTouchListener(this) {
            // Only moves forward below step 6 (below step 5 without AI support), so currentStep
            // never exceeds 6: from 5 it becomes 6, where advanceStep does nothing. advanceStep
            // sees the new value and may add one
            // more (2 becomes 3). With the skip preference, arriving at 4 moves on to 5.
            override fun onSwipeLeft() {
                if (currentStep < 6 && (isLargeScreen || currentStep < 5)) {
                    currentStep++
                    advanceStep()
                    // advanceStep runs before this skip. So with the preference set, a move from 3
                    // to 4 still saves the four option flags, and only then goes on to 5.
                    if (skipDayOfWeekOnboarding && currentStep == 4) {
                        currentStep++
                    }
                    showCurrentStep()
                }
            }

            override fun onSwipeRight() {
                // advanceStep is not called going back, so nothing is saved. Going back also
                // ignores the step 2 condition: from 3 a right swipe shows the cuisines page even
                // if it was passed over going forward. With the skip preference, a right swipe
                // from 5 goes to 4 and then to 3.
                if (currentStep > 0) {
                    currentStep--
                    if (skipDayOfWeekOnboarding && currentStep == 4) {
                        currentStep--
                    }
                    showCurrentStep()
                }
            }
        })
        // Back mirrors a right swipe, but on step 0 it runs finishOnboarding. The callback is
        // registered enabled and never disabled, so the default back action does not run here.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (currentStep > 0) {
                    currentStep--
                    if (skipDayOfWeekOnboarding && currentStep == 4) {
                        currentStep--
                    }
                    showCurrentStep()
                } else {
                    finishOnboarding()
                }
            }
        }
        onBackPressedDispatcher.addCallback(callback)
        // Draws the first page, since currentStep starts at 0.
        showCurrentStep()
    }

    /**
     * Rebuilds the whole page for currentStep. It marks the bullets, logs an analytics event,
     * inflates the page's layout, attaches new listeners, and swaps the page into the frame. It
     * must be called after every change to currentStep, because nothing else redraws the page.
     */
    fun showCurrentStep() {
        // Bullets up to and including the current step are filled, and the rest are cleared. For
        // example, at step 2 bullets 0–2 are filled and 3–6 cleared. At step 6 the second range is
        // empty.
        for (i in 0..currentStep) {
            bullets[i].setImageResource(R.drawable.ic_radio_button_mid)
        }
        for (i in currentStep + 1..6) {
            bullets[i].setImageResource(R.drawable.ic_radio_button_unchecked)
        }
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The event name carries the step number; for example, the preferences page logs
        // onboarding_extra_3.
        mFirebaseAnalytics.logEvent("onboarding_extra_" + currentStep, Bundle())
        // Next is shown only on the reasons, cuisines and preferences pages. Elsewhere INVISIBLE
        // hides it but keeps its space in the layout.
        if (currentStep == 0 || currentStep == 2 || currentStep == 3) {
            buttonNext.visibility = View.VISIBLE
        } else {
            buttonNext.visibility = View.INVISIBLE
        }
        val newView: View
        val layoutInflater = LayoutInflater.from(this)
        // Step 6, and any value not listed, falls through to the AI page.
        newView = when (currentStep) {
            0 -> layoutInflater.inflate(R.layout.fragment_onboarding_reasons, null)
            1 -> layoutInflater.inflate(R.layout.fragment_onboarding_diet_context, null)
            2 -> layoutInflater.inflate(R.layout.fragment_onboarding_cuisines, null)
            3 -> layoutInflater.inflate(R.layout.fragment_onboarding_preferences, null)
            4 -> layoutInflater.inflate(R.layout.fragment_onboarding_skip_day_of_week, null)
            5 -> layoutInflater.inflate(R.layout.fragment_onboarding_servings, null)
            else -> layoutInflater.inflate(R.layout.fragment_onboarding_gemini, null)
        }

        // Selection state shared between the option listeners of the current step
        val reasons = Ref.BooleanRef()
        val dislikesMet = Ref.BooleanRef()
        val wantsWeightLoss = Ref.BooleanRef()
        val wantsWeightGain = Ref.BooleanRef()
        val wantsMoneySaved = Ref.BooleanRef()
        val altPricingOption = Ref.BooleanRef()
        val wantsTastierSafer = Ref.BooleanRef()
        val reasonsMet = Ref.BooleanRef()
        // These holders are new on every call, so coming back to a page starts with all of them
        // false. The activity's own fields keep their values across pages.
        when (currentStep) {
            0 -> {
                val optionMaintainWeight = newView.findViewById<CardView>(R.id.option_1)
                val optionDislikesMet = newView.findViewById<CardView>(R.id.option_2)
                val optionWantsWeightLoss = newView.findViewById<CardView>(R.id.option_3)
                val optionWantsWeightGain = newView.findViewById<CardView>(R.id.option_4)
                val optionWantsMoneySaved = newView.findViewById<CardView>(R.id.option_5)
                val optionLikesAltInstacart = newView.findViewById<CardView>(R.id.option_6)
                val optionIsPregnant = newView.findViewById<CardView>(R.id.option_7)
                val toggler = newView.findViewById<CardView>(R.id.option_8)
                val reasonsText: EditText
                reasonsText = toggler.getChildAt(0) as EditText
                // On step 0 each listener gets its own flag first, then its card and the activity,
                // then the other flags. This lets a click on one option read and change the state
                // of the others. The first two options share a listener class and differ only in
                // the final number.
                optionMaintainWeight.setOnClickListener(ReasonChoiceListener(
                    reasons,
                    optionMaintainWeight,
                    this,
                    dislikesMet,
                    wantsWeightLoss,
                    wantsWeightGain,
                    wantsMoneySaved,
                    altPricingOption,
                    wantsTastierSafer,
                    reasonsMet,
                    1
                ))
                optionDislikesMet.setOnClickListener(ReasonChoiceListener(
                    dislikesMet,
                    optionDislikesMet,
                    this,
                    reasons,
                    wantsWeightLoss,
                    wantsWeightGain,
                    wantsMoneySaved,
                    altPricingOption,
                    wantsTastierSafer,
                    reasonsMet,
                    0
                ))
                optionWantsWeightLoss.setOnClickListener(LoseWeightReasonListener(
                    wantsWeightLoss,
                    optionWantsWeightLoss,
                    this,
                    reasons,
                    dislikesMet,
                    wantsWeightGain,
                    wantsMoneySaved,
                    altPricingOption,
                    wantsTastierSafer,
                    reasonsMet
                ))
                optionWantsWeightGain.setOnClickListener(GainWeightReasonListener(
                    wantsWeightGain,
                    optionWantsWeightGain,
                    this,
                    reasons,
                    dislikesMet,
                    wantsWeightLoss,
                    wantsMoneySaved,
                    altPricingOption,
                    wantsTastierSafer,
                    reasonsMet
                ))
                optionWantsMoneySaved.setOnClickListener(SaveMoneyReasonListener(
                    wantsMoneySaved,
                    optionWantsMoneySaved,
                    this,
                    reasons,
                    dislikesMet,
                    wantsWeightLoss,
                    wantsWeightGain,
                    altPricingOption,
                    wantsTastierSafer,
                    reasonsMet
                ))
                optionLikesAltInstacart.setOnClickListener(AltPricingOptionListener(
                    altPricingOption,
                    optionLikesAltInstacart,
                    this,
                    reasons,
                    dislikesMet,
                    wantsWeightLoss,
                    wantsWeightGain,
                    wantsMoneySaved,
                    wantsTastierSafer,
                    reasonsMet
                ))
                optionIsPregnant.setOnClickListener(PregnancyReasonListener(
                    wantsTastierSafer,
                    optionIsPregnant,
                    this,
                    reasons,
                    dislikesMet,
                    wantsWeightLoss,
                    wantsWeightGain,
                    wantsMoneySaved,
                    altPricingOption,
                    reasonsMet
                ))
                // The free-text card holds its EditText as child 0. The watcher gets the text
                // flag, the card, the field and all seven option flags.
                reasonsText.addTextChangedListener(
                    InputWatcher(
                        reasonsMet,
                        toggler,
                        this,
                        reasonsText,
                        reasons,
                        dislikesMet,
                        wantsWeightLoss,
                        wantsWeightGain,
                        wantsMoneySaved,
                        altPricingOption,
                        wantsTastierSafer
                    )
                )
            }

            1 -> {
                val optionKeto = newView.findViewById<CardView>(R.id.option_1)
                val optionPaleo = newView.findViewById<CardView>(R.id.option_2)
                val optionAtkins = newView.findViewById<CardView>(R.id.option_3)
                val optionWhole30 = newView.findViewById<CardView>(R.id.option_4)
                val optionFodmap = newView.findViewById<CardView>(R.id.option_5)
                // These listener classes get only the activity and a number. The same classes come
                // back on later steps with other numbers.
                optionKeto.setOnClickListener(OnboardingAtkinsClickListener(this, 3))
                optionPaleo.setOnClickListener(OnboardingWhole30ClickListener(this, 3))
                optionAtkins.setOnClickListener(OnboardingFodmapClickListener(this, 3))
                optionWhole30.setOnClickListener(GeminiOptOutClickListener(this, 1))
                optionFodmap.setOnClickListener(OnboardingVeganClickListener(this, 1))
            }

            2 -> {
                val likePasta = newView.findViewById<CardView>(R.id.option_1)
                val likePizza = newView.findViewById<CardView>(R.id.option_2)
                val likeBurgers = newView.findViewById<CardView>(R.id.option_3)
                val likeRoll = newView.findViewById<CardView>(R.id.option_4)
                val likeMustache2 = newView.findViewById<CardView>(R.id.option_5)
                val likePlate = newView.findViewById<CardView>(R.id.option_6)
                val likeDosa = newView.findViewById<CardView>(R.id.option_7)
                val likeSarnie = newView.findViewById<CardView>(R.id.option_8)
                val noThanks = newView.findViewById<CardView>(R.id.option_9)
                val otherCuisineName: EditText
                // As on step 0, the last card holds an EditText as child 0. Its watcher reuses the
                // reasonsMet holder created above.
                otherCuisineName = noThanks.getChildAt(0) as EditText
                likePasta.setOnClickListener(OnboardingKetoClickListener(this, 1))
                likePizza.setOnClickListener(OnboardingNextClickListener(this, 1))
                likeBurgers.setOnClickListener(OnboardingNextListener(this, 3))
                likeRoll.setOnClickListener(OnboardingNextListener(this, 0))
                likeMustache2.setOnClickListener(OnboardingPaleoClickListener(this, 0))
                likePlate.setOnClickListener(OnboardingAtkinsClickListener(this, 0))
                likeDosa.setOnClickListener(OnboardingWhole30ClickListener(this, 0))
                likeSarnie.setOnClickListener(OnboardingFodmapClickListener(this, 0))
                otherCuisineName.addTextChangedListener(
                    OnboardingTextWatcher(
                        reasonsMet,
                        noThanks,
                        this,
                        otherCuisineName
                    )
                )
            }

            3 -> {
                val optionRestrictions = newView.findViewById<CardView>(R.id.option_1)
                val optionCalorieInfo = newView.findViewById<CardView>(R.id.option_2)
                val optionIngredientSubs = newView.findViewById<CardView>(R.id.option_3)
                val optionCardio = newView.findViewById<CardView>(R.id.option_4)
                // Step 3 reuses four of the step 0 holders as its own four toggles. Each listener
                // gets its own flag, its card, the activity and the other three flags.
                optionRestrictions.setOnClickListener(FlagToggleListenerB(
                    reasons, optionRestrictions, this, dislikesMet, wantsWeightLoss, wantsWeightGain
                ))
                optionCalorieInfo.setOnClickListener(FlagToggleListenerC(
                    dislikesMet, optionCalorieInfo, this, reasons, wantsWeightLoss, wantsWeightGain
                ))
                optionIngredientSubs.setOnClickListener(FlagToggleListenerD(
                    wantsWeightLoss, optionIngredientSubs, this, reasons, dislikesMet, wantsWeightGain
                ))
                optionCardio.setOnClickListener(FlagToggleListenerE(
                    wantsWeightGain, optionCardio, this, reasons, dislikesMet, wantsWeightLoss
                ))
            }

            4 -> {
                val optionArabic = newView.findViewById<CardView>(R.id.option_1)
                val optionAsian = newView.findViewById<CardView>(R.id.option_2)
                val optionLatin = newView.findViewById<CardView>(R.id.option_3)
                val optionAfrican = newView.findViewById<CardView>(R.id.option_4)
                val optionIndian = newView.findViewById<CardView>(R.id.option_5)
                val optionAmerican = newView.findViewById<CardView>(R.id.option_6)
                val optionEuropean = newView.findViewById<CardView>(R.id.option_7)

                optionArabic.setOnClickListener(OnboardingNextListener(this, 1))
                optionAsian.setOnClickListener(OnboardingPaleoClickListener(this, 1))
                optionLatin.setOnClickListener(OnboardingAtkinsClickListener(this, 1))
                optionAfrican.setOnClickListener(OnboardingWhole30ClickListener(this, 1))
                optionIndian.setOnClickListener(OnboardingFodmapClickListener(this, 1))
                optionAmerican.setOnClickListener(OnboardingGeminiClickListener(this, 0))
                optionEuropean.setOnClickListener(OnboardingVeganClickListener(this, 0))
            }

            5 -> {
                val option1 = newView.findViewById<CardView>(R.id.option_1)
                val option2 = newView.findViewById<CardView>(R.id.option_2)
                val option3 = newView.findViewById<CardView>(R.id.option_3)
                val option4 = newView.findViewById<CardView>(R.id.option_4)
                val option5 = newView.findViewById<CardView>(R.id.option_5)
                val option6 = newView.findViewById<CardView>(R.id.option_6)

                option1.setOnClickListener(OnboardingKetoClickListener(this, 0))
                option2.setOnClickListener(OnboardingNextClickListener(this, 0))
                option3.setOnClickListener(OnboardingPaleoClickListener(this, 2))
                option4.setOnClickListener(OnboardingAtkinsClickListener(this, 2))
                option5.setOnClickListener(OnboardingWhole30ClickListener(this, 2))
                option6.setOnClickListener(OnboardingFodmapClickListener(this, 2))
            }

            else -> {
                val optionGeminiUse = newView.findViewById<CardView>(R.id.option_1)
                val optionGeminiNoUse = newView.findViewById<CardView>(R.id.option_2)
                optionGeminiUse.setOnClickListener(OnboardingGeminiClickListener(this, 1))
                optionGeminiNoUse.setOnClickListener(GeminiOptOutClickListener(this, 0))
            }
        }
        // The old page's views are removed before the new one is added, so the frame holds one
        // page at a time.
        onboardingFrame.removeAllViews()
        onboardingFrame.addView(newView)
        // Next starts disabled on every page, so anything that enables it has to run after this
        // call returns, for example from a listener.
        buttonNext.isEnabled = false
    }

    /**
     * Runs right after a forward move, when currentStep already names the new page. Depending on
     * the step, it either moves the step on again or saves choices gathered earlier. It does
     * nothing for steps 0, 1, 3 and 6.
     */
    fun advanceStep() {
        if (currentStep == 2) {
            // For example, arriving at 2 with only one of the two flags true moves on to 3, so the
            // preferences page is shown and the cuisines page is passed over.
            if (!(isFirstChoiceSelected && secondChoiceSelected)) {
                currentStep++
            }
        } else if (currentStep == 4) {
            // Each flag gets its own edit and apply, and apply writes to disk asynchronously.
            mPreferences.edit().putBoolean(getString(R.string.prefer_keto), isOption1Enabled).apply()
            mPreferences.edit().putBoolean(getString(R.string.is_paleo), isOption2Enabled).apply()
            mPreferences.edit().putBoolean(getString(R.string.prefer_vegan), isOption3Enabled).apply()
            mPreferences.edit().putBoolean(getString(R.string.is_halal), isOption4Enabled).apply()
        } else if (currentStep == 5) {
            // selectedValue is saved when the flow arrives at step 5, before the servings page is
            // drawn.
            mPreferences.edit().putInt(getString(R.string.maxleftoversPref), selectedValue).apply()
        }
    }

    /**
     * Saves the onboarding-done flags and replaces the whole task with MainActivity.
     */
    fun finishOnboarding() {
        mPreferences.edit().putBoolean("layoutAsked", true).apply()
        // -1 marks a missing value, so 3 is written only when no setting exists yet, and an
        // existing setting is kept.
        if (mPreferences.getInt(getString(R.string.show_messages), -1) == -1) {
            mPreferences.edit().putInt(getString(R.string.show_messages), 3).apply()
        }
        mPreferences.edit().putBoolean("askUpgrade", true).apply()
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears the existing task, so back from MainActivity
        // cannot return to onboarding.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
