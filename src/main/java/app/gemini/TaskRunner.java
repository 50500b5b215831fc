package app.gemini;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewStub;
import android.widget.LinearLayout;

import c2.H_2;

import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of several unrelated actions chosen by kind. The target must be the type that case
 * casts to, or run throws ClassCastException. Any kind not listed goes to the default branch,
 * which expects a BillingManager.
 */
public final /* synthetic */ class TaskRunner implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ TaskRunner(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        Locale locale = null;
        boolean enabledValue = true;
        switch (this.kind) {
            case 0:
                ((ResponseCallback) this.target).onResult("");
                return;
            case 1:
                // Builds a new executor on every call, with a core size of 0 and at most one
                // thread, so its thread can end once the single task is done.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new D0.e_2((Context) this.target, 0));
                return;
            case 2:
                {
                    E5.l_2 owner = (E5.l_2) this.target;
                    I5.j_2 player = owner.a;
                    I5.e_2 initListener = player.c;
                    // The init listener must be set before this runs. If it is missing, the call
                    // is never made and `throw null` still ends in a NullPointerException.
                    if (initListener == null) {
                        R7.k_2.n("youTubePlayerInitListener");
                        throw null;
                    }
                    initListener.invoke(player.b);
                    return;
                }
            case 3:
                ((Q7.l_2) this.target).invoke(Boolean.TRUE);
                return;
            case 4:
                {
                    H5.c_2 observer = (H5.c_2) this.target;
                    for (H5.c_2.a_2 listener : (ArrayList<H5.c_2.a_2>) observer.b) {
                        // null check only, the listener has nothing to do here
                        listener.getClass();
                    }
                    return;
                }
            case 5:
                {
                    Reference activityReference = ((ShoppingList.SyncMessagesTask) this.target).activityReference;
                    // The activity is only weakly held. All work is skipped once it has been
                    // collected or is finishing.
                    if (activityReference.get() != null && !((ShoppingList) activityReference.get()).isFinishing()) {
                        try {
                            ((ShoppingList) activityReference.get()).pendingTasks--;
                            // Only the completion that brings pendingTasks to zero dismisses the
                            // dialog, deletes the messages and restarts. Earlier completions only
                            // decrement the counter.
                            if (((ShoppingList) activityReference.get()).pendingTasks == 0) {
                                ((ShoppingList) activityReference.get()).progressDialog.dismiss();
                                // Removes each synced key under messages/<uid>, then clears the
                                // local list so the same keys are not removed again.
                                for (String key : ((ShoppingList) activityReference.get()).messageKeys) {
                                    FirebaseDatabase.getInstance().getReference().child("messages")
                                            .child(((ShoppingList) activityReference.get()).uid).child(key).removeValue();
                                }
                                ((ShoppingList) activityReference.get()).messageKeys.clear();
                                // restart the shopping list with the same data
                                Intent intent = new Intent((Context) activityReference.get(), ShoppingList.class);
                                intent.putExtra("UID", ((ShoppingList) activityReference.get()).uid);
                                intent.putExtra("CONNECTIONLIST", (Serializable) ((ShoppingList) activityReference.get()).connectionList);
                                intent.putStringArrayListExtra("SHOPPINGMARKER", ((ShoppingList) activityReference.get()).shoppingMarkers);
                                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above
                                // an existing ShoppingList are cleared.
                                intent.setFlags(67108864);
                                ((ShoppingList) activityReference.get()).startActivity(intent);
                            }
                        } catch (Exception e) {}
                    }
                    return;
                }
            case 6:
                {
                    String appId = (String) this.target;
                    String zero = "0";
                    // Runs only while h2.a_2.b(R1.b_2.class) is false. Any Throwable goes to
                    // h2.a_2.a instead of escaping run.
                    if (!h2.a_2.b(R1.b_2.class)) {
                        try {
                            // reports the app indexing session and stores whether indexing is enabled
                            Bundle bundle = new Bundle();
                            c2.b_2 identifiers = c2.b_2.a_2.a(N1.u_2.a());
                            // Positions in extinfo are fixed: model, identifier, "0", "1" or "0",
                            // then locale. Missing values become "", for example
                            // ["ModelA","","0","0","en_US"].
                            JSONArray extInfoArray = new JSONArray();
                            String model = Build.MODEL;
                            extInfoArray.put(model == null ? "" : model);
                            if ((identifiers == null ? null : identifiers.a()) != null) {
                                extInfoArray.put(identifiers.a());
                            } else {
                                extInfoArray.put("");
                            }
                            extInfoArray.put("0");
                            extInfoArray.put(W1.e_2.c() ? "1" : zero);
                            H_2 utility = H_2.a;
                            // Uses Locale.getDefault() when the app configuration can't be read or
                            // has no locale.
                            try {
                                locale = N1.u_2.a().getResources().getConfiguration().locale;
                            } catch (Exception e) {}
                            if (locale == null) {
                                locale = Locale.getDefault();
                            }
                            extInfoArray.put(locale.getLanguage() + "_" + locale.getCountry());
                            String extInfo = extInfoArray.toString();
                            bundle.putString("device_session_id", R1.b_2.a());
                            bundle.putString("extinfo", extInfo);
                            String requestTag = N1.x_2.j;
                            // Produces "<appId>/app_indexing_session". Locale.US keeps the
                            // formatting independent of the device locale.
                            String graphPath = String.format(Locale.US, "%s/app_indexing_session",
                                    Arrays.copyOf(new Object[]{appId}, 1));
                            JSONObject response = new N1.x_2(null, graphPath, bundle, N1.D_2.POST, null, 32).c().b;
                            AtomicBoolean indexingEnabled = R1.b_2.g;
                            // Indexing is enabled only when the response is present and
                            // is_app_indexing_enabled is true. A null response or a missing field
                            // disables it.
                            indexingEnabled.set(response == null || !response.optBoolean("is_app_indexing_enabled", false) ? false : enabledValue);
                            if (!indexingEnabled.get()) {
                                R1.b_2.e = null;
                            } else {
                                R1.f_2 viewIndexer = R1.b_2.d;
                                if (viewIndexer != null) {
                                    viewIndexer.c();
                                }
                            }
                            // Reached only when nothing above threw.
                            R1.b_2.h = false;
                        } catch (Throwable e) {
                            h2.a_2.a(e, R1.b_2.class);
                        }
                    }
                    return;
                }
            case 7:
                ((androidx.activity.i) this.target).invalidateMenu();
                return;
            case 8:
                MainActivity.updateLinearLayout((LinearLayout) this.target);
                return;
            case 9:
                ((ViewStub) this.target).inflate();
                return;
            case 10:
                MainActivity.runDeferredUpdate((MainActivity) this.target);
                return;
            default:
                ((BillingManager) this.target).activity.handleProductLoadFailure();
                return;
        }
    }
}
