/*
 * Runs one of several deferred actions on two untyped arguments, chosen by kind. Kind 0 passes the
 * string held in a Kotlin ObjectRef to a ResponseCallback. Kind 10 completes a
 * TaskCompletionSource with a DataSnapshot. Any unlisted kind stores a string as "connectionList"
 * in MainActivity's shared preferences. Kinds 1 and 2 fetch a list of photo URLs with blocking
 * HTTP reads inside run() and post each decoded bitmap to a handler held by the activity.
 */
package app.gemini;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.ui.handlers.DispatchTask;
import app.popup.MealUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import kotlin.jvm.internal.Ref;


public final class TaskRunnable implements Runnable {
    // Selects the branch taken in run()
    public final int kind;
    public final Object first;
    public final Object second;
    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Downloads and decodes the image at url. Any status other than 200, or a body that does not
     * decode, gives null. The connection is closed in every case.
     */
    public static Bitmap downloadBitmap(String url) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoInput(true);
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                ((ResponseCallback) first).onResponse(((Ref.ObjectRef<String>) second).element);
            }
            // When the activity has no photos yet, the first URL is removed from the passed-in
            // list and gets file index -1, and the rest get their list positions. For
            // ["a","b","c"] that gives -1, 0 and 1. When the activity already has photos, indexes
            // start at 0.
            case 1 -> {
                List<String> photoList = (List<String>) second;
                String extraMeal = DetailActivity.EXTRA_MEAL;
                DetailActivity activity = (DetailActivity) first;
                try {
                    if (!MealUtils.isNotEmptyList(photoList))
                        return;
                    if (!MealUtils.isNotEmptyList(activity.photoUrls)) {
                        String firstPhotoUrl = photoList.get(0);
                        photoList.remove(0);
                        activity.createIndexedImageFile(-1);

                        Bitmap target = downloadBitmap(firstPhotoUrl);

                        // A missing bitmap ends the whole branch, so URLs after it are not
                        // fetched.
                        if (target == null)
                            return;

                        activity.handler.post(new DispatchTask(2, activity, target));
                    }
                    if (MealUtils.isNotEmptyList(photoList)) {
                        for (String str : photoList) {
                            // indexOf returns the first match, so a repeated URL reuses the
                            // earlier index: ["a","b","a"] yields 0, 1, 0.
                            int numCheck = photoList.indexOf(str);

                            activity.createIndexedImageFile(numCheck);

                            Bitmap target = downloadBitmap(str);

                            if (target == null)
                                return;

                            // Later photos go through MultiTaskRunnable kind 2, while the first
                            // one went through DispatchTask kind 2.
                            activity.handler.post(new MultiTaskRunnable(2, activity, target));
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Mirrors kind 1 for RecipeDetailActivity. It uses createNumberedImageFile and
            // mainHandler, with TaskDispatcher kind 3 for the first photo and MultiEventRunnable
            // kind 3 for the rest.
            case 2 -> {
                List<String> photoList = (List<String>) second;
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity activity = (RecipeDetailActivity) first;
                try {
                    if (!MealUtils.isNotEmptyList(photoList))
                        return;
                    if (!MealUtils.isNotEmptyList(activity.photoList)) {
                        String firstPhotoUrl = photoList.get(0);
                        photoList.remove(0);
                        activity.createNumberedImageFile(-1);


                        Bitmap target = downloadBitmap(firstPhotoUrl);

                        if (target == null)
                            return;

                        activity.mainHandler.post(new TaskDispatcher(3, activity, target));
                    }
                    if (MealUtils.isNotEmptyList(photoList)) {
                        for (String str : photoList) {
                            int numCheck = photoList.indexOf(str);

                            activity.createNumberedImageFile(numCheck);


                            Bitmap target = downloadBitmap(str);

                            if (target == null)
                                return;

                            activity.mainHandler.post(new MultiEventRunnable(3, activity, target));
                        }
                    }
                } catch (Exception e) {
                }
            }
            case 10 -> {
                ((TaskCompletionSource<DataSnapshot>) first).trySetResult((DataSnapshot) second);
            }
            // Reached by every kind other than 0, 1, 2 and 10. apply() updates the preferences in
            // memory at once and writes them to disk in the background.
            default -> {
                MainActivity.getSharedPrefs(((MainActivity.ConnectionsListener) first).activity)
                        .edit()
                        .putString("connectionList", (String) second)
                        .apply();
            }
        }

    }
}
