package com.pellato.weeklymealplanner;

import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gemini.GeminiKeysListener;
import app.gemini.GeminiKt;
import app.popup.MealUtils;
import kotlin.jvm.internal.Ref;

/**
 * The AI personal meal plan of the planner, a premium feature. The prompt names the
 * user's recipes; GeminiKeysListener first looks for a reply kept for the same request at
 * vertex2/&lt;uid&gt;/&lt;key&gt; that this user has not had yet (the pref "geminiKeys" holds those
 * had), else asks Gemini (MealPlanRequestHandler). The reply, or "" when none came, reaches
 * MainActivity.onItemChosen, which fills the shown week.
 */
public final class AiPlan {
    public static final String MODEL = "gemini-1.5-flash";

    private AiPlan() {
    }

    public static void request(MainActivity activity) {
        if (!activity.sharedPreferences.getBoolean("hideAds", false)) {
            Premium.showPricing(activity);
            return;
        }
        if (!GeminiKt.isAiSupported(activity)) {
            Toast.makeText(activity, activity.getString(R.string.ai_plan_unavailable), Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.uid == null) {
            Account.showSignIn(activity);
            return;
        }
        ArrayList<String> recipes = new ArrayList<>(activity.recipeMapping.keySet());
        java.util.Collections.sort(recipes);
        String prompt = "Plan breakfast, lunch and dinner for the 7 days of a week. Reply in JSON as "
                + "{\"day1\": {\"breakfast\": \"...\", \"lunch\": \"...\", \"dinner\": \"...\"}, ... \"day7\": {...}}."
                + (recipes.isEmpty() ? "" : " Use mostly these recipes: " + String.join(", ", recipes) + ".");
        List<String> history = new ArrayList<>(Arrays.asList(activity.sharedPreferences.getString("geminiKeys", "").split(",")));
        history.remove("");
        Ref.ObjectRef<String> model = new Ref.ObjectRef<>();
        model.element = MODEL;
        Ref.ObjectRef<String> promptRef = new Ref.ObjectRef<>();
        promptRef.element = prompt;
        Ref.ObjectRef<String> key = new Ref.ObjectRef<>();
        key.element = Integer.toHexString(prompt.hashCode());
        activity.progressDialog.setMessage(activity.getString(R.string.ai_plan_wait));
        activity.progressDialog.show();
        FirebaseDatabase.getInstance().getReference().child("vertex2").child(activity.uid).child(key.element).get()
                .addOnCompleteListener(new GeminiKeysListener(history, activity.sharedPreferences, model, promptRef, recipes, key, activity.uid,
                        new MainActivityStringCallback(activity, 0)));
    }

    /** Fills the shown week with the reply's meals; without a usable reply the user is told so. */
    public static void apply(MainActivity activity, String reply) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        try {
            JSONObject plan = new JSONObject(reply);
            String[] slots = {"breakfast", "lunch", "dinner"};
            for (int day = 0; day < 7; day++) {
                JSONObject meals = plan.optJSONObject("day" + (day + 1));
                for (int slot = 0; meals != null && slot < 3; slot++) {
                    String meal = meals.optString(slots[slot], "");
                    if (MealUtils.isValidValue(meal) && !meal.equals("null")) activity.storeMeal(activity.selectedWeek, day * 3 + slot, null, meal, "");
                }
            }
            activity.loadWeek(activity.selectedWeek, true, false);
        } catch (JSONException | RuntimeException noPlan) {
            Toast.makeText(activity, activity.getString(R.string.ai_plan_unavailable), Toast.LENGTH_LONG).show();
        }
    }
}
