/*
 * Does one of several unrelated Android jobs, picked by which method the caller invokes: a
 * shopping-list toast, a widget item handoff, a settings image pick, a bitmap relay and
 * bottom-navigation handling on the recipes screen. Every method casts the shared target to the
 * type its job needs. An instance built around one kind of target can therefore serve only the
 * matching method, and any other call fails with ClassCastException. The image pick reads the EXIF
 * orientation, decodes and size-checks the bitmap, rotates it, then shows it in the preference.
 */
package app.recipes.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.settings.SettingsActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.views.ImagePreference;
import com.pellato.weeklymealplanner.widget.ShoppingWidgetService;
import app.gemini.BitmapConsumer;
import app.gemini.TaskRunnable;
import app.popup.BitmapCallback;

import java.io.FileDescriptor;
import java.io.Serializable;
import java.util.List;

public final class ActivityCallbacks implements BitmapCallback, BottomNavigationView.OnNavigationItemSelectedListener,
        ActivityResultCallback<Uri> {
    /**
     * Set once in the constructor and cast on each call, so its runtime type must fit the method
     * used: ShoppingList for a() and RecipesActivity for navigation, for example.
     */
    public final Object target;

    public ActivityCallbacks(Object target) {
        this.target = target;
    }

    /**
     * Shows the images_size_error text as a long toast, but not once the shopping list is
     * finishing.
     */
    public void a() {
        ShoppingList shoppingList = (ShoppingList) this.target;
        if (!shoppingList.isFinishing()) {
            Toast.makeText(shoppingList, shoppingList.getString(R.string.images_size_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does no work itself. It posts a TaskRunnable2 carrying the loader and the list to the main
     * looper, whatever thread delivered the items.
     */
    public void onItemsLoaded(List list) {
        ShoppingWidgetService.ShoppingWidgetFactory.ShoppingListLoader loader = (ShoppingWidgetService.ShoppingWidgetFactory.ShoppingListLoader) this.target;
        new Handler(Looper.getMainLooper()).post(new app.gemini.TaskRunnable2(6, loader, list));
    }

    // Loads the picked image into the preference, rotated by its EXIF orientation.
    @Override
    public void onActivityResult(Uri uri) {
        // A cancelled pick gives no Uri.
        if (uri == null) {
            return;
        }
        // A null preference means there is nothing to update, so the picked image is dropped.
        ImagePreference imagePreference = ((SettingsActivity) this.target).imagePreference;
        if (imagePreference != null) {
            try {
                imagePreference.imageUri = uri;
                int orientation = 0;
                // Orientation is read only on API 24 and up. Below that, or when opening or
                // parsing fails, it stays 0 and no rotation is applied.
                if (Build.VERSION.SDK_INT >= 24) {
                    try (ParcelFileDescriptor openFileDescriptor = imagePreference.getContext().getContentResolver().openFileDescriptor(uri, "r")) {
                        FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                        orientation = new ExifInterface(fileDescriptor).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    } catch (Exception unused) {
                    }
                }
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(imagePreference.getContext().getContentResolver(), uri);
                // Bitmaps whose allocation exceeds 450,000,000 bytes are refused. For example, a
                // 12000×10000 image at 4 bytes per pixel needs 480,000,000 bytes and takes the
                // toast branch below.
                if (bitmap.getAllocationByteCount() <= 450000000) {
                    if (Build.VERSION.SDK_INT >= 24 && orientation != 0) {
                        Matrix matrix = new Matrix();
                        // Only EXIF values 3, 6 and 8 rotate, by 180, 90 and 270 degrees. Any
                        // other non-zero value leaves an identity matrix, so the bitmap is redrawn
                        // unrotated. For example, a 4000×3000 photo tagged 6 becomes 3000×4000.
                        switch (orientation) {
                            case 3:
                                matrix.postRotate(180.0f);
                                break;
                            case 6:
                                matrix.postRotate(90.0f);
                                break;
                            case 8:
                                matrix.postRotate(270.0f);
                                break;
                        }
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                    androidx.appcompat.widget.AppCompatImageView imageView = imagePreference.imageView;
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                    imagePreference.updatePreview(bitmap);
                    return;
                }
                // On the oversize path the user is warned and the uri, which was stored before
                // decoding, is reset to null. Control then falls through to the setDefaultValue
                // call after the try.
                Toast.makeText(imagePreference.getContext(), imagePreference.getContext().getString(R.string.images_size_error), Toast.LENGTH_LONG).show();
                imagePreference.imageUri = null;
            } catch (Exception unused2) {
                // Any exception while opening or decoding lands here. The preference is reset to
                // its default and the method returns; errors from that reset are also ignored.
                try {
                    imagePreference.setDefaultValue(imagePreference.defaultValue);
                } catch (Exception unused3) {
                }
                return;
            }
            // Reached only from the oversize branch, because success returns early and failure
            // returns from the catch.
            try {
                imagePreference.setDefaultValue(imagePreference.defaultValue);
            } catch (Exception unused4) {
            }
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        ((BitmapConsumer) this.target).onBitmap(bitmap);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The result is true for the meal plan, shopping, recipe and page_41 items, so the
        // navigation view treats those as handled.
        RecipesActivity recipesActivity = (RecipesActivity) this.target;
        int itemId = menuItem.getItemId();
        boolean handled = true;
        if (itemId == R.id.menu_item_mealplan) {
            // When recipes changed, seven collections are handed over through the Application
            // object rather than the intent, which stays empty. The activity then finishes with
            // result code -1.
            if (recipesActivity.changed) {
                Intent intent = new Intent();
                ((MealPlannerApp) recipesActivity.getApplication()).ingredientNames = recipesActivity.mealNames;
                ((MealPlannerApp) recipesActivity.getApplication()).rowsByKey = recipesActivity.ingredientsByMeal;
                ((MealPlannerApp) recipesActivity.getApplication()).labels = recipesActivity.categoryByMeal;
                ((MealPlannerApp) recipesActivity.getApplication()).settings = recipesActivity.recipeNames2;
                ((MealPlannerApp) recipesActivity.getApplication()).historyKeys = recipesActivity.categories;
                ((MealPlannerApp) recipesActivity.getApplication()).categoryItems = recipesActivity.ingredientsByRecipe;
                ((MealPlannerApp) recipesActivity.getApplication()).titles = recipesActivity.categories2;
                recipesActivity.setResult(-1, intent);
                recipesActivity.finish();
            } else {
                Intent intent = new Intent(recipesActivity, MainActivity.class);
                intent.setFlags(268468224);
                recipesActivity.startActivity(intent);
            }
        } else if (itemId == R.id.menu_item_shopping) {
            // connectionList must be Serializable at runtime for this cast to pass. The shopping
            // screen also gets the uid and isComingFromMealPlan set to false.
            Intent intent = new Intent(recipesActivity, ShoppingList.class);
            intent.putExtra("isComingFromMealPlan", false);
            intent.putExtra("UID", recipesActivity.uid);
            intent.putExtra("CONNECTIONLIST", (Serializable) recipesActivity.connectionList);
            recipesActivity.startActivity(intent);
        } else if (itemId == R.id.page_41) {
            // the recipes tab as recipes_navigation and RecipesActivity name it: this screen, nothing to open
        } else if (itemId != R.id.menu_item_recipe) {
            handled = false;
        }
        return handled;
    }
}
