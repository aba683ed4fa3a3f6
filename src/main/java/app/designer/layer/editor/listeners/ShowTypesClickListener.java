/*
 * Click handler that makes the drawing screen's font grid visible; it only shows the grid and
 * never hides it.
 */
package app.designer.layer.editor.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;
import com.brirevio.logo.photodesigner.R;

public class ShowTypesClickListener implements View.OnClickListener {
    /**
     * outer.draw must already be set when the click arrives, or the findViewById call throws.
     */
    public final ContentDraw.LoadOptionsTask outer;

    public ShowTypesClickListener(ContentDraw.LoadOptionsTask loadOptionsTask) {
        this.outer = loadOptionsTask;
    }

    @Override
    public void onClick(View view) {
        // Shows the font grid.
        outer.draw.findViewById(R.id.grtype).setVisibility(View.VISIBLE);
    }
}
