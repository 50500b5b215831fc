package com.pellato.weeklymealplanner.detail;

import com.pellato.weeklymealplanner.harness.AppDriver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchJ3Test {
    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
    @Test
    public void explore() {
        AppDriver d = new AppDriver();
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        d.start();
        List<View> slots = new ArrayList<>();
        collect(d.top().getWindow().getDecorView(), d.app.getResources().getIdentifier("slot_meal", "id", d.app.getPackageName()), slots);
        System.out.println("SLOTS " + slots.size());
        try {
            slots.get(2).performClick();
            AppDriver.idle();
            android.app.Activity a = d.top();
            System.out.println("TOP0 " + a + " next=" + org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity());
            d.settle();
            System.out.println("TOP " + d.top());
            if (d.top() instanceof com.pellato.weeklymealplanner.detailactivity.DetailActivity) { com.pellato.weeklymealplanner.detailactivity.DetailActivity da = (com.pellato.weeklymealplanner.detailactivity.DetailActivity) d.top(); System.out.println("needReload=" + da.needReload + " finishing=" + da.isFinishing()); }
            System.out.println(d.screen());
            d.type("dishName", "Pasta");
            System.out.println(d.screen());
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
