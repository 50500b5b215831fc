/*
 * Builds plan messages, sends them to the partners' message queues, and applies received messages
 * to the planner's in-memory plan before rewriting the plan files. fullMessage, initialMessage,
 * weekPlanChanges and snackChanges produce text joined with the platform line separator. send
 * pushes one Message per partner. apply filters incoming messages to new ones from approved
 * partners, orders them by timestamp, and passes meals and snacks to the widget's MessageSyncTask
 * while the detail helpers here update the detail maps beside it. Every parser here splits on the
 * local line separator, so text is read correctly only when it uses that same separator.
 */
package com.pellato.weeklymealplanner;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.mealrules.RuleService;

import app.popup.MealUtils;
import widget.MealPlanWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Partner sync of the planner. Own changes go out as messages under messages/&lt;partner&gt;
 * in the layouts that AlarmReceiver and MealPlanWidget read: FULL and INITIAL hold the whole plan
 * ("Snack+", "SnackDetail+", "WeekPlan+" sections, INITIAL also "Rules+"), WEEKPLANMODIF lines
 * "WeekPlan+&lt;week&gt;+&lt;21 meals&gt;;&lt;21 details&gt;" ("###" clears a meal), SNACKPLANMODIF lines
 * "Snack+&lt;week&gt;+&lt;key&gt;;&lt;meal&gt;;&lt;detail&gt;" and "Snack-&lt;week&gt;-&lt;key&gt;;&lt;meal&gt;". Received
 * messages of the partners are applied to the planner's plan and written to the plan files.
 */
public final class PartnerSync {
    private PartnerSync() {
    }

    /**
     * Every message line, section marker and parser in this class relies on this separator.
     */
    static String sep() {
        return System.lineSeparator();
    }

    /** The whole plan, as MonthlyOverview.generateBackupMassage writes it. */
    public static String fullMessage(Map<Long, String[]> weekPlan, Map<Long, String[]> weekPlanDetail,
                                     Map<Long, Map<String, String>> snackPlan, Map<Long, Map<String, String>> snackPlanDetail) {
        // The result starts with a separator, which lets section() find even the first marker as
        // separator plus "Snack+". The order of the sections is Snack, SnackDetail, WeekPlan.
        return sep() + "Snack+" + Dataservice.snacksCsv(snackPlan) + sep() + "SnackDetail+" + Dataservice.snackDetailsCsv(snackPlanDetail)
                + sep() + "WeekPlan+" + Dataservice.weekPlanCsv(weekPlan, weekPlanDetail);
    }

    /** The plan that fills a new partner's empty slots (sent with a link request). */
    public static String initialMessage(Map<Long, String[]> weekPlan, Map<Long, String[]> weekPlanDetail,
                                        Map<Long, Map<String, String>> snackPlan, Map<Long, Map<String, String>> snackPlanDetail,
                                        List<List<String>> rules) {
        // Rules come last, so section(text, "WeekPlan+", "Rules+") ends the week plan where the
        // rules begin. A FULL message has no "Rules+", and its week section runs to the end of the
        // text.
        return fullMessage(weekPlan, weekPlanDetail, snackPlan, snackPlanDetail) + sep() + "Rules+" + RuleService.toCsv(rules);
    }

    public static String weekPlanChanges(Map<Long, String[]> weekPlan, Map<Long, String[]> weekPlanDetail, Collection<Long> weeks) {
        StringBuilder sb = new StringBuilder();
        // Each listed week gets one line. A week missing from weekPlan is skipped, so a deleted
        // week sends nothing.
        for (Long week : weeks) {
            String[] meals = weekPlan.get(week);
            if (meals == null) continue;
            String[] details = weekPlanDetail.get(week);
            StringBuilder line = new StringBuilder("WeekPlan+" + week + "+");
            // Fields 0 to 20 are the meals and fields 21 to 41 the details, 42 fields joined by
            // ';'. The meal array must hold at least 21 entries, and the detail array too when
            // present. A meal that MealUtils.isValidValue rejects is sent as "###", which
            // applyWeekDetails reads as a cleared slot. A missing detail array sends empty detail
            // fields.
            for (int i = 0; i < 42; i++) {
                String field = i < 21 ? meals[i] : details == null ? null : details[i - 21];
                if (i < 21 && !MealUtils.isValidValue(field)) field = "###";
                line.append(i > 0 ? ";" : "").append(field == null ? "" : MealUtils.escapeRecipeText(field));
            }
            // The separator goes only between lines, so the text has no leading separator.
            if (sb.length() > 0) sb.append(sep());
            sb.append(line);
        }
        return sb.toString();
    }

