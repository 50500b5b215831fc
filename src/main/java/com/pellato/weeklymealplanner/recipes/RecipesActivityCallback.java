package com.pellato.weeklymealplanner.recipes;

import androidx.recyclerview.widget.n_2;

public final class RecipesActivityCallback extends n_2.d_2 {

    public final RecipesActivity activity;

    /**
     * The inherited a is set to -1 for every instance.
     */
    public RecipesActivityCallback(RecipesActivity recipesActivity) {
        super.a = -1;
        this.activity = recipesActivity;
    }
}
