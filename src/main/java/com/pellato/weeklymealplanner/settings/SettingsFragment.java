/*
 * Builds the app's settings screen from a preference XML, loads each stored value from the shared
 * preferences file and attaches a change listener to every preference it configures. It also holds
 * static helpers that move stored planner entries by whole days when the first day of the week
 * changes: the four array shifts change per-week String arrays in place, while the two detail
 * shifts build new maps keyed by day.a.b strings. PlannerDataLoadTask reads four CSV files off the
 * main thread. On the main thread it then works out the day offset from its origin and target
 * days, runs the matching shifts, puts the maps on the application object and starts Dataservice.
 * BackgroundImageTask copies, scales and rotates a chosen picture into private storage, saves its
 * URI and dismisses the progress dialog that onCreate configures.
 */
package com.pellato.weeklymealplanner.settings;

import app.gemini.GeminiKt;

import app.settings.listeners.BooleanPreferenceListener;
import app.settings.listeners.ChoiceRecreatePreferenceListener;
import app.settings.listeners.CombinedPreferenceListener;
import app.settings.listeners.DayPickerPreferenceListener;
import app.settings.listeners.DaysToHidePreferenceListener;
import app.settings.listeners.DependentSwitchPreferenceListener;
import app.settings.listeners.DualBooleanPreferenceListener;
import app.settings.listeners.FragmentChangeListener;
import app.settings.listeners.LayoutPreferenceListener;
import app.settings.listeners.MultiActionPreferenceListener;
import app.settings.listeners.SettingsPreferenceListener;
import app.settings.listeners.StarterDessertPreferenceListener;
import app.settings.listeners.ToggleRecreatePreferenceListener;
import app.settings.listeners.WebsitePreferenceListener;

import app.popup.MealUtils;

