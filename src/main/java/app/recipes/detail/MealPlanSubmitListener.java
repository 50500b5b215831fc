/*
 * Handles the submit tap of the meal-plan sheet. It may first rescale the recipe to a new portion
 * count and encode it as a tagged body string. It then turns each date in activity.localeList into
 * a meal-slot key or a day-group key and applies those keys to maps taken from MealPlannerApp.
 * Each touched week, with its meals and day entries, goes to JsonUtils.buildMealWarnings. If there
 * are warnings, a confirmation sheet passes the IngredientDialogPopulator built here to its
 * confirm and edit buttons; otherwise, or on any exception in that stage,
 * populateIngredientDialog(true) runs at once.
 */
package app.recipes.detail;

import app.callbacks.NutritionLookup;
import app.callbacks.TextFormatter;
import compat.LocaleCompat;
import app.listeners.ActionClickListener3;
import app.listeners.CallbackDispatcher;
import app.listeners.MultiClickListener;
import app.popup.MealUtils;

import android.os.Build;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import json.internal.JsonUtils;

public final class MealPlanSubmitListener implements View.OnClickListener
{
	public final RecipeDetailActivity activity;
	public final String emptyText;
	/**
	 * The recipe's stored portion count. Zero or less skips rescaling and keeps emptyText as the
	 * body.
	 */
	public final int portions;
	public final TextView portionsInput;
	public final String notes;
	public final Locale locale;
	public final Spinner mealSlotSpinner;
	public final Spinner daySpinner;
	public final String recipeName;
	public final BottomSheetDialog sheet;

	public MealPlanSubmitListener(RecipeDetailActivity activity, String emptyText, int portions, TextView portionsInput, String notes, Locale locale, Spinner mealSlotSpinner, Spinner daySpinner
			, String recipeName, BottomSheetDialog sheet)
	{
        this.activity = activity;
		this.emptyText = emptyText;
		this.portions = portions;
		this.portionsInput = portionsInput;
		this.notes = notes;
		this.locale = locale;
		this.mealSlotSpinner = mealSlotSpinner;
		this.daySpinner = daySpinner;
		this.recipeName = recipeName;
		this.sheet = sheet;
	}

