/*
 * Handles four click actions by type: switching the community screen back to its first tab,
 * removing a section row from the shopping list, and forwarding a popup checkbox click or a
 * notify-email click to static MainActivity methods. spec is typed as KeyEvent.Callback, which
 * every View implements, so it can hold the TextView, layout or sheet each branch casts it to. Any
 * type other than 0 to 2 runs the email branch.
 */
package app.ui.handlers;

import app.ingredients.ShoppingFragment;

import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    /**
     * 0 to 2 pick a branch; any other value runs the email default.
     */
    public final int type;
    public final Object action;
    public final Object appContext;
    public final KeyEvent.Callback spec;
    public final Object widthSpec;

    public TabClickListener(Object target, KeyEvent.Callback callback, Object first, Object second, int type) {
        this.type = type;
        this.action = target;
        this.spec = callback;
        this.appContext = first;
        this.widthSpec = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object widthSpec = this.widthSpec;
        Object appContext = this.appContext;
        KeyEvent.Callback callback = this.spec;
        Object target = this.action;
        switch (this.type) {
            case 0:
                CommunityActivity communityActivity = (CommunityActivity) target;
                int zero = CommunityActivity.zero;
                // The mirror of ItemClickListener case 0: the other hint, active set true, and the
                // callback view slid back to x 0 over 100 ms.
                communityActivity.getFilterInput().setHint(communityActivity.getString(R.string.search_hint));
                communityActivity.active = true;
                ((TextView) callback).animate().x(0.0f).setDuration(100L);
                ((TextView) appContext).setTextColor(communityActivity.getResources().getColor(R.color.com_facebook_blue));
                ColorStateList defaultColors = communityActivity.defaultTextColors;
                if (defaultColors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("def");
                    throw null;
                }
                ((TextView) widthSpec).setTextColor(defaultColors);
                communityActivity.applyFilter(communityActivity.getFilterInput().getText().toString());
                return;
            case 1:
                ShoppingFragment shoppingFragment = (ShoppingFragment) target;
                ((LinearLayout) callback).removeView((View) appContext);
                shoppingFragment.sectionList.remove((String) widthSpec);
                return;
            case 2:
                HashMap hashMap = (HashMap) appContext;
                CheckBox checkBox = (CheckBox) widthSpec;
                TextView textView = (TextView) callback;
                MainActivity.onShoppingPopupCheck((MainActivity) target, textView, (HashMap<String, String>) hashMap, checkBox, view);
                return;
            default:
                // The callback slot holds the sheet here, and appContext and widthSpec the two
                // strings, in that order.
                MainActivity.onNotifyEmailClick((MainActivity) target, (BottomSheetDialog) callback, (String) appContext, (String) widthSpec, view);
                return;
        }
    }
}
