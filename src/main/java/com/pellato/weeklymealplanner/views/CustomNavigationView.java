/*
 * Navigation view that tints item icons with the primary text color and keeps layout failures from
 * escaping. onLayout reports a failed superclass layout to MainActivity. On every pass it then
 * uses reflection to clear a RecyclerView field on the menu view, ignoring any failure.
 */
package com.pellato.weeklymealplanner.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;

import java.lang.reflect.Field;

@Keep
public class CustomNavigationView extends NavigationView {
    public CustomNavigationView(Context context) {
        super(context);
        // Each constructor applies the same tint, so views created from code and from XML look
        // alike.
        this.setItemIconTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryTextColor)));
    }

    public CustomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setItemIconTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryTextColor)));
    }

    public CustomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setItemIconTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryTextColor)));
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try{
            super.onLayout(changed, l, t, r, b);
        }catch(Exception e){
            // This works only when the view's context is a MainActivity; otherwise the cast throws
            // and the exception is ignored.
            try {
                ((MainActivity) getContext()).handleMenuLoadFailure();
            }catch (Exception e1){}
        }
        // Runs on every layout pass, including one whose superclass layout failed.
        try {
            // Reads NavigationView's private presenter field by name to reach the menu's
            // RecyclerView.
            Field fPresenter = NavigationView.class.getDeclaredField("presenter");
            fPresenter.setAccessible(true);
            NavigationMenuPresenter presenter = (NavigationMenuPresenter) fPresenter.get(this);
            NavigationMenuView menuView = (NavigationMenuView) presenter.getMenuView(this);

            // Sets the RecyclerView field named "t0" on that menu view to null; a missing field or
            // failed cast ends this step silently.
            Field fOnScrollChangedListener = RecyclerView.class.getDeclaredField("t0");
            fOnScrollChangedListener.setAccessible(true);
            fOnScrollChangedListener.set(menuView, null);
        }catch(Exception e){}
    }
}
