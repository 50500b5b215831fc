package com.pellato.weeklymealplanner.harness;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (start.sh), not a test: surefire's default includes skip this class. Starts the
 * launcher activity of the manifest under Robolectric through AppDriver, runs -Dactions
 * ("click:TEXT;type:ID=TEXT;back;menu:ID;wait[:SECONDS]") and writes what the screen shows to
 * -Dscreen.out (or stdout). -Dplan=DIR is copied into filesDir first, its folder shared_prefs (the
 * app's preferences files) into the app's shared_prefs folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenPrinter {
    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        String plan = System.getProperty("plan", "");
        File[] planFiles = plan.isEmpty() ? new File[0] : new File(plan).listFiles();
        for (File f : planFiles == null ? new File[0] : planFiles)
            if (f.isFile()) driver.file(f.getName(), new String(Files.readAllBytes(f.toPath()), "UTF-8"));
            else if (f.getName().equals("shared_prefs")) copyFolder(f, new File(driver.app.getDataDir(), "shared_prefs"));
        String out = System.getProperty("screen.out", "");
        try (PrintStream ps = out.isEmpty() ? new PrintStream(System.out, true) : new PrintStream(out, "UTF-8")) {
            boolean started = false;
            try {
                driver.start();
                started = true;
                for (String action : System.getProperty("actions", "").split(";")) {
                    if (!action.trim().isEmpty()) driver.act(action.trim());
                }
            } catch (Throwable t) {
                ps.println("!! " + t);
                throw t;
            } finally {
                if (started) ps.print(driver.screen());
            }
        }
    }

    private static void copyFolder(File from, File to) throws java.io.IOException {
        to.mkdirs();
        for (File f : from.listFiles()) if (f.isFile()) Files.copy(f.toPath(), new File(to, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
