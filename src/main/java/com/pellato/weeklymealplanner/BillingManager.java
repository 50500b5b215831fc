package com.pellato.weeklymealplanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import ack.AcknowledgeRequest;
import billing.BillingConnection;
import billing.BillingStateListener;
import billing.FlowParams;
import billing.SkuQueryParams;
import collections.ArrayHelpers;
import collections.IterableHelpers;
import dispatch.DispatchRunnable;
import app.ui.handlers.CallbackAdapter;
import inapp.MessageRequest;
import app.ingredients.CallbackHub;
import ranges.RangeHelpers;
import runtime.NullChecks;
import tasks.StartupTask;

/**
 * Owns the billing connection and caches SkuDetails by SKU in skuDetailsMap, in insertion order.
 * billingClient is assigned outside the constructor. Every use calls throwUninitialized, which
 * throws if it is still null.
 */
public final class BillingManager implements BillingStateListener {
    public final MainActivity activity;
    public BillingConnection billingClient;
    public final List<String> subscriptionSkus;
    public final List<String> inAppSkus;
    public final LinkedHashMap skuDetailsMap;
    public long reconnectDelay;

    public BillingManager(MainActivity activity) {
        NullChecks.checkParameter(activity, "activity");
        this.activity = activity;
        // These 9 subscription and 6 in-app ids are the same 15 that grantEntitlement checks. A
        // SKU added here but not there can be bought without removing ads.
        this.subscriptionSkus = ArrayHelpers.asList(new String[]{"ad_free_monthly", "ad_free_yearly", "ad_free_monthly_discount", "ad_free_yearly_discount", "ad_free_monthly_no_intro", "ad_free_monthly_us", "ad_free_yearly_us", "ad_free_monthly_discount_us", "ad_free_yearly_discount_us"});
        this.inAppSkus = ArrayHelpers.asList(new String[]{"premium", "ad_free", "premium_discount", "ad_free_discount", "premium_us", "premium_discount_us"});
        this.skuDetailsMap = new LinkedHashMap();
        // Starting reconnect delay in milliseconds. scheduleReconnect doubles it.
        this.reconnectDelay = 1000L;
    }

    /**
     * Codes 12, -3, 2, 6 and 8 are retryable; every other code returns false. Product loading and
     * launchPurchaseFlow both rely on this set.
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
    public final void onBillingSetupFinished(com.android.billingclient.api.a_2 billingResult) {
        NullChecks.checkParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        MainActivity mainActivity = this.activity;
        // On code 0 both SKU types and the "subs" purchases are queried. Any other code goes to
        // handleProductLoadFailure.
        if (responseCode == 0) {
            querySkuDetails("inapp", this.inAppSkus);
            querySkuDetails("subs", this.subscriptionSkus);
            queryPurchases(0);
            // Both the success path and the catch return. A successful setup never reaches
            // handleProductLoadFailure, even when showing in-app messages throws.
            try {
                HashSet hashSet = new HashSet();
                hashSet.add(2);
                MessageRequest messageRequest = new MessageRequest(hashSet);
                BillingConnection billingClient = this.billingClient;
                if (billingClient != null) {
                    billingClient.showInAppMessages(mainActivity, messageRequest, new CallbackAdapter(this, 9));
                    return;
                } else {
                    NullChecks.throwUninitialized("billingClient");
                    throw null;
                }
            } catch (Exception unused) {
                return;
            }
        }
        mainActivity.handleProductLoadFailure();
    }

    @Override
    public final void scheduleReconnect() {
        try {
            // The current delay is used first and then doubled, capped at 900000 ms. For example
            // 1000, 2000, 4000 … 512000 ms, and then 1024000 is cut to 900000.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 17), this.reconnectDelay);
            this.reconnectDelay = RangeHelpers.coerceAtMost(this.reconnectDelay * 2, 900000L);
        } catch (Exception unused) {
        }
    }

    public final void acknowledgePurchase(String purchaseToken, SkuDetails details, int attempt) {
        AcknowledgeRequest request = new AcknowledgeRequest();
        request.purchaseToken = purchaseToken;
        BillingConnection billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.acknowledgePurchase(request, new AcknowledgePurchaseCallback(attempt, details, this, purchaseToken));
        } else {
            NullChecks.throwUninitialized("billingClient");
            throw null;
        }
    }

    /**
     * Collects product ids from the "productIds" array, or else from the single "productId". If
     * neither exists the loop never runs and nothing happens.
     */
    public final void processPurchase(Purchase purchase, int attempt) {
        ArrayList skus = new ArrayList();
        JSONObject purchaseJson = purchase.c;
        if (purchaseJson.has("productIds")) {
            JSONArray productIds = purchaseJson.optJSONArray("productIds");
            if (productIds != null) {
                for (int i = 0; i < productIds.length(); i++) {
                    skus.add(productIds.optString(i));
                }
            }
        } else if (purchaseJson.has("productId")) {
            skus.add(purchaseJson.optString("productId"));
        }
        Iterator it = skus.iterator();
        NullChecks.checkExpression(it, "iterator(...)");
        while (it.hasNext()) {
            String sku = (String) it.next();
            LinkedHashMap linkedHashMap = this.skuDetailsMap;
            // SKU details may not be cached yet. While attempt is below 10, the whole purchase is
            // reposted after 1000 ms and processing stops. Past that, a missing entry shows the
            // error toast instead.
            if (!linkedHashMap.containsKey(sku) && attempt < 10) {
                new Handler(Looper.getMainLooper()).postDelayed(new PurchaseRetryRunnable(this, purchase, attempt), 1000L);
                return;
            }
            SkuDetails skuDetails = (SkuDetails) linkedHashMap.get(sku);
            if (skuDetails == null) {
                Context context = this.activity;
                Toast.makeText(context, context.getString(2131824413), 1).show();
                return;
            } else {
                NullChecks.checkNotNull(sku);
                // A missing "acknowledged" field counts as acknowledged. Only an explicit false
                // goes through acknowledgePurchase. The token falls back from "token" to
                // "purchaseToken".
                if (!purchaseJson.optBoolean("acknowledged", true)) {
                    String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    NullChecks.checkExpression(purchaseToken, "getPurchaseToken(...)");
                    acknowledgePurchase(purchaseToken, skuDetails, 0);
                } else {
                    grantEntitlement(skuDetails, false);
                }
            }
        }
    }

