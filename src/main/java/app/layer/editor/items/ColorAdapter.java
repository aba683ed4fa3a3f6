/*
 * Builds a grid of plain square views, one for each colour resource id in the list, painting each
 * with the colour that id resolves to. Item ids equal positions, and getItem returns the resource
 * id, not the colour value.
 */
package app.layer.editor.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Colour grid adapter: one swatch for each colour resource id.
 */
public class ColorAdapter extends BaseAdapter {

    // Side of a swatch, in dp.
    public static final int SWATCH_SIZE = 40;

    public Context context;

    public ArrayList<Integer> colors;

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Converts dp to pixels with the screen density and rounds; at density 2.0 a 40 dp
            // swatch becomes 80 px.
            int size = Math.round(SWATCH_SIZE * context.getResources().getDisplayMetrics().density);
            convertView = new View(context);
            convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        // The list holds resource ids, so each is resolved here; an id that is not a colour
        // resource makes getColor throw.
        convertView.setBackgroundColor(context.getResources().getColor(colors.get(position)));
        return convertView;
    }
}
