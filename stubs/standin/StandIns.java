// Stand-in support (not a library): finds the app's Context and the folder in which the
// stand-ins under stubs/ keep their data, so that it outlives an app restart.
// Folder: the system property "stubs.dir" if set, else <app filesDir>/stubs.
package standin;

import android.content.Context;

import java.io.File;

public final class StandIns {
    private StandIns() {}

    /** The running application, found without FirebaseApp (which may be left uninitialised). */
    public static Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("No running application");
    }

    public static File dir() {
        String set = System.getProperty("stubs.dir");
        File dir = set != null && !set.isEmpty() ? new File(set) : new File(context().getFilesDir(), "stubs");
        dir.mkdirs();
        return dir;
    }
}
