/*
 * Reads and writes app settings in the private SharedPreferences file named JVL: the chosen color
 * scheme, a last-open time and a free-form data string. Each write opens its own editor and saves
 * with apply, which updates memory at once and persists in the background. Reads fall back to
 * fixed defaults when a key is missing.
 */
package com.elbedor.wallpaper.settings;

import android.content.Context;
import android.content.SharedPreferences;

import wc.Sneaker.outfit.ideas2018.R;

import com.elbedor.wallpaper.model.ColorScheme;

public class AppPreferences {

    /**
     * Writes all four keys through one editor, so a single apply persists them together.
     */
    public static void saveColors(Context context, int colorPrimary, int colorPrimarySub,
                                  int colorPrimaryDark, int drawableRes) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt("main_color", colorPrimary);
        editor.putInt("dark_color", colorPrimaryDark);
        editor.putInt("drawable_color", drawableRes);
        editor.putInt("sub_color", colorPrimarySub);
        editor.apply();
    }

    public static void saveOpenTime(Context context, long time) {
        putLong(context, time, "time_open");
    }

    private static void putLong(Context context, long value, String tag) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(tag, value);
        editor.apply();
    }

    public static void saveData(Context context, String value) {
        putString(context, value, "data");
    }

    private static void putString(Context context, String value, String tag) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(tag, value);
        editor.apply();
    }

    public static long getOpenTime(Context context) {
        return getLong(context, "time_open");
    }

    public static String getData(Context context) {
        return getString(context, "data");
    }

    private static String getString(Context context, String tag) {
        // A missing key reads as an empty string.
        return context.getSharedPreferences("JVL", Context.MODE_PRIVATE).getString(tag, "");
    }

    private static long getLong(Context context, String tag) {
        // -1 marks a time never saved, so getOpenTime returns -1 until saveOpenTime has been
        // called.
        return context.getSharedPreferences("JVL", Context.MODE_PRIVATE).getLong(tag, -1);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences("JVL", Context.MODE_PRIVATE).edit();
    }

    public static ColorScheme getColors(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("JVL", Context.MODE_PRIVATE);
        // Each key falls back on its own, so a partly saved scheme mixes stored values with these
        // resource-id defaults.
        int primaryColor = sharedPreferences.getInt("main_color", R.color.colorPrimary);
        int darkColor = sharedPreferences.getInt("dark_color", R.color.colorPrimaryDark);
        int drawable = sharedPreferences.getInt("drawable_color", R.drawable.gradient_ibiza_sunset);
        int subColor = sharedPreferences.getInt("sub_color", R.color.ibiza_sunset_sub);
        // Arguments go as primary color, sub color, an empty name, drawable, dark color.
        return new ColorScheme(primaryColor, subColor, "", drawable, darkColor);
    }

}
