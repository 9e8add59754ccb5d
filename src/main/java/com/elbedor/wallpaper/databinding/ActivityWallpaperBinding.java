package com.elbedor.wallpaper.databinding;

import android.a.d;
import android.a.g;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;

import wc.Sneaker.outfit.ideas2018.R;

/**
 * Typed references to the wallpaper screen's views: back button, title bar, crop view and set
 * button.
 */
public class ActivityWallpaperBinding extends g {

    private static final g.b sBindingComponent = null;
    public final ImageView backButton;
    public final LinearLayout titleLayout;
    public final Button setButton;
    public final CropImageView cropImage;
    private final RelativeLayout rootLayout;
    /**
     * The initial -1 counts as dirty until b() clears it.
     */
    private long mDirtyFlags = -1;

    /**
     * IDs map to slots 1 to 4, and slot 0 is the root, so the array has 5 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_wallpaper_title, 1);
        sViewsWithIds.put(R.id.imv_wallpaper_back, 2);
        sViewsWithIds.put(R.id.civ_wallpaper, 3);
        sViewsWithIds.put(R.id.btn_wallpaper_set, 4);
    }

    public ActivityWallpaperBinding(d params, View root) {
        super(params, root, 0);
        // The count 5 must stay one above the highest slot.
        final Object[] bindings = a(params, root, 5, sBindingComponent, sViewsWithIds);
        this.setButton = (Button) bindings[4];
        this.cropImage = (CropImageView) bindings[3];
        this.backButton = (ImageView) bindings[2];
        this.titleLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        markDirty();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        e();
    }

    public static ActivityWallpaperBinding bind(View view, d component) {
        // Any other tag, including null, throws.
        if (!"layout/activity_wallpaper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWallpaperBinding(component, view);
    }

    @Override
    protected void b() {
        // Only takes and clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
