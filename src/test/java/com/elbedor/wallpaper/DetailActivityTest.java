/*
 * Drives the detail and crop screens through real taps under Robolectric and checks each effect
 * where it lands: the pager position, the stored JSON, files in the ExampleStudio folder, toasts,
 * started intents, the crop flow's cache files and the wallpaper that the shadow WallpaperManager
 * received. Stored indexes are expected to match grid positions.
 */
package com.elbedor.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.elbedor.wallpaper.crop.CropActivity;
import com.elbedor.wallpaper.settings.AppState;
import com.getbase.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import wc.Sneaker.outfit.ideas2018.R;

/**
 * Native graphics decode and draw real pixels, which the center-pixel check and the
 * unreadable-image case depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static ViewPager pager(Activity detail) {
        return detail.findViewById(R.id.vpg_detail);
    }

    /**
     * Gives the exact bytes of an asset, so a test can check that save and share copy files rather
     * than re-encode them.
     */
    private byte[] asset(String name) throws Exception {
        try (InputStream in = context.getAssets().open("photos/" + name)) {
            return in.readAllBytes();
        }
    }

    private File folder() {
        return new File(Environment.getExternalStorageDirectory(), "ExampleStudio");
    }

    @Test
    public void tapOpensThePhotoAndCountsAView() throws Exception {
        MainActivity main = App.startMain();
        // Opening position 2 must count one view for entry 2 only, leaving entry 1 at 0.
        DetailActivity detail = App.openDetail(main, 2);
        assertEquals(2, pager(detail).getCurrentItem());
        assertEquals(1, App.stored().getJSONObject(2).getInt("views"));
        assertEquals(0, App.stored().getJSONObject(1).getInt("views"));
    }

    @Test
    public void reopenedWithNoThemeOrPhotosLeft() {
        // With no theme and no photos, as in a fresh process, the detail screen must finish
        // straight away.
        AppState.currentTheme = null;
        AppState.photos = null;
        assertTrue(Robolectric.setupActivity(DetailActivity.class).isFinishing());
    }

    @Test
    public void eachSwipeCountsAViewAndTheHeartFollowsThePage() throws Exception {
        MainActivity main = App.startMain();
        // Cell 1 is marked favorite in the grid before the detail screen opens at 0.
        App.cell(main, 1, R.id.imv_item_favorite).performClick();
        DetailActivity detail = App.openDetail(main, 0);
        FloatingActionButton favorite = detail.findViewById(R.id.fab_detail_favorite);

        // Each settled swipe stores one view for the new page. The heart icon follows page 1's
        // favorite flag, read from the button's private mIcon field.
        pager(detail).setCurrentItem(1);
        App.settle(detail);
        assertEquals(1, App.stored().getJSONObject(1).getInt("views"));
        assertEquals(R.drawable.ic_favorite_menu_pressed, (int) ReflectionHelpers.getField(favorite, "mIcon"));
        pager(detail).setCurrentItem(2);
        App.settle(detail);
        assertEquals(1, App.stored().getJSONObject(2).getInt("views"));
        // Page 0 stays at the single view from opening, so the first selection is not counted
        // twice.
        assertEquals(1, App.stored().getJSONObject(0).getInt("views"));
    }

    @Test
    public void favoriteButtonTogglesTheFlagAndTheGridFollows() throws Exception {
        MainActivity main = App.startMain();
        DetailActivity detail = App.openDetail(main, 3);
        detail.findViewById(R.id.fab_detail_favorite).performClick();
        // The toggle starts an animation on sbtn_favorite and stores the flag at once.
        assertNotNull(detail.findViewById(R.id.sbtn_favorite).getAnimation());
        assertTrue(App.stored().getJSONObject(3).getBoolean("favorite"));

        detail.findViewById(R.id.imv_detail_back).performClick();
        assertTrue(detail.isFinishing());
        // The request that started the detail screen is still recorded, since openDetail only
        // peeked at it. Answering it with RESULT_CANCELED must still refresh cell 3's heart.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(asked, Activity.RESULT_CANCELED, null);
        App.settle(main);
        ImageView heart = (ImageView) App.cell(main, 3, R.id.imv_item_favorite);
        assertEquals(R.drawable.ic_favorite_pressed, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // A second tap, on the finishing screen, clears the stored flag again.
        detail.findViewById(R.id.fab_detail_favorite).performClick();
        assertFalse(App.stored().getJSONObject(3).getBoolean("favorite"));
    }

    @Test
    public void saveWritesThePhotoToTheFolderAndToastsItsPath() throws Exception {
        // Granting up front takes the path where runOrAsk runs the action at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DetailActivity detail = App.openDetail(App.startMain(), 1);
        detail.findViewById(R.id.fab_detail_save).performClick();
        File[] saved = folder().listFiles();
        assertEquals(1, saved.length);
        // The file name is digits, an underscore and the photo's name with .png, here for sky.
        assertTrue(saved[0].getName().matches("\\d+_sky\\.png"));
        assertArrayEquals(asset("sky.png"), Files.readAllBytes(saved[0].toPath()));
        assertEquals(context.getString(R.string.save_photo_success) + " " + saved[0].getAbsolutePath(),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAndShareAskForThePermissionAndWriteNothingWhenDenied() {
        // Robolectric grants nothing by default, so both taps ask for the permission.
        DetailActivity detail = App.openDetail(App.startMain(), 1);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        detail.findViewById(R.id.fab_detail_save).performClick();
        detail.findViewById(R.id.fab_detail_share).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Denied results for either code write nothing; a later grant for REQUEST_SAVE runs the
        // save, which shows that the code chooses the action.
        detail.onRequestPermissionsResult(AppActions.REQUEST_SAVE, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        detail.onRequestPermissionsResult(AppActions.REQUEST_SHARE, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, folder().list().length);

        detail.onRequestPermissionsResult(AppActions.REQUEST_SAVE, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, folder().list().length);
    }

    @Test
    public void shareSendsTheWrittenPhotoAsAContentUri() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DetailActivity detail = App.openDetail(App.startMain(), 0);
        detail.findViewById(R.id.fab_detail_share).performClick();
        // Share writes the photo to tmp.png in the same folder before sending it.
        File shared = new File(folder(), "tmp.png");
        assertArrayEquals(asset("coral.png"), Files.readAllBytes(shared.toPath()));
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/jpeg", sent.getType());
        // The intent carries a FileProvider content URI, which the resolver reads back as the
        // asset's bytes.
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = context.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(asset("coral.png"), in.readAllBytes());
        }

        // checkActivities(true) makes startActivity fail for an intent that no activity handles,
        // so the second share must end in the no_share_intent toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        detail.findViewById(R.id.fab_detail_share).performClick();
        assertEquals(context.getString(R.string.no_share_intent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperGoesThroughTheCropScreenAndSetsTheDisplaySizedImage() {
        DetailActivity detail = App.openDetail(App.startMain(), 2);
        // The wallpaper button starts CropActivity with a plain startActivity, and the test builds
        // that screen from the recorded intent.
        detail.findViewById(R.id.fab_detail_wallpaper).performClick();
        Intent crop = shadowOf(detail).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        CropActivity screen = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        App.settle(screen);
        screen.findViewById(R.id.btn_wallpaper_set).performClick();
        assertTrue(screen.isFinishing());

        // The target size is the display's pixel size, which both the cropped file in cacheDir and
        // the wallpaper bitmap must match.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        Bitmap cropped = BitmapFactory.decodeFile(new File(detail.getCacheDir(), "cropped").getPath());
        assertEquals(width, cropped.getWidth());
        assertEquals(height, cropped.getHeight());
        // The center pixel must carry photo 2's expected color after cropping and scaling.
        assertEquals(0xFF228B22, cropped.getPixel(width / 2, height / 2));
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(width, wallpaper.getWidth());
        assertEquals(height, wallpaper.getHeight());
    }

    @Test
    public void cropScreenBackClosesItAndAnUnreadableImageEndsInAToast() throws Exception {
        DetailActivity detail = App.openDetail(App.startMain(), 0);
        detail.findViewById(R.id.fab_detail_wallpaper).performClick();
        Intent crop = shadowOf(detail).getNextStartedActivity();
        CropActivity screen = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        // Back must finish the crop screen.
        screen.findViewById(R.id.imv_wallpaper_back).performClick();
        assertTrue(screen.isFinishing());

        // Three bytes that are not an image replace cacheDir/downloaded, which this test takes as
        // the crop intent's source. A second crop screen built from the same intent then gets null
        // from decodeStream and ends in the error toast.
        Files.write(new File(detail.getCacheDir(), "downloaded").toPath(), new byte[]{1, 2, 3});
        CropActivity unreadable = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        assertTrue(unreadable.isFinishing());
        assertEquals(context.getString(R.string.set_wallpaper_error_message), ShadowToast.getTextOfLatestToast());
    }
}
