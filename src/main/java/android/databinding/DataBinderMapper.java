/*
 * Maps a layout resource id to the generated binding class for that layout and binds an already
 * inflated root view with it. Only four layouts have a binding, and every other id gets null, so a
 * new layout must gain a case here before anything can bind it. CropActivity's
 * DataBindingUtil.setContentView with R.layout.crop__activity_crop is the layout served by the
 * third case.
 */
package android.databinding;

import android.view.View;

import com.elbedor.wallpaper.databinding.ActivityCropBinding;
import com.elbedor.wallpaper.databinding.ActivityDetailBinding;
import com.elbedor.wallpaper.databinding.ActivityWallpaperBinding;
import com.elbedor.wallpaper.databinding.FragmentHomeBinding;

import wc.Sneaker.outfit.ideas2018.R;

class DataBinderMapper {
    static final int TARGET_MIN_SDK = 14;

    public DataBinderMapper() {
    }

    /**
     * Picks the generated binding for a layout resource id and binds it to the given view; any
     * layout not listed here yields null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding;
        switch(layoutId) {
        // The case is chosen by the id alone; for example R.layout.crop__activity_crop gives
        // ActivityCropBinding, whose cropImage, backButton and setButton fields CropActivity
        // reads.
        case R.layout.activity_detail:
            binding = ActivityDetailBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_wallpaper:
            binding = ActivityWallpaperBinding.bind(view, bindingComponent);
            break;
        case R.layout.crop__activity_crop:
            binding = ActivityCropBinding.bind(view, bindingComponent);
            break;
        case R.layout.fragment_home:
            binding = FragmentHomeBinding.bind(view, bindingComponent);
            break;
        default:
            binding = null;
        }
        return binding;
    }

    /**
     * Overload for several root views; it always returns null, whatever layout is asked for.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
