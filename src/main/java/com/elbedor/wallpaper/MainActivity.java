/*
 * Hosts a navigation drawer whose items put a HomeFragment in the frame (all photos or favorites),
 * open store pages, or open a grid dialog for picking a color theme. Page changes are posted to a
 * Handler, then committed as fragment replacements. The home and favorite fragments are created on
 * first use and reused. A picked theme is kept in AppState.currentTheme, saved through
 * AppPreferences, and pushed to the toolbar, drawer, status bar and any fragment that already
 * exists. A banner fills a sponsor frame and follows the lifecycle, and back must be pressed twice
 * within two seconds to exit.
 */
package com.elbedor.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.elbedor.wallpaper.adapter.ColorGridAdapter;
import com.elbedor.wallpaper.model.ColorScheme;
import com.elbedor.wallpaper.home.HomeFragment;
import com.elbedor.wallpaper.settings.ApiConfig;
import com.elbedor.wallpaper.settings.AppPreferences;
import com.elbedor.wallpaper.settings.AppState;
import com.elbedor.wallpaper.settings.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

import wc.Sneaker.outfit.ideas2018.R;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private Toolbar toolbar;
    private com.google.android.gms.ads.AdView adView;
    /**
     * Page indexes that createPage switches on. They must stay distinct because they are case
     * labels; an index with no case of its own reaches the default branch.
     */
    private final int pageHome = 0;
    private final int pageFavorite = 1;
    private final int pageSettings = 2;
    private final int pageMore = 3;
    private final int pageRate = 4;
    private final int pageExtra1 = 5;
    private final int pageExtra2 = 6;
    /**
     * Created in onCreate before the first showPage. Page changes and the back-press timeout are
     * posted to it.
     */
    private Handler handler;
    private NavigationView navigationView;

    /**
     * Kept so that returning to a page reuses its fragment and the theme dialog can recolor it.
     * The home instance is built with newInstance(false), the favorite one with newInstance(true).
     */
    HomeFragment homeFragment;
    HomeFragment favoriteFragment;

    /**
     * Filled in onCreate with six schemes. The theme dialog shows them in this order and indexes
     * them by grid position.
     */
    private final List<ColorScheme> themes = new ArrayList<>();

    /**
     * createPage runs inside the posted runnable, so the toolbar title change and any store launch
     * happen on a later pass of the main loop. A null page, as for store items, commits nothing.
     * invalidateOptionsMenu runs at once, before the posted replacement.
     */
    private void showPage(final int pageIndex, final String pageId) {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                Fragment page = createPage(pageIndex);
                if(page!=null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // The fragment is tagged with pageId, so it can be looked up by tag.
                    ft.replace(R.id.frame, page, pageId);
                    ft.commit();
                }
            }
        };
        if( action != null){
            handler.post(action);
        }
        invalidateOptionsMenu();
    }

    /**
     * Builds a DialogPlus with a fixed header, footer and rounded background, a wrap-content
     * height and cancel enabled. The caller supplies the holder, gravity, adapter and listeners.
     */
    private void showDialog(Holder holder,
                           int gravity,
                           BaseAdapter adapter,
                           OnClickListener dialogClickListener,
                           OnItemClickListener itemClickListener,
                           OnDismissListener dismissListener,
                           OnCancelListener cancelListener,
                           boolean expanded) {
        DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setHeader(R.layout.layout_dialog_header)
                .setFooter(R.layout.layout_dialog_footer)
                .setCancelable(true)
                .setGravity(gravity)
                .setAdapter(adapter)
                .setOnClickListener(dialogClickListener)
                .setOnItemClickListener(itemClickListener)
                .setOnDismissListener(dismissListener)
                .setExpanded(expanded)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnCancelListener(cancelListener)
                .setContentBackgroundResource(R.drawable.corner_background)
                .create()
                .show();
    }

    /**
     * Sets the toolbar title and returns the fragment for page. For example, pageRate opens this
     * package's store page and returns null, so showPage replaces nothing. The default branch
     * builds a new, uncached HomeFragment on each call.
     */
    private Fragment createPage(int page) {

        Fragment fragment = null;
        switch (page) {
            case pageHome:
                toolbar.setTitle(getString(R.string.main_title));
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance(false);
                }
                fragment = homeFragment;
                break;
            case pageFavorite:
                toolbar.setTitle("Favorite");
                if (favoriteFragment == null) {
                    favoriteFragment = HomeFragment.newInstance(true);
                }
                fragment = favoriteFragment;
                break;
            case pageMore:
                openStore("market://dev?id=DEVELOPER_ID",
                        "https://play.google.com/store/apps/developer?id=ExampleStudio");
                break;
            default:
                fragment = new HomeFragment();
                break;
            case pageRate:
                openStore("market://details?id=" + getPackageName(), "https://play.google.com/store/apps/details?id=" + getPackageName());
                break;
        }
        return fragment;
    }
    /**
     * Sets the drawer background, the toolbar color and the status bar from AppState.currentTheme.
     * Does nothing while that is null.
     */
    private void applyTheme() {
        if(AppState.currentTheme!=null) {
            navigationView.setBackgroundResource(AppState.currentTheme.getDrawableRes());
            toolbar.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, AppState.currentTheme.getPrimaryColor()));
            DimensionUtils.setStatusBarColor(this, AppState.currentTheme.getDarkColor());
        }
    }

    private void showThemeDialog() {
        OnClickListener dialogClickListener = new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog , View v) {
                int id = v.getId();

                switch (id) {
                    case R.id.btn_dialog_footer_close_button:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
                // Any click on the dialog closes it, whatever view was clicked.
                dialog.dismiss();
            }
        };

        OnItemClickListener dialogItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View v, int position) {
                // The grid position indexes themes. The new theme is stored, applied to this
                // activity, saved as its four resource values, then pushed to whichever fragments
                // exist.
                AppState.currentTheme = themes.get(position);
                applyTheme();
                AppPreferences.saveColors(MainActivity.this,
                        AppState.currentTheme.getPrimaryColor(),
                        AppState.currentTheme.getSubColor(),
                        AppState.currentTheme.getDarkColor(),
                        AppState.currentTheme.getDrawableRes());
                if (homeFragment != null) {
                    homeFragment.applyColorScheme(AppState.currentTheme);
                }
                if (favoriteFragment != null) {
                    favoriteFragment.applyColorScheme(AppState.currentTheme);
                }
                dialog.dismiss();
            }
        };

        OnDismissListener dialogDismissListener = new OnDismissListener() {
            @Override
            public void onDismiss(final DialogPlus dialog) {
            }
        };

        OnCancelListener dialogCancelListener = new OnCancelListener() {
            @Override
            public void onCancel(DialogPlus dialog) {
            }
        };

        // A three-column grid, centered and not expanded.
        showDialog(new GridHolder(3), Gravity.CENTER, new ColorGridAdapter(this, true, themes), dialogClickListener, dialogItemClickListener, dialogDismissListener, dialogCancelListener, false);
    }

    /**
     * Tries storeUrl first. If no app handles it, ActivityNotFoundException leads to fallbackUrl,
     * and a failure there shows a toast.
     */
    void openStore(String storeUrl, String fallbackUrl) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));  //Try Google play
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl))); //Market (Google play) app seems not installed, let's try to open a webbrowser
            } catch (Exception e) {
                Toast.makeText(MainActivity.this, "Can't open browser to go to store", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer closes before the choice is handled.
        drawer.closeDrawer(Gravity.START);

        // These defaults mean any unmatched item id shows the home page.
        String pageId = "home";
        int pageIndex = pageHome;
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            pageId = "home";
            pageIndex = pageHome;
        } else if (id == R.id.nav_favorite) {
            pageId = "favorite";
            pageIndex = pageFavorite;
        } else if (id == R.id.nav_setting) {
            // The theme item returns early, so the current page stays.
            showThemeDialog();
            return true;
        } else if (id == R.id.nav_rate) {
            // Rate and more keep the "home" tag, but createPage returns null for them, so no
            // fragment is committed.
            pageIndex = pageRate;
        } else if (id == R.id.nav_more) {
            pageIndex = pageMore;
        }

        showPage(pageIndex, pageId);

        return true;
    }

    /**
     * Back exits only when pressed again within 2000 ms of the first press; the posted runnable
     * clears the flag after that window. While drawer.isDrawerOpen(Gravity.START) is true, back calls
     * drawer.closeDrawer instead.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(MainActivity.this, R.string.save_press_back,
                        Toast.LENGTH_SHORT).show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    /**
     * True only during the 2000 ms window after a first back press.
     */
    private boolean backPressedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adView = new com.google.android.gms.ads.AdView(this);
        // This activity uses ApiConfig.getBannerId.
        String bannerId = ApiConfig.getBannerId(this);
        adView.setAdUnitId(bannerId);
        adView.setAdSize(AdSize.SMART_BANNER);
        // The banner starts GONE and is made visible only in the listener's onAdLoaded() callback, so the
        // slot takes no space before then.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        ((FrameLayout) findViewById(R.id.fml_main_sponsored)).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Must exist before showPage or any back press posts to it.
        handler = new Handler();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Matches the toolbar's drawer icon to the drawer's current state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Only on a fresh start, because after recreation the fragment manager restores the
        // frame's fragment.
        if (savedInstanceState == null) {
            showPage(pageHome, "home");
        }
        // Insertion order is the order of the theme grid and of the positions the item listener
        // reads.
        themes.add(new ColorScheme(R.color.ibiza_sunset, R.color.ibiza_sunset_sub, "Ibiza Sunset", R.drawable.gradient_ibiza_sunset, R.color.colorPrimaryDark));
        themes.add(new ColorScheme(R.color.aqua_marine, R.color.aqua_marine_sub, "Aqua Marine", R.drawable.gradient_aqua_marine, R.color.aqua_marine_dark));
        themes.add(new ColorScheme(R.color.pacific_dream, R.color.pacific_dream_sub, "Pacific Dream", R.drawable.gradient_pacific_dream, R.color.pacific_dream_dark));
        themes.add(new ColorScheme(R.color.celestial, R.color.celestial_sub, "Celestial", R.drawable.gradient_celestial, R.color.celestial_dark));
        themes.add(new ColorScheme(R.color.easy_med, R.color.easy_med_sub, "Easy Med", R.drawable.gradient_easy_med, R.color.easy_med_dark));
        themes.add(new ColorScheme(R.color.mild, R.color.mild_sub, "Mild", R.drawable.gradient_mild, R.color.mild_dark));

        // Reads AppState.currentTheme, not this list: the stored theme, or the default colors
        // when none has been picked.
        AppState.currentTheme = AppPreferences.getColors(this);
        // Needs navigationView and toolbar, both assigned above.
        applyTheme();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause here and resumed after super.onResume
            // below.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
