/*
 * Makes the tapped entry of a layer list the current layer in ContentDraw. It closes the dialog,
 * points imageElement and textElement at that layer, and shows or hides the text panel. It then
 * records the layer index and type and passes the type to onLayerOptionSelected.
 */
package app.designer.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;

public class  DialogItemClickListener implements  AdapterView.OnItemClickListener {
    public final ContentDraw draw;
    public final AlertDialog dialog;
    public DialogItemClickListener(ContentDraw draw, AlertDialog dialog) {
        this.draw = draw;
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        dialog.dismiss();
        // Both fields are copied from the layer in each branch, so the element the layer lacks is
        // replaced by the layer's value and not left over from the previous selection. A layer
        // with both image and text ends with the text panel visible, because that check runs
        // second. A layer with neither leaves the elements and the panel unchanged.
        if(draw.layers.get(i).image!=null) {
            draw.imageElement = draw.layers.get(i).image;
            draw.textElement = draw.layers.get(i).text;
            draw.textPanel.setVisibility(View.GONE);
        }
        if(draw.layers.get(i).text!=null) {
            draw.imageElement = draw.layers.get(i).image;
            draw.textElement = draw.layers.get(i).text;
            draw.textPanel.setVisibility(View.VISIBLE);
        }
        draw.selectedLayer = i;
        draw.layerType=draw.layers.get(i).type;
        draw.onLayerOptionSelected(draw.layerType);
    }
}
