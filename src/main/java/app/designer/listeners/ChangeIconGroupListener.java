/*
 * Click handler that opens the Logo_Group activity with the extra l_type set to 4.
 */
package app.designer.listeners;

import android.content.Intent;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;
import com.brirevio.logo.photodesigner.New_v1_6.Logo_Group;

public class ChangeIconGroupListener implements View.OnClickListener {
    public final ChangeIcon_DetaiApp app;

    public ChangeIconGroupListener(ChangeIcon_DetaiApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // The application context only builds the intent; startActivity is called on the activity
        // itself.
        Intent intent = new Intent(app.getApplicationContext(), Logo_Group.class);
        intent.putExtra("l_type", 4);
        app.startActivity(intent);
    }
}
