/*
 * Keeps one loaded flag: loadAd sets it and calls onAdLoaded, and show clears it and calls
 * onAdClosed at once, where the library waits for the user to dismiss the ad. A second show
 * therefore does nothing until the next loadAd.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served). It uses no
 * network: loadAd makes the ad loaded at once, and show uses it up and reports it closed at once.
 */
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here, whereas the library throws from loadAd if no unit id was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
