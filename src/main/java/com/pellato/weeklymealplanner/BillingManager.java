/*
 * Handles in-app purchases through a Play Billing client. When setup succeeds it requests
 * SkuDetails for both SKU lists and then queries existing subscription purchases. Purchases from
 * onPurchasesUpdated or from the query go to handlePurchases for a signature check.
 * processPurchase then waits for each SKU's details in skuDetailsMap, acknowledges the purchase if
 * needed, and calls grantEntitlement, which passes recognised SKUs to
 * MainActivity.handleAdsRemoval. Failed steps are retried on the main looper after 1000 ms, but
 * only while isRetryableResponseCode allows it and the attempt limit is not reached. Disconnects
 * are retried with a growing reconnectDelay.
 */
package com.pellato.weeklymealplanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.dispatch.DispatchRunnable;
import app.gemini.ViewRunnable;
import app.ingredients.CallbackHub;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Owns the billing connection and caches SkuDetails by SKU in skuDetailsMap, in insertion order.
 * billingClient is assigned outside the constructor. Every use calls
 * throwUninitializedPropertyAccessException, which throws if it is still null.
 */
public final class BillingManager implements BillingClientStateListener {
    /**
     * Used as the Context for every toast and string lookup, as the Activity for launching flows
     * and in-app messages, and as the receiver of handleProductLoadFailure and handleAdsRemoval.
     */
    public final MainActivity activity;
    public BillingClient billingClient;
    /**
     * Queried with type "subs" once setup succeeds. Every entry also appears in grantEntitlement's
     * list, so a new SKU has to be added in both places to be granted.
     */
    public final List<String> subscriptionSkus;
    /**
     * Queried with type "inapp" before the subscription list. Like the subscription SKUs, each
     * entry is repeated in grantEntitlement.
     */
    public final List<String> inAppSkus;
    public final LinkedHashMap skuDetailsMap;
    /**
     * Delay before the next posted reconnect runnable. It is only ever increased here, never
     * reset, so it keeps its value across successful reconnects.
     */
    public long reconnectDelay;

    public BillingManager(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.subscriptionSkus = Arrays.asList(new String[]{"ad_free_monthly", "ad_free_yearly", "ad_free_monthly_discount", "ad_free_yearly_discount", "ad_free_monthly_no_intro", "ad_free_monthly_us", "ad_free_yearly_us", "ad_free_monthly_discount_us", "ad_free_yearly_discount_us"});
        this.inAppSkus = Arrays.asList(new String[]{"premium", "ad_free", "premium_discount", "ad_free_discount", "premium_us", "premium_discount_us"});
        this.skuDetailsMap = new LinkedHashMap();
        // Starting reconnect delay in milliseconds. onBillingServiceDisconnected doubles it.
        this.reconnectDelay = 1000L;
    }

