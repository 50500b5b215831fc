package app.ingredients;

import android.view.View;

import app.widget.DropdownIconController;

/**
 * type selects the target: 0 means a ShoppingFragment, any other value a DropdownIconController. A
 * mismatched target makes the cast throw.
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
                    try {
                        // Exceptions from showDropDown are ignored, so focus still changes.
                        shoppingFragment.searchInput.showDropDown();
                    } catch (Exception exception) {}
                }
                return;
            }
            default: {
                DropdownIconController controller = (DropdownIconController) this.target;
                controller.focused = hasFocus;
                controller.refresh();
                // Losing focus also deactivates the controller and clears pending.
                if (!hasFocus) {
                    controller.setActive(false);
                    controller.pending = false;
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
