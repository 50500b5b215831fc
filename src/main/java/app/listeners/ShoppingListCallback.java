package app.listeners;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Bitmap;

import app.popup.MealUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.widget.ShoppingWidget;
import com.pellato.weeklymealplanner.widget.ShoppingWidgetService;

import java.util.List;

// Shared callback; which methods are used depends on what target holds.
public final class ShoppingListCallback implements MealUtils.BitmapCallback {

    /**
     * The class target must have depends on the method called. It is a ShapeableImageView for
     * onBitmapReady and a ShoppingWidgetFactory for updateWidgetList.
     */
    public final Object target;

    public ShoppingListCallback(Object target) { this.target = target; }
    @Override
    public void onBitmapReady(Bitmap bitmap)  {
        // A null bitmap leaves the current image in place.
        if(bitmap != null) ((ShapeableImageView) this.target).setImageBitmap(bitmap);
    }

    // Stores the loaded rows and refreshes the shopping widgets
    public void updateWidgetList(List rows)  {
        ((ShoppingWidgetService.ShoppingWidgetFactory) this.target).loaded = false;
        ((ShoppingWidgetService.ShoppingWidgetFactory) this.target).lastLoadTime = System.currentTimeMillis();
        ((ShoppingWidgetService.ShoppingWidgetFactory) this.target).rows = rows;

        // Every ShoppingWidget instance is notified, so each one reloads its list (2131231769, the
        // collection view ShoppingWidget binds).
        ComponentName widget = new ComponentName(((ShoppingWidgetService.ShoppingWidgetFactory) this.target).service, ShoppingWidget.class);
        AppWidgetManager.getInstance(((ShoppingWidgetService.ShoppingWidgetFactory) this.target).service).notifyAppWidgetViewDataChanged(AppWidgetManager.getInstance(((ShoppingWidgetService.ShoppingWidgetFactory) this.target).service).getAppWidgetIds(widget), 2131231769);
    }
}
