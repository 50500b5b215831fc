package app.gemini;

import app.listeners.AsyncCallbackHandler;
import app.listeners.RowClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.recipes.detail.RecipeImageCallback2;
import app.recipes.detail.RecipeRowClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one action chosen by kind, usually posted to a handler. first and second are cast
 * differently in each branch.
 */
public final class MultiTaskRunnable implements Runnable {
    // Selects the branch taken in run()
    public final int kind;
    public final Object first;
    public final Object second;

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
            case 1 -> {
                E5.l_2 this$0 = (E5.l_2) this.first;
                R7.k_2.f(this$0, "this$0");
                E5.c_2 value = (E5.c_2) this.second;
                E5.l_2.a_2 youTubePlayerView = this$0.a;

                for (F5.d_2 listener : youTubePlayerView.getListeners()) {
                    listener.g(youTubePlayerView.getInstance(), value);
                }
            }
            // Receives a bitmap that TaskRunnable kind 1 downloaded and decoded.
            case 2 -> {
                String extraMeal = DetailActivity.EXTRA_MEAL;
                DetailActivity activity = (DetailActivity) first;
                Bitmap bitmap = (Bitmap) second;
                // Bitmaps over 450,000,000 bytes get a toast instead of being saved. For example,
                // a 12000 x 10000 ARGB_8888 image needs 480,000,000 bytes and is rejected.
                if (bitmap.getAllocationByteCount() > 450_000_000)
                    Toast.makeText(activity, activity.getString(2131824413), Toast.LENGTH_LONG).show();
                else {
                    // The bitmap is written to whatever capturedFilePath holds when this runs.
                    String str = activity.capturedFilePath;

                    if (activity.photoUrls == null)
                        activity.photoUrls = new ArrayList<>();
                    activity.photoUrls.add(str);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View attachmentView = inflater.inflate(2131427457, null, false);
                    activity.attachmentContainer.addView(attachmentView);
                    ShapeableImageView thumbnail = attachmentView.findViewById(2131231627);
                    // The two maps link path to view and view to path, so either can be found from
                    // the other.
                    activity.attachmentCards.put(str, attachmentView);
                    activity.attachmentKeys.put(attachmentView, str);
                    attachmentView.findViewById(2131231679)
                            .setOnClickListener(new RowClickListener(2, attachmentView, activity, str));

                    // Saved as JPEG at quality 90. A write failure is ignored, and the thumbnail
                    // load below still runs.
                    try (FileOutputStream fos = new FileOutputStream(str)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    } catch (IOException e) {
                    }

                    activity.downloadAttachment(str, new AsyncCallbackHandler(activity, thumbnail));
                }
            }
            // Same flow as kind 2 for RecipeDetailActivity, using cameraPhotoPath and photoList.
            case 3 -> {
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity activity = (RecipeDetailActivity) this.first;
                Bitmap bitmap = (Bitmap) second;
                if (bitmap.getAllocationByteCount() > 450_000_000)
                    Toast.makeText(activity, activity.getString(2131824413), Toast.LENGTH_LONG).show();
                else {
                    String str = activity.cameraPhotoPath;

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
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    } catch (IOException e) {
                    }

                    activity.loadImageAsync(str, new RecipeImageCallback2(activity, thumbnail, 2));
                }
            }
            case 4 -> {
                O1.a_2 event = (O1.a_2) first;
                O1.v_2 userData = (O1.v_2) second;
                // Skips all work when h2.a_2.b returns true for O1.j_2. Any Throwable goes to
                // h2.a_2.a.
                if (h2.a_2.b(O1.j_2.class))
                    return;
                try {
                    O1.k_2.a(event, userData);
                } catch (Throwable th) {
                    h2.a_2.a(th, O1.j_2.class);
                }
            }
            case 5 -> {
                List finalItems = (List) second;
                Integer id = (Integer) first;

                // An id found in Q1.f_2.a stops here. Only ids found in Q1.f_2.b change the list.
                if (E7.t_2.X(Q1.f_2.a, id)) return;

                if (E7.t_2.X(Q1.f_2.b, id)) {

                    // After five additions the list is cleared and the counter reset
                    if (Q1.f_2.e >= 5) {
                        // With e at 5, the sixth matching call clears the list and does not add
                        // its own items.
                        Q1.f_2.b().clear();
                        Q1.f_2.e = 0;
                    } else {
                        List destHead = Q1.f_2.b();

                        // New items go to the front, ahead of those added earlier.
                        destHead.addAll(0, finalItems);
                        Q1.f_2.e++;
                    }
                }
            }

            case 6 -> {
                String eventName = (String) first;
                Bundle logDetails = (Bundle) second;
                if (h2.a_2.b(R1.a_2.class)) return;
                try {
                    Context applicationContext = N1.u_2.a();
                    new O1.n_2(applicationContext, null).d(eventName, logDetails);
                } catch (Throwable th) {
                    h2.a_2.a(th, R1.a_2.class);
                }
            }
            case 7 -> {
                W0.n_2 self = (W0.n_2) first;
                e1.p_2 report = (e1.p_2) second;

                // The listeners in self.j are called with false while self.k is held.
                synchronized (self.k) {
                    for (W0.b_2 listener : (ArrayList<W0.b_2>) self.j) {
                        listener.a(report, false);
                    }
                }
            }
            case 8 -> {
                CrashlyticsCore.h((CrashlyticsCore) first, (Throwable) second);
            }
            case 9 -> {
                ((ConnectionTokenProvider.GetTokenCallback) first).onSuccess((String) second);
            }
            case 10 -> {
                RolloutsStateSubscriptionsHandler.b((RolloutsStateSubscriber) first, (RolloutsState) second);
            }
            // Any kind outside 0 to 10 passes first and second to MainActivity.handleClick.
            default -> {
                MainActivity.handleClick((MainActivity) first, (View) second);
            }
        }

    }
}
