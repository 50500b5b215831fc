package com.pellato.weeklymealplanner.detail;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import android.view.View;
import android.widget.TextView;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchJ3Test {
    static final long WEEK = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();
    AppDriver d = new AppDriver().onboarded();
    TextView slot(int index) {
        for (Map.Entry<TextView, Integer> e : d.top(MainActivity.class).indexMapping.entrySet())
            if (e.getValue() == index && e.getKey().isAttachedToWindow()) return e.getKey();
        throw new AssertionError("no slot " + index);
    }
    void open(int index) { slot(index).performClick(); d.settle(); }
    @Test
    public void explore() {
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        d.file("recipes.csv", "lasagne;#PREPTIME{25}:::Flour (200 g)#a#b#c:::Milk (1 l)#d#e#f\n");
        d.file("catMapping.csv", "pasta;Tomatoes#Basil###Al dente\n");
        d.file("fridgeItems.csv", "Eggs;6\nButter\n");
        d.file("snacks.csv", WEEK + ";1.0.1;Apple\n");
        d.start();
        try {
            open(2);
            d.click("No");
            System.out.println("PREF " + d.prefs().getInt("showStarterAndDessert", 99));
            d.type("meal_name_input", "Lasagne");
            System.out.println("S1 " + d.screen());
            d.type("meal_name_input", "Pasta");
            System.out.println("S2 " + d.screen());
            d.back();
            System.out.println("S3 " + d.screen());
            d.click("Cancel");
            d.click("Apple");
            System.out.println("S4 " + d.screen() + " extras " + d.top().getIntent().getExtras());
            d.type("meal_name_input", "Pear");
            d.click("toolbar_save");
            System.out.println("S5 " + d.screen());
            System.out.println("FILE " + d.read("snacks.csv") + "|" + d.read("snackdetails.csv"));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
