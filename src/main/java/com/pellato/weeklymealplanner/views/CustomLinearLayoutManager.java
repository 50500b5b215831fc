/*
 * Linear layout manager whose scroll steps turn any exception into a zero-distance scroll.
 */
package com.pellato.weeklymealplanner.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Four-argument form matching the XML inflation signature.
     */
    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyle, int defStyles) {
        super(context,attrs,defStyle,defStyles);
    }

    public CustomLinearLayoutManager(int direction) {
        // Passes a null context and reverseLayout false; direction is an orientation constant such
        // as VERTICAL.
        super(null, direction, false);
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (Exception e) {
            // Returning 0 reports that no distance was scrolled, so a failed scroll step becomes a
            // no-op.
            return 0;
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state){
        try{
            return super.scrollVerticallyBy(dy,recycler,state);
        }catch(Exception e){
            return 0;
        }
    }
}