    /**
     * Only the 15 known SKUs trigger handleAdsRemoval; any other SKU is ignored. processPurchase
     * always passes subscription as false.
     */
    public final void grantEntitlement(SkuDetails details, boolean subscription) {
        if (NullChecks.areEqual(details.b(), "ad_free_monthly") || NullChecks.areEqual(details.b(), "premium") || NullChecks.areEqual(details.b(), "ad_free_yearly") || NullChecks.areEqual(details.b(), "ad_free") || NullChecks.areEqual(details.b(), "ad_free_monthly_discount") || NullChecks.areEqual(details.b(), "premium_discount") || NullChecks.areEqual(details.b(), "ad_free_yearly_discount") || NullChecks.areEqual(details.b(), "ad_free_discount") || NullChecks.areEqual(details.b(), "ad_free_monthly_no_intro") || NullChecks.areEqual(details.b(), "ad_free_monthly_us") || NullChecks.areEqual(details.b(), "premium_us") || NullChecks.areEqual(details.b(), "ad_free_yearly_us") || NullChecks.areEqual(details.b(), "ad_free_monthly_discount_us") || NullChecks.areEqual(details.b(), "premium_discount_us") || NullChecks.areEqual(details.b(), "ad_free_yearly_discount_us")) {
            this.activity.handleAdsRemoval(details, subscription);
        }
    }

