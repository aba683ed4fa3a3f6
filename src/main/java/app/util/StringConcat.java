package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.layer.editor.StickerAssets;

import java.util.ArrayList;

/**
 * Helpers for asset paths and menu tabs.
 */
public class StringConcat {

    /** Scaled thumbnail of the asset folder + file; null when it cannot be loaded. */
    public static Drawable combine(String folder, String file, Context context) {
        return StickerAssets.loadScaledDrawable(context, folder + file);
    }

    /** Adds prefix + name to list and returns the next index. */
    public static int addAssetName(String prefix, String name, ArrayList<String> list, int index, int step) {
        list.add(prefix + name);
        return index + step;
    }

    /** Sets the tab's background to the colour resource. */
    public static void tintTab(Context context, int colorRes, View view) {
        view.setBackgroundColor(context.getResources().getColor(colorRes));
    }
}
