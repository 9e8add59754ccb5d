/*
 * Binds the wallpaper screen layout, holding its title layout, back button, cropper view and set
 * button as fields found once in the constructor. With no variables or observed fields, binding
 * only tracks a dirty flag that invalidateAll raises and executeBindings clears.
 */
package com.elbedor.wallpaper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;

import wc.Sneaker.outfit.ideas2018.R;

public class ActivityWallpaperBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    public final ImageView backButton;
    public final LinearLayout titleLayout;
    public final Button setButton;
    public final CropImageView cropImage;
    private final RelativeLayout rootLayout;
    /**
     * The initial -1 counts as dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    /**
     * Slots 1 to 4 for the four ids, plus slot 0 for the root, give the size 5 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_wallpaper_title, 1);
        sViewsWithIds.put(R.id.imv_wallpaper_back, 2);
        sViewsWithIds.put(R.id.civ_wallpaper, 3);
        sViewsWithIds.put(R.id.btn_wallpaper_set, 4);
    }

    public ActivityWallpaperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.setButton = (Button) bindings[4];
        // This CropImageView comes from com.edmodo.cropper, a different type from the one in the
        // crop screen's binding.
        this.cropImage = (CropImageView) bindings[3];
        this.backButton = (ImageView) bindings[2];
        this.titleLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag that bind checks is cleared now that the views are mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with nothing to bind, that pass only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static ActivityWallpaperBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted; otherwise a RuntimeException
        // names the tag found.
        if (!"layout/activity_wallpaper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWallpaperBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed.
        return false;
    }
}
