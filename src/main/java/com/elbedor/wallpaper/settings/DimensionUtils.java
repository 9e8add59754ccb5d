/*
 * Static helpers the screens call directly: the save folder, a blocking image download to a file,
 * FileProvider URIs, dp-to-pixel conversion, the status bar color, and a stream copy that
 * HistoryStore also uses. None of them keeps state.
 */
package com.elbedor.wallpaper.settings;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Files, sizes and the status bar for the screens.
 */
public class DimensionUtils {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * Creates the ExampleStudio folder that the detail screen saves and shares into.
     */
    public static void init(Context context) {
        // mkdirs returns false when the folder exists, and the result is ignored, so calling this
        // again does nothing.
        new File(Environment.getExternalStorageDirectory(), "ExampleStudio").mkdirs();
    }

    /**
     * Writes the image at url (a web address or one of the catalogue's asset addresses) to file,
     * on a worker thread that it waits for, so the file is complete when it returns.
     */
    public static void downloadImage(final Context context, final String url, final File file) {
        // The worker keeps the URL read off the calling thread, where Android rejects network use
        // on the main thread, while join still makes this call block until the copy ends.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = url.startsWith(ASSET_PREFIX)
                        ? context.getAssets().open(url.substring(ASSET_PREFIX.length()))
                        : new URL(url).openStream();
                     OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                } catch (IOException e) {
                    // A failure is only logged, so the caller gets no exception, and the file may
                    // be empty or partial.
                    Logger.log("cannot download " + url + ": " + e);
                }
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            // An interrupt restores the flag and returns at once, while the worker may still be
            // writing.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A content URI of the app's FileProvider for file, readable by the app it is shared with.
     */
    public static Uri getShareUri(Context context, File file, boolean unused) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static int dpToPx(Context context, int dp) {
        // For example, 8 dp at density 2.625 gives 21 px; halves round up, so 3 dp at 1.5 gives 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Colors the status bar with the theme's dark color.
     */
    public static void setStatusBarColor(Activity activity, int darkColor) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, darkColor));
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        // read blocks for at least one byte and returns -1 at end of stream, so the loop stops
        // only there. Neither stream is closed here.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }
}
