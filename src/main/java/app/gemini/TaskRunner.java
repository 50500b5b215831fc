/*
 * Runnable whose kind picks one deferred action on a single stored target: reporting an empty
 * response, calling a Function1 with true, finishing a shopping-list sync step, refreshing a
 * layout, inflating a ViewStub, running a MainActivity update, or reporting a product load failure
 * through BillingManager. Kind 3 is what MultiActionFunction kind 1 posts to the main thread after
 * 2000 ms with its ResultCallback. Kinds not listed fall to the BillingManager branch.
 */
package app.gemini;

import android.content.Context;
import android.content.Intent;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.io.Serializable;
import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TaskRunner implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ TaskRunner(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResponseCallback) this.target).onResult("");
                return;
            case 3:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return;
            case 5:
                {
                    Reference activityReference = ((ShoppingList.SyncMessagesTask) this.target).activityReference;
                    // Nothing happens once the activity has been released or is finishing; each
                    // later step reads the reference again, and any exception in the block is
                    // swallowed.
                    if (activityReference.get() != null && !((ShoppingList) activityReference.get()).isFinishing()) {
                        try {
                            ((ShoppingList) activityReference.get()).pendingTasks--;
                            if (((ShoppingList) activityReference.get()).pendingTasks == 0) {
                                try {
                                    ((ShoppingList) activityReference.get()).progressDialog.dismiss();
                                } catch (Exception ignored) {}
                                // Each collected message key is deleted under messages/uid in the
                                // database before the key list is cleared and the activity
                                // restarted with its UID, connection list and shopping markers.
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
                                intent.setFlags(67108864);
                                ((ShoppingList) activityReference.get()).startActivity(intent);
                            }
                        } catch (Exception e) {}
                    }
                    return;
                }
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
