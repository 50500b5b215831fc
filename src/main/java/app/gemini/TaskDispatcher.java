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

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseKt$snapshots$1$listener$1;
import com.google.firebase.inject.Provider;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.ktx.TaskState;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MainActivityStringCallback;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import j$.time.LocalDate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several unrelated actions chosen by kind. Target and payload must have the types
 * that case casts them to, or run throws ClassCastException. Any kind outside 0 to 9 falls to the
 * default case.
 */
public final class TaskDispatcher implements Runnable {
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
                // The string handed on is field a of the payload, not the payload itself.
                String str = (String) ((R7.w_2) this.payload).a;
                mainActivityStringCallback.onResult(str);
                return;
            }
            case 1: {
                E5.l_2 this$0 = (E5.l_2) this.target;
                R7.k_2.f(this$0, "this$0");
                String videoId = (String) this.payload;
                R7.k_2.f(videoId, "$videoId");
                E5.l_2.a_2 callbacks = this$0.a;
                // Every current listener gets the same instance and video id.
                for (F5.d_2 listener : callbacks.getListeners()) {
                    listener.b(callbacks.getInstance(), videoId);
                }
                return;
            }
            case 2: {
                MonthlyOverview monthlyOverview = (MonthlyOverview) this.target;
                LocalDate localDate = (LocalDate) this.payload;
                int i6 = MonthlyOverview.DEFAULT_STATE;
                // A failed month load is not rethrown; it leaves monthData null instead.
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
                // The limit is on allocated bytes: a 10000x10000 ARGB_8888 bitmap uses 400,000,000
                // and passes, while 11000x11000 uses 484,000,000 and is refused.
                if (bitmap.getAllocationByteCount() > 450000000) {
                    Toast.makeText(recipeDetailActivity, recipeDetailActivity.getString(R.string.imageTooBig), 1).show();
                    return;
                }
                recipeDetailActivity.photoPath = recipeDetailActivity.cameraPhotoPath;
                // The photo list is replaced, not appended to, and only when a path exists.
                if (recipeDetailActivity.photoPath != null) {
                    recipeDetailActivity.photoList = new ArrayList<>();
                    recipeDetailActivity.photoList.add(recipeDetailActivity.photoPath);
                }
                // Written as JPEG at quality 90. A write failure is ignored, and the image below
                // is still loaded from the same path.
                try (FileOutputStream outputStream = new FileOutputStream(recipeDetailActivity.photoPath)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                } catch (IOException e6) {
                }
                recipeDetailActivity.loadImageAsync(recipeDetailActivity.photoPath, new RecipeImageCallback(recipeDetailActivity, 0));
                return;
            }
            case 4: {
                O1.a_2 accessTokenAppIdPair = (O1.a_2) this.target;
                O1.d_2 appEvent = (O1.d_2) this.payload;
                // When h2.a_2.b reports true for this class, the event is not queued. Any
                // throwable below goes to h2.a_2.a rather than the caller.
                if (h2.a_2.b(O1.j_2.class)) {
                    return;
                }
                try {
                    R7.k_2.f(accessTokenAppIdPair, "$accessTokenAppId");
                    // Queue lookup and add hold the lock on O1.j_2.c. An event whose pair has no
                    // queue is dropped.
                    synchronized (O1.j_2.c) {
                        O1.v_2 applicationEventQueue = O1.j_2.c.d(accessTokenAppIdPair);
                        if (applicationEventQueue != null) {
                            applicationEventQueue.a(appEvent);
                        }
                    }
                    // Flushes at once when the count exceeds O1.j_2.b, unless the mode is
                    // EXPLICIT_ONLY. Otherwise one flush is scheduled 15 seconds out, and only if
                    // none is pending.
                    if (O1.n_2.a_2.b() != O1.l_2.EXPLICIT_ONLY && O1.j_2.c.c() > O1.j_2.b) {
                        O1.j_2.d(O1.q_2.EVENT_THRESHOLD);
                        return;
                    } else {
                        if (O1.j_2.e == null) {
                            O1.j_2.e = O1.j_2.d.schedule(O1.j_2.f, 15, TimeUnit.SECONDS);
                            return;
                        }
                        return;
                    }
                } catch (Throwable th) {
                    h2.a_2.a(th, O1.j_2.class);
                    return;
                }
            }
            case 5: {
                File file = (File) this.target;
                MealUtils.BitmapCallback bitmapCallback = (MealUtils.BitmapCallback) this.payload;
                Bitmap bitmap2 = null;
                try {
                    // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY. Only the first page is
                    // rendered, at its own size, in display mode.
                    PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, 268435456));
                    if (pdfRenderer.getPageCount() > 0) {
                        PdfRenderer.Page page = pdfRenderer.openPage(0);
                        bitmap2 = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                        page.render(bitmap2, null, null, 1);
                        page.close();
                        pdfRenderer.close();
                    }
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
                // The callback always runs on the main thread, with null when the file has no
                // pages or cannot be rendered.
                new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable2(6, bitmapCallback, bitmap2));
                return;
            }
            case 6: {
                StorageTask.SnapshotBase snapshotBase = (StorageTask.SnapshotBase) this.payload;
                k2.b_2.p((e8.v_2) this.target, new TaskState.InProgress<>(snapshotBase));
                return;
            }
            case 7: {
                String applicationId = (String) this.target;
                O1.d_2 appEvent2 = (O1.d_2) this.payload;
                if (h2.a_2.b(Y1.a_2.class)) {
                    return;
                }
                try {
                    R7.k_2.f(applicationId, "$applicationId");
                    R7.k_2.f(appEvent2, "$event");
                    Y1.c_2 processor = Y1.c_2.a;
                    List list = C7.r_2.B(appEvent2);
                    // Each level checks its own class with h2.a_2.b and reports throwables against
                    // that class.
                    if (h2.a_2.b(Y1.c_2.class)) {
                        return;
                    }
                    try {
                        Y1.c_2.a.b(Y1.c_2.a_2.CUSTOM_APP_EVENTS, applicationId, list);
                        return;
                    } catch (Throwable th2) {
                        h2.a_2.a(th2, Y1.c_2.class);
                        return;
                    }
                } catch (Throwable th3) {
                    h2.a_2.a(th3, Y1.a_2.class);
                    return;
                }
            }
            case 8: {
                ComponentRuntime.d((com.google.firebase.components.l_2) this.target, (Provider) this.payload);
                return;
            }
            case 9: {
                e8.v_2 snapshotCallback = (e8.v_2) this.target;
                Object obj = this.payload;
                DatabaseKt$snapshots$1$listener$1.a(snapshotCallback, (DataSnapshot) obj);
                return;
            }
            default: {
                MainActivity.onInflatedLayoutReady((MainActivity) this.target, (LinearLayout) this.payload);
                return;
            }
        }
    }
}
