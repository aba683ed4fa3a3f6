/*
 * Click handler that closes the AlertDialog it was built with, each time its view is clicked.
 */
package app.designer.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;

public class  DialogDismissListener implements  View.OnClickListener {
    public final AlertDialog dialog;
    public DialogDismissListener(ContentDraw draw, AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
