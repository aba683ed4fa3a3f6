/*
 * Click handler for one thumbnail that forwards the ImageItem it was built with to the
 * ItemSelectListener; ItemAdapter creates a new one each time a row is bound.
 */
package app.main.recycler;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    // Ссылка.
    public final ItemAdapter.ItemSelectListener callback;

    // Ссылка на ImageItem.
    public final ImageItem item;

    // Создание.
    public ItemClickListener(final ItemAdapter.ItemViewHolder holder, final ItemAdapter.ItemSelectListener callback, final ImageItem item) {
        this.callback = callback;
        this.item = item;
    }

    // Обработчик нажатия.
    @Override
    public void onClick(final View view) {
        this.callback.onItemSelected(this.item);
    }

}
