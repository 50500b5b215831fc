package app.ui.handlers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseKt$childEvents$1$listener$1;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityAdapter;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import app.gemini.MultiTaskRunnable2;
import app.gemini.TaskRunnable;

import appevents.EventsBootstrap;
import appevents.EventsExecutor;
import appevents.StartupTask;
import appevents.UserDataCache;
import autolog.AutoLogger;
import autolog.LifecycleTracker;
import channels.SnapshotCallback;
import ondevice.OnDeviceProcessing;
import sdk.FacebookContextProvider;
import sdk.PlannerResult;
import sdk.UserSettings;
import sdkinternal.AppSettings;
import sdkinternal.AppSettingsManager;
import sdkinternal.FeatureFlags;
import sdkinternal.GateKeepersManager;
import sdkinternal.SdkUtility;
import shield.CrashReporter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single Runnable whose work is chosen by caseId. owner, arg and payload are cast per case, so
 * their types must match the id.
 */
public final class BackgroundTask implements Runnable {
    public final int caseId;
    public final Object owner;
    public final Object arg;
    public final Serializable payload;

    public BackgroundTask(Object owner, Object arg, Serializable payload, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        AppSettings cachedSettings = null;
        switch (caseId) {
            case 0:
                {
                    CommunityActivity activity = (CommunityActivity) owner;
                    ArrayList questions = (ArrayList) arg;
                    ArrayList suggestions = (ArrayList) payload;
                    int state = CommunityActivity.DEFAULT_STATE;
                    // Nothing is touched once the activity is finishing.
                    if (!activity.isFinishing()) {
                        CommunityAdapter communityAdapter = activity.adapter;
                        // Under the adapter's lock, both lists are cleared and refreshed, then
                        // refilled and refreshed again. expanded is true only while this swap
                        // runs.
                        synchronized (communityAdapter) {
                            communityAdapter.expanded = true;
                            communityAdapter.questions.clear();
                            communityAdapter.suggestions.clear();
                            communityAdapter.refresh();
                            communityAdapter.questions.addAll(questions);
                            communityAdapter.suggestions.addAll(suggestions);
                            communityAdapter.refresh();
                            communityAdapter.expanded = false;
                        }
                    }
                    return;
                }
            case 1:
                {
                    int state = RecipesActivity.DEFAULT_STATE;
                    RecipesActivity activity = (RecipesActivity) owner;
                    if (!activity.isFinishing()) {
                        activity.database.submitLists((ArrayList) arg, (ArrayList) payload);
                    }
                    return;
                }
            case 2:
                {
                    ApplicationProcessState processState = (ApplicationProcessState) payload;
                    GaugeManager.a((GaugeManager) owner, (String) arg, processState);
                    return;
                }
            case 3:
                {
                    Context context = (Context) owner;
                    String settingsKey = (String) arg;
                    String applicationId = (String) payload;
                    // Case 3 reads the cached settings, fetches and stores fresh ones, then gate
                    // keepers, then sets up automatic logging, and finally publishes the load
                    // state.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS",
                            0);
                    String string = sharedPreferences.getString(settingsKey, null);
                    // Cached JSON that fails to parse is dropped. cachedSettings then stays null
                    // and no warning is logged.
                    if (!SdkUtility.isNullOrEmpty(string)) {
                        if (string == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(string);
                        } catch (JSONException e) {
                            SdkUtility utility = SdkUtility.INSTANCE;
                            FacebookContextProvider provider = FacebookContextProvider.INSTANCE;
                            jsonObject = null;
                        }
                        if (jsonObject != null) {
                            cachedSettings = AppSettingsManager.parseAppSettings(jsonObject, applicationId);
                        }
                    }
                    // The fresh settings replace the stored copy. The warning below comes from the
                    // cached copy, not the fresh one.
                    JSONObject settingsJson = AppSettingsManager.requestSettings();
                    AppSettingsManager.parseAppSettings(settingsJson, applicationId);
                    sharedPreferences.edit().putString(settingsKey, settingsJson.toString()).apply();
                    if (cachedSettings != null) {
                        String message = cachedSettings.warningMessage;
                        // The static warningLogged flag means the warning is written at most once
                        // while the flag stays set. An empty message never sets the flag.
                        if (!AppSettingsManager.warningLogged && message.length() > 0) {
                            AppSettingsManager.warningLogged = true;
                            Log.w(AppSettingsManager.TAG, message);
                        }
                    }
                    JSONObject gateKeepers = GateKeepersManager.requestGateKeepers();
                    Context providerContext = FacebookContextProvider.getApplicationContext();
                    // The key is the prefix plus the app id, so id "123" gives
                    // "com.facebook.internal.APP_GATEKEEPERS.123".
                    String format = String.format("com.facebook.internal.APP_GATEKEEPERS.%s",
                            Arrays.copyOf(new Object[]{applicationId}, 1));
                    providerContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                            .putString(format, gateKeepers.toString()).apply();
                    GateKeepersManager.parseGateKeepers(gateKeepers, applicationId);
                    AutoLogger autoLogger = AutoLogger.INSTANCE;
                    Context applicationContext = FacebookContextProvider.getApplicationContext();
                    String appId = FacebookContextProvider.getApplicationId();
                    // Automatic logging needs the application context to be an Application.
                    // Otherwise it only logs a warning and does nothing.
                    if (UserSettings.isAutoLoggingEnabled()) {
                        if (applicationContext instanceof Application) {
                            Application application = (Application) applicationContext;
                            if (!FacebookContextProvider.initialized.get()) {
                                // This throw, like the null-executor one below, skips the
                                // load-state update and the listener notification at the end.
                                throw new PlannerResult("The Facebook sdk must be initialized before calling activateApp");
                            }
                            EventsBootstrap bootstrap = EventsBootstrap.INSTANCE;
                            // The startup task is queued only while the bootstrap has not started.
                            // The executor is created on first use and must be non-null
                            // afterwards.
                            if (!EventsBootstrap.started) {
                                if (EventsExecutor.getExecutor() == null) {
                                    EventsExecutor.Setup.initialize();
                                }
                                Executor executor = EventsExecutor.getExecutor();
                                if (executor == null) {
                                    throw new IllegalStateException("Required value was null.");
                                }
                                executor.execute(new StartupTask());
                            }
                            UserDataCache userDataCache = UserDataCache.INSTANCE;
                            // Each optional step is skipped when CrashReporter disables its class,
                            // and its throwable is reported instead of propagated. One failing
                            // step does not stop the ones after it.
                            if (!CrashReporter.isDisabled(UserDataCache.class)) {
                                try {
                                    if (!UserDataCache.initialized.get()) {
                                        UserDataCache.INSTANCE.initialize();
                                    }
                                } catch (Throwable th) {
                                    CrashReporter.handleThrowable(th, UserDataCache.class);
                                }
                            }
                            FacebookContextProvider provider = FacebookContextProvider.INSTANCE;
                            if (!CrashReporter.isDisabled(FacebookContextProvider.class)) {
                                try {
                                    Context applicationContext2 = application.getApplicationContext();
                                    if (applicationContext2 != null) {
                                        GateKeepersManager gateKeepersManager = GateKeepersManager.INSTANCE;
                                        // The kill switch defaults to false, so this task runs
                                        // unless the gate key is explicitly set.
                                        if (!GateKeepersManager.getGateKeeperValue("app_events_killswitch", FacebookContextProvider.getApplicationId(), false)) {
                                            FacebookContextProvider.getExecutor().execute(new TaskRunnable(3, applicationContext2, appId));
                                        }
                                        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                                        if (FeatureFlags.isEnabled(FeatureFlags.Flag.OnDeviceEventProcessing) && OnDeviceProcessing.isAvailable()
                                                && !CrashReporter.isDisabled(OnDeviceProcessing.class)) {
                                            try {
                                                Context context2 = FacebookContextProvider.getApplicationContext();
                                                FacebookContextProvider.getExecutor().execute(new MultiTaskRunnable2(7, context2, appId));
                                            } catch (Throwable th2) {
                                                CrashReporter.handleThrowable(th2, OnDeviceProcessing.class);
                                            }
                                        }
                                    }
                                } catch (Throwable th3) {
                                    CrashReporter.handleThrowable(th3, FacebookContextProvider.class);
                                }
                            }
                            LifecycleTracker.startTracking(application, appId);
                        } else {
                            Log.w(AutoLogger.TAG,
                                    "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context.");
                        }
                    }
                    // The state is SUCCESS only when loadedSettings has an entry for this app id,
                    // and listeners are notified either way. This also runs when automatic logging
                    // is off.
                    AppSettingsManager.loadingState.set(AppSettingsManager.loadedSettings.containsKey(applicationId)
                            ? AppSettingsManager.LoadState.SUCCESS : AppSettingsManager.LoadState.ERROR);
                    AppSettingsManager.INSTANCE.notifyListeners();
                    return;
                }
            case 4:
                {
                    String value = (String) payload;
                    CrashlyticsCore.g((CrashlyticsCore) owner, (String) arg, value);
                    return;
                }
            default:
                {
                    String previousChildName = (String) payload;
                    DatabaseKt$childEvents$1$listener$1.a((SnapshotCallback) owner, (DataSnapshot) arg, previousChildName);
                    return;
                }
        }
    }
}
