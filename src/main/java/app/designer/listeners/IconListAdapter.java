/*
 * ListView adapter that shows IconEntry items as an icon with a name. Row views are reused through
 * an IconHolder stored as each view's tag. Names longer than 30 characters are shortened for
 * display only.
 */
package app.designer.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;

public class IconListAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList<IconEntry> items;

    /**
     * Caches a row's two child views so a recycled row skips findViewById.
     */
    public static class IconHolder {
        public ImageView icon;
        public TextView label;
    }

    public IconListAdapter(Context ctx, ArrayList<IconEntry> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id changes when items are inserted or removed
        // before it.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup vg) {
        IconHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the row's root element are
            // not applied.
            convertView = inflater.inflate(R.layout.icon_item_app, null);
            holder = new IconHolder();
            holder.label = (TextView) convertView.findViewById(R.id.textView);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its IconHolder, set when it was first inflated.
            holder = (IconHolder) convertView.getTag();
        }

        String name = items.get(i).name;
        // Example: a 35-character name becomes its first 27 characters plus "...", 30 in all; a
        // name of exactly 30 characters is shown whole.
        if (name.length() > 30) {
            name = name.substring(0, 27) + "...";
        }
        holder.label.setText(name);
        holder.icon.setImageDrawable(items.get(i).icon);
        return convertView;
    }
}
