/*
 * Two unrelated asynchronous callbacks share one class and three untyped fields. onResult takes a
 * product JSON object from a barcode lookup and adds its name and quantity to a fragment's list;
 * otherwise it falls back to lookupBarcodeInDatabase. onSkuDetailsResponse stores product details
 * in the BillingManager's map and reports them to its activity, or it schedules a retry or reports
 * a failure.
 */
package app.ingredients;

import app.listeners.ListUpdateRunnable;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.List;

import app.barcode.BarcodeLookup;

import org.json.JSONObject;

/**
 * This class serves several callbacks, and what each field holds depends on which method runs. For
 * onResult, context is the ShoppingList, list the fragment and param the barcode. For billing, it
 * holds the BillingManager, the SKU type and the SKU list.
 */
public final class CallbackHub implements BarcodeLookup.BarcodeLookupCallback, SkuDetailsResponseListener
{
    public final Object context;
    public final Object param;
    public final Object list;

    public CallbackHub(Object context, Object list, Object param)
    {
        this.context = context;
        this.list = list;
        this.param = param;
    }

    /**
     * The retry in onSkuDetailsResponse rebuilds its request from these same param and list
     * values.
     */
    public CallbackHub(BillingManager context, String param, List list)
    {
        this.context = context;
        this.param = param;
        this.list = list;
    }

    @Override
    public void onResult(JSONObject product)
    {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)this.list;
        ShoppingList shopping = (ShoppingList)this.context;
        String barcode = (String)this.param;

        if (product != null)
        {
            try
            {
                String item = shopping.getProductName(product);
                // The unit stays null when the JSON has no product object or no quantity string.
                String itemUnit = null;

                try
                {
                    JSONObject productObj = product.getJSONObject("product");
                    itemUnit = productObj.getString("quantity");
                }
                catch (Exception ignored) {}

                // True only when the fragment's runtime class is FilterDialogFragment or a
                // supertype of it; every other fragment is cast to ShoppingFragment.
                if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class))
                {
                    FilterDialogFragment filterFragment = (FilterDialogFragment)fragment;
                    // A null name adds nothing and does not trigger the fallback lookup.
                    if (item != null) filterFragment.addItem(0, item, itemUnit, "", null);
                }
                else
                {
                    ShoppingFragment shoppingFragment = (ShoppingFragment)fragment;
                    if (item != null) shoppingFragment.addItem(item, "", "");
                }
            }
            catch (Exception ex)
            {
                // Any exception while reading the name or adding the item, including a failed
                // cast, sends the barcode to lookupBarcodeInDatabase unless the activity is
                // closing.
                if (shopping.isFinishing()) return;
                shopping.lookupBarcodeInDatabase(barcode);
            }
        } else {
            if (shopping.isFinishing()) return;
            shopping.lookupBarcodeInDatabase(barcode);
        }
    }
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList)
    {
        // Response code 0 is the billing library's success code.
        int responseCode = billingResult.getResponseCode();
        BillingManager manager = (BillingManager)this.context;
        // A success with a null list matches neither branch, so nothing is reported.
        if (responseCode == 0 && skuDetailsList != null)
        {
            for (SkuDetails skuDetails : skuDetailsList) {
                // Keyed by SKU, so a repeated SKU replaces the earlier details; the whole
                // accumulated map, not just this batch, goes to handleProducts.
                manager.skuDetailsMap.put(skuDetails.getSku(), skuDetails);
            }

            manager.activity.handleProducts(manager.skuDetailsMap);
        } else if (responseCode != 0) {
            if (BillingManager.isRetryableResponseCode(responseCode)) {
                // The retry is posted to the main looper one second later as a ListUpdateRunnable
                // of kind 8, carrying the same SKU type and list.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new ListUpdateRunnable(manager, (String) this.param,
                        (List) this.list, 8), 1000L);
            } else {
                manager.activity.handleProductLoadFailure();
            }
        }
    }
}
