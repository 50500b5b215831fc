// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads):
// what MobileAds.initialize reports; the stand-in starts no ad adapters, so it holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
