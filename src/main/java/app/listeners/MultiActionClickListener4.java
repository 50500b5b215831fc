/*
 * Dispatches clicks for several screens, using kind plus four loosely typed slots whose meanings
 * change per case. Kind 0 tears down a video attachment row in DetailActivity. Kind 1 opens a
 * sheet to edit an ingredient's name and note in RecipeDetailActivity. Kind 2 removes a filter row
 * from a FilterDialogFragment. Kind 3 marks a connection disapproved in the Firebase Realtime
 * Database in both directions. Kind 4 and all other values forward to MainActivity static
 * handlers. The four-argument constructor fixes kind 3 and maps its arguments onto the shared
 * slots, so the casts only line up with the constructor actually used.
 */
package app.listeners;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ingredients.FilterDialogFragment;
import app.recipes.detail.IngredientSaveListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.ConnectionsActivity;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.HashMap;
import java.util.Map;

public final class MultiActionClickListener4 implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public final Object extra;

    public final KeyEvent.Callback view;

    public final Object extraData;

    public MultiActionClickListener4(int kind, View view, Object target, Object extra, Object extraData) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.extra = extra;
        this.extraData = extraData;
    }

    /**
     * extraData and target are the two ids, used as database path keys in both orders.
     */
    public MultiActionClickListener4(String extraData, String target, ConnectionsActivity view, BottomSheetDialog extra) {
        this.kind = 3;
        this.extraData = extraData;
        this.target = target;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // note stays null unless a bracket is parsed, so the note field is otherwise set to no
        // text.
        String note = null;
        Object target = this.target;
        KeyEvent.Callback callback = this.view;
        Object extraData = this.extraData;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                String key = (String) extraData;
                DetailActivity detailActivity = (DetailActivity) target;
                View row = (View) extra;
                String extraMeal = DetailActivity.EXTRA_MEAL;
                detailActivity.getClass();
                // The player is released before its row is dropped. The row and key then leave
                // youTubePlayers, the container, lookupCache, photoRowsByView keyed by row, and
                // photoUrls keyed by key.
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView) callback;
                youTubePlayerView.release();
                detailActivity.youTubePlayers.remove(youTubePlayerView);
                detailActivity.attachmentContainer.removeView(row);
                detailActivity.lookupCache.remove(key);
                detailActivity.photoRowsByView.remove(row);
                detailActivity.photoUrls.remove(key);
                return;
            case 1:
                HashMap hashMap = (HashMap) extra;
                TextView textView = (TextView) callback;
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                Activity activity = (RecipeDetailActivity) target;
                activity.getClass();
                // A new sheet is built on each click and shown only if the activity is not
                // finishing. One button gets DialogDismissClickListener3 kind 2, which dismisses
                // it; the other gets an IngredientSaveListener with the map, original text,
                // checkbox and row view.
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(2131427632);
                String fullText = textView.getText().toString();
                String name;
                // "name (note)" is split into its name and the note in brackets
                if (fullText.contains("(") && fullText.endsWith(")")) {
                    try {
                        // Example: "Rice (brown)" gives note "brown" and name "Rice", because a
                        // space before the bracket is dropped. For "(x)", note is set first
                        // and the name substring then throws, so name stays the full text while
                        // note keeps "x".
                        int lastIndexOf = fullText.lastIndexOf("(");
                        note = fullText.substring(lastIndexOf + 1, fullText.length() - 1);
                        name = fullText.substring(0, fullText.charAt(lastIndexOf - 1) == ' ' ? lastIndexOf - 1 : lastIndexOf);
                    } catch (Exception unused) {
                        name = fullText;
                    }
                } else {
                    // Text without a trailing bracket pair is used whole as the name.
                    name = fullText;
                }
                MyEditText nameInput = (MyEditText) dialog.findViewById(2131231541);
                MyEditText noteInput = (MyEditText) dialog.findViewById(2131231542);
                nameInput.setText(name);
                noteInput.setText(note);
                dialog.findViewById(2131230937).setOnClickListener(new DialogDismissClickListener3(dialog, 2));
                dialog.findViewById(2131230945).setOnClickListener(new IngredientSaveListener(dialog, nameInput, noteInput, hashMap, fullText, (CheckBox) extraData, textView, 1));
                if (!activity.isFinishing()) {
                    dialog.show();
                    return;
                }
                return;
            case 2:
                // Case 2: view is the container, extra the row to remove, and extraData the key
                // dropped from selectedFilters.
                FilterDialogFragment filterDialogFragment = (FilterDialogFragment) target;
                LinearLayout linearLayout = (LinearLayout) callback;
                View filterRow = (View) extra;
                filterDialogFragment.getClass();
                linearLayout.removeView(filterRow);
                filterDialogFragment.selectedFilters.remove((String) extraData);
                return;
            case 3:
                String userId = (String) extraData;
                String otherUserId = (String) target;
                ConnectionsActivity connectionsActivity = (ConnectionsActivity) callback;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) extra;
                try {
                    // Both nodes, connections/userId/otherUserId and the reverse, get status
                    // "disapproved". The writes are started without waiting for them to finish. An
                    // exception skips the screen update, but the sheet is still dismissed below.
                    DatabaseReference child = FirebaseDatabase.getInstance().getReference().child("connections").child(userId).child(otherUserId);
                    child.child("status").setValue("disapproved");
                    DatabaseReference child2 = FirebaseDatabase.getInstance().getReference().child("connections").child(otherUserId).child(userId);
                    child2.child("status").setValue("disapproved");
                    View actionView = connectionsActivity.connectionAction;
                    // INVISIBLE: the action keeps its layout space.
                    actionView.setVisibility(View.INVISIBLE);
                    TextView statusView = connectionsActivity.connectionStatus;
                    statusView.setText(connectionsActivity.getString(2131821429));
                } catch (Exception unused3) {
                }
                sheetDialog.dismiss();
                return;
            case 4:
                CheckBox checkBox = (CheckBox) extraData;
                TextView rowText = (TextView) callback;
                MainActivity.onCopyRowClicked((MainActivity) target, rowText, (Map) extra, checkBox, view);
                return;
            // Kind 5 and every other value go to the shopping-check handler, with the same slot
            // layout as case 4.
            default:
                HashMap shoppingMap = (HashMap) extra;
                MainActivity.onWeekShoppingCheck((MainActivity) target, (TextView) callback, shoppingMap, (CheckBox) extraData, view);
                return;
        }
    }
}
