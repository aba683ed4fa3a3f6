/*
 * Click handler that passes the activity it was built with to the static
 * ChangeIcon_DetaiApp.backToMain on each click.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;

public class ChangeIconApplyListener implements View.OnClickListener {
    public final ChangeIcon_DetaiApp app;

    public ChangeIconApplyListener(ChangeIcon_DetaiApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        ChangeIcon_DetaiApp.backToMain(app);
    }
}
