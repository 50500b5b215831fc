/*
 * Static helpers for proportional arithmetic, string length and concatenation, plus one that saves
 * a boolean preference and then reads a remote-config flag.
 */
package app.callbacks;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Shared numeric, text and preference helpers.
 */
public final class StateCallbacks
{
    public final int kind;

    public StateCallbacks(int kind) {
        this.kind = kind;
    }

    public static double proportion(double a, double b, double c, double d) {
        return (a * b * c) / d;
    }

    public static int lengthPlus(int base, String str) {
        // String.valueOf turns a null str into "null", so null adds 4 to base instead of throwing.
        return String.valueOf(str).length() + base;
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static boolean storeAndGetBoolean(SharedPreferences prefs, String key, boolean value,
            FirebaseRemoteConfig remoteConfig, String remoteKey) {
        SharedPreferences.Editor edit = prefs.edit();
        // apply writes asynchronously, and the returned flag comes from remoteKey, not from the
        // value just stored.
        edit.putBoolean(key, value).apply();
        return remoteConfig.getBoolean(remoteKey);
    }
}
