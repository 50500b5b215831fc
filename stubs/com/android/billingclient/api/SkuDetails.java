// Stand-in for com.android.billingclient.api.SkuDetails (Play Billing Library): a product as the
// store describes it, read from its JSON. No store exists here: the stand-in client offers every
// SKU asked for, titled after its id, and its prices are PLACEHOLDERS of this stand-in (9.99 EUR
// once, 1.99 EUR a month, 19.99 EUR a year), not anybody's real prices.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    /** What the stand-in store answers for sku: e.g. "ad_free_yearly" is titled "Ad free yearly". */
    static SkuDetails offered(String sku, String skuType) {
        boolean subs = BillingClient.SkuType.SUBS.equals(skuType);
        boolean yearly = subs && sku.contains("yearly");
        long micros = !subs ? 9_990_000L : yearly ? 19_990_000L : 1_990_000L;
        String words = sku.replace('_', ' ');
        String title = Character.toUpperCase(words.charAt(0)) + words.substring(1);
        try {
            JSONObject json = new JSONObject()
                    .put("productId", sku)
                    .put("type", skuType)
                    .put("title", title)
                    .put("description", title)
                    .put("price", String.format(java.util.Locale.ROOT, "%.2f €", micros / 1_000_000.0))
                    .put("price_amount_micros", micros)
                    .put("price_currency_code", "EUR");
            if (subs) json.put("subscriptionPeriod", yearly ? "P1Y" : "P1M");
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getPrice() {
        return json.optString("price");
    }
}
