package widget;

import app.recipes.detail.MultiCallback;

import compat.LocaleCompat;

import app.popup.MealUtils;

import app.util.AppUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.SizeF;
import android.widget.RemoteViews;

import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.SettingsFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Subclasses supply the size-keyed views (createViewMap), the size pushed before API 31
 * (getWidgetSize), and the meal, remark and click bindings. Every lifecycle callback here is
 * final, so all subclasses share the same refresh and alarm behaviour.
 */
public abstract class MealPlanWidget extends AppWidgetProvider {

    /**
     * Shown date. It is only known within the handling of one broadcast, so onReceive falls back
     * to the date carried in the action when this is null.
     */
    public LocalDate currentDate;

    /**
     * These are matched with equals against the subclass's map keys. A SMALL_SIZE view skips
     * bindText and a WIDE_SIZE view allows 80 characters instead of 40, so createViewMap must use
     * equal SizeF values for these rules to take effect.
     */
    public static final SizeF SMALL_SIZE = new SizeF(39.0F, 39.0F);
    public static final SizeF WIDE_SIZE = new SizeF(200.0F, 300.0F);
    public static final SizeF TALL_SIZE = new SizeF(100.0F, 300.0F);

    /**
     * Loads the local plan files off the main thread, renders the shown day, then starts the
     * message sync when sharing is set up. The task holds the provider, context and views until
     * it is done.
     */
    public static final class WidgetUpdateTask extends AsyncTask<Void, Void, String> {
        /**
         * Filled by doInBackground with week start epoch day mapped to 21 strings, three per day
         * column. renderDay reads it and it is then passed on to the sync.
         */
        public HashMap snacks;
        /**
         * Week start epoch day mapped to a detail map whose keys are "day.slot.index" and whose
         * values are the texts.
         */
        public HashMap snackDetails;

        /**
         * Epoch day of the Monday used as the cache key for the shown week, moved one week ahead
         * when the saved week starts before Monday (see doInBackground).
         */
        public long weekStart;
        /**
         * Index of the shown day's first slot in the 21-element array, dayOfWeek * 3, so 0 to 18.
         */
        public int columnOffset;
        /**
         * 0-based column of the shown day in a week that begins on the saved first day.
         */
        public int dayOfWeek;
        /**
         * Saved first day as 1 to 7 with Monday as 1, handed to the message listener.
         */
        public int firstDayOfWeek;
        /**
         * renderDay and doInBackground read these weak references, while the strong fields below
         * keep the same objects reachable for the task's whole lifetime.
         */
        public final WeakReference<MealPlanWidget> widgetRef;
        public final WeakReference<Context> contextRef;
        public final LocalDate startDate;

        public String snack0;
        public String snack1;
        public String snack2;
        public String meal0;
        public String meal1;
        public String meal2;
        public String extraNotes;

        public String uid;
        public List<String> connections;
        public final WeakReference<Map<SizeF, RemoteViews>> viewsRef;
        private final Map<SizeF, RemoteViews> viewsHeld;
        private final MealPlanWidget widgetHeld;
        private final Context contextHeld;

        /**
         * views is the map that refreshWidgets has already filled with the date and click actions;
         * renderDay writes the meal texts into these same RemoteViews objects before pushing them.
         */
        public WidgetUpdateTask(MealPlanWidget widget, Context context, LocalDate date, Map<SizeF, RemoteViews> views) {
            this.widgetRef = new WeakReference<>(widget);
            this.contextRef = new WeakReference<>(context);
            this.startDate = date;
            this.viewsRef  = new WeakReference<>(views);
            this.viewsHeld = views;
            this.widgetHeld = widget;
            this.contextHeld = context;
        }

        /**
         * Copies the three snack strings and the joined details of one day into the task's fields,
         * then writes them into every view of the map and pushes the result. snackPosStart is the
         * index of the day's first slot in the 21-element array and dayOfWeek is the 0-based
         * column. A missing week or a null slot becomes "", so each view always gets a string.
         */
        public final void renderDay(Context context, Map<Long /* week start */, String[] /* 7 days * 3 snack slots */>  map, Map<Long, Map<String, String>> mapDetails, long weekBeginTime, int snackPosStart /* 0, 3, 6, 9, 12, 15, 18 */, int dayOfWeek) {
            try {
                // snacks
                if (map.containsKey(weekBeginTime) && map.get(weekBeginTime) != null) {
                    // With columnOffset 6 this reads indices 6, 7 and 8 of that week's array; a
                    // null slot shows as empty text.
                    snack0 = map.get(weekBeginTime)[snackPosStart + 0] == null ? "" : map.get(weekBeginTime)[snackPosStart + 0];
                    snack1 = map.get(weekBeginTime)[snackPosStart + 1] == null ? "" : map.get(weekBeginTime)[snackPosStart + 1];
                    snack2 = map.get(weekBeginTime)[snackPosStart + 2] == null ? "" : map.get(weekBeginTime)[snackPosStart + 2];
                } else {
                    snack0 = "";
                    snack1 = "";
                    snack2 = "";
                }

                // detail keys start with "<day>.<slot>"; slot -1 is the remark, slots 0 to 2 are the meals
                if (mapDetails.containsKey(weekBeginTime) && mapDetails.get(weekBeginTime) != null) {
                    // These are reset before accumulating because the fields still hold the values
                    // of any earlier call on this task.
                    extraNotes = "";
                    meal0 = "";
                    meal1 = "";
                    meal2 = "";

                    Map<String, String> details = mapDetails.get(weekBeginTime);
                    // Detail keys count days from 1 while columns count from 0, so column 2
                    // matches the prefixes "3.-1", "3.0", "3.1" and "3.2". Several entries for one
                    // slot are joined with ", " in HashMap iteration order, which need not follow
                    // their index.
                    int subDay = 1 + dayOfWeek;
                    for (Map.Entry<String, String> entry : details.entrySet()) {
                        // The prefixes ".-1", ".0", ".1" and ".2" cannot overlap, so each entry
                        // feeds at most one field, and entries with any other slot number are
                        // dropped.
                        if (entry.getKey().startsWith(subDay + ".-1")) {
                            if (extraNotes.isEmpty()) extraNotes = entry.getValue();
                            else extraNotes = extraNotes + ", " + entry.getValue();
                        } else {
                            if (entry.getKey().startsWith(subDay + ".0")) {
                                if (meal0.isEmpty()) meal0 = entry.getValue();
                                else meal0 = meal0 + ", " + entry.getValue();
                            } else if (entry.getKey().startsWith(subDay + ".1")) {
                                if (meal1.isEmpty()) meal1 = entry.getValue();
                                else meal1 = meal1 + ", " + entry.getValue();
                            } else if (entry.getKey().startsWith(subDay + ".2")) {
                                if (meal2.isEmpty()) meal2 = entry.getValue();
                                else meal2 = meal2 + ", " + entry.getValue();
                            }
                        }
                    }
                } else {
                    extraNotes = "";
                    meal0 = "";
                    meal1 = "";
                    meal2 = "";
                }
            } catch (Exception e) {
                // ignore
            }

            // The task holds the provider and views until it is done. If either is missing,
            // nothing is pushed.
            Map<SizeF, RemoteViews> views = viewsRef.get();
            MealPlanWidget widget = widgetRef.get();

            // update views
            if (views != null) {
                // Each size gets its own copy of the texts, cut to that size's limit, so the
                // shared fields stay whole for the next view.
                for (Map.Entry<SizeF, RemoteViews> entry: views.entrySet()) {

                    RemoteViews widgetView = entry.getValue();

                    String snack_text0 = snack0;
                    String snack_text1 = snack1;
                    String snack_text2 = snack2;

                    String remark_text = extraNotes;
                    String meal_text0 = meal0;
                    String meal_text1 = meal1;
                    String meal_text2 = meal2;

                    // cut long text
                    int maxTextSize = 40;
                    // Every size except WIDE_SIZE uses 40. A 50-character meal shows as its first
                    // 40 characters plus "…" there, and whole on WIDE_SIZE.
                    if (entry.getKey().equals(WIDE_SIZE)) maxTextSize = 80;
                    if (snack0.length() > maxTextSize) snack_text0 = snack0.substring(0, maxTextSize) + "…";
                    if (snack1.length() > maxTextSize) snack_text1 = snack1.substring(0, maxTextSize) + "…";
                    if (snack2.length() > maxTextSize) snack_text2 = snack2.substring(0, maxTextSize) + "…";
                    if (extraNotes.length() > maxTextSize) remark_text = extraNotes.substring(0, maxTextSize) + "…";
                    if (meal0.length() > maxTextSize) meal_text0 = meal0.substring(0, maxTextSize) + "…";
                    if (meal1.length() > maxTextSize) meal_text1 = meal1.substring(0, maxTextSize) + "…";
                    if (meal2.length() > maxTextSize) meal_text2 = meal2.substring(0, maxTextSize) + "…";

                    widgetView.setTextViewText(R.id.snackBtn1, snack_text0);
                    widgetView.setTextViewText(R.id.snackBtn2, snack_text1);
                    widgetView.setTextViewText(R.id.snackBtn3, snack_text2);

                    // render text in SubClasses
                    if (widget != null) {
                        // A SMALL_SIZE view only receives the three snack texts; the remark and
                        // meal texts are never bound to it.
                        if (!entry.getKey().equals(SMALL_SIZE)) {
                            widget.bindText(widgetView, remark_text, meal_text0, meal_text1, meal_text2);
                        }
                    }
                }

                // Updating through a ComponentName applies the views to every instance of this
                // provider class, not to a single widget id.
                if (widget != null) {
                    ComponentName componentName = new ComponentName(context, widget.getClass());
                    // From API 31 (S) a RemoteViews built from the size map lets the launcher
                    // choose the layout for each widget's current size; earlier versions only
                    // receive the one view stored under getWidgetSize.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        AppWidgetManager.getInstance(context).updateAppWidget(componentName, new RemoteViews(views));
                    else AppWidgetManager.getInstance(context).updateAppWidget(componentName, views.get(widget.getWidgetSize()));
                }
            }
        }

