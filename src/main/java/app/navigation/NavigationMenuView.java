/*
 * Navigation bar item view that gives NavigationBarItemView its own layout and margin resources.
 * ItemWidthNavigationBar creates one of these for each menu item.
 */
package app.navigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationMenuView extends NavigationBarItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return 2131099775;
    }

    @Override
    public int getItemLayoutResId() {
        return 2131427437;
    }

    public NavigationMenuView(@androidx.annotation.NonNull Context context) {
        super(context);
    }
}
