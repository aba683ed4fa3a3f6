/*
 * Feeds a GridView from a list of GridItem, drawing each item's drawable in an item_gridview_up
 * cell. A new cell is inflated only when the grid offers none to reuse, and its ImageView is
 * cached in a GridViewHolder stored as the view's tag. A reused cell gets its holder back from
 * that tag, so findViewById runs once per cell.
 */
package app.main.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

    // Инфлятор.
    public LayoutInflater inflater;

    // Список Resource.
    public ArrayList<GridItem> items;

    // Создание.
    public ImageGridAdapter(Context context, ArrayList<GridItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    // Количество элементов.
    @Override
    public int getCount() {
        return items.size();
    }

    // Получить элемент.
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    // Получить идентификатор элемента.
    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        final GridViewHolder gridViewHolder;

        if (convertView == null)
        {
            // Присоединяемый Layout.
            convertView = inflater.inflate(R.layout.item_gridview_up, null);

            gridViewHolder = new GridViewHolder();

            // Получить контрол.
            gridViewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView8);

            convertView.setTag(gridViewHolder);
        }
        else
        {
            gridViewHolder = (GridViewHolder) convertView.getTag();
        }

        // Заполнить Картинку.
        gridViewHolder.imageView.setImageDrawable(items.get(position).image);

        return convertView;
    }

    // Класс GridView.
    public static class GridViewHolder {
        public ImageView imageView;
    }
}
