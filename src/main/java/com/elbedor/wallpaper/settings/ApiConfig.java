package com.elbedor.wallpaper.settings;

import android.content.Context;

import com.elbedor.wallpaper.util.StringDecoder;

/**
 * The ad unit ids are stored encoded and decoded through StringDecoder on every call.
 */
public class ApiConfig {

    public static String getBannerId(Context context) {
        return StringDecoder.getInstance().decode(context, "PdJmPndy9DLBp4X4jy1ic/h/aEgsiSnoX0F7WFQbMnJqZMGqlpO59VQp+Ilq2UWD");
    }

    public static String getInterstitialId(Context context) {
        return StringDecoder.getInstance().decode(context, "PdJmPndy9DLBp4X4jy1icwOac2slDF6m58j778hCUw2BfNElUGuG08hAePK7JUaX");
    }

    /**
     * Returns the same value as getBannerId.
     */
    public static String getDefaultBannerId(Context context) {
        return getBannerId(context);
    }

}
