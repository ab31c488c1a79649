/* Stand-in for the ad service's ad events (Google Mobile Ads): only the close of an ad. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
