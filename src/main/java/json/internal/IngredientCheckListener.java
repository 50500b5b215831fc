package json.internal;

import android.content.Context;

import app.util.AppUtils;

import collections.CollectionQueries;
import collections.Iterables;
import collections.MutableCollections;

import core.CommonOps;
import core.Unit;

import coroutineinternal.ThreadContext;

import coroutines.ExecutionContext;
import coroutines.Resumable;

import coroutinesjvm.BaseContinuation;

import coroutinestart.Undispatched;

import descriptorkinds.DescriptorKind;

import durations.DurationUnitKind;
import durations.DurationValue;
import durations.DurationsJvm;

import flowinternal.FrameContinuation;

import functions.BinaryFunction;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import jsonio.JsonDecodingError;
import jsonio.JsonEncodingError;
import jsonio.Lexer;

import jvminternal.Intrinsics;
import jvminternal.JavaTypeCarrier;
import jvminternal.TypeChecks;
import jvminternal.TypeReference;

import jvmmapping.ClassMapping;

import kotlinx.serialization.descriptors.SerialDescriptor;

import parser.MarkupParser;

import ranges.Coercions;
import ranges.IntSpan;
import ranges.Progression;
import ranges.ProgressionIterator;

import sequences.ElementSequence;
import sequences.EmptyElementSequence;
import sequences.SeedValue;
import sequences.UnfoldingSequence;

import app.callbacks.NutritionLookup;
import strings.StringConcat;
import strings.StringJoin;

import text.StringChecks;
import text.StringSlices;
import text.StringsExt;

/**
 * Static helpers: JSON error messages, packed duration values, index checks, type conversion and
 * the meal-plan rule logic. Rules are lists of at least 7 strings in the columns listed in
 * collectRuleWarnings.
 */
