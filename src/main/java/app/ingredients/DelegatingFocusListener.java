/*
 * Passes focus changes to a stored target and acts according to an integer type code. Only code 0
 * is handled: gaining focus opens the target fragment's search drop-down, and losing focus does
 * nothing. Any other code is ignored.
 */
package app.ingredients;

import android.view.View;

/**
 * type 0: the target is a ShoppingFragment, whose search field shows its drop-down on focus.
 */
public final class DelegatingFocusListener implements android.view.View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0: {
                ShoppingFragment shoppingFragment = (ShoppingFragment) this.target;
                if (hasFocus) {
                    // Any exception from opening the drop-down is swallowed, so a failed attempt
                    // leaves the view as it was.
                    try {
                        shoppingFragment.searchInput.showDropDown();
                    } catch (Exception exception) {}
                }
                return;
            }
        }
    }

    public DelegatingFocusListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
