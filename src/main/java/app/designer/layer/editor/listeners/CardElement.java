package app.designer.layer.editor.listeners;

/**
 * Links a view on the card, by its Integer tag, to the mode that was active when it was added.
 */
public class CardElement {
    public int mode;
    public int viewTag;

    public CardElement(int mode, int viewTag) {
        this.mode = mode;
        this.viewTag = viewTag;
    }
}
