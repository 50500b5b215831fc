/*
 * Supplies an ItemTouchHelper with callbacks that allow no dragging or swiping: the movement flags
 * are zero, every move is refused and swipes are ignored.
 */
package com.pellato.weeklymealplanner.recipes;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class RecipesActivityCallback extends ItemTouchHelper.Callback {

    public final RecipesActivity activity;

    public RecipesActivityCallback(RecipesActivity recipesActivity) {
        this.activity = recipesActivity;
    }

    // The recipe rows declare no drag or swipe directions, so the helper leaves them in place.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return 0;
    }

    /**
     * Returning false reports that no move took place, so no adapter position changes.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Left empty; with zero movement flags no swipe direction is enabled.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
