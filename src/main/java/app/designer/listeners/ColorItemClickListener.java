/*
 * Recolors the element being edited in a ContentDraw when an entry in a color list is tapped.
 */
package app.designer.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;

import java.util.ArrayList;

public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final ContentDraw.LoadOptionsTask outer;
    public final ArrayList<Integer> colors;

    public ColorItemClickListener(ContentDraw.LoadOptionsTask loadOptionsTask, ArrayList<Integer> colors) {
        this.outer = loadOptionsTask;
        this.colors=colors;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position indexes colors, whose entries go to Resources.getColor and so are
        // color resource ids. The text element takes precedence; the image element is recolored
        // only when no text element is set. Any exception, such as a position past the list's end,
        // is caught and the click has no effect.
        try {
            if (this.outer.draw.textElement != null) {
                outer.draw.textElement.set_Color(outer.draw.getApplicationContext().getResources().getColor(colors.get(i)));
            } else if (this.outer.draw.imageElement != null) {
                outer.draw.imageElement.setColor(outer.draw.getApplicationContext().getResources().getColor(colors.get(i)));
            }
        } catch (Exception ex) {

        }
    }
}
