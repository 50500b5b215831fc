/*
 * Turns scheduled alarm broadcasts into meal-plan, tip or welcome notifications. For plan alarms,
 * handleNotification rebuilds the shared state (weekPlans, snackDetails, calendar, weekKey,
 * startOffset, firstDayOfWeek) from weekplanner.csv, snacks.csv and shared preferences;
 * postPlanNotification then reads that state to build the day's text. When hideAds, hasConnections
 * and a uid are all set in preferences, posting is handed to a UserRequestListener after a
 * Firebase read of connections/<uid>. BackupRestoreTask applies backup messages (full load,
 * initial merge, snack or week edits) to a receiver's maps in timestamp order, then posts its plan
 * notification. onReceive must run first because it sets notificationManager, which every posting
 * method uses.
 */
package com.pellato.weeklymealplanner.notifications;

import app.popup.MealUtils;

import app.torvotix.UserRequestListener;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.settings.SettingsFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Types 0 and 4 both take the full-day branch of postPlanNotification; 0 shows the current day
     * and 4 the following day.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Keyed by week key (an epoch day, see handleNotification); each array holds 21 meal texts,
     * three per day, at index day * 3 + slot with day 0 to 6 and slot 0 to 2.
     */
    public HashMap<Long, String[]> weekPlans = new HashMap<>();
    /**
     * Keyed by week key; inner keys have the form "day.slot.index" with a 1-based day and a slot
     * from -1 to 2, and the values are snack texts.
     */
    public HashMap<Long, Map<String, String>> snackDetails = new HashMap<>();
    /**
     * Epoch day of the Monday of the current week; postPlanNotification advances this field itself
     * when the plan week is the next one.
     */
    public long weekKey;
    /**
     * Days from the configured first day of the plan week up to Monday, in 0 to 6.
     */
    public int startOffset;
    public LocalDate calendar;
    /**
     * 1-based ISO day value, 1 for Monday through 7 for Sunday; the backup methods compare it,
     * minus one, against a 0-based first day.
     */
    public int firstDayOfWeek;

    /**
     * Assigned in onReceive; every notify call goes through it.
     */
    public NotificationManager notificationManager;

    /**
     * Background task that replays backup entries onto a receiver and then posts that receiver's
     * plan notification with notifyType.
     */
    public static final class BackupRestoreTask extends AsyncTask<Void, Void, String> {
        /**
         * Weak references keep the task from holding the receiver or context alive; once
         * collected, get() gives null and the static methods throw, which the per-entry catch
         * swallows.
         */
        public final WeakReference<AlarmReceiver> receiverRef;
        /**
         * A TreeMap iterates in ascending timestamp order, so a full or initial load is applied
         * before any later edits that depend on it.
         */
        public final TreeMap<Long, List<Map<String, Object>>> backups;
        public final WeakReference<Context> contextRef;
        public final int notifyType;

        public BackupRestoreTask(AlarmReceiver receiver,
                                 TreeMap<Long, List<Map<String, Object>>> backups,
                                 Context context,
                                 int notifyType) {
            this.receiverRef = new WeakReference<>(receiver);
            this.backups = backups;
            this.contextRef = new WeakReference<>(context);
            this.notifyType = notifyType;
        }

        /**
         * Each entry needs a String "message", a String "type" and a Long "firstDayOfWeek"; a
         * missing message or type skips the entry, and a missing or non-Long first day throws and
         * is skipped by the catch. An unknown type leaves restoreMode at -1 and falls to the no-op
         * default. The maps are changed from this background thread, so nothing else should read
         * them until onPostExecute.
         */
        @Override
        public final String doInBackground(Void... voids) {
            for (Long timestamp : backups.keySet()) {
                List<Map<String, Object>> entries = backups.get(timestamp);
                for (Map<String, Object> entry : entries) {
                    try {
                        String message = (String) entry.get("message");
                        if (message == null) {
                            continue;
                        }
                        String type = (String) entry.get("type");
                        if (type == null) {
                            continue;
                        }
                        // This first day is 0-based, 0 for Monday, matching firstDayOfWeek - 1 in
                        // the static methods.
                        int firstDay = ((Long) entry.get("firstDayOfWeek")).intValue();
                        int restoreMode = -1;
                        switch (type) {
                            case "FULL":
                                restoreMode = 0;
                                break;
                            case "SNACKPLANMODIF":
                                restoreMode = 1;
                                break;
                            case "WEEKPLANMODIF":
                                restoreMode = 2;
                                break;
                            case "INITIAL":
                                restoreMode = 3;
                                break;
                        }
                        switch (restoreMode) {
                            case 0:
                                AlarmReceiver.loadFullBackup(receiverRef.get(), message, firstDay);
                                break;
                            case 1:
                                AlarmReceiver.applySnackPlanChanges(receiverRef.get(), message, firstDay);
                                break;
                            case 2:
                                AlarmReceiver.applyWeekPlanChanges(receiverRef.get(), message, firstDay);
                                break;
                            case 3:
                                AlarmReceiver.loadInitialBackup(receiverRef.get(), message, firstDay);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            return null;
        }

        /**
         * Runs on the main thread after every entry has been applied; if the receiver or context
         * has been collected, the call throws and no notification is posted.
         */
        @Override
        public final void onPostExecute(String result) {
            try {
                AlarmReceiver receiver = receiverRef.get();
                Context context = contextRef.get();
                receiver.postPlanNotification(context, notifyType);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Replaces both maps wholesale. The message holds sections that each start on a new line with
     * "Snack+", "SnackDetail+" or "WeekPlan+"; the offsets 7 and 10 equal marker length plus a
     * one-character separator, which is "\n" on Android. A missing marker makes substring throw
     * out of this method, and the caller's catch skips the entry.
     */
    public static void loadFullBackup(AlarmReceiver receiver, String message, int backupFirstDay) {
        String lineSeparator = System.lineSeparator();
        int snackStart = message.indexOf(lineSeparator + "Snack+");
        String snackSection = message.substring(snackStart + 7,
                message.indexOf(lineSeparator + "SnackDetail+"));
        String weekSection = message.substring(message.indexOf(lineSeparator + "WeekPlan+") + 10);

        // Cleared before parsing so no week from the current data survives a full load.
        receiver.snackDetails.clear();
        String[] snackLines = snackSection.split(lineSeparator);
        // Each line is "weekKey;key;value;key;value...". String.split drops trailing empties, so
        // "19000;1.0.0;" gives parts ["19000", "1.0.0"] and the key 1.0.0 gets "" from the catch.
        // Lines without ';' are ignored and a non-numeric week key drops the line.
        for (String line : snackLines) {
            try {
                if (line.contains(";")) {
                    String[] parts = line.split(";");
                    long weekKey = Long.parseLong(parts[0]);
                    Map<String, String> details = new HashMap<>();
                    for (int i = 1; i < parts.length; i += 2) {
                        try {
                            details.put(MealUtils.unescapeRecipeText(parts[i]),
                                    MealUtils.unescapeRecipeText(parts[i + 1]));
                        } catch (IndexOutOfBoundsException ignored) {
                            details.put(MealUtils.unescapeRecipeText(parts[i]), "");
                        }
                    }
                    receiver.snackDetails.put(weekKey, details);
                }
            } catch (Exception ignored) {
            }
        }

        receiver.weekPlans.clear();
        String[] weekLines = weekSection.split(lineSeparator);
        // Columns 1 to 21 fill the day array; columns missing from the line, including trailing
        // empty ones dropped by split, stay null rather than "".
        for (String line : weekLines) {
            try {
                if (line.contains(";")) {
                    String[] parts = line.split(";");
                    long weekKey = Long.parseLong(parts[0]);
                    String[] dayPlans = new String[21];
                    // the trailing columns are parsed but not kept
                    String[] extraPlans = new String[21];
                    for (int i = 1; i < 22; i++) {
                        try {
                            dayPlans[i - 1] = MealUtils.unescapeRecipeText(parts[i]);
                        } catch (IndexOutOfBoundsException ignored) {
                        }
                        try {
                            extraPlans[i - 1] = MealUtils.unescapeRecipeText(parts[i + 21]);
                        } catch (IndexOutOfBoundsException ignored) {
                        }
                    }
                    receiver.weekPlans.put(weekKey, dayPlans);
                }
            } catch (Exception ignored) {
            }
        }

        // Realigns the data when the backup's week started on another day. day is today 0-based,
        // diffStart the days from the backup's first day to today, diffTarget the days from it to
        // the receiver's first day. Example: backup Monday (0), receiver Sunday (target 6), today
        // Wednesday (2): diffStart 2, diffTarget 6, and 6 > 2 gives weekOffset 7 - 6 = 1. Backup
        // Sunday (6), receiver Monday (0), today Wednesday: diffStart 3, diffTarget 1, so
        // weekOffset -1. Any failure leaves the data unshifted.
        try {
            if (backupFirstDay != receiver.firstDayOfWeek - 1) {
                int day = MealUtils.getTodayDate().getDayOfWeek().getValue() - 1;
                int diffStart = (day - backupFirstDay + 7) % 7;
                int diffTarget = (receiver.firstDayOfWeek - 1 - backupFirstDay + 7) % 7;
                int weekOffset = diffTarget <= diffStart ? -diffTarget : (7 - diffTarget) % 7;

                int oldOffset = SettingsFragment.getWeekOffset(backupFirstDay);
                int newOffset = SettingsFragment.getWeekOffset(receiver.firstDayOfWeek - 1);
                // delta adds the difference of the two settings offsets to weekOffset; its sign
                // picks the shift direction, and zero goes right.
                int delta = (newOffset - oldOffset) + weekOffset;

                if (delta < 0) {
                    SettingsFragment.shiftMealsLeft(delta, receiver.weekPlans);
                    // The meal shift is called for its effect on the passed map, while the detail
                    // shift returns a map that must be stored back.
                    receiver.snackDetails = SettingsFragment.shiftDetailsLeft(delta, receiver.snackDetails);
                } else {
                    SettingsFragment.shiftMealsRight(delta, receiver.weekPlans);
                    receiver.snackDetails = SettingsFragment.shiftDetailsRight(delta, receiver.snackDetails);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Merges a backup into the current data instead of replacing it. The week section stops at the
     * "Rules+" marker, and both sections are parsed into local maps and realigned with the same
     * day-offset steps as loadFullBackup before the merge.
     */
    public static void loadInitialBackup(AlarmReceiver receiver, String message, int backupFirstDay) {
        String lineSeparator = System.lineSeparator();
        int snackStart = message.indexOf(lineSeparator + "Snack+");
        String snackSection = message.substring(snackStart + 7,
                message.indexOf(lineSeparator + "SnackDetail+"));
        String weekSection = message.substring(message.indexOf(lineSeparator + "WeekPlan+") + 10,
                message.indexOf(lineSeparator + "Rules+"));

        HashMap<Long, Map<String, String>> backupSnackDetails = new HashMap<>();
        String[] snackLines = snackSection.split(lineSeparator);
        for (String line : snackLines) {
            try {
                if (line.contains(";")) {
                    String[] parts = line.split(";");
                    long weekKey = Long.parseLong(parts[0]);
                    Map<String, String> details = new HashMap<>();
                    for (int i = 1; i < parts.length; i += 2) {
                        try {
                            details.put(MealUtils.unescapeRecipeText(parts[i]),
                                    MealUtils.unescapeRecipeText(parts[i + 1]));
                        } catch (IndexOutOfBoundsException ignored) {
                            details.put(MealUtils.unescapeRecipeText(parts[i]), "");
                        }
                    }
                    backupSnackDetails.put(weekKey, details);
                }
            } catch (Exception ignored) {
            }
        }

        HashMap<Long, String[]> backupWeekPlans = new HashMap<>();
        String[] weekLines = weekSection.split(lineSeparator);
        for (String line : weekLines) {
            try {
                if (line.contains(";")) {
                    String[] parts = line.split(";");
                    long weekKey = Long.parseLong(parts[0]);
                    String[] dayPlans = new String[21];
                    for (int i = 1; i < 22; i++) {
                        try {
                            dayPlans[i - 1] = MealUtils.unescapeRecipeText(parts[i]);
                        } catch (IndexOutOfBoundsException ignored) {
                        }
                    }
                    backupWeekPlans.put(weekKey, dayPlans);
                }
            } catch (Exception ignored) {
            }
        }

        try {
            int targetDay = receiver.firstDayOfWeek - 1;
            if (backupFirstDay != targetDay) {
                int day = MealUtils.getTodayDate().getDayOfWeek().getValue() - 1;
                int diffStart = (day - backupFirstDay + 7) % 7;
                int diffTarget = (targetDay - backupFirstDay + 7) % 7;
                int weekOffset = diffTarget <= diffStart ? -diffTarget : (7 - diffTarget) % 7;

                int oldOffset = SettingsFragment.getWeekOffset(backupFirstDay);
                int newOffset = SettingsFragment.getWeekOffset(targetDay);
                int delta = (newOffset - oldOffset) + weekOffset;

                if (delta < 0) {
                    SettingsFragment.shiftMealsLeft(delta, backupWeekPlans);
                    backupSnackDetails = SettingsFragment.shiftDetailsLeft(delta, backupSnackDetails);
                } else {
                    SettingsFragment.shiftMealsRight(delta, backupWeekPlans);
                    backupSnackDetails = SettingsFragment.shiftDetailsRight(delta, backupSnackDetails);
                }
            }
        } catch (Exception ignored) {
        }

        // Only null or blank current slots take the backup value. Example: current ["Soup", "",
        // null] and backup ["Pasta", "Rice", "Fish"] give ["Soup", "Rice", "Fish"].
        for (Long weekKey : backupWeekPlans.keySet()) {
            String[] backupPlan = backupWeekPlans.get(weekKey);
            if (backupPlan == null) {
                continue;
            }
            String[] currentPlan = receiver.weekPlans.get(weekKey);
            // A week absent from the current data gets a fresh array, stored before it is filled
            // so the writes below land in the map.
            if (currentPlan == null) {
                currentPlan = new String[21];
                receiver.weekPlans.put(weekKey, currentPlan);
            }
            for (int i = 0; i < backupPlan.length; i++) {
                String existing = currentPlan[i];
                if (existing == null || existing.trim().length() == 0) {
                    currentPlan[i] = backupPlan[i];
                }
            }
        }

        // A backup snack is added unless the same day and slot already hold an equal value; the
        // backup's own index is discarded.
        for (Long weekKey : backupSnackDetails.keySet()) {
            Map<String, String> backupEntries = backupSnackDetails.get(weekKey);
            if (backupEntries == null) {
                continue;
            }
            Map<String, String> currentEntries = receiver.snackDetails.get(weekKey);
            if (currentEntries == null) {
                currentEntries = new HashMap<>();
                receiver.snackDetails.put(weekKey, currentEntries);
            }
            for (String key : backupEntries.keySet()) {
                if (backupEntries.get(key) == null) {
                    continue;
                }
                // Every key, backup and current, must be three dot-separated integers; the dot is
                // escaped because split takes a regex.
                String[] keyParts = key.split("\\.");
                int dayIndex = Integer.parseInt(keyParts[0]);
                int slotIndex = Integer.parseInt(keyParts[1]);
                // Starting at -1 makes the first snack of an empty day and slot index 0. Example:
                // current 2.0.0 = Apple and 2.0.1 = Nuts; backup 2.0.0 = Yogurt finds no match,
                // maxIndex ends at 1 and it is stored as 2.0.2, while backup Nuts matches and is
                // skipped.
                int maxIndex = -1;
                boolean found = false;
                for (String existKey : currentEntries.keySet()) {
                    String[] parts = existKey.split("\\.");
                    int existDay = Integer.parseInt(parts[0]);
                    int existSlot = Integer.parseInt(parts[1]);
                    int existIndex = Integer.parseInt(parts[2]);
                    if (existDay == dayIndex && existSlot == slotIndex
                            && backupEntries.get(key).equals(currentEntries.get(existKey))) {
                        found = true;
                        break;
                    }
                    if (existDay == dayIndex && existSlot == slotIndex && existIndex > maxIndex) {
                        maxIndex = existIndex;
                    }
                }
                if (!found) {
                    currentEntries.put(dayIndex + "." + slotIndex + "." + (maxIndex + 1), backupEntries.get(key));
                }
            }
        }
    }

    /**
     * Applies recorded snack edits. Lines "Snack+<weekKey>+<key>;<value>" add and
     * "Snack-<weekKey>-<key>;<value>" remove; e.g. "Snack+19000+3.1.0;Apple" adds Apple under
     * 3.1.0 in week 19000. Parsing errors are not caught inside the loop, so a malformed line ends
     * the method before any change is applied.
     */
    public static void applySnackPlanChanges(AlarmReceiver receiver, String message, int backupFirstDay) {
        String lineSeparator = System.lineSeparator();
        HashMap<Long, Map<String, String>> added = new HashMap<>();
        HashMap<Long, Map<String, String>> removed = new HashMap<>();

        String[] lines = message.split(lineSeparator);
        for (String line : lines) {
            if (line.startsWith("Snack+")) {
                String data = line.substring(6);
                int split = data.indexOf("+");
                long weekKey = Long.parseLong(data.substring(0, split));
                String[] entry = data.substring(split + 1).split(";");
                String mealKey = MealUtils.unescapeRecipeText(entry[0]);
                // A missing value becomes ""; within one message a later line for the same week
                // and key overwrites an earlier one.
                String mealValue = entry.length > 1
                        ? MealUtils.unescapeRecipeText(entry[1])
                        : "";
                Map<String, String> weekEntries = added.get(weekKey);
                if (weekEntries == null) {
                    weekEntries = new HashMap<>();
                    added.put(weekKey, weekEntries);
                }
                weekEntries.put(mealKey, mealValue);
                continue;
            }
            if (line.startsWith("Snack-")) {
                String data = line.substring(6);
                int split = data.indexOf("-");
                long weekKey = Long.parseLong(data.substring(0, split));
                String[] entry = data.substring(split + 1).split(";");
                String mealKey = MealUtils.unescapeRecipeText(entry[0]);
                String mealValue = entry.length > 1
                        ? MealUtils.unescapeRecipeText(entry[1])
                        : "";
                Map<String, String> weekEntries = removed.get(weekKey);
                if (weekEntries == null) {
                    weekEntries = new HashMap<>();
                    removed.put(weekKey, weekEntries);
                }
                weekEntries.put(mealKey, mealValue);
            }
        }

        // Same realignment as in loadFullBackup, applied to both edit maps, which are replaced by
        // the shifted copies.
        try {
            int targetDay = receiver.firstDayOfWeek - 1;
            if (backupFirstDay != targetDay) {
                int day = MealUtils.getTodayDate().getDayOfWeek().getValue() - 1;
                int diffStart = (day - backupFirstDay + 7) % 7;
                int diffTarget = (targetDay - backupFirstDay + 7) % 7;
                int weekOffset = diffTarget <= diffStart ? -diffTarget : (7 - diffTarget) % 7;

                int oldOffset = SettingsFragment.getWeekOffset(backupFirstDay);
                int newOffset = SettingsFragment.getWeekOffset(targetDay);
                int delta = (newOffset - oldOffset) + weekOffset;

                if (delta < 0) {
                    added = SettingsFragment.shiftDetailsLeft(delta, added);
                    removed = SettingsFragment.shiftDetailsLeft(delta, removed);
                } else {
                    added = SettingsFragment.shiftDetailsRight(delta, added);
                    removed = SettingsFragment.shiftDetailsRight(delta, removed);
                }
            }
        } catch (Exception ignored) {
        }

        // Removals run before additions, so a key both removed and added ends with the added
        // value. Weeks absent from the current data are skipped.
        for (Long weekKey : removed.keySet()) {
            Map<String, String> current = receiver.snackDetails.get(weekKey);
            if (current == null) {
                continue;
            }
            Map<String, String> entries = removed.get(weekKey);
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                // An entry is removed only while it still holds the recorded value, so a snack
                // changed since then is kept.
                if (entry.getValue().equals(current.get(entry.getKey()))) {
                    current.remove(entry.getKey());
                }
            }
        }
        // Additions create the week if needed and overwrite any entry under the same key.
        for (Long weekKey : added.keySet()) {
            Map<String, String> current = receiver.snackDetails.get(weekKey);
            if (current == null) {
                current = new HashMap<>();
                receiver.snackDetails.put(weekKey, current);
            }
            Map<String, String> entries = added.get(weekKey);
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                current.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Applies recorded week-plan edits from lines "WeekPlan+<weekKey>+p0;p1;...;p20". Several
     * lines for one week fill the same array, later lines overriding the columns they contain.
     */
    public static void applyWeekPlanChanges(AlarmReceiver receiver, String message, int backupFirstDay) {
        String lineSeparator = System.lineSeparator();
        HashMap<Long, String[]> backupWeekPlans = new HashMap<>();
        HashMap<Long, String[]> customNameWeekPlans = new HashMap<>();

        String[] lines = message.split(lineSeparator);
        for (String line : lines) {
            if (line.startsWith("WeekPlan+")) {
                String data = line.substring(9);
                int split = data.indexOf("+");
                long weekKey = Long.parseLong(data.substring(0, split));
                String[] dayPlans = data.substring(split + 1).split(";");
                String[] existing = backupWeekPlans.get(weekKey);
                if (existing == null) {
                    existing = new String[21];
                    backupWeekPlans.put(weekKey, existing);
                }
                // Columns the line lacks throw and are skipped, leaving that slot as an earlier
                // line set it, or null.
                for (int i = 0; i < 21; i++) {
                    try {
                        existing[i] = MealUtils.unescapeRecipeText(dayPlans[i]);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // Same realignment as in loadFullBackup, applied to the edit maps in place.
        try {
            int targetDay = receiver.firstDayOfWeek - 1;
            if (backupFirstDay != targetDay) {
                int day = MealUtils.getTodayDate().getDayOfWeek().getValue() - 1;
                int diffStart = (day - backupFirstDay + 7) % 7;
                int diffTarget = (targetDay - backupFirstDay + 7) % 7;
                int weekOffset = diffTarget <= diffStart ? -diffTarget : (7 - diffTarget) % 7;

                int oldOffset = SettingsFragment.getWeekOffset(backupFirstDay);
                int newOffset = SettingsFragment.getWeekOffset(targetDay);
                int delta = (newOffset - oldOffset) + weekOffset;

                if (delta < 0) {
                    SettingsFragment.shiftMealsLeft(delta, backupWeekPlans);
                    SettingsFragment.shiftMealsLeft(delta, customNameWeekPlans);
                } else {
                    SettingsFragment.shiftMealsRight(delta, backupWeekPlans);
                    SettingsFragment.shiftMealsRight(delta, customNameWeekPlans);
                }
            }
        } catch (Exception ignored) {
        }

        for (Long weekKey : backupWeekPlans.keySet()) {
            String[] target = receiver.weekPlans.get(weekKey);
            if (target == null) {
                target = new String[21];
                receiver.weekPlans.put(weekKey, target);
            }
            String[] source = backupWeekPlans.get(weekKey);
            for (int i = 0; i < 21; i++) {
                String value = source[i];
                // Blank means "leave unchanged" and "###" means "clear". Example: source ["Pasta",
                // "", "###"] over target ["Soup", "Rice", "Fish"] gives ["Pasta", "Rice", ""].
                if (value == null || value.trim().length() == 0) {
                    continue;
                }
                if (value.equals("###")) {
                    target[i] = "";
                    continue;
                }
                target[i] = value;
            }
        }
    }

    /**
     * Types below 1000 are plan alarms (10 is the welcome message); 1000 and above are tips. Any
     * other value below 1000, including -1 from onReceive, loads the plan and goes on to
     * postPlanNotification.
     */
    public final void handleNotification(Context context, int notificationType) {
        if (notificationType < 1000) {
            try {
                // A failing welcome notification returns as well, so no plan is loaded for type
                // 10.
                if (notificationType == 10) {
                    postWelcomeNotification(context);
                    return;
                }
            } catch (Exception ignored) {
                return;
            }

            // Cleared first so data read by an earlier run of this instance does not linger.
            weekPlans.clear();
            // createNewFile leaves an existing file untouched and lets FileReader open a missing
            // one as empty.
            File weekFile = new File(context.getFilesDir().getPath() + "/weekplanner.csv");
            try {
                weekFile.createNewFile();
            } catch (IOException ignored) {
            }

            try (BufferedReader reader = new BufferedReader(new FileReader(weekFile))) {
                String line;
                String fullData = "";
                boolean hasOldData = false;
                // A line whose first field is a number starts a new record in fullData with a
                // separator; any other line with ';' is glued onto the previous record. In this
                // first pass such a line is still stored under key 0.
                while ((line = reader.readLine()) != null) {
                    try {
                        if (line.contains(";")) {
                            String[] parts = line.split(";");
                            long weekKey = 0L;
                            try {
                                weekKey = Long.parseLong(parts[0]);
                                fullData = fullData + System.lineSeparator() + line;
                            } catch (Exception ignored) {
                                // a line without a week key continues the previous one
                                fullData = fullData + line;
                                hasOldData = true;
                            }
                            String[] dayPlans = new String[21];
                            for (int i = 1; i < 22; i++) {
                                try {
                                    dayPlans[i - 1] = MealUtils.unescapeRecipeText(parts[i]);
                                } catch (IndexOutOfBoundsException ignored) {
                                }
                            }
                            weekPlans.put(weekKey, dayPlans);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Rebuilds from fullData when glued lines were seen. Example: "19000;Soup;Ri"
                // followed by "ce;Fish" becomes "19000;Soup;Rice;Fish". A continuation line
                // without ';' never reaches fullData.
                if (hasOldData) {
                    // A fresh map discards the first-pass entries, including the one under key 0.
                    weekPlans = new HashMap<>();
                    String[] weekLines = fullData.split(System.lineSeparator());
                    for (String weekLine : weekLines) {
                        try {
                            if (weekLine.contains(";")) {
                                String[] parts = weekLine.split(";");
                                long weekKey = Long.parseLong(parts[0]);
                                String[] dayPlans = new String[21];
                                for (int i = 1; i < 22; i++) {
                                    try {
                                        dayPlans[i - 1] = MealUtils.unescapeRecipeText(parts[i]);
                                    } catch (IndexOutOfBoundsException ignored) {
                                    }
                                }
                                weekPlans.put(weekKey, dayPlans);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (IOException ignored) {
            }

            // snacks.csv uses the same "weekKey;key;value..." layout as the backup snack section.
            snackDetails.clear();
            File snackFile = new File(context.getFilesDir().getPath() + "/snacks.csv");
            try {
                snackFile.createNewFile();
            } catch (IOException ignored) {
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(snackFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    try {
                        if (line.contains(";")) {
                            String[] parts = line.split(";");
                            long weekKey = Long.parseLong(parts[0]);
                            Map<String, String> details = new HashMap<>();
                            for (int i = 1; i < parts.length; i += 2) {
                                try {
                                    details.put(MealUtils.unescapeRecipeText(parts[i]),
                                            MealUtils.unescapeRecipeText(parts[i + 1]));
                                } catch (IndexOutOfBoundsException ignored) {
                                    details.put(MealUtils.unescapeRecipeText(parts[i]), "");
                                }
                            }
                            snackDetails.put(weekKey, details);
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (IOException ignored) {
            }

            // Weeks in Locale.FRANCE start on Monday, so calendar is this week's Monday and its
            // day value is always 1; startOffset below is then (8 - firstDayOfWeek) % 7, e.g. 0
            // for a Monday start and 1 for Sunday (7).
            calendar = MealUtils.getTodayDate().with(WeekFields.of(Locale.FRANCE).dayOfWeek(), 1L);
            weekKey = calendar.toEpochDay();
            // The device locale gives the default first day; from API 24 the configuration exposes
            // a locale list.
            firstDayOfWeek = WeekFields.of(Build.VERSION.SDK_INT >= 24
                    ? context.getResources().getConfiguration().getLocales().get(0)
                    : context.getResources().getConfiguration().locale).getFirstDayOfWeek().getValue();
            SharedPreferences prefs =
                    context.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
            // The preference stores the first day 0-based, so the default subtracts one and the
            // read value adds it back.
            firstDayOfWeek = prefs.getInt(context.getString(2131820544),
                    firstDayOfWeek - 1) + 1;
            // Worked numbers: with calendar.getDayOfWeek().getValue() at 3 and firstDayOfWeek 1, startOffset is
            // (3-1+7)%7=2. The +7 keeps the difference non-negative before the modulo.
            startOffset = (calendar.getDayOfWeek().getValue() - firstDayOfWeek + 7) % 7;

            // With all three preferences set, one Firebase read of connections/<uid> is started
            // and the UserRequestListener gets this receiver, the context, the type and the uid
            // when it completes; nothing is posted here in that case. Otherwise, or if anything
            // throws, the plan is posted directly.
            try {
                SharedPreferences sharedPref = context.getSharedPreferences(MainActivity.sharedPrefFile,
                        Context.MODE_PRIVATE);
                boolean hideAds = sharedPref.getBoolean("hideAds", false);
                boolean hasConnections = sharedPref.getBoolean("hasConnections", false);
                String storedUid = sharedPref.getString("uid", "");
                if (hideAds && hasConnections && storedUid.length() > 0) {
                    FirebaseDatabase.getInstance().getReference().child("connections")
                            .child(storedUid).get()
                            .addOnCompleteListener(new UserRequestListener(
                                    this, context, notificationType, storedUid));
                } else {
                    postPlanNotification(context, notificationType);
                }
            } catch (Exception ignored) {
                postPlanNotification(context, notificationType);
            }
        } else {
            try {
                postTipNotification(context, notificationType);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Needs calendar, weekKey, startOffset and the maps set by handleNotification, and
     * notificationManager set by onReceive.
     */
    public final void postPlanNotification(Context context, int notificationType) {
        LocalDate today = MealUtils.getTodayDate();
        // dayIndex is the 0-based day within the plan week, and mealSlot is the first of that
        // day's three entries. Example: getDayOfWeek().getValue() at 3 and startOffset 2 give (3+2-1)%7=4, so
        // entries 12 to 14.
        int dayIndex = (today.getDayOfWeek().getValue() + startOffset - 1) % 7;
        int mealSlot = dayIndex * 3;
        // When today shifted by startOffset passes Sunday of calendar's week, the plan week is the
        // next one. Example: Sunday start gives startOffset 1, so on a Sunday today + 1 is next
        // Monday, weekShift is 7 and dayIndex is (7 + 1 - 1) % 7 = 0, the plan week's first day.
        int weekShift = !today.plusDays(startOffset).isAfter(calendar.plusDays(6L)) ? 0 : 7;
        // The compound assignment changes the field itself, so each call expects weekKey freshly
        // set by handleNotification.
        long currentWeekKey = weekKey += weekShift;

        // Type 4 shows the following day. Example: dayIndex 6 gives mealSlot 18 + 3 = 21, which
        // wraps to slot 0 and day 0 of the next week.
        if (notificationType == 4) {
            // move on to the following day, wrapping into the next week
            mealSlot += 3;
            if (mealSlot == 21) {
                weekKey = currentWeekKey + 7L;
                mealSlot = 0;
            }
            dayIndex = mealSlot / 3;
        }
        // Without a plan for the week nothing is posted, even if snacks exist.
        if (!weekPlans.containsKey(weekKey)) {
            return;
        }

        String contentLunch = weekPlans.get(weekKey)[mealSlot] == null ? "" : weekPlans.get(weekKey)[mealSlot];
        String contentDiner = weekPlans.get(weekKey)[mealSlot + 1] == null ? "" : weekPlans.get(weekKey)[mealSlot + 1];
        String contentSuper = weekPlans.get(weekKey)[mealSlot + 2] == null ? "" : weekPlans.get(weekKey)[mealSlot + 2];
        String contentBreakfast = "";

        // TreeMaps list snacks in key order; b takes slot -1, l slot 0, d slot 1 and s slot 2 of
        // the day.
        Map<String, String> b = new TreeMap<>();
        Map<String, String> l = new TreeMap<>();
        Map<String, String> d = new TreeMap<>();
        Map<String, String> s = new TreeMap<>();

        if (snackDetails.get(weekKey) != null) {
            Map<String, String> dets = snackDetails.get(weekKey);
            for (String key : dets.keySet()) {
                if (dets.get(key) == null) {
                    continue;
                }
                // Snack keys use a 1-based day, hence dayIndex + 1; e.g. dayIndex 4 sends "5.0.x"
                // keys to l.
                if (key.startsWith((dayIndex + 1) + ".-1")) {
                    b.put(key, dets.get(key));
                } else if (key.startsWith((dayIndex + 1) + ".0")) {
                    l.put(key, dets.get(key));
                } else if (key.startsWith((dayIndex + 1) + ".1")) {
                    d.put(key, dets.get(key));
                } else if (key.startsWith((dayIndex + 1) + ".2")) {
                    s.put(key, dets.get(key));
                }
            }
        }


        String notificationTitle = "";
        // Types 1, 2 and 3 show the meal in slot 0, 1 or 2 alone and post nothing when it is
        // blank; the chosen text is moved into contentLunch because only the concatenation below
        // is shown. Snacks are left out. Any other type reaching this branch gets an empty title
        // and body.
        if (notificationType != DEFAULT_TYPE && notificationType != 4) {
            if (notificationType == 1) {
                if (contentLunch.trim().length() == 0) {
                    return;
                }
                notificationTitle = context.getString(2131820860);
                contentDiner = "";
                contentSuper = "";
            } else if (notificationType == 2) {
                if (contentDiner.trim().length() == 0) {
                    return;
                }
                notificationTitle = context.getString(2131822794);
                contentLunch = contentDiner;
                contentDiner = "";
                contentSuper = "";
            } else if (notificationType == 3) {
                if (contentSuper.trim().length() == 0) {
                    return;
                }
                notificationTitle = context.getString(2131821419);
                contentLunch = contentSuper;
                contentDiner = "";
                contentSuper = "";
            } else {
                contentLunch = "";
                contentDiner = "";
                contentSuper = "";
            }
        } else {

            // The full-day view is skipped only when all three meals are blank and the day has no
            // snacks.
            if ((contentLunch + contentDiner + contentSuper).trim().length() == 0 && b.size() == 0 && l.size() == 0 && d.size() == 0 && s.size() == 0) {
                return;
            }

            if (notificationType == 0) {
                notificationTitle = context.getString(2131824637);
                contentBreakfast = "";
            } else {
                notificationTitle = context.getString(2131824647);
                contentBreakfast = "";
            }
            // Either branch leaves exactly one leading "<br>" before any slot -1 snacks, so the
            // body always opens with a line break.
            if (!b.isEmpty()) {
                contentBreakfast += "<br>";
            }

            for (String key : b.keySet()) {
                contentBreakfast += "<u><strong>" + context.getString(2131824399) + "</strong></u><br>" + b.get(key)
                        + "<br>";
            }
            if (b.isEmpty()) {
                contentBreakfast += "<br>";
            }

            // Each meal gets an underlined bold heading, then its text, then each of its snacks
            // under its own heading.
            contentLunch = "<u><strong>" + context.getString(2131820860) + "</strong></u><br>" + contentLunch + "<br>";
            for (String key : l.keySet()) {
                contentLunch += "<u><strong>" + context.getString(2131824399) + "</strong></u><br>" + l.get(key)
                        + "<br>";
            }
            contentDiner = "<u><strong>" + context.getString(2131822794) + "</strong></u><br>" + contentDiner + "<br>";
            for (String key : d.keySet()) {
                contentDiner += "<u><strong>" + context.getString(2131824399) + "</strong></u><br>" + d.get(key)
                        + "<br>";
            }
            // The last section has no trailing break; its snacks are each preceded by one instead.
            contentSuper = "<u><strong>" + context.getString(2131821419) + "</strong></u><br>" + contentSuper;
            for (String key : s.keySet()) {
                contentSuper += " <br><u><strong>" + context.getString(2131824399) + "</strong></u><br>" + s.get(key);
            }
        }
        Spanned formatedText = null;
        // FROM_HTML_MODE_LEGACY needs API 24; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            formatedText = Html.fromHtml(
                    contentBreakfast + contentLunch + contentDiner + contentSuper, Html.FROM_HTML_MODE_LEGACY);
        } else {
            formatedText = Html.fromHtml(contentBreakfast + contentLunch + contentDiner + contentSuper);
        }

        Intent mainActivityIntent = new Intent(context, MainActivity.class);
        mainActivityIntent.putExtra("LINK", true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras; above API 30 a mutability flag is required, so FLAG_IMMUTABLE is added.
        PendingIntent mainActivityPendingIntent = Build.VERSION.SDK_INT > 30
                ? PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "primary_notification_channel");
        builder.setSmallIcon(2131165603);
        builder.setContentTitle(notificationTitle);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(formatedText);
        style.setBigContentTitle(notificationTitle);
        builder.setStyle(style);

        builder.setContentIntent(mainActivityPendingIntent);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        // Plan, tip and welcome notifications all use id 0, so each one replaces the one shown
        // before.
        notificationManager.notify(0, builder.build());
    }


    /**
     * Tip number is notificationType - 999, so 1000 gives tip 1. Tips stop once tip_count reaches
     * 18, and the stored count is max(last + 1, tip): last 3 with tip 8 stores 8, last 3 with tip
     * 2 stores 4. The count is stored before the text lookup, so a tip above 18 stores that
     * number, posts nothing and stops all later tips.
     */
    public final void postTipNotification(Context context, int notificationType) {
        SharedPreferences sharedPref = context.getSharedPreferences(MainActivity.sharedPrefFile,
                Context.MODE_PRIVATE);
        int tip = notificationType - 999;
        int lastTip = sharedPref.getInt("tip_count", 0);
        if (lastTip >= 18) {
            return;
        }
        sharedPref.edit().putInt("tip_count", Math.max(lastTip + 1, tip)).apply();

        String tipText = "";
        if (tip == 1) {
            tipText = context.getString(2131824610);
        } else if (tip == 2) {
            tipText = context.getString(2131824620);
        } else if (tip == 3) {
            tipText = context.getString(2131824621);
        } else if (tip == 4) {
            tipText = context.getString(2131824622);
        } else if (tip == 5) {
            tipText = context.getString(2131824623);
        } else if (tip == 6) {
            tipText = context.getString(2131824624);
        } else if (tip == 7) {
            tipText = context.getString(2131824625);
        } else if (tip == 8) {
            tipText = context.getString(2131824626);
        } else if (tip == 9) {
            tipText = context.getString(2131824627);
        } else if (tip == 10) {
            tipText = context.getString(2131824611);
        } else if (tip == 11) {
            tipText = context.getString(2131824612);
        } else if (tip == 12) {
            tipText = context.getString(2131824613);
        } else if (tip == 13) {
            tipText = context.getString(2131824614);
        } else if (tip == 14) {
            tipText = context.getString(2131824615);
        } else if (tip == 15) {
            tipText = context.getString(2131824616);
        } else if (tip == 16) {
            tipText = context.getString(2131824617);
        } else if (tip == 17) {
            tipText = context.getString(2131824618);
        } else if (tip == 18) {
            tipText = context.getString(2131824619);
        }

        if (tipText.length() == 0) {
            return;
        }

        Intent mainActivityIntent = new Intent(context, MainActivity.class);
        // The tip number travels to MainActivity in this extra.
        mainActivityIntent.putExtra("PUSH_NOTIF_TYPE", tip);
        PendingIntent mainActivityPendingIntent = Build.VERSION.SDK_INT > 30
                ? PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "primary_notification_channel");
        builder.setSmallIcon(2131165603);
        builder.setContentTitle(context.getString(2131821378));

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(tipText);
        builder.setStyle(style);

        builder.setContentIntent(mainActivityPendingIntent);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Unlike the other notifications, a tip stays after being tapped.
        builder.setAutoCancel(false);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        notificationManager.notify(0, builder.build());
    }

    /**
     * Shows a fixed bold message; the HTML step only renders that bold text.
     */
    public final void postWelcomeNotification(Context context) {
        String notificationTitle = context.getString(2131822928);
        String content = "<b>" + context.getString(2131822929) + "</b>";
        Spanned formatedText = null;
        if (Build.VERSION.SDK_INT >= 24) {
            formatedText = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            formatedText = Html.fromHtml(content);
        }

        Intent mainActivityIntent = new Intent(context, MainActivity.class);
        mainActivityIntent.putExtra("LINK", true);
        PendingIntent mainActivityPendingIntent = Build.VERSION.SDK_INT > 30
                ? PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "primary_notification_channel");
        builder.setSmallIcon(2131165603);
        builder.setContentTitle(notificationTitle);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(formatedText);
        style.setBigContentTitle(notificationTitle);
        builder.setStyle(style);

        builder.setContentIntent(mainActivityPendingIntent);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        notificationManager.notify(0, builder.build());
    }

    /**
     * Missing NOTIFICATION_ID gives -1. Failures while posting are swallowed, so
     * deliverNotification is called for every broadcast whatever happened above.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        int notificationType = intent.getIntExtra("NOTIFICATION_ID", -1);

        try {
            // an instance of the manager is needed to send the notifications
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            handleNotification(context, notificationType);
        } catch (Exception ignored) {
        }

        MainActivity.deliverNotification(context, notificationType);
    }

}
