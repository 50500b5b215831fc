package com.pellato.weeklymealplanner.detail;

import static org.robolectric.Shadows.shadowOf;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import android.widget.TextView;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchJ3Test {
    AppDriver d = new AppDriver().onboarded();
    StringBuilder log = new StringBuilder();
    void open(int index) {
        for (Map.Entry<TextView, Integer> e : d.top(MainActivity.class).indexMapping.entrySet())
            if (e.getValue() == index && e.getKey().isAttachedToWindow()) e.getKey().performClick();
        d.settle();
    }
    void p(String s) { log.append(s).append('\n'); }
    void dump(String name) { try { Files.write(Paths.get("/tmp/j3/" + name + ".txt"), log.toString().getBytes()); } catch (IOException e) {} }
    void begin(String detail) {
        d.prefs().edit().putInt("first_day_of_week", 0).putInt("showStarterAndDessert", 1).commit();
        d.file("weekplanner.csv", MealSlotTest.row(MealSlotTest.WEEK, 2, "Lasagne", 23, detail));
        d.start();
        open(2);
        p("START " + d.screen());
    }
    void step(String a) {
        if (a.startsWith("use:")) { BrowserActivity b = d.top(BrowserActivity.class); b.webView.loadUrl(a.substring(4)); shadowOf(b).clickMenuItem(BrowserActivity.USE_PAGE); d.settle(); }
        else if (a.startsWith("touch:")) { long t = android.os.SystemClock.uptimeMillis(); d.find(a.substring(6)).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 1, 1, 0)); d.settle(); }
        else d.act(a);
        p("AFTER " + a + "\n" + d.screen() + "STARTED " + d.started);
    }
    void go(String name, String detail, String... acts) {
        try { begin(detail); for (String a : acts) step(a); }
        catch (Throwable t) { StringWriter w = new StringWriter(); t.printStackTrace(new PrintWriter(w)); p("FAIL " + w); }
        p("FILES shop=" + d.read("shoppingList.csv") + "\nplan=" + d.read("weekplanner.csv"));
        dump(name);
    }
    static final String OWNED = "{\"productId\":\"ad_free_yearly\",\"purchaseToken\":\"tok1\",\"acknowledged\":false}";
    void step2(String a) {
        com.pellato.weeklymealplanner.detailactivity.DetailActivity da = d.top() instanceof com.pellato.weeklymealplanner.detailactivity.DetailActivity ? (com.pellato.weeklymealplanner.detailactivity.DetailActivity) d.top() : null;
        if (a.equals("grant")) { shadowOf(d.app).grantPermissions(android.Manifest.permission.CAMERA); p("granted"); return; }
        if (a.equals("shoot")) {
            android.content.Intent in = d.started.get(d.started.size() - 1);
            p("capture " + in + " out=" + in.getParcelableExtra("output") + " path=" + da.capturedFilePath);
            try { android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
              try (FileOutputStream o = new FileOutputStream(da.capturedFilePath)) { bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); } } catch (Exception e) { p("bm " + e); }
            shadowOf(da).receiveResult(in, -1, null); d.settle();
            d.waitFor(2);
            p("AFTER shoot\n" + d.screen() + " attach=" + da.currentAttachment + " photoUrls=" + da.photoUrls + " drawable=" + da.photoView.getDrawable());
            for (android.view.View v = da.footerImage; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) p("  vis " + v.getClass().getSimpleName() + " " + v.getVisibility() + " " + (v.getId() > 0 ? d.app.getResources().getResourceEntryName(v.getId()) : ""));
            return;
        }
        step(a);
    }
    void go2(String name, String detail, String... acts) {
        try { begin(detail); for (String a : acts) step2(a); }
        catch (Throwable t) { StringWriter w = new StringWriter(); t.printStackTrace(new PrintWriter(w)); p("FAIL " + w); }
        p("FILES shop=" + d.read("shoppingList.csv") + "\nplan=" + d.read("weekplanner.csv"));
        dump(name);
    }
    @Test public void yt3() { go2("yt3", "", "click:action_button", "click:okText", "use:https://www.youtube.com/watch?v=abcdefghijk", "click:close_video_button", "wait:1");
        com.pellato.weeklymealplanner.detailactivity.DetailActivity da = (com.pellato.weeklymealplanner.detailactivity.DetailActivity) d.top();
        p("before save attach=" + da.currentAttachment + " video=" + da.videoUrl + " id=" + da.videoId + " photoUrls=" + da.photoUrls);
        try { step("click:toolbar_save"); } catch (Throwable t) { StringWriter w = new StringWriter(); t.printStackTrace(new PrintWriter(w)); p("FAIL " + w); }
        for (File f : d.app.getFilesDir().listFiles()) p("file " + f.getName() + " " + f.length());
        p("plan2=[" + d.read("weekplanner.csv") + "]");
        dump("yt3"); }
    @Test public void camera() { go2("camera", "", "click:add_or_edit_button", "grant", "click:add_or_edit_button", "shoot", "click:info_image", "click:thumbnail", "click:toolbar_save"); }
    @Test public void calories() {
        d.prefs().edit().putInt("smart_shopping_list", 1).commit();
        go2("calories", "", "touch:add_ingredient_field", "type:ingredient_autocomplete=Flour", "type:measure_input=200", "type:quantity_edit=g", "click:confirm_button",
          "touch:add_ingredient_field", "type:ingredient_autocomplete=Milk", "type:measure_input=1", "type:quantity_edit=l", "click:confirm_button", "click:edit");
    }
    @Test public void promo() { go2("promo", "", "touch:add_ingredient_field", "type:ingredient_autocomplete=Flour", "type:measure_input=200", "type:quantity_edit=g", "click:confirm_button"); }
    @Test public void shop3() { go2("shop3", MealSlotTest.LASAGNE.replace("\"Flour (200 g)###\"", "\"Flour (200 g)###\"!&!\"Eggs (2)###\""), "menu:action_shopping", "click:Milk (1 l)", "click:button_list_ok"); }
    @Test public void yt() { go2("yt", "", "click:action_button", "click:okText", "use:https://www.youtube.com/watch?v=abcdefghijk", "click:close_video_button", "click:toolbar_save"); }
    @Test public void premiumweb() throws Exception {
        com.android.billingclient.api.BillingClient.setOwnedForTests("subs", OWNED, "c2lnbmF0dXJl");
        d.prefs().edit().putInt("first_day_of_week", 0).putInt("showStarterAndDessert", 1).commit();
        MainActivity m = d.start().menu("menu_premium").top(MainActivity.class);
        m.billingManager.processPurchase(new com.android.billingclient.api.Purchase(OWNED, "c2lnbmF0dXJl"), 0);
        d.settle();
        p("hideAds=" + d.prefs().getBoolean("hideAds", false) + "\n" + d.screen());
        com.sun.net.httpserver.HttpServer s = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = ("<html><head><script type=\"application/ld+json\">{\"@context\":\"https://schema.org\",\"@type\":\"Recipe\",\"name\":\"Pie\","
          + "\"recipeIngredient\":[\"200 g flour\",\"2 eggs\"],\"prepTime\":\"PT15M\",\"cookTime\":\"PT1H\",\"recipeYield\":\"4\",\"recipeInstructions\":[{\"@type\":\"HowToStep\",\"text\":\"Mix.\"}]}</script></head><body>x</body></html>").getBytes();
        s.createContext("/", x -> { x.sendResponseHeaders(200, page.length); x.getResponseBody().write(page); x.close(); });
        s.start();
        try { open(2); for (String a : new String[]{"click:action_button", "click:okText", "use:http://127.0.0.1:" + s.getAddress().getPort() + "/pie", "wait:3", "wait:3", "click:toolbar_save"}) step2(a); }
        catch (Throwable t) { StringWriter w = new StringWriter(); t.printStackTrace(new PrintWriter(w)); p("FAIL " + w); }
        p("FILES plan=" + d.read("weekplanner.csv"));
        dump("premiumweb");
        s.stop(0);
        com.android.billingclient.api.BillingClient.setOwnedForTests("subs", null, null);
    }
}
