/*
 * Runs one of several post-download or post-capture steps, picked by a type code, on a target and
 * a payload given at construction. Cases 2 and 4 follow the same path: reject a bitmap of
 * 450,000,000 bytes or more, write it as a JPEG of quality 90 to the activity's capture path, make
 * that path the only photo, then start the activity's loader. Case 3 downloads a list of image
 * URLs and posts each bitmap to the activity's mainHandler, sending the first one back through
 * case 4 of this class. Case 0 forwards a bitmap to an ImageUploadCallback, and every other type
 * hands a purchase set to BillingManager.
 */
package app.ui.handlers;

import app.gemini.MultiTaskRunnable;
import app.gemini.TaskRunnable;
import app.listeners.DetailLoadCallback;
import app.popup.MealUtils;
import app.recipes.detail.RecipeDetailCallback;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;
    /**
     * Its type depends on the case: a Bitmap for 0, 2 and 4, a mutable List of URL strings for 3,
     * and a HashSet of purchases for the rest.
     */
    public final Object payload;

    public DispatchTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // static read, only touches the activity class
                int i = CommunityDetailActivity.DEFAULT_INDEX;
                ((ImageUploadCallback) this.target).onBitmap((Bitmap) this.payload);
                return;
            case 2:
                String extraMeal = DetailActivity.EXTRA_MEAL;
                DetailActivity detailActivity = (DetailActivity) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                // Bitmaps whose allocation is larger than 450,000,000 bytes only show a toast and
                // are not saved.
                if (bitmap.getAllocationByteCount() > 450000000) {
                    Toast.makeText(detailActivity, detailActivity.getString(R.string.image_too_large), Toast.LENGTH_LONG).show();
                    return;
                }
                // With no capture path set there is nowhere to write, so the bitmap is dropped
                // without any message.
                String capturedPath = detailActivity.capturedFilePath;
                if (capturedPath == null) {
                    return;
                }
                // When the file is not written, nothing is recorded and downloadAttachment does
                // not run.
                try (FileOutputStream fileOutputStream = new FileOutputStream(capturedPath)) {
                    // A failed compress or an IOException on open, write or close ends the case
                    // before currentAttachment changes.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                        return;
                    }
                } catch (IOException ignored) {
                    return;
                }
                detailActivity.currentAttachment = capturedPath;
                // photoUrls is replaced by a one-entry list, not appended to.
                ArrayList<String> urls = new ArrayList<>();
                detailActivity.photoUrls = urls;
                urls.add(detailActivity.currentAttachment);
                // The callback is a DetailLoadCallback of type 3 bound to the same activity, so
                // the load result goes back to that activity.
                detailActivity.downloadAttachment(detailActivity.currentAttachment, new DetailLoadCallback(detailActivity, 3));
                return;
            case 3:
                // Download calls are made straight from run, and every result goes through
                // mainHandler.post, so UI work runs on that handler's thread.
                List<String> list = (List) this.payload;
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.target;
                try {
                    if (MealUtils.isNotEmptyList(list)) {
                        // Only when the activity has no photos yet does the first URL become the
                        // main photo, handled by case 4 of this class.
                        if (!MealUtils.isNotEmptyList(recipeDetailActivity.photoList)) {
                            String firstUrl = list.get(0);
                            // Removing the first URL changes the caller's list, and the later
                            // indexes are counted from the shortened list.
                            list.remove(0);
                            recipeDetailActivity.createNumberedImageFile(-1);
                            Bitmap firstBitmap = TaskRunnable.downloadBitmap(firstUrl);
                            if (firstBitmap == null) {
                                return;
                            }
                            // The posted DispatchTask of type 4 writes the bitmap to
                            // cameraPhotoPath, which is presumably the file that
                            // createNumberedImageFile(-1) has just prepared.
                            recipeDetailActivity.mainHandler.post(new DispatchTask(4, recipeDetailActivity, firstBitmap));
                        }
                        if (MealUtils.isNotEmptyList(list)) {
                            for (String url : list) {
                                // indexOf gives positions in the shortened list: for [a, b, c]
                                // with no existing photos, a gets -1, b gets 0 and c gets 1.
                                // Duplicate URLs share the index of their first occurrence.
                                recipeDetailActivity.createNumberedImageFile(list.indexOf(url));
                                Bitmap urlBitmap = TaskRunnable.downloadBitmap(url);
                                // A failed download stops the loop, so the URLs after it are
                                // neither fetched nor posted.
                                if (urlBitmap == null) {
                                    return;
                                }
                                recipeDetailActivity.mainHandler.post(new MultiTaskRunnable(3, recipeDetailActivity, urlBitmap));
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // default also catches types 1, 5, 6, 7 and any other unlisted code, so they all reach
            // handlePurchases and need a BillingManager target.
            case 8:
            default:
                ((BillingManager) this.target).handlePurchases((HashSet) this.payload);
                return;
            case 4:
                int recipeState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeDetailActivity2 = (RecipeDetailActivity) this.target;
                Bitmap recipeBitmap = (Bitmap) this.payload;
                // Same size check as case 2, but for a RecipeDetailActivity target.
                if (recipeBitmap.getAllocationByteCount() > 450000000) {
                    Toast.makeText(recipeDetailActivity2, recipeDetailActivity2.getString(R.string.image_too_large), Toast.LENGTH_LONG).show();
                    return;
                }
                String cameraPath = recipeDetailActivity2.cameraPhotoPath;
                if (cameraPath == null) {
                    return;
                }
                // The JPEG goes to cameraPhotoPath, and photoPath is set only after the write has
                // succeeded.
                try (FileOutputStream fileOutputStream2 = new FileOutputStream(cameraPath)) {
                    if (!recipeBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream2)) {
                        return;
                    }
                } catch (IOException ignored) {
                    return;
                }
                recipeDetailActivity2.photoPath = cameraPath;
                ArrayList<String> photos = new ArrayList<>();
                // photoList is replaced by a one-item list holding the new path, so any earlier
                // photos are no longer in it.
                recipeDetailActivity2.photoList = photos;
                photos.add(recipeDetailActivity2.photoPath);
                // The load callback is a RecipeDetailCallback of type 1 bound to this activity.
                recipeDetailActivity2.loadImageAsync(recipeDetailActivity2.photoPath, new RecipeDetailCallback(recipeDetailActivity2, 1));
                return;
        }
    }
}