        @Override
        public final String doInBackground(Void... voids) {
            // Runs off the main thread and leaves its results in fields for onPostExecute; if
            // either reference is already cleared, nothing is read and the fields stay unset.
            Context context = contextRef.get();
            MealPlanWidget view = widgetRef.get();
            if (context != null && view != null) {
                // get csv file for weekplans
                File file = new File( context.getFilesDir().getPath() + "/weekplanner.csv");
                try {
                    // Creates an empty file when none exists, so the reader below opens it instead
                    // of throwing FileNotFoundException; an existing file is left untouched.
                    file.createNewFile();
                } catch (IOException e) {
                    // ignore
                }

                // read the file into the cache
                HashMap<Long /* week begin */, String[] /* 21 snack slots */ > weekPlanCache = new HashMap<>();
                // Each line is "<weekBegin>;<21 snack fields>;<21 remark fields>" split on ";",
                // and only the 21 snack fields go into the cache.
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {

                    // Set once a line containing ";" does not start with a number, which marks a
                    // record broken across several lines.
                    boolean linesPresent = false;
                    // Rebuilds the file text for the second pass: a line starting with a week
                    // number is added after a separator, a continuation line is glued on without
                    // one. "100;a" then "b;c" becomes separator + "100;ab;c". Lines without any
                    // ";" are left out of both passes.
                    String lastLine = "";

                    String line;
                    while((line = reader.readLine()) != null) {

                        if (line.contains(";")) {

                            // determine begin date of the week
                            String[] weekParts = line.split(";");
                            // In this first pass a continuation line is still stored, under week
                            // 0; that whole cache is replaced when linesPresent is set.
                            long weekBegin = 0;
                            try {
                                weekBegin = Long.parseLong(weekParts[0]);
                                lastLine = lastLine + System.lineSeparator() + line;
                            } catch (Exception ignored) {
                                // no week at the start: the line continues the previous one
                                lastLine = lastLine + line;
                                linesPresent = true;
                            }

                            // snack plan
                            String[] snacksArray = new String[21];
                            String[] remarksArray = new String[21];
                            // Fields past the end of the line raise IndexOutOfBoundsException and
                            // stay null. String.split also drops trailing empty fields, so a line
                            // with 10 fields after the week fills indices 0 to 9 only.
                            for (int i = 0; i < 21; i++) {
                                try {
                                    snacksArray[i] = MealUtils.unescapeRecipeText(weekParts[i + 1]);
                                } catch (IndexOutOfBoundsException ignored) { }
                                try {
                                    remarksArray[i] = MealUtils.unescapeRecipeText(weekParts[i + 22]);
                                } catch (IndexOutOfBoundsException ignored) { }
                            }

                            // put snacks to cache
                            weekPlanCache.put(weekBegin, snacksArray);
                        }
                    }

                    // parse again with the broken lines joined
                    if (linesPresent) {
                        // The second pass over the joined text replaces the first-pass cache
                        // completely, so the week-0 entries disappear.
                        weekPlanCache = new HashMap<>();
                        // The text starts with a separator, so the first element is empty and is
                        // skipped by the ";" check below.
                        String[] lines = lastLine.split(System.lineSeparator());
                        for (String lineString : lines) {
                            if (!lineString.contains(";")) continue;

                            String[] weekParts = lineString.split(";");

                            long weekBegin = Long.parseLong(weekParts[0]);

                            String[] snacksArray = new String[21];
                            String[] remarksArray = new String[21];
                            for (int i = 0; i < 21; i++) {
                                try {
                                    snacksArray[i] = MealUtils.unescapeRecipeText(weekParts[i + 1]);
                                } catch (IndexOutOfBoundsException ignored) { }
                                try {
                                    remarksArray[i] = MealUtils.unescapeRecipeText(weekParts[i + 22]);
                                } catch (IndexOutOfBoundsException ignored) { }
                            }

                            weekPlanCache.put(weekBegin, snacksArray);
                        }
                    }
                } catch (IOException e) {
                    // ignore
                }

                // get csv file
                File fileSnacks = new File( context.getFilesDir().getPath() + "/snacks.csv");
                try {
                    // As for the week file, an empty snacks.csv is created when it is missing.
                    fileSnacks.createNewFile();
                } catch (IOException e) {
                    // ignore
                }

                // read the file into the cache
                HashMap<Long /* week begin */, Map<String /* day.slot.index */, String /* message */ > > snackPlanCache = new HashMap<>();
                // Each line is "<weekBegin>;key;value;key;value…" and keys have the form
                // "day.slot.index" once unescaped.
                try (BufferedReader reader = new BufferedReader(new FileReader(fileSnacks))) {

                    boolean linesPresent = false;
                    String lastLine = "";
                    String line;
                    while((line = reader.readLine()) != null) {

                        if (line.contains(";")) {
                            try {
                                String[] weekParts = line.split(";");
                                Long time = 0L;
                                try {
                                    time = Long.valueOf(weekParts[0]);
                                    lastLine = lastLine + System.lineSeparator() + line;
                                } catch (Exception ignore) {
                                    // no week at the start: the line continues the previous one
                                    lastLine = lastLine + line;
                                    linesPresent = true;
                                }

                                // put snacks to cache
                                Map<String, String> snackDetails = new HashMap<>();
                                // Odd indices are keys and the next index holds the value; a key
                                // with nothing after it maps to "". "5;1.0.0;Soup;1.1.0" gives
                                // {1.0.0=Soup, 1.1.0=""} under week 5.
                                for (int i = 1; i < weekParts.length; i += 2) {
                                    // put key and value to cache
                                    try {
                                        snackDetails.put(MealUtils.unescapeRecipeText(weekParts[i]), MealUtils.unescapeRecipeText(weekParts[i + 1]));
                                    } catch (IndexOutOfBoundsException ignore) {
                                        snackDetails.put(MealUtils.unescapeRecipeText(weekParts[i]), "");
                                    }

                                }
                                // A later line for the same week replaces the earlier map for that
                                // week instead of merging with it.
                                snackPlanCache.put(time, snackDetails);
                            } catch (Exception ignore) { }
                        }
                    }

                    // parse again with the broken lines joined
                    if (linesPresent) {
                        // Same joining as for the week file; the per-line catch skips any line
                        // whose first field is still not a number.
                        snackPlanCache = new HashMap<>();
                        String[] lines = lastLine.split(System.lineSeparator());
                        for (String lineString : lines) {
                            try {
                                if (lineString.contains(";")) {
                                    String[] weekParts = lineString.split(";");
                                    Long time = Long.valueOf(weekParts[0]);

                                    // put snacks to cache
                                    Map<String, String> snackDetails = new HashMap<>();
                                    for (int i = 1; i < weekParts.length; i += 2) {
                                        // put key and value to cache
                                        try {
                                            snackDetails.put(MealUtils.unescapeRecipeText(weekParts[i]), MealUtils.unescapeRecipeText(weekParts[i + 1]));
                                        } catch (IndexOutOfBoundsException ignore) {
                                            snackDetails.put(MealUtils.unescapeRecipeText(weekParts[i]), "");
                                        }
                                    }
                                    snackPlanCache.put(time, snackDetails);
                                }
                            } catch (Exception ignore) { }
                        }
                    }
                } catch (IOException e) {
                    // ignore
                }

                // go to the left side of the week
                LocalDate firstDateOfWeek = startDate.with(WeekFields.of(Locale.FRANCE).dayOfWeek(), 1L);
                // With French week fields the week starts on Monday, so firstDateOfWeek is the
                // Monday of startDate's week and its epoch day is the key into both caches.
                long weekBeginTime = firstDateOfWeek.toEpochDay();

                // go to saved first day of the week
                int primeFirstDay = WeekFields.of(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleCompat.primaryLocale(context.getResources().getConfiguration().getLocales()) : context.getResources().getConfiguration().locale).getFirstDayOfWeek().getValue();
                SharedPreferences sharedPreferences = context.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
                // The preference holds a 0-based day (Monday 0), and the +1 turns it into a 1-to-7
                // DayOfWeek value. The default is the locale's own first day; a Sunday-first
                // locale gives 7 - 1 = 6 as the default and 7 here.
                int savedFirstDay = sharedPreferences.getInt(context.getString(R.string.firstDayPref), primeFirstDay - 1) + 1;

                // firstDateOfWeek is always a Monday (value 1), so this counts the days from the
                // saved first day to Monday: Sunday gives 1, Saturday 2, Monday 0.
                int start = (firstDateOfWeek.getDayOfWeek().getValue() - savedFirstDay + 7) % 7;

                // A day that falls in a saved week starting before Monday belongs to the next
                // Monday's key. Sunday-first and startDate a Sunday: Sunday plus 1 is after this
                // Monday plus 6, so 7 is added and that Sunday becomes the first column of the
                // following week's entry.
                weekBeginTime += (startDate.plusDays(start).isAfter(firstDateOfWeek.plusDays(6)) ? 7 : 0);

                // column of the shown day within the week
                int dayOfWeek = (start + startDate.getDayOfWeek().getValue() - 1) % 7;
                // dayOfWeek is (start + ISO day value - 1) mod 7. Sunday-first: Sunday gives (1 +
                // 7 - 1) % 7 = 0, Monday 1, Saturday 6, so columnOffset is 0, 3 and 18.
                int columnOffset = dayOfWeek * 3;

                // read the sharing settings
                try {
                    SharedPreferences shared = context.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
                    // Sharing needs both flags set and a non-empty uid; otherwise connections
                    // stays an empty list and onPostExecute starts no sync.
                    boolean adsHidden = shared.getBoolean("hideAds", false);
                    boolean isFamilyV5 = shared.getBoolean("hasConnections", false);
                    String uid = shared.getString("uid", "");
                    List<String> connections = new ArrayList<>();
                    if (adsHidden && isFamilyV5) {
                        if (connections.size() == 0 && uid != null && uid.length() > 0)
                            connections = Arrays.asList(shared.getString("connectionList", "").split(";"));

                        // remove the last "" if we have two or more connections
                        if (connections != null) {
                            // "".split(";") yields a single "", so an empty connectionList ends as
                            // an empty list.
                            if (connections.size() == 1 && "".equals(connections.get(0))) {
                                connections = new ArrayList<>();
                            } else if (connections.size() > 1 && connections.get(connections.size() - 1).equals("")) {
                                connections.remove(connections.size() - 1);
                            }
                        }
                    }

                    // Both values are stored even when sharing is off, and onPostExecute then sees
                    // an empty list.
                    this.uid = uid;
                    this.connections = connections;
                } catch (Exception e) {
                    // ignore
                }

                // The results travel to onPostExecute through these fields, since doInBackground
                // returns null.
                this.snacks = weekPlanCache;
                this.snackDetails = snackPlanCache;
                this.weekStart = weekBeginTime;
                this.columnOffset = columnOffset;
                this.dayOfWeek = dayOfWeek;
                this.firstDayOfWeek = savedFirstDay;
            }
            return null;
        }

