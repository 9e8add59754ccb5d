/*
 * Adds to the library crop view one call that locks its frame to width:height, such as 9 by 16;
 * the constructor takes attrs so layouts can inflate it.
 */
package com.elbedor.wallpaper.crop;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop screen's image with a frame of a fixed width:height that the user moves and sizes;
 * the framing and cropping are edmodo cropper's.
 */
public class CropImageView extends com.edmodo.cropper.CropImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameRatio(int width, int height) {
        setFixedAspectRatio(true);
        setAspectRatio(width, height);
    }
}
