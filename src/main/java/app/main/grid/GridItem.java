/*
 * One cell of the category grid: the drawable ImageGridAdapter draws, the link MainUpActivity
 * passes to the editor on a tap, and an id.
 */
package app.main.grid;

import android.graphics.drawable.Drawable;

public class GridItem {

    // Изображение Drawable.
    public Drawable image;

    // Ссылка.
    public String link;

    // Идентификаор.
    public int id;

    public GridItem(){
    }

    // Создание.
    public GridItem(final Drawable image, final int id, final String link) {
        this.image = image;
        this.id = id;
        this.link = link;
    }
}