import app.exif.ExifOrientationReader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.MultiSelectListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.provider.MediaStore;
import android.widget.Toast;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.views.DayPickerPreference;
import com.pellato.weeklymealplanner.views.DropDownPreference;
import com.pellato.weeklymealplanner.views.ImagePreference;
import com.pellato.weeklymealplanner.views.SafeColorPreference;
import com.pellato.weeklymealplanner.views.WebsitePreference;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SettingsFragment extends PreferenceFragment
{
    public static final int defaultShift = 0;
    /**
     * Opened in onCreate from MainActivity.sharedPrefFile in private mode and null until then;
     * every initial value set in onCreate is read from it.
     */
    public SharedPreferences prefs;
    /**
     * Spinner dialog configured in onCreate with touch-outside cancelling turned off;
     * BackgroundImageTask dismisses it through its weak fragment reference after saving the image
     * choice.
     */
    public ProgressDialog progressDialog;

    /**
     * Returns 0 or 7 for a 0-based weekday i (0 Monday to 6 Sunday). shift is the number of days
     * from that weekday forward to the next Monday, and the result is 7 only if today plus that
     * shift falls after the Sunday ending the current Monday-based week. Example: on a Friday, i =
     * 1 (Tuesday) gives shift 6, which lands on next Thursday, so the result is 7; i = 0 gives
     * shift 0, so the result is 0.
     */
    public static int getWeekOffset(int i)
    {
        // DayOfWeek.of accepts only 1 to 7, so an i outside 0..6 throws a DateTimeException.
        DayOfWeek day = DayOfWeek.of(i + 1);
        // Adding 7 before the modulo keeps the result in 0..6: Monday gives 0, Tuesday 6,
        // Wednesday 5 and Sunday 1.
        int shift = (DayOfWeek.MONDAY.getValue() - day.getValue() + 7) % 7;
        //Compare the shifted date against the date derived from the following week
        LocalDate today = MealUtils.getTodayDate();
        // Locale.FRANCE fixes Monday as day 1 whatever the device locale, so the right side is
        // always the Sunday closing the week that contains today; landing exactly on that Sunday
        // still counts as this week.
        if (!today.plusDays(shift).isAfter(today.with(WeekFields.of(Locale.FRANCE).dayOfWeek(), 1L).plusDays(6L)))
        {
            return 0;
        }
        return 7;
    }

    /**
     * Shifts the daily entries of every week forward, carrying overflow into the following week.
     *
     * @param mealPlans week key to seven daily entries
     * @param offset    number of days to shift by
     */
    public static void shiftWeekRight(HashMap<Long, String[]> mealPlans, int offset)
    {
        //First, sort our mapping, so our new mappings dont clobber get overwritten
        Long[] keyArray = mealPlans.keySet().toArray(new Long[mealPlans.keySet().size()]);
        // Keys are sorted ascending so the loop can walk weeks from latest to earliest; a week
        // that receives carried entries has then already been shifted, and those entries are not
        // moved a second time.
        Arrays.sort(keyArray);

        //Now shift each mapping
        for (int i = keyArray.length - 1; i >= 0; i--)
        {
            // Keys are treated as week starts spaced seven apart, so key + 7 below names the
            // following week.
            long key = keyArray[i];
            String[] dishes = mealPlans.get(key);
            //Check for null in case week is mssing
            if (dishes != null)
            {
                // Slots are walked from the end, so for a positive offset each target j + offset
                // has already been moved and wiped before it is overwritten.
                for (int j = dishes.length - 1; j >= 0; j--)
                {
                    //Avoid nulls
                    if (dishes[j] == null)
                    {
                        dishes[j] = "";
                    }

                    // Example with offset 3: j = 5 gives newPos 8, which goes to slot 1 of the
                    // following week; j = 2 gives 5 and stays in this week.
                    int newPos = j + offset;
                    //If its between 0-6, we're good
                    if (newPos < 7)
                    {
                        dishes[j + offset] = dishes[j];
                    } else
                    {
                        //If not, we need to put this meal in the next week
                        String[] newWeek = mealPlans.get(key + 7);
                        if (newWeek == null)
                        {
                            // A missing week is created with seven null slots. It is added after
                            // the key array was taken, so the loop never visits it and its carried
                            // entries stay where they were placed.
                            newWeek = new String[7];
                            mealPlans.put(key + 7, newWeek);
                        }

                        newWeek[newPos - 7] = dishes[j];
                    }

                    //Wipe older meal
                    dishes[j] = "";
                }
            }
        }

    }

    /**
     * Shifts the daily entries of every week backward, carrying underflow into the previous week.
     *
     * @param mealPlans week key to seven daily entries
     * @param offset    negative number of days to shift by
     */
    public static void shiftWeekLeft(HashMap<Long, String[]> mealPlans, int offset)
    {
        //First, sort our mapping, so our new mappings dont clobber get overwritten
        Long[] keyArray = mealPlans.keySet().toArray(new Long[mealPlans.keySet().size()]);
        // Sorted ascending and walked from earliest to latest, so a previous week that receives
        // carried entries was already processed.
        Arrays.sort(keyArray);

        //Now shift each mapping
        for (long key : keyArray)
        {
            String[] dishes = mealPlans.get(key);
            //Check for null in case week is mssing
            if (dishes != null)
            {
                // Walked from the front, so for a negative offset each target j + offset is a slot
                // that was already moved and wiped.
                for (int j = 0; j < dishes.length; j++)
                {
                    //Avoid nulls
                    if (dishes[j] == null)
                    {
                        dishes[j] = "";
                    }

                    // Example with offset -2: j = 1 gives -1, which is carried to slot 6 of the
                    // previous week; j = 4 gives 2 and stays.
                    int newPos = j + offset;
                    //If it stays within this week, we're good
                    if (newPos >= 0)
                    {
                        dishes[j + offset] = dishes[j];
                    } else
                    {
                        //If not, we need to put this meal in the previous week
                        String[] newWeek = mealPlans.get(key - 7);
                        if (newWeek == null)
                        {
                            newWeek = new String[7];
                            mealPlans.put(key - 7, newWeek);
                        }

                        // 6 + offset + (j + 1) equals newPos + 7, the same day counted from the
                        // start of the previous week: for offset -2 and j = 0 that is slot 5.
                        newWeek[6 + offset + (j + 1)] = dishes[j];
                    }

                    //Wipe older meal
                    dishes[j] = "";
                }
            }
        }
    }

    /**
     * Shifts the meals (three courses per day) of every week forward, carrying overflow into the following week.
     */
    public static void shiftMealsRight(int offset, Map meals)
    {
        //First, sort our mapping, so our new mappings dont clobber get overwritten
        Long[] keyArray = (Long[]) meals.keySet().toArray(new Long[meals.keySet().size()]);
        // Same ordering as shiftWeekRight: ascending keys walked backward, so meals carried into a
        // later week are not shifted twice.
        Arrays.sort(keyArray);

        //Now shift each mapping
        for (int i = keyArray.length - 1; i >= 0; i--)
        {
            long key = keyArray[i];
            String[] dishes = (String[]) meals.get(key);
            //Check for null in case week is mssing
            if (dishes != null)
            {
                // Each week holds 21 slots, three per day, so slot j belongs to day j / 3 and a
                // shift of offset days moves it by offset * 3 slots.
                for (int j = dishes.length - 1; j >= 0; j--)
                {
                    //Avoid nulls
                    if (dishes[j] == null)
                    {
                        dishes[j] = "";
                    }

                    // Example with offset 2: j = 18, the first course of day 6, gives 24, which
                    // lands in slot 3 of the following week, the first course of its day 1.
                    int newPos = j + (offset * 3);
                    //If it stays within this week, we're good
                    if (newPos < 21)
                    {
                        dishes[j + (offset * 3)] = dishes[j];
                    } else
                    {
                        //If not, we need to put this meal in the next week
                        String[] newWeek = (String[]) meals.get(key + 7);
                        if (newWeek == null)
                        {
                            // A created week gets 21 null slots, which keeps the layout of three
                            // slots per day.
                            newWeek = new String[21];
                            meals.put(key + 7, newWeek);
                        }

                        newWeek[newPos - 21] = dishes[j];
                    }

                    //Wipe older meal
                    dishes[j] = "";
                }
            }
        }

    }

    /**
     * Shifts the meals (three courses per day) of every week backward, carrying underflow into the previous week.
     */
    public static void shiftMealsLeft(int offset, Map meals)
    {
        //First, sort our mapping, so our new mappings dont clobber get overwritten
        Long[] keyArray = (Long[]) meals.keySet().toArray(new Long[meals.keySet().size()]);
        // Ascending order walked forward, so the previous week receiving underflow has already
        // been processed.
        Arrays.sort(keyArray);

        //Now shift each mapping
        for (long key : keyArray)
        {
            String[] dishes = (String[]) meals.get(key);
            //Check for null in case week is mssing
            if (dishes != null)
            {
                // Front-to-back order, so for a negative offset each target slot has already been
                // moved and wiped.
                for (int j = 0; j < dishes.length; j++)
                {
                    //Avoid nulls
                    if (dishes[j] == null)
                    {
                        dishes[j] = "";
                    }

                    // Example with offset -1: j = 1 gives -2, and newPos + 21 = 19 makes it the
                    // second course of the previous week's last day.
                    int newPos = j + (offset * 3);
                    //If it stays within this week, we're good
                    if (newPos >= 0)
                    {
                        dishes[j + (offset * 3)] = dishes[j];
                    } else
                    {
                        //If not, we need to put this meal in the previous week
                        String[] newWeek = (String[]) meals.get(key - 7);
                        if (newWeek == null)
                        {
                            newWeek = new String[21];
                            meals.put(key - 7, newWeek);
                        }

                        newWeek[newPos + 21] = dishes[j];
                    }

                    //Wipe older meal
                    dishes[j] = "";
                }
            }
        }
    }

    /**
     * Returns a new map instead of editing meals, because every moved entry gets a new key and
     * adding keys to an inner map while iterating it would throw. Inner keys have the form day.a.b
     * with a 1-based day; the offset is added, and a day past 7 wraps into week key + 7. Example
     * with offset 2: 6.0.1 in week k becomes 1.0.1 in week k + 7, while 3.0.1 becomes 5.0.1 in
     * week k.
     */
    public static HashMap shiftDetailsRight(int offset, Map meals)
    {
        HashMap detailMap = new HashMap();
        Set<Long> keySet = meals.keySet();

        //Lets converte all our elements to new values
        for (Long weekKey : keySet)
        {
            // A week whose value is null is skipped and gets no entry in the result.
            Map weekMealDetails = (Map) meals.get(weekKey);
            if (weekMealDetails != null)
            {
                for (Object dayMealKey : weekMealDetails.keySet())
                {
                    //First, get all values and create new keys/values with them
                    String dayMealKeyString = (String) dayMealKey;
                    // The pattern is an escaped dot, so 4.1.0 yields three parts. A key with fewer
                    // parts throws ArrayIndexOutOfBoundsException and a non-numeric day throws
                    // NumberFormatException; neither is caught here.
                    String[] keyParts = dayMealKeyString.split("\\" + ".");
                    int newDay = Integer.parseInt(keyParts[0]) + offset;

                    //Check if we need to move it to next week
                    if (newDay <= 7)
                    {
                        //If not, this logic will remain all the same
                        String newDetailKey = (newDay) + "." + keyParts[1] + "." + keyParts[2];

                        //Now, let's add it to our mapping
                        if (!detailMap.containsKey(weekKey))
                        {
                            // Inner maps are created lazily for each destination week, so the
                            // entries kept in week k and those carried forward from week k - 7 end
                            // up in one map.
                            detailMap.put(weekKey, new HashMap());
                        }

                        ((HashMap) detailMap.get(weekKey)).put(newDetailKey, weekMealDetails.get(dayMealKey));
                    } else
                    {
                        //If so, we properly add 7 to the week number, but need to adjust our number
                        newDay -= 7;
                        String newDetailKey = (newDay) + "." + keyParts[1] + "." + keyParts[2];
                        long newKey = weekKey + 7;

                        //Now, let's add it to our mapping
                        if (!detailMap.containsKey(newKey))
                        {
                            detailMap.put(newKey, new HashMap());
                        }

                        ((HashMap) detailMap.get(newKey)).put(newDetailKey, weekMealDetails.get(dayMealKey));
                    }
                }
            }
        }

        return detailMap;
    }

    /**
     * Works like shiftDetailsRight but in the other direction: it returns a new map, and a day
     * that drops to 0 or below moves to week key - 7 with 7 added. Example with offset -3: 2.0.1
     * becomes 6.0.1 in the previous week, while 5.0.1 becomes 2.0.1 in the same week.
     */
    public static HashMap shiftDetailsLeft(int offset, Map meals)
    {
        HashMap detailMap = new HashMap();
        Set<Long> keySet = meals.keySet();

        //Lets converte all our elements to new values
        for (Long weekKey : keySet)
        {
            Map weekMealDetails = (Map) meals.get(weekKey);
            if (weekMealDetails != null)
            {
                for (Object dayMealKey : weekMealDetails.keySet())
                {
                    //First, get all values and create new keys/values with them
                    String dayMealKeyString = (String) dayMealKey;
                    String[] keyParts = dayMealKeyString.split("\\" + ".");
                    // offset is negative here, so newDay is below the stored day.
                    int newDay = Integer.parseInt(keyParts[0]) + offset;

                    //Check if we need to move it to previous week
                    if (newDay > 0)
                    {
                        //If not, this logic will remain all the same
                        String newDetailKey = (newDay) + "." + keyParts[1] + "." + keyParts[2];

                        //Now, let's add it to our mapping
                        if (!detailMap.containsKey(weekKey))
                        {
                            detailMap.put(weekKey, new HashMap());
                        }

                        ((HashMap) detailMap.get(weekKey)).put(newDetailKey, weekMealDetails.get(dayMealKey));
                    } else
                    {
                        //If so, we subtract 7 from the week number and add 7 to the day
                        newDay += 7;
                        String newDetailKey = (newDay) + "." + keyParts[1] + "." + keyParts[2];
                        long newKey = weekKey - 7;

                        //Now, let's add it to our mapping
                        if (!detailMap.containsKey(newKey))
                        {
                            detailMap.put(newKey, new HashMap());
                        }

                        ((HashMap) detailMap.get(newKey)).put(newDetailKey, weekMealDetails.get(dayMealKey));
                    }
                }
            }
        }

        return detailMap;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Loaded first because every findPreference call below needs it. Each cast assumes the XML
        // declares that key with the matching class; a missing key returns null and the next call
        // on it throws NullPointerException.
        addPreferencesFromResource(R.xml.settings_fragment);
        prefs = getContext().getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
        // The dialog is only configured here, with indeterminate spinner style;
        // BackgroundImageTask.onPostExecute dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(getString(R.string.background_image_obtaining));
        progressDialog.setMessage(getString(R.string.process_progress_background_message));
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);

        //Configure gemini setting
        SwitchPreference geminiPreference = (SwitchPreference) this.findPreference("geminiMealPlan");
        // Defaults to off when the key was never written.
        geminiPreference.setChecked(prefs.getBoolean("geminiMealPlan", false));
        geminiPreference.setOnPreferenceChangeListener(new MultiActionPreferenceListener(this, 0));

        //Disable setting unless ads are hidden
        if (!prefs.getBoolean("hideAds", false))
        {
            geminiPreference.setEnabled(false);
        } else
        {
            //Second check, disables on devices without support
            if (!GeminiKt.isAiSupported(getContext()))
            {
                // Reached only when hideAds is true, so device support decides the enabled state
                // here; in both disabled cases the checked state loaded above stays as it is.
                geminiPreference.setEnabled(false);
            }
        }

        //Configure reminder setting
        SwitchPreference reminderPreference = (SwitchPreference) this.findPreference(getString(R.string.settings_key_reminder));
        // Reminders, weather and thickness all default to on when nothing is stored.
        reminderPreference.setChecked(prefs.getBoolean(getString(R.string.settings_key_reminder), true));
        reminderPreference.setOnPreferenceChangeListener(new ChoiceRecreatePreferenceListener(this, 0));

        //Configure weather setting
        SwitchPreference weatherPreference = (SwitchPreference) this.findPreference(getString(R.string.settings_key_show_weather));
        weatherPreference.setChecked(prefs.getBoolean(getString(R.string.settings_key_show_weather), true));
        weatherPreference.setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 1));

        //Configure thickness setting
        SwitchPreference thicknessPreference = (SwitchPreference) this.findPreference(getString(R.string.settings_key_show_thickness));
        thicknessPreference.setChecked(prefs.getBoolean(getString(R.string.settings_key_show_thickness), true));
        thicknessPreference.setOnPreferenceChangeListener(new BooleanPreferenceListener(this));

        //Configure setting that shows recipes from previous version
        SwitchPreference previousRecipesVisPreference = (SwitchPreference) this.findPreference(getString(R.string.settings_key_show_recipes_from_previous_version));
        SwitchPreference previousRecipesBackupPreference = (SwitchPreference) this.findPreference(getString(R.string.settings_key_backup_recipes_from_previous_version));

        // Backup defaults to off and visibility to on; both are loaded before the check below,
        // which may clear the backup value just loaded.
        previousRecipesBackupPreference.setChecked(prefs.getBoolean(getString(R.string.settings_key_backup_recipes_from_previous_version), false));
        previousRecipesVisPreference.setChecked(prefs.getBoolean(getString(R.string.settings_key_show_recipes_from_previous_version), true));
        //Also, always uncheck if left-side option is unchecked.
        if (!previousRecipesVisPreference.isChecked())
        {
            previousRecipesBackupPreference.setChecked(false);
        }

        // The backup switch can be changed only while visibility is on; the visibility listener is
        // handed the backup switch itself.
        previousRecipesBackupPreference.setEnabled(previousRecipesVisPreference.isChecked());

        //Now set up listeners
        previousRecipesVisPreference.setOnPreferenceChangeListener(new DependentSwitchPreferenceListener(this, previousRecipesBackupPreference));
        previousRecipesBackupPreference.setOnPreferenceChangeListener(new DualBooleanPreferenceListener(this, 0));

        //Now create capitalization preference
        SwitchPreference capTextFullPreference = (SwitchPreference) this.findPreference("cap_text_full");
        // Defaults to on, but it is greyed out further down whenever cap_text is off.
        capTextFullPreference.setChecked(prefs.getBoolean("cap_text_full", true));
        capTextFullPreference.setOnPreferenceChangeListener(new FragmentChangeListener(this, 2));

        //Now create capitalization preference
        SwitchPreference capTextPreference = (SwitchPreference) this.findPreference("cap_text");
        Locale currentLocale;
        // getLocales() exists only from API 24; older releases fall back to the single deprecated
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            currentLocale = getResources().getConfiguration().getLocales().get(0);

        } else
        {
            currentLocale = getResources().getConfiguration().locale;
        }

        //Capitalization defaults to off for Czech and Slovak
        boolean capTextDefault = !(currentLocale.getLanguage().equals("cs") || currentLocale.getLanguage().equals("sk"));
        // A stored value always wins, so the language default matters only before the switch has
        // ever been saved.
        boolean capText = prefs.getBoolean("cap_text", capTextDefault);
        if (!capText)
        {
            capTextFullPreference.setEnabled(false);
        }

        capTextPreference.setChecked(capText);
        // The combined listener receives the full-capitalization switch along with this one.
        capTextPreference.setOnPreferenceChangeListener(new CombinedPreferenceListener(1, this, capTextFullPreference));

        //Now create starter/dessert preference
        SwitchPreference starterAndDessertPreference = (SwitchPreference) this.findPreference("showStarterAndDessert");
        // Stored as an int, not a boolean: 1 means shown, any other stored number reads as
        // unchecked, and a missing key defaults to 1.
        starterAndDessertPreference.setChecked(prefs.getInt("showStarterAndDessert", 1) == 1);
        starterAndDessertPreference.setOnPreferenceChangeListener(new StarterDessertPreferenceListener(this));

        //Now get layout settings
        int layout = prefs.getInt(getString(R.string.settings_layout), 0);
        // Theme colors used when no custom color has been stored.
        int defaultColor1 = getActivity().getResources().getColor(R.color.colorPrimary);
        int defaultColor2 = getActivity().getResources().getColor(R.color.colorAccent);

        //Now, based on the layout, disable/enable options and load values
        ImagePreference imagePreference = (ImagePreference) findPreference(getString(R.string.background_image));
        // The background image can be changed only for layout 1 and the two colors only for layout
        // 0, so at most one of these groups is enabled, and other layouts disable both.
        if (layout != 1)
        {
            imagePreference.setEnabled(false);
        }

        Uri defaultImageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + getActivity().getResources().getResourcePackageName(R.drawable.main_background)
                + '/' + getActivity().getResources().getResourceTypeName(R.drawable.main_background) + '/' + getActivity().getResources().getResourceEntryName(R.drawable.main_background));
        imagePreference.setDefaultValue(prefs.getString(getString(R.string.background_image), defaultImageUri.toString()));
        imagePreference.setOnPreferenceChangeListener(new MultiActionPreferenceListener(this, 1));
        // Below API 28 the image preference is removed from the visual_key category entirely,
        // after its listener was attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
        {
            ((PreferenceCategory) findPreference("visual_key")).removePreference(imagePreference);
        }

        SafeColorPreference primaryColor = (SafeColorPreference) findPreference(getString(R.string.accent_color));
        if (layout != 0)
        {
            primaryColor.setEnabled(false);
        }

        // Given the stored color, or the theme primary color when none is stored.
        primaryColor.setDefaultValue(prefs.getInt(getString(R.string.accent_color), defaultColor1));
        primaryColor.setOnPreferenceChangeListener(new ToggleRecreatePreferenceListener(this, 1));

        SafeColorPreference secondaryColor = (SafeColorPreference) findPreference(getString(R.string.theme_color));
        if (layout != 0)
        {
            secondaryColor.setEnabled(false);
        }

        secondaryColor.setDefaultValue(prefs.getInt(getString(R.string.theme_color), defaultColor2));
        secondaryColor.setOnPreferenceChangeListener(new ChoiceRecreatePreferenceListener(this, 1));

        DropDownPreference layoutPreference = (DropDownPreference) findPreference(getString(2131824514));
        // Stored layout numbers map to dropdown indices in reverse: 1 to 2, 2 to 1, 3 to 0, and 0
        // or any other value to 3. Both the default value and selectedIndex are set so the
        // dropdown shows the stored layout.
        switch (layout)
        {
            case 1:
                layoutPreference.setDefaultValue(2);
                layoutPreference.selectedIndex = 2;
                break;

            case 2:
                layoutPreference.setDefaultValue(1);
                layoutPreference.selectedIndex = 1;
                break;

            case 3:
                layoutPreference.setDefaultValue(0);
                layoutPreference.selectedIndex = 0;
                break;

            default:
                layoutPreference.setDefaultValue(3);
                layoutPreference.selectedIndex = 3;
        }

        // The layout listener receives the three preferences whose enabled state depends on the
        // layout, plus the dropdown itself.
        layoutPreference.setOnPreferenceChangeListener(new LayoutPreferenceListener(this, primaryColor, secondaryColor, imagePreference, layoutPreference));

        //Set up first day of week
        DayPickerPreference dayPickerPreference = (DayPickerPreference) findPreference(getString(R.string.first_day_of_week));
        WeekFields currentWeekFields = WeekFields.of(currentLocale);
        // Subtracting 1 turns ISO values into 0-based indices, Monday 0 to Sunday 6; a locale
        // whose week starts on Sunday gives 6.
        int defaultFirstDay = currentWeekFields.getFirstDayOfWeek().getValue() - 1;
        int firstDayOfWeek = prefs.getInt(getString(R.string.first_day_of_week), defaultFirstDay);
        dayPickerPreference.setDefaultValue(firstDayOfWeek);
        dayPickerPreference.selectedIndex = firstDayOfWeek;
        // The listener receives the locale default as well as the picker.
        dayPickerPreference.setOnPreferenceChangeListener(new DayPickerPreferenceListener(this, defaultFirstDay, dayPickerPreference));

        //Now we configure show/hide days
        MultiSelectListPreference daysHideList = (MultiSelectListPreference) findPreference("daysToHide");
        String[] daysToHideFullNames = new String[7];
        daysToHideFullNames[0] = getString(R.string.Monday);
        daysToHideFullNames[1] = getString(R.string.Tuesday);
        daysToHideFullNames[2] = getString(R.string.Wednesday);
        daysToHideFullNames[3] = getString(R.string.Thursday);
        daysToHideFullNames[4] = getString(R.string.Friday);
        daysToHideFullNames[5] = getString(R.string.Saturday);
        daysToHideFullNames[6] = getString(R.string.Sunday);
        daysHideList.setEntries(daysToHideFullNames);
        // Localized names serve as both entries and entry values, so the selected values are
        // display names, not indices.
        daysHideList.setEntryValues(daysToHideFullNames);

        //Stored as seven characters, '1' marks a hidden day
        boolean[] hiddenDays = new boolean[7];
        String daysString = prefs.getString("daysToHide", "0000000");
        // A stored string shorter than seven characters makes charAt throw
        // StringIndexOutOfBoundsException; any character other than '1' means the day is shown.
        for (int i = 0; i < 7; i++)
        {
            hiddenDays[i] = daysString.charAt(i) == '1';
        }

        //Now add default selection
        String selectionList = "";
        // Filled with localized names of hidden days, to match the entry values set above.
        Set<String> values = new HashSet<>();
        for (int i = 0; i < 7; i++)
        {
            if (hiddenDays[i])
            {
                values.add(daysToHideFullNames[i]);
                selectionList += daysToHideFullNames[i] + ", ";
            }
        }

        //Trim the end comma if we exist
        if (selectionList.length() > 2)
        {
            // Each name is followed by a comma and a space, so two characters are dropped. With
            // nothing hidden the summary stays empty; Monday and Sunday hidden give Monday,
            // Sunday.
            selectionList = selectionList.substring(0, selectionList.length() - 2);
        }

        daysHideList.setSummary(selectionList);
        daysHideList.setValues(values);
        // The same hiddenDays array instance and name array are handed to the listener.
        daysHideList.setOnPreferenceChangeListener(new DaysToHidePreferenceListener(this, hiddenDays, daysToHideFullNames, daysHideList));

        //Configure date display setting
        final SwitchPreference dateBetweenPreference = (SwitchPreference) this.findPreference(getString(R.string.show_date_above_day));
        // Defaults to on when nothing is stored.
        dateBetweenPreference.setChecked(prefs.getBoolean(getString(R.string.show_date_above_day), true));
        dateBetweenPreference.setOnPreferenceChangeListener(new DualBooleanPreferenceListener(this, 1));

        //And finally our website preference
        final WebsitePreference websitePreference = (WebsitePreference) this.findPreference(this.getString(R.string.user_website));
        // Falls back to an empty string when no website has been stored.
        websitePreference.setDefaultValue(prefs.getString(this.getString(R.string.user_website), ""));
        websitePreference.setOnPreferenceChangeListener(new WebsitePreferenceListener(this, websitePreference));

        //And for the lock previews option
        SwitchPreference lockPreview = (SwitchPreference) this.findPreference(this.getString(R.string.lock_all_previews));
        // Stored as an int where 1 means locked; a missing key reads as 0, unchecked.
        lockPreview.setChecked(prefs.getInt(this.getString(R.string.lock_all_previews), 0) == 1);
        lockPreview.setOnPreferenceChangeListener(new ToggleRecreatePreferenceListener(this, 0));

        //Disable unless isRussianLocale or hideAds applies, for releases above 367 with locked features
        if (!MealUtils.isRussianLocale(getActivity()))
        {
            if (!prefs.getBoolean("hideAds", false))
            {
                if (prefs.getInt("release", 0) > 367)
                {
                    if (prefs.getBoolean("lock_features", false))
                    {
                        // Disabling leaves the checked state loaded above unchanged.
                        lockPreview.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Loads four planner CSV files into maps keyed by week id in doInBackground. In onPostExecute
     * it shifts them by the day difference between originDay and targetDay, both 0-based weekdays
     * with Monday 0, and hands them on. The maps are instance fields filled by the background step
     * and read by the main-thread step, and AsyncTask runs those two in that order.
     */
    public static final class PlannerDataLoadTask extends AsyncTask<Void, Void, String>
    {

        /**
         * Held weakly so a queued task does not keep a finished activity alive.
         */
        public final WeakReference<Activity> activityRef;
        public final int originDay;
        public final int targetDay;
        /**
         * Application context taken in the constructor, so file reads and the service start do not
         * depend on the activity still existing.
         */
        private final Context appContext;
        /**
         * Week id to 21 main entries from weekplanner.csv columns 1 to 21.
         */
        public final HashMap mealPlans = new HashMap();
        /**
         * Week id to 21 entries from columns 22 to 42 of the same rows.
         */
        public final HashMap mealPlanDetails = new HashMap();
        /**
         * Week id to a key/value map from snackdetails.csv; not final because onPostExecute
         * replaces it with the shifted copy.
         */
        public HashMap mealPlanDetails2 = new HashMap();
        /**
         * Week id to seven per-day notes from dailyNotes.csv.
         */
        public final HashMap dailyNotes = new HashMap();
        /**
         * Week id to a key/value map from snacks.csv; replaced by the shifted copy in
         * onPostExecute.
         */
        public HashMap mealPlans2 = new HashMap();

        public PlannerDataLoadTask(Activity activity, int originDay, int targetDay)
        {
            this.activityRef = new WeakReference<>(activity);
            this.appContext = activity.getApplicationContext();
            this.originDay = originDay;
            this.targetDay = targetDay;
        }

        @Override
        public final String doInBackground(Void... voids)
        {
            //Make sure the file exists
            File albumFile1 = new File(this.appContext.getFilesDir().getPath() + "/weekplanner.csv");
            try
            {
                albumFile1.createNewFile();
            } catch (IOException ex)
            {
                //Fail
            }

            try (BufferedReader r = new BufferedReader(new FileReader(albumFile1)))
            {
                String line;
                while ((line = r.readLine()) != null)
                {

                    //Split the string
                    if (line.contains(";"))
                    {
                        try
                        {
                            // Row layout: week id, then 21 main entries, then 21 detail entries.
                            // String.split drops trailing empty fields, so a row ending in empty
                            // columns comes out shorter and the IndexOutOfBoundsException handlers
                            // leave those slots null.
                            String[] participants = line.split(";");
                            // A non-numeric id throws NumberFormatException, which the outer catch
                            // swallows, so the whole row is skipped.
                            Long id = Long.valueOf(participants[0]);
                            String[] recipeNames = new String[21];
                            String[] recipeNames2 = new String[21];
                            for (int i = 0; i < 21; i++)
                            {
                                try
                                {

                                    recipeNames[i] = MealUtils.unescapeRecipeText(participants[i + 1]);
                                } catch (IndexOutOfBoundsException ex)
                                {
                                    //Missing column, leave the entry unset
                                }

                                try
                                {
                                    recipeNames2[i] = MealUtils.unescapeRecipeText(participants[i + 22]);
                                } catch (IndexOutOfBoundsException ex)
                                {
                                    //Missing column, leave the entry unset
                                }
                            }

                            // A repeated week id replaces the earlier row in both maps.
                            this.mealPlans.put(id, recipeNames);
                            this.mealPlanDetails.put(id, recipeNames2);
                        } catch (Exception ex)
                        {
                            //Fail
                        }
                    }
                }
            } catch (IOException ex)
            {
                //Fail
            }

            File albumFile2 = new File(this.appContext.getFilesDir().getPath() + "/dailyNotes.csv");
            try
            {
                albumFile2.createNewFile();
            } catch (IOException ex)
            {
                //Fail
            }

            try (BufferedReader r = new BufferedReader(new FileReader(albumFile2)))
            {
                String line;
                while ((line = r.readLine()) != null)
                {

                    //Split the string
                    if (line.contains(";"))
                    {
                        try
                        {
                            // Row layout: week id, then seven notes, one per day from Monday.
                            String[] parts = line.split(";");
                            Long id = Long.valueOf(parts[0]);
                            String[] remainders = new String[7];
                            for (int i = 0; i < 7; i++)
                            {
                                try
                                {

                                    remainders[i] = MealUtils.unescapeRecipeText(parts[i + 1]);
                                } catch (IndexOutOfBoundsException ex)
                                {
                                    //Missing column, leave the entry unset
                                }
                            }

                            this.dailyNotes.put(id, remainders);
                        } catch (Exception ex)
                        {
                            //Fail
                        }
                    }
                }
            } catch (IOException ex)
            {
                //Fail
            }

            //Snacks
            File albumFile3 = new File(this.appContext.getFilesDir().getPath() + "/snacks.csv");
            try
            {
                albumFile3.createNewFile();
            } catch (IOException ex)
            {
                //Fail
            }

            try (BufferedReader r = new BufferedReader(new FileReader(albumFile3)))
            {
                String line;
                while ((line = r.readLine()) != null)
                {

                    //Split the string
                    if (line.contains(";"))
                    {
                        try
                        {
                            String[] parts = line.split(";");
                            Long id = Long.valueOf(parts[0]);
                            // Row layout: week id, then alternating key and value fields. An odd
                            // field count pairs the last key with an empty string; for example
                            // id;a;b;c gives a to b and c to an empty string.
                            HashMap pairings = new HashMap();
                            for (int i = 1; i < parts.length; i += 2)
                            {
                                try
                                {

                                    pairings.put(MealUtils.unescapeRecipeText(parts[i]), MealUtils.unescapeRecipeText(parts[i + 1]));
                                } catch (IndexOutOfBoundsException ex)
                                {
                                    //If we're getting this, make it an empty string
                                    pairings.put(MealUtils.unescapeRecipeText(parts[i]), "");
                                }
                            }

                            // A repeated key within a row keeps its last value, and a repeated
                            // week id replaces the earlier map.
                            this.mealPlans2.put(id, pairings);
                        } catch (Exception ex)
                        {
                            //Fail
                        }
                    }
                }
            } catch (IOException ex)
            {
                //Fail
            }

            File albumFile4 = new File(this.appContext.getFilesDir().getPath() + "/snackdetails.csv");
            try
            {
                albumFile4.createNewFile();
            } catch (IOException ex)
            {
                //Fail
            }

            try (BufferedReader r = new BufferedReader(new FileReader(albumFile4)))
            {
                String line;
                while ((line = r.readLine()) != null)
                {

                    //Split the string
                    if (line.contains(";"))
                    {
                        try
                        {
                            String[] parts = line.split(";");
                            Long id = Long.valueOf(parts[0]);
                            // Same key/value row format as snacks.csv.
                            HashMap pairings = new HashMap();
                            for (int i = 1; i < parts.length; i += 2)
                            {
                                try
                                {

                                    pairings.put(MealUtils.unescapeRecipeText(parts[i]), MealUtils.unescapeRecipeText(parts[i + 1]));
                                } catch (IndexOutOfBoundsException ex)
                                {
                                    //If we're getting this, make it an empty string
                                    pairings.put(MealUtils.unescapeRecipeText(parts[i]), "");
                                }
                            }

                            this.mealPlanDetails2.put(id, pairings);
                        } catch (Exception ex)
                        {
                            //Fail
                        }
                    }
                }
            } catch (IOException ex)
            {
                //Fail
            }

            // The result string is unused; all output lives in the fields.
            return null;
        }

        @Override
        public final void onPostExecute(String result)
        {
            //Now shift database entries based on selected origin and target days
            int defaultDay = MealUtils.getTodayDate().getDayOfWeek().getValue() - 1;
            // Days from targetDay forward to today, in 0..6.
            int trueDefaultDay = (defaultDay - this.targetDay + 7) % 7;
            // Days from targetDay forward to originDay, in 0..6.
            int offset = (this.originDay - this.targetDay + 7) % 7;

            //Shift back unless the origin day lies after today, counted from the target day
            if (offset > trueDefaultDay)
            {
                // Example: today Wednesday (2), target Monday (0), origin Sunday (6).
                // trueDefaultDay is 2 and offset 6 > 2, so offset becomes 1, a right shift. With
                // origin Tuesday (1) instead, offset 1 is not above 2 and becomes -1.
                offset = (7 - offset) % 7;
            } else
            {
                offset = -offset;
            }
            // Each getWeekOffset call returns 0 or 7, so this correction adds -7, 0 or 7 to the
            // day offset.
            int targetWeek = SettingsFragment.getWeekOffset(this.targetDay);
            offset += (SettingsFragment.getWeekOffset(this.originDay) - targetWeek);

            //Ok, let's now shift main recipe
            if (offset < 0)
            {
                // Left shifts for all five stores: the two 21-slot meal maps, the seven-slot
                // notes, and the two detail maps, which are replaced by the new maps the helpers
                // return.
                SettingsFragment.shiftMealsLeft(offset, this.mealPlans);
                SettingsFragment.shiftMealsLeft(offset, this.mealPlanDetails);
                SettingsFragment.shiftWeekLeft(this.dailyNotes, offset);
                this.mealPlans2 = SettingsFragment.shiftDetailsLeft(offset, this.mealPlans2);
                this.mealPlanDetails2 = SettingsFragment.shiftDetailsLeft(offset, this.mealPlanDetails2);
            } else if (offset > 0) // the same day again (offset 0) moves nothing; the shifts would empty every slot
            {
                SettingsFragment.shiftMealsRight(offset, this.mealPlans);
                SettingsFragment.shiftMealsRight(offset, this.mealPlanDetails);
                SettingsFragment.shiftWeekRight(this.dailyNotes, offset);
                this.mealPlans2 = SettingsFragment.shiftDetailsRight(offset, this.mealPlans2);
                this.mealPlanDetails2 = SettingsFragment.shiftDetailsRight(offset, this.mealPlanDetails2);
            }

            //Now save our data, first together on weekobj
            Intent i1 = new Intent(this.appContext, Dataservice.class);
            ((MealPlannerApp) this.appContext).mealsById = this.mealPlans;
            // The maps go on fields of the application object instead of into the Intent, and each
            // true extra is paired with the map set just before it. The cast requires the
            // application class to be MealPlannerApp.
            i1.putExtra("weekPlan", true);

            ((MealPlannerApp) this.appContext).mealsByDay = this.mealPlanDetails;
            i1.putExtra("weekPlanDetail", true);

            ((MealPlannerApp) this.appContext).recipesById = this.mealPlans2;
            i1.putExtra("snackPlan", true);

            ((MealPlannerApp) this.appContext).recipesByDate = this.mealPlanDetails2;
            i1.putExtra("snackPlanDetail", true);

            // updateWidget is sent explicitly as false.
            i1.putExtra("updateWidget", false);

            ((MealPlannerApp) this.appContext).snapshotById = this.dailyNotes;
            i1.putExtra("dailyNotes", true);

            // Started with the application context, so the weakly held activity is not needed.
            this.appContext.startService(i1);
            SharedPreferences prefs;
            prefs = this.appContext.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
            // MealPlanBackup is set to an empty string after the service has been started.
            prefs.edit().putString("MealPlanBackup", "").apply();
        }
    }

    /**
     * Copies a picked image to filesDir/backgroundImage/image as a JPEG scaled to 1000 by 1500 and
     * rotated by its EXIF orientation. onPostExecute then saves that file's URI, or the source URI
     * after any error, dismisses the fragment's progress dialog and recreates the activity. Both
     * references are weak, and a cleared one surfaces as an exception that each step catches.
     */
    public static final class BackgroundImageTask extends AsyncTask<Void, Void, String>
    {

        public final WeakReference<Activity> activityRef;
        public final WeakReference<SettingsFragment> fragmentRef;
        public final Uri sourceUri;
        /**
         * The default resource URI or the copied file's URI; stays null if an exception comes
         * first.
         */
        public Uri resultUri;
        /**
         * Set by any failure in doInBackground; onPostExecute then saves sourceUri.
         */
        public boolean imageError = false;

        public BackgroundImageTask(SettingsFragment mainFragment, Activity activity, Uri source)
        {
            this.activityRef = new WeakReference<>(activity);
            this.fragmentRef = new WeakReference<>(mainFragment);
            this.sourceUri = source;
        }

        @Override
        public final String doInBackground(Void... voids)
        {
            try
            {
                //Check if we're doing anything at all
                Uri defaultImageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + this.activityRef.get().getResources().getResourcePackageName(R.drawable.main_background)
                        + '/' + this.activityRef.get().getResources().getResourceTypeName(R.drawable.main_background) + '/' + this.activityRef.get().getResources().getResourceEntryName(R.drawable.main_background));
                // Choosing the bundled default skips all copying and returns before the old copied
                // file is deleted.
                if (defaultImageUri.toString().equals(this.sourceUri.toString()))
                {
                    this.resultUri = defaultImageUri;
                    return null;
                }

                //First we create a folder to save the image
                final File imageFolder = new File(this.activityRef.get().getFilesDir().getPath() + "/backgroundImage");
                // mkdir returns false when the folder already exists, which is ignored. Only plain
                // files are deleted and subfolders are kept; if listFiles returns null the loop
                // throws and the outer catch sets the error flag.
                imageFolder.mkdir();

                //The delete old files
                for (File file : imageFolder.listFiles())
                {
                    if (!file.isDirectory())
                    {
                        file.delete();
                    }
                }

                //Then, define image path
                //A fixed file name, so a new image overwrites the old one
                final File image = new File(this.activityRef.get().getFilesDir().getPath() + "/backgroundImage/image");
                // The fixed name means the old copy and the new one share one path, and
                // onPostExecute builds the same path.
                image.createNewFile();

                //Create orientation variable, if API 24 or newer. We need to re-align the image
                int orientation = 0;
                // Orientation stays 0 below API 24 or when reading fails, and 0 skips the rotation
                // step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    // try-with-resources closes the descriptor once the orientation has been read.
                    try (ParcelFileDescriptor descriptor = activityRef.get().getContentResolver().openFileDescriptor(this.sourceUri, "r"))
                    {
                        FileDescriptor imageDescriptor = descriptor.getFileDescriptor();
                        ExifOrientationReader or = new ExifOrientationReader(imageDescriptor);
                        orientation = or.readOrientation();
                    } catch (Exception e)
                    {
                        //Keep the current orientation
                    }
                }

                //Now build bitmap
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(activityRef.get().getContentResolver(), this.sourceUri);

                //Now, let's check dimensions
                int maxHeight = 1500;
                // Target size is a fixed 1000 pixels wide by 1500 high.
                int maxWidth = 1000;

                //Scale bitmap if necesary
                Bitmap scaledBitmap = bitmap;
                boolean needsToRecycle = false;
                // Any other size is scaled with separate horizontal and vertical factors, so the
                // result is exactly 1000 by 1500 whatever the source aspect ratio; a 2000 by 1500
                // source gets factors 0.5 and 1.0.
                if (bitmap.getWidth() != maxWidth || bitmap.getHeight() != maxHeight)
                {
                    int originalWidth = scaledBitmap.getWidth();
                    int originalHeight = scaledBitmap.getHeight();

                    //Prepare and transform to bitmap
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) maxWidth / originalWidth, (float) maxHeight / originalHeight);
                    scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, false);
                    // The decoded bitmap is recycled at once, and needsToRecycle records that
                    // scaledBitmap is a separate copy this task owns, which the rotation step may
                    // recycle.
                    bitmap.recycle();
                    needsToRecycle = true;
                }

                //Now, rotate the image if its orientation requires it
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && orientation != 0)
                {
                    Matrix matrix = new Matrix();
                    // EXIF orientation 3 turns 180 degrees, 6 turns 90 and 8 turns 270. Other
                    // codes fall to default and leave an identity matrix, which still produces a
                    // copy.
                    switch (orientation)
                    {
                        case 3:
                            matrix.postRotate(180);
                            break;
                        case 6:
                            matrix.postRotate(90);
                            break;
                        case 8:
                            matrix.postRotate(270);
                            break;
                        default:
                            //If for some reason it's 1 or another option, leave matrix as is
                            break;
                    }

                    // A 90 or 270 degree turn swaps the dimensions, so a scaled image is saved
                    // 1500 wide by 1000 high.
                    Bitmap auxiliaryBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                    // When no scaling happened, scaledBitmap is still the decoded bitmap and is
                    // not recycled here.
                    if (needsToRecycle)
                    {
                        scaledBitmap.recycle();
                    }
                    scaledBitmap = auxiliaryBitmap;
                }

                //Check for size here
                if (scaledBitmap.getAllocationByteCount() > 30000000)
                {
                    Toast.makeText(this.activityRef.get(), this.activityRef.get().getString(R.string.failed_to_copy_file), Toast.LENGTH_LONG).show();
                    this.imageError = true;
                    return null;
                }

                //Save ready bitmap
                try (FileOutputStream out = new FileOutputStream(image))
                {
                    // JPEG at quality 95. A false return sets the error flag, but resultUri is
                    // still assigned afterwards; onPostExecute checks imageError first.
                    if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out))
                    {
                        this.imageError = true;
                    }
                } catch (IOException e)
                {
                    //Write failed, the source uri is stored instead
                    this.imageError = true;
                }

                //And save modified image Uri to use
                this.resultUri = Uri.fromFile(image);

            } catch (Exception ex)
            {
                // Any exception ends up here, including one from a cleared activity reference or a
                // failed decode.
                imageError = true;
            }

            return null;
        }

        /**
         * Runs on the main thread. apply() updates the in-memory preferences at once, so the
         * activity rebuilt at the end reads the new background value.
         */
        @Override
        public final void onPostExecute(String result)
        {
            try
            {
                SharedPreferences prefs = this.activityRef.get().getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // An error and a null result both lead to saving sourceUri, so the setting always
                // names an image URI.
                if (this.imageError || this.resultUri == null)
                {
                    //New image was invalid, store the source uri instead
                    editor.putString(this.activityRef.get().getString(R.string.background_image), this.sourceUri.toString());
                } else
                {
                    //We store new image
                    File image = new File(this.activityRef.get().getFilesDir().getPath() + "/backgroundImage/image");
                    // resultUri is either the copied file or the default resource URI from the
                    // early return.
                    editor.putString(this.activityRef.get().getString(R.string.background_image), this.resultUri.toString());
                }

                editor.apply();
                fragmentRef.get().progressDialog.dismiss();
                // recreate rebuilds the activity after the new setting has been saved and the
                // dialog dismissed.
                this.activityRef.get().recreate();
            } catch (Exception ex)
            {
                //Couldn't change setting. Presumably lifecycle killed our activity/parent fragment
            }
        }
    }
}
