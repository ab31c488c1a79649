/*
 * Stand-in for the ad service's full-screen ad (Google Mobile Ads), which can't be had here: a
 * load readies a blank ad, which show() counts once, closed at once. No network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public int shown;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            shown++;
            if (listener != null) listener.onAdClosed();
        }
    }
}
