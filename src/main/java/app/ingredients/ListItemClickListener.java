/*
 * Click listener that always calls the fragment's handleItemClick with the stored string array and
 * the view passed to the constructor, whatever kind it was built with. The clicked view is not
 * used.
 */
package app.ingredients;

import android.view.View;

public final class ListItemClickListener implements View.OnClickListener
{
    public final FilterDialogFragment fragment;
    public final String[] items;
    public final View view;
    public final int kind;

    public ListItemClickListener(FilterDialogFragment fragment, String[] items, View view, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {

        fragment.handleItemClick(items, this.view);
    }
}
