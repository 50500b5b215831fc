/*
 * Turns a JSON recipe response into separate fields and delivers them to a
 * RecipeParser.RecipeCallback on the main thread, or reports a failure there instead. onResponse
 * reads target as that callback. onEvent reads target as a MainActivity and forwards to its
 * tooltip action. Each instance can therefore serve only the use that matches the target it was
 * built with.
 */
package app.recipes.detail;

import android.os.Handler;
import android.os.Looper;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.text.HtmlCleaner;
import app.gemini.ResponseCallback;

/**
 * Shared callback for several call sites; {@code target} holds the captured value.
 */
public final class DispatchCallback implements ResponseCallback {

    /**
     * The callback methods ignore it and cast target to whatever type their own caller supplies,
     * so a mismatched target throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback(Object t0, int kindId) {
        this.kind = kindId;
        this.target = t0;
    }

    @Override
    public void onResponse(String rawRecipe) {
        RecipeParser.RecipeCallback recipeListener = (RecipeParser.RecipeCallback) this.target;
        try {
            JSONObject jsonObject = new JSONObject(rawRecipe);
            String recipeName = jsonObject.optString("recipeName");
            // getJSONArray throws JSONException when the key is missing or is not an array, so a
            // missing instructions or ingredients field ends in the failure post in the outer
            // catch.
            JSONArray recipeInstructionsArray = jsonObject.getJSONArray("instructions");
            JSONArray recipeIngredientsArray = jsonObject.getJSONArray("ingredients");
            String recipePrepTime = jsonObject.optString("prepTime");
            String recipeCookTime = jsonObject.optString("cookTime");
            String recipeServingsStr = jsonObject.optString("servings");
            ArrayList recipeIngredients = new ArrayList<>();
            if (recipeIngredientsArray != null) {
                for (int i = 0; i < recipeIngredientsArray.length(); i++) {
                    recipeIngredients.add(recipeIngredientsArray.getString(i));
                }
            }
            String recipeInstructions;
            if (recipeInstructionsArray != null) {
                // Steps are numbered from 1 as number, period, newline, then text, with a blank
                // line between steps and none after the last; a single step is kept as plain text.
                // Example: ["Boil","Serve"] gives "1.\nBoil\n\n2.\nServe".
                String steps = "";
                int step = 1;
                for (int i = 0; i < recipeInstructionsArray.length(); i++) {
                    String temp = recipeInstructionsArray.getString(i);
                    if (recipeInstructionsArray.length() == 1) {
                        steps = temp;
                    } else if (recipeInstructionsArray.length() == step) {
                        steps = steps + step + ".\n" + temp;
                    } else {
                        steps = steps + step + ".\n" + temp + "\n\n";
                    }
                    step++;
                }
                recipeInstructions = HtmlCleaner.Formatter.format(steps);
            } else {
                recipeInstructions = "";
            }
            Integer recipeServings;
            try {
                // Every character except digits and dots is stripped before parsing. "4 servings"
                // becomes 4, and "2-3" becomes "23", which parses as 23. "2.5" or an empty result
                // throws, which leaves servings null without failing the whole response.
                recipeServings = Integer.parseInt(recipeServingsStr.replaceAll("[^\\d.]", ""));
            } catch (Exception e) {
                recipeServings = null;
            }
            // Posting through the main looper runs the listener on the UI thread, whatever thread
            // delivered the response; optString fields that are absent arrive as empty strings.
            new Handler(Looper.getMainLooper()).post(new RecipeSaveRunnable(recipeListener, recipeIngredients,
                    recipeInstructions, recipeServings, recipePrepTime, recipeCookTime, recipeName));
        } catch (Exception e) {
            // Any parse failure, including a missing array, reaches the same listener on the main
            // thread through RecipeCallbackRunnable built with 1.
            new Handler(Looper.getMainLooper()).post(new RecipeCallbackRunnable(recipeListener, 1));
        }
    }

    /**
     * Casts target to MainActivity, so only an instance built with a MainActivity target may
     * receive this call.
     */
    public void onEvent(Object it) {
        MainActivity.runTooltipAction((MainActivity) target, it);
    }
}
