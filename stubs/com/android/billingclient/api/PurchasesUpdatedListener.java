// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing Library; see
// BillingClient: a purchase flow always ends with USER_CANCELED and no purchases).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
