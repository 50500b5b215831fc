/*
 * Runs background work chosen by kind. Kind 0 redraws a bitmap through a matrix and hands the
 * result to an ImageUploadCallback. Kind 1 extracts the text of a PDF file and sends it for recipe
 * parsing through GeminiKt.requestRecipeInfo, whose reply reaches CallbackAdapter.onResponse with
 * kind 2. Each early outcome of kind 1 is posted to the main looper for the RecipeCallback. Other
 * kinds do nothing.
 */
package app.ui.handlers;

import app.compat2.ThemedActivity;
import app.gemini.GeminiKt;
import app.gemini.ViewRunnable;
import app.popup.MealUtils;
import app.recipes.detail.ActionRunnable;
import app.recipes.detail.RecipeActionTask;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.pellato.weeklymealplanner.recipes.RecipeParser.RecipeCallback;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public TaskRunnable(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        switch (this.kind) {
            case 0:
                ImageUploadCallback uploadCallback = (ImageUploadCallback) target;
                Bitmap bitmap = (Bitmap) arg1;
                Matrix matrix = (Matrix) arg2;

                // createBitmap with filtering on applies the matrix, such as a rotation, to the
                // whole bitmap; onBitmap then runs on whichever thread runs this task.
                final Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                uploadCallback.onBitmap(rotatedBitmap);
                return;
            case 1:
                File file = (File) arg2;
                final ThemedActivity activity = (ThemedActivity) target;
                final RecipeCallback callback = (RecipeCallback) arg1;
                PDDocument document = null;

                // Without AI support no file is opened, and ActionRunnable with code 0 is posted
                // instead.
                if (!GeminiKt.isAiSupported(activity)) {
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(callback, 0));
                } else {
                    // PDFBox gets the asset manager once, before its first use.
                    if (!PDFBoxResourceLoader.isReady()) {
                        PDFBoxResourceLoader.init(activity.getApplicationContext());
                    }
                    try {
                        try {
                            document = PDDocument.load(file);
                            String text = new PDFTextStripper().getText(document);
                            // Text that MealUtils.isInvalidValue rejects posts ViewRunnable with
                            // code 2 and skips the request.
                            if (MealUtils.isInvalidValue(text)) {
                                new Handler(Looper.getMainLooper()).post(new ViewRunnable(callback, 2));
                            } else {
                                GeminiKt.requestRecipeInfo(activity, text, new CallbackAdapter(callback, 2));
                            }
                        } catch (Exception e) {
                            // A load or text-extraction failure posts RecipeActionTask with code
                            // 0.
                            new Handler(Looper.getMainLooper()).post(new RecipeActionTask(callback, 0));
                        }
                    } finally {
                        try {
                            // The document is closed whether or not extraction succeeded, and an
                            // error while closing is ignored; document stays null if load threw.
                            if (document != null) {
                                document.close();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                return;
        }
    }
}