public class IngredientCheckListener
{
    /**
     * Parses a signed decimal long. Digit strings that are too long saturate instead of failing.
     * An empty string reaches Long.parseLong and throws NumberFormatException.
     */
    public static final long parseLongSaturating(String str)
    {
        int length = str.length();
        int start;
        if ((length > 0) && (StringsExt.containsChar("+-", str.charAt(0))))
        {
            start = 1;
        }
        else
        {
            start = 0;
        }
        // More than 16 digits are treated as out of range
        if (length - start > 16)
        {
            // A long string that contains any non-digit after the sign is handed to
            // Long.parseLong, which throws NumberFormatException instead of saturating.
            Progression indices = new IntSpan(start, StringsExt.lastIndex(str), 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty())
            {
                ProgressionIterator iterator = indices.iterator();
                while (iterator.hasMore)
                {
                    char c = str.charAt(iterator.nextIndex());
                    if (('0' > c) || (c >= ':'))
                    {
                        return Long.parseLong(StringChecks.startsWith(str, "+", false) ? StringSlices.drop(1, str) : str);
                    }
                }
            }
            // The string is all digits but has more than 16 of them, so it saturates by sign.
            // "+12345678901234567" (17 digits) gives Long.MAX_VALUE even though it would fit in a
            // long. longToDuration then stores such values as clamped milliseconds.
            return str.charAt(0) == '-' ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        // Only a leading '+' is removed here. A leading '-' is left for Long.parseLong to read.
        return Long.parseLong(StringChecks.startsWith(str, "+", false) ? StringSlices.drop(1, str) : str);
    }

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
        boolean changed = false;
        for (List rule : (List<List>) rules)
        {
            String ruleType = (String) rule.get(0);
            String ruleTarget = (String) rule.get(1);
            String ruleCondition = (String) rule.get(2);
            int lookbackWeeks;
            if (StringsExt.contains((CharSequence) rule.get(3), "#", false))
            {
                // The day column may have the form "day#weeks". The part after '#' is the number
                // of earlier weeks to search. Without it nothing is searched, and the rule always
                // applies.
                lookbackWeeks = Integer.parseInt((String) StringsExt.split((CharSequence) rule.get(3), new String[] { "#" }, 0, 6).get(1));
            }
            else
            {
                lookbackWeeks = 0;
            }
            String ruleDay = StringsExt.contains((CharSequence) rule.get(3), "#", false)
                    ? (String) StringsExt.split((CharSequence) rule.get(3), new String[] { "#" }, 0, 6).get(0) : (String) rule.get(3);
            String ruleSubMeal = (String) rule.get(4);
            String ruleRaw = (String) rule.get(6);
            if (Intrinsics.areEqual(ruleType, "0") && Intrinsics.areEqual(ruleTarget, "2"))
            {
                // The slot is day times 3 plus the meal time, after shifting the day by the offset
                // and wrapping at 7. Day 5 with offset 3 and meal time 2 gives (8 % 7) * 3 + 2 =
                // 5. Java's % keeps the sign, so day plus offset must not be negative. The meal
                // time must be 0 to 2 to stay inside the 21 entries.
                int dayBase = (Integer.parseInt(ruleDay) + mealOffset) % 7 * 3;
                int slot = Integer.parseInt(ruleSubMeal) + dayBase;
                int missing;
                // A meal already planned in one of the previous weeks is not added again
                search:
                {
                    // The search stops at the first earlier week that already had this meal or
                    // category in the slot. missing stays 1 only when no week matched.
                    if (lookbackWeeks > 0 && 1 <= lookbackWeeks)
                    {
                        int week = 1;
                        while (true)
                        {
                            if (Intrinsics.areEqual(ruleCondition, "0"))
                            {
                                // Earlier weeks are found by subtracting 7 per week from the day
                                // key, so week 2 before day 100 is key 86. Keys are boxed Long
                                // values, matching the put calls below.
                                long previousDay = day - week * 7;
                                if (weekPlan.get(previousDay) != null)
                                {
                                    String[] previousMeals = (String[]) weekPlan.get(previousDay);
                                    String previousMeal = previousMeals[slot];
                                    Locale root = Locale.ROOT;
                                    String previousLower = previousMeal.toLowerCase(root);
                                    String previousKey = StringsExt.trim(previousLower).toString();
                                    String rawLower = ruleRaw.toLowerCase(root);
                                    if (Intrinsics.areEqual(previousKey, StringsExt.trim(rawLower).toString()))
                                    {
                                        missing = 0;
                                        break search;
                                    }
                                }
                            }
                            else
                            {
                                long previousDay = day - week * 7;
                                if (weekPlanDetail.get(previousDay) != null)
                                {
                                    String[] previousDetails = (String[]) weekPlanDetail.get(previousDay);
                                    String detail = previousDetails[slot];
                                    // Leading tags are removed in the same order the detail string
                                    // is written, and each only when it is at the front. A tag
                                    // that is out of this order stays in front, and the category
                                    // block behind it is then not found. Each tag ends at the
                                    // first '}', so a tag value must not contain '}'.
                                    if (detail != null && StringChecks.startsWith(detail, "#PREPTIME{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    if (detail != null && StringChecks.startsWith(detail, "#COOKTIME{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    if (detail != null && StringChecks.startsWith(detail, "#CALORIES{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    if (detail != null && StringChecks.startsWith(detail, "#PORTIONS{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    if (detail != null && StringChecks.startsWith(detail, "#MAIN{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    if (detail != null && StringChecks.startsWith(detail, "#STARTER{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    if (detail != null && StringChecks.startsWith(detail, "#DESSERT{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    if (detail != null && StringChecks.startsWith(detail, "#SIDE{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    if (detail != null && StringChecks.startsWith(detail, "#LINK{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    if (detail != null && StringChecks.startsWith(detail, "#PHOTO{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    // #LINK is checked a second time so that a link written after
                                    // #PHOTO is also removed.
                                    if (detail != null && StringChecks.startsWith(detail, "#LINK{", false))
                                    {
                                        detail = detail.substring(StringsExt.indexOfString(detail, "}", 0, false, 6) + 1);
                                    }
                                    String categories;
                                    // Categories sit in a leading {a#b} block and are compared
                                    // lowercased and trimmed.
                                    if (detail != null && StringChecks.startsWith(detail, "{", false))
                                    {
                                        categories = detail.substring(1, StringsExt.indexOfString(detail, "}", 0, false, 6));
                                    }
                                    else
                                    {
                                        categories = "";
                                    }
                                    Iterable categoryParts = (Iterable) StringsExt.split(categories, new String[] { "#" }, 0, 6);
                                    ArrayList normalizedCategories = new ArrayList<>(Iterables.sizeOrDefault(categoryParts, 10));
                                    for (String part : (Iterable<String>) categoryParts)
                                    {
                                        String lowerPart = part.toLowerCase(Locale.ROOT);
                                        normalizedCategories.add(StringsExt.trim(lowerPart).toString());
                                    }
                                    String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                                    if (normalizedCategories.contains(StringsExt.trim(rawLower).toString()))
                                    {
                                        missing = 0;
                                        break search;
                                    }
                                }
                            }
                            if (week == lookbackWeeks)
                            {
                                break;
                            }
                            week++;
                        }
                    }
                    missing = 1;
                }
                if (missing == 0 && !changed)
                {
                    changed = false;
                }
                else
                {
                    changed = true;
                }
                if (missing != 0)
                {
                    if (Intrinsics.areEqual(ruleCondition, "0"))
                    {
                        // A name rule writes the meal into the plan only if the slot is empty. It
                        // then builds the detail entry from the recipe lines, or from the category
                        // when there is no recipe.
                        String[] meals = (String[]) weekPlan.get(day);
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
                            meals[slot] = ruleRaw;
                            String trimmedMeal = StringsExt.trim(ruleRaw).toString();
                            Locale root = Locale.ROOT;
                            String recipeKey = trimmedMeal.toLowerCase(root);
                            // The recipe key is trimmed and lowercased, but the category key below
                            // is only lowercased. Surrounding spaces in the rule text therefore
                            // affect the two lookups differently.
                            if (recipeMapping.containsKey(recipeKey))
                            {
                                String lookupKey = StringsExt.trim(ruleRaw).toString().toLowerCase(root);
                                List recipeLines = (List) recipeMapping.get(lookupKey);
                                if (recipeLines != null)
                                {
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
                                    boolean hasCategory = categoryMapping.containsKey(mealKey);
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
                                    if (recipeLines.size() > 0 && (StringChecks.startsWith((String) recipeLines.get(0), "#PREPTIME{", false)
                                            || StringChecks.startsWith((String) recipeLines.get(0), "#COOKTIME{", false)
                                            || StringChecks.startsWith((String) recipeLines.get(0), "#CALORIES{", false)
                                            || StringChecks.startsWith((String) recipeLines.get(0), "#PORTIONS{", false)
                                            || StringChecks.startsWith((String) recipeLines.get(0), "#LINK{", false)
                                            || StringChecks.startsWith((String) recipeLines.get(0), "#PHOTO{", false)))
                                    {
                                        // Header values start after the tag prefix: 10 characters
                                        // for "#PREPTIME{", "#COOKTIME{", "#CALORIES{" and
                                        // "#PORTIONS{", 6 for "#LINK{" and 7 for "#PHOTO{". Each
                                        // tag must directly follow the one before it, in this
                                        // order, or it is not read.
                                        String header = (String) recipeLines.get(0);
                                        if (StringChecks.startsWith(header, "#PREPTIME{", false))
                                        {
                                            int closing = StringsExt.indexOfString(header, "}", 0, false, 6);
                                            prepTime = header.substring(10, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            prepTime = null;
                                        }
                                        if (StringChecks.startsWith(header, "#COOKTIME{", false))
                                        {
                                            int closing = StringsExt.indexOfString(header, "}", 0, false, 6);
                                            cookTime = header.substring(10, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            cookTime = null;
                                        }
                                        if (StringChecks.startsWith(header, "#CALORIES{", false))
                                        {
                                            int closing = StringsExt.indexOfString(header, "}", 0, false, 6);
                                            calories = header.substring(10, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            calories = null;
                                        }
                                        if (StringChecks.startsWith(header, "#PORTIONS{", false))
                                        {
                                            int closing = StringsExt.indexOfString(header, "}", 0, false, 6);
                                            portions = header.substring(10, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            portions = null;
                                        }
                                        if (StringChecks.startsWith(header, "#LINK{", false))
                                        {
                                            int closing = StringsExt.indexOfString(header, "}", 0, false, 6);
                                            link = header.substring(6, closing);
                                            header = header.substring(closing + 1);
                                        }
                                        else
                                        {
                                            link = null;
                                        }
                                        if (StringChecks.startsWith(header, "#PHOTO{", false))
                                        {
                                            photo = header.substring(7, StringsExt.indexOfString(header, "}", 0, false, 6));
                                        }
                                        if (StringChecks.startsWith(header, "#LINK{", false))
                                        {
                                            int closing = StringsExt.indexOfString(header, "}", 0, false, 6);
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
                                    for (; firstLine < size; firstLine++)
                                    {
                                        detail = NutritionLookup.join3(detail, (String) recipeLines.get(firstLine), "\"!&!\"");
                                    }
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
                                        end++;
                                        if (category.subSequence(start, end).toString().length() > 0)
                                        {
                                            detail = StringJoin.join4("{", category, "}", detail);
                                        }
                                    }
                                    // Tags are prepended from the innermost outwards. The finished
                                    // entry reads #PREPTIME, #COOKTIME, #CALORIES, #PORTIONS,
                                    // #LINK, #PHOTO, {category} and then the body, which is the
                                    // order the stripping above expects.
                                    if (photo != null)
                                    {
                                        detail = StringJoin.join4("#PHOTO{", photo, "}", detail);
                                    }
                                    if (link != null)
                                    {
                                        detail = StringJoin.join4("#LINK{", link, "}", detail);
                                    }
                                    if (portions != null)
                                    {
                                        detail = StringJoin.join4("#PORTIONS{", portions, "}", detail);
                                    }
                                    if (calories != null)
                                    {
                                        detail = StringJoin.join4("#CALORIES{", calories, "}", detail);
                                    }
                                    if (cookTime != null)
                                    {
                                        detail = StringJoin.join4("#COOKTIME{", cookTime, "}", detail);
                                    }
                                    if (prepTime != null)
                                    {
                                        detail = StringJoin.join4("#PREPTIME{", prepTime, "}", detail);
                                    }
                                    // Replaces any detail already in the slot, even though only
                                    // the meal slot was checked for emptiness.
                                    details[slot] = detail;
                                }
                            }
                            else
                            {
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
                                    details[slot] = StringConcat.join3("{", category, "}");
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
                            details[slot] = StringConcat.join3("{", ruleRaw, "}");
                        }
                    }
                }
            }
        }
        return changed;
    }

    public static final void failOnSpecialFloat(Lexer lexer, Number number)
    {
        Lexer.failWith(lexer, "Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification", 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2);
        // Ends the method without a value. If failWith ever returned, this line would raise
        // NullPointerException.
        throw null;
    }

    public static final long intToDuration(int value, DurationUnitKind unit)
    {
        // For units up to SECONDS, any int fits as nanoseconds. Integer.MAX_VALUE seconds is about
        // 2.15e18 ns, which is under the 4.61e18 bound, so the range check in longToDuration is
        // not needed.
        return unit.compareTo(DurationUnitKind.SECONDS) <= 0
                ? durationFromNanos(CommonOps.convertDurationUnit(value, unit, DurationUnitKind.NANOSECONDS))
                : longToDuration(value, unit);
    }

    public static final long longToDuration(long value, DurationUnitKind unit)
    {
        DurationUnitKind nanos = DurationUnitKind.NANOSECONDS;
        // 4611686018426999999 is the largest nanosecond count that is stored. It stays below 2^62,
        // so the left shift in durationFromNanos still fits in a long. Converted into the target
        // unit, it is the widest value that can be kept as nanos. Larger values are kept as
        // milliseconds instead and lose their sub-millisecond part.
        long maxInUnit = CommonOps.convertDurationUnit(4611686018426999999L, nanos, unit);
        if ((-maxInUnit <= value) && (value <= maxInUnit)) {
            return durationFromNanos(CommonOps.convertDurationUnit(value, unit, nanos));
        }
        DurationUnitKind target = DurationUnitKind.MILLISECONDS;
        return durationFromMillis(Coercions.clampMillis(target.timeUnit.convert(value, unit.timeUnit)));
    }

    /**
     * Runs block with the context's thread-local state installed and restores the previous state
     * in finally, even when block throws. A block that is not a BaseContinuation goes through
     * Undispatched.invokeWithReceiver. Any other block must take exactly two arguments and is
     * invoked directly.
     */
    public static final Object runInContext(ExecutionContext context, Object receiver, Object state, BinaryFunction block, Resumable continuation)
    {
        Object previousState = ThreadContext.update(context, state);
        Object result;
        try
        {
            FrameContinuation frame = new FrameContinuation<>(continuation, context);
            if (!(block instanceof BaseContinuation))
            {
                result = Undispatched.invokeWithReceiver(block, receiver, frame);
            }
            else
            {
                TypeChecks.checkFunctionArity(2, block);
                result = block.invoke(receiver, frame);
            }
        }
        finally
        {
            ThreadContext.restore(context, previousState);
        }
        return result;
    }

    public static final JsonDecodingError specialFloatKeyError(Number number, String key, String output)
    {
        // Offset -1 leaves out the position prefix and makes abbreviateInput show only the tail of
        // the output.
        return jsonExceptionAtOffset(-1, "Unexpected special floating-point value " + number + " with key " + key + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + abbreviateInput(output, -1));
    }

    public static final JsonEncodingError specialFloatEncodingError(Number number, String output)
    {
        return new JsonEncodingError(
                "Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + abbreviateInput(output, -1));
    }

    public static final JsonEncodingError invalidKeyKindError(SerialDescriptor descriptor)
    {
        return new JsonEncodingError("Value of type '" + descriptor.getSerialName() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + descriptor.getKind() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }

    /**
     * A negative offset leaves out the "at offset" prefix and returns the message alone.
     */
    public static final JsonDecodingError jsonExceptionAtOffset(int offset, String message)
    {
        return new JsonDecodingError(offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message);
    }

    public static final JsonDecodingError jsonExceptionWithInput(int offset, String message, CharSequence input)
    {
        return jsonExceptionAtOffset(offset, message + "\nJSON input: " + abbreviateInput(input, offset));
    }

    /**
     * Parses an ISO-8601 style duration such as "-P1DT2H30M1.5S" into the packed long form. An
     * optional leading sign applies to the whole value. Each component may also carry its own
     * sign, because '+' and '-' are read as part of the number. An empty string, a bare sign, "P"
     * and a trailing "T" all throw IllegalArgumentException.
     */
    public static final long parseIsoDuration(String value)
    {
        int length = value.length();
        if (length == 0) {
            throw new IllegalArgumentException("The string is empty");
        }
        int initToken = DurationValue.INIT_TOKEN;
        char first = value.charAt(0);
        int index;
        if ((first != '+') && (first != '-')) {
            index = 0;
        } else {
            index = 1;
        }
        boolean negative = (index > 0) && StringsExt.startsWithChar(value, '-');
        if (length <= index) {
            throw new IllegalArgumentException("No components");
        }
        if (value.charAt(index) != 'P') {
            throw new IllegalArgumentException();
        }
        index++;
        if (index == length) {
            throw new IllegalArgumentException();
        }
        DurationUnitKind previousUnit = null;
        long result = 0L;
        boolean timeSection = false;
        while (index < length)
        {
            if (value.charAt(index) == 'T')
            {
                if (timeSection || ++index == length) {
                    throw new IllegalArgumentException();
                }
                timeSection = true;
                continue;
            }
            int end;
            // The number runs up to the first character that is not a digit, a sign or a dot. That
            // character is taken as the unit.
            for (end = index; end < value.length(); end++)
            {
                char c = value.charAt(end);
                if ((('0' > c) || (c >= ':')) && !StringsExt.containsChar("+-.", c)) {
                    break;
                }
            }
            String component = value.substring(index, end);
            if (component.length() == 0) {
                throw new IllegalArgumentException();
            }
            int unitIndex = component.length() + index;
            if ((unitIndex < 0) || (unitIndex >= value.length())) {
                throw new IllegalArgumentException("Missing unit for value ".concat(component));
            }
            char unitChar = value.charAt(unitIndex);
            index = unitIndex + 1;
            DurationUnitKind unit;
            // Before 'T' only days are accepted, so years, months and weeks are rejected.
            if (!timeSection)
            {
                if (unitChar != 'D') {
                    throw new IllegalArgumentException(StringJoin.appendChar("Invalid or unsupported duration ISO non-time unit: ", unitChar));
                }
                unit = DurationUnitKind.DAYS;
            }
            else if (unitChar != 'H')
            {
                if (unitChar != 'M')
                {
                    if (unitChar != 'S') {
                        throw new IllegalArgumentException(StringJoin.appendChar("Invalid duration ISO time unit: ", unitChar));
                    }
                    unit = DurationUnitKind.SECONDS;
                }
                else
                {
                    unit = DurationUnitKind.MINUTES;
                }
            }
            else
            {
                unit = DurationUnitKind.HOURS;
            }
            // Units must strictly decrease: days, then hours, minutes, seconds. A repeated unit
            // such as "PT1M2M" is rejected, and so is an out-of-order one such as "PT1S1M".
            if ((previousUnit != null) && (previousUnit.compareTo(unit) <= 0)) {
                throw new IllegalArgumentException("Unexpected order of duration components");
            }
            int dotIndex = StringsExt.indexOfChar(component, '.', 0, false, 6);
            // Only seconds may carry a fraction, and only with a digit before the dot. "1.5S"
            // becomes 1 s plus 0.5 s, which is 500,000,000 ns. ".5S" and "1.5M" reach
            // parseLongSaturating with the dot still in the text and throw NumberFormatException.
            if ((unit == DurationUnitKind.SECONDS) && (dotIndex > 0))
            {
                String wholePart = component.substring(0, dotIndex);
                // whole already includes the running result, so the final sum below replaces
                // result instead of adding to it.
                long whole = DurationValue.plus(result, longToDuration(parseLongSaturating(wholePart), unit));
                String fractionPart = component.substring(dotIndex);
                double fraction = Double.parseDouble(fractionPart);
                double nanos = CommonOps.convertDurationUnitOfDouble(fraction, unit, DurationUnitKind.NANOSECONDS);
                if (Double.isNaN(nanos)) {
                    throw new IllegalArgumentException("Duration value cannot be NaN.");
                }
                if (Double.isNaN(nanos)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                long rounded = Math.round(nanos);
                long fractionDuration;
                // When the rounded nanos fall outside the storable range, the fraction is rounded
                // to milliseconds instead.
                if ((-4611686018426999999L <= rounded) && (rounded < 4611686018427000000L))
                {
                    fractionDuration = durationFromNanos(rounded);
                }
                else
                {
                    double millis = CommonOps.convertDurationUnitOfDouble(fraction, unit, DurationUnitKind.MILLISECONDS);
                    if (Double.isNaN(millis)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    fractionDuration = durationFromMillisNormalized(Math.round(millis));
                }
                result = DurationValue.plus(whole, fractionDuration);
            }
            else
            {
                result = DurationValue.plus(result, longToDuration(parseLongSaturating(component), unit));
            }
            previousUnit = unit;
        }
        // The sign is applied once, to the whole sum, after every component has been added. The
        // value is shifted right to get the signed count, negated, shifted back, and then the unit
        // bit is added again. For example, 10001 (5000 ms) becomes -9999, which still decodes to
        // -5000 ms.
        if (negative)
        {
            // Negates the value while keeping the unit bit
            result = (-(result >> 1) << 1) + ((int) result & 1);
            int stateToken = DurationsJvm.STATE_TOKEN;
        }
        return result;
    }

    /**
     * Array names are rebuilt from the name of the last element of the component sequence, plus
     * one "[]" per counted element. Non-class types use toString.
     */
    public static final String typeName(Type type)
    {
        String name;
        if (type instanceof Class)
        {
            Class typeClass = (Class) type;
            if (typeClass.isArray())
            {
                ArrayComponentStep step = ArrayComponentStep.INSTANCE;
                ElementSequence components;
                if (type == null) {
                    components = EmptyElementSequence.INSTANCE;
                } else {
                    components = new UnfoldingSequence<>(new SeedValue(type));
                }
                StringBuilder builder = new StringBuilder();
                Iterator iterator = components.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Sequence is empty.");
                }
                Object last = iterator.next();
                while (iterator.hasNext()) {
                    last = iterator.next();
                }
                StringBuilder withName = builder.append(((Class) last).getName());
                int count = 0;
                for (Iterator countIterator = components.iterator(); countIterator.hasNext();)
                {
                    Object element = countIterator.next();
                    if (++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                name = withName.append(StringChecks.repeat(count, "[]")).toString();
            }
            else
            {
                name = typeClass.getName();
            }
        }
        else
        {
            name = type.toString();
        }
        return name;
    }

    /**
     * Only builds the message, and the callers throw. A negative index is reported before size is
     * looked at. A negative size throws IllegalArgumentException.
     */
    public static String badPositionIndex(int index, int size, String desc)
    {
        if (index < 0) {
            return CommonOps.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(NutritionLookup.appendNumber(26, size, "negative size: "));
        }
        return CommonOps.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * Valid indexes run from 0 to size - 1.
     */
    public static void checkElementIndex(int index, int size)
    {
        String desc;
        if ((index < 0) || (index >= size))
        {
            if (index < 0)
            {
                desc = CommonOps.lenientFormat("%s (%s) must not be negative", "index", index);
            }
            else if (size >= 0)
            {
                desc = CommonOps.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            }
            else
            {
                throw new IllegalArgumentException(NutritionLookup.appendNumber(26, size, "negative size: "));
            }
            throw new IndexOutOfBoundsException(desc);
        }
    }

    /**
     * A position may equal size, so 0 to size inclusive is valid.
     */
    public static void checkPositionIndex(int index, int size)
    {
        if ((index < 0) || (index > size)) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message names the start bound first. Next it reports
     * end before start when end itself is in range, and otherwise the end bound. Start 2, end 1,
     * size 5 gives "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size)
    {
        if ((start < 0) || (end < start) || (end > size))
        {
            String desc;
            if ((start < 0) || (start > size))
            {
                desc = badPositionIndex(start, size, "start index");
            }
            else if ((end >= 0) && (end <= size))
            {
                desc = CommonOps.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                        Integer.valueOf(start));
            }
            else
            {
                desc = badPositionIndex(end, size, "end index");
            }
            throw new IndexOutOfBoundsException(desc);
        }
    }

    /**
     * Builds the warning texts for the meal at mealIndex, checking it against each rule. Type "1"
     * rules warn when the slot holds the named meal or category. Other rules with target "2" warn
     * when the slot lacks it. The remaining rules count the matching meals in otherMeals plus
     * weekMeals and warn on too few (target "0") or too many. weekMeals must hold 21 non-null
     * entries.
     */
    public static final ArrayList collectRuleWarnings(Context ctx, List rules, int mealIndex, String[] weekMeals, Map categoryMapping,
            int dayOffset, ArrayList otherMeals, String mealToCheck)
    {
        ArrayList warnings = new ArrayList<>();
        String[] dayNames = { ctx.getString(2131822991), ctx.getString(2131824664), ctx.getString(2131824770),
                ctx.getString(2131824600), ctx.getString(2131821623), ctx.getString(2131824264),
                ctx.getString(2131824532) };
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
            String ruleType = (String) rule.get(0);
            String ruleTarget = (String) rule.get(1);
            String ruleCondition = (String) rule.get(2);
            String ruleDay;
            if (StringsExt.contains((CharSequence) rule.get(3), "#", false))
            {
                ruleDay = (String) StringsExt.split((CharSequence) rule.get(3), new String[] { "#" }, 0, 6).get(0);
            }
            else
            {
                ruleDay = (String) rule.get(3);
            }
            String ruleSubMeal = (String) rule.get(4);
            String ruleCount = (String) rule.get(5);
            String ruleRaw = (String) rule.get(6);
            if (Intrinsics.areEqual(ruleType, "1"))
            {
                int dayBase = (Integer.parseInt(ruleDay) + dayOffset) % 7 * 3;
                int slot = Integer.parseInt(ruleSubMeal) + dayBase;
                if (mealIndex == slot)
                {
                    String template = ctx.getString(2131820735);
                    if (!Intrinsics.areEqual(ruleCondition, "0"))
                    {
                        String plannedMeal = weekMeals[slot];
                        Locale root = Locale.ROOT;
                        String plannedKey = plannedMeal.toLowerCase(root);
                        if (categoryMapping.containsKey(plannedKey))
                        {
                            String lookupKey = weekMeals[slot].toLowerCase(root);
                            String tags = (String) categoryMapping.get(lookupKey);
                            // Only the part before "###" holds categories, split on '#'. For
                            // example, "vegan#quick###x" yields vegan and quick.
                            if (tags != null && StringsExt.contains(tags, "###", false))
                            {
                                String firstPart = ((String[]) ((Collection) StringsExt.split(tags, new String[] { "###" }, 0, 6))
                                        .toArray(new String[0]))[0];
                                if (firstPart != null)
                                {
                                    tags = firstPart;
                                }
                            }
                            if (tags != null)
                            {
                                Iterable tagParts = (Iterable) StringsExt.split(tags, new String[] { "#" }, 0, 6);
                                ArrayList normalizedTags = new ArrayList<>(Iterables.sizeOrDefault(tagParts, 10));
                                for (String tag : (Iterable<String>) tagParts)
                                {
                                    String lowerTag = tag.toLowerCase(Locale.ROOT);
                                    normalizedTags.add(StringsExt.trim(lowerTag).toString());
                                }
                                String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                                if (normalizedTags.contains(StringsExt.trim(rawLower).toString()))
                                {
                                    warnings.add(StringChecks.replace(StringChecks.replace(StringChecks.replace(template, "{meal}", ruleRaw), "{day}",
                                            dayNames[Integer.parseInt(ruleDay)]), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)]));
                                }
                            }
                        }
                        continue;
                    }
                    String plannedMeal = weekMeals[slot];
                    Locale root = Locale.ROOT;
                    String plannedLower = plannedMeal.toLowerCase(root);
                    String plannedKey = StringsExt.trim(plannedLower).toString();
                    String rawLower = ruleRaw.toLowerCase(root);
                    if (Intrinsics.areEqual(plannedKey, StringsExt.trim(rawLower).toString()))
                    {
                        warnings.add(StringChecks.replace(StringChecks.replace(StringChecks.replace(template, "{meal}", ruleRaw), "{day}",
                                dayNames[Integer.parseInt(ruleDay)]), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)]));
                    }
                }
                continue;
            }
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
                        if (!plannedLower.equals(rawLower))
                        {
                            warnings.add(StringChecks.replace(StringChecks.replace(StringChecks.replace(template, "{meal}", ruleRaw), "{day}",
                                    dayNames[Integer.parseInt(ruleDay)]), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)]));
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    else
                    {
                        String plannedMeal = weekMeals[slot];
                        Locale root = Locale.ROOT;
                        String plannedKey = plannedMeal.toLowerCase(root);
                        if (!categoryMapping.containsKey(plannedKey))
                        {
                            warnings.add(StringChecks.replace(StringChecks.replace(StringChecks.replace(template, "{meal}", ruleRaw), "{day}",
                                    dayNames[Integer.parseInt(ruleDay)]), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)]));
                        }
                        else
                        {
                            String lookupKey = weekMeals[slot].toLowerCase(root);
                            String tags = (String) categoryMapping.get(lookupKey);
                            if (tags != null && StringsExt.contains(tags, "###", false))
                            {
                                String firstPart = ((String[]) ((Collection) StringsExt.split(tags, new String[] { "###" }, 0, 6))
                                        .toArray(new String[0]))[0];
                                if (firstPart != null)
                                {
                                    tags = firstPart;
                                }
                            }
                            if (tags != null)
                            {
                                Iterable tagParts = (Iterable) StringsExt.split(tags, new String[] { "#" }, 0, 6);
                                ArrayList normalizedTags = new ArrayList<>(Iterables.sizeOrDefault(tagParts, 10));
                                for (String tag : (Iterable<String>) tagParts)
                                {
                                    String lowerTag = tag.toLowerCase(Locale.ROOT);
                                    normalizedTags.add(StringsExt.trim(lowerTag).toString());
                                }
                                String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                                if (!normalizedTags.contains(StringsExt.trim(rawLower).toString()))
                                {
                                    warnings.add(StringChecks.replace(StringChecks.replace(StringChecks.replace(template, "{meal}", ruleRaw), "{day}",
                                            dayNames[Integer.parseInt(ruleDay)]), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)]));
                                }
                            }
                            else
                            {
                                warnings.add(StringChecks.replace(StringChecks.replace(StringChecks.replace(template, "{meal}", ruleRaw), "{day}",
                                        dayNames[Integer.parseInt(ruleDay)]), "{mealTime}", mealTimes[Integer.parseInt(ruleSubMeal)]));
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
            ArrayList allMeals = new ArrayList<>(otherMeals.size() + weekMeals.length);
            allMeals.addAll(otherMeals);
            MutableCollections.addAll(allMeals, weekMeals);
            if (byCategory)
            {
                String trimmedMeal = StringsExt.trim(mealToCheck).toString();
                Locale root = Locale.ROOT;
                String checkKey = trimmedMeal.toLowerCase(root);
                if (!categoryMapping.containsKey(checkKey))
                {
                    continue;
                }
                String lookupKey = StringsExt.trim(mealToCheck).toString().toLowerCase(root);
                String tags = (String) categoryMapping.get(lookupKey);
                if (tags != null && StringsExt.contains(tags, "###", false))
                {
                    String firstPart = ((String[]) ((Collection) StringsExt.split(tags, new String[] { "###" }, 0, 6))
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
                Iterable tagParts = (Iterable) StringsExt.split(tags, new String[] { "#" }, 0, 6);
                ArrayList normalizedTags = new ArrayList<>(Iterables.sizeOrDefault(tagParts, 10));
                for (String tag : (Iterable<String>) tagParts)
                {
                    String lowerTag = tag.toLowerCase(Locale.ROOT);
                    normalizedTags.add(StringsExt.trim(lowerTag).toString());
                }
                String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                if (!normalizedTags.contains(StringsExt.trim(rawLower).toString()))
                {
                    continue;
                }
            }
            else
            {
                Locale root = Locale.ROOT;
                String rawLower = ruleRaw.toLowerCase(root);
                String rawKey = StringsExt.trim(rawLower).toString();
                String checkLower = mealToCheck.toLowerCase(root);
                if (!Intrinsics.areEqual(rawKey, StringsExt.trim(checkLower).toString()))
                {
                    continue;
                }
            }
            int matches = 0;
            for (String meal : (ArrayList<String>) allMeals)
            {
                if (byCategory)
                {
                    Locale root = Locale.ROOT;
                    String mealKey = meal.toLowerCase(root);
                    if (categoryMapping.containsKey(mealKey))
                    {
                        String lookupKey = meal.toLowerCase(root);
                        String tags = (String) categoryMapping.get(lookupKey);
                        if (tags != null && StringsExt.contains(tags, "###", false))
                        {
                            String firstPart = ((String[]) ((Collection) StringsExt.split(tags, new String[] { "###" }, 0, 6))
                                    .toArray(new String[0]))[0];
                            if (firstPart != null)
                            {
                                tags = firstPart;
                            }
                        }
                        if (tags != null)
                        {
                            Iterable tagParts = (Iterable) StringsExt.split(tags, new String[] { "#" }, 0, 6);
                            ArrayList normalizedTags = new ArrayList<>(Iterables.sizeOrDefault(tagParts, 10));
                            for (String tag : (Iterable<String>) tagParts)
                            {
                                String lowerTag = tag.toLowerCase(Locale.ROOT);
                                normalizedTags.add(StringsExt.trim(lowerTag).toString());
                            }
                            String rawLower = ruleRaw.toLowerCase(Locale.ROOT);
                            if (normalizedTags.contains(StringsExt.trim(rawLower).toString()))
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
                    String mealKey = StringsExt.trim(mealLower).toString();
                    String rawLower = ruleRaw.toLowerCase(root);
                    if (Intrinsics.areEqual(mealKey, StringsExt.trim(rawLower).toString()))
                    {
                        matches++;
                    }
                }
            }
            if (Intrinsics.areEqual(ruleTarget, "0"))
            {
                if (matches < Integer.parseInt(ruleCount))
                {
                    int needed = Integer.parseInt(ruleCount) - matches;
                    // The week needs at least `needed` blank slots, after trimming. With fewer,
                    // the minimum can no longer be met and a warning is added.
                    int emptySlots = 0;
                    for (String meal : weekMeals)
                    {
                        if (StringsExt.trim(meal).toString().length() == 0)
                        {
                            emptySlots++;
                        }
                    }
                    String template = ctx.getString(2131820737);
                    if (emptySlots < needed)
                    {
                        warnings.add(StringChecks.replace(StringChecks.replace(template, "{meal}", ruleRaw), "{number}", ruleCount));
                        continue;
                    }
                    // A day counts only if all three of its slots are exactly empty. Each such day
                    // is taken as room for one more matching meal.
                    int emptyDays = 0;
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
                        int position = mealIndex % 3;
                        if (position != 2 && weekMeals[mealIndex - position + 2].length() == 0)
                        {
                            Unit unit = Unit.INSTANCE;
                            continue;
                        }
                    }
                    warnings.add(StringChecks.replace(StringChecks.replace(template, "{meal}", ruleRaw), "{number}", ruleCount));
                }
            }
            else if (matches > Integer.parseInt(ruleCount))
            {
                // Targets other than "0" and "2" end up here and act as a maximum: more matches
                // than the count gives a warning.
                String template = ctx.getString(2131820736);
                warnings.add(StringChecks.replace(StringChecks.replace(template, "{meal}", ruleRaw), "{number}", ruleCount));
            }
        }
        return warnings;
    }

    /**
     * Orders null before any value. The same reference, including two nulls, compares equal
     * without calling compareTo.
     */
    public static int compareNullable(Comparable first, Comparable second)
    {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Converts a type description into a reflection Type. Type parameters become a
     * TypeVariableView, and types without arguments become the plain class. Primitive arrays stay
     * their class even when they have arguments.
     */
    public static final Type kTypeToJavaType(TypeSpec type, boolean boxed)
    {
        TypeClassifier classifier = type.classifier();
        if (classifier instanceof TypeParameterSpec) {
            return new TypeVariableView((TypeParameterSpec) classifier);
        }
        if (!(classifier instanceof ClassSpec)) {
            throw new UnsupportedOperationException("Unsupported type classifier: " + type);
        }
        ClassSpec classSpec = (ClassSpec) classifier;
        Class javaClass;
        if (boxed) {
            javaClass = ClassMapping.boxedJavaClass(classSpec);
        } else {
            javaClass = ClassMapping.javaClass(classSpec);
        }
        List<TypeProjectionSpec> arguments = type.arguments();
        if (arguments.isEmpty()) {
            return javaClass;
        }
        if (javaClass.isArray())
        {
            if (javaClass.getComponentType().isPrimitive()) {
                return javaClass;
            }
            // Object arrays must have exactly one argument but still return the array class
            // itself.
            if ((TypeProjectionSpec) CollectionQueries.singleOrNull(arguments) == null) {
                throw new IllegalArgumentException("kotlin.Array must have exactly one type argument: " + type);
            }
            return javaClass;
        }
        return createParameterizedType(javaClass, arguments);
    }

    /**
     * The owner is null for top-level classes and the raw declaring class for static nested ones.
     * For inner classes it is a parameterized outer type. Every argument is stored as
     * StarType.INSTANCE, whatever its projection.
     */
    public static final ParameterizedTypeView createParameterizedType(Class javaClass, List arguments)
    {
        Class declaringClass = javaClass.getDeclaringClass();
        StarType star = StarType.INSTANCE;
        if (declaringClass == null)
        {
            Iterable projections = (Iterable) arguments;
            ArrayList argumentTypes = new ArrayList<>(Iterables.sizeOrDefault(projections, 10));
            for (TypeProjectionSpec projection : (Iterable<TypeProjectionSpec>) projections)
            {
                projectionJavaType(projection);
                argumentTypes.add(star);
            }
            return new ParameterizedTypeView(javaClass, null, argumentTypes);
        }
        if (Modifier.isStatic(javaClass.getModifiers()))
        {
            Iterable projections = (Iterable) arguments;
            ArrayList argumentTypes = new ArrayList<>(Iterables.sizeOrDefault(projections, 10));
            for (TypeProjectionSpec projection : (Iterable<TypeProjectionSpec>) projections)
            {
                projectionJavaType(projection);
                argumentTypes.add(star);
            }
            return new ParameterizedTypeView(javaClass, declaringClass, argumentTypes);
        }
        // Inner classes take the remaining arguments for their outer class
        int ownCount = javaClass.getTypeParameters().length;
        // The argument list holds the inner class's own arguments first, then the outer class's.
        // For Outer<A>.Inner<B> the list is [B, A]. A list shorter than the inner class's own type
        // parameters makes subList throw IndexOutOfBoundsException.
        ParameterizedTypeView outer = createParameterizedType(declaringClass, arguments.subList(ownCount, arguments.size()));
        Iterable projections = (Iterable) arguments.subList(0, ownCount);
        ArrayList argumentTypes = new ArrayList<>(Iterables.sizeOrDefault(projections, 10));
        for (TypeProjectionSpec projection : (Iterable<TypeProjectionSpec>) projections)
        {
            projectionJavaType(projection);
            argumentTypes.add(star);
        }
        return new ParameterizedTypeView(javaClass, outer, argumentTypes);
    }

    /**
     * Packs a millisecond count with bit 0 set, so 5000 ms is stored as 10001. The caller must
     * clamp the count first, because the shift drops the top bit.
     */
    public static final long durationFromMillis(long millis)
    {
        int initToken = DurationValue.INIT_TOKEN;
        int stateToken = DurationsJvm.STATE_TOKEN;
        // The lowest bit marks a millisecond value
        return (millis << 1) + 1L;
    }

    public static final long durationFromMillisNormalized(long millis)
    {
        // The bounds are the nanosecond limit divided by 1,000,000. 4611686018426 ms is
        // 4.611686018426e18 ns and can still be stored as nanos. 4611686018427 ms would pass
        // 4611686018426999999. Values outside the bounds are clamped and kept in milliseconds.
        return -4611686018426L <= millis && millis < 4611686018427L ? durationFromNanos(millis * 1000000) : durationFromMillis(Coercions.clampMillis(millis));
    }

    /**
     * Durations are packed into one long, with the unit kept in bit 0. A nanosecond count is
     * shifted left, so bit 0 is clear. The caller must keep nanos below 2^62 in magnitude so the
     * shift cannot overflow. For example, 1 ms is 1,000,000 ns and is stored as 2,000,000.
     */
    public static final long durationFromNanos(long nanos)
    {
        int initToken = DurationValue.INIT_TOKEN;
        int stateToken = DurationsJvm.STATE_TOKEN;
        return nanos << 1;
    }

    /**
     * Narrows the categories for one slot. Type "1" rules with condition "1" exclude a category.
     * Other rules with target "2" and condition "1" require one. Required categories replace the
     * whole list, and if there are none, all categories are copied. Excluded entries are then
     * removed one occurrence each, because ArrayList.remove(Object) drops only the first match.
     */
    public static final ArrayList filterCategories(List rules, int dayIndex, ArrayList categories, int mealOffset)
    {
        // dayIndex -1 returns the caller's list itself, not a copy.
        if (dayIndex == -1) {
            return categories;
        }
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
        if (result.isEmpty())
        {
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
            finalResult.remove((String) entry);
        }
        return finalResult;
    }

    /**
     * Works like filterCategories, but for meal names. Required names, or suggestions in a
     * required category, become the list; otherwise all suggestions are copied. Excluded entries
     * are removed afterwards, and an empty rule list gives a copy of the suggestions.
     */
    public static final ArrayList suggestMeals(List rules, int dayIndex, ArrayList mealSuggestions,
                                               Map categoryMapping, int mealOffset)
    {
        if (dayIndex == -1) {
            return mealSuggestions;
        }
        ArrayList result = new ArrayList();
        ArrayList excluded = new ArrayList();
        for (List rule : (List<List>) rules)
        {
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
                    if (dayIndex == (Integer.parseInt(ruleDay) + mealOffset) % 7 * 3 + Integer.parseInt(ruleSubMeal))
                    {
                        if (Intrinsics.areEqual(ruleCondition, "0"))
                        {
                            String lowerRaw = ruleRaw.toLowerCase(Locale.ROOT);
                            excluded.add(lowerRaw);
                            continue;
                        }
                        Iterator iterator = mealSuggestions.iterator();
                        while (iterator.hasNext())
                        {
                            String entry = (String) iterator.next();
                            String lowerEntry = entry.toLowerCase(Locale.ROOT);
                            // Categories are looked up by the lowercased suggestion, without
                            // trimming.
                            String tagsRaw = (String) categoryMapping.get(lowerEntry);
                            if (tagsRaw != null && StringsExt.contains(tagsRaw, "###", false))
                            {
                                String alternateValue = ((String[]) ((Collection) StringsExt.split(tagsRaw, new String[] { "###" }, 0, 6))
                                        .toArray(new String[0]))[0];
                                if (alternateValue != null)
                                {
                                    tagsRaw = alternateValue;
                                }
                            }
                            if (tagsRaw != null)
                            {
                                Iterable tags = (Iterable) StringsExt.split(tagsRaw, new String[] { "#" }, 0, 6);
                                ArrayList tagsList = new ArrayList<>(Iterables.sizeOrDefault(tags, 10));
                                for (String tag : (Iterable<String>) tags)
                                {
                                    String tagLower = tag.toLowerCase(Locale.ROOT);
                                    tagsList.add(StringsExt.trim(tagLower).toString());
                                }
                                String ruleRawLower = ruleRaw.toLowerCase(Locale.ROOT);
                                if (tagsList.contains(StringsExt.trim(ruleRawLower).toString()))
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
                    if (Intrinsics.areEqual(ruleCondition, "0"))
                    {
                        result.add(ruleRaw);
                        continue;
                    }
                    Iterator iterator = mealSuggestions.iterator();
                    while (iterator.hasNext())
                    {
                        String entry = (String) iterator.next();
                        String lowerEntry = entry.toLowerCase(Locale.ROOT);
                        String tagsRaw = (String) categoryMapping.get(lowerEntry);
                        if (tagsRaw != null && StringsExt.contains(tagsRaw, "###", false))
                        {
                            String alternateValue = ((String[]) ((Collection) StringsExt.split(tagsRaw, new String[] { "###" }, 0, 6))
                                    .toArray(new String[0]))[0];
                            if (alternateValue != null)
                            {
                                tagsRaw = alternateValue;
                            }
                        }
                        if (tagsRaw != null)
                        {
                            Iterable tags = (Iterable) StringsExt.split(tagsRaw, new String[] { "#" }, 0, 6);
                            ArrayList tagsList = new ArrayList<>(Iterables.sizeOrDefault(tags, 10));
                            for (String tag : (Iterable<String>) tags)
                            {
                                String tagLower = tag.toLowerCase(Locale.ROOT);
                                tagsList.add(StringsExt.trim(tagLower).toString());
                            }
                            String ruleRawLower = ruleRaw.toLowerCase(Locale.ROOT);
                            if (tagsList.contains(StringsExt.trim(ruleRawLower).toString()))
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
            finalResult.remove(entry);
        }
        return finalResult;
    }

    /**
     * Prefers the Java type the reference already carries and builds one only when it has none.
     */
    public static final Type javaType(TypeReference type)
    {
        if ((Object) type instanceof JavaTypeCarrier)
        {
            Type carried = ((JavaTypeCarrier) (Object) type).javaType();
            if (carried != null) {
                return carried;
            }
        }
        return kTypeToJavaType(type, false);
    }

    public static final Type projectionJavaType(TypeProjectionSpec projection)
    {
        return StarType.INSTANCE;
    }

    /**
     * Returns null instead of throwing when parsing or text extraction fails.
     */
    public static String extractText(String text)
    {
        try
        {
            return MarkupParser.parse(text).root().text();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Combines the serial name, the type parameters, the serial names of the element descriptors
     * and the element kinds. Element order matters. A null typeParams array adds 0 through
     * Arrays.hashCode. The loops count down but visit indexes 0 up to count - 1.
     */
    public static final int descriptorHashCode(SerialDescriptor descriptor, SerialDescriptor[] typeParams)
    {
        int hash = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParams);

        int namesHash = 1;
        for (int i = descriptor.getElementsCount(); i > 0; i--)
        {
            int idx = descriptor.getElementsCount() - i;
            SerialDescriptor element = descriptor.getElementDescriptor(idx);
            String name = element.getSerialName();
            namesHash = namesHash * 31 + ((name != null) ? name.hashCode() : 0);
        }

        int kindsHash = 1;
        for (int j = descriptor.getElementsCount(); j > 0; j--)
        {
            int idx = descriptor.getElementsCount() - j;
            DescriptorKind kind = descriptor.getElementDescriptor(idx).getKind();
            int kindHash = (kind != null) ? kind.hashCode() : 0;
            kindsHash = kindsHash * 31 + kindHash;
        }

        return (hash * 31 + namesHash) * 31 + kindsHash;
    }

    /**
     * Reports the error one character before the lexer's current position.
     */
    public static final void failTrailingComma(Lexer lexer, String entity)
    {
        String message = "Trailing comma before the end of JSON ".concat(entity);
        lexer.fail(lexer.position - 1, message, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * Inputs under 200 characters are returned whole. Index -1 keeps the last 60 characters behind
     * ".....". Any other index keeps 30 characters on each side of it, with "....." on each side
     * that was cut. For length 500 and index 100, characters 70 to 129 are shown with both
     * markers. For index 10 the text starts at 0 with no leading marker.
     */
    public static final CharSequence abbreviateInput(CharSequence inputString, int index)
    {
        if (inputString.length() < 200) {
            return inputString;
        }
        if (index == -1)
        {
            int startIndex = inputString.length() - 60;
            if (startIndex <= 0) {
                return inputString;
            }
            CharSequence subSeq = inputString.subSequence(startIndex, inputString.length());
            String str = subSeq.toString();
            return ".....".concat(str);
        }
        int startIndex = index - 30;
        int endIndex = index + 30;
        String firstPrefix = startIndex <= 0 ? "" : ".....";
        String suffix = endIndex >= inputString.length() ? "" : ".....";
        StringBuilder s = AppUtils.newBuilder(firstPrefix);
        CharSequence subSeq = inputString.subSequence(startIndex < 0 ? 0 : startIndex, endIndex > inputString.length() ? inputString.length() : endIndex);
        String str = subSeq.toString();
        return s.append(str).append(suffix).toString();
    }
}
