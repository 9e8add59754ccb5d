/*
 * Binds the crop screen's layout: the constructor finds the title layout, back button, app bar,
 * toolbar, crop view and set button once and exposes them as fields. The layout has no variables
 * or observed fields, so the dirty flag only tracks whether a rebind was requested, and
 * executeBindings just clears it.
 */
package com.elbedor.wallpaper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elbedor.wallpaper.crop.CropImageView;

import wc.Sneaker.outfit.ideas2018.R;

public class ActivityCropBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    public final AppBarLayout appBarLayout;
    public final Button setButton;
    public final CropImageView cropImage;
    public final ImageView backButton;
    public final LinearLayout titleLayout;
    private final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    /**
     * Starts nonzero so a fresh binding reports pending work; invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids take slots 1 to 6 and the size passed is 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_wallpaper_title, 1);
        sViewsWithIds.put(R.id.imv_wallpaper_back, 2);
        sViewsWithIds.put(R.id.abl_wallpaper, 3);
        sViewsWithIds.put(R.id.tlb_wallpaper, 4);
        sViewsWithIds.put(R.id.crop_image, 5);
        sViewsWithIds.put(R.id.btn_wallpaper_set, 6);
    }

    public ActivityCropBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.setButton = (Button) bindings[6];
        this.cropImage = (CropImageView) bindings[5];
        this.backButton = (ImageView) bindings[2];
        this.titleLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which bind checks, once the views are mapped.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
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

    public static ActivityCropBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this string; any other tag, null included, throws
        // before any view lookup.
        if (!"layout/crop__activity_crop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCropBinding(bindingComponent, view);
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
