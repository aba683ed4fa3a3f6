/*
 * Click handler that calls createShortcut on the activity, passing the activity's application
 * context.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;

public class ChangeIconLoadListener implements View.OnClickListener {
    public final ChangeIcon_DetaiApp app;

    public ChangeIconLoadListener(ChangeIcon_DetaiApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        app.createShortcut(app.getApplicationContext());
    }
}
