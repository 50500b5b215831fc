/*
 * Holds one untyped target object and offers several unrelated callbacks, each of which casts that
 * target to the one type it needs: a Handler for posting and cancelling runnables, a MainActivity
 * for theme lookups, a ReferrerClient for the install referrer result, a ContextProvider for
 * building a transport backend, a zznv for logging events, and a PendingIntent for the remote
 * call. A holder therefore only works with the methods that match the object it was built with;
 * any other call fails with a ClassCastException. The int constructor builds either a
 * ConcurrentHashMap or an asynchronous main-looper Handler.
 */
package R;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import callbacks.ReferrerCallback;

import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.measurement.internal.o1_2;
import com.google.android.gms.measurement.internal.q0_2;
import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.pellato.weeklymealplanner.MainActivity;

import crash.CrashReporter;

import events.ReferrerNestedHolder;

import handlers.AsyncHandlerFactory;

import j$.util.concurrent.ConcurrentHashMap;

import listeners.ServiceConnectionListener;

import providers.ContextProvider;

import referrer.ReferrerClient;

import sdk.FacebookContextProvider;

import text.TextMatch;

import transport.TransportBackend;

import java.lang.reflect.InvocationTargetException;

public class ObjectHolder implements ServiceConnectionListener, o1_2, RemoteCall {
    /**
     * Set once by whichever constructor ran and never reassigned, so its runtime type decides
     * which methods of this holder can be used.
     */
    public final Object target;

    public ObjectHolder(Object target) {
        this.target = target;
    }

    /**
     * Needs a Handler target; removes every pending post of this exact runnable, so a runnable
     * posted by postDelayed below is cancelled before it runs.
     */
    public void cancelRunnable(Runnable runnable) {
        ((Handler) target).removeCallbacks(runnable);
    }

