package com.pellato.weeklymealplanner;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import billing.ProductsCallback;
import handlers.PayloadRunnable;
import handlers.SelectorRunnable;
import runtime.NullChecks;
import tasks.ResultRunnable;

/**
 * Handles the product query result. A non-empty list is handed on. An empty list is either a clean
 * "nothing found" or a failure that may be retried.
 */
public final class ProductsResponseListener implements ProductsCallback {
    public final com.android.billingclient.api.a_2 previousResult;
    public final int retryCount;
    public final BillingManager billingManager;

    public ProductsResponseListener(com.android.billingclient.api.a_2 previousResult, int retryCount, BillingManager billingManager) {
        this.previousResult = previousResult;
        this.retryCount = retryCount;
        this.billingManager = billingManager;
    }

    @Override
    public final void onProductsResponse(com.android.billingclient.api.a_2 billingResult, List iaps) {
        NullChecks.checkParameter(billingResult, "billingResult");
        NullChecks.checkParameter(iaps, "iaps");
        // Copying into a HashSet drops duplicate entries before the set is posted to the main
        // thread.
        if (iaps.size() > 0) {
            Set hashSet = new HashSet();
            hashSet.addAll(iaps);
            new Handler(Looper.getMainLooper()).post(new PayloadRunnable(8, this.billingManager, hashSet));
            return;
        }
        // The empty list is treated as a genuine empty result only when both the earlier result
        // and this one have code 0.
        if (this.previousResult.a == 0 && billingResult.a == 0) {
            new Handler(Looper.getMainLooper()).post(new SelectorRunnable(this.billingManager, 12));
            return;
        }
        int retryCount = this.retryCount;
        // Retries happen only while retryCount is below 2 and the code passes
        // isRetryableResponseCode. Each retry waits 1000 ms.
        if (retryCount < 2) {
            int responseCode = billingResult.a;
            if (BillingManager.isRetryableResponseCode(responseCode)) {
                new Handler(Looper.getMainLooper()).postDelayed(new ConnectRetryRunnable(this.billingManager, this.retryCount), 1000L);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(new ResultRunnable(this.billingManager, 11));
    }
}
