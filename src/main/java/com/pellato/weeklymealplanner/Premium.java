package com.pellato.weeklymealplanner;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.LinkedHashMap;

import app.ingredients.DialogButtonListener;

/**
 * Premium: the pricing popup of the planner and its purchases through BillingManager. The
 * billing connection starts with the planner (connect); each product answer
 * (handleProducts) fills the popup, a tapped product starts the store's purchase flow, and a
 * verified, acknowledged purchase ends in MainActivity.handleAdsRemoval, which sets "hideAds".
 */
public final class Premium {
    private Premium() {
    }

    /** Opens the pricing popup: connects billing first, or asks again for the products. */
    public static void showPricing(MainActivity activity) {
        activity.pricingWanted = true;
        if (!connect(activity)) new app.gemini.ViewRunnable(activity.billingManager, 13).run();
    }

    /**
     * Connects billing unless it is ready (false then); once connected, BillingManager asks for
     * the products and the user's purchases, and no purchase clears premium (noPurchase).
     */
    public static boolean connect(MainActivity activity) {
        BillingManager manager = activity.billingManager;
        if (manager == null) {
            manager = activity.billingManager = new BillingManager(activity);
            manager.billingClient = BillingClient.newBuilder(activity).setListener(manager::onPurchasesUpdated).enablePendingPurchases().build();
        } else if (manager.billingClient.isReady()) {
            return false;
        }
        manager.billingClient.startConnection(manager);
        return true;
    }

    /** The products answered so far, one button each (the discount and regional ids are left out). */
    public static void showProducts(MainActivity activity, LinkedHashMap products) {
        if (!activity.pricingWanted && (activity.pricingDialog == null || !activity.pricingDialog.isShowing())) return;
        activity.pricingWanted = false;
        if (activity.pricingDialog == null || !activity.pricingDialog.isShowing()) {
            View view = activity.getLayoutInflater().inflate(R.layout.pricing_popup, null);
            activity.pricingDialog = new AlertDialog.Builder(activity).setView(view).create();
            view.findViewById(R.id.pricing_close).setOnClickListener(new DialogButtonListener(activity.pricingDialog, 3));
            if (!activity.isFinishing()) activity.pricingDialog.show();
        }
        AlertDialog dialog = activity.pricingDialog;
        boolean premium = activity.sharedPreferences.getBoolean("hideAds", false);
        ((TextView) dialog.findViewById(R.id.pricing_message)).setText(premium ? R.string.premium_active : R.string.premium_message);
        LinearLayout list = dialog.findViewById(R.id.pricing_list);
        list.removeAllViews();
        for (Object value : premium ? new java.util.ArrayList<>() : products.values()) {
            SkuDetails details = (SkuDetails) value;
            if (details.getSku().contains("discount") || details.getSku().endsWith("_us") || details.getSku().contains("no_intro")) continue;
            Button row = new Button(activity);
            row.setText(details.getTitle() + " - " + details.getPrice());
            row.setOnClickListener(new DetailDialogClickListener(activity, details.getSku().contains("yearly"), new SkuDetails[]{details}, dialog, row, list, 0));
            list.addView(row);
        }
    }

    /** The store can't be reached or answered an error: the popup can't show products. */
    public static void productsFailed(MainActivity activity) {
        if (!activity.pricingWanted) return;
        activity.pricingWanted = false;
        Toast.makeText(activity, activity.getString(R.string.billing_unavailable), Toast.LENGTH_LONG).show();
    }

    /** A verified and acknowledged purchase: the ads go and the premium features open. */
    public static void grant(MainActivity activity, SkuDetails details, boolean granted) {
        activity.sharedPreferences.edit().putBoolean("hideAds", true).apply();
        if (activity.pricingDialog != null && activity.pricingDialog.isShowing()) activity.pricingDialog.dismiss();
        if (granted) Toast.makeText(activity, activity.getString(R.string.premium_thanks), Toast.LENGTH_LONG).show();
        activity.invalidateOptionsMenu();
    }

    /** The store holds no purchase of the user: a premium that ended (expired or refunded) is removed. */
    public static void noPurchase(MainActivity activity) {
        if (!activity.sharedPreferences.getBoolean("hideAds", false)) return;
        activity.sharedPreferences.edit().putBoolean("hideAds", false).apply();
        activity.invalidateOptionsMenu();
        // An open popup offers the products again.
        showProducts(activity, activity.billingManager.skuDetailsMap);
    }
}
