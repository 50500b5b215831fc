/*
 * Click handler whose onClick ignores every click and has no effect.
 */
package app.ingredients;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
