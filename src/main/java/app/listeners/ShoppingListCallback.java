package app.listeners;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Bitmap;

import app.popup.MealUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.widget.ShoppingWidget;
import com.pellato.weeklymealplanner.widget.ShoppingWidgetService;

import java.util.List;

// Shared callback; which methods are used depends on what target holds.
public final class ShoppingListCallback implements MealUtils.BitmapCallback, BreadcrumbSource,
        Continuation {

    /**
     * The class target must have depends on the method called. It is a ShapeableImageView for
     * onBitmapReady, a ShoppingWidgetFactory for updateWidgetList, an AnalyticsDeferredProxy for
     * registerBreadcrumbHandler and a FirebaseUser for then.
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

        // Every ShoppingWidget instance is notified, so each one reloads its R.id.listView data.
        ComponentName widget = new ComponentName(((ShoppingWidgetService.ShoppingWidgetFactory) this.target).service, ShoppingWidget.class);
        AppWidgetManager.getInstance(((ShoppingWidgetService.ShoppingWidgetFactory) this.target).service).notifyAppWidgetViewDataChanged(AppWidgetManager.getInstance(((ShoppingWidgetService.ShoppingWidgetFactory) this.target).service).getAppWidgetIds(widget), R.id.listView);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, handler);
    }

    @Override
    public Object then(Task task) {
        // getResult rethrows a failure of the preceding task, so delete starts only after that
        // task succeeded.
        task.getResult();
        return ((FirebaseUser) this.target).delete();
    }
}
