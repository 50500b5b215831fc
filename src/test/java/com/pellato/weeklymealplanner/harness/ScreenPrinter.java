package com.pellato.weeklymealplanner.harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (start.sh), not a test: surefire's default includes skip this class. Starts the
 * launcher activity of the manifest under Robolectric, runs -Dactions ("click:TEXT;type:ID=TEXT;
 * back;menu:ID;wait[:SECONDS]"), follows started and finished activities, and writes what the
 * screen shows to -Dscreen.out (or stdout). -Dplan=DIR is copied into filesDir first.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenPrinter {
    private final Deque<IntentForResult> intents = new ArrayDeque<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String plan = System.getProperty("plan", "");
        File[] planFiles = plan.isEmpty() ? new File[0] : new File(plan).listFiles();
        for (File f : planFiles == null ? new File[0] : planFiles)
            if (f.isFile()) Files.copy(f.toPath(), new File(app.getFilesDir(), f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        String out = System.getProperty("screen.out", "");
        try (PrintStream ps = out.isEmpty() ? new PrintStream(System.out, true) : new PrintStream(out, "UTF-8")) {
            try {
                open(new IntentForResult(new Intent(main).setClassName(app, launchers.get(0).activityInfo.name), -1));
                for (String action : System.getProperty("actions", "").split(";")) {
                    if (!action.trim().isEmpty()) act(action.trim());
                }
            } catch (Throwable t) {
                ps.println("!! " + t);
                throw t;
            } finally {
                if (!stack.isEmpty()) print(ps);
            }
        }
    }

    private Activity top() { return stack.peek().get(); }

    private void open(IntentForResult in) throws Exception {
        Class<? extends Activity> cls = Class.forName(in.intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        intents.push(in);
        stack.push(Robolectric.buildActivity(cls, in.intent).setup());
        settle();
    }

    private void act(String action) throws Exception {
        int colon = action.indexOf(':');
        String verb = colon < 0 ? action : action.substring(0, colon), arg = colon < 0 ? "" : action.substring(colon + 1);
        Activity a = top();
        switch (verb) {
            case "click": click(find(arg)); break;
            case "type": ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1)); break;
            case "back": a.onBackPressed(); break;
            case "menu": shadowOf(a).clickMenuItem(a.getResources().getIdentifier(arg, "id", a.getPackageName())); break;
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(arg.isEmpty() ? 3 : Long.parseLong(arg))); break;
            default: throw new IllegalArgumentException("unknown action: " + action);
        }
        settle();
    }

    /** Runs pending work, then starts the activity the top one started, or returns from a finished one. */
    private void settle() throws Exception {
        idle();
        Activity a = top();
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        if (next != null) {
            shadowOf(a).getNextStartedActivity();
            if (next.intent.getComponent() != null) open(next);
            else System.err.println("[ScreenPrinter] not started (no component): " + next.intent);
        } else if (a.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.pop();
            IntentForResult in = intents.pop();
            if (in.requestCode >= 0) shadowOf(top()).receiveResult(in.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            done.pause().stop().destroy();
            stack.peek().restart().resume();
            settle();
        }
    }

    /** Lets the main looper (with the clock) and background threads run, about 2 s at most. */
    private static void idle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0, quiet = 0; i < 40 && quiet < 5; i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            quiet = looper.isIdle() ? quiet + 1 : 0;
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View find(String key) {
        for (View root : roots()) {
            View v = find(root, key);
            if (v != null) return v;
        }
        throw new AssertionError("no visible view with text or id '" + key + "'");
    }

    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && key.equals(((TextView) v).getText().toString())) return v;
        if (v.getId() > 0 && v.getResources() != null) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException notAResource) { }
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the view, or its nearest clickable ancestor, or the list item that holds it. */
    private static void click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (c.isClickable()) {
                c.performClick();
                return;
            }
        }
        v.performClick();
    }

    private void print(PrintStream ps) {
        ps.println("== " + top().getClass().getSimpleName() + (top().isFinishing() ? " (finished)" : ""));
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i == 0 && roots.size() > 1) ps.println("== Dialog");
            dump(roots.get(i), ps);
        }
        if (ShadowToast.getTextOfLatestToast() != null) ps.println("== Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void dump(View v, PrintStream ps) {
        if (v.getVisibility() != View.VISIBLE) return;
        String s = "";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            s = t.getText().toString();
            if (s.isEmpty() && t.getHint() != null) s = t.getHint().toString();
            if (v instanceof CompoundButton) s = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + s;
        } else if (v instanceof ImageView && v.getContentDescription() != null) {
            s = v.getContentDescription().toString();
        }
        if (!s.trim().isEmpty()) ps.println(s.replace("\n", " / "));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ps);
    }
}
