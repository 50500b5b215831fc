package app.ingredients;

public final class MealPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public FilterDialogFragment firstPage;
    public int pageCount;
    public ShoppingFragment secondPage;

    public MealPagerAdapter(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }

    /**
     * The created page is remembered so that getFragment can return it. Positions other than 0 and 1
     * get null.
     */
    @Override
    public final androidx.fragment.app.Fragment getItem(int i) {
        if (i == 0) {
            FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
            this.firstPage = filterDialogFragment;
            return filterDialogFragment;
        }
        if (i != 1) {
            return null;
        }
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        this.secondPage = shoppingFragment;
        return shoppingFragment;
    }

    /**
     * Returns null for a page until getItem has created it.
     */
    public final androidx.fragment.app.Fragment getFragment(int i) {
        if (i == 0) {
            return this.firstPage;
        }
        if (i != 1) {
            return null;
        }
        return this.secondPage;
    }

    /**
     * pageCount is 0 until it is set, and positions past 1 get no page from getItem.
     */
    @Override
    public final int getCount() {
        return this.pageCount;
    }
}
