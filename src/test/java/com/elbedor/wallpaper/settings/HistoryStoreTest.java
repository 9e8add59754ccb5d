/*
 * Checks the favorites round trip in HistoryStore on JSON saved through AppPreferences.
 * loadFavorites keeps the two entries marked favorite out of three, and saveOpenedPhoto writes
 * their changes back, matched by url, while the non-favorite entry stays as saved.
 */
package com.elbedor.wallpaper.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elbedor.wallpaper.model.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savingTheFavoritesUpdatesTheirEntriesByUrlAndKeepsTheRest() {
        // b.jpg has no favorite key and c.jpg no views key, which lets the test see how missing
        // keys are read back.
        AppPreferences.saveData(context, "[{\"name\":\"a.jpg\",\"url\":\"http://photos/a.jpg\",\"favorite\":true,\"views\":3},"
                + "{\"name\":\"b.jpg\",\"url\":\"http://photos/b.jpg\",\"views\":7},"
                + "{\"name\":\"c.jpg\",\"url\":\"http://photos/c.jpg\",\"favorite\":true}]");
        List<Photo> favorites = HistoryStore.loadFavorites(context);
        assertEquals(2, favorites.size());
        assertEquals("c.jpg", favorites.get(1).getName());

        favorites.get(0).setFavorite(false);
        // After a.jpg is unfavorited and c.jpg opened, a keeps 3 views but loses favorite, b keeps
        // 7 untouched, c goes from no views to 1, and only c is still a favorite.
        HistoryStore.saveOpenedPhoto(context, favorites, favorites.get(1));
        List<Photo> all = HistoryStore.loadPhotos(context);
        assertEquals(3, all.size());
        assertFalse(all.get(0).isFavorite());
        assertEquals(3, all.get(0).getViewCount());
        assertEquals(7, all.get(1).getViewCount());
        assertTrue(all.get(2).isFavorite());
        assertEquals(1, all.get(2).getViewCount());
        assertEquals(1, HistoryStore.loadFavorites(context).size());
    }
}
