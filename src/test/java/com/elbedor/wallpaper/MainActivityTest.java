/*
 * Runs MainActivity under Robolectric with native graphics, using App's helpers to start it, tap
 * grid cells and read back views, the stored photo JSON, toasts and started intents. Each test
 * starts its own activity, but what AppPreferences and AppState hold carries across starts within
 * a test, and the theme test depends on that. App.settle follows each action whose effect the next
 * assertions must see. Drawer items are chosen through pick, which calls the activity's listener
 * directly.
 */
package com.elbedor.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.wallpaper.settings.AppPreferences;
import com.elbedor.wallpaper.settings.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import wc.Sneaker.outfit.ideas2018.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * The application context, used for the saved JSON, colour resources and the shadowed package
     * manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Passes the menu's own item to onNavigationItemSelected without opening the drawer or
     * clicking, then settles before the caller checks anything.
     */
    private static void pick(MainActivity main, int menuId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(menuId));
        App.settle(main);
    }

    @Test
    public void emptyHomeShowsTheNoDataAnimation() {
        // An empty JSON array is saved before the start, so the home grid has no photos to load.
        AppPreferences.saveData(context, "[]");
        MainActivity main = App.startMain();
        assertEquals(0, App.grid(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlt_home_no_data).getVisibility());
        LottieAnimationView animation = main.findViewById(R.id.lav_home_no_data);
        // A non-null composition shows that the animation was loaded, not only that its container
        // was made visible.
        assertNotNull(animation.getComposition());
    }

    @Test
    public void heartOnTheGridTogglesAndStoresTheFavorite() throws Exception {
        MainActivity main = App.startMain();
        App.cell(main, 1, R.id.imv_item_favorite).performClick();
        // The shine animation is checked straight after the click and before App.settle.
        assertNotNull(main.findViewById(R.id.sbtn_favorite).getAnimation());
        App.settle(main);
        // Entry 1 of the saved array must now be a favorite, so the click reached the stored JSON
        // and not only the view.
        assertTrue(App.stored().getJSONObject(1).getBoolean("favorite"));
        // The cell is looked up again after settling, because the grid may have bound a new view
        // for position 1.
        ImageView heart = (ImageView) App.cell(main, 1, R.id.imv_item_favorite);
        assertEquals(R.drawable.ic_favorite_pressed, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // A second click on the same heart must undo both the stored flag and the pressed
        // drawable.
        heart.performClick();
        App.settle(main);
        assertFalse(App.stored().getJSONObject(1).getBoolean("favorite"));
        heart = (ImageView) App.cell(main, 1, R.id.imv_item_favorite);
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favoritePageShowsOnlyFavoritesAndOpensTheTappedOne() {
        MainActivity main = App.startMain();
        App.cell(main, 2, R.id.imv_item_favorite).performClick();
        // Only the photo at grid position 2 was made a favorite, so the favorite page must hold
        // exactly one item.
        pick(main, R.id.nav_favorite);
        assertEquals("Favorite", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals(1, App.grid(main).getAdapter().getItemCount());

        // Tapping position 0 there must leave the pager on forest.png, the photo made favorite
        // above.
        DetailActivity detail = App.openDetail(main, 0);
        ViewPager pager = detail.findViewById(R.id.vpg_detail);
        assertEquals("forest.png", AppState.photos.get(pager.getCurrentItem()).getName());
    }

    @Test
    public void pickedThemeColorsTheScreenAndComesBackAtTheNextStart() {
        MainActivity main = App.startMain();
        pick(main, R.id.nav_setting);
        // The theme choices are the GridView that App.find reaches under the window's decor view.
        GridView themes = App.find(main.getWindow().getDecorView(), GridView.class);
        assertEquals(6, themes.getAdapter().getCount());
        // Position 1 is the second of the six themes, which the assertions below show is aqua
        // marine.
        themes.performItemClick(themes.getChildAt(1), 1, 1);
        App.settle(main);
        int aqua = ContextCompat.getColor(context, R.color.aqua_marine);
        assertEquals(aqua, ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(context, R.color.aqua_marine_dark), main.getWindow().getStatusBarColor());
        // The preferences keep the colour resource id, not the resolved colour value.
        assertEquals(R.color.aqua_marine, AppPreferences.getColors(context).getPrimaryColor());

        // The second start gets no extra setup, so the toolbar colour and AppState.currentTheme
        // must come from what was saved.
        MainActivity restarted = App.startMain();
        assertEquals(aqua, ((ColorDrawable) restarted.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(R.color.aqua_marine_dark, AppState.currentTheme.getDarkColor());
    }

    @Test
    public void rateOpensTheStoreAddress() {
        MainActivity main = App.startMain();
        // checkActivities is still off here, so Robolectric records the market intent even though
        // nothing handles it.
        pick(main, R.id.nav_rate);
        assertEquals(Uri.parse("market://details?id=" + context.getPackageName()),
                shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void moreFallsBackToTheWebAddressThenToAToast() {
        MainActivity main = App.startMain();
        // From here on, starting an intent that no activity resolves throws. The first pick
        // therefore finds neither the market nor the web address handled and falls through to the
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Object home = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        pick(main, R.id.nav_more);
        assertEquals("Can't open browser to go to store", ShadowToast.getTextOfLatestToast());
        // The frame still holds the home fragment, so this menu item did not switch pages.
        assertEquals(home, main.getSupportFragmentManager().findFragmentById(R.id.frame));

        String web = "https://play.google.com/store/apps/developer?id=ExampleStudio";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for exactly this web intent while the market intent still
        // resolves to nothing, so the second pick falls back to the web address.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        pick(main, R.id.nav_more);
        assertEquals(Uri.parse(web), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void backClosesTheDrawerThenLeavesOnASecondPressWithinTwoSeconds() {
        MainActivity main = App.startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, so settling leaves it fully open before back is
        // pressed.
        drawer.openDrawer(Gravity.START, false);
        App.settle(main);
        // With the drawer open, back only closes it and must not count as a first press toward
        // leaving.
        main.onBackPressed();
        App.settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertEquals(context.getString(R.string.save_press_back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Idling 2100 ms lets the two-second window pass, so the next press counts as a first
        // press again and only the one after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
