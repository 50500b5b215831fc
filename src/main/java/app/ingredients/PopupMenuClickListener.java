/*
 * Click handler for a row's action button in a FilterDialogFragment list. In mode 0 it records the
 * row's data and view as the fragment's selection. It then opens a popup menu whose resource
 * depends on night mode and on whether the row's indicator image is visible, and menu taps go to a
 * MultiCallbackHandler2 in mode 2. Any other mode passes the items and anchor straight to the
 * fragment's handleItemsClick.
 */
package app.ingredients;

import app.listeners.MultiCallbackHandler2;

import android.app.UiModeManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterDialogFragment fragment;
    public final String[] items;
    public final View anchor;

    public PopupMenuClickListener(FilterDialogFragment fragment, String[] items, View anchor, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        if (mode != 0) {
            this.fragment.handleItemsClick(this.items, anchor);
        } else {
            String[] items = this.items;
            FilterDialogFragment fragment = this.fragment;
            // selectedItem and selectedView are set before the menu opens, so they already hold
            // this row when a menu entry is tapped.
            fragment.selectedItem = items;
            ImageView indicatorView = (ImageView) (fragment.selectedView = this.anchor).findViewById(2131231318);
            PopupMenu overflowMenu = new PopupMenu(fragment.getActivity().getApplicationContext(), view);
            UiModeManager uiManager = (UiModeManager) fragment.getActivity().getApplicationContext().getSystemService("uimode");
            // Night mode comes from the app preference when one is stored, else from the system
            // UiModeManager's night setting.
            boolean isNightMode = fragment.prefs.getBoolean(fragment.getString(2131821387), uiManager.getNightMode() == 2);
            // Either the preference or a configuration value of 32 selects the dark menu variants
            // below.
            int uiMode = fragment.getResources().getConfiguration().uiMode & 48;
            MenuBuilder menu = (MenuBuilder) overflowMenu.getMenu();
            // Pick the dark or light menu variant, with or without the indicator entry
            if (isNightMode || uiMode == 32) {
                if (indicatorView.getVisibility() == View.VISIBLE) {
                    overflowMenu.getMenuInflater().inflate(2131558412, menu);
                } else {
                    overflowMenu.getMenuInflater().inflate(2131558410, menu);
                }
            } else if (indicatorView.getVisibility() == View.VISIBLE) {
                overflowMenu.getMenuInflater().inflate(2131558411, menu);
            } else {
                overflowMenu.getMenuInflater().inflate(2131558409, menu);
            }
            MultiCallbackHandler2 menuHandler = new MultiCallbackHandler2(fragment, 2);
            // The lambda always returns true, marking each menu tap as handled whatever the
            // handler does.
            overflowMenu.setOnMenuItemClickListener(menuItem -> {
                menuHandler.onMenuItemClick(menuItem);
                return true;
            });
            try {
                // MenuPopupHelper is used to force icons to show. If it throws, the plain
                // PopupMenu is shown instead, without forced icons.
                MenuPopupHelper menuHelper = new MenuPopupHelper(fragment.getActivity(), menu, view);
                menuHelper.setForceShowIcon(true);
                menuHelper.show();
            } catch (Exception e) {
                overflowMenu.show();
            }
        }
    }
}
