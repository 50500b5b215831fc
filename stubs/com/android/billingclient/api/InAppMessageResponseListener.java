// Stand-in for com.android.billingclient.api.InAppMessageResponseListener (Play Billing Library;
// see BillingClient).
package com.android.billingclient.api;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(InAppMessageResult inAppMessageResult);
}
