/*
 * Binds the home fragment layout: a list, a no-data panel with its Lottie animation, and a shine
 * favorite button, each looked up once and exposed as a field. The binding carries no data, so its
 * only state is a dirty flag that starts set, is set again by invalidateAll and is cleared by
 * executeBindings.
 */
package com.elbedor.wallpaper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sackcentury.shinebuttonlib.ShineButton;

import wc.Sneaker.outfit.ideas2018.R;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    public final LottieAnimationView noDataAnimation;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout noDataLayout;
    public final ShineButton favoriteButton;
    /**
     * Nonzero at creation, so hasPendingBindings is true before the first binding pass.
     */
    private long mDirtyFlags = -1;

    /**
     * Ids map to slots 1 to 4; slot 0 is the root, which is why mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_home_list, 1);
        sViewsWithIds.put(R.id.rlt_home_no_data, 2);
        sViewsWithIds.put(R.id.lav_home_no_data, 3);
        sViewsWithIds.put(R.id.sbtn_favorite, 4);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.noDataAnimation = (LottieAnimationView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind verified.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.noDataLayout = (RelativeLayout) bindings[2];
        this.favoriteButton = (ShineButton) bindings[4];
        // Stores this binding on the root view for later lookup from it.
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

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws instead of being bound.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flag under the lock pairs with the locked read in
            // hasPendingBindings.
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
