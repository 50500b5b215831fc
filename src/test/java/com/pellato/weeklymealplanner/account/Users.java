package com.pellato.weeklymealplanner.account;

import com.pellato.weeklymealplanner.harness.AppDriver;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Users of one machine for the tests: the stand-ins keep the database, the signed-in user and the
 * stored files in one temporary stubs.dir, and each user opens the app as on a fresh device
 * (empty files and preferences), signed in through the sign-in stand-in as uid
 * (e-mail uid@example.com).
 */
public final class Users {
    public AppDriver app;

    public Users() throws IOException {
        System.setProperty("stubs.dir", Files.createTempDirectory("stubs").toString());
    }

    /** Closes the app, then starts it on a fresh device without signing in. */
    public AppDriver fresh() {
        if (app != null) app.close();
        app = new AppDriver();
        for (File f : app.app.getFilesDir().listFiles()) f.delete();
        app.prefs().edit().clear().commit();
        return app.onboarded().start();
    }

    /** A fresh device on which user uid signs in from the planner's menu. */
    public AppDriver as(String uid) {
        System.setProperty("stubs.auth.uid", uid);
        System.setProperty("stubs.auth.email", uid + "@example.com");
        return fresh().menu("menu_sign_in").click("sign_in_button");
    }

    public void close() {
        if (app != null) app.close();
        System.clearProperty("stubs.dir");
        System.clearProperty("stubs.auth.uid");
        System.clearProperty("stubs.auth.email");
    }
}