    /** Removed or changed snacks as "Snack-" lines, added or changed ones as "Snack+" lines. */
    public static String snackChanges(Map<Long, Map<String, String>> before, Map<Long, Map<String, String>> snackPlan,
                                      Map<Long, Map<String, String>> snackPlanDetail, Collection<Long> weeks) {
        StringBuilder sb = new StringBuilder();
        for (Long week : weeks) {
            // A null before map treats every current snack as an addition. A week missing from any
            // of the three maps counts as an empty map.
            Map<String, String> old = before == null || before.get(week) == null ? new HashMap<>() : before.get(week);
            Map<String, String> now = snackPlan.get(week) == null ? new HashMap<>() : snackPlan.get(week);
            Map<String, String> details = snackPlanDetail.get(week) == null ? new HashMap<>() : snackPlanDetail.get(week);
            for (Map.Entry<String, String> e : old.entrySet()) {
                // A changed snack produces a "Snack-" line with the old meal and a "Snack+" line
                // with the new one. For example, old {k: A} and new {k: B} give "Snack-w-k;A" and
                // then "Snack+w+k;B;<detail>". All removals of a week come before its additions,
                // and null values are skipped on both sides.
                if (e.getValue() != null && !e.getValue().equals(now.get(e.getKey()))) {
                    sb.append(sep()).append("Snack-").append(week).append("-").append(MealUtils.escapeRecipeText(e.getKey()))
                            .append(";").append(MealUtils.escapeRecipeText(e.getValue()));
                }
            }
            for (Map.Entry<String, String> e : now.entrySet()) {
                if (e.getValue() != null && !e.getValue().equals(old.get(e.getKey()))) {
                    String detail = details.get(e.getKey());
                    sb.append(sep()).append("Snack+").append(week).append("+").append(MealUtils.escapeRecipeText(e.getKey()))
                            .append(";").append(MealUtils.escapeRecipeText(e.getValue())).append(";")
                            .append(detail == null ? "" : MealUtils.escapeRecipeText(detail));
                }
            }
        }
        // Each line was written with a leading separator, so the first one is cut off. No changes
        // give "".
        return sb.length() == 0 ? "" : sb.substring(sep().length());
    }

    /** Pushes one message to messages/&lt;partner&gt; of every partner. */
    public static void send(String uid, String senderName, int firstDayOfWeek, List<String> partners, String type, String text, long timestamp) {
        // Nothing is sent for a null uid or empty text. Blank partner ids and the sender's own id
        // are skipped, so a sender never messages itself.
        if (uid == null || text == null || text.isEmpty()) return;
        DatabaseReference messages = FirebaseDatabase.getInstance().getReference().child("messages");
        for (String partner : partners) {
            if (partner == null || partner.isEmpty() || partner.equals(uid)) continue;
            // Each partner gets its own Message. push() creates a unique, time-ordered key under
            // messages/<partner>. user_from is the field apply matches against its connection
            // list.
            MainActivity.Message message = new MainActivity.Message(text, type, firstDayOfWeek, senderName, timestamp);
            message.user_from = uid;
            messages.child(partner).push().setValue(message);
        }
    }

