/*
 * Test helpers that start MainActivity with cleared shared state, open the detail screen by
 * tapping a grid cell, and pump the main looper between steps. Robolectric records started
 * activities rather than launching them, so openDetail builds the next screen itself from the
 * recorded intent. stored reads back what HistoryStore saved.
 */
package com.elbedor.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elbedor.wallpaper.settings.AppPreferences;
import com.elbedor.wallpaper.settings.AppState;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import wc.Sneaker.outfit.ideas2018.R;

/** Drives the app as a user would, from MainActivity on. */
final class App {

    static MainActivity startMain() {
        // Cleared so that one test's photos, count or theme cannot carry into the next.
        AppState.photos = null;
        AppState.openCount = 0;
        AppState.currentTheme = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main);
        return main;
    }

    /**
     * Lets posted work, the image loader's threads and short animations finish, drawing the
     * activity's window between steps as the screen would.
     */
    static void settle(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // Needs a laid-out window, because a zero-sized decor view would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Eight rounds of 20 ms real sleep and 60 ms of looper time: 160 ms for background threads
        // and 480 ms of posted work and animation, with a draw after each round.
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            window.draw(new Canvas(screen));
        }
    }

    static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.rcv_home_list);
    }

    static View cell(Activity activity, int position, int viewId) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so the
        // position must be on screen or this throws.
        return grid(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** Taps the photo of a grid cell and starts the detail screen that the tap asked for. */
    static DetailActivity openDetail(MainActivity main, int position) {
        cell(main, position, R.id.imv_item_photo).performClick();
        // peek leaves the recorded intent in place, so a test can later take it with
        // getNextStartedActivityForResult and hand main a result.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        settle(detail);
        return detail;
    }

    static JSONArray stored() throws Exception {
        // new JSONArray throws on an empty string, so something must have been saved first.
        return new JSONArray(AppPreferences.getData(RuntimeEnvironment.getApplication()));
    }

    /**
     * Searches depth-first in child order, with the view itself counted; null means no match.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
