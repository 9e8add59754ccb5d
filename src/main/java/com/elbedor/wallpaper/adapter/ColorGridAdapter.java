/*
 * Fills a grid with one cell per ColorScheme, each showing the scheme's drawable in a circular
 * image bordered with its primary color, with the scheme's name as title. Cells are recycled: a
 * view is inflated only when none is passed in, and its child views are looked up once and cached
 * in a holder stored as the view's tag.
 */
package com.elbedor.wallpaper.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import wc.Sneaker.outfit.ideas2018.R;

import com.elbedor.wallpaper.model.ColorScheme;

public class ColorGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private boolean showText;
    private List<ColorScheme> themes;

    public ColorGridAdapter(Context context, boolean showText, List<ColorScheme> themes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showText = showText;
        this.themes = themes;
    }

    @Override
    public int getCount() {
        return this.themes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the ColorScheme at it; getItemId
        // likewise returns the position.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        GridViewHolder gridViewHolder;
        if (convertView == null) {
            itemView = this.inflater.inflate(R.layout.item_grid_dialog, parent, false);
            gridViewHolder = new GridViewHolder();
            gridViewHolder.titleView = itemView.findViewById(R.id.text_view);
            gridViewHolder.imageView = itemView.findViewById(R.id.image_view);
            itemView.setTag(gridViewHolder);
        } else {
            // Relies on convertView being a view this method inflated earlier, so that its tag is
            // a GridViewHolder.
            gridViewHolder = (GridViewHolder) convertView.getTag();
            itemView = convertView;
        }
        ColorScheme colorScheme = this.themes.get(position);
        gridViewHolder.imageView.setImageResource(colorScheme.getDrawableRes());
        // getPrimaryColor must be a color resource id, since it is resolved through
        // ContextCompat.getColor rather than used as a color value.
        gridViewHolder.imageView.setBorderColor(ContextCompat.getColor(this.context, colorScheme.getPrimaryColor()));
        gridViewHolder.titleView.setText(colorScheme.getName());
        return itemView;
    }

    static class GridViewHolder {
        TextView titleView;
        CircleImageView imageView;

        GridViewHolder() {
        }
    }
}
