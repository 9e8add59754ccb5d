/*
 * Shows the photo list held in AppState.photos in a swipeable pager, with a floating menu to save,
 * share, favorite, or crop the current photo and set it as wallpaper. onCreate reads the start
 * index from the "position" extra, builds the pager, the banner and the interstitial, and wires
 * each button. Each button acts on binding.viewPager.getCurrentItem(), used as an index into the
 * same list. Favorite toggles and page changes are written through HistoryStore. The banner
 * follows the activity lifecycle, and the interstitial may be shown before a crop starts.
 */
package com.elbedor.wallpaper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.elbedor.wallpaper.adapter.PhotoPagerAdapter;
import com.elbedor.wallpaper.databinding.ActivityDetailBinding;
import com.elbedor.wallpaper.crop.ImageCropper;
import com.elbedor.wallpaper.model.ColorScheme;
import com.elbedor.wallpaper.model.Photo;
import com.elbedor.wallpaper.settings.ApiConfig;
import com.elbedor.wallpaper.settings.AppState;
import com.elbedor.wallpaper.settings.DimensionUtils;
import com.elbedor.wallpaper.settings.HistoryStore;
import com.elbedor.wallpaper.settings.Logger;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import wc.Sneaker.outfit.ideas2018.R;

public class DetailActivity extends AppCompatActivity {

    /**
     * Created in onCreate only when AppState.photos is non-null, so it stays null if the activity
     * closes early; the lifecycle methods check for that.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Same list object as AppState.photos, assigned in onCreate, so pager positions index straight
     * into it.
     */
    private List<Photo> photos;
    private ActivityDetailBinding binding;

    /**
     * Downloads the photo at position into a cache file and returns a file Uri for it. A null list
     * or entry shows the error toast and calls finish().
     */
    private Uri downloadToCache(int position, String action) {
        if (AppState.photos == null || AppState.photos.get(position) == null) {
            Toast.makeText(this, getString(R.string.set_wallpaper_error_message), Toast.LENGTH_LONG).show();
            finish();
        }
        // The fixed name means every call writes the same cache file, replacing the previous
        // download.
        File file = new File(getCacheDir(), "downloaded");
        DimensionUtils.downloadImage(this, AppState.photos.get(position).getUrl(), file);
        return Uri.fromFile(file);
    }

    /**
     * The file name is the current time in milliseconds, an underscore, then the photo name:
     * 123456 and "beach.jpg" give "123456_beach.jpg". Repeated saves of one photo therefore get
     * distinct files in the same folder under external storage.
     */
    private File saveToGallery(Photo photo) {
        String timestamp = String.format("%d_%s",Calendar.getInstance().getTimeInMillis() , photo.getName());
        File file = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleStudio", timestamp);
        DimensionUtils.downloadImage(this, photo.getUrl(), file);
        return file;
    }

