package app.listeners;

import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.popup.MealUtils;
import config.ConfigRequest;
import config.ConfigResult;
import guard.SyncGuard;
import store.Store;
import sync.Syncer;

/**
 * The fields mean different things per interface. For a bitmap they are the activity, image view
 * and path. In call() they are the syncer, request and result.
 */
public final class BitmapLoadCallback implements MealUtils.BitmapCallback, SyncGuard.TaskListener {
    public final Object activity;
    public final Object imageView;
    public final Object path;

    public BitmapLoadCallback(Object activity, Object imageView, Object path) {
        this.activity = activity;
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        String extra = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = (DetailActivity) this.activity;
        ShapeableImageView view = (ShapeableImageView) this.imageView;
        if (bitmap != null) {
            activity.getClass();
            view.setImageBitmap(bitmap);
            return;
        }
        // A null bitmap falls back to loading from the stored path into the same view.
        activity.loadImage((String) this.path, view);
    }

    @Override
    public Object call() {
        Syncer syncer = (Syncer) this.activity;
        Store store = syncer.store;
        ConfigRequest request = (ConfigRequest) this.imageView;
        // The request is saved to the store before it is enqueued, so the store already holds it
        // when the queue takes it.
        store.saveRequest(request, (ConfigResult) this.path);
        syncer.queue.enqueue(request, 1);
        return null;
    }
}
