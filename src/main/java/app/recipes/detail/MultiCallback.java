package app.recipes.detail;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.SpecialEffectsController;

import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import app.dispatch.DispatchRunnable;
import app.gemini.ActionRunnable;
import app.popup.BitmapCallback;
import app.widget.WidgetDataLoader;
import app.widget.WidgetUpdateRunnable;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What owner and extra hold depends on the interface method called. Each method casts them to its
 * own types.
 */
public final class MultiCallback implements BitmapCallback, S2.b_2.a_2, x.b_2.c_2, W1.j_2.a_2, P.b_2.a_2, ConnectionTokenProvider {
    public final Object owner;
    public final Object extra;

    public MultiCallback(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }

    public MultiCallback(ExecutorService executor, Q7.a_2 callback) {
        this.owner = executor;
        this.extra = callback;
    }

    public void dispatchMaps(Map map1, Map map2) {
        WidgetDataLoader.WidgetUpdateTask task = (WidgetDataLoader.WidgetUpdateTask) this.owner;
        // Posts the widget update to the main looper with both maps.
        new Handler(Looper.getMainLooper()).post(new WidgetUpdateRunnable(task, (Context) this.extra, map1, map2));
    }

    @Override
    public void b(File file) {
        X1.c_2.b_2 slave = (X1.c_2.b_2) this.owner;
        // g and f are set before h runs, so h sees them. If h is null, the values are only stored.
        slave.g = (X1.b_2) this.extra;
        slave.f = file;
        Runnable runner = slave.h;
        if (runner != null) {
            runner.run();
        }
    }

    @Override
    public void c() {
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.extra;
        ((Animator) this.owner).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    // Runs the callback on the executor, flagging it as cancelled when the future is cancelled.
    @Override
    public Object d(x.b_2.a_2 request) {
        AtomicBoolean cancellationSignal = new AtomicBoolean(false);
        DispatchRunnable handle = new DispatchRunnable(cancellationSignal, 7);
        V0.h_2 directExecutor = V0.h_2.INSTANCE;
        x.a_2 cancellationFuture = request.c;
        // A request with no cancellation future gets no listener. The listener runs on the thread
        // that completes that future.
        if (cancellationFuture != null) {
            cancellationFuture.a(handle, directExecutor);
        }
        ActionRunnable backgroundRunnable = new ActionRunnable(cancellationSignal, request, (Q7.a_2) this.extra);
        ((ExecutorService) this.owner).execute(backgroundRunnable);
        // Returns right away. The callback runs later on the executor.
        return D7.C_2.a;
    }

    @Override
    public Object f() {
        return ((Q2.j_2) this.owner).c.V((K2.d_2) this.extra);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        RecipeImageAdapter.RecipeViewHolder holder = (RecipeImageAdapter.RecipeViewHolder) this.extra;
        RecipeImageAdapter adapter = (RecipeImageAdapter) this.owner;
        ImageView imageView = holder.imageView;
        // A null bitmap clears the image view. Glide errors are swallowed in both cases.
        if (bitmap != null) {
            try {
                com.bumptech.glide.b_2.d(adapter.context).l(bitmap).y(imageView);
            } catch (Exception unused) {
            }
        } else {
            try {
                com.bumptech.glide.b_2.d(adapter.context).k().y(imageView);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void getToken(boolean forceRefresh, ConnectionTokenProvider.GetTokenCallback callback) {
        // Passes the token request, with forceRefresh and the callback, to the owner provider on
        // the extra executor.
        com.google.firebase.database.core.Context.a((TokenProvider) this.owner, (ScheduledExecutorService) this.extra, forceRefresh, callback);
    }
}
