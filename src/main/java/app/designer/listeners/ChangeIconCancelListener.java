/*
 * On cancel, closes two dialogs together: the one given to the constructor and the loading dialog
 * held by the ImageListTask.
 */
package app.designer.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;

public class ChangeIconCancelListener implements DialogInterface.OnCancelListener {
    public final AlertDialog dialog;
    public final ChangeIcon_DetaiApp.ImageListTask holder;

    public ChangeIconCancelListener(ChangeIcon_DetaiApp.ImageListTask holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismisses the stored dialog field, not the callback argument, so the constructor's
        // dialog is the one that gets closed.
        this.dialog.dismiss();
        holder.loadingDialog.dismiss();
    }
}