    /**
     * Returns true only for response codes 12, -3, 2, 6 and 8, which are the BillingClient codes
     * NETWORK_ERROR, SERVICE_TIMEOUT, SERVICE_UNAVAILABLE, ERROR and ITEM_NOT_OWNED. Any other
     * code, including OK (0) and USER_CANCELED (1), returns false. ProductsResponseListener also
     * calls it, so a change here changes retry behaviour there too.
     */
    public static boolean isRetryableResponseCode(int responseCode) {
        if (responseCode != 12) {
            if (responseCode != -3) {
                if (responseCode != 2) {
                    if (responseCode != 6) {
                        if (responseCode != 8) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        MainActivity mainActivity = this.activity;
        // Only OK (0) starts the queries. Any other setup code skips them and goes straight to
        // handleProductLoadFailure.
        if (responseCode == 0) {
            querySkuDetails("inapp", this.inAppSkus);
            querySkuDetails("subs", this.subscriptionSkus);
            // The SKU detail requests go out before the purchase query. processPurchase still
            // re-polls for up to ten seconds in case a purchase arrives before its details.
            queryPurchases(0);
            // Any exception in the in-app message request, including the uninitialized-client one,
            // is caught. The method then returns without calling handleProductLoadFailure, so
            // setup still counts as done.
            try {
                InAppMessageParams messageRequest = InAppMessageParams.newBuilder()
                        .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL).build();
                BillingClient billingClient = this.billingClient;
                if (billingClient != null) {
                    // Nothing in the app reads the in-app message result.
                    billingClient.showInAppMessages(mainActivity, messageRequest, inAppMessageResult -> {
                    });
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            } catch (Exception unused) {
                return;
            }
        }
        mainActivity.handleProductLoadFailure();
    }

    /**
     * Posts DispatchRunnable kind 17 to the main looper after the current reconnectDelay, then
     * doubles the delay for the next disconnect. Any exception from posting is swallowed, which
     * also skips the doubling.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        try {
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 17), this.reconnectDelay);
            // The cap is 900000 ms, or 15 minutes. Posted delays run 1000, 2000, 4000 ms and so
            // on. The tenth doubling would give 1024000 ms, which is cut to 900000, and every
            // later disconnect waits 900000 ms.
            this.reconnectDelay = RangesKt.coerceAtMost(this.reconnectDelay * 2, 900000L);
        } catch (Exception unused) {
        }
    }

    /**
     * attempt starts at 0. A retryable failure is retried while attempt is below 2, so the request
     * runs at most three times, with attempts 0, 1 and 2.
     */
    public final void acknowledgePurchase(String purchaseToken, SkuDetails details, int attempt) {
        AcknowledgePurchaseParams request = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.acknowledgePurchase(request, result -> {
                // An acknowledged purchase is granted. Failures are retried as in
                // launchPurchaseFlow, else the error toast is shown.
                if (result.getResponseCode() == 0) {
                    // An entitlement granted after a fresh acknowledgement passes true. The
                    // already-acknowledged path in processPurchase passes false for the same SKU.
                    grantEntitlement(details, true);
                } else if (attempt < 2 && isRetryableResponseCode(result.getResponseCode())) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> acknowledgePurchase(purchaseToken, details, attempt + 1), 1000L);
                } else {
                    // Reached on a non-retryable code or after the third failed try. The purchase
                    // stays unacknowledged and nothing is granted.
                    Toast.makeText(activity, activity.getString(2131824413), 1).show();
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    /**
     * Walks the purchase's SKUs in order and needs each one's SkuDetails from skuDetailsMap before
     * it can acknowledge or grant. attempt counts how many times it has waited for missing
     * details.
     */
    public final void processPurchase(Purchase purchase, int attempt) {
        ArrayList skus = purchase.getSkus();
        Iterator it = skus.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            String sku = (String) it.next();
            LinkedHashMap linkedHashMap = this.skuDetailsMap;
            // A missing SKU at attempts 0 through 9 reschedules the whole purchase after 1000 ms,
            // which gives ten waits of about ten seconds in total. Each retry starts again from
            // the purchase's first SKU.
            if (!linkedHashMap.containsKey(sku) && attempt < 10) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> processPurchase(purchase, attempt + 1), 1000L);
                return;
            }
            SkuDetails skuDetails = (SkuDetails) linkedHashMap.get(sku);
            // Reached only when details are still absent at attempt 10, or when the map holds a
            // null value. The toast is shown and any remaining SKUs are skipped.
            if (skuDetails == null) {
                Context context = this.activity;
                Toast.makeText(context, context.getString(2131824413), 1).show();
                return;
            } else {
                Intrinsics.checkNotNull(sku);
                // Only a purchase not yet acknowledged goes through acknowledgePurchase.
                if (!purchase.isAcknowledged()) {
                    String purchaseToken = purchase.getPurchaseToken();
                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
                    acknowledgePurchase(purchaseToken, skuDetails, 0);
                } else {
                    // An already-acknowledged purchase, such as one restored through
                    // queryPurchases, is granted without another acknowledgement, with the
                    // subscription flag false.
                    grantEntitlement(skuDetails, false);
                }
            }
        }
    }

    /**
     * Acts only when the SKU matches one of fifteen ids, which are exactly the nine subscription
     * SKUs plus the six in-app SKUs. Any other SKU is ignored without a message. The subscription
     * flag is passed through unchanged.
     */
    public final void grantEntitlement(SkuDetails details, boolean subscription) {
        if (Intrinsics.areEqual(details.getSku(), "ad_free_monthly") || Intrinsics.areEqual(details.getSku(), "premium") || Intrinsics.areEqual(details.getSku(), "ad_free_yearly") || Intrinsics.areEqual(details.getSku(), "ad_free") || Intrinsics.areEqual(details.getSku(), "ad_free_monthly_discount") || Intrinsics.areEqual(details.getSku(), "premium_discount") || Intrinsics.areEqual(details.getSku(), "ad_free_yearly_discount") || Intrinsics.areEqual(details.getSku(), "ad_free_discount") || Intrinsics.areEqual(details.getSku(), "ad_free_monthly_no_intro") || Intrinsics.areEqual(details.getSku(), "ad_free_monthly_us") || Intrinsics.areEqual(details.getSku(), "premium_us") || Intrinsics.areEqual(details.getSku(), "ad_free_yearly_us") || Intrinsics.areEqual(details.getSku(), "ad_free_monthly_discount_us") || Intrinsics.areEqual(details.getSku(), "premium_discount_us") || Intrinsics.areEqual(details.getSku(), "ad_free_yearly_discount_us")) {
            this.activity.handleAdsRemoval(details, subscription);
        }
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // Code -1 (SERVICE_DISCONNECTED) restarts the connection. 0 (OK) handles the purchases. 1
        // (USER_CANCELED) does nothing. 7 (ITEM_ALREADY_OWNED) re-queries purchases. Every other
        // code shows the toast.
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode != 7) {
                        Context context = this.activity;
                        Toast.makeText(context, context.getString(2131824413), 1).show();
                        return;
                    } else {
                        queryPurchases(0);
                        return;
                    }
                }
                return;
            } else if (purchases != null) {
                // toSet drops duplicate Purchase entries before handlePurchases. A null list with
                // OK is ignored.
                handlePurchases(CollectionsKt.toSet((Iterable) purchases));
                return;
            } else {
                return;
            }
        }
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // A new connection starts only if the client is not ready. startConnection(this) routes
        // the result back to onBillingSetupFinished, which repeats the queries.
        if (!billingClient.isReady()) {
            BillingClient connection = this.billingClient;
            if (connection != null) {
                connection.startConnection(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        }
    }

    /**
     * Each purchase must pass SignatureVerifier before its state is checked. The first purchase
     * that fails ends the whole method, so later purchases in the set are not looked at on that
     * call.
     */
    public final void handlePurchases(Set<? extends Purchase> newPurchases) {
        for (Purchase purchase : newPurchases) {
            String originalJson = purchase.getOriginalJson();
            Intrinsics.checkNotNullExpressionValue(originalJson, "getOriginalJson(...)");
            String signature = purchase.getSignature();
            Intrinsics.checkNotNullExpressionValue(signature, "getSignature(...)");
            boolean flag = false;
            try {
                // An IOException leaves flag false, so the purchase is treated like one whose
                // signature did not match.
                flag = SignatureVerifier.verifySignature(originalJson, signature);
            } catch (IOException unused) {
            }
            Context context = this.activity;
            if (!flag) {
                Toast.makeText(context, context.getString(2131822652), 0).show();
                return;
            }
            // A purchased one (1) is processed, a pending one (2) waits.
            int i = purchase.getPurchaseState();
            if (i == 1) {
                processPurchase(purchase, 0);
            } else if (i != 2) {
                // Any state other than 1 or 2, such as 0 (UNSPECIFIED_STATE), shows the same toast
                // as a failed signature. Unlike that case, the loop goes on to the next purchase.
                Toast.makeText(context, context.getString(2131822652), 0).show();
            } else {
                Toast.makeText(context, context.getString(2131823288), 1).show();
                // Schedules ViewRunnable kind 13 after 21600000 ms, which is 6 hours. new Handler()
                // binds to the calling thread's Looper, so this must run on a thread that has one.
                new Handler().postDelayed(new ViewRunnable(this, 13), 21600000L);
            }
        }
    }

    /**
     * attempt starts at 0. Null details at attempt 0 wait 1000 ms and retry once. Later null
     * details show the toast instead, after the feature check.
     */
    public final void launchPurchaseFlow(SkuDetails details, int attempt) {
        MainActivity mainActivity = this.activity;
        try {
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // This wait uses up attempt 1. For example, details that are null at first and then a
            // launch failing twice with code 6 gives retries at attempts 1 and 2, and then the
            // toast.
            if (details == null && attempt == 0) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> launchPurchaseFlow(details, attempt + 1), 1000L);
                return;
            }
            // The client must be connected and support subscriptions. Any nonzero connectResult
            // code shows the unavailable toast and launches nothing.
            BillingResult connectResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            if (connectResult.getResponseCode() != 0) {
                Toast.makeText(mainActivity, mainActivity.getString(2131824518), 1).show();
            } else if (details == null) {
                Toast.makeText(mainActivity, mainActivity.getString(2131824413), 1).show();
            } else {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                BillingClient connection = this.billingClient;
                if (connection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                BillingResult result = connection.launchBillingFlow(mainActivity, params);
                // An OK launch is mapped to null, so only a failed launch reaches the retry
                // branch. The purchase outcome itself arrives later through onPurchasesUpdated.
                if (result.getResponseCode() == 0) {
                    result = null;
                }
                if (result != null) {
                    // A retryable launch code is retried after 1000 ms while attempt is below 2.
                    // Any other code, or a third failure, shows the toast.
                    if (attempt < 2 && isRetryableResponseCode(result.getResponseCode())) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> launchPurchaseFlow(details, attempt + 1), 1000L);
                    } else {
                        Toast.makeText(mainActivity, mainActivity.getString(2131824413), 1).show();
                    }
                }
            }
        } catch (Exception unused) {
            // Every exception in the flow, including the uninitialized billingClient one, ends
            // here with the toast and no retry.
            Toast.makeText(mainActivity, mainActivity.getString(2131824413), 1).show();
        }
    }

    /**
     * Only "subs" purchases are queried here. retryCount is passed to PurchaseQueryListener, which
     * receives the result together with this manager.
     */
    public final void queryPurchases(int retryCount) {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.queryPurchasesAsync("subs", new PurchaseQueryListener(this, retryCount));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    /**
     * The SKU list is copied into a new ArrayList for the params. The original list, the type and
     * this manager go to CallbackHub, which receives the details response.
     */
    public final void querySkuDetails(String skuType, List<String> skuList) {
        ArrayList list = new ArrayList(skuList);
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(list).build();
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(params, new CallbackHub(this, skuType, skuList));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }
}
