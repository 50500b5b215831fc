/*
 * Delivers a loaded bitmap in one of two ways chosen by action. Action 0 forwards it to a
 * BitmapConsumer and then deletes the file it came from. Any other value shows it in an image view
 * of the recipe detail screen. The owner and payload types differ by action and are cast on use.
 */
package app.recipes.detail;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import app.gemini.BitmapConsumer;
import app.popup.BitmapCallback;

import java.io.File;

public final class ImageLoadCallback implements BitmapCallback {
    public final int action;
    public final Object owner;
    public final Object payload;

    public ImageLoadCallback(int action, Object owner, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        Object o1 = this.owner;
        Object o2 = this.payload;
        switch (this.action) {
            case 0:
                File file = (File) o2;
                ((BitmapConsumer) o1).onBitmap(bitmap);
                try {
                    // Deletion runs only after the consumer returns. File.delete reports failure
                    // by returning false, not by throwing.
                    file.delete();
                } catch (Exception ignored) {}
                break;
            default:
                final RecipeDetailActivity context = (RecipeDetailActivity) o1;
                // A null bitmap leaves the view unchanged. Only the main image also reveals the
                // ingredient controls.
                if (bitmap != null) {
                    AppCompatImageView imageView = (ShapeableImageView) o2;
                    imageView.setImageBitmap(bitmap);
                    if (imageView.equals(context.mainImage)) {
                        context.showIngredientControls();
                    }
                }
                break;
        }
    }
}
