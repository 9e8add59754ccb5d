package com.elbedor.wallpaper.settings;

import android.content.Context;

import com.elbedor.wallpaper.util.StringDecoder;

/**
 * Key strings are stored encoded and decoded through StringDecoder on every call.
 */
public class ApiConfig {

    public static String getPrimaryKey(Context context) {
        return StringDecoder.getInstance().decode(context, "PdJmPndy9DLBp4X4jy1ic/h/aEgsiSnoX0F7WFQbMnJqZMGqlpO59VQp+Ilq2UWD");
    }

    public static String getSecondaryKey(Context context) {
        return StringDecoder.getInstance().decode(context, "PdJmPndy9DLBp4X4jy1icwOac2slDF6m58j778hCUw2BfNElUGuG08hAePK7JUaX");
    }

    /**
     * Returns the same value as getPrimaryKey.
     */
    public static String getDefaultKey(Context context) {
        return getPrimaryKey(context);
    }

}