    @Override
    public final void onClick(View view)
	{
        int defaultState = RecipeDetailActivity.DEFAULT_STATE;
       RecipeDetailActivity activity = this.activity;
        ArrayList selectedSlotKeys = new ArrayList();
        ArrayList selectedDayKeys = new ArrayList();
        HashMap dateByLocaleKey = new HashMap();
        String varBodyF = this.emptyText;
        int portions = this.portions;
        int ingredientCount;
		TextView portionsInput = this.portionsInput;
        if(portions > 0)
        {
            String portionValue = portionsInput.getText().toString().trim();
            if(portionValue.isEmpty())
            {
            	ingredientCount = 0;
			}
            else
			{
				// Text that is not an integer makes parseInt throw here, outside the try further
				// down, so the click ends before any planner work.
				ingredientCount = Integer.parseInt(portionValue);
			}

            // Only a positive count that differs from the stored one triggers the rewrite. For
            // example, stored 4 and typed 6 give ratio 1.5, which UnitScaleFunction applies to
            // every ingredientRows entry.
            if(ingredientCount > 0 && ingredientCount != portions)
            {
				activity.skipSync = true;
                String sb;
				double ratio = (double)ingredientCount*1.0 / ((double)portions*1.0);

				sb = "\"";
                Iterator iterator = ((List<String>)(List)activity.ingredientRows.stream()
                        .map(new UnitScaleFunction(activity, ratio)).collect(Collectors.toList())).iterator();
                while(iterator.hasNext())
                {
                    String ingredient = (String)iterator.next();
					sb = NutritionLookup.concat(sb, ingredient, "\"!&!\"");
                }
                // A length of exactly 1 means only the opening quote is there and no ingredient
                // was added, so the body is emptied. Bodies longer than 5 are passed to
                // CallbackDispatcher.trimString, and lengths 2 to 5 stay as they are.
                if(sb.length()> 5)
                {
					sb = CallbackDispatcher.trimString(4, 0, sb);
                }
				else if(sb.length() == 1)
                {
					sb = "";
                }
				String notesValue = this.notes;
                if(notesValue.trim().length() > 0)
                {
					sb = TextFormatter.concat("{", notesValue, "}", sb);
                }

                if(activity.photoList != null)
                {
                    // Photo entries are joined with "#", and braces inside them become "[[[tada"
                    // and "]]]tada" so they cannot close the #PHOTO{...} tag early. The link gets
                    // the same brace swap.
                    String photosValue = "#PHOTO{";
					StringBuilder photoBuilder = new StringBuilder();
                    Iterator iterator1 = activity.photoList.iterator();
                    if(iterator1.hasNext())
                    {
						CharSequence next = (CharSequence)iterator1.next();
                        while(true)
                        {
                            photoBuilder.append(next);
                            if(!iterator1.hasNext())
							{
								break;
							}
                            photoBuilder.append((CharSequence)"#");
							next = (CharSequence)iterator1.next();
                        }
                    }

					String photos = photoBuilder.toString();
					photos = photos.replace("{", "[[[tada");
                    photos = photos.replace("}", "]]]tada");
					sb = CallbackDispatcher.appendThree(new StringBuilder(photosValue), photos, "}", sb);

                }
                if(activity.linkUrl != null)
                {
                   sb = "#LINK{" + activity.linkUrl.replace("{", "[[[tada").replace("}", "]]]tada") + "}" + sb;
                }
                // Each tag is put in front of the body, so the finished string starts
                // #PREPTIME{..}#COOKTIME{..}#CALORIES{..}#PORTIONS{..}, followed by #LINK and the
                // rest. An empty time or calorie field leaves its tag out.
                sb = "#PORTIONS{" + ingredientCount+"}" + sb;
                if(!activity.caloriesInput.getText().toString().trim().isEmpty())
                {
					sb = "#CALORIES{" + activity.caloriesInput.getText().toString().trim()+"}" + sb;
                }
                if(!activity.cookTimeInput.getText().toString().trim().isEmpty())
                {
					sb = "#COOKTIME{" + activity.cookTimeInput.getText().toString().trim()+"}" + sb;
                }
                if(!activity.prepTimeInput.getText().toString().trim().isEmpty())
                {
					sb = "#PREPTIME{" + activity.prepTimeInput.getText().toString().trim()+"}" + sb;
                }

				varBodyF = sb;
			}
		}

		String bodyF = varBodyF;


        // For each selected date, find the Monday of its week, adjust for the user's chosen first
        // weekday, and work out dayIndex, the day's position 0..6 in that week.
        Iterator iterator5 = activity.localeList.iterator();
        while(iterator5.hasNext())
        {
            LocalDate date = (LocalDate)iterator5.next();
            // WeekFields.of(Locale.FRANCE) starts weeks on Monday, so calendar2 is the Monday on
            // or before date, and its value is taken as an epoch day.
            LocalDate calendar2 = date.with(WeekFields.of(Locale.FRANCE).dayOfWeek(), 1L);
            long calendar2InMillis = calendar2.toEpochDay();
			WeekFields weekFields3 = WeekFields.of(this.locale);
            int firstDay = weekFields3.getFirstDayOfWeek().getValue();//First day of the week
            // The stored preference is a 0-based weekday (0 for Monday, 6 for Sunday). When it is
            // absent, it defaults to the locale's first day minus one.
            int weekFirstDay = activity.prefs.getInt(activity.getString(R.string.recipe_week_key_first_day), firstDay-1);
            int firstDayIndex = weekFirstDay+1;

            // Number of days the user's week start lies before Monday: a Monday start gives
            // (1-1+7)%7 = 0, and a Sunday start gives (1-7+7)%7 = 1.
            int offsetShift = (calendar2.getDayOfWeek().getValue()-firstDayIndex + 7) % 7;


            weekFirstDay = date.getDayOfWeek().getValue();
            int dayIndexPlusOffset = weekFirstDay+offsetShift;
			// With a Sunday start, Sunday gives (7+1-1)%7 = 0 and Monday gives (1+1-1)%7 = 1, so
			// dayIndex counts from the user's first day.
			int dayIndex = (dayIndexPlusOffset - 1) % 7;

            // Three meal slots per day over seven days gives slots 0..20, matching the 21-entry day
            // arrays.
            int slotOffset = dayIndex*3;
            // Dates falling past the end of the week belong to the following week
            boolean isMilliSecond = date.plusDays(offsetShift).isAfter(calendar2.plusDays(6L));
            // With a Sunday start, a Sunday plus one day passes Monday+6, so that Sunday is filed
            // under the next Monday's week, 7 epoch days later.
            long dateInMillis = isMilliSecond ? 7:0;

			long localeDateMs = calendar2InMillis+dateInMillis;

			// Spinner positions 0 to 2 are meal slots, and 3 is a day entry grouped by the day
			// spinner. Higher positions add nothing for this date.
			int mealOffsetIndex = mealSlotSpinner.getSelectedItemPosition();
            if(mealOffsetIndex > 2)
            {
                if(mealOffsetIndex == 3)
                {
					// Key "week.day.group.": for example, dayIndex 0 with day spinner position 2
					// gives "<week>.1.1.". The week keeps the same day of two weeks apart.
					String kStr = localeDateMs + "." + (dayIndex + 1) + "." + (daySpinner.getSelectedItemPosition() - 1) + ".";
                    dateByLocaleKey.put(kStr, localeDateMs);
                    selectedDayKeys.add(kStr);
                }
            }
            else
            {
				// The key is 21 per week plus the slot, so that the same slot of two weeks stays apart.
				int slotKey = mealSlotSpinner.getSelectedItemPosition() + slotOffset + 21 * (int) localeDateMs;
                // Example: week 19000, dayIndex 2 and slot 1 give 1 + 6 + 399000 = 399007, and
                // 399007 % 21 = 7 later recovers dayIndex*3 + slot.
                dateByLocaleKey.put(slotKey, localeDateMs);
                selectedSlotKeys.add(slotKey);
            }
        }
		// The populator gets everything gathered so far. It is run either by the sheet buttons or
		// directly below.
		IngredientDialogPopulator aiPlannerTask = new IngredientDialogPopulator(activity, this.sheet, this.recipeName, bodyF, dateByLocaleKey, selectedSlotKeys, selectedDayKeys, portions, this.portionsInput);
        try
		{
            // The edits below go into these maps from MealUtils, keyed by week epoch day: one
            // 21-entry meal array per week, and one map of day entries per week.
            HashMap weekMealsCopy = MealUtils.copyStringArrayMap(((MealPlannerApp)activity.getApplication()).mealsById);
            HashMap weekNotesCopy = MealUtils.copyNestedStringMap(((MealPlannerApp)activity.getApplication()).recipesById);

			List rawWeeks = ((MealPlannerApp)activity.getApplication()).weekPlan;
            Map labelLookup = ((MealPlannerApp)activity.getApplication()).labels;
			HashSet touchedDates = new HashSet();

			Long calendar3;
            Iterator iterator2 = selectedSlotKeys.iterator();

            while(iterator2.hasNext())
            {
                int key = (Integer) iterator2.next();
				calendar3 = (Long) dateByLocaleKey.get(key);
				// key % 21 removes the week part, leaving dayIndex*3 + slot as the array index. A
				// week with no array yet gets a new one.
				key %= 21;

				String[] dayMeals;
				dayMeals = (String[]) weekMealsCopy.get(calendar3);
				if(dayMeals == null)
                {
					dayMeals = new String[21];
					weekMealsCopy.put(calendar3, dayMeals);
                }
				dayMeals[key] = this.recipeName;

				touchedDates.add(calendar3);
            }

            Iterator iterator3 = selectedDayKeys.iterator();
            while(iterator3.hasNext())
            {
                String daySlotKey = (String)iterator3.next();
				calendar3 = (Long) dateByLocaleKey.get(daySlotKey);
				// Dropping the text before the first '.' removes the week, leaving "day.group." as
				// the prefix to match.
				daySlotKey = daySlotKey.substring(daySlotKey.indexOf('.') + 1);
                int counter = 1;

				Map dayNotes = (Map)weekNotesCopy.get(calendar3);
                if(dayNotes == null)
				{
                    dayNotes = new HashMap();
                    weekNotesCopy.put(calendar3, dayNotes);
                }

                // Keys look like "day.group.index"; pick the next free index for this day and group
                Iterator iterator4 = dayNotes.keySet().iterator();
                while(iterator4.hasNext())
                {
                    String confirmKey = (String)iterator4.next();

                    String[] keyParts = confirmKey.split("\\.");

					// Example: existing keys "3.1.1" and "3.1.4" with prefix "3.1." give counter
					// 5, so "3.1.5" is added; with no match, counter stays 1. A key with fewer
					// than three parts, or a non-numeric index, throws and sends control to the
					// catch below.
					if(daySlotKey.equals(keyParts[0]+"."+keyParts[1]+"."))
					{
						int nextGroupIndex = Integer.parseInt(keyParts[2])+1;
						if(nextGroupIndex > counter)
						{
							counter = Integer.parseInt(keyParts[2])+1;
						}
					}
				}

				dayNotes.put(daySlotKey+counter, this.recipeName);

				touchedDates.add(calendar3);
			}



			List mealWarnings = new ArrayList();
			Iterator iterator6 = touchedDates.iterator();
			while(iterator6.hasNext())
			{
				Long editedDateValue = (Long)iterator6.next();
				long editedDateInMillis = editedDateValue;
				String[] baseMeals;
				// Each touched week is checked on a 21-entry copy with empty slots filled by "",
				// together with the recipe names from that week's day entries.
				if(weekMealsCopy.get(editedDateValue) != null)
				{
					baseMeals = Arrays.copyOf((String[]) weekMealsCopy.get(editedDateValue), 21);
				}
				else
				{
					baseMeals = new String[21];
				}

				int slot = 0;
				while(slot<baseMeals.length)
				{
					if(baseMeals[slot] == null)
					{
						baseMeals[slot] = "";
					}
					++slot;
				}
				List dayRecipes = new ArrayList();
				Map dayNotesForBox = MealUtils.copyStringMap((Map)weekNotesCopy.get(editedDateValue));
				if(dayNotesForBox == null)
				{
					dayNotesForBox = new HashMap();
				}
				Iterator iterator10 = dayNotesForBox.entrySet().iterator();
				while(iterator10.hasNext())
				{
					String newRecipeName = (String)((Map.Entry)iterator10.next()).getValue();
					dayRecipes.add(newRecipeName);
				}

				// matchedSlotKey ends as the in-week slot of the last selected slot key in this
				// week, or -1 when the week only got day entries.
				int matchedSlotKey = -1;
				Iterator iterator8 = selectedSlotKeys.iterator();
				while(iterator8.hasNext())
				{
					Integer dayMealKeys = (Integer)iterator8.next();
					long dayMealKeysL = (Long)dateByLocaleKey.get(dayMealKeys);

					if(dayMealKeysL == editedDateInMillis)
					{
						matchedSlotKey = dayMealKeys % 21;
					}
				}

				Locale firstDayLocale;
				// On API 24 and up the first locale of the list is used, otherwise the single
				// locale field. This first weekday comes from the app resources, not from the
				// locale field used for the keys above.
				if(Build.VERSION.SDK_INT >= 24)
				{
					firstDayLocale = LocaleCompat.getFirstLocale(activity.getResources().getConfiguration().getLocales());
				}
				else
				{
					firstDayLocale = activity.getResources().getConfiguration().locale;
				}

				DayOfWeek calendarDay = DayOfWeek.MONDAY;
				WeekFields weekFields = WeekFields.of(firstDayLocale);
				DayOfWeek firstdd = weekFields.getFirstDayOfWeek();

				int weekFirstDay = activity.prefs.getInt(activity.getString(R.string.recipe_week_key_first_day), firstdd.getValue()-1);
				DayOfWeek dayOfFirstDay = DayOfWeek.of((weekFirstDay+1));
				// Position of Monday in the user's week: a Sunday start gives (1-7+7)%7 = 1, and a
				// Monday start gives 0.
				int index = calendarDay.getValue() - dayOfFirstDay.getValue() + 7;
				index = index % 7;
				mealWarnings = JsonUtils.buildMealWarnings(activity, rawWeeks, matchedSlotKey, baseMeals, labelLookup, index, dayRecipes, this.recipeName);
				// The first week that yields warnings stops the scan, and its list is the one
				// shown.
				if(MealUtils.isNotEmptyList(mealWarnings))
				{
					break;
				}
			}

			if(MealUtils.isNotEmptyList(mealWarnings))
            {
				// The message is the confirmation text, then one "- " line per warning, a blank
				// line, and the closing prompt.
				String resultMessage = this.activity.getString(R.string.sync_confimation);
				Iterator iterator9 = mealWarnings.iterator();
				while(iterator9.hasNext())
				{
					String singleMealWarning = (String)iterator9.next();
					resultMessage = resultMessage + System.lineSeparator() + "- " + singleMealWarning;
				}
				resultMessage = resultMessage + System.lineSeparator() + System.lineSeparator()
						+ this.activity.getString(R.string.sync_confimation_message);


				if(!this.activity.isFinishing())
				{
					BottomSheetDialog conFirm = new BottomSheetDialog(this.activity);
					conFirm.setContentView(R.layout.custom_sheet_exclude);
					((TextView)conFirm.findViewById(R.id.dialog_sheet_ex_t)).setText(R.string.start_time_warning_title);
					((TextView)conFirm.findViewById(R.id.dialog_sheet_ex_m)).setText(resultMessage);
					((TextView)conFirm.findViewById(R.id.dialog_sheet_ex_a)).setText(R.string.confirm);
					((TextView)conFirm.findViewById(R.id.dialog_sheet_ex_b)).setText(R.string.global_edit);
					// Confirm and edit both get the populator, with modes 3 and 2 of their
					// listeners.
					conFirm.findViewById(R.id.dialog_sheet_ex_a).setOnClickListener(new ActionClickListener3(this.activity, conFirm, aiPlannerTask, 3));
					conFirm.findViewById(R.id.dialog_sheet_ex_b).setOnClickListener(new MultiClickListener(this.activity, conFirm, aiPlannerTask, 2));
					if(!this.activity.isFinishing())
					{
						conFirm.show();
					}
					return;
				}

				// Reached only when the activity is finishing, so no sheet is shown and the
				// populator runs straight away.
				aiPlannerTask.populateIngredientDialog(true);
				return;
			}

			aiPlannerTask.populateIngredientDialog(true);
		}
		catch (Exception e)
		{
			// A failure while applying keys or building warnings still leads to the populator,
			// skipping the confirmation step.
			aiPlannerTask.populateIngredientDialog(true);
		}
	}
}
