package com.pellato.weeklymealplanner;

import android.os.Handler;
import android.os.Looper;

import app.tasks.IndexedRunnable;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;

/**
 * Handles a purchase query result for one BillingManager attempt.
 */
public final class PurchaseQueryListener implements i1.g_2 {
    public final BillingManager owner;
    public final int attempt;

    public PurchaseQueryListener(BillingManager billingManager, int n) {
        this.owner = billingManager;
        this.attempt = n;
    }

    @Override
    public final void a(com.android.billingclient.api.a_2 result, List purchases) {
        // purchases must not be null. A non-empty list goes into a HashSet, dropping duplicates,
        // and is posted to the main thread. An empty one falls back to an "inapp" query with the
        // same attempt.
        if (purchases.size() > 0) {
            AbstractCollection collection = new HashSet<>();
            collection.addAll(purchases);
            new Handler(Looper.getMainLooper()).post(new IndexedRunnable(9, this.owner, collection));
        } else {
            // No purchases found: query the in-app products instead
            this.owner.billingClient.e("inapp", new ProductsResponseListener(result, this.attempt, this.owner));
        }
    }
}
