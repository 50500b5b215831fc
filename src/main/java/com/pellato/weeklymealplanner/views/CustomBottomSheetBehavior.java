/*
 * Bottom sheet behavior whose layout step reports an exception as an unhandled layout instead of
 * throwing it.
 */
package com.pellato.weeklymealplanner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CustomBottomSheetBehavior <V extends View> extends BottomSheetBehavior<V> {
    public CustomBottomSheetBehavior() {
    }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onLayoutChild(@NonNull CoordinatorLayout parent,
                                 @NonNull V child,
                                 int layoutDirection) {
        try{
            // The superclass result is discarded: success always returns true, which tells
            // CoordinatorLayout that this behavior laid out the child.
            super.onLayoutChild(parent, child, layoutDirection);
            return true;
        }catch(Exception e){
            return false;
        }
    }
}
