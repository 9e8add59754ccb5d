/*
 * Keeps only the listener, so that loadAd can call back. The unit id, the size and the resume,
 * pause and destroy calls are all ignored.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner view (play-services-ads is not served). It shows nothing
 * and uses no network: loadAd reports the ad loaded at once.
 */
public class AdView extends FrameLayout {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onAdLoaded synchronously even when no unit id or size was set, whereas the library
     * loads in the background and throws unless both were set first.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
