package com.pellato.weeklymealplanner.account;

import com.google.firebase.database.FirebaseDatabase;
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
    public final File dir;
    public AppDriver app;

    public Users() throws IOException {
        dir = Files.createTempDirectory("stubs").toFile();
        System.setProperty("stubs.dir", dir.getPath());
    }

    /** Closes the app and empties its files and preferences; the app is not started yet. */
    public AppDriver device() {
        if (app != null) app.close();
        app = new AppDriver();
        for (File f : app.app.getFilesDir().listFiles()) f.delete();
        app.prefs().edit().clear().commit();
        return app.onboarded();
    }

    public AppDriver fresh() {
        return device().start();
    }

    /** A fresh device on which user uid signs in from the planner's menu. */
    public AppDriver as(String uid) {
        System.setProperty("stubs.auth.uid", uid);
        System.setProperty("stubs.auth.email", uid + "@example.com");
        return fresh().menu("menu_sign_in").click("sign_in_button");
    }

    public Object db(String path) {
        return FirebaseDatabase.getInstance().getReference(path).get().getResult().getValue();
    }

    public void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        AppDriver.idle();
    }

    /** Lets work on the app's own threads that waits in real time (the community search waits 1 s) finish. */
    public static void settle(AppDriver app) {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        app.settle();
    }

    public void close() {
        if (app != null) app.close();
        System.clearProperty("stubs.dir");
        System.clearProperty("stubs.auth.uid");
        System.clearProperty("stubs.auth.email");
    }
}
