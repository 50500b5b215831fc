/*
 * Navigation menu view that swaps any non-null layout manager for its own scroll-guarded vertical
 * manager.
 */
package com.pellato.weeklymealplanner.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuView;

@SuppressLint("RestrictedApi")
public class CustomNavigationMenuView extends NavigationMenuView {
    public CustomNavigationMenuView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        if(layout == null){
            super.setLayoutManager(null);
        }else{
            // The requested manager is discarded, so the menu always scrolls through
            // CustomLinearLayoutManager and its scroll exceptions are swallowed.
            super.setLayoutManager(new CustomLinearLayoutManager(VERTICAL));
        }
    }
}