        @Override
        public final void onPostExecute(String message) {

            // show finished result
            Context context = contextRef.get();
            // Runs on the main thread and renders the local data first, before any network read.
            renderDay(context, snacks, snackDetails, weekStart, columnOffset, dayOfWeek);

            // check for updates on messages
            String uid = this.uid;

            List<String> connections = this.connections;

            HashMap<Long /* week begin */, String[] /* 21 snack slots */ > weekPlanCache = this.snacks;

            HashMap<Long /* week begin */, Map<String /* day.slot.index */, String /* message */ > > snackPlanCache = this.snackDetails;

            // The callback receives the final maps, either right away or after the message sync.
            MultiCallback syncResultHandler = new MultiCallback(this, context);

            int firstDayOfWeek = this.firstDayOfWeek;

            // Reads the messages node under the user's uid once with get(); PlanLoadListener
            // receives the callback, both caches, the connections and the 1-to-7 first day.
            if (uid != null && connections != null && !uid.isEmpty() && !connections.isEmpty()) {

                // read the shared messages of this user
                FirebaseDatabase.getInstance().getReference().child("messages").child(uid).get()
                        .addOnCompleteListener(new PlanLoadListener(syncResultHandler, weekPlanCache, snackPlanCache, connections, firstDayOfWeek));

            } else {
                // Without sharing, the locally read maps are passed on unchanged.
                syncResultHandler.dispatchMaps(weekPlanCache, snackPlanCache);
            }
        }

    }

