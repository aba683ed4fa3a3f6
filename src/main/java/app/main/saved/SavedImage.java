package app.main.saved;

/**
 * Holds only a file path. SavedImagesAdapter decodes the image from it whenever the cell is shown.
 */
public class SavedImage {

    // Ссылка на изображение.
    public String path;

    // Пустое создание.
    public SavedImage() {
    }

    // Создание.
    public SavedImage(final String path) {
        this.path = path;
    }
}
