/*
 * RecyclerView adapter that shows each ImageItem's drawable as a thumbnail in an item_box_cap2 row
 * and reports taps to an ItemSelectListener. Each holder caches its ImageView when created.
 * Binding sets the picture and a fresh ItemClickListener that carries the bound item, so a tap
 * reports the ImageItem currently shown in that row.
 */
package app.main.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter {

    // Ссылка на слушатель.
    public final ItemSelectListener listener;

    // Список ImageItem.
    public ArrayList<ImageItem> items;

    // Создание.
    public ItemAdapter(final ArrayList<ImageItem> items, final ItemSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    // Создание.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Создание View.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_box_cap2, parent, false);
        // Only ItemViewHolder is created here, which is what makes the cast in onBindViewHolder
        // hold.
        return new ItemAdapter.ItemViewHolder(itemView);
    }

    // Присоединение.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemAdapter.ItemViewHolder itemViewHolder = (ItemAdapter.ItemViewHolder) holder;
        itemViewHolder.thumbnail.setImageDrawable(items.get(position).getImage());
        // Replaced on every bind because holders are recycled; a listener left from an earlier
        // bind would report the wrong item.
        itemViewHolder.thumbnail.setOnClickListener(new ItemClickListener(itemViewHolder, listener, items.get(position)));
    }

    // Размер.
    @Override
    public int getItemCount() {
        return items.size();
    }

    // Элемент.
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        // Контролл.
        public ImageView thumbnail;

        // Создание.
        public ItemViewHolder(View view){
            super(view);
            // Получить контрол.
            this.thumbnail = (ImageView) view.findViewById(R.id.imageView8);
        }
    }

    // Слушатель событий нажатия.
    public interface ItemSelectListener {
        /**
         * Called with the tapped ImageItem; CategoryClickListener implements it to reload the
         * grid.
         */
        void onItemSelected(final ImageItem item);
    }
}
