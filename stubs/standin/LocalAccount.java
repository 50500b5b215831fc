// Stand-in support (not a library): the one local account behind the firebase-auth and
// FirebaseUI stand-ins. Signing in takes the user from the system properties
// "stubs.auth.uid", "stubs.auth.email" and "stubs.auth.name"; the signed-in user is kept in
// <stubs dir>/auth.json until sign-out or deletion, so it survives a restart of the app.
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LocalAccount {
    private LocalAccount() {}

    private static File file() {
        return new File(StandIns.dir(), "auth.json");
    }

    /** Signs in the configured user; false when "stubs.auth.uid" is not set. */
    public static synchronized boolean signInConfigured() {
        String uid = System.getProperty("stubs.auth.uid");
        if (uid == null || uid.isEmpty()) return false;
        try {
            JSONObject user = new JSONObject();
            user.put("uid", uid);
            user.put("email", System.getProperty("stubs.auth.email"));
            user.put("name", System.getProperty("stubs.auth.name"));
            Files.write(file().toPath(), user.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not save the signed-in user", e);
        }
    }

    /** {uid, email, name} of the signed-in user, or null. */
    public static synchronized String[] current() {
        File file = file();
        if (!file.exists()) return null;
        try {
            JSONObject user = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return new String[]{user.getString("uid"), user.optString("email", null), user.optString("name", null)};
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not read the signed-in user", e);
        }
    }

    public static synchronized void signOut() {
        file().delete();
    }
}
