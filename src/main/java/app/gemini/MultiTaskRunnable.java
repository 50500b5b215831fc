/*
 * Runs one of several deferred actions on two untyped arguments, chosen by kind. Kind 0 hands a
 * list to a StringListCallback. Kinds 2 and 3 take a bitmap for a DetailActivity or a
 * RecipeDetailActivity, add an attachment row for that activity's current photo path, save the
 * bitmap there and start a thumbnail load. Any other kind, 1 included, passes a view click to
 * MainActivity.handleClick. TaskRunnable posts kind 2 to the activity's handler once for each
 * downloaded photo after the first.
 */
package app.gemini;

import app.listeners.AsyncCallbackHandler;
import app.listeners.RowClickListener;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.recipes.detail.RecipeImageCallback2;
import app.recipes.detail.RecipeRowClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MultiTaskRunnable implements Runnable {
    // Selects the branch taken in run()
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind comes first here, and first and second must match the casts of the chosen case.
     */
    public MultiTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                ((StringListCallback) this.first).onStringsReady((List) this.second);
            }
            case 2 -> {
                String extraMeal = DetailActivity.EXTRA_MEAL;
                DetailActivity activity = (DetailActivity) first;
                Bitmap bitmap = (Bitmap) second;
                // A bitmap whose allocation exceeds 450,000,000 bytes only raises a toast, and no
                // file is written. For example, a 10,000 by 12,000 ARGB_8888 bitmap takes
                // 480,000,000 bytes and is refused.
                if (bitmap.getAllocationByteCount() > 450_000_000)
                    Toast.makeText(activity, activity.getString(2131824413), Toast.LENGTH_LONG).show();
                else {
                    // The bitmap is written to whatever capturedFilePath holds when this runs. A
                    // null path records and saves nothing.
                    String str = activity.capturedFilePath;
                    if (str == null)
                        return;

                    // The photo list is created on the first photo that gets this far.
                    if (activity.photoUrls == null)
                        activity.photoUrls = new ArrayList<>();
                    activity.photoUrls.add(str);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View attachmentView = inflater.inflate(2131427457, null, false);
                    activity.attachmentContainer.addView(attachmentView);
                    ShapeableImageView thumbnail = attachmentView.findViewById(2131231627);
                    // The path and the row are recorded in both directions, path to view and view
                    // to path. The two maps and the list must stay in step, which is why the
                    // failure branch undoes all four additions.
                    activity.attachmentCards.put(str, attachmentView);
                    activity.attachmentKeys.put(attachmentView, str);
                    attachmentView.findViewById(2131231679)
                            .setOnClickListener(new RowClickListener(2, attachmentView, activity, str));

                    // Saved as JPEG at quality 90. If the write or encode fails, the attachment is
                    // removed again and the thumbnail load below does not run.
                    try (FileOutputStream fos = new FileOutputStream(str)) {
                        // A false result from compress is turned into an IOException, so an
                        // encoding failure takes the same rollback as a write failure.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos))
                            throw new IOException();
                    } catch (IOException e) {
                        activity.photoUrls.remove(str);
                        activity.attachmentContainer.removeView(attachmentView);
                        activity.attachmentCards.remove(str);
                        activity.attachmentKeys.remove(attachmentView);
                        return;
                    }

                    // Reached only after a successful write, so the thumbnail is loaded from the
                    // file just written.
                    activity.downloadAttachment(str, new AsyncCallbackHandler(activity, thumbnail));
                }
            }
            // Same sequence as kind 2, but for RecipeDetailActivity. It uses cameraPhotoPath,
            // photoList, mediaContainer and that activity's two maps, with the same size limit and
            // rollback.
            case 3 -> {
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity activity = (RecipeDetailActivity) this.first;
                Bitmap bitmap = (Bitmap) second;
                if (bitmap.getAllocationByteCount() > 450_000_000)
                    Toast.makeText(activity, activity.getString(2131824413), Toast.LENGTH_LONG).show();
                else {
                    String str = activity.cameraPhotoPath;
                    if (str == null)
                        return;

                    if (activity.photoList == null)
                        activity.photoList = new ArrayList<>();
                    activity.photoList.add(str);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View attachmentView = inflater.inflate(2131427457, null, false);
                    activity.mediaContainer.addView(attachmentView);
                    ShapeableImageView thumbnail = attachmentView.findViewById(2131231627);
                    activity.photoViews.put(str, attachmentView);
                    activity.photoUrlsByView.put(attachmentView, str);
                    attachmentView.findViewById(2131231679)
                            .setOnClickListener(new RecipeRowClickListener(activity, attachmentView, str, 3));

                    try (FileOutputStream fos = new FileOutputStream(str)) {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos))
                            throw new IOException();
                    } catch (IOException e) {
                        activity.photoList.remove(str);
                        activity.mediaContainer.removeView(attachmentView);
                        activity.photoViews.remove(str);
                        activity.photoUrlsByView.remove(attachmentView);
                        return;
                    }

                    activity.loadImageAsync(str, new RecipeImageCallback2(activity, thumbnail, 2));
                }
            }
            // Covers every kind except 0, 2 and 3.
            default -> {
                MainActivity.handleClick((MainActivity) first, (View) second);
            }
        }

    }
}
