/*
 * Deletes a section row from its container when clicked and drops that section's name from the
 * owning fragment's sectionList; both branches of the mode switch take the same two steps.
 */
package app.ingredients;

import android.view.View;
import android.widget.LinearLayout;

public final class RemoveSectionClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ShoppingFragment owner;
    public final LinearLayout container;
    public final View view;
    public final String section;

    public RemoveSectionClickListener(ShoppingFragment owner, LinearLayout container, View view, String section, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.container = container;
        this.view = view;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ShoppingFragment fragment = owner;
                // The row removed is the view given at construction, not the clicked view passed
                // to onClick.
                container.removeView(this.view);
                fragment.sectionList.remove(section);
                break;
            }
            default: {
                ShoppingFragment fragment = owner;
                container.removeView(this.view);
                fragment.sectionList.remove(section);
                break;
            }
        }
    }
}
