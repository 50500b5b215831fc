// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads): a request that the
// stand-in AdView never sends.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
