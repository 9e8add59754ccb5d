/*
 * Feeds BasePhotoAdapter its count and items straight from the list passed in, with no copy, so
 * edits to that list show in later reads.
 */
package com.elbedor.wallpaper.adapter;

import android.content.Context;

import com.elbedor.wallpaper.model.Photo;

import java.util.List;

/**
 * Photo cards over a list that the adapter shares with its caller.
 */
public class PhotoAdapter extends BasePhotoAdapter {

    private final List<Photo> photos;

    public PhotoAdapter(List<Photo> photos, Context context, int layoutId) {
        super(context, layoutId);
        this.photos = photos;
    }

    @Override
    int getPhotoCount() {
        return photos.size();
    }

    @Override
    Photo getPhoto(int position) {
        // A position outside 0 to size minus one throws IndexOutOfBoundsException from List.get.
        return photos.get(position);
    }

    @Override
    public List<Photo> getPhotos() {
        return photos;
    }
}