    /**
     * Applies the messages (messages/&lt;uid&gt;) that approved partners in the connection list sent, oldest
     * first, to the planner's plan and writes the plan files. Returns the keys of the applied
     * messages.
     */
    @SuppressWarnings("unchecked")
    public static List<String> apply(MainActivity activity, Map<String, Object> messages) {
        List<String> applied = new ArrayList<>();
        TreeMap<Long, List<Map<String, Object>>> byTime = new TreeMap<>();
        for (Map.Entry<String, Object> entry : messages.entrySet()) {
            if (!(entry.getValue() instanceof Map)) continue;
            Map<String, Object> message = (Map<String, Object>) entry.getValue();
            // A message needs a Long timestamp, which is how the database returns integers, and a
            // sender in connectionList. That list holds approved and requested partners, and the
            // check below narrows it to approved ones.
            if (!(message.get("timestamp") instanceof Long) || !activity.connectionList.contains(message.get("user_from"))) continue;
            // A link that is not approved yet keeps its messages for the approval.
            Map<String, String> link = activity.connections.get(message.get("user_from"));
            if (link == null || !"approved".equals(link.get("status"))) continue;
            // appliedMessageKeys lives on the activity across calls, so each key is applied once
            // even though every event delivers the whole node. A message held back for approval is
            // never added to the set, so it is picked up after approval.
            if (!activity.appliedMessageKeys.add(entry.getKey())) continue;
            // The TreeMap orders the groups oldest first. Messages with equal timestamps keep the
            // order in which the entries were iterated.
            List<Map<String, Object>> group = byTime.get((Long) message.get("timestamp"));
            if (group == null) byTime.put((Long) message.get("timestamp"), group = new ArrayList<>());
            group.add(message);
            applied.add(entry.getKey());
        }
        // When no new messages arrived, nothing is applied and no files are written.
        if (applied.isEmpty()) return applied;
        // The task receives the activity's week and snack maps and the first day plus one. After
        // each type that touches snacks, activity.snackPlan is taken back from plan.snackPlans.
        MealPlanWidget.MessageSyncTask plan = new MealPlanWidget.MessageSyncTask(null, (HashMap) activity.weekPlan, (HashMap) activity.snackPlan, null, activity.firstDayOfWeek + 1);
        boolean recipes = false, rules = false;
        for (List<Map<String, Object>> group : byTime.values()) {
            for (Map<String, Object> message : group) {
                try {
                    String text = (String) message.get("message");
                    String type = (String) message.get("type");
                    if (text == null || type == null) continue;
                    // A message without firstDayOfWeek is treated as using the planner's own first
                    // day.
                    int firstDay = message.get("firstDayOfWeek") instanceof Long ? ((Long) message.get("firstDayOfWeek")).intValue() : activity.firstDayOfWeek;
                    // Details travel beside the meals; they are applied where both plans start the week on the same day.
                    boolean sameWeek = firstDay == activity.firstDayOfWeek;
                    switch (type) {
                        case "FULL":
                            plan.applyFullMessage(text, firstDay);
                            activity.snackPlan = plan.snackPlans;
                            if (sameWeek) applyFullDetails(activity, text);
                            break;
                        case "INITIAL":
                            // Copies the meals before the initial message, so applyInitialDetails
                            // can tell which slots were empty and took the partner's meal.
                            Map<Long, String[]> before = copyWeeks(activity.weekPlan);
                            plan.applyInitialMessage(text, firstDay);
                            activity.snackPlan = plan.snackPlans;
                            if (sameWeek) applyInitialDetails(activity, text, before);
                            break;
                        case "WEEKPLANMODIF":
                            plan.applyWeekPlanChanges(text, firstDay);
                            if (sameWeek) applyWeekDetails(activity, text);
                            break;
                        case "SNACKPLANMODIF":
                            plan.applySnackPlanChanges(text, firstDay);
                            activity.snackPlan = plan.snackPlans;
                            if (sameWeek) applySnackDetails(activity, text);
                            break;
                        case "RECIPEMODIF":
                            applyRecipes(activity, text);
                            recipes = true;
                            break;
                        case "RULESMODIF":
                            // The rule CSV starts right after the first "Rules+", a marker of six
                            // characters.
                            activity.rules = readRules(text.substring(text.indexOf("Rules+") + 6));
                            rules = true;
                            break;
                        case "SHOPPINGLISTMODIF":
                            MainActivity.readShoppingItems(activity, text);
                            break;
                        case "NOTES":
                            // NOTES lines are "<key>;<seven cells>". copyOfRange pads missing
                            // cells with null, and unescape turns those into "". For example,
                            // "12;a;b" stores a, b and five empty strings.
                            for (String line : text.split(sep())) {
                                String[] row = line.split(";", -1);
                                if (row.length > 1) activity.dailyNotes.put(Long.parseLong(row[0]), unescape(Arrays.copyOfRange(row, 1, 8)));
                            }
                            break;
                    }
                } catch (Exception ignored) {
                    // A message that cannot be read is dropped like the widget drops it.
                }
            }
        }
        // Every null meal slot is replaced by "" before the week plan CSV is written.
        for (String[] meals : activity.weekPlan.values()) {
            for (int i = 0; i < meals.length; i++) if (meals[i] == null) meals[i] = "";
        }
        // The four plan files are rewritten after every batch. The recipe and rule files are
        // rewritten only when such a message was applied.
        MainActivity.writeFile(activity, "weekplanner.csv", Dataservice.weekPlanCsv(activity.weekPlan, activity.weekPlanDetail));
        MainActivity.writeFile(activity, "snacks.csv", Dataservice.snacksCsv(activity.snackPlan));
        MainActivity.writeFile(activity, "snackdetails.csv", Dataservice.snackDetailsCsv(activity.snackPlanDetail));
        MainActivity.writeFile(activity, "dailyNotes.csv", Dataservice.dailyNotesCsv(activity.dailyNotes));
        if (recipes) {
            MainActivity.writeFile(activity, "recipes.csv", Dataservice.recipesCsv(activity.recipeMapping, null));
            MainActivity.writeFile(activity, "recipe_instructions.csv", Dataservice.instructionsCsv(activity.recipeInstructions, null));
            MainActivity.writeFile(activity, "catMapping.csv", Dataservice.encodeMapEntries(activity.categoryMapping, null));
        }
        if (rules) MainActivity.writeFile(activity, "mealRules.csv", RuleService.toCsv(activity.rules));
        return applied;
    }

