/*
 * Handles the result of a purchase query for BillingManager. Found purchases are handed to the
 * main thread, and an empty result starts a second query for the "inapp" type, carrying the result
 * and attempt count along.
 */
package com.pellato.weeklymealplanner;

import android.os.Handler;
import android.os.Looper;

import app.ui.handlers.DispatchTask;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final BillingManager owner;
    public final int attempt;

    public PurchaseQueryListener(BillingManager billingManager, int n) {
        this.owner = billingManager;
        this.attempt = n;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        // purchases must not be null here. Copying into a HashSet drops entries that are equal.
        // Posting to the main looper runs DispatchTask on the main thread, whichever thread
        // delivered this callback.
        if (purchases.size() > 0) {
            AbstractCollection collection = new HashSet<>();
            collection.addAll(purchases);
            new Handler(Looper.getMainLooper()).post(new DispatchTask(9, this.owner, collection));
        } else {
            // No purchases found: query the in-app products instead
            this.owner.billingClient.queryPurchasesAsync("inapp", new ProductsResponseListener(result, this.attempt, this.owner));
        }
    }
}
