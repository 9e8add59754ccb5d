/*
 * Binds the detail screen layout, finding its view pager, title bar, back button, title text,
 * floating action menu with share, wallpaper, favorite and save buttons, shine favorite button and
 * sponsor frame once in the constructor and exposing them as fields. There are no variables or
 * observed fields, so binding work comes down to the dirty flag: the constructor's invalidateAll
 * requests a rebind and executeBindings clears the flag.
 */
package com.elbedor.wallpaper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.sackcentury.shinebuttonlib.ShineButton;

import wc.Sneaker.outfit.ideas2018.R;

public class ActivityDetailBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    public final FloatingActionButton fabFavorite;
    public final FloatingActionButton fabSave;
    public final FloatingActionButton fabShare;
    public final FloatingActionButton fabWallpaper;
    public final FloatingActionsMenu fabMenu;
    public final FrameLayout sponsorLayout;
    public final ImageView backButton;
    private final RelativeLayout rootLayout;
    public final RelativeLayout titleLayout;
    public final ShineButton favoriteButton;
    public final TextView titleText;
    public final ViewPager viewPager;
    /**
     * Starts at -1, so hasPendingBindings() reports pending work until executeBindings() first
     * clears it.
     */
    private long mDirtyFlags = -1;
    
    /**
     * Gives each of the eleven view ids a slot from 1 to 11 in the mapBindings array; slot 0 holds
     * the root, hence the size 12 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpg_detail, 1);
        sViewsWithIds.put(R.id.rlt_detail_title, 2);
        sViewsWithIds.put(R.id.imv_detail_back, 3);
        sViewsWithIds.put(R.id.txt_detail_title, 4);
        sViewsWithIds.put(R.id.fam_detail, 5);
        sViewsWithIds.put(R.id.fab_detail_share, 6);
        sViewsWithIds.put(R.id.fab_detail_wallpaper, 7);
        sViewsWithIds.put(R.id.fab_detail_favorite, 8);
        sViewsWithIds.put(R.id.fab_detail_save, 9);
        sViewsWithIds.put(R.id.sbtn_favorite, 10);
        sViewsWithIds.put(R.id.fml_detail_sponsor, 11);
    }
    
    public ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills each slot with the view found for its id,
        // so each cast below must match that id's widget type.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.fabFavorite = (FloatingActionButton) bindings[8];
        this.fabSave = (FloatingActionButton) bindings[9];
        this.fabShare = (FloatingActionButton) bindings[6];
        this.fabWallpaper = (FloatingActionButton) bindings[7];
        this.fabMenu = (FloatingActionsMenu) bindings[5];
        this.sponsorLayout = (FrameLayout) bindings[11];
        this.backButton = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag identified the layout for bind; it is cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[2];
        this.favoriteButton = (ShineButton) bindings[10];
        this.titleText = (TextView) bindings[4];
        this.viewPager = (ViewPager) bindings[1];
        // Attaches this binding to the root so a later lookup from the view returns this same
        // object.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Any nonzero value counts as dirty, because hasPendingBindings() only compares against 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    public static ActivityDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout string, null included, throws a RuntimeException
        // naming the tag it found.
        if (!"layout/activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }    return new ActivityDetailBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flag here makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, which tells the caller the variable was not applied.
     */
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