    /**
     * Applies shared plan messages to the maps it was given, changing them in place on a
     * background thread, then hands them to listener on the main thread. Both maps must accept
     * clear and put.
     */
    public static final class MessageSyncTask extends AsyncTask<Void, Void, String> {

        public final MultiCallback listener;

        /**
         * Messages are applied in the TreeMap's key order; each value is a List of maps holding
         * "message", "type" and "firstDayOfWeek".
         */
        public final TreeMap messages;
        public final HashMap weekPlans;
        /**
         * Not final because the detail shifts return a new map, which replaces this field;
         * onPostExecute passes the field's current object.
         */
        public HashMap snackPlans;
        /**
         * Minus one gives the 0-based first day (Monday 0) that incoming positions are moved to.
         */
        public final int weekIndex;

        public MessageSyncTask(final TreeMap messages, final HashMap weekPlans, final HashMap snackPlans, final MultiCallback listener, final int weekIndex) {
            this.messages = messages;
            this.weekPlans = weekPlans;
            this.snackPlans = snackPlans;
            this.listener = listener;
            this.weekIndex = weekIndex;
        }

        /* replaces the snack and week plans with the content of the message */
        public final void applyFullMessage(String dbMessage, int firstDayOfWeek) {

            // split the message into its sections
            String lineSep = System.lineSeparator();

            // With Android's one-character "\n" separator, +7 skips the separator and the six
            // characters "Snack+", and the section ends before "SnackDetail+". If a marker is
            // missing, substring throws before anything is cleared, and doInBackground skips the
            // message with the maps unchanged.
            String messageSnack = dbMessage.substring(dbMessage.indexOf(lineSep + "Snack+") + 7, dbMessage.indexOf(lineSep + "SnackDetail+"));
            // The separator plus "WeekPlan+" is 10 characters, and this section runs to the end of
            // the message.
            String messageWeek = dbMessage.substring(dbMessage.indexOf(lineSep + "WeekPlan+") + 10);

            // fill SnackMap
            this.snackPlans.clear();
            // The detail map was cleared just above, so a FULL message replaces every local
            // detail; each line is read like a snacks.csv line.
            String[] lines = messageSnack.split(lineSep);
            for (String line : lines) {
                try {
                    // fill HashMap with the line
                    if (line.contains(";")) {

                        // get week begin
                        String[] weekParts = line.split(";");
                        Long time = Long.valueOf(weekParts[0]);

                        // put snacks to map
                        Map<String, String> snackDetails = new HashMap<>();
                        for (int i = 1; i < weekParts.length; i += 2) {
                            // put key and value to cache
                            try {
                                snackDetails.put(MealUtils.unescapeRecipeText(weekParts[i]), MealUtils.unescapeRecipeText(weekParts[i + 1]));
                            } catch (IndexOutOfBoundsException ignore) {
                                snackDetails.put(MealUtils.unescapeRecipeText(weekParts[i]), "");
                            }
                        }
                        this.snackPlans.put(time, snackDetails);
                    }
                } catch (Exception ignore) { }
            }

            // fill Plan Map
            this.weekPlans.clear();
            // The week map was cleared too; lines are read like weekplanner.csv and only the snack
            // fields are kept.
            lines = messageWeek.split(lineSep);
            for (String line : lines) {
                try {
                    // fill HashMap with the line
                    if (line.contains(";")) {

                        // get week begin
                        String[] weekParts = line.split(";");
                        Long time = Long.valueOf(weekParts[0]);

                        // put snacks to map
                        String[] snacks = new String[21];
                        String[] remarks = new String[21];
                        for (int i = 0; i < 21; i++) {
                            // put key and value to cache
                            try {
                                snacks[i] = MealUtils.unescapeRecipeText(weekParts[i + 1]);
                            } catch (IndexOutOfBoundsException ignore) { }

                            try {
                                remarks[i] = MealUtils.unescapeRecipeText(weekParts[i + 22]);
                            } catch (IndexOutOfBoundsException ignore) { }
                        }
                        this.weekPlans.put(time, snacks);
                    }
                } catch (Exception ignore) { }
            }

            // move the plans to the current first day of the week
            try {
                int currentFirstDay = weekIndex - 1;

                // Positions in a message are relative to the sender's first day (0-based, Monday
                // 0); nothing moves when it matches the receiver's.
                if (firstDayOfWeek != currentFirstDay) {
                    int todayFirstDay = (MealUtils.getTodayDate().getDayOfWeek().getValue() - 1 - firstDayOfWeek + 7) % 7;

                    // move back while today stays in the week, else move forward
                    int dayDistance = currentFirstDay - firstDayOfWeek + 7;
                    // todayFirstDay is today's column in the sender's week and d =
                    // (currentFirstDay - firstDayOfWeek) mod 7. If d is at most todayFirstDay the
                    // plan moves back d days, otherwise forward (7 - d) % 7. Sender 0, receiver 2,
                    // Friday: todayFirstDay 4, d 2, so -2. Sender 0, receiver 6, Wednesday:
                    // todayFirstDay 2, d 6, so +1.
                    int moveSavedDays = dayDistance % 7 <= todayFirstDay ? -(dayDistance % 7) : (7 - dayDistance % 7) % 7;

                    // Both first days are also passed through SettingsFragment.getWeekOffset and
                    // the difference is added before the sign picks the direction; a total of 0
                    // goes through the right shift.
                    int realSavedFirstDay = SettingsFragment.getWeekOffset(firstDayOfWeek);
                    int defaultFirstDay = SettingsFragment.getWeekOffset(currentFirstDay);

                    // change left/right
                    int moveDays = moveSavedDays + defaultFirstDay - realSavedFirstDay;

                    // move all messages by the calculated amount
                    if (moveDays < 0) {
                        // move left
                        SettingsFragment.shiftMealsLeft(moveDays, this.weekPlans);
                        // Meals are shifted inside the map, while details come back as a new map;
                        // an exception stops the shift and keeps whatever state was reached.
                        this.snackPlans = SettingsFragment.shiftDetailsLeft(moveDays, this.snackPlans);
                    } else {
                        // move right
                        SettingsFragment.shiftMealsRight(moveDays, this.weekPlans);
                        this.snackPlans = SettingsFragment.shiftDetailsRight(moveDays, this.snackPlans);
                    }
                }
            } catch (Exception ignore) { }
        }

