/*
 * Fills the font grid from a list of FontItem, one cell per item, with item ids equal to
 * positions. Each call resets both the sample text and the typeface, so a recycled cell never
 * keeps an earlier font.
 */
package app.layer.editor.fonts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;

/**
 * Font grid adapter: each cell shows a sample in its font.
 */
public class FontAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<FontItem> items;

    public FontAdapter(Context context, ArrayList<FontItem> items) {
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
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the item layout's own layout
            // params without adding the view, which the grid does itself.
            convertView = inflater.inflate(R.layout.item_textview_type, parent, false);
        }
        // The lookup runs on every call, since no holder is kept in the view's tag.
        TextView sample = (TextView) convertView.findViewById(R.id.textView26);
        sample.setText("Abc");
        sample.setTypeface(items.get(position).face);
        return convertView;
    }
}
