/*
 * ImageCropper.start supplies the four extras that onCreate reads, and everything else waits on
 * the two buttons. Decoding happens once, before any listener is set, so a bad source closes the
 * screen before the user can press anything. Set scales, writes and sets the wallpaper in that
 * order on the main thread, and the screen finishes only on full success or through fail().
 */
package com.elbedor.wallpaper.crop;

import android.databinding.DataBindingUtil;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.elbedor.wallpaper.databinding.ActivityCropBinding;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import wc.Sneaker.outfit.ideas2018.R;

/**
 * Shows the source image with a frame of the wanted size's ratio; Set crops the framed part,
 * scales it to that size, writes it to the destination and sets it as the wallpaper.
 */
public class CropActivity extends AppCompatActivity {

    private ActivityCropBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.crop__activity_crop);
        Intent intent = getIntent();
        final Uri destination = intent.getParcelableExtra(ImageCropper.EXTRA_DESTINATION);
        // Absent size extras read as 0; ImageCropper.start always sends both, even when withSize
        // was never called.
        final int width = intent.getIntExtra(ImageCropper.EXTRA_WIDTH, 0);
        final int height = intent.getIntExtra(ImageCropper.EXTRA_HEIGHT, 0);
        Bitmap image;
        // openInputStream throws FileNotFoundException, an IOException, for a missing source, and
        // decodeStream returns null for bytes that are not an image; both end at the null check
        // below.
        try (InputStream in = getContentResolver().openInputStream(
                (Uri) intent.getParcelableExtra(ImageCropper.EXTRA_SOURCE))) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            fail();
            return;
        }
        binding.cropImage.setImageBitmap(image);
        // A 1080 by 1920 target locks the frame to 9:16, so the later scale to exactly 1080x1920
        // keeps the framed content's proportions.
        binding.cropImage.setFrameRatio(width, height);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallpaper(destination, width, height);
            }
        });
    }

    private void setWallpaper(Uri destination, int width, int height) {
        // getCroppedImage keeps the source's own pixels; a 540x960 frame, for example, is doubled
        // here to 1080x1920.
        Bitmap wallpaper = Bitmap.createScaledBitmap(binding.cropImage.getCroppedImage(), width, height, true);
        try (OutputStream out = getContentResolver().openOutputStream(destination)) {
            // PNG is lossless, so the quality of 100 is ignored. The file is written before
            // setBitmap, and an IOException from either step leads to fail() rather than the
            // finish() below.
            wallpaper.compress(Bitmap.CompressFormat.PNG, 100, out);
            WallpaperManager.getInstance(this).setBitmap(wallpaper);
        } catch (IOException e) {
            fail();
            return;
        }
        finish();
    }

    private void fail() {
        Toast.makeText(this, R.string.set_wallpaper_error_message, Toast.LENGTH_LONG).show();
        finish();
    }
}
