// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library 4.x, SkuDetails
// API). The Play Store's billing service cannot be bound here, so this plain client stands in for
// a store that answers unpaid: the connection succeeds, every requested SKU is found (with
// placeholder titles and prices, see SkuDetails), no purchase is owned, and each purchase flow ends
// with USER_CANCELED. Callbacks run on the main looper, as with the real client.
// Tests only: setOwnedForTests makes the purchase queries return a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    /** Purchases owned per SKU type; set by tests only. */
    private static final Map<String, Purchase> owned = new HashMap<>();

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    /**
     * Tests only: from now on the purchase queries of skuType ("inapp" or "subs") return the
     * purchase made of originalJson and signature; a null originalJson removes it again.
     */
    public static synchronized void setOwnedForTests(String skuType, String originalJson, String signature) {
        if (originalJson == null) {
            owned.remove(skuType);
            return;
        }
        try {
            owned.put(skuType, new Purchase(originalJson, signature));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static synchronized List<Purchase> ownedOf(String skuType) {
        List<Purchase> list = new ArrayList<>();
        Purchase purchase = owned.get(skuType);
        if (purchase != null) list.add(purchase);
        return list;
    }

    private static synchronized boolean ownsToken(String token) {
        for (Purchase purchase : owned.values()) {
            if (purchase.getPurchaseToken().equals(token)) return true;
        }
        return false;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult readiness() {
        return isReady() ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
    }

    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return state;
    }

    public void startConnection(BillingClientStateListener listener) {
        state = ConnectionState.CONNECTED;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    /** One SkuDetails per requested SKU: the stand-in store offers every product asked for. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        BillingResult ready = readiness();
        List<SkuDetails> found = new ArrayList<>();
        if (ready.getResponseCode() == BillingResponseCode.OK) {
            for (String sku : params.getSkusList()) found.add(SkuDetails.offered(sku, params.getSkuType()));
        }
        main.post(() -> listener.onSkuDetailsResponse(ready, found));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        BillingResult ready = readiness();
        List<Purchase> purchases = ready.getResponseCode() == BillingResponseCode.OK ? ownedOf(skuType) : new ArrayList<>();
        main.post(() -> listener.onQueryPurchasesResponse(ready, purchases));
    }

    /** Shows no store screen: the purchase listener is told that the user cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult ready = readiness();
        if (ready.getResponseCode() != BillingResponseCode.OK) return ready;
        main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "No store here."), null));
        return ready;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult ready = readiness();
        BillingResult answer = ready.getResponseCode() != BillingResponseCode.OK ? ready
                : ownsToken(params.getPurchaseToken()) ? ready
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token.");
        main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /** No subscription needs the user's attention: the listener hears NO_ACTION_NEEDED. */
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        BillingResult ready = readiness();
        if (ready.getResponseCode() != BillingResponseCode.OK) return ready;
        main.post(() -> listener.onInAppMessageResponse(
                new InAppMessageResult(InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED, null)));
        return ready;
    }

    /** The stand-in store sells subscriptions; it offers no other optional feature. */
    public BillingResult isFeatureSupported(String feature) {
        BillingResult ready = readiness();
        if (ready.getResponseCode() != BillingResponseCode.OK) return ready;
        return FeatureType.SUBSCRIPTIONS.equals(feature) ? ready
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not offered here.");
    }
}