    /**
     * Changes the given array in place and returns it. Null cells become "".
     */
    static String[] unescape(String[] cells) {
        for (int i = 0; i < cells.length; i++) cells[i] = cells[i] == null ? "" : MealUtils.unescapeRecipeText(cells[i]);
        return cells;
    }

    /**
     * Each week's array is cloned, so later changes to the live arrays do not reach the copy.
     */
    static Map<Long, String[]> copyWeeks(Map<Long, String[]> weeks) {
        Map<Long, String[]> copy = new HashMap<>();
        for (Map.Entry<Long, String[]> e : weeks.entrySet()) copy.put(e.getKey(), e.getValue().clone());
        return copy;
    }

    /**
     * Returns the text between separator+marker and separator+next. It runs to the end when next
     * is null or not found, and is "" when the marker is missing. Example, with ⏎ standing for the
     * separator: "⏎Snack+S⏎SnackDetail+D⏎WeekPlan+W" with marker "SnackDetail+" and next
     * "WeekPlan+" gives "D".
     */
    static String section(String text, String marker, String next) {
        int start = text.indexOf(sep() + marker);
        if (start < 0) return "";
        start += sep().length() + marker.length();
        int end = next == null ? -1 : text.indexOf(sep() + next, start);
        return end < 0 ? text.substring(start) : text.substring(start, end);
    }

    static String[] detailsOf(Map<Long, String[]> weekPlanDetail, long week) {
        String[] details = weekPlanDetail.get(week);
        // An unknown week gets a new 21-slot array, stored at once so callers can write into the
        // result. New slots start as null.
        if (details == null) weekPlanDetail.put(week, details = new String[21]);
        return details;
    }

