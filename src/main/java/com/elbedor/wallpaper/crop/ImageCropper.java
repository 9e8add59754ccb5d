/*
 * Collects the source, destination and target size in a small builder and sends them as intent
 * extras that CropActivity reads under the same keys.
 */
package com.elbedor.wallpaper.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop screen: ImageCropper.of(source, destination).withSize(width, height).start(activity).
 */
public class ImageCropper {

    /**
     * Package-private, so CropActivity, in the same package, reads the extras by exactly these
     * keys.
     */
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_DESTINATION = "destination";
    static final String EXTRA_WIDTH = "width";
    static final String EXTRA_HEIGHT = "height";

    private final Uri source;
    private final Uri destination;
    /**
     * These stay 0 unless withSize runs before start.
     */
    private int width;
    private int height;

    private ImageCropper(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public ImageCropper withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void start(Activity activity) {
        // This is a plain startActivity, not for result, so the caller gets nothing back from the
        // crop screen.
        activity.startActivity(new Intent(activity, CropActivity.class)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_DESTINATION, destination)
                .putExtra(EXTRA_WIDTH, width)
                .putExtra(EXTRA_HEIGHT, height));
    }
}
