/*
 * Shows a two-column grid of photos: the saved favorites, or the stored photo list, depending on
 * the flag that newInstance puts in the arguments. onCreateView fills the fields that the later
 * callbacks read (activity, adapter, binding), loads an interstitial ad and builds square cells. A
 * photo tap goes through onPhotoClick, which may show the ad before openDetail launches
 * DetailActivity. onActivityResult then refreshes the grid when that activity returns. A favorite
 * tap flips the photo's flag, plays a fading button burst when the flag is set, and saves the
 * whole list.
 */
package com.elbedor.wallpaper.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elbedor.wallpaper.DetailActivity;
import com.elbedor.wallpaper.adapter.BasePhotoAdapter;
import com.elbedor.wallpaper.adapter.PhotoAdapter;
import com.elbedor.wallpaper.databinding.FragmentHomeBinding;
import com.elbedor.wallpaper.model.ColorScheme;
import com.elbedor.wallpaper.model.Photo;
import com.elbedor.wallpaper.settings.ApiConfig;
import com.elbedor.wallpaper.settings.AppState;
import com.elbedor.wallpaper.settings.DimensionUtils;
import com.elbedor.wallpaper.settings.HistoryStore;
import com.elbedor.wallpaper.widget.GridSpacingItemDecoration;

import wc.Sneaker.outfit.ideas2018.R;

public class HomeFragment extends Fragment implements BasePhotoAdapter.OnPhotoActionListener {

    Activity activity;

    private InterstitialAd interstitialAd;

    private FragmentHomeBinding binding;

    private BasePhotoAdapter adapter;

    /**
     * Counts favorite animations since the last random-colored one. Tracing onFavoriteClick, the
     * 5th set uses random color, then every fourth after it: the 9th, the 13th and so on.
     */
    private int animationCount;

    /**
     * Shows the no-data layout with a looping animation, scaled 1.8, when the adapter is empty,
     * and otherwise hides it and stops the animation. It is only called from onCreateView, so it
     * reflects the list as it was when the view was created.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() <= 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.noDataAnimation.setAnimation("em.json");
            binding.noDataAnimation.loop(true);
            binding.noDataAnimation.setScale(1.8f);
            binding.noDataAnimation.playAnimation();
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
            binding.noDataAnimation.cancelAnimation();
        }
    }

    private void openDetail(Photo photo, int position) {
        // DetailActivity pages over AppState.photos, so the tapped list is published first and
        // position indexes the list the photo was tapped in.
        AppState.photos = adapter.getPhotos();
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("position", position);
        // Request code 131 is matched in onActivityResult, which redraws the whole grid on return.
        startActivityForResult(intent, 131);
        // The history is saved after the launch, and only the tapped cell is rebound.
        if (adapter != null) {
            HistoryStore.saveOpenedPhoto(activity, adapter.getPhotos(), photo);
            adapter.notifyItemChanged(position);
        }
    }

    public static HomeFragment newInstance(boolean isFavorite) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("param_favorite", isFavorite);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When no arguments are present, the fragment falls back to the non-favorite mode.
        boolean isFavorite = getArguments() == null ? false : getArguments().getBoolean("param_favorite");

        activity = getActivity();

        // A new interstitial is created and requested each time the view is built; onPhotoClick
        // shows it only once it has loaded.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(ApiConfig.getInterstitialId(activity));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        if (isFavorite) {
            // Favorites mode leaves AppState.photos alone here; openDetail publishes the list when
            // a photo is tapped.
            adapter = new PhotoAdapter(HistoryStore.loadFavorites(activity), activity, R.layout.item_photo_list_home);
        } else {
            // The non-favorite mode publishes its list through AppState.photos at once, and the
            // adapter is built on that same reference; openDetail publishes the tapped list.
            AppState.photos = HistoryStore.loadPhotos(activity);
            adapter = new PhotoAdapter(AppState.photos, activity, R.layout.item_photo_list_home);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);

        // Two columns separated by three dividers share the screen width.
        float measuredWidth = (getResources().getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.main_divider_item) * 3) / 2;
        // The cells are square. For example, with widthPixels 1080 and an 8 px divider, the size
        // is (1080 − 24) / 2 = 528 for both sides.
        adapter.setItemHeight(measuredWidth);
        adapter.setItemWidth(measuredWidth);

        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtils.dpToPx(activity, 5), true));

        binding.favoriteButton.init(activity);
        // The burst button stays hidden until a favorite animation briefly shows it.
        binding.favoriteButton.setVisibility(View.INVISIBLE);

        updateEmptyState();

        // The theme is applied only when one is already set; otherwise the button keeps its layout
        // colors.
        if (AppState.currentTheme != null) {
            applyColorScheme(AppState.currentTheme);
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes pass through untouched.
        if (requestCode == 131) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPhotoClick(final Photo photo, final int position) {
        // Every fifth count, show the interstitial first and open the detail once it goes away.
        if (AppState.openCount % 5 == 0 && interstitialAd.isLoaded()) {
            // The listener is replaced on every ad-showing tap, so the close callback opens the
            // photo and position from this tap.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The next ad is requested right away, so a later eligible tap has one ready.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    openDetail(photo, position);
                }
            });
            interstitialAd.show();
        } else {
            openDetail(photo, position);
        }
    }


    /**
     * Reads binding and activity, so it works only after onCreateView has run. The primary color
     * is used for both the outline and the fill; the sub color is used for the small shine.
     */
    public void applyColorScheme(ColorScheme colorScheme) {
        binding.favoriteButton.setBtnColor(ContextCompat.getColor(activity, colorScheme.getPrimaryColor()));
        binding.favoriteButton.setBtnFillColor(ContextCompat.getColor(activity, colorScheme.getPrimaryColor()));
        binding.favoriteButton.setSmallShineColor(ContextCompat.getColor(activity, colorScheme.getSubColor()));
    }

    @Override
    public void onFavoriteClick(Photo photo, int position) {
        // Clearing a favorite only flips the flag, with no animation.
        if (photo.isFavorite()) {
            photo.setFavorite(false);
        } else {
            if (animationCount >= 4) {
                binding.favoriteButton.setAllowRandomColor(true);
                animationCount = 0;
            } else {
                binding.favoriteButton.setAllowRandomColor(false);
            }

            // Fades from opaque to clear after a 1000 ms delay, over 500 ms. The start listener
            // shows the button and runs its burst, and the end listener hides it again, so the
            // burst stays on screen for about 1.5 s.
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setStartOffset(1000);
            fadeOut.setDuration(500);

            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.favoriteButton.setVisibility(View.VISIBLE);
                    binding.favoriteButton.showAnim();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.favoriteButton.setVisibility(View.INVISIBLE);
                }
            });
            AnimationSet animation = new AnimationSet(false);
            animation.addAnimation(fadeOut);
            binding.favoriteButton.setAnimation(animation);
            animationCount++;

            photo.setFavorite(true);
        }

        // Both branches persist the full adapter list, not just this photo, and then redraw the
        // tapped cell.
        if (adapter != null) {
            HistoryStore.savePhotos(activity, adapter.getPhotos());
            adapter.notifyItemChanged(position);
        }
    }
}
