/*
 * Holds a name, path, icon and timestamp for one entry, and also serves as a Comparator that
 * orders entries by name.
 */
package app.designer.listeners;

import android.graphics.drawable.Drawable;

import java.util.Comparator;

public class IconEntry implements Comparator {
	public  String name;
	public  String path;
	public  Drawable icon;
	public  long time;
	
	@Override
	public int compare(Object lhs, Object rhs) {
		IconEntry lt = (IconEntry)lhs;
		IconEntry rt = (IconEntry)rhs;
		return lt.name.compareTo(rt.name);
	}
	public IconEntry(String className, Drawable icon, long time, String name, String path) {
		this.name = name;
		this.icon = icon;
		this.time = time;
		this.path = path;
	}

	public IconEntry() {}

}