    /**
     * Created and first loaded in onCreate, and loaded again after each close in cropWallpaper.
     */
    private InterstitialAd interstitialAd;
    /**
     * The crop size is the screen size in pixels, so the result matches the display. When
     * interstitialAd.isLoaded() is true, cropping starts only from the listener's onAdClosed() callback; otherwise
     * it starts at once. Both branches start the same crop, so keep them in step.
     */
    private void cropWallpaper(Uri uri) {
        // The crop output goes to its own cache file, "cropped", apart from the "downloaded"
        // input.
        Uri dst = Uri.fromFile(new File(getCacheDir(), "cropped"));
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        Logger.log("w: " + width + " h " + height);

        if(interstitialAd.isLoaded()) {

            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    // Requests the next ad before cropping, so a later wallpaper tap can show one
                    // again.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    ImageCropper.of(uri, dst).withSize(width, height).start(DetailActivity.this);
                }
            });
            interstitialAd.show();
        } else {
            ImageCropper.of(uri, dst).withSize(width, height).start(DetailActivity.this);
        }
    }

    /**
     * Sends the file with an ACTION_SEND intent of type image/jpeg, using the Uri that
     * DimensionUtils.getShareUri builds. A missing file does nothing. Any exception, such as
     * having no app that accepts the intent, shows the no_share_intent toast.
     */
    private void shareFile(File file) {

        try {
            if (file.exists()) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("image/jpeg");
                // On Android N and later, the intent carries FLAG_GRANT_READ_URI_PERMISSION so the
                // receiving app can read the Uri.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, DimensionUtils.getShareUri(this, file, false));
                startActivity(shareIntent);
            }
        } catch (Exception ex) {
            Toast.makeText(this, getString(R.string.no_share_intent), Toast.LENGTH_LONG).show();
        }
    }


    private String action = null;

    /**
     * Lets the first onPageSelected call skip the history write. See the comment before the
     * initial setCurrentItem.
     */
    private boolean firstSelect = true;

    /**
     * Picks the pressed or plain heart icon from the favorite flag of photos at currentPosition.
     * The index must be within the list.
     */
    private void updateFavoriteIcon(int currentPosition) {
        if(photos.get(currentPosition).isFavorite()) {
            binding.fabFavorite.setIcon(R.drawable.ic_favorite_menu_pressed);
        } else {
            binding.fabFavorite.setIcon(R.drawable.ic_favorite_menu);
        }
    }

    /**
     * Resolves the theme's color resource ids with ContextCompat. The primary color sets the
     * button outline and fill, and the sub color sets the small shine.
     */
    public void applyTheme(ColorScheme theme) {
        binding.favoriteButton.setBtnColor(android.support.v4.content.ContextCompat.getColor(this, theme.getPrimaryColor()));
        binding.favoriteButton.setBtnFillColor(android.support.v4.content.ContextCompat.getColor(this, theme.getPrimaryColor()));
        binding.favoriteButton.setSmallShineColor(android.support.v4.content.ContextCompat.getColor(this, theme.getSubColor()));
    }

    /**
     * While fabMenu.isExpanded() is true, a touch that starts outside the menu's global bounds calls
     * fabMenu.collapse(). Raw coordinates are used to match the global rect. The event is always passed
     * on, so the touch still reaches the view beneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (binding.fabMenu.isExpanded()) {
                Rect outRect = new Rect();
                binding.fabMenu.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    binding.fabMenu.collapse();
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The extension is the text after the last "." in the URL, so the file is tmp.<extension>.
     */
    public void shareCurrentPhoto() {
        // The extension is taken from the URL: ".../beach.png" gives "png" and the file tmp.png.
        // With no dot, lastIndexOf returns -1, so the whole URL becomes the extension. Each share
        // of the same type overwrites the same tmp file.
        Photo photo = photos.get(binding.viewPager.getCurrentItem());
        String extension = photo.getUrl().substring(photo.getUrl().lastIndexOf(".") + 1, photo.getUrl().length());
        File file = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleStudio", "tmp." + extension);
        DimensionUtils.downloadImage(this, photos.get(binding.viewPager.getCurrentItem()).getUrl(), file);
        // shareFile does nothing when the download left no file.
        shareFile(file);
    }

    public void saveCurrentPhoto() {
        File file = saveToGallery(photos.get(binding.viewPager.getCurrentItem()));
        // The toast shows the absolute path, so the user sees where the photo went.
        Toast.makeText(DetailActivity.this, getString(R.string.save_photo_success) + " " +file.getAbsolutePath(),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Counts favorite adds since the last reset, driving the random-color rule in the favorite
     * listener.
     */
    private int clickCount;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and grant results to AppActions after the platform's own
        // handling.
        AppActions.onPermissionResult(DetailActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_detail);

        // Counts every creation of this activity in the process, including recreations.
        AppState.openCount++;
        if(AppState.currentTheme!=null) {
            DimensionUtils.setStatusBarColor(this, AppState.currentTheme.getDarkColor());
        }

        int currentPosition;
        // Stays 0 when there is no intent or no "position" extra.
        currentPosition = 0;
        if(getIntent()!=null) {
            currentPosition = getIntent().getIntExtra("position", 0);
        }


        binding.favoriteButton.init(this);
        // The burst view stays hidden until the favorite fade animation starts.
        binding.favoriteButton.setVisibility(View.INVISIBLE);


        // With no shared list the activity closes, and none of the views below are wired.
        if (AppState.photos == null) {
            finish();
        } else {
            photos = AppState.photos;
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, AppState.photos);
            // Sets the icon for the start index. Later pages update it through onPageSelected.
            updateFavoriteIcon(currentPosition);

            binding.titleText.setVisibility(View.GONE);
            binding.titleLayout.setBackgroundColor(Color.TRANSPARENT);

            binding.viewPager.setAdapter(adapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateFavoriteIcon(position);
                    // The range check guards the history write, which records the list together
                    // with the selected photo.
                    if(!firstSelect && position>=0 && position < photos.size()) {
                        Photo photo = photos.get(position);
                        HistoryStore.saveHistory(DetailActivity.this, photos, photo);
                    }
                    firstSelect = false;
                    // Any page change closes the floating menu.
                    binding.fabMenu.collapse();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The listener is attached before this jump, but the jump reaches it only when it
            // changes the page, so firstSelect is kept only then, to keep the jump out of history.
            firstSelect = currentPosition != binding.viewPager.getCurrentItem();
            binding.viewPager.setCurrentItem(currentPosition);
            adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            // Uses the default banner unit id from ApiConfig. The banner is added to sponsorLayout
            // once its load has been requested.
            adView.setAdUnitId(ApiConfig.getDefaultBannerId(this));
            adView.loadAd(new AdRequest.Builder().build());
            binding.sponsorLayout.addView(adView);

            // Loading the interstitial here gives it time to be ready, so isLoaded() may be true
            // by the first wallpaper tap.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(ApiConfig.getInterstitialId(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());


            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            binding.fabSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppActions.save(DetailActivity.this);
                }
            });
            binding.fabShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppActions.share(DetailActivity.this);
                }
            });
            binding.fabFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Photo photo = photos.get(binding.viewPager.getCurrentItem());
                    // Removing a favorite changes neither clickCount nor the burst animation.
                    if(photo.isFavorite()) {
                        photo.setFavorite(false);
                    } else {
                        // Every fifth favorite added passes true to favoriteButton.setAllowRandomColor: clickCount
                        // reaches 4 after four adds, is reset to 0 on the fifth and then
                        // incremented to 1, so later true calls come every fourth add.
                        if (clickCount >= 4) {
                            binding.favoriteButton.setAllowRandomColor(true);
                            clickCount = 0;
                        } else {
                            binding.favoriteButton.setAllowRandomColor(false);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The fade holds full opacity for 1000 ms, then drops to zero over
                                // 500 ms. The listener shows the burst and plays showAnim at the
                                // start, then hides the burst at the end.
                                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                                anim.setInterpolator(new AccelerateInterpolator());
                                anim.setStartOffset(1000);
                                anim.setDuration(500);
                                anim.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        binding.favoriteButton.setVisibility(View.VISIBLE);
                                        binding.favoriteButton.showAnim();
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        binding.favoriteButton.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }
                                });
                                binding.favoriteButton.startAnimation(anim);
                            }
                        });
                        // Incremented after the check above, which gives the every-fifth, then
                        // every-fourth, pattern.
                        clickCount++;
                        photo.setFavorite(true);
                    }
                    updateFavoriteIcon(binding.viewPager.getCurrentItem());
                    // The two-argument overload saves the whole list after each toggle, so the
                    // favorite flags persist.
                    HistoryStore.saveHistory(DetailActivity.this, photos);
                }
            });
            binding.fabWallpaper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Downloads the current photo into the cache file, then passes its Uri to
                    // cropWallpaper, which may show the interstitial first.
                    cropWallpaper(downloadToCache(binding.viewPager.getCurrentItem(), action));
                }
            });
            // The theme is applied after favoriteButton.init, which comes earlier in onCreate.
            if(AppState.currentTheme!=null) {
                applyTheme(AppState.currentTheme);
            }
        }
    }
}
