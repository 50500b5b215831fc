/*
 * Robolectric tests of the settings screen, opened through the planner, the Shopping list tab and
 * its settings button. They check what each choice writes to the preferences and files, and how
 * the planner looks once the user backs out. tap clicks a preference row by its key, inDialog
 * searches the newest dialog for a view type, and week and storedMeal write and read
 * weekplanner.csv lines. tap, inDialog and week are static and public or package-visible, so
 * NotificationsTest in the same package reuses them.
 */
package com.pellato.weeklymealplanner.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.harness.AppDriver;
import app.compat2.SafeDrawView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen, opened as a user does: planner, Shopping list tab, its settings button. A
 * tall screen keeps every preference row on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SettingsTest {
    final AppDriver d = new AppDriver();
    /**
     * Epoch day of the Monday of the current ISO week, the key of the Monday-first week line.
     */
    final long monday = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();

    AppDriver openSettings() {
        return d.onboarded().start().click("Shopping list").click("shopping_settings_button");
    }

    /** Taps the preference row with this key (several rows share a title). */
    static void tap(AppDriver d, String key) {
        // Rows are matched by key, not title, because several rows share a title.
        ListView list = d.top().findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // getChildAt takes an index among the rows on screen, hence the subtraction; a row
                // scrolled off screen has no child view, which is why the class uses a 3000dp-tall
                // screen.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                // settle lets the click's dialog or screen change finish before the caller looks
                // for it.
                d.settle();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    /** The first view of type in the showing dialog. */
    static <T extends View> T inDialog(Class<T> type) {
        // The most recently shown dialog, which the preference tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        T found = first(dialog.getWindow().getDecorView(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " in the dialog");
        return found;
    }

    static <T extends View> T first(View v, Class<T> type) {
        // Pre-order depth-first search: the view itself is checked first, then each child subtree
        // in order, and the first match wins.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** A weekplanner.csv line of week key with meal names at the given slots (slot, name, ...). */
    public static String week(long key, Object... slotsAndMeals) {
        // The week key plus 42 slot fields; for example, week(k, 0, "Pasta", 18, "Soup") sets
        // fields 1 and 19 and leaves the rest empty.
        String[] fields = new String[43];
        Arrays.fill(fields, "");
        fields[0] = String.valueOf(key);
        // Arguments must come in pairs of an Integer slot and a String meal; the slot is shifted
        // by one past the key field.
        for (int i = 0; i < slotsAndMeals.length; i += 2) fields[1 + (Integer) slotsAndMeals[i]] = (String) slotsAndMeals[i + 1];
        return String.join(";", fields);
    }

    /** Slot field of the weekplanner.csv line of week key. */
    String storedMeal(long key, int slot) {
        for (String line : d.read("weekplanner.csv").split("\n"))
            if (line.startsWith(key + ";")) return line.split(";", -1)[1 + slot];
        return null;
    }

    void pickFirstDay(int day) {
        tap(d, "first_day_of_week");
        // The spinner position is taken as the stored first-day value, as the next test checks for
        // 6.
        inDialog(Spinner.class).setSelection(day);
        d.click("OK");
    }

    @Test
    public void hiddenSundayLeavesThePlannerCapitalsFollowTheSwitchesAndABlankWebsiteIsKeptBlank() {
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        d.file("weekplanner.csv", week(monday, 0, "fish pie with peas"));
        openSettings().click("Days to hide").click("Sunday").click("OK");
        tap(d, "cap_text_full");
        tap(d, "user_website");
        // Three spaces are typed to check that a blank website is stored as typed, not trimmed or
        // cleared.
        d.type("edit", "   ").click("OK");
        assertEquals("   ", d.prefs().getString("user_website", null));
        assertTrue(d.screen().contains("Favourite recipe website\nLook"));
        d.back().back().top(MainActivity.class);
        String planner = d.screen();
        // One character per day starting from Monday, so hiding only Sunday sets only the last
        // one.
        assertEquals("0000001", d.prefs().getString("daysToHide", ""));
        assertTrue(planner, planner.contains("Monday") && planner.contains("Saturday"));
        assertFalse(planner, planner.contains("Sunday"));
        // Only the first letter is capitalised once "every word" is off.
        assertEquals("Fish pie with peas", ((TextView) d.find("fish pie with peas")).getLayout().getText().toString());
    }

    @Test
    public void sundayFirstShowsTheWeekFromSundayWithStoredMealsOnTheirDates() {
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        // Monday breakfast (slot 0) and Sunday breakfast (slot 18) of this Monday-first week.
        d.file("weekplanner.csv", week(monday, 0, "Pasta", 18, "Soup"));
        openSettings();
        // Switching from Monday-first (0) to Sunday-first (6) moves the stored meals into the new
        // week lines, as checked below.
        pickFirstDay(6);
        assertEquals(6, d.prefs().getInt("first_day_of_week", -1));
        // Sunday first: Monday is the second day of its week, the Sunday opens the next one.
        assertEquals("Pasta", storedMeal(monday, 3));
        assertEquals("Soup", storedMeal(monday + 7, 0));
        String planner = d.back().back().screen();
        LocalDate sunday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        // The Sunday heading, with its day/month date, must come before Monday.
        assertTrue(planner, planner.indexOf("Sunday " + sunday.getDayOfMonth() + "/" + sunday.getMonthValue()) < planner.indexOf("Monday"));
        // Usually the shown Sunday is monday - 1, so the week holds Pasta on its Monday; when
        // today is Sunday, that Sunday is monday + 6, and its week opens with the old slot-18
        // Soup.
        assertTrue(planner, planner.contains(sunday.toEpochDay() == monday - 1 ? "Pasta" : "Soup"));
    }

    @Test
    public void weekShift_pickingTheSameFirstDayAgainKeepsThePlan() {
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        d.file("weekplanner.csv", week(monday, 0, "Pasta", 18, "Soup"));
        openSettings();
        // Choosing the current first day again must not shift any slot.
        pickFirstDay(0);
        assertEquals("Pasta", storedMeal(monday, 0));
        assertEquals("Soup", storedMeal(monday, 18));
    }

    @Test
    public void themeColourTintsThePlannerDaysAndTheLockFollowsThePremiumCheck() {
        // lock_features on with no premium preferences set, so locked switches should refuse to
        // change.
        d.prefs().edit().putInt("release", 400).putBoolean("lock_features", true).commit();
        openSettings();
        tap(d, "theme_color");
        inDialog(EditText.class).setText("0000ff");
        d.click("OK");
        // The six-digit hex is stored as an opaque ARGB int, with alpha ff added.
        assertEquals(0xFF0000FF, d.prefs().getInt("theme_color", 0));
        // Unpaid with locked features: the lock previews switch stays as it is.
        tap(d, "lock_all_previews");
        assertFalse(d.prefs().contains("lock_all_previews"));
        // The colour layout (0, the default) also takes the accent colour for the planner's bar.
        tap(d, "accent_color");
        inDialog(EditText.class).setText("ff0000");
        d.click("OK");
        d.back().back();
        // The day's background belongs to the parent of its slot list; it holds the theme colour
        // after adjustAlpha, and the toolbar takes the accent colour.
        View day = (View) d.find("day_slots").getParent();
        assertEquals(MainActivity.adjustAlpha(0xFF0000FF), ((ColorDrawable) day.getBackground()).getColor());
        assertEquals(0xFFFF0000, ((ColorDrawable) d.find("toolbar").getBackground()).getColor());
    }

    @Test
    public void layoutChoiceEnablesItsOptionsAndLockPreviewsSwitchesWhenNotLocked() {
        openSettings();
        tap(d, d.app.getString(R.string.pref_layout_style));
        // Spinner position 2 is stored as layout 1, so the position and the stored value differ.
        inDialog(Spinner.class).setSelection(2);
        d.click("OK");
        // The chosen layout also enables the background image row used in the next test.
        assertEquals(1, d.prefs().getInt("settings_layout", -1));
        tap(d, "lock_all_previews");
        assertEquals(1, d.prefs().getInt("lock_all_previews", 0));
    }

    @Test
    public void backgroundImageOfTheImageLayoutIsCopiedIntoTheAppsFiles() throws Exception {
        File picked = new File(d.app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A small 20x30 PNG in the cache directory serves as the file the user picks.
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openSettings();
        tap(d, d.app.getString(R.string.pref_layout_style));
        inDialog(Spinner.class).setSelection(2);
        d.click("OK");
        tap(d, "background_image");
        // Tapping the image area in the dialog starts the content picker, checked as the last
        // started intent.
        inDialog(SafeDrawView.class).performClick();
        d.settle();
        Intent pick = d.started.get(d.started.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the picked file's URI as the picker's result to the settings activity.
        shadowOf(d.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        d.click("OK");
        // The copy is scaled in the background.
        for (int i = 0; i < 20 && !d.prefs().contains("background_image"); i++) d.waitFor(1);
        File copy = new File(d.app.getFilesDir(), "backgroundImage/image");
        // The preference then holds the copy's URI inside the app's files, not the picked file's.
        assertEquals(Uri.fromFile(copy).toString(), d.prefs().getString("background_image", null));
        assertTrue(copy.length() > 0);
        d.back().back();
        // Back on the planner, the main view's background is a bitmap.
        assertTrue(d.find("fullscreen_content").getBackground() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void aiMealPlanSwitchStaysOffWithoutPremium() {
        openSettings();
        // With no premium flags set, the tap must leave the switch off.
        tap(d, "geminiMealPlan");
        assertFalse(d.prefs().getBoolean("geminiMealPlan", false));
        assertTrue(d.screen().contains("AI meal plan\n[ ]"));
    }
}
