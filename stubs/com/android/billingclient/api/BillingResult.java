// Stand-in for com.android.billingclient.api.BillingResult (Play Billing Library): a response code
// and its debug message (see BillingClient).
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    /**
     * This stub keeps the debug message but cannot return it, because it has no getDebugMessage,
     * which the library's BillingResult offers.
     */
    private String debugMessage = "";

    public int getResponseCode() {
        return responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            result.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            BillingResult built = new BillingResult();
            built.responseCode = result.responseCode;
            built.debugMessage = result.debugMessage;
            return built;
        }
    }
}
