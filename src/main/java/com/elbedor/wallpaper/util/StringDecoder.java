/*
 * One shared instance, made when the class loads; decode never reads the context and returns the
 * same string object it was given.
 */
package com.elbedor.wallpaper.util;

import android.content.Context;

/**
 * Hides the app's own strings. It decodes nothing and returns each text as given.
 */
public class StringDecoder {

    private static final StringDecoder INSTANCE = new StringDecoder();

    public static StringDecoder getInstance() {
        return INSTANCE;
    }

    public String decode(Context context, String text) {
        return text;
    }
}
