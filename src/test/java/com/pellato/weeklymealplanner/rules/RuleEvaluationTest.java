/*
 * Calls JsonUtils.buildMealWarnings directly with a single rule and a 21-slot week, and compares
 * the warnings it returns. Each test fills a few slots, and check pads the rest with empty strings
 * before the call. The tests cover frequency limits in both directions, ingredient rules checked
 * against the ingredients map, and rules for a single day and meal.
 */
package com.pellato.weeklymealplanner.rules;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import json.internal.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rule check behind the planner's evaluation and DetailActivity's save (JsonUtils.buildMealWarnings),
 * with rules as RuleDetailActivity stores them: type (0 frequency, 1 never on a day), condition
 * (0 no more than, 1 at least, 2 exactly), target (0 meal, 1 ingredient), day[#course], meal time,
 * count, name, summary.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleEvaluationTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final Map<String, String> ingredients = new HashMap<>();
    /**
     * Three slots for each of seven days: the index is day×3+slot, so Monday dinner is 0×3+2 = 2.
     */
    final String[] week = new String[21];

    List<String> check(int slot, List<String> rule) {
        // Only null slots are padded, so meals set earlier in the test stay in place.
        for (int i = 0; i < 21; i++) if (week[i] == null) week[i] = "";
        List<List<String>> rules = Collections.singletonList(new ArrayList<>(rule));
        // The slot under check and its current meal are both passed in.
        return JsonUtils.buildMealWarnings(ctx, rules, slot, week, ingredients, 0, new ArrayList<>(), week[slot]);
    }

    @Test
    public void noMoreThanWarnsAboveTheCountAtLeastBelowIt() {
        week[1] = "Pasta";
        week[4] = "pasta";
        List<String> noMoreThanOne = Arrays.asList("0", "0", "0", "0", "2", "1", "pasta", "");
        // "Pasta" and "pasta" both count, which makes two against a limit of 1 and produces a
        // warning. A limit of 2 gives none.
        assertEquals(Collections.singletonList("pasta is planned more than 1 times this week"), check(1, noMoreThanOne));
        assertEquals(Collections.emptyList(), check(1, Arrays.asList("0", "0", "0", "0", "2", "2", "pasta", "")));
        Arrays.fill(week, "Soup");
        week[1] = "Fish";
        // Soup fills every slot except slot 1, so Fish appears only once, below the 3 required.
        assertEquals(Collections.singletonList("Fish should be planned at least 3 times this week"),
                check(1, Arrays.asList("0", "1", "0", "0", "2", "3", "Fish", "")));
        assertEquals(Collections.emptyList(), check(1, Arrays.asList("0", "1", "0", "0", "2", "1", "Fish", "")));
    }

    @Test
    public void ingredientRulesCountTheMealsIngredientsMealRulesTheNames() {
        // The map's values hold '#'-separated parts. Tomato appears in both pasta ("Tomato") and
        // pizza ("tomato"), which makes two against a limit of 1. A meal-target rule named
        // "tomato" matches no meal name, so it stays silent.
        ingredients.put("pasta", "Tomato#basil###from grandma");
        ingredients.put("pizza", "cheese#tomato");
        week[1] = "Pasta";
        week[5] = "Pizza";
        List<String> ingredientRule = Arrays.asList("0", "0", "1", "0", "2", "1", "tomato", "");
        assertEquals(Collections.singletonList("tomato is planned more than 1 times this week"), check(5, ingredientRule));
        assertEquals(Collections.emptyList(), check(5, Arrays.asList("0", "0", "0", "0", "2", "1", "tomato", "")));
    }

    @Test
    public void dayRulesRequireOrForbidTheMealInTheirSlot() {
        week[2] = "Pizza";
        // Frequency "exactly" (condition 2) and "never on a day" (type 1), both for Monday (0) dinner (2).
        List<String> fishOnMonday = Arrays.asList("0", "2", "0", "0", "2", "", "fish", "");
        assertEquals(Collections.singletonList("fish is planned for dinner on Monday, but a different meal is there"), check(2, fishOnMonday));
        List<String> neverPizza = Arrays.asList("1", "2", "0", "0", "2", "", "pizza", "");
        assertEquals(Collections.singletonList("pizza should not be planned for dinner on Monday"), check(2, neverPizza));
        // With Fish in that slot, the "exactly" rule is met and the "never pizza" rule is no
        // longer broken.
        week[2] = "Fish";
        assertEquals(Collections.emptyList(), check(2, fishOnMonday));
        assertEquals(Collections.emptyList(), check(2, neverPizza));
    }
}
