/*
 * Click handler that passes its stored AboutApp to AboutApp.returnToMain each time the view is
 * clicked.
 */
package app.layer.editor;

import android.view.View;

import com.brirevio.logo.photodesigner.AboutApp;

public class AboutClickListener implements View.OnClickListener {

	/** Instance of AboutApp. */
    public final AboutApp about;

	public AboutClickListener(AboutApp about) {
		this.about = about;
	}

	@Override 
	public void onClick(View v) {
		AboutApp.returnToMain(about);	 
	};
}
