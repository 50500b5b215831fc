package com.pellato.weeklymealplanner.detail;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchJ3Test {
    AppDriver d = new AppDriver().onboarded();
    void open(int index) {
        for (Map.Entry<TextView, Integer> e : d.top(MainActivity.class).indexMapping.entrySet())
            if (e.getValue() == index && e.getKey().isAttachedToWindow()) e.getKey().performClick();
        d.settle();
    }
    @Test
    public void explore() {
        d.prefs().edit().putInt("first_day_of_week", 0).putInt("showStarterAndDessert", 1).putInt("smart_shopping_list", 1).commit();
        d.file("weekplanner.csv", MealSlotTest.row(MealSlotTest.WEEK, 2, "Lasagne", 23, MealSlotTest.LASAGNE));
        d.start();
        try {
            open(2);
            long t = SystemClock.uptimeMillis();
            d.find("add_ingredient_field").dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            d.settle();
            d.type("ingredient_autocomplete", "Eggs").type("measure_input", "2").click("confirm_button");
            d.click("toolbar_save");
            System.out.println("S1 " + d.screen());
            d.click("OK"); System.out.println("S1b " + d.screen()); d.click("This meal only");
            System.out.println("S2 " + d.screen());
            System.out.println("FILE " + d.read("weekplanner.csv") + "|" + d.read("shoppingList.csv"));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
