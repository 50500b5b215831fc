/*
 * Handles a view click with one of four actions chosen by type: launching a photo picker, lowering
 * a portion count by one, opening a barcode scanner for a result, or passing the click to
 * MainActivity. Any other type ignores the click.
 */
package app.ui.handlers;

import app.ingredients.ShoppingFragment;

import android.content.Intent;
import android.view.View;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.BarcodeScanner;

// Click listener that runs one of several actions on target, selected by type.
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type picks the branch in onClick(), and target must match that branch's cast.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int defaultIndex = CommunityDetailActivity.DEFAULT_INDEX;
                CommunityDetailActivity communityDetailActivity = (CommunityDetailActivity) this.target;
                if (communityDetailActivity.isFinishing()) {
                    return;
                }
                communityDetailActivity.photoLauncher.launch("image/*");
                return;
            case 1:
                DetailActivity detailActivity = (DetailActivity) this.target;
                // Blank text counts as 0; non-numeric text makes Integer.parseInt throw
                // NumberFormatException. Worked values: "3" becomes "2", "1" becomes 0 and shows "
                // ", blank becomes -1, is clamped to 0 and shows " ".
                String trim = detailActivity.portionsText.getText().toString().trim();
                int parseInt = trim.isEmpty() ? 0 : Integer.parseInt(trim);
                parseInt--;
                if (parseInt < 0) {
                    parseInt = 0;
                }
                // Zero is shown as a single space, which trims back to blank on the next click, so
                // the count stays at 0.
                detailActivity.portionsText.setText(parseInt != 0 ? String.valueOf(parseInt) : " ");
                // Runs after setText, so the new portion text is already in place when the change
                // is reported.
                detailActivity.onPortionsChanged();
                return;
            case 2:
                ShoppingFragment shoppingFragment = (ShoppingFragment) this.target;
                // A detached fragment has no activity to build the Intent from, so the click is
                // ignored.
                if (shoppingFragment.getActivity() == null || shoppingFragment.getActivity().isFinishing()) {
                    return;
                }
                // Request code 25 identifies the scanner's result when it returns to this
                // fragment.
                shoppingFragment.startActivityForResult(new Intent(shoppingFragment.getActivity(), (Class<?>) BarcodeScanner.class), 25);
                return;
            case 3:
                MainActivity.handleViewClick((MainActivity) this.target, view);
                return;
        }
    }
}