    @Override
    public void accept(Object item, Object item2) throws RemoteException {
        // item must be the zzaz client and item2 the TaskCompletionSource; the source is wrapped
        // in a ReferrerCallback and passed with the target PendingIntent to zzx.
        zzaz client = (zzaz) item;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) item2;
        ReferrerCallback callback = new ReferrerCallback(taskCompletionSource);
        client.zzx((PendingIntent) target, callback);
    }

    // Resolves the activity's theme attributes, then applies the referenced theme.
    public void applyTheme() {
        // One TypedValue is reused for every lookup, so each resolveAttribute call overwrites what
        // the one before it stored.
        TypedValue refValue = new TypedValue();
        MainActivity activity = (MainActivity) target;
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(2130904486, refValue, true);
        if (theme.resolveAttribute(2130904484, refValue, true)) {
            theme.getDrawable(refValue.resourceId);
        }
        theme.resolveAttribute(2130904194, refValue, true);
        applyThemeAttr(theme, refValue);
    }

    /**
     * Sets the activity's theme to the style referenced by the theme attribute, if there is one.
     *
     * @param theme The {@link Resources.Theme} to read values from
     */
    public void applyThemeAttr(
            Resources.Theme theme,
            TypedValue typedValue) {
        // With resolveRefs true, references are followed; setTheme runs only for a nonzero
        // resourceId, so an attribute that resolves to a plain value with resourceId 0 leaves the
        // theme unchanged.
        if (theme.resolveAttribute(2130904077, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0)
                ((MainActivity) target).setTheme(resourceId);
        }
    }

    // Stores the install referrer in the app event preferences once the referrer client is set up.
    public void onReferrerSetupFinished(int responseCode) {
        // Returns at once, touching neither preferences nor the connection, when CrashReporter
        // reports this instance as crashing.
        if (CrashReporter.isCrashing(this)) {
            return;
        }
        ReferrerClient client = (ReferrerClient) target;
        try {
            // Code 0 reads the details, code 2 only sets is_referrer_updated, and any other code,
            // for example 1, writes nothing but still ends the connection below.
            if (responseCode != 0) {
                if (responseCode == 2) {
                    FacebookContextProvider.getApplicationContext()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                            .putBoolean("is_referrer_updated", true).apply();
                }
            } else {
                ReferrerDetails details;
                try {
                    // If reading the details throws RemoteException, the connection is closed
                    // inside the catch and the method returns, so neither preference is written.
                    details = client.getReferrerDetails();
                } catch (RemoteException e) {
                    // When the details cannot be read, the method ends the connection and returns
                    // without marking the referrer updated.
                    try {
                        client.endConnection();
                    } catch (Exception ignored) {
                        // ignored
                    }
                    return;
                }
                // details.a is read as a Bundle; the install_referrer key can be missing, which
                // gives null and skips storing.
                String referrer = details.a.getString("install_referrer");
                // The referrer string is stored only when TextMatch.matches accepts it for either
                // of the two tokens, but on code 0 is_referrer_updated is set to true either way.
                if (referrer != null && (TextMatch.matches(referrer, "fb", false)
                        || TextMatch.matches(referrer, "facebook", false))) {
                    FacebookContextProvider.getApplicationContext()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                            .putString("install_referrer", referrer).apply();
                }
                FacebookContextProvider.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putBoolean("is_referrer_updated", true).apply();
            }
            // Reached on both the code-0 and nonzero paths; an exception from closing is swallowed
            // here so it never reaches the outer catch.
            try {
                client.endConnection();
            } catch (Exception e) {
                // ignored
            }
            return;
        } catch (Throwable e) {
            // Any other failure goes to CrashReporter.handleThrowable instead of propagating to
            // whoever delivered the response code.
            CrashReporter.handleThrowable(e, this);
            return;
        }
    }

    /**
     * Needs a Handler target; with the int constructor the runnable runs on the main looper after
     * delayMillis.
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        ((Handler) target).postDelayed(runnable, delayMillis);
    }

    @Override
    public Object get() {
        // Each call builds a new TransportBackend from the provider's instance, cast to Context,
        // with TransportBackend.VERSION and the events name.
        Context context = (Context) ((ContextProvider) target).instance;
        return new TransportBackend(context, TransportBackend.VERSION,
                "com.google.android.datatransport.events");
    }

    @Override
    public void zza(
            String str,
            String str2,
            Bundle bundle
    ) {
        // TextUtils.isEmpty is true for both null and "", so a missing app id logs the event name
        // as a warning instead of queueing it; if field l is null the event is dropped with no
        // log.
        if (TextUtils.isEmpty(str)) {
            zzhy measurement = ((zznv) target).l;
            if (measurement != null) {
                measurement.zzj().zzg().zza("AppId not known when logging event", str2);
            }
        } else {
            ((zznv) target).zzl().zzb(new q0_2(this, str, str2, bundle));
        }
    }

    /**
     * holder is not stored; only the client becomes the target, as it is with the one-argument
     * constructor.
     */
    public ObjectHolder(ReferrerClient client, ReferrerNestedHolder holder) {
        this.target = client;
    }

    /**
     * kind 5 yields a ConcurrentHashMap target; any other value, such as 0, yields a main-looper
     * Handler, which postDelayed and cancelRunnable need.
     */
    public ObjectHolder(int kind) {
        switch (kind) {
            case 5:
                target = new ConcurrentHashMap<>();
                return;
            default: {
                // Asynchronous handler on the main looper
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28, AsyncHandlerFactory builds the handler; below that, the
                // three-argument Handler constructor is looked up by reflection and given async
                // set to TRUE.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlerFactory.create(mainLooper);
                } else {
                    try {
                        handler = Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor cannot be found or called, the fallback is an
                        // ordinary Handler on the same looper, whose messages are not
                        // asynchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Errors thrown inside the constructor are unwrapped: RuntimeException and
                        // Error are rethrown as they are, and any checked cause is wrapped in a
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                return;
            }
        }
    }
}
