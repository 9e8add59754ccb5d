/*
 * Drives a RecyclerView of photo cards whose layout comes from the constructor, while subclasses
 * supply the data through getPhotoCount, getPhoto and getPhotos. RecyclerView calls
 * onCreateViewHolder, which inflates the layout and applies any item size set beforehand, then
 * onBindViewHolder, which loads the photo with Picasso, shows the favorite state and view count,
 * and wires both clicks to one shared listener. Item width and height must be set before holders
 * are created, because a holder's size is applied only once, at creation.
 */
package com.elbedor.wallpaper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.elbedor.wallpaper.model.Photo;

import java.util.List;

import wc.Sneaker.outfit.ideas2018.R;

public abstract class BasePhotoAdapter extends RecyclerView.Adapter<BasePhotoAdapter.PhotoViewHolder> {

    private Context context;
    private int layoutId;
    /**
     * Stored as floats but truncated to int when applied, so 180.9 becomes 180; zero, the default,
     * keeps the layout's own size.
     */
    private float itemHeight, itemWidth;
    /**
     * May stay null, in which case clicks do nothing.
     */
    private OnPhotoActionListener listener;

    public BasePhotoAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public interface OnPhotoActionListener {
        void onPhotoClick(Photo photo, int position);

        void onFavoriteClick(Photo photo, int position);
    }

    @Override
    public int getItemCount() {
        return getPhotoCount();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(layoutId, parent, false);
        final PhotoViewHolder holder = new PhotoViewHolder(view);
        holder.setSize((int) itemWidth, (int) itemHeight);
        return holder;
    }

    public void setItemHeight(float itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder viewHolder, int position) {
        bindPhoto(viewHolder, position);
    }

    public void bindPhoto(PhotoViewHolder holder, final int position) {
        final Photo photo = getPhoto(position);
        RequestCreator requestCreator = Picasso.with(context).load(photo.getUrl());
        // Positions 0, 3, 6 get the even placeholder and all others, such as 1, 2, 4, the odd one;
        // the same drawable serves as the error image. Tagging with the context lets Picasso pause
        // or cancel requests in groups by that context.
        if ((position % 3) == 0) {
            requestCreator.placeholder(R.drawable.place_holder_item_even)
                    .tag(context).error(R.drawable.place_holder_item_even);
        } else {
            requestCreator.placeholder(R.drawable.place_holder_item_odd)
                    .tag(context).error(R.drawable.place_holder_item_odd);
        }
        // fit() defers loading until the ImageView is measured and scales the image to its bounds;
        // centerCrop fills those bounds and trims the overflow.
        requestCreator.fit().centerCrop();
        requestCreator.into(holder.photoView);
        if (photo.isFavorite()) {
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite_pressed);
        } else {
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite);
        }
        // Concatenating with an empty string turns the count into text; a bare int would make
        // TextView treat it as a string resource id.
        holder.viewCountText.setText(photo.getViewCount() + "");
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives clicks; the position passed is the one given at bind time.
                    listener.onPhotoClick(photo, position);
                }
            }
        });
        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFavoriteClick(photo, position);
                }
            }
        });

    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoView, favoriteButton;
        private TextView viewCountText;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.imv_item_photo);
            viewCountText = view.findViewById(R.id.txt_item_view);
            favoriteButton = view.findViewById(R.id.imv_item_favorite);
        }

        /**
         * Non-positive values leave that dimension as the inflated layout defines it; the existing
         * layout params are edited in place.
         */
        public void setSize(int itemWidth, int itemHeight) {
            if (itemWidth > 0) {
                photoView.getLayoutParams().width = itemWidth;
            }
            if (itemHeight > 0) {
                photoView.getLayoutParams().height = itemHeight;
            }
        }

    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract int getPhotoCount();

    abstract Photo getPhoto(int position);

    public abstract List<Photo> getPhotos();
}
