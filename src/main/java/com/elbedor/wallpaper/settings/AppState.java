/*
 * Plain static fields with no locking, null or 0 until a screen sets them; App.startMain resets
 * all three before each test.
 */
package com.elbedor.wallpaper.settings;

import com.elbedor.wallpaper.model.ColorScheme;
import com.elbedor.wallpaper.model.Photo;

import java.util.List;

/**
 * State shared by the screens: the list the detail screen pages over, how often the detail screen
 * was opened, and the theme in use.
 */
public class AppState {

    public static List<Photo> photos;

    public static int openCount;

    public static ColorScheme currentTheme;
}
