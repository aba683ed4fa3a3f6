/*
 * Handles a tap in the layer list dialog: it closes the dialog and makes the tapped layer the
 * current selection for the other editor tools. The list position indexes layers directly, because
 * the dialog's adapter is built on the same list.
 */
package app.layer.editor;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

public class LayerItemClickListener implements AdapterView.OnItemClickListener
{
    public final EditorActivity activity;
    public final AlertDialog dialog;

    public LayerItemClickListener(EditorActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        dialog.dismiss();
        // Both references are copied from the layer, so the one the layer lacks becomes null; only
        // text layers show the text panel.
        if (activity.layers.get(position).image != null)
        {
            activity.selectedImage = activity.layers.get(position).image;
            activity.selectedText = activity.layers.get(position).text;
            activity.textLayerPanel.setVisibility(View.GONE);
        }
        if (activity.layers.get(position).text != null)
        {
            activity.selectedImage = activity.layers.get(position).image;
            activity.selectedText = activity.layers.get(position).text;
            activity.textLayerPanel.setVisibility(View.VISIBLE);
        }
        activity.selectedIndex = position;
        activity.layerType = activity.layers.get(position).type;
    }
}
