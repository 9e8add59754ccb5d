/*
 * Holds one theme's colors and drawable as resource ids, fixed at construction. The ints are ids
 * to look up, not packed color values, as setStatusBarColor's use of the dark color shows.
 */
package com.elbedor.wallpaper.model;

/**
 * A color theme: resource ids of its primary, sub and dark colors and of its drawable.
 */
public class ColorScheme {

    private final int primaryColor;
    private final int subColor;
    private final String name;
    private final int drawableRes;
    private final int darkColor;

    /**
     * The argument order puts name and drawable between the sub and dark colors, so calls must
     * follow it exactly.
     */
    public ColorScheme(int primaryColor, int subColor, String name, int drawableRes, int darkColor) {
        this.primaryColor = primaryColor;
        this.subColor = subColor;
        this.name = name;
        this.drawableRes = drawableRes;
        this.darkColor = darkColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSubColor() {
        return subColor;
    }

    public String getName() {
        return name;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    /**
     * The dark color, the status bar's; it is saved as "dark_color".
     */
    public int getDarkColor() {
        return darkColor;
    }
}
