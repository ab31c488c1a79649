/*
 * Stand-in for the ad service's full-screen ad (Google Mobile Ads), which can't be had here: it
 * loads and shows nothing. No network, no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
