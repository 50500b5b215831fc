/*
 * Handles the result of a purchases query for BillingManager by posting one follow-up to the main
 * looper. A non-empty list is copied into a HashSet and posted inside DispatchTask kind 8. An
 * empty list after two OK results posts DispatchRunnable kind 12. Otherwise a retryable code
 * re-runs queryPurchases, and everything else posts TaskRunner kind 11.
 */
package com.pellato.weeklymealplanner;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.gemini.TaskRunner;
import app.ui.handlers.DispatchRunnable;
import app.ui.handlers.DispatchTask;
import kotlin.jvm.internal.Intrinsics;

public final class ProductsResponseListener implements PurchasesResponseListener {
    /**
     * Result handed in at construction. It is checked together with the new result before an empty
     * list counts as success.
     */
    public final BillingResult previousResult;
    public final int retryCount;
    public final BillingManager billingManager;

    public ProductsResponseListener(BillingResult previousResult, int retryCount, BillingManager billingManager) {
        this.previousResult = previousResult;
        this.retryCount = retryCount;
        this.billingManager = billingManager;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List iaps) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(iaps, "iaps");
        // Any purchases at all take this branch, whatever billingResult's code is. The HashSet
        // also drops duplicate entries.
        if (iaps.size() > 0) {
            Set hashSet = new HashSet();
            hashSet.addAll(iaps);
            new Handler(Looper.getMainLooper()).post(new DispatchTask(8, this.billingManager, hashSet));
            return;
        }
        // Both results must be OK (0). For example, an empty list with an OK previous result but a
        // result code of 2 goes on to the retry check instead.
        if (this.previousResult.getResponseCode() == 0 && billingResult.getResponseCode() == 0) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this.billingManager, 12));
            return;
        }
        int retryCount = this.retryCount;
        // A retry is possible only at retryCount 0 and 1, each after 1000 ms with retryCount+1, so
        // at most two retries. At 2, or for a non-retryable code, the TaskRunner post runs.
        if (retryCount < 2) {
            int responseCode = billingResult.getResponseCode();
            if (BillingManager.isRetryableResponseCode(responseCode)) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> this.billingManager.queryPurchases(this.retryCount + 1), 1000L);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunner(this.billingManager, 11));
    }
}