    /**
     * Code -1 restarts the connection if it is not ready. Code 0 handles the purchases, and a null
     * list is ignored. Code 1 returns silently. Code 7 re-queries purchases. Every other code
     * shows the error toast.
     */
    public final void onPurchasesUpdated(com.android.billingclient.api.a_2 billingResult, List<Purchase> purchases) {
        NullChecks.checkParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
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
                // Converting to a set collapses duplicate purchases before handling.
                handlePurchases(IterableHelpers.toSet((Iterable) purchases));
                return;
            } else {
                return;
            }
        }
        BillingConnection billingClient = this.billingClient;
        if (billingClient == null) {
            NullChecks.throwUninitialized("billingClient");
            throw null;
        }
        if (!billingClient.isReady()) {
            BillingConnection connection = this.billingClient;
            if (connection != null) {
                connection.startConnection(this);
            } else {
                NullChecks.throwUninitialized("billingClient");
                throw null;
            }
        }
    }

    /**
     * An IOException during verification counts as a failed signature. The first failed signature
     * shows a toast and returns, so later purchases in the set are not handled.
     */
    public final void handlePurchases(Set<? extends Purchase> newPurchases) {
        for (Purchase purchase : newPurchases) {
            String originalJson = purchase.a;
            NullChecks.checkExpression(originalJson, "getOriginalJson(...)");
            String signature = purchase.b;
            NullChecks.checkExpression(signature, "getSignature(...)");
            boolean flag = false;
            try {
                flag = PurchaseVerifier.verifySignature(originalJson, signature);
            } catch (IOException unused) {
            }
            Context context = this.activity;
            if (!flag) {
                Toast.makeText(context, context.getString(2131822652), 0).show();
                return;
            }
            JSONObject purchaseJson = purchase.c;
            // A missing "purchaseState" defaults to 1. Any state other than 4 is processed as a
            // purchase.
            int state = purchaseJson.optInt("purchaseState", 1);
            int i = state != 4 ? 1 : 2;
            if (i == 1) {
                processPurchase(purchase, 0);
            } else if (purchaseJson.optInt("purchaseState", 1) != 4) {
                Toast.makeText(context, context.getString(2131822652), 0).show();
            } else {
                Toast.makeText(context, context.getString(2131823288), 1).show();
                // Schedules a StartupTask after 21600000 ms, which is 6 hours. new Handler() binds
                // to the calling thread's Looper, so this must run on a thread that has one.
                new Handler().postDelayed(new StartupTask(this, 13), 21600000L);
            }
        }
    }

    /**
     * Any exception in here ends in the error toast rather than propagating.
     */
    public final void launchPurchaseFlow(SkuDetails details, int attempt) {
        MainActivity mainActivity = this.activity;
        try {
            BillingConnection billingClient = this.billingClient;
            if (billingClient == null) {
                NullChecks.throwUninitialized("billingClient");
                throw null;
            }
            // Null details on the first attempt are retried once after 1000 ms. On later attempts
            // they reach the null toast below.
            if (details == null && attempt == 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new NullDetailsRetryRunnable(this, details, attempt), 1000L);
                return;
            }
            com.android.billingclient.api.a_2 connectResult;
            if (!billingClient.isReady()) {
                connectResult = com.android.billingclient.api.b_2.l;
                if (connectResult.a == 0) {
                    billingClient.logSuccess(5);
                } else {
                    billingClient.logFailure(2, 5, connectResult);
                }
            } else {
                com.android.billingclient.api.a_2 errorResult = com.android.billingclient.api.b_2.a;
                if (billingClient.featureSupported) {
                    connectResult = com.android.billingclient.api.b_2.k;
                } else {
                    connectResult = com.android.billingclient.api.b_2.n;
                }
                billingClient.logFeatureResult(9, 2, connectResult);
            }
            // Any nonzero connectResult code shows the unavailable toast and launches nothing.
            if (connectResult.a != 0) {
                Toast.makeText(mainActivity, mainActivity.getString(2131824518), 1).show();
            } else if (details == null) {
                Toast.makeText(mainActivity, mainActivity.getString(2131824413), 1).show();
            } else {
                FlowParams.Builder builder = new FlowParams.Builder();
                FlowParams.UpdateParams.Builder updateBuilder = new FlowParams.UpdateParams.Builder();
                updateBuilder.useDefaults = true;
                builder.updateParamsBuilder = updateBuilder;
                ArrayList arrayList = new ArrayList();
                arrayList.add(details);
                builder.skuDetailsList = arrayList;
                FlowParams params = builder.build();
                BillingConnection connection = this.billingClient;
                if (connection == null) {
                    NullChecks.throwUninitialized("billingClient");
                    throw null;
                }
                com.android.billingclient.api.a_2 result = connection.launchBillingFlow(mainActivity, params);
                // A code-0 result becomes null, so only failures reach the retry check. Retries
                // happen while attempt is below 2 and the code is retryable.
                if (result.a == 0) {
                    result = null;
                }
                if (result != null) {
                    if (attempt < 2 && isRetryableResponseCode(result.a)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new LaunchFlowRetryRunnable(this, details, attempt), 1000L);
                    } else {
                        Toast.makeText(mainActivity, mainActivity.getString(2131824413), 1).show();
                    }
                }
            }
        } catch (Exception unused) {
            Toast.makeText(mainActivity, mainActivity.getString(2131824413), 1).show();
        }
    }

    public final void queryPurchases(int retryCount) {
        BillingConnection billingClient = this.billingClient;
        if (billingClient != null) {
            // Only "subs" purchases are queried here.
            billingClient.queryPurchasesAsync("subs", new PurchaseQueryListener(this, retryCount));
        } else {
            NullChecks.throwUninitialized("billingClient");
            throw null;
        }
    }

    public final void querySkuDetails(String skuType, List<String> skuList) {
        // Copies the list so the query parameters do not share the manager's SKU list.
        ArrayList list = new ArrayList(skuList);
        SkuQueryParams params = new SkuQueryParams();
        params.skuType = skuType;
        params.skuList = list;
        BillingConnection billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(params, new CallbackHub(this, skuType, skuList));
        } else {
            NullChecks.throwUninitialized("billingClient");
            throw null;
        }
    }
}
