package app.callback;

import app.ingredients.ShoppingFragment;
import app.ui.handlers.ResultCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.fragment.app.S_2;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import o.e0_2;

/**
 * Each kind runs one action. The target must have the type that kind's branch casts to.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public MultiTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResultCallback) this.target).invoke(Boolean.TRUE);
                return;
            case 1:
                int classInit = RecipeDetailActivity.CLASS_INIT;
                ((RecipeDetailActivity) this.target).loadRecipeFromWebsite();
                return;
            // Reports a parse in which every field is null.
            case 2:
                ((RecipeParser.Callback) this.target).onRecipeParsed(null, null, null, null, null, null, null, null);
                return;
            case 3:
                ((ShoppingFragment) this.target).scrollView.u(0, false, 5);
                return;
            case 4:
                R1.c_2 instance = (R1.c_2) this.target;
                // The call runs only when h2.a_2.b returns false for this class. Any Throwable it
                // raises goes to h2.a_2.a instead of propagating.
                if (!h2.a_2.b(R1.c_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(instance, "this$0");
                        instance.b();
                        return;
                    } catch (Throwable th) {
                        h2.a_2.a(th, R1.c_2.class);
                        return;
                    }
                }
                return;
            case 5:
                S_2.c(4, (ArrayList) this.target);
                return;
            case 6:
                ((c2.r_2.a_2) this.target).a();
                return;
            case 7:
                ((S3.f_2) this.target).a(true);
                return;
            case 8:
                AppStartTrace.h((AppStartTrace) this.target);
                return;
            case 9:
                // Builds the emoji metadata from the fetched font and reports it, or the failure, to the loader callback.
                androidx.emoji2.text.e_2.b_2 loader = (androidx.emoji2.text.e_2.b_2) this.target;
                // If the loader callback is already cleared, nothing is fetched or built.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    Q.l_2 fontInfo = loader.d();
                    int resultCode = fontInfo.e;
                    // Every non-zero result, 2 included, ends in the failure path below.
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // A result of 1 gives "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    l0.i metadataRepo;
                    try {
                        int traceInit = P.q_2.a;
                        // Trace sections nest. Each beginSection needs one endSection on both the
                        // normal and the exception path, or later sections pair wrongly.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.e_2.a_2 fontHelper = loader.c;
                        Context context = loader.a;
                        fontHelper.getClass();
                        Q.l_2[] fonts = new Q.l_2[]{fontInfo};
                        L.k_2 typefaceImpl = L.e_2.a;
                        Trace.beginSection(O0.a_2.c("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = L.e_2.a.b(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = L.l_2.e(loader.a, fontInfo.a);
                        // A missing font buffer or typeface is reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new l0.i(typeface, l0.h_2.a(buffer));
                        } catch (Throwable e) {
                            int traceInitOnError = P.q_2.a;
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                    } catch (Throwable e) {
                        int traceInit = P.q_2.a;
                        Trace.endSection();
                        throw e;
                    }
                    Trace.endSection();
                    // The callback is read under the lock, so one cleared meanwhile is not called.
                    synchronized (loader.d) {
                        androidx.emoji2.text.c_2.h_2 loaderCallback = loader.h;
                        if (loaderCallback != null) {
                            loaderCallback.b(metadataRepo);
                        }
                    }
                    // loader.b() runs after both success and failure.
                    loader.b();
                    return;
                } catch (Throwable th2) {
                    // Any failure, including a non-OK fetch result, is passed to the callback's
                    // error method.
                    synchronized (loader.d) {
                        androidx.emoji2.text.c_2.h_2 loaderCallback = loader.h;
                        if (loaderCallback != null) {
                            loaderCallback.a(th2);
                        }
                    }
                    loader.b();
                    return;
                }
            default:
                ((e0_2) this.target).c(false);
                return;
        }
    }
}
