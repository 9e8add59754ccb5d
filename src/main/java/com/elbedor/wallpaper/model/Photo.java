/*
 * A mutable record whose url serves as its identity in HistoryStore. Favorite and viewCount change
 * in place and reach storage only when a list holding this object is passed to
 * HistoryStore.savePhotos.
 */
package com.elbedor.wallpaper.model;

/**
 * A photo of the catalogue with its favorite flag and how often it was opened.
 */
public class Photo {

    private final String name;
    private final String url;
    private boolean favorite;
    private int viewCount;

    public Photo(String name, String url, boolean favorite, int viewCount) {
        this.name = name;
        this.url = url;
        this.favorite = favorite;
        this.viewCount = viewCount;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * No bound is kept; HistoryStore.saveHistory adds one per open.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
