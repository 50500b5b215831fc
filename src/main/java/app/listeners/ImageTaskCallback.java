package app.listeners;

import android.graphics.Bitmap;

import app.popup.BitmapCallback;
import app.popup.MealUtils;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.concurrent.atomic.AtomicBoolean;

//**********************************************************************************************************************
public final class ImageTaskCallback implements BitmapCallback, MealUtils.BitmapReadyCallback, Continuation
{
    /**
     * The three fields are untyped because each entry point casts them differently. onBitmap
     * expects a DetailActivity, an image view and a String key, and onBitmapReady the same with a
     * RecipeDetailActivity. then expects a TaskCompletionSource, an AtomicBoolean and a
     * CancellationTokenSource. Any other mix fails with ClassCastException.
     */
    public final Object host;
    public final Object imageView;
    public final Object payload;

    public ImageTaskCallback(Object host, Object imageView, Object payload)
    {
        this.host = host;
        this.imageView = imageView;
        this.payload = payload;
    }

    @Override
    public final void onBitmap(Bitmap bitmap)
    {
        String extraMeal = DetailActivity.EXTRA_MEAL;

        DetailActivity detailActivity = (DetailActivity) host;
        ShapeableImageView shapeableImageView = (ShapeableImageView) imageView;

        // A null bitmap falls back to loading by the key held in payload.
        if (bitmap != null)
        {
            shapeableImageView.setImageBitmap(bitmap);
        }
        else
        {
            detailActivity.loadImage((String) payload, shapeableImageView);
        }
    }


    @Override
    public final void onBitmapReady(Bitmap bitmap)
    {
        int defaultState = RecipeDetailActivity.DEFAULT_STATE;

        RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) host;
        ShapeableImageView shapeableImageView = (ShapeableImageView) imageView;

        if (bitmap != null)
        {
            shapeableImageView.setImageBitmap(bitmap);
        }
        else
        {
            recipeDetailActivity.loadImage((String) payload, shapeableImageView);
        }
    }


    @Override
    public final Object then(Task task)
    {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) host;
        AtomicBoolean atomicBoolean = (AtomicBoolean) imageView;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) payload;

        return CrashlyticsTasks.a(taskCompletionSource, atomicBoolean, cancellationTokenSource, task);
    }
}
