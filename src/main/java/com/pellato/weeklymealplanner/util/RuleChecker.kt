/*
 * Checks a weekly meal plan against user rules, each a list of string fields, and returns
 * localized warning messages. Slot rules forbid or require a meal or category in one day-and-meal
 * slot, and they are checked only when that slot, with its day shifted by dayShift, is the slot
 * being edited. Weekly rules count matching meals across the whole plan. They warn when a maximum
 * is exceeded, or when a minimum is short and the empty slots and fully empty days cannot make up
 * the difference. Message templates come from string resources, with {meal}, {day}, {mealTime} and
 * {number} placeholders filled in.
 */
package com.pellato.weeklymealplanner.util

import android.content.Context
import com.pellato.weeklymealplanner.R
import java.util.Locale

/**
 * Expects meals laid out as day * 3 + meal time, with at least 21 entries when a minimum rule
 * reaches the empty-day scan. Every rule needs at least seven fields, and fields 3 to 5 must parse
 * as integers wherever they are read, or toInt throws NumberFormatException.
 */
fun checkRules(
    ctx:Context,
    rules: List<List<String>>,
    currentMealIndex: Int,
    meals: Array<String>,
    categoryMapping: Map<String, String>,
    dayShift: Int
): List<String> {
    // Each rule adds at most one warning, so the result follows rule order and is empty when
    // nothing is broken.
    val warnings = mutableListOf<String>()
    // Indexed by the rule's own unshifted day, so messages name the day the rule was written for,
    // not the shifted slot's day.
    val weekdays = Array(7) {""}
    weekdays[0] = ctx.getString(R.string.monday).lowercase(Locale.getDefault())
    weekdays[1] = ctx.getString(R.string.tuesday).lowercase(Locale.getDefault())
    weekdays[2] = ctx.getString(R.string.wednesday).lowercase(Locale.getDefault())
    weekdays[3] = ctx.getString(R.string.thursday).lowercase(Locale.getDefault())
    weekdays[4] = ctx.getString(R.string.friday).lowercase(Locale.getDefault())
    weekdays[5] = ctx.getString(R.string.saturday).lowercase(Locale.getDefault())
    weekdays[6] = ctx.getString(R.string.sunday).lowercase(Locale.getDefault())
    // Indexed by mealOrder: 0 breakfast, 1 lunch, 2 dinner.
    val mealTimes = Array(3) {""}
    mealTimes[0] = ctx.getString(R.string.breakfast_text).lowercase(Locale.getDefault())
    mealTimes[1] = ctx.getString(R.string.lunch_text).lowercase(Locale.getDefault())
    mealTimes[2] = ctx.getString(R.string.dinner_text).lowercase(Locale.getDefault())

    for (rule in rules)
    {
        // "1" forbids a meal or category in one slot
        val ruleType = rule[0]
        // "2" requires a meal or category in one slot; otherwise "0" means a weekly minimum
        // and anything else a weekly maximum
        val matchType = rule[1]
        // "0" matches the meal itself, "1" matches the meal's category
        val ignoreCat = rule[2]
        // specifies which day of week, only used by slot rules
        val dayOfWeek = rule[3]
        // specifies which meal corresponds to the rule, only used by slot rules
        val mealOrder = rule[4]
        // number specifies the minimum or maximum number of this meal or cat should be present in whole week
        val number = rule[5]
        // The meal name or category compared against the plan; it also replaces {meal} in every
        // message.
        val cat = rule[6]
        // The forbid check comes first, so matchType is never read for a "1" rule.
        if (ruleType == "1")
        {
            // The modulo binds before the multiply: dayOfWeek 5 with dayShift 3 gives (8 % 7) * 3
            // = 3, and mealOrder 2 then gives slot 5.
            val slotIndex = (dayOfWeek.toInt() + dayShift) % 7 * 3 + mealOrder.toInt()
            if (currentMealIndex == slotIndex)
            {
                val warnStr = ctx.getString(R.string.base_rule_disallowed)
                if (ignoreCat == "0")
                {
                    if (meals[slotIndex] == cat)
                    {
                        val warnNow = warnStr.replace("{meal}", cat)
                                    .replace("{day}",weekdays[dayOfWeek.toInt()])
                                    .replace("{mealTime}",mealTimes[mealOrder.toInt()])
                        warnings.add(warnNow)
                    }
                }
                else
                {
                    // A meal missing from categoryMapping never matches a category, so it raises
                    // no forbid warning.
                    if (categoryMapping.containsKey(meals[slotIndex]) &&
                            categoryMapping[meals[slotIndex]] == cat)
                    {
                        val warnNow = warnStr.replace("{meal}", cat)
                            .replace("{day}",weekdays[dayOfWeek.toInt()])
                            .replace("{mealTime}",mealTimes[mealOrder.toInt()])
                        warnings.add(warnNow)
                    }
                }

            }
        }
        else if (matchType == "2")
        {
            val slotIndex = (dayOfWeek.toInt() + dayShift) % 7 * 3 + mealOrder.toInt()
            if (currentMealIndex == slotIndex)
            {
                val warnStr = ctx.getString(R.string.base_rule_allowed_default)
                if (ignoreCat == "0")
                {
                    if (meals[slotIndex] != cat)
                    {
                        val warnNow = warnStr.replace("{meal}", cat)
                            .replace("{day}",weekdays[dayOfWeek.toInt()])
                            .replace("{mealTime}",mealTimes[mealOrder.toInt()])
                        warnings.add(warnNow)
                    }
                }
                else
                {
                    // Here an unmapped meal counts as a mismatch, so an unknown meal in a slot
                    // that requires a category warns.
                    if (!categoryMapping.containsKey(meals[slotIndex]) ||
                        categoryMapping[meals[slotIndex]] != cat)
                    {
                        val warnNow = warnStr.replace("{meal}", cat)
                            .replace("{day}",weekdays[dayOfWeek.toInt()])
                            .replace("{mealTime}",mealTimes[mealOrder.toInt()])
                        warnings.add(warnNow)
                    }
                }
            }
        }
        else
        {
            // Weekly rules ignore currentMealIndex and recount the whole plan on every call.
            var count = 0
            val isCat = ignoreCat == "1"
            // "0" means a minimum, anything else a maximum
            val minimum = matchType == "0"
            for (meal in meals)
            {
                if (isCat)
                {
                    if (categoryMapping.containsKey(meal))
                    {
                        if (categoryMapping[meal] == cat)
                        {
                            count++
                        }
                    }
                }
                else
                {
                    if (meal == cat)
                    {
                        count++
                    }
                }
            }
            if (minimum)
            {
                if (count < number.toInt())
                {
                    val needMeals = number.toInt() - count
                    // Whitespace-only entries count as empty here, though the day scan below uses
                    // isNotEmpty without trimming.
                    var emptySlotNumber = 0
                    for (meal in meals)
                    {
                        if (meal.trim().isEmpty())
                        {
                            emptySlotNumber++
                        }
                    }
                    val warnStr = ctx.getString(R.string.base_rule_min)
                    // Too few empty slots remain to reach the minimum, so the warning is added at
                    // once.
                    if (emptySlotNumber < needMeals)
                    {
                        val warnNow = warnStr.replace("{meal}", cat)
                            .replace("{number}",number)
                        warnings.add(warnNow)
                    }
                    else
                    {
                        // filledDayNumber ends up counting the days whose three slots are all
                        // empty, and it is compared with needMeals as if each such day could take
                        // one matching meal.
                        var day = 0
                        var filledDayNumber = 0
                        while(day <= 6)
                        {
                            val slot1Index = day * 3
                            day++
                            // count only days with all three slots empty
                            if (meals[slot1Index].isNotEmpty() || meals[slot1Index + 1].isNotEmpty()) {
                                continue
                            }
                            if (meals[slot1Index + 2].isEmpty()) {
                                filledDayNumber++
                            }
                        }
                        // This continue moves on to the next rule, so there is no warning when the
                        // fully empty days are at least as many as the meals still needed.
                        if (filledDayNumber >= needMeals) continue
                        // Example: number 3 and count 1 give needMeals 2, with one fully empty
                        // day. currentMealIndex 7 is lunch on day 2 (7 % 3 = 1, day start 6), so
                        // if meals[8] is empty the warning is skipped.
                        if (needMeals - filledDayNumber == 1)
                        {
                            val mealTime = currentMealIndex % 3
                            val slot1Index = currentMealIndex - mealTime
                            if (mealTime != 2 && meals[slot1Index + 2].isEmpty())
                            {
                                continue
                            }
                        }
                        // Reached when the shortfall exceeds the empty days by more than one, or
                        // by exactly one when the current slot is dinner or that day's dinner slot
                        // is filled.
                        val warnNow = warnStr.replace("{meal}", cat)
                            .replace("{number}",number)
                        warnings.add(warnNow)
                    }
                }
            }
            else
            {
                // A count equal to the maximum passes, and only a count above it warns.
                if (count > number.toInt())
                {
                    val warnStr = ctx.getString(R.string.base_rule_max)
                    val warnNow = warnStr.replace("{meal}", cat)
                        .replace("{number}",number)
                    warnings.add(warnNow)
                }
            }
        }
    }

    return warnings
}
