/*
 * Writes debug-level Logcat lines under the tag Wallpaper.
 */
package com.elbedor.wallpaper.settings;

import android.util.Log;

public class Logger {

    public static void log(String message) {
        Log.d("Wallpaper", message);
    }
}