    static void applyFullDetails(MainActivity activity, String text) {
        // A FULL message replaces all details. Clearing first means weeks absent from the message
        // lose their details.
        activity.weekPlanDetail.clear();
        for (String line : section(text, "WeekPlan+", "Rules+").split(sep())) {
            String[] row = line.split(";", -1);
            if (row.length < 2) continue;
            String[] details = detailsOf(activity.weekPlanDetail, Long.parseLong(row[0]));
            // Rows are read as "<week>;<21 meals>;<21 details>". Index 0 is the week and indexes 1
            // to 21 are the meals, so detail i sits at row[i + 22]. Missing cells become "".
            for (int i = 0; i < 21; i++) details[i] = i + 22 < row.length ? MealUtils.unescapeRecipeText(row[i + 22]) : "";
        }
        activity.snackPlanDetail.clear();
        for (String line : section(text, "SnackDetail+", "WeekPlan+").split(sep())) {
            String[] row = line.split(";", -1);
            if (row.length < 2) continue;
            Map<String, String> pairs = new HashMap<>();
            // Snack detail rows are read as "<week>;key;detail;key;detail…". Empty keys are
            // skipped, and a trailing key without a detail gets "".
            for (int i = 1; i < row.length; i += 2) {
                if (!row[i].isEmpty()) pairs.put(MealUtils.unescapeRecipeText(row[i]), i + 1 < row.length ? MealUtils.unescapeRecipeText(row[i + 1]) : "");
            }
            activity.snackPlanDetail.put(Long.parseLong(row[0]), pairs);
        }
    }

    static void applyInitialDetails(MainActivity activity, String text, Map<Long, String[]> before) {
        for (String line : section(text, "WeekPlan+", "Rules+").split(sep())) {
            String[] row = line.split(";", -1);
            if (row.length < 2) continue;
            long week = Long.parseLong(row[0]);
            String[] old = before.get(week);
            String[] details = detailsOf(activity.weekPlanDetail, week);
            for (int i = 0; i < 21; i++) {
                // True when the planner had no meal in slot i before the message (no week, a null
                // or a blank). Only those slots take the partner's detail.
                boolean filled = old == null || old[i] == null || old[i].trim().isEmpty();
                if (filled && i + 22 < row.length) details[i] = MealUtils.unescapeRecipeText(row[i + 22]);
            }
        }
    }

    static void applyWeekDetails(MainActivity activity, String text) {
        for (String line : text.split(sep())) {
            if (!line.startsWith("WeekPlan+")) continue;
            // Nine is the length of "WeekPlan+". The rest is "<week>+<42 fields>", split at the
            // next '+'.
            line = line.substring(9);
            String[] row = line.substring(line.indexOf('+') + 1).split(";", -1);
            String[] details = detailsOf(activity.weekPlanDetail, Long.parseLong(line.substring(0, line.indexOf('+'))));
            // Detail i is field i + 21. A blank meal field leaves the detail unchanged, and "###"
            // empties it. Example: fields "Soup;###;;…" followed by details "Hot;x;…" set slot 0
            // to "Hot", set slot 1 to "" and leave slot 2 as it was.
            for (int i = 0; i < 21 && i < row.length; i++) {
                if (row[i].trim().isEmpty()) continue;
                details[i] = row[i].equals("###") || i + 21 >= row.length ? "" : MealUtils.unescapeRecipeText(row[i + 21]);
            }
        }
    }

    static void applySnackDetails(MainActivity activity, String text) {
        for (String line : text.split(sep())) {
            boolean add = line.startsWith("Snack+");
            if (!add && !line.startsWith("Snack-")) continue;
            // Both prefixes are six characters long. The week ends at the next '+' for additions
            // or the next '-' for removals.
            line = line.substring(6);
            int cut = line.indexOf(add ? '+' : '-');
            long week = Long.parseLong(line.substring(0, cut));
            String[] data = line.substring(cut + 1).split(";", -1);
            String key = MealUtils.unescapeRecipeText(data[0]);
            Map<String, String> details = activity.snackPlanDetail.get(week);
            if (details == null) activity.snackPlanDetail.put(week, details = new HashMap<>());
            Map<String, String> snacks = activity.snackPlan.get(week);
            // An addition sets the detail from the third field. A removal drops the detail only if
            // the snack plan, already updated by the task, no longer holds the key. A changed
            // snack, sent as a minus line and then a plus line, therefore keeps its new detail.
            if (add) details.put(key, data.length > 2 ? MealUtils.unescapeRecipeText(data[2]) : "");
            else if (snacks == null || !snacks.containsKey(key)) details.remove(key);
        }
    }

