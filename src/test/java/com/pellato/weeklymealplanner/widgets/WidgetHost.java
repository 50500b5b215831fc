package com.pellato.weeklymealplanner.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.view.View;
import android.widget.RemoteViews;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import widget.MealPlanWidget;

/**
 * The home screen's part for the widget tests. An update of a provider (by its ComponentName)
 * reaches each placed widget of that provider; a meal-plan widget shows the layout variant of its
 * own size, as a launcher picks it. Collection views the app says changed are recorded; the test
 * then asks the list's factory again, as the launcher does.
 */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {
    final Map<Integer, View> shown = new HashMap<>();
    final List<Integer> changedViews = new ArrayList<>();

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        for (int id : getAppWidgetIds(provider)) {
            AppWidgetProvider placed = getAppWidgetProviderFor(id);
            shown.put(id, placed instanceof MealPlanWidget
                    ? views.apply(RuntimeEnvironment.getApplication(), null, null, ((MealPlanWidget) placed).getWidgetSize())
                    : views.apply(RuntimeEnvironment.getApplication(), null));
        }
    }

    @Implementation
    protected void notifyAppWidgetViewDataChanged(int[] ids, int viewId) {
        changedViews.add(viewId);
    }

    /** What the widget shows now. */
    public View view(int id) {
        return shown.containsKey(id) ? shown.get(id) : getViewFor(id);
    }
}
