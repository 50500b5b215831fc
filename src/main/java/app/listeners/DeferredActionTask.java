/*
 * Runs one of five deferred actions, chosen by mode: hiding the starter and dessert fields once,
 * downloading a storage file into a local file, putting a bitmap into a recipe row thumbnail,
 * running on-device text recognition on a recipe photo, or scrolling a pricing pager. Each case
 * casts first, second and third to the types it needs, so a task only works when its arguments
 * match its mode. A wrong type throws ClassCastException from run. Mode values outside 0 to 4 do
 * nothing.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.MultiTaskRunnable;
import app.callback.SerializerFunction;
import app.gemini.GeminiKt;
import compat.LocaleCompat;
import app.recipes.detail.FailureCallback;
import app.recipes.detail.RecipeCallbackRunnable;
import app.recipes.detail.RecipeListAdapter;
import app.recipes.detail.SuccessCallback;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.StorageReference;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.views.PricingPageScroller;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class DeferredActionTask implements Runnable {
    public final int mode; public final Object first; public final Object second; public final Object third;
    /**
     * Mode comes last in the argument list, after the three untyped arguments.
     */
    public DeferredActionTask(Object first, Object second, Object third, int mode) { this.mode = mode; this.first = first; this.second = second; this.third = third; }
    // mode selects the deferred action; the meaning of the three arguments depends on it
    @Override public final void run() {
        Object third = this.third, second = this.second; var arg0 = this.first;
        switch (mode) {
            case 0 -> {
                var self = (DetailActivity) arg0;
                // An unset preference reads as 0. Writing -1 before hiding means later runs find a
                // non-zero value and leave the views alone.
                if (self.preferences.getInt("showStarterAndDessert", 0) == 0) {
                    self.preferences.edit().putInt("showStarterAndDessert", -1).apply();
                    ((TextView)second).setVisibility(View.GONE);
                    ((TextView)third).setVisibility(View.GONE);
                    // The matching input fields are hidden together with the two labels passed in
                    // second and third.
                    self.starterInput.setVisibility(View.GONE);
                    self.dessertInput.setVisibility(View.GONE);
                }
            }
            case 1 -> {
                // Both listeners wrap the same Function1, so that one callback receives the
                // outcome of the asynchronous download, whether it succeeds or fails.
                var ref = (StorageReference) arg0; var tempFile = (File) second; var callback = (Function1) third; ref.getFile(tempFile).addOnSuccessListener(new SerializerFunction(callback, 0)::invoke).addOnFailureListener(new app.callback.FailureCallback(callback, 1));
            }
            case 2 -> {
                var ite = (Ref.ObjectRef) arg0;
                // The ref's element must hold a Bitmap. Its allocation size decides whether the
                // thumbnail is loaded or cleared.
                var byteCount = ((Bitmap) ite.element).getAllocationByteCount();
                var holder = (RecipeListAdapter.RecipeViewHolder) third; var adapter = (RecipeListAdapter) second;
                ImageView view = holder.thumbnailView;
                // Above 450000000 bytes, any Glide request on the view is cleared instead of
                // loading the bitmap. Exceptions from Glide in either branch are swallowed, so a
                // failed call leaves the thumbnail as it was.
                if (byteCount > 450000000) {
                    try {
                        Glide.with(adapter.activity).clear(view);
                    } catch (Exception exception) {
                    }
                } else {
                    try {
                        Glide.with(adapter.activity).load((Bitmap) ite.element).into(view);
                    } catch (Exception exception) {
                    }
                }
            }
            case 3 -> {
                Context context = (Context) arg0; RecipeParser.RecipeCallback callback = (RecipeParser.RecipeCallback) second; Bitmap bm1 = (Bitmap) third;
                try {
                    // Without AI support, recognition is skipped and only RecipeCallbackRunnable
                    // mode 0 is posted to the main thread.
                    if (!GeminiKt.isAiSupported(context)) {
                        new Handler(Looper.getMainLooper()).post(new RecipeCallbackRunnable(callback, 0));
                    } else {
                        InputImage image = InputImage.fromBitmap(bm1, 0);
                        TextRecognizerOptionsInterface optsBundle = TextRecognizerOptions.DEFAULT_OPTIONS;
                        // The language defaults to "en". On API 24 and up, the first locale of the
                        // configuration's list is used, and earlier versions read the single
                        // configuration locale. Any failure keeps "en".
                        String lang = "en";
                        try {
                            Locale locale = Build.VERSION.SDK_INT >= 24 ? LocaleCompat.firstLocale(context.getResources().getConfiguration().getLocales()) : context.getResources().getConfiguration().locale;
                            lang = locale.getLanguage();
                        } catch (Exception exception) {
                        }
                        // Japanese, Korean and Chinese get their script-specific recognizers, and
                        // every other language uses the default Latin options. For example, a
                        // zh_TW locale has the language "zh" and gets the Chinese recognizer.
                        if (lang.startsWith("ja")) optsBundle = new JapaneseTextRecognizerOptions.Builder().build();
                        else if (lang.startsWith("ko")) optsBundle = new KoreanTextRecognizerOptions.Builder().build();
                        else if (lang.startsWith("zh")) optsBundle = new ChineseTextRecognizerOptions.Builder().build();

                        // Processing is asynchronous. Success goes to SuccessCallback with the
                        // context, and failure goes to FailureCallback.
                        TextRecognition.getClient(optsBundle).process(image).addOnSuccessListener(new SuccessCallback(0, callback, context))
                                .addOnFailureListener(new FailureCallback(callback, 0));
                    }
                } catch (Exception ignored) {
                    // Only exceptions thrown while setting up recognition land here. They post
                    // MultiTaskRunnable mode 2 on the main thread.
                    new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(callback, 2));
                }
            }
            case 4 -> {
                var start = (View) second; var end = (View) third;
                int pageIndex = PricingPageScroller.INITIAL_PAGE;
                var self = (PricingPageScroller) arg0;
                try {
                    // snapPending is raised before scrolling and lowered again only if the scroll
                    // throws.
                    self.snapPending = true;
                    // The x target is the integer mean of three edges. For example, start left 0,
                    // start right 300 and end left 300 give (0+300+300)/3 = 200, scrolled to at
                    // the end view's top.
                    final int dpad = (start.getLeft() + start.getRight() + end.getLeft()) / 3;
                    self.scrollTo(dpad, end.getTop());
                } catch (Exception ignored) {
                    self.snapPending = false;
                }
            }
        }
    }
}
