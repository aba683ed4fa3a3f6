package app.layer.editor.items;

import app.layer.editor.ImageSticker;
import app.layer.editor.TextSticker;

/**
 * Layer of an editor. A text layer (type 0) holds a text sticker and no image; an image layer
 * (type 1) holds an image sticker and no text.
 */
public class LayerItem {

    // Type: 0 text, 1 image.
    public int type;

    // Name shown in the layer list.
    public String name;

    // Image sticker, or null.
    public ImageSticker image;

    // Text sticker, or null.
    public TextSticker text;

    public LayerItem(int type, String name, ImageSticker image, TextSticker text) {
        this.type = type;
        this.name = name;
        this.image = image;
        this.text = text;
    }
}
