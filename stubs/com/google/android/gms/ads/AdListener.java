/*
 * Both callbacks do nothing by default, and the library's class also declares further callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served): the callbacks that
 * the app overrides.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
