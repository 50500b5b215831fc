/*
 * Click listener that captures an activity, two flags, an array of SKU details, a dialog and two
 * views when it is built, and on each click hands them with the clicked view to a static
 * MainActivity handler. The action code picks the handler, so one class can serve two buttons that
 * share the same captured state.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

public final class BillingClickListener implements View.OnClickListener {
    public final int action;

    public final MainActivity activity;
    public final boolean flag;
    public final SkuDetails[] skus;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final View panel;
    public final boolean checked;
    public final View secondary;

    /**
     * Stores every argument unchanged. The action is the last parameter even though it is the
     * first field, so callers must pass it at the end.
     */
    public BillingClickListener(final MainActivity master, final boolean b,
                                final SkuDetails[] array, final androidx.appcompat.app.AlertDialog b_2, final View view, final boolean b2,
                                final View view2, final int action) {
        this.action = action;
        this.activity = master;
        this.flag = b;
        this.skus = array;
        this.dialog = b_2;
        this.panel = view;
        this.checked = b2;
        this.secondary = view2;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 routes to onPurchaseOptionClick. Every other value, not only 1, routes to
        // onPurchaseAlternativeClick.
        switch (this.action) {
            case 0: {
                final MainActivity master = this.activity;
                final boolean b = this.flag;
                final SkuDetails[] skuDetails = this.skus;
                final androidx.appcompat.app.AlertDialog b_2 = this.dialog;
                final View view2 = this.panel;
                final boolean b2 = this.checked;
                final View view3 = this.secondary;
                MainActivity.onPurchaseOptionClick(master, b, skuDetails, b_2, view2, b2, view3, view);
                break;
            }
            default: {
                final MainActivity master2 = this.activity;
                final boolean b3 = this.flag;
                final SkuDetails[] skuDetails2 = this.skus;
                final androidx.appcompat.app.AlertDialog b_3 = this.dialog;
                final View view4 = this.panel;
                final boolean b4 = this.checked;
                final View view1 = this.secondary;
                MainActivity.onPurchaseAlternativeClick(master2, b3, skuDetails2, b_3, view4, b4, view1, view);
                break;
            }
        }
    }
}
