/*
 * Lists the editor's layers by name in the platform's one-line row, one row per LayerItem, with
 * ids equal to positions. The list is kept by reference, so adding or removing layers shows here
 * once the list view is refreshed.
 */
package app.layer.editor.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Layer list adapter: one row with the name of each layer.
 */
public class LayerAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<LayerItem> items;

    public LayerAdapter(Context context, ArrayList<LayerItem> items) {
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
        // A row is inflated only when no recycled view is offered; the name is set on every call,
        // so a reused row shows its new layer.
        if (convertView == null) {
            // The platform row layout contains a TextView with id android.R.id.text1, which the
            // next line fills.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).name);
        return convertView;
    }
}
