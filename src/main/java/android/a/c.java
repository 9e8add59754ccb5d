package android.a;

import android.view.View;

import com.elbedor.wallpaper.databinding.ActivityCropBinding;
import com.elbedor.wallpaper.databinding.ActivityDetailBinding;
import com.elbedor.wallpaper.databinding.ActivityWallpaperBinding;
import com.elbedor.wallpaper.databinding.FragmentHomeBinding;

import wc.Sneaker.outfit.ideas2018.R;

class c {
    static final int a = 14;

    public c() {
    }

    /**
     * Picks the generated binding for a layout resource id and binds it to the given view; any
     * layout not listed here yields null.
     */
    public g a(d params, View view, int layoutType) {
        g holder;
        switch(layoutType) {
        case R.layout.activity_detail:
            holder = ActivityDetailBinding.bind(view, params);
            break;
        case R.layout.activity_wallpaper:
            holder = ActivityWallpaperBinding.bind(view, params);
            break;
        case R.layout.crop__activity_crop:
            holder = ActivityCropBinding.bind(view, params);
            break;
        case R.layout.fragment_home:
            holder = FragmentHomeBinding.bind(view, params);
            break;
        default:
            holder = null;
        }
        return holder;
    }

    /**
     * Overload for several root views; it always returns null, whatever layout is asked for.
     */
    g a(d params, View[] views, int layoutType) {
        return null;
    }
}
