/*
 * Opens the ingredient input's suggestion dropdown when the watched view gains focus, but only if
 * the DetailActivity has suggestions and is not finishing; losing focus changes nothing.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DetailFocusListener implements View.OnFocusChangeListener {
    public final DetailActivity activity;

    public DetailFocusListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        DetailActivity detailActivity = this.activity;
        if (!z) {
            String str = DetailActivity.EXTRA_MEAL;
        } else if (detailActivity.ingredientSuggestions.size() > 0 && !detailActivity.isFinishing()) {
            detailActivity.ingredientInput.showDropDown();
        }
    }
}