        /* fills the empty fields of the plans with the content of the message */
        public final void applyInitialMessage(String dbMessage, int firstDayOfWeek) {

            // split the message into its sections
            String lineSep = System.lineSeparator();

            // Unlike FULL, the week section stops before "Rules+", so an INITIAL message needs
            // that marker as well.
            String messageSnack = dbMessage.substring(dbMessage.indexOf(lineSep + "Snack+") + 7, dbMessage.indexOf(lineSep + "SnackDetail+"));
            String messageWeek = dbMessage.substring(dbMessage.indexOf(lineSep + "WeekPlan+") + 10, dbMessage.indexOf(lineSep + "Rules+"));

            // fill SnackMap
            HashMap<Long /* week begin */, Map<String /* day.slot.index */, String /* message */ > > newSnackPlanMap = new HashMap<>();
            // Parsed into fresh maps so the local plan is only filled in, never replaced.
            String[] lines = messageSnack.split(lineSep);
            for (String line : lines) {
                try {
                    // fill HashMap with the line
                    if (line.contains(";")) {

                        // get week begin
                        String[] weekParts = line.split(";");
                        Long time = Long.valueOf(weekParts[0]);

                        // put snacks to map
                        Map<String, String> snackDetails = new HashMap<>();
                        for (int i = 1; i < weekParts.length; i += 2) {
                            // put key and value to cache
                            try {
                                snackDetails.put(MealUtils.unescapeRecipeText(weekParts[i]), MealUtils.unescapeRecipeText(weekParts[i + 1]));
                            } catch (IndexOutOfBoundsException ignore) {
                                snackDetails.put(MealUtils.unescapeRecipeText(weekParts[i]), "");
                            }
                        }
                        newSnackPlanMap.put(time, snackDetails);
                    }
                } catch (Exception ignore) { }
            }

            // fill Plan Map
            HashMap<Long /* week begin */, String[] /* 21 snack slots */ > newWeekPlanMap = new HashMap<>();
            lines = messageWeek.split(lineSep);
            for (String line : lines) {
                try {
                    // fill HashMap with the line
                    if (line.contains(";")) {

                        // get week begin
                        String[] weekParts = line.split(";");
                        Long time = Long.valueOf(weekParts[0]);

                        // put snacks to map
                        String[] snacks = new String[21];
                        for (int i = 0; i < 21; i++) {
                            // put key and value to cache
                            try {
                                snacks[i] = MealUtils.unescapeRecipeText(weekParts[i + 1]);
                            } catch (IndexOutOfBoundsException ignore) { }
                        }
                        newWeekPlanMap.put(time, snacks);
                    }
                } catch (Exception ignore) { }
            }

            // move the plans to the current first day of the week
            try {
                // The same day shift as in applyFullMessage, applied to the new maps before they
                // are merged.
                int currentFirstDay = weekIndex - 1;

                if (firstDayOfWeek != currentFirstDay) {
                    int todayFirstDay = (MealUtils.getTodayDate().getDayOfWeek().getValue() - 1 - firstDayOfWeek + 7) % 7;

                    // move back while today stays in the week, else move forward
                    int dayDistance = currentFirstDay - firstDayOfWeek + 7;
                    int moveSavedDays = dayDistance % 7 <= todayFirstDay ? -(dayDistance % 7) : (7 - dayDistance % 7) % 7;

                    int realSavedFirstDay = SettingsFragment.getWeekOffset(firstDayOfWeek);
                    int defaultFirstDay = SettingsFragment.getWeekOffset(currentFirstDay);

                    // change left/right
                    int moveDays = moveSavedDays + defaultFirstDay - realSavedFirstDay;

                    // move all messages by the calculated amount
                    if (moveDays < 0) {
                        // move left
                        SettingsFragment.shiftMealsLeft(moveDays, newWeekPlanMap);
                        newSnackPlanMap = SettingsFragment.shiftDetailsLeft(moveDays, newSnackPlanMap);
                    } else {
                        // move right
                        SettingsFragment.shiftMealsRight(moveDays, newWeekPlanMap);
                        newSnackPlanMap = SettingsFragment.shiftDetailsRight(moveDays, newSnackPlanMap);
                    }
                }
            } catch (Exception ignore) { }

            // add newWeekPlanMap to the weekPlans
            for (Long time : newWeekPlanMap.keySet()) {

                // copy exactly this data to cache
                String[] weekMeals = newWeekPlanMap.get(time);
                if (weekMeals == null) continue;

                // get saved meal list
                String[] mealsPerWeek = (String[]) weekPlans.get(time);

                // A week missing locally is created with 21 null slots and then filled.
                if (mealsPerWeek == null) {
                    mealsPerWeek = new String[21];
                    weekPlans.put(time, mealsPerWeek);
                }

                // fill only the empty fields
                for (int i = 0; i < weekMeals.length; i++) {

                    // Only null or whitespace-only slots take the incoming value: a local "Pasta"
                    // stays, a local " " is replaced.
                    if (mealsPerWeek[i] == null || mealsPerWeek[i].trim().length() == 0) {
                        // add new meal
                        mealsPerWeek[i] = weekMeals[i];
                    }
                }
            }

            // add newSnackPlanMap to the snackPlans
            for (Long time : newSnackPlanMap.keySet()) {

                // copy exactly this data to cache
                Map<String, String> snackDetails = (Map) newSnackPlanMap.get(time);

                // Each incoming detail is added unless that day and slot already hold the same
                // text.
                if (snackDetails == null) continue;

                Map<String, String> snackDetailsPerDay = (Map<String, String>) snackPlans.get(time);
                if (snackDetailsPerDay == null) {
                    snackDetailsPerDay = new HashMap<>();
                    snackPlans.put(time, snackDetailsPerDay);
                }

                // put all not empty fields to Map
                next:
                for (String snackKey : snackDetails.keySet()) {
                    if (snackDetails.get(snackKey) == null) continue;

                    // The incoming key needs at least two integer parts and every stored key
                    // three. A key that does not parse throws, and doInBackground skips the rest
                    // of this message, keeping the weeks merged so far.
                    String[] split = snackKey.split("\\.");
                    int day = Integer.parseInt(split[0]);
                    int slot = Integer.parseInt(split[1]);

                    // Highest index already used for this day and slot among entries with other
                    // texts; -1 when there are none.
                    int maxNum = -1;
                    for (String key : snackDetailsPerDay.keySet()) {

                        String[] splitDetail = key.split("\\.");
                        int dayDetail = Integer.parseInt(splitDetail[0]);
                        int slotDetail = Integer.parseInt(splitDetail[1]);
                        int numDetail = Integer.parseInt(splitDetail[2]);

                        if (dayDetail == day && slotDetail == slot) {
                            // Entries added earlier in this loop are compared too, so duplicates
                            // inside one message are added only once.
                            if (snackDetails.get(snackKey).equals(snackDetailsPerDay.get(key))) {
                                // continue the outer loop - we do not add the same key twice
                                continue next;
                            }
                            else {
                                if (numDetail > maxNum) maxNum = numDetail;
                            }
                        }
                    }
                    // Stored "2.0.0"=Pasta and "2.0.1"=Salad with incoming "2.0.0"=Soup give
                    // maxNum 1, so "2.0.2"=Soup is added; an incoming "2.0.4"=Pasta matches a
                    // stored text and is skipped. The index of the incoming key is not used.
                    String addKey = "" + day + "." + slot + "." + (maxNum + 1);
                    snackDetailsPerDay.put(addKey, snackDetails.get(snackKey));
                }
            }
        }

