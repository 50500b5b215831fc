package app.recipes.detail;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import app.ratedialog.GeneralUtils;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.ConnectionsActivity;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.HashMap;

/**
 * action picks the case, and context, handler and label are cast per case. Each constructor must
 * pair the right objects with its action.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object context;
    public final Object handler;
    public final Object label;

    public MultiActionClickListener(h.e_2 openingHoursFragment, Object obj, Object obj2, int i) {
        this.action = i;
        this.context = openingHoursFragment;
        this.handler = obj;
        this.label = obj2;
    }

    /**
     * This constructor always selects action 2.
     */
    public MultiActionClickListener(R7.w_2 connectionEntry, ConnectionsActivity connectionsActivity, String str) {
        this.action = 2;
        this.context = connectionEntry;
        this.handler = connectionsActivity;
        this.label = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int i = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.context;
                // A sheet is not dismissed while the activity is finishing or when it is already
                // hidden.
                if (!recipeDetailActivity.isFinishing() && ((BottomSheetDialog) this.handler).isShowing()) {
                    ((BottomSheetDialog) this.handler).dismiss();
                }
                recipeDetailActivity.openSearch((String) this.label);
                return;
            }
            case 1: {
                final int i2 = ShoppingList.defaultFlags;
                ShoppingList shoppingList = (ShoppingList) this.context;
                shoppingList.getClass();
                ((BottomSheetDialog) this.handler).dismiss();
                // removeValue runs asynchronously and its result is not awaited. The toast
                // therefore shows whether or not the deletion succeeds.
                FirebaseDatabase.getInstance().getReference().child("barcodeguess").child((String) this.label).removeValue();
                shoppingList.dataLoaded = true;
                Toast.makeText(shoppingList, shoppingList.getString(R.string.list_data_item_deleted), Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                final int i3 = ConnectionsActivity.DEFAULT_INT;
                R7.w_2 connectionEntry = (R7.w_2) this.context;
                // The label and the entry's a value are passed to the subscription and then to the
                // action sheet in swapped order.
                GeneralUtils.subscribeToMessages((String) this.label, (String) connectionEntry.a);
                ((ConnectionsActivity) this.handler).showActionSheet((String) connectionEntry.a, (String) this.label);
                return;
            }
            case 3: {
                MainActivity.onInternalShoppingPopupClick(view, (androidx.appcompat.app.b_2) this.handler, (MainActivity) this.context, (HashMap) this.label);
                return;
            }
            default: {
                int i4 = AuthMethodPickerActivity.t;
                AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity) this.context;
                // "connectivity" is Context.CONNECTIVITY_SERVICE.
                ConnectivityManager connectivityManager = (ConnectivityManager) authMethodPickerActivity.getApplicationContext().getSystemService("connectivity");
                // A missing service, no active network, or a network that is neither connected nor
                // connecting shows the no-internet snackbar and skips the handler call.
                if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    // -1 is Snackbar.LENGTH_SHORT.
                    Snackbar.make(authMethodPickerActivity.findViewById(android.R.id.content), authMethodPickerActivity.getString(R.string.fui_no_internet), -1).show();
                    return;
                } else {
                    q2.b_2 config = authMethodPickerActivity.y();
                    String providerId = ((q2.b_2.b_3) this.label).a;
                    FirebaseAuth auth = config.b;
                    ((B2.c_2) this.handler).h(auth, authMethodPickerActivity, providerId);
                    return;
                }
            }
        }
    }
}
