/*
 * Routes a click to one of four actions chosen by the action code, using three generic fields
 * whose types depend on that code. Action 0 closes a bottom sheet on the recipe detail screen and
 * opens a search for the label. Action 1 closes a sheet on the shopping list, removes the label's
 * child under "barcodeguess" in Firebase Realtime Database and shows a toast. Action 2 subscribes
 * to messages and opens an action sheet on the connections screen. Action 3 passes the click to a
 * static MainActivity handler. The second constructor always sets action 2.
 */
package app.recipes.detail;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ratedialog.GeneralUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.ConnectionsActivity;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * RecipeDetailActivity for 0, ShoppingList for 1, a Ref.ObjectRef holding a String for 2 and
     * MainActivity for 3.
     */
    public final Object context;
    /**
     * BottomSheetDialog for 0 and 1, ConnectionsActivity for 2 and AlertDialog for 3.
     */
    public final Object handler;
    /**
     * A String for actions 0 to 2 and a HashMap for action 3.
     */
    public final Object label;

    public MultiActionClickListener(AppCompatActivity openingHoursFragment, Object obj, Object obj2, int i) {
        this.action = i;
        this.context = openingHoursFragment;
        this.handler = obj;
        this.label = obj2;
    }

    public MultiActionClickListener(Ref.ObjectRef connectionEntry, ConnectionsActivity connectionsActivity, String str) {
        this.action = 2;
        this.context = connectionEntry;
        this.handler = connectionsActivity;
        this.label = str;
    }

    @Override
    public final void onClick(View view) {
        // Codes outside 0 to 3 match no case and do nothing.
        switch (this.action) {
            case 0: {
                int i = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.context;
                // The sheet is dismissed only while it is shown and the activity is alive, but
                // openSearch runs either way.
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
                // removeValue is asynchronous, so the flag and the toast are set without waiting
                // for the deletion to finish.
                FirebaseDatabase.getInstance().getReference().child("barcodeguess").child((String) this.label).removeValue();
                shoppingList.dataLoaded = true;
                Toast.makeText(shoppingList, shoppingList.getString(R.string.list_data_item_deleted), Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                // The ObjectRef is read at click time, so a value assigned to it after
                // construction is the one used.
                Ref.ObjectRef connectionEntry = (Ref.ObjectRef) this.context;
                // The label and the entry's value are passed to the subscription and then to the
                // action sheet in swapped order.
                GeneralUtils.subscribeToMessages((String) this.label, (String) connectionEntry.element);
                ((ConnectionsActivity) this.handler).showActionSheet((String) connectionEntry.element, (String) this.label);
                return;
            }
            case 3: {
                MainActivity.onInternalShoppingPopupClick(view, (AlertDialog) this.handler, (MainActivity) this.context, (HashMap) this.label);
                return;
            }
        }
    }
}
