package app.ingredients;

public final class MealPagerAdapter extends androidx.fragment.app.M_2 {
    public FilterDialogFragment firstPage;
    public int pageCount;
    public ShoppingFragment secondPage;

    public MealPagerAdapter(androidx.fragment.app.E_2 manager) {
        super(manager);
    }

    /**
     * The created page is remembered so that getPage can return it. Positions other than 0 and 1
     * get null.
     */
    @Override
    public final androidx.fragment.app.k_2 k(int i) {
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
     * Returns null for a page until k has created it.
     */
    public final androidx.fragment.app.k_2 getPage(int i) {
        if (i == 0) {
            return this.firstPage;
        }
        if (i != 1) {
            return null;
        }
        return this.secondPage;
    }

    /**
     * pageCount is 0 until it is set, and positions past 1 get no page from k.
     */
    @Override
    public final int c() {
        return this.pageCount;
    }
}