    /** "Recipe+", "InstructRecipe+", "CatMap+" rows (RecipesActivity, MonthlyOverview) and "RecipeDelete+name". */
    static void applyRecipes(MainActivity activity, String text) {
        if (text.startsWith("RecipeDelete+")) {
            // Thirteen is the length of "RecipeDelete+". The single name after it is removed from
            // all three recipe maps.
            String name = text.substring(13);
            activity.recipeMapping.remove(name);
            activity.recipeInstructions.remove(name);
            activity.categoryMapping.remove(name);
            return;
        }
        // The text before the first '+' chooses the target map, and other kinds are parsed but not
        // stored. Each line is split at its first ';' only.
        String kind = text.substring(0, text.indexOf('+'));
        for (String line : text.substring(kind.length() + 1).split(sep())) {
            int cut = line.indexOf(';');
            if (cut < 0) continue;
            String key = MealUtils.unescapeRecipeText(line.substring(0, cut));
            String value = MealUtils.unescapeRecipeText(line.substring(cut + 1));
            if (kind.equals("Recipe")) {
                // Recipe values are items joined by ":::", and an empty value gives an empty list.
                // The items are copied into an ArrayList because Arrays.asList returns a
                // fixed-size list.
                activity.recipeMapping.put(key, value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(":::", -1))));
            } else if (kind.equals("InstructRecipe")) {
                activity.recipeInstructions.put(key, value);
            } else if (kind.equals("CatMap")) {
                activity.categoryMapping.put(key, value);
            }
        }
    }

    /** Rows of RuleService.toCsv; each row ends with ';', so its last split cell is dropped. */
    static List<List<String>> readRules(String csv) {
        List<List<String>> rules = new ArrayList<>();
        for (String line : csv.split(sep())) {
            if (line.trim().isEmpty()) continue;
            String[] cells = unescape(line.split(";", -1));
            // Example: "a;b;" splits into a, b and "", and keeps a and b. A row without ';' keeps
            // nothing.
            rules.add(new ArrayList<>(Arrays.asList(cells).subList(0, Math.max(0, cells.length - 1))));
        }
        return rules;
    }

    /**
     * A SHOPPINGLISTMODIF payload ("ShoppingItems+" or "FridgeItems+" and the CSV of that list, as
     * ShoppingSync sends it): writes the list's file and returns its rows, shopping rows padded to
     * four fields as ShoppingSyncListener reads them. Other payloads give null.
     */
    public static List<String[]> readShoppingItems(Context context, String text) {
        boolean shopping = text.startsWith("ShoppingItems+");
        if (!shopping && !text.startsWith("FridgeItems+")) return null;
        String csv = text.substring(text.indexOf('+') + 1);
        List<String[]> rows = new ArrayList<>();
        for (String line : csv.split(sep())) {
            if (line.trim().isEmpty()) continue;
            // Splitting without a limit drops trailing empty fields. Shopping rows with more than
            // five fields and fridge rows with more than three are skipped.
            String[] parts = unescape(line.trim().split(";"));
            if (parts.length > (shopping ? 5 : 3)) continue;
            String[] row = shopping ? new String[Math.max(4, parts.length)] : new String[Math.max(2, parts.length)];
            Arrays.fill(row, shopping ? "" : null);
            System.arraycopy(parts, 0, row, 0, parts.length);
            // A one-field row gets a null second field in both lists, which replaces the ""
            // padding of shopping rows. For example, shopping "Milk" becomes Milk, null, "", "".
            if (parts.length == 1) row[1] = null;
            rows.add(row);
        }
        // The received CSV is written as it came, including rows skipped above.
        MainActivity.writeFile(context, shopping ? "shoppingList.csv" : "fridgeItems.csv", csv);
        return rows;
    }
}
