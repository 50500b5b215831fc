package com.pellato.weeklymealplanner.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.SurfaceHolder;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.shoppinglist.BarcodeScanner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A barcode read through the vision stand-in runs the product lookup chain. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
    private final AppDriver driver = new AppDriver().onboarded();

    /** The web lookups go to a proxy on this machine that refuses them, as any network error would. */
    @Before
    public void noNetwork() {
        for (String p : new String[]{"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", "9");
        }
    }

    @After
    public void network() {
        for (String p : new String[]{"http", "https"}) {
            System.clearProperty(p + ".proxyHost");
            System.clearProperty(p + ".proxyPort");
        }
    }

    /** Opens the scanner of the shown tab; its camera starts once the surface exists, and the code is seen. */
    private AppDriver scan(String scanButton, String code) {
        driver.click(scanButton);
        BarcodeScanner scanner = driver.top(BarcodeScanner.class);
        SurfaceHolder holder = shadowOf(scanner.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(scanner.surfaceView).getFakeSurfaceHolder().getCallbacks()) callback.surfaceCreated(holder);
        BarcodeDetector.deliver(code);
        driver.settle();
        return driver.waitFor(1);
    }

    @Test
    public void anUnknownCodeAsksForANameOnceAndIsKnownTheSecondTime() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        driver.start().click("Shopping list");
        scan("Scan", "4006381333931");
        assertEquals("Item not found", ShadowToast.getTextOfLatestToast());
        driver.click("shopping_list_add").type("ingredient_name", "Nutella").click("button_save_time");
        driver.click("Nutella");

        scan("Scan", "4006381333931");
        assertTrue(driver.screen(), driver.screen().contains("Item details\nName: Nutella\n"));
        driver.click("OK");
        assertTrue(driver.screen(), driver.screen().contains("Nutella\nMore\n"));
    }
}
