/*
 * Applies a user's meal rules to a weekly plan of 21 slots, three meal times for each of seven
 * days. Each rule is a list of strings whose day and meal time map to a slot through (day +
 * offset) % 7 * 3 + meal time, the same formula in every method, so a rule, a plan array and a
 * slot index agree only when callers pass matching offsets. One path writes required meals or
 * categories into empty slots of plan maps keyed by day, after searching earlier weeks of the same
 * maps. The other paths read the rules without changing them: they build warning texts for one
 * slot, or narrow category and meal-suggestion lists for one slot. Categories come from a mapping
 * whose values are '#'-separated tags; when a planned or suggested meal is checked, only the text
 * before "###" is used.
 */
package json.internal;

import android.content.Context;

import app.callbacks.NutritionLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;

/**
 * Static helpers: the meal-plan rule logic. Rules are lists of at least 7 strings in the columns
 * listed in buildMealWarnings.
 */
public class JsonUtils
{
    /**
     * Fills the slots that rules of type "0" with target "2" require in the plan for the given
     * day. Plans are arrays of 21 strings: three meals for each of seven days. Missing arrays are
     * created filled with empty strings. A meal slot is written only when it is empty. The rule is
     * skipped when the same meal or category sat in that slot in one of the lookback weeks.
     * Returns true once any applicable rule was not found in history, even if its slot was already
     * filled and nothing was written.
     */
    public static final boolean applyRequiredMealRules(List rules, HashMap weekPlan, HashMap weekPlanDetail, long day,
            int mealOffset, Map recipeMapping, Map categoryMapping)
    {
        // Rules are processed in list order against the same plan arrays. An earlier rule that
        // fills a slot therefore makes a later rule for that slot find it non-empty, and that
        // later rule writes no meal.
        boolean changed = false;
        // Each rule is read by position. Fewer than seven entries, or a non-numeric day, meal time
        // or week count, throws out of the method, since nothing here catches it. Rules already
        // handled keep their writes.
        for (List rule : (List<List>) rules)
        {
            String ruleType = (String) rule.get(0);
            String ruleTarget = (String) rule.get(1);
            String ruleCondition = (String) rule.get(2);
            int lookbackWeeks;
            // For "3#2" the day is 3 and two earlier weeks are searched. For a plain "3" the week
            // count is 0.
            if (StringsKt.contains((CharSequence) rule.get(3), "#", false))
            {
                // The day column may have the form "day#weeks". The part after '#' is the number
                // of earlier weeks to search. Without it nothing is searched, and the rule always
                // applies.
                lookbackWeeks = Integer.parseInt((String) StringsKt.split((CharSequence) rule.get(3), new String[] { "#" }, false, 0).get(1));
            }
            else
            {
                // A count of 0 skips the history search entirely, so the rule goes straight on to
                // writing.
                lookbackWeeks = 0;
            }
            // The day part is read again from the same column: the text before the first '#', or
            // the whole column when there is none.
            String ruleDay = StringsKt.contains((CharSequence) rule.get(3), "#", false)
                    ? (String) StringsKt.split((CharSequence) rule.get(3), new String[] { "#" }, false, 0).get(0) : (String) rule.get(3);
            // Column 4 is the meal time within the day and column 6 the meal name or category
            // text. Column 5, the count, is not read by this method.
            String ruleSubMeal = (String) rule.get(4);
            String ruleRaw = (String) rule.get(6);
            // Only rules of type "0" with target "2" are acted on. Every other rule is passed over
            // without touching the plan or the result flag.
            if (Intrinsics.areEqual(ruleType, "0") && Intrinsics.areEqual(ruleTarget, "2"))
            {
                // The slot is day times 3 plus the meal time, after shifting the day by the offset
                // and wrapping at 7. Day 5 with offset 3 and meal time 2 gives (8 % 7) * 3 + 2 =
                // 5. Java's % keeps the sign, so day plus offset must not be negative. The meal
                // time must be 0 to 2 to stay inside the 21 entries.
                int dayBase = (Integer.parseInt(ruleDay) + mealOffset) % 7 * 3;
                int slot = Integer.parseInt(ruleSubMeal) + dayBase;
                // missing is assigned on every path out of the labelled block: 0 by the break on a
                // match, and 1 by falling through after the loop or when no week is searched.
                int missing;
                // A meal already planned in one of the previous weeks is not added again
                search:
                {
                    // The search stops at the first earlier week that already had this meal or
                    // category in the slot. missing stays 1 only when no week matched.
                    if (lookbackWeeks > 0 && 1 <= lookbackWeeks)
                    {
                        // Weeks are counted from 1, so the current week's own day key is never
                        // searched. The loop runs up to and including lookbackWeeks.
                        int week = 1;
                        while (true)
                        {
                            // Condition "0" compares meal names in weekPlan. Any other condition
                            // value compares categories in weekPlanDetail.
                            if (Intrinsics.areEqual(ruleCondition, "0"))
                            {
                                // Earlier weeks are found by subtracting 7 per week from the day
                                // key, so week 2 before day 100 is key 86. Keys are boxed Long
                                // values, matching the put calls below.
                                long previousDay = day - week * 7;
                                // A week with no stored plan is passed over and counts as no match
                                // for that week.
                                if (weekPlan.get(previousDay) != null)
                                {
                                    String[] previousMeals = (String[]) weekPlan.get(previousDay);
                                    // The stored entry must be non-null, since it is lowercased
                                    // straight away.
                                    String previousMeal = previousMeals[slot];
                                    Locale root = Locale.ROOT;
                                    String previousLower = previousMeal.toLowerCase(root);
                                    String previousKey = StringsKt.trim(previousLower).toString();
                                    String rawLower = ruleRaw.toLowerCase(root);
                                    // Both sides are lowercased with Locale.ROOT and trimmed, so "
                                    // Soup" and "soup " match but "soups" does not.
                                    if (Intrinsics.areEqual(previousKey, StringsKt.trim(rawLower).toString()))
                                    {
                                        missing = 0;
                                        break search;
                                    }
                                }
                            }
                            else
                            {
                                // Same key arithmetic as the name branch, applied to the detail
                                // map instead.
                                long previousDay = day - week * 7;
                                if (weekPlanDetail.get(previousDay) != null)
                                {
                                    String[] previousDetails = (String[]) weekPlanDetail.get(previousDay);
                                    // Example: "#PREPTIME{10}#COOKTIME{20}{vegan#quick}..." loses
                                    // both time tags and leaves "{vegan#quick}...". The block then
                                    // yields the categories vegan and quick.
                                    String detail = previousDetails[slot];
                                    // Leading tags are removed in the same order the detail string
                                    // is written, and each only when it is at the front. A tag
                                    // that is out of this order stays in front, and the category
                                    // block behind it is then not found. Each tag ends at the
                                    // first '}', so a tag value must not contain '}'.
                                    if (detail != null && StringsKt.startsWith(detail, "#PREPTIME{", false))
                                    {
                                        // If a tag has no '}', indexOf gives -1 and substring(0)
                                        // returns the string unchanged, so the tag stays in front.
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    if (detail != null && StringsKt.startsWith(detail, "#COOKTIME{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    if (detail != null && StringsKt.startsWith(detail, "#CALORIES{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    if (detail != null && StringsKt.startsWith(detail, "#PORTIONS{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    // #MAIN, #STARTER, #DESSERT and #SIDE are stripped here,
                                    // although the writing code in this method never prepends
                                    // them.
                                    if (detail != null && StringsKt.startsWith(detail, "#MAIN{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    if (detail != null && StringsKt.startsWith(detail, "#STARTER{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    if (detail != null && StringsKt.startsWith(detail, "#DESSERT{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    if (detail != null && StringsKt.startsWith(detail, "#SIDE{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    if (detail != null && StringsKt.startsWith(detail, "#LINK{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    if (detail != null && StringsKt.startsWith(detail, "#PHOTO{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    // #LINK is checked a second time so that a link written after
                                    // #PHOTO is also removed.
                                    if (detail != null && StringsKt.startsWith(detail, "#LINK{", false))
                                    {
                                        detail = detail.substring(StringsKt.indexOf(detail, "}", 0, false) + 1);
                                    }
                                    String categories;
                                    // Categories sit in a leading {a#b} block and are compared
                                    // lowercased and trimmed.
                                    if (detail != null && StringsKt.startsWith(detail, "{", false))
                                    {
                                        // A detail that opens with '{' needs a closing '}' for
                                        // this substring to succeed.
                                        categories = detail.substring(1, StringsKt.indexOf(detail, "}", 0, false));
                                    }
                                    else
                                    {
                                        categories = "";
                                    }
                                    // Splitting "vegan#quick" gives two parts. An empty string
                                    // gives a single empty part.
                                    Iterable categoryParts = (Iterable) StringsKt.split(categories, new String[] { "#" }, false, 0);
                                    // collectionSizeOrDefault only sets the starting capacity: the
                                    // split result's size, or 10 if it were not a Collection.
                                    ArrayList normalizedCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryParts, 10));
                                    for (String part : (Iterable<String>) categoryParts)
                                    {
                                        String lowerPart = part.toLowerCase(Locale.ROOT);
                                        normalizedCategories.add(StringsKt.trim(lowerPart).toString());
                                    }
                                    String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                                    // contains uses equals, so the rule text must equal one whole
                                    // category after both are lowercased and trimmed. For example,
                                    // "veg" does not match "vegan".
                                    if (normalizedCategories.contains(StringsKt.trim(rawLower).toString()))
                                    {
                                        missing = 0;
                                        break search;
                                    }
                                }
                            }
                            // Reaching the last week without a match leaves the loop and falls
                            // through to missing = 1.
                            if (week == lookbackWeeks)
                            {
                                break;
                            }
                            week++;
                        }
                    }
                    missing = 1;
                }
                // Once changed is true the else branch keeps it true. While it is false, it
                // becomes true only when missing is 1.
                if (missing == 0 && !changed)
                {
                    changed = false;
                }
                else
                {
                    changed = true;
                }
                // Only a rule whose meal or category was not found in history goes on to write
                // anything.
                if (missing != 0)
                {
                    if (Intrinsics.areEqual(ruleCondition, "0"))
                    {
                        // A name rule writes the meal into the plan only if the slot is empty. It
                        // then builds the detail entry from the recipe lines, or from the category
                        // when there is no recipe.
                        String[] meals = (String[]) weekPlan.get(day);
                        // The new array is stored in the map before any slot is set, so the writes
                        // below and later rules for the same day all see the same array. The day
                        // key is boxed to Long, like the keys the history search uses.
                        if (meals == null)
                        {
                            meals = new String[21];
                            for (int i = 0; i < 21; i++)
                            {
                                meals[i] = "";
                            }
                            weekPlan.put(day, meals);
                        }
                        String current = meals[slot];
                        if (current == null || current.length() == 0)
                        {
                            // The meal slot receives the rule text as written, untrimmed and with
                            // its case. The lookups below use normalized forms of it.
                            meals[slot] = ruleRaw;
                            String trimmedMeal = StringsKt.trim(ruleRaw).toString();
                            Locale root = Locale.ROOT;
                            String recipeKey = trimmedMeal.toLowerCase(root);
                            // The recipe key is trimmed and lowercased, but the category key below
                            // is only lowercased. Surrounding spaces in the rule text therefore
                            // affect the two lookups differently.
                            if (recipeMapping.containsKey(recipeKey))
                            {
                                // This key equals recipeKey. The value may still be null if the
                                // map holds null for it; in that case no detail is written, though
                                // the meal already was.
                                String lookupKey = StringsKt.trim(ruleRaw).toString().toLowerCase(root);
                                List recipeLines = (List) recipeMapping.get(lookupKey);
                                if (recipeLines != null)
                                {
                                    // The detail array for the day is created on demand and
                                    // stored, in the same way as the meal array.
                                    String[] details = (String[]) weekPlanDetail.get(day);
                                    if (details == null)
                                    {
                                        details = new String[21];
                                        for (int i = 0; i < 21; i++)
                                        {
                                            details[i] = "";
                                        }
                                        weekPlanDetail.put(day, details);
                                    }
                                    Locale rootLocale = Locale.ROOT;
                                    String mealKey = ruleRaw.toLowerCase(rootLocale);
                                    // The category lookup uses the rule text lowercased but
                                    // untrimmed. A mapping that lacks the key or holds null leaves
                                    // category null, and then no block is written.
                                    boolean hasCategory = categoryMapping.containsKey(mealKey);
                                    // photo is set to null here because only the header branch can
                                    // change it, and only when a #PHOTO tag is found.
                                    String photo = null;
                                    String category;
                                    if (hasCategory)
                                    {
                                        String categoryKey = ruleRaw.toLowerCase(rootLocale);
                                        category = (String) categoryMapping.get(categoryKey);
                                    }
                                    else
                                    {
                                        category = null;
                                    }
                                    String link;
                                    String cookTime;
                                    String calories;
                                    String portions;
                                    String prepTime;
                                    int firstLine;
                                    // The first recipe line may carry the tagged metadata header
                                    if (recipeLines.size() > 0 && (StringsKt.startsWith((String) recipeLines.get(0), "#PREPTIME{", false)
                                            || StringsKt.startsWith((String) recipeLines.get(0), "#COOKTIME{", false)
                                            || StringsKt.startsWith((String) recipeLines.get(0), "#CALORIES{", false)
                                            || StringsKt.startsWith((String) recipeLines.get(0), "#PORTIONS{", false)
                                            || StringsKt.startsWith((String) recipeLines.get(0), "#LINK{", false)
                                            || StringsKt.startsWith((String) recipeLines.get(0), "#PHOTO{", false)))
                                    {
                                        // Header values start after the tag prefix: 10 characters
                                        // for "#PREPTIME{", "#COOKTIME{", "#CALORIES{" and
                                        // "#PORTIONS{", 6 for "#LINK{" and 7 for "#PHOTO{". Each
                                        // tag must directly follow the one before it, in this
                                        // order, or it is not read.
                                        String header = (String) recipeLines.get(0);
                                        // Example: the header "#PREPTIME{10}#CALORIES{300}" gives
                                        // prepTime "10" and cookTime null. It then gives calories
                                        // "300", leaves header empty, and leaves portions and link
                                        // null.
                                        if (StringsKt.startsWith(header, "#PREPTIME{", false))
                                        {
                                            int closing = StringsKt.indexOf(header, "}", 0, false);
                                            prepTime = header.substring(10, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            prepTime = null;
                                        }
                                        if (StringsKt.startsWith(header, "#COOKTIME{", false))
                                        {
                                            int closing = StringsKt.indexOf(header, "}", 0, false);
                                            cookTime = header.substring(10, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            cookTime = null;
                                        }
                                        if (StringsKt.startsWith(header, "#CALORIES{", false))
                                        {
                                            int closing = StringsKt.indexOf(header, "}", 0, false);
                                            calories = header.substring(10, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            calories = null;
                                        }
                                        if (StringsKt.startsWith(header, "#PORTIONS{", false))
                                        {
                                            int closing = StringsKt.indexOf(header, "}", 0, false);
                                            portions = header.substring(10, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            portions = null;
                                        }
                                        if (StringsKt.startsWith(header, "#LINK{", false))
                                        {
                                            int closing = StringsKt.indexOf(header, "}", 0, false);
                                            link = header.substring(6, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            link = null;
                                        }
                                        if (StringsKt.startsWith(header, "#PHOTO{", false))
                                        {
                                            photo = header.substring(7, StringsKt.indexOf(header, "}", 0, false));
                                        }
                                        if (StringsKt.startsWith(header, "#LINK{", false))
                                        {
                                            int closing = StringsKt.indexOf(header, "}", 0, false);
                                            link = header.substring(6, closing);
                                            header.substring(closing + 1);
                                        }
                                        // The header line is left out of the body. A first line
                                        // that starts with any other tag, such as "#MAIN{", is
                                        // kept as an ordinary recipe line.
                                        firstLine = 1;
                                    }
                                    else
                                    {
                                        // With no header every metadata value is null, so at most
                                        // the category block is prepended to the body.
                                        calories = null;
                                        link = null;
                                        photo = null;
                                        portions = null;
                                        cookTime = null;
                                        prepTime = null;
                                        firstLine = 0;
                                    }
                                    int size = recipeLines.size();
                                    // The body starts with a quote, and each line is appended with
                                    // the five-character separator "!&!". Cutting the last 4
                                    // characters leaves a single closing quote after the final
                                    // line. A length of exactly 1 means no line was added, so the
                                    // body becomes empty.
                                    String detail = "\"";
                                    // Each remaining recipe line is joined onto the body in list
                                    // order. A list that holds only the header line adds nothing.
                                    for (; firstLine < size; firstLine++)
                                    {
                                        detail = NutritionLookup.join3(detail, (String) recipeLines.get(firstLine), "\"!&!\"");
                                    }
                                    // Body lengths from 2 to 5 are kept unchanged. Only the two
                                    // cases described above are altered.
                                    if (detail.length() > 5)
                                    {
                                        detail = detail.substring(0, detail.length() - 4);
                                    }
                                    else if (detail.length() == 1)
                                    {
                                        detail = "";
                                    }
                                    // The category is tested after trimming characters up to ' '
                                    // from both ends. The untrimmed text is what gets written.
                                    if (category != null)
                                    {
                                        // end starts at the last index. The loop first walks start
                                        // right past leading characters at or below ' ', then
                                        // walks end left past trailing ones.
                                        int end = category.length() - 1;
                                        int start = 0;
                                        boolean startFound = false;
                                        while (start <= end)
                                        {
                                            boolean isBlank = category.charAt(!startFound ? start : end) <= ' ';
                                            if (!startFound)
                                            {
                                                if (!isBlank)
                                                {
                                                    startFound = true;
                                                    continue;
                                                }
                                                start++;
                                                continue;
                                            }
                                            if (!isBlank)
                                            {
                                                break;
                                            }
                                            end--;
                                        }
                                        // Example: a category of two spaces moves start to 2, past
                                        // end 1. end then becomes 2, and the empty subsequence
                                        // keeps the block out.
                                        end++;
                                        if (category.subSequence(start, end).toString().length() > 0)
                                        {
                                            // The whole mapped value goes in, including any "###"
                                            // part. The history search splits it only on '#', so
                                            // "vegan#quick###x" there yields vegan, quick, two
                                            // empty parts and x.
                                            detail = "{" + category + "}" + detail;
                                        }
                                    }
                                    // Tags are prepended from the innermost outwards. The finished
                                    // entry reads #PREPTIME, #COOKTIME, #CALORIES, #PORTIONS,
                                    // #LINK, #PHOTO, {category} and then the body, which is the
                                    // order the stripping above expects.
                                    if (photo != null)
                                    {
                                        detail = "#PHOTO{" + photo + "}" + detail;
                                    }
                                    if (link != null)
                                    {
                                        detail = "#LINK{" + link + "}" + detail;
                                    }
                                    if (portions != null)
                                    {
                                        detail = "#PORTIONS{" + portions + "}" + detail;
                                    }
                                    if (calories != null)
                                    {
                                        detail = "#CALORIES{" + calories + "}" + detail;
                                    }
                                    if (cookTime != null)
                                    {
                                        detail = "#COOKTIME{" + cookTime + "}" + detail;
                                    }
                                    if (prepTime != null)
                                    {
                                        detail = "#PREPTIME{" + prepTime + "}" + detail;
                                    }
                                    // Replaces any detail already in the slot, even though only
                                    // the meal slot was checked for emptiness.
                                    details[slot] = detail;
                                }
                            }
                            else
                            {
                                // Reached when recipeMapping has no trimmed key for the rule. The
                                // category is then looked up with the rule text lowercased but
                                // untrimmed.
                                String mealKey = ruleRaw.toLowerCase(root);
                                if (categoryMapping.containsKey(mealKey))
                                {
                                    String categoryKey = ruleRaw.toLowerCase(root);
                                    String category = (String) categoryMapping.get(categoryKey);
                                    String[] details = (String[]) weekPlanDetail.get(day);
                                    if (details == null)
                                    {
                                        details = new String[21];
                                        for (int i = 0; i < 21; i++)
                                        {
                                            details[i] = "";
                                        }
                                        weekPlanDetail.put(day, details);
                                    }
                                    // When the meal has no recipe entry but does have a category,
                                    // the detail holds only the {category} block and replaces any
                                    // earlier detail.
                                    details[slot] = "{" + category + "}";
                                }
                            }
                        }
                    }
                    else
                    {
                        // Category rules leave the meal slot alone and write {category} only into
                        // an empty detail slot.
                        String[] details = (String[]) weekPlanDetail.get(day);
                        if (details == null)
                        {
                            details = new String[21];
                            for (int i = 0; i < 21; i++)
                            {
                                details[i] = "";
                            }
                            weekPlanDetail.put(day, details);
                        }
                        String current = details[slot];
                        if (current == null || current.length() == 0)
                        {
                            // The rule text itself, untrimmed, becomes the block; categoryMapping
                            // is not consulted for category rules.
                            details[slot] = "{" + ruleRaw + "}";
                        }
                    }
                }
            }
        }
        // false means every applicable rule was found in an earlier week, or there were none. Plan
        // arrays are created or written only on a path that also sets changed to true.
        return changed;
    }

    /**
     * Builds the warning texts for the meal at mealIndex, checking it against each rule. Type "1"
     * rules warn when the slot holds the named meal or category. Other rules with target "2" warn
     * when the slot lacks it. The remaining rules count the matching meals in otherMeals plus
     * weekMeals and warn on too few (target "1", at least) or too many. weekMeals must hold 21 non-null
     * entries.
     */
    public static final ArrayList buildMealWarnings(Context ctx, List rules, int mealIndex, String[] weekMeals, Map categoryMapping,
            int dayOffset, List otherMeals, String mealToCheck)
    {
        // Warnings build up across all rules, and each rule adds at most one text.
        ArrayList warnings = new ArrayList<>();
        // Seven localized day names. They are indexed by the rule's day column without the offset,
        // so a warning names the rule's own day even when the slot is shifted. That column must be
        // 0 to 6 whenever a warning is built.
        String[] dayNames = { ctx.getString(2131822991), ctx.getString(2131824664), ctx.getString(2131824770),
                ctx.getString(2131824600), ctx.getString(2131821623), ctx.getString(2131824264),
                ctx.getString(2131824532) };
        // Indexed by the rule's meal time, so that column must be 0 to 2 whenever a warning is
        // built.
        String[] mealTimes = new String[3];
        String firstMealTime = ctx.getString(2131820868);
        Locale firstLocale = Locale.getDefault();
        // Meal-time names go into the warning text and are lowercased in the default locale. All
        // matching uses Locale.ROOT instead.
        mealTimes[0] = firstMealTime.toLowerCase(firstLocale);
        String secondMealTime = ctx.getString(2131822801);
        Locale secondLocale = Locale.getDefault();
        mealTimes[1] = secondMealTime.toLowerCase(secondLocale);
        String thirdMealTime = ctx.getString(2131821425);
        Locale thirdLocale = Locale.getDefault();
        mealTimes[2] = thirdMealTime.toLowerCase(thirdLocale);
        // Rule columns: type, target, condition, day[#weeks], meal time, count, meal or category
        for (List rule : (List<List>) rules)
        {
            // Unlike the suggestion methods, nothing here catches exceptions. A short rule or a
            // non-numeric column throws out, and the warnings built so far are lost.
            String ruleType = (String) rule.get(0);
            String ruleTarget = (String) rule.get(1);
            String ruleCondition = (String) rule.get(2);
            String ruleDay;
            if (StringsKt.contains((CharSequence) rule.get(3), "#", false))
            {
                // Only the day part is kept; the week count after '#' plays no part in warnings.
                ruleDay = (String) StringsKt.split((CharSequence) rule.get(3), new String[] { "#" }, false, 0).get(0);
            }
            else
            {
                ruleDay = (String) rule.get(3);
            }
            String ruleSubMeal = (String) rule.get(4);
            // The count column is parsed only by count rules, further down.
            String ruleCount = (String) rule.get(5);
            String ruleRaw = (String) rule.get(6);
            // Type "1" rules forbid something in one slot, and they are checked only when
            // mealIndex is that slot.
            if (Intrinsics.areEqual(ruleType, "1"))
            {
                // Example: day 6, offset 2 and meal time 0 give (8 % 7) * 3 + 0 = 3, the first
                // meal of the plan's second day.
                int dayBase = (Integer.parseInt(ruleDay) + dayOffset) % 7 * 3;
                int slot = Integer.parseInt(ruleSubMeal) + dayBase;
                if (mealIndex == slot)
                {
                    // The template's {meal}, {day} and {mealTime} placeholders are replaced in
                    // turn, case-sensitively.
                    String template = ctx.getString(2131820735);
                    if (!Intrinsics.areEqual(ruleCondition, "0"))
                    {
                        // For category rules the planned meal must be non-null. The key here is
                        // lowercased but not trimmed, unlike the name comparison below.
                        String plannedMeal = weekMeals[slot];
                        Locale root = Locale.ROOT;
                        String plannedKey = plannedMeal.toLowerCase(root);
                        // A meal with no mapping cannot be in the forbidden category, so no
                        // warning is added.
                        if (categoryMapping.containsKey(plannedKey))
                        {
                            String lookupKey = weekMeals[slot].toLowerCase(root);
                            String tags = (String) categoryMapping.get(lookupKey);
                            // Only the part before "###" holds categories, split on '#'. For
                            // example, "vegan#quick###x" yields vegan and quick.
                            if (tags != null && StringsKt.contains(tags, "###", false))
                            {
                                String firstPart = ((String[]) ((Collection) StringsKt.split(tags, new String[] { "###" }, false, 0))
                                        .toArray(new String[0]))[0];
                                if (firstPart != null)
                                {
                                    tags = firstPart;
                                }
                            }
                            if (tags != null)
                            {
                                Iterable tagParts = (Iterable) StringsKt.split(tags, new String[] { "#" }, false, 0);
                                ArrayList normalizedTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagParts, 10));
                                for (String tag : (Iterable<String>) tagParts)
                                {
                                    String lowerTag = tag.toLowerCase(Locale.ROOT);
                                    normalizedTags.add(StringsKt.trim(lowerTag).toString());
                                }
                                String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                                if (normalizedTags.contains(StringsKt.trim(rawLower).toString()))
                                {
                                    warnings.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "{meal}", ruleRaw, false), "{day}",
                                            dayNames[Integer.parseInt(ruleDay)], false), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)], false));
                                }
                            }
                        }
                        // The category check ends here whatever it found, so it never falls
                        // through to the name comparison below.
                        continue;
                    }
                    // Name comparison: both sides are lowercased with Locale.ROOT and trimmed.
                    String plannedMeal = weekMeals[slot];
                    Locale root = Locale.ROOT;
                    String plannedLower = plannedMeal.toLowerCase(root);
                    String plannedKey = StringsKt.trim(plannedLower).toString();
                    String rawLower = ruleRaw.toLowerCase(root);
                    if (Intrinsics.areEqual(plannedKey, StringsKt.trim(rawLower).toString()))
                    {
                        warnings.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "{meal}", ruleRaw, false), "{day}",
                                dayNames[Integer.parseInt(ruleDay)], false), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)], false));
                    }
                }
                // Type "1" rules never reach the checks below, even when their slot differs from
                // mealIndex.
                continue;
            }
            // A required meal or category in one slot. Again, only the slot equal to mealIndex is
            // checked.
            if (Intrinsics.areEqual(ruleTarget, "2"))
            {
                int dayBase = (Integer.parseInt(ruleDay) + dayOffset) % 7 * 3;
                int slot = Integer.parseInt(ruleSubMeal) + dayBase;
                if (mealIndex == slot)
                {
                    String template = ctx.getString(2131820734);
                    if (Intrinsics.areEqual(ruleCondition, "0"))
                    {
                        String plannedMeal = weekMeals[slot];
                        Locale root = Locale.ROOT;
                        String plannedLower = plannedMeal.toLowerCase(root);
                        String rawLower = ruleRaw.toLowerCase(root);
                        // A slot that holds anything else, including an empty slot, gets a
                        // warning.
                        if (!StringsKt.trim(plannedLower).toString().equals(StringsKt.trim(rawLower).toString()))
                        {
                            warnings.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "{meal}", ruleRaw, false), "{day}",
                                    dayNames[Integer.parseInt(ruleDay)], false), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)], false));
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    else
                    {
                        String plannedMeal = weekMeals[slot];
                        Locale root = Locale.ROOT;
                        String plannedKey = plannedMeal.toLowerCase(root);
                        // A planned meal without a category entry cannot show the required
                        // category, so it is warned about.
                        if (!categoryMapping.containsKey(plannedKey))
                        {
                            warnings.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "{meal}", ruleRaw, false), "{day}",
                                    dayNames[Integer.parseInt(ruleDay)], false), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)], false));
                        }
                        else
                        {
                            String lookupKey = weekMeals[slot].toLowerCase(root);
                            String tags = (String) categoryMapping.get(lookupKey);
                            if (tags != null && StringsKt.contains(tags, "###", false))
                            {
                                String firstPart = ((String[]) ((Collection) StringsKt.split(tags, new String[] { "###" }, false, 0))
                                        .toArray(new String[0]))[0];
                                if (firstPart != null)
                                {
                                    tags = firstPart;
                                }
                            }
                            // A mapping whose value is null also counts as lacking the category
                            // and is warned about below.
                            if (tags != null)
                            {
                                Iterable tagParts = (Iterable) StringsKt.split(tags, new String[] { "#" }, false, 0);
                                ArrayList normalizedTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagParts, 10));
                                for (String tag : (Iterable<String>) tagParts)
                                {
                                    String lowerTag = tag.toLowerCase(Locale.ROOT);
                                    normalizedTags.add(StringsKt.trim(lowerTag).toString());
                                }
                                String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                                if (!normalizedTags.contains(StringsKt.trim(rawLower).toString()))
                                {
                                    warnings.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "{meal}", ruleRaw, false), "{day}",
                                            dayNames[Integer.parseInt(ruleDay)], false), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)], false));
                                }
                            }
                            else
                            {
                                warnings.add(StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "{meal}", ruleRaw, false), "{day}",
                                        dayNames[Integer.parseInt(ruleDay)], false), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)], false));
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
                continue;
            }
            // Count rules apply only when the meal being checked matches the rule itself. The
            // count then covers otherMeals and the whole week.
            boolean byCategory = Intrinsics.areEqual(ruleCondition, "1");
            // otherMeals comes first and the 21 week entries follow; only the total count matters.
            ArrayList allMeals = new ArrayList<>(otherMeals.size() + weekMeals.length);
            allMeals.addAll(otherMeals);
            CollectionsKt.addAll(allMeals, weekMeals);
            if (byCategory)
            {
                // mealToCheck is trimmed before its lookup, while each counted meal below is only
                // lowercased.
                String trimmedMeal = StringsKt.trim(mealToCheck).toString();
                Locale root = Locale.ROOT;
                String checkKey = trimmedMeal.toLowerCase(root);
                if (!categoryMapping.containsKey(checkKey))
                {
                    // A rule adds nothing when the checked meal has no mapping, when its mapping
                    // is null, or when its tags lack the rule's category.
                    continue;
                }
                String lookupKey = StringsKt.trim(mealToCheck).toString().toLowerCase(root);
                String tags = (String) categoryMapping.get(lookupKey);
                if (tags != null && StringsKt.contains(tags, "###", false))
                {
                    String firstPart = ((String[]) ((Collection) StringsKt.split(tags, new String[] { "###" }, false, 0))
                            .toArray(new String[0]))[0];
                    if (firstPart != null)
                    {
                        tags = firstPart;
                    }
                }
                if (tags == null)
                {
                    continue;
                }
                Iterable tagParts = (Iterable) StringsKt.split(tags, new String[] { "#" }, false, 0);
                ArrayList normalizedTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagParts, 10));
                for (String tag : (Iterable<String>) tagParts)
                {
                    String lowerTag = tag.toLowerCase(Locale.ROOT);
                    normalizedTags.add(StringsKt.trim(lowerTag).toString());
                }
                String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                if (!normalizedTags.contains(StringsKt.trim(rawLower).toString()))
                {
                    continue;
                }
            }
            else
            {
                Locale root = Locale.ROOT;
                String rawLower = ruleRaw.toLowerCase(root);
                String rawKey = StringsKt.trim(rawLower).toString();
                String checkLower = mealToCheck.toLowerCase(root);
                // A name rule applies only when the checked meal is that same meal, after
                // lowercasing and trimming.
                if (!Intrinsics.areEqual(rawKey, StringsKt.trim(checkLower).toString()))
                {
                    continue;
                }
            }
            // Example: for a vegan category rule, with two vegan meals in otherMeals and one more
            // in the week, matches reaches 3.
            int matches = 0;
            for (String meal : (ArrayList<String>) allMeals)
            {
                if (byCategory)
                {
                    Locale root = Locale.ROOT;
                    // Every entry of otherMeals must be non-null too, since each is lowercased
                    // directly.
                    String mealKey = meal.toLowerCase(root);
                    if (categoryMapping.containsKey(mealKey))
                    {
                        String lookupKey = meal.toLowerCase(root);
                        String tags = (String) categoryMapping.get(lookupKey);
                        if (tags != null && StringsKt.contains(tags, "###", false))
                        {
                            String firstPart = ((String[]) ((Collection) StringsKt.split(tags, new String[] { "###" }, false, 0))
                                    .toArray(new String[0]))[0];
                            if (firstPart != null)
                            {
                                tags = firstPart;
                            }
                        }
                        if (tags != null)
                        {
                            Iterable tagParts = (Iterable) StringsKt.split(tags, new String[] { "#" }, false, 0);
                            ArrayList normalizedTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagParts, 10));
                            for (String tag : (Iterable<String>) tagParts)
                            {
                                String lowerTag = tag.toLowerCase(Locale.ROOT);
                                normalizedTags.add(StringsKt.trim(lowerTag).toString());
                            }
                            String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                            if (normalizedTags.contains(StringsKt.trim(rawLower).toString()))
                            {
                                matches++;
                            }
                        }
                    }
                }
                else
                {
                    Locale root = Locale.ROOT;
                    String mealLower = meal.toLowerCase(root);
                    String mealKey = StringsKt.trim(mealLower).toString();
                    String rawLower = ruleRaw.toLowerCase(root);
                    if (Intrinsics.areEqual(mealKey, StringsKt.trim(rawLower).toString()))
                    {
                        matches++;
                    }
                }
            }
            // Target "1" sets a minimum. This branch decides whether the plan can still reach it
            // before warning.
            if (Intrinsics.areEqual(ruleTarget, "1"))
            {
                // Example: count 3 with matches 1 gives needed 2.
                if (matches < Integer.parseInt(ruleCount))
                {
                    int needed = Integer.parseInt(ruleCount) - matches;
                    // The week needs at least `needed` blank slots, after trimming. With fewer,
                    // the minimum can no longer be met and a warning is added.
                    int emptySlots = 0;
                    // Whitespace-only slots count as empty here, but not in the day test below,
                    // which needs length 0.
                    for (String meal : weekMeals)
                    {
                        if (StringsKt.trim(meal).toString().length() == 0)
                        {
                            emptySlots++;
                        }
                    }
                    String template = ctx.getString(2131820737);
                    // Continuing the example, needed 2 against five blank slots passes this test,
                    // and the check goes on.
                    if (emptySlots < needed)
                    {
                        warnings.add(StringsKt.replace(StringsKt.replace(template, "{meal}", ruleRaw, false), "{number}", ruleCount, false));
                        continue;
                    }
                    // A day counts only if all three of its slots are exactly empty. Each such day
                    // is taken as room for one more matching meal.
                    int emptyDays = 0;
                    // Days are the fixed slot groups 0 to 2, 3 to 5 and so on up to 18 to 20. The
                    // offset is not applied here.
                    for (int dayIndex = 0; dayIndex < 7; dayIndex++)
                    {
                        int firstSlot = dayIndex * 3;
                        if (weekMeals[firstSlot].length() == 0 && weekMeals[firstSlot + 1].length() == 0)
                        {
                            firstSlot += 2;
                            if (weekMeals[firstSlot].length() == 0)
                            {
                                emptyDays++;
                            }
                        }
                    }
                    // Continuing the example, one empty day against needed 2 leaves a shortfall of
                    // one, which the own-day test below can still cover.
                    if (emptyDays >= needed)
                    {
                        Unit unit = Unit.INSTANCE;
                        continue;
                    }
                    // When one meal is still short, the checked meal's own day can take it if that
                    // day's third slot is empty and the checked meal is not that slot. For
                    // mealIndex 7, position is 1 and slot 8 is checked.
                    if (needed - emptyDays == 1)
                    {
                        // With mealIndex 7 the checked meal's day spans slots 6 to 8, and an empty
                        // slot 8 ends the check without a warning. For mealIndex 8, position is 2,
                        // so a warning follows.
                        int position = mealIndex % 3;
                        if (position != 2 && weekMeals[mealIndex - position + 2].length() == 0)
                        {
                            Unit unit = Unit.INSTANCE;
                            continue;
                        }
                    }
                    // Reached when neither the empty days nor the checked meal's own third slot
                    // cover the shortfall.
                    warnings.add(StringsKt.replace(StringsKt.replace(template, "{meal}", ruleRaw, false), "{number}", ruleCount, false));
                }
            }
            else if (matches > Integer.parseInt(ruleCount))
            {
                // Target "0" (no more than) ends up here and acts as a maximum: more matches
                // than the count gives a warning.
                String template = ctx.getString(2131820736);
                // Any target other than "1" and "2" uses this maximum. A match count equal to the
                // rule's count gives no warning.
                warnings.add(StringsKt.replace(StringsKt.replace(template, "{meal}", ruleRaw, false), "{number}", ruleCount, false));
            }
        }
        // An empty list means no rule raised a warning for this slot.
        return warnings;
    }

    /**
     * Orders null before any value. The same reference, including two nulls, compares equal
     * without calling compareTo.
     */
    public static int compareNullable(Comparable first, Comparable second)
    {
        // Two different objects that are equal still go on to compareTo.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        // The Comparable is raw, so two values of types that cannot be compared make compareTo
        // throw ClassCastException.
        return first.compareTo(second);
    }

    /**
     * Narrows the categories for one slot. Type "1" rules with condition "1" exclude a category.
     * Other rules with target "2" and condition "1" require one. Required categories replace the
     * whole list, and if there are none, all categories are copied. Excluded entries are then
     * removed one occurrence each, because ArrayList.remove(Object) drops only the first match.
     */
    public static final ArrayList remainingMealCategories(List rules, int dayIndex, ArrayList categories, int mealOffset)
    {
        // dayIndex -1 returns the caller's list itself, not a copy.
        if (dayIndex == -1) {
            return categories;
        }
        // result gathers required categories and excluded the forbidden ones. Both are filled in
        // rule order and may repeat.
        ArrayList result = new ArrayList();
        ArrayList excluded = new ArrayList();
        for (List rule : (List<List>) rules)
        {
            // Each rule is read inside the try block. A rule with fewer than 7 columns or a
            // non-numeric day is skipped. This includes a "day#weeks" value, which is not split
            // here.
            try
            {
                String ruleType = (String) rule.get(0);
                String ruleTarget = (String) rule.get(1);
                String ruleCondition = (String) rule.get(2);
                String ruleDay = (String) rule.get(3);
                String ruleSubMeal = (String) rule.get(4);
                String ruleRaw = (String) rule.get(6);

                // Type "1" rules with any condition but "1" have no effect on categories.
                if (Intrinsics.areEqual(ruleType, "1"))
                {
                    // dayIndex is compared with a slot number (day times 3 plus meal time, after
                    // the offset), not with a day.
                    if (dayIndex == (Integer.parseInt(ruleDay) + mealOffset) % 7 * 3 + Integer.parseInt(ruleSubMeal)
                            && Intrinsics.areEqual(ruleCondition, "1"))
                    {
                        excluded.add(ruleRaw);
                    }
                    continue;
                }
                // A required category is added even if categories does not hold it, so the
                // returned list is not limited to the input.
                if (Intrinsics.areEqual(ruleTarget, "2")
                        && dayIndex == (Integer.parseInt(ruleDay) + mealOffset) % 7 * 3 + Integer.parseInt(ruleSubMeal)
                        && Intrinsics.areEqual(ruleCondition, "1"))
                {
                    result.add(ruleRaw);
                }
            }
            catch (Exception e)
            {
            }
        }
        ArrayList finalResult;
        // Example: categories [vegan, fish, meat] and one rule excluding fish give [vegan, meat].
        // One rule requiring soup plus one excluding soup for the same slot give an empty list.
        if (result.isEmpty())
        {
            // A new list is built, so the removals below leave the caller's list unchanged.
            finalResult = new ArrayList();
            Iterator iterator = categories.iterator();
            while (iterator.hasNext())
            {
                Object category = iterator.next();
                finalResult.add((String) category);
            }
        }
        else
        {
            finalResult = result;
        }
        Iterator iterator = excluded.iterator();
        while (iterator.hasNext())
        {
            Object entry = iterator.next();
            // remove(Object) matches by equals, so an exclusion must equal the category exactly,
            // including case and spaces.
            finalResult.remove((String) entry);
        }
        return finalResult;
    }

    /**
     * Works like remainingMealCategories, but for meal names. Required names, or suggestions in a
     * required category, become the list; otherwise all suggestions are copied. Excluded entries
     * are removed afterwards, and an empty rule list gives a copy of the suggestions.
     */
    public static final ArrayList suggestMeals(List rules, int dayIndex, ArrayList mealSuggestions,
                                               Map categoryMapping, int mealOffset)
    {
        // dayIndex -1 returns the caller's list itself, as in the category version.
        if (dayIndex == -1) {
            return mealSuggestions;
        }
        // result gathers required names and suggestions, and excluded gathers forbidden ones. Both
        // follow rule order and may repeat.
        ArrayList result = new ArrayList();
        ArrayList excluded = new ArrayList();
        for (List rule : (List<List>) rules)
        {
            // An exception partway through a rule, such as a null suggestion, skips the rest of
            // that rule. What that rule already added to result or excluded is kept.
            try
            {
                String ruleType = (String) rule.get(0);
                String ruleTarget = (String) rule.get(1);
                String ruleCondition = (String) rule.get(2);
                String ruleDay = (String) rule.get(3);
                String ruleSubMeal = (String) rule.get(4);
                String ruleRaw = (String) rule.get(6);

                if (Intrinsics.areEqual(ruleType, "1"))
                {
                    // As in the category version, dayIndex is a slot number compared with the
                    // rule's shifted slot.
                    if (dayIndex == (Integer.parseInt(ruleDay) + mealOffset) % 7 * 3 + Integer.parseInt(ruleSubMeal))
                    {
                        if (Intrinsics.areEqual(ruleCondition, "0"))
                        {
                            // Condition "0" forbids a meal by name. The lowercased rule text is
                            // excluded, and so is every suggestion equal to it after lowercasing,
                            // once for each time it appears. Surrounding spaces are not trimmed.
                            String lowerRaw = ruleRaw.toLowerCase(Locale.ROOT);
                            excluded.add(lowerRaw);
                            for (Object suggestion : mealSuggestions)
                            {
                                // The first test skips a suggestion that already equals lowerRaw,
                                // which was added just above.
                                if (!lowerRaw.equals(suggestion) && ((String) suggestion).toLowerCase(Locale.ROOT).equals(lowerRaw))
                                {
                                    excluded.add(suggestion);
                                }
                            }
                            continue;
                        }
                        // Any other condition forbids a category, so each suggestion whose tags
                        // include the rule text is excluded.
                        Iterator iterator = mealSuggestions.iterator();
                        while (iterator.hasNext())
                        {
                            String entry = (String) iterator.next();
                            String lowerEntry = entry.toLowerCase(Locale.ROOT);
                            // Categories are looked up by the lowercased suggestion, without
                            // trimming.
                            String tagsRaw = (String) categoryMapping.get(lowerEntry);
                            if (tagsRaw != null && StringsKt.contains(tagsRaw, "###", false))
                            {
                                String alternateValue = ((String[]) ((Collection) StringsKt.split(tagsRaw, new String[] { "###" }, false, 0))
                                        .toArray(new String[0]))[0];
                                if (alternateValue != null)
                                {
                                    tagsRaw = alternateValue;
                                }
                            }
                            // Suggestions without a mapping, or mapped to null, are never excluded
                            // or required by category.
                            if (tagsRaw != null)
                            {
                                Iterable tags = (Iterable) StringsKt.split(tagsRaw, new String[] { "#" }, false, 0);
                                ArrayList tagsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
                                for (String tag : (Iterable<String>) tags)
                                {
                                    String tagLower = tag.toLowerCase(Locale.ROOT);
                                    tagsList.add(StringsKt.trim(tagLower).toString());
                                }
                                String ruleRawLower = ruleRaw.toLowerCase(Locale.ROOT);
                                if (tagsList.contains(StringsKt.trim(ruleRawLower).toString()))
                                {
                                    excluded.add(entry);
                                }
                            }
                        }
                    }
                    continue;
                }
                if (Intrinsics.areEqual(ruleTarget, "2")
                        && dayIndex == (Integer.parseInt(ruleDay) + mealOffset) % 7 * 3 + Integer.parseInt(ruleSubMeal))
                {
                    // A required name goes in as written, even when it is not among the
                    // suggestions.
                    if (Intrinsics.areEqual(ruleCondition, "0"))
                    {
                        result.add(ruleRaw);
                        continue;
                    }
                    // A required category adds every suggestion that carries it. Two such rules
                    // for the same slot can add the same suggestion twice.
                    Iterator iterator = mealSuggestions.iterator();
                    while (iterator.hasNext())
                    {
                        String entry = (String) iterator.next();
                        String lowerEntry = entry.toLowerCase(Locale.ROOT);
                        String tagsRaw = (String) categoryMapping.get(lowerEntry);
                        if (tagsRaw != null && StringsKt.contains(tagsRaw, "###", false))
                        {
                            String alternateValue = ((String[]) ((Collection) StringsKt.split(tagsRaw, new String[] { "###" }, false, 0))
                                    .toArray(new String[0]))[0];
                            if (alternateValue != null)
                            {
                                tagsRaw = alternateValue;
                            }
                        }
                        if (tagsRaw != null)
                        {
                            Iterable tags = (Iterable) StringsKt.split(tagsRaw, new String[] { "#" }, false, 0);
                            ArrayList tagsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
                            for (String tag : (Iterable<String>) tags)
                            {
                                String tagLower = tag.toLowerCase(Locale.ROOT);
                                tagsList.add(StringsKt.trim(tagLower).toString());
                            }
                            String ruleRawLower = ruleRaw.toLowerCase(Locale.ROOT);
                            if (tagsList.contains(StringsKt.trim(ruleRawLower).toString()))
                            {
                                result.add(entry);
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
        ArrayList finalResult;
        // Example: suggestions [Soup, Salad] with one rule forbidding "soup" by name give [Salad].
        // excluded holds "soup" and "Soup", and only the second is found and removed.
        if (result.isEmpty())
        {
            finalResult = new ArrayList();
            Iterator iterator = mealSuggestions.iterator();
            while (iterator.hasNext())
            {
                String item = (String) iterator.next();
                finalResult.add(item);
            }
        }
        else
        {
            finalResult = result;
        }
        Iterator iterator = excluded.iterator();
        while (iterator.hasNext())
        {
            String entry = (String) iterator.next();
            // Each excluded entry removes one equal element. The lowercased rule text removes only
            // a suggestion spelled exactly that way.
            finalResult.remove(entry);
        }
        return finalResult;
    }

    /**
     * Returns null instead of throwing when parsing or text extraction fails.
     */
    public static String parseOrNull(String text)
    {
        try
        {
            // Jsoup parses the text as an HTML document, and text() returns the combined,
            // whitespace-normalized text of every node, so "<p>Salt &amp; pepper</p>" becomes
            // "Salt & pepper".
            return Jsoup.parse(text).root().text();
        }
        catch (Exception e)
        {
            // Any exception gives null, not only a parse error, so callers must handle a null
            // result.
            return null;
        }
    }

}
