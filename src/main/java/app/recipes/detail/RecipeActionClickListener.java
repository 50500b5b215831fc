/*
 * Routes taps on recipe-detail controls by the action code given at construction. Code 0 logs an
 * analytics event, 1 opens the recipe link in BrowserActivity, 2 opens an image picker, and any
 * other code calls activity.saveData(view).
 */
package app.recipes.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class RecipeActionClickListener implements View.OnClickListener {
    public final int action;
    public final RecipeDetailActivity activity;

    public RecipeActionClickListener(RecipeDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecipeDetailActivity activity = this.activity;
        switch(this.action) {
            case 0:
                {
                    int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                    try {
                        // Analytics failures are swallowed, and the tap does nothing else either
                        // way.
                        FirebaseAnalytics.getInstance(activity).logEvent("shopping_app_click_detail", new Bundle());
                    } catch (Exception e) {
                    }
                    return;
                }
            case 1:
                {
                    String linkUrl = activity.linkUrl;
                    // A null or empty link makes the tap do nothing. Request code 1 identifies the
                    // browser result when it comes back to the activity.
                    if(linkUrl != null && linkUrl.length() > 0) {
                        Intent intent = new Intent(activity, BrowserActivity.class);
                        intent.putExtra("SITE", activity.linkUrl);
                        activity.startActivityForResult(intent, 1);
                    }
                    return;
                }
            case 2:
                {
                    int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                    if(!activity.isFinishing()) {
                        activity.mediaResultLauncher.launch("image/*");
                    }
                    return;
                }
            default:
                activity.saveData(view);
                return;
        }
    }
}
