/*
 * Feeds a ViewPager with one zoomable image page per photo, inflating a page layout on demand and
 * loading the photo's URL into it with Picasso. DimensionUtils is initialized with the context as
 * soon as the adapter is built.
 */
package com.elbedor.wallpaper.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.elbedor.wallpaper.settings.DimensionUtils;
import com.elbedor.wallpaper.widget.TouchImageView;

import java.util.List;

import wc.Sneaker.outfit.ideas2018.R;

import com.elbedor.wallpaper.model.Photo;

public class PhotoPagerAdapter extends PagerAdapter {

    private List<Photo> photos;
    private final Context context;

    public PhotoPagerAdapter(Context context, List<Photo> photos) {
        this.context = context;
        this.photos = photos;
        DimensionUtils.init(context);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged, so changes to the list always show.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_detail_pager, container, false);
        // A position past the end of the list yields an inflated view that is not added to the
        // container.
        if (position < photos.size()) {
            Photo photo = photos.get(position);
            TouchImageView photoView = view.findViewById(R.id.imv_layout_detail_photo);
            Picasso.with(context).load(photo.getUrl())
                    .into(photoView);
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This and isViewFromObject both cast the page object to RelativeLayout, so the root of
        // layout_detail_pager must be a RelativeLayout or they throw ClassCastException.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

}
