package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.HashMap;

// Click listener that either opens the rename dialog for an item or removes a
// video attachment, depending on action.
public final class ItemEditClickListener implements View.OnClickListener {

    /**
     * Any action other than RENAME removes a video attachment. In that case view is a
     * YouTubePlayerView, data is the attachment view and extra is its String key.
     */
    static final int RENAME            = 0;

    public final int action;
    public final DetailActivity activity;
    public final View view;
    public final Object data;
    public final Object extra;

    public ItemEditClickListener(DetailActivity activity, View view, Object data, Object extra, int action) {
        this.action = action;
        this.activity = activity;
        this.view = view;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
        case RENAME:
            // Split "name (qty)" into its parts and show them for editing
            String orig = ((TextView) this.view).getText().toString();

            BottomSheetDialog shoppingListDialog = new BottomSheetDialog(activity);
            shoppingListDialog.setContentView(R.layout.rename_item_dialog);

            String name = orig, val = null;
            // The text is expected as "name (qty)". A space just before "(" is dropped from the
            // name, so "Eggs (2)" gives "Eggs" and "2". If "(" is the first character
            // the name cut throws, leaving the whole text as the name while val keeps the
            // quantity.
            if(orig.contains("(") && orig.endsWith(")"))
            {
                try
                {
                    int ind = orig.lastIndexOf("(");
                    val = orig.substring(ind + 1, orig.length() - 1);
                    name = orig.substring(0, orig.charAt(ind - 1) == ' ' ? ind - 1 : ind);
                }
                catch(Exception e)
                {
                }
            }
            MyEditText ingrEdit = shoppingListDialog.findViewById(R.id.ingrEdit);
            MyEditText qtyEdit = shoppingListDialog.findViewById(R.id.qtyEdit);
            ingrEdit.setText(name);
            qtyEdit.setText(val);
            shoppingListDialog.findViewById(R.id.foot_cancel).setOnClickListener(new DismissDialogListener(shoppingListDialog, 0));
            shoppingListDialog.findViewById(R.id.foot_ok).setOnClickListener(new RenameConfirmListener(shoppingListDialog, ingrEdit, qtyEdit, ((HashMap) this.data), orig, ((CheckBox) this.extra), ((TextView) this.view), 0));
            // The dialog is shown only while the activity is not finishing.
            if(!activity.isFinishing()) shoppingListDialog.show();
            break;

        default:
            // Release the player and drop the attachment from the activity
            ((YouTubePlayerView) this.view).release();
            activity.youTubePlayers.remove(((YouTubePlayerView) this.view));
            // The attachment is dropped from the container and from every activity collection
            // keyed by its view or its string, so no stale entry remains.
            ViewGroup container = activity.attachmentContainer;
            container.removeView(((View) this.data));
            activity.lookupCache.remove(((String) extra));
            activity.photoRowsByView.remove(((View) this.data));
            activity.photoUrls.remove(((String) extra));
            break;

        }
    }
}
