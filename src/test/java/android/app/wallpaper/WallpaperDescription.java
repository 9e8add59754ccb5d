package android.app.wallpaper;

/**
 * Android 16's class, named by Robolectric 4.18.1's wallpaper shadow, which does not load on SDK 35
 * without it. The app and the tests never use it.
 */
public final class WallpaperDescription {
}
