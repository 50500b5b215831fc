/*
 * Completion handler for a database read that maps a barcode key to a product name. Only kind 0
 * acts. When a string value is stored, it adds that name to the fragment in the ShoppingList's
 * current tab. On failure or an empty result, it passes the barcode to lookupEanData unless the
 * activity is finishing.
 */
package app.ingredients;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

/**
 * With kind 0, target is a ShoppingList and key the barcode.
 */
public final class CompletionHandler implements OnCompleteListener
{
    /**
     * Only 0 is handled; with any other value onComplete does nothing.
     */
    public final int kind;
    public final Object target;
    public final String key;

    public CompletionHandler(String key, int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void onComplete(Task task)
    {
        Object target = this.target;
        switch (this.kind)
        {
            case 0:
            {
                ShoppingList list = (ShoppingList)target;

                // A failed read is handled like a missing value and moves on to lookupEanData.
                if (!task.isSuccessful())
                {
                    if (!list.isFinishing()) list.lookupEanData(this.key);
                    break;
                }

                DataSnapshot result = (DataSnapshot)task.getResult();

                // Requires an existing node whose value reads as a String; anything short of that
                // takes the lookupEanData path below.
                if (result != null
                        && result.exists()
                        && result.getValue() != null
                        && result.getValue(String.class) != null)
                {

                    androidx.fragment.app.Fragment fragment = null;

                    try
                    {
                        // The fragment comes from the pager adapter at the selected tab position,
                        // so the name goes to whichever tab is shown.
                        fragment = ((MealPagerAdapter)list.viewPager.getAdapter()).getFragment(list.tabLayout.getSelectedTabPosition());
                    }
                    catch (Exception ignored)
                    {
                        // Any failure in that lookup, such as a missing adapter, shows the
                        // name-not-found toast and ends without a further lookup.
                        if (!list.isFinishing())
                        {
                            Toast.makeText(list, list.getString(R.string.sh_name_not_found), Toast.LENGTH_LONG).show();
                        }
                        return;
                    }

                    if (fragment != null)
                    {
                        // The same dispatch as CallbackHub.onResult applies here.
                        // FilterDialogFragment or a subclass takes the item with no unit, and
                        // anything else is treated as a ShoppingFragment.
                        if (fragment instanceof FilterDialogFragment) {
                            FilterDialogFragment filterFragment = (FilterDialogFragment) fragment;
                            String value = result.getValue(String.class);
                            if (value != null) {
                                filterFragment.addItem(0, value, null, "", null);
                            }
                        } else {
                            ShoppingFragment shoppingFragment = (ShoppingFragment) fragment;
                            String value = result.getValue(String.class);
                            if (value != null) shoppingFragment.addItem(value, "", "");
                        }
                    } else if (!list.isFinishing())
                    {
                        // A null fragment at that position also shows the toast instead of falling
                        // back to lookupEanData.
                        Toast.makeText(list, list.getString(R.string.sh_name_not_found), Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    if (list.isFinishing()) break;
                    list.lookupEanData(this.key);
                }
                break;
            }
        }
    }
}
