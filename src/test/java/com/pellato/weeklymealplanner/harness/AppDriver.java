package com.pellato.weeklymealplanner.harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.pellato.weeklymealplanner.MainActivity;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would, for the tests and the start command (ScreenPrinter): starts the
 * manifest's launcher activity, clicks views by their text or id name, types, goes back, follows
 * started and finished activities (handing results back), runs the app's started services, and
 * reads what the screen shows.
 *
 * <p>First start: MainActivity shows the intro (NewOnboardingActivity) while the int preference
 * "onboarding_version" (R.string.onboarding_version) is unset. Tests that want the planner at once
 * call {@link #onboarded()} before {@link #start()}: {@code new AppDriver().onboarded().start()}.
 * With the start command, skip the intro with the first action {@code click:button_skip}.
 */
public class AppDriver {
    private final Deque<IntentForResult> intents = new ArrayDeque<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    public final Application app = RuntimeEnvironment.getApplication();

    {
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the folders it found for the first app it served; each test's app has new ones. */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Writes a file of the app's files folder (the plan's CSV files live there). */
    public AppDriver file(String name, String content) {
        try {
            Files.write(new File(app.getFilesDir(), name).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return this;
    }

    /** The text of a file of the app's files folder, "" when there is none. */
    public String read(String name) {
        File f = new File(app.getFilesDir(), name);
        try {
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Marks the intro as seen (onboarding_version = 3, as its skip does), so start() opens the planner. */
    public AppDriver onboarded() {
        prefs().edit().putInt(app.getString(com.pellato.weeklymealplanner.R.string.onboarding_version), 3).commit();
        return this;
    }

    /** The app's own preferences file. */
    public SharedPreferences prefs() {
        return app.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
    }

    /** Starts the launcher activity of the manifest. */
    public AppDriver start() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        return start(new Intent(main).setClassName(app, launchers.get(0).activityInfo.name));
    }

    /** Starts the activity the intent names, on top of the current one. */
    public AppDriver start(Intent intent) {
        open(new IntentForResult(intent, -1));
        return this;
    }

    public Activity top() {
        return stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity a = top();
        if (!type.isInstance(a)) throw new AssertionError("on " + a.getClass().getSimpleName() + ", not " + type.getSimpleName());
        return (T) a;
    }

    private void open(IntentForResult in) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(in.intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // As on a device: the activity below pauses, the new one shows, then the one below stops.
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.peek().pause();
        intents.push(in);
        stack.push(Robolectric.buildActivity(cls, in.intent).setup());
        if (below != null) below.stop();
        settle();
    }

    /** Runs one start.sh-style action: click:TEXT, type:ID=TEXT, back, menu:ID, wait[:SECONDS]. */
    public AppDriver act(String action) {
        int colon = action.indexOf(':');
        String verb = colon < 0 ? action : action.substring(0, colon), arg = colon < 0 ? "" : action.substring(colon + 1);
        switch (verb) {
            case "click": return click(arg);
            case "type": return type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            case "back": return back();
            case "menu": return menu(arg);
            case "wait": return waitFor(arg.isEmpty() ? 3 : Long.parseLong(arg));
            default: throw new IllegalArgumentException("unknown action: " + action);
        }
    }

    /** Clicks the first visible view whose text or id name is key (or its clickable parent or list item). */
    public AppDriver click(String key) {
        click(find(key));
        settle();
        return this;
    }

    public AppDriver type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        settle();
        return this;
    }

    public AppDriver back() {
        top().onBackPressed();
        settle();
        return this;
    }

    public AppDriver menu(String idName) {
        Activity a = top();
        shadowOf(a).clickMenuItem(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
        settle();
        return this;
    }

    /** Lets the clock run on. */
    public AppDriver waitFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
        return this;
    }

    /** The user leaves the app (its top activity stops, so none is started) and comes back to it. */
    public AppDriver background() {
        stack.peek().pause().stop();
        stack.peek().restart().resume();
        settle();
        return this;
    }

    /** Runs pending work, then starts the activity the top one started, or returns from a finished one. */
    public void settle() {
        idle();
        runServices();
        Activity a = top();
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        if (next != null) {
            shadowOf(a).getNextStartedActivity();
            if (next.intent.getComponent() != null && isOwn(next.intent)) open(next);
            else started.add(next.intent);
        } else if (a.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.pop();
            IntentForResult in = intents.pop();
            done.pause();
            stack.peek().restart();
            if (in.requestCode >= 0) shadowOf(top()).receiveResult(in.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            stack.peek().resume();
            done.stop().destroy();
            settle();
        }
    }

    /** Runs the app's own started services; an IntentService handles its intent here, on this thread. */
    private void runServices() {
        for (Intent in; (in = shadowOf(app).getNextStartedService()) != null; ) {
            if (in.getComponent() == null || !app.getPackageName().equals(in.getComponent().getPackageName())) continue;
            try {
                ServiceController<? extends Service> sc = Robolectric.buildService(Class.forName(in.getComponent().getClassName()).asSubclass(Service.class), in).create();
                if (sc.get() instanceof IntentService) sc.get().getClass().getMethod("onHandleIntent", Intent.class).invoke(sc.get(), in);
                else sc.startCommand(0, 1);
                sc.destroy();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Intents the app started that are not its own screens (share choosers, browsers, mail…). */
    public final List<Intent> started = new ArrayList<>();

    private boolean isOwn(Intent intent) {
        return app.getPackageName().equals(intent.getComponent().getPackageName())
                || app.getPackageManager().resolveActivity(intent, 0) != null;
    }

    /** Lets the main looper (with the clock) and background threads (AsyncTask's too) run, about 2 s at most. */
    public static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        try {
            for (int i = 0, quiet = 0; i < 40 && quiet < 5; i++) {
                looper.idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                quiet = looper.isIdle() && tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty() ? quiet + 1 : 0;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Showing dialogs, the latest first (one may still show below a closed sheet).
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && !roots.contains(shown.get(i).getWindow().getDecorView())) roots.add(shown.get(i).getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The first visible view (dialog first) whose text or id name is key. */
    public View find(String key) {
        View v = findOrNull(key);
        if (v == null) throw new AssertionError("no visible view with text or id '" + key + "' in:\n" + screen());
        return v;
    }

    public View findOrNull(String key) {
        for (View root : roots()) {
            View v = find(root, key);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && key.equals(((TextView) v).getText().toString())) return v;
        if (v.getContentDescription() != null && key.equals(v.getContentDescription().toString())) return v;
        if (v.getId() > 0 && v.getResources() != null) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException notAResource) {
            }
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) return found;
            }
        return null;
    }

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

    /** What the screen shows: a line "== Activity", the visible texts in order, a showing dialog, the last toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + top().getClass().getSimpleName() + (top().isFinishing() ? " (finished)" : "") + "\n");
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) sb.append("== Dialog\n");
            dump(roots.get(i), sb);
        }
        if (ShadowToast.getTextOfLatestToast() != null) sb.append("== Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb) {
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
        if (!s.trim().isEmpty()) sb.append(s.replace("\n", " / ")).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Destroys every activity the driver started, top first (the app is closed; start() opens it again). */
    public void close() {
        for (boolean top = true; !stack.isEmpty(); top = false) {
            ActivityController<? extends Activity> c = stack.pop();
            if (top) c.pause().stop();
            c.destroy();
        }
        intents.clear();
        idle();
    }
}
