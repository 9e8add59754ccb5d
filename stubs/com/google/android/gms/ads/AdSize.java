/*
 * Only SMART_BANNER exists here, with no width or height, unlike the library's sizes.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize (play-services-ads is not served).
 */
public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
