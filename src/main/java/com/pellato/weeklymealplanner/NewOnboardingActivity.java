/*
 * Runs a six-page onboarding flow inside one frame: onCreate wires the skip and next buttons, six
 * page bullets, a back handler and a swipe listener, and each path that changes currentPage then
 * calls showPage to redraw. showPage inflates the layout for the current page, fills title and
 * description texts where set, relabels the buttons, marks the matching bullet and logs an
 * analytics event per page view. The back and swipe handlers keep currentPage within 0 to 5. On
 * creation it may also start a remote config fetch handled by RemoteConfigFetchListener, and
 * onPause seeds a preference if still absent.
 */
package com.pellato.weeklymealplanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callbacks.ErrorCodeMapper;
import app.compat2.ThemedActivity;
import app.ui.handlers.MainMenuClickListener;
import app.recipes.detail.MiscActionClickListener;
import app.recipes.detail.RemoveItemClickListener;
import app.util.AppUtils;

public final class NewOnboardingActivity extends ThemedActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Index of the shown page, 0 to 5; starts at 0 so the first page shows on launch.
     */
    public int currentPage;
    /**
     * Read by onCreate and showPage to hide the skip button; on page 5 showPage leaves its
     * visibility as it was.
     */
    public boolean skipHidden;
    public SharedPreferences mPreferences;
    public FrameLayout onboardingFrame;
    public Button buttonNext;
    public Button buttonSkip;
    public ImageView bullet1;
    public ImageView bullet2;
    public ImageView bullet3;
    public ImageView bullet4;
    public ImageView bullet5;
    /**
     * Index-aligned with page numbers, so bullets[i] marks page i.
     */
    public ImageView[] bullets;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 ends onboarding too, whatever the result code.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferences = this.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // The fetch starts only while the stored onboarding_pricing value is 0, which is also
            // the default when absent; any other value skips it.
            if (mPreferences.getInt("onboarding_pricing", 0) == 0) {
                Task<Boolean> fetchAndActivate = firebaseRemoteConfig.fetchAndActivate();
                fetchAndActivate.addOnCompleteListener(this, new RemoteConfigFetchListener(firebaseRemoteConfig, this));
            }
        } catch (Exception e) {
            // If getting the instance or starting the fetch throws, onboarding_pricing becomes 1
            // so later launches skip the fetch.
            AppUtils.saveInt(mPreferences, "onboarding_pricing", 1);
        }
        this.setContentView(2131427369);
        this.onboardingFrame = (FrameLayout) this.findViewById(R.id.onboardingFrame);
        this.buttonSkip = (Button) this.findViewById(R.id.button_skip);
        this.buttonNext = (Button) this.findViewById(R.id.button_next);
        this.bullet1 = (ImageView) this.findViewById(R.id.bullet1);
        this.bullet2 = (ImageView) this.findViewById(R.id.bullet2);
        this.bullet3 = (ImageView) this.findViewById(R.id.bullet3);
        this.bullet4 = (ImageView) this.findViewById(R.id.bullet4);
        this.bullet5 = (ImageView) this.findViewById(R.id.bullet5);
        ImageView bullet6 = (ImageView) this.findViewById(R.id.bullet6);
        // bullet6 is kept only in this array, not in a field.
        this.bullets = new ImageView[]{bullet1, bullet2, bullet3, bullet4, bullet5, bullet6};
        for (int i = 0; i < 6; i++) {
            // Each bullet gets a listener built with its own index, so tapping bullet i can refer
            // to page i.
            bullets[i].setOnClickListener(new RemoveItemClickListener(this, i, 1));
        }
        buttonSkip.setOnClickListener(new MainMenuClickListener(this, 6));
        if (skipHidden) {
            buttonSkip.setVisibility(View.GONE);
        } else {
            buttonSkip.setVisibility(View.VISIBLE);
        }
        buttonNext.setOnClickListener(new MiscActionClickListener(this, 2));
        // Draws the current page once all views exist; showPage needs the buttons, frame and
        // bullets assigned above.
        this.showPage();

        OnBackPressedDispatcher onBackPressedDispatcher = this.getOnBackPressedDispatcher();
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Back steps one page back; on page 0 it closes the activity instead.
                if (currentPage > 0) {
                    currentPage--;
                    showPage();
                } else {
                    finish();
                }
            }
        };
        onBackPressedDispatcher.addCallback(backCallback);

        View swipeTarget = findViewById(2131231581);
        // Swipes move one page at a time and stop at the ends: left on page 5 and right on page 0
        // do nothing.
        swipeTarget.setOnTouchListener(new SwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                if (currentPage < 5) {
                    currentPage++;
                    showPage();
                }
            }

            @Override
            public void onSwipeRight() {
                if (currentPage > 0) {
                    currentPage--;
                    showPage();
                }
            }
        });
    }

    @Override
    public final void onPause() {
        // -1 marks an absent value; 3 is written only then, so an existing value is never
        // overwritten.
        if (mPreferences.getInt(this.getString(2131824513), -1) == -1) {
            mPreferences.edit().putInt(this.getString(2131824513), 3).apply();
        }
        super.onPause();
    }

    public final void showPage() {
        // Page 5 is the last page, and its skip and next buttons get their own labels.
        if (this.currentPage == 5) {
            buttonSkip.setText(getString(2131821521));
            buttonNext.setText(getString(2131824832));
        } else {
            if (this.skipHidden) {
                buttonSkip.setVisibility(View.GONE);
            } else {
                buttonSkip.setVisibility(View.VISIBLE);
            }
            buttonNext.setText(this.getString(2131821689));
        }
        // On every page except the last, the skip label ends as this string with the <u> and
        // </u> tags removed.
        String skipText = this.getString(2131824690);
        if (this.currentPage != 5) {
            buttonSkip.setText(skipText.replace("</u>", "").replace("<u>", ""));
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The event name is built from the page index and the onboarding_ prefix, so each page
        // logs under its own name with an empty parameter bundle.
        String concat = ErrorCodeMapper.concatIntString(this.currentPage, "onboarding_");
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(concat, bundle);
        // Pages 0 to 4 each get their own layout; page 5, or any other value, uses the final one.
        final View inflate = LayoutInflater.from(this).inflate((this.currentPage == 0) ? 2131427585 : ((this.currentPage == 1) ? 2131427586 : ((this.currentPage == 2) ? 2131427587 : ((this.currentPage == 3) ? 2131427588 : ((this.currentPage == 4) ? 2131427584 : 2131427589)))), null);
        // Pages 2 and 4 get no text set here; page 5 sets only a title.
        if (this.currentPage == 0) {
            ((TextView) inflate.findViewById(R.id.title)).setText(2131823189);
            ((TextView) inflate.findViewById(R.id.description)).setText(2131823190);
        } else {
            if (this.currentPage == 1) {
                ((TextView) inflate.findViewById(R.id.title)).setText(2131823192);
                ((TextView) inflate.findViewById(R.id.description)).setText(2131823193);
            }
            if (this.currentPage == 3) {
                ((TextView) inflate.findViewById(R.id.title)).setText(2131823195);
                ((TextView) inflate.findViewById(R.id.description)).setText(2131823196);
            }
            if (this.currentPage == 5) {
                ((TextView) inflate.findViewById(R.id.title)).setText(2131823198);
            }
        }
        // Clearing first keeps only the current page's view in the frame.
        onboardingFrame.removeAllViews();
        onboardingFrame.addView(inflate);
        // The current page's bullet gets one drawable and every other bullet another, so exactly
        // one stands out.
        for (int i = 0; i < 6; i++) {
            if (this.currentPage == i) {
                bullets[i].setImageResource(2131165726);
            } else {
                bullets[i].setImageResource(2131165482);
            }
        }
    }
}
