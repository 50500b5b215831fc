/*
 * Tests the meal rules reached from the planner's menu. The tests check the evaluation dialog
 * against a seeded week, the way rules are created, edited and deleted, and the rule editor's
 * composed summary. planner seeds a Monday-first week with pasta at two lunches before starting
 * the app, and rule files are seeded before planner runs. The assertions check both the screen and
 * mealRules.csv, and one test also checks the message recorded for a linked partner.
 */
package com.pellato.weeklymealplanner.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;
import com.pellato.weeklymealplanner.mealrules.ruledetail.RuleDetailActivity;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The meal rules, from the planner's menu. */
@RunWith(RobolectricTestRunner.class)
public class MealRulesTest {
    /**
     * The fields are: frequency type, "no more than", meal target, day 0, meal time 2, count 1,
     * name and summary. The line starts with a newline and ends with ";".
     */
    static final String PASTA_RULE = "\n0;0;0;0;2;1;pasta;Have pasta no more than 1 times a week;";
    AppDriver d = new AppDriver().onboarded();

    /** The planner on a week (Monday first) with pasta for lunch on Monday and Tuesday. */
    AppDriver planner() {
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        // The row has 43 fields, field 0 is the Monday key, and empty fields keep "null" out of
        // the joined text. Field 2 is Monday lunch and field 5 is Tuesday lunch, each being one
        // plus day×3+slot.
        String[] row = new String[43];
        Arrays.fill(row, "");
        row[0] = String.valueOf(LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay());
        row[2] = row[5] = "Pasta";
        // The file is written before start, so the planner reads this week when it starts.
        return d.file("weekplanner.csv", String.join(";", row) + "\n").start();
    }

    void select(String spinner, int position) {
        ((Spinner) d.find(spinner)).setSelection(position);
        // settle lets the spinner's listeners update the form and summary.
        d.settle();
    }

    @Test
    public void evaluatesWeekShowsBrokenRuleAndOpensRules() {
        d.file("mealRules.csv", PASTA_RULE);
        planner().menu("action_meal_rules");
        // The plan says "Pasta" and the rule says "pasta", yet two lunches count against the limit
        // of 1.
        assertTrue(d.screen(), d.screen().contains("- pasta is planned more than 1 times this week"));
        d.click("Edit rules");
        d.top(RulesActivity.class);
        assertTrue(d.screen().contains("Have pasta no more than 1 times a week"));
    }

    @Test
    public void withoutRulesOffersToCreateOne() {
        planner().menu("action_meal_rules");
        d.click("Create a rule");
        d.top(RulesActivity.class);
    }

    @Test
    public void addEditDeleteRulesSavedSentAndKeptAfterRestart() {
        d.prefs().edit().putString("uid", "me").commit();
        // The approved partner link causes saving a rule to record a RULESMODIF entry in the stub
        // database.
        FirebaseDatabase.getInstance().getReference("connections").child("me").child("partner1").child("status").setValue("approved");
        planner().menu("action_meal_rules");
        d.click("Create a rule");
        assertTrue(d.screen().contains("Rules help you plan varied meals"));
        d.click("OK").click("menu");
        select("conditionType", 0);
        select("target", 0);
        d.type("ruleInput", "pasta").type("ruleNumber", "1").click("Save");
        assertTrue(d.screen().contains("Have pasta no more than 1 times a week"));
        // Line separators are normalised to "\n" before comparing with the seeded form.
        assertEquals(PASTA_RULE, d.read("mealRules.csv").replace(System.lineSeparator(), "\n"));
        assertTrue(d.read("stubs/database.json").contains("RULESMODIF"));
        d.back();
        d.menu("action_meal_rules");
        assertTrue(d.screen().contains("pasta is planned more than 1 times this week"));
        d.click("OK");

        // A fresh driver starts the app again over the same files. The rule is still there, and
        // the intro dialog is not shown a second time.
        d = new AppDriver().start().menu("action_meal_rules").click("Edit rules");
        assertFalse(d.screen(), d.screen().contains("Rules help you plan varied meals"));
        d.click("Have pasta no more than 1 times a week").type("ruleNumber", "2").click("Save");
        assertTrue(d.read("mealRules.csv").contains("0;0;0;0;2;2;pasta;Have pasta no more than 2 times a week;"));
        d.click("Delete rule");
        assertFalse(d.screen(), d.screen().contains("pasta"));
        // Deleting the only rule leaves mealRules.csv empty.
        assertEquals("", d.read("mealRules.csv"));
    }

    @Test
    public void composesCustomRuleAndRefusesRuleWithoutName() {
        planner().menu("action_meal_rules");
        d.click("Create a rule").click("OK").click("menu");
        d.click("Save");
        // A save with no name is refused with a toast, and the rule editor stays open.
        assertEquals("Please enter an ingredient", ShadowToast.getTextOfLatestToast());
        d.top(RuleDetailActivity.class);
        select("target", 0);
        d.type("ruleInput", "fish");
        select("ruleDay", 3);
        select("ruleMealTime", 1);
        select("ruleCourse", 3);
        select("ruleDay", 9);
        // The summary follows the spinners as they change: ruleDay position 9 reads as Sunday and
        // position 3 as Monday.
        assertTrue(d.screen().contains("Plan fish on Sunday for dinner. Dessert."));
        select("ruleDay", 3);
        assertTrue(d.screen().contains("Plan fish on Monday for dinner. Dessert."));
        d.click("Save");
        // The line stores day and course as "3#3", meal time 1, an empty count, then the name and
        // summary.
        assertTrue(d.read("mealRules.csv").contains("0;2;0;3#3;1;;fish;Plan fish on Monday for dinner. Dessert.;"));
        d.click("menu");
        select("ruleType", 1);
        d.type("ruleInput", "pizza");
        // Rule type 1 disables the condition spinner, and the summary changes to the "No … on any
        // day" form.
        assertFalse(d.find("conditionType").isEnabled());
        assertTrue(d.screen().contains("No pizza on any day for lunch and dinner"));
    }
}
