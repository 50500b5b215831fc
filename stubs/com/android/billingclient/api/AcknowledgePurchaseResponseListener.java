// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing
// Library; see BillingClient).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
