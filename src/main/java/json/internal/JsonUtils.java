package json.internal;

import android.content.Context;
import android.net.Uri;

import com.pellato.weeklymealplanner.util.RuleCheckerKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The meal-rule checks of the entry editor and the recipe planner. A rule is the list
 * [ruleType, matchType, ignoreCat, dayOfWeek, mealOrder, number, name] that RuleChecker reads:
 * ruleType "1" forbids a meal or category in one slot, matchType "2" requires one there, other
 * rules set a weekly minimum ("0") or maximum of a meal (ignoreCat "0") or category ("1"). Slot
 * indexes run day * 3 + meal time, the days shifted by dayShift.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Warnings for saving entryName into the week meals (21 slots, the edited slot at
     * currentMealIndex, -1 for a snack) with the week's snacks beside them. Snacks count toward
     * the weekly minimums and maximums. A maximum is reported only when entryName is that meal or
     * of that category, so an entry does not warn about a rule it does not touch.
     */
    public static List<String> buildMealWarnings(Context context, List rules, int currentMealIndex, String[] meals,
                                                 Map categoryMapping, int dayShift, List snacks, String entryName) {
        List<String> warnings = new ArrayList<>();
        if (rules == null) {
            return warnings;
        }
        Map<String, String> mapping = categoryMapping != null ? categoryMapping : new HashMap<>();
        String[] counted = meals;
        if (snacks != null && !snacks.isEmpty()) {
            counted = new String[meals.length + snacks.size()];
            System.arraycopy(meals, 0, counted, 0, meals.length);
            for (int i = 0; i < snacks.size(); i++) {
                Object snack = snacks.get(i);
                counted[meals.length + i] = snack != null ? (String) snack : "";
            }
        }
        for (Object ruleObj : rules) {
            List<String> rule = (List<String>) ruleObj;
            boolean weeklyMaximum = !"1".equals(rule.get(0)) && !"2".equals(rule.get(1)) && !"0".equals(rule.get(1));
            if (weeklyMaximum && !matches(rule.get(2), rule.get(6), entryName, mapping)) {
                continue;
            }
            warnings.addAll(RuleCheckerKt.checkRules(context, Collections.singletonList(rule), currentMealIndex, counted, mapping, dayShift));
        }
        return warnings;
    }

    /**
     * The candidates that the slot's rules allow, in their order. A name forbidden for the slot
     * is left out; names the slot requires come first. A slot of -1 (no slot) keeps the list.
     */
    public static ArrayList<String> suggestMeals(List rules, int slot, List candidates, Map categoryMapping, int dayShift) {
        ArrayList<String> required = new ArrayList<>();
        ArrayList<String> others = new ArrayList<>();
        Map<String, String> mapping = categoryMapping != null ? categoryMapping : new HashMap<>();
        for (Object candidateObj : candidates) {
            String candidate = (String) candidateObj;
            boolean forbidden = false;
            boolean isRequired = false;
            if (rules != null && slot >= 0) {
                for (Object ruleObj : rules) {
                    List<String> rule = (List<String>) ruleObj;
                    boolean forbids = "1".equals(rule.get(0));
                    boolean requires = !forbids && "2".equals(rule.get(1));
                    if (!forbids && !requires) {
                        continue;
                    }
                    int ruleSlot = (Integer.parseInt(rule.get(3)) + dayShift) % 7 * 3 + Integer.parseInt(rule.get(4));
                    if (ruleSlot != slot || !matches(rule.get(2), rule.get(6), candidate, mapping)) {
                        continue;
                    }
                    if (forbids) {
                        forbidden = true;
                    } else {
                        isRequired = true;
                    }
                }
            }
            if (forbidden) {
                continue;
            }
            (isRequired ? required : others).add(candidate);
        }
        required.addAll(others);
        return required;
    }

    /** suggestMeals for a list without categories: only the meal-name rules apply. */
    public static List remainingMealCategories(List rules, int slot, List suggestions, int dayShift) {
        return suggestMeals(rules, slot, suggestions, null, dayShift);
    }

    /**
     * The main part of a recipe link, host and path without the scheme, query or fragment, e.g.
     * "https://www.site.com/recipe/pasta?x=1" gives "www.site.com/recipe/pasta". Null when the
     * text is no web link.
     */
    public static String parseOrNull(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        String host = uri.getHost();
        if (host == null || host.isEmpty()) {
            return null;
        }
        String path = uri.getPath();
        return path != null ? host + path : host;
    }

    /** Whether name is the rule's meal (ignoreCat "0") or belongs to its category ("1"). */
    private static boolean matches(String ignoreCat, String target, String name, Map<String, String> mapping) {
        if (name == null) {
            return false;
        }
        if ("0".equals(ignoreCat)) {
            return name.equals(target);
        }
        return target.equals(mapping.get(name));
    }
}
