/*
 * Click handler that calls the static ChangeIcon_DetaiApp.onIconChoiceClicked with the activity it
 * was built with.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;

public class ChangeIconSaveListener implements View.OnClickListener {
    public final ChangeIcon_DetaiApp app;

    public ChangeIconSaveListener(ChangeIcon_DetaiApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        ChangeIcon_DetaiApp.onIconChoiceClicked(app);
    }
}
