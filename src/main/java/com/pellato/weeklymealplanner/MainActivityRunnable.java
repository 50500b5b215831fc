/*
 * Runs one of three tasks chosen by mode, with owner cast to the type that task needs. Mode 0
 * reads pending week ids from preferences, adds them to modifWeeks and, if any weeks are pending,
 * starts message generation. Mode 1 reloads weeks on the activity, but only while the activity is
 * still reachable. Any other mode shows the progress dialog and counts one more running process.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Map;

public final class MainActivityRunnable implements Runnable {

    public final int mode;
    public final Object owner;

    public MainActivityRunnable(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity.ConnectionsListener connectionsListener = (MainActivity.ConnectionsListener) owner;
                MainActivity activity = connectionsListener.activity;
                SharedPreferences prefs = MainActivity.getSharedPrefs(activity);
                String forceMessagesWeeks = prefs.getString("forceMessagesWeeks", "");
                // Example: "12;abc;-3;40" adds 12 and 40; "abc" fails to parse and is skipped
                // silently, and -3 fails the positive check. An empty stored string splits into
                // one empty element, which also fails to parse.
                String[] sForceMessagesWeeks = forceMessagesWeeks.split(";");
                Long weekId;
                if (sForceMessagesWeeks.length > 0) {
                    String[] weeks = sForceMessagesWeeks;
                    int count = sForceMessagesWeeks.length;

                    for (int i = 0; i < count; ++i) {
                        String week = weeks[i];

                        try {
                            weekId = Long.valueOf(week);
                            if (weekId > 0L) {
                                activity.modifWeeks.add(weekId);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // The stored list is cleared after reading, whether or not any id parsed, so
                    // each stored id is handled by one run only.
                    prefs = MainActivity.getSharedPrefs(activity);
                    prefs.edit().putString("forceMessagesWeeks", "").apply();
                    if (!activity.modifWeeks.isEmpty()) {
                        // Comparing with an earlier plan needs at least two entries on both
                        // stacks; otherwise a "FULL" modification is recorded and no earlier plans
                        // are passed.
                        if (activity.snackPlanStack.size() > 1 && activity.snackPlanDetailStack.size() > 1) {
                            List modifTypes = activity.modifTypes;
                            modifTypes.add("WEEKPLANMODIF");
                            modifTypes = activity.modifTypes;
                            modifTypes.add("SNACKPLANMODIF");
                            // Generate messages against the previous snack plan, then restore the current one
                            Map snackPlanTemp = activity.snackPlanStack.pop();
                            Map snackPlanDetailTemp = activity.snackPlanDetailStack.pop();
                            MainActivity target = activity;
                            long now = System.currentTimeMillis();
                            // The top entries were popped first, so peek returns the earlier plan
                            // here. The push calls then bring both stacks back to their old depth,
                            // e.g. 3 → 2 → 3.
                            Map previousSnackPlan = activity.snackPlanStack.peek();
                            Map previousSnackPlanDetail = activity.snackPlanDetailStack.peek();
                            MainActivity.generateMessagesAsync(target, now, previousSnackPlan, previousSnackPlanDetail);
                            activity.snackPlanStack.push(snackPlanTemp);
                            activity.snackPlanDetailStack.push(snackPlanDetailTemp);
                        } else {
                            activity.modifTypes.add("FULL");
                            MainActivity.generateMessagesAsync(activity, System.currentTimeMillis(), null, null);
                        }
                    }
                }
                break;
            case 1:
                MainActivity.MessageProcessingTask task = (MainActivity.MessageProcessingTask) owner;
                Reference ref = task.activityRef;
                // get returns null once the reference is cleared, and then nothing is reloaded.
                MainActivity activity2 = (MainActivity) ref.get();
                if (activity2 == null) {
                    break;
                }
                activity2.loadWeek(-1L, false, false);
                // The reload of selectedWeek runs after the loadWeek(-1L, ...) call.
                MainActivity.callLoadWeek(activity2, activity2.selectedWeek);
                break;
            default:
                MainActivity.FirebaseDataListener listener = (MainActivity.FirebaseDataListener) owner;
                MainActivity activity1 = listener.activity;
                try {
                    // The dialog and the counter change only while the activity reports it is
                    // running. Each run adds one, so two loads in flight leave the counter at 2.
                    if (activity1.isRunning()) {
                        if (!MainActivity.getProgressDialog(activity1).isShowing()) {
                            MainActivity.getProgressDialog(activity1).show();
                        }

                        // Any exception here is swallowed; if show throws, the counter is not
                        // raised.
                        int counter = MainActivity.getProcessCounter(activity1) + 1;
                        MainActivity.setProcessCounter(activity1, counter);
                    }
                } catch (Exception e) {
                }
        }
    }
}
