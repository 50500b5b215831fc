/*
 * Writes the rule table held in the application's weekPlan to mealRules.csv in the app's files
 * directory, on the IntentService worker thread. toCsv turns the nested lists into text, and
 * RulesActivity reuses it for the message it sends to connected users.
 */
package com.pellato.weeklymealplanner.mealrules;

import app.popup.MealUtils;
import app.util.AppUtils;

import android.app.IntentService;
import android.content.Intent;

import com.pellato.weeklymealplanner.MealPlannerApp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class RuleService extends IntentService {
    public RuleService() {
        super("RuleService");
    }

    /**
     * Each cell is escaped and then followed by a semicolon, and each row is preceded by the line
     * separator, so rows [a, b] and [c] give separator, a;b;, separator, c; (with escaped cells),
     * and an empty list gives an empty string.
     */
    public static String toCsv(List<List<String>> textLines) {
        String textLinesString = "";

        for (List<String> textLine : textLines) {
            String textLineString = "";
            for (String textCell : textLine) {
                textLineString = AppUtils.newBuilder(textLineString).append(MealUtils.escapeRecipeText(textCell)).append(";").toString();
            }
            textLinesString = AppUtils.newBuilder(textLinesString).append(System.lineSeparator()).append(textLineString).toString();
        }

        return textLinesString;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (getApplication() == null) {
            return;
        }
        // weekPlan is read when the intent is handled, so RulesActivity must store it before
        // starting the service; a null list throws inside toCsv, and the outer catch then ends the
        // call without writing.
        List<List<String>> rules = ((MealPlannerApp) getApplication()).weekPlan;
        try {
            String csv = toCsv(rules);

            // write new rules to storage
            File ruleFile = new File(getFilesDir().getPath() + "/mealRules.csv");
            try {
                ruleFile.createNewFile();
            } catch (IOException ignored) {
            }
            // FileWriter truncates the file, so each run replaces the whole stored rule set, and
            // write errors are dropped.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(ruleFile))) {
                writer.write(csv);

            } catch (IOException ignored) {

            }

        } catch (Exception ignored) {
        }
    }
}
