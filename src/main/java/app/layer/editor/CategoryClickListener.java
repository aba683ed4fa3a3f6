/*
 * Links the category strip to the grid: picking a category item makes MainUpActivity reload its
 * grid with that item's id as the category.
 */
package app.layer.editor;

import app.main.recycler.ImageItem;
import app.main.recycler.ItemAdapter;

public class CategoryClickListener implements ItemAdapter.ItemSelectListener {

    // Ссылка на Главный класс.
    public final MainUpActivity activity;

    // Создание.
    public CategoryClickListener(final MainUpActivity activity) {
        this.activity = activity;
    }

    // Выбор категории.
    @Override
    public void onItemSelected(final ImageItem item) {
        this.activity.loadGrid(item.id);
    }
}