        /* applies added and removed snack details */
        public final void applySnackPlanChanges(String dbMessage, int firstDayOfWeek) {

            // Lines "Snack+<week>+<key>;<value>" add a detail and "Snack-<week>-<key>;<value>"
            // remove one; all other lines are ignored.
            String[] messageParts = dbMessage.split(System.lineSeparator());

            HashMap<Long, Map<String, String>> addSnackDetails = new HashMap<>();
            HashMap<Long, Map<String, String>> deleteSnackDetails = new HashMap<>();

            // go through all snacks and apply these
            for (String messagePart : messageParts) {
                if (messagePart.startsWith("Snack+")) {

                    // cut the prefix
                    messagePart = messagePart.substring(6);
                    int firstPos = messagePart.indexOf("+");
                    // The week is digits, so the first "+" after the prefix ends it:
                    // "Snack+20000+3.1.0;Rice" gives week 20000, key "3.1.0", value "Rice".
                    Long day = Long.parseLong(messagePart.substring(0, firstPos));
                    String data = messagePart.substring(firstPos + 1);
                    String[] dataSplit = data.split(";");
                    String slot = MealUtils.unescapeRecipeText(dataSplit[0]);
                    String value = "";
                    // Without a ";" part the value is "", and a later line for the same week and
                    // key overwrites the earlier one in this batch.
                    if (dataSplit.length > 1) value = MealUtils.unescapeRecipeText(dataSplit[1]);

                    Map<String, String> snackToAdd = addSnackDetails.get(day);
                    if (snackToAdd == null) {
                        snackToAdd = new HashMap<>();
                        addSnackDetails.put(day, snackToAdd);
                    }

                    snackToAdd.put(slot, value);

                } else if (messagePart.startsWith("Snack-")) {

                    // cut the prefix
                    messagePart = messagePart.substring(6);
                    // A remark key such as "1.-1.0" holds a "-", but only after the week, so the
                    // first "-" is the right split point.
                    int firstPos = messagePart.indexOf("-");
                    Long day = Long.parseLong(messagePart.substring(0, firstPos));
                    String data = messagePart.substring(firstPos + 1);
                    String[] dataSplit = data.split(";");
                    String slot = MealUtils.unescapeRecipeText(dataSplit[0]);
                    String value = "";
                    if (dataSplit.length > 1) value = MealUtils.unescapeRecipeText(dataSplit[1]);

                    Map<String, String> snackToDelete = deleteSnackDetails.get(day);
                    if (snackToDelete == null) {
                        snackToDelete = new HashMap<>();
                        deleteSnackDetails.put(day, snackToDelete);
                    }

                    snackToDelete.put(slot, value);
                }
            }

            // move the changes to the current first day of the week
            try {
                int currentFirstDay = weekIndex - 1;

                if (firstDayOfWeek != currentFirstDay) {
                    int todayFirstDay = (MealUtils.getTodayDate().getDayOfWeek().getValue() - 1 - firstDayOfWeek + 7) % 7;

                    // move back while today stays in the week, else move forward
                    int dayDistance = currentFirstDay - firstDayOfWeek + 7;
                    int moveSavedDays = dayDistance % 7 <= todayFirstDay ? -(dayDistance % 7) : (7 - dayDistance % 7) % 7;

                    int realSavedFirstDay = SettingsFragment.getWeekOffset(firstDayOfWeek);
                    int defaultFirstDay = SettingsFragment.getWeekOffset(currentFirstDay);

                    // change left/right
                    int moveDays = moveSavedDays + defaultFirstDay - realSavedFirstDay;

                    // move all messages by the calculated amount
                    if (moveDays < 0) {
                        // move left
                        addSnackDetails = SettingsFragment.shiftDetailsLeft(moveDays, addSnackDetails);
                        deleteSnackDetails = SettingsFragment.shiftDetailsLeft(moveDays, deleteSnackDetails);
                    } else {
                        // move right
                        addSnackDetails = SettingsFragment.shiftDetailsRight(moveDays, addSnackDetails);
                        deleteSnackDetails = SettingsFragment.shiftDetailsRight(moveDays, deleteSnackDetails);
                    }
                }
            } catch (Exception ignore) { }

            // go through all delete snacks and apply these
            for(Long day: deleteSnackDetails.keySet()) {
                // Removals run before additions and only where the stored text equals the given
                // one. A removal for a text that was edited since leaves the new text, and a
                // removal plus an addition for one key ends with the added value.
                Map<String, String> dailySnackDetails = (Map<String, String>) this.snackPlans.get(day);

                // A week that is not stored locally has nothing to remove.
                if (dailySnackDetails == null) continue;

                Map<String, String> snackToDelete = deleteSnackDetails.get(day);
                for(String slotNum : snackToDelete.keySet()) {
                    String value = snackToDelete.get(slotNum);
                    String dailyValue = dailySnackDetails.get(slotNum);
                    if (value.equals(dailyValue)) {
                        dailySnackDetails.remove(slotNum);
                    }
                }
            }

            // go through all add snacks and apply these
            for(Long day: addSnackDetails.keySet()) {
                Map<String, String> dailySnackDetails = (Map<String, String>) this.snackPlans.get(day);

                if (dailySnackDetails == null) {
                    dailySnackDetails = new HashMap<>();
                    this.snackPlans.put(day, dailySnackDetails);
                }

                Map<String, String> snackToAdd = addSnackDetails.get(day);
                for(String slotNum : snackToAdd.keySet()) {
                    String value = snackToAdd.get(slotNum);
                    // put replaces any entry under the same key, so an addition also acts as an
                    // edit.
                    dailySnackDetails.put(slotNum, value);
                }
            }
        }

