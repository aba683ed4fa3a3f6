package app.main.recycler;

import android.graphics.drawable.Drawable;

/**
 * Category entry. Its id is handed to loadGrid as the category when its thumbnail is tapped.
 */
public class ImageItem {

    // Изображение Drawable.
    public Drawable image;

    // Идентификатор категории.
    public int id;

    // Пустое создание.
    public ImageItem() {
    }

    // Создание.
    public ImageItem(Drawable image, int id) {
        this.image = image;
        this.id = id;
    }

    // Получить изображение.
    public Drawable getImage() {
        return image;
    }
}
