/*
 * Bitmap callback shared by two detail screens. A loaded bitmap is set straight on the image view,
 * while null makes the host activity load the image itself, keyed by the String payload. onBitmap
 * serves the DetailActivity path and onBitmapReady the RecipeDetailActivity path, both reading the
 * same three fields set once in the constructor.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.popup.BitmapCallback;
import app.popup.MealUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

//**********************************************************************************************************************
public final class ImageTaskCallback implements BitmapCallback, MealUtils.BitmapCallback
{
    /**
     * The three fields are untyped because each entry point casts them differently. onBitmap
     * expects a DetailActivity, an image view and a String key, and onBitmapReady the same with a
     * RecipeDetailActivity. Any other mix fails with ClassCastException.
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

        // The casts run before the null check, so a wrong host or view type fails even when the
        // bitmap was loaded.
        DetailActivity detailActivity = (DetailActivity) host;
        ShapeableImageView shapeableImageView = (ShapeableImageView) imageView;

        if (bitmap != null)
        {
            shapeableImageView.setImageBitmap(bitmap);
        }
        else
        {
            // A null bitmap is the failure signal, such as the one BitmapFailureRunnable sends.
            // The payload is then handed to loadImage as its key.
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
}