        /* applies changed week plan fields; "###" clears a field */
        public final void applyWeekPlanChanges(String dbMessage, int firstDayOfWeek) {
            // Each relevant line is "WeekPlan+<week>+f0;f1;…;f20", and fields are collected per
            // week before being applied.
            HashMap<Long, String[]> addWeekPlanCache = new HashMap<>();
            HashMap<Long, String[]> addWeekRemarkCache = new HashMap<>();

            // get message parts
            String[] messageParts = dbMessage.split(System.lineSeparator());

            // go through all the messages and apply
            for (String messagePart: messageParts) {
                if (messagePart.startsWith("WeekPlan+")) {

                    // cut the prefix
                    messagePart = messagePart.substring(9);
                    int firstPlus = messagePart.indexOf("+");

                    // extract date and data string
                    Long time = Long.parseLong(messagePart.substring(0, firstPlus));
                    String data = messagePart.substring(firstPlus+1);

                    // apply every double arrays of data
                    String[] dataSplit = data.split(";");
                    String[] addedMeals = addWeekPlanCache.get(time);

                    if (addedMeals == null) {
                        // create cache for the old weeks
                        addedMeals = new String[21];
                        addWeekPlanCache.put(time, addedMeals);
                    }

                    // A later line for the same week overwrites only the fields it contains;
                    // missing fields, including trailing empty ones dropped by split, keep the
                    // earlier line's values.
                    for (int i = 0; i < 21; i++) {
                        try {
                            addedMeals[i] = MealUtils.unescapeRecipeText(dataSplit[i]);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
            }

            // move the changes to the current first day of the week
            try {
                int currentFirstDay = weekIndex - 1;

                if (firstDayOfWeek != currentFirstDay) {
                    int todayFirstDay = (MealUtils.getTodayDate().getDayOfWeek().getValue() - 1 - firstDayOfWeek + 7) % 7;

                    // move back while today stays in the week, else move forward
                    int dayDistance = currentFirstDay - firstDayOfWeek + 7;
                    int moveSavedDays = dayDistance % 7 <= todayFirstDay ? -(dayDistance % 7) : (7 - dayDistance % 7) % 7;

                    int realSavedFirstDay = SettingsFragment.getWeekOffset(firstDayOfWeek);
                    int defaultFirstDay = SettingsFragment.getWeekOffset(currentFirstDay);

                    // change left/right
                    int moveDays = moveSavedDays + defaultFirstDay - realSavedFirstDay;

                    // move all messages by the calculated amount
                    if (moveDays < 0) {
                        // move left
                        SettingsFragment.shiftMealsLeft(moveDays, addWeekPlanCache);
                        SettingsFragment.shiftMealsLeft(moveDays, addWeekRemarkCache);
                    } else {
                        // move right
                        SettingsFragment.shiftMealsRight(moveDays, addWeekPlanCache);
                        SettingsFragment.shiftMealsRight(moveDays, addWeekRemarkCache);
                    }
                }
            } catch (Exception ignore) { }

            // add/replace addWeekPlanCache to the WeekPlans and replace with ### = ""
            for (Long time: addWeekPlanCache.keySet()) {

                // copy exactly this data to cache
                String[] weekMeals = (String[]) weekPlans.get(time);
                // A week that is not stored locally is created with 21 null slots.
                if (weekMeals == null) {
                    weekMeals = new String[21];
                    weekPlans.put(time, weekMeals);
                }

                // put all not empty fields to Map
                for (int i = 0; i < 21; i++) {

                    String field = addWeekPlanCache.get(time)[i];

                    // Blank incoming fields leave the local value and "###" empties the slot:
                    // "###;;Soup" clears slot 0, keeps slot 1 and sets slot 2 to Soup.
                    if (field != null && field.trim().length() != 0) {
                        if (field.equals("###")) weekMeals[i] = "";
                        else weekMeals[i] = field;
                    }
                }
            }
        }

        @Override
        public final String doInBackground(Void... voids) {
            // Messages are applied in the TreeMap's ascending key order and each list in its own
            // order, so later changes build on earlier ones and a FULL message resets everything
            // before it.
            Iterator iterator = this.messages.keySet().iterator();

            while (iterator.hasNext()) {
                List<Map> messages = (List<Map>) this.messages.get(iterator.next());

                for (Map<String, Object> message : messages) {
                    try {

                        // get the message from the map
                        scrollLoop:
                        {
                            final String dbMessage = (String) message.get("message");
                            // A message without text or without a type is skipped; both break and
                            // continue end the work on this entry.
                            if (dbMessage == null) break scrollLoop;

                            final String type = (String) message.get("type");

                            if (type == null) continue;

                            // Firebase returns whole numbers as Long, hence the long cast before
                            // narrowing; a missing value throws on unboxing, and the catch below
                            // skips the message.
                            long firstDayOfWeekLong = (long) message.get("firstDayOfWeek");
                            int firstDayOfWeek = (int) firstDayOfWeekLong;

                            // Any other type leaves the maps unchanged.
                            switch (type) {
                                case "FULL":
                                    applyFullMessage(dbMessage, firstDayOfWeek);
                                    break;
                                case "INITIAL":
                                    applyInitialMessage(dbMessage, firstDayOfWeek);
                                    break;
                                case "SNACKPLANMODIF":
                                    applySnackPlanChanges(dbMessage, firstDayOfWeek);
                                    break;
                                case "WEEKPLANMODIF":
                                    applyWeekPlanChanges(dbMessage, firstDayOfWeek);
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(String message) {
            HashMap<Long /* week begin */, Map<String /* day.slot.index */, String /* message */ > > snackPlanCache = this.snackPlans;
            // The maps go to listener on the main thread; snackPlans may by now be a different
            // object from the one passed in.
            listener.dispatchMaps(weekPlans, snackPlanCache);
        }
    }

    /**
     * The action is the given name followed by the date's epoch day, so "nextDay" on day 20000
     * gives "nextDay20000". Because the action is part of intent equality, each date gets its own
     * PendingIntent even with request code 0, and the broadcast returns to the same subclass.
     */
    public final PendingIntent buildPendingIntent(Context context, String action, LocalDate date) {
        Intent intent = new Intent(context, this.getClass());
        intent.setAction(AppUtils.newBuilder(action).append(date.toEpochDay()).toString());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /* Overridden by the sub classes */
    public void bindText(RemoteViews remoteview, String remark_text, String meal_text0, String meal_text1, String meal_text2) {
    }

    /* Overridden by the sub classes */
    public void bindClickIntent(RemoteViews remoteview, PendingIntent snackBtnsPendingIntent) {
    }

    /**
     * Builds a fresh set of views on every call, fills everything that needs no file access, then
     * leaves the plan texts and the push to WidgetUpdateTask.
     */
    public final void refreshWidgets(Context context, LocalDate date) {

        // create the needed views for all sizes
        Map<SizeF, RemoteViews> views = this.createViewMap(context);

        // assign buttons to main activities
        try {
            final Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("LINK", true);
            // The data URI is the intent's own URI form with the LINK extra, taken before the
            // flags are added.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // One PendingIntent serves every tap target in every size.
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            for (Map.Entry<SizeF, RemoteViews> entry : views.entrySet()) {
                RemoteViews view = entry.getValue();

                view.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent);
                view.setOnClickPendingIntent(R.id.todayDay, pendingIntent);
                view.setOnClickPendingIntent(R.id.snackBtn1, pendingIntent);
                view.setOnClickPendingIntent(R.id.snackBtn2, pendingIntent);
                view.setOnClickPendingIntent(R.id.snackBtn3, pendingIntent);
                // Lets subclasses attach the same intent to views of their own layouts.
                this.bindClickIntent(view, pendingIntent);
            }
        } catch (Exception e) {
            // ignore
        }

        // set the date
        DateTimeFormatter dateFormatter;
        // From API 24 (N) the primary locale comes from the locale list; older versions read the
        // single locale field.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleCompat.primaryLocale(context.getResources().getConfiguration().getLocales());
            dateFormatter = DateTimeFormatter.ofPattern(MealUtils.getDatePattern(locale));
        } else {
            Locale locale = context.getResources().getConfiguration().locale;
            dateFormatter = DateTimeFormatter.ofPattern(MealUtils.getDatePattern(locale));
        }

        for (Map.Entry<SizeF, RemoteViews> entry: views.entrySet()) {
            RemoteViews widgetView = entry.getValue();
            widgetView.setTextViewText(R.id.todayData, dateFormatter.format(date));
            // The weekday pattern uses the default format locale, not the locale chosen above.
            widgetView.setTextViewText(R.id.todayDay, DateTimeFormatter.ofPattern("EEEE").format(date));
            // Each arrow carries the currently shown date, so the next broadcast can work out the
            // neighbouring day.
            widgetView.setOnClickPendingIntent(R.id.toLeftBtn, this.buildPendingIntent(context, "prevDay", date));
            widgetView.setOnClickPendingIntent(R.id.toRightBtn, this.buildPendingIntent(context, "nextDay", date));
        }

        // The views go to the background task, which writes the plan texts and pushes the views.
        WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(this, context, date, views);
        widgetUpdateTask.execute();
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // After a resize the widget is redrawn and the alarm rescheduled; currentDate is today
        // unless it was set earlier in this same broadcast.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        if (this.currentDate == null) this.currentDate = MealUtils.getTodayDate();
        this.refreshWidgets(context, this.currentDate);
        (new AlarmScheduler(context.getApplicationContext(), this.getClass())).schedule();
    }

    @Override
    public final void onEnabled(Context context) {
        // When the first instance is added, today is shown and the alarm chain starts.
        this.currentDate = MealUtils.getTodayDate();
        this.refreshWidgets(context, this.currentDate);
        (new AlarmScheduler(context.getApplicationContext(), this.getClass())).schedule();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A prevDay or nextDay action moves one day from the date it carries; "nextDay20000" shows
        // epoch day 20001.
        if (intent.getAction() != null && intent.getAction().startsWith("prevDay")) {
            if (this.currentDate != null) {
                this.currentDate = this.currentDate.plusDays(-1);
            } else {
                // A provider instance is created anew for each broadcast, so currentDate is
                // usually null here and the date comes from the action. "prevDay" and "nextDay"
                // are both 7 characters, so the rest is the epoch day appended by
                // buildPendingIntent, e.g. "prevDay19700" gives 19700.
                this.currentDate = LocalDate.ofEpochDay(Long.parseLong(intent.getAction().substring(7))).plusDays(-1);
            }
            this.refreshWidgets(context, this.currentDate);
        } else if (intent.getAction() != null && intent.getAction().startsWith("nextDay")) {
            if (this.currentDate != null) {
                this.currentDate = this.currentDate.plusDays(1);
            } else {
                this.currentDate = LocalDate.ofEpochDay(Long.parseLong(intent.getAction().substring(7))).plusDays(1);
            }
            this.refreshWidgets(context, this.currentDate);
        } else {
            // Any other action resets the date to today before super.onReceive dispatches it, so
            // the alarm's update broadcasts show today.
            this.currentDate = MealUtils.getTodayDate();
        }
        // AppWidgetProvider.onReceive passes the standard widget actions to onUpdate, onEnabled
        // and the other callbacks; the arrow actions match none of them.
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        try {
            // Each update resets to today, so a widget moved to another day returns to today at
            // the next update.
            this.currentDate = MealUtils.getTodayDate();

            // refreshWidgets updates every instance by class without using the id, so it simply
            // repeats once per id.
            for (int widgetId : appWidgetIds) {
                this.refreshWidgets(context, this.currentDate);
            }

            // The three-hour chain goes on only while instances exist, and each schedule call
            // replaces the pending alarm.
            if (appWidgetIds.length > 0) {
                (new AlarmScheduler(context.getApplicationContext(), this.getClass())).schedule();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Sends APPWIDGET_UPDATE to the given provider class three hours from now, which lands in
     * onUpdate and schedules the next one.
     */
    public static final class AlarmScheduler {
        public final Class widgetClass;
        public final Context context;

        public AlarmScheduler(Context context, Class widgetClass) {
            this.context = context;
            this.widgetClass = widgetClass;
        }

        /* schedules the next widget update in three hours */
        public final void schedule() {
            Calendar calendar = Calendar.getInstance();
            // 10,800,000 ms is 3 × 3,600,000 ms, so the alarm fires three hours after now in
            // wall-clock time.
            calendar.add(Calendar.MILLISECOND, 10800000);
            final Intent intent = new Intent(this.context, this.widgetClass);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            // Ids of all current instances, used by onUpdate's loop and its length check.
            intent.putExtra("appWidgetIds", AppWidgetManager.getInstance(this.context).getAppWidgetIds(new ComponentName(this.context, this.widgetClass)));
            // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent with the same request code 0
            // and an equal intent, so repeated calls leave a single pending alarm.
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager)this.context.getSystemService(Context.ALARM_SERVICE);
            try {
                // Exact alarm that also fires during Doze idle; on API 31 and later it can throw
                // SecurityException when exact alarms are not permitted.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } catch (Exception e) {
                // API < 31
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return;

                // API >= 31
                if (!alarmManager.canScheduleExactAlarms()) {
                    // The fallback is an inexact alarm; below API 31 nothing is scheduled after an
                    // exception, so the chain waits for the next onUpdate, onEnabled or resize.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
    }

    /**
     * Called on every refresh for fresh views. The keys decide the text limit and whether meals
     * are bound, and from API 31 they decide which layout the launcher uses.
     */
    public abstract ArrayMap<SizeF, RemoteViews> createViewMap(Context context);

    /**
     * Key in createViewMap's map whose view is the only one pushed below API 31.
     */
    public abstract SizeF getWidgetSize();
}
