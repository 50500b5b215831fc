/*
 * Click listener that calls into a FilterDialogFragment with a row's string array and the view
 * given at construction, not the clicked view. Kinds 1 and 2 call handleItemAction; kind 0 and any
 * other value call handleItemClick.
 */
package app.ingredients;

import android.view.View;

public final class ListItemActionListener implements View.OnClickListener
{
    public final FilterDialogFragment fragment;
    public final String[] items;
    public final View view;

    public final int kind;

    public ListItemActionListener(FilterDialogFragment fragment, String[] items, View view, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind)
        {
            case 0:
                fragment.handleItemClick(items, this.view);
                return;
            case 1:
                fragment.handleItemAction(items, this.view);
                return;
            case 2:
                fragment.handleItemAction(items, this.view);
                return;
            default:
                fragment.handleItemClick(items, this.view);
        }
    }
}
