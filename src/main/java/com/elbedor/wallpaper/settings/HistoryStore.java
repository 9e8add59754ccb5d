/*
 * Stores the photo list as one JSON array string, each entry holding name, url, favorite and
 * views. Every load parses that string afresh into new Photo objects. Every save reloads the
 * stored list and rewrites it whole, with the given photos swapped in by url, so the stored order
 * and membership come from the catalogue as first read.
 */
package com.elbedor.wallpaper.settings;

import android.content.Context;

import com.elbedor.wallpaper.model.Photo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the whole photo list, with favorite flags and view counts, as JSON in AppPreferences'
 * data. With nothing stored it starts from the catalogue shipped in assets.
 */
public class HistoryStore {

    private static final String CATALOGUE = "photos.json";

    public static List<Photo> loadPhotos(Context context) {
        String data = AppPreferences.getData(context);
        List<Photo> photos = new ArrayList<>();
        try {
            // Relies on getData returning a string, never null. An empty one means nothing was
            // saved yet, and the asset catalogue is parsed instead.
            JSONArray array = new JSONArray(data.isEmpty() ? readCatalogue(context) : data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // name and url must be present, or getString throws; favorite and views default to
                // false and 0. Parsing stops at the first bad entry and keeps the ones before it,
                // so a third entry without a url yields two photos.
                photos.add(new Photo(item.getString("name"), item.getString("url"),
                        item.optBoolean("favorite"), item.optInt("views")));
            }
        } catch (IOException | JSONException e) {
            Logger.log("cannot read the photo list: " + e);
        }
        return photos;
    }

    /**
     * These are fresh objects from storage, not the ones in AppState.photos, so edits to them are
     * stored only through savePhotos.
     */
    public static List<Photo> loadFavorites(Context context) {
        List<Photo> favorites = new ArrayList<>();
        for (Photo photo : loadPhotos(context)) {
            if (photo.isFavorite()) {
                favorites.add(photo);
            }
        }
        return favorites;
    }

    /**
     * Updates the stored entries of the given photos, matched by url, and keeps the rest, so a
     * part of the list (the favorites) can be saved as well as the whole.
     */
    public static void savePhotos(Context context, List<Photo> photos) {
        Map<String, Photo> given = new HashMap<>();
        for (Photo photo : photos) {
            given.put(photo.getUrl(), photo);
        }
        JSONArray array = new JSONArray();
        try {
            // Stored [a, b, c] with given [b2] writes [a, b2, c]; a given photo whose url is not
            // stored is not added. With nothing stored yet, this starts from the catalogue.
            for (Photo stored : loadPhotos(context)) {
                Photo photo = given.containsKey(stored.getUrl()) ? given.get(stored.getUrl()) : stored;
                array.put(new JSONObject()
                        .put("name", photo.getName())
                        .put("url", photo.getUrl())
                        .put("favorite", photo.isFavorite())
                        .put("views", photo.getViewCount()));
            }
        } catch (JSONException e) {
            Logger.log("cannot write the photo list: " + e);
            return;
        }
        // Replaces the whole stored string; on a JSON error the return above leaves the old data
        // as it was.
        AppPreferences.saveData(context, array.toString());
    }

    public static void saveHistory(Context context, List<Photo> photos) {
        savePhotos(context, photos);
    }

    /**
     * Counts one view of the opened photo, then stores the list.
     */
    public static void saveHistory(Context context, List<Photo> photos, Photo opened) {
        // The count rises on the object itself, so opened must be in photos, by url, for the new
        // count to be stored. One open of a fresh photo stores views 1.
        opened.setViewCount(opened.getViewCount() + 1);
        savePhotos(context, photos);
    }

    public static void saveOpenedPhoto(Context context, List<Photo> photos, Photo opened) {
        saveHistory(context, photos, opened);
    }

    private static String readCatalogue(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(CATALOGUE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DimensionUtils.copy(in, out);
            return out.toString("UTF-8");
        }
    }
}
