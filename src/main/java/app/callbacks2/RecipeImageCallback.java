package app.callbacks2;

import android.graphics.Bitmap;

import app.popup.MealUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.concurrent.ExecutorService;

/**
 * The field names fit only the bitmap role. For handle, activity holds an ExecutorService and
 * imageView a token change listener.
 */
public final class RecipeImageCallback implements Deferred.DeferredHandler, MealUtils.BitmapCallback {
    public final Object imageView;
    public final Object activity;

    public RecipeImageCallback(Object activity, Object imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        int defaultState = RecipeDetailActivity.DEFAULT_STATE;
        RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.activity;
        recipeDetailActivity.getClass();
        // Null bitmaps are ignored. The ingredient controls appear only when the loaded image is
        // the activity's thumbnailView.
        if (bitmap != null) {
            ShapeableImageView shapeableImageView = (ShapeableImageView) this.imageView;
            shapeableImageView.setImageBitmap(bitmap);
            if (shapeableImageView.equals(recipeDetailActivity.thumbnailView)) {
                recipeDetailActivity.showIngredientControls();
            }
        }
    }

    @Override
    public final void handle(Provider provider) {
        AndroidAuthTokenProvider.e((ExecutorService) this.activity, (TokenProvider.TokenChangeListener) this.imageView, provider);
    }
}
