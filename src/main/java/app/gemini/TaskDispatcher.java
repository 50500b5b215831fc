/*
 * Runs one of several deferred actions, chosen by the integer kind given at construction, against
 * a target object with a payload. The constructor only stores the three fields. run() casts target
 * and payload to the types that kind expects, so a mismatched pair fails with ClassCastException
 * only when the task runs. Kinds 0, 2, 3 and 5 have their own branches, and every other value goes
 * to the main-activity layout handler. The PDF branch does not call its callback inline: it posts
 * another runnable carrying the result to the main looper.
 */
package app.gemini;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.popup.MealUtils;
import app.recipes.detail.RecipeImageCallback;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MainActivityStringCallback;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(). The values 0, 2, 3 and 5 are handled explicitly, and any other
     * value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivityStringCallback mainActivityStringCallback = (MainActivityStringCallback) this.target;
                // The payload is a Kotlin Ref.ObjectRef holder, so the string is read from its
                // element field when the task runs, picking up whatever was stored there after
                // this task was built.
                String str = (String) ((Ref.ObjectRef) this.payload).element;
                mainActivityStringCallback.onResult(str);
                return;
            }
            case 2: {
                MonthlyOverview monthlyOverview = (MonthlyOverview) this.target;
                LocalDate localDate = (LocalDate) this.payload;
                int i6 = MonthlyOverview.DEFAULT_STATE;
                // Any exception from loading, not only I/O, leaves monthData null instead of
                // propagating, so code that reads monthData must handle null.
                try {
                    monthlyOverview.loadMonth(localDate);
                    return;
                } catch (Exception exception) {
                    monthlyOverview.monthData = null;
                    return;
                }
            }
            case 3: {
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                int i7 = RecipeDetailActivity.DEFAULT_STATE;
                recipeDetailActivity.getClass();
                // Rejects images whose buffer exceeds 450,000,000 bytes before anything is
                // written. For example, a 12000 by 10000 ARGB_8888 bitmap needs 480,000,000 bytes,
                // so it only shows the toast.
                if (bitmap.getAllocationByteCount() > 450000000) {
                    Toast.makeText(recipeDetailActivity, recipeDetailActivity.getString(R.string.imageTooBig), Toast.LENGTH_LONG).show();
                    return;
                }
                // Without a destination path there is nowhere to write, so the image is dropped
                // without any message.
                if (recipeDetailActivity.cameraPhotoPath == null) {
                    return;
                }
                // Written as JPEG at quality 90. On a write failure nothing is stored or loaded.
                try (FileOutputStream outputStream = new FileOutputStream(recipeDetailActivity.cameraPhotoPath)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                        return;
                    }
                } catch (IOException e6) {
                    e6.printStackTrace();
                    return;
                }
                // Reached only after a successful write. The previous photo list is replaced by a
                // fresh list holding just this path, and the image is then loaded from that file
                // rather than from the in-memory bitmap.
                recipeDetailActivity.photoPath = recipeDetailActivity.cameraPhotoPath;
                if (recipeDetailActivity.photoPath != null) {
                    recipeDetailActivity.photoList = new ArrayList<>();
                    recipeDetailActivity.photoList.add(recipeDetailActivity.photoPath);
                }
                recipeDetailActivity.loadImageAsync(recipeDetailActivity.photoPath, new RecipeImageCallback(recipeDetailActivity, 0));
                return;
            }
            case 5: {
                File file = (File) this.target;
                MealUtils.BitmapCallback bitmapCallback = (MealUtils.BitmapCallback) this.payload;
                Bitmap bitmap2 = null;
                try {
                    // Renders only page 0 into a bitmap sized in pixels to the page's width and
                    // height; at 4 bytes per ARGB_8888 pixel, a 612 by 792 page takes 1,938,816
                    // bytes. Try-with-resources closes the page, renderer and descriptor in
                    // reverse order of opening.
                    try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, 268435456);
                         PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor)) {
                        if (pdfRenderer.getPageCount() > 0) {
                            try (PdfRenderer.Page page = pdfRenderer.openPage(0)) {
                                bitmap2 = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                                page.render(bitmap2, null, null, 1);
                            }
                        }
                    }
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
                // Posted to the main looper whether or not rendering worked, so each run posts one
                // result.
                new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable2(6, bitmapCallback, bitmap2));
                return;
            }
            default: {
                // Reached for every kind other than 0, 2, 3 and 5. All of these expect a
                // MainActivity target and a LinearLayout payload.
                MainActivity.onInflatedLayoutReady((MainActivity) this.target, (LinearLayout) this.payload);
                return;
            }
        }
    }
}
