/*
 * Launches whichever activity the manifest's launcher intent names, loaded by reflection, so the
 * test follows the manifest rather than a fixed class. It checks the title, the two-column grid of
 * four photos, square photo cells and a zero view count, then draws the whole window into a
 * bitmap.
 */
package com.elbedor.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import wc.Sneaker.outfit.ideas2018.R;

/**
 * Starts the app from the manifest's launcher activity, checks the home grid and saves a picture
 * of the window as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startShowsTheHomeGridOfTheCatalogue() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null if the manifest declares no launcher activity, and the next line then fails
        // with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start, post-create, resume and visible, so the window is attached
        // before App.settle and the size checks.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        App.settle(activity);

        assertEquals(context.getString(R.string.main_title), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView grid = App.grid(activity);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        View photo = App.cell(activity, 0, R.id.imv_item_photo);
        // Equal width and height show that the photo cell is square in the laid-out grid.
        assertEquals(photo.getWidth(), photo.getHeight());
        assertEquals("0", ((TextView) App.cell(activity, 0, R.id.txt_item_view)).getText().toString());

        View window = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on the decor view having
        // been laid out.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist. PNG is lossless, so the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
