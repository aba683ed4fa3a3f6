/*
 * Backs a grid of thumbnails from a list of ImageItem, showing each item's image drawable in one
 * cell, with item ids equal to positions. The list is kept by reference, not copied. getView
 * inflates a cell only when no recycled view is offered, and keeps the cell's ImageView in a
 * holder stored as the view's tag.
 */
package app.designer.layer.editor.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirevio.logo.photodesigner.R;

import app.main.recycler.ImageItem;

import java.util.ArrayList;

/**
 * Grid of category thumbnails. Item ids are plain positions.
 */
public class GroupAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<ImageItem> items;

    public GroupAdapter(Context context, ArrayList<ImageItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout_* attributes on the item layout's root
            // are ignored and the grid's default cell params apply.
            convertView = inflater.inflate(R.layout.item_gridview_up, null);
            holder = new GroupViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView8);
            // Storing the holder as the tag lets a recycled view skip findViewById in the else
            // branch below.
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Set on every call, since a recycled cell still shows the image of its previous position.
        holder.imageView.setImageDrawable(items.get(position).image);
        return convertView;
    }

    public static class GroupViewHolder {
        public ImageView imageView;
    }
}
